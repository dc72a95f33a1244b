package com.eltevio.scannerservice;

/**
 * Screen and lock events that EltevioReceiver passes on to the service.
 */
public interface WakeLockListener {
    void onScreenOn();
    void onScreenOff();
    void onUnlock();
}
