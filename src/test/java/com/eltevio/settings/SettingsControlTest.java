/*
 * Runs SettingsControl against an OPTBarcodeReader whose public fields record what reached it.
 * start() repeats the service's start: load, then push all settings. The tests check that int and
 * string settings are range-checked, then pushed to the reader and stored as Gson JSON in
 * SharedPreferences. They also cover that the bulk enable, disable and reset calls change only
 * what they should, and that ScannerSettings keeps every value through Parcel and Gson.
 */
package com.eltevio.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Parcel;

import com.eltevio.sdl.OPTBarcodeReader;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;

/** The settings model through SettingsControl, as ScannerService drives it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsControlTest {
    /**
     * Settings are compared as Gson JSON text, which checks every field without relying on an
     * equals method.
     */
    private final Gson gson = new Gson();
    private Application app;
    private OPTBarcodeReader reader;
    private SettingsControl control;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        reader = new OPTBarcodeReader();
        // The reader is opened with the application context before SettingsControl is built on it.
        reader.open(app, 1);
        control = new SettingsControl(app, reader);
    }

    /** What ScannerService.onCreate does with the settings. */
    private ScannerSettings start() {
        ScannerSettings settings = control.loadSettings();
        // Loading must come before setAllSettings, which pushes the loaded values to the reader.
        control.setAllSettings(settings);
        return settings;
    }

    private ScannerSettings stored() {
        // Reads the JSON under key "ScannerSettings_H35" in the file of the same name; if nothing
        // was written, Gson returns null and the callers fail.
        return gson.fromJson(app.getSharedPreferences("ScannerSettings_H35", 0).getString("ScannerSettings_H35", null), ScannerSettings.class);
    }

    @Test
    public void loadSeedsBothFilesAndAChangeIsValidatedPushedAndStored() {
        // The expected defaults come from a new object, built before start() can change anything.
        String defaults = gson.toJson(new ScannerSettings());
        start();
        // The first start must write the defaults into both files.
        assertEquals(defaults, app.getSharedPreferences("ScannerSettings_default", 0).getString("ScannerSettings_default", null));
        assertEquals(defaults, app.getSharedPreferences("ScannerSettings_H35", 0).getString("ScannerSettings_H35", null));

        // A rejected value leaves the previous one in place, so 201 after 50 still leaves 50. The
        // \r-separated text is expected to reach the reader as two commands, followed by a third
        // command that SettingsControl adds.
        control.sendIntSetting(0x78, 50);     // max unique reads, 1..200
        control.sendIntSetting(0x78, 201);    // out of range: kept 50
        control.sendIntSetting(0x0101, 9000); // Code 39 length1, 1..8000: kept
        control.sendIntSetting(0x0100, 0);    // Code 39 off
        control.sendIntSetting(0x5000, 1);    // data edit index
        control.sendStrSetting(0x4007, "ABCDEFGHIJKLMNOPQ"); // prefix over 16: kept ""
        control.sendStrSetting(0x77, "set\"a\":1\rset\"b\":2");

        assertEquals(50, reader.maxUniqueRead);
        assertEquals(1, reader.dataEditIndex);
        assertEquals(0, (int) reader.properties.get(0x0100));
        assertEquals(Arrays.asList("set\"a\":1", "set\"b\":2", "set\"code/ocrg2/enable_json_format\":true"), reader.commands);
        ScannerSettings stored = stored();
        assertEquals(50, stored.readOption.maxUniqueRead);
        assertFalse(stored.codeOption.code39.enabled);
        // 9000 was rejected, so length1 must still be the default.
        assertEquals(new ScannerSettings().codeOption.code39.length1, stored.codeOption.code39.length1);
        assertEquals("", stored.format.prefix);
        // The stored settings and the live ones must be the same.
        assertEquals(gson.toJson(stored), gson.toJson(control.getRecentScannerSettings()));

        // a restart loads what was stored and pushes it
        OPTBarcodeReader next = new OPTBarcodeReader();
        next.open(app, 1);
        control = new SettingsControl(app, next);
        reader = next;
        assertEquals(gson.toJson(stored), gson.toJson(start()));
        assertEquals(50, next.maxUniqueRead);
        assertEquals(0, (int) next.properties.get(0x0100));
    }

    @Test
    public void resetDisableAndEnableAllCode() {
        start();
        // Non-default values are set first so the later asserts can show that disable and enable
        // keep them.
        control.sendIntSetting(0x0101, 20);
        control.sendIntSetting(0x78, 7);

        // Disabling every code clears the enable flags, both in the reader's properties and in
        // storage.
        control.disableAllCode();
        assertEquals(0, (int) reader.properties.get(0x0100)); // Code 39
        assertEquals(0, (int) reader.properties.get(0x1600)); // QR
        assertFalse(stored().codeOption.qrCode.enabled);
        assertEquals(20, stored().codeOption.code39.length1); // the rest is kept
        assertEquals(7, stored().readOption.maxUniqueRead);

        control.enableAllCode();
        assertEquals(1, (int) reader.properties.get(0x0100));
        assertEquals(1, (int) reader.properties.get(0x1600));
        assertTrue(stored().codeOption.code39.enabled && stored().codeOption.planet.enabled);

        // Reset must restore the defaults in storage and in the reader; code length entries are
        // {control, length1, length2}, so index 1 of code id 0's entry is compared with Code 39's
        // length1.
        control.resetSettings();
        assertEquals(gson.toJson(new ScannerSettings()), gson.toJson(stored()));
        assertEquals(new ScannerSettings().readOption.maxUniqueRead, reader.maxUniqueRead);
        assertEquals(new ScannerSettings().codeOption.code39.length1, reader.codeLengths.get(0)[1]);
    }

    @Test
    public void parcelAndGsonRoundTripsKeepEveryValue() throws Exception {
        ScannerSettings settings = new ScannerSettings();
        // The assertNotEquals guards against a change that did nothing, and the intentIsEnable
        // check shows that nested objects such as the wedge were reached.
        changeEveryValue(settings);
        String json = gson.toJson(settings);
        assertNotEquals(gson.toJson(new ScannerSettings()), json);
        assertTrue(json.contains("\"intentIsEnable\":true"));

        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(settings, 0);
        // The read position must be rewound to 0 before the object is read back.
        parcel.setDataPosition(0);
        ScannerSettings fromParcel = parcel.readParcelable(ScannerSettings.class.getClassLoader());
        parcel.recycle();
        assertEquals(json, gson.toJson(fromParcel));

        // A Gson read and write of the JSON must give the same text back.
        assertEquals(json, gson.toJson(gson.fromJson(json, ScannerSettings.class)));
    }

    /** Gives every value of the settings tree a non-default one. */
    private static void changeEveryValue(Object object) throws Exception {
        // Only public fields are walked, inherited ones included, and static or final ones are
        // skipped. Booleans flip, ints and chars gain 1, Strings get "1" appended, and enums move
        // to the next constant with wrap-around, for example ordinal 2 of 3 becomes 0. Fields
        // whose type is in com.eltevio.settings. are walked recursively. Any other type throws, so
        // an unhandled new field kind fails the test.
        for (Field field : object.getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers())) {
                continue;
            }
            Class<?> type = field.getType();
            Object value = field.get(object);
            if (type == boolean.class) {
                field.setBoolean(object, !(Boolean) value);
            } else if (type == int.class) {
                field.setInt(object, (Integer) value + 1);
            } else if (type == char.class) {
                field.setChar(object, (char) ((Character) value + 1));
            } else if (type == String.class) {
                field.set(object, value + "1");
            } else if (type.isEnum()) {
                Object[] constants = type.getEnumConstants();
                field.set(object, constants[(((Enum<?>) value).ordinal() + 1) % constants.length]);
            } else if (type.getName().startsWith("com.eltevio.settings.")) {
                changeEveryValue(value);
            } else {
                throw new AssertionError("unhandled " + field);
            }
        }
    }
}
