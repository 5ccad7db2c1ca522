package com.google.android.apps.shopper.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.format.DateUtils;
import android.util.Log;

import com.google.android.apps.shopper.GoogleDomains;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

import unnamed.Coordinates;

/**
 * Singleton that keeps the last known location.
 */
public final class LocationMonitor implements LocationListener {

    /** Last seen location in Android format. */
    private Location location = null;

    /** Set of listeners awaiting a location fix. */
    private Set listeners;

    /** True if the location provider is enabled. */
    private boolean providerEnabled;

    /** True if location is enabled. */
    private boolean locationEnabled;

    /** Source of location updates. */
    private static LocationSource locationSource = LocationSource.NETWORK;

    /** Selected interface locale. */
    private Locale locale = null;

    /** Shared instance. */
    private static LocationMonitor instance = null;

    /**
     * Returns the LocationMonitor instance, creates it if necessary.
     *
     * @return the LocationMonitor instance
     */
    public static LocationMonitor getInstance(Context context) {
        // Not synchronized; callers are expected to reach this from a single thread. The
        // application context is kept so no activity is retained.
        if (instance == null) {
            instance = new LocationMonitor(context.getApplicationContext());
        }
        return instance;
    }

    /** Handler used in {@link #restartUpdates()} */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** Android location manager for this device. */
    LocationManager locationManager;

    /** Pending reverse geocoding task, or null. */
    ReverseGeocodeTask geocodeTask;

    /** Last location that has been geocoded. */
    Location geocodedLocation;

    /** Result of reverse geocoding {@link #geocodedLocation}. */
    String geocodedAddress;

    /** Value to use with ContentResolver.notifyChange(). */
    private static Uri currentLocationUri =
            Uri.parse("ShopperLocation://current");

    /** Application context used for resolving content URLs. */
    Context context;
    
    private LocationMonitor(Context context) {
        this.context = context;
        locationManager = (LocationManager) context.getSystemService(
                Context.LOCATION_SERVICE);
        listeners = new HashSet();

        SharedPreferences prefs =
                PreferenceManager.getDefaultSharedPreferences(context);
        locationEnabled = prefs.getBoolean("preferences_location_enabled", true);
        loadLocale();
        // A stored fake location takes effect at startup. Any early return leaves locationSource
        // as it was and updates are not started here.
        if (prefs.contains("fake_location")) {
            String latLng = prefs.getString("fake_location", null);
            String locationName = prefs.getString("fake_location_name", null);
            if (latLng == null) {
                Log.v("LocationMonitor",
                        "Ignoring setFakeLocation() with null location.");
                return;
            }
            // The stored form is "latitude,longitude", as written by setFakeLocation, for example
            // "37.4,-122.1".
            String[] tokens = latLng.split(",", 2);
            if (tokens.length == 2) {
                try {
                    Location coordinates = new Location(getProviderName());
                    double latitude = Double.parseDouble(tokens[0]);
                    double longitude = Double.parseDouble(tokens[1]);
                    coordinates.setLatitude(latitude);
                    coordinates.setLongitude(longitude);
                    setFakeLocation(coordinates, locationName);
                    return;
                } catch (NumberFormatException e) {
                    Log.w("LocationMonitor",
                            "Invalid fake location: " + latLng, e);
                }
            } else {
                Log.w("LocationMonitor", "Invalid fake location: " + latLng);
            }
            // A malformed fake location is left in preferences and no updates are started.
            location = null;
        } else {
            clearFakeLocation();
        }
    }


    /**
     * Stops listening for location updates.
     */
    public void stopUpdates() {
        locationManager.removeUpdates(this);
    }

    /**
     * Returns true if we have an acceptible location.
     *
     * @return true if the location may be used
     */
    public boolean isLocationAvailable() {
        // A fake location counts as available even when the provider or the user setting is off.
        return (locationSource == LocationSource.FAKE)
                || (providerEnabled && locationEnabled);
    }

    /**
     * Returns the location, or null if no suitably recent location is available.
     * See also {@link #isLocationAvailable()}.
     */
    public Location getLocation() {
        return (isLocationAvailable()) ? location : null;
    }

    /**
     * Converts the current {@link Location} to coordinates and returns them.
     *
     * @return coordinates of the current location, or null if none is available
     */
    public Coordinates getLatLng() {
        Location location = getLocation();
        return location == null ? null : Coordinates.newBuilder()
                .setLatitude(location.getLatitude())
                .setLongitude(location.getLongitude())
                .build();
    }

    /**
     * Adds a listener for location updates.
     *
     * @param listener listener to add
     */
    public void addListener(ConnectivityListener listener) {
        // A listener gets at most one callback: immediately if a location exists, otherwise once
        // on the next usable fix.
        Location location = getLocation();
        if (location != null) {
            listener.onLocationChanged(location);
        } else {
            synchronized (listeners) {
                listeners.add(listener);
            }
        }
    }

    /**
     * Removes a listener that still awaits a location fix.
     *
     * @param listener listener to remove
     */
    public void removeListener(ConnectivityListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    /**
     * Converts Shopper coordinates to an Android location.
     *
     * @param coordinates coordinates
     * @return Android location
     */
    public static Location toLocation(Coordinates coordinates) {
        if (coordinates != null) {
            Location location = new Location(getProviderName());
            location.setLatitude(coordinates.getLatitude());
            location.setLongitude(coordinates.getLongitude());
            return location;
        } else {
            return null;
        }
    }

    /**
     * Gets the reverse geocoded address of the given location, or the fake
     * location name if using a fake location.
     *
     * @param location location of interest
     * @return the location's address, or null if the information can't be found
     */
    public String getLocationName(Location location) {
        if (locationSource == LocationSource.FAKE) {
            return PreferenceManager.getDefaultSharedPreferences(context).getString(
                    "fake_location_name", null);
        }
        // A cached address is reused only for a location within 1000 m of the one geocoded; a null
        // on either side counts as far apart.
        return (!isFarApart(geocodedLocation, location)) ? geocodedAddress : null;
    }

    /**
     * Reverse-geocodes the given location to an address. If the location has
     * recently been geocoded, the previous result is used.
     *
     * @param location location of interest
     * @param callback listener to receive (address, location) result
     */
    public void reverseGeocode(Location location, GeolocationListener callback) {
        // If the lastLocation has been previously geocoded, return the result.
        String address = getLocationName(location);
        if (address != null) {
            callback.onGeolocation(location, address);
            return;
        }

        // Enqueue a geocoding request.
        if (geocodeTask == null) {
            geocodeTask = new ReverseGeocodeTask(this, location, callback);
            geocodeTask.execute(new Void[0]);
        }
    }

    /**
     * Return the user selected locale.
     */
    public Locale getLocale() {
        return locale;
    }

    /**
     * Returns the domain code to be used in queries for the selected locale,
     * falling back to the default locale.
     */
    public String getLocaleCode() {
        String code = GoogleDomains.getGoogleUrl(locale);
        if (code == null) {
            code = GoogleDomains.getGoogleUrl(GoogleDomains.defaultLocale);
        }
        return code;
    }

    /**
     * Returns true if the location provider is enabled.
     *
     * @return true if locations can be determined
     */
    public boolean isProviderEnabled() {
        return providerEnabled;
    }

    /**
     * Returns true if the user has location enabled.
     *
     * @return true if the user has location enabled
     */
    public boolean isLocationEnabled() {
        return locationEnabled;
    }

    /**
     * Sets whether location is enabled.
     *
     * @param enabled true to enable location
     */
    public void setLocationEnabled(boolean enabled) {
        locationEnabled = enabled;
        notifyLocationChanged();
    }

    /**
     * Returns true if the given location is far away from the current location
     * (or imprecise enough to have this kind of error).
     *
     * @param location location of interest
     * @return true if locations are far apart
     */
    public boolean hasMovedSignificantly(Location location) {
        return isFarApart(location, getLocation());
    }

    /**
     * Returns true if the distance between two locations is at least a
     * fixed, arbitrary threshold.
     *
     * @param l1 location 1 or null
     * @param l2 location 2 or null
     * @return true if locations are far apart
     */
    private static boolean isFarApart(Location l1, Location l2) {
        // Null on either side counts as far apart, so a missing location always looks like a move.
        return (l1 == null || l2 == null) || (l1.distanceTo(l2) >= 1000);
    }

    /**
     * LocationListener implementation begins here.
     */

    /**
     * Called by the LocationManager with new location information.
     *
     * @param location new location
     */
    @Override
    public void onLocationChanged(Location location) {
        // Pending listeners are only notified and cleared when the location is usable, otherwise
        // they keep waiting.
        synchronized (listeners) {
            this.location = location;
            if (getLocation() != null) {
                for (Iterator i = listeners.iterator(); i.hasNext();) {
                    ConnectivityListener listener = (ConnectivityListener) i.next();
                    listener.onLocationChanged(location);
                }
                listeners.clear();
            }
        }
        // Broadcasts even when the new location is null or unusable.
        notifyLocationChanged();
    }

    /**
     * Broadcasts an intent and notifies the resolver that the current location has changed.
     */
    private void notifyLocationChanged() {
        context.sendBroadcast(new Intent("com.google.android.apps.shopper.LOCATION_UPDATED"));
        context.getContentResolver().notifyChange(currentLocationUri, null);
    }

    /**
     * Called by the LocationManager with an updated status.
     *
     * @param provider status changed
     * @param status new status
     * @param extras provider-specific extras
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        // Do nothing.
    }

    /**
     * Called when a provider is enabled.
     *
     * @param provider provider that changed status
     */
    @Override
    public void onProviderEnabled(String provider) {
        if (provider.equals(getProviderName())) {
            providerEnabled = true;
        }
    }

    /**
     * Called when a provider is disabled.
     *
     * @param provider provider that changed status
     */
    @Override
    public void onProviderDisabled(String provider) {
        if (provider.equals(getProviderName())) {
            providerEnabled = false;
        }
    }

    public void loadLocale() {
        SharedPreferences prefs =
                PreferenceManager.getDefaultSharedPreferences(context);
        String localeString = prefs.getString("preferences_locale",
                "auto");
        // "auto" follows the device locale; an unsupported locale falls back to
        // GoogleDomains.defaultLocale.
        if (localeString.equals("auto")) {
            localeString = Locale.getDefault().toString();
        }
        for (Iterator i = GoogleDomains.getSupportedLocales().iterator();
                i.hasNext();) {
            Locale other = (Locale) i.next();
            if (other.toString().equals(localeString)) {
                locale = other;
                return;
            }
        }
        locale = GoogleDomains.defaultLocale;
    }

    static String getProviderName() {
        // FAKE maps to the network provider, so fake Location objects carry the network provider
        // name.
        return (locationSource == LocationSource.GPS
                ? LocationManager.GPS_PROVIDER
                : LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Returns true if we are using a fake location.
     *
     * @return true if we are using a fake location
     */
    public static boolean isFakeLocation() {
        return (locationSource == LocationSource.FAKE);
    }

    /**
     * Sets a fake location name and updates the application location. Writes to
     * shared preferences so that changes persist until
     * {@link #clearFakeLocation()} is called.
     *
     * @param newLocation updated location
     * @param locationName human-readable name
     */
    public void setFakeLocation(Location newLocation, String locationName) {
        SharedPreferences prefs =
                PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("fake_location", newLocation.getLatitude() + ","
                + newLocation.getLongitude());
        editor.putString("fake_location_name", locationName);
        editor.commit();

        // Apply changes.
        locationSource = LocationSource.FAKE;
        restartUpdates();
        // Delivers the fake location to waiting listeners and broadcasts the change.
        onLocationChanged(newLocation);
    }

    /**
     * Clears the fake location name and resumes location updates.
     */
    public void clearFakeLocation() {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .remove("fake_location")
                .commit();

        // Apply changes.
        locationSource = LocationSource.NETWORK;
        // Leaves fake_location_name in preferences; only the coordinates key decides fake mode on
        // the next start.
        restartUpdates();
    }

    /**
     * Called by {@link #setFakeLocation} and {@link #clearFakeLocation()} to
     * stop or start location updates. Clears the current
     * {@link #location} if it is outside the acceptible maximum age.
     */
    void restartUpdates() {
        // Existing updates are always removed first so a listener is never registered twice.
        locationManager.removeUpdates(this);
        if (locationSource != LocationSource.FAKE) {

            // Request updates every ten minutes with a 1km distance threshold.
            handler.post(new LocationUpdateRunnable(this));
            providerEnabled = locationManager.isProviderEnabled(getProviderName());
            Location location =
                    locationManager.getLastKnownLocation(getProviderName());
            if (location != null) {
                long locationTime = location.getTime();
                // Discard locations older than one hour.
                if ((System.currentTimeMillis() - locationTime)
                        > DateUtils.HOUR_IN_MILLIS) {
                    location = null;
                }
            }
            // Also called with null, which clears a stale location and notifies.
            onLocationChanged(location);
        } else {
            // With a fake location the provider is treated as enabled.
            providerEnabled = true;
        }
    }
}
