// Stand-in for the Google Analytics SDK v2 EasyTracker (com.google.analytics.tracking.android),
// which is not available as a library. It keeps the activity starts and stops it is told of, for
// tests to read, and sends nothing.
package com.google.analytics.tracking.android;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The tracker singleton. Activities are kept by class name in the order reported.
 */
public class EasyTracker {
  private static EasyTracker instance;

  private final List<String> activityStarts = new ArrayList<String>();
  private final List<String> activityStops = new ArrayList<String>();

  public static synchronized EasyTracker getInstance() {
    if (instance == null) {
      instance = new EasyTracker();
    }
    return instance;
  }

  /**
   * The real EasyTracker starts an analytics session here and can send a screen view; this version
   * only appends the class name.
   */
  public synchronized void activityStart(Activity activity) {
    activityStarts.add(activity.getClass().getName());
  }

  public synchronized void activityStop(Activity activity) {
    activityStops.add(activity.getClass().getName());
  }

  public synchronized List<String> getActivityStarts() {
    return new ArrayList<String>(activityStarts);
  }

  public synchronized List<String> getActivityStops() {
    return new ArrayList<String>(activityStops);
  }
}
