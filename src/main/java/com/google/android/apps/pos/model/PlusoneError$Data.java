/*
 * Holds five strings (domain, location, location type, message and reason), all starting null, and
 * copies them to and from an Android parcel. There are no getters and no toString of its own. The
 * fields are seen only through equality, hashing and the parcel form.
 */
package com.google.android.apps.pos.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import unnamed.JsonKey;
import unnamed.ObjectHelper;

public class PlusoneError$Data implements Parcelable {
    public static final Parcelable.Creator<PlusoneError$Data> CREATOR = new PlusoneErrorDataCreator();
    @JsonKey
    private String domain;
    @JsonKey
    private String location;
    @JsonKey
    private String locationType;
    @JsonKey
    private String message;
    @JsonKey
    private String reason;

    public PlusoneError$Data() {
    }

    @Override // java.lang.Object
    public int hashCode() {
        // The hash covers exactly the five fields that equals compares, so entries that are equal
        // always hash alike.
        return Arrays.hashCode(new Object[]{this.domain, this.location, this.locationType, this.message, this.reason});
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj instanceof PlusoneError$Data) {
            PlusoneError$Data plusoneError$Data = (PlusoneError$Data) obj;
            return ObjectHelper.equal(this.domain, plusoneError$Data.domain) && ObjectHelper.equal(this.location, plusoneError$Data.location) && ObjectHelper.equal(this.locationType, plusoneError$Data.locationType) && ObjectHelper.equal(this.message, plusoneError$Data.message) && ObjectHelper.equal(this.reason, plusoneError$Data.reason);
        }
        return super.equals(obj);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // Strings are read back by position, not by name. This write order must therefore match
        // the reads in the parcel constructor field for field, and adding a field means adding it
        // at the same place on both sides.
        parcel.writeString(this.domain);
        parcel.writeString(this.location);
        parcel.writeString(this.locationType);
        parcel.writeString(this.message);
        parcel.writeString(this.reason);
    }

    public PlusoneError$Data(Parcel parcel) {
        this.domain = parcel.readString();
        this.location = parcel.readString();
        this.locationType = parcel.readString();
        this.message = parcel.readString();
        this.reason = parcel.readString();
    }
}
