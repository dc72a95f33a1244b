/*
 * Drives the built-in scanner through the SDK against a running ScannerService whose decoding
 * engine the test scripts. Setup starts the service, takes its engine instance, gets the first
 * listed scanner, registers an Events listener and calls init. It expects exactly one "connect".
 * Each test then alternates SDK calls with host.idle(), which runs the queued work and delivers
 * results back to the listeners. The tests check the stored SharedPreferences JSON through
 * stored(), and check the engine through its recorded commands. They cover reading, timing out,
 * taking pictures, settings and command round trips, settings files, and rebinding after a failed
 * bind or a restarted service.
 */
package com.eltevio.scannersdk.scanner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.eltevio.scannersdk.scanner.softwarescanner.ScannerServiceReceiver;
import com.eltevio.scannersdk.scanner.softwarescanner.SoftwareScanner_H35;
import com.eltevio.scannerservice.Host;
import com.eltevio.scannerservice.ScannerService;
import com.eltevio.sdl.OPTBarcodeReader;
import com.eltevio.settings.ScannerSettings;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowInstrumentation;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Arrays;
import java.util.Random;

/** J16: a client app drives the built-in scanner through the SDK against the running ScannerService. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SoftwareScannerTest {
    private Host host;
    private OPTBarcodeReader engine;
    private Scanner scanner;
    private final Events events = new Events();

    @Before
    public void connect() {
        host = new Host();
        // the device's scanner service is up (Robolectric connects a bind at once, before it could create the service)
        host.app.startForegroundService(new Intent(host.app, ScannerService.class));
        host.idle();
        // The service's own engine instance; showSymbol, showImage and showNothing choose what the
        // next scan produces.
        engine = host.service(ScannerService.class).mOPTBarcodeReader;

        ScannerManager manager = ScannerManager.getInstance(host.app);
        scanner = manager.getScanner(manager.getScannerInfoList().get(0));
        scanner.addBarcodeEventListener(events);
        // init returns true once the bind is requested; the connect event only arrives after the
        // following idle.
        assertTrue(scanner.init());
        host.idle();
        assertEquals(Arrays.asList("connect"), events.seen);
        assertTrue(scanner.isConnected());
    }

    @Test
    public void readsTimesOutTakesPicturesAndDisconnects() {
        ScannerSettings settings = scanner.getSettings();
        settings.format.prefix = "<";
        settings.format.aimIdEnabled = true;
        settings.softwareScanner.h35.decodeImageIsEnable = true;
        // Prefix "<", AIM id output and decode image output are pushed to the service in one call.
        scanner.setSettings(settings);
        host.idle();

        // The engine will report this data with id 'B' and the AIM id, area corners and image set
        // below.
        OPTBarcodeReader.Symbol symbol = engine.showSymbol("4901234567894", 'B');
        symbol.aimId = "]E0";
        symbol.symbolAreaX = new int[]{1, 2, 3, 4};
        symbol.symbolAreaY = new int[]{5, 6, 7, 8};
        engine.showImage(jpeg());
        events.seen.clear();
        scanner.startScan();
        host.idle();
        scanner.stopScan();
        host.idle();
        assertEquals("start", events.seen.get(0));
        // Expected text is AIM id, then prefix, then data: "]E0" + "<" + "4901234567894".
        assertTrue(events.seen.contains("read ]E0<4901234567894"));
        assertEquals("stop", events.seen.get(events.seen.size() - 1));
        assertEquals('B', events.read.getEltevioId());
        ReadDataExtra extra = scanner.getReadDataExtra();
        assertArrayEquals(new int[]{1, 2, 3, 4}, extra.getSymbolAreaX());
        assertArrayEquals(new int[]{5, 6, 7, 8}, extra.getSymbolAreaY());
        assertEquals('B', extra.getEltevioId());
        // The bytes are ']' 93, 'E' 69 and '0' 48, joined into "936948".
        assertEquals("936948", extra.getAimId()); // "]E0" as decimal bytes
        // 64 is the width of the bitmap built in jpeg().
        assertEquals(64, extra.getDecodeImage().getWidth());

        engine.showNothing();
        events.seen.clear();
        // With nothing to decode and no stopScan, the scan ends in a timeout event.
        scanner.startScan();
        host.idle();
        assertTrue(events.seen.contains("timeout"));

        byte[] picture = noise(); // more than two of the service's 100,000-byte chunks
        assertTrue(picture.length > 200000);
        engine.showImage(picture);
        Events second = new Events();
        // Added after the first listener; both must receive the picture.
        scanner.addBarcodeEventListener(second);
        events.seen.clear();
        assertTrue(scanner.takePicture(1));
        host.idle();
        for (Events listener : new Events[]{events, second}) {
            assertEquals(Arrays.asList("image"), listener.seen);
            // sameAs compares pixels, so the delivered bitmap must match the decoded JPEG exactly,
            // even though the data exceeds two of the service's chunks.
            assertTrue(BitmapFactory.decodeByteArray(picture, 0, picture.length).sameAs(listener.image));
        }

        assertTrue(scanner.deinit());
        host.idle();
        assertTrue(events.seen.contains("disconnect"));
        assertFalse(scanner.isConnected());
    }

    @Test
    public void settingsCommandsAndFilesReachTheService() {
        ScannerSettings settings = scanner.getSettings();
        settings.format.suffix = "[LF]";
        settings.ocr.enableAlertWindow = true; // OCR settings travel as extras
        settings.ocr.expiryDateOcr.limitMaxDate = "20351231";
        scanner.setSettings(settings);
        host.idle();
        // stored() reparses the preferences on each call, so each assertion sees what the service
        // last saved.
        assertEquals("[LF]", stored().format.suffix);
        assertTrue(stored().ocr.enableAlertWindow);
        assertEquals("20351231", stored().ocr.expiryDateOcr.limitMaxDate);
        assertTrue(scanner.getSettings().ocr.enableAlertWindow);

        scanner.sendCommand("ZA");
        host.idle();
        // The engine records only "ZB" for this call, and the stored decode command stays "ZA".
        scanner.sendCommand("ZBAPPEND");
        host.idle();
        assertEquals("ZA", engine.commands.get(0));
        assertEquals("ZB", engine.commands.get(engine.commands.size() - 1));
        assertEquals("ZA", stored().readOption.getDecodeCommand());

        File file = new File(host.app.getFilesDir(), "settings.json");
        // Written before the reset so the file keeps the "[LF]" suffix and the OCR alert setting.
        assertTrue(scanner.saveFileSettings(file.getPath(), scanner.getSettings()));
        scanner.setDefaultSettings();
        host.idle();
        assertEquals("", stored().format.suffix);
        assertFalse(stored().ocr.enableAlertWindow);
        assertEquals("", scanner.getSettings().format.suffix);

        // readFileSettings both returns the file's settings and sends them to the service, as the
        // stored values after idle show.
        assertEquals("[LF]", scanner.readFileSettings(file.getPath()).format.suffix);
        host.idle();
        assertEquals("[LF]", stored().format.suffix);
        assertTrue(stored().ocr.enableAlertWindow);

        assertEquals("1.3.1_2023.05.31", SoftwareScanner_H35.getVerScannerService());
    }

    @Test
    public void bindsAgainAfterAFailedBindOrTheServiceDying() {
        // the service can't be bound (not installed yet): not connected; once it can be, init connects
        scanner.deinit();
        host.idle();
        // Bind requests for Host.ACTION_BIND now fail, so init returns false and no connect
        // follows.
        shadowOf(host.app).declareActionUnbindable(Host.ACTION_BIND);
        assertFalse(scanner.init());
        host.idle();
        assertFalse(scanner.isConnected());
        // Clearing the unbindable actions lets the next init bind normally.
        shadowOf(ShadowInstrumentation.getInstrumentation()).getUnbindableActions().clear();
        events.seen.clear();
        assertTrue(scanner.init());
        host.idle();
        assertEquals(Arrays.asList("connect"), events.seen);

        // the service's process dies and the service starts again: the SDK binds again and says so
        events.seen.clear();
        host.stop(ScannerService.class);
        // Calls onServiceDisconnected on the first bound connection, as the system does when the
        // service's process dies.
        shadowOf(host.app).getBoundServiceConnections().get(0)
                .onServiceDisconnected(new ComponentName(host.app, ScannerService.class));
        host.app.startForegroundService(new Intent(host.app, ScannerService.class));
        host.idle();
        // Disconnect is reported first, then connect after the service starts again.
        assertEquals(Arrays.asList("disconnect", "connect"), events.seen);
        assertTrue(scanner.isConnected());

        // however often init ran, one receiver takes the service's broadcasts
        assertEquals(1, shadowOf(host.app).getRegisteredReceivers().stream()
                .filter(r -> r.broadcastReceiver instanceof ScannerServiceReceiver).count());
    }

    /** What the service stored. */
    private ScannerSettings stored() {
        // The preferences file and the key share the same name; a missing key gives null, and Gson
        // turns null JSON into null.
        String json = host.app.getSharedPreferences("ScannerSettings_H35", 0).getString("ScannerSettings_H35", null);
        return new Gson().fromJson(json, ScannerSettings.class);
    }

    private static byte[] jpeg() {
        // A single-colour 64x48 bitmap, which compresses to a small JPEG.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff336699);
        return compress(bitmap);
    }

    private static byte[] noise() {
        // Seed 7 makes the pixels the same on each run; random pixels compress poorly, which keeps
        // the JPEG above 200,000 bytes.
        int[] pixels = new Random(7).ints(640 * 480).toArray();
        return compress(Bitmap.createBitmap(pixels, 640, 480, Bitmap.Config.ARGB_8888));
    }

    private static byte[] compress(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 90; the bytes go to the engine as the image it will deliver.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }
}
