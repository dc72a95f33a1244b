/*
 * Scanner for a USB barcode reader that talks through the shared BarcodeReaderService and receives
 * its events as an IBarcodeReaderObserver. init starts the service connection, and the service
 * then calls connected, connectFailed, connectionLost and receive; these callbacks update
 * mConnected and forward events to the registered BarcodeEventListener. Commands go out through
 * sendCommand, which startScan and stopScan use. finishFlag decides whether a lost connection
 * reconnects or ends, so deinit must set it before closing.
 */
package com.eltevio.scannersdk.scanner;

import android.content.Context;

import com.eltevio.scannersdk.scanner.usb.BarcodeReaderService;
import com.eltevio.scannersdk.scanner.usb.IBarcodeReaderObserver;
import com.eltevio.settings.ScannerSettings;

/**
 * UsbScanner class
 */

public class UsbScanner implements Scanner, IBarcodeReaderObserver{
    final String TAG = "USB_SCANNER";
    private static UsbScanner INSTANCE     = null;

    private ScannerInfo mScannerInfo     = null;
    private boolean mConnected    = false;
    /**
     * 0 while the scanner should stay connected, 1 after deinit; connectionLost reads it to choose
     * between reconnecting and shutting down.
     */
    private int                   finishFlag        = 0;
    // listener
    private BarcodeEventListener  mBarcodeEventListener = null;
    private BarcodeReaderService mBcrService = null;

    private UsbScanner(Context context, ScannerInfo scannerInfo) {
        mBcrService = BarcodeReaderService.getInstance(context);
        mScannerInfo = scannerInfo;
        finishFlag = 0;
    }

    /**
     * Only the first call's context and ScannerInfo are used; later calls return the existing
     * instance unchanged.
     */
    public static UsbScanner getInstance(Context context, ScannerInfo scannerInfo){
        if(INSTANCE == null) {
            INSTANCE = new UsbScanner(context, scannerInfo);
        }
        return INSTANCE;
    }

    @Override
    public ScannerInfo getScannerInfo(){
        return mScannerInfo;
    }

    @Override
    public boolean isConnected() {
        return (mConnected);
    }

    @Override
    public boolean startScan() {
        return sendCommand("Z");
    }

    @Override
    public boolean stopScan(){
        return sendCommand("Y");
    }

    @Override
    public boolean takePicture(int imageType) {
        return false;
    }

    @Override
    public boolean init() {
        try {
            // Resetting the flag first lets a later connection loss reconnect again after an
            // earlier deinit.
            finishFlag = 0;
            startConnect();
        }catch (Exception e){
            return false;
        }
        return true;
    }

    @Override
    public boolean deinit() {
        try {
            finishFlag = 1;
            // The connection lost that close() posts ends the connection in connectionLost().
            mBcrService.close();
        }catch (Exception e){
            return false;
        }
        return true;
    }

    @Override
    public boolean addBarcodeEventListener(BarcodeEventListener listener) {
        try {
            mBarcodeEventListener = listener;
        }catch (Exception e){
            return false;
        }
        return true;
    }

    @Override
    public boolean removeBarcodeEventListener() {
        try {
            mBarcodeEventListener = null;
        }catch (Exception e){
            return false;
        }
        return true;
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
        int ret;
        if(mBcrService!=null){
            // command framed as ESC + command + CR
            ret = mBcrService.write('\u001b' + command + '\r');
            // The write result counts as success only when it is 0. Any other value, or a missing
            // service, gives false.
            if (ret == 0) {
                return true;
            }
        }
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

    protected void startConnect() {
        if(mBcrService!=null){
            // Removing before adding keeps this object registered once, even when startConnect
            // runs again after each lost connection.
            mBcrService.removeObserver(this);
            mBcrService.addObserver(this);
            mBcrService.start();
        }
    }

    protected void endConnect() {
        if(mBcrService!=null) {
            mBcrService.close();
            mBcrService.removeObserver(this);
        }
    }


        /**
         * These callbacks skip mBarcodeEventListener while none is set, e.g. after
         * removeBarcodeEventListener.
         */
        @Override
        public void connected() {
            // Connection with the monitoring of the barcode scanner
            if(mBarcodeEventListener != null) mBarcodeEventListener.onConnect();
            // The listener is notified before mConnected is set, so isConnected called inside
            // onConnect still returns the old value.
            mConnected = true;
            BarcodeReaderService.setCharSet("UTF-8");
        }
        @Override
        public void connectFailed() {
            // Failed monitoring of the barcode scanner to connect
            mConnected = false;
            if(mBarcodeEventListener != null) mBarcodeEventListener.onDisconnect();
        }
        @Override
        public void connectionLost() {
            // Lost the connection of the barcode scanner being monitored
            if(finishFlag == 0){
                // With finishFlag 0 each loss starts a new connection attempt. With 1, as deinit
                // sets it, the connection is closed, the observer is removed and the listener gets
                // onDisconnect.
                startConnect();
            }else{
                mConnected = false;
                endConnect();
                if(mBarcodeEventListener != null) mBarcodeEventListener.onDisconnect();
            }
        }
        @Override
        public void receive(String data) {

            // Each received string is wrapped in a new ReadData and passed on; with no listener
            // the data is dropped.
            ReadData read_data = new ReadData(data);
            if(mBarcodeEventListener != null) mBarcodeEventListener.onReadData(read_data);
        }
}
