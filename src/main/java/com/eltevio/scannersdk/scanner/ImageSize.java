/*
 * Holds a width and height pair fixed at construction; there are no setters, so an instance never
 * changes afterwards.
 */
package com.eltevio.scannersdk.scanner;

/**
 * ImageSize class
 */

public class ImageSize {
    private int width;
    private int height;

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
