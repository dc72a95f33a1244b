/*
 * Each method hands over one result: a notice that the service started, the full ScannerSettings,
 * a captured Bitmap, or a ReadDataExtra.
 */
package com.eltevio.scannersdk.scanner.softwarescanner;

import android.graphics.Bitmap;

import com.eltevio.scannersdk.scanner.ReadDataExtra;
import com.eltevio.settings.ScannerSettings;

/**
 * Callbacks from ScannerServiceReceiver to the software scanner.
 */
public interface IEltevioScannerService {

    void onStartedService();

    void onGetAllSettings(ScannerSettings settings);

    void onGetImageData(Bitmap bitmap);

    void onGetReadDataExtra(ReadDataExtra data);
}
