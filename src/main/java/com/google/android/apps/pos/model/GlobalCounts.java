/*
 * Holds a numeric count and an array of Person entries, and moves them across Android parcels.
 * Both constructors start from a zero count and an empty array. The parcel layout is the count as
 * a double, then the array length, then the typed array. Equality and hashing cover both fields,
 * while toString shows only the count.
 */
package com.google.android.apps.pos.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import unnamed.JsonKey;
import unnamed.ObjectHelper;

public class GlobalCounts implements Parcelable {
    public static final Parcelable.Creator<GlobalCounts> CREATOR = new GlobalCountsCreator();
    @JsonKey
    private Double count;

    @JsonKey(name = "person")
    private Person[] people;

    public GlobalCounts() {
        this.count = Double.valueOf(0.0);
        this.people = new Person[0];
    }

    public final Double getCount() {
        return this.count;
    }

    public final Person[] getPeople() {
        return this.people;
    }

    @Override // java.lang.Object
    public String toString() {
        return ObjectHelper.toStringHelper(this).addValue(this.count).toString();
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.count, this.people});
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj instanceof GlobalCounts) {
            GlobalCounts globalCounts = (GlobalCounts) obj;
            return ObjectHelper.equal(this.count, globalCounts.count) && ObjectHelper.equal(this.people, globalCounts.people);
        }
        return super.equals(obj);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // The count is unboxed here, so a null count throws NullPointerException. A null people
        // array fails the same way at the length read on the next line.
        parcel.writeDouble(this.count.doubleValue());
        parcel.writeInt(this.people.length);
        parcel.writeTypedArray(this.people, 1);
    }

    public GlobalCounts(Parcel parcel) {
        this.count = Double.valueOf(0.0);
        this.people = new Person[0];
        this.count = Double.valueOf(parcel.readDouble());
        // The array is sized from the length written before the typed array. readTypedArray reads
        // its own stored length and fails if the two differ, so the two writes in writeToParcel
        // must stay paired and in this order.
        this.people = new Person[parcel.readInt()];
        parcel.readTypedArray(this.people, Person.CREATOR);
    }
}
