/*
 * Holds a settings record with an enabled flag, two length values and a length-control mode, and
 * it starts disabled, with length1 at 5. The constructor applies setDefault. Parceling writes and
 * reads the four fields in a fixed order, storing the enum as its id. equals and clone both work
 * field by field.
 */
package com.eltevio.settings.codeoption;

import android.os.Parcel;
import android.os.Parcelable;

public class SCode implements Cloneable, Parcelable {

    public boolean enabled;
    public int length1;
    public int length2;
    public CodeOption.LengthControl lengthControl;

    /**
     * Delegates to setDefault, giving enabled false, length1 5, length2 8000 and RANGE control.
     */
    public SCode() {
        setDefault();
    }

    public void setDefault() {
        enabled = false;
        length1 = 5;
        length2 = 8000;
        lengthControl = CodeOption.LengthControl.RANGE;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    public boolean equals(SCode other) {
        boolean ret = true;

        ret = ret && (enabled == other.enabled);
        ret = ret && (length1 == other.length1);
        ret = ret && (length2 == other.length2);
        ret = ret && (lengthControl == other.lengthControl);

        return ret;
    }

    @Override
    protected SCode clone() throws CloneNotSupportedException {
        return (SCode) super.clone();
    }

    /**
     * The order here matches writeToParcel: boolean, two ints, then the lengthControl id.
     */
    private SCode(Parcel in) {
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
        // Written as the enum's id, which LengthControl.valueOf(int) decodes on read. A null
        // lengthControl throws here.
        parcel.writeInt(lengthControl.getId());
    }

    public static final Parcelable.Creator<SCode> CREATOR = new Parcelable.Creator<SCode>() {
        public SCode createFromParcel(Parcel in) {
            return new SCode(in);
        }

        public SCode[] newArray(int size) {
            return new SCode[size];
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
