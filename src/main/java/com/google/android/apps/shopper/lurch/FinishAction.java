/*
 * A Runnable that closes the given activity, handed to request tasks as the step to take once they
 * are done.
 */
package com.google.android.apps.shopper.lurch;

import android.app.Activity;

/**
 * Finishes an activity.
 */
final class FinishAction implements Runnable {
  private final Activity activity;

  FinishAction(Activity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.finish();
  }
}
