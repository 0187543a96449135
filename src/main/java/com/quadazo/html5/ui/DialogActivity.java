/*
 * Holds four static DialogFragment classes that other screens show: problem completion,
 * application completion, new title and an install prompt. Each is built through newInstance,
 * which stores any parameter in the arguments bundle, so the framework can rebuild the static
 * class and still read its input. Each onCreateView sets the dialog title, inflates a layout,
 * fills the message and binds the buttons. The outer activity adds no behaviour of its own.
 */
package com.quadazo.html5.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.quadazo.html5.Problem;
import com.quadazo.html5.R;
import com.quadazo.html5.logic.DialogLogic;
import com.quadazo.html5.util.Util;

public class DialogActivity extends FragmentActivity
{
	/**
	 * AnswerResultFragment shows this dialog with a problem content id, which it reads back under
	 * "problem_detail_id".
	 */
	public static class ProblemDetailCompleteDialogFragment extends DialogFragment implements View.OnClickListener
	{
		private TextView mMsg;
		private Button mOkButton;

		public static ProblemDetailCompleteDialogFragment newInstance(String problem_detail_id)
		{
			ProblemDetailCompleteDialogFragment fragment = new ProblemDetailCompleteDialogFragment();
			Bundle args = new Bundle();
			// The id goes into the arguments bundle rather than a field, so it is still there when
			// the fragment is re-created.
			args.putString("problem_detail_id", problem_detail_id);

			fragment.setArguments(args);
			return fragment;
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
		{
			// getDialog() is null unless the fragment is shown as a dialog, so this must go
			// through show().
			getDialog().setTitle(getString(R.string.problem_complete_title));

			View v = inflater.inflate(R.layout.fragment_problem_detail_complete_dialog, container, false);
			String problem_detail_id = getArguments().getString("problem_detail_id");

			DialogLogic dialogLogic = new DialogLogic(getActivity());
			// The problem is looked up by id, and its lv_content is put into the message template
			// by Util.convertStatusMsg.
			Problem problem = dialogLogic.getProblem(problem_detail_id);

			mMsg = (TextView) v.findViewById(R.id.msg);
			mMsg.setText(Util.convertStatusMsg(getString(R.string.problem_complete_msg), problem.lv_content));
			mOkButton = (Button) v.findViewById(R.id.ok_button);
			mOkButton.setOnClickListener(this);
			return v;
		}

		@Override
		public void onClick(View v)
		{
			// Any click that reaches this method ends with the dialog dismissed.
			if (mOkButton == v)
			{
				dismiss();
			}
			dismiss();
		}
	}

	/**
	 * Takes no parameters and shows a fixed title and message.
	 */
	public static class ApplicationCompleteDialogFragment extends DialogFragment implements View.OnClickListener
	{
		private TextView mMsg;
		private Button mOkButton;

		public static ApplicationCompleteDialogFragment newInstance()
		{
			ApplicationCompleteDialogFragment fragment = new ApplicationCompleteDialogFragment();

			return fragment;
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
		{
			getDialog().setTitle(getString(R.string.application_complete_dialog_title));

			// Reuses the problem-complete layout, so that layout must provide both msg and
			// ok_button.
			View v = inflater.inflate(R.layout.fragment_problem_detail_complete_dialog, container, false);
			mMsg = (TextView) v.findViewById(R.id.msg);
			mMsg.setText(getString(R.string.application_complete_dialog_msg));
			mOkButton = (Button) v.findViewById(R.id.ok_button);
			mOkButton.setOnClickListener(this);
			return v;
		}

		@Override
		public void onClick(View v)
		{
			if (mOkButton == v)
			{
				dismiss();
			}
			dismiss();
		}
	}

	/**
	 * Takes the name of a newly earned title and places it in the alert message.
	 */
	public static class GetNewTitleDialogFragment extends DialogFragment implements View.OnClickListener
	{
		private TextView mMsg;
		private Button mOkButton;

		public static GetNewTitleDialogFragment newInstance(String title_name)
		{
			GetNewTitleDialogFragment fragment = new GetNewTitleDialogFragment();
			Bundle args = new Bundle();
			args.putString("title_name", title_name);

			fragment.setArguments(args);
			return fragment;
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
		{
			getDialog().setTitle(getString(R.string.get_new_title_alert_title));

			View v = inflater.inflate(R.layout.fragment_get_new_title_dialog, container, false);
			String title_name = getArguments().getString("title_name");

			mMsg = (TextView) v.findViewById(R.id.msg);
			// The title name is inserted into the alert template through the same
			// Util.convertStatusMsg used for problem completion.
			mMsg.setText(Util.convertStatusMsg(getString(R.string.alert_title_msg), title_name));
			mOkButton = (Button) v.findViewById(R.id.ok_button);
			mOkButton.setOnClickListener(this);
			return v;
		}

		@Override
		public void onClick(View v)
		{
			if (mOkButton == v)
			{
				dismiss();
			}
			dismiss();
		}
	}

	/**
	 * DashboardFragment shows this prompt; Yes opens the help pager with html="example", and No
	 * only closes it.
	 */
	public static class InstalledDialogFragment extends DialogFragment implements View.OnClickListener
	{
		private Button mYesButton;
		private Button mNoButton;

		public static InstalledDialogFragment newInstance()
		{
			InstalledDialogFragment fragment = new InstalledDialogFragment();

			return fragment;
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
		{
			getDialog().setTitle(getString(R.string.installed_alert_title));

			View v = inflater.inflate(R.layout.fragment_installed_dialog, container, false);
			mYesButton = (Button) v.findViewById(R.id.yes_button);
			mYesButton.setOnClickListener(this);
			mNoButton = (Button) v.findViewById(R.id.no_button);
			mNoButton.setOnClickListener(this);
			return v;
		}

		@Override
		public void onClick(View v)
		{
			if (mYesButton == v)
			{
				Intent intent = new Intent(getActivity(), WebPagerHelpViewActivity.class);
				intent.putExtra("html", "example" );
				startActivity(intent);
			}
			// Runs for both buttons, so the dialog closes after the help activity is started as
			// well as on No.
			dismiss();
		}
	}
}
