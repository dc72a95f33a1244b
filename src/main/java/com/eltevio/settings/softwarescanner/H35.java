package com.eltevio.settings.softwarescanner;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * Service settings of the H-35: scan key, key-event output, decode-image output and the wedge
 * intent.
 */
public class H35 implements Cloneable, Parcelable {
    public boolean scanKeyIsEnable;
    public boolean keyEventIsEnable;
    public KeyEventType keyEventType;
    public boolean decodeImageIsEnable;
    public Wedge wedge;

    public H35() {
        setDefault();
    }

    /**
     * Replaces wedge with a new default object instead of resetting it in place.
     */
    public void setDefault() {
        scanKeyIsEnable = true;
        keyEventIsEnable = true;
        keyEventType = KeyEventType.INPUT_METHOD_SERVICE;
        decodeImageIsEnable = false;
        wedge = new Wedge();
    }

    /**
     * How read data is output as key events. The ids are the row order of the key-event type
     * dialog, so they must not change.
     */
    public enum KeyEventType {
        INPUT_METHOD_SERVICE(0),
        INPUT_EVENT(1),
        CLIPBOARD(2);

        private final int id;
        KeyEventType(int id) { this.id = id; }
        public int getId() { return id; }

        /**
         * Looks up by id. An unknown id throws IllegalArgumentException.
         */
        public static KeyEventType valueOf(int id) {
            for (KeyEventType num : values()) {
                if (num.getId() == id) return num;
            }
            throw new IllegalArgumentException("no such enum object for the id: " + id);
        }
    }

    /**
     * The wedge intent sent with each read when intentIsEnable is set: its package (empty for
     * any), action and category, and the extra names for the data and the code type. The
     * Strings are never null by default.
     */
    public static class Wedge implements Cloneable, Parcelable {
        public boolean intentIsEnable;
        public String intentPackageName;
        public String intentAction;
        public String intentCategory;
        public String intentBarcodeData;
        public String intentBarcodeType;

        public Wedge() {
            setDefault();
        }

        public void setDefault() {
            intentIsEnable = false;
            intentPackageName = "";
            intentAction = "com.eltevio.scannerservice.WEDGE";
            intentCategory = "android.intent.category.DEFAULT";
            intentBarcodeData = "barcode_data";
            intentBarcodeType = "barcode_type";
        }

        /**
         * Overloads Object.equals; other must not be null.
         */
        public boolean equals(Wedge other) {
            boolean ret = true;
            ret = ret && (intentIsEnable == other.intentIsEnable);
            ret = ret && Objects.equals(intentPackageName, other.intentPackageName);
            ret = ret && Objects.equals(intentAction, other.intentAction);
            ret = ret && Objects.equals(intentCategory, other.intentCategory);
            ret = ret && Objects.equals(intentBarcodeData, other.intentBarcodeData);
            ret = ret && Objects.equals(intentBarcodeType, other.intentBarcodeType);
            return ret;
        }

        /**
         * A shallow copy is enough: the fields are a boolean and immutable Strings.
         */
        protected Wedge clone() throws CloneNotSupportedException {
            return (Wedge) super.clone();
        }

        /**
         * Field order must match writeToParcel.
         */
        private Wedge(Parcel in) {
            intentIsEnable = in.readBoolean();
            intentPackageName = in.readString();
            intentAction = in.readString();
            intentCategory = in.readString();
            intentBarcodeData = in.readString();
            intentBarcodeType = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeBoolean(intentIsEnable);
            parcel.writeString(intentPackageName);
            parcel.writeString(intentAction);
            parcel.writeString(intentCategory);
            parcel.writeString(intentBarcodeData);
            parcel.writeString(intentBarcodeType);
        }

        public static final Parcelable.Creator<Wedge> CREATOR = new Parcelable.Creator<Wedge>() {
            @Override
            public Wedge createFromParcel(Parcel in) {
                return new Wedge(in);
            }

            @Override
            public Wedge[] newArray(int size) {
                return new Wedge[size];
            }
        };
    }

    /**
     * Compares every field, the wedge by value. Overloads Object.equals; other must not be null.
     */
    public boolean equals(H35 other) {
        boolean ret = true;
        ret = ret && (scanKeyIsEnable == other.scanKeyIsEnable);
        ret = ret && (keyEventIsEnable == other.keyEventIsEnable);
        ret = ret && (keyEventType == other.keyEventType);
        ret = ret && (decodeImageIsEnable == other.decodeImageIsEnable);
        ret = ret && wedge.equals(other.wedge);
        return ret;
    }

    /**
     * Deep copy: wedge is cloned.
     */
    protected H35 clone() throws CloneNotSupportedException {
        H35 clone = (H35) super.clone();
        clone.wedge = wedge.clone();
        return clone;
    }

    public void setScanKeyIsEnable(boolean scanKeyIsEnable) {
        this.scanKeyIsEnable = scanKeyIsEnable;
    }

    public void setKeyEventIsEnable(boolean keyEventIsEnable) {
        this.keyEventIsEnable = keyEventIsEnable;
    }

    public boolean isDecodeImageIsEnable() {
        return decodeImageIsEnable;
    }

    /**
     * Reads in exactly the order writeToParcel writes. keyEventType travels as its id.
     */
    private H35(Parcel in) {
        scanKeyIsEnable = in.readBoolean();
        keyEventIsEnable = in.readBoolean();
        keyEventType = KeyEventType.valueOf(in.readInt());
        decodeImageIsEnable = in.readBoolean();
        wedge = in.readParcelable(Wedge.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeBoolean(scanKeyIsEnable);
        parcel.writeBoolean(keyEventIsEnable);
        parcel.writeInt(keyEventType.getId());
        parcel.writeBoolean(decodeImageIsEnable);
        parcel.writeParcelable(wedge, i);
    }

    public static final Parcelable.Creator<H35> CREATOR = new Parcelable.Creator<H35>() {
        @Override
        public H35 createFromParcel(Parcel in) {
            return new H35(in);
        }

        @Override
        public H35[] newArray(int size) {
            return new H35[size];
        }
    };
}
