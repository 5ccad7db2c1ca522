/*
 * Rebuilds a Plusone from a parcel through its parcel constructor, and makes empty typed arrays
 * when a parcel holds several.
 */
package com.google.android.apps.pos.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Makes {@link Plusone} objects from parcels.
 */
final class PlusoneCreator implements Parcelable.Creator<Plusone> {
  @Override
  public Plusone createFromParcel(Parcel parcel) {
    return new Plusone(parcel);
  }

  @Override
  public Plusone[] newArray(int size) {
    return new Plusone[size];
  }
}
