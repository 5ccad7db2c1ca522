/*
 * The layout choices; LIST is the starting mode in both the view and the adapter.
 */
package com.google.android.apps.shopper.widget;

/**
 * How a {@link GridAndListView} lays out its items; UNDEFINED leaves the choice to the screen.
 */
public enum DisplayMode {
  UNDEFINED, LIST, GRID
}
