/*
 * Feeds the featured-list grid one cell per item of a catalog, showing an 80x80 scaled image from
 * the item's URL and the item's name. Every thumbnail request is queued and flushed in the
 * constructor, and getView builds an equal request per position to bind the image view.
 */
package com.google.android.apps.shopper.featured;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.util.ErrorNotifier;
import com.google.android.apps.shopper.util.ImageLoader;

import java.util.List;

import unnamed.Catalog;
import unnamed.ImageInfo;
import unnamed.Item;

/**
 * Adapter providing the image and text of a Featured List.
 */
public final class FeaturedListAdapter extends BaseAdapter {

  private final Catalog list;
  private final ImageLoader imageLoader;

  public FeaturedListAdapter(Context context, Catalog list) {
    this.list = list;
    imageLoader = new ImageLoader(context);

    for (Item item : (List<Item>) list.getItemsList()) {
      imageLoader.add(loadThumbnail(item));
    }
    imageLoader.flush();
  }

  @Override
  public int getCount() {
    return list.getItemsCount();
  }

  @Override
  public Object getItem(int position) {
    return list.getItems(position);
  }

  @Override
  public long getItemId(int position) {
    // The position doubles as the id.
    return position;
  }

  @Override
  public View getView(int position, View view, ViewGroup parent) {
    view = ErrorNotifier.inflateIfNeeded(view, parent, R.layout.featured_list_grid_item);

    ImageView imageView = (ImageView) view.findViewById(R.id.featured_lists_grid_image);
    imageLoader.load(imageView, loadThumbnail(list.getItems(position)));

    TextView textView = (TextView) view.findViewById(R.id.featured_lists_grid_text);
    textView.setText(list.getItems(position).getName());

    return view;
  }

  private ImageInfo loadThumbnail(Item item) {
    // Both the prefetch loop and getView call this, so a size change here applies to both.
    return imageLoader.createScaledRequest(item.getUrl(), 80, 80);
  }
}
