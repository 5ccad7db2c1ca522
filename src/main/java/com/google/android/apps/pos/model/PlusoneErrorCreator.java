/*
 * Rebuilds a PlusoneError from a parcel through its parcel constructor, and makes empty typed
 * arrays when a parcel holds several.
 */
package com.google.android.apps.pos.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Makes {@link PlusoneError} objects from parcels.
 */
final class PlusoneErrorCreator implements Parcelable.Creator<PlusoneError> {
  @Override
  public PlusoneError createFromParcel(Parcel parcel) {
    return new PlusoneError(parcel);
  }

  @Override
  public PlusoneError[] newArray(int size) {
    return new PlusoneError[size];
  }
}
