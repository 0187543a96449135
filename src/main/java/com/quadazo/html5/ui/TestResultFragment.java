/*
 * Shows the result of a finished test. The answer list arrives as a parcelable extra, each of the
 * first five entries fills its own fixed row of labels, and the logic supplies the score and the
 * pass flag. Comment buttons open TestCommentActivity with the matching entry. The finish button
 * hands the pass flag and test id to TestFinishActivity, then closes this activity. onCreate must
 * read the extra before onActivityCreated fills the rows, and onActivityCreated sets test_id and
 * isPassTest, which onClick later sends.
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

import com.quadazo.html5.R;
import com.quadazo.html5.TestAnswerPojoParcelable;
import com.quadazo.html5.TestAnswerPojoParcelableList;
import com.quadazo.html5.logic.TestResultLogic;
import com.quadazo.html5.ui.phone.TestCommentActivity;
import com.quadazo.html5.ui.phone.TestFinishActivity;

import java.util.ArrayList;

public class TestResultFragment extends Fragment implements View.OnClickListener {
	public static final String TAG = "TestResultFragment";
	/**
	 * Taken from the first answer entry only; it stays null if the list is empty.
	 */
	private String test_id;
	private boolean isPassTest;
	private TestAnswerPojoParcelableList mTestAnswerPojoParcelableList;
	private ArrayList<TestAnswerPojoParcelable> mList;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// onActivityCreated calls getmList on this value without a null check, so the starting
		// intent must carry test_answer_list.
		mTestAnswerPojoParcelableList = getActivity().getIntent().getParcelableExtra("test_answer_list");
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// The layout holds five answer rows plus a score and a finish button. Row N uses the ids
		// ending in _N, and its comment button maps to list index N-1.
		View v = inflater.inflate(R.layout.fragment_test_result, container, false);
		
		//結果の部品を取得
		mScore = (TextView) v.findViewById(R.id.score);		
		mTestDetailContentLabel1 = (TextView) v.findViewById(R.id.test_detail_content_label_1);
		mTestDetailAnswerLabel1 = (TextView) v.findViewById(R.id.test_detail_answer_label_1);
		mTestDetailSelectedAnswer1 = (TextView) v.findViewById(R.id.test_detail_selected_answer_1);
		mTestDetailComment1 = (Button) v.findViewById(R.id.test_detail_comment_1);
		// All six buttons share this fragment as their listener; onClick tells them apart by
		// identity.
		mTestDetailComment1.setOnClickListener(this);
		
		mTestDetailContentLabel2 = (TextView) v.findViewById(R.id.test_detail_content_label_2);
		mTestDetailAnswerLabel2 = (TextView) v.findViewById(R.id.test_detail_answer_label_2);
		mTestDetailSelectedAnswer2 = (TextView) v.findViewById(R.id.test_detail_selected_answer_2);
		mTestDetailComment2 = (Button) v.findViewById(R.id.test_detail_comment_2);
		mTestDetailComment2.setOnClickListener(this);
		
		mTestDetailContentLabel3 = (TextView) v.findViewById(R.id.test_detail_content_label_3);
		mTestDetailAnswerLabel3 = (TextView) v.findViewById(R.id.test_detail_answer_label_3);
		mTestDetailSelectedAnswer3 = (TextView) v.findViewById(R.id.test_detail_selected_answer_3);
		mTestDetailComment3 = (Button) v.findViewById(R.id.test_detail_comment_3);
		mTestDetailComment3.setOnClickListener(this);
		
		mTestDetailContentLabel4 = (TextView) v.findViewById(R.id.test_detail_content_label_4);
		mTestDetailAnswerLabel4 = (TextView) v.findViewById(R.id.test_detail_answer_label_4);
		mTestDetailSelectedAnswer4 = (TextView) v.findViewById(R.id.test_detail_selected_answer_4);
		mTestDetailComment4 = (Button) v.findViewById(R.id.test_detail_comment_4);
		mTestDetailComment4.setOnClickListener(this);
		
		mTestDetailContentLabel5 = (TextView) v.findViewById(R.id.test_detail_content_label_5);
		mTestDetailAnswerLabel5 = (TextView) v.findViewById(R.id.test_detail_answer_label_5);
		mTestDetailSelectedAnswer5 = (TextView) v.findViewById(R.id.test_detail_selected_answer_5);
		mTestDetailComment5 = (Button) v.findViewById(R.id.test_detail_comment_5);
		mTestDetailComment5.setOnClickListener(this);
		
		mTestFinishButton = (Button) v.findViewById(R.id.test_finish_button);
		mTestFinishButton.setOnClickListener(this);
		return v;
	}
	
	/*
	 * レイアウトが生成され各ビューが取得できるようになったときに呼び出される
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// オーバーライドしたので親クラスのメソッドを必ず呼び出す
		super.onActivityCreated(savedInstanceState);
		
		// Kept in a field because onClick reads entries by index when a comment button is pressed.
		mList = mTestAnswerPojoParcelableList.getmList();
		TestResultLogic logic = new TestResultLogic(getActivity());
		
		int size = mList.size();
		for (int i = 0; i < size; i++) {
			TestAnswerPojoParcelable testAnswerPojoParcelable = mList.get(i);
			// The result only picks the correct or incorrect label; the chosen answer text is
			// shown as given.
			boolean isCorrectAnswer = logic.isCorrectAnswer(testAnswerPojoParcelable.mSelectedAnswer, testAnswerPojoParcelable.mCorrectAnswer);
			String answer = getString(R.string.an_correct_answer);
			if (!isCorrectAnswer) {
				answer = getString(R.string.an_incorrect_answer);
			}
			
			// Index i fills row i+1; for example, the third entry (i = 2) goes into the _3 views.
			// Entries past the fifth are skipped, and rows with no entry keep their layout text.
			if (i == 0) {
				test_id = testAnswerPojoParcelable.mTestId;
				mTestDetailContentLabel1.setText(testAnswerPojoParcelable.mTestDetailContent);
				mTestDetailAnswerLabel1.setText(answer);
				mTestDetailSelectedAnswer1.setText(testAnswerPojoParcelable.mSelectedAnswer);
			} else if (1 == i) {
				mTestDetailContentLabel2.setText(testAnswerPojoParcelable.mTestDetailContent);
				mTestDetailAnswerLabel2.setText(answer);
				mTestDetailSelectedAnswer2.setText(testAnswerPojoParcelable.mSelectedAnswer);
			} else if (2 == i) {
				mTestDetailContentLabel3.setText(testAnswerPojoParcelable.mTestDetailContent);
				mTestDetailAnswerLabel3.setText(answer);
				mTestDetailSelectedAnswer3.setText(testAnswerPojoParcelable.mSelectedAnswer);
			} else if (3 == i) {
				mTestDetailContentLabel4.setText(testAnswerPojoParcelable.mTestDetailContent);
				mTestDetailAnswerLabel4.setText(answer);
				mTestDetailSelectedAnswer4.setText(testAnswerPojoParcelable.mSelectedAnswer);
			} else if (4 == i) {
				mTestDetailContentLabel5.setText(testAnswerPojoParcelable.mTestDetailContent);
				mTestDetailAnswerLabel5.setText(answer);
				mTestDetailSelectedAnswer5.setText(testAnswerPojoParcelable.mSelectedAnswer);
			}
		}
		
		// isPassTest is read after getScore has seen the whole list, and it is the value the
		// finish button sends as test_result.
		mScore.setText(logic.getScore(mList));
		isPassTest = logic.isPassTest();
	}

	/**
	 * Bound in onCreateView; each group of four fields below forms one answer row.
	 */
	TextView mScore;	
	
	TextView mTestDetailContentLabel1;
	TextView mTestDetailAnswerLabel1;
	TextView mTestDetailSelectedAnswer1;
	Button mTestDetailComment1;	
	
	TextView mTestDetailContentLabel2;
	TextView mTestDetailAnswerLabel2;
	TextView mTestDetailSelectedAnswer2;
	Button mTestDetailComment2;	

	TextView mTestDetailContentLabel3;
	TextView mTestDetailAnswerLabel3;
	TextView mTestDetailSelectedAnswer3;
	Button mTestDetailComment3;	

	TextView mTestDetailContentLabel4;
	TextView mTestDetailAnswerLabel4;
	TextView mTestDetailSelectedAnswer4;
	Button mTestDetailComment4;	
	
	TextView mTestDetailContentLabel5;
	TextView mTestDetailAnswerLabel5;
	TextView mTestDetailSelectedAnswer5;
	Button mTestDetailComment5;	
	
	Button mTestFinishButton;
	
	@Override
	public void onClick(View v) {
		// Each comment button sends the entry at its fixed index, so pressing button 4 needs a
		// list of at least four entries.
		if (mTestDetailComment1 == v) {
			Intent intent = new Intent(getActivity(), TestCommentActivity.class);
			intent.putExtra("test_answer_object", mList.get(0));
			startActivity(intent);
		} else if (mTestDetailComment2 == v) {
			Intent intent = new Intent(getActivity(), TestCommentActivity.class);
			intent.putExtra("test_answer_object", mList.get(1));
			startActivity(intent);
		} else if (mTestDetailComment3 == v) {
			Intent intent = new Intent(getActivity(), TestCommentActivity.class);
			intent.putExtra("test_answer_object", mList.get(2));
			startActivity(intent);
		} else if (mTestDetailComment4 == v) {
			Intent intent = new Intent(getActivity(), TestCommentActivity.class);
			intent.putExtra("test_answer_object", mList.get(3));
			startActivity(intent);
		} else if (mTestDetailComment5 == v) {
			Intent intent = new Intent(getActivity(), TestCommentActivity.class);
			intent.putExtra("test_answer_object", mList.get(4));
			startActivity(intent);
		} else if (mTestFinishButton == v) {
			// These keys match the ones TestFinishFragment reads from its activity's intent.
			// Finishing here means Back from the next screen does not return to this result.
			Intent intent = new Intent(getActivity(), TestFinishActivity.class);
			intent.putExtra("test_result", isPassTest);
			intent.putExtra("test_id", test_id);
			startActivity(intent);
			getActivity().finish();
		}
	}
}
