/*
 * Row view for one shopping list entry: onFinishInflate caches the image and name views, and bind
 * fills them from a Promotion. When the item has an image URL, bind loads a 62 by 62 scaled
 * thumbnail through the ImageLoader; otherwise it shows the placeholder drawable.
 */
package com.google.android.apps.shopper.lists;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.apps.shopper.DrawableIds;
import com.google.android.apps.shopper.ViewIds;

import com.google.android.apps.shopper.util.ImageLoader;

import unnamed.ImageInfo;
import unnamed.Promotion;

/**
 * Represents a item in the list of shopping list.
 */
public class ShoppingListItem extends LinearLayout {

  public static final int PLACEHOLDER_RESOURCE = DrawableIds.shopping_list_placeholder;
  private ImageView imageView;
  private TextView nameView;

  public ShoppingListItem(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    // The child views exist only after inflation completes, so bind must not run before this.
    imageView = (ImageView) findViewById(ViewIds.shopping_list_item_image);
    nameView = (TextView) findViewById(ViewIds.shopping_list_item_name);
  }

  public final void bind(Promotion itemData, ImageLoader imageLoader) {
    if (itemData.hasImageUrl()) {
      ImageInfo imageErrorHandler = buildThumbnail(imageLoader, itemData);
      imageLoader.loadImmediately(imageView, imageErrorHandler);
    } else {
      imageView.setImageResource(PLACEHOLDER_RESOURCE);
      // Cancelling any pending request for this view stops an earlier image load from replacing
      // the placeholder when the row is reused.
      imageLoader.cancel(imageView);
    }
    nameView.setText(itemData.getName());
  }

  public static ImageInfo buildThumbnail(ImageLoader imageLoader,
      Promotion item) {
    // Requests the image at the item's URL scaled to 62 by 62.
    return imageLoader.createScaledRequest(item.getImageUrl(), 62, 62);
  }
}
