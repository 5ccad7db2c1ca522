/*
 * Shows the child offers of one grouped offer as a list. The GroupedOffer travels in the intent
 * under the "circular_details" key. onCreate hands it, with the shared image cache and a message
 * string, to a ChildOfferAdapter bound to the list view. If the extra is missing, the title is
 * still set but the list gets no adapter.
 */
package com.google.android.apps.shopper.circulars;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.google.android.apps.shopper.BaseShopperActivity;
import com.google.android.apps.shopper.LayoutIds;
import com.google.android.apps.shopper.ShopperApplication;
import com.google.android.apps.shopper.StringIds;
import com.google.android.apps.shopper.ViewIds;

import unnamed.GroupedOffer;

/**
 * Activity for a group of child offers.
 *
 */
public class CircularChildOfferActivity extends BaseShopperActivity {

  public static Intent createIntent(Context context, GroupedOffer groupedOffer) {
    Intent intent = new Intent(context, CircularChildOfferActivity.class);
    intent.putExtra("circular_details", groupedOffer);
    return intent;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.circularChildOfferActivity);
    // Takes a string resource id, not text.
    setTitle(StringIds.childOffersTitle);

    Intent intent = getIntent();
    if (intent.hasExtra("circular_details")) {
      GroupedOffer groupedOffer =
          (GroupedOffer) intent.getSerializableExtra("circular_details");
      ChildOfferAdapter adapter = new ChildOfferAdapter(
          this, ShopperApplication.getInstance().getImageCache(), groupedOffer,
          Integer.MAX_VALUE - 1, StringIds.childOfferMessage);
      ListView listView = (ListView) findViewById(ViewIds.childOfferList);
      listView.setAdapter(adapter);
    }
  }
}
