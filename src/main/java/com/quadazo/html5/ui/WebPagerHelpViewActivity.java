/*
 * Pages through bundled help HTML in a ViewPager. The "html" extra picks the help set, which fixes
 * the page count given to the adapter, and each page is a WebViewFragment that loads one asset
 * file into a WebView. The set name travels to every fragment in its arguments, and the fragment
 * repeats the choice of page count to show a page counter, so the counts in onCreate and
 * onCreateView must agree. Sets with a single page hide the counter.
 */
package com.quadazo.html5.ui;

import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActionBar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quadazo.html5.R;

/**
 * Shows the help HTML pages selected by the "html" extra in a ViewPager.
 */
public class WebPagerHelpViewActivity extends FragmentActivity {
    static final boolean IS_HONEYCOMB = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    private boolean useLogo = false;
    private boolean showHomeUp = false;
    
    /**
     * Adapter that creates one WebViewFragment per help page.
     */
    public static class MyAdapter extends FragmentPagerAdapter {
    	/**
    	 * Number of pages the pager shows; 0 gives an empty pager.
    	 */
    	private int mNumItem;
    	private String mHtml;
    	
        public MyAdapter(FragmentManager fm, int num_item, String html) {
            super(fm);
            
            this.mNumItem = num_item;
            this.mHtml = html;
        }

        @Override
        public int getCount() {
            return mNumItem;
        }

        @Override
        public Fragment getItem(int position) {
        	// The pager asks for a new fragment only when none exists yet for this position;
        	// existing ones are restored by the framework. That is why the position and set travel
        	// as arguments rather than fields.
        	return WebViewFragment.newInstance(position, mHtml);
        }
    }

    MyAdapter mAdapter;
    ViewPager mPager;
    TextView mPage;
    
    /**
     * Page counts of each help, also shown by WebViewFragment.onCreateView. EXAMPLE_NUM_ITEMS
     * must match the files example1 to example4.html.
     */
    public static final int EXAMPLE_NUM_ITEMS = 4;
    public static final int MYDATA_NUM_ITEMS = 1;
    public static final int REFERENCE_NUM_ITEMS = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_web_pager_view);
        
        // Both flags are false, so the action bar shows neither an up arrow nor a logo.
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(showHomeUp);
        ab.setDisplayUseLogoEnabled(useLogo);

		int num_item = 0;
        String html = getIntent().getStringExtra("html");
        
        // An unknown or missing set leaves num_item at 0.
        if ("example".equals(html)) {
        	num_item = EXAMPLE_NUM_ITEMS;
        } else if("my_data".equals(html)) {
        	num_item = MYDATA_NUM_ITEMS;
        } else if("reference".equals(html)) {
        	num_item = REFERENCE_NUM_ITEMS;
        }
        mAdapter = new MyAdapter(getSupportFragmentManager(), num_item, html);

        mPager = (ViewPager)findViewById(R.id.pager);
        
        mPager.setAdapter(mAdapter);
    }
    
    @Override
	public void onAttachedToWindow() {
    	super.onAttachedToWindow();
    	// Asks for a 32-bit RGBA window surface once the window exists.
    	this.getWindow().setFormat(PixelFormat.RGBA_8888);
	}

    public static class WebViewFragment extends Fragment {
        
        int mNum;
        String mHtml;
        
        /**
         * Create a new instance of WebViewFragment, providing "num" and "html"
         * as arguments.
         */
        static WebViewFragment newInstance(int num, String html) {
        	// Arguments, unlike fields, are kept when the framework recreates the fragment, so
        	// onCreate reads them back from there.
        	WebViewFragment f = new WebViewFragment();

            // Supply num input as an argument.
            Bundle args = new Bundle();
            args.putInt("num", num);
            args.putString("html", html);
            f.setArguments(args);

            return f;
        }

        /**
         * When creating, retrieve this instance's number from its arguments.
         */
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Without arguments, the page defaults to index 1 (the second page) and the set to an
            // empty name, which matches no branch in onCreateView.
            mNum = getArguments() != null ? getArguments().getInt("num") : 1;
            mHtml = getArguments() != null ? getArguments().getString("html"): "";
        }
        
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                Bundle savedInstanceState) {
        	
        	View v = inflater.inflate(R.layout.activity_web_pager_view_list, container, false);

        	RelativeLayout pageLayout = (RelativeLayout) v.findViewById(R.id.page_layout);
        	TextView page = (TextView) v.findViewById(R.id.page);
        	WebView webView = (WebView) v.findViewById(R.id.webview);
        	
        	// The pager position is 0-based; for example, position 2 of the example set shows "3 /
        	// 4" and loads example3.html.
        	int current_page = mNum + 1;
        	int total_page = 0;
        	String path = "";
            if ("example".equals(mHtml)) {
            	total_page = EXAMPLE_NUM_ITEMS;
            	path = "file:///android_asset/html/help/example" + (current_page) + ".html";
            } else if ("my_data".equals(mHtml)) {
            	total_page = MYDATA_NUM_ITEMS;
            	path = "file:///android_asset/html/help/my_data.html";
            	// Single-page sets hide the counter, though its text is still set below.
            	pageLayout.setVisibility(View.GONE);
            } else if ("reference".equals(mHtml)) {
            	total_page = REFERENCE_NUM_ITEMS;
            	path = "file:///android_asset/html/help/reference.html";
            	pageLayout.setVisibility(View.GONE);
            }
            
            page.setText(current_page + " / " + total_page);
            webView.loadUrl(path);
            
        	return v;
        }
        
        
    }
}
