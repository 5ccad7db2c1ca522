package com.google.android.apps.shopper;

import android.view.View;

/** Go back to the last web page. */
final class HelpBackListener implements View.OnClickListener {
  HelpBackListener(HelpActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.webView.goBack();
  }

  private HelpActivity activity;
}
