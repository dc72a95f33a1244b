/*
 * Holds a settings record with an enabled flag, two length values, a length-control mode and a
 * nested TelepenMode enum. The constructor applies setDefault. writeToParcel and the private
 * Parcel constructor exchange the five fields in a fixed order, writing each enum as its numeric
 * id. equals compares all five fields, and clone yields an independent copy.
 */
package com.eltevio.settings.codeoption;

import android.os.Parcel;
import android.os.Parcelable;

public class Telepen implements Cloneable, Parcelable {

    public boolean enabled;
    public int length1;
    public int length2;
    public CodeOption.LengthControl lengthControl;
    public TelepenMode mode;

    /**
     * Runs setDefault, so a new instance is disabled, with length1 1, length2 8000, RANGE control
     * and TELEPEN_MODE_NUMERIC.
     */
    public Telepen() {
        setDefault();
    }

    public void setDefault() {
        enabled = false;
        length1 = 1;
        length2 = 8000;
        lengthControl = CodeOption.LengthControl.RANGE;
        mode = TelepenMode.TELEPEN_MODE_NUMERIC;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    public boolean equals(Telepen other) {
        boolean ret = true;

        ret = ret && (enabled == other.enabled);
        ret = ret && (length1 == other.length1);
        ret = ret && (length2 == other.length2);
        ret = ret && (lengthControl == other.lengthControl);
        ret = ret && (mode == other.mode);

        return ret;
    }

    @Override
    protected Telepen clone() throws CloneNotSupportedException {
        return (Telepen) super.clone();
    }

    /**
     * Reads the five values in writeToParcel's order. TelepenMode.valueOf(int) throws
     * IllegalArgumentException for any mode id other than 0 or 1.
     */
    private Telepen(Parcel in) {
        enabled = (in.readBoolean());
        length1 = in.readInt();
        length2 = in.readInt();
        lengthControl = CodeOption.LengthControl.valueOf(in.readInt());
        mode = TelepenMode.valueOf(in.readInt());
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeBoolean(enabled);
        parcel.writeInt(length1);
        parcel.writeInt(length2);
        parcel.writeInt(lengthControl.getId());
        // The mode is stored by getId, so reordering the constants leaves the parcel format intact
        // as long as the ids stay fixed.
        parcel.writeInt(mode.getId());
    }

    public static final Parcelable.Creator<Telepen> CREATOR = new Parcelable.Creator<Telepen>() {
        public Telepen createFromParcel(Parcel in) {
            return new Telepen(in);
        }

        public Telepen[] newArray(int size) {
            return new Telepen[size];
        }
    };

    /**
     * Ids 0 and 1 are the parceled form of the mode, and each must be unique for valueOf(int) to
     * resolve to a single constant.
     */
    public enum TelepenMode {
        TELEPEN_MODE_NUMERIC(0x0),
        TELEPEN_MODE_ASCII(0x1);

        private final int id;

        TelepenMode(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }

        /**
         * Scans values() for a matching id, so id 1 gives TELEPEN_MODE_ASCII. An unmatched id
         * throws rather than returning null.
         */
        public static TelepenMode valueOf(int id) {
            for (TelepenMode mode : values()) {
                if (mode.getId() == id) {
                    return mode;
                }
            }
            throw new IllegalArgumentException("no such enum object for the id: " + id);
        }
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

    public TelepenMode getMode() {
        return mode;
    }

    /**
     * Accepts null, but a null mode makes the next writeToParcel throw when it calls getId.
     */
    public void setMode(TelepenMode mode) {
        this.mode = mode;
    }
}
