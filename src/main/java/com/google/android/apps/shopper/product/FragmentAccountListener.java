/*
 * Reloads the product shown by the details fragment when the account changes, but only when the
 * fragment sits in a ProductInformationActivity; in any other activity the change is ignored.
 */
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
    // Kept final so the posted runnable can use it; getActivity may be null, and the instanceof
    // check then fails, so nothing is done.
    final Activity activity = fragment.getActivity();
    if (activity instanceof ProductInformationActivity) {
      // Posted, so the reload (which binds the product and so adds this listener again) runs
      // after the account manager has told all its listeners.
      ((ProductInformationActivity) activity).handler.post(new Runnable() {
        @Override
        public void run() {
          ((ProductInformationActivity) activity).reloadProduct();
        }
      });
    }
  }
}
