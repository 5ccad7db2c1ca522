/*
 * Lists the +1 button's sizes; an attribute's ordinal picks one.
 */
package com.google.android.plus1;

/**
 * The sizes of the +1 button; the {@code size} attribute holds the ordinal.
 */
public enum ButtonSize {
  SMALL, MEDIUM, TALL, STANDARD
}
