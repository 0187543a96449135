/*
 * Shows the user's profile data and links to the problem list, earned titles and earned items.
 * onCreateView binds eight TextViews and three buttons. onActivityCreated then fills the texts
 * from the MyDataPojo returned by MyDataLogic, so the views must already exist at that point. The
 * same logic object decides whether the all-cleared dialog is shown. onClick tells the buttons
 * apart by identity: the problem-list button finishes the host activity, and the other two start
 * the title and item list activities.
 */
package com.quadazo.html5.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.quadazo.html5.MyDataPojo;
import com.quadazo.html5.R;
import com.quadazo.html5.logic.MyDataLogic;
import com.quadazo.html5.ui.phone.GetItemListActivity;
import com.quadazo.html5.ui.phone.GetTitleListActivity;

public class MyDataFragment extends Fragment implements View.OnClickListener {

	public static final String TAG = "MyDataFragment";
	TextView mTitle;
	TextView mLv;
	TextView mEx;
	TextView mHtml5;
	TextView mCss3;
	TextView mJs;
	TextView mBasic;
	TextView mApplication;
	Button mProblemListButton;
	Button mGetTitleListButton;
	Button mGetItemListButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_my_data, container, false);
		mTitle = (TextView)v.findViewById(R.id.title);
		mLv = (TextView)v.findViewById(R.id.lv);
		mEx = (TextView)v.findViewById(R.id.ex);
		mHtml5 = (TextView)v.findViewById(R.id.html5);
		mCss3 = (TextView)v.findViewById(R.id.css3);
		mJs = (TextView)v.findViewById(R.id.js);
		mBasic = (TextView)v.findViewById(R.id.basic);
		mApplication = (TextView)v.findViewById(R.id.application);
		mProblemListButton= (Button)v.findViewById(R.id.problem_list_button);
		mProblemListButton.setOnClickListener(this);
		mGetTitleListButton= (Button)v.findViewById(R.id.get_title_list_button);
		mGetTitleListButton.setOnClickListener(this);
		mGetItemListButton= (Button)v.findViewById(R.id.get_item_list_button);
		mGetItemListButton.setOnClickListener(this);
		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		MyDataLogic logic = new MyDataLogic(getActivity());
		// The pojo fields are set as text directly: title, level, level experience and one
		// experience value for each of HTML5, CSS3, JS, basic and application.
		MyDataPojo myDataPojo = logic.getMyDataPojo();

		mTitle.setText(myDataPojo.title);
		mLv.setText(myDataPojo.lv);
		mEx.setText(myDataPojo.lv_ex);
		mHtml5.setText(myDataPojo.html5_ex);
		mCss3.setText(myDataPojo.css3_ex);
		mJs.setText(myDataPojo.js_ex);
		mBasic.setText(myDataPojo.basic_ex);
		mApplication.setText(myDataPojo.application_ex);

		// 全問クリア時ダイアログ表示
		if (logic.isDisplayClearDialog()) {
			DialogActivity.ApplicationCompleteDialogFragment fra = DialogActivity.ApplicationCompleteDialogFragment.newInstance();
			// Shown through the activity's support fragment manager under the tag "dialog".
			fra.show(getActivity().getSupportFragmentManager(),"dialog");
		}

	}

	@Override
	public void onClick(View v) {
		// Listeners are registered on these exact button instances, so reference comparison is
		// enough to tell which was tapped.
		if (mProblemListButton == v) {
			// The problem list is not started here; finishing the host activity returns to the
			// screen that opened it.
			getActivity().finish();
		} else if (mGetTitleListButton == v) {
	    	Intent intent = new Intent(getActivity(), GetTitleListActivity.class);
	    	startActivity(intent);
		} else if (mGetItemListButton == v) {
	    	Intent intent = new Intent(getActivity(), GetItemListActivity.class);
	    	startActivity(intent);
		}
	}

}
