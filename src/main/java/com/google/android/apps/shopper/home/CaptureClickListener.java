/*
 * Opens the capture screen when its button is clicked, starting CaptureActivity from the context
 * of the HomeSearchView it was built with.
 */
package com.google.android.apps.shopper.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.apps.shopper.capture.CaptureActivity;

/**
 * Fires off the capture activity when clicked.
 */
final class CaptureClickListener implements View.OnClickListener {
  /**
   * Reference to the top-level HomeSearchView.
   */
  private HomeSearchView view;

  /**
   * Default constructor, receiving the view.
   *
   * @param searchView The view that owns the button.
   */
  CaptureClickListener(HomeSearchView searchView) {
    view = searchView;
  }

  @Override
  public final void onClick(View viewParam) {
    // The clicked view is ignored; the activity is started from the owning view's context.
    Context context = view.getContext();
    Intent intent = new Intent(context, CaptureActivity.class);
    context.startActivity(intent);
  }
}
