/*
 * Hosts the problem list fragment under an action bar with no Up arrow and no logo, and uses a
 * 32-bit RGBA window. The fragment comes from the layout in onCreate. onResume then reloads it
 * every time the screen comes back to the front, so a list that changed while another screen was
 * open is shown fresh.
 */
package com.quadazo.html5.ui.phone;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.app.ActionBar;
import android.support.v4.app.FragmentActivity;

import com.quadazo.html5.R;
import com.quadazo.html5.ui.ProblemFragment;

/**
 * A 'shell' activity containing a
 * {@link com.quadazo.html5.ui.ProblemFragment}, which is reloaded on every resume.
 */
public class ProblemActivity extends FragmentActivity
{
  private boolean useLogo = false;
  private boolean showHomeUp = false;

  ProblemFragment mProblemFragment;

  @Override public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_problem);

    // Action bar without Up button and logo.
    ActionBar ab = getSupportActionBar();
    ab.setDisplayHomeAsUpEnabled(showHomeUp);
    ab.setDisplayUseLogoEnabled(useLogo);

    // The lookup must follow setContentView, because the fragment comes from that layout. onResume
    // depends on this field being set.
    mProblemFragment = (ProblemFragment) getSupportFragmentManager().findFragmentById(R.id.problem_fra);
  }

  @Override public void onResume()
  {
    super.onResume();
    // Reloads on every resume, including the first one after onCreate. ProblemScreensTest relies
    // on this: after a pause and resume, the list shows the cleared mark and the new level row.
    mProblemFragment.reLoad();
  }

  @Override public void onAttachedToWindow()
  {
    super.onAttachedToWindow();
    getWindow().setFormat(PixelFormat.RGBA_8888);
  }
}
