/*
 * Lists references of one type, read from the launching intent, and grows the list in pages of
 * DEFAULT_OFFSET as the user scrolls. onActivityCreated loads the first page at offset 0. onScroll
 * starts a new AsyncTaskLoader when the last visible row reaches mloaderCallListSize and
 * isLoadingStatus allows it. onCreateLoader then advances mOffset and shows a footer, and
 * onLoadFinished appends the rows, raises the threshold and re-enables loading. search swaps in a
 * keyword result and keeps the keyword, so later pages also use the keyword query.
 */
package com.quadazo.html5.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.AsyncTaskLoader;
import android.support.v4.content.Loader;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.quadazo.html5.R;
import com.quadazo.html5.Reference;
import com.quadazo.html5.logic.ReferenceListLogic;
import com.quadazo.html5.ui.phone.ReferenceInfoActivity;

import java.util.ArrayList;

/**
 * 参考書リストフラグメントクラス
 *
 */
public class ReferenceListFragment extends ListFragment
                           implements AbsListView.OnScrollListener,
                                      LoaderManager.LoaderCallbacks<ArrayList<Reference>>{

    public static final String TAG = "ReferenceListFragment";

    // 1ロードあたりの件数設定
    public static final int DEFAULT_OFFSET = 20;

    // タイトルリスト
    private ArrayList<Reference> mViewList;
    private ListView mListView;
    private ArrayAdapter <ArrayList<Reference>> adapter;
    private String mRefType;
    private String mKeyword;
    /**
     * Each scroll-triggered load increments this id, so every initLoader call names a fresh id and
     * LoaderManager builds a new loader instead of returning the finished one.
     */
    private int mLoaderId;
    private int mOffset;
    /**
     * Row count the user must scroll to before the next page loads; it starts at DEFAULT_OFFSET
     * and grows by DEFAULT_OFFSET after each load.
     */
    private int mloaderCallListSize;
    /**
     * True while a new page may be requested, and false from onCreateLoader until onLoadFinished.
     */
    boolean isLoadingStatus;
    View listFooterView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // actibityからの参考資料タイプを取得
        mRefType = getActivity().getIntent().getStringExtra("reference_type");
        initParam(false);
    }

    /**
     * 各項目の初期化
     */
    public void initParam(boolean isLoadParameterChange){
        // search passes true, which keeps mLoaderId counting so new loaders get unused ids, and
        // leaves loading enabled; onCreate passes false, which zeroes the id and disables loading
        // until the first page is known to hold rows.
        mViewList = null;
        mOffset = 0;
        isLoadingStatus = true;
        mloaderCallListSize = DEFAULT_OFFSET;
        if (!isLoadParameterChange){
            mLoaderId = 0;
            isLoadingStatus = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_reference_list, container, false);
        mListView = (ListView) v.findViewById(android.R.id.list);
        mListView.setOnScrollListener(this);

        // The footer row is inflated once with no parent and is then added and removed around each
        // load.
        listFooterView = inflater.inflate(R.layout.listview_row_footer_loader, null);

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ReferenceListLogic logic = new ReferenceListLogic(getActivity());
        mViewList = logic.getDispReferenceList(mRefType, mOffset);
        // アダプタを設定
        mListView.addFooterView(listFooterView);
        adapter = new ReferenceListAdapter(getActivity(), R.layout.fragment_reference_list_row);
        mListView.setAdapter(adapter);
        mListView.removeFooterView(listFooterView);
        // When the first page is empty, loading stays disabled, so scrolling never asks for more
        // rows.
        if( mViewList.size() > 0 )
        {
            isLoadingStatus = true;
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // The loading footer sits after the last row and opens nothing.
        if (position >= mViewList.size()) {
            return;
        }
        Reference reference = mViewList.get(position);
        // 参考資料詳細画面の呼び出し
        Intent intent = new Intent(getActivity(), ReferenceInfoActivity.class);
        // ロードするファイルのパスを引数にする
        intent.putExtra("load_file", reference.getLoadPath());
        startActivity(intent);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // ロードフラグ(LoaderCallbackで読み込みが完了していること）
        int lastInScreen = firstVisibleItem + visibleItemCount;
        // Example: with 20 rows and a threshold of 20, scrolling until firstVisibleItem 12 plus
        // visibleItemCount 8 equals 20 starts loader 0. The test is equality, so the next request
        // waits until the threshold reaches 40 after that load finishes.
        if((mloaderCallListSize != 0)
                && (lastInScreen == mloaderCallListSize)
                && (isLoadingStatus == true)) {
            // loaderを起動
            getLoaderManager().initLoader(mLoaderId, null, this);
            mLoaderId++;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {

    }

    @Override
    public Loader<ArrayList<Reference>> onCreateLoader(int id, Bundle args) {
        // 読み込み完了まで新しくローダーを起動させない
        isLoadingStatus = false;
        // The offset moves forward before the loader is built, so the first scroll load asks for
        // offset 20, after the offset-0 page from onActivityCreated.
        mOffset += DEFAULT_OFFSET;
        mListView.addFooterView(listFooterView);
        return new ReferenceListLoader(getActivity(), mRefType, mKeyword, mOffset);
    }

    @Override
    public void onLoadFinished(Loader<ArrayList<Reference>> loader, ArrayList<Reference> data) {
        // A null or empty result appends nothing, yet the threshold below still grows, so the next
        // request fires only after scrolling another DEFAULT_OFFSET rows.
        if(data != null && data.size() > 0)
        {
            // データを追加
            for (Reference reference : data)
            {
                mViewList.add(reference);
            }
        }
        mloaderCallListSize += DEFAULT_OFFSET;

        // The footer is removed and the adapter notified before isLoadingStatus turns true again,
        // so a new load can start only once the added rows are in the list.
        mListView.removeFooterView(listFooterView);
        adapter.notifyDataSetChanged();
        isLoadingStatus = true;
    }

    @Override
    public void onLoaderReset(Loader<ArrayList<Reference>> loader) {
        isLoadingStatus = true;
    }

    /**
     * Reference内を指定したキーワードで検索
     * @param keyword
     */
    public void search(String keyword){
        // initParam(true) clears mViewList, resets mOffset to 0 and sets the threshold back to
        // DEFAULT_OFFSET, so keyword results start again from the first page.
        initParam(true);
        mKeyword = keyword;
        ReferenceListLogic logic = new ReferenceListLogic(getActivity());
        mViewList = logic.getDispReferenceList(keyword, mRefType, mOffset);
        adapter.notifyDataSetChanged();
    }

    // アダプタクラス
    class ReferenceListAdapter extends ArrayAdapter <ArrayList<Reference>> {

        Context mContext;

        // コンストラクタ
        public ReferenceListAdapter(Context context, int textViewResourceId) {
            super(context, textViewResourceId);
        }

        @Override
        public int getCount() {
            return (mViewList != null)? mViewList.size() : 0;
        }

        @Override
        public long getItemId(int position) {
            return (mViewList != null)? Long.valueOf(mViewList.get(position).id) : -1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View row = convertView;
            // The ViewWrapper stored as the row's tag caches the title lookup, so findViewById
            // runs once per inflated row rather than on every bind.
            ViewWrapper viewWrapper;

            if (row == null) {
                LayoutInflater inflater = getActivity().getLayoutInflater();
                row = inflater.inflate(R.layout.fragment_reference_list_row, parent, false);
                viewWrapper = new ViewWrapper(row);
                row.setTag(viewWrapper);
            } else {
                viewWrapper = (ViewWrapper) row.getTag();
            }

            // タイトルを設定
            Reference reference = mViewList.get(position);

            viewWrapper.getTitle().setText(reference.title);

            return row;
        }
    }

    static class ViewWrapper {

        View base;
        TextView mTitle;

        ViewWrapper (View base) {
            this.base = base;
        }

        TextView getTitle() {
            if (mTitle == null) {
                mTitle = (TextView) base.findViewById(R.id.title);
            }
            return (mTitle);
        }
    }

    /**
     * A static nested class holds no reference to the fragment; it gets the context, type, search
     * keyword (null when not searching) and offset when built.
     */
    public static class ReferenceListLoader extends AsyncTaskLoader<ArrayList<Reference>> {

        /**
         * These fields are set once in the constructor; mList keeps the last delivered result, so
         * onStartLoading can hand it back without querying again.
         */
        private Context mContext;
        private String mRefType;
        private String mKeyword;
        private int mOffset;
        ArrayList<Reference> mList;

        /**
         * コンストラクタ
         */
        public ReferenceListLoader(Context context, String refType, String keyword, int offset){
            super(context);
            mContext = context;
            mRefType = refType;
            mKeyword = keyword;
            mOffset  = offset;
        }

        @Override
        public ArrayList<Reference> loadInBackground() {
            Log.d(TAG, " loadInBackground : " );
            ReferenceListLogic logic = new ReferenceListLogic(mContext);
            // A null keyword selects the type-only query; any other keyword uses the keyword
            // overload with the same type and offset.
            return mKeyword == null ? logic.getDispReferenceList(mRefType, mOffset)
                    : logic.getDispReferenceList(mKeyword, mRefType, mOffset);
        }

        @Override
        public void deliverResult(ArrayList<Reference> list) {
            Log.d(TAG, " deliverResult : " );
            if (isReset()) {
                // An async query came in while the loader is stopped.  We
                // don't need the result.
                if (list != null) {
                    onReleaseResources(list);
                }
            }
            ArrayList<Reference> oldList = list;
            mList = list;

            // The fragment receives the result only while the loader is started, and mList keeps
            // the result either way.
            if (isStarted()) {
                // If the Loader is currently started, we can immediately
                // deliver its results.
                super.deliverResult(list);
            }

            // At this point we can release the resources associated with
            // 'oldList' if needed; now that the new result is delivered we
            // know that it is no longer in use.
            if (oldList != null) {
                onReleaseResources(mList);
            }
        }

        /**
         * Handles a request to start the Loader.
         */
        @Override
        protected void onStartLoading() {
            Log.d(TAG, " onStartLoading : " );
            // A cached result is delivered at once, and forceLoad runs loadInBackground only when
            // nothing is cached, so a started loader queries once.
            if (mList != null) {
                // If we currently have a result available, deliver it
                // immediately.
                deliverResult(mList);
            }
                if (mList == null) {
                    forceLoad();
                }
        }

        protected void onReleaseResources(ArrayList<Reference> list) {
        }
    }
}
