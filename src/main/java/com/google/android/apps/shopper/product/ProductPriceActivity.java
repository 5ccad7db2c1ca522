package com.google.android.apps.shopper.product;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.google.android.apps.shopper.R;

import unnamed.ProductContainer;

/**
 * Allows the user to view the online or local stores selling a product.
 */
public class ProductPriceActivity extends BaseProductActivity {

  /**
   * Returns an intent to launch this activity with a product and store page
   * (online/local).
   */
  public static Intent createIntent(Context context, ProductContainer product, int storePage) {
    Intent intent = new Intent(context, ProductPriceActivity.class);
    intent.putExtra("store_page", storePage);
    withProduct(intent, product);
    return intent;
  }

  @Override
  protected final int getTitleResId() {
    // A missing "store_page" extra counts as 0, the online page; any non-zero value selects the
    // local page.
    return (getIntent().getIntExtra("store_page", 0) == 0)
        ? R.string.online_stores_title : R.string.local_stores_title;
  }

  @Override
  protected final Fragment createContentFragment() {
    // Uses the same test as getTitleResId so the title and the content always agree.
    return (getIntent().getIntExtra("store_page", 0) == 0)
        ? OnlineStoresListFragment.newInstance() : LocalStoresListFragment.newInstance();
  }
}
