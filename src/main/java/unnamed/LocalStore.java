/*
 * Holds one nearby store as package-filled fields with read-only getters. Each string field counts
 * as present when it is non-null. Position alone has its own hasLocation flag, because doubles
 * can't be null. The phone number has two pairs of accessors that read the same field.
 */
package unnamed;

import java.io.Serializable;

/**
 * A store near the user that sells a product: its address, phone, stock and position.
 */
public final class LocalStore implements Serializable {
    private static final long serialVersionUID = 1L;

    String name;
    String address;
    String hours;
    String distanceText;
    boolean hasLocation;
    double latitude;
    double longitude;
    String stock;
    String phone;
    String rating;
    String url;

    public final String getName() {
        return name;
    }

    public final boolean hasAddress() {
        return address != null;
    }

    public final String getAddress() {
        return address;
    }

    public final boolean hasHours() {
        return hours != null;
    }

    public final String getHours() {
        return hours;
    }

    public final boolean hasDistanceText() {
        return distanceText != null;
    }

    public final String getDistanceText() {
        return distanceText;
    }

    public final boolean hasLocation() {
        return hasLocation;
    }

    /**
     * Built anew on each call; when hasLocation is false it still returns a value, 0 and 0 unless
     * the fields were set.
     */
    public final Coordinates getLocation() {
        return Coordinates.newBuilder().setLatitude(latitude).setLongitude(longitude).build();
    }

    public final boolean hasStock() {
        return stock != null;
    }

    public final String getStock() {
        return stock;
    }

    public final boolean hasPhone() {
        return phone != null;
    }

    public final String getPhone() {
        return phone;
    }

    /**
     * Reads the same field as hasPhone.
     */
    public final boolean hasPhoneNumber() {
        return phone != null;
    }

    public final String getPhoneNumber() {
        return phone;
    }

    /**
     * Check hasPhone first; the number is appended as is, without any encoding.
     */
    public final String getPhoneUri() {
        return "tel:" + phone;
    }

    public final boolean hasRating() {
        return rating != null;
    }

    public final String getRating() {
        return rating;
    }

    public final boolean hasUrl() {
        return url != null;
    }

    public final String getUrl() {
        return url;
    }
}
