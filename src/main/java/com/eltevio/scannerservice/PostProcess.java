/*
 * Loads the native optbarcodereader library once and exposes two native routines that fill a
 * Bitmap as ARGB_8888 from YUV bytes.
 */
package com.eltevio.scannerservice;

import android.graphics.Bitmap;

public class PostProcess {
    static {
        System.loadLibrary("optbarcodereader");
    }

    public static native void convert2ARGB8888(Bitmap bitmap, byte[] yuvData);
    public static native void convert162ARGB8888(Bitmap bitmap, byte[] yuvData);
}
