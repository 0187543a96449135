/*
 * Stand-in for ActionBarSherlock 3.x's support Menu: wraps the framework's android.view.Menu.
 */
package android.support.v4.view;

public class Menu {

    private final android.view.Menu mMenu;

    public Menu(android.view.Menu menu) {
        mMenu = menu;
    }

    public android.view.Menu getMenu() {
        return mMenu;
    }

    public MenuItem findItem(int id) {
        android.view.MenuItem item = mMenu.findItem(id);
        return item == null ? null : new MenuItem(item);
    }
}
