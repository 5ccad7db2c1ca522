/*
 * Rebuilds a PlusoneError$Data from a parcel through its parcel constructor, and makes typed
 * arrays whose slots all start as null.
 */
package com.google.android.apps.pos.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Makes {@link PlusoneError$Data} objects from parcels.
 */
final class PlusoneErrorDataCreator implements Parcelable.Creator<PlusoneError$Data> {
  @Override
  public PlusoneError$Data createFromParcel(Parcel parcel) {
    return new PlusoneError$Data(parcel);
  }

  @Override
  public PlusoneError$Data[] newArray(int size) {
    return new PlusoneError$Data[size];
  }
}
