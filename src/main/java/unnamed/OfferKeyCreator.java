/*
 * Rebuilds OfferKey objects from a Parcel, reading source and then offer id, which is the order
 * OfferKey.writeToParcel writes them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class OfferKeyCreator
    implements Parcelable.Creator
{

    @Override
    public final Object createFromParcel(Parcel in) {
        return new OfferKey(in.readString(), in.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new OfferKey[size];
    }
}
