package com.google.android.apps.shopper.v3.offers;

import android.view.View;
import android.widget.TextView;

/**
 * Simple listener that removes the line count restriction on a text view and hides itself.
 */
final class ExpandTextClickListener implements View.OnClickListener {
  private final TextView textView;

  public ExpandTextClickListener(OfferDetailsActivity activity, TextView textView) {
    this.textView = textView;
  }

  @Override
  public void onClick(View v) {
    // Lifting the cap shows all lines; the clicked view is then hidden since it has no further
    // use.
    textView.setMaxLines(Integer.MAX_VALUE);
    v.setVisibility(View.GONE);
  }
}
