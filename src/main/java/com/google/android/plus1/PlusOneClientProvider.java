/*
 * Lets the application supply the PlusOneClient the +1 screens use.
 */
package com.google.android.plus1;

/**
 * Implemented by the application that hands the +1 screens their client.
 */
public interface PlusOneClientProvider {
  PlusOneClient getPlusOneClient();
}
