/*
 * Rebuilds a Plusones from a parcel through its parcel constructor, and makes empty typed arrays
 * when a parcel holds several.
 */
package com.google.android.apps.pos.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Makes {@link Plusones} objects from parcels.
 */
final class PlusonesCreator implements Parcelable.Creator<Plusones> {
  @Override
  public Plusones createFromParcel(Parcel parcel) {
    return new Plusones(parcel);
  }

  @Override
  public Plusones[] newArray(int size) {
    return new Plusones[size];
  }
}
