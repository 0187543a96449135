/*
 * Hosts a reference fragment and adds a help menu item that opens WebPagerHelpViewActivity.
 * onCreate applies two constant-false action bar flags and caches the fragment, and attach sets a
 * 32-bit RGBA window format. The menu reuses the my_data_menu_items resource, so this screen
 * differs from MyDataActivity only in its layout, fragment and the value sent under the "html"
 * key.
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
import com.quadazo.html5.ui.ReferenceFragment;
import com.quadazo.html5.ui.WebPagerHelpViewActivity;

/**
 * A 'shell' activity containing a
 * {@link com.quadazo.html5.ui.ReferenceFragment} and a help menu item.
 */
public class ReferenceActivity extends FragmentActivity
{
  private boolean useLogo = false;
  private boolean showHomeUp = false;

  ReferenceFragment mReferenceFragment;

  @Override public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_reference);

    // Action bar without Up button and logo.
    ActionBar ab = getSupportActionBar();
    ab.setDisplayHomeAsUpEnabled(showHomeUp);
    ab.setDisplayUseLogoEnabled(useLogo);

    mReferenceFragment =
        (ReferenceFragment) getSupportFragmentManager().findFragmentById(R.id.reference_fra);
  }

  @Override public void onAttachedToWindow()
  {
    super.onAttachedToWindow();
    getWindow().setFormat(PixelFormat.RGBA_8888);
  }

  @Override public boolean onCreateOptionsMenu(Menu menu)
  {
    getMenuInflater().inflate(R.menu.my_data_menu_items, menu);
    // The shared menu resource must define an item with id help, because a null result would make
    // the next call fail.
    MenuItem menu_help = menu.findItem(R.id.help);
    menu_help.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
      @Override public boolean onMenuItemClick(MenuItem item)
      {
        final Intent intent = new Intent(ReferenceActivity.this, WebPagerHelpViewActivity.class);
        // Sends "reference" under key "html", where MyDataActivity sends "my_data" for the same
        // key.
        intent.putExtra("html", "reference");
        ReferenceActivity.this.startActivity(intent);
        // False leaves the click unconsumed, so normal menu dispatch can still follow the activity
        // launch.
        return false;
      }
    });
    // Delegating lets the base class finish menu setup and supply the result that decides whether
    // the menu is shown.
    return super.onCreateOptionsMenu(menu);
  }
}
