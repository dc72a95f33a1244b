package com.eltevio.scannerservice;

/**
 * Changes that EltevioReceiver reports so the service can update its notification and send the
 * current settings to SDK clients.
 */
public interface SdkListener {
    void onChangeBcrReady();
    void onGetAllSettings();
}
