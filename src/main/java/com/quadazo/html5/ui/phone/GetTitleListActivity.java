/*
 * Shows the title-list fragment declared in its layout, configures the compat action bar from two
 * constant-false flags, and caches the fragment; the window is switched to 32-bit RGBA after
 * attach.
 */
package com.quadazo.html5.ui.phone;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.app.ActionBar;
import android.support.v4.app.FragmentActivity;

import com.quadazo.html5.R;
import com.quadazo.html5.ui.GetTitleListFragment;

/**
 * A 'shell' activity containing nothing more than a {@link GetTitleListFragment}.
 */
public class GetTitleListActivity extends FragmentActivity
{
  private boolean useLogo = false;
  private boolean showHomeUp = false;

  /**
   * Assigned once in onCreate by id lookup, and holds null if the layout declares no fragment with
   * that id.
   */
  GetTitleListFragment mGetTitleListFragment;

  @Override public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_get_title_list);

    // Action bar without Up button and logo.
    ActionBar ab = getSupportActionBar();
    ab.setDisplayHomeAsUpEnabled(showHomeUp);
    ab.setDisplayUseLogoEnabled(useLogo);

    // The cast assumes the layout's fragment at this id is a GetTitleListFragment, and any other
    // type throws ClassCastException.
    mGetTitleListFragment =
        (GetTitleListFragment) getSupportFragmentManager().findFragmentById(
            R.id.get_title_list_fra);
  }

  @Override public void onAttachedToWindow()
  {
    super.onAttachedToWindow();
    getWindow().setFormat(PixelFormat.RGBA_8888);
  }
}
