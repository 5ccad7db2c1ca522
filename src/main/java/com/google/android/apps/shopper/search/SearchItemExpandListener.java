/*
 * Action-expand listener for the results screen's search item: expanding is always allowed and
 * collapsing is always refused, so the search box stays open.
 */
package com.google.android.apps.shopper.search;

import android.view.MenuItem;

/**
 * Keeps the search box of the results screen open: the screen shows its query.
 */
final class SearchItemExpandListener implements MenuItem.OnActionExpandListener {
  private final SearchActivity activity;

  SearchItemExpandListener(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onMenuItemActionExpand(MenuItem item) {
    return true;
  }

  @Override
  public boolean onMenuItemActionCollapse(MenuItem item) {
    // Returning false tells the framework not to collapse the action view.
    return false;
  }
}
