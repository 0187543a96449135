/*
 * Shows the explanation page for one answered test question in a WebView. onCreate takes the
 * TestAnswerPojoParcelable from the activity intent's test_answer_object extra. onActivityCreated
 * loads the file path that Util builds from its mTestDetailId, and onDestroyView destroys the
 * WebView. The extra must be present, because its id is read without a null check.
 */
package com.quadazo.html5.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.quadazo.html5.R;
import com.quadazo.html5.TestAnswerPojoParcelable;
import com.quadazo.html5.util.Util;

/**
 * 問題コメント画面フラグメントクラス
 *
 */
public class TestCommentFragment extends Fragment {

    public static final String TAG = "TestCommentFragment";

    WebView mComment;
    private TestAnswerPojoParcelable mTestAnswerPojoParcelable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTestAnswerPojoParcelable = getActivity().getIntent().getParcelableExtra("test_answer_object");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_test_comment, container, false);
        mComment = (WebView)v.findViewById(R.id.comment);

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mComment.loadUrl(Util.getCommentFilePathForTest(mTestAnswerPojoParcelable.mTestDetailId));
    }

    @Override
    public void onDestroyView() {
        mComment.destroy();
        super.onDestroyView();
    }
}
