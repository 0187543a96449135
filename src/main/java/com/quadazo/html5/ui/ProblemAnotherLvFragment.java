/*
 * Lists the problem details that belong to one problem id. The id comes from the launching intent.
 * In onActivityCreated, ProblemAnotherLvLogic fills mViewList, and the inner adapter reads that
 * list directly for its count, ids and rows. Each row's layout shows its state: correctly
 * answered, answered, or new. A tap opens ProblemContentActivity for that detail. reLoad fetches
 * the list again and tells the adapter to redraw. It must run after onActivityCreated, because it
 * uses the adapter created there.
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
import android.widget.ListView;
import android.widget.TextView;

import com.quadazo.html5.ProblemDetail;
import com.quadazo.html5.ProblemDetailPojo;
import com.quadazo.html5.R;
import com.quadazo.html5.logic.ProblemAnotherLvLogic;
import com.quadazo.html5.ui.phone.ProblemContentActivity;

import java.util.ArrayList;

public class ProblemAnotherLvFragment extends ListFragment implements AbsListView.OnScrollListener {

	public static final int DEFAULT_OFFSET = 20;
	private ArrayAdapter<ArrayList<ProblemDetail>> adapter;
	private ArrayList<ProblemDetailPojo> mViewList;
	View listFooterView;
	private int mLoaderId;
	private int mloaderCallListSize;
	private int mOffset;
	boolean isLoadingStatus;
	private ListView mListView;
	private String mProblemId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 問題IDを取得
		Intent intent = getActivity().getIntent();
		// Read once here; both the first load and reLoad query with this id.
		mProblemId = intent.getStringExtra("problem_id");
		initParam(false);
	}

	/**
	 * Clears the list and offset and sets the page size to DEFAULT_OFFSET. When
	 * isLoadParameterChange is true, the loader id is kept and isLoadingStatus stays true.
	 */
	public void initParam(boolean isLoadParameterChange) {
		mViewList = null;
		mOffset = 0;
		isLoadingStatus = true;
		mloaderCallListSize = DEFAULT_OFFSET;
		if (!isLoadParameterChange) {
			mLoaderId = 0;
			isLoadingStatus = false;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_problem_another_lv, container, false);
		mListView = (ListView)v.findViewById(android.R.id.list);
		mListView.setOnScrollListener(this);
		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		ProblemAnotherLvLogic logic = new ProblemAnotherLvLogic(getActivity());
		// The list must be in place before the adapter is attached, since the adapter has no items
		// of its own.
		mViewList = logic.getProblemAnotherLvList(mProblemId);

		adapter = new ProblemDetailAdapter(getActivity(), R.layout.fragment_problem_another_lv_row);
		mListView.setAdapter(adapter);

	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {

		ProblemDetailPojo problemDetailPojo = mViewList.get(position);

		Intent intent = new Intent(getActivity(), ProblemContentActivity.class);
		// The detail id is sent under "problem_content_id", the key ProblemContentFragment reads
		// on the next screen.
		intent.putExtra("problem_content_id", problemDetailPojo.id);
		startActivity(intent);
	}

	/**
	 * Replaces mViewList with a fresh query result. Calling it before onActivityCreated fails,
	 * because adapter is still null.
	 */
	public void reLoad() {

		ProblemAnotherLvLogic logic = new ProblemAnotherLvLogic(getActivity());
		mViewList = logic.getProblemAnotherLvList(mProblemId);

		// The adapter reads the mViewList field on every call, so assigning a new list and
		// notifying is enough to redraw.
		adapter.notifyDataSetChanged();

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}


	/**
	 * リストアダプタークラス
	 */
	class ProblemDetailAdapter extends ArrayAdapter<ArrayList<ProblemDetail>> {

		Context mContext;

		public ProblemDetailAdapter(Context context, int textViewResourceId) {
			super(context, textViewResourceId);
		}

		@Override
		public int getCount() {
			return (mViewList != null)? mViewList.size() : 0;
		}

		@Override
		public long getItemId(int position) {
			// Returns -1 when no list is loaded.
			return (mViewList != null)? Long.valueOf(mViewList.get(position).id) : -1;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// convertView is never reused: the row layout depends on each item's state, so a
			// recycled row could carry the wrong layout.
			LayoutInflater inflater = getActivity().getLayoutInflater();

			ProblemDetailPojo problemDetailPojo = mViewList.get(position);

			View row;

			// 正解
			if (!"0".equals(problemDetailPojo.correct_answer_count)) {

				row = inflater.inflate(R.layout.fragment_problem_another_lv_row_corrected, parent, false);

			} else if (!"0".equals(problemDetailPojo.answer_count)){
			// 回答済み

				row = inflater.inflate(R.layout.fragment_problem_another_lv_row_answered, parent, false);

			} else {
			// 新規

				row = inflater.inflate(R.layout.fragment_problem_another_lv_row, parent, false);

			}

			// All three row layouts must define both the title and content ids for these lookups
			// to work.
			TextView title = (TextView)row.findViewById(R.id.title);
			TextView content = (TextView)row.findViewById(R.id.content);

			// setText
			title.setText(problemDetailPojo.problem_detail_title);
			content.setText(problemDetailPojo.problem_detail_short_title);

			return row;
		}

	}

}
