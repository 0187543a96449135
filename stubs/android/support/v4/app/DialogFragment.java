/*
 * Stand-in for the support library's DialogFragment (ActionBarSherlock 3.x): shows the
 * fragment's view in an android.app.Dialog of the manager's activity.
 */
package android.support.v4.app;

import android.app.Dialog;

public class DialogFragment extends Fragment {

    private Dialog mDialog;

    /**
     * Ignores tag; the support library adds the fragment under it.
     */
    public void show(FragmentManager manager, String tag) {
        mActivity = manager.mActivity;
        mDialog = new Dialog(mActivity);
        onCreate(null);
        mDialog.setContentView(onCreateView(mActivity.getLayoutInflater(), null, null));
        mDialog.show();
    }

    public Dialog getDialog() {
        return mDialog;
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
