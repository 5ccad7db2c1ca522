/*
 * Rebuilds CachedOffer objects from a Parcel by reading the four values CachedOffer.writeToParcel
 * writes, in the same order, then reparsing the proto bytes with the constructor that matches the
 * type.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

final class CachedOfferCreator
    implements Parcelable.Creator
{

    @Override
    public final Object createFromParcel(Parcel in) {
        return readFromParcel(in);
    }

    @Override
    public final Object[] newArray(int size) {
        return new CachedOffer[size];
    }

    private static CachedOffer readFromParcel(Parcel in) {
        NearbyType type;
        byte[] data;
        boolean viewed;
        int dirtyGeneration;
        // The int is used as an index into values(), so a number outside the enum range throws
        // ArrayIndexOutOfBoundsException.
        type = NearbyType.values()[in.readInt()];
        data = in.createByteArray();
        viewed = in.readByte() == 1;
        dirtyGeneration = in.readInt();
        
        try {
            CachedOffer offer;
            switch (type) {
            // Only coupons get the viewed flag back and only saved offers get the dirty
            // generation, while a voucher keeps neither.
            case NEARBY_COUPON: 
                offer = new CachedOffer(Profile2.parseFrom(data));
                offer.setViewed(viewed);
                return offer;
            case NEARBY_VOUCHER: 
                return new CachedOffer(RecordMessage2.parseFrom(data));
            case SAVED_OFFER: 
                offer = new CachedOffer(MessageProto.parseFrom(data));
                offer.dirtyGeneration = dirtyGeneration;
                return offer;
            }
        } catch (InvalidProtocolBufferException e) {
            Log.w("CachedOffer", "Error decoding protocol buffer:", e);
        }
        // A proto parse failure is logged and yields null.
        return null;
    }

}
