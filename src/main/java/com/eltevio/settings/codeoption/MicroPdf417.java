/*
 * Holds a settings record with an enabled flag, two length values and a length-control mode, and
 * the constructor starts it from setDefault. It is passed between Android components as a
 * Parcelable: writeToParcel emits the four fields in a fixed order, and the private Parcel
 * constructor consumes them in that same order. equals and clone work field by field.
 */
package com.eltevio.settings.codeoption;

import android.os.Parcel;
import android.os.Parcelable;

public class MicroPdf417 implements Cloneable, Parcelable {

    public boolean enabled;
    public int length1;
    public int length2;
    public CodeOption.LengthControl lengthControl;

    /**
     * Runs setDefault, so a new record is disabled, with length1 1 and length2 8000 under RANGE
     * control.
     */
    public MicroPdf417() {
        setDefault();
    }

    public void setDefault() {
        enabled = false;
        length1 = 1;
        length2 = 8000;
        lengthControl = CodeOption.LengthControl.RANGE;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    public boolean equals(MicroPdf417 other) {
        boolean ret = true;

        ret = ret && (enabled == other.enabled);
        ret = ret && (length1 == other.length1);
        ret = ret && (length2 == other.length2);
        ret = ret && (lengthControl == other.lengthControl);

        return ret;
    }

    @Override
    protected MicroPdf417 clone() throws CloneNotSupportedException {
        return (MicroPdf417) super.clone();
    }

    /**
     * The field order here must match writeToParcel exactly: boolean, length1, length2, then the
     * lengthControl id.
     */
    private MicroPdf417(Parcel in) {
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
        // Writes the enum's getId value, which LengthControl.valueOf(int) maps back on read. A
        // null lengthControl fails here.
        parcel.writeInt(lengthControl.getId());
    }

    public static final Parcelable.Creator<MicroPdf417> CREATOR = new Parcelable.Creator<MicroPdf417>() {
        public MicroPdf417 createFromParcel(Parcel in) {
            return new MicroPdf417(in);
        }

        public MicroPdf417[] newArray(int size) {
            return new MicroPdf417[size];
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
