/*
 * Starts a view intent for the tracking address it was built with, so the system picks whatever
 * handles that address.
 */
package com.google.android.apps.shopper.lurch;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the carrier's tracking page.
 */
final class TrackClickListener implements View.OnClickListener {
  private final String url;

  TrackClickListener(String url) {
    this.url = url;
  }

  @Override
  public void onClick(View view) {
    // If no installed activity resolves the intent, startActivity throws
    // ActivityNotFoundException.
    view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
  }
}
