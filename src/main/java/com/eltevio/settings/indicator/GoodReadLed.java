/*
 * Holds an enabled flag plus times, duration and interval ints, starting from setDefault, and
 * supports copying, field-wise comparison and Android Parcel transfer. Indicator keeps one
 * instance as a part and delegates its own clone, equals and parceling to it. Parcel reads and
 * writes follow one fixed field order that both sides must share.
 */
package com.eltevio.settings.indicator;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodReadLed implements Cloneable, Parcelable {
    public boolean enabled;
    public int times;
    public int duration;
    public int interval;

    public GoodReadLed() {
        setDefault();
    }

    /**
     * Defaults are enabled true, times 1, duration 100 and interval 0; values are stored without
     * checks.
     */
    public void setDefault() {
        enabled = true;
        times = 1;
        duration = 100;
        interval = 0;
    }

    /**
     * Overloads Object.equals; other must not be null.
     */
    public boolean equals(GoodReadLed other) {
        boolean ret = true;
        ret = ret && (enabled == other.enabled);
        ret = ret && (times == other.times);
        ret = ret && (duration == other.duration);
        ret = ret && (interval == other.interval);
        return ret;
    }

        /**
         * Object.clone copies the four primitives, giving an independent object; Indicator reaches
         * this protected method through package access.
         */
        protected GoodReadLed clone() throws CloneNotSupportedException {
        return (GoodReadLed) super.clone();
    }


    /**
     * Must read enabled, times, duration, interval in the order writeToParcel emits them, or
     * values land in the wrong fields.
     */
    private GoodReadLed(Parcel in){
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

    public static final Parcelable.Creator<GoodReadLed> CREATOR = new Parcelable.Creator<GoodReadLed>(){

        @Override
        public GoodReadLed createFromParcel(Parcel parcel) {
            return new GoodReadLed(parcel);
        }

        @Override
        public GoodReadLed[] newArray(int i) {
            return new GoodReadLed[i];
        }
    };

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }
}
