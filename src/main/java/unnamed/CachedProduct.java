/*
 * Holds one cached product entry and converts it between a live Negotiation message, a database
 * Cursor row and ContentValues keyed by p_ column names. The product and query metadata are kept
 * either as parsed messages or as raw blobs; getProduct and getQueryMetadata parse a blob on first
 * use and then drop it, and toContentValues writes whichever form is present. The status records
 * how much detail was cached and drives isStale and isNewerThan. Several getters build display
 * strings and a scaled thumbnail from the parsed product and return null when it or the fields
 * they read are absent.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Html;
import android.text.format.DateUtils;

import com.google.android.apps.shopper.GoogleDomains;
import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.util.LocationMonitor;

import java.util.Iterator;
import java.util.Locale;

public final class CachedProduct {
    /**
     * Epoch milliseconds when the data was cached; isStale measures the one-day window from here.
     */
    private long cacheTime;
    private Bitmap thumbnail;
    private String id;
    private boolean history;
    /**
     * Serialized product as read from storage; getProduct clears it after parsing, so at most one
     * of product and productBytes is set.
     */
    private byte[] productBytes;
    private boolean starred;
    private SearchRequest2 queryMetadata;
    /**
     * Same pairing with queryMetadata; stays null when a cursor row is read without full.
     */
    private byte[] queryMetadataBytes;
    private String name;
    private Negotiation product;
    private long userTime;
    private CacheStatus status;
    /**
     * Built by computeRowId or read back from storage, never recomputed from a row.
     */
    private String rowId;
    private OfferType2 type;

    /**
     * Status comes from the response type: product details give COMPLETE when the product has a
     * payload and DETAILS otherwise, search results give RESULT, anything else gives MISSING.
     * queryMetadata is stored as given.
     */
    CachedProduct(long userTime, long cacheTime, ResponseType responseType, boolean history,
            boolean starred, Negotiation product, SearchRequest2 queryMetadata) {
        // Title, label and kind are read from the product below, so it cannot be null.
        if (product == null) {
            throw new IllegalArgumentException("Missing product");
        }
        this.userTime = userTime;
        this.cacheTime = cacheTime;
        this.name = product.getTitle();
        if (responseType == ResponseType.PRODUCT_DETAILS) {
            this.status = product.hasPayload() ? CacheStatus.COMPLETE : CacheStatus.DETAILS;
        } else if (responseType == ResponseType.SEARCH_RESULTS) {
            this.status = CacheStatus.RESULT;
        } else {
            this.status = CacheStatus.MISSING;
        }
        this.history = history;
        this.starred = starred;
        this.id = product.getLabel();
        this.type = product.getKind();
        this.product = product;
        this.queryMetadata = queryMetadata;
        // Must follow the assignments of type and id, which the row id is built from.
        computeRowId();
    }

    /**
     * Both timestamps are set to now. Status is inferred from the product itself: a hash or at
     * least one source means detail data, and a payload upgrades that to COMPLETE.
     */
    public CachedProduct(Negotiation product, boolean history, boolean starred, SearchRequest2 requestUsed) {
        if (product == null) {
            throw new IllegalArgumentException("Missing product");
        }
        this.userTime = System.currentTimeMillis();
        this.cacheTime = this.userTime;
        this.name = product.getTitle();
        if (product.hasHash() || product.getSourcesCount() > 0) {
            this.status = product.hasPayload() ? CacheStatus.COMPLETE : CacheStatus.DETAILS;
        } else {
            this.status = CacheStatus.RESULT;
        }
        this.history = history;
        this.starred = starred;
        this.id = product.getLabel();
        this.type = product.getKind();
        this.product = product;
        computeRowId();
        // With a request, stores one derived from it that targets this product: the query type
        // becomes CATALOG_ID or OFFER_ID to match the product kind and the label is added as a
        // tag. Without one, queryMetadata stays null.
        if (requestUsed != null) {
            SearchRequestBuilder3 builder = SearchRequest2.newBuilder(requestUsed);
            builder.setType(product.getKind() == OfferType2.CATALOG ? QueryType.CATALOG_ID : QueryType.OFFER_ID);
            builder.addTags(product.getLabel());
            this.queryMetadata = builder.build();
        }
    }

    // The row id is the product id prefixed by its type.
    private void computeRowId() {
        // Example: id "123" gives "c123" for a CATALOG product and "o123" for any other type,
        // including a null type.
        this.rowId = this.type == OfferType2.CATALOG ? "c" + this.id : "o" + this.id;
    }

    /**
     * With full false only summary columns are used: status is forced to RESULT and
     * p_query_metadata is not read. A null or closed cursor is rejected.
     */
    CachedProduct(Cursor c, boolean full) {
        if (c == null || c.isClosed()) {
            throw new IllegalArgumentException("Invalid cursor");
        }
        this.rowId = c.getString(c.getColumnIndex("p_row_id"));
        this.userTime = c.getLong(c.getColumnIndex("p_user_time"));
        this.cacheTime = c.getLong(c.getColumnIndex("p_cache_time"));
        this.name = c.getString(c.getColumnIndex("p_name"));
        if (full) {
            // An out-of-range stored value leaves status null.
            this.status = CacheStatus.fromValue(c.getInt(c.getColumnIndex("p_status")));
        } else {
            this.status = CacheStatus.RESULT;
        }
        // Flags are stored as integers; any nonzero value reads as true.
        this.history = c.getInt(c.getColumnIndex("p_history")) != 0;
        this.starred = c.getInt(c.getColumnIndex("p_starred")) != 0;
        this.id = c.getString(c.getColumnIndex("p_id"));
        this.type = OfferType2.forNumber(c.getInt(c.getColumnIndex("p_type")));
        this.product = null;
        this.productBytes = c.getBlob(c.getColumnIndex("p_product"));
        this.queryMetadata = null;
        this.queryMetadataBytes = full ? c.getBlob(c.getColumnIndex("p_query_metadata")) : null;
    }

    /**
     * Inverse of toContentValues. The numeric and boolean keys are unboxed directly, so a missing
     * one throws NullPointerException; the two blob keys may be absent.
     */
    CachedProduct(ContentValues cv) {
        this.rowId = cv.getAsString("p_row_id");
        this.userTime = cv.getAsLong("p_user_time").longValue();
        this.cacheTime = cv.getAsLong("p_cache_time").longValue();
        this.name = cv.getAsString("p_name");
        this.status = CacheStatus.fromValue(cv.getAsInteger("p_status").intValue());
        this.history = cv.getAsBoolean("p_history").booleanValue();
        this.starred = cv.getAsBoolean("p_starred").booleanValue();
        this.id = cv.getAsString("p_id");
        this.type = OfferType2.forNumber(cv.getAsInteger("p_type").intValue());
        this.product = null;
        this.productBytes = cv.getAsByteArray("p_product");
        this.queryMetadata = null;
        this.queryMetadataBytes = cv.getAsByteArray("p_query_metadata");
    }

    /**
     * Status is written as its ordinal, matching the integers fromValue accepts.
     */
    final ContentValues toContentValues() {
        ContentValues cv = new ContentValues(11);
        cv.put("p_row_id", this.rowId);
        cv.put("p_user_time", Long.valueOf(this.userTime));
        cv.put("p_cache_time", Long.valueOf(this.cacheTime));
        cv.put("p_name", this.name);
        cv.put("p_status", Integer.valueOf(this.status.ordinal()));
        cv.put("p_history", Boolean.valueOf(this.history));
        cv.put("p_starred", Boolean.valueOf(this.starred));
        cv.put("p_id", this.id);
        cv.put("p_type", Integer.valueOf(this.type.getNumber()));
        // Raw bytes take precedence, so an entry read from storage and never parsed is written
        // back from the same array; otherwise the parsed message is serialized, or null stored.
        if (this.productBytes != null) {
            cv.put("p_product", this.productBytes);
        } else if (this.product != null) {
            cv.put("p_product", this.product.toByteArray());
        } else {
            cv.put("p_product", (byte[]) null);
        }
        // Same precedence for the query metadata.
        if (this.queryMetadataBytes != null) {
            cv.put("p_query_metadata", this.queryMetadataBytes);
        } else if (this.queryMetadata != null) {
            cv.put("p_query_metadata", this.queryMetadata.toByteArray());
        } else {
            cv.put("p_query_metadata", (byte[]) null);
        }
        return cv;
    }

    public final String getRowId() {
        return this.rowId;
    }

    public final long getUserTime() {
        return this.userTime;
    }

    public final long getCacheTime() {
        return this.cacheTime;
    }

    public final String getName() {
        return this.name;
    }

    public final CacheStatus getStatus() {
        return this.status;
    }

    public final boolean isHistory() {
        return this.history;
    }

    final void markHistory(boolean history) {
        this.history = true;
    }

    public final boolean isStarred() {
        return this.starred;
    }

    public final void setStarred(boolean starred) {
        this.starred = starred;
    }

    public final String getId() {
        return this.id;
    }

    public final OfferType2 getType() {
        return this.type;
    }

    /**
     * Parses on the first call and keeps the message. The bytes are dropped in the finally block
     * either way, so after a parse failure both fields are null and later calls return null
     * without retrying.
     */
    public final Negotiation getProduct() {
        if (this.product == null && this.productBytes != null) {
            try {
                this.product = Negotiation.parseFrom(this.productBytes);
            } catch (me e) {
                this.product = null;
            } finally {
                this.productBytes = null;
            }
        }
        return this.product;
    }

    /**
     * Same lazy parse as getProduct: bytes are dropped after one attempt, and a failed parse
     * leaves null.
     */
    public final SearchRequest2 getQueryMetadata() {
        if (this.queryMetadata == null && this.queryMetadataBytes != null) {
            try {
                this.queryMetadata = SearchRequest2.parseFrom(this.queryMetadataBytes);
            } catch (me e) {
                this.queryMetadata = null;
            } finally {
                this.queryMetadataBytes = null;
            }
        }
        return this.queryMetadata;
    }

    // Stale when not complete or cached more than a day ago.
    public final boolean isStale() {
        // Example: a COMPLETE entry with cacheTime 0 turns stale once now exceeds 86,400,000 ms;
        // any other status is stale at once.
        return this.status != CacheStatus.COMPLETE || System.currentTimeMillis() > this.cacheTime + DateUtils.DAY_IN_MILLIS;
    }

    /**
     * Compares status ordinals only, so COMPLETE beats DETAILS but two entries with equal status
     * are never newer than each other, whatever their times; other must be non-null.
     */
    public final boolean isNewerThan(CachedProduct other) {
        return this.status.ordinal() > other.status.ordinal();
    }

    /**
     * Returns the Google URL of the supported locale whose country and language equal the query's
     * region and language; with no metadata, missing fields or no match it falls back to
     * LocationMonitor's locale code.
     */
    public final String getDisplayName(Context context) {
        String locale = null;
        // getQueryMetadata is called for its side effect of parsing the bytes, after which the
        // field is read directly.
        if (getQueryMetadata() != null && this.queryMetadata.hasRegion() && this.queryMetadata.hasLanguage()) {
            Iterator localeIterator = GoogleDomains.getSupportedLocales().iterator();
            while (localeIterator.hasNext()) {
                Locale l = (Locale) localeIterator.next();
                if (l.getCountry().equals(this.queryMetadata.getRegion()) && l.getLanguage().equals(this.queryMetadata.getLanguage())) {
                    locale = GoogleDomains.getGoogleUrl(l);
                    break;
                }
            }
        }
        return locale == null ? LocationMonitor.getInstance(context).getLocaleCode() : locale;
    }

    /**
     * The decoded bitmap is cached on first success, so later calls return it whatever
     * maxDimension they pass.
     */
    public final Bitmap getThumbnail(int maxDimension) {
        if (this.thumbnail == null && getProduct() != null && this.product.hasPayload()) {
            byte[] bytes = this.product.getPayload().toByteArray();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // First pass fills only outWidth and outHeight without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            int max = options.outWidth > options.outHeight ? options.outWidth : options.outHeight;
            options.inJustDecodeBounds = false;
            // Example: a 1200 by 800 image with maxDimension 300 gives sample size 4, about 300 by
            // 200. Images smaller than maxDimension give 0, which BitmapFactory treats as 1. A
            // maxDimension of zero throws ArithmeticException.
            options.inSampleSize = max / maxDimension;
            this.thumbnail = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        }
        return this.thumbnail;
    }

    /**
     * Needs both region and zone, else returns null. Priority 1 with exactly one entry names that
     * entry's product title; equal region and zone use the one-price string with the priority
     * count; otherwise region, zone and priority all appear. The chosen string is rendered as
     * HTML.
     */
    public final CharSequence getOffersSummary(Context context) {
        String summary = null;
        if (getProduct() != null && this.product.hasRegion() && this.product.hasZone()) {
            if (this.product.getPriority() == 1 && this.product.getEntriesCount() == 1) {
                summary = context.getString(R.string.product_offers_summary_one_merchant, new Object[]{this.product.getRegion(), this.product.getEntries(0).getProduct().getTitle()});
            } else if (this.product.getRegion().equals(this.product.getZone())) {
                summary = context.getString(R.string.product_offers_summary_multiple_merchants_one_price, new Object[]{this.product.getRegion(), Integer.valueOf(this.product.getPriority())});
            } else {
                summary = context.getString(R.string.product_offers_summary_multiple_merchants_multiple_prices, new Object[]{this.product.getRegion(), this.product.getZone(), Integer.valueOf(this.product.getPriority())});
            }
        }
        return summary == null ? null : Html.fromHtml(summary);
    }

    /**
     * The config record's count serves as both the plural quantity and the displayed number; null
     * when there is no product or the record has no count.
     */
    public final String getReviewsCountText(Context context) {
        RecordList reviews;
        if (getProduct() != null) {
            reviews = this.product.getConfig();
        } else {
            reviews = null;
        }
        String reviewsCount = null;
        if (reviews != null && reviews.hasCount()) {
            reviewsCount = context.getResources().getQuantityString(R.plurals.product_reviews_count, reviews.getCount(), new Object[]{Integer.valueOf(reviews.getCount())});
        }
        return reviewsCount == null ? null : reviewsCount;
    }

    /**
     * Uses the product's revision as the store count, only when location is available; zero or
     * negative gives null.
     */
    public final String getLocalStoresText(Context context) {
        String storeCount = null;
        if (getProduct() != null && LocationMonitor.getInstance(context).isLocationAvailable()) {
            int inStoreCount = this.product.getRevision();
            if (inStoreCount > 0) {
                storeCount = context.getResources().getQuantityString(R.plurals.product_local_stores_count, inStoreCount, new Object[]{Integer.valueOf(inStoreCount)});
            }
        }
        return storeCount == null ? null : storeCount;
    }
}
