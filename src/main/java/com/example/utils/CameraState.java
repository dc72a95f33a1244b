/*
 * Links the system camera state to an OPTBarcodeReader. register hands an IEventCallback binder
 * stub to the "scanner_camera_switch" system service, and its camera_on_off events power the
 * reader off when the camera is about to be used and clear isUsingCamera when the camera is
 * released. Events of other types are ignored.
 */
package com.example.utils;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import com.eltevio.sdl.OPTBarcodeReader;

public class CameraState {
    private String TAG = "cgq_CameraState";
    /**
     * Created once in the constructor so that unregister passes the same callback object that
     * register gave to the service.
     */
    EventCallbacks eventCallback = null;
    OPTBarcodeReader mOPTBarcodeReader;

    class EventCallbacks extends IEventCallback.Stub {
        @Override
        public void onSystemEvent(int flag, String type) throws RemoteException {
            if ("camera_on_off".equals(type)) {
                // 0: the system camera was released, 1: the system camera is about to be used
                if (flag == 0) {
                    Log.d(TAG, "use camera end");
                    mOPTBarcodeReader.isUsingCamera = false;
                } else if (flag == 1) {
                    Log.d(TAG, "use camera start");
                    mOPTBarcodeReader.powerOff();
                }
            }
        }
    }

    public CameraState(OPTBarcodeReader optBarcodeReader) {
        eventCallback = new EventCallbacks();
        mOPTBarcodeReader = optBarcodeReader;
    }

    public void register(Context context) {
        Log.d(TAG, "register");
        SystemEventManager eventManager = (SystemEventManager) context.getSystemService("scanner_camera_switch");
        Log.d(TAG, "eventManager=" + eventManager);
        // When the service is not available, registration is skipped and only logged, so no camera
        // events arrive.
        if (eventManager != null) {
            eventManager.register(eventCallback);
        } else {
            Log.d(TAG, "register eventManager == null");
        }
        Log.d(TAG, "register end");
    }

    public void unregister(Context context) {
        Log.d(TAG, "unregister");
        SystemEventManager eventManager = (SystemEventManager) context.getSystemService("scanner_camera_switch");
        if (eventManager != null) {
            eventManager.unregister(eventCallback);
        } else {
            Log.d(TAG, "unregister eventManager == null");
        }
    }
}
