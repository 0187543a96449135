/*
 * Stand-in for the FragmentActivity of the support library bundled with ActionBarSherlock 3.x,
 * which no registry serves. It hosts the <fragment> tags of its layouts and hands the action bar
 * and the options menu on to android.app.Activity.
 */
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.Menu;
import android.util.AttributeSet;
import android.view.View;

public class FragmentActivity extends Activity {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private final FragmentManager mFragments = new FragmentManager(this);
    private SupportMenuInflater mMenuInflater;

    public FragmentManager getSupportFragmentManager() {
        return mFragments;
    }

    public ActionBar getSupportActionBar() {
        return new ActionBar(getActionBar());
    }

    /** Creates the fragment named by a layout's fragment tag and returns its view. */
    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        if (!"fragment".equals(name)) {
            return super.onCreateView(parent, name, context, attrs);
        }
        // Reads only android:id and android:name, where the support library also accepts the class
        // attribute and android:tag.
        int id = attrs.getAttributeResourceValue(ANDROID_NS, "id", View.NO_ID);
        Fragment fragment;
        try {
            fragment = (Fragment) Class.forName(attrs.getAttributeValue(ANDROID_NS, "name"))
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        View view = mFragments.attach(fragment, null);
        view.setId(id);
        mFragments.add(id, fragment);
        return view;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mFragments.dispatchActivityCreated();
    }

    @Override
    protected void onDestroy() {
        mFragments.dispatchDestroyView();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        return onCreateOptionsMenu(new Menu(menu));
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public SupportMenuInflater getMenuInflater() {
        if (mMenuInflater == null) {
            mMenuInflater = new SupportMenuInflater(this);
        }
        return mMenuInflater;
    }

    /** Inflates menu resources into the support Menu. */
    public static class SupportMenuInflater extends android.view.MenuInflater {
        SupportMenuInflater(Context context) {
            super(context);
        }

        public void inflate(int menuRes, Menu menu) {
            inflate(menuRes, menu.getMenu());
        }
    }
}
