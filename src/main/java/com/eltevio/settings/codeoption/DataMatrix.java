/*
 * Holds DataMatrix options: an enabled flag that defaults to true, plus two lengths and their
 * LengthControl, which default to 1, 8000 and RANGE. It follows the shared option pattern:
 * setDefault runs from the constructor, equals is a field-by-field overload and clone is shallow.
 * Its Parcel round trip reads and writes in matching order.
 */
package com.eltevio.settings.codeoption;

import android.os.Parcel;
import android.os.Parcelable;

import com.eltevio.settings.codeoption.CodeOption.LengthControl;

public class DataMatrix implements Cloneable, Parcelable
{
    public boolean enabled;
    public int length1;
    public int length2;
    public LengthControl lengthControl;

    public DataMatrix()
    {
        this.setDefault();
    }

    public void setDefault()
    {
        this.enabled = true;
        this.length1 = 1;
        this.length2 = 8000;
        this.lengthControl = LengthControl.RANGE;
    }

    /**
     * obj must not be null, and && stops at the first field that differs. lengthControl is
     * compared by identity, which is exact for enum constants.
     */
    public boolean equals(DataMatrix obj)
    {
        boolean ret = true;
        ret = ret && this.enabled == obj.enabled;
        ret = ret && this.length1 == obj.length1;
        ret = ret && this.length2 == obj.length2;
        ret = ret && this.lengthControl == obj.lengthControl;

        return ret;
    }

    @Override
    protected DataMatrix clone() throws CloneNotSupportedException {
        return (DataMatrix) super.clone();
    }

    /**
     * Reads four values in writeToParcel's order. An unknown lengthControl id makes
     * LengthControl.valueOf throw IllegalArgumentException, and no object is built.
     */
    private DataMatrix(Parcel in)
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
        // A null lengthControl makes this call throw NullPointerException, leaving the parcel with
        // the first three values already written.
        parcel.writeInt(this.lengthControl.getId());
    }

    public static final Parcelable.Creator<DataMatrix> CREATOR = new Parcelable.Creator<DataMatrix>() {
        @Override
        public DataMatrix createFromParcel(Parcel in) {
            return new DataMatrix(in);
        }

        @Override
        public DataMatrix[] newArray(int size) {
            return new DataMatrix[size];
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
