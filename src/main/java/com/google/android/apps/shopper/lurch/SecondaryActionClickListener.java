/*
 * Builds the action's url, adds the action data as an encoded data query parameter, and opens the
 * result in WebViewActivity.
 */
package com.google.android.apps.shopper.lurch;

import android.net.Uri;
import android.view.View;

/**
 * Opens the page of an order's secondary action, telling it the order's action data.
 */
final class SecondaryActionClickListener implements View.OnClickListener {
  private final OrderDetailsFragment fragment;
  private final OrderAction action;
  private final String actionData;

  SecondaryActionClickListener(OrderDetailsFragment fragment, OrderAction action,
      String actionData) {
    this.fragment = fragment;
    this.action = action;
    this.actionData = actionData;
  }

  @Override
  public void onClick(View view) {
    Uri.Builder url = Uri.parse(action.url).buildUpon();
    // Null data leaves the url's query as it was; for example, "p?a=1" with data "d" becomes
    // "p?a=1&data=d".
    if (actionData != null) {
      url.appendQueryParameter("data", actionData);
    }
    fragment.startActivity(
        WebViewActivity.createIntent(fragment.getActivity(), url.build().toString()));
  }
}
