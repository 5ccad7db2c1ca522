/*
 * Bundles a GlobalCounts value with a title and a type string, and flattens all three into an
 * Android parcel in that fixed order. A new instance starts with a fresh GlobalCounts, but title
 * and type start null. Equality and hashing cover all three fields, while toString shows only the
 * title.
 */
package com.google.android.apps.pos.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import unnamed.JsonKey;
import unnamed.ObjectHelper;

public class Metadata implements Parcelable {
    public static final Parcelable.Creator<Metadata> CREATOR = new MetadataCreator();

    @JsonKey
    private GlobalCounts globalCounts;

    @JsonKey
    private String title;

    @JsonKey
    private String type;

    public Metadata() {
        this.globalCounts = new GlobalCounts();
    }

    public final GlobalCounts getGlobalCounts() {
        return this.globalCounts;
    }

    @Override // java.lang.Object
    public String toString() {
        return ObjectHelper.toStringHelper(this).addValue(this.title).toString();
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.globalCounts, this.title, this.type});
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj instanceof Metadata) {
            Metadata metadata = (Metadata) obj;
            return ObjectHelper.equal(this.globalCounts, metadata.globalCounts) && ObjectHelper.equal(this.title, metadata.title) && ObjectHelper.equal(this.type, metadata.type);
        }
        return super.equals(obj);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // writeParcelable records the class name before the contents, and writes a null marker
        // instead when globalCounts is null.
        parcel.writeParcelable(this.globalCounts, 1);
        parcel.writeString(this.title);
        parcel.writeString(this.type);
    }

    public Metadata(Parcel parcel) {
        this.globalCounts = new GlobalCounts();
        // The class loader lets the stored class name resolve to GlobalCounts. If a null was
        // written, this replaces the default from the line above with null.
        this.globalCounts = (GlobalCounts) parcel.readParcelable(GlobalCounts.class.getClassLoader());
        this.title = parcel.readString();
        this.type = parcel.readString();
    }
}
