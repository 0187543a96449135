/*
 * Hosts the HTML display confirmation fragment declared in its layout. onCreate applies two
 * constant-false action bar flags and caches the fragment by id, and onAttachedToWindow asks for a
 * 32-bit RGBA window surface.
 */
package com.quadazo.html5.ui.phone;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.app.ActionBar;
import android.support.v4.app.FragmentActivity;

import com.quadazo.html5.R;
import com.quadazo.html5.ui.HtmlDisplayConfirmFragment;

/**
 * A 'shell' activity containing nothing more than a {@link HtmlDisplayConfirmFragment}.
 */
public class HtmlDisplayConfirmActivity extends FragmentActivity
{
  private boolean useLogo = false;
  private boolean showHomeUp = false;

  /**
   * Set in onCreate after layout inflation, and null when no fragment with the expected id exists
   * in that layout.
   */
  HtmlDisplayConfirmFragment mHtmlDisplayConfirmFragment;

  @Override public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_html_display_confirm);

    // Action bar without Up button and logo.
    ActionBar ab = getSupportActionBar();
    ab.setDisplayHomeAsUpEnabled(showHomeUp);
    ab.setDisplayUseLogoEnabled(useLogo);

    mHtmlDisplayConfirmFragment =
        (HtmlDisplayConfirmFragment) getSupportFragmentManager().findFragmentById(
            R.id.html_display_confirm_fra);
  }

  @Override public void onAttachedToWindow()
  {
    super.onAttachedToWindow();
    // Called after super so the window is already attached, and RGBA_8888 gives 8 bits each for
    // red, green, blue and alpha.
    getWindow().setFormat(PixelFormat.RGBA_8888);
  }
}
