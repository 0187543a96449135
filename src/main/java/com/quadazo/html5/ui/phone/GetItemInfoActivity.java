/*
 * Hosts the item-info fragment declared in its layout and keeps it in a package-visible field. The
 * action bar's logo and Up display are switched off through two constant-false flags, and after
 * attach the window asks for a 32-bit RGBA pixel format.
 */
package com.quadazo.html5.ui.phone;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.app.ActionBar;
import android.support.v4.app.FragmentActivity;

import com.quadazo.html5.R;
import com.quadazo.html5.ui.GetItemInfoFragment;

/**
 * A 'shell' activity containing nothing more than a
 * {@link com.quadazo.html5.ui.GetItemInfoFragment}.
 */
public class GetItemInfoActivity extends FragmentActivity
{
  private boolean useLogo = false;
  private boolean showHomeUp = false;

  GetItemInfoFragment mGetItemInfoFragment;

  @Override public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_get_item_info);

    // Action bar without Up button and logo.
    ActionBar ab = getSupportActionBar();
    ab.setDisplayHomeAsUpEnabled(showHomeUp);
    ab.setDisplayUseLogoEnabled(useLogo);

    // Returns null if the layout has no fragment with this id, and a fragment of another type here
    // would throw ClassCastException.
    mGetItemInfoFragment =
        (GetItemInfoFragment) getSupportFragmentManager().findFragmentById(R.id.get_item_info_fra);
  }

  @Override public void onAttachedToWindow()
  {
    super.onAttachedToWindow();
    getWindow().setFormat(PixelFormat.RGBA_8888);
  }
}
