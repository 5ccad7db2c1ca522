/*
 * Reads the disclaimer's url at click time and starts a view intent for it from the clicked view's
 * context. When the url is null, the click does nothing.
 */
package com.google.android.apps.shopper.basecamp;

import android.content.Intent;
import android.view.View;

/**
 * Opens the disclaimer's link, when it has one.
 */
final class MoreClickListener implements View.OnClickListener {
  private final Disclaimer disclaimer;

  MoreClickListener(Disclaimer disclaimer) {
    this.disclaimer = disclaimer;
  }

  @Override
  public void onClick(View view) {
    if (disclaimer.url != null) {
      view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, disclaimer.url));
    }
  }
}
