/*
 * Click handler that sends its fixed intent as a broadcast from the title bar's context on every
 * click.
 */
package com.google.android.apps.shopper.util;

import android.content.Intent;
import android.view.View;

final class TitleBarBroadcastClickListener implements View.OnClickListener {
  private ShopperTitleBar titleBar;
  private Intent intent;

  TitleBarBroadcastClickListener(ShopperTitleBar titleBar, Intent intent) {
    this.titleBar = titleBar;
    this.intent = intent;
  }

  @Override
  public final void onClick(View v) {
    titleBar.context.sendBroadcast(intent);
  }
}
