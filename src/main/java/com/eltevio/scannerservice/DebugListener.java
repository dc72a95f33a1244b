/*
 * Declares one callback, onFixOcrAlert, which receives an int decodeException value.
 */
package com.eltevio.scannerservice;

public interface DebugListener {
    public void onFixOcrAlert(int decodeException);
}
