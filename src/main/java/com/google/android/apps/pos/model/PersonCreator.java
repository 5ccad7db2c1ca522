/*
 * Rebuilds a Person from a parcel through its parcel constructor, and makes empty typed arrays
 * when a parcel holds several.
 */
package com.google.android.apps.pos.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Makes {@link Person} objects from parcels.
 */
final class PersonCreator implements Parcelable.Creator<Person> {
  @Override
  public Person createFromParcel(Parcel parcel) {
    return new Person(parcel);
  }

  @Override
  public Person[] newArray(int size) {
    return new Person[size];
  }
}
