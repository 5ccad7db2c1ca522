/*
 * On every broadcast it receives, this receiver toggles plus-one for
 * ProductDetailsActivity.product by passing the opposite of its current active flag to the
 * activity's setPlusOne.
 */
package com.google.android.apps.shopper.results;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receiver which applies the inverted plus-one state of the current product.
 *
 */
final class ProductDetailsStateReceiver extends BroadcastReceiver {

  private ProductDetailsActivity activity;

  ProductDetailsStateReceiver(ProductDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    activity.setPlusOne(!ProductDetailsActivity.product.getProduct().getActive());
  }
}
