/*
 * Shows the titles the user can earn, with titles not yet earned hidden behind a placeholder.
 * onCreate resets the paging fields through initParam, onCreateView binds the ListView, and
 * onActivityCreated loads the GetTitlePojo list from GetTitleListLogic into mViewList before
 * attaching the adapter. The inner adapter reads mViewList directly for its count, ids and rows,
 * and the click handler indexes the same list. Only rows whose insert_date is set show their real
 * name and open GetTitleInfoActivity when tapped.
 */
package com.quadazo.html5.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.quadazo.html5.GetTitlePojo;
import com.quadazo.html5.R;
import com.quadazo.html5.logic.GetTitleListLogic;
import com.quadazo.html5.ui.phone.GetTitleInfoActivity;

import java.util.ArrayList;

/**
 * ゲットした称号一覧画面
 */
public class GetTitleListFragment extends ListFragment implements AbsListView.OnScrollListener {

	public static final int DEFAULT_OFFSET = 20;
	/**
	 * Shown in place of title_name for every title whose insert_date is empty.
	 */
	public static final String NOT_GET_TITLE_NAME = "????????";
	/**
	 * The adapter holds no items of its own, so its generic type carries no data; rows come from
	 * mViewList.
	 */
	private ArrayAdapter<ArrayList<GetTitlePojo>> adapter;
	private ArrayList<GetTitlePojo> mViewList;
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
		// Passing false resets mLoaderId to 0 and leaves isLoadingStatus false.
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
		View v = inflater.inflate(R.layout.fragment_get_title, container, false);
		mListView = (ListView)v.findViewById(android.R.id.list);
		mListView.setOnScrollListener(this);
		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		GetTitleListLogic logic = new GetTitleListLogic(getActivity());
		// The list is loaded before the adapter is attached, so the first getCount already sees
		// it.
		mViewList = logic.getGetTitlePojoList();

		adapter = new GetTitleListAdapter(getActivity(), R.layout.fragment_get_title_row);
		mListView.setAdapter(adapter);

	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {

		// The position maps straight into mViewList because the adapter's rows are built from that
		// list in the same order.
		GetTitlePojo getTitlePojo = mViewList.get(position);
		// An empty insert_date marks a title not yet earned, and the tap is ignored so its details
		// stay hidden.
		if (!TextUtils.isEmpty(getTitlePojo.insert_date)) {

			Intent intent = new Intent(getActivity(), GetTitleInfoActivity.class);
			// Passing the whole object needs GetTitlePojo to be Serializable or Parcelable, the
			// only object types this putExtra accepts.
			intent.putExtra("get_title_object", getTitlePojo);
			startActivity(intent);

		}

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
	class GetTitleListAdapter extends ArrayAdapter<ArrayList<GetTitlePojo>> {

		Context mContext;

		public GetTitleListAdapter(Context context, int textViewResourceId) {
			super(context, textViewResourceId);
		}

		@Override
		public int getCount() {
			// Returns 0 while mViewList is null, as it is after initParam and before
			// onActivityCreated, so the list draws empty.
			return (mViewList != null)? mViewList.size() : 0;
		}

		@Override
		public long getItemId(int position) {
			return (mViewList != null)? Long.valueOf(mViewList.get(position).title_id) : -1;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			View row = convertView;
			// Every row uses the same layout, so a recycled view can be reused and only its text
			// reset.
			if (row == null) {
				row =  getActivity().getLayoutInflater().inflate(R.layout.fragment_get_title_row, parent, false);
			}

			GetTitlePojo getTitlePojo = mViewList.get(position);

			TextView title = (TextView)row.findViewById(R.id.title);
			String title_name = getTitlePojo.title_name;
			// For example, a title with name "A" and an empty insert_date is drawn as the
			// placeholder, not "A".
			if (TextUtils.isEmpty(getTitlePojo.insert_date)) {
				title_name = NOT_GET_TITLE_NAME;
			}
			title.setText(title_name);

			return row;
		}

	}


}
