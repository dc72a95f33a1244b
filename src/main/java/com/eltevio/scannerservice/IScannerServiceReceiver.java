/*
 * Callback that receives a complete ScannerSettings object.
 */
package com.eltevio.scannerservice;

import com.eltevio.settings.ScannerSettings;

public interface IScannerServiceReceiver {
    void onGetAllSettings(ScannerSettings settings);
}
