/*
 * Handles the "other" menu: about, how to use, inquiry, privacy policy, license, version info and
 * web site. onCreateView binds each entry's TextView and registers this fragment as its click
 * listener. onClick compares the tapped view with the fields. Most entries open WebViewActivity
 * with an "html" extra naming the page. How-to-use opens WebPagerHelpViewActivity instead. Inquiry
 * builds a mail intent, and web site opens HP_URL through ACTION_VIEW.
 */
package com.quadazo.html5.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quadazo.html5.R;

public class OtherFragment extends Fragment implements View.OnClickListener {

	public static final String TAG = "OtherFragment";

	TextView mAbout;
	TextView mHowToUse;
	TextView mInquiry;
	TextView mPrivacyPolicy;
	TextView mLicaenseAgreement;
	TextView mVersionInfo;
	TextView mWebSite;

	/**
	 * Opened through ACTION_VIEW, so whichever installed app handles the URL shows it.
	 */
	public static final String HP_URL = "http://apps.example/app/html5/index.html";
    /**
     * Becomes the recipient of the mailto: URI built for the inquiry entry.
     */
    public String MAIL_ADDRESS = "inquiry@apps.example";	//アドレスは適宜変更してください
    /**
     * Set as EXTRA_SUBJECT so the mail app opens with this subject already filled in.
     */
    public String SUBJECT = "【HTML5】";	//件名は適宜変更してください

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_other, container, false);
		mAbout = (TextView)v.findViewById(R.id.about);
		mAbout.setOnClickListener(this);
		mHowToUse = (TextView)v.findViewById(R.id.how_to_use);
		mHowToUse.setOnClickListener(this);
		mInquiry = (TextView)v.findViewById(R.id.inquiry);
		mInquiry.setOnClickListener(this);
		mPrivacyPolicy = (TextView)v.findViewById(R.id.privacy_policy);
		mPrivacyPolicy.setOnClickListener(this);
		mLicaenseAgreement = (TextView)v.findViewById(R.id.licaense_agreement);
		mLicaenseAgreement.setOnClickListener(this);
		mVersionInfo = (TextView)v.findViewById(R.id.version_info);
		mVersionInfo.setOnClickListener(this);
		mWebSite = (TextView)v.findViewById(R.id.web_site);
		mWebSite.setOnClickListener(this);

		return v;
	}

	@Override
	public void onClick(View v) {
		// The "html" extra is the key WebViewActivity uses to pick its page: "about", "privacy",
		// "license" or "version_info".
		if (mAbout == v) {
	    	Intent intent = new Intent(getActivity(), WebViewActivity.class);
	    	intent.putExtra("html", "about");
	    	startActivity(intent);
		} else if (mHowToUse == v) {
	    	// Help has its own paged activity, opened with the key "example" rather than through
	    	// WebViewActivity.
	    	Intent intent = new Intent(getActivity(), WebPagerHelpViewActivity.class);
	    	intent.putExtra("html", "example");
	    	startActivity(intent);
		} else if (mInquiry == v) {
			Intent intent = new Intent();
    		// ACTION_SENDTO with a mailto: URI limits handlers to apps that send to that address.
    		// Without a mail app startActivity throws ActivityNotFoundException, which is logged.
    		intent.setAction(Intent.ACTION_SENDTO);
    		intent.setData(Uri.parse("mailto:" + MAIL_ADDRESS));
    		intent.putExtra(Intent.EXTRA_SUBJECT, SUBJECT);
    		try {
    			startActivity(intent);
    		} catch (ActivityNotFoundException e) {
    			Log.e(TAG, "error occured!! cause : " + e.getMessage());
    		}
		} else if (mPrivacyPolicy == v) {
	    	Intent intent = new Intent(getActivity(), WebViewActivity.class);
	    	intent.putExtra("html", "privacy");
	    	startActivity(intent);
		} else if (mLicaenseAgreement == v) {
	    	Intent intent = new Intent(getActivity(), WebViewActivity.class);
	    	intent.putExtra("html", "license");
	    	startActivity(intent);
		} else if (mVersionInfo == v) {
	    	Intent intent = new Intent(getActivity(), WebViewActivity.class);
	    	intent.putExtra("html", "version_info");
	    	startActivity(intent);
		} else if (mWebSite == v) {
			Uri uri = Uri.parse(HP_URL);

			Intent intent = new Intent(Intent.ACTION_VIEW,uri);
			startActivity(intent);
		}
	}

}
