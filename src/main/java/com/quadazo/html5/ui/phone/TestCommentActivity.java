/*
 * Hosts the test-comment fragment declared in its layout, sets the compat action bar's logo and Up
 * display from two constant-false flags, and caches the fragment; the window becomes 32-bit RGBA
 * after attach.
 */
package com.quadazo.html5.ui.phone;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.app.ActionBar;
import android.support.v4.app.FragmentActivity;

import com.quadazo.html5.R;
import com.quadazo.html5.ui.TestCommentFragment;

/**
 * A 'shell' activity containing nothing more than a
 * {@link com.quadazo.html5.ui.TestCommentFragment}.
 */
public class TestCommentActivity extends FragmentActivity
{
  private boolean useLogo = false;
  private boolean showHomeUp = false;

  TestCommentFragment mTestCommentFragment;

  /**
   * Order matters: super first, then inflation, then the lookup, because the fragment exists only
   * once the layout is inflated.
   */
  @Override public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_test_comment);

    // Action bar without Up button and logo.
    ActionBar ab = getSupportActionBar();
    ab.setDisplayHomeAsUpEnabled(showHomeUp);
    ab.setDisplayUseLogoEnabled(useLogo);

    // Null if the layout lacks this id, and ClassCastException if the fragment there is another
    // type.
    mTestCommentFragment =
        (TestCommentFragment) getSupportFragmentManager().findFragmentById(R.id.test_comment_fra);
  }

  @Override public void onAttachedToWindow()
  {
    super.onAttachedToWindow();
    getWindow().setFormat(PixelFormat.RGBA_8888);
  }
}
