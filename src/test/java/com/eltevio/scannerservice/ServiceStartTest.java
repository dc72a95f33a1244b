/*
 * Checks what starting ScannerService sets up, how key redefinitions pass from the receiver into
 * Settings.Global and the accessibility remapper, and how a camera system event affects the
 * engine. Each test builds a fresh Host, and the service is started either by an explicit
 * ACTION_RUN intent or, in the launcher test, by building the package's launch activity. Settings
 * reach the service as Gson JSON saved in the ScannerSettings_H35 preferences before it starts.
 * The remapper keeps its keys in a static list, which tearDown clears after every test.
 */
package com.eltevio.scannerservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.provider.Settings;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.eltevio.scannerservice.button_remapper.ButtonRemapper;
import com.eltevio.scannerservice.button_remapper.RedefinedKey;
import com.eltevio.sdl.OPTBarcodeReader;
import com.eltevio.settings.ScannerSettings;
import com.eltevio.settings.softwarescanner.H35;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** The start (J1), key remapping (J13) and the camera event (J12). */
@RunWith(RobolectricTestRunner.class)
public class ServiceStartTest {
    /**
     * Broadcast the service is expected to send once it is running.
     */
    private static final String SERVICE_STARTED = "com.eltevio.scannerservice.SERVICE_STARTED";
    /**
     * Component name as it appears in the enabled accessibility services setting.
     */
    private static final String REMAPPER = Host.PACKAGE + "/" + ButtonRemapper.class.getName();

    private Host host;

    @Before
    public void setUp() {
        host = new Host();
    }

    @After
    public void tearDown() {
        // The list is static, so it is cleared to keep keys loaded by one test from being seen by
        // the next.
        ButtonRemapper.redefinedKeyList = null;
    }

    private ScannerService startService() {
        // The package is set so the action resolves to this app's service.
        host.app.startForegroundService(new Intent("com.eltevio.scannerservice.ACTION_RUN").setPackage(Host.PACKAGE));
        host.idle();
        return host.service(ScannerService.class);
    }

    @Test
    public void launcherStartsTheServiceInTheForegroundAndShowsItsSettings() throws Exception {
        // Saved before anything starts, under the preference file and key the service reads, so
        // the service and the screen show these values rather than the defaults.
        ScannerSettings settings = new ScannerSettings();
        settings.readOption.readTime = 3;
        settings.readOption.decodeCommand = "[ABC";
        settings.softwareScanner.h35.scanKeyIsEnable = false;
        settings.softwareScanner.h35.keyEventType = H35.KeyEventType.CLIPBOARD;
        settings.softwareScanner.h35.wedge.intentIsEnable = true;
        host.app.getSharedPreferences("ScannerSettings_H35", 0).edit()
                .putString("ScannerSettings_H35", new Gson().toJson(settings)).commit();

        // The launcher is looked up through the package manager, so the test uses whatever the
        // manifest marks as the launch activity.
        Intent launch = host.app.getPackageManager().getLaunchIntentForPackage(Host.PACKAGE);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch).create();
        // Idling after create and again after resume runs the work posted to the main looper,
        // including the service start, before the checks.
        host.idle();
        Activity activity = controller.start().resume().visible().get();
        host.idle();

        ScannerService service = host.service(ScannerService.class);
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertNotNull(notification);
        // The service has to have entered the foreground and stayed there.
        assertFalse(shadowOf(service).isForegroundStopped());
        assertEquals(R.drawable.ic_stat_barcocde_qr, notification.getSmallIcon().getResId());
        NotificationManager notifications = host.app.getSystemService(NotificationManager.class);
        // The notification's channel has to be registered with the notification manager.
        assertNotNull(notifications.getNotificationChannel(notification.getChannelId()));

        OPTBarcodeReader reader = service.mOPTBarcodeReader;
        assertTrue(reader.isPowerOn());
        // The engine property that receives the read time holds the saved 3.
        assertEquals(3, (int) reader.properties.get(0x72));
        // The saved decode command is the engine's first command.
        assertEquals("[ABC", reader.commands.get(0));

        // The screen mirrors the saved settings: the trigger switch is off because scanKeyIsEnable
        // was false, and the key event switch is on.
        assertEquals("3 sec", ((TextView) activity.findViewById(R.id.textViewReadTime)).getText().toString());
        assertEquals("[ABC", ((TextView) activity.findViewById(R.id.textViewDecodeCommand)).getText().toString());
        assertEquals("Clipboard", ((TextView) activity.findViewById(R.id.textViewKeyEventType)).getText().toString());
        assertEquals("Enabled", ((TextView) activity.findViewById(R.id.textViewWedge)).getText().toString());
        assertFalse(((CompoundButton) activity.findViewById(R.id.switchTriggerKey)).isChecked());
        assertTrue(((CompoundButton) activity.findViewById(R.id.switchKeyEvent)).isChecked());

        // Starting enables the remapper as an accessibility service.
        assertTrue(Settings.Secure.getString(host.app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES).contains(REMAPPER));
        assertTrue(shadowOf(host.app).getBroadcastIntents().stream().anyMatch(i -> SERVICE_STARTED.equals(i.getAction())));
    }

    /** Android's part: connects the remapper once the service has enabled it. */
    private ButtonRemapper connectRemapper() throws Exception {
        // The remapper has to be enabled before a connection makes sense, so that is checked
        // first.
        assertTrue(Settings.Secure.getString(host.app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES).contains(REMAPPER));
        ButtonRemapper remapper = Robolectric.buildService(ButtonRemapper.class).create().get();
        // onServiceConnected is protected, so it is called by reflection, as the system would call
        // it on binding.
        ReflectionHelpers.callInstanceMethod(remapper, "onServiceConnected");
        return remapper;
    }

    private static RedefinedKey key(String name) {
        // Finds a loaded key by its physical key name; get() throws if no such key was loaded.
        return ButtonRemapper.redefinedKeyList.stream().filter(k -> k.getPhysicalKey().equals(name)).findFirst().get();
    }

    private void redefine(int scanCode, int type, int keyCode, int meta, String character) {
        // Explicit broadcast to the receiver class, carrying the scan code, the redefinition type,
        // the key code with its meta state, and a character.
        host.app.sendBroadcast(new Intent().setClassName(Host.PACKAGE, "com.eltevio.scannerservice.button_remapper.KapiReceiver")
                .putExtra("act", "redefine").putExtra("scanCode", scanCode).putExtra("type", type)
                .putExtra("keycode", keyCode).putExtra("keycodeMeta", meta).putExtra("character", character));
        host.idle();
    }

    @Test
    public void kapiReceiverStoresARedefinitionThatButtonRemapperLoaded() throws Exception {
        // Scan left starts out redefined: fields separated by SEP/, here 0, type 2 and the
        // character x.
        Settings.Global.putString(host.app.getContentResolver(), "programmable_key_scan_left", "0SEP/2SEP/x");
        startService();
        connectRemapper();
        // Five keys are loaded, including the one saved above.
        assertEquals(5, ButtonRemapper.redefinedKeyList.size());
        assertEquals(2, key("SCAN_LEFT").getRedefinedType());
        assertEquals("x", key("SCAN_LEFT").getDescription());
        assertEquals(0, key("SCAN_RIGHT").getRedefinedType());

        redefine(252, 1, 66, 1, null); // scan right -> ENTER with SHIFT_ON
        // Scan code 252 with type 1 is saved under scan right as 0SEP/1SEP/66SEP/1, that is type
        // 1, key code 66 and meta 1.
        assertEquals("0SEP/1SEP/66SEP/1", Settings.Global.getString(host.app.getContentResolver(), "programmable_key_scan_right"));
        // The loaded list reflects the change without reconnecting.
        assertEquals(1, key("SCAN_RIGHT").getRedefinedType());
        assertEquals("ENTER", key("SCAN_RIGHT").getDescription());
        assertEquals("SHIFT_ON", key("SCAN_RIGHT").getModifier());

        redefine(115, 2, 0, 0, "@"); // volume up -> "@"
        // what was stored is what the remapper loads when it connects again
        connectRemapper();
        assertEquals("ENTER", key("SCAN_RIGHT").getDescription());
        assertEquals("SHIFT_ON", key("SCAN_RIGHT").getModifier());
        // Volume up took type 2 with its character as the description.
        assertEquals("@", key("VOLUME_UP").getDescription());
        // The earlier scan left value survives the other redefinitions.
        assertEquals("x", key("SCAN_LEFT").getDescription());
    }

    @Test
    public void cameraEventPowersTheEngineOff() {
        OPTBarcodeReader reader = startService().mOPTBarcodeReader;
        assertTrue(reader.isPowerOn());

        // An event with another name leaves the engine powered.
        host.systemEvents.sendSystemEvent(1, "other_event");
        assertTrue(reader.isPowerOn());
        // camera_on_off with 1 powers the engine off.
        host.systemEvents.sendSystemEvent(1, "camera_on_off");
        assertFalse(reader.isPowerOn());

        reader.isUsingCamera = true;
        // With 0, the same event clears the engine's camera flag, which was set by hand so the
        // change can be seen.
        host.systemEvents.sendSystemEvent(0, "camera_on_off");
        assertFalse(reader.isUsingCamera);
    }
}
