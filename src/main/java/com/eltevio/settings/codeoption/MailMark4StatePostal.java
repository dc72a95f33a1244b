/*
 * Holds one enable flag for Mail Mark 4-state postal decoding, off by default. Instances can be
 * reset, compared, cloned and parcelled as a single boolean.
 */
package com.eltevio.settings.codeoption;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings({"WeakerAccess", "MismatchedQueryAndUpdateOfCollection"})
public class MailMark4StatePostal implements Cloneable, Parcelable
{
    public boolean enabled;

    public MailMark4StatePostal()
    {
        setDefault();
    }

    // The default is disabled, so new instances do not enable this symbology.
    public void setDefault()
    {
        enabled = false;
    }

    @Override
    protected MailMark4StatePostal clone() throws CloneNotSupportedException
    {
        return (MailMark4StatePostal) super.clone();
    }

    // Compares the single flag. A null argument throws NullPointerException.
    public boolean equals(MailMark4StatePostal other)
    {
        boolean ret = true;
        ret = ret && (enabled == other.enabled);
        return ret;
    }

    // Parcelable implementation
    @Override
    public int describeContents()
    {
        return 0;
    }

    // Writes exactly one boolean, which the private constructor reads back.
    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        parcel.writeBoolean(enabled);
    }

    private MailMark4StatePostal(Parcel in)
    {
        enabled = in.readBoolean();
    }

    // The unqualified Creator resolves to Parcelable.Creator, because this class implements
    // Parcelable and so inherits the nested type.
    public static final Parcelable.Creator<MailMark4StatePostal> CREATOR = new Creator<MailMark4StatePostal>()
    {
        @Override
        public MailMark4StatePostal createFromParcel(Parcel in)
        {
            return new MailMark4StatePostal(in);
        }

        @Override
        public MailMark4StatePostal[] newArray(int size)
        {
            return new MailMark4StatePostal[size];
        }
    };

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
