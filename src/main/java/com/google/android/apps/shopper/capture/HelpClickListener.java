package com.google.android.apps.shopper.capture;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.apps.shopper.HelpActivity;

/**
 * Opens HelpActivity at the image search help page when the view is clicked, building and
 * launching the intent with the status view's context. The page is passed under the
 * requested_page_key extra.
 */
final class HelpClickListener implements View.OnClickListener {
  private StatusView statusView;

  HelpClickListener(StatusView statusView) {
    this.statusView = statusView;
  }

  @Override
  public final void onClick(View v) {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    Context context = statusView.getContext();
    intent.setClassName(context, HelpActivity.class.getName());
    intent.putExtra("requested_page_key", "imagesearch.html");
    context.startActivity(intent);
  }
}
