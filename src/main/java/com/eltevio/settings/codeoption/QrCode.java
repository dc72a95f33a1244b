/*
 * Holds a settings record of an enabled flag, two length values and a length-control mode, and it
 * defaults to enabled. The constructor applies setDefault. writeToParcel and the private Parcel
 * constructor agree on a four-field order, with the enum stored by id. equals compares the fields,
 * and clone gives an independent copy.
 */
package com.eltevio.settings.codeoption;

import android.os.Parcel;
import android.os.Parcelable;

public class QrCode implements Cloneable, Parcelable {

    public boolean enabled;
    public int length1;
    public int length2;
    public CodeOption.LengthControl lengthControl;

    /**
     * Uses setDefault, so a new record is enabled, with length1 1 and length2 8000 under RANGE
     * control.
     */
    public QrCode() {
        setDefault();
    }

    public void setDefault() {
        enabled = true;
        length1 = 1;
        length2 = 8000;
        lengthControl = CodeOption.LengthControl.RANGE;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    public boolean equals(QrCode other) {
        boolean ret = true;

        ret = ret && (enabled == other.enabled);
        ret = ret && (length1 == other.length1);
        ret = ret && (length2 == other.length2);
        ret = ret && (lengthControl == other.lengthControl);

        return ret;
    }

    @Override
    protected QrCode clone() throws CloneNotSupportedException {
        return (QrCode) super.clone();
    }

    /**
     * Reads in writeToParcel's order. Any change to one method must be made in the other too.
     */
    private QrCode(Parcel in) {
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
        // Stores getId rather than the ordinal, and LengthControl.valueOf(int) reverses it. A null
        // lengthControl throws here.
        parcel.writeInt(lengthControl.getId());
    }

    public static final Parcelable.Creator<QrCode> CREATOR = new Parcelable.Creator<QrCode>() {
        public QrCode createFromParcel(Parcel in) {
            return new QrCode(in);
        }

        public QrCode[] newArray(int size) {
            return new QrCode[size];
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
