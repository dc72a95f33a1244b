/*
 * Stores the Interleaved 2 of 5 decoder options: an enable flag and two lengths interpreted
 * through a CodeOption.LengthControl. New instances take their values from setDefault. Instances
 * are compared field by field, cloned shallowly, and parcelled in a fixed order that the private
 * Parcel constructor reads back.
 */
package com.eltevio.settings.codeoption;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings({"WeakerAccess", "MismatchedQueryAndUpdateOfCollection"})
public class Interleaved2of5 implements Cloneable, Parcelable
{
    public boolean enabled;
    public int length1;
    public int length2;
    public CodeOption.LengthControl lengthControl;

    public Interleaved2of5()
    {
        setDefault();
    }

    // Defaults: enabled, lengths 6 and 8000 under LengthControl.RANGE.
    public void setDefault()
    {
        enabled       = true;
        length1       = 6;
        length2       = 8000;
        lengthControl = CodeOption.LengthControl.RANGE;
    }

    // True only if all four fields match, lengthControl by identity. A null argument throws
    // NullPointerException.
    public boolean equals(Interleaved2of5 other)
    {
        boolean ret = true;
        ret = ret && (enabled == other.enabled);
        ret = ret && (length1 == other.length1);
        ret = ret && (length2 == other.length2);
        ret = ret && (lengthControl == other.lengthControl);
        return ret;
    }

    // Shallow copy. No field refers to mutable state, so the copy is independent.
    @Override
    protected Interleaved2of5 clone() throws CloneNotSupportedException
    {
        return (Interleaved2of5) super.clone();
    }

    // Parcelable implementation
    @Override
    public int describeContents()
    {
        return 0;
    }

    // Order: enabled, length1, length2, lengthControl id. The id lookup needs a non-null
    // lengthControl.
    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        parcel.writeBoolean(enabled);
        parcel.writeInt(length1);
        parcel.writeInt(length2);
        parcel.writeInt(lengthControl.getId());
    }

    // Must read in the write order. An unknown lengthControl id throws IllegalArgumentException.
    private Interleaved2of5(Parcel in)
    {
        enabled       = in.readBoolean();
        length1       = in.readInt();
        length2       = in.readInt();
        lengthControl = CodeOption.LengthControl.valueOf(in.readInt());
    }

    public static final Parcelable.Creator<Interleaved2of5> CREATOR = new Parcelable.Creator<Interleaved2of5>()
    {
        @Override
        public Interleaved2of5 createFromParcel(Parcel in)
        {
            return new Interleaved2of5(in);
        }

        @Override
        public Interleaved2of5[] newArray(int size)
        {
            return new Interleaved2of5[size];
        }
    };

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getLength1() {
        return length1;
    }

    public void setLength1(int length1) {
        this.length1 = length1;
    }

    public int getLength2() {
        return length2;
    }

    public void setLength2(int length2) {
        this.length2 = length2;
    }

    public CodeOption.LengthControl getLengthControl() {
        return lengthControl;
    }

    public void setLengthControl(CodeOption.LengthControl lengthControl) {
        this.lengthControl = lengthControl;
    }
}
