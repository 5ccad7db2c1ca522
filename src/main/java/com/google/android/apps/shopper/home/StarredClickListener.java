/*
 * Opens the starred items screen when its button is clicked by starting StarredActivity from the
 * owning HomeSearchView's context; the clicked view itself is ignored.
 */
package com.google.android.apps.shopper.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.apps.shopper.starred.StarredActivity;

/**
 * Provides listener methods for the starred items button, firing off the
 * starred items activity.
 */
final class StarredClickListener implements View.OnClickListener {
  /**
   * Reference to the top-level HomeSearchView.
   */
  private HomeSearchView view;

  /**
   * Default constructor, passing in the top-level view.
   *
   * @param searchView The view containing the starred button.
   */
  StarredClickListener(HomeSearchView searchView) {
    view = searchView;
  }

  @Override
  public final void onClick(View viewParam) {
    // Launch the starred items activity
    Context context = view.getContext();
    // An explicit intent with no extras, so StarredActivity opens in its default state.
    Intent searchIntent = new Intent(context, StarredActivity.class);
    context.startActivity(searchIntent);
  }
}
