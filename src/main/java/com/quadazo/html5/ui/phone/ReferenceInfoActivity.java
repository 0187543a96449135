package com.quadazo.html5.ui.phone;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.app.ActionBar;
import android.support.v4.app.FragmentActivity;

import com.quadazo.html5.R;
import com.quadazo.html5.ui.ReferenceInfoFragment;

/**
 * A 'shell' activity containing nothing more than a
 * {@link com.quadazo.html5.ui.ReferenceInfoFragment}; the action bar is hidden.
 */
public class ReferenceInfoActivity extends FragmentActivity
{
  /**
   * Read only in onCreate.
   */
  private boolean useLogo = false;
  private boolean showHomeUp = false;

  ReferenceInfoFragment mReferenceInfoFragment;

  @Override public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_reference_info);

    // Action bar without Up button and logo, hidden.
    ActionBar ab = getSupportActionBar();
    ab.setDisplayHomeAsUpEnabled(showHomeUp);
    ab.setDisplayUseLogoEnabled(useLogo);
    // Hidden after configuring, so the display options only matter if the bar is shown again
    // later.
    ab.hide();

    // Must follow setContentView; the fragment is created when activity_reference_info is
    // inflated.
    mReferenceInfoFragment =
        (ReferenceInfoFragment) getSupportFragmentManager().findFragmentById(
            R.id.reference_info_fra);
  }

  @Override public void onAttachedToWindow()
  {
    super.onAttachedToWindow();
    getWindow().setFormat(PixelFormat.RGBA_8888);
  }
}
