package com.eltevio.sdl;

/**
 * Output settings for an image: sub-sampling, bits per pixel, image type and JPEG quality. Both
 * constructors are package-private, so only code in com.eltevio.sdl creates instances. Code
 * outside the package reads and changes them through the public accessors.
 */
public class OPTImageOutputProperty {
	private int subSampling;
	private int bitPerPixel;
	private int imageType;
	private int jpegQuality;

	/**
	 * The defaults are assigned directly instead of through the setters, all of them values the
	 * setters accept: a sub-sampling of 1, 8 bits per pixel, raw images and a JPEG quality of 65.
	 */
	OPTImageOutputProperty() {
		this.subSampling = 1;
		this.bitPerPixel = BCR_BIT_PER_PIX_8;
		this.imageType = BCR_IMGTYPE_ID_RAW;
		this.jpegQuality = 65;
	}

	/**
	 * Every argument goes through its setter. A value that setBitPerPixel or setImageType rejects
	 * therefore makes the constructor throw, and no instance is returned.
	 */
	OPTImageOutputProperty(int subSampling, int bitPerPixel, int imageType, int jpegQuality) throws IllegalArgumentException {
		this.setSubSampling(subSampling);
		this.setBitPerPixel(bitPerPixel);
		this.setImageType(imageType);
		this.setJpegQuality(jpegQuality);
	}


	/**
	 * The no-argument constructor starts this at 1.
	 */
	public void setSubSampling(int subSampling) throws IllegalArgumentException {
		if (subSampling < 1 || subSampling > 8) {
			throw new IllegalArgumentException("Illegal subSampling parameter");
		}
		this.subSampling = subSampling;
	}

	public int getSubSampling() {
		return subSampling;
	}


	/**
	 * Only the four BCR_BIT_PER_PIX_ values (1, 4, 8 and 10) are accepted. Any other value throws
	 * before the assignment, so the stored bit depth keeps its previous value.
	 */
	public void setBitPerPixel(int bitPerPixel) throws IllegalArgumentException {
		if (bitPerPixel != BCR_BIT_PER_PIX_1 && bitPerPixel != BCR_BIT_PER_PIX_4 &&
				bitPerPixel != BCR_BIT_PER_PIX_8 && bitPerPixel != BCR_BIT_PER_PIX_10) {
			throw new IllegalArgumentException("Illegal bitPerPixel parameter");
		}
		this.bitPerPixel = bitPerPixel;
	}

	public int getBitPerPixel() {
		return bitPerPixel;
	}


	/**
	 * Only 0, 1 and 3 (raw, JPEG and BMP) are accepted. Value 2 throws like any other unlisted
	 * number, and because the check runs before the assignment, the stored type stays as it was.
	 */
	public void setImageType(int imageType) throws IllegalArgumentException {
		if (imageType != BCR_IMGTYPE_ID_RAW && imageType != BCR_IMGTYPE_ID_JPEG &&
				imageType != BCR_IMGTYPE_ID_BMP) {
			throw new IllegalArgumentException("Illegal imageType parameter");
		}
		this.imageType = imageType;
	}

	public int getImageType() {
		return imageType;
	}

	public void setJpegQuality(int jpegQuality) throws IllegalArgumentException {
		if (jpegQuality < 5 || jpegQuality > 100) {
			throw new IllegalArgumentException("Illegal jpegQuality parameter");
		}
		this.jpegQuality = jpegQuality;
	}

	public int getJpegQuality() {
		return jpegQuality;
	}


	/** Bit per pixel list of the OPTImageOutputProperty parameter. 
	 */
	public static final int BCR_BIT_PER_PIX_1=		1;
	/**
	 * setBitPerPixel accepts these four depths and no others. Adding a depth here also needs a
	 * matching test in setBitPerPixel.
	 */
	public static final int BCR_BIT_PER_PIX_4=		4;
	public static final int BCR_BIT_PER_PIX_8=		8;
	public static final int BCR_BIT_PER_PIX_10=		10;


	/** Data list of image type.
	 *  
	 */
	public static final int BCR_IMGTYPE_ID_RAW=		0;
	/**
	 * These must keep the same values as OPTImageData.BCR_IMGTYPE_ID_RAW, _JPEG and _BMP, since
	 * both classes describe the same image types. setImageType checks against this set.
	 */
	public static final int BCR_IMGTYPE_ID_JPEG=	1;
	public static final int BCR_IMGTYPE_ID_BMP=		3;
}
