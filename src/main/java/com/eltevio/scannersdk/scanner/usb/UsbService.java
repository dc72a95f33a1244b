package com.eltevio.scannersdk.scanner.usb;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.hardware.usb.UsbRequest;
import android.os.Handler;
import android.util.Log;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class UsbService extends BroadcastReceiver implements Runnable
{
    // debug settings
    private static final String TAG = "USB_SERVICE";
    /**
     * Enables the debug log lines guarded by D.
     */
    private static final boolean D = true;

    // USB interface
    private static final String ACTION_USB_PERMISSION = "com.eltevio.usb.USB_PERMISSION";
    /**
     * Milliseconds. This is the write timeout and the idle read timeout.
     */
    private static final int timeout = 100;
    /**
     * Static and shared by every instance. It is used to decode received bytes only, not for
     * writes.
     */
    protected static Charset mCharSet = Charset.forName("Shift_JIS");

    Z3Thread z3Thread;

    protected List<IBarcodeReaderObserver> observers = new ArrayList<IBarcodeReaderObserver>();
    protected List<IBarcodeReaderCallback<?>> callbackList = new ArrayList<IBarcodeReaderCallback<?>>();

    // post types notified to observers
    protected final int POST_CONNECTED      = 1;
    protected final int POST_CONNECT_FAILED = 2;
    protected final int POST_CONNECTION_LOST= 3;
    protected final int POST_RECEIVE = 4;

    private Thread thread = null;

    // member fields
    private AcceptThread mAcceptThread = null;
    private ConnectedThread mConnectedThread = null;

    private UsbDevice mDevice = null;
    private UsbManager mUsbManager;
    private UsbDeviceConnection mConnection = null;

    private UsbEndpoint mEndpointIntr = null;
    private UsbEndpoint mEndpointIn = null;
    private UsbEndpoint mEndpointOut = null;
    /**
     * Guarded by this object's monitor through getState() and setState().
     */
    private BarcodeReaderServiceState mState;

    // member fields
    Handler handler = new Handler();
    private final Context mContext;

    public UsbService(Context context) {
        mContext = context;
        mUsbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        mState = BarcodeReaderServiceState.none;
    }

    protected void addCallback(IBarcodeReaderCallback<?> callback) {
        if(!callbackList.contains(callback)) {
            callbackList.add(callback);
        }
    }

    protected void removeCallback(IBarcodeReaderCallback<?> callback) {
        callbackList.remove(callback);
    }

    public void clearCallback() {
        callbackList.clear();
    }

    public void addObserver(IBarcodeReaderObserver observer) {
        if(!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void removeObserver(IBarcodeReaderObserver observer) {
        observers.remove(observer);
    }

    /**
     * Get character set for converting received data to string.
     */
    public static Charset getCharSet() {
        return mCharSet;
    }

    /**
     * Set character set for converting received data to string.
     * @param strCharset character set name. ("Shift_JIS", "UTF-8" etc.)
     */
    public static void setCharSet(String strCharset){
        // Charset.forName throws for unknown or unsupported names, and the previous charset then
        // stays in effect. The value is static, so it is shared by every instance.
        mCharSet = Charset.forName(strCharset);
    }

    /**
     * Get connected device.
     * @return connected device. It returns null if no device is connected.
     */
    public UsbDevice getConnectedDevice() {
        return mDevice;
    }

    /**
     * Observers are called on the Handler's thread, not on the calling thread. That Handler was
     * created on the thread that built this service. For POST_RECEIVE, obj[0] must be a String.
     */
    protected void postObserver(final int postType, final Object... obj) {
        handler.post(new Runnable(){
            public void run() {
                // A copy, since an observer may remove itself (UsbScanner.endConnect).
                for(IBarcodeReaderObserver observer : new ArrayList<>(observers)) {
                    postObserver(observer, postType, obj);
                }
            }
        });
    }

    /**
     * Returns false if the callback is null or refuses the parameter. An accepted callback runs
     * once on the Handler thread and is then removed from callbackList.
     */
    protected <T> boolean executeCallback(final IBarcodeReaderCallback<T> callback, final T parameter) {
        if(callback == null) {return false;}

        if(callback.canExecute(parameter)) {
            handler.post(new Runnable() {
                public void run() {
                    System.out.println("call callback " + callback.toString());
                    callback.execute(parameter);
                    removeCallback(callback);
                }
            });
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * called to post callbacks and events.
     * modify this method if you define a new observer for other events.
     */
    protected void postObserver(IBarcodeReaderObserver observer, int postType, Object[] obj){
        switch(postType) {
            case POST_CONNECTED:
                observer.connected();
                break;
            case POST_CONNECT_FAILED:
                observer.connectFailed();
                break;
            case POST_CONNECTION_LOST:
                observer.connectionLost();
                break;
            case POST_RECEIVE:
                receive(observer, (String)obj[0]);
                break;
        }
    }

    /**
     * passes received data to the observer
     */
    private void receive(IBarcodeReaderObserver observer, String msg) {
        observer.receive(msg);
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        String action = intent.getAction();

        if(ACTION_USB_PERMISSION.equals(action)) {
            // Locks the same monitor as AcceptThread, so a permission result is not handled while
            // the device list is being processed.
            synchronized(this) {
                UsbDevice device = (UsbDevice)intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);

                boolean granted = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false);
                // A grant is honoured only for the device that AcceptThread asked about (mDevice)
                // and only if UsbManager confirms the permission. A grant for any other device is
                // handled as a denial. A grant with no device extra falls through to
                // setDevice(null).
                if(granted && device != null
                        && (!device.equals(mDevice) || !mUsbManager.hasPermission(device))) {
                    granted = false;
                }

                if(granted) {
                    if (D) Log.d(TAG, "ACTION_USB_PERMISSION " + device);

                    setDevice(device);
                }
                else {
                    Log.d(TAG, "permission denied for device " + device);
                }
            }
        } else if(UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
            if (D) Log.d(TAG, "ACTION_USB_DEVICE_ATTACHED");

        } else if(UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
            if (D) Log.d(TAG, "ACTION_USB_DEVICE_DETACHED close()");

            // close() runs stop(), which posts connection lost once.
            close();
        }
    }

    /**
     * Polls the interrupt endpoint. The first byte of each completed packet is kept in status,
     * which is used only inside this method. The loop checks the thread field only after each
     * wait, so clearing or replacing it stops polling at the next pass, not at once.
     */
    public void run(){
        try{
            Thread.sleep(10);
        } catch(InterruptedException e) {}

        UsbRequest request = new UsbRequest();
        try{
            request.initialize(mConnection, mEndpointIntr);
            byte status = -1;
            ByteBuffer buffer = ByteBuffer.allocate(mEndpointIntr.getMaxPacketSize());
            for(;;) {
                request.queue(buffer, mEndpointIntr.getMaxPacketSize());
                if(mConnection != null)
                {
                    if(mConnection.requestWait() == request)
                    {
                        byte newStatus = buffer.get(0);
                        request.getClientData();
                        if(newStatus != status) {status = newStatus;}
                    }
                }
                else
                {
                    try{ Thread.sleep(100); } catch(InterruptedException e) {}
                }

                if(thread != Thread.currentThread()) break;
            }
        }
        catch(Exception e)
        {
            Log.e( TAG, "Runnable Exception", e );
        }
        finally
        {
            request.close();
        }
    }

    /**
     * Return the current connection state.
     */
    public synchronized BarcodeReaderServiceState getState() {
        return mState;
    }

    private synchronized void setState(BarcodeReaderServiceState state) {
        Log.d(TAG, "setState() " + mState + " -> " + state);
        mState = state;
    }

    /**
     * Start the connection service. Specifically start AcceptThread to begin a session in listening (server) mode.
     */
    public synchronized void start() {
        if (D) Log.d(TAG, "start");

        // Cancel any thread currently running a connection
        if (mConnectedThread != null) {mConnectedThread.cancel(); mConnectedThread = null;}

        // Cancel any thread currently waiting for device attachments
        if (mAcceptThread != null) {mAcceptThread.cancel(); mAcceptThread = null;}

        // Start the thread to wait for the connection.
        mAcceptThread = new AcceptThread(mContext);
        mAcceptThread.start();

        // The same receiver is registered under three filters. All of them are removed together in
        // stop().
        mContext.registerReceiver(this, new IntentFilter(ACTION_USB_PERMISSION));
        mContext.registerReceiver(this, new IntentFilter(UsbManager.ACTION_USB_DEVICE_ATTACHED));
        mContext.registerReceiver(this, new IntentFilter(UsbManager.ACTION_USB_DEVICE_DETACHED));

        setState(BarcodeReaderServiceState.listen);
    }

    /**
     * Stop/terminate the connection service.
     */
    public synchronized void stop() {
        if(D) Log.d(TAG, "stop");

        if(mConnectedThread != null) {mConnectedThread.cancel(); mConnectedThread = null;}
        if(mAcceptThread != null) {mAcceptThread.cancel(); mAcceptThread = null;}

        if(thread != null) {
            thread = null;
        }

        callbackList.clear();

        // unregisterReceiver throws if the receiver was never registered, for example when start()
        // was never called. One call removes all three filters registered in start().
        try {
            mContext.unregisterReceiver(this);
        } catch (Exception e) {}

        setState(BarcodeReaderServiceState.none);

        // notify ConnectionLost to observers regardless of the current state
        if(D) Log.d(TAG, "Call ConnectionLost");
        postObserver(POST_CONNECTION_LOST);
    }

    /**
     * Indicate that the connection attempt failed and notify the observers.
     */
    private void connectionFailed() {
        Log.v(TAG, "connectionFailed mDevice=null");
        mDevice = null;

        postObserver(POST_CONNECT_FAILED);
    }

    /**
     * start ConnectedThread to begin managing a USB connection
     */
    private synchronized void connected() {
        // Cancel any thread currently running a connection
        if(mConnectedThread != null) {mConnectedThread.cancel(); mConnectedThread = null;}

        // Cancel any thread currently waiting for device attachments
        if(mAcceptThread != null) {mAcceptThread.cancel(); mAcceptThread = null;}

        if(thread != null) {
            thread = null;
        }

        // Start the thread to manage the connection and perform transmissions
        mConnectedThread = new ConnectedThread();
        mConnectedThread.start();

        thread = new Thread(this);
        thread.start();

        postObserver(POST_CONNECTED, mDevice);

        setState(BarcodeReaderServiceState.connected);
        if(D) Log.d(TAG, "connected");
    }

    /**
     * Write a string to the connected scanner.
     * @param strWrite The string to write.
     * @return 0 on success, -1 if not connected or no output endpoint, -2 if sending failed.
     */
    public synchronized int write(String strWrite){
        if(mState != BarcodeReaderServiceState.connected) {
            Log.d(TAG, "write mState="+ mState + " close()");
            return -1;}

        {
            // The output endpoint is polled up to four times, 10 ms apart, about 40 ms in all. If
            // it is still null, or the sleep is interrupted, the result is -1.
            int wait = 0;
            for(;;){
                if( mEndpointOut != null) {break;}

                try{Thread.sleep(10);} catch(InterruptedException e) {return -1;}
                wait++;
                if(wait > 3){
                    Log.d(TAG, "send mEndpointOut = null");
                    return -1;
                }
            }
        }


        // An empty string gives -2, not 0. getBytes() uses the platform default charset, not
        // mCharSet. A failed or timed-out transfer gives -2.
        if(strWrite.length() > 0 && mConnection != null) {
            byte[] buffer = strWrite.getBytes();

            if(mConnection.claimInterface(getUsbInterface(mEndpointOut), true)) {
                if(mConnection.bulkTransfer(mEndpointOut, buffer, buffer.length, timeout) >= 0) {
                    return 0;
                }
            }
        }
        Log.d(TAG, "It failed in sending command.");
        return -2;
    }

    /**
     * get usb interface involved in the endpoint.
     * @param endPnt endpoint
     * @return usb interface involved in the endpoint. Null if no device is connected or no usb interface involved in the endpoint is found.
     */
    UsbInterface getUsbInterface(UsbEndpoint endPnt) {
        // Endpoints are matched by reference. The result is null when there is no device or no
        // interface holds the endpoint.
        if(mDevice == null) {return null;}

        for(int iIntf = 0; iIntf < mDevice.getInterfaceCount(); iIntf++) {
            UsbInterface intf = mDevice.getInterface(iIntf);
            for(int j = 0; j < intf.getEndpointCount(); j++) {
                if(intf.getEndpoint(j) == endPnt){
                    return intf;
                }
            }
        }
        return null;
    }

    /**
     * Reads receiving data from scanner.
     * It simply returns the read data size which is received from scanner.
     * The values equal to or below zero mean no valid reads.
     * The data is stored in <code>saveData</code>,
     * while the data is saved at the position of <code>top</code>.
     *
     * @param timeOut Timeout value for receiving in milliseconds.
     * @param saveData The byte array to store new read data.
     * @param top Start point of <code>saveData</code>.
     * @return The read data size.
     */
    protected int receiveData(int timeOut, byte[] saveData, int top){
        int dataSize;

        // A missing connection gives -1, which stops the reading thread. A missing device, thread
        // or endpoint gives 0, so the caller keeps polling.
        if(mConnection==null) {
            Log.d(TAG, "receiveData mConnection = null");
            return -1;
        }

        if(mDevice==null) {
            return 0;
        }

        if(mConnectedThread==null) {
            return 0;
        }

        if(mEndpointIn == null) {
            return 0;
        }

        // The lock is taken only for the transfer. The null checks above run without it.
        synchronized(this) {
            try {
                byte[] readBuffer = new byte[mEndpointIn.getMaxPacketSize()];

                if(mConnection.claimInterface(getUsbInterface(mEndpointIn),true)) {
                    dataSize = mConnection.bulkTransfer(mEndpointIn, readBuffer, readBuffer.length, timeOut);
                    // While packets keep arriving they are appended at saveData[top], and the
                    // caller advances top. The first read that returns no data decodes everything
                    // buffered so far and posts it as one message. For example, 64 + 64 bytes
                    // followed by a timeout post one 128-byte string.
                    if(dataSize > 0) {
                        // If top plus dataSize exceeds saveData, arraycopy throws. The catch below
                        // then closes the connection and reports it as lost.
                        System.arraycopy(readBuffer, 0, saveData, top, dataSize);
                        return dataSize;
                    }
                    else {
                        if(top > 0) {
                            String recvData = convertCharSet(saveData, top);
                            postObserver(POST_RECEIVE, recvData);
                        }
                    }
                }
            }
            catch(Exception e)
            {
                // Any exception during a transfer tears down the whole service. The -1 result ends
                // the ConnectedThread loop.
                Log.e( TAG, "Receive Exception close()", e );
                close();
                return -1;
            }
        }
        return 0;
    }

    /**
     * convert the byte from Barcode data
     */
    protected String convertCharSet(byte[] readData, int dataSize) {
        String recvData;

        String charSet = getCharSet().name();
        recvData = judgeCharSet(readData, dataSize, charSet);

        return recvData;
    }

    /**
     * judge a char set
     */
    private String judgeCharSet(byte[] readData, int dataSize, String charSet) {
        String recvData = "";
        try {
            // An unsupported charset name throws UnsupportedEncodingException, an IOException. The
            // message then becomes an empty string.
            recvData = new String(readData, 0, dataSize, charSet);

        } catch (IOException e) {
            Log.e(TAG, "judgeCharSet Exception", e);
        }
        return recvData;
    }

    /**
     * close the opened USB connection
     */
    public void close()
    {
        if(mConnection != null)
        {
            mConnection.close(); mConnection = null;
        }
        stop();
    }

    private void setDevice(UsbDevice device) {
        // A null device is reported as a failed connection without touching mDevice.
        if(device == null) {
            mConnection = null;
            connectionFailed();
        }
        else {
            mDevice = device;

            if(mDevice != null)
            {
                UsbDeviceConnection conn = mUsbManager.openDevice(device);

                if(conn != null){
                    Log.d(TAG, "open SUCCESS");
                    mConnection = conn;

                    for(int iIntf = 0; iIntf < device.getInterfaceCount(); iIntf++) {
                        UsbInterface intf = device.getInterface(iIntf);
                        for(int j = 0; j < intf.getEndpointCount(); j++) {
                            UsbEndpoint ep = intf.getEndpoint(j);
                            switch(ep.getType()) {
                                case UsbConstants.USB_ENDPOINT_XFER_BULK:
                                    if(ep.getDirection() == UsbConstants.USB_DIR_IN) {
                                        mEndpointIn = ep;
                                    }
                                    else {
                                        mEndpointOut = ep;
                                    }
                                    break;
                                // connected() is called for every interrupt endpoint whose
                                // interface can be claimed. Bulk endpoints visited after that
                                // point are assigned after the worker threads have started. That
                                // is why write() and receiveData() tolerate null endpoints for a
                                // short time.
                                case UsbConstants.USB_ENDPOINT_XFER_INT:
                                    mEndpointIntr = ep;
                                    if(conn.claimInterface(intf, true)) {
                                        connected();
                                    }
                                    break;
                            }
                        }
                    }
                }
                else {
                    // A failed open posts connection lost from stop() and then connect failed.
                    Log.d(TAG, "open FAIL close()");
                    close();
                    connectionFailed();
                }
            }
        }
    }

    public int sendZ3() {
        // Not connected: no reading thread to hand over to the Z3 answer.
        if(mConnectedThread == null) {return -1;}
        mConnectedThread.cancel();

        // The Z3Thread is started whatever write() returns.
        int result = write("\033" + "Z3" + "\r");

        z3Thread = new Z3Thread();
        z3Thread.start();

        return result;
    }

    private class Z3Thread extends Thread {
        private volatile boolean cancelled = false;

        public Z3Thread(){
        }
        public void run() {
            Log.d(TAG, "Z3Thread run start");
            byte[] scanData = new byte[8192];
            int recvSize = 0;
            int top = 0;
            int timeOut = timeout;
            // The loop ends when receiveZ3 has posted the whole answer, cancelled this thread and
            // started a new connected thread, or on an error.
            while(!cancelled) {
                recvSize = receiveZ3(timeOut, scanData, top);
                if(recvSize > 0){
                    top = top + recvSize;
                    timeOut = 10;
                }
                else if(recvSize < 0){
                    break;
                }
                else {
                    if(top>0) {
                        timeOut = timeout;
                        top = 0;
                    }
                }
                try { Thread.sleep(10); } catch (InterruptedException e) {}
            }

            Log.d(TAG, "Z3Thread run end");
        }
        public void cancel() {
            cancelled = true;
        }
    }

    protected int receiveZ3(int timeOut, byte[] saveData, int top){
        int dataSize;

        if(mConnection==null) {
            Log.d(TAG, "receiveData mConnection = null");
            return -1;
        }

        if(mDevice==null) {
            return 0;
        }

        if(mConnectedThread==null) {
            return 0;
        }

        if(mEndpointIn == null) {
            return 0;
        }

        synchronized(this) {
            try {
                byte[] readBuffer = new byte[mEndpointIn.getMaxPacketSize()];

                if(mConnection.claimInterface(getUsbInterface(mEndpointIn),true)) {
                    dataSize = mConnection.bulkTransfer(mEndpointIn, readBuffer, readBuffer.length, timeOut);
                    if(dataSize > 0) {
                        System.arraycopy(readBuffer, 0, saveData, top, dataSize);
                        return dataSize;
                    }
                    else {
                        if(top > 0) {
                            String recvData = convertCharSet(saveData, top);
                            postObserver(POST_RECEIVE, recvData);
                            z3Thread.cancel();
                            mConnectedThread = new ConnectedThread();
                            mConnectedThread.start();
                        }
                    }
                }
            }
            catch(Exception e)
            {
                Log.e( TAG, "Receive Exception close()", e );
                close();
                return -1;
            }
        }
        return 0;
    }

    private class AcceptThread extends Thread {
        int first = 1;
        Context context;

        public AcceptThread(Context context){
            this.context = context;
        }

        public void run() {
            // The loop ends when the state becomes connected or when start(), stop() or
            // connected() clears mAcceptThread. Until then the device list is scanned every 500
            // ms.
            while(mState != BarcodeReaderServiceState.connected) {
                if(mAcceptThread == null) {break;}
                HashMap<String, UsbDevice> deviceList = mUsbManager.getDeviceList();
                if(deviceList != null && deviceList.size() > 0)
                {
                    // Lock while initialising an attached device
                    synchronized(UsbService.this)
                    {
                        // A return to none re-enters listen and resets first, so permission is
                        // requested again on the next pass.
                        switch (mState) {
                            case none:
                                Log.d(TAG, "AcceptThread run " + mState);
                                first = 1;
                                setState(BarcodeReaderServiceState.listen);
                                break;

                            case listen:
                            case connecting:
                                // setPackage limits the permission broadcast to this application's
                                // own receiver.
                                PendingIntent mPermissionIntent = PendingIntent.getBroadcast(context, 0, new Intent(ACTION_USB_PERMISSION).setPackage(context.getPackageName()), 0);
                                Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();
                                UsbDevice uDev;
                                while(deviceIterator.hasNext()) {
                                    uDev = deviceIterator.next();
                                    // Only devices with vendor id 0x065a and product id 0xa002 or
                                    // 0x0009 are accepted. If several are attached, the last one
                                    // the iterator returns becomes mDevice. mDevice is set here,
                                    // before any permission exists.
                                    if(uDev.getVendorId() == 0x065a && (uDev.getProductId() == 0xa002 || uDev.getProductId() == 0x0009)) {
                                        mDevice = uDev;
                                    }
                                }

                                // The first flag makes this loop request permission only once per
                                // listen cycle. It is reset only when the state passes through
                                // none or when cancel() runs. A dismissed dialog is therefore not
                                // shown again every 500 ms.
                                if(mDevice != null && first == 1)
                                {
                                    first = 0;
                                    Log.d(TAG, "AcceptThread requestPermission" );
                                    mUsbManager.requestPermission(mDevice, mPermissionIntent);
                                }
                                break;

                            case connected:
                                break;
                        }
                    }
                }

                try {
                    Thread.sleep(500);

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        public void cancel() {
            if(D) Log.d(TAG, "AcceptThread canceled");
            // Only resets the permission flag. The run loop itself stops because callers clear
            // mAcceptThread.
            first = 1;
        }
    }

    private class ConnectedThread extends Thread {
        private volatile boolean cancelled = false;

        public ConnectedThread(){
        }

        public void run() {
            if(D) Log.d(TAG, "ConnectedThread run start");

            byte[] scanData = new byte[8192];

            int recvSize = 0;
            int top = 0;
            // The first read waits 100 ms. Once data arrives the timeout drops to 10 ms, so a 10
            // ms gap ends a message. After a message is posted, top returns to 0 and the timeout
            // to 100 ms. A negative result or cancel() ends the loop.
            int timeOut = timeout;

            while(!cancelled) {
                recvSize = receiveData(timeOut, scanData, top);

                if(recvSize > 0){
                    top = top + recvSize;
                    timeOut = 10;
                }
                else if(recvSize < 0){
                    break;
                }
                else {
                    if(top>0) {
                        timeOut = timeout;
                        top = 0;
                    }
                }
                try { Thread.sleep(10); } catch (InterruptedException e) {}
            }
            if(D) Log.d(TAG, "ConnectedThread run end");
        }

        public void cancel() {
            cancelled = true;
        }
    }
}
