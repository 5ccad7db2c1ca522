/*
 * Click handler that passes the dashboard's context and its search text view to
 * VoiceSearchLauncher.submitTextSearch, which is the same call SearchKeyListener makes when enter
 * is pressed.
 */
package com.google.android.apps.shopper.search;

import android.view.View;

import com.google.android.apps.shopper.home.VoiceSearchLauncher;

/**
 * Handles search button clicks on the dashboard by submitting the typed text.
 */
final class SearchButtonClickListener implements View.OnClickListener {
  private SearchDashboardActivity activity;

  SearchButtonClickListener(SearchDashboardActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    VoiceSearchLauncher.submitTextSearch(activity.getActivityContext(), activity.searchTextView);
  }
}
