/*
 * Plain stand-in, not the real thing: the front of the handheld's scan engine, which on the device
 * drives the imager through a native library. It has only the members this project calls. It does
 * not decode anything: a run or a test sets what the engine "sees", and the stand-in answers a
 * trigger or a snapshot with that.
 *
 * What the engine sees (its own small API):
 *   Symbol s = reader.showSymbol("4901234567894", 'B');  shows a symbol: its text and its Eltevio
 *       code id. The returned Symbol's public fields may then be changed: data (the raw bytes,
 *       the text in UTF-8 unless set), aimId (three characters, e.g. "]E0"; none by default),
 *       symbolAreaX / symbolAreaY (four corners each), decodeException (0 by default).
 *   reader.showSymbol(symbol)    shows a Symbol built by the caller.
 *   reader.showNothing()         nothing to decode: a trigger ends in onTimeout().
 *   reader.showImage(jpegBytes)  the image in front of the imager (JPEG bytes, or null for none):
 *       sent by takeSnapshot/startStreaming, and stored as the decode image on a read while
 *       decode-image output is on.
 *
 * What reached the engine is kept in public fields (setDefault clears the settings among them):
 *   properties (property id -> last value), codeLengths (code id -> {control, length1, length2}),
 *   commands (sendCommands starts the list over, appendCommands adds to it), multipleReadMode,
 *   decodeTimeout, maxUniqueRead, decodeEndEnable, fastMultipleReadEnable, gsConversionEnable,
 *   gsConversionChar, dataEditIndex, dataEditCutScript, dataEditPasteScript, decodeImageOutput,
 *   imageFormats (first argument -> the other four), goodReadAudio; and, not cleared by setDefault,
 *   time, autoTimeSetting, updatePackagePath, updatePackageId, deleteFilePath, deleteFileName
 *   (null until asked). The stand-in device's own serial and OCR activation state are the public
 *   fields serial and ocrActivated.
 */
package com.eltevio.sdl;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.util.Log;

import com.eltevio.scannerservice.BroadcastToSDK;
import com.eltevio.scannerservice.IScannerServiceCallback;
import com.eltevio.scannerservice.IndicatorManager;
import com.eltevio.settings.SettingsControl;
import com.eltevio.settings.indicator.GoodReadAudio;
import com.eltevio.settings.indicator.Indicator;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OPTBarcodeReader {
    private static final String TAG = "OPTBarcodeReader";
    private static final String DECODE_IMAGE_NAME = "DECODE_IMAGE.jpg";
    private static final long STREAMING_INTERVAL_MS = 100;

    /** A symbol in front of the imager. */
    public static class Symbol {
        public String text;
        public byte[] data;
        public char eltevioId;
        public String aimId = "";
        public int[] symbolAreaX = {0, 0, 0, 0};
        public int[] symbolAreaY = {0, 0, 0, 0};
        public int decodeException = 0;

        public Symbol(String text, char eltevioId) {
            this.text = text;
            this.data = text.getBytes(StandardCharsets.UTF_8);
            this.eltevioId = eltevioId;
        }
    }

    // what the engine sees
    private Symbol shownSymbol;
    private byte[] shownImage;

    // state read and written by the app
    public boolean isUsingCamera = false;
    public int decodeException = 0;
    public OPTBarcodeDataEx mOPTBarcodeData = new OPTBarcodeDataEx(new OPTImageData());

    // settings that reached the engine
    public final Map<Integer, Integer> properties = new HashMap<>();
    public final Map<Integer, int[]> codeLengths = new HashMap<>();
    public final List<String> commands = new ArrayList<>();
    public int multipleReadMode;
    public int decodeTimeout;
    public int maxUniqueRead;
    public boolean decodeEndEnable;
    public boolean fastMultipleReadEnable;
    public boolean gsConversionEnable;
    public char gsConversionChar;
    public int dataEditIndex;
    public String dataEditCutScript = "";
    public String dataEditPasteScript = "";
    public boolean decodeImageOutput;
    public final Map<Integer, int[]> imageFormats = new HashMap<>();
    public GoodReadAudio goodReadAudio;

    // device tasks asked for
    public Long time;
    public Integer autoTimeSetting;
    public String updatePackagePath;
    public Integer updatePackageId;
    public String deleteFilePath;
    public String deleteFileName;

    // the stand-in device's own
    public String serial = "SD0H35000012345";
    public boolean ocrActivated = true;

    private boolean powerOn = false;
    private boolean bcrReady = true;
    private Context context;
    private BroadcastToSDK broadcastToSDK;
    private IndicatorManager indicatorManager;
    private SettingsControl settingsControl;
    private final List<IScannerServiceCallback> callbacks = new ArrayList<>();
    private Handler streamingHandler;
    private final Runnable streamingTask = new Runnable() {
        @Override
        public void run() {
            takeSnapshot(1, 8, OPTImageData.BCR_IMGTYPE_ID_JPEG, 100);
            streamingHandler.postDelayed(this, STREAMING_INTERVAL_MS);
        }
    };

    // ---- what the engine sees ----

    public Symbol showSymbol(String text, char eltevioId) {
        Symbol symbol = new Symbol(text, eltevioId);
        showSymbol(symbol);
        return symbol;
    }

    public void showSymbol(Symbol symbol) {
        shownSymbol = symbol;
    }

    public void showNothing() {
        shownSymbol = null;
    }

    public void showImage(byte[] jpeg) {
        shownImage = jpeg;
    }

    // ---- open, power, ready ----

    public void open(Context context, int mode) {
        this.context = context;
        broadcastToSDK = new BroadcastToSDK(context);
        indicatorManager = new IndicatorManager(context);
    }

    public void release() {
        stopStreaming();
        powerOn = false;
        callbacks.clear();
    }

    public void setSettingsControl(SettingsControl settingsControl) {
        this.settingsControl = settingsControl;
    }

    public void addCallback(IScannerServiceCallback callback) {
        callbacks.add(callback);
    }

    public void powerOn() {
        powerOn = true;
    }

    public void powerOff() {
        powerOn = false;
    }

    public boolean isPowerOn() {
        return powerOn;
    }

    public boolean getBcrReady() {
        return bcrReady;
    }

    public void setBcrReady(boolean ready) {
        bcrReady = ready;
    }

    // ---- settings side ----

    public void setDefault() {
        properties.clear();
        codeLengths.clear();
        commands.clear();
        multipleReadMode = 0;
        decodeTimeout = 0;
        maxUniqueRead = 0;
        decodeEndEnable = false;
        fastMultipleReadEnable = false;
        gsConversionEnable = false;
        gsConversionChar = 0;
        dataEditIndex = 0;
        dataEditCutScript = "";
        dataEditPasteScript = "";
        decodeImageOutput = false;
        imageFormats.clear();
        goodReadAudio = null;
    }

    public void setProperty(int id, int value) {
        properties.put(id, value);
    }

    public void setCodeLength(int codeId, int lengthControl, int length1, int length2) {
        codeLengths.put(codeId, new int[]{lengthControl, length1, length2});
    }

    public void setMultipleReadSettings(int readMode, int decodeTimeout, int maxUniqueRead,
                                        boolean decodeEndEnable, boolean fastMultipleReadEnable) {
        this.multipleReadMode = readMode;
        this.decodeTimeout = decodeTimeout;
        this.maxUniqueRead = maxUniqueRead;
        this.decodeEndEnable = decodeEndEnable;
        this.fastMultipleReadEnable = fastMultipleReadEnable;
    }

    public void setGsConversion(boolean enable, char replaceChar) {
        gsConversionEnable = enable;
        gsConversionChar = replaceChar;
    }

    public void setDataEditProgram(int index, String cutScript, String pasteScript) {
        dataEditIndex = index;
        dataEditCutScript = cutScript;
        dataEditPasteScript = pasteScript;
    }

    public void sendCommands(String command) {
        commands.clear();
        commands.add(command);
    }

    public void appendCommands(String command) {
        commands.add(command);
    }

    public void setDecodeImageOutput(boolean enable) {
        decodeImageOutput = enable;
    }

    public void imageFormat(int target, int subSampling, int bitPerPixel, int imageType, int jpegQuality) {
        imageFormats.put(target, new int[]{subSampling, bitPerPixel, imageType, jpegQuality});
    }

    public void setGoodReadAudioParams(GoodReadAudio audio) {
        goodReadAudio = audio;
        if (indicatorManager != null) {
            indicatorManager.setBeepParam(audio);
        }
    }

    // ---- scanning side ----

    /**
     * Starts a scan when the reader is ready; an engine that is off is powered on for it. A shown
     * symbol is read at once, otherwise the scan times out.
     */
    public void triggerPress() {
        if (!bcrReady) {
            return;
        }
        powerOn = true;
        tell("onStart", callback -> callback.onStart());
        Symbol symbol = shownSymbol;
        if (symbol == null) {
            tell("onTimeout", callback -> callback.onTimeout());
            return;
        }

        fillBarcodeData(symbol);
        decodeException = symbol.decodeException;
        if (decodeImageOutput && shownImage != null) {
            storeDecodeImage(shownImage);
        }
        indicateGoodRead();
        byte[] aim = new byte[]{mOPTBarcodeData.aim[0], mOPTBarcodeData.aim[1], mOPTBarcodeData.aim[2]};
        tell("onReadData", callback -> callback.onReadData(symbol.text, symbol.data.clone(), mOPTBarcodeData.eltevio, aim.clone()));
    }

    public void triggerRelease() {
        tell("onStop", callback -> callback.onStop());
    }

    /**
     * decode_data holds the symbol's bytes; without a paste script the engine ends them with a 0
     * byte that data_length counts, as ScannerService reads it.
     */
    private void fillBarcodeData(Symbol symbol) {
        int length = Math.min(symbol.data.length, mOPTBarcodeData.decode_data.length - 1);
        Arrays.fill(mOPTBarcodeData.decode_data, (byte) 0);
        System.arraycopy(symbol.data, 0, mOPTBarcodeData.decode_data, 0, length);
        int[] p = mOPTBarcodeData.getParameters();
        p[0] = dataEditPasteScript.equals("") ? length + 1 : length;
        for (int i = 0; i < 4; i++) {
            p[1 + i] = symbol.symbolAreaX[i];
            p[5 + i] = symbol.symbolAreaY[i];
        }
        p[9] = symbol.eltevioId;
        for (int i = 0; i < 3; i++) {
            p[10 + i] = i < symbol.aimId.length() ? symbol.aimId.charAt(i) : 0;
        }
        p[13] = 0;
        p[14] = symbol.decodeException;
        mOPTBarcodeData.convert();
    }

    private void indicateGoodRead() {
        if (indicatorManager == null) {
            return;
        }
        if (goodReadAudio != null && goodReadAudio.enabled) {
            indicatorManager.playAudio();
        }
        if (settingsControl == null) {
            return;
        }
        Indicator indicator = settingsControl.getRecentScannerSettings().indicator;
        if (indicator.goodReadVibrator.enabled) {
            indicatorManager.playVibrator(indicator.goodReadVibrator);
        }
        if (indicator.goodReadLed.enabled) {
            indicatorManager.playLed(indicator.goodReadLed);
        }
    }

    /** Stores the image as the one JPEG named DECODE_IMAGE.jpg in MediaStore.Images. */
    private void storeDecodeImage(byte[] jpeg) {
        ContentResolver resolver = context.getContentResolver();
        try {
            resolver.delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    MediaStore.Images.Media.DISPLAY_NAME + " = ?", new String[]{DECODE_IMAGE_NAME});
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, DECODE_IMAGE_NAME);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                Log.e(TAG, "decode image not stored");
                return;
            }
            try (OutputStream out = resolver.openOutputStream(uri)) {
                out.write(jpeg);
            }
        } catch (Exception e) {
            Log.e(TAG, "decode image not stored", e);
        }
    }

    public void startAudioEngine() {
        indicatorManager.startAudioEngine();
    }

    public void stopAudioEngine() {
        indicatorManager.stopAudioEngine();
    }

    private interface Call {
        void on(IScannerServiceCallback callback) throws RemoteException;
    }

    /** Calls each registered callback in turn; a failing one is logged and the rest still run. */
    private void tell(String what, Call call) {
        for (IScannerServiceCallback callback : new ArrayList<>(callbacks)) {
            try {
                call.on(callback);
            } catch (RemoteException e) {
                Log.e(TAG, what, e);
            }
        }
    }

    // ---- images ----

    /** Sends the shown image, as JPEG bytes, to each callback; nothing when no image is shown. */
    public void takeSnapshot(int subSampling, int bitPerPixel, int imageType, int jpegQuality) {
        byte[] image = shownImage;
        if (image == null) {
            return;
        }
        tell("onImgBuffer", callback -> callback.onImgBuffer(image.clone(), OPTImageData.BCR_IMGTYPE_ID_JPEG));
    }

    /** Repeats takeSnapshot on the main looper every STREAMING_INTERVAL_MS until stopStreaming. */
    public void startStreaming() {
        if (streamingHandler == null) {
            streamingHandler = new Handler(Looper.getMainLooper());
        }
        streamingHandler.removeCallbacks(streamingTask);
        streamingHandler.post(streamingTask);
    }

    public void stopStreaming() {
        if (streamingHandler != null) {
            streamingHandler.removeCallbacks(streamingTask);
        }
    }

    // ---- device queries and tasks ----

    public void sendBcrReady() {
        broadcastToSDK.sendBcrReady(bcrReady);
    }

    public void sendSerial() {
        broadcastToSDK.sendSerial(serial);
    }

    public void sendOcrActivation() {
        broadcastToSDK.sendOcrActivation(ocrActivated);
    }

    public void sendSystemInfo() {
        broadcastToSDK.sendSystemInfo(serial);
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setAutoTimeSetting(int setting) {
        autoTimeSetting = setting;
    }

    public void updateApp(String path, int id) {
        updatePackagePath = path;
        updatePackageId = id;
    }

    public void deleteFile(String path, String name) {
        deleteFilePath = path;
        deleteFileName = name;
    }
}
