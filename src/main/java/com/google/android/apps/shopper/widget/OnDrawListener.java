/*
 * Callback that receives the text view which has just drawn.
 */
package com.google.android.apps.shopper.widget;

import android.widget.TextView;

/**
 * Told each time a {@link DrawListenerTextView} has drawn, when its laid-out lines are known.
 */
public interface OnDrawListener {
  void onDraw(TextView view);
}
