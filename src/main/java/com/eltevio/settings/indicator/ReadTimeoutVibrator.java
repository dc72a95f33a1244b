/*
 * Stores four settings (enabled, times, duration, interval) initialised by setDefault, and lets
 * Indicator copy, compare and parcel them as one of its parts. writeToParcel and the Parcel
 * constructor must agree on field order.
 */
package com.eltevio.settings.indicator;

import android.os.Parcel;
import android.os.Parcelable;

public class ReadTimeoutVibrator implements Cloneable, Parcelable {
    public boolean enabled;
    public int times;
    public int duration;
    public int interval;

    public ReadTimeoutVibrator() {
        setDefault();
    }

    /**
     * Starts disabled, with times 1, duration 50 and interval 0; unlike GoodReadVibrator, duration
     * defaults to 50, not 100.
     */
    public void setDefault() {
        enabled = false;
        times = 1;
        duration = 50;
        interval = 0;
    }

    /**
     * Overloads Object.equals; other must not be null.
     */
    public boolean equals(ReadTimeoutVibrator other) {
        boolean ret = true;
        ret = ret && (enabled == other.enabled);
        ret = ret && (times == other.times);
        ret = ret && (duration == other.duration);
        ret = ret && (interval == other.interval);
        return ret;
    }

    /**
     * All fields are primitive, so this shallow copy is complete; Indicator reaches it through
     * package access.
     */
    protected ReadTimeoutVibrator clone() throws CloneNotSupportedException {
        return (ReadTimeoutVibrator) super.clone();
    }


    /**
     * Reads the values in the sequence writeToParcel wrote them, since a Parcel has no field
     * names.
     */
    private ReadTimeoutVibrator(Parcel in){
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

    public static final Parcelable.Creator<ReadTimeoutVibrator> CREATOR = new Parcelable.Creator<ReadTimeoutVibrator>(){

        @Override
        public ReadTimeoutVibrator createFromParcel(Parcel parcel) {
            return new ReadTimeoutVibrator(parcel);
        }

        @Override
        public ReadTimeoutVibrator[] newArray(int i) {
            return new ReadTimeoutVibrator[i];
        }
    };
}
