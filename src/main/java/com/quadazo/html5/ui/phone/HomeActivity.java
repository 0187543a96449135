/*
 * Sets up the home screen. It inflates the layout that declares the dashboard fragment, sets the
 * support action bar to show no Up arrow and no logo, and keeps the fragment it finds by its
 * layout id. Once attached to a window, it switches the window to 32-bit RGBA pixels.
 */
package com.quadazo.html5.ui.phone;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.app.ActionBar;
import android.support.v4.app.FragmentActivity;

import com.quadazo.html5.R;
import com.quadazo.html5.ui.DashboardFragment;

/**
 * A 'shell' activity containing nothing more than a
 * {@link com.quadazo.html5.ui.DashboardFragment}.
 */
public class HomeActivity extends FragmentActivity
{
  /**
   * Both flags stay false, so the action bar shows neither the Up arrow nor the logo.
   */
  private boolean useLogo = false;
  private boolean showHomeUp = false;

  DashboardFragment mDashboardFragment;

  @Override public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_home);

    // Action bar without Up button and logo.
    ActionBar ab = getSupportActionBar();
    ab.setDisplayHomeAsUpEnabled(showHomeUp);
    ab.setDisplayUseLogoEnabled(useLogo);

    // The fragment is declared in the layout, so it can be found only after setContentView has
    // run.
    mDashboardFragment = (DashboardFragment) getSupportFragmentManager().findFragmentById(R.id.dash_board_fra);
  }

  @Override public void onAttachedToWindow()
  {
    super.onAttachedToWindow();
    getWindow().setFormat(PixelFormat.RGBA_8888);
  }
}
