/*
 * Creates the notification channel when the application process starts, before any activity or
 * service runs, so foreground service notifications can be posted to CHANNEL_ID.
 */
package com.eltevio.scannerservice;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;

public class ScannerServiceApp extends Application {
    public static final String CHANNEL_ID = "com.eltevio.scannerservice";
    public static final String CHANNEL_NAME = "ScannerService";

    @Override
    public void onCreate() {
        super.onCreate();
        createNotificationChannel();
    }

    private void createNotificationChannel() {
        // Creating a channel whose ID already exists only updates its name, so repeating this at
        // every start keeps the user's channel settings.
        NotificationChannel serviceChannel = new NotificationChannel(
                CHANNEL_ID,
                CHANNEL_NAME,
                NotificationManager.IMPORTANCE_DEFAULT
        );

        NotificationManager manager = getSystemService(NotificationManager.class);
        manager.createNotificationChannel(serviceChannel);
    }
}
