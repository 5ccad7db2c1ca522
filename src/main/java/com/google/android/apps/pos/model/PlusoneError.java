/*
 * Represents an error response on top of the inherited PlusoneResponse state: an integer code, a
 * message and an array of PlusoneError$Data detail entries. Both constructors start from an empty
 * detail array, and the parcel constructor then fills every field through readFromParcel. The
 * parcel layout is the inherited fields, the code, the detail count, the typed detail array and
 * the message.
 */
package com.google.android.apps.pos.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import unnamed.JsonKey;
import unnamed.ObjectHelper;

public class PlusoneError extends PlusoneResponse implements Parcelable {
    public static final Parcelable.Creator<PlusoneError> CREATOR = new PlusoneErrorCreator();

    @JsonKey
    private int code;

    @JsonKey
    private PlusoneError$Data[] data;

    @JsonKey
    private String message;

    public PlusoneError() {
        this.data = new PlusoneError$Data[0];
    }

    public final int getCode() {
        return this.code;
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuffer stringBuffer = new StringBuffer();
        // Builds the class name followed by the code and message in brackets. With no code or
        // message set, the result ends in [0 null].
        stringBuffer.append(PlusoneError.class.getName()).append("[").append(this.code).append(" ").append(this.message).append("]");
        return stringBuffer.toString();
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(new Object[]{getBaseValue(), Integer.valueOf(this.code), this.data, this.message});
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj instanceof PlusoneError) {
            PlusoneError plusoneError = (PlusoneError) obj;
            // The int code is boxed so that ObjectHelper.equal can compare it the same way as the
            // other fields.
            return ObjectHelper.equal(getBaseValue(), plusoneError.getBaseValue()) && ObjectHelper.equal(Integer.valueOf(this.code), Integer.valueOf(plusoneError.code)) && ObjectHelper.equal(this.data, plusoneError.data) && ObjectHelper.equal(this.message, plusoneError.message);
        }
        return super.equals(obj);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // com.google.android.apps.pos.model.PlusoneResponse, android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.code);
        parcel.writeInt(this.data.length);
        parcel.writeTypedArray(this.data, 1);
        parcel.writeString(this.message);
    }

    @Override // com.google.android.apps.pos.model.PlusoneResponse
    protected final void readFromParcel(Parcel parcel) {
        super.readFromParcel(parcel);
        this.code = parcel.readInt();
        // The count read just before this sizes the array that readTypedArray fills. It must equal
        // the length that readTypedArray reads for itself, so it stays paired with the two writes
        // in writeToParcel.
        this.data = new PlusoneError$Data[parcel.readInt()];
        parcel.readTypedArray(this.data, PlusoneError$Data.CREATOR);
        this.message = parcel.readString();
    }

    public PlusoneError(Parcel parcel) {
        this.data = new PlusoneError$Data[0];
        readFromParcel(parcel);
    }
}
