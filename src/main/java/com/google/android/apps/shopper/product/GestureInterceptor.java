/*
 * Watches every touch on the viewer's layout: it records the time of the touch and feeds the event
 * to the gesture detector without taking it away from the viewer.
 */
package com.google.android.apps.shopper.product;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.google.android.apps.shopper.widget.InterceptorLayout;

/**
 * Lets the gesture detector see the touches on the viewer, and leaves them to the viewer.
 */
final class GestureInterceptor implements InterceptorLayout.Interceptor {
  private final SwivelViewerActivity activity;
  private final GestureDetector detector;

  GestureInterceptor(SwivelViewerActivity activity, GestureDetector detector) {
    this.activity = activity;
    this.detector = detector;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    // The time of the last touch is stored on the activity for its own use.
    activity.lastTouchTime = System.currentTimeMillis();
    detector.onTouchEvent(event);
    // Returning false leaves the event to flow on to the child views, so the viewer still gets its
    // drags and the detector only observes them.
    return false;
  }
}
