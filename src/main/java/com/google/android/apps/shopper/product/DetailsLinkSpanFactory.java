/*
 * Gives the link parsing a clickable span to use in place of each URL span in the details text;
 * tapping the span opens the specifications screen for the fragment's product.
 */
package com.google.android.apps.shopper.product;

import android.app.Activity;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import com.google.android.apps.shopper.util.LinkSpanFactory;

/**
 * Makes the link of the details' text open the product's specifications.
 */
final class DetailsLinkSpanFactory implements LinkSpanFactory {
  private final ProductDetailsFragment fragment;
  private final Activity activity;

  DetailsLinkSpanFactory(ProductDetailsFragment fragment, Activity activity) {
    this.fragment = fragment;
    this.activity = activity;
  }

  @Override
  public ClickableSpan createSpan(URLSpan span) {
    // The URL of the span it replaces is ignored, so every link in the text leads to the same
    // screen.
    return new ClickableSpan() {
      @Override
      public void onClick(View widget) {
        // The product is read at click time, so a reloaded product is the one opened.
        fragment.helper.start(SpecificationsActivity.createIntent(activity, fragment.product));
      }
    };
  }
}
