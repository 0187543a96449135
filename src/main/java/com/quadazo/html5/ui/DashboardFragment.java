/*
 * Provides the home menu. Five clickable layouts each start one activity, with no extras, and
 * onClick picks the target by comparing the clicked view with the stored layouts. The host
 * intent's "install" flag decides whether a prompt dialog opens once the activity exists. The flag
 * defaults to true, so the dialog appears only when the caller passes false explicitly.
 */
package com.quadazo.html5.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.quadazo.html5.R;
import com.quadazo.html5.ui.phone.MyDataActivity;
import com.quadazo.html5.ui.phone.OtherActivity;
import com.quadazo.html5.ui.phone.ProblemActivity;
import com.quadazo.html5.ui.phone.ReferenceActivity;
import com.quadazo.html5.ui.phone.TestActivity;

public class DashboardFragment extends Fragment implements View.OnClickListener
{
	public static final String TAG = "DashboardFragment";

	private RelativeLayout mProblemClickRangeLayout;
	private RelativeLayout mTestClickRangeLayout;
	private RelativeLayout mMyDataClickRangeLayout;
	private RelativeLayout mSettingClickRangeLayout;
	private RelativeLayout mReferenceClickRangeLayout;
	/**
	 * Holds the host intent's "install" extra, read once in onCreate and used in
	 * onActivityCreated.
	 */
	private boolean isInstalled;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// If the extra is absent, the value defaults to true and no dialog is shown.
		isInstalled = getActivity().getIntent().getBooleanExtra("install", true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View v = inflater.inflate(R.layout.fragment_dashboard, container, false);
		mProblemClickRangeLayout = (RelativeLayout) v.findViewById(R.id.problem_click_range_layout);
		// Every layout registers this fragment as its listener, so all five clicks go through one
		// onClick.
		mProblemClickRangeLayout.setOnClickListener(this);
		mTestClickRangeLayout = (RelativeLayout) v.findViewById(R.id.test_click_range_layout);
		mTestClickRangeLayout.setOnClickListener(this);
		// The user area opens MyDataActivity, and the setting area below opens OtherActivity.
		mMyDataClickRangeLayout = (RelativeLayout) v.findViewById(R.id.user_click_range_layout);
		mMyDataClickRangeLayout.setOnClickListener(this);
		mSettingClickRangeLayout = (RelativeLayout) v.findViewById(R.id.setting_click_range_layout);
		mSettingClickRangeLayout.setOnClickListener(this);
		mReferenceClickRangeLayout = (RelativeLayout) v.findViewById(R.id.reference_click_range_layout);
		mReferenceClickRangeLayout.setOnClickListener(this);
		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);

		// This runs each time the activity is created, so a recreated activity that keeps the same
		// intent with install=false shows the dialog again.
		if (isInstalled == false)
		{
			DialogActivity.InstalledDialogFragment dialog = DialogActivity.InstalledDialogFragment.newInstance();
			dialog.show(getActivity().getSupportFragmentManager(), "dialog");
		}
	}

	@Override
	public void onClick(View v)
	{
		// Identity checks pick exactly one target, and a view that matches none does nothing.
		if (v == mProblemClickRangeLayout)
		{
			Intent intent = new Intent(getActivity(), ProblemActivity.class);
			startActivity(intent);
		}
		else if (v == mTestClickRangeLayout)
		{
			Intent intent = new Intent(getActivity(), TestActivity.class);
			startActivity(intent);
		}
		else if (v == mMyDataClickRangeLayout)
		{
			Intent intent = new Intent(getActivity(), MyDataActivity.class);
			startActivity(intent);
		}
		else if (v == mSettingClickRangeLayout)
		{
			Intent intent = new Intent(getActivity(), OtherActivity.class);
			startActivity(intent);
		}
		else if (v == mReferenceClickRangeLayout)
		{
			Intent intent = new Intent(getActivity(), ReferenceActivity.class);
			startActivity(intent);
		}
	}
}
