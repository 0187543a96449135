/*
 * Shows the fragment declared in activity_other, turns off logo and Up display on the compat
 * action bar through two fixed flags, and requests a 32-bit RGBA window once attached.
 */
package com.quadazo.html5.ui.phone;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.app.ActionBar;
import android.support.v4.app.FragmentActivity;

import com.quadazo.html5.R;
import com.quadazo.html5.ui.OtherFragment;

/**
 * A 'shell' activity containing nothing more than a
 * {@link com.quadazo.html5.ui.OtherFragment}.
 */
public class OtherActivity extends FragmentActivity
{
  private boolean useLogo = false;
  private boolean showHomeUp = false;

  OtherFragment mOtherFragment;

  @Override public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Inflation must come first, since the fragment looked up below is created while this layout
    // is inflated.
    setContentView(R.layout.activity_other);

    // Action bar without Up button and logo.
    ActionBar ab = getSupportActionBar();
    ab.setDisplayHomeAsUpEnabled(showHomeUp);
    ab.setDisplayUseLogoEnabled(useLogo);

    mOtherFragment = (OtherFragment) getSupportFragmentManager().findFragmentById(R.id.other_fra);
  }

  @Override public void onAttachedToWindow()
  {
    super.onAttachedToWindow();
    // Runs after attach so a window exists to reformat, and RGBA_8888 uses 8 bits per channel.
    getWindow().setFormat(PixelFormat.RGBA_8888);
  }
}
