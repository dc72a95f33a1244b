/*
 * Connects an app to a separate scanner service process and turns what that service sends into
 * calls on registered BarcodeEventListener objects. getInstance and setContext store the context,
 * build the broadcast sender, register the broadcast receiver once, and record the installed
 * service's version name. init then starts and binds the service, asks for all settings and sleeps
 * briefly. Once bound, the service sends Messages to SdkHandler, which handles read results,
 * timeouts, scan start and stop, image chunks and settings. Outgoing commands and settings are
 * broadcasts, and the setId and getId counters pair those writes with the settings replies that
 * follow. The isBound and isGotIntent flags together decide isConnected and whether getSettings
 * returns anything.
 */
package com.eltevio.scannersdk.scanner.softwarescanner;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.util.Log;

import com.google.gson.Gson;
import com.eltevio.scannersdk.scanner.BarcodeEventListener;
import com.eltevio.scannersdk.scanner.ReadData;
import com.eltevio.scannersdk.scanner.ReadDataExtra;
import com.eltevio.scannersdk.scanner.Scanner;
import com.eltevio.scannersdk.scanner.ScannerInfo;
import com.eltevio.settings.ScannerSettings;
import com.eltevio.settings.ocr.ExpiryDateOcr;
import com.eltevio.settings.ocr.Ocr;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * Serves both as the Scanner that apps call and as the callback target the broadcast receiver
 * reports to, since setContext registers this object with ScannerServiceReceiver.
 */
public class SoftwareScanner_H35 implements Scanner, IEltevioScannerService {
    final String TAG = "SoftwareScanner_H35";
    final String VERSION = "1.3.3_2024.02.20";


    /**
     * Pairs a numeric index with a version name string for each listed service release.
     */
    public enum ScannerServiceVersion {
        VER_1(1, "1.2.1_2022.07.11"),
        VER_2(2, "1.2.2_2022.10.04"),
        VER_3(3, "1.3.0_2023.01.20"),
        VER_4(4, "1.3.1_2023.05.31");


        public int verIndex;
        public String verName;

        private ScannerServiceVersion(int verIndex, String verName) {
            this.verIndex = verIndex;
            this.verName = verName;
        }

    }

    /**
     * Static so getVerScannerService can read it without an instance. setContext empties it before
     * each lookup, so it stays empty when the service package is not installed.
     */
    private static String verScannerService="";

    /**
     * Holds the single object that getInstance creates on first use and reconfigures on every
     * later call.
     */
    private static SoftwareScanner_H35 INSTANCE = null;
    private Context context;

    private ScannerInfo info;
    /**
     * Listeners are called in the order they were added. The same listener may be added twice, and
     * it is then called twice per event.
     */
    private ArrayList<BarcodeEventListener> barcodeEventListenerArrayList = new ArrayList<>();

    private ScannerServiceReceiver scannerServiceReceiver;
    private BroadcastToScannerService broadcastToScannerService;
    private ScannerSettings scannerSettings;

    /**
     * Extra data from the most recent read. It is replaced on each READ_DATA message that arrives
     * while listeners are registered, and also by onGetReadDataExtra.
     */
    public ReadDataExtra mReadDataExtra;
    private Bitmap decodeImage;

    final String BIND_SERVICE = "com.eltevio.scannerservice.ACTION_BIND";
    final String RUN_SERVICE = "com.eltevio.scannerservice.ACTION_RUN";
    /**
     * isBound is set only when bindService succeeds, and it is cleared by doUnbindService and
     * onServiceDisconnected.
     */
    private boolean isBound = false;
    /**
     * isGotIntent becomes true on the first settings reply after binding. It gates the one-time
     * onConnect callback, isConnected and getSettings.
     */
    private boolean isGotIntent = false;
    /**
     * setId counts settings writes and commands sent. getId counts settings replies received.
     * onGetAllSettings sets both back to zero once they match.
     */
    private int setId=0;
    private int getId=0;

    /**
     * SdkHandler switches on these Message.what values from the service. ADD_CLIENTS and
     * REMOVE_CLIENTS travel the other way, from this class to the service.
     */
    final int READ_DATA = 200;
    final int READ_DATA_EX = 201;
    final int TIMEOUT = 202;
    final int START_SCAN = 203;
    final int STOP_SCAN = 204;
    final int IMAGE_DATA = 300;
    final int SETTINGS = 400;
    final int ADD_CLIENTS = 100;
    final int REMOVE_CLIENTS = 101;

    /**
     * Passed as replyTo in the ADD_CLIENTS and REMOVE_CLIENTS messages so the service knows where
     * to send messages for SdkHandler. The no-argument Handler constructor uses the Looper of the
     * thread that creates this instance.
     */
    final Messenger mMessenger = new Messenger(new SdkHandler());
    Messenger mService = null;
    /**
     * Reassembly state for chunked images: buffer is sized from the first chunk's ImageLength, and
     * bufferCount says how many bytes of it are filled.
     */
    boolean buffering = false;
    byte[] buffer;
    int bufferCount;

    /**
     * Runs on the Looper thread and dispatches each message from the service by its what code.
     * Codes it does not know go to the default Handler.
     */
    class SdkHandler extends Handler{
        public void handleMessage(Message msg) {
            Log.d("SoftwareScanner_H35","msg.what:"+msg.what);
            switch(msg.what) {
                case READ_DATA:{
                    Log.d(TAG,"onReadData");
                    // Nothing is processed when no listener is registered, so mReadDataExtra keeps
                    // its previous value in that case.
                    if(barcodeEventListenerArrayList.size()!=0) {
                        String aimId = "";
                        byte[] aimIdByte = msg.getData().getByteArray("AimId");
                        // Joins the first three bytes as signed decimal numbers. For example,
                        // bytes 93, 81 and 49 give "938149".
                        aimId = aimId + aimIdByte[0] + aimIdByte[1] + aimIdByte[2];
                        Bitmap decodeImg = null;
                        ContentResolver contentResolver = context.getContentResolver();
                        String[] projection = new String[]{
                                MediaStore.Images.Media.DISPLAY_NAME,
                                MediaStore.Images.Media._ID
                        };
                        String fileName = "DECODE_IMAGE.jpg";
                        // Selects images whose display name sorts at or after the file name. The
                        // code below then looks for an exact name match among them.
                        String selection = MediaStore.Images.Media.DISPLAY_NAME + " >= ?";
                        String[] selectionArgs = new String[]{fileName};
                        Cursor cursor = null;
                        try {
                            cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, null);
                            Log.d(TAG, "Image count:" + cursor.getCount());
                            // The first row is used directly if its name matches. Otherwise
                            // moveToNext scans forward, and the first exact match is decoded
                            // before the loop breaks. With no match, decodeImg stays null.
                            if (cursor.getCount() != 0) {
                                cursor.moveToFirst();
                                int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
                                int dNColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME);
                                Log.d(TAG, "image count:start roop");
                                long id;
                                String dN;
                                Uri contentUri;
                                id = cursor.getLong(idColumn);
                                dN = cursor.getString(dNColumn);
                                if (!dN.equals(fileName)) {
                                    while (cursor.moveToNext()) {
                                        id = cursor.getLong(idColumn);
                                        dN = cursor.getString(dNColumn);
                                        Log.d(TAG, "image db /display name:" + dN);
                                        if (!dN.equals(fileName)) {
                                            continue;
                                        } else {
                                            contentUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
                                            InputStream inputStream = context.getContentResolver().openInputStream(contentUri);
                                            BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
                                            decodeImg = BitmapFactory.decodeStream(bufferedInputStream);
                                            bufferedInputStream.close();
                                            Log.d(TAG, "image db /create bitmap:" + dN);
                                            break;
                                        }
                                    }
                                } else {
                                    contentUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
                                    InputStream inputStream = context.getContentResolver().openInputStream(contentUri);
                                    BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
                                    decodeImg = BitmapFactory.decodeStream(bufferedInputStream);
                                    bufferedInputStream.close();
                                    Log.d(TAG, "image db /create bitmap:" + dN);
                                }
                            } else {
                                Log.d(TAG, "no decoded image");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // Closes the cursor on every path, including after an exception.
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                        String readData = msg.getData().getString("ReadData","");
                        String jsonData = msg.getData().getString("JsonData","");
                        byte[] rawData = msg.getData().getByteArray("RawData");
                        byte eltevioId = msg.getData().getByte("EltevioId");
                        Log.d(TAG,"dec2dException:"+msg.getData().getInt("DecodeException"));
                        // A non-empty JsonData selects the longer ReadDataExtra constructor, which
                        // also carries the JSON text and the DecodeException value.
                        if (!jsonData.equals("")) {
                            mReadDataExtra = new ReadDataExtra(msg.getData().getIntArray("SymbolAreaX"), msg.getData().getIntArray("SymbolAreaY"), msg.getData().getByte("EltevioId"), aimId, 1, decodeImg, jsonData, msg.getData().getInt("DecodeException"));
                        } else {
                            mReadDataExtra = new ReadDataExtra(msg.getData().getIntArray("SymbolAreaX"), msg.getData().getIntArray("SymbolAreaY"), msg.getData().getByte("EltevioId"), aimId, 1, decodeImg);
                        }
                        // Each listener gets its own new ReadData built from the same text, id
                        // byte and raw bytes.
                        for (BarcodeEventListener barcodeEventListener : barcodeEventListenerArrayList) {
                            barcodeEventListener.onReadData(new ReadData(readData, eltevioId, rawData));

                        }
                    }
                    break;
                }
                // Only logged; no listener is called.
                case READ_DATA_EX:{
                    Log.d(TAG,"onReadDataEx");
                    break;
                }
                case TIMEOUT:{
                    Log.d(TAG,"onTimeout");
                    if(barcodeEventListenerArrayList!=null) {
                        for (BarcodeEventListener barcodeEventListener : barcodeEventListenerArrayList) {
                            barcodeEventListener.onTimeout();
                        }
                    }
                    break;
                }
                // Forwards the service's own start and stop notices to every listener.
                case START_SCAN:
                    for (BarcodeEventListener barcodeEventListener : barcodeEventListenerArrayList) barcodeEventListener.onDecodeStart();
                    break;
                case STOP_SCAN:
                    for (BarcodeEventListener barcodeEventListener : barcodeEventListenerArrayList) barcodeEventListener.onDecodeStop();
                    break;
                case IMAGE_DATA:{
                    if(barcodeEventListenerArrayList!=null) {
                        boolean finished = msg.getData().getBoolean("finished");
                        byte[] imageByte = msg.getData().getByteArray("ImageBuffer");
                        int imgFormat = msg.getData().getInt("ImageFormat");
                        int length = msg.getData().getInt("ImageLength");
                        // Chunks are collected until a message with finished set arrives. Example:
                        // ImageLength 1000 and chunks of 400 bytes. The first chunk fills 400, the
                        // second brings it to 800, and the third is trimmed to 200, so bufferCount
                        // ends at 1000.
                        if (!finished) {
                            // The first chunk allocates the buffer, so it must not be longer than
                            // ImageLength, or arraycopy throws.
                            if(!buffering) {
                                Log.d(TAG,"buffer reset");
                                buffering = true;
                                bufferCount = 0;
                                buffer = new byte[length];
                                System.arraycopy(imageByte,0,buffer,0,imageByte.length);
                                bufferCount+=imageByte.length;
                            } else {
                                int copyLength = imageByte.length;
                                if(buffer.length<(bufferCount+imageByte.length)){
                                    copyLength = buffer.length-bufferCount;
                                }
                                System.arraycopy(imageByte,0,buffer,bufferCount,copyLength);
                                bufferCount+=copyLength;
                            }
                        } else {
                            // The finished message's ImageBuffer is not added to the buffer. It is
                            // passed as the raw byte argument, next to the bitmap built from the
                            // collected buffer.
                            Log.e(TAG,"onImageData/done");
                            Log.e(TAG,"onImageData/length:"+length);
                            for (BarcodeEventListener barcodeEventListener : barcodeEventListenerArrayList) barcodeEventListener.onImageData(createBitmap(buffer,imgFormat),imageByte,imgFormat);
                            buffering = false;
                        }
                    }
                    break;
                }
                // The class loader is set so the ScannerSettings parcelable can be unmarshalled.
                // The OCR fields are then read from separate flat keys, each with its own default.
                // The message is ignored while not bound.
                case SETTINGS:{
                    Bundle bundle = msg.getData();
                    bundle.setClassLoader(context.getClassLoader());
                    if(isBound) {
                        ScannerSettings settings = (ScannerSettings) bundle.getParcelable("settings");
                        settings.ocr.enableAlertWindow = bundle.getBoolean("ocr.enableAlertWindow", true);
                        settings.ocr.ocrAlertLevel = Ocr.OCRAlertLevel.valueOf(bundle.getInt("ocr.ocrAlertLevel", 1));
                        settings.ocr.expiryDateOcr.enableExpiryDate = bundle.getBoolean("ocr.expiryDateOcr.enableExpiryDate", false);
                        settings.ocr.expiryDateOcr.enableTargetSeparator = bundle.getBoolean("ocr.expiryDateOcr.enableTargetSeparator", true);
                        settings.ocr.expiryDateOcr.enableAlphabeticMonth = bundle.getBoolean("ocr.expiryDateOcr.enableAlphabeticMonth", false);
                        settings.ocr.expiryDateOcr.dateFormat = ExpiryDateOcr.DateFormat.valueOf(bundle.getInt("ocr.expiryDateOcr.dateFormat", 0));
                        settings.ocr.expiryDateOcr.enableFullDate = bundle.getBoolean("ocr.expiryDateOcr.enableFullDate", true);
                        settings.ocr.expiryDateOcr.enableOmitDate = bundle.getBoolean("ocr.expiryDateOcr.enableOmitDate", true);
                        settings.ocr.expiryDateOcr.enableOcrCenterRead = bundle.getBoolean("ocr.expiryDateOcr.enableOcrCenterRead", true);
                        settings.ocr.expiryDateOcr.enableDotChar = bundle.getBoolean("ocr.expiryDateOcr.enableDotChar", true);
                        settings.ocr.expiryDateOcr.enableReverse180 = bundle.getBoolean("ocr.expiryDateOcr.enableReverse180", false);
                        settings.ocr.expiryDateOcr.enableReverseBlackWhite = bundle.getBoolean("ocr.expiryDateOcr.enableReverseBlackWhite", true);
                        settings.ocr.expiryDateOcr.limitMinDate = bundle.getString("ocr.expiryDateOcr.limitMinDate", "20210101");
                        settings.ocr.expiryDateOcr.limitMaxDate = bundle.getString("ocr.expiryDateOcr.limitMaxDate", "20291231");
                        settings.ocr.expiryDateOcr.outputFormat = ExpiryDateOcr.OutputFormat.valueOf(bundle.getInt("ocr.expiryDateOcr.outputFormat", 1));
                        settings.ocr.expiryDateOcr.outputSeparator = ExpiryDateOcr.OutputSeparatorStr.valueOf(bundle.getInt("ocr.expiryDateOcr.outputSeparator", 0));
                        settings.ocr.expiryDateOcr.start20 = ExpiryDateOcr.StartStr.valueOf(bundle.getInt("ocr.expiryDateOcr.start20", 0));
                        settings.ocr.expiryDateOcr.startMD0 = ExpiryDateOcr.StartStr.valueOf(bundle.getInt("ocr.expiryDateOcr.startMD0", 0));
                        // Goes through the same path as settings delivered by the broadcast
                        // receiver, including the counters and the one-time onConnect.
                        onGetAllSettings(settings);
                    }
                    break;
                }
                default: super.handleMessage(msg);
            }
        }
    }

    /**
     * Private, so getInstance is the only way to create the object.
     */
    private SoftwareScanner_H35(Context context, ScannerInfo info) {
        setContext(context,info);
    }

    /**
     * There is one shared instance. Each later call re-runs setContext, which replaces info and
     * resets the cached settings.
     */
    public static SoftwareScanner_H35 getInstance(Context app, ScannerInfo info){
        if(INSTANCE == null){
            INSTANCE = new SoftwareScanner_H35(app, info);
        } else {
            INSTANCE.setContext(app,info);
        }
        return INSTANCE;
    }


    /**
     * Rebuilds the state tied to the context: fresh default settings, a new broadcast sender,
     * receiver registration if it has not happened yet, and the service version lookup.
     */
    public void setContext(Context context, ScannerInfo info) {
        if(context!=null) {
            this.context = context;
        }
        this.info = info;
        Log.d(TAG,"SDK ver:"+VERSION);

        this.context = context;
        // Until a settings reply arrives, getSettings would return these defaults if isGotIntent
        // were already true.
        this.scannerSettings = new ScannerSettings();

        this.broadcastToScannerService = new BroadcastToScannerService(this.context);

        //ScannerService broadcastのreceiver Register
        // Only once, on the application context, which lasts as long as this shared instance.
        if(scannerServiceReceiver == null) {
            scannerServiceReceiver = new ScannerServiceReceiver();
            scannerServiceReceiver.registerCallback_data_result(this);
            IntentFilter filter = new IntentFilter();
            scannerServiceReceiver.setFilter(filter);
            context.getApplicationContext().registerReceiver(scannerServiceReceiver,filter);
        }

        //ScannerServiceのバージョン判定
        PackageManager pm = context.getPackageManager();
        // Cleared first so that a NameNotFoundException leaves it empty rather than stale.
        verScannerService = "";
        try {
            PackageInfo pinfo = pm.getPackageInfo("com.eltevio.scannerservice", PackageManager.GET_META_DATA);
            verScannerService = pinfo.versionName;
            Log.d("TEST","Scanner ver:"+verScannerService);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the version name found by the last setContext, or an empty string if the service
     * package was missing.
     */
    public static String getVerScannerService(){
        return verScannerService;
    }

    @Override
    public void onStartedService() {
        doBindService();
    }

    @Override
    public void onGetAllSettings(ScannerSettings settings) {
        if(!isBound) return;
        getId++;
        try {
            Log.d(TAG, "onGetSettings()+++");
            this.scannerSettings = settings.clone();

            if (setId == getId) {
                this.scannerSettings = settings.clone();
                Log.d(TAG, "onGetAllSettings(" + getId + ")/decodeImageIsEnable:" + this.scannerSettings.softwareScanner.h35.decodeImageIsEnable);
                setId = 0;
                getId = 0;
            } else if(setId == 0 && getId == 1) {
                this.scannerSettings = settings.clone();
                Log.d(TAG, "onGetAllSettings(" + getId + ")/decodeImageIsEnable:" + this.scannerSettings.softwareScanner.h35.decodeImageIsEnable);
                setId = 0;
                getId = 0;
            }

            Log.d(TAG, "isGotIntent:" + isGotIntent);
            // Only the first reply after a bind fires onConnect. Unbinding or a service disconnect
            // clears isGotIntent, so the next bind fires it again.
            if (!isGotIntent) {
                isGotIntent = true;
                if (isBound) {
                    if (barcodeEventListenerArrayList != null) {
                        for (BarcodeEventListener barcodeEventListener : barcodeEventListenerArrayList) {
                            Log.d(TAG, "onConnect");
                            barcodeEventListener.onConnect();
                        }
                    }
                }
            }
            Log.d(TAG, "onGetSettings()---");
        } catch(CloneNotSupportedException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onGetImageData(Bitmap bitmap) {
        Log.d(TAG,"onImageData");
        this.decodeImage = bitmap;
        ByteBuffer byteBuffer = ByteBuffer.allocate(bitmap.getByteCount());
        bitmap.copyPixelsToBuffer(byteBuffer);
        byte[] bmparr = byteBuffer.array();
        if(barcodeEventListenerArrayList!=null) {
            for (BarcodeEventListener barcodeEventListener : barcodeEventListenerArrayList) {
                barcodeEventListener.onImageData(this.decodeImage, bmparr, 1);
            }
        }
    }

    @Override
    public void onGetReadDataExtra(ReadDataExtra data) {
        mReadDataExtra = data;
    }


    @Override
    public ScannerInfo getScannerInfo() {
        return info;
    }

    @Override
    public boolean isConnected() {
        // True only when the bind succeeded and at least one settings reply has arrived since.
        return isBound?isGotIntent?true:false:false;
    }

    @Override
    public boolean startScan() {
        broadcastToScannerService.startScanIntent();

        if(barcodeEventListenerArrayList!=null) {
            for (BarcodeEventListener barcodeEventListener : barcodeEventListenerArrayList) {
                barcodeEventListener.onDecodeStart();
            }
        }

        return true;

    }

    @Override
    public boolean stopScan() {
        // Like startScan, it fires onDecodeStop locally and always returns true.
        broadcastToScannerService.stopScanIntent();

        if(barcodeEventListenerArrayList!=null) {
            for (BarcodeEventListener barcodeEventListener : barcodeEventListenerArrayList) {
                barcodeEventListener.onDecodeStop();
            }
        }
        return true;

    }

    @Override
    public boolean takePicture(int format) {
        broadcastToScannerService.takeSnapshot();
        return true;
    }

    @Override
    public boolean init() {
        // Reuses the context and info stored earlier by getInstance, so getInstance must have run
        // first.
        Log.d(TAG,"init");
        setContext(this.context, this.info);
        boolean bind = doBindService();
        // The reply arrives asynchronously on SdkHandler, so getSettings can still return null
        // after init returns. setContext above also resets the cached settings.
        broadcastToScannerService.getAllSettings();
        waitSettingsUpdate();
        // Also false when a bind was already in place, because doBindService returns false in that
        // case.
        return bind;
    }

    @Override
    public boolean deinit() {
        Log.d(TAG,"deinit");
        stopScan();
        doUnbindService();
        return true;
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

    @Override
    public boolean addBarcodeEventListener(BarcodeEventListener barcodeEventListener) {
        Log.d(TAG,"addBarcodeEventListener");
        barcodeEventListenerArrayList.add(barcodeEventListener);
        Log.d(TAG,"addBarcodeEventListener size:"+barcodeEventListenerArrayList.size());
        return true;
    }

    @Override
    public boolean removeBarcodeEventListener() {
        if(barcodeEventListenerArrayList.size()!=0){
            barcodeEventListenerArrayList.remove(barcodeEventListenerArrayList.size()-1);
        }
        Log.d(TAG,"removeBarcodeEventListener size:"+barcodeEventListenerArrayList.size());
        return true;
    }

    @Override
    public ScannerSettings getSettings() {
        if(!isGotIntent) {
            return null;
        } else {
            Log.d(TAG, "getSettings()+++");
            Log.d(TAG, "getSettings()---");
            return this.scannerSettings;
        }
    }

    @Override
    public boolean setSettings(ScannerSettings settings) {
        setId++;
        Log.d(TAG,"setSettings()+++");
        Log.d(TAG,"setSettings("+setId+")/decodeImageIsEnable:"+settings.softwareScanner.h35.decodeImageIsEnable);
        broadcastToScannerService.setSettings(settings);

        waitSettingsUpdate();
        Log.d(TAG,"setSettings()---");
        return true;
    }

    @Override
    public boolean setDefaultSettings() {
        broadcastToScannerService.resetSettings();
        waitSettingsUpdate();
        return true;
    }

    @Override
    public boolean sendCommand(String command) {
        setId++;
        Log.d(TAG,"setCommand("+setId+")/decodeImageIsEnable:"+this.scannerSettings.softwareScanner.h35.decodeImageIsEnable);
        if(command.contains("APPEND")){
            String cmd = command.replace("APPEND","");
            broadcastToScannerService.sendCommandIntent(cmd,true);
        } else {
            broadcastToScannerService.sendCommandIntent(command,false);
        }
        return true;
    }

    @Override
    public ReadDataExtra getReadDataExtra(){

        return mReadDataExtra;
    }

    @Override
    public boolean saveFileSettings(String path,ScannerSettings settings) {
        File file = new File(path);
        boolean saved = true;
        Log.d(TAG,"saveFileSettings:"+file.getPath());
        //Gsonでjson string化
        Gson gson = new Gson();
        try (FileWriter fw = new FileWriter(file)) {
            fw.write(gson.toJson(settings));
            Log.d(TAG,"saveFileSettings:true");
        }catch(IOException e){
            e.printStackTrace();
            Log.d(TAG,"saveFileSettings:false");
            saved = false;
        }
        return saved;
    }

    @Override
    public ScannerSettings readFileSettings(String path) {
        File file = new File(path);
        String text = "";
        Log.d(TAG,"readFileSettings:"+file.getPath());
        if(file.exists()) {
            try (BufferedReader br = new BufferedReader(new FileReader(file))){
                text = br.readLine();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // readLine() returns null for an empty file
        if(text != null && !text.equals("")) {
            ScannerSettings fileSettings = new ScannerSettings();
            Gson gson = new Gson();
            // The parsed settings become the cache and are broadcast to the service without
            // incrementing setId.
            fileSettings = gson.fromJson(text, ScannerSettings.class);
            this.scannerSettings = fileSettings;
            Log.d(TAG,"enableAlertWindow:"+scannerSettings.ocr.enableAlertWindow);
            broadcastToScannerService.setSettings(this.scannerSettings);

            Log.d(TAG,"readFileSettings:success");
            return fileSettings;
        } else {
            Log.d(TAG,"readFileSettings:null");
            return null;
        }
    }

    boolean doBindService() {
        // Always asks the service to run in the foreground, even when already bound, and only then
        // checks isBound.
        Intent intent = new Intent();
        intent.setAction(RUN_SERVICE);
        intent.setPackage("com.eltevio.scannerservice");
        context.startForegroundService(intent);
        Log.d(TAG,"doBind");
        if(isBound){
            Log.d(TAG,"isBound:true");
            return false;
        }
        intent = new Intent(BIND_SERVICE);
        intent.setPackage("com.eltevio.scannerservice");
        boolean bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        // Only a bind that went through counts, so a failed one is tried again on the next call.
        isBound = bound;
        Log.d(TAG,"bind service:"+bound);
        return bound;
    }

    void doUnbindService() {
        // Does nothing unless bound. Otherwise it deregisters mMessenger with the service,
        // notifies listeners, unbinds, and clears both flags so a later bind and onConnect can
        // happen.
        Log.d(TAG,"doUnbind");
        if(isBound) {
            if (mService != null) {
                try {
                    Message msg = Message.obtain(null, REMOVE_CLIENTS);
                    msg.replyTo = mMessenger;
                    mService.send(msg);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            Log.d(TAG, "onDisconnect:Unbind");
            if (barcodeEventListenerArrayList != null) {
                for (BarcodeEventListener barcodeEventListener : barcodeEventListenerArrayList) {
                    barcodeEventListener.onDisconnect();
                }
            }
            try{
                context.unbindService(connection);
            }catch (Exception e) {
                // A failing unbindService is only logged, so the flags below are still cleared.
                Log.e(TAG,e.getMessage());
            }
            isBound = false;
            isGotIntent = false;
            Log.d(TAG,"inGotIntent change:"+isGotIntent);
        }
    }

    /**
     * On connect, it wraps the binder in a Messenger and registers mMessenger with ADD_CLIENTS so
     * the service can reach SdkHandler.
     */
    private ServiceConnection connection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder service) {
            Log.d(TAG,"onServiceConnected");
            mService = new Messenger(service);
            try {
                Message msg = Message.obtain(null, ADD_CLIENTS);
                msg.replyTo = mMessenger;
                mService.send(msg);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        // Runs when the service process goes away. Listeners get onDisconnect, clearing isBound
        // lets doBindService bind again, and clearing isGotIntent re-arms onConnect for it.
        public void onServiceDisconnected(ComponentName className) {
            mService = null;
            Log.d(TAG,"onDisconnect:ScannerService crash");
            if(barcodeEventListenerArrayList!=null) {
                for (BarcodeEventListener barcodeEventListener : barcodeEventListenerArrayList) {
                    barcodeEventListener.onDisconnect();
                }
            }
            context.unbindService(connection);
            isBound = false;
            isGotIntent = false;

        }
    };

    /**
     * Turns an assembled image buffer into a Bitmap according to the format code, and returns null
     * for any other code.
     */
    Bitmap createBitmap(byte[] imgByte, int imgFormat){
        Bitmap img = null;
        switch (imgFormat){
            case 0:{
                // keep the odd bytes, negated, as a 640x480 8-bit image
                byte[] imageByte = new byte[imgByte.length/2];
                for (int i = 0; i < imgByte.length; i++) {
                    if(i%2==1){
                        int data = -imgByte[i];
                        imageByte[i/2] = (byte)data;
                    }
                }
                img = Bitmap.createBitmap(640, 480, Bitmap.Config.ALPHA_8);
                img.copyPixelsFromBuffer(ByteBuffer.wrap(imageByte));
                break;
            }
            case 1:
            case 3: {
                // BitmapFactory returns null when the bytes cannot be decoded.
                img = BitmapFactory.decodeByteArray(imgByte, 0, imgByte.length);
                break;
            }
        }
        return img;
    }

    /**
     * Sleeps a fixed 100 ms on the calling thread and always returns true, whether or not the
     * service has replied.
     */
    private boolean waitSettingsUpdate() {
        try {
            Thread.sleep(100);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }
}
