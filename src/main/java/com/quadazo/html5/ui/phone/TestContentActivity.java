/*
 * Shows the test-content fragment inflated from its layout, applies two fixed action bar flags,
 * and keeps the fragment in a field; once attached, the window asks for a 32-bit RGBA format.
 */
package com.quadazo.html5.ui.phone;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.app.ActionBar;
import android.support.v4.app.FragmentActivity;

import com.quadazo.html5.R;
import com.quadazo.html5.ui.TestContentFragment;

/**
 * A 'shell' activity containing nothing more than a
 * {@link com.quadazo.html5.ui.TestContentFragment}.
 */
public class TestContentActivity extends FragmentActivity
{
  private boolean useLogo = false;
  private boolean showHomeUp = false;

  /**
   * Assigned only in onCreate, and holds null when the layout declares no fragment under the
   * expected id.
   */
  TestContentFragment mTestContentFragment;

  @Override public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_test_content);

    // Action bar without Up button and logo.
    ActionBar ab = getSupportActionBar();
    ab.setDisplayHomeAsUpEnabled(showHomeUp);
    ab.setDisplayUseLogoEnabled(useLogo);

    mTestContentFragment =
        (TestContentFragment) getSupportFragmentManager().findFragmentById(R.id.test_content_fra);
  }

  /**
   * Invoked after the window is attached, so setFormat has a window to act on, and RGBA_8888 gives
   * 8 bits per channel.
   */
  @Override public void onAttachedToWindow()
  {
    super.onAttachedToWindow();
    getWindow().setFormat(PixelFormat.RGBA_8888);
  }
}
