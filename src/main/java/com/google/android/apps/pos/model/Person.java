/*
 * Carries four strings (display name, id, profile URL and thumbnail URL), all starting null, and
 * moves them across Android parcels. Only the display name and thumbnail URL have getters. The id
 * shows up in toString, and the profile URL is seen only through equality, hashing and the parcel
 * form.
 */
package com.google.android.apps.pos.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import unnamed.JsonKey;
import unnamed.ObjectHelper;

public class Person implements Parcelable {
    public static final Parcelable.Creator<Person> CREATOR = new PersonCreator();
    @JsonKey
    private String displayName;
    @JsonKey
    private String id;
    @JsonKey
    private String profileUrl;
    @JsonKey
    private String thumbnailUrl;

    public Person() {
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final String getThumbnailUrl() {
        return this.thumbnailUrl;
    }

    @Override // java.lang.Object
    public String toString() {
        return ObjectHelper.toStringHelper(this).addValue(this.displayName).addValue(this.id).toString();
    }

    @Override // java.lang.Object
    public int hashCode() {
        // The hash covers the same four fields that equals compares, so people that are equal
        // always hash alike.
        return Arrays.hashCode(new Object[]{this.displayName, this.id, this.profileUrl, this.thumbnailUrl});
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj instanceof Person) {
            Person person = (Person) obj;
            return ObjectHelper.equal(this.displayName, person.displayName) && ObjectHelper.equal(this.id, person.id) && ObjectHelper.equal(this.profileUrl, person.profileUrl) && ObjectHelper.equal(this.thumbnailUrl, person.thumbnailUrl);
        }
        return super.equals(obj);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // The four strings are written in a fixed order that the parcel constructor reads back one
        // for one. writeString accepts null, so unset fields come back as null.
        parcel.writeString(this.displayName);
        parcel.writeString(this.id);
        parcel.writeString(this.profileUrl);
        parcel.writeString(this.thumbnailUrl);
    }

    public Person(Parcel parcel) {
        this.displayName = parcel.readString();
        this.id = parcel.readString();
        this.profileUrl = parcel.readString();
        this.thumbnailUrl = parcel.readString();
    }
}
