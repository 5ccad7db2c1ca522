/*
 * Holds the resource id of the sign-up screen's layout.
 */
package com.google.android.plus1;

import com.google.android.apps.shopper.R;

/**
 * The +1 screens' layouts.
 */
final class LayoutRes {
  static final int signupActivity = R.layout.plus1_signup_activity;

  private LayoutRes() {
  }
}
