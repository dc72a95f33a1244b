/*
 * Broadcast receiver for the floating scan button package; onReceive returns without using the
 * context or intent.
 */
package com.eltevio.scannerservice.floatscanbutton;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class FloatScanButtonReceiver extends BroadcastReceiver {
    public FloatScanButtonReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
