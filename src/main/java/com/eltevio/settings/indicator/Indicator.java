/*
 * Groups six parts (three GoodRead* objects and three ReadTimeout* objects) and delegates copying,
 * comparison and parceling to each in a fixed order. setDefault builds fresh default parts rather
 * than resetting the existing ones. clone is deep: after the shallow super.clone, each part is
 * replaced with its own clone, so changes to the copy's parts never reach the original. Parts are
 * written with writeParcelable and read with readParcelable in the same order.
 */
package com.eltevio.settings.indicator;

import android.os.Parcel;
import android.os.Parcelable;

public class Indicator implements Cloneable, Parcelable {
    public GoodReadLed goodReadLed;
    public GoodReadAudio goodReadAudio;
    public GoodReadVibrator goodReadVibrator;

    public ReadTimeoutLed readTimeoutLed;
    public ReadTimeoutAudio readTimeoutAudio;
    public ReadTimeoutVibrator readTimeoutVibrator;

    public Indicator() {
        setDefault();
    }

    /**
     * Replaces the references, so any part handed out earlier by a getter is detached from this
     * Indicator and keeps its old values.
     */
    public void setDefault() {
        goodReadLed = new GoodReadLed();
        goodReadAudio = new GoodReadAudio();
        goodReadVibrator = new GoodReadVibrator();

        readTimeoutLed = new ReadTimeoutLed();
        readTimeoutAudio = new ReadTimeoutAudio();
        readTimeoutVibrator = new ReadTimeoutVibrator();
    }

    /**
     * Compares each member by value. Overloads Object.equals; other must not be null.
     */
    public boolean equals(Indicator other) {
        boolean ret = true;
        // Relies on each part's overloaded equals; a null part on either side throws
        // NullPointerException.
        ret = ret && goodReadLed.equals(other.goodReadLed);
        ret = ret && goodReadAudio.equals(other.goodReadAudio);
        ret = ret && goodReadVibrator.equals(other.goodReadVibrator);
        ret = ret && readTimeoutLed.equals(other.readTimeoutLed);
        ret = ret && readTimeoutAudio.equals(other.readTimeoutAudio);
        ret = ret && readTimeoutVibrator.equals(other.readTimeoutVibrator);
        return ret;
    }

    public Indicator clone() throws CloneNotSupportedException {
        // Without the replacements below, both Indicators would share the same six part objects
        // and mutate each other.
        Indicator clone = (Indicator) super.clone();
        clone.goodReadLed = this.goodReadLed.clone();
        clone.goodReadAudio = this.goodReadAudio.clone();
        clone.goodReadVibrator = this.goodReadVibrator.clone();

        clone.readTimeoutLed = this.readTimeoutLed.clone();
        clone.readTimeoutAudio = this.readTimeoutAudio.clone();
        clone.readTimeoutVibrator = this.readTimeoutVibrator.clone();

        return clone;
    }


    private Indicator(Parcel in){
        // readParcelable reads the class name that writeParcelable stored and uses the given class
        // loader to find that class's CREATOR; parts must come back in the slot order they were
        // written.
        goodReadLed = in.readParcelable(GoodReadLed.class.getClassLoader());
        goodReadAudio = in.readParcelable(GoodReadAudio.class.getClassLoader());
        goodReadVibrator = in.readParcelable(GoodReadVibrator.class.getClassLoader());
        readTimeoutLed = in.readParcelable(ReadTimeoutLed.class.getClassLoader());
        readTimeoutAudio = in.readParcelable(ReadTimeoutAudio.class.getClassLoader());
        readTimeoutVibrator = in.readParcelable(ReadTimeoutVibrator.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Passes the flags on to each part and writes the parts in the same order the Parcel
        // constructor reads them.
        parcel.writeParcelable(goodReadLed, i);
        parcel.writeParcelable(goodReadAudio, i);
        parcel.writeParcelable(goodReadVibrator, i);
        parcel.writeParcelable(readTimeoutLed, i);
        parcel.writeParcelable(readTimeoutAudio, i);
        parcel.writeParcelable(readTimeoutVibrator, i);
    }

    public static final Parcelable.Creator<Indicator> CREATOR = new Parcelable.Creator<Indicator>(){

        @Override
        public Indicator createFromParcel(Parcel parcel) {
            return new Indicator(parcel);
        }

        @Override
        public Indicator[] newArray(int i) {
            return new Indicator[i];
        }
    };

    /**
     * These getters return the live parts, not copies, so calling setters on the result changes
     * this Indicator.
     */
    public GoodReadAudio getGoodReadAudio() {
        return goodReadAudio;
    }

    public GoodReadLed getGoodReadLed() {
        return goodReadLed;
    }

    public GoodReadVibrator getGoodReadVibrator() {
        return goodReadVibrator;
    }
}
