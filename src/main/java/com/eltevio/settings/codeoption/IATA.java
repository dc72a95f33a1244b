/*
 * Holds the IATA decoder options in one object that can be reset, compared, cloned and moved
 * through an Android Parcel. The options are an enable flag, two lengths with a
 * CodeOption.LengthControl, a check-digit calculation mode and a check-digit transmission flag.
 * The mode comes from the nested IATACheckDigit enum. Like lengthControl, it crosses the Parcel as
 * an int id that getId produces and valueOf(int) maps back.
 */
package com.eltevio.settings.codeoption;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings({"WeakerAccess", "MismatchedQueryAndUpdateOfCollection"})
public class IATA implements Cloneable, Parcelable
{
    public boolean enabled;
    public int length1;
    public int length2;
    public CodeOption.LengthControl lengthControl;
    public IATACheckDigit checkDigitCalculate;
    public boolean checkDigitTransmitted;

    public IATA()
    {
        setDefault();
    }

    // Defaults: enabled, lengths 5 and 8000 under LengthControl.RANGE, check-digit calculation
    // NO_CALCULATE, check digit transmitted.
    public void setDefault()
    {
        enabled               = true;
        length1               = 5;
        length2               = 8000;
        lengthControl         = CodeOption.LengthControl.RANGE;
        checkDigitCalculate   = IATACheckDigit.NO_CALCULATE;
        checkDigitTransmitted = true;
    }

    // Compares all six fields and stops at the first mismatch. The two enums are compared by
    // identity. A null argument throws NullPointerException.
    public boolean equals(IATA other)
    {
        boolean ret = true;
        ret = ret && (enabled == other.enabled);
        ret = ret && (length1 == other.length1);
        ret = ret && (length2 == other.length2);
        ret = ret && (lengthControl == other.lengthControl);
        ret = ret && (checkDigitCalculate == other.checkDigitCalculate);
        ret = ret && (checkDigitTransmitted == other.checkDigitTransmitted);
        return ret;
    }

    @Override
    protected IATA clone() throws CloneNotSupportedException
    {
        return (IATA) super.clone();
    }

    // Parcelable implementation
    @Override
    public int describeContents()
    {
        return 0;
    }

    // Both enum fields must be non-null, since their getId is called. The order here is the order
    // the private constructor reads.
    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        parcel.writeBoolean(enabled);
        parcel.writeInt(length1);
        parcel.writeInt(length2);
        parcel.writeInt(lengthControl.getId());
        parcel.writeInt(checkDigitCalculate.getId());
        parcel.writeBoolean(checkDigitTransmitted);
    }

    // An id that no constant carries, in either enum, throws IllegalArgumentException during the
    // read.
    private IATA(Parcel in)
    {
        enabled               = in.readBoolean();
        length1               = in.readInt();
        length2               = in.readInt();
        lengthControl         = CodeOption.LengthControl.valueOf(in.readInt());
        checkDigitCalculate   = IATACheckDigit.valueOf(in.readInt());
        checkDigitTransmitted = in.readBoolean();
    }

    public static final Parcelable.Creator<IATA> CREATOR = new Parcelable.Creator<IATA>()
    {
        @Override
        public IATA createFromParcel(Parcel in)
        {
            return new IATA(in);
        }

        @Override
        public IATA[] newArray(int size)
        {
            return new IATA[size];
        }
    };

    // Each constant carries an explicit id from 0 to 3. These ids, not ordinals, travel in the
    // Parcel, so they must stay unique and unchanged.
    public enum IATACheckDigit implements Cloneable
    {
        NO_CALCULATE(0),
        CALCULATE_FC_SN(1),
        CALCULATE_FC_CPN_SN(2),
        CALCULATE_FC_CPN_ACSN(3);

        private final int id;

        IATACheckDigit(int id)
        {
            this.id = id;
        }
        /**
         * Linear search over values(). For example, id 0 returns NO_CALCULATE and id 3 returns
         * CALCULATE_FC_CPN_ACSN. Id 4 matches nothing and throws IllegalArgumentException.
         */
        public static IATACheckDigit valueOf(int id)
        {
            for (IATACheckDigit num : values())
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

    public IATACheckDigit getCheckDigitCalculate() {
        return checkDigitCalculate;
    }

    public void setCheckDigitCalculate(IATACheckDigit checkDigitCalculate) {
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
