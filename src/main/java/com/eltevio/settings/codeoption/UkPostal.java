/*
 * Holds one on/off setting that starts disabled. It is parceled as a single boolean and compared
 * or copied field by field.
 */
package com.eltevio.settings.codeoption;

import android.os.Parcel;
import android.os.Parcelable;

public class UkPostal implements Cloneable, Parcelable {

    public boolean enabled;

    /**
     * Delegates to setDefault, so a new instance has enabled set to false.
     */
    public UkPostal() {
        setDefault();
    }


    public void setDefault() {
        enabled = false;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    public boolean equals(UkPostal other) {
        boolean ret = true;

        ret = ret && (enabled == other.enabled);

        return ret;
    }

    @Override
    protected UkPostal clone() throws CloneNotSupportedException {
        return (UkPostal) super.clone();
    }

    /**
     * Reads back the single boolean stored by writeToParcel.
     */
    private UkPostal(Parcel in) {
        enabled = (in.readBoolean());
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeBoolean(enabled);
    }

    public static final Parcelable.Creator<UkPostal> CREATOR = new Parcelable.Creator<UkPostal>() {
        public UkPostal createFromParcel(Parcel in) {
            return new UkPostal(in);
        }

        public UkPostal[] newArray(int size) {
            return new UkPostal[size];
        }
    };

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
