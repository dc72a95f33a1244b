/*
 * Holds a single on/off setting that defaults to enabled. It travels as a Parcelable containing
 * one boolean, and it can be compared or copied field by field.
 */
package com.eltevio.settings.codeoption;

import android.os.Parcel;
import android.os.Parcelable;

public class MicroQr implements Cloneable, Parcelable {

    public boolean enabled;

    /**
     * Delegates to setDefault, so a new instance is enabled until setEnabled(false) is called.
     */
    public MicroQr() {
        setDefault();
    }

    public void setDefault() {
        enabled = true;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    public boolean equals(MicroQr other) {
        boolean ret = true;

        ret = ret && (enabled == other.enabled);

        return ret;
    }

    @Override
    protected MicroQr clone() throws CloneNotSupportedException {
        return (MicroQr) super.clone();
    }

    /**
     * Consumes the single boolean that writeToParcel writes.
     */
    private MicroQr(Parcel in) {
        enabled = (in.readBoolean());
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeBoolean(enabled);
    }

    public static final Parcelable.Creator<MicroQr> CREATOR = new Parcelable.Creator<MicroQr>() {
        public MicroQr createFromParcel(Parcel in) {
            return new MicroQr(in);
        }

        public MicroQr[] newArray(int size) {
            return new MicroQr[size];
        }
    };

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
