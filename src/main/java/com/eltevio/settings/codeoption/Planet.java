/*
 * Holds one flag that can be copied with clone and carried between processes as a Parcelable made
 * of a single boolean. The no-argument constructor calls setDefault, so a new instance starts
 * disabled.
 */
package com.eltevio.settings.codeoption;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * PLANET option set: only the enable flag, off by default.
 */
public class Planet implements Cloneable, Parcelable {

    public boolean enabled;

    public Planet() {
        setDefault();
    }

    public void setDefault() {
        enabled = false;
    }

    /**
     * Dereferences other, so a null argument throws NullPointerException.
     */
    @SuppressWarnings("SimplifiableIfStatement")
    public boolean equals(Planet other) {
        // This overloads rather than overrides Object.equals, so collections and Objects.equals
        // still compare Planet instances by identity.
        boolean ret = true;

        ret = ret && (enabled == other.enabled);

        return ret;
    }

    @Override
    protected Planet clone() throws CloneNotSupportedException {
        // super.clone makes a field-by-field copy, and that copy is complete because the only
        // field is a primitive.
        return (Planet) super.clone();
    }

    /**
     * Mirrors writeToParcel's single boolean, so both sides must change together.
     */
    private Planet(Parcel in) {
        enabled = (in.readBoolean());
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeBoolean(enabled);
    }

    public static final Parcelable.Creator<Planet> CREATOR = new Parcelable.Creator<Planet>() {
        public Planet createFromParcel(Parcel in) {
            return new Planet(in);
        }

        public Planet[] newArray(int size) {
            return new Planet[size];
        }
    };

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
