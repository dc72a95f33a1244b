/*
 * Holds an enable flag plus two lengths and a CodeOption.LengthControl mode. setDefault, run by
 * the public constructor, leaves it disabled with lengths 1 and 8000 in RANGE mode. clone is a
 * field copy, which is sufficient because every field is primitive or an enum constant. The four
 * fields cross a Parcel in declaration order, with the enum sent as its id.
 */
package com.eltevio.settings.codeoption;

import android.os.Parcel;
import android.os.Parcelable;

public class ChineseSensibleCode implements Cloneable, Parcelable{
    public boolean enabled;
    public int length1;
    public int length2;
    public CodeOption.LengthControl lengthControl;

    public ChineseSensibleCode(){
        setDefault();
    }

    public void setDefault(){
        enabled = false;
        length1 = 1;
        length2 = 8000;
        lengthControl = CodeOption.LengthControl.RANGE;
    }

    /**
     * This overloads rather than overrides equals(Object), and it needs a non-null argument. It is
     * true only when all four fields are equal.
     */
    public boolean equals(ChineseSensibleCode e){
        boolean ret = true;
        ret = ret && (enabled == e.enabled);
        ret = ret && (length1 == e.length1);
        ret = ret && (length2 == e.length2);
        ret = ret && (lengthControl == e.lengthControl);
        return ret;
    }

    protected ChineseSensibleCode clone() throws CloneNotSupportedException{
        return (ChineseSensibleCode) super.clone();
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
        // lengthControl must be non-null, because its id is what gets written. The constructor
        // below reads this int back in the same position.
        parcel.writeInt(lengthControl.getId());
    }

    public static final Parcelable.Creator<ChineseSensibleCode> CREATOR = new Parcelable.Creator<ChineseSensibleCode>() {
        public ChineseSensibleCode createFromParcel(Parcel in) {
            return new ChineseSensibleCode(in);
        }

        public ChineseSensibleCode[] newArray(int size) {
            return new ChineseSensibleCode[size];
        }
    };

    private ChineseSensibleCode(Parcel in) {
        enabled = in.readBoolean();
        length1 = in.readInt();
        length2 = in.readInt();
        // The read order must mirror writeToParcel: boolean, int, int, then the enum id.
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
