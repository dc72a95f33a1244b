/*
 * Holds an enabled flag and four ints (frq, times, duration, interval) with defaults from
 * setDefault, and supports cloning, field-wise comparison and Android Parcel transfer. Indicator
 * holds one instance and delegates to it. Its layout matches GoodReadAudio's, but it starts
 * disabled.
 */
package com.eltevio.settings.indicator;

import android.os.Parcel;
import android.os.Parcelable;

public class ReadTimeoutAudio implements Cloneable, Parcelable {
    public boolean enabled;
    public int frq;
    public int times;
    public int duration;
    public int interval;

    public ReadTimeoutAudio() {
        setDefault();
    }

    /**
     * Defaults are enabled false, frq 2750, times 1, duration 50, interval 0.
     */
    public void setDefault() {
        enabled = false;
        frq = 2750;
        times = 1;
        duration = 50;
        interval = 0;
    }

    /**
     * Overloads Object.equals; other must not be null.
     */
    public boolean equals(ReadTimeoutAudio other) {
        boolean ret = true;
        ret = ret && (enabled == other.enabled);
        ret = ret && (frq == other.frq);
        ret = ret && (times == other.times);
        ret = ret && (duration == other.duration);
        ret = ret && (interval == other.interval);
        return ret;
    }

    /**
     * A full copy, because all five fields are primitives; Indicator calls it through package
     * access.
     */
    protected ReadTimeoutAudio clone() throws CloneNotSupportedException {
        return (ReadTimeoutAudio) super.clone();
    }


    /**
     * Order must match writeToParcel: boolean, then frq, times, duration, interval.
     */
    private ReadTimeoutAudio(Parcel in){
        enabled = in.readBoolean();
        frq = in.readInt();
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
        parcel.writeInt(frq);
        parcel.writeInt(times);
        parcel.writeInt(duration);
        parcel.writeInt(interval);
    }

    public static final Parcelable.Creator<ReadTimeoutAudio> CREATOR = new Parcelable.Creator<ReadTimeoutAudio>(){

        @Override
        public ReadTimeoutAudio createFromParcel(Parcel parcel) {
            return new ReadTimeoutAudio(parcel);
        }

        @Override
        public ReadTimeoutAudio[] newArray(int i) {
            return new ReadTimeoutAudio[i];
        }
    };
}
