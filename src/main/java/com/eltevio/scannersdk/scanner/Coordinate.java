/*
 * Holds an x and y pair that is set once in the constructor and has getters but no setters.
 */
package com.eltevio.scannersdk.scanner;

/**
 * Coordinate class
 */

public class Coordinate {
    private int x;
    private int y;

    public Coordinate(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
