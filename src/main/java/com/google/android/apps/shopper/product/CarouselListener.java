/*
 * A callback a carousel uses to report the position of the image it now shows.
 */
package com.google.android.apps.shopper.product;

/**
 * Hears which image a {@link CarouselFragment} shows.
 */
public interface CarouselListener {
  void onItemSelected(int index);
}
