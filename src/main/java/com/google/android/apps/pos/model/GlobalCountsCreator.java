/*
 * Rebuilds a GlobalCounts from a parcel through its parcel constructor, and makes empty typed
 * arrays when a parcel holds several.
 */
package com.google.android.apps.pos.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Makes {@link GlobalCounts} objects from parcels.
 */
final class GlobalCountsCreator implements Parcelable.Creator<GlobalCounts> {
  @Override
  public GlobalCounts createFromParcel(Parcel parcel) {
    return new GlobalCounts(parcel);
  }

  @Override
  public GlobalCounts[] newArray(int size) {
    return new GlobalCounts[size];
  }
}
