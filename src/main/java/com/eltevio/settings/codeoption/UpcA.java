/*
 * Holds six boolean options as public fields, each starting at the value setDefault assigns, and
 * carries them across Android Parcel boundaries. writeToParcel and the private Parcel constructor
 * must handle the fields in one shared order, because a Parcel is read back by position. CREATOR
 * is how the framework reaches that constructor. clone yields a fully independent copy because no
 * field is a reference.
 */
package com.eltevio.settings.codeoption;

import android.os.Parcel;
import android.os.Parcelable;

public class UpcA implements Cloneable, Parcelable {
    public boolean enabled;
    public boolean leadingZeroEnabled;
    public boolean checkDigitTransmitted;
    public boolean addon2Enabled;
    public boolean addon5Enabled;
    public boolean forcedAddonEnabled;

    public UpcA() {
        setDefault();
    }

    /**
     * Resets this same object in place, so anyone holding a reference sees the change; afterwards
     * only enabled and checkDigitTransmitted are true.
     */
    public void setDefault() {
        enabled = true;
        leadingZeroEnabled = false;
        checkDigitTransmitted = true;
        addon2Enabled = false;
        addon5Enabled = false;
        forcedAddonEnabled = false;
    }

    /**
     * Overloads rather than overrides Object.equals, so equals(Object) and hash-based collections
     * still compare by identity. e must not be null, or reading e.enabled throws
     * NullPointerException. After the first differing pair, && skips the remaining comparisons and
     * false is returned.
     */
    public boolean equals(UpcA e) {
        boolean ret = true;
        ret = ret && enabled == e.enabled;
        ret = ret && leadingZeroEnabled == e.leadingZeroEnabled;
        ret = ret && checkDigitTransmitted == e.checkDigitTransmitted;
        ret = ret && addon2Enabled == e.addon2Enabled;
        ret = ret && addon5Enabled == e.addon5Enabled;
        ret = ret && forcedAddonEnabled == e.forcedAddonEnabled;
        return ret;
    }

    /**
     * Object.clone copies all six primitives, and implementing Cloneable keeps it from throwing;
     * the covariant return type spares callers a cast.
     */
    protected UpcA clone() throws CloneNotSupportedException {
        return (UpcA) super.clone();
    }


    /**
     * Reads the booleans in exactly the order writeToParcel writes them; moving a line on one side
     * only would shift every later value into the wrong field.
     */
    private UpcA(Parcel in){
        enabled = in.readBoolean();
        leadingZeroEnabled = in.readBoolean();
        checkDigitTransmitted = in.readBoolean();
        addon2Enabled = in.readBoolean();
        addon5Enabled = in.readBoolean();
        forcedAddonEnabled = in.readBoolean();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeBoolean(enabled);
        parcel.writeBoolean(leadingZeroEnabled);
        parcel.writeBoolean(checkDigitTransmitted);
        parcel.writeBoolean(addon2Enabled);
        parcel.writeBoolean(addon5Enabled);
        parcel.writeBoolean(forcedAddonEnabled);
    }

    /**
     * The framework looks up this static field by name to rebuild instances, so it must stay
     * public, static and named CREATOR.
     */
    public static final Parcelable.Creator<UpcA> CREATOR = new Parcelable.Creator<UpcA>(){

        @Override
        public UpcA createFromParcel(Parcel parcel) {
            return new UpcA(parcel);
        }

        @Override
        public UpcA[] newArray(int i) {
            return new UpcA[i];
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

    public boolean isLeadingZeroEnabled() {
        return leadingZeroEnabled;
    }

    public void setLeadingZeroEnabled(boolean leadingZeroEnabled) {
        this.leadingZeroEnabled = leadingZeroEnabled;
    }
}
