/*
 * Shows the list of problems. onActivityCreated fetches page 0 from ProblemLogic into mViewList.
 * The inner adapter reads that field directly for its count, ids and rows, so the display changes
 * by replacing mViewList and then notifying, as reLoad does. A tap maps the row position straight
 * to an index of mViewList and opens ProblemAnotherLvActivity with that problem's id. onCreateView
 * must run before onActivityCreated, because the adapter is set on the ListView it looks up.
 */
package com.quadazo.html5.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.quadazo.html5.Problem;
import com.quadazo.html5.R;
import com.quadazo.html5.logic.ProblemLogic;
import com.quadazo.html5.ui.phone.ProblemAnotherLvActivity;

import java.util.ArrayList;

/**
 * 問題
 *
 */
public class ProblemFragment extends ListFragment
                                implements AbsListView.OnScrollListener {

    // 1ロードあたりの件数設定
    public static final int DEFAULT_OFFSET = 20;

    // 問題リスト
    private ListView mListView;
    /**
     * No items are ever added through ArrayAdapter's own methods; the overridden getCount and
     * getView take everything from mViewList instead.
     */
    private ArrayAdapter <ArrayList<Problem>> adapter;
    private ArrayList<Problem> mViewList;
    private int mOffset;
    private int mLoaderId;
    private int mloaderCallListSize;
    boolean isLoadingStatus;
    View listFooterView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParam(false);
    }

    /**
     * 各項目の初期化
     */
    public void initParam(boolean isLoadParameterChange){
        // onCreate passes false, which also zeroes mLoaderId and leaves isLoadingStatus false;
        // passing true keeps the loader id and leaves the flag true.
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
        View v = inflater.inflate(R.layout.fragment_problem, container, false);
        mListView = (ListView) v.findViewById(android.R.id.list);
        mListView.setOnScrollListener(this);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // ロジックから問題リストを取得
        mViewList = new ProblemLogic(getActivity()).getProblemList(0);
        // アダプタを設定
        adapter = new ProblemAdapter(getActivity(), R.layout.fragment_problem_list);
        mListView.setAdapter(adapter);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Positions match mViewList indexes one to one because this list adds no header or footer
        // rows, and mViewList must already be filled by onActivityCreated.
        Problem problem = mViewList.get(position);
        // 問題詳細画面の呼び出し
        Intent intent = new Intent(getActivity(), ProblemAnotherLvActivity.class);
        intent.putExtra("problem_id", problem.id);
        startActivity(intent);
    }

    /**
     * リロード
     */
    public void reLoad(){
        // A new list object replaces the old one; notifyDataSetChanged is enough because the
        // adapter re-reads mViewList on every getCount and getView call.
        mViewList = new ProblemLogic(getActivity()).getProblemList(0);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {

    }

    // アダプタクラス
    class ProblemAdapter extends ArrayAdapter <ArrayList<Problem>> {

        Context mContext;

        // コンストラクタ
        public ProblemAdapter(Context context, int textViewResourceId) {
            super(context, textViewResourceId);
        }

        @Override
        public int getCount() {
            // Before onActivityCreated, or after initParam clears the field, mViewList is null and
            // the list shows zero rows instead of failing.
            return (mViewList != null)? mViewList.size() : 0;
        }

        @Override
        public long getItemId(int position) {
            return (mViewList != null)? Long.valueOf(mViewList.get(position).id) : -1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View row = convertView;

            // A recycled row is reused as it is, so only a null convertView costs an inflate;
            // every view below is reset so nothing carries over from the row's earlier problem.
            if (row == null) {
                LayoutInflater inflater = getActivity().getLayoutInflater();
                row = inflater.inflate(R.layout.fragment_problem_list, parent, false);
            }

            // 問題番号と内容からタイトル・内容を作成
            Problem problem = mViewList.get(position);

            TextView problemLv = (TextView) row.findViewById(R.id.problem_lv);
            ImageView clearImage = (ImageView) row.findViewById(R.id.clear_image);
            // Both branches set visibility, because a recycled row may still show the badge of a
            // cleared problem.
            if( problem.isAllProblemCleared) {
                clearImage.setVisibility(View.VISIBLE);
            } else {
                clearImage.setVisibility(View.GONE);
            }
            TextView problemLvContent = (TextView) row.findViewById(R.id.problem_lv_content);

            //問題番号
            problemLv.setText(getString(R.string.problem_lv_prefix) + problem.lv);
            //問題内容
            problemLvContent.setText(problem.lv_content);

            return row;
        }
    }
}
