/*
 * Callback contract that delivers an alert's output text with a need_sync flag.
 */
package com.eltevio.scannerservice;

public interface AlertListener {
    void onOutputAlert(final String output, boolean need_sync);
}
