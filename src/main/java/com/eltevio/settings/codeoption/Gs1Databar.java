/*
 * Groups the GS1 DataBar decoder options into one object that can be reset, compared, cloned and
 * moved through an Android Parcel. The options are an enable flag, flags for the limited and
 * expanded variants, AI and check-digit transmission, and two lengths with a
 * CodeOption.LengthControl. The Parcel layout follows its own field order, not the order of the
 * declarations or of setDefault. writeToParcel and the Parcel constructor must change together.
 */
package com.eltevio.settings.codeoption;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings({"WeakerAccess", "MismatchedQueryAndUpdateOfCollection"})
public class Gs1Databar implements Cloneable, Parcelable
{
    public boolean enabled;
    public int length1;
    public int length2;
    public CodeOption.LengthControl lengthControl;
    public boolean aiTransmitted;
    public boolean checkDigitTransmitted;
    public boolean limitedCodeEnabled;
    public boolean expandedCodeEnabled;

    public Gs1Databar()
    {
        setDefault();
    }

    // Defaults: everything enabled, both transmissions on, lengths 1 and 8000 under
    // LengthControl.RANGE.
    public void setDefault()
    {
        enabled               = true;
        limitedCodeEnabled    = true;
        expandedCodeEnabled   = true;
        length1               = 1;
        length2               = 8000;
        lengthControl         = CodeOption.LengthControl.RANGE;
        checkDigitTransmitted = true;
        aiTransmitted         = true;
    }

    // Compares all eight fields, lengthControl by identity. The comparison order has no effect on
    // the result. A null argument throws NullPointerException.
    public boolean equals(Gs1Databar other)
    {
        boolean ret = true;
        ret = ret && (enabled == other.enabled);
        ret = ret && (limitedCodeEnabled == other.limitedCodeEnabled);
        ret = ret && (expandedCodeEnabled == other.expandedCodeEnabled);
        ret = ret && (length1 == other.length1);
        ret = ret && (length2 == other.length2);
        ret = ret && (lengthControl == other.lengthControl);
        ret = ret && (checkDigitTransmitted == other.checkDigitTransmitted);
        ret = ret && (aiTransmitted == other.aiTransmitted);
        return ret;
    }

    // Shallow copy via Object.clone. The fields are primitives and an enum constant, so nothing
    // mutable is shared.
    @Override
    protected Gs1Databar clone() throws CloneNotSupportedException
    {
        return (Gs1Databar) super.clone();
    }

    // Parcelable implementation
    @Override
    public int describeContents()
    {
        return 0;
    }

    // Layout: enabled, length1, length2, the lengthControl id, aiTransmitted,
    // checkDigitTransmitted, limitedCodeEnabled, expandedCodeEnabled. The booleans are positional,
    // so swapping two of them on only one side would silently exchange their values. A null
    // lengthControl throws NullPointerException.
    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        parcel.writeBoolean(enabled);
        parcel.writeInt(length1);
        parcel.writeInt(length2);
        parcel.writeInt(lengthControl.getId());
        parcel.writeBoolean(aiTransmitted);
        parcel.writeBoolean(checkDigitTransmitted);
        parcel.writeBoolean(limitedCodeEnabled);
        parcel.writeBoolean(expandedCodeEnabled);
    }

    // Mirrors the write order exactly. An unknown lengthControl id makes
    // CodeOption.LengthControl.valueOf throw.
    private Gs1Databar(Parcel in)
    {
        enabled               = in.readBoolean();
        length1               = in.readInt();
        length2               = in.readInt();
        lengthControl         = CodeOption.LengthControl.valueOf(in.readInt());
        aiTransmitted         = in.readBoolean();
        checkDigitTransmitted = in.readBoolean();
        limitedCodeEnabled    = in.readBoolean();
        expandedCodeEnabled   = in.readBoolean();
    }

    public static final Parcelable.Creator<Gs1Databar> CREATOR = new Parcelable.Creator<Gs1Databar>()
    {
        @Override
        public Gs1Databar createFromParcel(Parcel in)
        {
            return new Gs1Databar(in);
        }

        @Override
        public Gs1Databar[] newArray(int size)
        {
            return new Gs1Databar[size];
        }
    };

    public boolean isAiTransmitted() {
        return aiTransmitted;
    }

    public void setAiTransmitted(boolean aiTransmitted) {
        this.aiTransmitted = aiTransmitted;
    }

    public boolean isCheckDigitTransmitted() {
        return checkDigitTransmitted;
    }

    public void setCheckDigitTransmitted(boolean checkDigitTransmitted) {
        this.checkDigitTransmitted = checkDigitTransmitted;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isExpandedCodeEnabled() {
        return expandedCodeEnabled;
    }

    public void setExpandedCodeEnabled(boolean expandedCodeEnabled) {
        this.expandedCodeEnabled = expandedCodeEnabled;
    }

    public int getLength1() {
        return length1;
    }

    public void setLength1(int length1) {
        this.length1 = length1;
    }

    public int getLength2() {
        return length2;
    }

    public void setLength2(int length2) {
        this.length2 = length2;
    }

    public CodeOption.LengthControl getLengthControl() {
        return lengthControl;
    }

    public void setLengthControl(CodeOption.LengthControl lengthControl) {
        this.lengthControl = lengthControl;
    }

    public boolean isLimitedCodeEnabled() {
        return limitedCodeEnabled;
    }

    public void setLimitedCodeEnabled(boolean limitedCodeEnabled) {
        this.limitedCodeEnabled = limitedCodeEnabled;
    }
}
