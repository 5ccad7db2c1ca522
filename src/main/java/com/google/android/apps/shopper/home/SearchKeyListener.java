/*
 * Turns Enter in the search field into a text search through VoiceSearchLauncher; other keys are
 * left to default handling.
 */
package com.google.android.apps.shopper.home;

import android.view.KeyEvent;
import android.view.View;

/**
 * Handles key events for the keyboard.
 */
final class SearchKeyListener implements View.OnKeyListener {
  /**
   * Reference to the top-level HomeSearchView.
   */
  private HomeSearchView view;

  /**
   * Default constructor, passing in the view.
   *
   * @param searchView The view that owns the edit text.
   */
  SearchKeyListener(HomeSearchView searchView) {
    view = searchView;
  }

  @Override
  public final boolean onKey(View viewParam, int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_ENTER) {
      // Enter sends a down and an up event; submitting only on down gives one search per press.
      if (event.getAction() == KeyEvent.ACTION_DOWN) {
        VoiceSearchLauncher.submitTextSearch(
            view.getContext(), view.searchEditText);
      }
      // Both Enter events are consumed, so the field never receives the Enter key itself.
      return true;
    }
    return false;
  }
}
