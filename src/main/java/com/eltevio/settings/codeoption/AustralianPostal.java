/*
 * Holds a single on/off flag, off by default. It can be copied field by field through clone or
 * carried through a Parcel as one boolean.
 */
package com.eltevio.settings.codeoption;

import android.os.Parcel;
import android.os.Parcelable;

public class AustralianPostal implements Cloneable, Parcelable{
    public boolean enabled;
    
    public AustralianPostal(){
        setDefault();
    }
    
    public void setDefault(){
        enabled = false;
    }

    /**
     * This overloads rather than overrides equals(Object), so it is used only when the argument's
     * static type is AustralianPostal. A null argument throws NullPointerException.
     */
    public boolean equals(AustralianPostal e){
        boolean ret = true;
        ret = ret && (enabled == e.enabled);
        return ret;
    }
    
    protected AustralianPostal clone() throws CloneNotSupportedException{
        return (AustralianPostal) super.clone();
    }
    
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This one boolean is the only value the Parcel constructor reads back, so the two must
        // change together.
        parcel.writeBoolean(enabled);
    }
    
    public static final Parcelable.Creator<AustralianPostal> CREATOR = new Parcelable.Creator<AustralianPostal>() {
        public AustralianPostal createFromParcel(Parcel in) {
            return new AustralianPostal(in);
        }

        public AustralianPostal[] newArray(int size) {
            return new AustralianPostal[size];
        }
    };
    
    private AustralianPostal(Parcel in) {
        enabled = in.readBoolean();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
