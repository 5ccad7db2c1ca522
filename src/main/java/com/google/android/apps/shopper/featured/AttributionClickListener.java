/*
 * On a click, opens the header Article's URL with an ACTION_VIEW intent started from the held
 * activity, and the system picks the app that shows the page.
 */
package com.google.android.apps.shopper.featured;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import unnamed.Article;

/**
 * Opens the page of a featured list's attribution banner.
 */
final class AttributionClickListener implements View.OnClickListener {
  private Activity activity;
  private Article header;

  AttributionClickListener(Activity activity, Article header) {
    this.activity = activity;
    this.header = header;
  }

  @Override
  public final void onClick(View view) {
    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(header.getUrl())));
  }
}
