/*
 * Groups OCR settings into one Parcelable tree: an alert flag and alert level, plus three member
 * objects, ExpiryDateOcr, FixedOcr and FreeLineOcr, each with its own setDefault, equals, clone
 * and parcel code. Ocr's versions of these methods reach down into the members, so equality,
 * copying and parceling cover the whole tree. Parceling writes the flag, the level as its int id,
 * and then each member as a nested Parcelable, and the private Parcel constructor reads them back
 * in the same order. The no-argument constructor fills every member, and equals and clone use the
 * members without null checks.
 */
package com.eltevio.settings.ocr;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * OCR settings: the alert window and its level, expiry-date OCR, the fixed-format OCR kinds and
 * free-line OCR.
 */
public class Ocr implements Cloneable, Parcelable {
    public boolean enableAlertWindow;
    /**
     * Must be non-null when parceling, because writeToParcel calls getId on it.
     */
    public OCRAlertLevel ocrAlertLevel;
    public ExpiryDateOcr expiryDateOcr;
    public FixedOcr fixedOcr;
    public FreeLineOcr freeLineOcr;

    /**
     * Runs setDefault, so a new Ocr has all three member objects built and the level at MEDIUM.
     */
    public Ocr() {
        setDefault();
    }

    /**
     * Replaces each member object with a new default one instead of resetting it in place.
     */
    public void setDefault() {
        enableAlertWindow = false;
        ocrAlertLevel = OCRAlertLevel.MEDIUM;
        // Because new objects are assigned here, a member obtained earlier through a getter keeps
        // its old values and is no longer part of this Ocr.
        expiryDateOcr = new ExpiryDateOcr();
        fixedOcr = new FixedOcr();
        freeLineOcr = new FreeLineOcr();
    }

    /**
     * Alert threshold level. Stored and sent to the SDK by id; the broadcast fallback id 1 is
     * MEDIUM.
     */
    public enum OCRAlertLevel {
        /**
         * The ids follow declaration order, but lookups go through getId, so reordering the
         * constants would not change what a stored id means.
         */
        LOW(0),
        MEDIUM(1),
        HIGH(2);

        private final int id;
        OCRAlertLevel(int id) { this.id = id; }
        public int getId() { return id; }

        /**
         * Looks up by id. An unknown id throws IllegalArgumentException.
         */
        public static OCRAlertLevel valueOf(int id) {
            // Scans the three constants in order. For example, id 2 matches HIGH on the third
            // pass, while id 3 matches nothing and reaches the throw.
            for (OCRAlertLevel num : values()) {
                if (num.getId() == id) return num;
            }
            throw new IllegalArgumentException("no such enum object for the id: " + id);
        }
    }

    /**
     * The fixed-format OCR kinds, one flag each for properties 0x3B01 to 0x3B09, all off by
     * default.
     */
    public static class FixedOcr implements Cloneable, Parcelable {
        /**
         * setDefault, equals and both parcel methods all list the flags in this declaration order;
         * a new flag needs a line in each of the four to be reset, compared and carried.
         */
        public boolean passportsEnabled;
        public boolean visaAEnabled;
        public boolean visaBEnabled;
        public boolean travelDocuments1Enabled;
        public boolean travelDocuments2Enabled;
        public boolean isbnEnabled;
        public boolean japanBookPriceEnabled;
        public boolean japaneseDrivingLicenseEnabled;
        public boolean japanesePrivateNumberEnabled;

        public FixedOcr() {
            setDefault();
        }

        public void setDefault() {
            passportsEnabled = false;
            visaAEnabled = false;
            visaBEnabled = false;
            travelDocuments1Enabled = false;
            travelDocuments2Enabled = false;
            isbnEnabled = false;
            japanBookPriceEnabled = false;
            japaneseDrivingLicenseEnabled = false;
            japanesePrivateNumberEnabled = false;
        }

        /**
         * Overloads Object.equals; other must not be null.
         */
        public boolean equals(FixedOcr other) {
            // The && chain short-circuits: once a flag differs, ret stays false and later
            // comparisons are skipped. If passportsEnabled differs, for example, the other eight
            // are never read.
            boolean ret = true;
            ret = ret && (passportsEnabled == other.passportsEnabled);
            ret = ret && (visaAEnabled == other.visaAEnabled);
            ret = ret && (visaBEnabled == other.visaBEnabled);
            ret = ret && (travelDocuments1Enabled == other.travelDocuments1Enabled);
            ret = ret && (travelDocuments2Enabled == other.travelDocuments2Enabled);
            ret = ret && (isbnEnabled == other.isbnEnabled);
            ret = ret && (japanBookPriceEnabled == other.japanBookPriceEnabled);
            ret = ret && (japaneseDrivingLicenseEnabled == other.japaneseDrivingLicenseEnabled);
            ret = ret && (japanesePrivateNumberEnabled == other.japanesePrivateNumberEnabled);
            return ret;
        }

        /**
         * Protected, yet Ocr.clone can call it because members of a nested class are visible to
         * the enclosing class; the copy is complete because there are only booleans.
         */
        protected FixedOcr clone() throws CloneNotSupportedException {
            return (FixedOcr) super.clone();
        }

        public boolean isPassportsEnabled() {
            return passportsEnabled;
        }

        public void setPassportsEnabled(boolean passportsEnabled) {
            this.passportsEnabled = passportsEnabled;
        }

        public boolean isVisaAEnabled() {
            return visaAEnabled;
        }

        public void setVisaAEnabled(boolean visaAEnabled) {
            this.visaAEnabled = visaAEnabled;
        }

        public boolean isVisaBEnabled() {
            return visaBEnabled;
        }

        public void setVisaBEnabled(boolean visaBEnabled) {
            this.visaBEnabled = visaBEnabled;
        }

        public boolean isTravelDocuments1Enabled() {
            return travelDocuments1Enabled;
        }

        public void setTravelDocuments1Enabled(boolean travelDocuments1Enabled) {
            this.travelDocuments1Enabled = travelDocuments1Enabled;
        }

        public boolean isTravelDocuments2Enabled() {
            return travelDocuments2Enabled;
        }

        public void setTravelDocuments2Enabled(boolean travelDocuments2Enabled) {
            this.travelDocuments2Enabled = travelDocuments2Enabled;
        }

        public boolean isIsbnEnabled() {
            return isbnEnabled;
        }

        public void setIsbnEnabled(boolean isbnEnabled) {
            this.isbnEnabled = isbnEnabled;
        }

        public boolean isJapanBookPriceEnabled() {
            return japanBookPriceEnabled;
        }

        public void setJapanBookPriceEnabled(boolean japanBookPriceEnabled) {
            this.japanBookPriceEnabled = japanBookPriceEnabled;
        }

        public boolean isJapaneseDrivingLicenseEnabled() {
            return japaneseDrivingLicenseEnabled;
        }

        public void setJapaneseDrivingLicenseEnabled(boolean japaneseDrivingLicenseEnabled) {
            this.japaneseDrivingLicenseEnabled = japaneseDrivingLicenseEnabled;
        }

        public boolean isJapanesePrivateNumberEnabled() {
            return japanesePrivateNumberEnabled;
        }

        public void setJapanesePrivateNumberEnabled(boolean japanesePrivateNumberEnabled) {
            this.japanesePrivateNumberEnabled = japanesePrivateNumberEnabled;
        }

        /**
         * Field order must match writeToParcel: the nine flags in property order.
         */
        private FixedOcr(Parcel in) {
            passportsEnabled = in.readBoolean();
            visaAEnabled = in.readBoolean();
            visaBEnabled = in.readBoolean();
            travelDocuments1Enabled = in.readBoolean();
            travelDocuments2Enabled = in.readBoolean();
            isbnEnabled = in.readBoolean();
            japanBookPriceEnabled = in.readBoolean();
            japaneseDrivingLicenseEnabled = in.readBoolean();
            japanesePrivateNumberEnabled = in.readBoolean();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // A flag written here but not read at the same position in the Parcel constructor
            // would make every later flag take its neighbour's value.
            parcel.writeBoolean(passportsEnabled);
            parcel.writeBoolean(visaAEnabled);
            parcel.writeBoolean(visaBEnabled);
            parcel.writeBoolean(travelDocuments1Enabled);
            parcel.writeBoolean(travelDocuments2Enabled);
            parcel.writeBoolean(isbnEnabled);
            parcel.writeBoolean(japanBookPriceEnabled);
            parcel.writeBoolean(japaneseDrivingLicenseEnabled);
            parcel.writeBoolean(japanesePrivateNumberEnabled);
        }

        /**
         * readParcelable in Ocr's Parcel constructor looks up this static field to rebuild the
         * nested FixedOcr.
         */
        public static final Parcelable.Creator<FixedOcr> CREATOR = new Parcelable.Creator<FixedOcr>() {
            @Override
            public FixedOcr createFromParcel(Parcel in) {
                return new FixedOcr(in);
            }

            @Override
            public FixedOcr[] newArray(int size) {
                return new FixedOcr[size];
            }
        };
    }

    /**
     * Free-line OCR (property 0x3B0A): only the enable flag, off by default.
     */
    public static class FreeLineOcr implements Cloneable, Parcelable {
        public boolean enabled;

        public FreeLineOcr() {
            setDefault();
        }

        public void setDefault() {
            enabled = false;
        }

        /**
         * Overloads Object.equals; other must not be null.
         */
        public boolean equals(FreeLineOcr other) {
            return enabled == other.enabled;
        }

        /**
         * super.clone gives a complete copy because the only field is a boolean.
         */
        protected FreeLineOcr clone() throws CloneNotSupportedException {
            return (FreeLineOcr) super.clone();
        }

        /**
         * There is no getter, so readers use the public field enabled directly.
         */
        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        private FreeLineOcr(Parcel in) {
            enabled = in.readBoolean();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeBoolean(enabled);
        }

        /**
         * Ocr's Parcel constructor reaches this CREATOR through readParcelable with FreeLineOcr's
         * class loader.
         */
        public static final Parcelable.Creator<FreeLineOcr> CREATOR = new Parcelable.Creator<FreeLineOcr>() {
            @Override
            public FreeLineOcr createFromParcel(Parcel in) {
                return new FreeLineOcr(in);
            }

            @Override
            public FreeLineOcr[] newArray(int size) {
                return new FreeLineOcr[size];
            }
        };
    }

    /**
     * Compares every field, the member objects by value. Overloads Object.equals; other must not
     * be null.
     */
    public boolean equals(Ocr other) {
        boolean ret = true;
        ret = ret && (enableAlertWindow == other.enableAlertWindow);
        ret = ret && (ocrAlertLevel == other.ocrAlertLevel);
        // These calls go to the typed equals overloads, so members are compared by value rather
        // than by reference; a null member on either side throws NullPointerException.
        ret = ret && expiryDateOcr.equals(other.expiryDateOcr);
        ret = ret && fixedOcr.equals(other.fixedOcr);
        ret = ret && freeLineOcr.equals(other.freeLineOcr);
        return ret;
    }

    /**
     * Deep copy: each member object is cloned.
     */
    @Override
    public Ocr clone() throws CloneNotSupportedException {
        // At first the clone shares this object's three member references; the next three lines
        // replace them with copies, so changing the clone's members leaves this Ocr untouched.
        Ocr clone = (Ocr) super.clone();
        clone.expiryDateOcr = expiryDateOcr.clone();
        clone.fixedOcr = fixedOcr.clone();
        clone.freeLineOcr = freeLineOcr.clone();
        return clone;
    }

    public boolean isEnableAlertWindow() {
        return enableAlertWindow;
    }

    public OCRAlertLevel getOcrAlertLevel() {
        return ocrAlertLevel;
    }

    /**
     * Returns the live member, not a copy, as the two getters below also do, so changes made
     * through it change this Ocr; call clone for an independent copy.
     */
    public ExpiryDateOcr getExpiryDateOcr() {
        return expiryDateOcr;
    }

    public FixedOcr getFixedOcr() {
        return fixedOcr;
    }

    public FreeLineOcr getFreeLineOcr() {
        return freeLineOcr;
    }

    /**
     * Reads in exactly the order writeToParcel writes.
     */
    private Ocr(Parcel in) {
        enableAlertWindow = in.readBoolean();
        // Turns the int written by writeToParcel back into a constant; an id outside 0 to 2 makes
        // valueOf throw IllegalArgumentException.
        ocrAlertLevel = OCRAlertLevel.valueOf(in.readInt());
        // Each member's own class loader is passed so readParcelable can find that class's
        // CREATOR, which then reads the member's fields in the member's own order.
        expiryDateOcr = in.readParcelable(ExpiryDateOcr.class.getClassLoader());
        fixedOcr = in.readParcelable(FixedOcr.class.getClassLoader());
        freeLineOcr = in.readParcelable(FreeLineOcr.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order (flag, level id, then the three members) is what the Parcel constructor
        // relies on, so both sides must change together.
        parcel.writeBoolean(enableAlertWindow);
        parcel.writeInt(ocrAlertLevel.getId());
        parcel.writeParcelable(expiryDateOcr, i);
        parcel.writeParcelable(fixedOcr, i);
        parcel.writeParcelable(freeLineOcr, i);
    }

    /**
     * Lets Android rebuild an Ocr from a Parcel, whether it is read directly or as a nested
     * Parcelable; newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<Ocr> CREATOR = new Parcelable.Creator<Ocr>() {
        @Override
        public Ocr createFromParcel(Parcel in) {
            return new Ocr(in);
        }

        @Override
        public Ocr[] newArray(int size) {
            return new Ocr[size];
        }
    };
}
