/*
 * Sends the scanner service's outgoing broadcasts. Each public method builds a new Intent with one
 * action string and a few extras, then passes it to the stored Context's sendBroadcast. The
 * methods share only that Context and the action constants, so they can be called in any order.
 * sendImageData first grants URI access to every package whose receivers match. sendSystemInfo
 * sends only when READ_PHONE_STATE is granted, and only to receivers that hold it.
 * sendReadDataWedge takes its action, category, target package and extra keys from the wedge
 * settings.
 */
package com.eltevio.scannerservice;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.eltevio.settings.ScannerSettings;

import java.util.List;

public class BroadcastToSDK {

    final String TAG = "BroadcastToSDK";
    /**
     * Receivers must register these action strings exactly as written, because action matching is
     * case-sensitive; IMAGE_DATA, BCR_READY, SEND_SERIAL and SEND_OCR_ACTIVATION spell the middle
     * segment as scannerService.
     */
    final String SERVICE_STARTED = "com.eltevio.scannerservice.SERVICE_STARTED";
    final String DATA_RESULT = "com.eltevio.scannerservice.DATA_RESULT";
    final String TIMEOUT = "com.eltevio.scannerservice.TIMEOUT";
    final String ALL_SETTINGS = "com.eltevio.scannerservice.ALL_SETTINGS";
    final String IMAGE_DATA = "com.eltevio.scannerService.IMAGE_DATA";
    final String BCR_READY = "com.eltevio.scannerService.GET_BCR_READY";
    final String SEND_SYSTEM_INFO = "com.eltevio.scannerservice.SEND_SYSTEM_INFO";
    final String SEND_SERIAL = "com.eltevio.scannerService.SEND_SERIAL";
    final String SEND_OCR_ACTIVATION = "com.eltevio.scannerService.SEND_OCR_ACTIVATION";
    /**
     * Used for every broadcast and for the package-manager and telephony lookups.
     */
    Context context;

    public BroadcastToSDK(Context context){
        this.context = context;

    }
    public void sendServiceStarted(){
        Log.d(TAG,"send service started");
        Intent intent = new Intent();
        intent.setAction(SERVICE_STARTED);
        context.sendBroadcast(intent);
    }
    /**
     * The decoded text goes under the extra key "data"; a null argument is stored as-is, so a
     * receiver reading the string gets null.
     */
    public void sendReadData(String data){
        Log.d(TAG,"send ReadData");
        Intent intent = new Intent();
        intent.setAction(DATA_RESULT);
        intent.putExtra("data", data);
        context.sendBroadcast(intent);
    }
    public void sendTimeOut(){
        Log.d(TAG,"send Timeout");
        Intent intent = new Intent();
        intent.setAction(TIMEOUT);
        context.sendBroadcast(intent);
    }
    /**
     * Sends the whole settings object under "ScannerSettings", then repeats each OCR and
     * expiry-date field as its own extra keyed by its field path, with enum-like fields sent as
     * their getId() value. settings, its ocr and expiryDateOcr members and every field read
     * through getId() must be non-null, or a NullPointerException is thrown before anything is
     * sent.
     */
    public void sendAllSettings(ScannerSettings settings){
        Log.d(TAG,"send AllSettings");
        Intent intent = new Intent();
        intent.setAction(ALL_SETTINGS);
        intent.putExtra("ScannerSettings", settings);
        intent.putExtra("ocr.enableAlertWindow", settings.ocr.enableAlertWindow);
        intent.putExtra("ocr.ocrAlertLevel", settings.ocr.ocrAlertLevel.getId());
        intent.putExtra("ocr.expiryDateOcr.enableExpiryDate", settings.ocr.expiryDateOcr.enableExpiryDate);
        intent.putExtra("ocr.expiryDateOcr.enableTargetSeparator", settings.ocr.expiryDateOcr.enableTargetSeparator);
        intent.putExtra("ocr.expiryDateOcr.enableAlphabeticMonth", settings.ocr.expiryDateOcr.enableAlphabeticMonth);
        intent.putExtra("ocr.expiryDateOcr.dateFormat", settings.ocr.expiryDateOcr.dateFormat.getId());
        intent.putExtra("ocr.expiryDateOcr.enableFullDate", settings.ocr.expiryDateOcr.enableFullDate);
        intent.putExtra("ocr.expiryDateOcr.enableOmitDate", settings.ocr.expiryDateOcr.enableOmitDate);
        intent.putExtra("ocr.expiryDateOcr.enableOcrCenterRead", settings.ocr.expiryDateOcr.enableOcrCenterRead);
        intent.putExtra("ocr.expiryDateOcr.enableDotChar", settings.ocr.expiryDateOcr.enableDotChar);
        intent.putExtra("ocr.expiryDateOcr.enableReverse180", settings.ocr.expiryDateOcr.enableReverse180);
        intent.putExtra("ocr.expiryDateOcr.enableReverseBlackWhite", settings.ocr.expiryDateOcr.enableReverseBlackWhite);
        intent.putExtra("ocr.expiryDateOcr.limitMinDate", settings.ocr.expiryDateOcr.limitMinDate);
        intent.putExtra("ocr.expiryDateOcr.limitMaxDate", settings.ocr.expiryDateOcr.limitMaxDate);
        intent.putExtra("ocr.expiryDateOcr.outputFormat", settings.ocr.expiryDateOcr.outputFormat.getId());
        intent.putExtra("ocr.expiryDateOcr.outputSeparator", settings.ocr.expiryDateOcr.outputSeparator.getId());
        intent.putExtra("ocr.expiryDateOcr.start20", settings.ocr.expiryDateOcr.start20.getId());
        intent.putExtra("ocr.expiryDateOcr.startMD0", settings.ocr.expiryDateOcr.startMD0.getId());

        context.sendBroadcast(intent);
    }

    /**
     * Receivers can only open the content URI once they are granted access. The method therefore
     * asks PackageManager for the broadcast receivers matching this implicit intent and grants
     * each owning package read and write permission on uri before broadcasting.
     * queryBroadcastReceivers returns only manifest-declared receivers, so an app that registers
     * its receiver at runtime gets no grant.
     */
    public void sendImageData(Uri uri){
        Intent intent = new Intent();
        intent.setAction(IMAGE_DATA);
        intent.putExtra("URI", uri);
        List<ResolveInfo> resInfoList = context.getPackageManager().queryBroadcastReceivers(intent, 0);
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            context.grantUriPermission(packageName,uri,Intent.FLAG_GRANT_WRITE_URI_PERMISSION| Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        context.sendBroadcast(intent);
    }
    public void sendBcrReady(boolean enable){
        Intent intent = new Intent();
        intent.setAction(BCR_READY);
        intent.putExtra("GET",enable);
        context.sendBroadcast(intent);
    }
    /**
     * Nothing is sent unless intentIsEnable is set. The action, the category and the names of both
     * extras come from the wedge settings, so a receiver must use the configured strings rather
     * than fixed ones.
     */
    public void sendReadDataWedge(String data, String type, ScannerSettings settings){
        if (!settings.softwareScanner.h35.wedge.intentIsEnable){
            return;
        }

        Log.d(TAG,"send ReadData Wedge");

       Intent intent = new Intent();
        intent.setAction(settings.softwareScanner.h35.wedge.intentAction);
        intent.addCategory(settings.softwareScanner.h35.wedge.intentCategory);
        // When a package name is configured, the broadcast goes only to that app; otherwise any
        // receiver whose filter matches the action and category gets it.
        if (!settings.softwareScanner.h35.wedge.intentPackageName.equals("")){
            intent.setPackage( settings.softwareScanner.h35.wedge.intentPackageName);
        }
       intent.putExtra(settings.softwareScanner.h35.wedge.intentBarcodeData, data);
       intent.putExtra(settings.softwareScanner.h35.wedge.intentBarcodeType, type);
       context.sendBroadcast(intent);
    }

    /**
     * Keeps only the last nine characters, so "ABC123456789" becomes "123456789". Input shorter
     * than nine characters makes substring throw StringIndexOutOfBoundsException, and null throws
     * NullPointerException, both before anything is sent.
     */
    public void sendSerial(String serial){
        serial = serial.substring(serial.length() - 9,serial.length());

        Intent intent = new Intent();
        intent.setAction(SEND_SERIAL);
        intent.putExtra("SERIAL", serial);
        context.sendBroadcast(intent);
    }

    public void sendOcrActivation(boolean enable){
        Intent intent = new Intent();
        intent.setAction(SEND_OCR_ACTIVATION);
        intent.putExtra("BOOL", enable);
        context.sendBroadcast(intent);
    }

    /**
     * Collects the carrier name, phone number and ICCID for SIM slots 0 and 1, plus IMEIs, and
     * sends them together with the caller's serial; any value that is not found stays an empty
     * string.
     */
    public void sendSystemInfo(String serial){
        String carrier1 = "";
        String tel1 = "";
        String simSerial1 = "";
        String carrier2 = "";
        String tel2 = "";
        String simSerial2 = "";
        String imei1 = "";
        String imei2 = "";

        SubscriptionManager subscriptionManager = (SubscriptionManager)context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        // Without READ_PHONE_STATE the method returns silently and sends nothing, not even the
        // serial.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        List<SubscriptionInfo> subscriptionInfoList = subscriptionManager.getActiveSubscriptionInfoList();
        // A null list skips every SIM and IMEI read, so the broadcast carries only the serial plus
        // empty fields.
        if(null != subscriptionInfoList){
            final int simCount = subscriptionInfoList.size();
            if(subscriptionInfoList.size() > 0){
                for(int i=0; i<simCount;i++){
                    SubscriptionInfo subscriptionInfo = subscriptionInfoList.get(i);
                    // Entries are matched by physical slot, not by list position, and
                    // subscriptions in any other slot are ignored. The logged index i+1 is the
                    // list position, so a lone SIM in slot 1 logs as carrier1 while filling the
                    // second set of fields.
                    if(subscriptionInfo.getSimSlotIndex() == 0){
                        carrier1 = subscriptionInfo.getDisplayName().toString();
                        tel1 = subscriptionInfo.getNumber();
                        simSerial1 = subscriptionInfo.getIccId();

                        Log.d(TAG,"carrier" + (i+1) + " : " + carrier1);
                        Log.d(TAG,"tel" + (i+1) + " : " + tel1);
                        Log.d(TAG,"simSerial" + (i+1) + " : " + simSerial1);
                    }
                    if(subscriptionInfo.getSimSlotIndex() == 1){
                        carrier2 = subscriptionInfo.getDisplayName().toString();
                        tel2 = subscriptionInfo.getNumber();
                        simSerial2 = subscriptionInfo.getIccId();

                        Log.d(TAG,"carrier" + (i+1) + " : " + carrier2);
                        Log.d(TAG,"tel" + (i+1) + " : " + tel2);
                        Log.d(TAG,"simSerial" + (i+1) + " : " + simSerial2);
                    }
                }
            }
            // IMEIs are chosen by the number of active subscriptions, not by their slots. One
            // subscription reads only slot 0, two read slots 0 and 1, and zero or three or more
            // read none.
            TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            if(1 == simCount){
                imei1 = telephonyManager.getImei(0);
                Log.d(TAG,"imei1 : " + imei1);
            }
            else if(2 == simCount){
                imei1 = telephonyManager.getImei(0);
                Log.d(TAG,"imei1 : " + imei1);
                imei2 = telephonyManager.getImei(1);
                Log.d(TAG,"imei2 : " + imei2);
            }
        }
        Intent intent = new Intent();
        intent.putExtra("KEY_PHONE_SERIAL", serial);
        intent.putExtra("KEY_CARRIER_1",carrier1);
        intent.putExtra("KEY_TEL_1",tel1);
        intent.putExtra("KEY_SIM_SERIAL_1",simSerial1);
        intent.putExtra("KEY_IMEI_1",imei1);
        intent.putExtra("KEY_CARRIER_2",carrier2);
        intent.putExtra("KEY_TEL_2",tel2);
        intent.putExtra("KEY_SIM_SERIAL_2",simSerial2);
        intent.putExtra("KEY_IMEI_2",imei2);

        intent.setAction(SEND_SYSTEM_INFO);
        // The permission argument limits delivery to receivers that hold READ_PHONE_STATE.
        context.sendBroadcast(intent, Manifest.permission.READ_PHONE_STATE);
    }
}
