/*
 * Holds a settings record with an enabled flag, two length values and a length-control mode.
 * Unlike several sibling records, it defaults to enabled. The constructor applies setDefault.
 * Parceling writes and reads the four fields in one fixed order, with the enum stored as its id.
 * equals and clone operate field by field.
 */
package com.eltevio.settings.codeoption;

import android.os.Parcel;
import android.os.Parcelable;

public class Pdf417 implements Cloneable, Parcelable {

    public boolean enabled;
    public int length1;
    public int length2;
    public CodeOption.LengthControl lengthControl;

    /**
     * Delegates to setDefault, so a new record is enabled, with length1 1 and length2 8000 under
     * RANGE control.
     */
    public Pdf417() {
        setDefault();
    }

    public void setDefault() {
        enabled = true;
        length1 = 1;
        length2 = 8000;
        lengthControl = CodeOption.LengthControl.RANGE;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    public boolean equals(Pdf417 other) {
        boolean ret = true;

        ret = ret && (enabled == other.enabled);
        ret = ret && (length1 == other.length1);
        ret = ret && (length2 == other.length2);
        ret = ret && (lengthControl == other.lengthControl);

        return ret;
    }

    @Override
    protected Pdf417 clone() throws CloneNotSupportedException {
        return (Pdf417) super.clone();
    }

    /**
     * Must mirror writeToParcel's order: boolean, length1, length2, then the lengthControl id.
     */
    private Pdf417(Parcel in) {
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
        // The id written here is resolved on read by LengthControl.valueOf(int). A null
        // lengthControl throws at this call.
        parcel.writeInt(lengthControl.getId());
    }

    public static final Parcelable.Creator<Pdf417> CREATOR = new Parcelable.Creator<Pdf417>() {
        public Pdf417 createFromParcel(Parcel in) {
            return new Pdf417(in);
        }

        public Pdf417[] newArray(int size) {
            return new Pdf417[size];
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
