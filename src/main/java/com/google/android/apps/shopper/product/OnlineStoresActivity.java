/*
 * Opens a screen listing online stores for one product. Both intent builders store the product
 * under "product", and createIntentWithSort also stores a starting sort order under
 * "initial_sort". onCreate reads both back and passes them to the list fragment in the layout. The
 * fragment keeps the sort as pending and, in its onActivityCreated, empties the list and reloads
 * it in that order. If the product extra or the fragment is missing, nothing is passed.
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

import unnamed.OnlineSortType;
import unnamed.ProductContainer;

/**
 * Activity that contains a list of online stores.
 */
public class OnlineStoresActivity extends BaseShopperActivity {
    public static Intent createIntent(Context context, ProductContainer product) {
        Intent intent = new Intent(context, OnlineStoresActivity.class);
        intent.putExtra("product", product);
        return intent;
    }

    /**
     * The sort goes in as a serializable extra under "initial_sort", the key onCreate checks.
     */
    public static Intent createIntentWithSort(Context context,
            ProductContainer product, OnlineSortType initialSort) {
        Intent intent = new Intent(context, OnlineStoresActivity.class);
        intent.putExtra("product", product);
        intent.putExtra("initial_sort", initialSort);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Get UI elements.
        setContentView(LayoutIds.online_stores_activity);
        setTitle(StringIds.online_stores_title);

        // Get intent data.
        Intent intent = getIntent();
        if (intent.hasExtra("product")) {
            ProductContainer product = (ProductContainer) intent
                    .getSerializableExtra("product");

            // Get the ListFragment for the list
            Fragment fragment = getSupportFragmentManager().findFragmentById(ViewIds.stores_list);
            if (fragment != null) {
                // Stays null for intents from createIntent, so the fragment keeps its saved sort
                // or falls back to its first order, relevance.
                OnlineSortType initialSort = null;
                if (intent.hasExtra("initial_sort")) {
                    initialSort = (OnlineSortType) intent
                            .getSerializableExtra("initial_sort");
                }
                ((OnlineStoresListFragment) fragment).setProduct(product,  initialSort);
            }
        }
    }
}
