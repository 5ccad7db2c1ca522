/*
 * Draws one order as a list row: image, HTML title, optional description, item count, a summary or
 * shipment rows, an action-required notice and an optional note. bind sets the visibility of every
 * optional view on each call and rebuilds the shipment rows from scratch. With shipment details
 * and one shipment, the row shows the order summary and one plain shipment row. With several
 * shipments it shows a shipment count and one summarized, clickable row per shipment. With no
 * details or no shipments it shows only the order summary. bindShipment fills a shipment row with
 * a single item view, or with a carousel and dot indicator when there are two or more items.
 */
package com.google.android.apps.shopper.lurch;

import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.apps.shopper.DimenIds;
import com.google.android.apps.shopper.LayoutIds;
import com.google.android.apps.shopper.PluralIds;
import com.google.android.apps.shopper.ViewIds;
import com.google.android.apps.shopper.util.ViewHolder;
import com.google.android.apps.shopper.widget.DotIndicator;
import com.google.android.apps.shopper.widget.Gallery;

import unnamed.ImageLoader;
import com.google.android.apps.shopper.lurch.Order;
import com.google.android.apps.shopper.lurch.OrderItem;
import com.google.android.apps.shopper.lurch.Shipment;

/**
 * A list row that shows one order and its shipments.
 */
public class OrderListItem extends LinearLayout {
  /**
   * Pixel spacing between carousel items, read once in init.
   */
  private int space;
  View.OnClickListener itemClick;

  /**
   * Only the XML inflation constructors exist, and both run init.
   */
  public OrderListItem(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public OrderListItem(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  /** Display-related initialization. */
  private void init() {
    // Keeps child views from taking focus.
    setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

    final Resources res = getResources();
    // getDimension returns pixels as a float, which is truncated here for Gallery.setSpacing.
    this.space = (int) res.getDimension(DimenIds.carousel_spacing);
  }

  public final void setItemClickListener(View.OnClickListener click) {
    this.itemClick = click;
  }

  public final void bind(Order order, LayoutInflater inflater, ImageLoader loader) {
    ViewHolder holder = ViewHolder.of(this);

    ImageView image = holder.getImageView(ViewIds.order_image);
    if (order.hasImageUrl()) {
      image.setVisibility(View.VISIBLE);
      loader.load(image, order.getImageUrl());
    } else {
      image.setVisibility(View.GONE);
    }

    holder.getTextView(ViewIds.order_title).setText(Html.fromHtml(order.getTitle()));

    // With a description the secondary plural is used, otherwise the plain one; for example, a
    // description and 3 items format item_count_secondary for quantity 3.
    final int pluralId;
    if (order.hasDescription()) {
      holder.getTextView(ViewIds.order_description).setVisibility(View.VISIBLE);
      holder.getTextView(ViewIds.order_description).setText(
          Html.fromHtml(order.getDescription()));
      pluralId = PluralIds.item_count_secondary;
    } else {
      holder.getTextView(ViewIds.order_description).setVisibility(View.GONE);
      pluralId = PluralIds.item_count;
    }

    int itemCount = order.getItemCount();
    // Rows are recycled, so a count hidden for an order without items is shown again here.
    if (itemCount > 0) {
      holder.getTextView(ViewIds.item_count).setVisibility(View.VISIBLE);
      // The first count picks the plural form and the second fills the number into the text.
      holder.getTextView(ViewIds.item_count).setText(
          getResources().getQuantityString(pluralId, itemCount, itemCount));
    } else {
      holder.getTextView(ViewIds.item_count).setVisibility(View.GONE);
    }

    final boolean shipmentDetailsAvailable = order.hasShipmentDetails();
    // Shown only when the order has no shipment details.
    holder.get(ViewIds.details_unavailable).setVisibility(
        shipmentDetailsAvailable ? View.GONE : View.VISIBLE);

    final ViewGroup shipmentRows = (ViewGroup) holder.get(ViewIds.shipment_rows);
    // Emptied first so that repeated binds don't stack shipment rows.
    shipmentRows.removeAllViews();

    // Hide both summaries until one of them is chosen below.
    holder.get(ViewIds.order_summary).setVisibility(View.GONE);
    holder.getTextView(ViewIds.shipment_count).setVisibility(View.GONE);
    int shipmentCount = order.getShipmentsCount();
    // Three cases: details with one shipment, details with more, and everything else (no details
    // or zero shipments), which falls back to the order summary alone.
    if (shipmentDetailsAvailable && shipmentCount != 0) {
      if (shipmentCount == 1) {
        holder.get(ViewIds.order_summary).setVisibility(View.VISIBLE);
        bindSummary(order.getSummaryText(),
            order.getSummaryColor(), order.getSummaryDetails(), holder.get(ViewIds.order_summary));
        // Inflated with attachToRoot false so the parent supplies layout params, then added
        // explicitly.
        View child = inflater.inflate(LayoutIds.shipment_row, shipmentRows, false);
        // No shipment summary and no click indicator, because the order summary above already
        // describes this single shipment.
        bindShipment(order.getShipments(0), child, inflater, loader, false, false);
        shipmentRows.addView(child);
      } else {
        holder.getTextView(ViewIds.shipment_count).setVisibility(View.VISIBLE);
        holder.getTextView(ViewIds.shipment_count).setText(
            getResources().getQuantityString(PluralIds.shipment_count, shipmentCount,
                shipmentCount));
        for (Shipment shipment : order.getShipmentsList()) {
          View child = inflater.inflate(LayoutIds.shipment_row, shipmentRows, false);
          // Each of several shipments gets its own summary and click indicator.
          bindShipment(shipment, child, inflater, loader, true, true);
          shipmentRows.addView(child);
        }
      }
    } else {
      holder.get(ViewIds.order_summary).setVisibility(View.VISIBLE);
      bindSummary(order.getSummaryText(),
          order.getSummaryColor(), order.getSummaryDetails(), holder.get(ViewIds.order_summary));
    }

    // Counts flagged items across all shipments, whether or not details are shown; for example,
    // two shipments with 1 and 2 flagged items give 3.
    int actionCount = 0;
    for (Shipment s : order.getShipmentsList()) {
      for (OrderItem item : s.getItemsList()) {
        actionCount += item.isActionRequired() ? 1 : 0;
      }
    }

    // A recycled row may still show the notice, divider and note of an earlier order.
    holder.get(ViewIds.action_required).setVisibility(View.GONE);
    holder.get(ViewIds.note_divider).setVisibility(View.GONE);
    holder.get(ViewIds.order_note).setVisibility(View.GONE);

    boolean actionRequired = actionCount > 0;
    if (actionRequired) {
      TextView actionRequiredView = holder.getTextView(ViewIds.action_required);
      actionRequiredView.setVisibility(View.VISIBLE);
      // The count only selects the plural form, since no format argument is passed.
      actionRequiredView.setText(
          getResources().getQuantityString(PluralIds.action_required,
              actionCount));

      // The divider appears only when both the notice and the note are shown.
      if (order.hasNote()) {
        holder.get(ViewIds.note_divider).setVisibility(View.VISIBLE);
      }
    }

    // The note is shown whether or not any action is required.
    if (order.hasNote()) {
      TextView messageText = holder.getTextView(ViewIds.order_note);
      messageText.setVisibility(View.VISIBLE);
      messageText.setText(order.getNote());
    }
  }

  /**
   * merchantName receives the summary text of an order or shipment; bindShipment passes the whole
   * shipment row, so summary_text and summary_details are looked up inside that row.
   */
  private static void bindSummary(String merchantName, int color,
      String additionalInfo, View s) {
    ViewHolder summary = ViewHolder.of(s);
    final TextView merchant = summary.getTextView(ViewIds.summary_text);

    merchant.setText(Html.fromHtml(merchantName));
    merchant.setTextColor(color);
    summary.getTextView(ViewIds.summary_details).setText(Html.fromHtml(additionalInfo));
  }

  /** If required, populates the shipment summary. Populates the carousel. */
  private void bindShipment(Shipment shipment,
      View view, LayoutInflater inflater, ImageLoader loader, boolean showSummary, boolean clickable) {
    if (showSummary) {
      view.findViewById(ViewIds.shipment_summary).setVisibility(View.VISIBLE);
      bindSummary(shipment.getSummaryText(),
          shipment.getSummaryColor(), shipment.getSummaryDetails(), view);

      String durationDisplay = shipment.getDurationDisplay();
      int itemCount = shipment.getItemCount();
      ViewHolder shipmentInfo = ViewHolder.of(view);

      // With items the label shows the item count; with none it shows the duration text instead.
      if (itemCount > 0) {
        shipmentInfo.getTextView(ViewIds.shipment_item_count).setText(
            getResources().getQuantityString(PluralIds.item_count, itemCount, itemCount));
      } else {
        shipmentInfo.getTextView(ViewIds.shipment_item_count).setText(durationDisplay);
      }
    } else {
      view.findViewById(ViewIds.shipment_summary).setVisibility(View.GONE);
    }

    ViewHolder holder = ViewHolder.of(view);

    holder.get(ViewIds.clickable_indicator).setVisibility(clickable ? View.VISIBLE : View.GONE);

    // Shipment rows are freshly inflated in bind, so views not touched here keep their layout
    // defaults, for example when a shipment has no items.
    int itemCount = shipment.getItemCount();
    if (itemCount > 0) {
      holder.get(ViewIds.items_container).setVisibility(View.VISIBLE);

      // One item uses the single item view; two or more use the carousel.
      if (itemCount == 1) {
        View image = holder.get(ViewIds.single_item);
        image.setVisibility(View.VISIBLE);
        ItemViewBinder.bind(shipment.getItems(0), image, loader, false);
      } else {
        CarouselAdapter carouselAdapter =
            new CarouselAdapter(this, shipment.getItemsList(), inflater, loader);

        View carousel = holder.get(ViewIds.carousel);
        Gallery pager = (Gallery) holder.get(ViewIds.carousel_gallery);
        DotIndicator carouselIndicator = (DotIndicator) holder.get(ViewIds.carousel_indicator);

        carousel.setVisibility(View.VISIBLE);
        // The dots match the adapter's count, one per carousel page.
        carouselIndicator.setCount(carouselAdapter.getCount());

        pager.setSpacing(space);
        pager.setItemWidth((int) getResources().getDimension(DimenIds.carousel_item_width));
        pager.setItemPadding((int) getResources().getDimension(DimenIds.carousel_item_padding));
        pager.setAdapter(carouselAdapter);

        pager.setOnClickListener(new CarouselClickListener(this));

        // CarouselPageListener is given the same indicator, linking page changes to the dots.
        pager.setOnItemSelectedListener(new CarouselPageListener(this, carouselIndicator));
      }
    }
  }

}
