/*
 * Holds a signed-up flag with a display name, email and profile image URL on top of the inherited
 * PlusoneResponse state. Setters return this, and setBaseValue writes the inherited baseValue
 * field while keeping the SignUpState return type for chaining. Parceling writes the inherited
 * fields through super, then the display name, the email, the flag as a string and the image URL,
 * and readFromParcel reads them back in that order.
 */
package com.google.android.apps.pos.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import unnamed.JsonKey;
import unnamed.ObjectHelper;

public class SignUpState extends PlusoneResponse implements Parcelable {
    public static final Parcelable.Creator<SignUpState> CREATOR = new SignUpStateCreator();
    @JsonKey(name = "display_name")
    private String displayName;
    @JsonKey
    private String email;
    @JsonKey
    private String profileImageUrl;
    /**
     * Starts as FALSE through the field initializer, which also runs before the parcel
     * constructor's body, so a parcel holding a null flag leaves it FALSE.
     */
    @JsonKey
    private Boolean signedUp = Boolean.FALSE;

    public SignUpState() {
    }

    public final SignUpState setBaseValue(String str) {
        this.baseValue = str;
        return this;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final SignUpState setDisplayName(String str) {
        this.displayName = str;
        return this;
    }

    public final SignUpState setEmail(String str) {
        this.email = str;
        return this;
    }

    public final Boolean getSignedUp() {
        return this.signedUp;
    }

    public final SignUpState setSignedUp(Boolean bool) {
        this.signedUp = bool;
        return this;
    }

    public final String getProfileImageUrl() {
        return this.profileImageUrl;
    }

    public final SignUpState setProfileImageUrl(String str) {
        this.profileImageUrl = str;
        return this;
    }

    @Override // java.lang.Object
    public String toString() {
        return ObjectHelper.toStringHelper(this).addValue(this.displayName).addValue(this.signedUp).toString();
    }

    @Override // java.lang.Object
    public int hashCode() {
        // profileImageUrl is left out of the hash although equals compares it. Equal objects still
        // agree on the four hashed fields, so equal objects always hash alike.
        return Arrays.hashCode(new Object[]{getBaseValue(), this.displayName, this.email, this.signedUp});
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj instanceof SignUpState) {
            SignUpState signUpState = (SignUpState) obj;
            return ObjectHelper.equal(getBaseValue(), signUpState.getBaseValue()) && ObjectHelper.equal(this.displayName, signUpState.displayName) && ObjectHelper.equal(this.email, signUpState.email) && ObjectHelper.equal(this.signedUp, signUpState.signedUp) && ObjectHelper.equal(this.profileImageUrl, signUpState.profileImageUrl);
        }
        return super.equals(obj);
    }

    @Override // com.google.android.apps.pos.model.PlusoneResponse, android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeString(this.displayName);
        parcel.writeString(this.email);
        // A null flag is written as a null string, otherwise as "true" or "false".
        parcel.writeString(this.signedUp == null ? null : String.valueOf(this.signedUp));
        parcel.writeString(this.profileImageUrl);
    }

    @Override // com.google.android.apps.pos.model.PlusoneResponse
    protected final void readFromParcel(Parcel parcel) {
        super.readFromParcel(parcel);
        this.displayName = parcel.readString();
        this.email = parcel.readString();
        String readString = parcel.readString();
        // Only a non-null string replaces the default. Boolean.valueOf gives true just for the
        // text true, ignoring case, so any other text reads as false.
        if (readString != null) {
            this.signedUp = Boolean.valueOf(readString);
        }
        this.profileImageUrl = parcel.readString();
    }

    public SignUpState(Parcel parcel) {
        readFromParcel(parcel);
    }
}
