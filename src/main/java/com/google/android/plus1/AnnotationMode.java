/*
 * Lists the four states the +1 button's background can show.
 */
package com.google.android.plus1;

/**
 * The states the +1 button's background shows.
 */
public enum AnnotationMode {
  ON, OFF, BLANK, ERROR
}
