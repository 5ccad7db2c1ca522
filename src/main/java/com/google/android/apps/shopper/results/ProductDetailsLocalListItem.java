/*
 * Binds one local store result into a row of six text views. onFinishInflate looks up the child
 * views once after inflation, and set dereferences those fields, so set must only be called on an
 * inflated row. set always fills the name and price views. Each optional field either shows and
 * fills its view or hides it with GONE, so a row reused for another product does not show fields
 * the new product lacks. Distance is worked out at bind time from the LocationMonitor's current
 * location, so it can change between binds without the product changing.
 */
package com.google.android.apps.shopper.results;

import android.content.Context;
import android.content.res.Resources;
import android.location.Location;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.util.ErrorNotifier;
import com.google.android.apps.shopper.util.LocationMonitor;

import unnamed.Product;

public final class ProductDetailsLocalListItem extends RelativeLayout {

  private TextView nameView;
  private TextView priceView;
  private TextView addressView;
  private TextView distanceView;
  private TextView phoneView;
  private TextView availabilityView;

  public ProductDetailsLocalListItem(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    nameView =
        (TextView) findViewById(R.id.product_details_local_name);
    priceView =
        (TextView) findViewById(R.id.product_details_local_price);
    addressView =
        (TextView) findViewById(R.id.product_details_local_address);
    distanceView =
        (TextView) findViewById(R.id.product_details_local_distance);
    phoneView = (TextView) findViewById(R.id.product_details_local_phone);
    availabilityView =
        (TextView) findViewById(R.id.product_details_local_availability);
  }

  /**
   * The price view takes product.getNote(), not a price field; the remaining views depend on
   * has-checks below.
   */
  public void set(Product product) {
    nameView.setText(product.getName());
    priceView.setText(product.getNote());

    // The address view shows product.getColor() and is removed from the layout when that field is
    // absent.
    if (product.hasColor()) {
      addressView.setVisibility(VISIBLE);
      addressView.setText(product.getColor());
    } else {
      addressView.setVisibility(GONE);
    }

    // Distance
    Location currentLocation =
        LocationMonitor.getInstance(getContext()).getLocation();

    // Only shown when both the current location and the store's position are known.
    if (currentLocation != null && product.hasDetails()) {
      distanceView.setVisibility(VISIBLE);
      // distanceTo gives meters between the current fix and the store position converted by
      // LocationMonitor.toLocation; ErrorNotifier.formatDistance turns that into display text.
      float meters =
          currentLocation.distanceTo(
              LocationMonitor.toLocation(product.getDetails()));
      distanceView.setText(ErrorNotifier.formatDistance(getContext(), meters, true));
    } else {
      distanceView.setVisibility(GONE);
    }

    // Phone number
    if (product.hasCategory()) {
      phoneView.setVisibility(VISIBLE);
      phoneView.setText(product.getCategory());
    } else {
      phoneView.setVisibility(GONE);
    }

    // Availability
    if (product.hasStockStatus()) {
      availabilityView.setVisibility(VISIBLE);
      Resources res = getResources();
      // Out-of-stock gets its own text colour, while in-stock and limited share one colour and
      // differ only in their string.
      switch (product.getStockStatus()) {
        case OUT_OF_STOCK:
          availabilityView.setTextColor(res.getColor(
              R.color.product_details_local_availability_out_of_stock));
          availabilityView.setText(
              getContext().getString(R.string.product_availability_out_of_stock));
          break;
        case IN_STOCK:
          availabilityView.setTextColor(res.getColor(
              R.color.product_details_local_availability_in_stock_or_limited));
          availabilityView.setText(
              getContext().getString(R.string.product_availability_in_stock));
          break;
        case LIMITED:
          availabilityView.setTextColor(res.getColor(
              R.color.product_details_local_availability_in_stock_or_limited));
          availabilityView.setText(
              getContext().getString(R.string.product_availability_limited));
          break;
      }
    } else {
      // Without a stock status the whole availability line is removed, colour and text included.
      availabilityView.setVisibility(GONE);
    }
  }
}
