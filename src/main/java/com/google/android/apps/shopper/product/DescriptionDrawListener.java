/*
 * Waits for the description's first draw that has a layout, then removes itself and lets the
 * fragment set up the collapsible text with the description toggle from its view holder.
 */
package com.google.android.apps.shopper.product;

import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.android.apps.shopper.ViewIds;
import com.google.android.apps.shopper.widget.DrawListenerTextView;
import com.google.android.apps.shopper.widget.OnDrawListener;

/**
 * Once the description has been laid out, collapses it if it is long and shows its toggle.
 */
final class DescriptionDrawListener implements OnDrawListener {
  private final ProductDetailsFragment fragment;

  DescriptionDrawListener(ProductDetailsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onDraw(TextView view) {
    // With no layout yet, the line count is unknown, so the listener stays registered and tries
    // again on the next draw.
    if (view.getLayout() == null) {
      return;
    }
    ((DrawListenerTextView) view).setOnDrawListener(null);
    fragment.setupCollapsible(view,
        (ToggleButton) fragment.viewHolder.getView(ViewIds.description_toggle));
  }
}
