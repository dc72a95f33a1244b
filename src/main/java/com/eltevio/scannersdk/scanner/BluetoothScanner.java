/*
 * Implements the Scanner interface for a Bluetooth device without doing any device work. Each
 * boolean operation returns false, and getScannerInfo, getSettings, getReadDataExtra and
 * readFileSettings return null, so a caller that checks results sees every call as failed. The
 * constructor has package access, so only code in this package can create one. isConnected returns
 * mConnected, which starts false and which no method here assigns, so callers always see a
 * disconnected scanner.
 */
package com.eltevio.scannersdk.scanner;

import com.eltevio.settings.ScannerSettings;

/**
 * BluetoothScanner class
 */

public class BluetoothScanner implements Scanner {
    private String name              = "";
    private boolean mConnected       = false;
    private BarcodeEventListener mBarcodeEventListener = null;

    BluetoothScanner() {
    }

    @Override
    public ScannerInfo getScannerInfo() {
        return null;
    }

    @Override
    public boolean isConnected() {
        return mConnected;
    }

    @Override
    public boolean startScan() {
        return false;
    }

    @Override
    public boolean stopScan() {
        return false;
    }

    @Override
    public boolean takePicture(int imageType) {
        return false;
    }

    @Override
    public boolean init() {
        return false;
    }

    @Override
    public boolean deinit() {
        return false;
    }

    @Override
    public boolean addBarcodeEventListener(BarcodeEventListener listener) {
        return false;
    }

    @Override
    public boolean removeBarcodeEventListener() {
        return false;
    }

    @Override
    public ScannerSettings getSettings() {
        return null;
    }

    @Override
    public boolean setSettings(ScannerSettings scannerSettings) {
        return false;
    }

    @Override
    public boolean setDefaultSettings() {
        return false;
    }

    @Override
    public boolean sendCommand(String command) {
        return false;
    }

    @Override
    public ReadDataExtra getReadDataExtra() {
        return null;
    }

    @Override
    public boolean saveFileSettings(String filePath, ScannerSettings scannerSettings) {
        return false;
    }

    @Override
    public ScannerSettings readFileSettings(String filePath) {
        return null;
    }
}
