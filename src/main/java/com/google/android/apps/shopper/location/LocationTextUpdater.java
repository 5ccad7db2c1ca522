/*
 * A Runnable that writes a location text, after passing it through the fragment's highlightText,
 * into the fragment's location view and puts the given icon on its left. The zeros leave the other
 * sides without a drawable. It touches views, so it must run on the UI thread.
 */
package com.google.android.apps.shopper.location;

/**
 * Shows a location text, highlighted, with its icon.
 */
final class LocationTextUpdater implements Runnable {
  private final CurrentLocationFragment fragment;
  private final String text;
  private final int iconResource;

  LocationTextUpdater(CurrentLocationFragment fragment, String text, int iconResource) {
    this.fragment = fragment;
    this.text = text;
    this.iconResource = iconResource;
  }

  @Override
  public void run() {
    fragment.locationView.setText(fragment.highlightText(text));
    fragment.locationView.setCompoundDrawablesWithIntrinsicBounds(iconResource, 0, 0, 0);
  }
}
