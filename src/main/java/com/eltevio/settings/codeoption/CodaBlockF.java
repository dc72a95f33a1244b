/*
 * Keeps an enable flag, two lengths and a CodeOption.LengthControl mode. Defaults from setDefault
 * are disabled, lengths 1 and 8000, and RANGE. clone is a shallow field copy, which is enough
 * because every field is a primitive or an enum constant. writeToParcel and the Parcel constructor
 * share one field order, with lengthControl encoded as its id.
 */
package com.eltevio.settings.codeoption;

import android.os.Parcel;
import android.os.Parcelable;

public class CodaBlockF implements Cloneable, Parcelable{
    public boolean enabled;
    public int length1;
    public int length2;
    public CodeOption.LengthControl lengthControl;

    public CodaBlockF(){
        setDefault();
    }

    public void setDefault(){
        enabled = false;
        length1 = 1;
        length2 = 8000;
        lengthControl = CodeOption.LengthControl.RANGE;
    }

    /**
     * This overloads equals(Object) rather than overriding it, and a null argument throws
     * NullPointerException. The result is true only when all four fields match.
     */
    public boolean equals(CodaBlockF e){
        boolean ret = true;
        ret = ret && (enabled == e.enabled);
        ret = ret && (length1 == e.length1);
        ret = ret && (length2 == e.length2);
        ret = ret && (lengthControl == e.lengthControl);
        return ret;
    }

    protected CodaBlockF clone() throws CloneNotSupportedException{
        return (CodaBlockF) super.clone();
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
        // getId requires lengthControl to be non-null. The int written here is decoded by
        // LengthControl.valueOf when the object is read back.
        parcel.writeInt(lengthControl.getId());
    }

    public static final Parcelable.Creator<CodaBlockF> CREATOR = new Parcelable.Creator<CodaBlockF>() {
        public CodaBlockF createFromParcel(Parcel in) {
            return new CodaBlockF(in);
        }

        public CodaBlockF[] newArray(int size) {
            return new CodaBlockF[size];
        }
    };

    private CodaBlockF(Parcel in) {
        enabled = in.readBoolean();
        length1 = in.readInt();
        length2 = in.readInt();
        // These reads must stay in the same order as the writes above, or each value lands in the
        // wrong field.
        lengthControl = CodeOption.LengthControl.valueOf(in.readInt());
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
