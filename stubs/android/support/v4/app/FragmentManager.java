/*
 * Stand-in for the support library's FragmentManager (ActionBarSherlock 3.x): it keeps the
 * fragments that an activity hosts and runs their lifecycle.
 */
package android.support.v4.app;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class FragmentManager {

    final FragmentActivity mActivity;
    private final ArrayList<Fragment> mHosted = new ArrayList<Fragment>();
    private final SparseArray<Fragment> mById = new SparseArray<Fragment>();

    FragmentManager(FragmentActivity activity) {
        mActivity = activity;
    }

    public Fragment findFragmentById(int id) {
        // Only fragments from layout tags are registered, while the support library also finds any
        // added fragment by its container id.
        return mById.get(id);
    }

    /** Creates the fragment's view in the given container, as the fragment tag and the pager do. */
    View attach(Fragment fragment, ViewGroup container) {
        fragment.mActivity = mActivity;
        fragment.onCreate(null);
        View view = fragment.onCreateView(mActivity.getLayoutInflater(), container, null);
        fragment.onViewCreated(view, null);
        mHosted.add(fragment);
        return view;
    }

    void add(int id, Fragment fragment) {
        mById.put(id, fragment);
    }

    void dispatchActivityCreated() {
        for (Fragment fragment : new ArrayList<Fragment>(mHosted)) {
            fragment.onActivityCreated(null);
        }
    }

    void dispatchDestroyView() {
        for (Fragment fragment : mHosted) {
            fragment.onDestroyView();
        }
        mHosted.clear();
    }
}
