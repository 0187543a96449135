/*
 * Displays the problem-content fragment from its layout, applies two constant-false flags to the
 * compat action bar, and keeps the fragment; after attach the window is set to 32-bit RGBA.
 */
package com.quadazo.html5.ui.phone;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.app.ActionBar;
import android.support.v4.app.FragmentActivity;

import com.quadazo.html5.R;
import com.quadazo.html5.ui.ProblemContentFragment;

/**
 * A 'shell' activity containing nothing more than a
 * {@link com.quadazo.html5.ui.ProblemContentFragment}.
 */
public class ProblemContentActivity extends FragmentActivity
{
  private boolean useLogo = false;
  private boolean showHomeUp = false;

  /**
   * Filled by id lookup in onCreate, and left null when the layout has no fragment with the
   * expected id.
   */
  ProblemContentFragment mProblemContentFragment;

  @Override public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_problem_content);

    // Action bar without Up button and logo.
    ActionBar ab = getSupportActionBar();
    ab.setDisplayHomeAsUpEnabled(showHomeUp);
    ab.setDisplayUseLogoEnabled(useLogo);

    // Must follow setContentView, because that call instantiates the fragment this lookup finds,
    // and the cast throws for any other fragment type.
    mProblemContentFragment =
        (ProblemContentFragment) getSupportFragmentManager().findFragmentById(
            R.id.problem_content_fra);
  }

  @Override public void onAttachedToWindow()
  {
    super.onAttachedToWindow();
    getWindow().setFormat(PixelFormat.RGBA_8888);
  }
}
