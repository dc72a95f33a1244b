/*
 * Bundles extra details of one decode: the symbol area as separate x and y arrays, an id byte, an
 * AIM id, a decode image and its format, and optionally JSON data and an exception code. The
 * six-argument constructor leaves jsonData null and decodeException 0. The eight-argument
 * constructor delegates to it and then sets both. The getters return the stored arrays and Bitmap
 * themselves, so changing what a getter returns also changes this object.
 */
package com.eltevio.scannersdk.scanner;

import android.graphics.Bitmap;

/**
 * ReadDataExtra class
 */

public class ReadDataExtra {
    private int[] symbolAreaX;
    private int[] symbolAreaY;
    private byte eltevioId;
    private String aimId;
    private int decodeImageFormat;
    private Bitmap decodeImage;
    private String jsonData;
    private int decodeException;

    public ReadDataExtra(int[] symbolAreaX, int[] symbolAreaY, byte eltevioId, String aimId, int decodeImageFormat, Bitmap decodeImage) {
        this.symbolAreaX = symbolAreaX;
        this.symbolAreaY = symbolAreaY;
        this.eltevioId = eltevioId;
        this.aimId = aimId;
        this.decodeImageFormat = decodeImageFormat;
        this.decodeImage = decodeImage;
    }

    public ReadDataExtra(int[] symbolAreaX, int[] symbolAreaY, byte eltevioId, String aimId, int decodeImageFormat, Bitmap decodeImage, String jsonData, int decodeException) {
        this(symbolAreaX, symbolAreaY, eltevioId, aimId, decodeImageFormat, decodeImage);
        this.jsonData = jsonData;
        this.decodeException = decodeException;
    }

    public int[] getSymbolAreaX() {
        return symbolAreaX;
    }

    public int[] getSymbolAreaY() {
        return symbolAreaY;
    }

    public byte getEltevioId() {
        return eltevioId;
    }

    public String getAimId() {
        return aimId;
    }

    public int getDecodeImageFormat() {
        return decodeImageFormat;
    }

    public Bitmap getDecodeImage() {
        return decodeImage;
    }

    public String getJsonData() {
        return jsonData;
    }

    public int getDecodeException() {
        return decodeException;
    }
}
