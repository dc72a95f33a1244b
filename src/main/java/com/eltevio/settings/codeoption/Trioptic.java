/*
 * Holds one on/off setting that defaults to enabled. It is parceled as a single boolean, with
 * field-wise equals and clone.
 */
package com.eltevio.settings.codeoption;

import android.os.Parcel;
import android.os.Parcelable;

public class Trioptic implements Cloneable, Parcelable {

    public boolean enabled;

    /**
     * Calls setDefault, so a new instance is enabled until setEnabled(false) is called.
     */
    public Trioptic() {
        setDefault();
    }

    public void setDefault() {
        enabled = true;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    public boolean equals(Trioptic other) {
        boolean ret = true;

        ret = ret && (enabled == other.enabled);

        return ret;
    }

    @Override
    protected Trioptic clone() throws CloneNotSupportedException {
        return (Trioptic) super.clone();
    }

    /**
     * Reads the single boolean that writeToParcel writes.
     */
    private Trioptic(Parcel in) {
        enabled = (in.readBoolean());
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeBoolean(enabled);
    }

    public static final Parcelable.Creator<Trioptic> CREATOR = new Parcelable.Creator<Trioptic>() {
        public Trioptic createFromParcel(Parcel in) {
            return new Trioptic(in);
        }

        public Trioptic[] newArray(int size) {
            return new Trioptic[size];
        }
    };

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
