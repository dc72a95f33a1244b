/*
 * Holds Code 93 options: an enabled flag, two lengths with their LengthControl, and a check-digit
 * flag that defaults to true. It follows the same pattern as the other option classes: setDefault
 * runs from the constructor, equals is a field-by-field overload and clone is shallow. Its Parcel
 * round trip reads in the same order that writeToParcel writes.
 */
package com.eltevio.settings.codeoption;

import android.os.Parcel;
import android.os.Parcelable;

import com.eltevio.settings.codeoption.CodeOption.LengthControl;

public class Code93 implements Cloneable, Parcelable
{
    public boolean enabled;
    public int length1;
    public int length2;
    public LengthControl lengthControl;
    public boolean checkDigitCalculated;

    public Code93()
    {
        setDefault();
    }

    public void setDefault()
    {
        this.enabled = true;

        this.length1 = 1;
        this.length2 = 8000;
        this.lengthControl = LengthControl.RANGE;

        this.checkDigitCalculated = true;
    }

    /**
     * Overload of Object.equals taking a Code93; obj must not be null, and the chain stops at the
     * first field that differs.
     */
    public boolean equals(Code93 obj)
    {
        boolean ret = true;

        ret = ret && this.enabled == obj.enabled;
        ret = ret && this.length1 == obj.length1;
        ret = ret && this.length2 == obj.length2;
        ret = ret && this.lengthControl == obj.lengthControl;
        ret = ret && this.checkDigitCalculated == obj.checkDigitCalculated;
        return ret;
    }

    /**
     * Protected, yet CodeOption.clone can call it because both classes share a package. A shallow
     * copy suffices because all fields are primitives or an enum constant.
     */
    @Override
    protected Code93 clone() throws CloneNotSupportedException {
        return (Code93) super.clone();
    }

    /**
     * The lengthControl id goes through LengthControl.valueOf(int), which throws
     * IllegalArgumentException for any id outside 0 to 3, so no object is built from such a
     * parcel.
     */
    private Code93(Parcel in)
    {
        this.enabled = in.readBoolean();
        this.length1 = in.readInt();
        this.length2 = in.readInt();
        this.lengthControl = LengthControl.valueOf(in.readInt());
        this.checkDigitCalculated = in.readBoolean();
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
        // lengthControl must be non-null here, or getId throws NullPointerException after the
        // first three values are already written.
        parcel.writeInt(this.lengthControl.getId());
        parcel.writeBoolean(this.checkDigitCalculated);
    }

    public static final Parcelable.Creator<Code93> CREATOR = new Parcelable.Creator<Code93>() {
        @Override
        public Code93 createFromParcel(Parcel in) {
            return new Code93(in);
        }

        @Override
        public Code93[] newArray(int size) {
            return new Code93[size];
        }
    };

    public boolean isCheckDigitCalculated() {
        return checkDigitCalculated;
    }

    public void setCheckDigitCalculated(boolean checkDigitCalculated) {
        this.checkDigitCalculated = checkDigitCalculated;
    }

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
