/*
 * Offers three text views, for HTML, CSS and JavaScript, and opens ReferenceListActivity for
 * whichever one is tapped. onCreateView finds the views and registers this fragment as their
 * shared click listener. onClick then tells the views apart by reference identity and sends the
 * matching Reference type constant under the reference_type extra.
 */
package com.quadazo.html5.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quadazo.html5.R;
import com.quadazo.html5.Reference;
import com.quadazo.html5.ui.phone.ReferenceListActivity;

/**
 * 参考書フラグメントクラス
 *
 */
public class ReferenceFragment extends Fragment
                               implements View.OnClickListener {

    /**
     * onClick compares these fields by identity, so they must hold the same view objects that the
     * listener was set on.
     */
    TextView mHtml;
    TextView mCss;
    TextView mJavaScript;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_reference, container, false);
        mHtml = (TextView)v.findViewById(R.id.html);
        mHtml.setOnClickListener(this);
        mCss = (TextView)v.findViewById(R.id.css);
        mCss.setOnClickListener(this);
        mJavaScript = (TextView)v.findViewById(R.id.javaScript);
        mJavaScript.setOnClickListener(this);
        return v;
    }

    @Override
    public void onClick(View view) {

        // HTMLが選択された時
        if (mHtml == view){
            // 参考書リスト画面へ(HTML)
            Intent intent = new Intent(getActivity(), ReferenceListActivity.class);
            // The type goes as a String; ReferenceListFragment reads it with getStringExtra.
            intent.putExtra("reference_type", Reference.TYPE_HTML);
            startActivity(intent);

        // CSSが選択された時
        } else if (mCss == view){
            // 参考書リスト画面へ(CSS)
            Intent intent = new Intent(getActivity(), ReferenceListActivity.class);
            // Each branch builds its own intent to the same activity and only the reference_type
            // value differs; a click on any other view starts nothing.
            intent.putExtra("reference_type", Reference.TYPE_CSS);
            startActivity(intent);

        // JavaScriptが選択された時
        } else if (mJavaScript == view){
            // 参考書リスト画面へ(JavaScript)
            Intent intent = new Intent(getActivity(), ReferenceListActivity.class);
            intent.putExtra("reference_type", Reference.TYPE_JAVASCRIPT);
            startActivity(intent);
        }
    }
}
