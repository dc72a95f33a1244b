/*
 * Holds EAN-13 options as five boolean flags. enabled and checkDigitTransmitted default to true,
 * while addon2Enabled, addon5Enabled and forcedAddonEnabled default to false. Unlike the
 * length-based options it has no LengthControl, so its parcel form is just five booleans and no
 * enum id can fail to map back. setDefault runs from the constructor, equals compares each flag
 * and clone makes a shallow copy.
 */
package com.eltevio.settings.codeoption;

import android.os.Parcel;
import android.os.Parcelable;

public class Ean13 implements Cloneable, Parcelable
{
    public boolean enabled;
    public boolean checkDigitTransmitted;
    public boolean addon2Enabled;
    public boolean addon5Enabled;
    public boolean forcedAddonEnabled;

    public Ean13()
    {
        setDefault();
    }

    public void setDefault() {
        this.enabled = true;

        this.checkDigitTransmitted = true;

        this.addon2Enabled = false;
        this.addon5Enabled = false;
        this.forcedAddonEnabled = false;
    }

    /**
     * Overloads rather than overrides Object.equals; obj must not be null. The flags are checked
     * in declaration order, and the remaining checks are skipped at the first mismatch.
     */
    public boolean equals(Ean13 obj)
    {
        boolean ret = true;

        ret = ret && this.enabled == obj.enabled;
        ret = ret && this.checkDigitTransmitted == obj.checkDigitTransmitted;
        ret = ret && this.addon2Enabled == obj.addon2Enabled;
        ret = ret && this.addon5Enabled == obj.addon5Enabled;
        ret = ret && this.forcedAddonEnabled == obj.forcedAddonEnabled;
        return ret;
    }

    /**
     * All fields are primitives, so the shallow copy from super.clone shares nothing with the
     * source.
     */
    @Override
    protected Ean13 clone() throws CloneNotSupportedException {
        return (Ean13) super.clone();
    }

    /**
     * Reads five booleans in the same order writeToParcel writes them. Because every value has the
     * same type, swapping two reads would silently exchange those flags rather than fail.
     */
    private Ean13(Parcel in)
    {
        this.enabled = in.readBoolean();
        this.checkDigitTransmitted = in.readBoolean();
        this.addon2Enabled = in.readBoolean();
        this.addon5Enabled = in.readBoolean();
        this.forcedAddonEnabled = in.readBoolean();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        parcel.writeBoolean(this.enabled);
        parcel.writeBoolean(this.checkDigitTransmitted);
        parcel.writeBoolean(this.addon2Enabled);
        parcel.writeBoolean(this.addon5Enabled);
        parcel.writeBoolean(this.forcedAddonEnabled);
    }

    public static final Parcelable.Creator<Ean13> CREATOR = new Parcelable.Creator<Ean13>() {
        @Override
        public Ean13 createFromParcel(Parcel in) {
            return new Ean13(in);
        }

        @Override
        public Ean13[] newArray(int size) {
            return new Ean13[size];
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
