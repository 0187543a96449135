/*
 * Stand-in for the support library's AsyncTaskLoader (ActionBarSherlock 3.x): loadInBackground
 * runs on AsyncTask's executor and its result is delivered on the main thread.
 */
package android.support.v4.content;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

public abstract class AsyncTaskLoader<D> extends Loader<D> {

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public AsyncTaskLoader(Context context) {
        super(context);
    }

    public abstract D loadInBackground();

    @Override
    protected void onForceLoad() {
        // Starts another task even while one runs; the support library cancels the running load
        // first.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final D data = loadInBackground();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        deliverResult(data);
                    }
                });
            }
        });
    }
}
