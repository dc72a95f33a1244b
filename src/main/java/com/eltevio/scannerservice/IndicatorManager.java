/*
 * Drives good-read feedback: a beep through BeepPlayer, a vibration pattern, and an LED blink
 * pattern written to a sysfs brightness file. Vibration and LED each run on their own
 * single-thread executor. A new play call cancels the pattern still running by interrupting it,
 * stores the new settings in a field and submits a fresh task that reads those settings as it
 * loops. Audio plays on the calling thread, and a failed beep replaces the player.
 */
package com.eltevio.scannerservice;

import android.content.Context;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;

import com.eltevio.settings.indicator.GoodReadAudio;
import com.eltevio.settings.indicator.GoodReadLed;
import com.eltevio.settings.indicator.GoodReadVibrator;

import java.io.FileOutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class IndicatorManager {
    BeepPlayer beepPlayer;
    Vibrator vibrator;
    Context mContext;

    /**
     * One thread per indicator, so vibration and LED patterns can overlap while each indicator
     * runs one pattern at a time.
     */
    ExecutorService executorServiceLed;
    ExecutorService executorServiceVibrator;
    private BackgroundTaskStartLed taskStartLed;
    private Future futureLed;
    private GoodReadLed goodReadLed;
    private BackgroundTaskStartVibrator taskStartVibrator;
    private Future futureVibrator;
    private GoodReadVibrator goodReadVibrator;

    public IndicatorManager(Context context) {
        mContext = context;
        executorServiceLed = Executors.newSingleThreadExecutor();
        executorServiceVibrator = Executors.newSingleThreadExecutor();
        initAudio();
        initVibrator();
        initLed();
    }

    private void initAudio() {
        beepPlayer = new BeepPlayer();
    }

    public void setBeepParam(GoodReadAudio audio) {
        beepPlayer.setBeepParam(audio);
    }

    public void playAudio() {
        // Any failure replaces the player, which keeps the beep parameters, and the beep is not
        // retried.
        try {
            beepPlayer.start();
        } catch (Exception e) {
            GoodReadAudio audio = beepPlayer.goodReadAudio;
            initAudio();
            if (audio != null) {
                beepPlayer.setBeepParam(audio);
            }
        }
    }

    public void startAudioEngine() {
        beepPlayer.jni_startEngine();
    }

    public void stopAudioEngine() {
        beepPlayer.jni_stopEngine();
    }

    private void createWav() {

    }

    private void initVibrator() {
        // Fetched again from the system after a failed playVibrator.
        vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public void playVibrator(GoodReadVibrator vibratorSettings) {
        try {
            // キャンセル
            if ((futureVibrator != null) && (!futureVibrator.isDone())) {
                futureVibrator.cancel(true);
            }
            // Set before the new task is submitted, since the task reads it on each pass of its
            // loop.
            goodReadVibrator = vibratorSettings;
            // タスクオブジェクトの作成
            taskStartVibrator = new BackgroundTaskStartVibrator();
            // Futureオブジェクトを作成
            futureVibrator = executorServiceVibrator.submit(taskStartVibrator);
        } catch (Exception e) {
            // On failure the vibrator service is fetched again and the pattern is not retried.
            initVibrator();
        }
    }

    /**
     * lightLed writes "1" or "0" followed by a newline to this file to turn the light on or off.
     */
    private static final String FLASHLIGHT_FILE = "/sys/class/leds/scan/brightness";
    private void initLed() {
        // Default settings, so the field holds an object before the first playLed.
        goodReadLed = new GoodReadLed();
    }

    public void playLed(GoodReadLed ledSettings) {
        // キャンセル
        if ((futureLed != null) && (!futureLed.isDone())) {
            futureLed.cancel(true);
        }
        goodReadLed = ledSettings;
        // タスクオブジェクトの作成
        taskStartLed = new BackgroundTaskStartLed();
        // Futureオブジェクトを作成
        futureLed = executorServiceLed.submit(taskStartLed);
    }

    void lightLed(boolean onoff) {
        try {
            FileOutputStream fos = new FileOutputStream(FLASHLIGHT_FILE);

            byte[] data0 = new byte[2];
            data0[0] = (byte)(onoff ? '1':'0');
            data0[1] = 0x0A;		// '\n' 0x0A
            fos.write(data0);
            fos.close();

            Log.d("tpLED", "lightLed: on=" + onoff);
        }
        catch (Exception e) {
            // Write failures, such as a missing file or no permission, are only logged.
            Log.d("tpLED", "lightLed: Exception=" + e.toString());
        }
    }

    // 非同期処理を行う内部クラス
    private class BackgroundTaskStartVibrator implements Runnable {
        @Override
        public void run() {
            try {
                // Each pass vibrates for duration ms and waits duration plus interval, so times =
                // 2, duration = 100 and interval = 50 take 300 ms.
                for (int i = 0; i < goodReadVibrator.times; i++) {
                    vibrator.vibrate(VibrationEffect.createOneShot(goodReadVibrator.duration, VibrationEffect.DEFAULT_AMPLITUDE));

                    Thread.sleep(goodReadVibrator.duration);
                    Thread.sleep(goodReadVibrator.interval);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // 非同期処理を行う内部クラス
    private class BackgroundTaskStartLed implements Runnable {
        @Override
        public void run() {
            try {
                // Each pass lights the LED for duration ms and then leaves it off for interval ms;
                // a cancel during either sleep ends the loop at that point.
                for (int i = 0; i < goodReadLed.times; i++) {
                    lightLed(true);
                    Thread.sleep(goodReadLed.duration);
                    lightLed(false);
                    Thread.sleep(goodReadLed.interval);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
