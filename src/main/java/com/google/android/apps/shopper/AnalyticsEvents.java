/*
 * Groups the app's analytics events by area in nested holder classes; each constant fixes the
 * category and action strings the tracker receives.
 */
package com.google.android.apps.shopper;

/**
 * The events the base activity sends.
 */
public final class AnalyticsEvents {
  private AnalyticsEvents() {
  }

  public static final class Activities {
    /** More than 40 activities alive at once. */
    public static final AnalyticsEvent TOO_MANY = new AnalyticsEvent("Activities", "TooMany");
  }

  public static final class Accounts {
    /** The dialog that asks to switch to the account an intent names. */
    public static final class SwitchDialog {
      /**
       * Both switch-dialog events share the AccountSwitch category and differ only in action.
       */
      public static final AnalyticsEvent FROM_ORDER = new AnalyticsEvent("AccountSwitch", "FromOrder");
      public static final AnalyticsEvent FROM_INTENT = new AnalyticsEvent("AccountSwitch", "FromIntent");
    }
  }

  public static final class Notifications {
    public static final AnalyticsEvent CLICKED = new AnalyticsEvent("NotificationsSuccess", "Clicked");
  }

  /** Time spent on a merchant's site opened from the app, in seconds, against the merchant URL. */
  public static final class Basecamp {
    /**
     * Long and short clicks share the Basecamp category and differ only in action.
     */
    public static final AnalyticsEvent LONG_CLICK = new AnalyticsEvent("Basecamp", "LongClick");
    public static final AnalyticsEvent SHORT_CLICK = new AnalyticsEvent("Basecamp", "ShortClick");
  }
}
