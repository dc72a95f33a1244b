package com.eltevio.scannerservice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.os.Vibrator;
import android.provider.Settings;

import com.eltevio.sdl.OPTBarcodeReader;
import com.eltevio.sdl.OPTImageData;
import com.eltevio.settings.ScannerSettings;
import com.eltevio.settings.format.Format;
import com.eltevio.settings.softwarescanner.H35;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/**
 * The scan jobs (J3, J5, J6, J7, J11, J12 screen part) driven as apps drive the running
 * ScannerService: broadcasts into it, the scan key in Settings.System, and a bound Messenger
 * client; then the formatting rules the outputs rest on. NATIVE graphics as StartApp: one sandbox
 * per JVM may load the native beeper library.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanJobsTest {
    private static final String A = "com.eltevio.scannerservice.";
    private static final int READ_DATA = 200, TIMEOUT = 202, IMAGE_DATA = 300;
    private final Host host = new Host();
    private final List<Message> got = new ArrayList<>();
    private final File beeper = new File(System.getenv("OPTBARCODEREADER_LOG"));
    private ScannerService service;
    private OPTBarcodeReader reader;

    @Before
    public void startAndBind() {
        host.app.startForegroundService(new Intent(host.app, ScannerService.class));
        host.idle();
        service = host.service(ScannerService.class);
        reader = service.mOPTBarcodeReader;
        Messenger client = new Messenger(new Handler(Looper.getMainLooper(), m -> got.add(Message.obtain(m))));
        host.app.bindService(new Intent(Host.ACTION_BIND).setPackage(Host.PACKAGE), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                Message add = Message.obtain(null, 100);
                add.replyTo = client;
                try {
                    new Messenger(binder).send(add);
                } catch (RemoteException e) {
                    throw new AssertionError(e);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
        host.idle();
    }

    @Test
    public void scanOutputsTheFormattedReadEverywhereAndNothingShownTimesOut() throws Exception {
        settings(s -> {
            s.format.eltevioIdEnabled = true;
            s.format.aimIdEnabled = true;
            s.format.prefix = "[HT]<";
            s.format.suffix = ">[LF]";
            s.softwareScanner.h35.wedge.intentIsEnable = true;
        });
        reader.showSymbol("4901234567894", 'B').aimId = "]E0";
        String out = "B]E0\t<4901234567894>\n";

        send(new Intent(A + "START_SCAN"));
        assertEquals(out, last(READ_DATA).getData().getString("ReadData"));
        assertEquals(out, host.lastBroadcast(A + "DATA_RESULT").getStringExtra("data"));
        assertEquals(out, host.lastBroadcast("com.rscja.android.DATA_RESULT").getStringExtra("data"));
        Intent wedge = host.lastBroadcast(A + "WEDGE");
        assertEquals(out, wedge.getStringExtra("barcode_data"));
        assertEquals("EAN-13", wedge.getStringExtra("barcode_type"));

        settings(s -> s.softwareScanner.h35.keyEventType = H35.KeyEventType.INPUT_EVENT);
        Settings.System.putInt(host.app.getContentResolver(), "RSCJA_SCAN_KEY_VALUE", 293);
        Settings.System.putInt(host.app.getContentResolver(), "RSCJA_SCAN_KEY_START", 1);
        host.idle();
        assertEquals(out, host.lastBroadcast("SEND_KEYCODE").getStringExtra("REQUEST_STRING"));

        settings(s -> s.softwareScanner.h35.keyEventType = H35.KeyEventType.CLIPBOARD);
        send(new Intent(A + "START_SCAN"));
        assertEquals(out, host.app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(3, count(READ_DATA));

        reader.showNothing();
        send(new Intent(A + "START_SCAN"));
        assertEquals(3, count(READ_DATA));
        assertEquals(1, count(TIMEOUT));
    }

    @Test
    public void readerNotReadyIgnoresScansAndShowsInTheNotification() {
        reader.showSymbol("123", 'B');
        send(new Intent(A + "BCR_READY").putExtra("BCR_READY", "FALSE"));
        send(new Intent(A + "START_SCAN"));
        assertEquals(0, count(READ_DATA));
        assertEquals(R.drawable.ic_stat_barcocde_qr_not_ready, notificationIcon());
        send(new Intent(A + "BCR_READY").putExtra("BCR_READY", "GET"));
        assertFalse(host.lastBroadcast("com.eltevio.scannerService.GET_BCR_READY").getBooleanExtra("GET", true));

        send(new Intent(A + "BCR_READY").putExtra("BCR_READY", "TRUE"));
        send(new Intent(A + "START_SCAN"));
        assertEquals(1, count(READ_DATA));
        assertEquals(R.drawable.ic_stat_barcocde_qr, notificationIcon());
    }

    @Test
    public void deviceQueriesAreAnsweredAndTasksReachTheEngine() {
        shadowOf(host.app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        send(new Intent(A + "GET_SERIAL"));
        send(new Intent(A + "GET_OCR_ACTIVATION"));
        send(new Intent(A + "REQUEST_SYSTEM_INFO"));
        send(new Intent(A + "REQUEST_SET_TIME").putExtra("SET_TIME", 1700000000000L));
        send(new Intent(A + "REQUEST_SET_AUTO_TIME").putExtra("SET_AUTO_TIME", 1));
        send(new Intent(A + "REQUEST_APK_UPDATE").putExtra("UPDATE_PACKAGE_PATH", "/sdcard/u.apk").putExtra("UPDATE_PACKAGE_ID", 7));
        send(new Intent(A + "REQUEST_FILE_DELETE").putExtra("FILE_PATH", "/sdcard/").putExtra("FILE_NAME", "old.txt"));

        assertEquals("000012345", host.lastBroadcast("com.eltevio.scannerService.SEND_SERIAL").getStringExtra("SERIAL"));
        assertTrue(host.lastBroadcast("com.eltevio.scannerService.SEND_OCR_ACTIVATION").getBooleanExtra("BOOL", false));
        assertEquals("SD0H35000012345", host.lastBroadcast(A + "SEND_SYSTEM_INFO").getStringExtra("KEY_PHONE_SERIAL"));
        assertEquals(Long.valueOf(1700000000000L), reader.time);
        assertEquals(Integer.valueOf(1), reader.autoTimeSetting);
        assertEquals("/sdcard/u.apk", reader.updatePackagePath);
        assertEquals(Integer.valueOf(7), reader.updatePackageId);
        assertEquals("/sdcard/old.txt", reader.deleteFilePath + reader.deleteFileName);
    }

    @Test
    public void snapshotReachesTheBoundClientInImageChunks() {
        byte[] jpeg = new byte[150_000];
        new Random(5).nextBytes(jpeg);
        reader.showImage(jpeg);
        send(new Intent(A + "TAKE_SNAPSHOT"));

        ByteArrayOutputStream image = new ByteArrayOutputStream();
        boolean finished = false;
        for (Message m : got) {
            if (m.what == IMAGE_DATA && !finished) {
                image.writeBytes(m.getData().getByteArray("ImageBuffer"));
                finished = m.getData().getBoolean("finished");
                assertEquals(OPTImageData.BCR_IMGTYPE_ID_JPEG, m.getData().getInt("ImageFormat"));
            }
        }
        assertTrue(finished);
        assertArrayEquals(jpeg, image.toByteArray());
    }

    @Test
    public void goodReadBeepsAndVibratesAsSet() throws Exception {
        long from = beeper.length();
        settings(s -> {
            s.indicator.goodReadAudio.frq = 1500;
            s.indicator.goodReadAudio.duration = 60;
            s.indicator.goodReadVibrator.duration = 120;
        });
        reader.showSymbol("123", 'B');
        send(new Intent(A + "START_SCAN"));

        Vibrator vibrator = host.app.getSystemService(Vibrator.class);
        await(() -> shadowOf(vibrator).getMilliseconds() == 120);
        await(() -> beeperSince(from).contains("beeper: play duration 60 ms, interval 0 ms, 1 times"));
        assertTrue(beeperSince(from).contains("beeper: frequency 1500 Hz"));
    }

    @Test
    public void screenOffPowersTheEngineOffAndScreenOnRestartsAudio() throws Exception {
        long from = beeper.length();
        assertTrue(reader.isPowerOn());
        send(new Intent(Intent.ACTION_SCREEN_OFF));
        assertFalse(reader.isPowerOn());
        send(new Intent(Intent.ACTION_SCREEN_ON));
        String log = beeperSince(from);
        assertTrue(log, log.indexOf("engine stopped") >= 0 && log.indexOf("engine stopped") < log.lastIndexOf("engine started"));
    }

    // ---- the rules the outputs rest on ----

    @Test
    public void controlCharactersAreRemovedOrNamedAfterPrefixAndSuffix() throws Exception {
        reader.showSymbol("A\u0001B\u001dC\u007f", 'u');
        settings(s -> {
            s.format.prefix = "[HT]";
            s.format.controlCharReplaced = true;
        });
        assertEquals("[TAB]A[SOH]B[GS]C[DEL]", scan());
        settings(s -> s.format.controlCharRemoved = true);
        assertEquals("ABC", scan());
    }

    @Test
    public void rawBytesAreReadInTheEncodingSetElseTheEngineTextIsOutput() throws Exception {
        Object[][] cases = {
                {Format.EncodingSet.Cp1252, "windows-1252", "d\u00e9j\u00e0 \u20ac"},
                {Format.EncodingSet.UTF8, "UTF-8", "\u65e5\u672c \u20ac"},
                {Format.EncodingSet.Big5, "Big5", "\u65e5\u672c"},
                {Format.EncodingSet.GBK, "GBK", "\u65e5\u672c"},
                {Format.EncodingSet.Shift_JIS, "Shift_JIS", "\u65e5\u672c\uff71"},
        };
        for (Object[] c : cases) {
            settings(s -> s.format.encodingSet = (Format.EncodingSet) c[0]);
            reader.showSymbol("?", 'u').data = ((String) c[2]).getBytes((String) c[1]);
            assertEquals(c[1].toString(), c[2], scan());
        }
        reader.showSymbol("TEXT", 'u').data = new byte[0];
        assertEquals("TEXT", scan());
    }

    // ---- helpers ----

    private void settings(Consumer<ScannerSettings> change) throws Exception {
        ScannerSettings s = service.settingsControl.getRecentScannerSettings().clone();
        change.accept(s);
        service.settingsControl.setSettings(s);
    }

    private void send(Intent intent) {
        host.app.sendBroadcast(intent);
        host.idle();
    }

    private String scan() {
        send(new Intent(A + "START_SCAN"));
        return last(READ_DATA).getData().getString("ReadData");
    }

    private Message last(int what) {
        for (int i = got.size() - 1; i >= 0; i--) {
            if (got.get(i).what == what) {
                return got.get(i);
            }
        }
        throw new AssertionError("no message " + what);
    }

    private int count(int what) {
        return (int) got.stream().filter(m -> m.what == what).count();
    }

    private int notificationIcon() {
        NotificationManager manager = host.app.getSystemService(NotificationManager.class);
        return shadowOf(manager).getNotification(1).getSmallIcon().getResId();
    }

    /** What the native beeper stand-in logged since the log had the given length. */
    private String beeperSince(long from) {
        try {
            return new String(Files.readAllBytes(beeper.toPath()), "US-ASCII").substring((int) from);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }
}
