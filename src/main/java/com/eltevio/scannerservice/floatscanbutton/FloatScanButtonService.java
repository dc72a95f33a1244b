/*
 * Runs a foreground service that lays a floating button over other apps and drives the device's
 * software scanner from touches on it. onCreate picks the scanner and inflates the view once. Each
 * onStartCommand then alternates between two branches. One shows the overlay, which means init,
 * listener registration, the foreground notification and addView. The other deinitialises the
 * scanner and stops the service. The reading flag is shared by the button's touch handler and the
 * scanner callbacks so that a press does not start a scan while one is running. onDestroy takes
 * the overlay off the window manager.
 */
package com.eltevio.scannerservice.floatscanbutton;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.eltevio.scannersdk.scanner.BarcodeEventListener;
import com.eltevio.scannersdk.scanner.ReadData;
import com.eltevio.scannersdk.scanner.Scanner;
import com.eltevio.scannersdk.scanner.ScannerInfo;
import com.eltevio.scannersdk.scanner.ScannerManager;
import com.eltevio.scannersdk.scanner.ScannerType;
import com.eltevio.scannerservice.R;
import com.eltevio.settings.ScannerSettings;

import java.util.List;

public class FloatScanButtonService extends Service implements BarcodeEventListener {

    enum Size {
        SMALL, MEDIUM, LARGE
    }
    enum MODE {
        SCAN, MOVE
    }

    /**
     * Serves both as the log tag and as the SharedPreferences file name.
     */
    final String TAG = "FloatScanButtonService";

    SharedPreferences sharedPref;
    ScannerManager scannerManager;
    Scanner scanner;
    MODE mode;
    private boolean isStarted = false;
    private View newView;
    int positionX;
    int positionY;
    Size size;
    /**
     * True while a scan is taken to be running. The touch handler and onDecodeStart set it; a
     * hold-mode release, onDecodeStop and onTimeout clear it.
     */
    boolean reading = false;

    private int preDx;
    private int preDy;

    private WindowManager windowManager;

    public FloatScanButtonService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not offered; the service is driven only through start commands.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sharedPref = this.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        windowManager = (WindowManager) getApplicationContext().getSystemService(WINDOW_SERVICE);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with no parent; it gets its window layout params only when onStartCommand adds
        // it.
        newView = inflater.inflate(R.layout.service_float_scan_button, null);
        scannerManager = ScannerManager.getInstance(this);

        // open scanner
        List<ScannerInfo> list = scannerManager.getScannerInfoList();
        // Only the first software scanner in the list is used; if there is none, scanner stays
        // null and onStartCommand stops the service at once.
        for (ScannerInfo info:list) {
            if(info.getType() == ScannerType.SOFTWARE_SCANNER) {
                scanner = scannerManager.getScanner(info);
                break;
            }
        }

        size = Size.SMALL;
        mode = MODE.SCAN;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Context ctx = getApplicationContext();
        NotificationManager nm = (NotificationManager)ctx.getSystemService(NOTIFICATION_SERVICE);
        String channelId = "default";
        CharSequence channelName = "ScanButton";
        if (scanner == null) {
            // no software scanner on this device: nothing for the button to drive
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        // each start command toggles the floating button on or off
        isStarted = !isStarted;
        if (isStarted) {
            scanner.init();
            scanner.addBarcodeEventListener(this);

            // Creating a channel whose id already exists does not add a second channel, so this
            // can run on every show.
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            nm.createNotificationChannel(channel);
            Notification notification = new Notification.Builder(ctx, channelId)
                    .setContentTitle("ScanButton")
                    .setSmallIcon(android.R.drawable.btn_star)
                    .setContentText("APPLICATION_OVERLAY")
                    .setAutoCancel(true)
                    .setWhen(System.currentTimeMillis())
                    .build();
            // Promotes the service to the foreground under notification id 2, which keeps it
            // running while the overlay is up.
            startForeground(2, notification);

            // setting WindowManager.LayoutParams
            final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    PixelFormat.TRANSLUCENT);
            // The overlay window type needs the draw-over-other-apps permission. Not focusable
            // leaves key input with the app below, and not touch modal passes touches outside the
            // button to the windows behind.
            float density = getResources().getDisplayMetrics().density;
            // move the view to Right Bottom (set position)
            params.gravity = Gravity.END | Gravity.BOTTOM;
            // With END|BOTTOM gravity, x and y are insets from the right and bottom edges; 10 dp
            // at density 2.0 gives 20 px, truncated by the int cast.
            params.x = (int) (10 * density);
            params.y = (int) (10 * density);

            // This listener and the layout's listener only log and return false, so the touch
            // continues to the normal view handling.
            newView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    Log.d(TAG, "Parent touch");
                    return false;
                }
            });
            ConstraintLayout constraintLayout = newView.findViewById(R.id.constraintLayout_float);
            constraintLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    Log.d(TAG, "ConstraintLayout touch");
                    return false;
                }
            });
            Button button = newView.findViewById(R.id.button_floatScanButton);
            // readTime from the scanner settings picks the mode. At 0 the button is a hold
            // trigger: press starts, release stops. Any other value makes the release start a
            // timed read that the scanner ends itself, and onTimeout or onDecodeStop then clears
            // reading.
            button.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    Log.d(TAG, "Button touch");
                    boolean prevent = false;
                    if(!prevent) {
                        ScannerSettings settings = scanner.getSettings();
                        int readTime = settings.readOption.readTime;
                        Log.e("getMotion",""+motionEvent.getAction());
                        if(MotionEvent.ACTION_DOWN == motionEvent.getAction()) {
                            if(readTime == 0) {
                                // Guards against a repeated ACTION_DOWN starting a second scan
                                // while one runs.
                                if(!reading) {
                                    scanner.startScan();
                                    reading = true;
                                }
                            }
                        } else if(MotionEvent.ACTION_UP == motionEvent.getAction()) {
                            if(readTime == 0) {
                                Log.e("getMotion",""+motionEvent.getAction());
                                // In hold mode the release always stops the scan, even when the
                                // press did not start one.
                                reading = false;
                                scanner.stopScan();
                            } else {
                                if (!reading) {
                                    reading = true;
                                    scanner.startScan();
                                }
                            }
                        }
                    }

                    // Returning false keeps the button's own touch handling, which claims the
                    // gesture on DOWN and so routes the later UP to this listener.
                    return false;
                }
            });
            // Added only after all listeners are attached.
            windowManager.addView(newView, params);

        } else {
            // The listener is removed before the scanner is deinitialised; the overlay view stays
            // until onDestroy.
            scanner.removeBarcodeEventListener();
            scanner.deinit();
            // stopSelf(int) stops the service only when startId is the most recent start id it
            // was given, which it is while this start command runs.
            stopSelf(startId);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        Log.d("debug","onDestroy");
        // Takes the overlay off the screen when the service ends. Without a scanner it was never
        // shown.
        if (scanner != null) {
            windowManager.removeView(newView);
        }
        super.onDestroy();
    }

    @Override
    public void onReadData(ReadData readData) {
        // Decoded data is only logged here.
        Log.d(TAG, "onReadData:"+readData.getText());
    }

    @Override
    public void onTimeout() {
        // Lets the next press start a new scan after a timed read runs out.
        reading = false;
        Log.d(TAG, "onTimeout");
    }

    @Override
    public void onDecodeStart() {
        reading = true;
        Log.d(TAG, "onDecodeStart");
    }

    @Override
    public void onDecodeStop() {
        reading = false;
        Log.d(TAG, "onDecodeStop");
    }

    @Override
    public void onConnect() {
        Log.d(TAG, "onConnect");
    }

    @Override
    public void onDisconnect() {
        Log.d(TAG, "onDisconnect");
    }

    @Override
    public void onImageData(Bitmap bitmap, byte[] bytes, int i) {
        Log.d(TAG, "onImageData");
    }
}
