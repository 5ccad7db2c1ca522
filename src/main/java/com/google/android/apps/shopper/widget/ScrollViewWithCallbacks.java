/*
 * Keeps a list of GridBinding objects and calls onScrollChanged on each after every scroll and
 * every layout. Cells are therefore bound both when scrolled to and when first placed.
 */
package com.google.android.apps.shopper.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * A scroll view that tells its grid bindings when its content has scrolled or been laid out.
 */
public class ScrollViewWithCallbacks extends ScrollView {
  private final List<GridBinding> callbacks = new ArrayList<GridBinding>();

  public ScrollViewWithCallbacks(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void addScrollCallback(GridBinding callback) {
    callbacks.add(callback);
  }

  public void removeScrollCallback(GridBinding callback) {
    callbacks.remove(callback);
  }

  @Override
  protected void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
    super.onScrollChanged(left, top, oldLeft, oldTop);
    notifyCallbacks();
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    // Layout notifies too, since cells can come into view without any scroll, as on the first
    // pass.
    notifyCallbacks();
  }

  private void notifyCallbacks() {
    // Iterates over a copy, so a binding can add or remove bindings during its callback without a
    // ConcurrentModificationException.
    for (GridBinding callback : new ArrayList<GridBinding>(callbacks)) {
      callback.onScrollChanged();
    }
  }
}
