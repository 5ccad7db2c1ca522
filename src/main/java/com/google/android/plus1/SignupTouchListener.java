/*
 * On touch-down, requests focus for a view that doesn't have it.
 */
package com.google.android.plus1;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch on the sign-up page gives it focus, so that its fields take typing.
 */
final class SignupTouchListener implements View.OnTouchListener {
  private final BasePlusOneWebViewSignupActivity activity;

  SignupTouchListener(BasePlusOneWebViewSignupActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN && !view.hasFocus()) {
      view.requestFocus();
    }
    // Returning false leaves the event unconsumed, so the web view still handles the touch itself.
    return false;
  }
}
