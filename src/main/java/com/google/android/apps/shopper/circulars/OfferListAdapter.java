/*
 * Adapts a list of CircularOffer to a widget that shows either a grid or a list. The display mode
 * inherited from GridAndListAdapter picks the cell layout, and each cell shows a title, a price
 * and an image loaded through the shared ImageCache. setItems replaces the list and notifies
 * observers so the widget redraws; until it is first called, the list is whatever aqk.e() returns.
 */
package com.google.android.apps.shopper.circulars;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.apps.shopper.LayoutIds;
import com.google.android.apps.shopper.ViewIds;
import com.google.android.apps.shopper.widget.DisplayMode;
import com.google.android.apps.shopper.widget.GridAndListAdapter;

import java.util.List;

import unnamed.CircularOffer;
import unnamed.ImageCache;
import unnamed.aqk;

/**
 * A category's offers, as grid cells or list rows: image, title and price.
 */
final class OfferListAdapter extends GridAndListAdapter {
  private final Context context;
  private final ImageCache imageCache;
  private List<CircularOffer> items = aqk.e();

  OfferListAdapter(Context context, ImageCache imageCache) {
    this.context = context;
    this.imageCache = imageCache;
  }

  void setItems(List<CircularOffer> items) {
    this.items = items;
    notifyDataSetChanged();
  }

  List<CircularOffer> getItems() {
    return items;
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public CircularOffer getItem(int position) {
    return items.get(position);
  }

  @Override
  public long getItemId(int position) {
    // Positions serve as ids, so an id names a different offer after setItems.
    return position;
  }

  @Override
  public int getViewTypeCount() {
    // Two view types, one for each layout, so a grid cell is never recycled as a list row or the
    // other way round.
    return 2;
  }

  @Override
  public int getItemViewType(int position) {
    // All cells share one type under a given mode. Switching the mode switches the type, so the
    // widget only hands back views inflated from the current layout.
    return getDisplayMode() == DisplayMode.GRID ? 1 : 0;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View view = convertView;
    // Inflates only when there is no view to recycle. The parent supplies layout params, but
    // attach is false because the widget adds the view itself.
    if (view == null) {
      int layout = getDisplayMode() == DisplayMode.GRID
          ? LayoutIds.circularOfferGridItem : LayoutIds.circularOfferListItem;
      view = LayoutInflater.from(context).inflate(layout, parent, false);
    }
    // Title and price fall back to empty text when offer.a() or offer.d() is false, so a recycled
    // cell never keeps the previous offer's text.
    CircularOffer offer = getItem(position);
    ((TextView) view.findViewById(ViewIds.circularOfferTitle)).setText(
        offer.a() ? offer.b().d() : "");
    ((TextView) view.findViewById(ViewIds.circularOfferPrice)).setText(
        offer.d() ? offer.e() : "");
    ImageView image = (ImageView) view.findViewById(ViewIds.circularOfferImage);
    // Both branches act on the image view, so a recycled cell always gets an image call for its
    // current offer.
    if (offer.a() && offer.b().g()) {
      imageCache.loadImage(image, offer.b().h());
    } else {
      imageCache.clearImage(image);
    }
    return view;
  }
}
