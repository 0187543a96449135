/*
 * Shows one HTML page for a problem in a WebView. The problem id and the page kind come from the
 * launching intent in onCreate. onCreateView then loads either the confirm page or the
 * correct-answer page from Util's file paths, and onDestroyView releases the WebView.
 */
package com.quadazo.html5.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.quadazo.html5.R;
import com.quadazo.html5.util.Util;

public class HtmlDisplayConfirmFragment extends Fragment {

	public static final String TAG = "HtmlDisplayConfirm";
	WebView mHtml;

	private String mProblemContentId;
	private String mHtmlType;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getActivity().getIntent();
		mProblemContentId = intent.getStringExtra("problem_content_id");
		// "display_html" or "correct_html" picks the page. Any other value, or none, leaves the
		// WebView blank.
		mHtmlType = intent.getStringExtra("html");
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_html_display_confirm, container, false);
		mHtml = (WebView)v.findViewById(R.id.html);
		// With false, only the in-memory cache is cleared and files on disk are kept.
		mHtml.clearCache(false);
		if ("display_html".equals(mHtmlType)) {
			mHtml.loadUrl(Util.getConfirmFilePath(mProblemContentId));
		} else if ("correct_html".equals(mHtmlType)) {
			mHtml.loadUrl(Util.getCorrectAnswerHtmlFilePath(mProblemContentId));
		}
		return v;
	}

	@Override
	public void onDestroyView() {
		// The WebView is destroyed as its view goes away, releasing its native resources.
		mHtml.destroy();
		super.onDestroyView();
	}



}
