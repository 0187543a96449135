/*
 * Stand-in for the support library's Fragment (ActionBarSherlock 3.x): the members that the
 * app's fragments call or override, handed on to the hosting FragmentActivity.
 */
package android.support.v4.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {

    FragmentActivity mActivity;
    private Bundle mArguments;
    private LoaderManager mLoaderManager;

    public final FragmentActivity getActivity() {
        return mActivity;
    }

    public void setArguments(Bundle args) {
        mArguments = args;
    }

    public final Bundle getArguments() {
        return mArguments;
    }

    public final String getString(int resId) {
        return mActivity.getString(resId);
    }

    public void startActivity(Intent intent) {
        mActivity.startActivity(intent);
    }

    public LoaderManager getLoaderManager() {
        if (mLoaderManager == null) {
            mLoaderManager = new LoaderManager();
        }
        return mLoaderManager;
    }

    /**
     * Nothing checks that overrides call super, unlike the support library, which throws
     * SuperNotCalledException for onCreate, onActivityCreated and onDestroyView.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onDestroyView() {
    }
}
