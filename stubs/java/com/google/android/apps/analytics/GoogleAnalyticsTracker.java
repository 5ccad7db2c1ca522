// Stand-in for the Google Analytics SDK v1 tracker (com.google.android.apps.analytics), which is
// not available as a library. It keeps what it is given, for tests to read, and sends nothing.
package com.google.android.apps.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The tracker singleton. Page views and events are kept in the order tracked.
 */
public class GoogleAnalyticsTracker {
  /**
   * Nothing goes out here, while the SDK's dispatch sends the queued page views and events to
   * Google Analytics; dispatch only notes how many were tracked so far, and the lists keep
   * everything.
   */
  private static GoogleAnalyticsTracker instance;

  private String accountId;
  private Context context;
  private String productName;
  private String productVersion;
  private final List<String> pageViews = new ArrayList<String>();
  private final List<Event> events = new ArrayList<Event>();
  /** Page views and events tracked up to the last dispatch. */
  private int dispatchedCount;

  public static synchronized GoogleAnalyticsTracker getInstance() {
    if (instance == null) {
      instance = new GoogleAnalyticsTracker();
    }
    return instance;
  }

  public synchronized void start(String accountId, Context context) {
    this.accountId = accountId;
    this.context = context;
  }

  public synchronized void stop() {
    accountId = null;
    context = null;
  }

  public synchronized void setProductVersion(String name, String version) {
    productName = name;
    productVersion = version;
  }

  public synchronized void trackPageView(String page) {
    pageViews.add(page);
  }

  public synchronized void trackEvent(String category, String action, String label, int value) {
    events.add(new Event(category, action, label, value));
  }

  /**
   * Marks everything tracked so far as sent.
   */
  public synchronized void dispatch() {
    dispatchedCount = pageViews.size() + events.size();
  }

  /** The account id given to start, or null when stopped. */
  public synchronized String getAccountId() {
    return accountId;
  }

  public synchronized String getProductName() {
    return productName;
  }

  public synchronized String getProductVersion() {
    return productVersion;
  }

  public synchronized List<String> getPageViews() {
    return new ArrayList<String>(pageViews);
  }

  public synchronized List<Event> getEvents() {
    return new ArrayList<Event>(events);
  }

  public synchronized int getDispatchedCount() {
    return dispatchedCount;
  }

  /**
   * One tracked event.
   */
  public static final class Event {
    public final String category;
    public final String action;
    public final String label;
    public final int value;

    Event(String category, String action, String label, int value) {
      this.category = category;
      this.action = action;
      this.label = label;
      this.value = value;
    }

    @Override
    public String toString() {
      return category + "/" + action + "/" + label + "/" + value;
    }
  }
}
