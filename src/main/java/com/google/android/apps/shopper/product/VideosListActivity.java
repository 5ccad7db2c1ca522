/*
 * Hosts the list of a product's videos. createIntent stores the product as the "product" extra,
 * and onCreate, after inflating the layout, reads it back and hands it to the VideosListFragment
 * found at main_fragment.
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
 * Activity containing a list of product videos.
 */
public class VideosListActivity extends BaseShopperActivity {

  public static Intent createIntent(Context context, ProductContainer product) {
    Intent intent = new Intent(context, VideosListActivity.class);
    // Read back with getSerializableExtra, so ProductContainer must be Serializable.
    intent.putExtra("product", product);
    return intent;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.videos_list_activity);
    setTitle(StringIds.videos_list_title);

    // If we were called with product info, update the sub-fragment with the product info.
    if (getIntent().hasExtra("product")) {
      ProductContainer product = (ProductContainer) getIntent()
          .getSerializableExtra("product");
      // Must run after setContentView, which puts the fragment in place; the cast below assumes it
      // is a VideosListFragment.
      Fragment fragment =
          getSupportFragmentManager().findFragmentById(ViewIds.main_fragment);

      if (fragment != null) {
        ((VideosListFragment) fragment).setProduct(product);
      }
    }
  }
}
