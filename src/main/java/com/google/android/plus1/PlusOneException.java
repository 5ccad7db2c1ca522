/*
 * The base exception of the +1 library; AuthorizationException extends it.
 */
package com.google.android.plus1;

/**
 * A +1 operation that failed for a reason other than the network.
 */
public class PlusOneException extends Exception {
  public PlusOneException(String message) {
    super(message);
  }
}
