/*
 * Stand-in for ActionBarSherlock 3.x's support MenuItem: wraps the framework's
 * android.view.MenuItem.
 */
package android.support.v4.view;

/**
 * Wraps a framework menu item, relaying its clicks to listeners of this wrapper type.
 */
public class MenuItem {

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(MenuItem item);
    }

    private final android.view.MenuItem mItem;

    MenuItem(android.view.MenuItem item) {
        mItem = item;
    }

    public MenuItem setOnMenuItemClickListener(final OnMenuItemClickListener listener) {
        mItem.setOnMenuItemClickListener(new android.view.MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(android.view.MenuItem item) {
                return listener.onMenuItemClick(MenuItem.this);
            }
        });
        return this;
    }
}
