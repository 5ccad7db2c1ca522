/*
 * Rebuilds a SignUpState from a parcel through its parcel constructor, and makes empty typed
 * arrays when a parcel holds several.
 */
package com.google.android.apps.pos.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Makes {@link SignUpState} objects from parcels.
 */
final class SignUpStateCreator implements Parcelable.Creator<SignUpState> {
  @Override
  public SignUpState createFromParcel(Parcel parcel) {
    return new SignUpState(parcel);
  }

  @Override
  public SignUpState[] newArray(int size) {
    return new SignUpState[size];
  }
}
