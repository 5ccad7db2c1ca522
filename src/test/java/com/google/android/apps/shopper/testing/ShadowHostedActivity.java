/*
 * Replaces Robolectric's answer to Activity.getParent with the platform's own method, so an
 * activity hosted by another one sees its host. ShadowHostedActivityGroup extends this shadow so
 * that activity groups answer the same way.
 */
package com.google.android.apps.shopper.testing;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Robolectric's activity shadow answers getParent() from a field of its own, which stays null for
 * an activity that a LocalActivityManager hosts, as the app's tabs are. This one answers as the
 * platform does: with the parent the activity was attached to.
 */
@Implements(Activity.class)
public class ShadowHostedActivity extends ShadowActivity {
  /**
   * Robolectric injects the activity this shadow stands for.
   */
  @RealObject private Activity realActivity;

  @Implementation
  @Override
  protected Activity getParent() {
    // A plain call would come back into this shadow method; the reflector's direct call runs the
    // platform's own getParent on the real activity.
    return reflector(ActivityReflector.class, realActivity).getParent();
  }

  @ForType(Activity.class)
  interface ActivityReflector {
    /**
     * Direct sends the call to the real method and skips the shadows.
     */
    @Direct
    Activity getParent();
  }
}
