package com.eltevio.scannerservice;

public class CodeType{
    static String getEltevioIdName(String symbologyName){
        String eltevioIdName = "";
        for (EltevioCodeId Id: EltevioCodeId.values()){
            if (Id.getSymbolName().equals(symbologyName)){
                eltevioIdName = Id.name();
            }
        }
        return  eltevioIdName;
    }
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


    public enum EltevioCodeId {
        //1d
        UPC_A	("UPC-A",			"C", 	0x800, 	1),
        UPC_E	("UPC-E",			"D", 	0x900, 	1),
        EAN_13	("EAN-13",			"B", 	0xa00, 	1),
        EAN_8	("EAN-8",			"A", 	0xb00, 	1),
        CODE_39	("Code 39",			"V", 	0x100, 	1),
        TRI_OPTIC	("Tri-Optic",		"", 	0x1300, 1),
        CODABAR	("Codabar",			"R", 	0x500, 	1),
        INDUSTRIAL_2OF5	("Industrial 2of5",	"O", 	0x200, 	1),
        INTERLEAVED_2OF5("Interleaved 2of5","N", 	0x400, 	1),
        S_CODE	("S-Code",			"g", 	0x3300, 1),
        CODE_128("Code 128",		"T", 	0x700, 	1),
        CODE_93	("Code 93",			"U", 	0x600, 	1),
        IATA	("IATA",			"P", 	0x3500, 1),
        MSI_PLESSEY	("MSI/Plessey",	"Z", 	0xc00, 	1),
        UK_PLESSEY	("UK/Plessey",	"a", 	0x3700, 1),
        TELEPEN	("Telepen",			"d", 	0x3600, 1),
        CODE_11	("Code 11",			"b", 	0x2300, 1),
        MATRIX_2OF5("Matrix 2of5",	"Q", 	0x300, 	1),

        //Rss
        GS1_DATABAR("GS1 Databar", "y", 0xd00, 4),
        GS1_DATABAR_COMPOSITE("GS1 Composite", "y", 0x3900, 4),

        //postal
        CHINESE_POST("Chinese Post Matrix 2of5", "w", 0x3400, 3),
        KOREAN_POSTAL_AUTHORITY("Korean Postal Authority", "c", 0x2200, 3),


        INTELLIGENT_MAIL("Intelligent Mail Barcode", "0", 0x1A21, 3),
        POSTNET("POSTNET", "3", 0x1900, 3),
        US_PLANET("PLANET", "6", 0x1800, 3),
        JAPAN_POSTAL("Japan Postal", "2", 0x1e00, 3),
        POSTAL_TNT_KXT("Netherland KIX Code", "1", 0x1d00, 3),
        AUSTRALIA_POSTAL_CODE("Australia Postal", "4", 0x1c00, 3),
        UK_POSTAL("UK Postal(Royal mail)", "7", 0x1b00, 3),
        MAILMARK_BARCODE("4-State Mailmark Barcode", "8", 0x1a00, 3),

        //2d
        PDF_417		("PDF417",			"r", 	0x1000, 2),
        MICRO_PDF_417	("MicroPDF417",		"s", 	0x1500, 2),
        CODABLOCK_F	("Codablock F",		"E", 	0x3800, 2),
        QR_CODE		("QR Code",			"u", 	0x1600, 2),
        MICRO_QR_CODE	("Micro QR Code", 	"j", 	0x2000, 2),
        DATAMATRIX	("Data Matrix(ECC 200)", "t", 0x1100, 2),
        AZTEC		("Aztec Code",		"o", 	0x1700, 2),
        AZTEC_RUNE	("Aztec Runes",		"o",        0x1721, 2),
        CHINESE_SENSIBLE	("Chinese-sensible code","e",0x3a00, 2),
        MAXI_CODE	("Maxi Code",		"v", 	0x1200, 2),
        DOT_CODE	("Dot Code",        "k",	0x3f00, 2),
        ;


        private String symbolName;
        private String eltevioId;
        private int propertyId;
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
