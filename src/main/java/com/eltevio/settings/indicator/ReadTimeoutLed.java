/*
 * Keeps an enabled flag and times, duration and interval ints with defaults from setDefault, for
 * Indicator to clone, compare and parcel as one part. Parcel reading and writing use one shared
 * field order.
 */
package com.eltevio.settings.indicator;

import android.os.Parcel;
import android.os.Parcelable;

public class ReadTimeoutLed implements Cloneable, Parcelable {
    public boolean enabled;
    public int times;
    public int duration;
    public int interval;

    public ReadTimeoutLed() {
        setDefault();
    }

    /**
     * Starts disabled, with times 1, duration 100 and interval 0.
     */
    public void setDefault() {
        enabled = false;
        times = 1;
        duration = 100;
        interval = 0;
    }

    /**
     * Overloads Object.equals; other must not be null.
     */
    public boolean equals(ReadTimeoutLed other) {
        boolean ret = true;
        ret = ret && (enabled == other.enabled);
        ret = ret && (times == other.times);
        ret = ret && (duration == other.duration);
        ret = ret && (interval == other.interval);
        return ret;
    }

    /**
     * Object.clone duplicates the four primitives, so the copy is independent; package access lets
     * Indicator call it.
     */
    protected ReadTimeoutLed clone() throws CloneNotSupportedException {
        return (ReadTimeoutLed) super.clone();
    }


    /**
     * Reads one boolean then three ints, in writeToParcel's order.
     */
    private ReadTimeoutLed(Parcel in){
        enabled = in.readBoolean();
        times = in.readInt();
        duration = in.readInt();
        interval = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeBoolean(enabled);
        parcel.writeInt(times);
        parcel.writeInt(duration);
        parcel.writeInt(interval);
    }

    public static final Parcelable.Creator<ReadTimeoutLed> CREATOR = new Parcelable.Creator<ReadTimeoutLed>(){

        @Override
        public ReadTimeoutLed createFromParcel(Parcel parcel) {
            return new ReadTimeoutLed(parcel);
        }

        @Override
        public ReadTimeoutLed[] newArray(int i) {
            return new ReadTimeoutLed[i];
        }
    };
}
