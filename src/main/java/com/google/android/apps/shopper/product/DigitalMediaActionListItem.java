/*
 * List row for a DigitalMediaAction. Once inflated it keeps its title and thumbnail views, and
 * bind fills them with the item's title and with the image URL through the given ImageLoader.
 */
package com.google.android.apps.shopper.product;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.apps.shopper.ViewIds;

import unnamed.ImageLoader;

public final class DigitalMediaActionListItem extends LinearLayout {

  private TextView titleView;
  private ImageView thumbnailView;

  public DigitalMediaActionListItem(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected final void onFinishInflate() {
    super.onFinishInflate();
    // Looked up after inflation has added the children, so bind only works on a row inflated from
    // a layout that has both ids.
    titleView = (TextView) findViewById(ViewIds.aw);
    thumbnailView = (ImageView) findViewById(ViewIds.av);
  }

  public final void bind(DigitalMediaAction item, ImageLoader imageLoader) {
    titleView.setText(item.getTitle());
    imageLoader.load(thumbnailView, item.getImageUrl());
  }
}
