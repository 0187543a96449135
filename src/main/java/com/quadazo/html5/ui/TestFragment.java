/*
 * Lists tests loaded from TestLogic in a ListFragment, and opens the first detail of a tapped test
 * in TestContentActivity. mViewList is the single data source: the inner adapter takes its size
 * and rows from that list, not from its own array. Replacing the list and calling
 * notifyDataSetChanged, as reLoad does, is how the display is refreshed. Each row's layout and
 * pass icon depend on the test's pass and try counts.
 */
package com.quadazo.html5.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.quadazo.html5.R;
import com.quadazo.html5.TestDetail;
import com.quadazo.html5.TestPojo;
import com.quadazo.html5.logic.TestLogic;
import com.quadazo.html5.ui.phone.TestContentActivity;

import java.util.ArrayList;

public class TestFragment extends ListFragment {
	public static final int DEFAULT_OFFSET = 20;
	private ArrayList<TestPojo> mViewList;
	private int mLoaderId;
	private int mOffset;
	boolean isLoadingStatus;
	private int mloaderCallListSize;
	private ListView mListView;
	private ArrayAdapter<ArrayList<TestPojo>> adapter;
	View listFooterView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initParam(false);
	}

	/**
	 * Resets the paging state and clears the list. With false, the loader id goes to 0 and loading
	 * is off; with true, loading stays on and the loader id is kept. Either way the adapter
	 * reports 0 rows until onActivityCreated or reLoad fills mViewList again.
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
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {

        final View v = inflater.inflate(R.layout.fragment_test, container, false);
        mListView = (ListView) v.findViewById(android.R.id.list);

        return v;
    }
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		TestLogic logic = new TestLogic(getActivity());
		mViewList = logic.getTestPojoList();
		
		// The adapter's own array stays empty; getCount and getView read mViewList instead.
		adapter = new TestAdapter(getActivity(),R.layout.fragment_test_list);
        mListView.setAdapter(adapter);
		
	}
	
	@Override
    public void onListItemClick(ListView l, View v, int position, long id) {
		// position indexes mViewList directly, which lines up because the adapter counts its rows
		// from that same list.
		TestPojo testPojo = mViewList.get(position);
		TestLogic logic = new TestLogic(getActivity());
		TestDetail testDetail = logic.getFirstTestDetail(testPojo.id);
		Intent intent = new Intent(getActivity(), TestContentActivity.class);
		intent.putExtra("test_detail_id", testDetail.id);
		startActivity(intent);
		
	}

	class TestAdapter extends ArrayAdapter<ArrayList<TestPojo>> {
		Context mContext;
		
		public TestAdapter(Context context,int textViewResourceId) {
			super(context, textViewResourceId);
		}
		
		//要素数
		@Override
		public int getCount() {
			// A null list yields an empty view instead of an exception.
			return mViewList != null ? mViewList.size() : 0;
		}
		
		@Override
		public long getItemId(int position) {
			return mViewList != null ? Long.valueOf(mViewList.get(position).id) : -1;
		}

		// 表示内容の設定
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater = getActivity().getLayoutInflater();
			View row = inflater.inflate(R.layout.fragment_test_list, parent, false);
			TestPojo testPojo = mViewList.get(position);
			
			// Counts are compared as strings. A pass count other than "0" shows the pass icon on
			// the normal row. With no pass, a try count other than "0" picks the answered layout,
			// otherwise a fresh normal row; both keep the icon hidden.
			if (!"0".equals(testPojo.pass_count)) {
				ImageView passImage = (ImageView) row.findViewById(R.id.pass_image);
				passImage.setVisibility(View.VISIBLE);
			} else {
				if (!"0".equals(testPojo.try_count)) {
					row = inflater.inflate(R.layout.fragment_test_list_answered, parent, false);
					ImageView passImage = (ImageView) row.findViewById(R.id.pass_image);
					passImage.setVisibility(View.GONE);
				} else {
					row = inflater.inflate(R.layout.fragment_test_list, parent, false);
					ImageView passImage = (ImageView) row.findViewById(R.id.pass_image);
					passImage.setVisibility(View.GONE);
				}
			}
			
			TextView problemLv = (TextView) row.findViewById(R.id.problem_lv);
			TextView testContent = (TextView) row.findViewById(R.id.test_content);
			
			problemLv.setText(getString(R.string.problem_lv_prefix) + testPojo.lv);
			testContent.setText(testPojo.test_content);
			
			return row;
		}
	}
	
	public void reLoad() {
		TestLogic logic = new TestLogic(getActivity());
		mViewList = logic.getTestPojoList();
		adapter.notifyDataSetChanged();
	}
}
