/*
 * Holds output-formatting settings (prefix and suffix strings, control-character flags, a
 * replacement char, two id flags and a character-set choice) and passes them through Android
 * Parcels. The nested EncodingSet enum gives each character set a fixed integer id, and that id,
 * not the ordinal or name, is what goes into the Parcel and what valueOf(int) maps back.
 * writeToParcel and the private Parcel constructor must keep the same field order. clone shares
 * the String and enum references with the source, but neither Strings nor enum constants can
 * change, so setter calls on one object never reach the other.
 */
package com.eltevio.settings.format;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class Format implements Cloneable, Parcelable {
    public String prefix;
    public String suffix;
    public boolean controlCharRemoved;
    public boolean controlCharReplaced;
    public boolean gsReplaceEnable;
    public char gsReplaceChar;
    public boolean eltevioIdEnabled;
    public boolean aimIdEnabled;
    public EncodingSet encodingSet;

    public Format() {
        setDefault();
    }

    /**
     * Makes prefix and suffix empty strings rather than null, turns all flags off, sets
     * gsReplaceChar to 0x1d and picks UTF8.
     */
    public void setDefault() {
        prefix = "";
        suffix = "";
        controlCharRemoved = false;
        controlCharReplaced = false;
        gsReplaceEnable = false;
        gsReplaceChar = 0x1d;
        eltevioIdEnabled = false;
        aimIdEnabled = false;
        encodingSet = EncodingSet.UTF8;
    }

    /**
     * Compares every field. Overloads Object.equals; other must not be null.
     */
    public boolean equals(Format other) {
        boolean ret = true;
        // Objects.equals tolerates null on either side: two null prefixes match, while null
        // against any string does not.
        ret = ret && Objects.equals(prefix, other.prefix);
        ret = ret && Objects.equals(suffix, other.suffix);
        ret = ret && (controlCharRemoved == other.controlCharRemoved);
        ret = ret && (controlCharReplaced == other.controlCharReplaced);
        ret = ret && (gsReplaceEnable == other.gsReplaceEnable);
        ret = ret && (gsReplaceChar == other.gsReplaceChar);
        ret = ret && (eltevioIdEnabled == other.eltevioIdEnabled);
        ret = ret && (aimIdEnabled == other.aimIdEnabled);
        // Each enum constant exists once, so == fully decides equality here.
        ret = ret && (encodingSet == other.encodingSet);
        return ret;
    }



    /**
     * Public, but still declares CloneNotSupportedException, so callers must catch or rethrow it
     * even though Cloneable is implemented.
     */
    public Format clone() throws CloneNotSupportedException {
        return (Format) super.clone();
    }

    /**
     * Ids run from 1 to 5 and are fixed per constant, so reordering constants leaves parceled data
     * readable, while changing an id does not.
     */
    public enum EncodingSet {
        Cp1252(1),
        UTF8(2),
        Big5(3),
        GBK(4),
        Shift_JIS(5);

        private final int id;
        private EncodingSet(int id) { this.id = id; }
        public int getId() { return id; }

        /**
         * Linear scan over the constants, for example id 3 returns Big5 and id 0 or 6 throws
         * IllegalArgumentException. This overloads the compiler-generated valueOf(String), which
         * looks up by name instead.
         */
        public static EncodingSet valueOf(int id) {
            for (EncodingSet num : values()) {
                if (num.getId() == id) return num;
            }
            throw new IllegalArgumentException("no such enum object for the id: " + id);
        }
    }

    private Format(Parcel in){
        prefix = in.readString();
        suffix = in.readString();
        controlCharRemoved = in.readBoolean();
        controlCharReplaced = in.readBoolean();
        gsReplaceEnable = in.readBoolean();
        // The char was written as an int by widening, so the cast restores it exactly: 0x1d goes
        // out as 29 and comes back as 0x1d.
        gsReplaceChar = (char) in.readInt();
        eltevioIdEnabled = in.readBoolean();
        aimIdEnabled = in.readBoolean();

        // An id outside 1 to 5 throws IllegalArgumentException here, so unmarshalling fails
        // instead of leaving encodingSet null.
        encodingSet = EncodingSet.valueOf(in.readInt());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(prefix);
        parcel.writeString(suffix);
        parcel.writeBoolean(controlCharRemoved);
        parcel.writeBoolean(controlCharReplaced);
        parcel.writeBoolean(gsReplaceEnable);
        parcel.writeInt(gsReplaceChar);
        parcel.writeBoolean(eltevioIdEnabled);
        parcel.writeBoolean(aimIdEnabled);
        // Writes the stable id rather than the ordinal; a null encodingSet throws
        // NullPointerException at this call.
        parcel.writeInt(encodingSet.getId());
    }

    public static final Parcelable.Creator<Format> CREATOR = new Parcelable.Creator<Format>(){

        @Override
        public Format createFromParcel(Parcel parcel) {
            return new Format(parcel);
        }

        @Override
        public Format[] newArray(int i) {
            return new Format[i];
        }
    };

    public void setAimIdEnabled(boolean aimIdEnabled) {
        this.aimIdEnabled = aimIdEnabled;
    }

    public void setControlCharRemoved(boolean controlCharRemoved) {
        this.controlCharRemoved = controlCharRemoved;
    }

    public void setControlCharReplaced(boolean controlCharReplaced) {
        this.controlCharReplaced = controlCharReplaced;
    }

    public void setEltevioIdEnabled(boolean eltevioIdEnabled) {
        this.eltevioIdEnabled = eltevioIdEnabled;
    }

    public void setEncodingSet(EncodingSet encodingSet) {
        this.encodingSet = encodingSet;
    }

    public char getGsReplaceChar() {
        return gsReplaceChar;
    }

    public boolean getGsReplaceEnable() {
        return gsReplaceEnable;
    }

    public void setGsReplaceEnable(boolean gsReplaceEnable) {
        this.gsReplaceEnable = gsReplaceEnable;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }
}
