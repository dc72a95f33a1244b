/*
 * Lazily builds a BarcodeReaderService on the first getInstance call and returns that same object
 * afterwards; the private constructor leaves getInstance as the only way to get one.
 */
package com.eltevio.scannersdk.scanner.usb;

import android.content.Context;

/**
 * Process-wide UsbService. Only the first getInstance call's context is used.
 */
public class BarcodeReaderService extends UsbService {
    private static BarcodeReaderService INSTANCE = null;

    private BarcodeReaderService(Context context) {
        super(context);
    }

    public static BarcodeReaderService getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new BarcodeReaderService(context);
        }
        return INSTANCE;
    }
}
