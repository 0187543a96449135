/*
 * Shows one title's explanation, insertion date and message. All three are taken from a
 * GetTitlePojo passed as a parcelable extra in the host activity's intent. The views are bound in
 * onCreateView and filled in onActivityCreated, so the text is set only after the views exist.
 */
package com.quadazo.html5.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quadazo.html5.GetTitlePojo;
import com.quadazo.html5.R;

public class GetTitleInfoFragment extends Fragment {
	public static final String TAG = "GetTitleInfoFragment";

	TextView mTitleExplain;
	TextView mInsertDate;
	TextView mMsg;

	GetTitlePojo mGetTitlePojo;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Expects a GetTitlePojo under "get_title_object". If the extra is absent, the
		// field stays null and onActivityCreated fails when it reads it.
		mGetTitlePojo = getActivity().getIntent().getParcelableExtra("get_title_object");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_get_title_info, container, false);

		// All three views must be present in fragment_get_title_info, because onActivityCreated
		// writes to each one without a null check.
		mTitleExplain = (TextView) v.findViewById(R.id.title_explain);
		mInsertDate   = (TextView) v.findViewById(R.id.insert_date);
		mMsg   = (TextView) v.findViewById(R.id.msg);

		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// The three values are shown exactly as stored, with no formatting of the date string.
		mTitleExplain.setText(mGetTitlePojo.explain);
		mInsertDate.setText(mGetTitlePojo.insert_date);
		mMsg.setText(mGetTitlePojo.msg);

	}
}
