/*
 * Three horizontal alignment choices, with no behavior attached to them.
 */
package com.google.android.apps.shopper.v3;

/**
 * Horizontal alignment.
 */
public enum Alignment {
  LEFT,
  CENTER,
  RIGHT
}
