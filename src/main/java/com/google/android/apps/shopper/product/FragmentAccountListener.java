package com.google.android.apps.shopper.product;

import android.app.Activity;

import com.google.android.apps.shopper.auth.AccountChangeListener;

/**
 * Loads the product of the details fragment again when the account changes, since what the
 * server tells of a product depends on who asks.
 */
final class FragmentAccountListener implements AccountChangeListener {
  private final ProductDetailsFragment fragment;

  FragmentAccountListener(ProductDetailsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onAccountChanged() {
    final Activity activity = fragment.getActivity();
    if (activity instanceof ProductInformationActivity) {
      activity.runOnUiThread(new Runnable() {
        @Override
        public void run() {
          ((ProductInformationActivity) activity).reloadProduct();
        }
      });
    }
  }
}
