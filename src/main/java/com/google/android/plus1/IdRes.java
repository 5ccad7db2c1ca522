/*
 * Holds the resource id of the sign-up screen's web view.
 */
package com.google.android.plus1;

import com.google.android.apps.shopper.R;

/**
 * The +1 screens' view ids.
 */
final class IdRes {
  static final int webView = R.id.plus1_web_view;

  private IdRes() {
  }
}
