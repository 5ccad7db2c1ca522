package com.google.android.apps.shopper.capture;

import android.os.Handler;
import android.os.Looper;

/**
 * Hosts the looper that decodes preview frames off the main thread. Replies go back to
 * resultHandler.
 */
public final class DecodeThread extends Thread {
  final Handler resultHandler;
  public Handler decodeHandler;

  DecodeThread(Handler resultHandler) {
    this.resultHandler = resultHandler;
  }

  @Override
  public final void run() {
    Looper.prepare();
    decodeHandler = new DecodeHandler(this);
    Looper.loop();
  }
}
