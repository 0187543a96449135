/*
 * Shows one reference page in a WebView. onCreate reads the page URL from the intent of the
 * hosting activity. onCreateView then inflates the layout and loads that URL, and onDestroyView
 * destroys the WebView. The URL must be read in onCreate, before any view exists, because
 * onCreateView loads whatever mLoadFile holds at that moment.
 */
package com.quadazo.html5.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.quadazo.html5.Constants;
import com.quadazo.html5.R;

/**
 * 参考書詳細画面フラグメントクラス
 *
 */
public class ReferenceInfoFragment extends Fragment {

    public static final String TAG = "ReferenceInfoFragment";

    WebView mRefHtml;
    private String mLoadFile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ReferenceListFragment passes the page to load as an asset URL.
        mLoadFile = getActivity().getIntent().getStringExtra(Constants.PARAM_NAME_LOAD_PATH);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_reference_info, container, false);
        mRefHtml = (WebView)v.findViewById(R.id.ref_html);
        mRefHtml.loadUrl(mLoadFile);
        return v;
    }

    @Override
    public void onDestroyView() {
        // The WebView is destroyed before super so its resources are freed while the view still
        // exists. If the fragment is shown again, onCreateView builds and loads a new WebView.
        mRefHtml.destroy();
        super.onDestroyView();
    }
}
