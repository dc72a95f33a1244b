package com.eltevio.sdl;

public class OPTBarcodeDataEx extends OPTBarcodeData {
	/**
	 * Slot layout of the int array: length, then four X values, four Y values, eltevio, three AIM
	 * bytes, decode time and the 2D exception, for 15 slots in all.
	 */
	private static final int BCR_DATA_LENGTH_ID = 0;
	private static final int BCR_SYMBOL_AREA_X0 = 1;
	private static final int BCR_SYMBOL_AREA_X1 = 2;
	private static final int BCR_SYMBOL_AREA_X2 = 3;
	private static final int BCR_SYMBOL_AREA_X3 = 4;
	private static final int BCR_SYMBOL_AREA_Y0 = 5;
	private static final int BCR_SYMBOL_AREA_Y1 = 6;
	private static final int BCR_SYMBOL_AREA_Y2 = 7;
	private static final int BCR_SYMBOL_AREA_Y3 = 8;
	private static final int BCR_ELTEVIO_ID = 9;
	private static final int BCR_AIM_ID_0 = 10;
	private static final int BCR_AIM_ID_1 = 11;
	private static final int BCR_AIM_ID_2 = 12;
	private static final int BCR_DECODE_TIME = 13;
	private static final int BCR_DEC2D_EXCEPTION = 14;
	private static final int BCR_INFO_MAX = 15;
	private int[] parameters;

	OPTBarcodeDataEx(OPTImageData imageData) {
		super(imageData);
		parameters = new int[BCR_INFO_MAX];
	}

	/**
	 * Returns the live array, so values written into it take effect on the next convert.
	 */
	int[] getParameters() {
		return parameters;
	}

	/**
	 * Unpacks the array into the inherited fields. The eltevio and AIM slots are cut to their low
	 * 8 bits by the byte cast.
	 */
	void convert() {
		data_length = parameters[BCR_DATA_LENGTH_ID];
		for (int i = 0; i < 4; ++i) {
			symbolAreaX[i] = parameters[BCR_SYMBOL_AREA_X0 + i];
			symbolAreaY[i] = parameters[BCR_SYMBOL_AREA_Y0 + i];
		}
		eltevio = (byte) parameters[BCR_ELTEVIO_ID];
		for (int i = 0; i < 3; ++i) {
			aim[i] =  (byte) parameters[BCR_AIM_ID_0 + i];
		}
		decodeTime = parameters[BCR_DECODE_TIME];
		dec2dException = parameters[BCR_DEC2D_EXCEPTION];
	}
}
