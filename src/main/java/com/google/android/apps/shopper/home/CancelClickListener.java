package com.google.android.apps.shopper.home;

import android.view.View;

/**
 * Aborts the search if the user click the Cancel button.
 */
final class CancelClickListener
    implements View.OnClickListener {
  private HomeMusicSearchActivity activity;

  CancelClickListener(HomeMusicSearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // The searcher is stopped before finishing so it stops sending updates to a closed activity.
    activity.musicSearcher.stop();
    activity.finish();
  }
}
