/*
 * Stores the Aztec options: an enable flag, two lengths with a CodeOption.LengthControl mode, and
 * a rune flag. The public constructor calls setDefault, which gives enabled, lengths 1 and 8000 in
 * RANGE mode, and runes off. clone is a plain field copy, which is enough because every field is a
 * primitive or an enum constant. writeToParcel and the Parcel constructor list the five fields in
 * the same order, and lengthControl travels as its integer id.
 */
package com.eltevio.settings.codeoption;

import android.os.Parcel;
import android.os.Parcelable;

public class Aztec implements Cloneable, Parcelable{
    public boolean enabled;
    public int length1;
    public int length2;
    public CodeOption.LengthControl lengthControl;
    public boolean aztecRuneEnabled;

    public Aztec(){
        setDefault();
    }

    public void setDefault(){
        enabled = true;
        length1 = 1;
        length2 = 8000;
        lengthControl = CodeOption.LengthControl.RANGE;
        aztecRuneEnabled = false;
    }

    /**
     * This overloads equals(Object) instead of overriding it, so collections and Object-typed
     * callers do not use it. It returns true only when all five fields match, and a null argument
     * throws NullPointerException.
     */
    public boolean equals(Aztec e){
        boolean ret = true;
        ret = ret && (enabled == e.enabled);
        ret = ret && (length1 == e.length1);
        ret = ret && (length2 == e.length2);
        ret = ret && (lengthControl == e.lengthControl);
        ret = ret && (aztecRuneEnabled == e.aztecRuneEnabled);
        return ret;
    }

    protected Aztec clone() throws CloneNotSupportedException{
        return (Aztec) super.clone();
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
        // getId is called on lengthControl, so it must not be null at this point or writing throws
        // NullPointerException.
        parcel.writeInt(lengthControl.getId());
        parcel.writeBoolean(aztecRuneEnabled);
    }

    public static final Parcelable.Creator<Aztec> CREATOR = new Parcelable.Creator<Aztec>() {
        public Aztec createFromParcel(Parcel in) {
            return new Aztec(in);
        }

        public Aztec[] newArray(int size) {
            return new Aztec[size];
        }
    };

    private Aztec(Parcel in) {
        enabled = in.readBoolean();
        length1 = in.readInt();
        length2 = in.readInt();
        // The id written by writeToParcel is turned back into the enum constant by
        // LengthControl.valueOf.
        lengthControl = CodeOption.LengthControl.valueOf(in.readInt());
        aztecRuneEnabled = in.readBoolean();
    }

    public boolean isAztecRuneEnabled() {
        return aztecRuneEnabled;
    }

    public void setAztecRuneEnabled(boolean aztecRuneEnabled) {
        this.aztecRuneEnabled = aztecRuneEnabled;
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
