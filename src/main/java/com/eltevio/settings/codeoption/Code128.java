/*
 * Keeps the Code 128 options: enable flag, two lengths with a LengthControl mode, and a
 * concatenation flag. setDefault, called by the public constructor, gives enabled, lengths 1 and
 * 8000 in RANGE mode, and no concatenation. clone is a shallow field copy, which is adequate
 * because every field is a primitive or an enum constant. writeToParcel and the Parcel constructor
 * move the five fields in the same order.
 */
package com.eltevio.settings.codeoption;

import android.os.Parcel;
import android.os.Parcelable;

public class Code128 implements Cloneable, Parcelable{
    public boolean enabled;
    public int length1;
    public int length2;
    public CodeOption.LengthControl lengthControl;
    public boolean concatenated;

    public Code128() {
        setDefault();
    }

    public void setDefault() {
        enabled = true;
        length1 = 1;
        length2 = 8000;
        lengthControl = CodeOption.LengthControl.RANGE;
        concatenated = false;
    }

    /**
     * This overloads equals(Object) instead of overriding it, so Object-typed callers never reach
     * it. A null argument throws NullPointerException.
     */
    public boolean equals(Code128 e) {
        boolean ret = true;
        ret = ret && (enabled == e.enabled);
        ret = ret && (length1 == e.length1);
        ret = ret && (length2 == e.length2);
        ret = ret && (lengthControl == e.lengthControl);
        ret = ret && (concatenated == e.concatenated);
        return ret;
    }

    protected Code128 clone() throws CloneNotSupportedException {
        return (Code128) super.clone();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeBoolean(enabled);
        parcel.writeInt(length1);
        parcel.writeInt(length2);
        parcel.writeInt(lengthControl.getId());
        // concatenated is written last, so the Parcel constructor must read it last as well.
        parcel.writeBoolean(concatenated);
    }

    public static final Parcelable.Creator<Code128> CREATOR = new Parcelable.Creator<Code128>() {
        public Code128 createFromParcel(Parcel in) {
            return new Code128(in);
        }

        public Code128[] newArray(int size) {
            return new Code128[size];
        }
    };

    private Code128(Parcel in) {
        enabled = in.readBoolean();
        length1 = in.readInt();
        length2 = in.readInt();
        // The stored id is converted back to the enum constant. Reads stay aligned only while this
        // sequence matches writeToParcel.
        lengthControl = CodeOption.LengthControl.valueOf(in.readInt());
        concatenated = in.readBoolean();
    }

    public boolean isConcatenated() {
        return concatenated;
    }

    public void setConcatenated(boolean concatenated) {
        this.concatenated = concatenated;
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
