/*
 * Opens other screens for the product details fragment, starting each given intent from the
 * fragment.
 */
package com.google.android.apps.shopper.product;

/**
 * The product details fragment's helper for the screens it opens: it names the fragment's
 * product and history id for them.
 */
final class DetailsCallbacks {
  private final ProductDetailsFragment fragment;

  DetailsCallbacks(ProductDetailsFragment fragment, byte unused) {
    this.fragment = fragment;
  }

  /** Starts the screen of the intent from the fragment's activity, if it has one. */
  void start(android.content.Intent intent) {
    // A fragment that has no activity cannot start one, and a null intent has nothing to start, so
    // both cases are skipped without any error.
    if (fragment.getActivity() != null && intent != null) {
      fragment.startActivity(intent);
    }
  }
}
