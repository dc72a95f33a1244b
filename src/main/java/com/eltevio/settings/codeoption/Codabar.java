package com.eltevio.settings.codeoption;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries the Codabar options: enable flag, lengths with a LengthControl mode, a CodabarMode,
 * space insertion, check-digit calculate and transmit flags, and a start/stop transmit choice.
 * setDefault, called by the public constructor, sets the starting values. clone is a field copy,
 * which suffices because every field is a primitive or an enum constant. For Parcel transport each
 * enum is written as its integer id and mapped back through its own valueOf(int).
 */
public class Codabar implements Cloneable, Parcelable{
    public boolean enabled;
    public int length1;
    public int length2;
    public CodeOption.LengthControl lengthControl;
    public CodabarMode mode;
    public boolean spaceInsertion;
    public boolean checkDigitCalculated;
    public boolean checkDigitTransmitted;
    public StSpTransmit stSpTransmit;

    public Codabar(){
        setDefault();
    }

    /**
     * The minimum length defaults to 2 here, while most sibling options use 1. Enabled and
     * check-digit transmit start true, and every other flag starts false.
     */
    public void setDefault(){
        enabled = true;
        length1 = 2;
        length2 = 8000;
        lengthControl = CodeOption.LengthControl.RANGE;
        mode = CodabarMode.CODABAR_NORMAL;
        checkDigitCalculated = false;
        checkDigitTransmitted = true;
        stSpTransmit = StSpTransmit.NO_START_STOP;
        spaceInsertion = false;
    }

    /**
     * This overloads equals(Object), so it only runs when the argument is statically a Codabar,
     * and it throws NullPointerException on null. It compares all nine fields.
     */
    public boolean equals(Codabar e){
        boolean ret = true;
        ret = ret && (enabled == e.enabled);
        ret = ret && (length1 == e.length1);
        ret = ret && (length2 == e.length2);
        ret = ret && (lengthControl == e.lengthControl);
        ret = ret && (mode == e.mode);
        ret = ret && (checkDigitCalculated == e.checkDigitCalculated);
        ret = ret && (checkDigitTransmitted == e.checkDigitTransmitted);
        ret = ret && (stSpTransmit == e.stSpTransmit);
        ret = ret && (spaceInsertion == e.spaceInsertion);
        return ret;
    }

    protected Codabar clone() throws CloneNotSupportedException{
        return (Codabar) super.clone();
    }

    /**
     * Each constant carries a fixed id that is used for Parcel transport. The ids, not the
     * ordinals, are the wire values, so reordering the constants is harmless but changing an id
     * breaks data already written.
     */
    public enum CodabarMode {
        CODABAR_NORMAL(0), ABC_CODE_ONLY(1), CX_CODE_ONLY(2), CODABAR_ABC_CX(3);
        private final int id;

        CodabarMode(int id){
            this.id = id;
        }

        public int getId(){
            return id;
        }

        /**
         * This scans the constants linearly for a matching id. For example, valueOf(3) returns
         * CODABAR_ABC_CX, and valueOf(7) matches nothing and throws IllegalArgumentException.
         */
        public static CodabarMode valueOf(int id){
            for(CodabarMode num : CodabarMode.values()) {
                if (num.getId() == id) return num;
            }
            throw new IllegalArgumentException("no such enum object for the id: "+ id);
        }
    }

    /**
     * Start/stop transmit choices with ids 0 to 5. The wire value is the id, independent of
     * declaration order.
     */
    public enum StSpTransmit {
        NO_START_STOP(0),
        START_STOP_ABCD_ABCD(1),
        START_STOP_abcd_abcd(2),
        START_STOP_ABCD_TN_E(3),
        START_STOP_abcd_tn_e(4),
        START_STOP_DC1_DC2_DC3_DC4(5);

        private final int id;

        StSpTransmit(int id){
            this.id = id;
        }

        public int getId(){
            return id;
        }

        /**
         * Linear search by id. For example, valueOf(5) yields START_STOP_DC1_DC2_DC3_DC4, and an
         * id outside 0 to 5 throws IllegalArgumentException.
         */
        public static StSpTransmit valueOf(int id){
            for(StSpTransmit num : StSpTransmit.values()) {
                if (num.getId() == id) return num;
            }
            throw new IllegalArgumentException("no such enum object for the id: "+ id);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The wire order differs from the order in equals and setDefault: spaceInsertion comes
        // right after mode. The Parcel constructor must keep this exact sequence.
        parcel.writeBoolean(enabled);
        parcel.writeInt(length1);
        parcel.writeInt(length2);
        parcel.writeInt(lengthControl.getId());
        parcel.writeInt(mode.getId());
        parcel.writeBoolean(spaceInsertion);
        parcel.writeBoolean(checkDigitCalculated);
        parcel.writeBoolean(checkDigitTransmitted);
        // stSpTransmit, like mode and lengthControl, must be non-null because getId is called on
        // it.
        parcel.writeInt(stSpTransmit.getId());
    }

    public static final Parcelable.Creator<Codabar> CREATOR = new Parcelable.Creator<Codabar>() {
        public Codabar createFromParcel(Parcel in) {
            return new Codabar(in);
        }

        public Codabar[] newArray(int size) {
            return new Codabar[size];
        }
    };

    private Codabar(Parcel in) {
        enabled = in.readBoolean();
        length1 = in.readInt();
        length2 = in.readInt();
        lengthControl = CodeOption.LengthControl.valueOf(in.readInt());
        // An id with no matching constant makes this constructor throw IllegalArgumentException
        // from CodabarMode.valueOf.
        mode = CodabarMode.valueOf(in.readInt());
        spaceInsertion = in.readBoolean();
        checkDigitCalculated = in.readBoolean();
        checkDigitTransmitted = in.readBoolean();
        stSpTransmit = StSpTransmit.valueOf(in.readInt());
    }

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

    public CodabarMode getMode() {
        return mode;
    }

    public void setMode(CodabarMode mode) {
        this.mode = mode;
    }

    public boolean isSpaceInsertion() {
        return spaceInsertion;
    }

    public void setSpaceInsertion(boolean spaceInsertion) {
        this.spaceInsertion = spaceInsertion;
    }

    public StSpTransmit getStSpTransmit() {
        return stSpTransmit;
    }

    public void setStSpTransmit(StSpTransmit stSpTransmit) {
        this.stSpTransmit = stSpTransmit;
    }
}
