/*
 * Displays an answer-result screen: onCreate inflates a layout that declares the fragment, applies
 * two constant-false flags to the compat action bar and caches the fragment, and
 * onAttachedToWindow then requests a 32-bit RGBA window format.
 */
package com.quadazo.html5.ui.phone;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.app.ActionBar;
import android.support.v4.app.FragmentActivity;

import com.quadazo.html5.R;
import com.quadazo.html5.ui.AnswerResultFragment;

/**
 * A 'shell' activity containing nothing more than a
 * {@link com.quadazo.html5.ui.AnswerResultFragment}.
 */
public class AnswerResultActivity extends FragmentActivity
{
  private boolean useLogo = false;
  private boolean showHomeUp = false;

  AnswerResultFragment mAnswerResultFragment;

  @Override public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Inflate before the lookup below, because the fragment is created during this call and
    // findFragmentById would find nothing earlier.
    setContentView(R.layout.activity_answer_result);

    // Action bar without Up button and logo.
    ActionBar ab = getSupportActionBar();
    ab.setDisplayHomeAsUpEnabled(showHomeUp);
    ab.setDisplayUseLogoEnabled(useLogo);

    mAnswerResultFragment =
        (AnswerResultFragment) getSupportFragmentManager().findFragmentById(
            R.id.answer_result_fra);
  }

  @Override public void onAttachedToWindow()
  {
    super.onAttachedToWindow();
    getWindow().setFormat(PixelFormat.RGBA_8888);
  }
}
