package com.eltevio.settings.ocr;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * Expiry-date OCR settings. SettingsControl turns them into decode commands whenever
 * enableExpiryDate is set. The limits are eight-digit dates (yyyyMMdd); the defaults match the
 * fallbacks of the broadcasts that carry these fields.
 */
public class ExpiryDateOcr implements Cloneable, Parcelable {
    public boolean enableExpiryDate;
    public boolean enableTargetSeparator;
    public boolean enableAlphabeticMonth;
    public DateFormat dateFormat;
    public boolean enableFullDate;
    public boolean enableOmitDate;
    public boolean enableOcrCenterRead;
    public boolean enableDotChar;
    public boolean enableReverse180;
    public boolean enableReverseBlackWhite;
    public String limitMinDate;
    public String limitMaxDate;
    public OutputFormat outputFormat;
    public OutputSeparatorStr outputSeparator;
    public StartStr start20;
    public StartStr startMD0;

    public ExpiryDateOcr() {
        setDefault();
    }

    public void setDefault() {
        enableExpiryDate = false;
        enableTargetSeparator = true;
        enableAlphabeticMonth = false;
        dateFormat = DateFormat.JP;
        enableFullDate = true;
        enableOmitDate = true;
        enableOcrCenterRead = true;
        enableDotChar = true;
        enableReverse180 = false;
        enableReverseBlackWhite = true;
        limitMinDate = "20210101";
        limitMaxDate = "20291231";
        outputFormat = OutputFormat.STANDARD;
        outputSeparator = OutputSeparatorStr.NONE;
        start20 = StartStr.OFF;
        startMD0 = StartStr.OFF;
    }

    /**
     * Order of year, month and day on the printed date. JP (year, month, day) is the reader's own
     * order and sends nothing; ALL_ORDER lets the reader report every order that fits; any other
     * constant sends its id.
     */
    public enum DateFormat {
        JP(0),
        MDY(1),
        DMY(2),
        YDM(3),
        ALL_ORDER(4);

        private final int id;
        DateFormat(int id) { this.id = id; }
        public int getId() { return id; }

        /**
         * Looks up by id. An unknown id throws IllegalArgumentException.
         */
        public static DateFormat valueOf(int id) {
            for (DateFormat num : values()) {
                if (num.getId() == id) return num;
            }
            throw new IllegalArgumentException("no such enum object for the id: " + id);
        }
    }

    /**
     * How the read date is output: AS_READ (id 0) keeps the printed form, STANDARD (id 1) is the
     * reader's default, CUSTOM (id 2) applies outputSeparator, start20 and startMD0.
     */
    public enum OutputFormat {
        AS_READ(0),
        STANDARD(1),
        CUSTOM(2);

        private final int id;
        OutputFormat(int id) { this.id = id; }
        public int getId() { return id; }

        public static OutputFormat valueOf(int id) {
            for (OutputFormat num : values()) {
                if (num.getId() == id) return num;
            }
            throw new IllegalArgumentException("no such enum object for the id: " + id);
        }
    }

    /**
     * Separator between year, month and day in CUSTOM output. The name is sent to the reader as
     * the date_separator value.
     */
    public enum OutputSeparatorStr {
        NONE(0),
        SLASH(1),
        HYPHEN(2),
        DOT(3);

        private final int id;
        OutputSeparatorStr(int id) { this.id = id; }
        public int getId() { return id; }

        public static OutputSeparatorStr valueOf(int id) {
            for (OutputSeparatorStr num : values()) {
                if (num.getId() == id) return num;
            }
            throw new IllegalArgumentException("no such enum object for the id: " + id);
        }
    }

    /**
     * Whether CUSTOM output adds a leading part: "20" before a two-digit year (start20) or "0"
     * before a one-digit month or day (startMD0). The name is sent to the reader as the value.
     */
    public enum StartStr {
        OFF(0),
        ON(1);

        private final int id;
        StartStr(int id) { this.id = id; }
        public int getId() { return id; }

        public static StartStr valueOf(int id) {
            for (StartStr num : values()) {
                if (num.getId() == id) return num;
            }
            throw new IllegalArgumentException("no such enum object for the id: " + id);
        }
    }

    /**
     * Compares every field. Overloads Object.equals; other must not be null, the limits may be.
     */
    public boolean equals(ExpiryDateOcr other) {
        boolean ret = true;
        ret = ret && (enableExpiryDate == other.enableExpiryDate);
        ret = ret && (enableTargetSeparator == other.enableTargetSeparator);
        ret = ret && (enableAlphabeticMonth == other.enableAlphabeticMonth);
        ret = ret && (dateFormat == other.dateFormat);
        ret = ret && (enableFullDate == other.enableFullDate);
        ret = ret && (enableOmitDate == other.enableOmitDate);
        ret = ret && (enableOcrCenterRead == other.enableOcrCenterRead);
        ret = ret && (enableDotChar == other.enableDotChar);
        ret = ret && (enableReverse180 == other.enableReverse180);
        ret = ret && (enableReverseBlackWhite == other.enableReverseBlackWhite);
        ret = ret && Objects.equals(limitMinDate, other.limitMinDate);
        ret = ret && Objects.equals(limitMaxDate, other.limitMaxDate);
        ret = ret && (outputFormat == other.outputFormat);
        ret = ret && (outputSeparator == other.outputSeparator);
        ret = ret && (start20 == other.start20);
        ret = ret && (startMD0 == other.startMD0);
        return ret;
    }

    /**
     * A shallow copy is enough: the fields are primitives, enums and immutable Strings.
     */
    protected ExpiryDateOcr clone() throws CloneNotSupportedException {
        return (ExpiryDateOcr) super.clone();
    }

    public boolean isEnableExpiryDate() {
        return enableExpiryDate;
    }

    public boolean isEnableTargetSeparator() {
        return enableTargetSeparator;
    }

    public boolean isEnableAlphabeticMonth() {
        return enableAlphabeticMonth;
    }

    public DateFormat getDateFormat() {
        return dateFormat;
    }

    public boolean isEnableFullDate() {
        return enableFullDate;
    }

    public void setEnableFullDate(boolean enableFullDate) {
        this.enableFullDate = enableFullDate;
    }

    public boolean isEnableOmitDate() {
        return enableOmitDate;
    }

    public void setEnableOmitDate(boolean enableOmitDate) {
        this.enableOmitDate = enableOmitDate;
    }

    public boolean isEnableDotChar() {
        return enableDotChar;
    }

    public boolean isEnableReverse180() {
        return enableReverse180;
    }

    public boolean isEnableReverseBlackWhite() {
        return enableReverseBlackWhite;
    }

    public String getLimitMinDate() {
        return limitMinDate;
    }

    public void setLimitMinDate(String limitMinDate) {
        this.limitMinDate = limitMinDate;
    }

    public String getLimitMaxDate() {
        return limitMaxDate;
    }

    public void setLimitMaxDate(String limitMaxDate) {
        this.limitMaxDate = limitMaxDate;
    }

    public OutputFormat getOutputFormat() {
        return outputFormat;
    }

    public OutputSeparatorStr getOutputSeparator() {
        return outputSeparator;
    }

    public StartStr getStart20() {
        return start20;
    }

    public StartStr getStartMD0() {
        return startMD0;
    }

    /**
     * Reads in exactly the order writeToParcel writes. Enums travel as their ids.
     */
    private ExpiryDateOcr(Parcel in) {
        enableExpiryDate = in.readBoolean();
        enableTargetSeparator = in.readBoolean();
        enableAlphabeticMonth = in.readBoolean();
        dateFormat = DateFormat.valueOf(in.readInt());
        enableFullDate = in.readBoolean();
        enableOmitDate = in.readBoolean();
        enableOcrCenterRead = in.readBoolean();
        enableDotChar = in.readBoolean();
        enableReverse180 = in.readBoolean();
        enableReverseBlackWhite = in.readBoolean();
        limitMinDate = in.readString();
        limitMaxDate = in.readString();
        outputFormat = OutputFormat.valueOf(in.readInt());
        outputSeparator = OutputSeparatorStr.valueOf(in.readInt());
        start20 = StartStr.valueOf(in.readInt());
        startMD0 = StartStr.valueOf(in.readInt());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeBoolean(enableExpiryDate);
        parcel.writeBoolean(enableTargetSeparator);
        parcel.writeBoolean(enableAlphabeticMonth);
        parcel.writeInt(dateFormat.getId());
        parcel.writeBoolean(enableFullDate);
        parcel.writeBoolean(enableOmitDate);
        parcel.writeBoolean(enableOcrCenterRead);
        parcel.writeBoolean(enableDotChar);
        parcel.writeBoolean(enableReverse180);
        parcel.writeBoolean(enableReverseBlackWhite);
        parcel.writeString(limitMinDate);
        parcel.writeString(limitMaxDate);
        parcel.writeInt(outputFormat.getId());
        parcel.writeInt(outputSeparator.getId());
        parcel.writeInt(start20.getId());
        parcel.writeInt(startMD0.getId());
    }

    public static final Parcelable.Creator<ExpiryDateOcr> CREATOR = new Parcelable.Creator<ExpiryDateOcr>() {
        @Override
        public ExpiryDateOcr createFromParcel(Parcel in) {
            return new ExpiryDateOcr(in);
        }

        @Override
        public ExpiryDateOcr[] newArray(int size) {
            return new ExpiryDateOcr[size];
        }
    };
}
