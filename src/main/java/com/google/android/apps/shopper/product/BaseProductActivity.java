/*
 * Base for activities that show one product. onCreate reads the product and history id from the
 * launching intent, sets the title from the subclass's resource id, and places the subclass's
 * content fragment in the product_content container. The stored values are then handed out through
 * the ProductInfoProvider getters, so fragments hosted here can read them. Subclasses supply only
 * the title and the fragment, and the reported source is always the product details screen.
 */
package com.google.android.apps.shopper.product;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.google.android.apps.shopper.BaseShopperActivity;
import com.google.android.apps.shopper.R;

import unnamed.ProductContainer;
import unnamed.ScreenType;

/**
 * Base class for {@link android.app.Activity} instances displaying information
 * about a single product, passed in the "product" extra.
 */
public abstract class BaseProductActivity extends BaseShopperActivity implements ProductInfoProvider {

  private ProductContainer product;
  private String historyId;

  /**
   * Adds the product, if non-null, as an extra of the intent. Returns the intent.
   */
  public static Intent withProduct(Intent intent, ProductContainer product) {
    // Either argument may be null, and the intent comes back unchanged, so calls can be chained
    // safely.
    if (intent != null && product != null) {
      intent.putExtra("product", product);
    }
    return intent;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.product_activity);

    Intent intent = getIntent();
    // Both extras may be absent, and then the fields stay null; nothing here checks for that.
    product = (ProductContainer) intent.getSerializableExtra("product");
    historyId = intent.getStringExtra("history_id");
    setTitle(getTitleResId());
    android.support.v4.app.FragmentManager fragmentManager = getSupportFragmentManager();
    android.support.v4.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
    Fragment currentContentFragment = fragmentManager.findFragmentById(R.id.product_content);
    // A fragment is added only when the container is empty; after re-creation the fragment manager
    // has already restored the earlier one, and adding again would stack a second copy.
    if (currentContentFragment == null) {
      transaction.add(R.id.product_content, createContentFragment());
    }
    transaction.commit();
  }

  protected abstract int getTitleResId();

  protected abstract Fragment createContentFragment();

  @Override
  public final ProductContainer getProduct() {
    return product;
  }

  @Override
  public final String getHistoryId() {
    return historyId;
  }

  @Override
  public final ScreenType getSource() {
    return ScreenType.PRODUCT_DETAILS;
  }
}
