/*
 * A separate type for the featured items section that binds pictures and opens accessories exactly
 * as ItemSectionCallback does, with nothing overridden.
 */
package com.google.android.apps.shopper.product;

import java.util.List;

import unnamed.ProductContainer;

/**
 * Shows the pictures of the featured items section above a product's information, and opens the
 * product of a tapped accessory, as the item section does.
 */
final class FeaturedItemsCallback extends ItemSectionCallback {
  FeaturedItemsCallback(ProductDetailsFragment fragment, List<?> banners, List<?> accessories,
      ProductContainer product) {
    super(fragment, banners, accessories, product);
  }
}
