package com.eltevio.sdl;

/** Property dictionary OPTBarcode class.
 * <pre>
 * Class that defines the identification code of the bar code reading property.
 * It is made possible to specify properties in the parameter in the method
 * that need parameter configuration.</pre>
 *
 */
public class OPTBarcodeProperty {
	// ****************************************************************************
	// Parameter table
	// ****************************************************************************
	/**
	 * Code 39 CODE39_ENABLE 0x0100
	 */
	public static final int CODE39_ENABLE =				0x0100;
	/**
	 * Code 39 CODE39_LENGTH1 0x0101
	 */
	public static final int CODE39_LENGTH1 =			0x0101;
	/**
	 * Code 39 CODE39_LENGTH2 0x0102
	 */
	public static final int CODE39_LENGTH2 =			0x0102;
	/**
	 * Code 39 CODE39_LENGTH_CONTROL 0x0103
	 */
	public static final int CODE39_LENGTH_CONTROL =		0x0103;
	/**
	 * Code 39 CODE39_CHECK_DIGIT 0x0104
	 */
	public static final int CODE39_CHECK_DIGIT =		0x0104;
	/**
	 * Code 39 CODE39_CD_TRANSMISSION 0x0105
	 */
	public static final int CODE39_CD_TRANSMISSION =	0x0105;

	/**
	 * Code 39 CODE39_MODE 0x0121
	 */
	public static final int CODE39_MODE =				0x0121;
	/**
	 * Code 39 CODE39_CONCATENATION_ENABLE 0x0122
	 */
	public static final int CODE39_CONCATENATION_ENABLE=	0x0122;
	/**
	 * Code 39 CODE39_STSP_TRANSMISSION 0x0123
	 */
	public static final int CODE39_STSP_TRANSMISSION=	0x0123;

	/////////////////////////////////////

	/**
	 * Codabar CODABAR_ENABLE 0x0500
	 */
	public static final int CODABAR_ENABLE=				0x0500;
	/**
	 * Codabar CODABAR_LENGTH1 0x0501
	 */
	public static final int CODABAR_LENGTH1=			0x0501;
	/**
	 * Codabar CODABAR_LENGTH2 0x0502
	 */
	public static final int CODABAR_LENGTH2=			0x0502;
	/**
	 * Codabar CODABAR_LENGTH_CONTROL 0x0503
	 */
	public static final int CODABAR_LENGTH_CONTROL=		0x0503;
	/**
	 * Codabar CODABAR_CHECK_DIGIT 0x0504
	 */
	public static final int CODABAR_CHECK_DIGIT=		0x0504;
	/**
	 * Codabar CODABAR_SPACE_INSERTION 0x0505
	 */
	public static final int CODABAR_SPACE_INSERTION=	0x0505;
	/**
	 * Codabar CODABAR_STSP_TRANSMISSION 0x0506
	 */
	public static final int CODABAR_STSP_TRANSMISSION=	0x0506;
	/**
	 * Codabar CODABAR_CD_TRANSMISSION 0x0507
	 */
	public static final int CODABAR_CD_TRANSMISSION=	0x0507;

	/**
	 * Codabar CODABAR_MODE 0x0521
	 */
	public static final int CODABAR_MODE=				0x0521;

	/////////////////////////////////////

	/**
	 * Code 93 CODE93_ENABLE 0x0600
	 */
	public static final int CODE93_ENABLE=				0x0600;
	/**
	 * Code 93 CODE93_LENGTH1 0x0601
	 */
	public static final int CODE93_LENGTH1=				0x0601;
	/**
	 * Code 93 CODE93_LENGTH2 0x0602
	 */
	public static final int CODE93_LENGTH2=				0x0602;
	/**
	 * Code 93 CODE93_LENGTH_CONTROL 0x0603
	 */
	public static final int CODE93_LENGTH_CONTROL=		0x0603;
	/**
	 * Code 93 CODE93_CHECK_DIGIT 0x0604
	 */
	public static final int CODE93_CHECK_DIGIT=			0x0604;

	/////////////////////////////////////

	/**
	 * Code 128 CODE128_ENABLE 0x0700
	 */
	public static final int CODE128_ENABLE=				0x0700;
	/**
	 * Code 128 CODE128_LENGTH1 0x0701
	 */
	public static final int CODE128_LENGTH1=			0x0701;
	/**
	 * Code 128 CODE128_LENGTH2 0x0702
	 */
	public static final int CODE128_LENGTH2=			0x0702;
	/**
	 * Code 128 CODE128_LENGTH_CONTROL 0x0703
	 */
	public static final int CODE128_LENGTH_CONTROL=		0x0703;
	/**
	 * Code 128 CODE128_CONCATENATION_ENABLE 0x0722
	 */
	public static final int CODE128_CONCATENATION_ENABLE=	0x0722;

	/////////////////////////////////////

	/**
	 * Industrial 2 of 5 INDUSTRIAL_2OF5_ENABLE 0x0200
	 */
	public static final int INDUSTRIAL_2OF5_ENABLE=		0x0200;
	/**
	 * Industrial 2 of 5 INDUSTRIAL_2OF5_LENGTH1 0x0201
	 */
	public static final int INDUSTRIAL_2OF5_LENGTH1=	0x0201;
	/**
	 * Industrial 2 of 5 INDUSTRIAL_2OF5_LENGTH2 0x0202
	 */
	public static final int INDUSTRIAL_2OF5_LENGTH2=	0x0202;
	/**
	 * Industrial 2 of 5 INDUSTRIAL_2OF5_LENGTH_CONTROL 0x0203
	 */
	public static final int INDUSTRIAL_2OF5_LENGTH_CONTROL=	0x0203;

	/////////////////////////////////////

	/**
	 * INTERLEAVED_2OF5_ENABLE 0x0400
	 */
	public static final int INTERLEAVED_2OF5_ENABLE=		0x0400;
	/**
	 * INTERLEAVED_2OF5_LENGTH1 0x0401
	 */
	public static final int INTERLEAVED_2OF5_LENGTH1=		0x0401;
	/**
	 * INTERLEAVED_2OF5_LENGTH2 0x0402
	 */
	public static final int INTERLEAVED_2OF5_LENGTH2=		0x0402;
	/**
	 * INTERLEAVED_2OF5_LENGTH_CONTROL 0x0403
	 */
	public static final int INTERLEAVED_2OF5_LENGTH_CONTROL=	0x0403;

	/////////////////////////////////////

	/**
	 * MATRIX_2OF5_ENABLE 0x0300
	 */
	public static final int MATRIX_2OF5_ENABLE=			0x0300;
	/**
	 * MATRIX_2OF5_LENGTH1 0x0301
	 */
	public static final int MATRIX_2OF5_LENGTH1=		0x0301;
	/**
	 * MATRIX_2OF5_LENGTH2 0x0302
	 */
	public static final int MATRIX_2OF5_LENGTH2=		0x0302;
	/**
	 * MATRIX_2OF5_LENGTH_CONTROL 0x0303
	 */
	public static final int MATRIX_2OF5_LENGTH_CONTROL=	0x0303;

	/////////////////////////////////////

	/**
	 * Code 2 of 5 CODE_2OF5_CHECK_DIGIT 0x3221
	 */
	public static final int CODE_2OF5_CHECK_DIGIT=		0x3221;
	/**
	 * Code 2 of 5 CODE_2OF5_CD_TRANSMISSION 0x3222
	 */
	public static final int CODE_2OF5_CD_TRANSMISSION=	0x3222;

	/////////////////////////////////////

	/**
	 * UPC-A UPCA_ENABLE 0x0800
	 */
	public static final int UPCA_ENABLE=				0x0800;
	/**
	 * UPC-A UPCA_CD_TRANSMISSION 0x0804
	 */
	public static final int UPCA_CD_TRANSMISSION=		0x0804;
	/**
	 * UPC-A UPCA_LEADING_ZERO 0x0805
	 */
	public static final int UPCA_LEADING_ZERO=			0x0805;
	/**
	 * UPC-A UPCA_EXT_ENABLE_2_DIGIT 0x0821
	 */
	public static final int UPCA_EXT_ENABLE_2_DIGIT=	0x0821;
	/**
	 * UPC-A UPCA_EXT_ENABLE_5_DIGIT 0x0822
	 */
	public static final int UPCA_EXT_ENABLE_5_DIGIT=	0x0822;
	/**
	 * UPC-A UPCA_EXT_ENABLE_EXT_DIGIT 0x0823
	 */
	public static final int UPCA_EXT_ENABLE_EXT_DIGIT=	0x0823;

	/////////////////////////////////////

	/**
	 * UPC-E UPCE_ENABLE 0x0900
	 */
	public static final int UPCE_ENABLE=				0x0900;
	/**
	 * UPC-E UPCE_CD_TRANSMISSION 0x0904
	 */
	public static final int UPCE_CD_TRANSMISSION=		0x0904;
	/**
	 * UPC-E UPCE_LEADING_ZERO 0x0905
	 */
	public static final int UPCE_LEADING_ZERO=			0x0905;
	/**
	 * UPC-E UPCE_EXT_ENABLE_2_DIGIT 0x0921
	 */
	public static final int UPCE_EXT_ENABLE_2_DIGIT=	0x0921;
	/**
	 * UPC-E UPCE_EXT_ENABLE_5_DIGIT 0x0922
	 */
	public static final int UPCE_EXT_ENABLE_5_DIGIT=	0x0922;
	/**
	 * UPC-E UPCE_EXT_ENABLE_EXT_DIGIT 0x0923
	 */
	public static final int UPCE_EXT_ENABLE_EXT_DIGIT=	0x0923;

	/////////////////////////////////////

	/**
	 * UPC-E1 UPCE1_ENABLE 0x2100
	 */
	public static final int UPCE1_ENABLE=				0x2100;

	/////////////////////////////////////

	/**
	 * EAN-8 EAN8_ENABLE 0x0B00
	 */
	public static final int EAN8_ENABLE=				0x0B00;
	/**
	 * EAN-8 EAN8_CD_TRANSMISSION 0x0B04
	 */
	public static final int EAN8_CD_TRANSMISSION=		0x0B04;
	/**
	 * EAN-8 EAN8_EXT_ENABLE_2_DIGIT 0x0B21
	 */
	public static final int EAN8_EXT_ENABLE_2_DIGIT=	0x0B21;
	/**
	 * EAN-8 EAN8_EXT_ENABLE_5_DIGIT 0x0B22
	 */
	public static final int EAN8_EXT_ENABLE_5_DIGIT=	0x0B22;
	/**
	 * EAN-8 EAN8_EXT_ENABLE_EXT_DIGIT 0x0B23
	 */
	public static final int EAN8_EXT_ENABLE_EXT_DIGIT=	0x0B23;


	/////////////////////////////////////

	/**
	 * EAN-13 EAN13_ENABLE 0x0A00
	 */
	public static final int EAN13_ENABLE=				0x0A00;
	/**
	 * EAN-13 EAN13_CD_TRANSMISSION 0x0A04
	 */
	public static final int EAN13_CD_TRANSMISSION=		0x0A04;
	/**
	 * EAN-13 EAN13_EXT_ENABLE_2_DIGIT 0x0A21
	 */
	public static final int EAN13_EXT_ENABLE_2_DIGIT=	0x0A21;
	/**
	 * EAN-13 EAN13_EXT_ENABLE_5_DIGIT 0x0A22
	 */
	public static final int EAN13_EXT_ENABLE_5_DIGIT=	0x0A22;
	/** 
	 * EAN-13 EAN13_EXT_ENABLE_EXT_DIGIT 0x0A23
	 */
	public static final int EAN13_EXT_ENABLE_EXT_DIGIT=	0x0A23;


	/////////////////////////////////////

	/**
	 * MSI Plessey MSI_PLESSEY_ENABLE 0x0C00
	 */
	public static final int MSI_PLESSEY_ENABLE=				0x0C00;
	/**
	 * MSI Plessey MSI_PLESSEY_LENGTH1 0x0C01
	 */
	public static final int MSI_PLESSEY_LENGTH1=			0x0C01;
	/**
	 * MSI Plessey MSI_PLESSEY_LENGTH2 0x0C02
	 */
	public static final int MSI_PLESSEY_LENGTH2=			0x0C02;
	/**
	 * MSI Plessey MSI_PLESSEY_LENGTH_CONTROL 0x0C03
	 */
	public static final int MSI_PLESSEY_LENGTH_CONTROL=		0x0C03;
	/**
	 * MSI Plessey MSI_PLESSEY_CHECK_DIGIT 0x0C04
	 */
	public static final int MSI_PLESSEY_CHECK_DIGIT=		0x0C04;
	/**
	 * MSI Plessey MSI_PLESSEY_CD_TRANSMISSION 0x0C06
	 */
	public static final int MSI_PLESSEY_CD_TRANSMISSION=	0x0C06;

	/////////////////////////////////////

	/**
	 * GS1 Databar GS1_DATABAR_ENABLE 0x0D00
	 */
	public static final int GS1_DATABAR_ENABLE=				0x0D00;
	/**
	 * GS1 Databar GS1_DATABAR_LENGTH1 0x0D01
	 */
	public static final int GS1_DATABAR_LENGTH1=			0x0D01;
	/**
	 * GS1 Databar GS1_DATABAR_LENGTH2 0x0D02
	 */
	public static final int GS1_DATABAR_LENGTH2=			0x0D02;
	/**
	 * GS1 Databar GS1_DATABAR_LENGTH_CONTROL 0x0D03
	 */
	public static final int GS1_DATABAR_LENGTH_CONTROL=		0x0D03;
	/**
	 * GS1 Databar GS1_DATABAR_AI_TRANSMISSION 0x0D21
	 */
	public static final int GS1_DATABAR_AI_TRANSMISSION=	0x0D21;
	/**
	 * GS1 Databar GS1_DATABAR_CD_TRANSMISSION 0x0D22
	 */
	public static final int GS1_DATABAR_CD_TRANSMISSION=	0x0D22;

	/**
	 * GS1 Databar GS1_DATABAR_LIMITED_ENABLE 0x0E00
	 */
	public static final int GS1_DATABAR_LIMITED_ENABLE=		0x0E00;
	/**
	 * GS1 Databar GS1_DATABAR_EXPANDED_ENABLE 0x0F00
	 */
	public static final int GS1_DATABAR_EXPANDED_ENABLE=	0x0F00;

	/////////////////////////////////////

	/**
	 * GS1-128 GS1_128_LENGTH1 0x1F01
	 */
	public static final int GS1_128_LENGTH1=				0x1F01;
	/**
	 * GS1-128 GS1_128_LENGTH2 0x1F02
	 */
	public static final int GS1_128_LENGTH2=				0x1F02;
	/**
	 * GS1-128 GS1_128_LENGTH_CONTROL 0x1F03
	 */
	public static final int GS1_128_LENGTH_CONTROL=			0x1F03;

	/////////////////////////////////////

	/**
	 * Trioptic TRIOPTIC_ENABLE 0x1300
	 */
	public static final int TRIOPTIC_ENABLE=			0x1300;

	/////////////////////////////////////

	/**
	 * PDF417 PDF417_ENABLE 0x1000
	 */
	public static final int PDF417_ENABLE=				0x1000;
	/**
	 * PDF417 PDF417_LENGTH1 0x1001
	 */
	public static final int PDF417_LENGTH1=				0x1001;
	/**
	 * PDF417 PDF417_LENGTH2 0x1002
	 */
	public static final int PDF417_LENGTH2=				0x1002;
	/**
	 * PDF417 PDF417_LENGTH_CONTROL 0x1003
	 */
	public static final int PDF417_LENGTH_CONTROL=		0x1003;

	/////////////////////////////////////

	/**
	 * microPDF417 MICRO_PDF417_ENABLE 0x1500
	 */
	public static final int MICRO_PDF417_ENABLE=		0x1500;
	/**
	 * microPDF417 MICRO_PDF417_LENGTH1 0x1501
	 */
	public static final int MICRO_PDF417_LENGTH1=		0x1501;
	/**
	 * microPDF417 MICRO_PDF417_LENGTH2 0x1502
	 */
	public static final int MICRO_PDF417_LENGTH2=		0x1502;
	/**
	 * microPDF417 MICRO_PDF417_LENGTH_CONTROL 0x1503
	 */
	public static final int MICRO_PDF417_LENGTH_CONTROL=	0x1503;

	/////////////////////////////////////

	/**
	 * QR Code QR_CODE_ENABLE 0x1600
	 */
	public static final int QR_CODE_ENABLE=				0x1600;
	/**
	 * QR Code QR_CODE_LENGTH1 0x1601
	 */
	public static final int QR_CODE_LENGTH1=			0x1601;
	/**
	 * QR Code QR_CODE_LENGTH2 0x1602
	 */
	public static final int QR_CODE_LENGTH2=			0x1602;
	/**
	 * QR Code QR_CODE_LENGTH_CONTROL 0x1603
	 */
	public static final int QR_CODE_LENGTH_CONTROL=		0x1603;

	/**
	 * Micro QR Code MICRO_QR_CODE_ENABLE 0x2000
	 */
	public static final int MICRO_QR_CODE_ENABLE=		0x2000;

	/////////////////////////////////////

	/**
	 * Maxicode MAXICODE_ENABLE 0x1200
	 */
	public static final int MAXICODE_ENABLE=			0x1200;
	/**
	 * Maxicode MAXICODE_LENGTH1 0x1201
	 */
	public static final int MAXICODE_LENGTH1=			0x1201;
	/**
	 * Maxicode MAXICODE_LENGTH2 0x1202
	 */
	public static final int MAXICODE_LENGTH2=			0x1202;
	/**
	 * Maxicode MAXICODE_LENGTH_CONTROL 0x1203
	 */
	public static final int MAXICODE_LENGTH_CONTROL=	0x1203;

	/////////////////////////////////////

	/**
	 * DataMatrix ECC200 DATAMATRIX_ECC200_ENABLE 0x1100
	 */
	public static final int DATAMATRIX_ECC200_ENABLE=	0x1100;
	/**
	 * DataMatrix ECC200 DATAMATRIX_LENGTH1 0x1101
	 */
	public static final int DATAMATRIX_LENGTH1=			0x1101;
	/**
	 * DataMatrix ECC200 DATAMATRIX_LENGTH2 0x1102
	 */
	public static final int DATAMATRIX_LENGTH2=			0x1102;
	/**
	 * DataMatrix ECC200 DATAMATRIX_LENGTH_CONTROL 0x1103
	 */
	public static final int DATAMATRIX_LENGTH_CONTROL=	0x1103;

	/////////////////////////////////////

	/**
	 * POSTNET POSTNET_ENABLE 0x1900
	 */
	public static final int POSTNET_ENABLE=				0x1900;
	/**
	 * Planet PLANET_ENABLE 0x1800
	 */
	public static final int PLANET_ENABLE=				0x1800;

	/////////////////////////////////////

	/**
	 * Korean Postal Authority KOREAN_POSTAL_AUTHORITY_ENABLE 0x2200
	 */
	public static final int KOREAN_POSTAL_AUTHORITY_ENABLE=				0x2200;
	/**
	 * Korean Postal Authority KOREAN_POSTAL_AUTHORITY_CD_TRANSMISSION 0x2221
	 */
	public static final int KOREAN_POSTAL_AUTHORITY_CD_TRANSMISSION=	0x2221;

	/////////////////////////////////////

	/**
	 * AztecCode AZTEC_ENABLE 0x1700
	 */
	public static final int AZTEC_ENABLE=				0x1700;
	/**
	 * AztecCode AZTEC_LENGTH1 0x1701
	 */
	public static final int AZTEC_LENGTH1=				0x1701;
	/**
	 * AztecCode AZTEC_LENGTH2 0x1702
	 */
	public static final int AZTEC_LENGTH2=				0x1702;
	/**
	 * AztecCode AZTEC_LENGTH_CONTROL 0x1703
	 */
	public static final int AZTEC_LENGTH_CONTROL=		0x1703;
	/**
	 * AztecCode AZTEC_RUNES_ENABLE 0x1721
	 */
	public static final int AZTEC_RUNES_ENABLE=			0x1721;

	/////////////////////////////////////

	/**
	 * Japanese Postal JPN_POSTAL_ENABLE 0x1E00
	 */
	public static final int JPN_POSTAL_ENABLE=			0x1E00;
	/**
	 * Australian Postal AUSTRALIAN_POSTAL_ENABLE 0x1C00
	 */
	public static final int AUSTRALIAN_POSTAL_ENABLE=	0x1C00;
	/**
	 * UK Postal UK_POSTAL_ENABLE 0x1B00
	 */
	public static final int UK_POSTAL_ENABLE=			0x1B00;
	/**
	 * Mailmark 4 State postal MAILMARK_4_STATE_POSTAL_ENABLE 0x1A00
	 */
	public static final int MAILMARK_4_STATE_POSTAL_ENABLE=	0x1A00;

	/////////////////////////////////////

	/**
	 * Chinese 2of5 CHINESE_POST_MATRIX_2OF5_ENABLE 0x3400
	 */
	public static final int CHINESE_POST_MATRIX_2OF5_ENABLE=	0x3400;

	/////////////////////////////////////

	/**
	 * Netherlands Kix NETHERLANDS_KIX_CODE_ENABLE 0x1D00
	 */
	public static final int NETHERLANDS_KIX_CODE_ENABLE=		0x1D00;

	/////////////////////////////////////

	/**
	 * IATA IATA_ENABLE 0x3500
	 */
	public static final int IATA_ENABLE=				0x3500;
	/**
	 * IATA IATA_LENGTH1 0x3501
	 */
	public static final int IATA_LENGTH1=				0x3501;
	/**
	 * IATA IATA_LENGTH2 0x3502
	 */
	public static final int IATA_LENGTH2=				0x3502;
	/**
	 * IATA IATA_LENGTH_CONTROL 0x3503
	 */
	public static final int IATA_LENGTH_CONTROL=		0x3503;
	/**
	 * IATA IATA_CHECK_DIGIT 0x3504
	 */
	public static final int IATA_CHECK_DIGIT=			0x3504;
	/**
	 * IATA IATA_CD_TRANSMISSION 0x3505
	 */
	public static final int IATA_CD_TRANSMISSION=		0x3505;

	/////////////////////////////////////

	/**
	 * S-Code SCODE_ENABLE 0x3300
	 */
	public static final int SCODE_ENABLE=				0x3300;
	/**
	 * S-Code SCODE_LENGTH1 0x3301
	 */
	public static final int SCODE_LENGTH1=				0x3301;
	/**
	 * S-Code SCODE_LENGTH2 0x3302
	 */
	public static final int SCODE_LENGTH2=				0x3302;
	/**
	 * S-Code SCODE_LENGTH_CONTROL 0x3303
	 */
	public static final int SCODE_LENGTH_CONTROL=		0x3303;

	/////////////////////////////////////

	/**
	 * UK Plessey UK_PLESSEY_ENABLE 0x3700
	 */
	public static final int UK_PLESSEY_ENABLE=				0x3700;
	/**
	 * UK Plessey UK_PLESSEY_LENGTH1 0x3701
	 */
	public static final int UK_PLESSEY_LENGTH1=				0x3701;
	/**
	 * UK Plessey UK_PLESSEY_LENGTH2 0x3702
	 */
	public static final int UK_PLESSEY_LENGTH2=				0x3702;
	/**
	 * UK Plessey UK_PLESSEY_LENGTH_CONTROL 0x3703
	 */
	public static final int UK_PLESSEY_LENGTH_CONTROL=		0x3703;
	/**
	 * UK Plessey UK_PLESSEY_CD_TRANSMISSION 0x3704
	 */
	public static final int UK_PLESSEY_CD_TRANSMISSION=		0x3704;

	/////////////////////////////////////

	/**
	 * Telepen TELEPEN_ENABLE 0x3600
	 */
	public static final int TELEPEN_ENABLE=				0x3600;
	/**
	 * Telepen TELEPEN_LENGTH1 0x3601
	 */
	public static final int TELEPEN_LENGTH1=			0x3601;
	/**
	 * Telepen TELEPEN_LENGTH2 0x3602
	 */
	public static final int TELEPEN_LENGTH2=			0x3602;
	/**
	 * Telepen TELEPEN_LENGTH_CONTROL 0x3603
	 */
	public static final int TELEPEN_LENGTH_CONTROL=		0x3603;
	/**
	 * Telepen TELEPEN_MODE 0x3604
	 */
	public static final int TELEPEN_MODE=				0x3604;

	/////////////////////////////////////

	/**
	 * Code 11 CODE11_ENABLE 0x2300
	 */
	public static final int CODE11_ENABLE=				0x2300;
	/**
	 * Code 11 CODE11_LENGTH1 0x2301
	 */
	public static final int CODE11_LENGTH1=				0x2301;
	/**
	 * Code 11 CODE11_LENGTH2 0x2302
	 */
	public static final int CODE11_LENGTH2=				0x2302;
	/**
	 * Code 11 CODE11_LENGTH_CONTROL 0x2303
	 */
	public static final int CODE11_LENGTH_CONTROL=		0x2303;
	/**
	 * Code 11 CODE11_CHECK_DIGIT 0x2304
	 */
	public static final int CODE11_CHECK_DIGIT=			0x2304;
	/**
	 * Code 11 CODE11_CD_TRANSMISSION 0x2305
	 */
	public static final int CODE11_CD_TRANSMISSION=		0x2305;

	/////////////////////////////////////

	/**
	 * CodeBlockF CODABLOCK_F_ENABLE 0x3800
	 */
	public static final int CODABLOCK_F_ENABLE=				0x3800;
	/**
	 * CodeBlockF CODABLOCK_F_LENGTH1 0x3801
	 */
	public static final int CODABLOCK_F_LENGTH1=			0x3801;
	/**
	 * CodeBlockF CODABLOCK_F_LENGTH2 0x3802
	 */
	public static final int CODABLOCK_F_LENGTH2=			0x3802;
	/**
	 * CodeBlockF CODABLOCK_F_LENGTH_CONTROL 0x3803
	 */
	public static final int CODABLOCK_F_LENGTH_CONTROL=		0x3803;

	/////////////////////////////////////

	/**
	 * Composite COMPOSITE_GS1_ENABLE 0x3900
	 */
	public static final int COMPOSITE_GS1_ENABLE=				0x3900;
	/**
	 * Composite COMPOSITE_LENGTH1 0x3901
	 */
	public static final int COMPOSITE_LENGTH1=					0x3901;
	/**
	 * Composite COMPOSITE_LENGTH2 0x3902
	 */
	public static final int COMPOSITE_LENGTH2=					0x3902;
	/**
	 * Composite COMPOSITE_LENGTH_CONTROL 0x3903
	 */
	public static final int COMPOSITE_LENGTH_CONTROL=			0x3903;
	/**
	 * Composite COMPOSITE_EAN_UPA_ENABLE 0x3904
	 */
	public static final int COMPOSITE_EAN_UPA_ENABLE=			0x3904;
	/**
	 * Composite COMPOSITE_LINK_FLAG 0x3905
	 */
	public static final int COMPOSITE_LINK_FLAG=				0x3905;
	/**
	 * Composite COMPOSITE_OUTPUT_MODE 0x3906
	 */
	public static final int COMPOSITE_OUTPUT_MODE=				0x3906;

	/////////////////////////////////////

	/**
	 * DotCode DOTCODE_ENABLE 0x3F00
	 */
	public static final int DOTCODE_ENABLE=						0x3F00;
	/**
	 * DotCode DOTCODE_LENGTH1 0x3F01
	 */
	public static final int DOTCODE_LENGTH1=					0x3F01;
	/**
	 * DotCode DOTCODE_LENGTH2 0x3F02
	 */
	public static final int DOTCODE_LENGTH2=					0x3F02;
	/**
	 * DotCode DOTCODE_LENGTH_CONTROL 0x3F03
	 */
	public static final int DOTCODE_LENGTH_CONTROL=				0x3F03;


	/////////////////////////////////////

	/**
	 * ChineseSensibleCode CHINESE_SENSIBLE_CODE_ENABLE 0x3A00
	 */
	public static final int CHINESE_SENSIBLE_CODE_ENABLE=				0x3A00;
	/**
	 * ChineseSensibleCode CHINESE_SENSIBLE_CODE_LENGTH1 0x3A01
	 */
	public static final int CHINESE_SENSIBLE_CODE_LENGTH1=				0x3A01;
	/**
	 * ChineseSensibleCode CHINESE_SENSIBLE_CODE_LENGTH2 0x3A02
	 */
	public static final int CHINESE_SENSIBLE_CODE_LENGTH2=				0x3A02;
	/**
	 * ChineseSensibleCode CHINESE_SENSIBLE_CODE_LENGTH_CONTROL 0x3A03
	 */
	public static final int CHINESE_SENSIBLE_CODE_LENGTH_CONTROL=		0x3A03;

	/////////////////////////////////////

	/**
	 * Intelligent Mail barcode INTELLIGENT_MAIL_BARCODE_ENABLE 0x1A21
	 */
	public static final int INTELLIGENT_MAIL_BARCODE_ENABLE=	0x1A21;


	/////////////////////////////////////


	/**
	 * AIMER_MODE
	 */
	public static final int AIMER_MODE=					0x08;

	/**
	 * READ_MODE 0x71
	 */
	public static final int READ_MODE=					0x71;
	/**
	 * READ_TIME 0x72
	 */
	public static final int READ_TIME=					0x72;
	/**
	 * MARGIN_CHECK 0x73
	 */
	public static final int MARGIN_CHECK=				0x73;
	/**
	 * REDUNDANCY 0x74
	 */
	public static final int REDUNDANCY=					0x74;
	/**
	 * NEGATIVE_BARCODE 0x75
	 */
	public static final int NEGATIVE_BARCODE=			0x75;

	/**
	 * TRIGGER_REPEAT 0x76
	 */
	public static final int TRIGGER_REPEAT=				0x76;

	/**
	 * DECODE_COMMAND 0x77
	 */
	public static final int DECODE_COMMAND=				0x77;

	/**
	 * DECODE_TIMEOUT 0x80
	 */
	public static final int DECODE_TIMEOUT=				0x80;

	/**
	 * MULTIPLE_READ_MAX_UNIQUE 0x78
	 */
	public static final int MULTIPLE_READ_MAX_UNIQUE=	0x78;

	/**
	 * MULTIPLE_READ_RESET_TIME 0x79
	 */
	public static final int MULTIPLE_READ_RESET_TIME=	0x79;


	/**
	 *	CentralReading(Spotmode) 
	 */
	public static final int CENTRAL_READING=			0x04;

	/**
	 * Camera Illumination Mode.
	 * <pre>
	 * CAMERA_ILLUMINATION_MODE for the imager control.</pre>
	 * 
	 */
	public static final int CAMERA_ILLUMINATION_MODE=	0x09;
	/**
	 * Symbology Fixup Setting Code39. 
	 * <pre>
	 * Specifies the digit of the returned barcode data.
	 * 0 means complete data.</pre>
	 * 
	 */
	public static final int SYMBOLOGY_DIGIT_SETTING_Code39=						0;
	/**
	 * Symbology Fixup Setting Codabar. 
	 * <pre>
	 * Specifies the digit of the returned barcode data.
	 * 0 means complete data.</pre>
	 * 
	 */
	public static final int SYMBOLOGY_DIGIT_SETTING_Codabar=					1;
	/**
	 * Symbology Fixup Setting Industrial2of5. 
	 * <pre>
	 * Specifies the digit of the returned barcode data.
	 * 0 means complete data.</pre>
	 * 
	 */
	public static final int SYMBOLOGY_DIGIT_SETTING_Industrial2of5=				2;
	/**
	 * Symbology Fixup Setting Interleaved2of5. 
	 * <pre>
	 * Specifies the digit of the returned barcode data.
	 * 0 means complete data.</pre>
	 * 
	 */
	public static final int SYMBOLOGY_DIGIT_SETTING_Interleaved2of5=			3;
	/**
	 * Symbology Fixup Setting Code93. 
	 * <pre>
	 * Specifies the digit of the returned barcode data.
	 * 0 means complete data.</pre>
	 * 
	 */
	public static final int SYMBOLOGY_DIGIT_SETTING_Code93=						4;
	/**
	 * Symbology Fixup Setting Code128. 
	 * <pre>
	 * Specifies the digit of the returned barcode data.
	 * 0 means complete data.</pre>
	 * 
	 */
	public static final int SYMBOLOGY_DIGIT_SETTING_Code128=					5;
	/**
	 * Symbology Fixup Setting MSIPlessey. 
	 * <pre>
	 * Specifies the digit of the returned barcode data.
	 * 0 means complete data.</pre>
	 * 
	 */
	public static final int SYMBOLOGY_DIGIT_SETTING_MSIPlessey=					6;
	/**
	 * Symbology Fixup Setting IATA. 
	 * <pre>
	 * Specifies the digit of the returned barcode data.
	 * 0 means complete data.</pre>
	 * 
	 */
	public static final int SYMBOLOGY_DIGIT_SETTING_IATA=						7;
	/**
	 * Symbology Fixup Setting PDF417. 
	 * <pre>
	 * Specifies the digit of the returned barcode data.
	 * 0 means complete data.</pre>
	 * 
	 */
	public static final int SYMBOLOGY_DIGIT_SETTING_PDF417=						8;
	/**
	 * Symbology Fixup Setting QRcode. 
	 * <pre>
	 * Specifies the digit of the returned barcode data.
	 * 0 means complete data.</pre>
	 * 
	 */
	public static final int SYMBOLOGY_DIGIT_SETTING_QRcode=						9;
	/**
	 * Symbology Fixup Setting DataMatrix. 
	 * <pre>
	 * Specifies the digit of the returned barcode data.
	 * 0 means complete data.</pre>
	 * 
	 */
	public static final int SYMBOLOGY_DIGIT_SETTING_DataMatrix=					10;
	/**
	 * Symbology Fixup Setting Maxicode. 
	 * <pre>
	 * Specifies the digit of the returned barcode data.
	 * 0 means complete data.</pre>
	 * 
	 */
	public static final int SYMBOLOGY_DIGIT_SETTING_Maxicode=					11;
	/**
	 * Symbology Fixup Setting Azteccode. 
	 * <pre>
	 * Specifies the digit of the returned barcode data.
	 * 0 means complete data.</pre>
	 * 
	 */
	public static final int SYMBOLOGY_DIGIT_SETTING_Azteccode=					12;
	/**
	 * Symbology Fixup Setting microPDF417. 
	 * <pre>
	 * Specifies the digit of the returned barcode data.
	 * 0 means complete data.</pre>
	 * 
	 */
	public static final int SYMBOLOGY_DIGIT_SETTING_microPDF417=				13;
	/**
	 * Symbology Fixup Setting GS1Databar. 
	 * <pre>
	 * Specifies the digit of the returned barcode data.
	 * 0 means complete data.</pre>
	 * 
	 */
	public static final int SYMBOLOGY_DIGIT_SETTING_GS1Databar=					14;
	/**
	 * Symbology Fixup Setting Composite. 
	 * <pre>
	 * Specifies the digit of the returned barcode data.
	 * 0 means complete data.</pre>
	 * 
	 */
	public static final int SYMBOLOGY_DIGIT_SETTING_Composite=					15;
	/**
	 * Symbology Fixup Setting GS1-128(UCC-EAN). 
	 * <pre>
	 * Specifies the digit of the returned barcode data.
	 * 0 means complete data.</pre>
	 * 
	 */
	public static final int SYMBOLOGY_DIGIT_SETTING_GS1128=						16;
	/**
	 * Symbology Fixup Setting Scode(Italian Pharmcode). 
	 * <pre>
	 * Specifies the digit of the returned barcode data.
	 * 0 means complete data.</pre>
	 * 
	 */
	public static final int SYMBOLOGY_DIGIT_SETTING_Scode=						17;
	/**
	 * Symbology Fixup Setting UKPlessey. 
	 * <pre>
	 * Specifies the digit of the returned barcode data.
	 * 0 means complete data.</pre>
	 * 
	 */
	public static final int SYMBOLOGY_DIGIT_SETTING_UKPlessey=					18;
	/**
	 * Symbology Fixup Setting Matrix2of5. 
	 * <pre>
	 * Specifies the digit of the returned barcode data.
	 * 0 means complete data.</pre>
	 * 
	 */
	public static final int SYMBOLOGY_DIGIT_SETTING_Matrix2of5=					19;
	/**
	 * Symbology Fixup Setting Telepen. 
	 * <pre>
	 * Specifies the digit of the returned barcode data.
	 * 0 means complete data.</pre>
	 * 
	 */
	public static final int SYMBOLOGY_DIGIT_SETTING_Telepen=					20;
	/**
	 * Symbology Fixup Setting CodablockF. 
	 * <pre>
	 * Specifies the digit of the returned barcode data.
	 * 0 means complete data.</pre>
	 * 
	 */
	public static final int SYMBOLOGY_DIGIT_SETTING_CodablockF=					21;
	/**
	 * Symbology Fixup Setting Code11. 
	 * <pre>
	 * Specifies the digit of the returned barcode data.
	 * 0 means complete data.</pre>
	 * 
	 */
	public static final int SYMBOLOGY_DIGIT_SETTING_Code11=						22;
	/**
	 * Symbology Fixup Setting ChineseSensibleCode. 
	 * <pre>
	 * Specifies the digit of the returned barcode data.
	 * 0 means complete data.</pre>
	 * 
	 */
	public static final int SYMBOLOGY_DIGIT_SETTING_ChineseSensibleCode=		23;
	/**
	 * Symbology Fixup Setting Free-line. 
	 * <pre>
	 * Specifies the digit of the returned barcode data.
	 * 0 means complete data.</pre>
	 * 
	 */
	public static final int SYMBOLOGY_DIGIT_SETTING_FreeLine=					24;
	/**
	 * Symbology Fixup Setting DotCode. 
	 * <pre>
	 * Specifies the digit of the returned barcode data.
	 * 0 means complete data.</pre>
	 * 
	 */
	public static final int SYMBOLOGY_DIGIT_SETTING_DotCode=					25;

	// ****************************************************************************
	// Parameter values
	// ****************************************************************************

	/**
	 * Start/stop characters are not transmitted.
	 *
	 */
	public static final int BCRCO_NOT_TRANSMIT_STSP=			1;

	/**
	 * Start/stop characters are transmitted.
	 *
	 */
	public static final int BCRCO_TRANSMIT_STSP=				2;

	/**
	 * Enabling Barcode Concatenation.<br/>
	 * The following parameter value is valid at the concatenation of the code 39 and code 128.
	 * 
	 */
	public static final int BCRCO_ENABLE_CONCATENATION=			2;

	/**
	 * Disabling Barcode Concatenation.<br/>
	 * The following parameter value is valid at the concatenation of the code 39 and code 128.
	 * 
	 */
	public static final int BCRCO_DISABLE_CONCATENATION=		1;

	/**
	 * Enabling Gap insertion.
	 * <pre>
	 * The following parameter value is valid at the Checkgap of the Codabar(NW 7).</pre>
	 */

	public static final int BCRCO_ENABLE_CHECK_GAP=			4;
	/**
	 * Disabling Gap insertion.<br/>
	 * The following parameter value is valid at the Checkgap of the Codabar(NW 7).
	 * 
	 */
	public static final int BCRCO_DISABLE_CHECK_GAP=			3;
	/**
	 * Transmitting the check digit, add to the readings.<br/>
	 * This parameter specifies whether the value of the calculated 
	 * check digit is appended to the barcode reading.
	 * 
	 */
	public static final int BCRCO_TRANSMIT_CD=					6;

	/**
	 * Check digit is not transmitted.
	 * <pre>
	 * The validatity of check digit is calculated and
	 * then the code is checked for its check digit.
	 * This parameter specifies whether the value of the 
	 * calculated check digit is appended to the barcode reading.</pre>
	 * 
	 */
	public static final int BCRCO_NOT_TRANSMIT_CD=				5;
	/**
	 * 1234567<br/>
	 * The following parameter value is valid at COMPOSITE_OUTPUT_MODE.
	 * 
	 */
	public static final int BCRCO_CC_OUTPUT_MODE_1D=			0x10;
	/**
	 * AABBBBBB<br/>
	 * The following parameter value is valid at COMPOSITE_OUTPUT_MODE.
	 * 
	 */
	public static final int BCRCO_CC_OUTPUT_MODE_2D=			0x20;
	/**
	 * 12345677;AABBBBBB<br/>
	 * The following parameter value is valid at COMPOSITE_OUTPUT_MODE.
	 * 
	 */
	public static final int BCRCO_CC_OUTPUT_MODE_1D2D=			0x40;
	/**
	 * Full ASCII<br/>
	 * The following parameter value is valid at Code 39
	 * 
	 */
	public static final int BCRCO_CODE39_FULLASCII=				2;
	/**
	 * NormalCode39<br/>
	 * The following parameter value is valid at Code 39
	 * 
	 */
	public static final int BCRCO_NORMAL_CODE39=				1;
	/**
	 * Full ASCII If Possible<br/>
	 * The following parameter value is valid at Code 39
	 * 
	 */
	public static final int BCRCO_CODE39_FULLASCII_IF_POSSIBLE=	3;
	/**
	 * CC - ignore linkflag<br/>
	 * The following parameter value is valid at the COMPOSITE_LINK_FLAG of the Composite Code.
	 * 
	 */
	public static final int BCRCO_CC_IGNORE_LINK_FLAG=			2;
	/**
	 * CC - not ignore linkflag<br/>
	 * The following parameter value is valid at the COMPOSITE_LINK_FLAG of the Composite Code.
	 * 
	 */
	public static final int BCRCO_CC_NOT_IGNORE_LINK_FLAG=		1;
	/**
	 * Enabling space insertion of Codabar.<br/>
	 * The following parameter value is valid at the Codabar.
	 * 
	 */
	public static final int BCRCO_ENABLE_SPACE_INSERTION=		11;
	/**
	 * Disabling Space insertion of Codabar.<br/>
	 * The following parameter value is valid at the Codabar.
	 * 
	 */
	public static final int BCRCO_DISABLE_SPACE_INSERTION=		10;
	/**
	 * Transmit cd1 cd2<br/>
	 * The following parameter value is valid at the Code11.
	 */
	public static final int BCRCO_TRANSMIT_CD1_CD2=				8;
	/**
	 * Transmit cd1.<br/>
	 * The following parameter value is valid at the Code11.
	 */
	public static final int BCRCO_TRANSMIT_CD1=					7;
	/**
	 * Not Check D2of5.<br/>
	 * The following parameter value is valid at D2of5.
	 */
	public static final int BCRCO_D2OF5_NOT_CHECK_SPACE=	5;
	/**
	 * Check D2of5.<br/>
	 * The following parameter value is valid at D2of5.
	 */
	public static final int BCRCO_D2OF5_CHECK_SPACE=	6;
	/**
	 * Enabling UPC-E1.
	 * <pre>
	 * The following parameter value is valid at UPC-E.</pre>
	 */
	public static final int BCRCO_ENABLE_UPCE1=			12;
	/**
	 * Disabling UPC-E1.<br/>
	 * The following parameter value is valid at UPC-E.
	 * 
	 */
	public static final int BCRCO_DISABLE_UPCE1=		13;
	/**
	 * Transmitting UPCE as is.<br/>
	 * The following parameter value is valid at UPC-E.
	 * 
	 */
	public static final int BCRCO_TRANSMIT_UPCE_AS_IS=	15;
	/**
	 * Transmitting UPCE as Upca.
	 * <pre>
	 * The following parameter value is valid at UPC-E.</pre>
	 */
	public static final int BCRCO_TRANSMIT_UPCE_AS_UPCA=16;

	/**
	 * Start/stop characters as ABCD.<br/>
	 * The following parameter value is valid at STSP.
	 * 
	 */
	public static final int BCRCO_STSP_ABCD=			3;
	/**
	 * Start/stop characters as abcd.<br/>
	 * The following parameter value is valid at STSP.
	 * 
	 */
	public static final int BCRCO_STSP_abcd=			4;
	/**
	 * Start/stop characters as ABCD/TN*E.<br/>
	 * The following parameter value is valid at STSP.
	 * 
	 */
	public static final int BCRCO_STSP_ABCD_TN_E=		5;
	/**
	 * Start/stop characters as abcd/tn*e.<br/>
	 * The following parameter value is valid at STSP.
	 * 
	 */
	public static final int BCRCO_STSP_abcd_tn_e=		6;
	/**
	 * DC1DC2DC3DC4<br/>
	 * The following parameter value is valid at STSP.
	 */
	public static final int BCRCO_STSP_DC1DC2DC3DC4=	7;

	/**
	 * Transmit the AI
	 * <pre>
	 * The following parameter value is valid at GS1 Databar</pre>
	 */
	public static final int BCRCO_TRANSMIT_AI=			8;
	/**
	 * Not transmit the AI
	 * <pre>
	 * The following parameter value is valid at GS1 Databar</pre>
	 */
	public static final int BCRCO_NOT_TRANSMIT_AI=		7;
	/**
	 * Check-Character
	 * <pre>
	 * The following parameter value is valid at Code 11.
	 * This parameter specifies the numberof check digits to be appended to the barcode reading<br/>
	 * A check character</pre>
	 */
	public static final int BCRCO_CODE11_CHECK_1CD=		10;
	/**
	 * 2-Check-Character
	 * <pre>
	 * The following parameter value is valid at Code 11.
	 * This parameter specifies the numberof check digits to be appended to the barcode reading<br/>
	 * Two check characters.</pre>
	 */
	public static final int BCRCO_CODE11_CHECK_2CD=		11;
	/**
	 * GS1-128 only.<br/>
	 * The following parameter value is valid at the upca, ean13, ucc-128, gs1 databar barcode.<br/>
	 * 
	 */
	public static final int BCRCO_EAN128_ENABLE_ONLY=	13;
	/**
	 * GS1-128 disabled.<br/>
	 * The following parameter value is valid at the upca, ean13, ucc-128, gs1 databar barcode.<br/>
	 * 
	 */
	public static final int BCRCO_EAN128_DISABLE=		12;
	/**
	 * GS1-128 if possible.
	 * <pre>
	 * The following parameter value is valid at the upca, ean13, ucc-128,
	 * gs1 databar barcode.</pre>
	 */
	public static final int BCRCO_ENA128_ENABLE_IFPOSSIBLE=	14;

	/**
	 * Two check digits, modulo-11 and modulo-11, MSI-Plessey code<br/>
	 * The following parameter value is valid at the check digit of the MSI-Plessey code.
	 * 
	 */
	public static final int BCRCO_MSI_PLESSEY_MOD11_MOD11=	13;

	/**
	 * Two check digits, modulo-11 and modulo-10, MSI-Plessey code.<br/>
	 * The following parameter value is valid at the check digit of the MSI-Plessey code.
	 * 
	 */
	public static final int BCRCO_MSI_PLESSEY_MOD11_MOD10=	9;
	/**
	 * Two check digits, modulo-10 and modulo-11, MSI-Plessey code.<br/>
	 * The following parameter value is valid at the check digit of the MSI-Plessey code.
	 * 
	 */
	public static final int BCRCO_MSI_PLESSEY_MOD10_MOD11=	8;
	/**
	 * Two check digits, modulo-10 and modulo-10, MSI-Plessey code.<br/>
	 * The following parameter value is valid at the check digit of the MSI-Plessey code.
	 * 
	 */
	public static final int BCRCO_MSI_PLESSEY_MOD10_MOD10=	7;
	/**
	 * One check digit, modulo-10, MSI-Plessey code.<br/>
	 * The following parameter value is valid at the check digit of the MSI-Plessey code.
	 * 
	 */
	public static final int BCRCO_MSI_PLESSEY_1CD_MOD10=	6;

	/**
	 * UPC without leading 0, check digit not transmitted.<br/>
	 * 
	 */
	public static final int BCRCO_UPC_NOLEADING0_NOT_TRANSMITCD=2;

	/**
	 * Normal Codabar.<br/>
	 * The following parameter value is valid at CODABAR_MODE.
	 * 
	 */
	public static final int BCRCO_CODABAR_NORMAL=			6;
	/**
	 * Codabar ABC and CX.<br/>
	 * The following parameter value is valid at CODABAR_MODE.
	 * 
	 */
	public static final int BCRCO_CODABAR_ABC_CX=			9;
	/**
	 * IATA check on FC and SN only.<br/>
	 * 
	 */
	public static final int BCRCO_IATA_CHECK_FC_SN_ONLY=	3;
	/**
	 * IATA check on CPN, FC and SN. It sits between BCRCO_IATA_CHECK_FC_SN_ONLY (3) and
	 * BCRCO_IATA_CHECK_CPN_AC_FC_SN (5). The parameter values in this part of the class reuse the
	 * same small numbers for different meanings. Value 4 is also BCRCO_STSP_abcd,
	 * BCRCO_ENABLE_CHECK_GAP, BCRCO_ITALIAN_PHARM_ONLY and BCRCO_UPC_LEADING0_NOT_TRANSMITCD. A
	 * value therefore means something only together with the property code it is set for, and two
	 * values must never be told apart by number alone.
	 */
	public static final int BCRCO_IATA_CHECK_CPN_FC_SN	=	4;
	/**
	 * IATA check on CPN, AC, FC and SN.<br/>
	 * 
	 */
	public static final int BCRCO_IATA_CHECK_CPN_AC_FC_SN=	5;
	/**
	 * Italian Pharmacode only.<br/>
	 * 
	 */
	public static final int BCRCO_ITALIAN_PHARM_ONLY=	4;
	/**
	 * Italian Pharmacode if possible.<br/>
	 * 
	 */
	public static final int BCRCO_ITALIAN_PHARM_IF_POSSIBLE=	5;
	/**
	 * UPC-A leading 0, transmit cd<br/>
	 * <br/>
	 * 
	 */
	public static final int BCRCO_UPC_LEADING0_TRANSMITCD=	3;
	/**
	 * UPC-A leading 0, check digit not transmitted<br/>
	 * 
	 */
	public static final int BCRCO_UPC_LEADING0_NOT_TRANSMITCD=4;

	/**
	 * UPC-A without leading 0, transmit cd<br/>
	 * 
	 */
	public static final int BCRCO_UPC_NOLEADING0_TRANSMITCD=1;
	/**
	 * CX code only<br/>
	 * <br/>
	 * 
	 */
	public static final int BCRCO_CX_CODE_ONLY=			8;
	/**
	 * ABC code only<br/>
	 * <br/>
	 * 
	 */
	public static final int BCRCO_ABC_CODE_ONLY=		7;

	/**
	 * Telepen mode ASCII<br/>
	 * 
	 */
	public static final int BCRCO_TELEPEN_MODE_ASCII=	11;
	/**
	 * Telepen mode numeric<br/>
	 * 
	 */
	public static final int BCRCO_TELEPEN_MODE_NUMERIC=	10;

	/**
	 * Check digit is determined automatically.<br/>
	 * 
	 */
	public static final int BCRCO_CHECK_DIGIT_AUTO=		12;
	/**
	 * Check digit is checked.<br/>
	 * <br/>
	 * 
	 */
	public static final int BCRCO_CHECK_DIGIT=			2;
	/**
	 * Check digit is not checked.<br/>
	 * 
	 */
	public static final int BCRCO_NOT_CHECK_DIGIT=			1;

	// ****************************************************************************
	// Image data conversion property.
	// ****************************************************************************
	/**
	 * Image transfer mode: snapshot<br/>
	 * BCR_IMGTRANS_SNAPSHOT
	 */
	public static final int BCR_IMGTRANS_SNAPSHOT=		0;

	/**
	 * Image transfer mode: streaming<br/>
	 * BCR_IMGTRANS_STREAMING
	 */
	public static final int BCR_IMGTRANS_STREAMING=		1;

	/**
	 * Image transfer mode: evidence<br/>
	 * BCR_IMGTRANS_EVIDENCE
	 */
	public static final int BCR_IMGTRANS_EVIDENCE=		2;
	/**
	 * Data edit index
	 * 
	 */
	public static final int DATAEDIT_INDEX=							0x5000;
	/**
	 * Paste script parameters
	 * 
	 */
	public static final int DATAEDIT_PASTE_SCRIPT=					0x5002;
	/**
	 * Cut script parameters
	 * 
	 */
	public static final int DATAEDIT_CUT_SCRIPT=					0x5001;

	/**
	 * OCR reading settings
	 * 
	 */

	public static final int OCR_PASSPORTS=					0x3B01;
	/**
	 * The OCR reading codes share the high byte 0x3B and take consecutive low bytes, from 0x01 for
	 * passports to 0x0A for free line. Like the symbology codes above, the high byte picks the
	 * group and the low byte picks the entry within it. Any code added here must stay inside
	 * 0x3B01-0x3BFF and must not reuse a value already listed.
	 */
	public static final int OCR_VISAS_A=					0x3B02;
	public static final int OCR_VISAS_B=					0x3B03;
	public static final int OCR_TRAVEL_DOCUMENTS_1=			0x3B04;
	public static final int OCR_TRAVEL_DOCUMENTS_2=			0x3B05;
	public static final int OCR_ISBN=						0x3B06;
	public static final int OCR_JAPAN_BOOT_PRICE=			0x3B07;
	public static final int OCR_JAPANESE_DRIVING_LICENSE=	0x3B08;
	public static final int OCR_JAPANESE_PRIVATE_NUMBER=	0x3B09;
	/**
	 * This is the last OCR entry, so the next unused code in the 0x3B group is 0x3B0B.
	 */
	public static final int OCR_FREE_LINE=					0x3B0A;


	// Good-read notification settings
	public static final int GOODREAD_VIBRATOR_ENABLE=				0x4101;
	/**
	 * The good-read codes use the high byte 0x41, with the second hex digit of the low byte
	 * grouping the outputs. The vibrator is at 0x410x, the LED at 0x411x and audio at 0x412x.
	 * Within each output, 1 is the enable switch. Audio also has duration at 0x4122 and frequency
	 * at 0x4123, directly after its enable code.
	 */
	public static final int GOODREAD_LED_ENABLE=					0x4111;
	public static final int GOODREAD_AUDIO_ENABLE=					0x4121;
	public static final int GOODREAD_AUDIO_DURATION=				0x4122;
	public static final int GOODREAD_AUDIO_FRQ=						0x4123;

	/**
	 * SCANKEY_ENABLE (0x4001) and KEY_EVENT_ENABLE (0x4010) share the 0x40 high byte with the
	 * FORMATING_ codes below. Together they take 0x4001 through 0x4009 and 0x4010, leaving only
	 * 0x400A-0x400F free between them. A new 0x40xx code has to be checked against both lists.
	 */
	public static final int SCANKEY_ENABLE=							0x4001;
	public static final int KEY_EVENT_ENABLE=						0x4010;

	/**
	 * The FORMATING_ codes run from 0x4002 to 0x4009 with no gaps. They are not listed in numeric
	 * order: FORMATING_SUFFIX (0x4008) comes after FORMATING_GS_REPLACE (0x4009). When adding or
	 * moving an entry, go by the values rather than by position in the list.
	 */
	public static final int FORMATING_STRING_ENCODING_SET= 			0x4002;
	public static final int FORMATING_ELTEVIO_ID=					0x4003;
	public static final int FORMATING_AIM_ID=						0x4004;
	public static final int FORMATING_REMOVE_CONTROLCHAR=			0x4005;
	public static final int FORMATING_REPLACE_CONTROLCHAR=		 	0x4006;
	public static final int FORMATING_PREFIX=						0x4007;
	public static final int FORMATING_GS_REPLACE=					0x4009;
	public static final int FORMATING_SUFFIX=						0x4008;

}
