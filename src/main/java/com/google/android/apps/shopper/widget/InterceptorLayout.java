/*
 * Asks a pluggable Interceptor first in onInterceptTouchEvent, then falls back to FrameLayout's
 * own choice.
 */
package com.google.android.apps.shopper.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * A layout whose interceptor sees the touches meant for its children first and may take them.
 */
public class InterceptorLayout extends FrameLayout {
  /** Sees each touch before the children; returns true to take the gesture from them. */
  public interface Interceptor {
    boolean onInterceptTouchEvent(MotionEvent event);
  }

  private Interceptor interceptor;

  public InterceptorLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setInterceptor(Interceptor interceptor) {
    this.interceptor = interceptor;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    // A true answer sends the rest of the gesture to this layout's onTouchEvent and cancels it for
    // the child. With no interceptor the frame behaves as usual.
    if (interceptor != null && interceptor.onInterceptTouchEvent(event)) {
      return true;
    }
    return super.onInterceptTouchEvent(event);
  }
}
