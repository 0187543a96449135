/*
 * Hosts the test-result fragment declared in its layout, configures the compat action bar from two
 * fixed flags and caches the fragment. The window switches to 32-bit RGBA once attached.
 */
package com.quadazo.html5.ui.phone;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.app.ActionBar;
import android.support.v4.app.FragmentActivity;

import com.quadazo.html5.R;
import com.quadazo.html5.ui.TestResultFragment;

/**
 * A 'shell' activity containing nothing more than a
 * {@link com.quadazo.html5.ui.TestResultFragment}.
 */
public class TestResultActivity extends FragmentActivity
{
  private boolean useLogo = false;
  private boolean showHomeUp = false;

  /**
   * Set once in onCreate from the inflated layout, and null if no fragment carries the expected
   * id.
   */
  TestResultFragment mTestResultFragment;

  @Override public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_test_result);

    // Action bar without Up button and logo.
    ActionBar ab = getSupportActionBar();
    // Both values are constant false, so the action bar shows neither an Up arrow nor a logo here.
    ab.setDisplayHomeAsUpEnabled(showHomeUp);
    ab.setDisplayUseLogoEnabled(useLogo);

    mTestResultFragment =
        (TestResultFragment) getSupportFragmentManager().findFragmentById(R.id.test_result_fra);
  }

  @Override public void onAttachedToWindow()
  {
    super.onAttachedToWindow();
    getWindow().setFormat(PixelFormat.RGBA_8888);
  }
}
