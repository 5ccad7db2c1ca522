/*
 * Starts a voice search through VoiceSearchLauncher when its button is clicked, using the owning
 * HomeSearchView's context.
 */
package com.google.android.apps.shopper.home;

import android.app.Activity;
import android.view.View;

/**
 * Starts a voice search when clicked.
 */
final class CloseClickListener implements View.OnClickListener {
  /**
   * Reference to the top-level HomeSearchView.
   */
  private HomeSearchView view;

  /**
   * Default constructor, passing in the view that owns the button.
   *
   * @param searchView The view that receives click events.
   */
  CloseClickListener(HomeSearchView searchView) {
    view = searchView;
  }

  @Override
  public final void onClick(View viewParam) {
    // The cast requires the view's context to be an Activity; any other context throws
    // ClassCastException here.
    VoiceSearchLauncher.startVoiceSearch((Activity) view.getContext());
  }
}
