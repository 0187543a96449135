/*
 * Shows one problem and takes the user's answer. The problem content id comes from the launching
 * intent. In onActivityCreated, ProblemContentLogic provides the title, the text and an
 * AnswerContentPojo with the question and its three choices, and the problem HTML is loaded into a
 * WebView by id. The HTML button opens HtmlDisplayConfirmActivity. Each of the three answer
 * buttons sends its own label as the selected number to AnswerResultActivity and then finishes
 * this screen. The WebView is destroyed in onDestroyView.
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
import android.widget.TextView;

import com.quadazo.html5.AnswerContentPojo;
import com.quadazo.html5.ProblemDetail;
import com.quadazo.html5.R;
import com.quadazo.html5.XmlParserBase;
import com.quadazo.html5.logic.ProblemContentLogic;
import com.quadazo.html5.ui.phone.AnswerResultActivity;
import com.quadazo.html5.ui.phone.HtmlDisplayConfirmActivity;
import com.quadazo.html5.util.Util;

public class ProblemContentFragment extends Fragment implements View.OnClickListener {

	public static final String TAG = "ProblemContentFragment";
	TextView mTitle;
	TextView mContent;
	Button mHtmlButton;
	WebView mProblemHtml;
	TextView mProblemContent;
	TextView mSelectNumberOne;
	TextView mSelectTextOne;
	TextView mSelectNumberTwo;
	TextView mSelectTextTwo;
	TextView mSelectNumberThree;
	TextView mSelectTextThree;
	Button mSelectButtonOne;
	Button mSelectButtonTwo;
	Button mSelectButtonThree;

	private String mProblemContentId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This id is used for loading here and is passed on unchanged by every button in onClick.
		mProblemContentId = getActivity().getIntent().getStringExtra("problem_content_id");

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_problem_content, container, false);
		mTitle = (TextView)v.findViewById(R.id.title);
		mContent = (TextView)v.findViewById(R.id.content);
		mHtmlButton = (Button)v.findViewById(R.id.html_button);
		mHtmlButton.setOnClickListener(this);
		mProblemHtml = (WebView)v.findViewById(R.id.problem_html);
		mProblemContent = (TextView)v.findViewById(R.id.problem_content);
		mSelectNumberOne = (TextView)v.findViewById(R.id.select_number_one);
		mSelectTextOne = (TextView)v.findViewById(R.id.select_text_one);
		mSelectNumberTwo = (TextView)v.findViewById(R.id.select_number_two);
		mSelectTextTwo = (TextView)v.findViewById(R.id.select_text_two);
		mSelectNumberThree = (TextView)v.findViewById(R.id.select_number_three);
		mSelectTextThree = (TextView)v.findViewById(R.id.select_text_three);

		mSelectButtonOne = (Button)v.findViewById(R.id.select_button_one);
		mSelectButtonOne.setOnClickListener(this);
		mSelectButtonTwo = (Button)v.findViewById(R.id.select_button_two);
		mSelectButtonTwo.setOnClickListener(this);
		mSelectButtonThree = (Button)v.findViewById(R.id.select_button_three);
		mSelectButtonThree.setOnClickListener(this);


		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		ProblemContentLogic logic = new ProblemContentLogic(getActivity());
		ProblemDetail problemDetail = logic.getProblemDetail(mProblemContentId);

		mTitle.setText(problemDetail.problem_detail_title);
		mContent.setText(problemDetail.problem_detail_content);

		mProblemHtml.clearCache(false);
		// The path is built from the detail's own id rather than from the intent extra, so the
		// page follows what getProblemDetail returned.
		mProblemHtml.loadUrl(Util.getProblemFilePath(problemDetail.id));

		// 問題の取得
		AnswerContentPojo obj = logic.getAnswerContentPojoForProblem(problemDetail.id);

		mProblemContent.setText(obj.mProblemContent);

		// Only PROBLEM_HTML_DISPLAY_OFF hides the HTML button; any other value, including null,
		// leaves it visible.
		if (XmlParserBase.PROBLEM_HTML_DISPLAY_OFF.equals(obj.mProblemHtmlDisplay)) {
			mHtmlButton.setVisibility(View.GONE);
		}

		// Exactly the first three entries of mList are shown. Fewer than three makes get throw
		// IndexOutOfBoundsException.
		mSelectNumberOne.setText(obj.mList.get(0).number);
		// Choice bodies go through Util.convertOutputDisplay before display, while the numbers are
		// shown as stored.
		mSelectTextOne.setText(Util.convertOutputDisplay(obj.mList.get(0).body));
		mSelectNumberTwo.setText(obj.mList.get(1).number);
		mSelectTextTwo.setText(Util.convertOutputDisplay(obj.mList.get(1).body));
		mSelectNumberThree.setText(obj.mList.get(2).number);
		mSelectTextThree.setText(Util.convertOutputDisplay(obj.mList.get(2).body));

		// The button labels are the choice numbers, and onClick sends a button's label as the
		// answer. A label change here changes the submitted answer.
		mSelectButtonOne.setText(obj.mList.get(0).number);
		mSelectButtonTwo.setText(obj.mList.get(1).number);
		mSelectButtonThree.setText(obj.mList.get(2).number);
	}

	@Override
	public void onClick(View v) {
		if (v == mHtmlButton) {
	    	Intent intent = new Intent(getActivity(), HtmlDisplayConfirmActivity.class);
	    	intent.putExtra("problem_content_id", mProblemContentId);
	    	// "display_html" makes HtmlDisplayConfirmFragment load the confirm page for the same
	    	// problem content id.
	    	intent.putExtra("html", "display_html");
	    	startActivity(intent);
		} else if (v == mSelectButtonOne) {
	    	Intent intent = new Intent(getActivity(), AnswerResultActivity.class);
	    	intent.putExtra("problem_content_id", mProblemContentId);
	    	// getText returns a CharSequence, so the extra is stored through the CharSequence
	    	// overload of putExtra.
	    	intent.putExtra("selected_number", mSelectButtonOne.getText());
	    	startActivity(intent);
			// The screen closes after the answer is sent, so going back from the result skips this
			// answered problem.
			getActivity().finish();
		} else if (v == mSelectButtonTwo) {
	    	Intent intent = new Intent(getActivity(), AnswerResultActivity.class);
	    	intent.putExtra("problem_content_id", mProblemContentId);
	    	intent.putExtra("selected_number", mSelectButtonTwo.getText());
	    	startActivity(intent);
			getActivity().finish();
		} else if (v == mSelectButtonThree) {
	    	Intent intent = new Intent(getActivity(), AnswerResultActivity.class);
	    	intent.putExtra("problem_content_id", mProblemContentId);
	    	intent.putExtra("selected_number", mSelectButtonThree.getText());
	    	startActivity(intent);
			getActivity().finish();
		}
	}

	@Override
	public void onDestroyView() {
		// The WebView is destroyed while the view is torn down, releasing its native resources.
		mProblemHtml.destroy();
		super.onDestroyView();
	}



}
