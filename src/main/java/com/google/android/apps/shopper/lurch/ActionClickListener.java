/*
 * Holds a details fragment and one order action, and on a tap starts the web-view activity for
 * that action's URL, using the fragment's current host activity as the context.
 */
package com.google.android.apps.shopper.lurch;

import android.view.View;

/**
 * Opens the page of an order's action in the signed-in web view.
 */
final class ActionClickListener implements View.OnClickListener {
  private final OrderDetailsFragment fragment;
  private final OrderAction action;

  ActionClickListener(OrderDetailsFragment fragment, OrderAction action) {
    this.fragment = fragment;
    this.action = action;
  }

  @Override
  public void onClick(View view) {
    fragment.startActivity(WebViewActivity.createIntent(fragment.getActivity(), action.url));
  }
}
