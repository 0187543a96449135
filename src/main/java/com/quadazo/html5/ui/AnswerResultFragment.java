/*
 * Shows the outcome of one answered problem. onCreate reads the problem id and the chosen number
 * from the host activity's intent, and onCreateView binds the views. onActivityCreated then uses
 * both: it loads the answer content through AnswerResultLogic, judges the choice, shows or hides
 * areas, records the result and loads the comment page into the WebView. It therefore depends on
 * the lifecycle order onCreate, onCreateView, onActivityCreated. Clicks either close the activity
 * or open HtmlDisplayConfirmActivity for this problem.
 */
package com.quadazo.html5.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quadazo.html5.AnswerContentPojo;
import com.quadazo.html5.R;
import com.quadazo.html5.XmlParserBase;
import com.quadazo.html5.logic.AnswerResultLogic;
import com.quadazo.html5.ui.phone.HtmlDisplayConfirmActivity;
import com.quadazo.html5.util.Util;

public class AnswerResultFragment extends Fragment implements View.OnClickListener{

	public static final String TAG = "AnswerFragment";
	
	/**
	 * Both come from the host activity's intent, not from fragment arguments, and are null when
	 * the extras are missing.
	 */
	private String mProblemContentId;
	private String mSelectedNumber;

	TextView mResult;
	
	Button   mResultHtmlButton;
	
	RelativeLayout mAnswerLayout;
	TextView mAnswer;
	WebView  mComment;
	
	RelativeLayout mStatusLayout;
	TextView mStatus;
	
	Button mProblemListButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mProblemContentId = getActivity().getIntent().getStringExtra("problem_content_id");
		mSelectedNumber   = getActivity().getIntent().getStringExtra("selected_number");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_answer_result, container, false);

		mResult       = (TextView) v.findViewById(R.id.result);
		mResultHtmlButton = (Button) v.findViewById(R.id.result_html_button);
		// Both buttons share this fragment as their listener, and onClick tells them apart by
		// object identity.
		mResultHtmlButton.setOnClickListener(this);
		
		mAnswerLayout = (RelativeLayout) v.findViewById(R.id.answer_layout);
		mAnswer       = (TextView) v.findViewById(R.id.answer);
		mComment      = (WebView) v.findViewById(R.id.comment);
		
		mStatusLayout = (RelativeLayout) v.findViewById(R.id.status_layout);
		mStatus       = (TextView) v.findViewById(R.id.status);
		
		mProblemListButton = (Button) v.findViewById(R.id.problem_list_button);
		mProblemListButton.setOnClickListener(this);
		
		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState){
		super.onActivityCreated(savedInstanceState);
		// A new logic object is made on each call and is not kept, so every later step goes
		// through this local instance.
		AnswerResultLogic logic = new AnswerResultLogic(getActivity());
		AnswerContentPojo answerContent = logic.getAnswerContentPojoForProblem(mProblemContentId);

		// 正解判定
		boolean isCorrectAnswer = logic.isCorrectAnswer(mSelectedNumber,answerContent.mCorrectAnswer);
		if (isCorrectAnswer) {
			mResult.setText(getString(R.string.an_correct_answer));
		} else {
			mResult.setText(getString(R.string.an_incorrect_answer));
		}
		
		// Only CORRECT_ANSWER_HTML_EXISTS keeps the HTML button visible. Null or any other value
		// hides it.
		if(!XmlParserBase.CORRECT_ANSWER_HTML_EXISTS.equals(answerContent.mCorrectAnswerHtml)){
			mResultHtmlButton.setVisibility(View.GONE);	
		}
		
		// The answer area is hidden only for a correct answer; after a wrong answer it keeps the
		// visibility set by the layout.
		if (isCorrectAnswer) {
			// 正解の場合
			if( mAnswerLayout.getVisibility() == View.VISIBLE){
				// 解答エリアは非表示に
				mAnswerLayout.setVisibility(View.GONE);	
			}
		}

        // 正解の場合
        if (isCorrectAnswer) {
            // ステータス表示エリアが非表示の場合
            if(mStatusLayout.getVisibility() == View.GONE){
                mStatusLayout.setVisibility(View.VISIBLE);
            }

            // 正解の保存を行うかの判断をする
            boolean isNotExLimit = logic.isUpdateMyData(mProblemContentId,isCorrectAnswer);

            if (isNotExLimit){
                // 正解情報のレベルアップ
                mStatus.setText(logic.getStatusMsg(mProblemContentId));
                boolean isLvUp =logic.updateMyData(mProblemContentId);
                if (isLvUp) {
                    //レベルアップ
                    Toast.makeText(getActivity(),getString(R.string.status_improved_lvup_msg),Toast.LENGTH_LONG).show();
                }
                // The completion dialog appears only when isTestUpdate returns true, and it is
                // tagged "dialog" in the activity's fragment manager.
                if (logic.isTestUpdate( getActivity(), mProblemContentId)){
                    // テスト終了通知を行う。
                    DialogActivity.ProblemDetailCompleteDialogFragment dialog = DialogActivity.ProblemDetailCompleteDialogFragment.newInstance(mProblemContentId);
                    dialog.show(getActivity().getSupportFragmentManager(), "dialog");
                }
            }else{
                // 上限により正解情報を保存しない場合
                mStatus.setText(getString(R.string.status_improved_ex_limitover_msg));
            }
        }else{
            // 不正解の場合は、正解判定のみ行う
            logic.isUpdateMyData(mProblemContentId,isCorrectAnswer);
        }

		// The answer text and the comment page are set whether or not the answer was correct.
		mAnswer.setText(answerContent.mCorrectAnswer);
		// Passing false clears the WebView's resource cache without deleting its disk files,
		// before the per-problem comment path is loaded.
		mComment.clearCache(false);
		mComment.loadUrl(Util.getCommentFilePath(mProblemContentId));

	}

	@Override
	public void onClick(View v){
		// Only the two registered buttons act here; any other view is ignored.
		if(mProblemListButton == v){
			getActivity().finish();
		}else if(mResultHtmlButton == v){
			Intent intent = new Intent(getActivity(),HtmlDisplayConfirmActivity.class);
			intent.putExtra("problem_content_id", mProblemContentId);
			// The confirm screen receives the problem id plus the fixed value "correct_html" under
			// the key "html".
			intent.putExtra("html", "correct_html" );
			startActivity(intent);
		}
	}
}
