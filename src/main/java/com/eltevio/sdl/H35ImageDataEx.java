/*
 * Packs the four inherited image fields into one int array and back, in the order length, type,
 * width, height. getParameters refreshes the array from the fields and returns the same instance
 * each time. convert copies the array back into the fields, so a caller can fill the returned
 * array and then call convert.
 */
package com.eltevio.sdl;

public class H35ImageDataEx extends H35ImageData {
    private static final int PARAMETERS_MAX = 4;
    private static final int IMG_LENGTH_ID = 0;
    private static final int IMG_TYPE_ID = 1;
    private static final int IMG_WIDTH_ID = 2;
    private static final int IMG_HEIGHT_ID = 3;
    private int[] parameters;

    H35ImageDataEx() {
        parameters = new int[PARAMETERS_MAX];
    }

    int[] getParameters() {
        parameters[IMG_LENGTH_ID] = img_length;
        parameters[IMG_TYPE_ID] = img_type;
        parameters[IMG_WIDTH_ID] = img_width;
        parameters[IMG_HEIGHT_ID] = img_height;
        return parameters;
    }

    void convert() {
        img_length = parameters[IMG_LENGTH_ID];
        img_type = parameters[IMG_TYPE_ID];
        img_width = parameters[IMG_WIDTH_ID];
        img_height = parameters[IMG_HEIGHT_ID];
    }
}
