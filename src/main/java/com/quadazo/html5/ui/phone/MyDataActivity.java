/*
 * Hosts a data fragment from its layout and adds an options menu whose help item opens
 * WebPagerHelpViewActivity. onCreate configures the compat action bar from two constant-false
 * flags and caches the fragment, and the window requests 32-bit RGBA after attach. The menu is
 * built when the framework first asks for it, and each help click starts a new help activity.
 */
package com.quadazo.html5.ui.phone;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.app.ActionBar;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.Menu;
import android.support.v4.view.MenuItem;

import com.quadazo.html5.R;
import com.quadazo.html5.ui.MyDataFragment;
import com.quadazo.html5.ui.WebPagerHelpViewActivity;

/**
 * A 'shell' activity containing a
 * {@link com.quadazo.html5.ui.MyDataFragment} and a help menu item.
 */
public class MyDataActivity extends FragmentActivity
{
  private boolean useLogo = false;
  private boolean showHomeUp = false;

  MyDataFragment mMyDataFragment;

  @Override public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_data);

    // Action bar without Up button and logo.
    ActionBar ab = getSupportActionBar();
    ab.setDisplayHomeAsUpEnabled(showHomeUp);
    ab.setDisplayUseLogoEnabled(useLogo);

    mMyDataFragment = (MyDataFragment) getSupportFragmentManager().findFragmentById(R.id.my_data_fra);
  }

  @Override public void onAttachedToWindow()
  {
    super.onAttachedToWindow();
    getWindow().setFormat(PixelFormat.RGBA_8888);
  }

  @Override public boolean onCreateOptionsMenu(Menu menu)
  {
    getMenuInflater().inflate(R.menu.my_data_menu_items, menu);
    // The inflated menu must contain an item with id help, because findItem returns null otherwise
    // and the listener call below would fail.
    MenuItem menu_help = menu.findItem(R.id.help);
    menu_help.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
      @Override public boolean onMenuItemClick(MenuItem item)
      {
        final Intent intent = new Intent(MyDataActivity.this, WebPagerHelpViewActivity.class);
        // Key "html" carries "my_data", which tells this screen apart from ReferenceActivity,
        // which sends "reference" under the same key.
        intent.putExtra("html", "my_data");
        MyDataActivity.this.startActivity(intent);
        // Returning false marks the click as not consumed, so the menu system may continue its
        // normal dispatch after the help activity starts.
        return false;
      }
    });
    return super.onCreateOptionsMenu(menu);
  }
}
