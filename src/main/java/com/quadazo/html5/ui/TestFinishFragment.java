/*
 * Shows the screen that follows a finished test. It reads the test id and the pass flag from the
 * host activity's intent, then shows a message built by TestFinishLogic. On a pass it asks the
 * logic whether to show a status change; if so, it applies the update and shows the new status, a
 * level-up toast and any new-title dialog. Views are bound in onCreateView and filled in
 * onActivityCreated, so the view fields exist before the logic runs. The OK button closes the
 * activity.
 */
package com.quadazo.html5.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quadazo.html5.R;
import com.quadazo.html5.logic.TestFinishLogic;

public class TestFinishFragment extends Fragment implements View.OnClickListener {
	public static final String TAG = "TestFinishFragment";
	private String mTestId;
	private boolean mIsPassTest;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mTestId = getActivity().getIntent().getStringExtra("test_id");
		// TestResultFragment's finish button puts extras under these same keys; a missing result
		// counts as a fail.
		mIsPassTest = getActivity().getIntent().getBooleanExtra("test_result", false);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View v = inflater.inflate(R.layout.fragment_test_finish, container, false);
		
		mMsg = (TextView) v.findViewById(R.id.msg);
		mStatusLayout = (RelativeLayout) v.findViewById(R.id.status_layout);
		mStatus = (TextView) v.findViewById(R.id.status);
		mOkButton = (Button) v.findViewById(R.id.ok_button);
		mOkButton.setOnClickListener(this);
		
		return v;
	}

	/*
	 * レイアウトが生成され各ビューが取得できるようになったときに呼び出される
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// オーバーライドしたので親クラスのメソッドを必ず呼び出す
		super.onActivityCreated(savedInstanceState);
		
		TestFinishLogic logic = new TestFinishLogic(getActivity());
		
		mMsg.setText(logic.getMsg(mTestId, mIsPassTest));
		
		if (mIsPassTest) {
			if (mStatusLayout.getVisibility() == View.GONE) {
				mStatusLayout.setVisibility(View.VISIBLE);
			}
			
			// True means the status change applies and is shown; false shows the fixed string in
			// the else branch instead of a status.
			boolean isStatusLayoutDisplay = logic.isLogWritingAndStatusUpdate(mTestId, mIsPassTest);
			
			if (isStatusLayoutDisplay) {
				boolean isLvUp = logic.updateMyData(mTestId);
				
				if (isLvUp) {
					Toast.makeText(getActivity(), getString(R.string.status_improved_lvup_msg), Toast.LENGTH_LONG).show();
				}
				
				mStatus.setText(logic.getStatus());
				
				String new_title = logic.getNewTitle(mTestId);
				if (!TextUtils.isEmpty(new_title)) {
					//新たな称号を取得したら
					DialogActivity.GetNewTitleDialogFragment fra = DialogActivity.GetNewTitleDialogFragment.newInstance(new_title);
					
					fra.show(getActivity().getSupportFragmentManager(), "dialog");
				}
			} else {
				mStatus.setText(getString(R.string.test_finish_success_status_ex_limitover_msg));
			}
		} else {
			// On a fail the same call still runs, but its result is ignored and the status layout
			// keeps the visibility set in the layout.
			logic.isLogWritingAndStatusUpdate(mTestId, mIsPassTest);
		}
	}
	
	TextView mMsg;
	RelativeLayout mStatusLayout;
	TextView mStatus;
	Button mOkButton;
	
	@Override
	public void onClick(View v) {
		if (mOkButton == v) {
			getActivity().finish();
		}
	}
}
