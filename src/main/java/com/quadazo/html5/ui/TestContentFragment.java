/*
 * Shows one test question and records the chosen answer. onCreate reads the question id and the
 * answers collected so far from the intent. onActivityCreated loads the question, its optional
 * HTML page and three choices from TestContentLogic, and prepares a record holding the correct
 * answer. An answer click fills in the selected choice and appends the record to the list. It then
 * starts the next TestContentActivity or, after the last question, TestResultActivity, passing the
 * grown list on, so one record per answered question reaches the result screen.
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
import com.quadazo.html5.R;
import com.quadazo.html5.TestAnswerPojoParcelable;
import com.quadazo.html5.TestAnswerPojoParcelableList;
import com.quadazo.html5.TestDetail;
import com.quadazo.html5.XmlParserBase;
import com.quadazo.html5.logic.TestContentLogic;
import com.quadazo.html5.ui.phone.TestContentActivity;
import com.quadazo.html5.ui.phone.TestResultActivity;
import com.quadazo.html5.util.Util;

import java.util.ArrayList;

/**
 * 問題コンテンツ画面フラグメントクラス
 *
 */
public class TestContentFragment extends Fragment
                               implements View.OnClickListener {

    public static final String TAG = "TestContentFragment";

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
    /**
     * mNextTestDetailId becomes the next screen's test_detail_id, and isTestResultScreen, set from
     * isLastProblem, picks the result screen instead.
     */
    private String mTestDetailId;
    private String mNextTestDetailId;
    private boolean isTestResultScreen;
    private TestAnswerPojoParcelable mTestAnswerPojoParcelable;
    private TestAnswerPojoParcelableList mTestAnswerPojoParcelableList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTestDetailId = getActivity().getIntent().getStringExtra("test_detail_id");
        // On the first question there is no test_answer_list extra, so this field is null and
        // onClick starts a new list.
        mTestAnswerPojoParcelableList = getActivity().getIntent().getParcelableExtra("test_answer_list");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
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

        TestContentLogic logic = new TestContentLogic(getActivity());
        TestDetail testDetail = logic.getTestDetail(mTestDetailId);
        // 次の問題IDから最終問題かを判定
        mNextTestDetailId = testDetail.next_test_detail_id;
        isTestResultScreen = logic.isLastProblem(testDetail.next_test_detail_id);

        mTitle.setText(testDetail.test_detail_title);
        mContent.setText(testDetail.test_detail_content);
        // 再ロード時の場合があるため、キャッシュを消す
        mProblemHtml.clearCache(false);
        // This object supplies the problem text, the HTML display flag, the choices and the
        // correct answer, all read below.
        AnswerContentPojo obj = logic.getAnswerContentPojoForTest(mTestDetailId);
        if (obj.isTestProblemHtml()){
            mProblemHtml.loadUrl(Util.getTestProblemFilePath(mTestDetailId));
        } else {
            mProblemHtml.setVisibility(View.GONE);
        }

        mProblemContent.setText(obj.mProblemContent);
        // Only PROBLEM_HTML_DISPLAY_OFF hides the HTML button; any other value, or null, leaves it
        // shown.
        if(XmlParserBase.PROBLEM_HTML_DISPLAY_OFF.equals(obj.mProblemHtmlDisplay))
            mHtmlButton.setVisibility(View.GONE);
        // Only the first three entries of mList are shown, so the logic must return at least three
        // choices; each choice's number labels both its row and its button.
        mSelectNumberOne.setText(obj.mList.get(0).number);
        mSelectTextOne.setText(Util.convertOutputDisplay(obj.mList.get(0).body));
        mSelectNumberTwo.setText(obj.mList.get(1).number);
        mSelectTextTwo.setText(Util.convertOutputDisplay(obj.mList.get(1).body));
        mSelectNumberThree.setText(obj.mList.get(2).number);
        mSelectTextThree.setText(Util.convertOutputDisplay(obj.mList.get(2).body));
        // The button text is the choice number, and onClick reads it back as the selected answer,
        // so the stored answer has the same form as these numbers.
        mSelectButtonOne.setText(obj.mList.get(0).number);
        mSelectButtonTwo.setText(obj.mList.get(1).number);
        mSelectButtonThree.setText(obj.mList.get(2).number);

        // 選択回答情報作成
        mTestAnswerPojoParcelable = new TestAnswerPojoParcelable();
        // The record is built once per screen and completed in onClick, which sets mSelectedAnswer
        // before adding it to the list.
        mTestAnswerPojoParcelable.mTestId = testDetail.test_id;
        mTestAnswerPojoParcelable.mTestDetailId = testDetail.id;
        mTestAnswerPojoParcelable.mTestDetailContent = testDetail.test_detail_content;
        mTestAnswerPojoParcelable.mCorrectAnswer = obj.mCorrectAnswer;
    }

    @Override
    public void onDestroyView() {
        // The WebView is destroyed here, before super, while the fragment's view still exists.
        mProblemHtml.destroy();
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        // HTMLボタン以外（回答ボタン）が押された時
        if (v != mHtmlButton){
            Intent intent;
            // 最終問題の場合、結果画面として
            if (isTestResultScreen){
                // 解答結果画面へ
                intent = new Intent(getActivity(), TestResultActivity.class);
            } else {
                // 次へに行った場合、問題情報を一旦保持させる
                intent = new Intent(getActivity(), TestContentActivity.class);
            }
            ArrayList<TestAnswerPojoParcelable> list;
            // On a later question the incoming list is reused and extended, and on the first a new
            // list is created. Example: on question three the list arrives with two records and
            // leaves with three.
            if (mTestAnswerPojoParcelableList != null){
                list = mTestAnswerPojoParcelableList.getmList();
            } else {
                list = new ArrayList<TestAnswerPojoParcelable>();
            }

            // Each answer button stores its own text; of the views this fragment registers, only
            // these three answer buttons pass the check above.
            if (mSelectButtonOne == v){
                mTestAnswerPojoParcelable.mSelectedAnswer = mSelectButtonOne.getText().toString();
            } else if (mSelectButtonTwo == v) {
                mTestAnswerPojoParcelable.mSelectedAnswer = mSelectButtonTwo.getText().toString();
            } else if (mSelectButtonThree == v) {
                mTestAnswerPojoParcelable.mSelectedAnswer = mSelectButtonThree.getText().toString();
            }
            list.add(mTestAnswerPojoParcelable);
            // The next id is passed even to the result screen, and the list is wrapped in a new
            // TestAnswerPojoParcelableList so it travels as one parcelable extra.
            intent.putExtra("test_detail_id", mNextTestDetailId);
            intent.putExtra("test_answer_list", new TestAnswerPojoParcelableList(list));
            startActivity(intent);
            // 現在の画面を終了し、戻る操作で戻れないようにする
            getActivity().finish();
        }
    }
}
