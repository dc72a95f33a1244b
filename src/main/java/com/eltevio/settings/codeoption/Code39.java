/*
 * Holds one set of Code 39 options as public fields with matching getters and setters, starting
 * from the values setDefault assigns. The object can be compared field by field with the equals
 * overload and copied with clone. It can also be flattened into an Android Parcel and rebuilt
 * through CREATOR. writeToParcel and the private Parcel constructor move the same nine values in
 * the same order, carrying the two enums as integer ids that each enum's valueOf(int) turns back
 * into constants.
 */
package com.eltevio.settings.codeoption;

import android.os.Parcel;
import android.os.Parcelable;

import com.eltevio.settings.codeoption.CodeOption.LengthControl;

public class Code39 implements Cloneable, Parcelable
{
    public boolean enabled;
    public int length1;
    public int length2;
    /**
     * lengthControl and mode must be non-null by the time writeToParcel runs, since it calls getId
     * on both.
     */
    public LengthControl lengthControl;
    public Code39Mode mode;
    public boolean concatenated;
    public boolean checkDigitCalculated;
    public boolean checkDigitTransmitted;
    public boolean stSpTransmitted;

    public Code39()
    {
        setDefault();
    }

    /**
     * Each constant's id is its parcel form. valueOf(int) matches on the id, not the ordinal, so
     * the ids must stay fixed once parcels holding them may be read back.
     */
    public enum Code39Mode implements Cloneable
    {
        NORMAL_CODE39(0),
        CODE39_FULLASCII(1),
        CODE39_FULLASCII_IF_POSSIBLE(2),
        ITALIAN_PHARM_ONLY(3),
        ITALIAN_PHARM_IF_POSSIBLE(4);

        private final int id;

        Code39Mode(int id)
        {
            this.id = id;
        }

        /**
         * Scans all constants for a matching id, so valueOf(2) returns
         * CODE39_FULLASCII_IF_POSSIBLE. An id with no constant, such as 5 or -1, throws
         * IllegalArgumentException, which the Parcel constructor lets propagate. This overloads
         * the built-in valueOf(String) rather than replacing it.
         */
        public static Code39Mode valueOf(int id)
        {
            for (Code39Mode num : Code39Mode.values())
            {
                if (num.getId() == id)
                {
                    return num;
                }
            }

            throw new IllegalArgumentException("no such enum object for the id: " + id);
        }

        public int getId()
        {
            return id;
        }
    }

    /**
     * The constructor calls this, so a new object starts here; a later call resets every field,
     * including mode back to NORMAL_CODE39.
     */
    public void setDefault()
    {
        this.enabled = true;

        this.length1 = 1;
        this.length2 = 8000;
        this.lengthControl = LengthControl.RANGE;

        this.mode = Code39Mode.NORMAL_CODE39;

        this.checkDigitCalculated = false;
        this.checkDigitTransmitted = true;
        this.stSpTransmitted = false;
        this.concatenated = false;
    }

    /**
     * Overloads rather than overrides Object.equals, so code holding an Object reference gets
     * identity comparison. obj must not be null, and && skips the remaining checks after the first
     * mismatch.
     */
    public boolean equals(Code39 obj)
    {
        boolean ret = true;

        ret = ret && this.enabled == obj.enabled;
        ret = ret && this.length1 == obj.length1;
        ret = ret && this.length2 == obj.length2;
        ret = ret && this.lengthControl == obj.lengthControl;
        ret = ret && this.mode == obj.mode;

        ret = ret && this.checkDigitCalculated == obj.checkDigitCalculated;
        ret = ret && this.checkDigitTransmitted == obj.checkDigitTransmitted;
        ret = ret && this.stSpTransmitted == obj.stSpTransmitted;
        ret = ret && this.concatenated == obj.concatenated;
        return ret;
    }

    /**
     * A shallow copy is enough here because every field is a primitive or an enum constant, so the
     * copy shares no changeable state with the source.
     */
    @Override
    public Code39 clone() throws CloneNotSupportedException {
        return (Code39) super.clone();
    }

    /**
     * Follows writeToParcel's order, which puts concatenated before the check-digit flags, unlike
     * setDefault and equals. Only these two methods must agree. Because the last four values are
     * all booleans, swapping two reads would silently exchange flags rather than fail.
     */
    private Code39(Parcel in)
    {
        this.enabled = in.readBoolean();
        this.length1 = in.readInt();
        this.length2 = in.readInt();
        this.lengthControl = LengthControl.valueOf(in.readInt());
        this.mode = Code39Mode.valueOf(in.readInt());
        this.concatenated = in.readBoolean();
        this.checkDigitCalculated = in.readBoolean();
        this.checkDigitTransmitted = in.readBoolean();
        this.stSpTransmitted = in.readBoolean();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        parcel.writeBoolean(this.enabled);
        parcel.writeInt(this.length1);
        parcel.writeInt(this.length2);
        parcel.writeInt(this.lengthControl.getId());
        parcel.writeInt(this.mode.getId());
        parcel.writeBoolean(this.concatenated);
        parcel.writeBoolean(this.checkDigitCalculated);
        parcel.writeBoolean(this.checkDigitTransmitted);
        parcel.writeBoolean(this.stSpTransmitted);
    }

    public static final Parcelable.Creator<Code39> CREATOR = new Parcelable.Creator<Code39>() {
        @Override
        public Code39 createFromParcel(Parcel in) {
            return new Code39(in);
        }

        @Override
        public Code39[] newArray(int size) {
            return new Code39[size];
        }
    };

    public boolean isCheckDigitCalculated() {
        return checkDigitCalculated;
    }

    public void setCheckDigitCalculated(boolean checkDigitCalculated) {
        this.checkDigitCalculated = checkDigitCalculated;
    }

    public boolean isCheckDigitTransmitted() {
        return checkDigitTransmitted;
    }

    public void setCheckDigitTransmitted(boolean checkDigitTransmitted) {
        this.checkDigitTransmitted = checkDigitTransmitted;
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

    public LengthControl getLengthControl() {
        return lengthControl;
    }

    public void setLengthControl(LengthControl lengthControl) {
        this.lengthControl = lengthControl;
    }

    public Code39Mode getMode() {
        return mode;
    }

    public void setMode(Code39Mode mode) {
        this.mode = mode;
    }

    public boolean isStSpTransmitted() {
        return stSpTransmitted;
    }

    public void setStSpTransmitted(boolean stSpTransmitted) {
        this.stSpTransmitted = stSpTransmitted;
    }
}
