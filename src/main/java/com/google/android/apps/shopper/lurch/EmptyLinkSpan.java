/*
 * A clickable text span that, on a tap, opens the mail site's address in the signed-in web view,
 * using the empty fragment's host activity as the context.
 */
package com.google.android.apps.shopper.lurch;

import android.text.style.ClickableSpan;
import android.view.View;

/**
 * The link of the empty panel's message: opens the account's mail, where orders come from.
 */
final class EmptyLinkSpan extends ClickableSpan {
  private final OrderEmptyFragment fragment;

  EmptyLinkSpan(OrderEmptyFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View widget) {
    fragment.startActivity(WebViewActivity.createIntent(fragment.getActivity(),
        "https://mail.google.com/mail"));
  }
}
