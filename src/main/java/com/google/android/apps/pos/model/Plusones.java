/*
 * Wraps a page of Plusone items and a continuation token on top of the inherited PlusoneResponse
 * state. Items start as an empty array, and setItems replaces the whole array and returns this for
 * chaining. The parcel form is the inherited fields, the token, the item count and the typed item
 * array, and readFromParcel reads them in that order.
 */
package com.google.android.apps.pos.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import unnamed.JsonKey;
import unnamed.ObjectHelper;

public class Plusones extends PlusoneResponse implements Parcelable {
    public static final Parcelable.Creator<Plusones> CREATOR = new PlusonesCreator();

    @JsonKey
    private String continuationToken;

    @JsonKey
    private Plusone[] items;

    public Plusones() {
        this.items = new Plusone[0];
    }

    public final Plusone[] getItems() {
        return this.items;
    }

    public final Plusones setItems(Plusone[] plusoneArr) {
        this.items = plusoneArr;
        return this;
    }

    @Override // java.lang.Object
    public String toString() {
        // Prints only the items by calling toString on each one, so an empty page gives [] and the
        // token and base value are left out.
        return Arrays.toString(this.items);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(new Object[]{getBaseValue(), this.continuationToken, this.items});
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj instanceof Plusones) {
            Plusones plusones = (Plusones) obj;
            return ObjectHelper.equal(getBaseValue(), plusones.getBaseValue()) && ObjectHelper.equal(this.continuationToken, plusones.continuationToken) && ObjectHelper.equal(this.items, plusones.items);
        }
        return super.equals(obj);
    }

    @Override // com.google.android.apps.pos.model.PlusoneResponse, android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeString(this.continuationToken);
        parcel.writeInt(this.items.length);
        parcel.writeTypedArray(this.items, 1);
    }

    @Override // com.google.android.apps.pos.model.PlusoneResponse
    protected final void readFromParcel(Parcel parcel) {
        super.readFromParcel(parcel);
        this.continuationToken = parcel.readString();
        // The array is sized from the stored count before readTypedArray fills it using
        // Plusone.CREATOR, so this count must match the one written by writeTypedArray.
        this.items = new Plusone[parcel.readInt()];
        parcel.readTypedArray(this.items, Plusone.CREATOR);
    }

    public Plusones(Parcel parcel) {
        this.items = new Plusone[0];
        readFromParcel(parcel);
    }
}
