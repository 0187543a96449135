/*
 * Hosts the test list fragment the same way the problem screen hosts its list. The fragment is
 * found in the layout during onCreate and reloaded on every resume, so changes made on other
 * screens appear when the user comes back. The window is switched to 32-bit RGBA once attached.
 */
package com.quadazo.html5.ui.phone;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.app.ActionBar;
import android.support.v4.app.FragmentActivity;

import com.quadazo.html5.R;
import com.quadazo.html5.ui.TestFragment;

/**
 * A 'shell' activity containing a
 * {@link com.quadazo.html5.ui.TestFragment}, which is reloaded on every resume.
 */
public class TestActivity extends FragmentActivity
{
  private boolean useLogo = false;
  private boolean showHomeUp = false;

  TestFragment mTestFragment;

  @Override public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_test);

    // Action bar without Up button and logo.
    ActionBar ab = getSupportActionBar();
    ab.setDisplayHomeAsUpEnabled(showHomeUp);
    ab.setDisplayUseLogoEnabled(useLogo);

    // The fragment is found only after setContentView, which creates it from the layout. onResume
    // needs this field to be set.
    mTestFragment = (TestFragment) getSupportFragmentManager().findFragmentById(R.id.test_fra);
  }

  @Override public void onResume()
  {
    super.onResume();
    // Runs on every resume, the first one included, so the list always reflects the current test
    // state.
    mTestFragment.reLoad();
  }

  @Override public void onAttachedToWindow()
  {
    super.onAttachedToWindow();
    getWindow().setFormat(PixelFormat.RGBA_8888);
  }
}
