/*
 * Stand-in for the support library's Loader (ActionBarSherlock 3.x): its started and reset
 * states and the delivery of results to the registered listener.
 */
package android.support.v4.content;

import android.content.Context;

public class Loader<D> {

    public interface OnLoadCompleteListener<D> {
        void onLoadComplete(Loader<D> loader, D data);
    }

    private OnLoadCompleteListener<D> mListener;
    private boolean mStarted = false;
    private boolean mReset = true;

    public Loader(Context context) {
    }

    /**
     * The id is dropped and a second listener replaces the first; the support library throws
     * instead.
     */
    public void registerListener(int id, OnLoadCompleteListener<D> listener) {
        mListener = listener;
    }

    public void deliverResult(D data) {
        if (mListener != null) {
            mListener.onLoadComplete(this, data);
        }
    }

    public final void startLoading() {
        mStarted = true;
        mReset = false;
        onStartLoading();
    }

    protected void onStartLoading() {
    }

    public void forceLoad() {
        onForceLoad();
    }

    protected void onForceLoad() {
    }

    public boolean isStarted() {
        return mStarted;
    }

    public boolean isReset() {
        return mReset;
    }
}
