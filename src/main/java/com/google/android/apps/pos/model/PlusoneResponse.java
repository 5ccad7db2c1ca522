/*
 * Keeps the reply text and parcels it ahead of the model's own fields, so every subclass must
 * write and read it first.
 */
package com.google.android.apps.pos.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A reply of the POS server. {@code baseValue} holds the reply's JSON as the server sent it; it is
 * parcelled first, before the fields of each subclass.
 */
public abstract class PlusoneResponse implements Parcelable {
  protected String baseValue;

  public final String getBaseValue() {
    return baseValue;
  }

  @Override
  public int describeContents() {
    // The base class writes only a string, so it reports no special contents such as file
    // descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(baseValue);
  }

  /**
   * Subclasses call this before reading their own fields, mirroring writeToParcel; otherwise each
   * later field is read from the wrong position.
   */
  protected void readFromParcel(Parcel parcel) {
    baseValue = parcel.readString();
  }
}
