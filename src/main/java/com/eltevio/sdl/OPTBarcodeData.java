/*
 * Holds one decode result. It has an 8 KB byte buffer for the data, a length field, four X and
 * four Y symbol coordinates, three AIM bytes, a decode time and a 2D exception code. It keeps the
 * image data it was built with.
 */
package com.eltevio.sdl;

public class OPTBarcodeData {
	private static final int barcode_data_max = 8 * 1024;

	public int data_length = 0;
	public int[] symbolAreaX = { 0, 0, 0, 0 };
	public int[] symbolAreaY = { 0, 0, 0, 0 };
	public byte eltevio;
	public byte[] aim = { 0, 0, 0 };
	public int decodeTime = 0;
	public int dec2dException = 0;
	public byte[] decode_data;

	protected OPTImageData imageData;

	OPTBarcodeData(OPTImageData imageData) {
		decode_data = new byte[barcode_data_max];
		this.imageData = imageData;
	}

	public OPTImageData GetImageData() {
		return imageData;
	}

}
