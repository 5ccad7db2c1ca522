/*
 * Rebuilds NearbyCouponsQueryList objects from parcels for Android's Parcelable mechanism, using
 * that class's Parcel constructor, and makes typed arrays of them.
 */
package com.google.android.apps.shopper.util;

import android.os.Parcel;
import android.os.Parcelable;

final class QueryListCreator implements Parcelable.Creator {
  @Override
  public Object createFromParcel(Parcel in) {
    return new NearbyCouponsQueryList(in);
  }

  @Override
  public Object[] newArray(int size) {
    return new NearbyCouponsQueryList[size];
  }
}
