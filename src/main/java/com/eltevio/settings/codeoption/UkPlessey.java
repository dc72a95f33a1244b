/*
 * Holds a settings record with an enabled flag, two length values, a length-control mode and a
 * check-digit flag. The constructor applies setDefault. The Parcel constructor reads the five
 * fields in the order writeToParcel writes them, with the enum stored as its id and the
 * check-digit flag last. equals compares all five fields, and clone yields an independent copy.
 */
package com.eltevio.settings.codeoption;

import android.os.Parcel;
import android.os.Parcelable;

public class UkPlessey implements Cloneable, Parcelable {

    public boolean enabled;
    public int length1;
    public int length2;
    public CodeOption.LengthControl lengthControl;
    public boolean checkDigitTransmitted;

    /**
     * Runs setDefault, so a new instance is disabled, with length1 2, length2 8000, RANGE control
     * and checkDigitTransmitted true.
     */
    public UkPlessey() {
        setDefault();
    }

    public void setDefault() {
        enabled = false;
        length1 = 2;
        length2 = 8000;
        lengthControl = CodeOption.LengthControl.RANGE;
        checkDigitTransmitted = true;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    public boolean equals(UkPlessey other) {
        boolean ret = true;

        ret = ret && (enabled == other.enabled);
        ret = ret && (length1 == other.length1);
        ret = ret && (length2 == other.length2);
        ret = ret && (lengthControl == other.lengthControl);
        ret = ret && (checkDigitTransmitted == other.checkDigitTransmitted);

        return ret;
    }

    @Override
    protected UkPlessey clone() throws CloneNotSupportedException {
        return (UkPlessey) super.clone();
    }

    /**
     * The trailing boolean is read after the lengthControl id because that is where writeToParcel
     * puts it. Moving it on only one side would misread both values.
     */
    private UkPlessey(Parcel in) {
        enabled = (in.readBoolean());
        length1 = in.readInt();
        length2 = in.readInt();
        lengthControl = CodeOption.LengthControl.valueOf(in.readInt());
        checkDigitTransmitted = (in.readBoolean());
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeBoolean(enabled);
        parcel.writeInt(length1);
        parcel.writeInt(length2);
        // Stores the enum by getId, which LengthControl.valueOf(int) reverses on read. A null
        // lengthControl throws here.
        parcel.writeInt(lengthControl.getId());
        parcel.writeBoolean(checkDigitTransmitted);
    }

    public static final Parcelable.Creator<UkPlessey> CREATOR = new Parcelable.Creator<UkPlessey>() {
        public UkPlessey createFromParcel(Parcel in) {
            return new UkPlessey(in);
        }

        public UkPlessey[] newArray(int size) {
            return new UkPlessey[size];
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
