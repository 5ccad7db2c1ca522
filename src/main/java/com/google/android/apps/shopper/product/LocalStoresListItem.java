/*
 * Shows one local store as a list row. onFinishInflate looks up the eight child text views once,
 * and bind then fills them for a store. bind hides each optional line (hours, distance, stock,
 * phone, rating) when the store lacks it. When both the device's last known location and the
 * store's location are known, the price view shows a computed straight-line distance, in
 * kilometres or, for US and UK country codes, miles; otherwise it shows the store's own distance
 * text. bind depends on onFinishInflate having run first.
 */
package com.google.android.apps.shopper.product;

import android.content.Context;
import android.location.Location;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.apps.shopper.StringIds;
import com.google.android.apps.shopper.ViewIds;
import com.google.android.apps.shopper.util.LocationHelper;

import java.util.Locale;

import unnamed.LocalStore;

/**
 * Custom controls used to display a {@link LocalStore} in a list.
 */
public final class LocalStoresListItem extends LinearLayout {
    private TextView nameView;
    private TextView addressView;
    private TextView distanceView;
    private TextView priceView;
    private TextView hoursView;
    private TextView phoneView;
    private TextView ratingView;
    private TextView stockView;


    public LocalStoresListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Child views exist only once inflation finishes, so the lookups happen here rather than in
     * the constructor.
     */
    @Override
    protected final void onFinishInflate() {
        super.onFinishInflate();

        nameView = (TextView) findViewById(ViewIds.store_name);
        addressView = (TextView) findViewById(ViewIds.store_address);
        hoursView = (TextView) findViewById(ViewIds.store_hours);
        distanceView = (TextView) findViewById(ViewIds.store_distance);
        priceView = (TextView) findViewById(ViewIds.store_price);
        phoneView = (TextView) findViewById(ViewIds.store_phone);
        stockView = (TextView) findViewById(ViewIds.store_stock);
        ratingView = (TextView) findViewById(ViewIds.store_rating);
    }

    /**
     * Fills the item's views from the given store.
     * 
     * @param store the {@link LocalStore} to display in the item
     */
    public final void bind(LocalStore store) {
        nameView.setText(store.getName());
        addressView.setText(store.getAddress());

        // Determine dynamic information to show about the store
        if (store.hasHours()) {
            // Visibility is set in both branches so a line hidden for one store is shown again
            // when the row is bound to a store that has it.
            hoursView.setVisibility(View.VISIBLE);
            hoursView.setText(store.getHours());
        } else {
            hoursView.setVisibility(View.GONE);
        }
        if (store.hasDistanceText()) {
            // Display the distance label if store has a distance string.
            distanceView.setVisibility(View.VISIBLE);
            distanceView.setText(store.getDistanceText());
            
            // Measure the distance from the current location to the store
            // when both are known
            Location currentLocation = LocationHelper.getInstance(getContext()).getLastLocation();
            // False when no last location is known or the store carries no location, in which case
            // the store's own distance text is used below.
            boolean hasDistance = currentLocation != null
                    && store.hasLocation();

            if (hasDistance) {
                Location storeLocation = LocationHelper.toLocation(store.getLocation());
                // distanceTo returns the straight-line distance in metres.
                float meters = currentLocation.distanceTo(storeLocation);
                Context context = getContext();
                // For example, 2500 m becomes 2.5 km.
                float kilometers = meters / 1000f;
                String countryCode = LocationHelper.getInstance(context).getCountryCode();
                String distanceString;
                // Any other country code gets kilometres; Locale.UK's country code is GB, so a GB
                // code counts as the UK here.
                if (!countryCode.equals(Locale.US.getCountry())
                        && !countryCode.equals(Locale.UK.getCountry())) {
                    distanceString = context.getString(StringIds.distance_kilometers,
                            Float.valueOf(kilometers));
                } else {
                    // The US and the UK get the distance in miles
                    float miles = kilometers * 0.621F;
                    // Continuing the example, 2.5 km times 0.621 gives about 1.55 miles, passed as
                    // the format argument of distance_miles.
                    distanceString = context.getString(StringIds.distance_miles,
                            Float.valueOf(miles));
                }
                // The computed text goes into priceView, while distanceView keeps the store's own
                // distance text.
                priceView.setText(distanceString);
            } else {
                priceView.setText(store.getDistanceText());
            }
        } else {
            // With no distance text, both distance-related views are hidden.
            distanceView.setVisibility(View.GONE);
            priceView.setVisibility(View.GONE);
        }
        if (store.hasStock()) {
            stockView.setVisibility(View.VISIBLE);
            stockView.setText(store.getStock());
        } else {
            stockView.setVisibility(View.GONE);
        }
        if (store.hasPhone()) {
            phoneView.setVisibility(View.VISIBLE);
            phoneView.setText(store.getPhone());
        } else {
            phoneView.setVisibility(View.GONE);
        }
        if (store.hasRating()) {
            ratingView.setVisibility(View.VISIBLE);
            ratingView.setText(store.getRating());
        } else {
            ratingView.setVisibility(View.GONE);
        }
    }
}
