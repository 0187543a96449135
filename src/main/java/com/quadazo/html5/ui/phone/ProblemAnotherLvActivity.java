/*
 * Hosts a fragment declared in its layout and asks it to reload every time the activity returns to
 * the foreground. onCreate configures the compat action bar and caches the fragment, and onResume
 * depends on that cached reference.
 */
package com.quadazo.html5.ui.phone;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.app.ActionBar;
import android.support.v4.app.FragmentActivity;

import com.quadazo.html5.R;
import com.quadazo.html5.ui.ProblemAnotherLvFragment;

/**
 * A 'shell' activity containing a
 * {@link com.quadazo.html5.ui.ProblemAnotherLvFragment}, which is reloaded on every resume.
 */
public class ProblemAnotherLvActivity extends FragmentActivity
{
  private boolean useLogo = false;
  private boolean showHomeUp = false;

  ProblemAnotherLvFragment mProblemAnotherLvFragment;

  @Override public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_problem_another_lv);

    // Action bar without Up button and logo.
    ActionBar ab = getSupportActionBar();
    ab.setDisplayHomeAsUpEnabled(showHomeUp);
    ab.setDisplayUseLogoEnabled(useLogo);

    mProblemAnotherLvFragment =
        (ProblemAnotherLvFragment) getSupportFragmentManager().findFragmentById(
            R.id.problem_another_lv_fra);
  }

  /**
   * onResume follows onCreate on first start and runs again after each pause, so reLoad fires on
   * initial display and on every return. The layout must declare the fragment under this id, or
   * the field is null here.
   */
  @Override public void onResume()
  {
    super.onResume();
    mProblemAnotherLvFragment.reLoad();
  }

  @Override public void onAttachedToWindow()
  {
    super.onAttachedToWindow();
    getWindow().setFormat(PixelFormat.RGBA_8888);
  }
}
