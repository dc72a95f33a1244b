/*
 * Receives broadcasts from the scanner service and passes them to a single registered
 * IEltevioScannerService callback. The owner fills an IntentFilter through setFilter and registers
 * this receiver with it. It should register the callback before any SERVICE_STARTED or
 * ALL_SETTINGS broadcast arrives, since onReceive calls it without a check. For ALL_SETTINGS it
 * rebuilds a ScannerSettings from a parcel plus flat OCR extras, keeps it and hands it to the
 * callback, and getResScannerSettings later returns that same object.
 */
package com.eltevio.scannersdk.scanner.softwarescanner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.util.Log;

import com.eltevio.settings.ScannerSettings;
import com.eltevio.settings.ocr.ExpiryDateOcr;
import com.eltevio.settings.ocr.Ocr;

/**
 * Software scanner
 * */
public class ScannerServiceReceiver extends BroadcastReceiver{

    final String TAG = "ScannerServiceReceiver";
    final String SERVICE_STARTED = "com.eltevio.scannerservice.SERVICE_STARTED";
    final String DATA_RESULT = "com.eltevio.scannerservice.DATA_RESULT";
    final String TIMEOUT = "com.eltevio.scannerservice.TIMEOUT";
    final String ALL_SETTINGS = "com.eltevio.scannerservice.ALL_SETTINGS";

    final String IMAGE_DATA = "com.eltevio.scannerService.IMAGE_DATA";
    public String recentReadData = "";
    //save bitmap image you got
    public Bitmap recentImageData;

    /**
     * Null until the first ALL_SETTINGS broadcast; each later one replaces it.
     */
    ScannerSettings resScannerSettings;

    /**
     * True from the moment settings arrive until getResScannerSettings is next called.
     */
    boolean getRes = false;

    private IEltevioScannerService callbackNotify_data_result;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.d(TAG,"action:"+action);

        //Switch every action.
        switch (action){
            case SERVICE_STARTED:
                Log.d(TAG,"service started");
                callbackNotify_data_result.onStartedService();
                break;
            case DATA_RESULT:
                break;
            case TIMEOUT:
                break;
            case ALL_SETTINGS:
                // The parcel supplies the base object, then each OCR field is overwritten from the
                // flat extras written by BroadcastToScannerService.setSettings. When an extra is
                // absent, the default in the call wins over the parcel's value: enableAlertWindow
                // becomes true, and ocrAlertLevel is built from id 1.
                resScannerSettings = intent.getParcelableExtra("ScannerSettings");

                resScannerSettings.ocr.enableAlertWindow = intent.getBooleanExtra("ocr.enableAlertWindow", true);;
                // Enum fields arrive as int ids and are turned back through each enum type's
                // valueOf(int).
                resScannerSettings.ocr.ocrAlertLevel = (Ocr.OCRAlertLevel.valueOf(intent.getIntExtra("ocr.ocrAlertLevel", 1)));
                resScannerSettings.ocr.expiryDateOcr.enableExpiryDate = (intent.getBooleanExtra("ocr.expiryDateOcr.enableExpiryDate", false));
                resScannerSettings.ocr.expiryDateOcr.enableTargetSeparator = (intent.getBooleanExtra("ocr.expiryDateOcr.enableTargetSeparator", true));
                resScannerSettings.ocr.expiryDateOcr.enableAlphabeticMonth = (intent.getBooleanExtra("ocr.expiryDateOcr.enableAlphabeticMonth", false));
                resScannerSettings.ocr.expiryDateOcr.dateFormat = (ExpiryDateOcr.DateFormat.valueOf(intent.getIntExtra("ocr.expiryDateOcr.dateFormat", 0)));
                resScannerSettings.ocr.expiryDateOcr.enableFullDate = (intent.getBooleanExtra("ocr.expiryDateOcr.enableFullDate", true));
                resScannerSettings.ocr.expiryDateOcr.enableOmitDate = (intent.getBooleanExtra("ocr.expiryDateOcr.enableOmitDate", true));
                resScannerSettings.ocr.expiryDateOcr.enableOcrCenterRead = (intent.getBooleanExtra("ocr.expiryDateOcr.enableOcrCenterRead", true));
                resScannerSettings.ocr.expiryDateOcr.enableDotChar = (intent.getBooleanExtra("ocr.expiryDateOcr.enableDotChar", true));
                resScannerSettings.ocr.expiryDateOcr.enableReverse180 = (intent.getBooleanExtra("ocr.expiryDateOcr.enableReverse180", false));
                resScannerSettings.ocr.expiryDateOcr.enableReverseBlackWhite = (intent.getBooleanExtra("ocr.expiryDateOcr.enableReverseBlackWhite", true));
                // The two date limits have no default, so a missing extra leaves them null.
                resScannerSettings.ocr.expiryDateOcr.limitMinDate = (intent.getStringExtra("ocr.expiryDateOcr.limitMinDate"));
                resScannerSettings.ocr.expiryDateOcr.limitMaxDate = (intent.getStringExtra("ocr.expiryDateOcr.limitMaxDate"));
                resScannerSettings.ocr.expiryDateOcr.outputFormat = (ExpiryDateOcr.OutputFormat.valueOf(intent.getIntExtra("ocr.expiryDateOcr.outputFormat", 1)));
                resScannerSettings.ocr.expiryDateOcr.outputSeparator = (ExpiryDateOcr.OutputSeparatorStr.valueOf(intent.getIntExtra("ocr.expiryDateOcr.outputSeparator", 0)));
                resScannerSettings.ocr.expiryDateOcr.start20 = (ExpiryDateOcr.StartStr.valueOf(intent.getIntExtra("ocr.expiryDateOcr.start20", 0)));
                resScannerSettings.ocr.expiryDateOcr.startMD0 = (ExpiryDateOcr.StartStr.valueOf(intent.getIntExtra("ocr.expiryDateOcr.startMD0", 0)));

                // Set before the callback runs, so a callback that calls getResScannerSettings
                // clears it again.
                getRes = true;
                callbackNotify_data_result.onGetAllSettings(resScannerSettings);
                Log.d(TAG,"GET_SETTINGS");
                break;
        }
    }

    /**
     * Adds this receiver's actions to a filter the caller owns; the caller still registers the
     * receiver with it.
     */
    public void setFilter(IntentFilter filter){
        filter.addAction(SERVICE_STARTED);
        filter.addAction(DATA_RESULT);
        filter.addAction(TIMEOUT);
        filter.addAction(ALL_SETTINGS);
    }

    /**
     * Returns the stored object itself, not a copy, and clears getRes; it is null if no settings
     * have arrived yet.
     */
    public ScannerSettings getResScannerSettings(){
            getRes = false;
            return resScannerSettings;
    }

    /**
     * Replaces any earlier callback; only one is held.
     */
    public void registerCallback_data_result(IEltevioScannerService ioNotify){
        callbackNotify_data_result = ioNotify;
    }

}
