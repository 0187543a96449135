/*
 * Shows the item-list fragment inflated from its layout, turns off logo and Up display on the
 * compat action bar with two fixed flags, and caches the fragment for later use.
 */
package com.quadazo.html5.ui.phone;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.app.ActionBar;
import android.support.v4.app.FragmentActivity;

import com.quadazo.html5.R;
import com.quadazo.html5.ui.GetItemListFragment;

/**
 * A 'shell' activity containing nothing more than a {@link GetItemListFragment}.
 */
public class GetItemListActivity extends FragmentActivity
{
  private boolean useLogo = false;
  private boolean showHomeUp = false;

  GetItemListFragment mGetItemListFragment;

  @Override public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_get_item_list);

    // Action bar without Up button and logo.
    ActionBar ab = getSupportActionBar();
    ab.setDisplayHomeAsUpEnabled(showHomeUp);
    ab.setDisplayUseLogoEnabled(useLogo);

    // The lookup works only after setContentView, since inflation is what creates and registers
    // the fragment under this id.
    mGetItemListFragment =
        (GetItemListFragment) getSupportFragmentManager().findFragmentById(R.id.get_item_list_fra);
  }

  @Override public void onAttachedToWindow()
  {
    super.onAttachedToWindow();
    // Runs once the window exists, and RGBA_8888 stores red, green, blue and alpha in 8 bits each.
    getWindow().setFormat(PixelFormat.RGBA_8888);
  }
}
