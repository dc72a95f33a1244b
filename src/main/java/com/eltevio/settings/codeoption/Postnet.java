/*
 * Holds one on/off setting that defaults to off. It is parceled as a single boolean and compared
 * or copied field by field.
 */
package com.eltevio.settings.codeoption;

import android.os.Parcel;
import android.os.Parcelable;

public class Postnet implements Cloneable, Parcelable {

    public boolean enabled;

    /**
     * Runs setDefault, so a new instance starts with enabled set to false.
     */
    public Postnet() {
        setDefault();
    }

    public void setDefault() {
        enabled = false;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    public boolean equals(Postnet other) {
        boolean ret = true;

        ret = ret && (enabled == other.enabled);

        return ret;
    }

    @Override
    protected Postnet clone() throws CloneNotSupportedException {
        return (Postnet) super.clone();
    }

    /**
     * Reads the one boolean written by writeToParcel.
     */
    private Postnet(Parcel in) {
        enabled = (in.readBoolean());
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeBoolean(enabled);
    }

    public static final Parcelable.Creator<Postnet> CREATOR = new Parcelable.Creator<Postnet>() {
        public Postnet createFromParcel(Parcel in) {
            return new Postnet(in);
        }

        public Postnet[] newArray(int size) {
            return new Postnet[size];
        }
    };

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
