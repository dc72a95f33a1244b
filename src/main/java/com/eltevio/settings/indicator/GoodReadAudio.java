/*
 * Stores an enabled flag and four int settings (frq, times, duration, interval) with defaults from
 * setDefault, and moves them through Android Parcels. Indicator owns one instance and clones,
 * compares and parcels it as part of its own state. The Parcel constructor must read in the same
 * order writeToParcel writes.
 */
package com.eltevio.settings.indicator;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodReadAudio implements Cloneable, Parcelable {
    public boolean enabled;
    public int frq;
    public int times;
    public int duration;
    public int interval;

    public GoodReadAudio() {
        setDefault();
    }

    /**
     * Defaults are enabled true, frq 2750, times 1, duration 30 and interval 0; neither this
     * method nor the setters check any range.
     */
    public void setDefault() {
        enabled = true;
        frq = 2750;
        times = 1;
        duration = 30;
        interval = 0;
    }

    /**
     * Overloads Object.equals; other must not be null.
     */
    public boolean equals(GoodReadAudio other) {
        // Starts true and ANDs in each field match, so a single difference yields false and skips
        // the later checks.
        boolean ret = true;
        ret = ret && (enabled == other.enabled);
        ret = ret && (frq == other.frq);
        ret = ret && (times == other.times);
        ret = ret && (duration == other.duration);
        ret = ret && (interval == other.interval);
        return ret;
    }

    /**
     * Protected, yet Indicator can call it because it sits in the same package; the copy shares
     * nothing, since all fields are primitives.
     */
    protected GoodReadAudio clone() throws CloneNotSupportedException {
        return (GoodReadAudio) super.clone();
    }


    /**
     * A Parcel holds values by position only, so this order (boolean, then frq, times, duration,
     * interval) must match writeToParcel.
     */
    private GoodReadAudio(Parcel in){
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

    public static final Parcelable.Creator<GoodReadAudio> CREATOR = new Parcelable.Creator<GoodReadAudio>(){

        @Override
        public GoodReadAudio createFromParcel(Parcel parcel) {
            return new GoodReadAudio(parcel);
        }

        @Override
        public GoodReadAudio[] newArray(int i) {
            return new GoodReadAudio[i];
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

    public int getFrq() {
        return frq;
    }

    public void setFrq(int frq) {
        this.frq = frq;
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
