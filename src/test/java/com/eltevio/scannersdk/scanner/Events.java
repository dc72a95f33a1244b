/*
 * Test listener that records each callback as a short string in seen, in arrival order. It keeps
 * the last ReadData and Bitmap it received, so tests can check both the event sequence and the
 * payloads.
 */
package com.eltevio.scannersdk.scanner;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/** A client app's listener: what the SDK reported, in order. */
class Events implements BarcodeEventListener {
    final List<String> seen = new ArrayList<>();
    ReadData read;
    Bitmap image;

    /**
     * Read entries carry the text, for example "read ]E0<4901234567894".
     */
    @Override public void onReadData(ReadData readData) { read = readData; seen.add("read " + readData.getText()); }
    @Override public void onTimeout() { seen.add("timeout"); }
    @Override public void onConnect() { seen.add("connect"); }
    @Override public void onDisconnect() { seen.add("disconnect"); }
    @Override public void onDecodeStart() { seen.add("start"); }
    @Override public void onDecodeStop() { seen.add("stop"); }
    /**
     * The raw bytes and format are ignored; only the bitmap is kept.
     */
    @Override public void onImageData(Bitmap bitmap, byte[] data, int format) { image = bitmap; seen.add("image"); }
}
