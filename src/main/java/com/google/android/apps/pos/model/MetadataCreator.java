/*
 * Rebuilds a Metadata from a parcel through its parcel constructor, and makes empty typed arrays
 * when a parcel holds several.
 */
package com.google.android.apps.pos.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Makes {@link Metadata} objects from parcels.
 */
final class MetadataCreator implements Parcelable.Creator<Metadata> {
  @Override
  public Metadata createFromParcel(Parcel parcel) {
    return new Metadata(parcel);
  }

  @Override
  public Metadata[] newArray(int size) {
    return new Metadata[size];
  }
}
