/*
 * Opens a screen listing nearby stores for one product. createIntent stores the product as a
 * serializable extra, and onCreate reads it back and hands it to the list fragment in the layout,
 * which fills its header and adapter from it. If the extra or the fragment is missing, the list is
 * never given a product.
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
 * Activity for viewing local stores for a given product.
 */
public class LocalStoresActivity extends BaseShopperActivity {
    /**
     * The key "product" must match the one onCreate checks, or the hand-off silently does nothing.
     */
    public static Intent createIntent(Context context, ProductContainer product) {
        Intent intent = new Intent(context, LocalStoresActivity.class);
        intent.putExtra("product", product);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment lookup below comes after this call.
        setContentView(LayoutIds.local_stores_activity);
        setTitle(StringIds.local_stores_title);

        // Get intent data
        Intent intent = getIntent();
        if (intent.hasExtra("product")) {
            ProductContainer product = (ProductContainer) intent.getSerializableExtra("product");

            // Get the ListFragment for the list
            Fragment fragment = getSupportFragmentManager().findFragmentById(ViewIds.stores_list);
            // The cast assumes the stores_list fragment is a LocalStoresListFragment, and
            // setProduct needs that fragment's view to exist because it looks up the header view.
            if (fragment != null) {
                ((LocalStoresListFragment) fragment).setProduct(product);
            }
        }
    }
}
