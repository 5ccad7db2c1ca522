/*
 * GridBinding subclass that, for each position the base class binds, asks the image cache to load
 * the item's image into the cell, and clears the cell's image when that position is unbound. Items
 * come from the section adapter by position, so the count passed to the base class should match
 * the adapter's item count.
 */
package com.google.android.apps.shopper.stream;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.android.apps.shopper.ViewIds;
import com.google.android.apps.shopper.widget.GridBinding;
import com.google.android.apps.shopper.widget.ScrollViewWithCallbacks;

import unnamed.ImageCache;
import unnamed.StreamItem;

/**
 * Fetches the images of a stream grid's items as they scroll into view.
 */
final class StreamGridBinding extends GridBinding {
  private final ImageCache cache;
  private final SectionAdapter adapter;

  StreamGridBinding(StreamFragment fragment, ScrollViewWithCallbacks scrollView, GridView grid,
      int count, int columns, ImageCache cache, SectionAdapter adapter) {
    super(scrollView, grid, count, columns);
    this.cache = cache;
    this.adapter = adapter;
  }

  @Override
  protected void bind(int position, View cell) {
    StreamItem item = adapter.getItem(position);
    ImageView image = (ImageView) cell.findViewById(ViewIds.item_image);
    // Cells without an item_image view, and items without an image URL, are left alone.
    if (image != null && item.hasImageUrl()) {
      cache.loadImage(image, item.getImageUrl());
    }
  }

  @Override
  protected void unbind(int position, View cell) {
    ImageView image = (ImageView) cell.findViewById(ViewIds.item_image);
    if (image != null) {
      // Any cell that has an image view is cleared, whether or not its item had an image URL.
      cache.clearImage(image);
    }
  }
}
