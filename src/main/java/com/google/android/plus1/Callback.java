/*
 * Delivers one outcome of an asynchronous operation: a result or an error.
 */
package com.google.android.plus1;

/**
 * Receives, on the main thread, the result of an asynchronous operation or its error.
 */
public interface Callback<T> {
  void onResult(T result);

  void onError(Exception error);
}
