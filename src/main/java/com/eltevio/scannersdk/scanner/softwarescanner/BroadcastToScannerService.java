/*
 * Sends commands and settings to a separate scanner service as Android broadcasts. Each is an
 * Intent whose action string picks the operation and whose extras carry the arguments, and no
 * method here waits for a reply. Streaming is a flag plus a background task: setting the flag true
 * starts a task that keeps broadcasting snapshot requests until the flag goes false. The Context
 * given at construction sends every broadcast.
 */
package com.eltevio.scannersdk.scanner.softwarescanner;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.eltevio.settings.ScannerSettings;

/**
 * Software scanner
 * */
public class BroadcastToScannerService {
    /**
     * The service must match these action strings exactly; SET_SETTINGS is shared by both
     * single-property setters and by resetSettings.
     */
    final String START_SCAN = "com.eltevio.scannerservice.START_SCAN";
    final String STOP_SCAN = "com.eltevio.scannerservice.STOP_SCAN";
    final String SEND_COMMANDS = "com.eltevio.scannerservice.SEND_COMMANDS";
    final String SET_SETTINGS = "com.eltevio.scannerservice.SET_SETTINGS";
    final String GET_ALL_SETTINGS = "com.eltevio.scannerservice.GET_ALL_SETTINGS";
    final String SET_ALL_SETTINGS = "com.eltevio.scannerservice.SET_ALL_SETTINGS";
    final String SET_APPEND_SETTINGS = "com.eltevio.scannerservice.SET_APPEND_SETTINGS";
    final String TAKE_SNAPSHOT = "com.eltevio.scannerservice.TAKE_SNAPSHOT";

    //Context object
    Context context;

    /**
     * The streaming task reads this on its background thread while callers write it on another;
     * volatile lets a write of false reach the loop, so it stops after its current snapshot
     * broadcast.
     */
    volatile boolean isStreaming = false;

    public boolean isStreaming(){
        return isStreaming;
    }

    /**
     * Each call with true starts another StreamingTask, while false only ends the loop; it starts
     * nothing and sends no stop broadcast.
     */
    public void isStreaming(boolean isStreaming){
        this.isStreaming = isStreaming;
        if(isStreaming)
            startStreaming();
    }
    //The constructor which keeps the context used to send broadcasts.
    public BroadcastToScannerService(Context context){
        this.context = context;
    }

    private void startStreaming(){
        StreamingTask st = new StreamingTask();
        st.execute(0);
    }

    /**
     * Sends one TAKE_SNAPSHOT broadcast after another with no pause and ends only when isStreaming
     * turns false. It returns the value it was started with, 0 from startStreaming, and its
     * progress and completion hooks do nothing.
     */
    public class StreamingTask extends AsyncTask<Integer,Integer,Integer> {
        @Override
        protected Integer doInBackground(Integer... params){
            while(isStreaming){
                takeSnapshot();
            }
            return params[0];
        }
        @Override
        protected void onProgressUpdate(Integer... values){

        }
        @Override
        protected void onPostExecute(Integer result){
        }
    }


    public void startScanIntent(){

        Intent broadcast = new Intent();
        broadcast.putExtra("message","START_SCAN");
        broadcast.setAction(START_SCAN);
        context.sendBroadcast(broadcast);
    }
    public void stopScanIntent(){

        Intent broadcast = new Intent();
        broadcast.putExtra("message","STOP_SCAN");
        broadcast.setAction(STOP_SCAN);
        context.sendBroadcast(broadcast);
    }
    /**
     * APPEND is sent as the text TRUE or FALSE rather than as a boolean extra.
     */
    public void sendCommandIntent(String command, boolean isAppendConfigCode){

        Intent broadcast = new Intent();
        broadcast.putExtra("message","SEND_COMMANDS");
        broadcast.putExtra("commands",command);
        
        if(isAppendConfigCode)
            broadcast.putExtra("APPEND","TRUE");
        else
            broadcast.putExtra("APPEND","FALSE");

        broadcast.setAction(SEND_COMMANDS);
        context.sendBroadcast(broadcast);
    }
    /**
     * PARAM_KIND tells the service how to read PARAM_DATA: INT here and STRING in the overload
     * below, under the same PROPERTY_ID key.
     */
    public void setSettings(int propertyId, int value){

        Intent broadcast = new Intent();
        broadcast.putExtra("message","SET_SETTINGS");
        broadcast.putExtra("PARAM_KIND","INT");
        broadcast.putExtra("PROPERTY_ID",propertyId);
        broadcast.putExtra("PARAM_DATA",value);
        broadcast.setAction(SET_SETTINGS);
        context.sendBroadcast(broadcast);
    }
    public void setSettings(int propertyId, String value){

        Intent broadcast = new Intent();
        broadcast.putExtra("message","SET_SETTINGS");
        broadcast.putExtra("PARAM_KIND","STRING");
        broadcast.putExtra("PROPERTY_ID",propertyId);
        broadcast.putExtra("PARAM_DATA",value);
        broadcast.setAction(SET_SETTINGS);
        context.sendBroadcast(broadcast);
    }
    /**
     * Sends the whole settings object in two broadcasts, in this order: the parcel under
     * SET_ALL_SETTINGS, then the OCR fields flattened into separate extras under
     * SET_APPEND_SETTINGS. Enum fields are sent as their getId() ints. The dotted extra keys must
     * match those ScannerServiceReceiver reads for ALL_SETTINGS, or that receiver falls back to
     * its defaults.
     */
    public void setSettings(ScannerSettings scannerSettings){

        Intent broadcast = new Intent();
        broadcast.setAction(SET_ALL_SETTINGS);
        broadcast.putExtra("ScannerSettings", scannerSettings);
        context.sendBroadcast(broadcast);

        Log.d("BroadcastToScannerService", "enableAlertWindow:" + scannerSettings.ocr.enableAlertWindow);

        Intent broadcastAppend = new Intent();
        broadcastAppend.setAction(SET_APPEND_SETTINGS);
        broadcastAppend.putExtra("ocr.enableAlertWindow", scannerSettings.ocr.enableAlertWindow);
        broadcastAppend.putExtra("ocr.ocrAlertLevel", scannerSettings.ocr.ocrAlertLevel.getId());
        broadcastAppend.putExtra("ocr.expiryDateOcr.enableExpiryDate", scannerSettings.ocr.expiryDateOcr.enableExpiryDate);
        broadcastAppend.putExtra("ocr.expiryDateOcr.enableTargetSeparator", scannerSettings.ocr.expiryDateOcr.enableTargetSeparator);
        broadcastAppend.putExtra("ocr.expiryDateOcr.enableAlphabeticMonth", scannerSettings.ocr.expiryDateOcr.enableAlphabeticMonth);
        broadcastAppend.putExtra("ocr.expiryDateOcr.dateFormat", scannerSettings.ocr.expiryDateOcr.dateFormat.getId());
        broadcastAppend.putExtra("ocr.expiryDateOcr.enableFullDate", scannerSettings.ocr.expiryDateOcr.enableFullDate);
        broadcastAppend.putExtra("ocr.expiryDateOcr.enableOmitDate", scannerSettings.ocr.expiryDateOcr.enableOmitDate);
        broadcastAppend.putExtra("ocr.expiryDateOcr.enableOcrCenterRead", scannerSettings.ocr.expiryDateOcr.enableOcrCenterRead);
        broadcastAppend.putExtra("ocr.expiryDateOcr.enableDotChar", scannerSettings.ocr.expiryDateOcr.enableDotChar);
        broadcastAppend.putExtra("ocr.expiryDateOcr.enableReverse180", scannerSettings.ocr.expiryDateOcr.enableReverse180);
        broadcastAppend.putExtra("ocr.expiryDateOcr.enableReverseBlackWhite", scannerSettings.ocr.expiryDateOcr.enableReverseBlackWhite);
        broadcastAppend.putExtra("ocr.expiryDateOcr.limitMinDate", scannerSettings.ocr.expiryDateOcr.limitMinDate);
        broadcastAppend.putExtra("ocr.expiryDateOcr.limitMaxDate", scannerSettings.ocr.expiryDateOcr.limitMaxDate);
        broadcastAppend.putExtra("ocr.expiryDateOcr.outputFormat", scannerSettings.ocr.expiryDateOcr.outputFormat.getId());
        broadcastAppend.putExtra("ocr.expiryDateOcr.outputSeparator", scannerSettings.ocr.expiryDateOcr.outputSeparator.getId());
        broadcastAppend.putExtra("ocr.expiryDateOcr.start20", scannerSettings.ocr.expiryDateOcr.start20.getId());
        broadcastAppend.putExtra("ocr.expiryDateOcr.startMD0", scannerSettings.ocr.expiryDateOcr.startMD0.getId());

        context.sendBroadcast(broadcastAppend);
    }
    /**
     * Unlike most requests it carries no extras; the streaming loop calls it over and over.
     */
    public void takeSnapshot(){
        Intent broadcast = new Intent();
        broadcast.setAction(TAKE_SNAPSHOT);
        context.sendBroadcast(broadcast);
    }
    /**
     * Only sends the request; ScannerServiceReceiver handles the ALL_SETTINGS action that carries
     * a settings parcel.
     */
    public void getAllSettings(){

        Log.d("broadcast","GET_SETTINGS");
        Intent broadcast = new Intent();
        broadcast.putExtra("message","GET_ALL_SETTINGS");

        broadcast.setAction(GET_ALL_SETTINGS);
        context.sendBroadcast(broadcast);
    }
    /**
     * Reuses SET_SETTINGS with PARAM_KIND ALL_RESET and no PROPERTY_ID or PARAM_DATA.
     */
    public void resetSettings(){

        Intent broadcast = new Intent();
        broadcast.putExtra("message","SET_SETTINGS");
        broadcast.putExtra("PARAM_KIND","ALL_RESET");
        broadcast.setAction(SET_SETTINGS);
        context.sendBroadcast(broadcast);
    }
}
