/*
 * Sends control broadcasts to the scanner service: start and stop scanning, raw command strings,
 * single setting changes, a full reset, a request for all settings, and snapshots. Most intents
 * also carry a "message" extra that repeats the action's last segment; takeSnapshot sends the
 * action alone. Streaming is the only stateful part. isStreaming(true) sets a volatile flag and
 * starts a StreamingTask, which keeps sending snapshot requests until isStreaming(false) clears
 * the flag.
 */
package com.eltevio.scannerservice;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

public class BroadcastToScannerService {
    final String START_SCAN = "com.eltevio.scannerservice.START_SCAN";
    final String STOP_SCAN = "com.eltevio.scannerservice.STOP_SCAN";
    final String SEND_COMMANDS = "com.eltevio.scannerservice.SEND_COMMANDS";
    final String SET_SETTINGS = "com.eltevio.scannerservice.SET_SETTINGS";
    final String GET_ALL_SETTINGS = "com.eltevio.scannerservice.GET_ALL_SETTINGS";
    final String TAKE_SNAPSHOT = "com.eltevio.scannerservice.TAKE_SNAPSHOT";
    /**
     * Volatile so that the background loop in StreamingTask sees a false written from another
     * thread and stops.
     */
    volatile boolean isStreaming = false;
    Context context;

    public BroadcastToScannerService(Context context) {
        this.context = context;
    }
    public boolean isStreaming() {
        return isStreaming;
    }

    /**
     * Setter overload of isStreaming. Each call with true launches another StreamingTask; false
     * only clears the flag, which ends a running loop at its next check.
     */
    public void isStreaming(boolean enable) {
        isStreaming = enable;
        if (enable){
            startStreaming();
        }
    }

    private void startStreaming(){
        StreamingTask task = new StreamingTask();
        task.execute(0);
    }
    public void startScanIntent(){
        Intent intent = new Intent();
        String message = "START_SCAN";
        intent.putExtra("message", message);
        intent.setAction(START_SCAN);
        context.sendBroadcast(intent);
    }
    public void stopScanIntent(){
        Intent intent = new Intent();
        String message = "STOP_SCAN";
        intent.putExtra("message", message);
        intent.setAction(STOP_SCAN);
        context.sendBroadcast(intent);
    }
    public void sendCommandIntent(String commands){
        Intent intent = new Intent();
        String message = "SEND_COMMANDS";
        intent.putExtra("message", message);
        intent.putExtra("commands", commands);
        intent.setAction(SEND_COMMANDS);
        context.sendBroadcast(intent);
    }
    /**
     * PARAM_KIND tells the receiver how to read PARAM_DATA. It is "INT" here and "STRING" in the
     * overload; resetSettings sends "ALL_RESET" with no PROPERTY_ID or PARAM_DATA.
     */
    public void setSettings(int property, int value){
        Intent intent = new Intent();
        String message = "SET_SETTINGS";
        intent.putExtra("message", message);
        intent.putExtra("PARAM_KIND", "INT");
        intent.putExtra("PROPERTY_ID", property);
        intent.putExtra("PARAM_DATA",value);
        intent.setAction(SET_SETTINGS);
        context.sendBroadcast(intent);
    }
    public void setSettings(int property, String value){
        Intent intent = new Intent();
        String message = "SET_SETTINGS";
        intent.putExtra("message", message);
        intent.putExtra("PARAM_KIND", "STRING");
        intent.putExtra("PROPERTY_ID", property);
        intent.putExtra("PARAM_DATA",value);
        intent.setAction(SET_SETTINGS);
        context.sendBroadcast(intent);
    }
    public void takeSnapshot(){
        Intent intent = new Intent();
        intent.setAction(TAKE_SNAPSHOT);
        context.sendBroadcast(intent);
    }
    public void getAllSettings(){
        Log.d("start broadcast","GET_SETTINGS");
        Intent intent = new Intent();
        String message = "GET_ALL_SETTINGS";
        intent.putExtra("message", message);
        intent.setAction(GET_ALL_SETTINGS);
        context.sendBroadcast(intent);
    }
    public void resetSettings(){
        Intent intent = new Intent();
        String message = "SET_SETTINGS";
        intent.putExtra("message", message);
        intent.putExtra("PARAM_KIND", "ALL_RESET");
        intent.setAction(SET_SETTINGS);
        context.sendBroadcast(intent);
    }

    /**
     * Runs off the UI thread and calls takeSnapshot back to back, with no delay, for as long as
     * isStreaming is true. It returns the value passed to execute, which is 0, and its progress
     * and post-execute callbacks do nothing.
     */
    public class StreamingTask extends AsyncTask<Integer, Integer, Integer> {
        @Override
        protected Integer doInBackground(Integer... params) {
            while(isStreaming){
                takeSnapshot();
            }
            return params[0];
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
        }

        @Override
        protected void onPostExecute(Integer result) {
        }
    }

}
