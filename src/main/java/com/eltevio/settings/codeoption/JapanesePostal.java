/*
 * Holds one enable flag for Japanese Postal decoding, false by default. It supports reset,
 * comparison, cloning and Parcel transfer of that single boolean.
 */
package com.eltevio.settings.codeoption;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings({"WeakerAccess", "MismatchedQueryAndUpdateOfCollection"})
public class JapanesePostal implements Cloneable, Parcelable
{
    public boolean enabled;

    public JapanesePostal()
    {
        setDefault();
    }

    // The default is off, so new instances leave this symbology disabled.
    public void setDefault()
    {
        enabled = false;
    }

    // Compares the single flag. A null argument throws NullPointerException.
    public boolean equals(JapanesePostal other)
    {
        boolean ret = true;
        ret = ret && (enabled == other.enabled);
        return ret;
    }

    @Override
    protected JapanesePostal clone() throws CloneNotSupportedException
    {
        return (JapanesePostal) super.clone();
    }

    // Parcelable implementation
    @Override
    public int describeContents()
    {
        return 0;
    }

    // Writes the one boolean that the private constructor reads.
    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        parcel.writeBoolean(enabled);
    }

    private JapanesePostal(Parcel in)
    {
        enabled = in.readBoolean();
    }

    public static final Parcelable.Creator<JapanesePostal> CREATOR = new Parcelable.Creator<JapanesePostal>()
    {
        @Override
        public JapanesePostal createFromParcel(Parcel in)
        {
            return new JapanesePostal(in);
        }

        @Override
        public JapanesePostal[] newArray(int size)
        {
            return new JapanesePostal[size];
        }
    };

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
