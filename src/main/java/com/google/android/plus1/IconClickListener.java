/*
 * Drives the account picture in the button's popup. As a bitmap callback it fills the image view
 * once the picture arrives, and as the view's click listener it restarts account sign-up so the
 * user can pick another account.
 */
package com.google.android.plus1;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

/**
 * The account picture of the button's popup: it shows the account's picture once loaded, and a
 * click on it lets the user choose another account.
 */
final class IconClickListener implements Callback<Bitmap>, View.OnClickListener {
  private final PlusOneButtonWithCounts button;
  private final ImageView iconView;

  IconClickListener(PlusOneButtonWithCounts button, ImageView iconView) {
    this.button = button;
    this.iconView = iconView;
    // The constructor wires up the click itself, so no separate call is needed.
    iconView.setOnClickListener(this);
  }

  @Override
  public void onResult(Bitmap bitmap) {
    iconView.setImageBitmap(bitmap);
  }

  @Override
  public void onError(Exception error) {
    // The default picture stays.
  }

  @Override
  public void onClick(View view) {
    button.startAppSignup();
  }
}
