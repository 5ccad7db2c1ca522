/*
 * Submits a text search when the search button is clicked, passing the owning HomeSearchView's
 * context and its searchEditText to VoiceSearchLauncher.
 */
package com.google.android.apps.shopper.home;

import android.view.View;

/**
 * Handles text search button clicks by submitting the text of the search view.
 */
final class SearchClickListener implements View.OnClickListener {
  /**
   * Reference to the top-level HomeSearchView.
   */
  private HomeSearchView view;

  /**
   * Default constructor, passing in the view this is a listener of.
   *
   * @param searchView The view that owns the search button.
   */
  SearchClickListener(HomeSearchView searchView) {
    view = searchView;
  }

  @Override
  public final void onClick(View viewParam) {
    // SearchKeyListener makes the same call for Enter, so both paths submit the same way.
    VoiceSearchLauncher.submitTextSearch(
        view.getContext(), view.searchEditText);
  }
}
