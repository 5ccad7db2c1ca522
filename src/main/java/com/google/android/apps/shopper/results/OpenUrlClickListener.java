/*
 * Dismisses the dialog and opens the shared sign-in URL of ProductDetailsActivity with an
 * ACTION_VIEW intent, handled by whatever app accepts that URI.
 */
package com.google.android.apps.shopper.results;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Click listener which opens the sign-in URL.
 *
 */
final class OpenUrlClickListener implements DialogInterface.OnClickListener {

  private ProductDetailsActivity activity;

  OpenUrlClickListener(ProductDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    // The static signInUrl is read at click time, so its value at that moment is the one opened.
    Intent intentUrl = new Intent(Intent.ACTION_VIEW, Uri.parse(ProductDetailsActivity.signInUrl));
    activity.startActivity(intentUrl);
  }
}
