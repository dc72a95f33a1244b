/*
 * Sets the inherited image buffer capacity to 800 × 1280 × 2 = 2,048,000.
 */
package com.eltevio.sdl;

public class H35ImageData extends OPTImageData {
    private final static int image_size_max = (800 * 1280 * 2);

    H35ImageData() {
        super(image_size_max);
    }

}
