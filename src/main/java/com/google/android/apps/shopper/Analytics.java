/*
 * Sends drawer-screen events to the shared tracker, and wraps an event in a Parcelable so one
 * screen can hand it to another to send later. All sending goes through trackEvent, which fills in
 * a missing value.
 */
package com.google.android.apps.shopper;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Analytics entry of the drawer screens. Events go to the app's tracker in {@link unnamed.Analytics},
 * which sends them while analytics are enabled and logs them otherwise.
 */
public final class Analytics {
  /** The tracker account the events are sent under. */
  static final String ACCOUNT = "UA-XXXXXXXX-X";

  public static final AnalyticsEvent ORDER_EMPTY_VIEWED = new AnalyticsEvent("Orders", "EmptyViewed");

  private Analytics() {
  }

  /**
   * Sends an event. The account names the tracker; the app has one, so events under any account
   * go to it. A null value is sent as 0.
   */
  public static void trackEvent(String account, String category, String action, String label,
      Long value) {
    // The account is not used. The value is narrowed with intValue, so 5L sends 5, while a value
    // beyond the int range keeps only its low 32 bits.
    unnamed.Analytics.logEvent(category, action, label, value == null ? 0 : value.intValue());
  }

  /**
   * An event carried in an intent extra and sent by the screen that receives it.
   */
  public static final class ParcelableTrackableEvent implements Parcelable, TrackingEvent {
    private final String category;
    private final String action;
    private final String label;

    ParcelableTrackableEvent(String category, String action, String label) {
      this.category = category;
      this.action = action;
      this.label = label;
    }

    @Override
    public void track() {
      // Sent with a null value, so the tracker receives 0.
      trackEvent(ACCOUNT, category, action, label, null);
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
      // Written in the order createFromParcel reads them; changing one order without the other
      // swaps the fields.
      out.writeString(category);
      out.writeString(action);
      out.writeString(label);
    }

    public static final Parcelable.Creator<ParcelableTrackableEvent> CREATOR =
        new Parcelable.Creator<ParcelableTrackableEvent>() {
          @Override
          public ParcelableTrackableEvent createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the three reads yield category, action
            // and label in the order they were written.
            return new ParcelableTrackableEvent(in.readString(), in.readString(), in.readString());
          }

          @Override
          public ParcelableTrackableEvent[] newArray(int size) {
            return new ParcelableTrackableEvent[size];
          }
        };
  }
}
