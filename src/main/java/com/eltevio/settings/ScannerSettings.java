/*
 * Bundles six setting sections into one object that can be deep-copied with clone and sent between
 * Android components as a Parcelable. The no-argument constructor builds each section with its own
 * defaults. clone copies the container and then puts a clone of each section in its place.
 * writeToParcel and the private Parcel constructor move the sections in one fixed order
 * (readOption, indicator, format, codeOption, ocr, softwareScanner), and both sides must keep that
 * order. The sections are public fields, so callers can read or replace them directly as well as
 * through the getters.
 */
package com.eltevio.settings;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.eltevio.settings.codeoption.CodeOption;
import com.eltevio.settings.format.Format;
import com.eltevio.settings.indicator.Indicator;
import com.eltevio.settings.ocr.Ocr;
import com.eltevio.settings.readoption.ReadOption;
import com.eltevio.settings.softwarescanner.SoftwareScanner;

public class ScannerSettings implements Cloneable, Parcelable {
    public ReadOption readOption;
    public Indicator indicator;
    public Format format;
    public CodeOption codeOption;
    public Ocr ocr;
    public SoftwareScanner softwareScanner;
    
    public ScannerSettings(){
        readOption = new ReadOption();
        indicator = new Indicator();
        format = new Format();
        codeOption = new CodeOption();
        ocr = new Ocr();
        softwareScanner = new SoftwareScanner();
    }
    
    @Override
    public ScannerSettings clone() throws CloneNotSupportedException{
        // super.clone copies only the six references. Without the lines that follow, the copy and
        // the original would share, and change, the same section objects.
        ScannerSettings cloned = (ScannerSettings) super.clone();
        cloned.readOption = readOption.clone();
        cloned.codeOption = codeOption.clone();
        cloned.format = format.clone();
        cloned.indicator = indicator.clone();
        cloned.ocr = ocr.clone();
        cloned.softwareScanner = softwareScanner.clone();
        return cloned;
    }

    public ReadOption getReadOption() {
        return readOption;
    }

    public Indicator getIndicator() {
        return indicator;
    }

    public Format getFormat() {
        return format;
    }

    public CodeOption getCodeOption() {
        return codeOption;
    }

    public void setCodeOption(CodeOption codeOption) {
        this.codeOption = codeOption;
    }

    public Ocr getOcr() {
        return ocr;
    }

    public SoftwareScanner getSoftwareScanner() {
        return softwareScanner;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeParcelable stores each section's class name ahead of its fields, which lets the
        // reading side find that class's CREATOR. The order of these six calls must match the
        // reads in the Parcel constructor.
        parcel.writeParcelable(readOption, i);
        parcel.writeParcelable(indicator, i);
        parcel.writeParcelable(format, i);
        parcel.writeParcelable(codeOption, i);
        parcel.writeParcelable(ocr, i);
        parcel.writeParcelable(softwareScanner, i);
    }

    /**
     * The Parcelable machinery uses CREATOR to rebuild instances. newArray only allocates an array
     * of the requested size whose elements are all null.
     */
    public static final Parcelable.Creator<ScannerSettings> CREATOR = new Parcelable.Creator<ScannerSettings>() {
        public ScannerSettings createFromParcel(Parcel in) {
            return new ScannerSettings(in);
        }

        public ScannerSettings[] newArray(int size) {
            return new ScannerSettings[size];
        }
    };

    private ScannerSettings(Parcel in) {
        // Each read passes the section class's own loader so the class name written by
        // writeParcelable can be resolved. The reads consume the data in exactly the order
        // writeToParcel produced it.
        readOption = in.readParcelable(ReadOption.class.getClassLoader());
        Log.d("TEST", ""+readOption.readTime);
        indicator = in.readParcelable(Indicator.class.getClassLoader());
        Log.d("TEST", ""+indicator.goodReadAudio.frq);
        format = in.readParcelable(Format.class.getClassLoader());
        Log.d("TEST", ""+format.prefix);
        codeOption = in.readParcelable(CodeOption.class.getClassLoader());
        Log.d("TEST", ""+codeOption.code39.length1);
        ocr = in.readParcelable(Ocr.class.getClassLoader());
        Log.d("TEST", ""+ocr.enableAlertWindow);
        softwareScanner = in.readParcelable(SoftwareScanner.class.getClassLoader());
        Log.d("TEST", ""+softwareScanner.h35.keyEventType);
    }
}
