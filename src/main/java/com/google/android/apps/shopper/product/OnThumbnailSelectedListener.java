/*
 * Callback that receives the list position of the thumbnail the user tapped.
 */
package com.google.android.apps.shopper.product;

/**
 * Hears of a tap on a thumbnail of a {@link ThumbnailFragment}.
 */
public interface OnThumbnailSelectedListener {
  void onThumbnailSelected(int position);
}
