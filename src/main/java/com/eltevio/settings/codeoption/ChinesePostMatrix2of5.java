/*
 * Holds a single enable flag, off by default. It supports a field-copy clone and a Parcel round
 * trip of that one boolean.
 */
package com.eltevio.settings.codeoption;

import android.os.Parcel;
import android.os.Parcelable;

public class ChinesePostMatrix2of5 implements Cloneable, Parcelable{
    public boolean enabled;
    
    public ChinesePostMatrix2of5(){
        setDefault();
    }
    
    public void setDefault(){
        enabled = false;
    }

    /**
     * This overloads equals(Object) rather than overriding it, so it applies only when the
     * argument is typed as ChinesePostMatrix2of5. A null argument throws NullPointerException.
     */
    public boolean equals(ChinesePostMatrix2of5 e){
        boolean ret = true;
        ret = ret && (enabled == e.enabled);
        return ret;
    }
    
    protected ChinesePostMatrix2of5 clone() throws CloneNotSupportedException{
        return (ChinesePostMatrix2of5) super.clone();
    }
    
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeBoolean(enabled);
    }
    
    public static final Parcelable.Creator<ChinesePostMatrix2of5> CREATOR = new Parcelable.Creator<ChinesePostMatrix2of5>() {
        public ChinesePostMatrix2of5 createFromParcel(Parcel in) {
            return new ChinesePostMatrix2of5(in);
        }

        public ChinesePostMatrix2of5[] newArray(int size) {
            return new ChinesePostMatrix2of5[size];
        }
    };
    
    /**
     * This constructor is package-private, not private, so other classes in this package can also
     * build an instance straight from a Parcel positioned at this object's boolean.
     */
    ChinesePostMatrix2of5(Parcel in) {
        enabled = in.readBoolean();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
