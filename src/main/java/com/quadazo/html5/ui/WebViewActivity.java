/*
 * Shows one bundled HTML page in a WebView, chosen by the "html" extra from four fixed names; any
 * other value leaves the WebView with no page loaded.
 */
package com.quadazo.html5.ui;

import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActionBar;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

import com.quadazo.html5.R;

public class WebViewActivity extends FragmentActivity {

	private static final String TAG = "WebViewActivity";
	
    static final boolean IS_HONEYCOMB = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    private boolean useLogo = false;
    private boolean showHomeUp = false;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_web_view);
        
        // With both flags false, the action bar has no up arrow and no logo.
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(showHomeUp);
        ab.setDisplayUseLogoEnabled(useLogo);
        
        mWebView = (WebView) findViewById(R.id.webview);
        String html_type = getIntent().getStringExtra("html");
        // Each extra value maps to an asset file under html/other; no match means loadUrl is never
        // called.
        if ("privacy".equals(html_type)) {
        	mWebView.loadUrl("file:///android_asset/html/other/privacy_policy.html");
        } else if ("license".equals(html_type)) {
        	mWebView.loadUrl("file:///android_asset/html/other/license.html");
        } else if ("about".equals(html_type)) {
        	mWebView.loadUrl("file:///android_asset/html/other/about.html");
        } else if ("version_info".equals(html_type)) {
        	mWebView.loadUrl("file:///android_asset/html/other/version_info.html");
        }
    }

	WebView mWebView;

    @Override
	public void onAttachedToWindow() {
    	super.onAttachedToWindow();
    	// Asks for a 32-bit RGBA window surface once the window exists.
    	this.getWindow().setFormat(PixelFormat.RGBA_8888);
	}
}
