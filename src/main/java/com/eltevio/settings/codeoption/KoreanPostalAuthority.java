/*
 * Keeps two Korean Postal Authority options, the enable flag and check-digit transmission, both
 * off by default. Instances can be reset, compared, cloned, and passed through an Android Parcel
 * as two booleans in a fixed order.
 */
package com.eltevio.settings.codeoption;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings({"WeakerAccess", "MismatchedQueryAndUpdateOfCollection"})
public class KoreanPostalAuthority implements Cloneable, Parcelable
{
    public boolean enabled;
    public boolean checkDigitTransmitted;

    public KoreanPostalAuthority()
    {
        setDefault();
    }

    // Both options default to false.
    public void setDefault()
    {
        enabled               = false;
        checkDigitTransmitted = false;
    }

    // Both flags must match. A null argument throws NullPointerException.
    public boolean equals(KoreanPostalAuthority other)
    {
        boolean ret = true;
        ret = ret && (enabled == other.enabled);
        ret = ret && (checkDigitTransmitted == other.checkDigitTransmitted);
        return ret;
    }

    @Override
    protected KoreanPostalAuthority clone() throws CloneNotSupportedException
    {
        return (KoreanPostalAuthority) super.clone();
    }

    // Parcelable implementation
    @Override
    public int describeContents()
    {
        return 0;
    }

    // The order enabled, then checkDigitTransmitted, must match the private constructor. The two
    // booleans are positional, so swapping them on one side silently exchanges their values.
    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        parcel.writeBoolean(enabled);
        parcel.writeBoolean(checkDigitTransmitted);
    }

    // Reads the two booleans in the order writeToParcel wrote them.
    private KoreanPostalAuthority(Parcel in)
    {
        enabled               = in.readBoolean();
        checkDigitTransmitted = in.readBoolean();
    }

    public static final Parcelable.Creator<KoreanPostalAuthority> CREATOR = new Parcelable.Creator<KoreanPostalAuthority>()
    {
        @Override
        public KoreanPostalAuthority createFromParcel(Parcel in)
        {
            return new KoreanPostalAuthority(in);
        }

        @Override
        public KoreanPostalAuthority[] newArray(int size)
        {
            return new KoreanPostalAuthority[size];
        }
    };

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
}
