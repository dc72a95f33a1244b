/*
 * Holds five on/off decoder options for Ean8 in one object that can be reset, compared, copied and
 * passed between Android components. The public no-arg constructor starts from setDefault. The
 * private Parcel constructor instead restores exactly what writeToParcel wrote. Every field can be
 * set directly or through its matching setter.
 */
package com.eltevio.settings.codeoption;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings({"WeakerAccess", "MismatchedQueryAndUpdateOfCollection"})
public class Ean8 implements Cloneable, Parcelable
{
    public boolean enabled;
    public boolean checkDigitTransmitted;
    public boolean addon2Enabled;
    public boolean addon5Enabled;
    public boolean forcedAddonEnabled;

    // A new instance always matches one that has just been reset by setDefault.
    public Ean8()
    {
        setDefault();
    }

    // Defaults: decoding and check-digit transmission on; the add-on options and the forced add-on
    // off. Calling this on a live instance overwrites every field.
    public void setDefault()
    {
        enabled = true;
        checkDigitTransmitted = true;
        addon2Enabled = false;
        addon5Enabled = false;
        forcedAddonEnabled = false;
    }

    // Compares the five flags and stops at the first mismatch. The parameter is typed to Ean8, so
    // this method is picked only when the argument's static type is Ean8. A null argument throws
    // NullPointerException.
    public boolean equals(Ean8 other)
    {
        boolean ret = true;
        ret = ret && (enabled == other.enabled);
        ret = ret && (checkDigitTransmitted == other.checkDigitTransmitted);
        ret = ret && (addon2Enabled == other.addon2Enabled);
        ret = ret && (addon5Enabled == other.addon5Enabled);
        ret = ret && (forcedAddonEnabled == other.forcedAddonEnabled);
        return ret;
    }

    // Object.clone copies the fields. All of them are primitives, so the copy and the original
    // share no state.
    @Override
    protected Ean8 clone() throws CloneNotSupportedException
    {
        return (Ean8) super.clone();
    }

    // Parcelable implementation
    @Override
    public int describeContents()
    {
        return 0;
    }

    // The write order is a contract with the private Parcel constructor. Adding or reordering a
    // field here without the same change there shifts every later read.
    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        parcel.writeBoolean(enabled);
        parcel.writeBoolean(checkDigitTransmitted);
        parcel.writeBoolean(addon2Enabled);
        parcel.writeBoolean(addon5Enabled);
        parcel.writeBoolean(forcedAddonEnabled);
    }

    private Ean8(Parcel in)
    {
        enabled = in.readBoolean();
        checkDigitTransmitted = in.readBoolean();
        addon2Enabled = in.readBoolean();
        addon5Enabled = in.readBoolean();
        forcedAddonEnabled = in.readBoolean();
    }

    // Android calls this to rebuild Ean8 objects and arrays from a Parcel.
    public static final Parcelable.Creator<Ean8> CREATOR = new Parcelable.Creator<Ean8>()
    {
        @Override
        public Ean8 createFromParcel(Parcel in)
        {
            return new Ean8(in);
        }

        @Override
        public Ean8[] newArray(int size)
        {
            return new Ean8[size];
        }
    };

    public boolean isAddon2Enabled() {
        return addon2Enabled;
    }

    public void setAddon2Enabled(boolean addon2Enabled) {
        this.addon2Enabled = addon2Enabled;
    }

    public boolean isAddon5Enabled() {
        return addon5Enabled;
    }

    public void setAddon5Enabled(boolean addon5Enabled) {
        this.addon5Enabled = addon5Enabled;
    }

    public boolean isCheckDigitTransmitted() {
        return checkDigitTransmitted;
    }

    public void setCheckDigitTransmitted(boolean checkDigitTransmitted) {
        this.checkDigitTransmitted = checkDigitTransmitted;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isForcedAddonEnabled() {
        return forcedAddonEnabled;
    }

    public void setForcedAddonEnabled(boolean forcedAddonEnabled) {
        this.forcedAddonEnabled = forcedAddonEnabled;
    }
}
