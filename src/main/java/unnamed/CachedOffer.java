package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.format.DateUtils;
import android.util.Log;

import com.google.android.apps.shopper.offers.OfferUtils;

import java.util.GregorianCalendar;
import java.util.List;

/**
 *  A offer along with some metadata.
 */
public final class CachedOffer implements Parcelable {

    // Always present.
    private final NearbyType type;
    /**
     * Built by the constructor from each source message, so two offers of the same type and source
     * message get equal keys.
     */
    private final OfferKey key;
    private final String walletEntityId;
    private final String merchantName;
    private final String title;
    private final String imageUrl;
    /**
     * Zero and later count as a known expiry; only negative values mean none.
     */
    private final long expiryMillis;      // -1 if no known expiry.
    /**
     * Serialized form of the source message. Every derived getter and parcelling re-parses these
     * bytes, so they must match the type.
     */
    private final byte[] data;            // Offer proto.
    private final boolean hidden;         // User hidden this offer.
    // Set sporadically.
    private boolean highlighted;
    private boolean viewed;

    /** Dirty generation stored with this offer. */
    int dirtyGeneration = 0;

    /**
     * Creates a Cached offer in cache.
     *
     * @param savedOffer A wallet message matching a offer.
     */
    CachedOffer(MessageProto savedOffer) {
        this.type = NearbyType.SAVED_OFFER;
        this.merchantName = savedOffer.getConfig().getTitle();
        this.title = savedOffer.getLabel();
        this.imageUrl = savedOffer.getName();
        this.data = savedOffer.toByteArray();
        KeyValue3 limits = savedOffer.getLimits();
        this.key = new OfferKey(limits.getValue(), limits.getName());
        // Joins header name and value with a colon. isSameOffer compares saved offers by this
        // string alone.
        this.walletEntityId = savedOffer.getHeader().getName() + ":" + savedOffer.getHeader().getValue();
        this.hidden = savedOffer.getMeta().getVisibility() == Visibility.HIDDEN;

        if (savedOffer.hasPrimaryRef()) {
            CardDate expiry = savedOffer.getPrimaryRef();
            // The calendar fields come from the expiry message, and the time is set to 23:59:59 so
            // the offer stays valid through its last day.
            this.expiryMillis = new GregorianCalendar(
                    expiry.getYear(),
                    expiry.getMonth() - 1,
                    expiry.getDay(),
                    23, 59, 59).getTimeInMillis();
        } else {
            this.expiryMillis = -1;         // No known expiry.
        }
    }

    /**
     * Creates a Cached offer from a local nearby coupon.
     * @param nearbyCoupon A nearby coupon whose preview information is cached for display.
     */
    public CachedOffer(Profile2 nearbyCoupon) {
        this.type = NearbyType.NEARBY_COUPON;
        this.key = new OfferKey(nearbyCoupon.getSummary(), nearbyCoupon.getTitle());
        // This is just a coupon and has no associated wallet entity.
        this.walletEntityId = null;
        this.hidden = false;
        this.merchantName = nearbyCoupon.getHeader().getName();
        this.title = nearbyCoupon.getSubtitle();
        this.imageUrl = nearbyCoupon.getTag();
        this.data = nearbyCoupon.toByteArray();

        if (nearbyCoupon.hasDetail()) {
            // Coupon expiry is derived from the detail message by OfferUtils rather than stored as
            // millis.
            this.expiryMillis = OfferUtils.getExpiryMillis(nearbyCoupon.getDetail());
        } else {
            this.expiryMillis = -1;
        }
    }

    /**
     * Creates a Cached offer from a nearby voucher.
     * @param nearbyVoucher A nearby voucher whose preview information is cached for display.
     */
    public CachedOffer(RecordMessage2 nearbyVoucher) {
        this.type = NearbyType.NEARBY_VOUCHER;
        this.key = new OfferKey("SELF", nearbyVoucher.getName());
        // This is just a voucher and has no associated wallet entity.
        this.walletEntityId = null;
        this.hidden = false;
        this.merchantName = nearbyVoucher.getExtra();
        this.title = nearbyVoucher.getTag();
        this.imageUrl = nearbyVoucher.getSource();

        if (nearbyVoucher.hasTimestamp()) {
            // The voucher timestamp is taken as the expiry in millis without conversion.
            this.expiryMillis = nearbyVoucher.getTimestamp();
        } else {
            this.expiryMillis = -1;
        }

        this.data = nearbyVoucher.toByteArray();
    }

    /**
     * Reads a CachedOffer from a database cursor.
     *
     * @param cursor A database cursor, selecting the columns in the offers table.
     */
    CachedOffer(Cursor cursor) {
        // Rejects a missing or closed cursor before any column read. The cursor must already be
        // positioned on a row.
        if (cursor == null || cursor.isClosed()) {
            throw new IllegalArgumentException("Invalid cursor");
        }
        // Offers read from the database are always saved offers.
        this.type = NearbyType.SAVED_OFFER;
        this.key = new OfferKey(cursor.getString(cursor.getColumnIndex("o_source")),
                                cursor.getString(cursor.getColumnIndex("o_offer_id")));
        this.walletEntityId = cursor.getString(cursor.getColumnIndex("o_wallet_entity_id"));
        this.hidden = (cursor.getInt(cursor.getColumnIndex("o_hidden")) == 1);
        this.merchantName =  cursor.getString(cursor.getColumnIndex("o_merchant_name"));
        this.title = cursor.getString(cursor.getColumnIndex("o_title"));
        this.imageUrl = cursor.getString(cursor.getColumnIndex("o_image_url"));
        this.expiryMillis = cursor.getLong(cursor.getColumnIndex("o_expiry"));
        this.dirtyGeneration = cursor.getInt(cursor.getColumnIndex("o_dirty_generation"));
        // Column names here must stay in step with toContentValues.
        this.data = cursor.getBlob(cursor.getColumnIndex("o_data"));
    }

    /** Returns a ContentValue instance for saving this offer. */
    ContentValues toContentValues() {
        // Writes the ten stored columns. Type, highlighted and viewed are not persisted.
        ContentValues values = new ContentValues(10);
        values.put("o_wallet_entity_id", walletEntityId);
        values.put("o_source", key.source);
        values.put("o_offer_id", key.offerId);
        values.put("o_merchant_name", merchantName);
        values.put("o_title", title);
        values.put("o_image_url", imageUrl);
        values.put("o_expiry", expiryMillis);
        values.put("o_dirty_generation", dirtyGeneration);
        // Stored as 1 or 0. The cursor constructor treats only 1 as hidden.
        values.put("o_hidden", hidden ? 1 : 0);
        values.put("o_data", data);
        return values;
    }

    /** An unique indentifier for offers. */
    public OfferKey getKey() {
         return key;
    }

    /** Returns this offer's WalletEntity identifier. */
    public String getWalletEntityId() {
        return walletEntityId;
    }

    /** Returns true if it's the same offer as the given one. */
    public boolean isSameOffer(CachedOffer other) {
        // Offers of different types never match, even with equal keys.
        if (this.type != other.type) {
            return false;
        } else if (this.type == NearbyType.SAVED_OFFER) {
            // Saved offers match on wallet entity id, and two null ids count as equal.
            return this.walletEntityId == null
                    ? other.walletEntityId == null
                    : this.walletEntityId.equals(other.walletEntityId);
        } else if (this.key == null) {
            return false;
        } else {
            // OfferKey.equals is false when this key's source or offerId is null, so such offers
            // never match.
            return this.key.equals(other.key);
        }
    }

    /** Returns the merchant name. */
    public String getMerchantName() {
        return merchantName;
    }

    /** Returns the title of this offer, for merchants that use a title. */
    public String getTitle() {
        return title;
    }

    /** Returns true if this offer has a known expiry date. */
    public boolean hasExpiry() {
        return 0 <= expiryMillis;
    }

    /** Returns the expiry date as millies since epoch, or -1 if there is no known expiry. */
    public long getExpiryMillis() {
        return expiryMillis;
    }

    /**
     * Returns an empty string, never null, when there is no known expiry.
     */
    public String getExpiryText() {
        String expiryText = "";
        if (hasExpiry()) {
            expiryText = OfferUtils.formatDate(expiryMillis);
        }
        return expiryText;
    }

    /** Returns true if the offer has an image url. */
    public boolean hasImageUrl() {
        // An empty string counts as no image.
        return imageUrl != null && imageUrl.length() > 0;
    }

    /**
     * Returns the url of this offer's image.
     */
    public String getImageUrl() {
        return imageUrl;
    }

    public NearbyType getType() {
        return type;
    }

    /** Returns true if this offer is hidden. */
    public boolean isHidden() {
        return hidden;
    }

    /** Returns true if this offer is highlighted.*/
    public boolean isHighlighted() {
        return highlighted;
    }

    /** Returns true if the offer expires within seven days. */
    public boolean isExpiringSoon() {
        // Vouchers re-parse their data for an expiry, and a decode failure reads as not expiring
        // soon.
        if (type == NearbyType.NEARBY_VOUCHER) {
            try {
                RecordMessage2 voucher = RecordMessage2.parseFrom(data);
                if (!voucher.hasPrimary()) {
                    return false;
                }
                // Already-expired offers give a negative difference and also count.
                return OfferUtils.getExpiryMillis(voucher.getSecondary()) - System.currentTimeMillis()
                        <= DateUtils.WEEK_IN_MILLIS;
            } catch (InvalidProtocolBufferException e) {
                Log.w("CachedOffer", "Error decoding saved offer:", e);
                return false;
            }
        } else {
            // Offers with no known expiry are never expiring soon.
            return hasExpiry() && expiryMillis - System.currentTimeMillis() <= DateUtils.WEEK_IN_MILLIS;
        }
    }

    /** Returns true if this is a nearby voucher expiring within seven days. */
    public boolean isNearbyVoucherExpiringSoon() {
        // Uses the stored expiry, unlike isExpiringSoon, which re-parses voucher data.
        return type == NearbyType.NEARBY_VOUCHER && hasExpiry() &&
                expiryMillis - System.currentTimeMillis() <= DateUtils.WEEK_IN_MILLIS;
    }

    /** Highlights this offer or not.
     * @param highlight Whether to highlight offer or not.
     */
    public void setHighlighted(boolean highlight) {
        highlighted = highlight;
    }

    /** Marks this offer as viewed. */
    public void setViewed(boolean view) {
        viewed = view;
    }

    /** The generated description of the offer. */
    public String getDescription() {
        // A decode failure is logged and yields null, the same as a missing description.
        try {
            if (type == NearbyType.NEARBY_COUPON) {
                Profile2 nearbyCoupon = Profile2.parseFrom(data);
                Profile coupon = nearbyCoupon.getHeader();
                return coupon.hasLabel() ? coupon.getLabel() : null;
            } else if (type == NearbyType.SAVED_OFFER) {
                MessageProto savedOffer = MessageProto.parseFrom(data);
                Profile4 offer = savedOffer.getConfig();
                if (!offer.hasExtra()) {
                    return null;
                }
                // Joins the entries with newlines. An empty list gives an empty string, not null.
                StringBuilder description = new StringBuilder();
                for (String line : (List<String>) offer.getExtra().getEntriesList()) {
                    description.append(line).append('\n');
                }
                // Remove trailing line break if it exists.
                if (description.length() > 0) {
                    description.deleteCharAt(description.length() - 1);
                }

                return description.toString();
            } else if (type == NearbyType.NEARBY_VOUCHER) {
                RecordMessage2 voucher = RecordMessage2.parseFrom(data);
                Profile offer = voucher.getConfig();
                return offer.hasLabel() ? offer.getLabel() : null;
            }
        } catch (InvalidProtocolBufferException e) {
            Log.w("CachedOffer", "Error decoding saved offer:", e);
        }
        return null;
    }

    /** The subtitle of the offer. */
    public String getSubtitle() {
        // Null means either no subtitle field or data that could not be decoded.
        try {
            if (type == NearbyType.NEARBY_COUPON) {
                Profile2 nearbyCoupon = Profile2.parseFrom(data);
                Profile coupon = nearbyCoupon.getHeader();
                return coupon.hasSummary() ? coupon.getSummary() : null;
            } else if (type == NearbyType.SAVED_OFFER) {
                MessageProto savedOffer = MessageProto.parseFrom(data);
                PurchaseDetails merchant = savedOffer.getConfig().getOwner();
                return merchant.hasLabel() ? merchant.getLabel() : null;
            } else if (type == NearbyType.NEARBY_VOUCHER) {
                RecordMessage2 voucher = RecordMessage2.parseFrom(data);
                Profile offer = voucher.getConfig();
                return offer.hasSummary() ? offer.getSummary() : null;
            }
        } catch (InvalidProtocolBufferException e) {
            Log.w("CachedOffer", "Error decoding saved offer:", e);
        }
        return null;
    }

    /** Returns the location of the offer, if available. */
    public Location getLocation() {
        // Stays null when the message has no coordinates. A decode failure also returns null.
        Location location = null;
        if (type == NearbyType.NEARBY_COUPON) {
            Profile2 nearbyCoupon;
            try {
                 nearbyCoupon = Profile2.parseFrom(data);
            } catch (InvalidProtocolBufferException e) {
                Log.w("CachedOffer", "Error deserializing nearby offer:", e);
                return null;
            }

            if (nearbyCoupon.getHeader().hasMeta()) {
                Coordinates geo = nearbyCoupon.getHeader().getMeta();
                // The provider name only labels the Location. The coordinates come from the offer
                // data, not from GPS.
                location = new Location(LocationManager.GPS_PROVIDER);
                location.setLatitude(geo.getLatitude());
                location.setLongitude(geo.getLongitude());
            }
        } else if (type == NearbyType.NEARBY_VOUCHER) {
            RecordMessage2 nearbyVoucher;
            try {
                nearbyVoucher = RecordMessage2.parseFrom(data);
            } catch (InvalidProtocolBufferException e) {
                Log.w("CachedOffer", "Error deserializing nearby voucher:", e);
                return null;
            }

            if (nearbyVoucher.getConfig().hasMeta()) {
                Coordinates geo = nearbyVoucher.getConfig().getMeta();
                location = new Location(LocationManager.GPS_PROVIDER);
                location.setLatitude(geo.getLatitude());
                location.setLongitude(geo.getLongitude());
            }
        } else {
            MessageProto savedOffer;
            try {
                savedOffer = MessageProto.parseFrom(data);
            } catch (InvalidProtocolBufferException e) {
                Log.w("CachedOffer", "Error deserializing saved offer:", e);
                return null;
            }

            CardGroup stores = savedOffer.getConfig().getExtra();
            if (stores.hasDetail()) {
                GeoLocation geo = stores.getDetail();
                location = new Location(LocationManager.GPS_PROVIDER);
                location.setLatitude(geo.getLatitude());
                location.setLongitude(geo.getLongitude());
            }
        }
        return location;

    }

    /**
     * Returns the protocol buffer containing full offer details.
     *
     * @throws InvalidProtocolBufferException If the data cannot be read.
     */
    public MessageProto getSavedOffer() throws InvalidProtocolBufferException {
        // Callers should check getType first; parsing data of another type may fail or give
        // meaningless fields.
        return MessageProto.parseFrom(data);
    }

    /**
     * Returns the protocol buffer containing full nearby offer and location details.
     *
     * @throws InvalidProtocolBufferException If the data cannot be read.
     */
    public Profile2 getNearbyCoupon() throws InvalidProtocolBufferException {
        return Profile2.parseFrom(data);
    }

    /**
     * Returns the protocol buffer containing full nearby voucher and location details.
     *
     * @throws InvalidProtocolBufferException If the data cannot be read.
     */
    public RecordMessage2 getNearbyVoucher() throws InvalidProtocolBufferException {
        return RecordMessage2.parseFrom(data);
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////
    // Parcelling.
    /////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only type, data, viewed and dirty generation are written. The creator rebuilds the rest by
     * re-parsing data, and it reads these fields in this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Stored by ordinal, so reordering NearbyType breaks parcels read back in the same
        // process.
        dest.writeInt(type.ordinal());
        dest.writeByteArray(data);
        dest.writeByte((byte) (viewed ? 1 : 0));
        dest.writeInt(dirtyGeneration);
    }

    /**
     * Unparcels instances written by writeToParcel.
     */
    public static final Creator CREATOR = new CachedOfferCreator();
}
