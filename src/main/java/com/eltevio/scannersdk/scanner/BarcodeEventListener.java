/*
 * Callbacks registered through Scanner.addBarcodeEventListener; implementers must supply
 * onReadData, onTimeout and onConnect, while the other four default to empty bodies.
 */
package com.eltevio.scannersdk.scanner;

import android.graphics.Bitmap;

/**
 * BarcodeEventListener interface
 */

public interface BarcodeEventListener {

    void onReadData(ReadData readData);

    void onTimeout();

    void onConnect();

    default void onDisconnect() {
    }

    default void onDecodeStart() {
    }

    default void onDecodeStop() {
    }

    default void onImageData(Bitmap bitmap, byte[] imageData, int imageFormat) {
    }
}
