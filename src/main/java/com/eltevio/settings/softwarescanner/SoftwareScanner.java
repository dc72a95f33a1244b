package com.eltevio.settings.softwarescanner;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Settings of the service side of the built-in scanner; h35 holds those of the H-35 model.
 */
public class SoftwareScanner implements Cloneable, Parcelable {
    public H35 h35;

    public SoftwareScanner() {
        setDefault();
    }

    /**
     * Replaces h35 with a new default object instead of resetting it in place.
     */
    public void setDefault() {
        h35 = new H35();
    }

    /**
     * Compares h35 by value. Overloads Object.equals; other must not be null.
     */
    public boolean equals(SoftwareScanner other) {
        return h35.equals(other.h35);
    }

    /**
     * Deep copy: h35 is cloned.
     */
    @Override
    public SoftwareScanner clone() throws CloneNotSupportedException {
        SoftwareScanner clone = (SoftwareScanner) super.clone();
        clone.h35 = h35.clone();
        return clone;
    }

    public H35 getH35() {
        return h35;
    }

    private SoftwareScanner(Parcel in) {
        h35 = in.readParcelable(H35.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(h35, i);
    }

    public static final Parcelable.Creator<SoftwareScanner> CREATOR = new Parcelable.Creator<SoftwareScanner>() {
        @Override
        public SoftwareScanner createFromParcel(Parcel in) {
            return new SoftwareScanner(in);
        }

        @Override
        public SoftwareScanner[] newArray(int size) {
            return new SoftwareScanner[size];
        }
    };
}
