/*
 * Operations a scanner implementation offers: init and deinit, scanning and picture capture, a
 * listener, reading, writing and resetting settings, saving and loading settings files, raw
 * commands, and extra read data. Most operations report success as a boolean, and
 * removeBarcodeEventListener takes no argument.
 */
package com.eltevio.scannersdk.scanner;

import com.eltevio.settings.ScannerSettings;

/**
 * Scanner interface
 */

public interface Scanner {

    ScannerInfo getScannerInfo();

    boolean isConnected();

    boolean startScan();

    boolean stopScan();

    boolean takePicture(int imageType);

    boolean init();

    boolean deinit();

    boolean addBarcodeEventListener(BarcodeEventListener listener);

    boolean removeBarcodeEventListener();

    ScannerSettings getSettings();

    boolean setSettings(ScannerSettings scannerSettings);

    boolean setDefaultSettings();

    boolean sendCommand(String command);

    ReadDataExtra getReadDataExtra();

    boolean saveFileSettings(String filePath, ScannerSettings scannerSettings);

    ScannerSettings readFileSettings(String filePath);
}
