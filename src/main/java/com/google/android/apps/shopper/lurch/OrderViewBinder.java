/*
 * Static helpers that fill already-inflated detail views from order data, with callers passing in
 * the views and loaders. The container methods clear their children first, so binding a recycled
 * view again replaces its rows instead of adding to them.
 */
package com.google.android.apps.shopper.lurch;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.apps.shopper.LayoutIds;
import com.google.android.apps.shopper.ViewIds;
import com.google.android.apps.shopper.util.ViewHolder;

import java.util.List;

import unnamed.ImageLoader;

/**
 * Shows the parts of an order's details: shipment groups, tracking, items, the return reminder and
 * the totals.
 */
final class OrderViewBinder {
  private OrderViewBinder() {
  }

  static void bindShipmentGroup(ShipmentGroup group, View view) {
    TextView title = (TextView) view.findViewById(ViewIds.shipment_group_title);
    title.setText(group.title);
    // The title text takes the group's color; the details keep the layout's color.
    title.setTextColor(group.color);
    ((TextView) view.findViewById(ViewIds.shipment_group_details)).setText(group.details);
  }

  /**
   * Shows the carrier and tracking number, a button to the carrier's tracking page, and one that
   * marks a shipment with items delivered when the service allows it.
   */
  static void bindTracking(Tracking tracking, View view, ImageLoader loader, String shipmentId,
      OrderDetailsListener listener, boolean first, boolean hasItems) {
    ImageView icon = (ImageView) view.findViewById(ViewIds.carrier_icon);
    // Without a carrier icon url, the icon is removed from the layout rather than left blank.
    if (tracking.carrierIconUrl != null) {
      icon.setVisibility(View.VISIBLE);
      loader.load(icon, tracking.carrierIconUrl);
    } else {
      icon.setVisibility(View.GONE);
    }
    ((TextView) view.findViewById(ViewIds.carrier_name)).setText(tracking.carrier);
    ((TextView) view.findViewById(ViewIds.tracking_number)).setText(tracking.trackingNumber);
    View track = view.findViewById(ViewIds.track_button);
    // Without a tracking url the button is gone, though its listener is still set.
    track.setVisibility(tracking.trackingUrl != null ? View.VISIBLE : View.GONE);
    track.setOnClickListener(new TrackClickListener(tracking.trackingUrl));
    View delivered = view.findViewById(ViewIds.mark_delivered_button);
    // Both conditions must hold, so a shipment with no items never shows the button, even when the
    // service allows marking it.
    delivered.setVisibility(tracking.canMarkDelivered && hasItems ? View.VISIBLE : View.GONE);
    delivered.setOnClickListener(new MarkDeliveredClickListener(listener, shipmentId));
  }

  static void bindTrackingEvents(LayoutInflater inflater, Tracking tracking, View view) {
    ViewGroup events = (ViewGroup) view;
    // Cleared first so rebinding does not duplicate rows; the view must be a ViewGroup.
    events.removeAllViews();
    // Each event array holds its time at 0 and its text at 1.
    for (String[] event : tracking.events) {
      View row = inflater.inflate(LayoutIds.tracking_event, events, false);
      ((TextView) row.findViewById(ViewIds.event_time)).setText(event[0]);
      ((TextView) row.findViewById(ViewIds.event_text)).setText(event[1]);
      events.addView(row);
    }
  }

  static void bindItem(OrderItem item, View view, ImageLoader loader, boolean details) {
    ItemViewBinder.bind(item, view, loader, details);
  }

  /** Shows the item's status, in red when it failed or needs the user. */
  static void bindItemStatus(Context context, OrderDetails details, OrderItem item, View view) {
    TextView status = (TextView) view.findViewById(ViewIds.item_status);
    // A null status text hides the line and leaves its text empty.
    status.setVisibility(item.statusText != null ? View.VISIBLE : View.GONE);
    status.setText(item.statusText);
    status.setTextColor(item.isFailed() || item.isActionRequired() ? Color.RED : Color.DKGRAY);
  }

  static void bindReminderSwitch(OrderDetails details, CompoundButton reminderSwitch,
      ViewHolder holder, Context context) {
    // Only the container's visibility depends on availability; the switch's checked state is still
    // set, and CompoundButton.setChecked notifies a change listener that is already attached.
    holder.findView(ViewIds.notification_switch_container).setVisibility(
        details.returnReminderAvailable ? View.VISIBLE : View.GONE);
    reminderSwitch.setChecked(details.returnReminderEnabled);
  }

  static void bindTotals(List<String[]> totals, View view) {
    ViewGroup lines = (ViewGroup) view;
    lines.removeAllViews();
    // Inflates from the container's own context, so callers need not pass an inflater.
    LayoutInflater inflater = LayoutInflater.from(view.getContext());
    // Each line is a label at 0 and an amount at 1, as in OrderDetails.totals.
    for (String[] line : totals) {
      View row = inflater.inflate(LayoutIds.order_total_line, lines, false);
      ((TextView) row.findViewById(ViewIds.total_label)).setText(line[0]);
      ((TextView) row.findViewById(ViewIds.total_value)).setText(line[1]);
      lines.addView(row);
    }
  }
}
