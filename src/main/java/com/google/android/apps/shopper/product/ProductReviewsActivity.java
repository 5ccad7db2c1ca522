/*
 * Shows a product's reviews by passing the ProductContainer from the product extra to the
 * ProductReviewsFragment found in the layout. createIntent and onCreate share that extra key.
 */
package com.google.android.apps.shopper.product;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.google.android.apps.shopper.BaseShopperActivity;
import com.google.android.apps.shopper.LayoutIds;
import com.google.android.apps.shopper.StringIds;
import com.google.android.apps.shopper.ViewIds;

import unnamed.ProductContainer;

/**
 * Shows the reviews of a product.
 */
public class ProductReviewsActivity extends BaseShopperActivity {
  public static Intent createIntent(Context context, ProductContainer product) {
    Intent intent = new Intent(context, ProductReviewsActivity.class);
    intent.putExtra("product", product);
    return intent;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(LayoutIds.product_reviews_activity);
    setTitle(StringIds.product_reviews_title);

    // Runs after setContentView, because showProduct reads the fragment's view. Without the extra,
    // or without a fragment at that ID, nothing is bound and the screen stays empty.
    if (getIntent().hasExtra("product")) {
      ProductContainer product = (ProductContainer) getIntent().getSerializableExtra("product");
      Fragment fragment = getSupportFragmentManager().findFragmentById(ViewIds.content_fragment);
      if (fragment != null) {
        ((ProductReviewsFragment)
            fragment).showProduct(product);
      }
    }
  }
}
