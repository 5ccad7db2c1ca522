/*
 * Key listener for the dashboard's search box that submits the typed text when enter is pressed,
 * using the same call as the search button.
 */
package com.google.android.apps.shopper.search;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.apps.shopper.home.VoiceSearchLauncher;

/**
 * Submits the dashboard's typed text when the enter key is pressed.
 */
final class SearchKeyListener implements View.OnKeyListener {
  private SearchDashboardActivity activity;

  SearchKeyListener(SearchDashboardActivity activity) {
    this.activity = activity;
  }

  @Override
  public final boolean onKey(View view, int keyCode, KeyEvent event) {
    // Both the down and the up events of enter are consumed, so the view never handles enter
    // itself. Submitting only on ACTION_DOWN means one press sends one search.
    if (keyCode == KeyEvent.KEYCODE_ENTER) {
      if (event.getAction() == KeyEvent.ACTION_DOWN) {
        VoiceSearchLauncher.submitTextSearch(activity.getActivityContext(),
            activity.searchTextView);
      }
      return true;
    }
    // Other keys return false, so the text view still receives them.
    return false;
  }
}
