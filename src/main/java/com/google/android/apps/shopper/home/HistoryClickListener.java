/*
 * Opens the history screen when its button is clicked by starting HistoryActivity from the owning
 * HomeSearchView's context.
 */
package com.google.android.apps.shopper.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.apps.shopper.history.HistoryActivity;

/**
 * Provides listener methods for the history button, firing off the
 * history activity.
 */
final class HistoryClickListener implements View.OnClickListener {
  /**
   * Reference to the top-level HomeSearchView.
   */
  private HomeSearchView view;

  /**
   * Default constructor, passing in the top-level view.
   *
   * @param searchView The view containing the history button.
   */
  HistoryClickListener(HomeSearchView searchView) {
    view = searchView;
  }

  @Override
  public final void onClick(View viewParam) {
    // Launch the history activity
    Context context = view.getContext();
    // An explicit intent naming HistoryActivity with no data or extras, so the activity opens in
    // its default state.
    Intent searchIntent = new Intent(context, HistoryActivity.class);
    context.startActivity(searchIntent);
  }
}
