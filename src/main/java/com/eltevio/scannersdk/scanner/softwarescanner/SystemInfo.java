/*
 * Asks the scanner service once for device and SIM details and stores the answer in public string
 * fields. The constructor registers an inner receiver for SEND_SYSTEM_INFO, then broadcasts
 * REQUEST_SYSTEM_INFO. The answer arrives later on that receiver, which copies nine Bundle values
 * into the fields, unregisters itself and sets isGettable. Until then every field holds an empty
 * string, so callers check isGettable before reading.
 */
package com.eltevio.scannersdk.scanner.softwarescanner;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;

public class SystemInfo{

    final String TAG = "System_Info";
    final String REQUEST_SYSTEM_INFO = "com.eltevio.scannerservice.REQUEST_SYSTEM_INFO";
    final String SEND_SYSTEM_INFO = "com.eltevio.scannerservice.SEND_SYSTEM_INFO";

    final String KEY_PHONE_SERIAL = "KEY_PHONE_SERIAL";
    final String KEY_CARRIER_1 = "KEY_CARRIER_1";
    final String KEY_TEL_1 = "KEY_TEL_1";
    final String KEY_SIM_SERIAL_1 = "KEY_SIM_SERIAL_1";
    final String KEY_IMEI_1 = "KEY_IMEI_1";
    final String KEY_CARRIER_2 = "KEY_CARRIER_2";
    final String KEY_TEL_2 = "KEY_TEL_2";
    final String KEY_SIM_SERIAL_2 = "KEY_SIM_SERIAL_2";
    final String KEY_IMEI_2 = "KEY_IMEI_2";

    public String phoneSerial = "";
    public String carrier1 = "";
    public String telephoneNum1 = "";
    public String simSerial1 = "";
    public String imei1 = "";
    public String carrier2 = "";
    public String telephoneNum2 = "";
    public String simSerial2 = "";
    public String imei2 = "";
    /**
     * False until the receiver has handled an intent; callers poll it to know the fields are
     * filled.
     */
    public boolean isGettable = false;

    SystemInfoReceiver receiver;
    public class SystemInfoReceiver extends BroadcastReceiver {

        public void setFilter(IntentFilter filter) {
            filter.addAction(SEND_SYSTEM_INFO);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = "";
            if(intent!=null) {
                action = intent.getAction();
            }
            Bundle bundle = intent.getExtras();

            Log.d(TAG,"receive:"+action);

            switch (action) {
                case SEND_SYSTEM_INFO:
                    // A key missing from the Bundle makes its field null, not the empty string it
                    // started with.
                    phoneSerial = bundle.getString(KEY_PHONE_SERIAL);
                    carrier1 = bundle.getString(KEY_CARRIER_1);
                    telephoneNum1 = bundle.getString(KEY_TEL_1);
                    simSerial1 = bundle.getString(KEY_SIM_SERIAL_1);
                    imei1 = bundle.getString(KEY_IMEI_1);
                    carrier2 = bundle.getString(KEY_CARRIER_2);
                    telephoneNum2 = bundle.getString(KEY_TEL_2);
                    simSerial2 = bundle.getString(KEY_SIM_SERIAL_2);
                    imei2 = bundle.getString(KEY_IMEI_2);
                    // the one answer asked for has come: release the receiver
                    context.unregisterReceiver(this);
                    break;
            }
            // Set after any intent this receiver gets, which its filter limits to
            // SEND_SYSTEM_INFO.
            isGettable = true;
        }
    }

    /**
     * Registration comes before the request broadcast, so the reply cannot arrive before the
     * receiver listens; the null handler means onReceive runs on the main thread. Each new
     * SystemInfo registers its own receiver and sends its own request.
     */
    public SystemInfo(Context context) {

        receiver = new SystemInfoReceiver();
        IntentFilter intentFilter = new IntentFilter();
        receiver.setFilter(intentFilter);
        // The answer comes from the scanner service, another app, which holds WRITE_SECURE_SETTINGS
        // (it writes secure settings when it starts); an ordinary app can't hold it, so it can't
        // send this receiver its own values.
        context.registerReceiver(receiver, intentFilter, Manifest.permission.WRITE_SECURE_SETTINGS, null);

        Intent broadcast = new Intent();
        broadcast.putExtra("message", "REQUEST_SYSTEM_INFO");
        broadcast.setAction(REQUEST_SYSTEM_INFO);
        context.sendBroadcast(broadcast);
    }
}
