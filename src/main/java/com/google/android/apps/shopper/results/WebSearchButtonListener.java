package com.google.android.apps.shopper.results;

import android.view.View;

import unnamed.Analytics;
import unnamed.InputType;
import unnamed.QueryType;

/**
 * Handles the click on the web search button.  When this function is called, it redoes the search
 * within Shopper.
 */
final class WebSearchButtonListener implements View.OnClickListener {

  private WebResultsActivity activity;

  /**
   * Constructor
   *
   * @param activity  activity that initiated a search
   */
  WebSearchButtonListener(WebResultsActivity activity) {
    this.activity = activity;
  }

  /**
   * Pulls the contents of the search field back into Shopper for a new search.
   *
   * @param view  view that originated the call
   */
  @Override
  public final void onClick(View view) {
    // Reads the live field text; startSearch ignores it when blank.
    WebResultsActivity.startSearch(activity, activity.searchText.getText().toString(),
        QueryType.TEXT);

    // Log event.
    Analytics.eventTracker.webSearchEvent.log(InputType.QUERY_INPUT_TYPE);
  }
}
