/*
 * Holds the Code 11 options: enable flag, two lengths with a LengthControl mode, a check-digit
 * calculation choice and a check-digit transmit flag. setDefault, run by the public constructor,
 * gives disabled, lengths 1 and 8000 in RANGE mode, both check digits calculated, and transmit
 * off. clone is a field copy, which suffices because every field is a primitive or an enum
 * constant. The six fields are written to and read from a Parcel in one shared order, with both
 * enums carried as integer ids.
 */
package com.eltevio.settings.codeoption;

import android.os.Parcel;
import android.os.Parcelable;

public class Code11 implements Cloneable, Parcelable{
    public boolean enabled;
    public int length1;
    public int length2;
    public CodeOption.LengthControl lengthControl;
    public Code11CheckDigit checkDigitCalculate;
    public boolean checkDigitTransmitted;

    public Code11() {
        setDefault();
    }

    public void setDefault() {
        enabled = false;
        length1 = 1;
        length2 = 8000;
        lengthControl = CodeOption.LengthControl.RANGE;
        checkDigitCalculate = Code11CheckDigit.CALCULATE_1CD_2CD;
        checkDigitTransmitted = false;
    }

    /**
     * This overloads rather than overrides equals(Object), so it is picked only for a Code11-typed
     * argument, and it throws NullPointerException on null. It is true only when all six fields
     * are equal.
     */
    public boolean equals(Code11 e) {
        boolean ret = true;
        ret = ret && (enabled == e.enabled);
        ret = ret && (length1 == e.length1);
        ret = ret && (length2 == e.length2);
        ret = ret && (lengthControl == e.lengthControl);
        ret = ret && (checkDigitCalculate == e.checkDigitCalculate);
        ret = ret && (checkDigitTransmitted == e.checkDigitTransmitted);
        return ret;
    }

    protected Code11 clone() throws CloneNotSupportedException {
        return (Code11) super.clone();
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
        // Both enum fields must be non-null, because their ids are written with getId. Each is
        // read back by its own valueOf.
        parcel.writeInt(checkDigitCalculate.getId());
        parcel.writeBoolean(checkDigitTransmitted);
    }

    /**
     * The ids 0 to 3 are the values stored in a Parcel, so they must stay stable even if constants
     * are added or reordered.
     */
    public enum Code11CheckDigit implements Cloneable {
        NO_CALCULATE(0), CALCULATE_1CD(1), CALCULATE_2CD(2), CALCULATE_1CD_2CD(3);
        private final int id;

        Code11CheckDigit(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        /**
         * Linear search over the constants by id. For example, valueOf(2) returns CALCULATE_2CD,
         * and valueOf(4) throws IllegalArgumentException.
         */
        public static Code11CheckDigit valueOf(int id) {
            for (Code11CheckDigit num : Code11CheckDigit.values()) {
                if (num.getId() == id) return num;
            }
            throw new IllegalArgumentException("no such enum object for the id: " + id);
        }
    }

    public static final Parcelable.Creator<Code11> CREATOR = new Parcelable.Creator<Code11>() {
        public Code11 createFromParcel(Parcel in) {
            return new Code11(in);
        }

        public Code11[] newArray(int size) {
            return new Code11[size];
        }
    };

    private Code11(Parcel in) {
        enabled = in.readBoolean();
        length1 = in.readInt();
        length2 = in.readInt();
        lengthControl = CodeOption.LengthControl.valueOf(in.readInt());
        // An unknown stored id makes this read throw IllegalArgumentException, and the half-built
        // object is then discarded.
        checkDigitCalculate = Code11CheckDigit.valueOf(in.readInt());
        checkDigitTransmitted = in.readBoolean();
    }

    public Code11CheckDigit getCheckDigitCalculate() {
        return checkDigitCalculate;
    }

    public void setCheckDigitCalculate(Code11CheckDigit checkDigitCalculate) {
        this.checkDigitCalculate = checkDigitCalculate;
    }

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
