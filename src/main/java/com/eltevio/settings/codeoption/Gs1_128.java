/*
 * Keeps only the length limits used for GS1-128, as length1, length2 and a
 * CodeOption.LengthControl, with no enable flag of its own. It supports reset, field-wise
 * comparison, cloning, and Parcel transfer of the three values in a fixed order.
 */
package com.eltevio.settings.codeoption;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings({"WeakerAccess", "MismatchedQueryAndUpdateOfCollection"})
public class Gs1_128 implements Cloneable, Parcelable
{
    public int length1;
    public int length2;
    public CodeOption.LengthControl lengthControl;

    public Gs1_128()
    {
        setDefault();
    }

    // Defaults: lengths 1 and 8000 under LengthControl.RANGE.
    public void setDefault()
    {
        length1       = 1;
        length2       = 8000;
        lengthControl = CodeOption.LengthControl.RANGE;
    }

    // True only when both lengths and the same LengthControl constant match. A null argument
    // throws NullPointerException.
    public boolean equals(Gs1_128 other)
    {
        boolean ret = true;
        ret = ret && (length1 == other.length1);
        ret = ret && (length2 == other.length2);
        ret = ret && (lengthControl == other.lengthControl);
        return ret;
    }

    @Override
    protected Gs1_128 clone() throws CloneNotSupportedException
    {
        return (Gs1_128) super.clone();
    }

    // Parcelable implementation
    @Override
    public int describeContents()
    {
        return 0;
    }

    // Writes two ints and then the lengthControl id. The id lookup needs a non-null lengthControl.
    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        parcel.writeInt(length1);
        parcel.writeInt(length2);
        parcel.writeInt(lengthControl.getId());
    }

    // Reads in the write order. An id unknown to CodeOption.LengthControl.valueOf makes the read
    // throw.
    private Gs1_128(Parcel in)
    {
        length1       = in.readInt();
        length2       = in.readInt();
        lengthControl = CodeOption.LengthControl.valueOf(in.readInt());
    }

    public static final Parcelable.Creator<Gs1_128> CREATOR = new Parcelable.Creator<Gs1_128>()
    {
        @Override
        public Gs1_128 createFromParcel(Parcel in)
        {
            return new Gs1_128(in);
        }

        @Override
        public Gs1_128[] newArray(int size)
        {
            return new Gs1_128[size];
        }
    };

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
