/*
 * Stand-in for the support library's FragmentPagerAdapter (ActionBarSherlock 3.x): one hosted
 * fragment a page, for the stand-in ViewPager.
 */
package android.support.v4.app;

import android.view.View;
import android.view.ViewGroup;

public abstract class FragmentPagerAdapter {

    private final FragmentManager mFragmentManager;

    public FragmentPagerAdapter(FragmentManager fm) {
        mFragmentManager = fm;
    }

    public abstract int getCount();

    public abstract Fragment getItem(int position);

    /** Creates the view of the page at position, with the pager as its container. */
    public View instantiateItem(ViewGroup container, int position) {
        // Returns the page's view; the support library returns the fragment.
        return mFragmentManager.attach(getItem(position), container);
    }
}
