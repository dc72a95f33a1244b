/*
 * Sends settings broadcasts to a running ScannerService and checks each change in three places:
 * the engine's fields and property map, the Gson JSON saved in the ScannerSettings_H35
 * preferences, and the ScannerSettings parcel the service broadcasts back as ALL_SETTINGS. send
 * clears the recorded broadcasts, sends, idles the main looper and returns that answer.
 * setSettings and setInt build SET_SETTINGS intents whose PARAM_KIND decides how PROPERTY_ID and
 * PARAM_DATA are read.
 */
package com.eltevio.scannerservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.eltevio.scannersdk.scanner.softwarescanner.BroadcastToScannerService;
import com.eltevio.sdl.OPTBarcodeReader;
import com.eltevio.settings.ScannerSettings;
import com.eltevio.settings.ocr.Ocr;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** J4: settings changed by broadcasts to the running ScannerService, as apps send them. */
@RunWith(RobolectricTestRunner.class)
public class SettingsBroadcastTest {
    private static final String ACTIONS = "com.eltevio.scannerservice.";

    private final Gson gson = new Gson();
    private Host host;
    private OPTBarcodeReader reader;

    @Before
    public void startService() {
        host = new Host();
        host.app.startForegroundService(new Intent(ACTIONS + "ACTION_RUN").setPackage(Host.PACKAGE));
        host.idle();
        reader = host.service(ScannerService.class).mOPTBarcodeReader;
    }

    /** Sends the broadcast and returns the settings of the ALL_SETTINGS answer. */
    private ScannerSettings send(Intent intent) {
        // Cleared first, so a stale answer from an earlier send cannot be read back.
        shadowOf(host.app).clearBroadcastIntents();
        host.app.sendBroadcast(intent);
        host.idle();
        return answer();
    }

    private ScannerSettings answer() {
        return host.lastBroadcast(ACTIONS + "ALL_SETTINGS").getParcelableExtra("ScannerSettings");
    }

    private static Intent setSettings(String kind) {
        return new Intent(ACTIONS + "SET_SETTINGS").putExtra("PARAM_KIND", kind);
    }

    private static Intent setInt(int property, int value) {
        return setSettings("INT").putExtra("PROPERTY_ID", property).putExtra("PARAM_DATA", value);
    }

    private ScannerSettings stored() {
        // Parses the saved JSON; if nothing is saved under the key, Gson returns null for the null
        // string.
        return gson.fromJson(host.app.getSharedPreferences("ScannerSettings_H35", 0).getString("ScannerSettings_H35", null), ScannerSettings.class);
    }

    @Test
    public void setSettingsIsValidatedPushedStoredAndAnswered() {
        // 0x78 sets the maximum unique read count, as the three checks that follow show.
        ScannerSettings answer = send(setInt(0x78, 50));
        assertEquals(50, reader.maxUniqueRead);
        assertEquals(50, stored().readOption.maxUniqueRead);
        assertEquals(50, answer.readOption.maxUniqueRead);

        // A STRING value goes in, quotes included, as the decode command, which becomes the
        // engine's first command.
        answer = send(setSettings("STRING").putExtra("PROPERTY_ID", 0x77).putExtra("PARAM_DATA", "set\"a\":1"));
        assertEquals("set\"a\":1", reader.commands.get(0));
        assertEquals("set\"a\":1", stored().readOption.decodeCommand);
        assertEquals("set\"a\":1", answer.readOption.decodeCommand);
        // The earlier INT change is still in the answer, so changes add up rather than replace
        // each other.
        assertEquals(50, answer.readOption.maxUniqueRead);
    }

    @Test
    public void settingKindsAndCommands() {
        int defaultMax = new ScannerSettings().readOption.maxUniqueRead;
        // 201 is rejected and leaves both the setting and the engine at the default.
        assertEquals(defaultMax, send(setInt(0x78, 201)).readOption.maxUniqueRead); // out of range
        assertEquals(defaultMax, reader.maxUniqueRead);

        // Disabling is checked on QR in the answer, on the engine property and on Code 39 in
        // storage.
        assertFalse(send(setSettings("DISABLE_1D2D_CODE")).codeOption.qrCode.enabled);
        assertEquals(0, (int) reader.properties.get(0x1600));
        assertFalse(stored().codeOption.code39.enabled);
        assertTrue(send(setSettings("ENABLE_1D2D_CODE")).codeOption.code39.enabled);
        assertEquals(1, (int) reader.properties.get(0x0100));

        // a one-time snapshot comes back after a change
        send(setSettings("WRITE_ONETIME_SETTINGS"));
        send(setInt(0x78, 9));
        // READ_ONETIME_SETTINGS brings back the values written before the change to 9.
        assertEquals(defaultMax, send(setSettings("READ_ONETIME_SETTINGS")).readOption.maxUniqueRead);
        assertEquals(defaultMax, reader.maxUniqueRead);

        // commands: appended to the engine's, or replacing the stored decode command
        send(new Intent(ACTIONS + "SEND_COMMANDS").putExtra("commands", "set\"z\":1").putExtra("APPEND", "TRUE"));
        // APPEND TRUE adds the command to the end of the engine's list.
        assertEquals("set\"z\":1", reader.commands.get(reader.commands.size() - 1));
        // APPEND FALSE replaces the saved decode command, which the engine then holds first.
        assertEquals("[ZZZ", send(new Intent(ACTIONS + "SEND_COMMANDS").putExtra("commands", "[ZZZ").putExtra("APPEND", "FALSE")).readOption.decodeCommand);
        assertEquals("[ZZZ", reader.commands.get(0));

        send(setInt(0x0101, 30));
        // ALL_RESET undoes the earlier changes: the saved settings equal fresh defaults and the
        // engine's first code length is back to the Code 39 default.
        ScannerSettings answer = send(setSettings("ALL_RESET"));
        assertEquals(gson.toJson(new ScannerSettings()), gson.toJson(stored()));
        assertEquals("", answer.readOption.decodeCommand);
        assertEquals(new ScannerSettings().codeOption.code39.length1, reader.codeLengths.get(0)[1]);
    }

    @Test
    public void allAndAppendSettingsAsTheSdkSendsThem() {
        ScannerSettings settings = new ScannerSettings();
        settings.readOption.maxUniqueRead = 12;
        settings.ocr.fixedOcr.isbnEnabled = true;
        settings.ocr.enableAlertWindow = true;
        settings.ocr.ocrAlertLevel = Ocr.OCRAlertLevel.HIGH;
        shadowOf(host.app).clearBroadcastIntents();
        new BroadcastToScannerService(host.app).setSettings(settings); // SET_ALL_SETTINGS, then SET_APPEND_SETTINGS
        host.idle();

        assertEquals(12, reader.maxUniqueRead);
        // The OCR settings reach the engine both as a property and as an alert command.
        assertEquals(1, (int) reader.properties.get(0x3b06));
        assertTrue(reader.commands.stream().anyMatch(c -> c.startsWith("set\"code/ocrg2/alert\"") && c.contains("442841")));
        ScannerSettings stored = stored();
        assertEquals(Ocr.OCRAlertLevel.HIGH, stored.ocr.ocrAlertLevel);
        assertTrue(stored.ocr.enableAlertWindow && stored.ocr.fixedOcr.isbnEnabled);
        assertEquals(12, stored.readOption.maxUniqueRead);
        // The answer matches what was saved.
        assertEquals(gson.toJson(stored), gson.toJson(answer()));

        // GET_ALL_SETTINGS answers with the same saved settings without changing them.
        assertEquals(gson.toJson(stored), gson.toJson(send(new Intent(ACTIONS + "GET_ALL_SETTINGS"))));
    }
}
