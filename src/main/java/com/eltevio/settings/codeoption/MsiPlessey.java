/*
 * Holds a settings record: an enabled flag, two length values, a length-control mode, and two
 * nested enums choosing how check digits are calculated and transmitted. The constructor applies
 * setDefault. writeToParcel and the private Parcel constructor share a fixed six-field order,
 * writing each enum as its numeric id and mapping it back with a static valueOf(int). equals
 * compares all six fields, and clone yields an independent copy because every field is a primitive
 * or an enum constant.
 */
package com.eltevio.settings.codeoption;

import android.os.Parcel;
import android.os.Parcelable;

public class MsiPlessey implements Cloneable, Parcelable {

    public boolean enabled;
    public int length1;
    public int length2;
    public CodeOption.LengthControl lengthControl;
    public MsiPlesseyCheckDigitCalculate checkDigitCalculate;
    public MsiPlesseyCheckDigitTransmit checkDigitTransmit;

    public MsiPlessey() {
        setDefault();
    }

    /**
     * Differs from the other length records in that length1 starts at 3. The check-digit fields
     * start at CALCULATE_1CD_MOD10 and TRANSMIT_1CD.
     */
    public void setDefault() {
        enabled = false;
        length1 = 3;
        length2 = 8000;
        lengthControl = CodeOption.LengthControl.RANGE;
        checkDigitCalculate = MsiPlesseyCheckDigitCalculate.CALCULATE_1CD_MOD10;
        checkDigitTransmit = MsiPlesseyCheckDigitTransmit.TRANSMIT_1CD;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    public boolean equals(MsiPlessey other) {
        boolean ret = true;

        ret = ret && (enabled == other.enabled);
        ret = ret && (length1 == other.length1);
        ret = ret && (length2 == other.length2);
        ret = ret && (lengthControl == other.lengthControl);
        ret = ret && (checkDigitCalculate == other.checkDigitCalculate);
        ret = ret && (checkDigitTransmit == other.checkDigitTransmit);

        return ret;
    }

    @Override
    protected MsiPlessey clone() throws CloneNotSupportedException {
        return (MsiPlessey) super.clone();
    }

    /**
     * Reads six values in writeToParcel's order. The two nested valueOf(int) lookups throw
     * IllegalArgumentException if the parcel holds an id they do not know, for example 6 for the
     * calculate enum.
     */
    private MsiPlessey(Parcel in) {
        enabled = (in.readBoolean());
        length1 = in.readInt();
        length2 = in.readInt();
        lengthControl = CodeOption.LengthControl.valueOf(in.readInt());
        checkDigitCalculate = MsiPlesseyCheckDigitCalculate.valueOf(in.readInt());
        checkDigitTransmit = MsiPlesseyCheckDigitTransmit.valueOf(in.readInt());
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeBoolean(enabled);
        parcel.writeInt(length1);
        parcel.writeInt(length2);
        parcel.writeInt(lengthControl.getId());
        // The enums are written through getId rather than ordinal, so reordering the constants
        // keeps the parcel format unchanged as long as each id stays the same.
        parcel.writeInt(checkDigitCalculate.getId());
        parcel.writeInt(checkDigitTransmit.getId());
    }

    public static final Parcelable.Creator<MsiPlessey> CREATOR = new Parcelable.Creator<MsiPlessey>() {
        public MsiPlessey createFromParcel(Parcel in) {
            return new MsiPlessey(in);
        }

        public MsiPlessey[] newArray(int size) {
            return new MsiPlessey[size];
        }
    };

    /**
     * The explicit ids 0 to 5 are what goes into the parcel. They must stay unique, because
     * valueOf(int) returns the first constant whose id matches.
     */
    public enum MsiPlesseyCheckDigitCalculate implements Cloneable {
        NO_CALCULATE(0x0),
        CALCULATE_1CD_MOD10(0x1),
        CALCULATE_2CD_MOD10_MOD10(0x2),
        CALCULATE_2CD_MOD10_MOD11(0x3),
        CALCULATE_2CD_MOD11_MOD10(0x4),
        CALCULATE_2CD_MOD11_MOD11(0x5);

        private final int id;

        MsiPlesseyCheckDigitCalculate(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }

        /**
         * A static overload next to the compiler-generated valueOf(String). It scans values() in
         * declaration order; for example, id 3 returns CALCULATE_2CD_MOD10_MOD11. An id with no
         * matching constant throws instead of returning null.
         */
        public static MsiPlesseyCheckDigitCalculate valueOf(int id) {
            for (MsiPlesseyCheckDigitCalculate num : values()) {
                if (num.getId() == id) {
                    return num;
                }
            }
            throw new IllegalArgumentException("no such enum object for the id: " + id);
        }
    }

    /**
     * Ids 0 to 2 are the parceled form of the transmit setting and are decoded by valueOf(int)
     * below.
     */
    public enum MsiPlesseyCheckDigitTransmit implements Cloneable {
        NO_TRANSMIT(0x0), TRANSMIT_1CD(0x1), TRANSMIT_2CD(0x2);

        private final int id;

        MsiPlesseyCheckDigitTransmit(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }

        /**
         * Uses the same linear lookup as the calculate enum: id 2 gives TRANSMIT_2CD, and any id
         * outside 0 to 2 throws IllegalArgumentException.
         */
        public static MsiPlesseyCheckDigitTransmit valueOf(int id) {
            for (MsiPlesseyCheckDigitTransmit num : values()) {
                if (num.getId() == id) {
                    return num;
                }
            }
            throw new IllegalArgumentException("no such enum object for the id: " + id);
        }
    }

    public MsiPlesseyCheckDigitCalculate getCheckDigitCalculate() {
        return checkDigitCalculate;
    }

    /**
     * Stores the value as given. A null here makes the next writeToParcel throw when it calls
     * getId.
     */
    public void setCheckDigitCalculate(MsiPlesseyCheckDigitCalculate checkDigitCalculate) {
        this.checkDigitCalculate = checkDigitCalculate;
    }

    public MsiPlesseyCheckDigitTransmit getCheckDigitTransmit() {
        return checkDigitTransmit;
    }

    /**
     * As with the calculate setter, a null value is accepted here but breaks parceling later.
     */
    public void setCheckDigitTransmit(MsiPlesseyCheckDigitTransmit checkDigitTransmit) {
        this.checkDigitTransmit = checkDigitTransmit;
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
