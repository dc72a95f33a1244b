/*
 * Holds one set of read behaviour settings as public fields, which callers may read directly or
 * through the accessors. The constructor calls setDefault to fill them. Each nested enum maps its
 * constants to fixed int ids. Those ids, not ordinals, are what writeToParcel stores and what the
 * Parcel constructor turns back into constants through valueOf(int). The nested
 * DataEditProgramming is treated as a value: equals compares it by content, clone copies it, and
 * it travels as a nested Parcelable. The write order and the read order must stay identical,
 * because a Parcel keeps no field names.
 */
package com.eltevio.settings.readoption;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * Read behaviour settings. The ranges are checked in SettingsControl, not here: readTime 0..99 is
 * sent (the settings screen offers 0..9), maxUniqueRead 1..200, decodeTimeout 1..9999 and
 * multipleReadResetTime 1..50000.
 */
public class ReadOption implements Cloneable, Parcelable {
    public int readTime;
    /**
     * Empty by default and never null after setDefault; equals uses Objects.equals, so two null
     * commands still count as equal.
     */
    public String decodeCommand;
    /**
     * Owned by this object: clone gives the copy its own instance, while getDataEditProgramming
     * hands out this live one.
     */
    public DataEditProgramming dataEditProgramming;
    public ReadMode readMode;
    public MarginCheck marginCheck;
    public Redundancy redundancy;
    public PositiveNegative positiveNegative;
    public CentralReading centralReading;
    public CameraIllumination cameraIllumination;
    public boolean triggerRepeatEnabled;
    public boolean aimerEnabled;
    public boolean decodeEndEnable;
    public boolean fastMultipleReadEnable;
    public int maxUniqueRead;
    public int decodeTimeout;
    public int multipleReadResetTime;

    /**
     * Every field gets its default before first use, so two freshly built objects are equal field
     * by field.
     */
    public ReadOption() {
        setDefault();
    }

    /**
     * Replaces dataEditProgramming with a new default object instead of resetting it in place.
     */
    public void setDefault() {
        // Defaults sit inside the checked ranges: readTime 0, maxUniqueRead 1, decodeTimeout 5000
        // out of 1..9999, multipleReadResetTime 1000 out of 1..50000.
        readTime = 0;
        decodeCommand = "";
        // A new object, so a reference obtained earlier through getDataEditProgramming keeps its
        // old values and is no longer part of this ReadOption.
        dataEditProgramming = new DataEditProgramming();
        readMode = ReadMode.SINGLE_READ;
        marginCheck = MarginCheck.NORMAL;
        redundancy = Redundancy.NONE;
        positiveNegative = PositiveNegative.POSITIVE;
        centralReading = CentralReading.DISABLED;
        cameraIllumination = CameraIllumination.ON;
        triggerRepeatEnabled = false;
        aimerEnabled = true;
        decodeEndEnable = false;
        fastMultipleReadEnable = false;
        maxUniqueRead = 1;
        decodeTimeout = 5000;
        multipleReadResetTime = 1000;
    }

    /**
     * Read mode, sent by id as the first argument of setMultipleReadSettings (property 0x71).
     */
    public enum ReadMode {
        /**
         * Ids are given explicitly, so reordering the constants changes neither what is sent nor
         * what an existing parcel turns back into.
         */
        SINGLE_READ(0),
        MULTIPLE_READ(1);

        private final int id;
        ReadMode(int id) { this.id = id; }
        public int getId() { return id; }

        /**
         * Looks up by id. An unknown id throws IllegalArgumentException.
         */
        public static ReadMode valueOf(int id) {
            // Linear scan of values(), which returns a fresh copy of the constant array on each
            // call; id 1 matches MULTIPLE_READ on the second step.
            for (ReadMode num : values()) {
                if (num.getId() == id) return num;
            }
            throw new IllegalArgumentException("no such enum object for the id: " + id);
        }
    }

    /**
     * Quiet-zone check while decoding, sent by id as property 0x73.
     */
    public enum MarginCheck {
        NORMAL(0),
        LOOSE(1),
        STRICT(2);

        private final int id;
        MarginCheck(int id) { this.id = id; }
        public int getId() { return id; }

        /**
         * Same lookup as ReadMode.valueOf(int): id 2 gives STRICT, and id 3 throws
         * IllegalArgumentException.
         */
        public static MarginCheck valueOf(int id) {
            for (MarginCheck num : values()) {
                if (num.getId() == id) return num;
            }
            throw new IllegalArgumentException("no such enum object for the id: " + id);
        }
    }

    /**
     * How many extra matching decodes are needed before a read counts, sent by id as property
     * 0x74.
     */
    public enum Redundancy {
        /**
         * Each id matches the count in its constant's name, from NONE at 0 to THREE at 3.
         */
        NONE(0),
        ONE(1),
        TWO(2),
        THREE(3);

        private final int id;
        Redundancy(int id) { this.id = id; }
        public int getId() { return id; }

        /**
         * An id of 4 or above, or any negative id, throws IllegalArgumentException.
         */
        public static Redundancy valueOf(int id) {
            for (Redundancy num : values()) {
                if (num.getId() == id) return num;
            }
            throw new IllegalArgumentException("no such enum object for the id: " + id);
        }
    }

    /**
     * Which print polarity is decoded, sent by id as property 0x75.
     */
    public enum PositiveNegative {
        POSITIVE(0),
        NEGATIVE(1),
        BOTH(2);

        private final int id;
        PositiveNegative(int id) { this.id = id; }
        public int getId() { return id; }

        /**
         * Id 2 gives BOTH; anything outside 0..2 throws.
         */
        public static PositiveNegative valueOf(int id) {
            for (PositiveNegative num : values()) {
                if (num.getId() == id) return num;
            }
            throw new IllegalArgumentException("no such enum object for the id: " + id);
        }
    }

    /**
     * Reading only the code under the aimer centre, sent by id as property 0x04.
     */
    public enum CentralReading {
        DISABLED(0),
        ENABLED(1);

        private final int id;
        CentralReading(int id) { this.id = id; }
        public int getId() { return id; }

        /**
         * Only 0 and 1 resolve; any other id throws.
         */
        public static CentralReading valueOf(int id) {
            for (CentralReading num : values()) {
                if (num.getId() == id) return num;
            }
            throw new IllegalArgumentException("no such enum object for the id: " + id);
        }
    }

    /**
     * Camera illumination, sent by id as property 0x09.
     */
    public enum CameraIllumination {
        OFF(0),
        ON(1);

        private final int id;
        CameraIllumination(int id) { this.id = id; }
        public int getId() { return id; }

        /**
         * Only 0 and 1 resolve; any other id throws.
         */
        public static CameraIllumination valueOf(int id) {
            for (CameraIllumination num : values()) {
                if (num.getId() == id) return num;
            }
            throw new IllegalArgumentException("no such enum object for the id: " + id);
        }
    }

    /**
     * Data edit program: an index and the cut and paste scripts, sent together through
     * setDataEditProgram (properties 0x5000-0x5002).
     */
    public static class DataEditProgramming implements Cloneable, Parcelable {
        /**
         * Sent alongside the two scripts; no range is checked here.
         */
        public int index;
        public String cutScript;
        public String pasteScript;

        public DataEditProgramming() {
            setDefault();
        }

        /**
         * Scripts start empty rather than null, so equals and writeToParcel see real Strings after
         * construction.
         */
        public void setDefault() {
            index = 0;
            cutScript = "";
            pasteScript = "";
        }

        /**
         * Overloads Object.equals; other must not be null.
         */
        public boolean equals(DataEditProgramming other) {
            // Fields are combined with &&, so the first mismatch skips the remaining comparisons;
            // Objects.equals treats two null scripts as equal.
            boolean ret = true;
            ret = ret && (index == other.index);
            ret = ret && Objects.equals(cutScript, other.cutScript);
            ret = ret && Objects.equals(pasteScript, other.pasteScript);
            return ret;
        }

        /**
         * A shallow copy is enough: the fields are an int and immutable Strings.
         */
        protected DataEditProgramming clone() throws CloneNotSupportedException {
            return (DataEditProgramming) super.clone();
        }

        public int getIndex() {
            return index;
        }

        /**
         * Setters store whatever they get, null included; writeString and readString carry a null
         * String through a parcel as null.
         */
        public void setIndex(int index) {
            this.index = index;
        }

        public String getCutScript() {
            return cutScript;
        }

        public void setCutScript(String cutScript) {
            this.cutScript = cutScript;
        }

        public String getPasteScript() {
            return pasteScript;
        }

        public void setPasteScript(String pasteScript) {
            this.pasteScript = pasteScript;
        }

        /**
         * Field order must match writeToParcel: index, cutScript, pasteScript.
         */
        private DataEditProgramming(Parcel in) {
            index = in.readInt();
            cutScript = in.readString();
            pasteScript = in.readString();
        }

        /**
         * 0 because no file descriptors are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // Writes the same three values, in the same order, that the Parcel constructor reads.
            parcel.writeInt(index);
            parcel.writeString(cutScript);
            parcel.writeString(pasteScript);
        }

        /**
         * Android looks this field up by the name CREATOR when a parcel is read back, so it must
         * stay public static final.
         */
        public static final Parcelable.Creator<DataEditProgramming> CREATOR = new Parcelable.Creator<DataEditProgramming>() {
            @Override
            public DataEditProgramming createFromParcel(Parcel in) {
                return new DataEditProgramming(in);
            }

            @Override
            public DataEditProgramming[] newArray(int size) {
                // Only allocates the array; its elements stay null.
                return new DataEditProgramming[size];
            }
        };
    }

    /**
     * Compares every field, the data edit program by value. Overloads Object.equals; other must
     * not be null.
     */
    public boolean equals(ReadOption other) {
        // Starts true and ANDs in one field per line; enums compare by identity with ==, and
        // Strings by Objects.equals.
        boolean ret = true;
        ret = ret && (readTime == other.readTime);
        ret = ret && Objects.equals(decodeCommand, other.decodeCommand);
        // Calls the overloaded DataEditProgramming.equals, so index and scripts are compared by
        // content; a null dataEditProgramming on either side throws NullPointerException.
        ret = ret && dataEditProgramming.equals(other.dataEditProgramming);
        ret = ret && (readMode == other.readMode);
        ret = ret && (marginCheck == other.marginCheck);
        ret = ret && (redundancy == other.redundancy);
        ret = ret && (positiveNegative == other.positiveNegative);
        ret = ret && (centralReading == other.centralReading);
        ret = ret && (cameraIllumination == other.cameraIllumination);
        ret = ret && (triggerRepeatEnabled == other.triggerRepeatEnabled);
        ret = ret && (aimerEnabled == other.aimerEnabled);
        ret = ret && (decodeEndEnable == other.decodeEndEnable);
        ret = ret && (fastMultipleReadEnable == other.fastMultipleReadEnable);
        ret = ret && (maxUniqueRead == other.maxUniqueRead);
        ret = ret && (decodeTimeout == other.decodeTimeout);
        ret = ret && (multipleReadResetTime == other.multipleReadResetTime);
        return ret;
    }

    /**
     * Deep copy: dataEditProgramming is cloned, everything else is a primitive, an enum or a
     * String.
     */
    @Override
    public ReadOption clone() throws CloneNotSupportedException {
        // Object.clone copies every field as is, so at this point both objects share one
        // DataEditProgramming.
        ReadOption clone = (ReadOption) super.clone();
        // Gives the copy its own DataEditProgramming; without this, setting a script on the clone
        // would also change the original. The protected clone is reachable because the class is
        // nested here.
        clone.dataEditProgramming = dataEditProgramming.clone();
        return clone;
    }

    public int getReadTime() {
        return readTime;
    }

    public void setReadTime(int readTime) {
        this.readTime = readTime;
    }

    public String getDecodeCommand() {
        return decodeCommand;
    }

    public void setDecodeCommand(String decodeCommand) {
        this.decodeCommand = decodeCommand;
    }

    /**
     * Returns the live object, not a copy: changing its index or scripts changes this ReadOption,
     * and there is no setter to replace it.
     */
    public DataEditProgramming getDataEditProgramming() {
        return dataEditProgramming;
    }

    public ReadMode getReadMode() {
        return readMode;
    }

    public void setReadMode(ReadMode readMode) {
        this.readMode = readMode;
    }

    public MarginCheck getMarginCheck() {
        return marginCheck;
    }

    public void setMarginCheck(MarginCheck marginCheck) {
        this.marginCheck = marginCheck;
    }

    public Redundancy getRedundancy() {
        return redundancy;
    }

    public void setRedundancy(Redundancy redundancy) {
        this.redundancy = redundancy;
    }

    public PositiveNegative getPositiveNegative() {
        return positiveNegative;
    }

    public void setPositiveNegative(PositiveNegative positiveNegative) {
        this.positiveNegative = positiveNegative;
    }

    public CentralReading getCentralReading() {
        return centralReading;
    }

    public void setCentralReading(CentralReading centralReading) {
        this.centralReading = centralReading;
    }

    public CameraIllumination getCameraIllumination() {
        return cameraIllumination;
    }

    public void setCameraIllumination(CameraIllumination cameraIllumination) {
        this.cameraIllumination = cameraIllumination;
    }

    public boolean isTriggerRepeatEnabled() {
        return triggerRepeatEnabled;
    }

    public void setTriggerRepeatEnabled(boolean triggerRepeatEnabled) {
        this.triggerRepeatEnabled = triggerRepeatEnabled;
    }

    public boolean isAimerEnabled() {
        return aimerEnabled;
    }

    public void setAimerEnabled(boolean aimerEnabled) {
        this.aimerEnabled = aimerEnabled;
    }

    /**
     * decodeEndEnable and fastMultipleReadEnable have no setters; they are changed only through
     * their public fields.
     */
    public boolean getDecodeEndEnable() {
        return decodeEndEnable;
    }

    public boolean getFastMultipleReadEnable() {
        return fastMultipleReadEnable;
    }

    public int getMaxUniqueRead() {
        return maxUniqueRead;
    }

    /**
     * Stores the value unchecked; 0 or 500 is kept exactly as given.
     */
    public void setMaxUniqueRead(int maxUniqueRead) {
        this.maxUniqueRead = maxUniqueRead;
    }

    public int getDecodeTimeout() {
        return decodeTimeout;
    }

    public void setDecodeTimeout(int decodeTimeout) {
        this.decodeTimeout = decodeTimeout;
    }

    public int getMultipleReadResetTime() {
        return multipleReadResetTime;
    }

    public void setMultipleReadResetTime(int multipleReadResetTime) {
        this.multipleReadResetTime = multipleReadResetTime;
    }

    /**
     * Reads in exactly the order writeToParcel writes. Enums travel as their ids.
     */
    private ReadOption(Parcel in) {
        readTime = in.readInt();
        decodeCommand = in.readString();
        // The nested class's loader lets DataEditProgramming's CREATOR be resolved; a null written
        // by writeParcelable comes back as null.
        dataEditProgramming = in.readParcelable(DataEditProgramming.class.getClassLoader());
        // An id with no constant, such as 2 for ReadMode, throws IllegalArgumentException, and the
        // whole ReadOption then fails to be read.
        readMode = ReadMode.valueOf(in.readInt());
        marginCheck = MarginCheck.valueOf(in.readInt());
        redundancy = Redundancy.valueOf(in.readInt());
        positiveNegative = PositiveNegative.valueOf(in.readInt());
        centralReading = CentralReading.valueOf(in.readInt());
        cameraIllumination = CameraIllumination.valueOf(in.readInt());
        // The four booleans come back in the order they were written: trigger repeat, aimer,
        // decode end, fast multiple read.
        triggerRepeatEnabled = in.readBoolean();
        aimerEnabled = in.readBoolean();
        decodeEndEnable = in.readBoolean();
        fastMultipleReadEnable = in.readBoolean();
        maxUniqueRead = in.readInt();
        decodeTimeout = in.readInt();
        multipleReadResetTime = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This sequence is the parcel layout the constructor reads back: a new field must be added
        // at the same position in both places.
        parcel.writeInt(readTime);
        parcel.writeString(decodeCommand);
        // The flags argument is passed on to the nested object unchanged.
        parcel.writeParcelable(dataEditProgramming, i);
        // Each enum is written through getId, not its ordinal, and must be non-null, or getId
        // throws NullPointerException.
        parcel.writeInt(readMode.getId());
        parcel.writeInt(marginCheck.getId());
        parcel.writeInt(redundancy.getId());
        parcel.writeInt(positiveNegative.getId());
        parcel.writeInt(centralReading.getId());
        parcel.writeInt(cameraIllumination.getId());
        parcel.writeBoolean(triggerRepeatEnabled);
        parcel.writeBoolean(aimerEnabled);
        parcel.writeBoolean(decodeEndEnable);
        parcel.writeBoolean(fastMultipleReadEnable);
        parcel.writeInt(maxUniqueRead);
        parcel.writeInt(decodeTimeout);
        parcel.writeInt(multipleReadResetTime);
    }

    /**
     * Resolved by name when a ReadOption is read from a parcel; each call builds a new object
     * through the private Parcel constructor.
     */
    public static final Parcelable.Creator<ReadOption> CREATOR = new Parcelable.Creator<ReadOption>() {
        @Override
        public ReadOption createFromParcel(Parcel in) {
            return new ReadOption(in);
        }

        @Override
        public ReadOption[] newArray(int size) {
            return new ReadOption[size];
        }
    };
}
