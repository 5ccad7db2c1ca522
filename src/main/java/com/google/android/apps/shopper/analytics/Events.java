/*
 * Gathers shared AnalyticsEvent constants, each built once when the class loads from a group
 * string and an action string. Screens send these shared objects instead of building their own
 * events. The nested Sharing class adds one Share event per screen name.
 */
package com.google.android.apps.shopper.analytics;

import com.google.android.apps.shopper.AnalyticsEvent;

/**
 * Events of the stream, product, orders and notification screens.
 */
public final class Events {
  private Events() {
  }

  /**
   * All nine stream events share the "Stream" group and differ only by their action string.
   */
  public static final AnalyticsEvent STREAM_TEXT_QUERY = new AnalyticsEvent("Stream", "TextQuery");
  public static final AnalyticsEvent STREAM_SEARCH_WITH_OPTIONS = new AnalyticsEvent("Stream", "SearchWithOptions");
  public static final AnalyticsEvent STREAM_EXTERNAL_URL = new AnalyticsEvent("Stream", "ExternalUrl");
  public static final AnalyticsEvent STREAM_CIRCULAR = new AnalyticsEvent("Stream", "Circular");
  public static final AnalyticsEvent STREAM_EMBEDDED = new AnalyticsEvent("Stream", "Embedded");
  public static final AnalyticsEvent STREAM_SALES = new AnalyticsEvent("Stream", "Sales");
  public static final AnalyticsEvent STREAM_PRODUCT = new AnalyticsEvent("Stream", "Product");
  public static final AnalyticsEvent STREAM_ORDERS = new AnalyticsEvent("Stream", "Orders");
  public static final AnalyticsEvent STREAM_ORDER_DETAILS = new AnalyticsEvent("Stream", "OrderDetails");

  /**
   * The related items and accessories layouts use the "Product" group, which ProductActions and
   * UserEvents also use.
   */
  public static final AnalyticsEvent relatedItems = new AnalyticsEvent("Product", "RelatedItemsLayout");
  public static final AnalyticsEvent ACCESSORIES_LAYOUT = new AnalyticsEvent("Product", "AccessoriesLayout");
  /**
   * Each Sharing's event takes the screen name as its group, so LIGHTBOX sends ("Lightbox",
   * "Share") and swivelViewer sends ("SwivelViewer", "Share").
   */
  public static final Sharing LIGHTBOX = new Sharing("Lightbox");
  public static final Sharing swivelViewer = new Sharing("SwivelViewer");

  /**
   * Local store actions in the "LocalStore" group: call, directions, navigation and link.
   */
  public static final AnalyticsEvent STORE_CALL = new AnalyticsEvent("LocalStore", "Call");
  public static final AnalyticsEvent STORE_DIRECTIONS = new AnalyticsEvent("LocalStore", "Directions");
  public static final AnalyticsEvent STORE_NAVIGATION = new AnalyticsEvent("LocalStore", "Navigation");
  public static final AnalyticsEvent STORE_LINK = new AnalyticsEvent("LocalStore", "Link");

  /**
   * The orders events share the "Orders" group with TrackedEvent.OPT_IN_SHOWN.
   */
  public static final AnalyticsEvent ORDERS_SHOWN = new AnalyticsEvent("Orders", "Shown");
  public static final AnalyticsEvent ORDER_SELECTED = new AnalyticsEvent("Orders", "Selected");
  public static final AnalyticsEvent SHIPMENT_STATUS_CHANGED = new AnalyticsEvent("Orders", "ShipmentStatusChanged");

  public static final AnalyticsEvent NOTIFICATION_CLICK = new AnalyticsEvent("Notifications", "Click");

  /** The share event of a screen. */
  public static final class Sharing {
    /**
     * Built in the constructor and never replaced; callers send it directly.
     */
    public final AnalyticsEvent share;

    /**
     * Package-private, so a new Sharing can only be added as a constant inside Events.
     */
    Sharing(String screen) {
      share = new AnalyticsEvent(screen, "Share");
    }
  }
}
