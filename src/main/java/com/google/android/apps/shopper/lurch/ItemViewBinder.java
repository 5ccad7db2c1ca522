/*
 * A stateless helper; each caller picks, with the details flag, whether only the image is bound or
 * title and price as well.
 */
package com.google.android.apps.shopper.lurch;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.apps.shopper.ViewIds;

import unnamed.ImageLoader;

/**
 * Shows an order item in a view: its image, and with details also its title and price.
 */
final class ItemViewBinder {
  private ItemViewBinder() {
  }

  static void bind(OrderItem item, View view, ImageLoader loader, boolean details) {
    ImageView image = (ImageView) view.findViewById(ViewIds.item_image);
    // An item with no image hides the image view so the layout closes up, and no load is started
    // for it.
    if (item.imageUrl != null) {
      image.setVisibility(View.VISIBLE);
      loader.load(image, item.imageUrl);
    } else {
      image.setVisibility(View.GONE);
    }
    if (details) {
      ((TextView) view.findViewById(ViewIds.item_title)).setText(item.title);
      TextView price = (TextView) view.findViewById(ViewIds.item_price);
      // A null price hides the field, and setText(null) also clears any price left over in a
      // recycled view.
      price.setVisibility(item.price != null ? View.VISIBLE : View.GONE);
      price.setText(item.price);
    }
  }
}
