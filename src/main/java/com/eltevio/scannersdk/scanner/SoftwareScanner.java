/*
 * Single shared Scanner that forwards every interface call to a model-specific scanner chosen by
 * the ScannerInfo name. getInstance creates the instance once and, on later calls, chooses the
 * delegate again through setContext; only the name "H-35" selects one, SoftwareScanner_H35.
 * isIncludedModels lets ScannerManager decide whether the device model gets a software scanner
 * entry.
 */
package com.eltevio.scannersdk.scanner;

import android.content.Context;
import android.util.Log;

import com.eltevio.scannersdk.scanner.softwarescanner.SoftwareScanner_H35;
import com.eltevio.settings.ScannerSettings;

/**
 * SoftwareScanner class
 */

public class SoftwareScanner implements Scanner{
    private static SoftwareScanner INSTANCE = null;
    /**
     * Exact, case-sensitive model names that isIncludedModels accepts; a name added here also
     * needs a matching case in setContext to get a delegate.
     */
    private static String[] models    = {"H-35"};
    /**
     * Delegate that receives each forwarded call. It stays null until a supported name is seen,
     * and any forwarded call made while it is null throws NullPointerException.
     */
    private Scanner scanner = null;

    private SoftwareScanner(Context context , ScannerInfo scannerInfo){
        Log.e("create","start");
        setContext(context, scannerInfo);
    }

    public static SoftwareScanner getInstance(Context context ,ScannerInfo scannerInfo) {

        if (INSTANCE == null) {
            INSTANCE = new SoftwareScanner(context,scannerInfo);
        } else {
            INSTANCE.setContext(context,scannerInfo);
        }

        return INSTANCE;
    }

    public void setContext(Context context,ScannerInfo scannerInfo){

        Log.e("info.getName",scannerInfo.getName());

        // A name with no case keeps the delegate from the previous call, and a null name makes the
        // string switch throw NullPointerException.
        switch (scannerInfo.getName()){
            case "H-35":
                scanner = SoftwareScanner_H35.getInstance(context, scannerInfo);
                Log.e("created","H-35");
                break;
            default:
                break;
        }
    }

    public static boolean isIncludedModels(String model) {
        for (String name : models) {
            if (name.equals(model)) return true;
        }
        return false;
    }

    @Override
    public ScannerInfo getScannerInfo(){
        return scanner.getScannerInfo();
    }

    @Override
    public boolean isConnected() {
        return scanner.isConnected();
    }

    @Override
    public boolean startScan() {
        return scanner.startScan();
    }

    @Override
    public boolean stopScan(){
        return scanner.stopScan();
    }

    @Override
    public boolean takePicture(int imageType) {
        return scanner.takePicture(imageType);
    }

    @Override
    public boolean init() {
        return scanner.init();
    }

    @Override
    public boolean deinit() {
        return (scanner.deinit());
    }

    @Override
    public boolean addBarcodeEventListener(BarcodeEventListener listener) {
        return scanner.addBarcodeEventListener(listener);
    }

    @Override
    public boolean removeBarcodeEventListener() {
        return scanner.removeBarcodeEventListener();
    }

    @Override
    public ScannerSettings getSettings() {
        return scanner.getSettings();
    }

    @Override
    public boolean setSettings(ScannerSettings scannerSettings) {
        return scanner.setSettings(scannerSettings);
    }

    @Override
    public boolean setDefaultSettings() {
        return scanner.setDefaultSettings();

    }

    @Override
    public boolean sendCommand(String command) {
        return scanner.sendCommand(command);

    }

    @Override
    public ReadDataExtra getReadDataExtra() {
        return scanner.getReadDataExtra();

    }

    @Override
    public boolean saveFileSettings(String filePath, ScannerSettings scannerSettings) {
        return scanner.saveFileSettings(filePath,scannerSettings);
    }

    @Override
    public ScannerSettings readFileSettings(String filePath) {
        return scanner.readFileSettings(filePath);
    }
}
