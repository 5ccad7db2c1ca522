/*
 * Holds a category and action pair and sends it through Analytics.trackEvent. Every other method
 * is a named form of send(label, value), and toParcelable lets the event travel inside an intent.
 */
package com.google.android.apps.shopper;

/**
 * One analytics event of the drawer screens: a category and an action, sent with an optional label
 * and value through {@link Analytics#trackEvent}. The callers name the sending in several ways;
 * each form sends the same event.
 */
public class AnalyticsEvent implements TrackingEvent {
  final String category;
  final String action;

  public AnalyticsEvent(String category, String action) {
    this.category = category;
    this.action = action;
  }

  /** Sends the event with the given label and value (null for none). */
  public void send(String label, Long value) {
    Analytics.trackEvent(Analytics.ACCOUNT, category, action, label, value);
  }

  public void send() {
    send(null, null);
  }

  /** Sends the event with a label and a measured time or count. */
  public void sendTimed(String label, long value) {
    // The long is boxed, so unlike send this form never passes a null value.
    send(label, value);
  }

  @Override
  public void track() {
    send();
  }

  public void track(String label) {
    send(label, null);
  }

  public void trackWithLabel(String label) {
    send(label, null);
  }

  public void record(String label) {
    send(label, null);
  }

  public void log() {
    send();
  }

  public void logEvent() {
    send();
  }

  public void track(LayoutMode mode) {
    // The enum constant's name becomes the label, for example GRID or LIST.
    send(mode.name(), null);
  }

  public void logMode(LayoutMode mode) {
    send(mode.name(), null);
  }

  public void logDisplayMode(ViewStyle style) {
    send(style.name(), null);
  }

  /** The event as an intent extra, to be sent later by the screen that receives it. */
  public Analytics.ParcelableTrackableEvent toParcelable() {
    // The label and value are dropped, so the receiving screen sends the bare event with value 0.
    return new Analytics.ParcelableTrackableEvent(category, action, null);
  }
}
