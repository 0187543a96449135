/*
 * Displays the test-finish fragment from its layout, turns off logo and Up display on the compat
 * action bar with two constant-false flags, and caches the fragment; after attach the window uses
 * 32-bit RGBA.
 */
package com.quadazo.html5.ui.phone;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.app.ActionBar;
import android.support.v4.app.FragmentActivity;

import com.quadazo.html5.R;
import com.quadazo.html5.ui.TestFinishFragment;

/**
 * A 'shell' activity containing nothing more than a
 * {@link com.quadazo.html5.ui.TestFinishFragment}.
 */
public class TestFinishActivity extends FragmentActivity
{
  private boolean useLogo = false;
  private boolean showHomeUp = false;

  TestFinishFragment mTestFinishFragment;

  /**
   * The steps run in a fixed order: super, inflation, action bar flags, then lookup, since the
   * fragment is created by inflation.
   */
  @Override public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_test_finish);

    // Action bar without Up button and logo.
    ActionBar ab = getSupportActionBar();
    ab.setDisplayHomeAsUpEnabled(showHomeUp);
    ab.setDisplayUseLogoEnabled(useLogo);

    // The cast assumes a TestFinishFragment at this id, and the result is null if the layout has
    // none.
    mTestFinishFragment =
        (TestFinishFragment) getSupportFragmentManager().findFragmentById(R.id.test_finish_fra);
  }

  @Override public void onAttachedToWindow()
  {
    super.onAttachedToWindow();
    getWindow().setFormat(PixelFormat.RGBA_8888);
  }
}
