/*
 * Stamps the activity's last touch time on every touch that passes through the thumbnail bar's
 * layout.
 */
package com.google.android.apps.shopper.product;

import android.view.MotionEvent;

import com.google.android.apps.shopper.widget.InterceptorLayout;

/**
 * Notes a touch on the thumbnail bar, so that the controls aren't hidden under the user's finger.
 */
final class ThumbnailBarInterceptor implements InterceptorLayout.Interceptor {
  private final SwivelViewerActivity activity;

  ThumbnailBarInterceptor(SwivelViewerActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    activity.lastTouchTime = System.currentTimeMillis();
    // Returning false never claims the touch, so the thumbnails still receive it; the interceptor
    // only watches.
    return false;
  }
}
