/*
 * Main-thread handler for the music search screen: message 1 opens the search results and finishes
 * the search activity, and any other message goes to the default Handler.
 */
package com.google.android.apps.shopper.home;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.google.android.apps.shopper.results.SearchResultsActivity;

/**
 * Handler to gracefully finish the
 * {@link HomeMusicSearchActivity}.
 */
final class MusicSearchHandler extends Handler {
  private HomeMusicSearchActivity activity;

  MusicSearchHandler(HomeMusicSearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void handleMessage(Message msg) {
    // ShowResultRunnable sends what = 1 after a 1500 ms delay, so the matched track stays on
    // screen briefly before the switch.
    if (msg.what == 1) {
      Intent results =
          new Intent(activity, SearchResultsActivity.class);
      activity.startActivity(results);
      activity.finish();
    } else {
      super.handleMessage(msg);
    }
  }
}
