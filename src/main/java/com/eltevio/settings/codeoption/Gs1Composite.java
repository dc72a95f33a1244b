/*
 * Holds the GS1 Composite decoder options as one object that can be reset, compared, copied and
 * sent through an Android Parcel. The options are two enable flags, a link flag, two lengths with
 * a CodeOption.LengthControl, and a mode from the nested Gs1CompositeMode enum. Both enum fields
 * cross the Parcel as int ids. writeToParcel turns each enum into its getId value, and the Parcel
 * constructor maps the id back through the matching valueOf(int). Those ids must stay stable on
 * both ends.
 */
package com.eltevio.settings.codeoption;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings({"WeakerAccess", "MismatchedQueryAndUpdateOfCollection"})
public class Gs1Composite implements Cloneable, Parcelable
{
    public boolean gs1CompositeEnabled;
    public boolean eanUpaCompositeEnabled;
    public int length1;
    public int length2;
    public CodeOption.LengthControl lengthControl;
    public boolean linkFlagEnabled;
    // This field is serialized by its numeric id, not by ordinal or name.
    public Gs1CompositeMode mode;

    public Gs1Composite()
    {
        setDefault();
    }

    // Defaults: GS1 Composite on, EAN/UPC composite off, lengths 4 and 8000 under
    // LengthControl.RANGE, link flag on, mode MODE_1D2D.
    public void setDefault()
    {
        gs1CompositeEnabled    = true;
        eanUpaCompositeEnabled = false;
        length1                = 4;
        length2                = 8000;
        lengthControl          = CodeOption.LengthControl.RANGE;
        linkFlagEnabled        = true;
        mode                   = Gs1CompositeMode.MODE_1D2D;
    }

    // Compares all seven fields and stops at the first mismatch. The enum fields are compared with
    // ==, which is exact because enum constants are singletons. A null argument throws
    // NullPointerException.
    public boolean equals(Gs1Composite other)
    {
        boolean ret = true;
        ret = ret && (gs1CompositeEnabled == other.gs1CompositeEnabled);
        ret = ret && (eanUpaCompositeEnabled == other.eanUpaCompositeEnabled);
        ret = ret && (length1 == other.length1);
        ret = ret && (length2 == other.length2);
        ret = ret && (lengthControl == other.lengthControl);
        ret = ret && (linkFlagEnabled == other.linkFlagEnabled);
        ret = ret && (mode == other.mode);
        return ret;
    }

    // The copy is shallow. It still shares no mutable state, because the fields are primitives or
    // enum constants.
    @Override
    protected Gs1Composite clone() throws CloneNotSupportedException
    {
        return (Gs1Composite) super.clone();
    }

    // Parcelable implementation
    @Override
    public int describeContents()
    {
        return 0;
    }

    // lengthControl and mode must be non-null here, since their ids are dereferenced. The field
    // order must match the private Parcel constructor.
    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        parcel.writeBoolean(gs1CompositeEnabled);
        parcel.writeBoolean(eanUpaCompositeEnabled);
        parcel.writeInt(length1);
        parcel.writeInt(length2);
        parcel.writeInt(lengthControl.getId());
        parcel.writeBoolean(linkFlagEnabled);
        parcel.writeInt(mode.getId());
    }

    // Reads the fields in the order writeToParcel wrote them. An id with no matching constant
    // makes valueOf throw IllegalArgumentException, and the object is not created.
    private Gs1Composite(Parcel in)
    {
        gs1CompositeEnabled    = in.readBoolean();
        eanUpaCompositeEnabled = in.readBoolean();
        length1                = in.readInt();
        length2                = in.readInt();
        lengthControl          = CodeOption.LengthControl.valueOf(in.readInt());
        linkFlagEnabled        = in.readBoolean();
        mode                   = Gs1CompositeMode.valueOf(in.readInt());
    }

    public static final Parcelable.Creator<Gs1Composite> CREATOR = new Parcelable.Creator<Gs1Composite>()
    {
        @Override
        public Gs1Composite createFromParcel(Parcel in)
        {
            return new Gs1Composite(in);
        }

        @Override
        public Gs1Composite[] newArray(int size)
        {
            return new Gs1Composite[size];
        }
    };

    // Each constant carries a fixed int id, 0 to 2, used when parcelling. Reordering the constants
    // does not change the ids.
    public enum Gs1CompositeMode
    {
        MODE_1D(0),
        MODE_2D(1),
        MODE_1D2D(2);

        private final int id;

        Gs1CompositeMode(int id)
        {
            this.id = id;
        }
        /**
         * Looks up a constant by a linear scan over values(). For example, id 1 returns MODE_2D
         * and id 2 returns MODE_1D2D. Any other id, such as 3 or -1, throws
         * IllegalArgumentException. This overloads the built-in valueOf(String), which looks up by
         * name.
         */
        public static Gs1CompositeMode valueOf(int id)
        {
            for (Gs1CompositeMode num : values())
            {
                if (num.getId() == id)
                {
                    return num;
                }
            }
            throw new IllegalArgumentException("no such enum object for the id: " + id);
        }
        public int getId()
        {
            return id;
        }
    }

    public boolean isEanUpaCompositeEnabled() {
        return eanUpaCompositeEnabled;
    }

    public void setEanUpaCompositeEnabled(boolean eanUpaCompositeEnabled) {
        this.eanUpaCompositeEnabled = eanUpaCompositeEnabled;
    }

    public boolean isGs1CompositeEnabled() {
        return gs1CompositeEnabled;
    }

    public void setGs1CompositeEnabled(boolean gs1CompositeEnabled) {
        this.gs1CompositeEnabled = gs1CompositeEnabled;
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

    public boolean isLinkFlagEnabled() {
        return linkFlagEnabled;
    }

    public void setLinkFlagEnabled(boolean linkFlagEnabled) {
        this.linkFlagEnabled = linkFlagEnabled;
    }

    public Gs1CompositeMode getMode() {
        return mode;
    }

    public void setMode(Gs1CompositeMode mode) {
        this.mode = mode;
    }
}
