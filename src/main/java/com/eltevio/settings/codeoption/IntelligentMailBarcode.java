/*
 * Carries a single enable flag for the Intelligent Mail Barcode, off by default. The object can be
 * reset, compared, cloned, and written to and read from an Android Parcel as one boolean.
 */
package com.eltevio.settings.codeoption;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings({"WeakerAccess", "MismatchedQueryAndUpdateOfCollection"})
public class IntelligentMailBarcode implements Cloneable, Parcelable
{
    public boolean enabled;

    public IntelligentMailBarcode()
    {
        setDefault();
    }

    // The default is disabled, so a new instance does not enable this symbology.
    public void setDefault()
    {
        enabled = false;
    }

    // Compares the one flag. A null argument throws NullPointerException.
    public boolean equals(IntelligentMailBarcode other)
    {
        boolean ret = true;
        ret = ret && (enabled == other.enabled);
        return ret;
    }

    @Override
    protected IntelligentMailBarcode clone() throws CloneNotSupportedException
    {
        return (IntelligentMailBarcode) super.clone();
    }

    // Parcelable implementation
    @Override
    public int describeContents()
    {
        return 0;
    }

    // The Parcel holds exactly one boolean, which the private constructor reads back.
    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        parcel.writeBoolean(enabled);
    }

    private IntelligentMailBarcode(Parcel in)
    {
        enabled = in.readBoolean();
    }

    public static final Parcelable.Creator<IntelligentMailBarcode> CREATOR = new Parcelable.Creator<IntelligentMailBarcode>()
    {
        @Override
        public IntelligentMailBarcode createFromParcel(Parcel in)
        {
            return new IntelligentMailBarcode(in);
        }

        @Override
        public IntelligentMailBarcode[] newArray(int size)
        {
            return new IntelligentMailBarcode[size];
        }
    };

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
