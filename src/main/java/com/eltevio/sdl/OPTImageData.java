/*
 * Holds one image buffer with its length, type, width and height, each starting at zero or null;
 * the constructors and accessors are package-private.
 */
package com.eltevio.sdl;

public class OPTImageData {

	protected byte[] img_buf = null;
	protected int img_length = 0;
	protected int img_type = 0;
	protected int img_width = 0;
	protected int img_height = 0;

	OPTImageData() {

	}

	OPTImageData(int imageSize) {
		this();
		// Allocates imageSize bytes, but img_length stays 0 here.
		img_buf = new byte[imageSize];
	}


	byte[] getImgBuf(){
		return this.img_buf;
	}

	int getImgLength(){
		return this.img_length;
	}

	int getImgType(){
		return this.img_type;
	}

	int getImgWidth(){
		return this.img_width;
	}

	int getImgHeight(){
		return this.img_height;
	}

	/** Data list of image type.
	 *  
	 */
	public static final int BCR_IMGTYPE_ID_RAW=		0;
	/**
	 * These values match OPTImageOutputProperty's image types.
	 */
	public static final int BCR_IMGTYPE_ID_JPEG=	1;
	public static final int BCR_IMGTYPE_ID_BMP=		3;
}
