/*
 * Holds a settings record made of an enabled flag, two length values and a length-control mode,
 * and the constructor fills these in through setDefault. The record crosses Android process
 * boundaries as a Parcelable. writeToParcel and the private Parcel constructor must handle the
 * four fields in the same order. equals compares the fields one by one, and clone produces an
 * independent copy.
 */
package com.eltevio.settings.codeoption;

import android.os.Parcel;
import android.os.Parcelable;

public class MaxiCode implements Cloneable, Parcelable {

    public boolean enabled;
    public int length1;
    public int length2;
    public CodeOption.LengthControl lengthControl;

    /**
     * Delegates to setDefault, so a new instance starts disabled, with length1 1, length2 8000 and
     * RANGE control.
     */
    public MaxiCode() {
        setDefault();
    }

    public void setDefault() {
        enabled = false;
        length1 = 1;
        length2 = 8000;
        lengthControl = CodeOption.LengthControl.RANGE;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    public boolean equals(MaxiCode other) {
        boolean ret = true;

        ret = ret && (enabled == other.enabled);
        ret = ret && (length1 == other.length1);
        ret = ret && (length2 == other.length2);
        ret = ret && (lengthControl == other.lengthControl);

        return ret;
    }

    @Override
    protected MaxiCode clone() throws CloneNotSupportedException {
        return (MaxiCode) super.clone();
    }

    /**
     * Reads a boolean, two ints and the lengthControl id, in exactly the order writeToParcel
     * writes them. Swapping either side shifts every later field.
     */
    private MaxiCode(Parcel in) {
        enabled = (in.readBoolean());
        length1 = in.readInt();
        length2 = in.readInt();
        lengthControl = CodeOption.LengthControl.valueOf(in.readInt());
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeBoolean(enabled);
        parcel.writeInt(length1);
        parcel.writeInt(length2);
        // Stores the enum as its numeric id rather than its name or ordinal. The reading
        // constructor turns it back with LengthControl.valueOf(int). A null lengthControl throws
        // NullPointerException at this call.
        parcel.writeInt(lengthControl.getId());
    }

    public static final Parcelable.Creator<MaxiCode> CREATOR = new Parcelable.Creator<MaxiCode>() {
        public MaxiCode createFromParcel(Parcel in) {
            return new MaxiCode(in);
        }

        public MaxiCode[] newArray(int size) {
            return new MaxiCode[size];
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
