/*
 * Plugs a simulated USB reader into Robolectric's UsbManager, picks the USB_SCANNER entry from
 * ScannerManager, and drives it through init, commands, reads, an unplug and replug, deinit and a
 * second init. The reader's side is UsbReader.Wire's two static pipes: toReader collects every
 * command the SDK writes, and fromReader holds the packets its bulk IN reads return. The SDK's
 * reader threads post events to the main looper, so await and settle alternate idling that looper
 * with short sleeps. Wire and the SDK singletons are static, so clear must run before each test.
 */
package com.eltevio.scannersdk.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Looper;

import com.eltevio.scannersdk.scanner.usb.BarcodeReaderService;
import com.eltevio.scannerservice.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

/** J17: a client app drives a USB reader attached to the device through the SDK. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {UsbReader.Wire.class, UsbReader.PermissionAnswer.class})
public class UsbScannerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Events events = new Events();

    @Before
    public void clear() {
        // Constructing Host clears the SDK's static INSTANCE fields and sets the model, so
        // ScannerManager is rebuilt for this test's app.
        new Host();
        // Wire's pipes outlive a test, and a leftover packet or write would break the exact-string
        // checks on written().
        UsbReader.Wire.fromReader.clear();
        UsbReader.Wire.toReader.reset();
    }

    @Test
    public void usbReaderConnectsTakesCommandsAndReads() throws Exception {
        UsbDevice device = UsbReader.device(0x065a, 0xa002);
        UsbManager usb = app.getSystemService(UsbManager.class);
        // true gives the app permission, so PermissionAnswer's reply to requestPermission reports
        // it granted.
        shadowOf(usb).addOrUpdateUsbDevice(device, true);

        ScannerManager manager = ScannerManager.getInstance(app);
        ScannerInfo info = null;
        // Keeps the last USB_SCANNER entry; with none, info stays null and getScanner receives
        // null.
        for (ScannerInfo each : manager.getScannerInfoList()) {
            if (each.getType() == ScannerType.USB_SCANNER) info = each;
        }
        Scanner scanner = manager.getScanner(info);
        scanner.addBarcodeEventListener(events);
        assertTrue(scanner.init());
        await(() -> events.seen.contains("connect"));
        assertTrue(scanner.isConnected());

        assertTrue(scanner.startScan());
        assertTrue(scanner.stopScan());
        assertTrue(scanner.sendCommand("Z2"));
        // Each command reaches the wire as ESC, its letters, then CR, in call order: startScan
        // gives Z, stopScan Y, sendCommand("Z2") Z2.
        assertEquals("\u001bZ\r\u001bY\r\u001bZ2\r", UsbReader.Wire.written());

        UsbReader.Wire.fromReader.add("4901234567894\r".getBytes(StandardCharsets.UTF_8));
        await(() -> events.read != null);
        assertEquals("4901234567894\r", events.read.getText());

        // with no listener a read goes nowhere
        scanner.removeBarcodeEventListener();
        UsbReader.Wire.fromReader.add("4900000000008\r".getBytes(StandardCharsets.UTF_8));
        // The packet is still taken and read, but with the listener removed, events.read keeps the
        // first barcode.
        settle();
        assertEquals("4901234567894\r", events.read.getText());
        scanner.addBarcodeEventListener(events);

        // the answer to Z3 arrives whole, and reading goes on after it
        BarcodeReaderService service = BarcodeReaderService.getInstance(app);
        events.seen.clear();
        assertEquals(0, service.sendZ3());
        settle();
        // The reply arrives in two packets, "VER 1.2" and ".3\r", and the listener gets a single
        // read once the CR arrives.
        for (String packet : new String[]{"VER 1.2", ".3\r"}) {
            UsbReader.Wire.fromReader.add(packet.getBytes(StandardCharsets.UTF_8));
        }
        await(() -> events.read.getText().equals("VER 1.2.3\r"));
        UsbReader.Wire.fromReader.add("12345670\r".getBytes(StandardCharsets.UTF_8));
        await(() -> events.read.getText().equals("12345670\r"));
        settle();
        // Exactly these two reads in this order, so no partial reply or extra event came in
        // between.
        assertEquals(Arrays.asList("read VER 1.2.3\r", "read 12345670\r"), events.seen);

        // unplugged, the SDK waits for the reader (its commands fail); plugged in again, it connects again
        events.seen.clear();
        shadowOf(usb).removeUsbDevice(device);
        app.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_DETACHED).putExtra(UsbManager.EXTRA_DEVICE, device));
        settle();
        assertFalse(scanner.startScan());
        // No init call follows: re-adding the device is enough for the SDK to connect again.
        shadowOf(usb).addOrUpdateUsbDevice(device, true);
        await(() -> events.seen.contains("connect"));
        settle();
        assertTrue(scanner.startScan());
        events.read = null;
        // Three packets with a single CR at the end must give one read, "LOT-77/BATCH-9/END\r".
        for (String packet : new String[]{"LOT-77", "/BATCH-9", "/END\r"}) {
            UsbReader.Wire.fromReader.add(packet.getBytes(StandardCharsets.UTF_8));
        }
        await(() -> events.read != null);
        settle();
        assertEquals(Arrays.asList("read LOT-77/BATCH-9/END\r"),
                events.seen.stream().filter(e -> e.startsWith("read")).collect(Collectors.toList()));
        // A single connect, so reattaching the device did not open a second connection.
        assertEquals(1, events.seen.stream().filter("connect"::equals).count());

        events.seen.clear();
        assertTrue(scanner.deinit());
        settle();
        assertEquals(Arrays.asList("disconnect"), events.seen);
        assertFalse(scanner.isConnected());
        assertFalse(scanner.startScan());
        // After Z3 only one ESC Z CR was written, though startScan ran three more times and deinit
        // once in that span.
        assertEquals("\u001bZ\r\u001bY\r\u001bZ2\r\u001bZ3\r\u001bZ\r", UsbReader.Wire.written());
        assertEquals(-1, service.sendZ3()); // not connected

        assertTrue(scanner.init());
        await(() -> scanner.isConnected());
    }

    /** Lets the reader's threads finish what the last event started (a read times out in 100 ms). */
    private static void settle() throws InterruptedException {
        // 15 rounds of 20 ms give at least 300 ms, enough for a pending 100 ms read to end and its
        // result to run on the looper.
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The reader's threads post to the main looper: run it until the condition holds. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 250 rounds of 20 ms, about 5 s; the condition is checked first, so one that
        // already holds returns without idling.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}
