/*
 * Title-bar logo handler that opens the home screen, starting it from the activity
 * ActivityMenuHelper.getActivity resolves, which may be an ActivityHost's activity.
 */
package com.google.android.apps.shopper.util;

import android.view.View;

import com.google.android.apps.shopper.ShopperApplication;

final class TitleBarLogoClickListener implements View.OnClickListener {
  private ActivityMenuHelper helper;

  TitleBarLogoClickListener(ActivityMenuHelper helper) {
    this.helper = helper;
  }

  @Override
  public final void onClick(View v) {
    helper.getActivity().startActivity(
        ShopperApplication.createHomeIntent(helper.getActivity()));
  }
}
