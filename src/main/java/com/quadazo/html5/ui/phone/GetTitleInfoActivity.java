/*
 * Hosts the title-info fragment from its layout, applies two fixed flags to the compat action bar
 * and keeps the inflated fragment. After the window is attached, its pixel format is raised to
 * 32-bit RGBA.
 */
package com.quadazo.html5.ui.phone;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.app.ActionBar;
import android.support.v4.app.FragmentActivity;

import com.quadazo.html5.R;
import com.quadazo.html5.ui.GetTitleInfoFragment;

/**
 * A 'shell' activity containing nothing more than a
 * {@link com.quadazo.html5.ui.GetTitleInfoFragment}.
 */
public class GetTitleInfoActivity extends FragmentActivity
{
  /**
   * Both flags are fixed at false and read only in onCreate, so the action bar never shows a logo
   * or an Up arrow for this screen.
   */
  private boolean useLogo = false;
  private boolean showHomeUp = false;

  GetTitleInfoFragment mGetTitleInfoFragment;

  @Override public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_get_title_info);

    // Action bar without Up button and logo.
    ActionBar ab = getSupportActionBar();
    ab.setDisplayHomeAsUpEnabled(showHomeUp);
    ab.setDisplayUseLogoEnabled(useLogo);

    mGetTitleInfoFragment =
        (GetTitleInfoFragment) getSupportFragmentManager().findFragmentById(
            R.id.get_title_info_fra);
  }

  @Override public void onAttachedToWindow()
  {
    super.onAttachedToWindow();
    getWindow().setFormat(PixelFormat.RGBA_8888);
  }
}
