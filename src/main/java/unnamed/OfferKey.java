/*
 * Identifies an offer by a source string and an offer id. CachedOffer keeps one per offer, reads
 * it from the o_source and o_offer_id columns and compares nearby offers with equals. The key also
 * travels in Parcels, and OfferKeyCreator reads the two strings back in the order writeToParcel
 * writes them.
 */
package unnamed;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

/** Unique identifier of a offer. */
public final class OfferKey implements Parcelable {

    /** Identifies the source the offer comes from. */
    final String source;

    /** An identifier to distiguish this offer from others. */
    final String offerId;

    /** Creates a new offer key.*/
    public OfferKey(String source, String offerId) {
        this.source = source;
        this.offerId = offerId;
    }

    /** Creates a offer key from a cursor. */
    public OfferKey(Cursor cursor) {
        if (cursor == null || cursor.isClosed()) {
            throw new IllegalArgumentException("Invalid cursor");
        }
        this.source = cursor.getString(cursor.getColumnIndex("o_source"));
        this.offerId = cursor.getString(cursor.getColumnIndex("o_offer_id"));
    }

    @Override
    public int hashCode() {
        // Example: offerId "a" and source "b" give (31 + 97) * 31 + 98 = 4066; a null part counts
        // as 0.
        int hash = 31 + ((offerId == null) ? 0 : offerId.hashCode());
        hash = hash * 31 + ((source == null) ? 0 : source.hashCode());
        return hash;
    } 

    @Override
    public boolean equals(Object other) {
        // A key with a null source or null offer id is never equal to any key.
        if (!(other instanceof OfferKey) || source == null || offerId == null) {
            return false;
        }
        OfferKey otherKey = (OfferKey) other;
        return source.equals(otherKey.source) && offerId.equals(otherKey.offerId);
    }

    @Override
    public String toString() {
        // Puts the offer id first, the reverse of the constructor order.
        return offerId + ":" + source;
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////
    // Parcelling
    /////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // OfferKeyCreator reads source first and then offerId, so this order has to stay in step
        // with it.
        dest.writeString(source);
        dest.writeString(offerId);
    }

    public static final Creator CREATOR = new OfferKeyCreator();

}
