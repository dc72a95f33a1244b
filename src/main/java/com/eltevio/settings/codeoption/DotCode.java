/*
 * Holds DotCode options with the same four fields as DataMatrix. enabled defaults to false, so
 * this symbology starts switched off, while the lengths default to 1 and 8000 under RANGE.
 * setDefault runs from the constructor, equals compares field by field and clone makes a shallow
 * copy. writeToParcel and the Parcel constructor move the fields in one fixed order.
 */
package com.eltevio.settings.codeoption;

import android.os.Parcel;
import android.os.Parcelable;

import com.eltevio.settings.codeoption.CodeOption.LengthControl;

public class DotCode implements Cloneable, Parcelable
{
    public boolean enabled;
    public int length1;
    public int length2;
    public LengthControl lengthControl;

    public DotCode()
    {
        setDefault();
    }

    /**
     * Calling this again resets enabled to false even if it was switched on, along with the length
     * settings.
     */
    public void setDefault()
    {
        this.enabled = false;
        this.length1 = 1;
        this.length2 = 8000;
        this.lengthControl = LengthControl.RANGE;
    }

    public boolean equals(DotCode obj)
    {
        boolean ret = true;

        ret = ret && this.enabled == obj.enabled;
        ret = ret && this.length1 == obj.length1;
        ret = ret && this.length2 == obj.length2;
        ret = ret && this.lengthControl == obj.lengthControl;

        return ret;
    }

    /**
     * A shallow copy is complete here because the fields are primitives and an enum constant.
     * Protected access still lets CodeOption call it from the same package.
     */
    @Override
    protected DotCode clone() throws CloneNotSupportedException {
        return (DotCode) super.clone();
    }

    /**
     * Reads enabled, length1, length2 and then the lengthControl id, exactly as writeToParcel
     * writes them. An id outside 0 to 3 throws IllegalArgumentException.
     */
    private DotCode(Parcel in)
    {
        this.enabled = in.readBoolean();
        this.length1 = in.readInt();
        this.length2 = in.readInt();
        this.lengthControl = LengthControl.valueOf(in.readInt());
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
        parcel.writeInt(this.length1);
        parcel.writeInt(this.length2);
        parcel.writeInt(this.lengthControl.getId());
    }

    public static final Parcelable.Creator<DotCode> CREATOR = new Parcelable.Creator<DotCode>() {
        @Override
        public DotCode createFromParcel(Parcel in) {
            return new DotCode(in);
        }

        @Override
        public DotCode[] newArray(int size) {
            return new DotCode[size];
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

    public LengthControl getLengthControl() {
        return lengthControl;
    }

    public void setLengthControl(LengthControl lengthControl) {
        this.lengthControl = lengthControl;
    }
}
