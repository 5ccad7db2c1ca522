/*
 * Static entry points for search: a check that a speech recognizer is installed, and a forwarder
 * to SearchUtil.startSearch.
 */
package com.google.android.apps.shopper.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.speech.RecognizerIntent;

/**
 * Search entry helpers for the newer screens.
 */
public final class SearchLauncher {
  private SearchLauncher() {
  }

  /**
   * Whether an installed activity answers speech recognition requests.
   */
  public static boolean isVoiceSearchAvailable(Context context) {
    Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
    // With flags 0, queryIntentActivities lists the activities that match the intent, so an empty
    // list gives false.
    return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
  }

  /** Opens the search screen on a new search for the query (see {@link SearchUtil#startSearch}). */
  public static void launch(Activity activity, String query, boolean fromSearchDialog) {
    SearchUtil.startSearch(activity, query, fromSearchDialog);
  }
}
