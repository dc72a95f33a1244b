/*
 * Plain stand-in, not the real thing: the device vendor's system event service, which apps get
 * with context.getSystemService("scanner_camera_switch"). It only keeps the registered callbacks
 * and tells them of an event when asked to.
 */
package com.example.utils;

import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class SystemEventManager {
    private static final String TAG = "SystemEventManager";

    private final List<IEventCallback> callbacks = new ArrayList<>();

    public void register(IEventCallback callback) {
        callbacks.add(callback);
    }

    public void unregister(IEventCallback callback) {
        callbacks.remove(callback);
    }

    /**
     * Tells every registered callback of an event, as the device does, for example flag 1 and
     * type "camera_on_off" when the system camera is about to be used.
     */
    public void sendSystemEvent(int flag, String type) {
        for (IEventCallback callback : new ArrayList<>(callbacks)) {
            try {
                callback.onSystemEvent(flag, type);
            } catch (RemoteException e) {
                Log.e(TAG, "onSystemEvent failed", e);
            }
        }
    }
}
