package com.google.android.apps.shopper.results;

import android.view.KeyEvent;
import android.view.View;

import unnamed.Analytics;
import unnamed.InputType;
import unnamed.QueryType;

/**
 * Handles the key press in the search field.  If they hit enter on the keyboard, this redoes the
 * search within Shopper.
 */
final class WebSearchKeyListener implements View.OnKeyListener {
  private WebResultsActivity activity;

  /**
   * Constructor.
   *
   * @param activity  activity that initiated a search
   */
  WebSearchKeyListener(WebResultsActivity activity) {
    this.activity = activity;
  }

  /**
   * Pulls the contents of the search field back into Shopper for a new search when enter is
   * pressed.
   *
   * @param viewUnused  view that originated the call
   * @param code        the key code
   * @param event       the key event
   * @return <code>true</code> if the key was enter
   */
  @Override
  public final boolean onKey(View viewUnused, int code, KeyEvent event) {
    // Ignore any keypresses that aren't enter.
    if (code == KeyEvent.KEYCODE_ENTER) {
      // Only key down starts a search, so one press does not search twice.
      if (event.getAction() == KeyEvent.ACTION_DOWN) {
        WebResultsActivity.startSearch(activity, activity.searchText.getText().toString(),
            QueryType.TEXT);
        // Log event.
        Analytics.eventTracker.webSearchEvent.log(InputType.QUERY_INPUT_TYPE);
      }
      // Enter is consumed on both down and up so the field does not handle it too.
      return true;
    }
    return false;
  }
}
