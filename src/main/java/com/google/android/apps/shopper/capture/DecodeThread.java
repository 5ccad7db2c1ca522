/*
 * Runs a looper thread whose DecodeHandler processes frames and posts replies to resultHandler.
 * start() blocks on a latch until run() has created decodeHandler.
 */
package com.google.android.apps.shopper.capture;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;

public final class DecodeThread extends Thread {
  final Handler resultHandler;
  public Handler decodeHandler;
  private final CountDownLatch handlerReady = new CountDownLatch(1);

  DecodeThread(Handler resultHandler) {
    this.resultHandler = resultHandler;
  }

  /** Returns once decodeHandler exists, as the caller asks it for frames right away. */
  @Override
  public final void start() {
    super.start();
    try {
      handlerReady.await();
    } catch (InterruptedException e) {
      throw new RuntimeException(e);
    }
  }

  @Override
  public final void run() {
    // The looper must be prepared before a Handler is created on this thread.
    Looper.prepare();
    decodeHandler = new DecodeHandler(this);
    handlerReady.countDown();
    Looper.loop();
  }
}
