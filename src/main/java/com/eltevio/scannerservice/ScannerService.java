/*
 * Runs a long-lived foreground service that owns the barcode reader and turns every decode into
 * output for other apps. onCreate opens and configures the reader, registers a broadcast receiver
 * and a system-setting observer, installs a decode callback and powers the reader on. Each decode
 * reaches the callback's onReadData, is formatted by formatReadData, and is then either handed to
 * an alert activity or sent out as broadcasts, key input or clipboard text, as a Messenger message
 * to every registered client, and through broadcastToSDK. Clients join and leave mClients through
 * ADD_CLIENTS and REMOVE_CLIENTS messages, and every send walks that list under lockObj. A
 * floating scan button is drawn as a window overlay, and its size, position, transparency and
 * Fn-key look are kept in the FLOAT_SCAN_BUTTON shared preferences so they survive a restart.
 */
package com.eltevio.scannerservice;

import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.app.NotificationCompat;

import com.example.utils.CameraState;
import com.eltevio.scannersdk.scanner.JsonParseData;
import com.eltevio.scannerservice.floatscanbutton.FloatScanButtonListener;
import com.eltevio.sdl.OPTBarcodeData;
import com.eltevio.sdl.OPTBarcodeDataEx;
import com.eltevio.sdl.OPTBarcodeReader;
import com.eltevio.settings.ScannerSettings;
import com.eltevio.settings.SettingsControl;
import com.eltevio.settings.softwarescanner.H35;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

/**
 * Passes itself to EltevioReceiver for each of that receiver's listener arguments, so screen,
 * settings, float-button, alert and debug events all come back into the methods of this one
 * service.
 */
public class ScannerService extends Service implements WakeLockListener , SdkListener, FloatScanButtonListener, AlertListener, DebugListener{
    public static final String TAG = "ScannerService";

    /*  ALERT  */
    static String outputAlert = "";

    /*  DEBUG SWITCH  */
    public final boolean debugTimeLogFlag = false;
    public final boolean debugMemLogFlag = false;
    DebugTimeLog debugTimeLog;
    DebugMemoryLog debugMemoryLog;


    /*  BCR OBJ  */
    public OPTBarcodeReader mOPTBarcodeReader = null;
    ScannerSettings scannerSettings;
    SettingsControl settingsControl;
    EltevioReceiver receiver;
    KeyContentObserver mObserver = null;
    CameraState cameraState;

    /*  SDK OBJ  */
    BroadcastToSDK broadcastToSDK;
    /**
     * Built in onCreate and handed to the reader with addCallback. All decode, timeout, start,
     * stop and image events arrive through this object.
     */
    IScannerServiceCallback iScannerServiceCallback = null;
    /**
     * Set true in onBind and false in onUnbind. The real list of receivers is mClients, which is
     * filled by ADD_CLIENTS messages rather than by binding.
     */
    boolean binding = false;
    KeyguardManager keyguardManager;
    /**
     * Refreshed from the keyguard on every scan-key change, so the hardware-key trigger is ignored
     * while the lock screen is up.
     */
    boolean locked = false;
    /**
     * False from screen-off until the next screen-on. While false, image buffers from the reader
     * are dropped instead of being streamed to clients.
     */
    boolean screenOn = true;

    /*  H35 scan key settings  */
    public final String KEY_STATE = "RSCJA_SCAN_KEY_START";
    public final String KEY_VALUE = "RSCJA_SCAN_KEY_VALUE";

    /*  AccessibilityService  */
    private final String REMAP_TAG = "ButtonRemapper";

    /* notification */
    Context contextService;
    NotificationManager mNotificationManager;
    NotificationChannel channel;


    /*  FLOAT BUTTON  */
    boolean hideFnKey = true;
    final String FLOAT_TAG = "FloatScanButtonService";
    /**
     * True only while newView is attached to windowManager. Every layout change removes the view,
     * clears this flag and calls addViewFloatScanButton, which adds the view again only when the
     * flag is false.
     */
    boolean showing;
    /**
     * Set when a scan starts (the reader's onStart callback or an overlay press) and cleared on
     * stop, timeout or overlay release. The overlay presses the trigger only while this is false,
     * so a second touch during a scan is ignored.
     */
    boolean reading;
    boolean trans;
    /**
     * When nonzero, this replaces the reader's decodeException in onReadData and
     * sendReadDataMessage. It is set by onFixOcrAlert and stays in force for later decodes until
     * it is set back to 0.
     */
    int fixAlert = 0;
    private WindowManager windowManager;
    WindowManager.LayoutParams params;
    private View newView;
    /**
     * In MOVE mode these hold the raw screen coordinates of the previous touch event. Elsewhere
     * they are reloaded from the stored dx and dy preferences.
     */
    private int preDx;
    private int preDy;
    /**
     * The ordinal is stored under the "size" preference and turned back into a value with
     * values(), so reordering the constants changes how stored sizes are read.
     * addViewFloatScanButton maps SMALL, MEDIUM and LARGE to 80, 120 and 180 dp.
     */
    enum SIZE{
        SMALL, MEDIUM, LARGE
    }
    /**
     * In SCAN mode a touch on the button presses the trigger. In MOVE mode a touch drags the
     * button. changeModeFloatScanButton selects a mode by ordinal, 0 or 1.
     */
    enum MODE{
        SCAN, MOVE
    }

    /**
     * Only the ordinal of the current value is reported in the state broadcast. The overlay's
     * actual placement is computed from the stored dx and dy, not from this value.
     */
    enum POSITION{
        END_BOTTOM, CENTER_BOTTOM, START_BOTTOM,
        END_CENTER, START_CENTER,
        END_TOP, CENTER_TOP, START_TOP
    }
    SIZE size = SIZE.SMALL;
    MODE mode = MODE.SCAN;
    POSITION position = POSITION.END_BOTTOM;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e(TAG, "ScannerService create");

        contextService = this;
        /*  SDK  */
        broadcastToSDK = new BroadcastToSDK(contextService);


        /*  SETTINGS  */
        mOPTBarcodeReader = new OPTBarcodeReader();
        // SettingsControl takes the opened reader, and setAllSettings pushes the loaded settings
        // into it. The reader then gets the same control back through setSettingsControl so both
        // share one settings state.
        mOPTBarcodeReader.open(contextService, 1);
        settingsControl = new SettingsControl(contextService, mOPTBarcodeReader);
        scannerSettings = settingsControl.loadSettings();
        settingsControl.setAllSettings(scannerSettings);
        mOPTBarcodeReader.setSettingsControl(settingsControl);


        /*  BROADCAST RECEIVER  */
        receiver = new EltevioReceiver(mOPTBarcodeReader, settingsControl, this, this, this, this, this);
        // setFilter fills this filter with the receiver's actions before registration. The screen
        // and user-present actions are registered separately against the same receiver object, so
        // the single unregisterReceiver in onDestroy removes all four registrations.
        IntentFilter filter = new IntentFilter();
        receiver.setFilter(filter);
        registerReceiver(receiver, filter);
        registerReceiver(receiver, new IntentFilter(Intent.ACTION_SCREEN_ON));
        registerReceiver(receiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
        registerReceiver(receiver, new IntentFilter(Intent.ACTION_USER_PRESENT));

        /*  H35  */
        if (mObserver == null){
            // The Handler is created on the thread running onCreate, so onChange is delivered
            // there. notifyForDescendants is true, so changes under the KEY_STATE URI also trigger
            // the observer.
            mObserver = new KeyContentObserver(new Handler());
            Uri mUri = Settings.System.getUriFor(KEY_STATE);
            getContentResolver().registerContentObserver(mUri, true, mObserver);
        }


        /*  BCR CALLBACK  */
        iScannerServiceCallback = new IScannerServiceCallback.Stub() {
            @Override
            public void onReadData(String readData, byte[] raw, byte eltevioId, byte[] aim) {
                Log.e(TAG, "onReadData");

                String jsonData = "";
                boolean differentOrder = false;
                String outputData = "";

                outputAlert = "";

                /*  JSON  */
                if (readData.contains("ocr_region")){
                    jsonData = readData;
                    if (jsonData.contains("\\")){
                        jsonData = jsonData.replace("\\", "\\\\");
                    }
                    JsonParseData jsonParseData = new JsonParseData(jsonData);
                    outputData = formatReadData(jsonParseData.outputData, raw, eltevioId, aim, true);
                    differentOrder = jsonParseData.differentOrder;
                } else {
                    outputData = formatReadData(readData, raw, eltevioId, aim, false);
                }


                /*  alert  */
                Log.d("TEST", "" + !jsonData.equals(""));
                Log.d("TEST", "" + mOPTBarcodeReader.decodeException);
                Log.d("TEST", "" + settingsControl.getRecentScannerSettings().ocr.enableAlertWindow);
                // Example: if the reader reports 0 but fixAlert is 3, the alert branch below sees
                // 3 and opens the alert dialog.
                int decodeException = mOPTBarcodeReader.decodeException;
                if(fixAlert != 0)
                    decodeException = fixAlert;


                // Three outcomes follow. A different-order OCR result opens
                // DifferentOrderDialogActivity. An OCR result with a nonzero exception opens
                // AlertDialogActivity. Anything else is delivered at once. Both alert paths need
                // enableAlertWindow and decodeImageIsEnable, and they send only STOP_SCAN to
                // clients, because the output waits for onOutputAlert.
                if (differentOrder
                        && settingsControl.getRecentScannerSettings().ocr.enableAlertWindow
                        && settingsControl.getRecentScannerSettings().softwareScanner.h35.decodeImageIsEnable) {

                    sendDecodeStop();
                    Log.d(TAG, "alertDialog show");
                    Log.d(TAG, "Clients:" + mClients.size());

                    // The activity is addressed by explicit package and class.
                    // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a Service
                    // context.
                    String alertName = "com.eltevio.scannerservice";
                    String alertClass = "com.eltevio.scannerservice.DifferentOrderDialogActivity";
                    Intent alertIntent = new Intent();
                    alertIntent.setClassName(alertName, alertClass);
                    alertIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    alertIntent.putExtra("SymbolAreaX", mOPTBarcodeReader.mOPTBarcodeData.symbolAreaX);
                    alertIntent.putExtra("SymbolAreaY", mOPTBarcodeReader.mOPTBarcodeData.symbolAreaY);
                    alertIntent.putExtra("IMAGE_PATH", "DECODE_IMAGE.jpg");
                    alertIntent.putExtra("JSON_DATA", jsonData);
                    alertIntent.putExtra("OUTPUT", outputData);
                    // Passes the number of registered clients at the moment of the decode,
                    // together with the symbol area, the image file name, the JSON and the
                    // formatted output.
                    alertIntent.putExtra("CLIENTS", mClients.size());

                    startActivity(alertIntent);

                } else if (!jsonData.equals("")
                        && settingsControl.getRecentScannerSettings().ocr.enableAlertWindow
                        && settingsControl.getRecentScannerSettings().softwareScanner.h35.decodeImageIsEnable
                        && decodeException != 0){

                    // This has the same launch shape as the different-order branch, plus the
                    // effective DecodeException value.
                    sendDecodeStop();
                    Log.d(TAG, "alertDialog show");
                    Log.d(TAG, "Clients:" + mClients.size());

                    String alertName = "com.eltevio.scannerservice";
                    String alertClass = "com.eltevio.scannerservice.AlertDialogActivity";
                    Intent alertIntent = new Intent();
                    alertIntent.setClassName(alertName, alertClass);
                    alertIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    alertIntent.putExtra("SymbolAreaX", mOPTBarcodeReader.mOPTBarcodeData.symbolAreaX);
                    alertIntent.putExtra("SymbolAreaY", mOPTBarcodeReader.mOPTBarcodeData.symbolAreaY);
                    alertIntent.putExtra("DecodeException", decodeException);
                    alertIntent.putExtra("IMAGE_PATH", "DECODE_IMAGE.jpg");
                    alertIntent.putExtra("JSON_DATA", jsonData);
                    alertIntent.putExtra("OUTPUT", outputData);
                    alertIntent.putExtra("CLIENTS", mClients.size());

                    startActivity(alertIntent);

                } else {

                    /*  KEY EVENT  */
                    if (settingsControl.getRecentScannerSettings().softwareScanner.h35.keyEventIsEnable) {
                        if (settingsControl.getRecentScannerSettings().softwareScanner.h35.keyEventType == H35.KeyEventType.INPUT_METHOD_SERVICE) {
                            // The input-method route sends the formatted text in the "data" extra
                            // of a DATA_RESULT broadcast.
                            Intent ms = new Intent();
                            ms.setAction("com.rscja.android.DATA_RESULT");
                            ms.putExtra("data", outputData);
                            sendBroadcast(ms);
                        } else if (settingsControl.getRecentScannerSettings().softwareScanner.h35.keyEventType == H35.KeyEventType.INPUT_EVENT) {
                            // The input-event route sends the text as REQUEST_STRING on a
                            // SEND_KEYCODE broadcast.
                            Intent passIntent = new Intent();
                            passIntent.setAction("SEND_KEYCODE");
                            passIntent.putExtra("REQUEST_STRING", outputData);
                            sendBroadcast(passIntent);
                        } else if (settingsControl.getRecentScannerSettings().softwareScanner.h35.keyEventType == H35.KeyEventType.CLIPBOARD) {
                            // The clipboard route sends the same DATA_RESULT broadcast as the
                            // input-method route, and also places the text on the primary clip.
                            Intent ms = new Intent();
                            ms.setAction("com.rscja.android.DATA_RESULT");
                            ms.putExtra("data", outputData);
                            sendBroadcast(ms);

                            ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                            ClipData mClipData;
                            // A null clipboard manager returns from onReadData entirely. That
                            // skips the client message, both SDK broadcasts and STOP_SCAN for this
                            // decode.
                            if (cmb == null)
                                return;

                            mClipData = ClipData.newPlainText("ScannerService", outputData);
                            cmb.setPrimaryClip(mClipData);
                        }
                    }

                    // Normal delivery order is: Messenger clients first, then the plain SDK
                    // broadcast, then the wedge broadcast, and finally STOP_SCAN.
                    sendReadDataMessage(raw, outputData, jsonData, mOPTBarcodeReader.mOPTBarcodeData, "DECODE_IMAGE.jpg");
                    broadcastToSDK.sendReadData(outputData);
                    // The one-byte ID is turned into a one-character string so that CodeType can
                    // look up the symbology name sent with the wedge broadcast.
                    broadcastToSDK.sendReadDataWedge(outputData, CodeType.getSymbolName(String.valueOf((char) eltevioId)), settingsControl.getRecentScannerSettings());
                    sendDecodeStop();

                }
            }

            @Override
            public void onTimeout() throws RemoteException {
                Log.e(TAG, "onTimeout");
                reading = false;
                sendTimeout();
                sendDecodeStop();
            }

            @Override
            public void onStart() throws RemoteException {
                reading = true;
                sendDecodeStart();

            }

            @Override
            public void onStop() throws RemoteException {
                reading = false;
                sendDecodeStop();

            }

            @Override
            public void onConnect() throws RemoteException {
            }

            @Override
            public void onDisconnect() throws RemoteException {
            }

            @Override
            public void onImgBuffer(byte[] buffer, int imgFormat) throws RemoteException {
                Log.d(TAG, "onImgBuffer");
                // Image frames are forwarded only while the screen is on. When the screen is off,
                // frames are dropped, not queued.
                if (screenOn)
                    sendImageDataMessage(buffer, imgFormat);
            }

        };

        mOPTBarcodeReader.addCallback(iScannerServiceCallback);


        // The CameraState registration is tied to the service context and undone in onDestroy.
        cameraState = new CameraState(mOPTBarcodeReader);
        cameraState.register(contextService);

        mOPTBarcodeReader.powerOn();

        /*  for lock check  */
        keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);


        broadcastToSDK.sendServiceStarted();



        // ENABLED_ACCESSIBILITY_SERVICES is a colon-separated list of components. If the remapper
        // is missing, it is appended. For example, "a/b" becomes
        // "a/b:com.eltevio.scannerservice/...ButtonRemapper". A null value becomes "", so the
        // result then starts with a colon. Writing a secure setting needs the
        // WRITE_SECURE_SETTINGS permission.
        String value = Settings.Secure.getString(this.getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        Log.d(REMAP_TAG, "" + value);
        if (value == null)
            value = "";
        String name = "com.eltevio.scannerservice/com.eltevio.scannerservice.button_remapper.ButtonRemapper";
        if (!value.contains(name)){
            String enabledServices = value + ":" + name;
            Settings.Secure.putString(this.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, enabledServices);
            Log.d(REMAP_TAG, "putString:" + enabledServices);
        } else {
            Log.d(REMAP_TAG, "Already enable");
        }

        checkAccessibilityPermission();
        checkSystemWritePermission();


        /*  FLOAT BUTTON  */
        showing = false;
        // The view is inflated once and reused for every add and remove that follows.
        // TYPE_APPLICATION_OVERLAY windows need the overlay permission granted to the app.
        windowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        newView = layoutInflater.inflate(R.layout.service_float_scan_button, null);
        int layerType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;

        params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                layerType, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT);
        // Loads the stored position, transparency and Fn-key look, then broadcasts the button
        // state. It does not show the button.
        getFloatScanButtonParameter();

    }

    @Override
    public void onScreenOn() {
        Log.e(TAG, "screen on");
        mOPTBarcodeReader.startAudioEngine();
        screenOn = true;
    }

    @Override
    public void onScreenOff() {
        Log.e(TAG, "screen off");
        screenOn = false;
        mOPTBarcodeReader.stopStreaming();
        mOPTBarcodeReader.stopAudioEngine();
        mOPTBarcodeReader.powerOff();


    }

    @Override
    public void onUnlock() {
        Log.e(TAG, "unlock");
    }

    @Override
    public void onChangeBcrReady() {
        notificationUpdate();
    }

    @Override
    public void onGetAllSettings() {
        Log.e(TAG, "send all settings");
        broadcastToSDK.sendAllSettings(settingsControl.getRecentScannerSettings());
        sendSettings();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e(TAG, "onStartCommand");

        Intent notificationIntent = new Intent(this, MainActivityScannerService.class);
        PendingIntent pendingIntent =
                PendingIntent.getActivity(this, 0, notificationIntent, 0);

        int icon;
        // The small icon is the only visible difference between the ready and not-ready states.
        if (mOPTBarcodeReader.getBcrReady())
            icon = R.drawable.ic_stat_barcocde_qr;
        else
            icon = R.drawable.ic_stat_barcocde_qr_not_ready;

        String channelID = "com.eltevio.scannerservice";
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelID).setVisibility(Notification.VISIBILITY_SECRET)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setContentIntent(pendingIntent)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(icon);

        Notification notification = builder.build();

        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // IMPORTANCE_MIN together with VISIBILITY_SECRET keeps the notification quiet and hides it
        // on the lock screen.
        channel = new NotificationChannel(channelID, TAG, NotificationManager.IMPORTANCE_MIN);
        channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
        mNotificationManager.createNotificationChannel(channel);
        startForeground(1, notification);

        SharedPreferences pref = getSharedPreferences("FLOAT_SCAN_BUTTON", Context.MODE_PRIVATE);
        // This local variable shadows the field. onShowFloatScanButton(true) checks the field, so
        // the view is added only when it is not already attached.
        boolean showing = pref.getBoolean("showing", false);
        if (showing)
            onShowFloatScanButton(true);
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Posting with ID 1 replaces the notification that startForeground put up, and only the icon
     * changes. The channel it posts to is the one registered in onStartCommand.
     */
    void notificationUpdate(){
        Intent notificationIntent = new Intent(this, MainActivityScannerService.class);
        PendingIntent pendingIntent =
                PendingIntent.getActivity(this, 0, notificationIntent, 0);

        int icon;
        if (mOPTBarcodeReader.getBcrReady())
            icon = R.drawable.ic_stat_barcocde_qr;
        else
            icon = R.drawable.ic_stat_barcocde_qr_not_ready;

        String channelID = "com.eltevio.scannerservice";
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelID).setVisibility(Notification.VISIBILITY_SECRET)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setContentIntent(pendingIntent)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(icon);

        Notification notification = builder.build();
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        channel = new NotificationChannel(channelID, TAG, NotificationManager.IMPORTANCE_MIN);
        channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);

        mNotificationManager.notify(1, notification);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mOPTBarcodeReader.powerOff();
        mOPTBarcodeReader.stopAudioEngine();
        mOPTBarcodeReader.release();
        unregisterReceiver(receiver);
        getContentResolver().unregisterContentObserver(mObserver);
        cameraState.unregister(contextService);


        if (showing)
            windowManager.removeView(newView);

    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.d(TAG, "onBind");
        binding = true;
        return mMessenger.getBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.d(TAG, "onUnbind");
        binding = false;
        return super.onUnbind(intent);
    }





    /**
     * Builds the output string as code ID + AIM ID + prefix + data + suffix. Example: ID 'A', AIM
     * "]C0", prefix "[HT]", data "123" and suffix "[LF]" give "A]C0\t123\n". With control removal
     * on, the result is "A]C0123". Removal runs before replacement, so when both are on,
     * replacement finds nothing to change.
     */
    private String formatReadData(String readData, byte[] raw, byte id, byte[] ai, boolean jsonRead) {
        ScannerSettings s = settingsControl.getRecentScannerSettings();
        String formatEltevioId = "";
        String formatAimId = "";

        String formatPrefix = "";
        String formatSuffix = "";
        String outputData = "";
        String output = "";

        String charSet = "UTF-8";

        if (s.format.eltevioIdEnabled) {
            formatEltevioId = "" + (char) id;
        }

        if (s.format.aimIdEnabled) {
            // When AIM output is enabled, at least three bytes are needed in ai. Each byte becomes
            // one character.
            formatAimId = "" + (char) ai[0] + (char) ai[1] + (char) ai[2];
        }

        formatPrefix = s.format.prefix;
        formatSuffix = s.format.suffix;
        // Only the tokens [HT] and [LF] are expanded, to a tab and a line feed. Any other
        // bracketed text stays literal.
        formatPrefix = formatPrefix.replace("[HT]","" + '\t');
        formatPrefix = formatPrefix.replace("[LF]","" + '\n');
        formatSuffix = formatSuffix.replace("[HT]","" + '\t');
        formatSuffix = formatSuffix.replace("[LF]","" + '\n');


        // encoding set id -> charset name
        switch (s.format.encodingSet.getId()){
            case 1:
                charSet = "Cp1252";
                break;
            case 2:
                charSet = "UTF-8";
                break;
            case 3:
                charSet = "BIG5";
                break;
            case 4:
                charSet = "GBK";
                break;
            case 5:
                charSet = "SJIS";
                break;
        }

        String rawStr = "";
        // If the charset is not supported, rawStr stays empty. The check below then falls back to
        // the reader's text.
        try {
            rawStr = new String(raw, charSet);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        outputData = rawStr;

        // The reader's text is used when the raw bytes decode to nothing, and always for JSON
        // reads, where readData already holds the parsed OCR output.
        if (outputData.equals("") || jsonRead) {
            outputData = readData;
        }

        output = formatEltevioId + formatAimId + formatPrefix + outputData + formatSuffix;
        if (s.format.controlCharRemoved){
            Log.d("Format", "remove");
            output = replaceControlCharacter(output, true);
        }
        if (s.format.controlCharReplaced){
            Log.d("Format", "replace");
            output = replaceControlCharacter(output, false);
        }


        return output;
    }

    /**
     * Returns null for null input. Characters 0x00 to 0x1F and 0x7F are dropped when removed is
     * true, and otherwise replaced by their ASCII mnemonic in brackets, so "A\tB" becomes
     * "A[TAB]B". A tab is written as [TAB], not as the [HT] token that prefix and suffix expansion
     * recognises.
     */
    String replaceControlCharacter(String data, boolean removed){
        if (data == null){
            return data;
        }
        StringBuffer out = new StringBuffer();
        for(int i = 0; i < data.length(); i++) {
            char aChar = data.charAt(i);
            Log.d("Format", "replace target:" + (int) aChar);
            // Only the C0 control range and DEL are handled. Characters from 0x80 upward pass
            // through unchanged.
            if ((0x00 <= aChar && aChar <= 0x1f) || aChar == 0x7f) {
                if (removed) {
                    out.append("");
                } else {
                        switch (aChar) {
                            case 0x00:
                                out.append("[NUL]");
                                break;

                            case 0x01:
                                out.append("[SOH]");
                                break;

                            case 0x02:
                                out.append("[STX]");
                                break;
                            case 0x03:
                                out.append("[ETX]");
                                break;
                            case 0x04:
                                out.append("[EOT]");
                                break;
                            case 0x05:
                                out.append("[ENQ]");
                                break;

                            case 0x06:
                                out.append("[ACK]");
                                break;

                            case 0x07:
                                out.append("[BEL]");
                                break;
                            case 0x08:
                                out.append("[BS]");
                                break;
                            case 0x09:
                                out.append("[TAB]");
                                break;
                            case 0x0a:
                                out.append("[LF]");
                                break;
                            case 0x0b:
                                out.append("[VT]");
                                break;

                            case 0x0c:
                                out.append("[FF]");
                                break;

                            case 0x0d:
                                out.append("[CR]");
                                break;
                            case 0x0e:
                                out.append("[SO]");
                                break;
                            case 0x0f:
                                out.append("[SI]");
                                break;

                            case 0x10:
                                out.append("[DLE]");
                                break;

                            case 0x11:
                                out.append("[DC1]");
                                break;

                            case 0x12:
                                out.append("[DC2]");
                                break;
                            case 0x13:
                                out.append("[DC3]");
                                break;
                            case 0x14:
                                out.append("[DC4]");
                                break;
                            case 0x15:
                                out.append("[NAK]");
                                break;

                            case 0x16:
                                out.append("[SYN]");
                                break;

                            case 0x17:
                                out.append("[ETB]");
                                break;
                            case 0x18:
                                out.append("[CAN]");
                                break;
                            case 0x19:
                                out.append("[EM]");
                                break;
                            case 0x1a:
                                out.append("[SUB]");
                                break;
                            case 0x1b:
                                out.append("[ESC]");
                                break;

                            case 0x1c:
                                out.append("[FS]");
                                break;

                            case 0x1d:
                                out.append("[GS]");
                                break;
                            case 0x1e:
                                out.append("[RS]");
                                break;
                            case 0x1f:
                                out.append("[US]");
                                break;
                            case 0x7f:
                                out.append("[DEL]");
                                break;

                        }

                }
            } else {
                out.append(aChar);
            }
        }
        return out.toString();
    }



    //----------------------------

    /**
     * メッセージ受け取りクラス
     *
     */
    class ScannerServiceHandler extends Handler {
        final String TAG = "ScannerServiceHandler";
        @Override
        public void handleMessage(Message msg) {
            synchronized (lockObj) {
                switch (msg.what) {
                    case ADD_CLIENTS:
                        Log.d(TAG, "ADD CLIENTS");
                        // ArrayList allows duplicates, so a client that registers twice receives
                        // every message twice. A new client gets the current settings at once,
                        // plus any alert output still waiting in outputAlert.
                        mClients.add(msg.replyTo);
                        sendSettings();
                        if(!outputAlert.equals("")){
                            Log.d("TEST", "SEND ALERT DATA");
                            outputDataAlertSdk(outputAlert);
                        }
                        break;
                    case REMOVE_CLIENTS:
                        Log.d(TAG, "REMOVE_CLIENTS");
                        // Removes one occurrence of the Messenger, matched by equals.
                        mClients.remove(msg.replyTo);
                        break;
                    default:
                        super.handleMessage(msg);
                }
            }
        }
    }

    /**
     * 各クライアントへのメッセージ送信
     * @param msg
     */
    private void sendMessage(Message msg) {
        // The loop runs over a copy, so a client that fails with RemoteException can be removed
        // from mClients in the middle of the loop without a ConcurrentModificationException.
        synchronized (lockObj) {
            ArrayList<Messenger> cl = (ArrayList<Messenger>) mClients.clone();
            for (Messenger mc : cl) {
                try {
                    mc.send(msg);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    mClients.remove(mc);
                }
            }
        }
    }

    /**
     * Bundles one decode for clients: the raw bytes, the formatted text, the code and AIM IDs, the
     * JSON, the symbol outline, the image file name and the effective decode exception. If
     * fixAlert is nonzero, it replaces the reader's value.
     */
    public void sendReadDataMessage(byte[] raw, String outData, String jsonData, OPTBarcodeDataEx dataEx, String decodeFilePath){


        Log.e(TAG, "sendReadDataMessage");
        Message m = Message.obtain(null, READ_DATA);
        Bundle b = new Bundle();
        b.putByteArray("RawData", raw);
        b.putString("ReadData", outData);
        b.putByte("EltevioId", dataEx.eltevio);
        b.putByteArray("AimId", dataEx.aim);
        b.putString("JsonData", jsonData);
        b.putIntArray("SymbolAreaX", dataEx.symbolAreaX);
        b.putIntArray("SymbolAreaY", dataEx.symbolAreaY);
        b.putString("PATH", decodeFilePath);
        int decodeException = mOPTBarcodeReader.decodeException;
        if(fixAlert != 0)
            decodeException = fixAlert;
        b.putInt("DecodeException", decodeException);
        m.setData(b);
        sendMessage(m);
    }


    /**
     * Splits the frame into chunks of at most 100000 bytes, with a 3 ms pause between messages.
     * For a length of 250000, three chunks go out with finished false, then an empty chunk with
     * finished true. An empty buffer sends just the finishing message. Every message carries the
     * full ImageLength.
     */
    public void sendImageDataMessage(byte[] buffer, int imgFormat) {
        Log.e(TAG, "sendImageDataMessage");
        int unitSize = 100000;
        int from = 0;
        int to;
        while (true) {
            Bundle b = new Bundle();
            Message m = Message.obtain(null, IMAGE_DATA);
            to = Math.min(buffer.length, from + unitSize);
            Log.d(TAG, "imgBuffer:" + buffer.length);
            Log.d(TAG, "from:" + from);
            Log.d(TAG, "to:" + to);

            // The finishing flag is decided before the copy, so the final message always has from
            // equal to to and carries an empty array.
            if (buffer.length <= from) {
                Log.d(TAG, "finished:");
                b.putBoolean("finished", true);
            } else {
                b.putBoolean("finished", false);
            }

            byte[] buf = Arrays.copyOfRange(buffer, from, to);
            b.putByteArray("ImageBuffer", buf);
            b.putInt("ImageFormat", imgFormat);

            b.putInt("ImageLength", buffer.length);
            m.setData(b);
            Log.d(TAG, "binding:" + mClients.size());

            sendMessage(m);
            try {
                Thread.sleep(3);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (buffer.length <= from)
                break;
            from = to;
        }
    }

    public void sendTimeout(){
        Log.e(TAG, "sendTimeout");
        Message m = Message.obtain(null, TIMEOUT);
        sendMessage(m);
    }
    public void sendDecodeStart(){
        Log.e(TAG, "sendDecodeStart");
        Message m = Message.obtain(null, START_SCAN);
        sendMessage(m);
    }
    public void sendDecodeStop(){
        Log.e(TAG, "sendDecodeStop");
        Message m = Message.obtain(null, STOP_SCAN);
        sendMessage(m);
    }

    /**
     * Sends the whole settings object as a Parcelable, and also the OCR fields one by one under
     * dotted keys. Enum fields are sent as their getId values.
     */
    public void sendSettings(){
        Log.e(TAG, "sendSettings");
        Message m = Message.obtain(null, SETTINGS);
        Bundle b = new Bundle();
        b.putParcelable("settings", settingsControl.getRecentScannerSettings());
        b.putBoolean("ocr.enableAlertWindow", settingsControl.getRecentScannerSettings().ocr.enableAlertWindow);
        b.putInt("ocr.ocrAlertLevel", settingsControl.getRecentScannerSettings().ocr.ocrAlertLevel.getId());
        b.putBoolean("ocr.expiryDateOcr.enableExpiryDate", settingsControl.getRecentScannerSettings().ocr.expiryDateOcr.enableExpiryDate);
        b.putBoolean("ocr.expiryDateOcr.enableTargetSeparator", settingsControl.getRecentScannerSettings().ocr.expiryDateOcr.enableTargetSeparator);
        b.putBoolean("ocr.expiryDateOcr.enableAlphabeticMonth", settingsControl.getRecentScannerSettings().ocr.expiryDateOcr.enableAlphabeticMonth);
        b.putInt("ocr.expiryDateOcr.dateFormat", settingsControl.getRecentScannerSettings().ocr.expiryDateOcr.dateFormat.getId());
        b.putBoolean("ocr.expiryDateOcr.enableFullDate", settingsControl.getRecentScannerSettings().ocr.expiryDateOcr.enableFullDate);
        b.putBoolean("ocr.expiryDateOcr.enableOmitDate", settingsControl.getRecentScannerSettings().ocr.expiryDateOcr.enableOmitDate);
        b.putBoolean("ocr.expiryDateOcr.enableOcrCenterRead", settingsControl.getRecentScannerSettings().ocr.expiryDateOcr.enableOcrCenterRead);
        b.putBoolean("ocr.expiryDateOcr.enableDotChar", settingsControl.getRecentScannerSettings().ocr.expiryDateOcr.enableDotChar);
        b.putBoolean("ocr.expiryDateOcr.enableReverse180", settingsControl.getRecentScannerSettings().ocr.expiryDateOcr.enableReverse180);
        b.putBoolean("ocr.expiryDateOcr.enableReverseBlackWhite", settingsControl.getRecentScannerSettings().ocr.expiryDateOcr.enableReverseBlackWhite);
        b.putString("ocr.expiryDateOcr.limitMinDate", settingsControl.getRecentScannerSettings().ocr.expiryDateOcr.limitMinDate);
        b.putString("ocr.expiryDateOcr.limitMaxDate", settingsControl.getRecentScannerSettings().ocr.expiryDateOcr.limitMaxDate);
        b.putInt("ocr.expiryDateOcr.outputFormat", settingsControl.getRecentScannerSettings().ocr.expiryDateOcr.outputFormat.getId());
        b.putInt("ocr.expiryDateOcr.outputSeparator", settingsControl.getRecentScannerSettings().ocr.expiryDateOcr.outputSeparator.getId());
        b.putInt("ocr.expiryDateOcr.start20", settingsControl.getRecentScannerSettings().ocr.expiryDateOcr.start20.getId());
        b.putInt("ocr.expiryDateOcr.startMD0", settingsControl.getRecentScannerSettings().ocr.expiryDateOcr.startMD0.getId());
        m.setData(b);
        sendMessage(m);
    }

    /**
     * Turns changes to the scan-key system setting into trigger presses. Changes are ignored until
     * the reader is ready, when no key value is present, when the scan key is disabled in
     * settings, or while the keyguard is locked. Any state other than 1 or 0 does nothing.
     */
    private class KeyContentObserver extends ContentObserver {
        public KeyContentObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange)
        {
            if (!mOPTBarcodeReader.getBcrReady()){
                return;
            }
            int state = Settings.System.getInt(getContentResolver(), KEY_STATE, -1);
            int key = Settings.System.getInt(getContentResolver(), KEY_VALUE, -1);
            locked = keyguardManager.isKeyguardLocked();
            Log.d(TAG, "KeyContentObserver  keyState=" + state + "   keyValue=" + key);
            Log.d(TAG, "keyValue:" + key + " scanKeyIsEnable:" + settingsControl.getRecentScannerSettings().softwareScanner.h35.scanKeyIsEnable + " locked:" + locked);
            if (key != -1
                    && settingsControl.getRecentScannerSettings().softwareScanner.h35.scanKeyIsEnable
                    && !locked){
                if (state == 1){
                    Log.d(TAG, "keyDown   keyValue=" + key);
                    Log.d(TAG, "isPowerOn:" + mOPTBarcodeReader.isPowerOn());
                    mOPTBarcodeReader.triggerPress();
                } else if (state == 0){

                    Log.d(TAG, "keyUP   keyValue=" + key);
                    mOPTBarcodeReader.triggerRelease();
                }
            }
        }
    }

    /**
     * The "what" codes of the Messenger protocol, shared with clients: 1xx for registration, 2xx
     * for scan events, 300 for image chunks and 400 for settings.
     */
    final int ADD_CLIENTS = 100;
    final int REMOVE_CLIENTS = 101;
    final int READ_DATA = 200;
    final int READ_DATA_EX = 201;
    final int TIMEOUT = 202;
    final int START_SCAN = 203;
    final int STOP_SCAN = 204;
    final int IMAGE_DATA = 300;
    final int SETTINGS = 400;
    /**
     * Every read and write of this list happens while holding lockObj.
     */
    public ArrayList<Messenger> mClients = new ArrayList<>();
    Object lockObj = new Object();
    /**
     * Created as a field initializer, so the handler is bound to the looper of the thread that
     * constructs the service.
     */
    final Messenger mMessenger = new Messenger(new ScannerServiceHandler());

    /*  ACCESSIBILITY SETTINGS  */
    private boolean checkAccessibilityPermission() {
        int accessEnabled = 0;
        try {
            accessEnabled = Settings.Secure.getInt(this.getContentResolver(),
                    Settings.Secure.ACCESSIBILITY_ENABLED);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        if (accessEnabled == 0) {
            Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return false;
        }
        return true;
    }

    /**
     * Returns whether the app may currently write system settings. KeyContentObserver depends on
     * the system-setting keys being written.
     */
    private boolean checkSystemWritePermission()
    {
        if(!Settings.System.canWrite(this))
        {
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
            intent.setData(Uri.parse("package:" + this.getPackageName()));
            return false;
        }
        return true;
    }


    /* FLOAT BUTTON */
    @Override
    public void onShowFloatScanButton(boolean show) {
        // Shows or hides the overlay as asked and stores the choice in the preferences.
        showFloatScanButton(show);
    }

    @Override
    public void onShowFloatScanButton() {
        // Toggles the overlay based on whether the view is attached right now.
        if(showing) {
            showFloatScanButton(false);
        } else {
            showFloatScanButton(true);
        }
    }

    @Override
    public void onChangeSizeFloatScanButton(int size) {
        changeSizeFloatScanButton(size);
    }

    @Override
    public void onChangeModeFloatScanButton(int index) {
        changeModeFloatScanButton(index);
    }

    @Override
    public void onChangePositionFloatScanButton(int dx, int dy) {
        changePositionFloatScanButton(dx, dy);
    }

    @Override
    public void onChangeTransFloatScanButton(boolean enable) {
        changeTransFloatScanButton(enable);
    }

    @Override
    public void onChangeHideFnKeyFloatScanButton(boolean enable) {
        changeHideFnKeyScanButton(enable);
    }

    @Override
    public void onSendStateFloatScanButton() {
        Intent intent = new Intent();
        intent.setAction("com.eltevio.scannerservice.FLOAT_SCAN_BUTTON_STATE_SEND");
        intent.putExtra("FLOAT_STATE_SHOWING", showing);
        intent.putExtra("FLOAT_STATE_SIZE", size.ordinal());
        intent.putExtra("FLOAT_STATE_POSITION", position.ordinal());
        intent.putExtra("FLOAT_STATE_BUTTON_TRANS", trans);
        intent.putExtra("FLOAT_STATE_HIDE_FN_KEY", hideFnKey);
        sendBroadcast(intent);
    }

    @Override
    public void onSetDefaultFloatScanButton() {
        SharedPreferences pref = getSharedPreferences("FLOAT_SCAN_BUTTON", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        size = SIZE.MEDIUM;
        editor.putInt("size", size.ordinal());
        trans = false;
        editor.putBoolean("trans", false);
        hideFnKey = true;
        editor.putBoolean("hideFnKey", true);
        preDx = 0;
        preDy = 0;
        editor.putInt("dx", preDx);
        editor.putInt("dy", preDy);
        editor.apply();
        if (showing){
            try {
                windowManager.removeView(newView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            showing = false;
            addViewFloatScanButton();
        }
    }

    /**
     * The request is saved even when nothing changes, and the show/showing guards keep the view
     * from being added twice or removed while detached.
     */
    void showFloatScanButton(boolean show){
        if (show && !showing){
            addViewFloatScanButton();

        } else if (!show && showing){
            try {
                windowManager.removeView(newView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            showing = false;
        }

        SharedPreferences pref = getSharedPreferences("FLOAT_SCAN_BUTTON", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("showing", show);
        editor.apply();
    }

    /**
     * The index goes straight into values(), so anything outside 0 to 2 throws
     * ArrayIndexOutOfBoundsException. The size is stored first, then the view is re-added if
     * visible.
     */
    void changeSizeFloatScanButton(int s){
        size = SIZE.values()[s];
        SharedPreferences pref = getSharedPreferences("FLOAT_SCAN_BUTTON", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("size", size.ordinal());
        editor.apply();
        if (showing){
            try {
                windowManager.removeView(newView);
            } catch (Exception e) {
                e.printStackTrace();
            }

            showing = false;
            addViewFloatScanButton();
        }
    }

    /**
     * Only acts while the button is showing and the value actually differs. Otherwise neither the
     * field nor the stored preference changes.
     */
    void changeTransFloatScanButton(boolean pTrans){
        boolean preTrans = trans;
        if (showing && preTrans != pTrans){
            try {
                windowManager.removeView(newView);
            } catch (Exception e) {
                e.printStackTrace();
            }

            showing = false;
            trans = pTrans;
            SharedPreferences pref = getSharedPreferences("FLOAT_SCAN_BUTTON", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean("trans", trans);
            editor.apply();
            addViewFloatScanButton();
        }
    }

    /**
     * Follows the same rule as changeTransFloatScanButton: the new value is applied and stored
     * only while the button is showing and the value changes.
     */
    void changeHideFnKeyScanButton(boolean enable){
        boolean preHideFnKey = hideFnKey;
        if (showing && preHideFnKey != enable){
            try {
                windowManager.removeView(newView);
            } catch (Exception e) {
                e.printStackTrace();
            }

            showing = false;
            hideFnKey = enable;
            SharedPreferences pref = getSharedPreferences("FLOAT_SCAN_BUTTON", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean("hideFnKey", hideFnKey);
            editor.apply();
            addViewFloatScanButton();
        }
    }

    /**
     * MODE has two values, so index 0 or 1 picks SCAN or MOVE and any other index throws. The mode
     * changes only while the button is showing. The view is then re-added, because the window size
     * depends on the mode.
     */
    void changeModeFloatScanButton(int m){
        MODE pre = mode;
        MODE now = MODE.values()[m];
        if (showing && pre != now){

            if (m == 0)
                mode = MODE.SCAN;
            else if (m == 1)
                mode = MODE.MOVE;

            try {
                windowManager.removeView(newView);
            } catch (Exception e) {
                e.printStackTrace();
            }

            showing = false;
            addViewFloatScanButton();
        }
    }



    /**
     * In SCAN mode, a press starts a trigger and lifting ends it. In MOVE mode, the view follows
     * the finger and is re-anchored when the finger lifts. It always returns false, so the event
     * is never consumed here.
     */
    View.OnTouchListener onTouchListenerFloatButton = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            Log.d(TAG, "Button touch");
            if (mode == MODE.SCAN){
                int readTime = settingsControl.getRecentScannerSettings().readOption.readTime;

                Log.e("getMotion", "" + event.getAction());
                // A press while a scan is already running does nothing. Otherwise the trigger is
                // pressed and the button shows the action drawable in its opaque or transparent
                // form.
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (!reading){
                        mOPTBarcodeReader.triggerPress();
                        reading = true;
                        if(trans){
                            v.setBackground(getDrawable(R.drawable.float_trigger_action_trans));
                        } else {
                            v.setBackground(getDrawable(R.drawable.float_trigger_action));
                        }

                        int[] locationWindow = {0,0};
                        int[] locationScreen = {0,0};
                        v.getLocationInWindow(locationWindow);
                        v.getLocationOnScreen(locationScreen);
                        Log.d(TAG, "view params window : x=" + locationWindow[0] + ", y=" + locationWindow[1]);
                        Log.d(TAG, "view params screen : x=" + locationScreen[0] + ", y=" + locationScreen[1]);
                    }

                } else if (event.getAction() == MotionEvent.ACTION_UP){
                    // The lift is handled the same way whatever readTime is. reading is cleared,
                    // the trigger is released, and the idle drawable is chosen by trans and
                    // hideFnKey.
                    if (readTime == 0){
                        Log.e("getMotion", "" + event.getAction());
                        reading = false;
                        mOPTBarcodeReader.triggerRelease();
                        if(trans){
                            if (hideFnKey){
                                v.setBackground(getDrawable(R.drawable.float_trigger_fn_trans));
                            } else {
                                v.setBackground(getDrawable(R.drawable.float_trigger_trans));
                            }
                        } else {
                            if (hideFnKey){
                                v.setBackground(getDrawable(R.drawable.float_trigger_fn));
                            } else {
                                v.setBackground(getDrawable(R.drawable.float_trigger));
                            }
                        }
                    } else {
                        reading = false;
                        mOPTBarcodeReader.triggerRelease();
                        if(trans){
                            if (hideFnKey){
                                v.setBackground(getDrawable(R.drawable.float_trigger_fn_trans));
                            } else {
                                v.setBackground(getDrawable(R.drawable.float_trigger_trans));
                            }
                        } else {
                            if (hideFnKey){
                                v.setBackground(getDrawable(R.drawable.float_trigger_fn));
                            } else {
                                v.setBackground(getDrawable(R.drawable.float_trigger));
                            }
                        }
                    }
                }
            } else if (mode == MODE.MOVE) {
                // Each move shifts the view by the change in raw screen position since the
                // previous event. Example: preDx 500 and a new x of 520 move it 20 px right. preDx
                // starts from the stored dx, so the first delta is measured from that stored
                // value.
                int dx = (int)event.getRawX();
                int dy = (int)event.getRawY();
                Log.e("getMotion", "" + event.getAction());
                switch(event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        v.performClick();

                        int left = newView.getLeft() + (dx - preDx);
                        int top = newView.getTop() + (dy - preDy);
                        int right = left + newView.getWidth();
                        int bottom = top + newView.getHeight();

                        newView.layout(left, top, right, bottom);

                        Log.d(TAG, "pre params move: x=" + preDx + ", y=" + preDy);
                        Log.d(TAG, "new params move: x=" + dx + ", y=" + dy);
                        Log.d(TAG, "dif params: dx=" + left + ", dy=" + top);
                        break;
                    case MotionEvent.ACTION_UP:
                        // Lifting the finger ends the drag, returns to SCAN mode and re-adds the
                        // view with a wrap-content window.
                        mode = MODE.SCAN;

                        try {
                            windowManager.removeView(newView);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        showing = false;
                        addViewFloatScanButton();
                        break;
                }

                int[] locationWindow = {0,0};
                int[] locationScreen = {0,0};
                v.getLocationInWindow(locationWindow);
                v.getLocationOnScreen(locationScreen);
                Log.d(TAG, "view params window : x=" + locationWindow[0] + ", y=" + locationWindow[1]);
                Log.d(TAG, "view params screen : x=" + locationScreen[0] + ", y=" + locationScreen[1]);

                // Saved after every event so the next move measures its delta from this one.
                preDx = dx;
                preDy = dy;

                // The on-screen position is saved as the next dx and dy, with 48 taken off y.
                // Nothing is saved when either coordinate is 0.
                if (locationScreen[0] != 0 && locationScreen[1] != 0){
                    SharedPreferences pref = getSharedPreferences("FLOAT_SCAN_BUTTON", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putInt("dx", locationScreen[0]);
                    editor.putInt("dy", locationScreen[1] - 48);
                    editor.apply();
                }
            }
            return false;
        }
    };

    /**
     * Stores the caller's offsets. If the button is visible, it is re-added at the new place.
     */
    void changePositionFloatScanButton(int dx, int dy){
        SharedPreferences pref = getSharedPreferences("FLOAT_SCAN_BUTTON", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("dx", dx);
        editor.putInt("dy", dy);
        editor.apply();
        if (showing){
            try {
                windowManager.removeView(newView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            showing = false;
            addViewFloatScanButton();
        }
    }

    /**
     * Called once from onCreate. Size and mode are not loaded here; addViewFloatScanButton reads
     * the size each time it runs.
     */
    void getFloatScanButtonParameter(){
        SharedPreferences pref = getSharedPreferences("FLOAT_SCAN_BUTTON", Context.MODE_PRIVATE);
        preDx = pref.getInt("dx", 0);
        preDy = pref.getInt("dy", 0);
        trans = pref.getBoolean("trans", false);
        hideFnKey = pref.getBoolean("hideFnKey", true);

        onSendStateFloatScanButton();
    }

    /**
     * Builds a fresh layout for the overlay and attaches newView, doing nothing if it is already
     * showing. SCAN mode gets a wrap-content window. MOVE mode gets a full-screen window so the
     * button can be dragged anywhere. Stored dx and dy both 0 pin it to the end edge; otherwise
     * they are offsets from the top-left. Afterwards the position is saved and the state
     * broadcast.
     */
    void addViewFloatScanButton(){
       if (!showing){

            int layerType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;

           WindowManager.LayoutParams params;
           if(mode == MODE.SCAN ){
               params = new WindowManager.LayoutParams(
                       WindowManager.LayoutParams.WRAP_CONTENT,
                       WindowManager.LayoutParams.WRAP_CONTENT,
                       layerType, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                       PixelFormat.TRANSLUCENT);
           } else {
               params = new WindowManager.LayoutParams(
                       WindowManager.LayoutParams.MATCH_PARENT,
                       WindowManager.LayoutParams.MATCH_PARENT,
                       layerType, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                       PixelFormat.TRANSLUCENT);
           }


            // Density converts the dp sizes to pixels. At density 2.0, MEDIUM becomes 240 by 240
            // px.
            final float scale = getResources().getDisplayMetrics().density;

           SharedPreferences pref = getSharedPreferences("FLOAT_SCAN_BUTTON", Context.MODE_PRIVATE);
           preDx = pref.getInt("dx", 0);
           preDy = pref.getInt("dy", 0);


           if (preDx == 0 && preDy == 0){
               params.gravity = Gravity.END;
               params.x = 0;
               params.y = 0;
           } else {
               params.gravity = Gravity.START | Gravity.TOP;
               params.x = preDx;
               params.y = preDy;
           }


           // The root and layout listeners only log and return false, so touches reach the
           // button's own listener.
           newView.setOnTouchListener(new View.OnTouchListener() {
               @Override
               public boolean onTouch(View v, MotionEvent event) {
                   Log.d(TAG, "Parent touch");
                   return false;
               }
           });
           ConstraintLayout constraintLayout = newView.findViewById(R.id.constraintLayout_float);
           constraintLayout.setOnTouchListener(new View.OnTouchListener() {
               @Override
               public boolean onTouch(View v, MotionEvent event) {
                   Log.d(TAG, "ConstraintLayout touch");
                   return false;
               }
           });


            ConstraintSet set = new ConstraintSet();
            set.clone(constraintLayout);

           Button button = newView.findViewById(R.id.button_floatScanButton);
           button.setOnTouchListener(onTouchListenerFloatButton);




            ViewGroup.LayoutParams bsize = button.getLayoutParams();
            // These flags are reloaded from the preferences here, so stored values override the
            // in-memory ones each time the view is added.
            trans = pref.getBoolean("trans", false);
            hideFnKey = pref.getBoolean("hideFnKey", true);




           if(mode == MODE.MOVE){
               button.setBackground(getDrawable(R.drawable.float_scan_button_move));
           } else {
               if(trans){
                   if (hideFnKey){
                       button.setBackground(getDrawable(R.drawable.float_trigger_fn_trans));
                   } else {
                       button.setBackground(getDrawable(R.drawable.float_trigger_trans));
                   }
               } else {
                   if (hideFnKey){
                       button.setBackground(getDrawable(R.drawable.float_trigger_fn));
                   } else {
                       button.setBackground(getDrawable(R.drawable.float_trigger));
                   }
               }
           }

           // An unstored size reads as ordinal 0, SMALL. The button's existing layout params are
           // changed in place and then applied again.
           size = SIZE.values()[pref.getInt("size", 0)];
           if (size == SIZE.SMALL){
               bsize.width = (int) (80 * scale);
               bsize.height = (int) (80 * scale);
           } else if (size == SIZE.MEDIUM) {
               bsize.width = (int) (120 * scale);
               bsize.height = (int) (120 * scale);
           } else if (size == SIZE.LARGE) {
               bsize.width = (int) (180 * scale);
               bsize.height = (int) (180 * scale);
           }
            button.setLayoutParams(bsize);



            windowManager.addView(newView, params);
            showing = true;


            Log.d(TAG, "params: x=" + params.x + ", y=" + params.y);
            SharedPreferences.Editor editor = pref.edit();

            editor.putInt("dx", params.x);
            editor.putInt("dy", params.y);
            editor.apply();

            onSendStateFloatScanButton();


        }
    }


    /**
     * Delivers output confirmed in an alert dialog through the key-event route and both SDK
     * broadcasts. Messenger clients are not sent anything here. It runs on the main thread from
     * OutputTask.onPostExecute, about one second after the dialog answers.
     */
    void outputDataAlert(String outputData){
        OPTBarcodeData data = mOPTBarcodeReader.mOPTBarcodeData;
        int dataLength = data.data_length;
        // With an empty paste script, the last byte of decode_data is left out. For example, a
        // data_length of 6 copies bytes 0 to 4.
        if (settingsControl.getRecentScannerSettings().readOption.dataEditProgramming.pasteScript.equals("")){

            dataLength = data.data_length - 1;
        }
        byte[] outputBytes = Arrays.copyOfRange(data.decode_data, 0, dataLength);
        byte[] buf = new byte[outputBytes.length];
        System.arraycopy(outputBytes, 0, buf, 0, outputBytes.length);
        String decodeData = new String(buf);
        decodeData.replace("\\", "\u00a5");

        if (settingsControl.getRecentScannerSettings().softwareScanner.h35.keyEventIsEnable){
            if (settingsControl.getRecentScannerSettings().softwareScanner.h35.keyEventType == H35.KeyEventType.INPUT_METHOD_SERVICE){
                Intent ms = new Intent();
                ms.setAction("com.rscja.android.DATA_RESULT");
                ms.putExtra("data", outputData);
                sendBroadcast(ms);
            } else if (settingsControl.getRecentScannerSettings().softwareScanner.h35.keyEventType == H35.KeyEventType.INPUT_EVENT){
                Intent passIntent = new Intent();
                passIntent.setAction("SEND_KEYCODE");
                passIntent.putExtra("REQUEST_STRING", outputData);
                sendBroadcast(passIntent);
            } else if (settingsControl.getRecentScannerSettings().softwareScanner.h35.keyEventType == H35.KeyEventType.CLIPBOARD){
                Intent ms = new Intent();
                ms.setAction("com.rscja.android.DATA_RESULT");
                ms.putExtra("data", outputData);
                sendBroadcast(ms);

                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData mClipData;
                // If the clipboard service is unavailable, the method returns before the two SDK
                // broadcasts below.
                if (cmb == null)
                    return;
                else
                    mClipData = ClipData.newPlainText("ScannerService", outputData);
                cmb.setPrimaryClip(mClipData);
            }
        }
        broadcastToSDK.sendReadData(outputData);
        broadcastToSDK.sendReadDataWedge(outputData, CodeType.getSymbolName(String.valueOf((char)mOPTBarcodeReader.mOPTBarcodeData.eltevio)), settingsControl.getRecentScannerSettings());
    }

    /**
     * Sends the pending alert output to Messenger clients once a client registers. The decoded
     * bytes, with each backslash replaced by U+00A5, go in the JsonData slot, and the full
     * decode_data buffer is sent as the raw data. Clearing outputAlert afterwards makes sure the
     * output is sent only once.
     */
    void outputDataAlertSdk(String outputData){
        OPTBarcodeData data = mOPTBarcodeReader.mOPTBarcodeData;
        int dataLength = data.data_length;
        // This uses the same length rule as outputDataAlert: an empty paste script drops the final
        // byte.
        if (settingsControl.getRecentScannerSettings().readOption.dataEditProgramming.pasteScript.equals("")){

            dataLength = data.data_length - 1;
        }
        byte[] outputBytes = Arrays.copyOfRange(data.decode_data, 0, dataLength);
        byte[] buf = new byte[outputBytes.length];
        System.arraycopy(outputBytes, 0, buf, 0, outputBytes.length);
        String decodeData = new String(buf);
        decodeData = decodeData.replace("\\", "\u00a5");


        sendReadDataMessage(mOPTBarcodeReader.mOPTBarcodeData.decode_data, outputData, decodeData, mOPTBarcodeReader.mOPTBarcodeData, "DECODE_IMAGE.jpg");
        outputAlert = "";

    }

    /**
     * Delays alert output by about one second without blocking the main thread, then delivers it
     * from onPostExecute on the main thread.
     */
    class OutputTask extends AsyncTask{

        private Date currentCallbackDate;
        private long elapsedSeconds = 0;
        private boolean isExecute = false;

        @Override
        protected Object doInBackground(Object[] objects) {
            currentCallbackDate = new Date(System.currentTimeMillis());
            isExecute = true;
            // wait about one second before outputting
            while (elapsedSeconds < 1){
                elapsedSeconds = (new Date(System.currentTimeMillis()).getTime() - currentCallbackDate.getTime()) / 1000;
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Log.d("TEST_ALERT", "looping");
            }
            return objects[0];
        }

        @Override
        protected void onPostExecute(Object o) {
                super.onPostExecute(o);
                outputDataAlert((String)o);
        }
    }

    @Override
    public void onOutputAlert(String outputData, boolean shouldSendSdk) {
        Log.d("TEST_ALERT", "outputAlert:" + outputData);
        String ALERT_ACTIVITY_FINISH = "com.eltevio.scannerservice.ALERT_ACTIVITY_FINISH";
        Intent finishAlertIntent = new Intent();
        finishAlertIntent.setAction(ALERT_ACTIVITY_FINISH);
        sendBroadcast(finishAlertIntent);

        Log.d("TEST_ALERT", "sdkConnected:" + shouldSendSdk);
        if(shouldSendSdk){
            outputAlert = outputData;
        } else {
            outputAlert = "";

            OutputTask task = new OutputTask();
            task.execute(outputData);
        }
    }

    @Override
    public void onFixOcrAlert(int decodeException) {
        fixAlert = decodeException;
    }
}
