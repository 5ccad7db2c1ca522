/*
 * Backs an order row's carousel with the item list it is given, one view per item. It reuses
 * recycled views and binds each one through ItemViewBinder in image-only mode.
 */
package com.google.android.apps.shopper.lurch;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.android.apps.shopper.LayoutIds;

import java.util.List;

import unnamed.ImageLoader;

/**
 * The images of a shipment's items, one page each, in an order row's carousel.
 */
final class CarouselAdapter extends BaseAdapter {
  private final List<OrderItem> items;
  private final LayoutInflater inflater;
  private final ImageLoader loader;

  CarouselAdapter(OrderListItem row, List<OrderItem> items, LayoutInflater inflater,
      ImageLoader loader) {
    this.items = items;
    this.inflater = inflater;
    this.loader = loader;
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public Object getItem(int position) {
    return items.get(position);
  }

  @Override
  public long getItemId(int position) {
    // The position doubles as the id, so an id names the same item only while the list keeps its
    // order.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // A recycled view is reused as it is; otherwise the carousel layout is inflated unattached,
    // because the adapter view adds the returned view itself.
    View view = convertView != null
        ? convertView : inflater.inflate(LayoutIds.carousel_item, parent, false);
    // The false flag binds only the image; title and price are left as the layout has them.
    ItemViewBinder.bind(items.get(position), view, loader, false);
    return view;
  }
}
