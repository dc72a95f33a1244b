package com.eltevio.sdl;

/**
 * extended output parameters for captureImageEx() method
 */
public class OPTImageOutputPropertyEx extends OPTImageOutputProperty {
	
    /**
     * Slot indexes into parameters. PARAMETERS_MAX must stay one past the highest index, or
     * getParameters throws ArrayIndexOutOfBoundsException.
     */
    private static final int	SUBSAMPLING_ID		 	= 0;
	private static final int	BIT_PER_PIX_ID      	= 1;
	private static final int	IMAGE_TYPE_ID      		= 2;
	private static final int	JPEG_QUALITY_ID 		= 3;

	private static final int	PARAMETERS_MAX 			= 4;

	/**
	 * initial value : 0 (no use)
	 */
	private int[] parameters;


	/**
	 * default constructor
	 */
	OPTImageOutputPropertyEx ()
	{
		parameters = new int[PARAMETERS_MAX];
	}

	
	/**
	 * <p> sets output parameters </p>
	 * @param subSampling	Sub-Sampling
	 * @param bitPerPixel	bits per pixel
	 * @param imageType		image type
	 * @param jpegQuality 	JPEG output image quality
	 * @throws IllegalArgumentException Invalid parameters
	 */
	OPTImageOutputPropertyEx (int subSampling, int bitPerPixel, int imageType,
			       		int jpegQuality) throws IllegalArgumentException
	{
		super(subSampling, bitPerPixel, imageType, jpegQuality);
		
		parameters = new int[PARAMETERS_MAX];
	}


    /**
     * get output parameter
     * @return output parameter
     */
    int[] getParameters() {

        // The array is refilled from the superclass getters on every call, and the same instance
        // is returned each time. A result held from an earlier call is overwritten.
        parameters[SUBSAMPLING_ID] = getSubSampling();

        parameters[BIT_PER_PIX_ID] = getBitPerPixel();
        
        parameters[IMAGE_TYPE_ID] = getImageType();
        
        parameters[JPEG_QUALITY_ID] = getJpegQuality();
        
        return parameters;
    }


}

//end of OPTImageOutputPropertyEx.java
