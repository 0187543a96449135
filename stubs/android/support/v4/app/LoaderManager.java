/*
 * Stand-in for the support library's LoaderManager (ActionBarSherlock 3.x): starts a loader per
 * id and hands its results to the callbacks.
 */
package android.support.v4.app;

import android.os.Bundle;
import android.support.v4.content.Loader;
import android.util.SparseArray;

public class LoaderManager {

    public interface LoaderCallbacks<D> {
        Loader<D> onCreateLoader(int id, Bundle args);

        void onLoadFinished(Loader<D> loader, D data);

        void onLoaderReset(Loader<D> loader);
    }

    private final SparseArray<Loader<?>> mLoaders = new SparseArray<Loader<?>>();

    @SuppressWarnings("unchecked")
    public <D> Loader<D> initLoader(int id, Bundle args, final LoaderCallbacks<D> callback) {
        Loader<D> loader = (Loader<D>) mLoaders.get(id);
        // An existing loader keeps its first callbacks; the support library takes the new ones and
        // redelivers loaded data.
        if (loader == null) {
            loader = callback.onCreateLoader(id, args);
            mLoaders.put(id, loader);
            loader.registerListener(id, new Loader.OnLoadCompleteListener<D>() {
                @Override
                public void onLoadComplete(Loader<D> l, D data) {
                    callback.onLoadFinished(l, data);
                }
            });
            loader.startLoading();
        }
        return loader;
    }
}
