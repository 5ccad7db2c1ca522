/*
 * Holds one record on top of the inherited PlusoneResponse state: three identifier strings, a
 * Metadata block and a flag set by the viewer. Setters return this so calls can be chained.
 * Parceling writes the inherited fields first through super, then this class's fields, and
 * readFromParcel reads them back in the same order. The parcel constructor seeds the defaults and
 * then hands off to readFromParcel.
 */
package com.google.android.apps.pos.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import unnamed.JsonKey;
import unnamed.ObjectHelper;

public class Plusone extends PlusoneResponse implements Parcelable {
    public static final Parcelable.Creator<Plusone> CREATOR = new PlusoneCreator();

    @JsonKey
    private String abtk;

    @JsonKey
    private String id;

    @JsonKey
    private String kind;

    @JsonKey
    private Metadata metadata;

    @JsonKey(name = "isSetByViewer")
    private Boolean setByViewer;

    public Plusone() {
        this.metadata = new Metadata();
        this.setByViewer = Boolean.FALSE;
    }

    /**
     * Assigns the baseValue field inherited from PlusoneResponse but returns Plusone, so a chain
     * can go on with this class's setters.
     */
    public final Plusone setBaseValue(String str) {
        this.baseValue = str;
        return this;
    }

    public final String getAbtk() {
        return this.abtk;
    }

    public final Plusone setAbtk(String str) {
        this.abtk = str;
        return this;
    }

    public final String getId() {
        return this.id;
    }

    public final Plusone setId(String str) {
        this.id = str;
        return this;
    }

    public final Metadata getMetadata() {
        return this.metadata;
    }

    public final Plusone setMetadata(Metadata metadata) {
        this.metadata = metadata;
        return this;
    }

    public final Boolean getSetByViewer() {
        return this.setByViewer;
    }

    public final Plusone setSetByViewer(Boolean bool) {
        this.setByViewer = bool;
        return this;
    }

    @Override // java.lang.Object
    public String toString() {
        return ObjectHelper.toStringHelper(this).addValue(this.id).addValue(this.setByViewer).toString();
    }

    @Override // java.lang.Object
    public int hashCode() {
        // The inherited baseValue is read through getBaseValue and feeds both the hash and equals,
        // so two items that differ only there are unequal.
        return Arrays.hashCode(new Object[]{getBaseValue(), this.abtk, this.id, this.kind, this.metadata, this.setByViewer});
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj instanceof Plusone) {
            Plusone plusone = (Plusone) obj;
            return ObjectHelper.equal(getBaseValue(), plusone.getBaseValue()) && ObjectHelper.equal(this.abtk, plusone.abtk) && ObjectHelper.equal(this.id, plusone.id) && ObjectHelper.equal(this.kind, plusone.kind) && ObjectHelper.equal(this.metadata, plusone.metadata) && ObjectHelper.equal(this.setByViewer, plusone.setByViewer);
        }
        return super.equals(obj);
    }

    @Override // com.google.android.apps.pos.model.PlusoneResponse, android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeString(this.abtk);
        parcel.writeString(this.id);
        parcel.writeString(this.kind);
        parcel.writeParcelable(this.metadata, 0);
        // The Boolean travels as a string: "true", "false", or null when unset, so a null flag
        // survives the round trip as a null marker.
        parcel.writeString(this.setByViewer == null ? null : String.valueOf(this.setByViewer));
    }

    @Override // com.google.android.apps.pos.model.PlusoneResponse
    protected final void readFromParcel(Parcel parcel) {
        super.readFromParcel(parcel);
        this.abtk = parcel.readString();
        this.id = parcel.readString();
        this.kind = parcel.readString();
        this.metadata = (Metadata) parcel.readParcelable(Metadata.class.getClassLoader());
        String readString = parcel.readString();
        // A null marker leaves setByViewer at the FALSE the constructor set before calling this
        // method. Otherwise Boolean.valueOf yields true only for the text true in any letter case,
        // and false for anything else.
        if (readString != null) {
            this.setByViewer = Boolean.valueOf(readString);
        }
    }

    public Plusone(Parcel parcel) {
        this.metadata = new Metadata();
        this.setByViewer = Boolean.FALSE;
        readFromParcel(parcel);
    }
}
