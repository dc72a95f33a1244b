/*
 * Gathers one options object per barcode symbology into a single container, so a whole
 * configuration can be reset, compared, deep-copied and sent through an Android Parcel as one
 * value. setDefault, called by the constructor, replaces every sub-option with a freshly
 * constructed one. equals, clone, writeToParcel and the Parcel constructor each walk the same list
 * of sub-options and delegate to that sub-option's own method. It also defines LengthControl, the
 * length mode shared by the sub-options that have length settings, whose integer ids are what
 * those sub-options write to a parcel.
 */
package com.eltevio.settings.codeoption;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Cloneable lets super.clone in clone succeed, and Parcelable together with CREATOR lets the whole
 * configuration be put into a Bundle or Intent as a single value.
 */
public class CodeOption implements Cloneable, Parcelable
{
    /**
     * Each field holds a sub-option object that the getters hand out directly, so changes made
     * through a getter's result change this configuration. The fields are public and can also be
     * replaced outright.
     */
    public AustralianPostal australianPostal;
    public Aztec aztec;
    public ChinesePostMatrix2of5 chinesePostMatrix2of5;
    public ChineseSensibleCode chineseSensibleCode;
    public Codabar codabar;
    public CodaBlockF codaBlockF;
    public Code11 code11;
    public Code39 code39;
    public Code93 code93;
    public Code128 code128;
    public DataMatrix dataMatrix;
    public DotCode dotCode;
    public Ean8 ean8;
    public Ean13 ean13;
    public Gs1_128 gs1_128;
    public Gs1Composite gs1Composite;
    public Gs1Databar gs1Databar;
    public IATA iata;
    public Industrial2of5 industrial2of5;
    public IntelligentMailBarcode intelligentMailBarcode;
    public Interleaved2of5 interleaved2of5;
    public JapanesePostal japanesePostal;
    public KoreanPostalAuthority koreanPostalAuthority;
    public MailMark4StatePostal mailMark4StatePostal;
    public Matrix2of5 matrix2of5;
    public MaxiCode maxiCode;
    public MicroPdf417 microPdf417;
    public MicroQr microQr;
    public MsiPlessey msiPlessey;
    public NetherlandsKixCode netherlandsKixCode;
    public Pdf417 pdf417;
    public Planet planet;
    public Postnet postnet;
    public QrCode qrCode;
    public SCode sCode;
    public Telepen telepen;
    public Trioptic trioptic;
    public UkPlessey ukPlessey;
    public UkPostal ukPostal;
    public UpcA upcA;
    public UpcE upcE;

    /**
     * Builds a complete default set. An object rebuilt from a Parcel skips this and takes every
     * sub-option from the parcel instead.
     */
    public CodeOption()
    {
        setDefault();
    }

    /**
     * Shared by the sub-options with length settings. Each constant's id, 0 to 3, is the value
     * written to a parcel, so an id must not change once parcels holding it may be read back.
     */
    public enum LengthControl implements Cloneable
    {
        /**
         * Declaration order matches the ids, but valueOf(int) matches on getId, so the ids rather
         * than the ordinals are the stored form.
         */
        NO_CHECK(0),
        ONE_FIXED(1),
        TWO_FIXED(2),
        RANGE(3);

        private final int id;

        LengthControl(int id)
        {
            this.id = id;
        }

        /**
         * Linear search over values(): valueOf(3) returns RANGE, while an unknown id such as 4
         * throws IllegalArgumentException, which surfaces from the Parcel constructor of whichever
         * sub-option is reading.
         */
        public static LengthControl valueOf(int id)
        {
            for (LengthControl num : LengthControl.values())
            {
                if (num.getId() == id)
                {
                    return num;
                }
            }

            throw new IllegalArgumentException("no such enum object for the id: " + id);
        }

        /**
         * Used by the sub-options' writeToParcel. Because the four ids are distinct,
         * valueOf(getId()) gives back the same constant for each one.
         */
        public int getId()
        {
            return id;
        }
    }

    /**
     * Discards the current sub-options and installs new ones, so an object obtained earlier from a
     * getter is no longer part of this configuration after a reset. Each constructor applies its
     * own defaults; for example, Code39 and Code93 start enabled while DotCode starts disabled.
     */
    public void setDefault()
    {
        this.australianPostal = new AustralianPostal();
        this.aztec = new Aztec();
        this.chinesePostMatrix2of5 = new ChinesePostMatrix2of5();
        this.chineseSensibleCode = new ChineseSensibleCode();
        this.codabar = new Codabar();
        this.codaBlockF = new CodaBlockF();
        this.code11 = new Code11();
        this.code39 = new Code39();
        this.code93 = new Code93();
        this.code128 = new Code128();
        this.dataMatrix = new DataMatrix();
        this.dotCode = new DotCode();
        this.ean8 = new Ean8();
        this.ean13 = new Ean13();
        this.gs1_128 = new Gs1_128();
        this.gs1Composite = new Gs1Composite();
        this.gs1Databar = new Gs1Databar();
        this.iata = new IATA();
        this.industrial2of5 = new Industrial2of5();
        this.intelligentMailBarcode = new IntelligentMailBarcode();
        this.interleaved2of5 = new Interleaved2of5();
        this.japanesePostal = new JapanesePostal();
        this.koreanPostalAuthority = new KoreanPostalAuthority();
        this.mailMark4StatePostal = new MailMark4StatePostal();
        this.matrix2of5 = new Matrix2of5();
        this.maxiCode = new MaxiCode();
        this.microPdf417 = new MicroPdf417();
        this.microQr = new MicroQr();
        this.msiPlessey = new MsiPlessey();
        this.netherlandsKixCode = new NetherlandsKixCode();
        this.pdf417 = new Pdf417();
        this.planet = new Planet();
        this.postnet = new Postnet();
        this.qrCode = new QrCode();
        this.sCode = new SCode();
        this.telepen = new Telepen();
        this.trioptic = new Trioptic();
        this.ukPlessey = new UkPlessey();
        this.ukPostal = new UkPostal();
        this.upcA = new UpcA();
        this.upcE = new UpcE();
    }

    /**
     * Compares every sub-option with its own equals overload. Overloads Object.equals; obj must
     * not be null.
     */
    public boolean equals(CodeOption obj)
    {
        boolean ret = true;
        // ret starts true and stays true only while every earlier pair matched. Because of the
        // short-circuit &&, the remaining sub-option equals calls are skipped after the first
        // mismatch. A null sub-option on this side throws NullPointerException only if it is
        // reached.
        ret = ret && this.australianPostal.equals(obj.australianPostal);
        ret = ret && this.aztec.equals(obj.aztec);
        ret = ret && this.chinesePostMatrix2of5.equals(obj.chinesePostMatrix2of5);
        ret = ret && this.chineseSensibleCode.equals(obj.chineseSensibleCode);
        ret = ret && this.codabar.equals(obj.codabar);
        ret = ret && this.codaBlockF.equals(obj.codaBlockF);
        ret = ret && this.code11.equals(obj.code11);
        ret = ret && this.code39.equals(obj.code39);
        ret = ret && this.code93.equals(obj.code93);
        ret = ret && this.code128.equals(obj.code128);
        ret = ret && this.dataMatrix.equals(obj.dataMatrix);
        ret = ret && this.dotCode.equals(obj.dotCode);
        ret = ret && this.ean8.equals(obj.ean8);
        ret = ret && this.ean13.equals(obj.ean13);
        ret = ret && this.gs1_128.equals(obj.gs1_128);
        ret = ret && this.gs1Composite.equals(obj.gs1Composite);
        ret = ret && this.gs1Databar.equals(obj.gs1Databar);
        ret = ret && this.iata.equals(obj.iata);
        ret = ret && this.industrial2of5.equals(obj.industrial2of5);
        ret = ret && this.intelligentMailBarcode.equals(obj.intelligentMailBarcode);
        ret = ret && this.interleaved2of5.equals(obj.interleaved2of5);
        ret = ret && this.japanesePostal.equals(obj.japanesePostal);
        ret = ret && this.koreanPostalAuthority.equals(obj.koreanPostalAuthority);
        ret = ret && this.mailMark4StatePostal.equals(obj.mailMark4StatePostal);
        ret = ret && this.matrix2of5.equals(obj.matrix2of5);
        ret = ret && this.maxiCode.equals(obj.maxiCode);
        ret = ret && this.microPdf417.equals(obj.microPdf417);
        ret = ret && this.microQr.equals(obj.microQr);
        ret = ret && this.msiPlessey.equals(obj.msiPlessey);
        ret = ret && this.netherlandsKixCode.equals(obj.netherlandsKixCode);
        ret = ret && this.pdf417.equals(obj.pdf417);
        ret = ret && this.planet.equals(obj.planet);
        ret = ret && this.postnet.equals(obj.postnet);
        ret = ret && this.qrCode.equals(obj.qrCode);
        ret = ret && this.sCode.equals(obj.sCode);
        ret = ret && this.telepen.equals(obj.telepen);
        ret = ret && this.trioptic.equals(obj.trioptic);
        ret = ret && this.ukPlessey.equals(obj.ukPlessey);
        ret = ret && this.ukPostal.equals(obj.ukPostal);
        ret = ret && this.upcA.equals(obj.upcA);
        ret = ret && this.upcE.equals(obj.upcE);
        return ret;
    }

    /**
     * super.clone copies only the references, so each one is then overwritten with the
     * sub-option's own clone. Without these lines the copy and the source would share sub-option
     * objects, and edits to one would show in the other.
     */
    @Override
    public CodeOption clone() throws CloneNotSupportedException {
        CodeOption obj = (CodeOption) super.clone();
        // Every sub-option field is replaced here. A sub-option field left off this list would
        // stay shared between the original and the copy.
        obj.australianPostal = this.australianPostal.clone();
        obj.aztec = this.aztec.clone();
        obj.chinesePostMatrix2of5 = this.chinesePostMatrix2of5.clone();
        obj.chineseSensibleCode = this.chineseSensibleCode.clone();
        obj.codabar = this.codabar.clone();
        obj.codaBlockF = this.codaBlockF.clone();
        obj.code11 = this.code11.clone();
        obj.code39 = this.code39.clone();
        obj.code93 = this.code93.clone();
        obj.code128 = this.code128.clone();
        obj.dataMatrix = this.dataMatrix.clone();
        obj.dotCode = this.dotCode.clone();
        obj.ean8 = this.ean8.clone();
        obj.ean13 = this.ean13.clone();
        obj.gs1_128 = this.gs1_128.clone();
        obj.gs1Composite = this.gs1Composite.clone();
        obj.gs1Databar = this.gs1Databar.clone();
        obj.iata = this.iata.clone();
        obj.industrial2of5 = this.industrial2of5.clone();
        obj.intelligentMailBarcode = this.intelligentMailBarcode.clone();
        obj.interleaved2of5 = this.interleaved2of5.clone();
        obj.japanesePostal = this.japanesePostal.clone();
        obj.koreanPostalAuthority = this.koreanPostalAuthority.clone();
        obj.mailMark4StatePostal = this.mailMark4StatePostal.clone();
        obj.matrix2of5 = this.matrix2of5.clone();
        obj.maxiCode = this.maxiCode.clone();
        obj.microPdf417 = this.microPdf417.clone();
        obj.microQr = this.microQr.clone();
        obj.msiPlessey = this.msiPlessey.clone();
        obj.netherlandsKixCode = this.netherlandsKixCode.clone();
        obj.pdf417 = this.pdf417.clone();
        obj.planet = this.planet.clone();
        obj.postnet = this.postnet.clone();
        obj.qrCode = this.qrCode.clone();
        obj.sCode = this.sCode.clone();
        obj.telepen = this.telepen.clone();
        obj.trioptic = this.trioptic.clone();
        obj.ukPlessey = this.ukPlessey.clone();

        obj.ukPostal = this.ukPostal.clone();
        obj.upcA = this.upcA.clone();
        obj.upcE = this.upcE.clone();
        // For the sub-options whose clone is shown, each copied field keeps its value, so the
        // result compares equal to the source under equals(CodeOption) until either side is
        // changed.
        return obj;
    }

    /**
     * Reads the sub-options in the same order writeToParcel writes them. Each readParcelable uses
     * the class loader of the expected class so the framework can load that class and use its
     * CREATOR. Moving, adding or removing an entry on one side only misaligns every later read.
     */
    private CodeOption(Parcel in)
    {
        this.australianPostal = in.readParcelable(AustralianPostal.class.getClassLoader());
        this.aztec = in.readParcelable(Aztec.class.getClassLoader());
        this.chinesePostMatrix2of5 = in.readParcelable(ChinesePostMatrix2of5.class.getClassLoader());
        this.chineseSensibleCode = in.readParcelable(ChineseSensibleCode.class.getClassLoader());
        this.codabar = in.readParcelable(Codabar.class.getClassLoader());
        this.codaBlockF = in.readParcelable(CodaBlockF.class.getClassLoader());
        this.code11 = in.readParcelable(Code11.class.getClassLoader());
        this.code39 = in.readParcelable(Code39.class.getClassLoader());
        this.code93 = in.readParcelable(Code93.class.getClassLoader());
        this.code128 = in.readParcelable(Code128.class.getClassLoader());
        this.dataMatrix = in.readParcelable(DataMatrix.class.getClassLoader());
        this.dotCode = in.readParcelable(DotCode.class.getClassLoader());
        this.ean8 = in.readParcelable(Ean8.class.getClassLoader());
        this.ean13 = in.readParcelable(Ean13.class.getClassLoader());
        this.gs1_128 = in.readParcelable(Gs1_128.class.getClassLoader());
        this.gs1Composite = in.readParcelable(Gs1Composite.class.getClassLoader());
        this.gs1Databar = in.readParcelable(Gs1Databar.class.getClassLoader());
        this.iata = in.readParcelable(IATA.class.getClassLoader());
        this.industrial2of5 = in.readParcelable(Industrial2of5.class.getClassLoader());
        this.intelligentMailBarcode = in.readParcelable(IntelligentMailBarcode.class.getClassLoader());
        this.interleaved2of5 = in.readParcelable(Interleaved2of5.class.getClassLoader());
        this.japanesePostal = in.readParcelable(JapanesePostal.class.getClassLoader());
        this.koreanPostalAuthority = in.readParcelable(KoreanPostalAuthority.class.getClassLoader());
        this.mailMark4StatePostal = in.readParcelable(MailMark4StatePostal.class.getClassLoader());
        this.matrix2of5 = in.readParcelable(Matrix2of5.class.getClassLoader());
        this.maxiCode = in.readParcelable(MaxiCode.class.getClassLoader());
        this.microPdf417 = in.readParcelable(MicroPdf417.class.getClassLoader());
        this.microQr = in.readParcelable(MicroQr.class.getClassLoader());
        this.msiPlessey = in.readParcelable(MsiPlessey.class.getClassLoader());
        this.netherlandsKixCode = in.readParcelable(NetherlandsKixCode.class.getClassLoader());
        this.pdf417 = in.readParcelable(Pdf417.class.getClassLoader());
        this.planet = in.readParcelable(Planet.class.getClassLoader());
        this.postnet = in.readParcelable(Postnet.class.getClassLoader());
        this.qrCode = in.readParcelable(QrCode.class.getClassLoader());
        this.sCode = in.readParcelable(SCode.class.getClassLoader());
        this.telepen = in.readParcelable(Telepen.class.getClassLoader());
        this.trioptic = in.readParcelable(Trioptic.class.getClassLoader());
        this.ukPlessey = in.readParcelable(UkPlessey.class.getClassLoader());
        this.ukPostal = in.readParcelable(UkPostal.class.getClassLoader());
        this.upcA = in.readParcelable(UpcA.class.getClassLoader());
        this.upcE = in.readParcelable(UpcE.class.getClassLoader());
    }

    /**
     * Returns 0 because none of the flattened data contains file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each writeParcelable records the sub-option's class and then that sub-option's own
     * writeToParcel output, and the flags argument i is passed unchanged to every child. The order
     * here is the layout the Parcel constructor expects.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        parcel.writeParcelable(this.australianPostal, i);
        parcel.writeParcelable(this.aztec, i);
        parcel.writeParcelable(this.chinesePostMatrix2of5, i);
        parcel.writeParcelable(this.chineseSensibleCode, i);
        parcel.writeParcelable(this.codabar, i);
        parcel.writeParcelable(this.codaBlockF, i);
        parcel.writeParcelable(this.code11, i);
        parcel.writeParcelable(this.code39, i);
        parcel.writeParcelable(this.code93, i);
        parcel.writeParcelable(this.code128, i);
        parcel.writeParcelable(this.dataMatrix, i);
        parcel.writeParcelable(this.dotCode, i);
        parcel.writeParcelable(this.ean8, i);
        parcel.writeParcelable(this.ean13, i);
        parcel.writeParcelable(this.gs1_128, i);
        parcel.writeParcelable(this.gs1Composite, i);
        parcel.writeParcelable(this.gs1Databar, i);
        parcel.writeParcelable(this.iata, i);
        parcel.writeParcelable(this.industrial2of5, i);
        parcel.writeParcelable(this.intelligentMailBarcode, i);
        parcel.writeParcelable(this.interleaved2of5, i);
        parcel.writeParcelable(this.japanesePostal, i);
        parcel.writeParcelable(this.koreanPostalAuthority, i);
        parcel.writeParcelable(this.mailMark4StatePostal, i);
        parcel.writeParcelable(this.matrix2of5, i);
        parcel.writeParcelable(this.maxiCode, i);
        parcel.writeParcelable(this.microPdf417, i);
        parcel.writeParcelable(this.microQr, i);
        parcel.writeParcelable(this.msiPlessey, i);
        parcel.writeParcelable(this.netherlandsKixCode, i);
        parcel.writeParcelable(this.pdf417, i);
        parcel.writeParcelable(this.planet, i);
        parcel.writeParcelable(this.postnet, i);
        parcel.writeParcelable(this.qrCode, i);
        parcel.writeParcelable(this.sCode, i);
        parcel.writeParcelable(this.telepen, i);
        parcel.writeParcelable(this.trioptic, i);
        parcel.writeParcelable(this.ukPlessey, i);
        parcel.writeParcelable(this.ukPostal, i);
        parcel.writeParcelable(this.upcA, i);
        parcel.writeParcelable(this.upcE, i);
    }

    /**
     * Android finds this public static field by name to rebuild a CodeOption. createFromParcel
     * goes through the private constructor, so setDefault is not run for objects read from a
     * parcel.
     */
    public static final Parcelable.Creator<CodeOption> CREATOR = new Parcelable.Creator<CodeOption>() {
        @Override
        public CodeOption createFromParcel(Parcel in) {
            return new CodeOption(in);
        }

        // Returns an array of the requested size with every slot null, as the Creator contract
        // expects.
        @Override
        public CodeOption[] newArray(int size) {
            return new CodeOption[size];
        }
    };

    /**
     * Returns the live sub-option, not a copy; the same holds for every getter below.
     */
    public AustralianPostal getAustralianPostal() {
        return australianPostal;
    }

    public Aztec getAztec() {
        return aztec;
    }

    public ChinesePostMatrix2of5 getChinesePostMatrix2of5() {
        return chinesePostMatrix2of5;
    }

    public ChineseSensibleCode getChineseSensibleCode() {
        return chineseSensibleCode;
    }

    public CodaBlockF getCodaBlockF() {
        return codaBlockF;
    }

    public Codabar getCodabar() {
        return codabar;
    }

    public Code11 getCode11() {
        return code11;
    }

    public Code128 getCode128() {
        return code128;
    }

    public Code39 getCode39() {
        return code39;
    }

    public Code93 getCode93() {
        return code93;
    }

    public DataMatrix getDataMatrix() {
        return dataMatrix;
    }

    public DotCode getDotCode() {
        return dotCode;
    }

    public Ean13 getEan13() {
        return ean13;
    }

    public Ean8 getEan8() {
        return ean8;
    }

    public Gs1Composite getGs1Composite() {
        return gs1Composite;
    }

    public Gs1Databar getGs1Databar() {
        return gs1Databar;
    }

    public Gs1_128 getGs1_128() {
        return gs1_128;
    }

    public IATA getIata() {
        return iata;
    }

    public Industrial2of5 getIndustrial2of5() {
        return industrial2of5;
    }

    public IntelligentMailBarcode getIntelligentMailBarcode() {
        return intelligentMailBarcode;
    }

    public Interleaved2of5 getInterleaved2of5() {
        return interleaved2of5;
    }

    public JapanesePostal getJapanesePostal() {
        return japanesePostal;
    }

    public KoreanPostalAuthority getKoreanPostalAuthority() {
        return koreanPostalAuthority;
    }

    public MailMark4StatePostal getMailMark4StatePostal() {
        return mailMark4StatePostal;
    }

    public Matrix2of5 getMatrix2of5() {
        return matrix2of5;
    }

    public MaxiCode getMaxiCode() {
        return maxiCode;
    }

    public MicroPdf417 getMicroPdf417() {
        return microPdf417;
    }

    public MicroQr getMicroQr() {
        return microQr;
    }

    public MsiPlessey getMsiPlessey() {
        return msiPlessey;
    }

    public NetherlandsKixCode getNetherlandsKixCode() {
        return netherlandsKixCode;
    }

    public Pdf417 getPdf417() {
        return pdf417;
    }

    public Planet getPlanet() {
        return planet;
    }

    public Postnet getPostnet() {
        return postnet;
    }

    public QrCode getQrCode() {
        return qrCode;
    }

    public Telepen getTelepen() {
        return telepen;
    }

    public Trioptic getTrioptic() {
        return trioptic;
    }

    public UkPlessey getUkPlessey() {
        return ukPlessey;
    }

    public UkPostal getUkPostal() {
        return ukPostal;
    }

    public UpcA getUpcA() {
        return upcA;
    }

    public UpcE getUpcE() {
        return upcE;
    }

    public SCode getsCode() {
        return sCode;
    }
}
