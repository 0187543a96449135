/*
 * Shows a reference list fragment and routes search queries to it. The menu's search item calls
 * onSearchRequested, which opens the search UI. A new intent delivered to the running instance
 * arrives in onNewIntent, is stored with setIntent and passed to handleIntent. handleIntent trims
 * a non-empty query and hands it to the fragment's search.
 */
package com.quadazo.html5.ui.phone;

import android.app.SearchManager;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.app.ActionBar;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.Menu;
import android.support.v4.view.MenuItem;
import android.text.TextUtils;
import android.widget.SearchView;

import com.quadazo.html5.R;
import com.quadazo.html5.ui.ReferenceListFragment;

/**
 * An activity containing a {@link ReferenceListFragment} that forwards search queries
 * from search intents to the fragment.
 */
public class ReferenceListActivity extends FragmentActivity
{
  private boolean useLogo = false;
  private boolean showHomeUp = false;

  ReferenceListFragment mReferenceListFragment;
  SearchView mSearchView;

  @Override public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_reference_list);

    // Action bar without Up button and logo.
    ActionBar ab = getSupportActionBar();
    ab.setDisplayHomeAsUpEnabled(showHomeUp);
    ab.setDisplayUseLogoEnabled(useLogo);

    mReferenceListFragment =
        (ReferenceListFragment) getSupportFragmentManager().findFragmentById(
            R.id.reference_list_fra);
  }

  @Override protected void onNewIntent(Intent intent)
  {
    // setIntent replaces the stored intent, so later getIntent calls return this search intent
    // rather than the one that started the activity.
    setIntent(intent);
    handleIntent(intent);
  }

  private void handleIntent(Intent intent)
  {
    // Any action other than ACTION_SEARCH is ignored. For example, "  canvas " is trimmed to
    // "canvas", and a null or empty query never reaches the fragment. A query of only spaces
    // passes the isEmpty check and is sent as an empty string.
    if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
      String keyword = intent.getStringExtra(SearchManager.QUERY);
      if (!TextUtils.isEmpty(keyword)) {
        mReferenceListFragment.search(keyword.trim());
      }
    }
  }

  @Override public boolean onSearchRequested()
  {
    return super.onSearchRequested();
  }

  @Override public void onAttachedToWindow()
  {
    super.onAttachedToWindow();
    getWindow().setFormat(PixelFormat.RGBA_8888);
  }

  @Override public boolean onCreateOptionsMenu(Menu menu)
  {
    getMenuInflater().inflate(R.menu.reference_menu, menu);
    MenuItem menu_search = menu.findItem(R.id.menu_search);
    // The search item needs the id menu_search in reference_menu, or findItem returns null and
    // this call fails.
    menu_search.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
      @Override public boolean onMenuItemClick(MenuItem item)
      {
        onSearchRequested();
        // False leaves the click unconsumed, so the menu system keeps its usual handling after the
        // search UI is requested.
        return false;
      }
    });
    return super.onCreateOptionsMenu(menu);
  }
}
