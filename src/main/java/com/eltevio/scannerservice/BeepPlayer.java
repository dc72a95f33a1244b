/*
 * Plays good-read beeps through native code in the optbarcodereader library. The native engine
 * starts when the object is built, and setBeepParam restarts it with a new frequency. start queues
 * one play of the configured duration, interval and times on a background thread, so callers do
 * not wait for the sound.
 */
package com.eltevio.scannerservice;

import android.media.AudioTrack;

import com.eltevio.settings.indicator.GoodReadAudio;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BeepPlayer {
    static {
        // Loaded in the static initializer, so the native methods resolve before any instance
        // calls them.
        System.loadLibrary("optbarcodereader");
    }

    private native void native_waveSetFrequwncy(int frequency);
    private native void native_waveStartEngine();
    private native void native_waveStopEngine();
    private native void native_wavePlay(int duration, int interval, int times);

    public void jni_startEngine()
    {
        native_waveStartEngine();
     }

    public void jni_stopEngine()
    {
        native_waveStopEngine();
    }

    private static final String TAG = "BeepPlayer";

    boolean playing = false;
    private AudioTrack audioTrack = null;
    // buffer size in short
    protected short[] buffer = null;
    protected int SAMPLERATE = 44100;
    protected static final int BITRATE = 16;
    protected static final int CHANNEL = 1;

    GoodReadAudio goodReadAudio;

    /**
     * A single thread runs queued plays one after another in the order they were submitted.
     */
    ExecutorService executorService = Executors.newSingleThreadExecutor();

    public BeepPlayer() {
        jni_startEngine();
     }

    @Override
    protected void finalize() throws Throwable {
        jni_stopEngine();
        super.finalize();
    }

    /**
     * Must be called before start, because the background task reads goodReadAudio and fails with
     * a NullPointerException while it is null.
     */
    public void setBeepParam(GoodReadAudio goodReadAudio) {
        jni_stopEngine();
        this.goodReadAudio = goodReadAudio;
        native_waveSetFrequwncy(goodReadAudio.frq);
        jni_startEngine();
    }

    public void start() {

        {
            BackgroundTaskStart bt = new BackgroundTaskStart();
            executorService.submit(bt);
        }
    }


    public void stop() {
    }

    private class BackgroundTaskStart implements Runnable {
        public void run() {
            native_wavePlay(goodReadAudio.duration, goodReadAudio.interval, goodReadAudio.times);
        }
    }

    private class BackgroundTaskStop implements Runnable {
        public void run() {
        }
    }

}
