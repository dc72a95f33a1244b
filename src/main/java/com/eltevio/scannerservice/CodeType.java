/*
 * Maps barcode symbologies between three identifiers held in the EltevioCodeId table: a display
 * name, a one-character ID and an OPTBarcodeProperty enable constant. Each static lookup scans the
 * enum constants in declaration order and compares strings with equals, so when values repeat, the
 * order decides which entry wins. Input with no match, including null, returns a fixed fallback:
 * an empty name, 0xffff or "unknown".
 */
package com.eltevio.scannerservice;

import com.eltevio.sdl.OPTBarcodeProperty;

public class CodeType{
    /**
     * Returns the constant's enum name for a display name, for example "Code 128" gives
     * "CODE_128". The loop has no break, so if two entries shared a display name the later one
     * would win.
     */
    static String getEltevioIdName(String symbologyName){
        String eltevioIdName = "";
        for (EltevioCodeId Id: EltevioCodeId.values()){
            if (Id.getSymbolName().equals(symbologyName)){
                eltevioIdName = Id.name();
            }
        }
        return  eltevioIdName;
    }
    /**
     * Returns the OPTBarcodeProperty constant of the first entry whose display name matches, or
     * 0xffff when none does.
     */
    static int getPropertyId(String symbologyName){
        int propertyId = 0xffff;
        for (EltevioCodeId Id: EltevioCodeId.values()){
            if (Id.getSymbolName().equals(symbologyName)){
                propertyId = Id.getPropertyId();
                break;

            }
        }
        return propertyId;
    }

    /**
     * Looks up the one-character ID and returns the display name of the first match, so shared IDs
     * resolve to the entry listed first. "y" gives "GS1 Databar", never "GS1 Composite", and "o"
     * gives "Aztec Code", never "Aztec Runes".
     */
    static String getSymbolName(String symbolId){
        String symbolName = "unknown";
        for (EltevioCodeId Id: EltevioCodeId.values()) {
            if (Id.getEltevioId().equals(symbolId)) {
                symbolName = Id.symbolName;
                break;

            }
        }
        return symbolName;
    }


    /**
     * Declaration order matters here, because the lookups above return either the first or the
     * last matching entry.
     */
    public enum EltevioCodeId {
        //1d
        UPC_A	("UPC-A",			"C", 	OPTBarcodeProperty.UPCA_ENABLE, 	1),
        UPC_E	("UPC-E",			"D", 	OPTBarcodeProperty.UPCE_ENABLE, 	1),
        EAN_13	("EAN-13",			"B", 	OPTBarcodeProperty.EAN13_ENABLE, 	1),
        EAN_8	("EAN-8",			"A", 	OPTBarcodeProperty.EAN8_ENABLE, 	1),
        CODE_39	("Code 39",			"V", 	OPTBarcodeProperty.CODE39_ENABLE, 	1),
        TRI_OPTIC	("Tri-Optic",		"", 	OPTBarcodeProperty.TRIOPTIC_ENABLE, 1),
        CODABAR	("Codabar",			"R", 	OPTBarcodeProperty.CODABAR_ENABLE, 	1),
        INDUSTRIAL_2OF5	("Industrial 2of5",	"O", 	OPTBarcodeProperty.INDUSTRIAL_2OF5_ENABLE, 	1),
        INTERLEAVED_2OF5("Interleaved 2of5","N", 	OPTBarcodeProperty.INTERLEAVED_2OF5_ENABLE, 	1),
        S_CODE	("S-Code",			"g", 	OPTBarcodeProperty.SCODE_ENABLE, 1),
        CODE_128("Code 128",		"T", 	OPTBarcodeProperty.CODE128_ENABLE, 	1),
        CODE_93	("Code 93",			"U", 	OPTBarcodeProperty.CODE93_ENABLE, 	1),
        IATA	("IATA",			"P", 	OPTBarcodeProperty.IATA_ENABLE, 1),
        MSI_PLESSEY	("MSI/Plessey",	"Z", 	OPTBarcodeProperty.MSI_PLESSEY_ENABLE, 	1),
        UK_PLESSEY	("UK/Plessey",	"a", 	OPTBarcodeProperty.UK_PLESSEY_ENABLE, 1),
        TELEPEN	("Telepen",			"d", 	OPTBarcodeProperty.TELEPEN_ENABLE, 1),
        CODE_11	("Code 11",			"b", 	OPTBarcodeProperty.CODE11_ENABLE, 1),
        MATRIX_2OF5("Matrix 2of5",	"Q", 	OPTBarcodeProperty.MATRIX_2OF5_ENABLE, 	1),

        //Rss
        GS1_DATABAR("GS1 Databar", "y", OPTBarcodeProperty.GS1_DATABAR_ENABLE, 4),
        GS1_DATABAR_COMPOSITE("GS1 Composite", "y", OPTBarcodeProperty.COMPOSITE_GS1_ENABLE, 4),

        //postal
        CHINESE_POST("Chinese Post Matrix 2of5", "w", OPTBarcodeProperty.CHINESE_POST_MATRIX_2OF5_ENABLE, 3),
        KOREAN_POSTAL_AUTHORITY("Korean Postal Authority", "c", OPTBarcodeProperty.KOREAN_POSTAL_AUTHORITY_ENABLE, 3),


        INTELLIGENT_MAIL("Intelligent Mail Barcode", "0", OPTBarcodeProperty.INTELLIGENT_MAIL_BARCODE_ENABLE, 3),
        POSTNET("POSTNET", "3", OPTBarcodeProperty.POSTNET_ENABLE, 3),
        US_PLANET("PLANET", "6", OPTBarcodeProperty.PLANET_ENABLE, 3),
        JAPAN_POSTAL("Japan Postal", "2", OPTBarcodeProperty.JPN_POSTAL_ENABLE, 3),
        POSTAL_TNT_KXT("Netherland KIX Code", "1", OPTBarcodeProperty.NETHERLANDS_KIX_CODE_ENABLE, 3),
        AUSTRALIA_POSTAL_CODE("Australia Postal", "4", OPTBarcodeProperty.AUSTRALIAN_POSTAL_ENABLE, 3),
        UK_POSTAL("UK Postal(Royal mail)", "7", OPTBarcodeProperty.UK_POSTAL_ENABLE, 3),
        MAILMARK_BARCODE("4-State Mailmark Barcode", "8", OPTBarcodeProperty.MAILMARK_4_STATE_POSTAL_ENABLE, 3),

        //2d
        PDF_417		("PDF417",			"r", 	OPTBarcodeProperty.PDF417_ENABLE, 2),
        MICRO_PDF_417	("MicroPDF417",		"s", 	OPTBarcodeProperty.MICRO_PDF417_ENABLE, 2),
        CODABLOCK_F	("Codablock F",		"E", 	OPTBarcodeProperty.CODABLOCK_F_ENABLE, 2),
        QR_CODE		("QR Code",			"u", 	OPTBarcodeProperty.QR_CODE_ENABLE, 2),
        MICRO_QR_CODE	("Micro QR Code", 	"j", 	OPTBarcodeProperty.MICRO_QR_CODE_ENABLE, 2),
        DATAMATRIX	("Data Matrix(ECC 200)", "t", OPTBarcodeProperty.DATAMATRIX_ECC200_ENABLE, 2),
        AZTEC		("Aztec Code",		"o", 	OPTBarcodeProperty.AZTEC_ENABLE, 2),
        AZTEC_RUNE	("Aztec Runes",		"o",        OPTBarcodeProperty.AZTEC_RUNES_ENABLE, 2),
        CHINESE_SENSIBLE	("Chinese-sensible code","e",OPTBarcodeProperty.CHINESE_SENSIBLE_CODE_ENABLE, 2),
        MAXI_CODE	("Maxi Code",		"v", 	OPTBarcodeProperty.MAXICODE_ENABLE, 2),
        DOT_CODE	("Dot Code",        "k",	OPTBarcodeProperty.DOTCODE_ENABLE, 2),
        ;


        private String symbolName;
        private String eltevioId;
        private int propertyId;
        /**
         * Follows the section comments: 1 for linear codes, 4 for GS1 DataBar, 3 for postal codes
         * and 2 for 2D codes.
         */
        private int dimension;

        EltevioCodeId(String symbolName, String eltevioId, int propertyId, int dimension) {
            this.symbolName = symbolName;
            this.eltevioId = eltevioId;
            this.propertyId = propertyId;
            this.dimension = dimension;
        }
        public String getEltevioId(){
            return eltevioId;
        }
        public String getSymbolName(){
            return symbolName;
        }
        public int getPropertyId(){
            return propertyId;
        }
        public int getDimension() {
            return dimension;
        }

    }
}
