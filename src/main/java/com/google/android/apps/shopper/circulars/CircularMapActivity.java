/*
 * Hosts CircularMapFragment for one circular and, through showOffer, fills a detail panel for the
 * offer chosen on the map. The panel shows up to three key lines: all but the last are added as
 * new text views above the fixed "largest deal" view, which receives the last one. Tapping the
 * panel goes through OfferDetailClickListener, created with this activity and the offer.
 * openOfferUrl opens the offer's URL with an ACTION_VIEW intent when it has one.
 */
package com.google.android.apps.shopper.circulars;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.apps.shopper.BaseShopperActivity;
import com.google.android.apps.shopper.LayoutIds;
import com.google.android.apps.shopper.StyleIds;
import com.google.android.apps.shopper.ViewIds;

import unnamed.CircularDetails;
import unnamed.StoreOffer;

/**
 * Map showing stores with active offers on the given circular.
 *
 */
public class CircularMapActivity extends BaseShopperActivity implements MapOfferListener {

  public static Intent createIntent(Context context, CircularDetails circular) {
    Intent intent = new Intent(context, CircularMapActivity.class);
    intent.putExtra("circular_details", circular);
    return intent;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.circularMapActivity);

    // The circular extra is required, since both the title and the map fragment depend on it.
    CircularDetails circular =(CircularDetails)
        getIntent().getExtras().getSerializable("circular_details");

    // If we are being restored, don't recreate anything
    if (savedInstanceState == null) {
      CircularMapFragment mapFragment = CircularMapFragment.newInstance(circular);
      getSupportFragmentManager().beginTransaction()
          .replace(ViewIds.mapContainer, mapFragment).commit();
    }
    setTitle(circular.getTitle());
  }

  public final void openOfferUrl(StoreOffer selectedOffer) {
    // Offers without a URL are ignored.
    if (selectedOffer.hasUrl()) {
      startActivity(new Intent(
          Intent.ACTION_VIEW, Uri.parse(selectedOffer.getUrl())));
    }
  }

  @Override
  public final void showOffer(StoreOffer selectedOffer) {
    View detailView = findViewById(ViewIds.offerDetail);

    LinearLayout keyLineList = (LinearLayout) findViewById(ViewIds.offerKeyLines);
    TextView merchantTitle = (TextView) findViewById(ViewIds.offerMerchantTitle);
    TextView largestDeal = (TextView) findViewById(ViewIds.offerLargestDeal);

    detailView.setOnClickListener(new OfferDetailClickListener(this, selectedOffer));

    // Clear out all child views except the "largest deal" item, which is the
    // last child in the list.
    keyLineList.removeViews(0, keyLineList.getChildCount() - 1);

    int keyLineCount = Math.min(3, selectedOffer.getKeyLineCount());

    int largestDealIndex = keyLineCount - 1;
    for (int i = largestDealIndex-1; i >= 0; i--) {
      // For each key line except the last add a view to the top
      TextView keyLine = new TextView(this);
      keyLine.setTextAppearance(this, StyleIds.mapKeyLineText);
      keyLine.setText(selectedOffer.getKeyLine(i));
      keyLine.setEllipsize(TextUtils.TruncateAt.END);
      // Inserting at position 0 while counting down keeps the lines in their original order.
      keyLineList.addView(keyLine, 0);
    }
    largestDeal.setText(selectedOffer.getKeyLine(largestDealIndex));

    merchantTitle.setText(selectedOffer.getMerchantName());
  }
}
