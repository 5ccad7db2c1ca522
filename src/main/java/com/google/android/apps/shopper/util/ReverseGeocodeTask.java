package com.google.android.apps.shopper.util;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;

import com.google.android.apps.shopper.R;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import unnamed.ApiClient;
import unnamed.Analytics;
import unnamed.Coordinates;
import unnamed.CoordinatesBuilder;
import unnamed.ParseException;
import unnamed.ProtoBundle;
import unnamed.ProtoMessage;
import unnamed.Venue;
import unnamed.VenueBuilder;

/**
 * Task that reverse geocodes a location to an address.
 */
final class ReverseGeocodeTask extends AsyncTask {
    /** LocationMonitor that initiated the task. */
    private LocationMonitor locationMonitor;

    /** Location being reverse geocoded. */
    private Location location;

    /** Callback for geolocation results.    */
    private GeolocationListener callback;

    /**
     * Reverse geocoding helper.
     *
     * @param locationMonitor LocationMonitor that initiated the task
     * @param location        location to reverse geocode
     * @param callback        callback to receive the geolocation result
     */
    ReverseGeocodeTask(LocationMonitor locationMonitor,
            Location location, GeolocationListener callback) {
        this.locationMonitor = locationMonitor;
        this.location = location;
        this.callback = callback;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        String humanName = null;
        // A null location yields the "unavailable" string, which is then cached as the geocoded
        // address.
        if (location == null) {
            humanName = locationMonitor.context.getString(R.string.location_unavailable);
        } else {
            Address address = lookupAddress();
            if (address != null) {
                humanName = formatAddress(address);
            }
        }
        return humanName;
    }

    @Override
    protected void onPostExecute(Object result) {
        String humanName = (String) result;
        // Runs on the main thread, clearing the pending task so a new lookup may start.
        locationMonitor.geocodeTask = null;
        locationMonitor.geocodedLocation = location;
        // A null result is cached, so the same location keeps reporting no name and a later call
        // starts a new lookup.
        locationMonitor.geocodedAddress = humanName;
        if (humanName == null) {
            // The "unknown" placeholder goes only to the callback, never into the cache.
            humanName = locationMonitor.context.getString(R.string.location_unknown);
        }
        callback.onGeolocation(location, humanName);
    }

    /**
     * Uses the Android Geocoder to look up the task's location.
     *
     * @return the best address found, or null if none could be found
     */
    private Address lookupAddress() {
        Geocoder geocoder = new Geocoder(locationMonitor.context);
        Address address = null;
        try {
            // Only the first match is requested. An address with no lines is treated as not found.
            List addresses = geocoder.getFromLocation(
                    location.getLatitude(), location.getLongitude(), 1);
            if ((addresses != null) && (!addresses.isEmpty())) {
                address = (Address) addresses.get(0);
                if (address.getMaxAddressLineIndex() < 0) {
                    address = null;
                }
            }
        } catch (IOException e) {
          // Ignore
        }
        return address;
    }

    /**
     * Generates a human-readable address string using Shopper's venue encoding.
     *
     * @param address address to format
     * @return human-readable address string
     */
    private String formatAddress(Address address) {
        Locale locale = Locale.getDefault();
        // Convert location to Shopper format.
        CoordinatesBuilder coordinates  = Coordinates.newBuilder()
                .setLatitude(location.getLatitude())
                .setLongitude(location.getLongitude());

        // Generate address and request human-readable formatting.
        StringBuilder sb = new StringBuilder();
        // Address lines are joined with single spaces, for example "1 Main St" and "Springfield"
        // become "1 Main St Springfield".
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            if (i != 0) {
                sb.append(' ');
            }
            sb.append(address.getAddressLine(i));
        }
        // The device locale's language and country travel in the subtitle and note fields.
        VenueBuilder venue = Venue.newBuilder().setTitle(sb.toString())
                .setSubtitle(locale.getLanguage())
                .setNote(locale.getCountry())
                .setLocation(coordinates);

        // Send the venue to the server for formatting; errors are ignored.
        ProtoMessage reqpb = ProtoMessage.newBuilder().setVenue(venue).build();
        ProtoBundle respb = null;
        String formattedAddress = null;
        try {
            ApiClient client = ApiClient.getInstance(locationMonitor.context);
            respb = client.sendRequestSafely(reqpb, Analytics.deviceTracker.requestType, ApiClient.defaultChecker);
            // Only the first group's value is used; if there is none the result is null and no
            // name is shown.
            if (respb.getGroupCount() > 0 && respb.getGroup(0).hasLabel()) {
                formattedAddress = respb.getGroup(0).getLabel();
            }
        } catch (IOException | ParseException e) {
          // Ignore
        }
        return (formattedAddress);
    }
}
