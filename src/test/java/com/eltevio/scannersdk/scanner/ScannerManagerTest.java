/*
 * Checks how ScannerManager lists and hands out scanners under Robolectric, with a fresh Host for
 * each test. The first test attaches two USB devices and expects the built-in scanner first, then
 * the one reader the SDK recognises. It also checks that getScanner returns a SoftwareScanner or a
 * UsbScanner holding the very ScannerInfo it was given. The second test covers refusals: null
 * arguments, a device model with no built-in scanner, a missing or malformed settings file, and
 * saving to an unusable path.
 */
package com.eltevio.scannersdk.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.usb.UsbManager;

import com.eltevio.scannerservice.Host;
import com.eltevio.settings.ScannerSettings;
import com.google.gson.JsonSyntaxException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import java.io.File;
import java.io.FileWriter;
import java.util.List;

/** J15: a client app lists the scanners of an "H-35" with USB readers attached and gets one; and what the SDK refuses. */
@RunWith(RobolectricTestRunner.class)
public class ScannerManagerTest {
    private Host host;

    @Before
    public void setUp() {
        host = new Host();
    }

    @Test
    public void listsTheBuiltInScannerAndAttachedReadersAndGetsThem() {
        UsbManager usb = host.app.getSystemService(UsbManager.class);
        // Robolectric's UsbManager shadow reports both devices as attached; only the one with
        // product id 0x0009 is expected in the list.
        shadowOf(usb).addOrUpdateUsbDevice(UsbReader.device(0x065a, 0x0009), true);
        shadowOf(usb).addOrUpdateUsbDevice(UsbReader.device(0x065a, 0x1234), true); // not a reader the SDK knows

        ScannerManager manager = ScannerManager.getInstance(host.app);
        List<ScannerInfo> list = manager.getScannerInfoList();
        // Two entries: the built-in scanner plus one reader, because the 0x1234 device is left
        // out.
        assertEquals(2, list.size());
        assertEquals(ScannerType.SOFTWARE_SCANNER, list.get(0).getType());
        assertEquals("H-35", list.get(0).getName());
        assertEquals(ScannerType.USB_SCANNER, list.get(1).getType());

        Scanner builtIn = manager.getScanner(list.get(0));
        assertTrue(builtIn instanceof SoftwareScanner);
        // assertSame checks identity: the scanner keeps the ScannerInfo object it was created
        // from.
        assertSame(list.get(0), builtIn.getScannerInfo());
        Scanner reader = manager.getScanner(list.get(1));
        assertTrue(reader instanceof UsbScanner);
        assertSame(list.get(1), reader.getScannerInfo());
    }

    @Test
    public void refusesMissingArgumentsUnknownModelsAndBadSettingsFiles() throws Exception {
        assertThrows(IllegalArgumentException.class, () -> ScannerManager.getInstance(null));
        ScannerManager manager = ScannerManager.getInstance(host.app);
        assertThrows(IllegalArgumentException.class, () -> manager.getScanner(null));

        // no built-in scanner on another model; the SDK has none to use for it
        ShadowBuild.setModel("H-99");
        // After ShadowBuild changes the model, the list has no built-in entry, and a
        // SOFTWARE_SCANNER info naming that model throws NullPointerException.
        assertTrue(manager.getScannerInfoList().isEmpty());
        assertThrows(NullPointerException.class, () -> manager.getScanner(new ScannerInfo(ScannerType.SOFTWARE_SCANNER, "H-99")));

        // An info naming H-35 still yields a scanner, used here only to exercise the file methods.
        Scanner scanner = manager.getScanner(new ScannerInfo(ScannerType.SOFTWARE_SCANNER, "H-35"));
        // A path with no file gives null rather than an exception.
        assertNull(scanner.readFileSettings(new File(host.app.getFilesDir(), "missing.json").getPath()));
        File bad = new File(host.app.getFilesDir(), "bad.json");
        try (FileWriter out = new FileWriter(bad)) {
            out.write("not settings\n");
        }
        // Text that is not JSON surfaces as Gson's JsonSyntaxException.
        assertThrows(JsonSyntaxException.class, () -> scanner.readFileSettings(bad.getPath()));
        // The target is the files directory itself, not a file, and saving there returns false.
        assertFalse(scanner.saveFileSettings(host.app.getFilesDir().getPath(), new ScannerSettings()));
    }
}
