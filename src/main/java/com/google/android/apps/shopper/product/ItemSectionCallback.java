/*
 * Binds the images of the item section's horizontal list and handles taps on them: accessory items
 * show their title and thumbnail and open their own product, and other items show only the
 * placeholder.
 */
package com.google.android.apps.shopper.product;

import android.widget.ImageView;

import com.google.android.apps.shopper.DrawableIds;
import com.google.android.apps.shopper.widget.ItemListHelper;

import java.util.List;

import unnamed.AccessoryItem;
import unnamed.ImageLoader;
import unnamed.ProductContainer;
import unnamed.ProductSummary;

/**
 * Shows the pictures of the item section above a product's information, and opens the product of a
 * tapped accessory.
 */
class ItemSectionCallback implements ItemListHelper.Callback {
  private final ProductDetailsFragment fragment;
  private final List<?> banners;
  private final List<?> accessories;
  private final ProductContainer product;

  ItemSectionCallback(ProductDetailsFragment fragment, List<?> banners, List<?> accessories,
      ProductContainer product) {
    this.fragment = fragment;
    this.banners = banners;
    this.accessories = accessories;
    this.product = product;
  }

  @Override
  public void bindItem(ImageView view, Object item, ImageLoader imageLoader) {
    // Set first, so a recycled ImageView never keeps the last item's picture, and items that are
    // not accessories, or that have no thumbnail, end up with the placeholder.
    view.setImageResource(DrawableIds.product_image_placeholder);
    if (item instanceof AccessoryItem) {
      ProductSummary summary = ((AccessoryItem) item).getSummary();
      // The title serves as the image's text for accessibility.
      view.setContentDescription(summary.getTitle());
      if (summary.getThumbnail() != null) {
        view.setImageBitmap(summary.getThumbnail());
      }
    }
  }

  @Override
  public void onItemClicked(int position, Object item) {
    // Taps on items that are not accessories do nothing.
    if (item instanceof AccessoryItem) {
      // The source is marked ACCESSORY so the opened screen knows how it was reached, and the
      // fragment's history id is passed along.
      fragment.helper.start(ProductInformationActivity.createIntent(fragment.getActivity(),
          ((AccessoryItem) item).getSummary(), fragment.historyId, ProductSource.ACCESSORY));
    }
  }
}
