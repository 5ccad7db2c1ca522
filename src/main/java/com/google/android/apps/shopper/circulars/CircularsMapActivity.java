/*
 * Opens a map of merchant stores and sends store clicks to the store's web page. createIntent
 * packs the merchant map and the focused store into extras. On first creation only, onCreate reads
 * them back and adds a CircularsMapFragment, which gets this activity as its
 * StoreSelectionListener.
 */
package com.google.android.apps.shopper.circulars;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.apps.shopper.BaseShopperActivity;
import com.google.android.apps.shopper.LayoutIds;
import com.google.android.apps.shopper.StringIds;
import com.google.android.apps.shopper.ViewIds;

import java.util.Map;

import unnamed.Merchant;
import unnamed.aod;

/**
 * Activity that shows a map of merchant stores.
 */
public class CircularsMapActivity
    extends BaseShopperActivity implements StoreSelectionListener {
  
  /**
   * The merchant map goes through aod.a before it is stored under "merchant_map", the key onCreate
   * reads back.
   */
  public static Intent createIntent(Context context,
      Map<Store, Merchant> merchants, Store focusedStore) {
    Intent mapIntent = new Intent(context, CircularsMapActivity.class);

    mapIntent.putExtra("merchant_map", aod.a(merchants));
    mapIntent.putExtra("focused_store", focusedStore);
    return mapIntent;
  }

  /** Called when the activity is first created. */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.circulars_map_activity);

    setTitle(StringIds.circulars_map_title);

    // On recreation the fragment manager restores the fragment by itself, so adding it here again
    // would stack a second map fragment.
    if (savedInstanceState == null) {
      Bundle extras = getIntent().getExtras();

      Map<Store, Merchant> merchants =
          (Map<Store, Merchant>) extras.getSerializable("merchant_map");

      CircularsMapFragment mapFragment;

      // createIntent always writes this key, even when focusedStore is null, so the else branch is
      // reached only by intents built elsewhere.
      if (extras.containsKey("focused_store")) {
        Store focusedStore =
            (Store) extras.getSerializable("focused_store");
        mapFragment =
            CircularsMapFragment.newInstance(merchants, focusedStore);
      } else {
        mapFragment = CircularsMapFragment.newInstance(merchants);
      }

      getSupportFragmentManager().beginTransaction()
          .add(ViewIds.map_fragment_container, mapFragment)
          .commit();
    }
  }

  @Override
  public final void openStoreLink(Store store) {
    // Stores without a URL are ignored, so the click does nothing.
    if (store.hasUrl()) {
      startActivity(new Intent(Intent.ACTION_VIEW,
          Uri.parse(store.getUrl())));
    }
  }
}
