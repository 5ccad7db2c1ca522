/*
 * States of a load, covering failure, offline, progress, success and emptiness.
 */
package com.google.android.apps.shopper.util;

public enum LoadState {
  ERROR,
  LOADING,
  OFFLINE,
  READY,
  NO_RESULTS;
}
