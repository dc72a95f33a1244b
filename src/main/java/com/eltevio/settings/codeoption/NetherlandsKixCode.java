/*
 * Holds one on/off setting that starts disabled. It is carried as a Parcelable containing only
 * that boolean, with field-wise equals and clone.
 */
package com.eltevio.settings.codeoption;

import android.os.Parcel;
import android.os.Parcelable;

public class NetherlandsKixCode implements Cloneable, Parcelable {

    public boolean enabled;

    /**
     * Calls setDefault, so a new instance is disabled until setEnabled(true) is called.
     */
    public NetherlandsKixCode() {
        setDefault();
    }

    public void setDefault() {
        enabled = false;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    public boolean equals(NetherlandsKixCode other) {
        boolean ret = true;

        ret = ret && (enabled == other.enabled);

        return ret;
    }

    @Override
    protected NetherlandsKixCode clone() throws CloneNotSupportedException {
        return (NetherlandsKixCode) super.clone();
    }

    /**
     * Reads back the single boolean that writeToParcel stores.
     */
    private NetherlandsKixCode(Parcel in) {
        enabled = (in.readBoolean());
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeBoolean(enabled);
    }

    public static final Parcelable.Creator<NetherlandsKixCode> CREATOR = new Parcelable.Creator<NetherlandsKixCode>() {
        public NetherlandsKixCode createFromParcel(Parcel in) {
            return new NetherlandsKixCode(in);
        }

        public NetherlandsKixCode[] newArray(int size) {
            return new NetherlandsKixCode[size];
        }
    };

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
