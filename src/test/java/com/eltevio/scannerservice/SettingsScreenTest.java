/*
 * Drives the launcher activity under Robolectric as a user would: it taps switches and rows,
 * answers the dialogs they open, and then checks the settings in two places. Those places are the
 * copy the running ScannerService holds and a fresh load from storage. Each test starts from the
 * activity built in launch. Every interaction is followed by host.idle() before anything is read.
 * The wedge test opens its dialog twice, to see the saved values come back and to reset them with
 * the neutral button.
 */
package com.eltevio.scannerservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.eltevio.sdl.OPTBarcodeReader;
import com.eltevio.settings.ScannerSettings;
import com.eltevio.settings.SettingsControl;
import com.eltevio.settings.softwarescanner.H35;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J2: the settings screen edits the running service's settings through the SDK. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    private Host host;
    private MainActivityScannerService activity;

    @Before
    public void launch() {
        host = new Host();
        // The activity is built from the package's own launch intent, so it starts the way the
        // home screen would start it.
        Intent launch = host.app.getPackageManager().getLaunchIntentForPackage(Host.PACKAGE);
        ActivityController<MainActivityScannerService> controller =
                Robolectric.buildActivity(MainActivityScannerService.class, launch).create();
        // Creation and the rest of the lifecycle are split by an idle; the tests use the activity
        // only once it is resumed and visible.
        host.idle();
        activity = controller.start().resume().visible().get();
        host.idle();
    }

    /** What the service now holds, and what it stored (read back as a restart would). */
    private ScannerSettings[] serviceSettings() {
        ScannerService service = host.service(ScannerService.class);
        // Index 0 is the service's live settings; index 1 is read by a new SettingsControl over a
        // new reader, so a change that was applied but never stored fails the check.
        return new ScannerSettings[]{service.settingsControl.getRecentScannerSettings(),
                new SettingsControl(host.app, new OPTBarcodeReader()).loadSettings()};
    }

    private AlertDialog open(int rowId) {
        // Returns whatever dialog was shown last; the cast assumes the row opens an AlertDialog.
        activity.findViewById(rowId).performClick();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void switchesAndDialogsChangeTheServiceSettings() {
        // The service is fetched up front so the reader's ready state can be checked directly.
        ScannerService service = host.service(ScannerService.class);

        ((Switch) activity.findViewById(R.id.switchTriggerKey)).performClick();
        ((Switch) activity.findViewById(R.id.switchKeyEvent)).performClick();
        ((Switch) activity.findViewById(R.id.switchBcrOn)).performClick();
        // One click flips each switch; the asserts below expect the trigger key and key event to
        // have been on before.
        host.idle();
        for (ScannerSettings s : serviceSettings()) {
            assertFalse(s.softwareScanner.h35.scanKeyIsEnable);
            assertFalse(s.softwareScanner.h35.keyEventIsEnable);
        }
        assertFalse(service.mOPTBarcodeReader.getBcrReady());
        // With the reader off, the read time row is disabled as well; the second click below turns
        // the reader back on.
        assertFalse(activity.findViewById(R.id.textViewReadTime).isEnabled());
        ((Switch) activity.findViewById(R.id.switchBcrOn)).performClick();
        host.idle();
        assertTrue(service.mOPTBarcodeReader.getBcrReady());

        AlertDialog dialog = open(R.id.textViewKeyEventType);
        ListView list = dialog.getListView();
        // Position 2 is the entry the test later expects to be stored as CLIPBOARD and shown as
        // "Clipboard".
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.idle();

        dialog = open(R.id.textViewReadTime);
        ((RadioGroup) dialog.findViewById(R.id.radioGroup_readTime)).check(R.id.radioButton_readtime3);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.idle();

        dialog = open(R.id.textViewDecodeCommand);
        EditText command = dialog.findViewById(R.id.edittext_package_name);
        command.setText("S1\u00e9");
        assertEquals("", command.getText().toString());
        assertEquals(activity.getString(R.string.dialog_command_error), ShadowToast.getTextOfLatestToast());
        command.setText("S1");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.idle();

        // All three dialog changes must be both live and stored.
        for (ScannerSettings s : serviceSettings()) {
            assertEquals(H35.KeyEventType.CLIPBOARD, s.softwareScanner.h35.keyEventType);
            assertEquals(3, s.readOption.readTime);
            assertEquals("S1", s.readOption.decodeCommand);
        }
        assertEquals("Clipboard", text(R.id.textViewKeyEventType));
        assertEquals("3 sec", text(R.id.textViewReadTime));
        assertEquals("S1", text(R.id.textViewDecodeCommand));
        // The dialogs must not touch the trigger key switch turned off earlier.
        assertFalse(((Switch) activity.findViewById(R.id.switchTriggerKey)).isChecked());

        activity.findViewById(R.id.textViewEltevioScan).performClick();
        // Robolectric records the started intent instead of launching the other app, so only its
        // target component is checked.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.eltevio.opticonscan", started.getComponent().getPackageName());
        assertEquals("com.eltevio.opticonscan.MainActivity", started.getComponent().getClassName());
    }

    @Test
    public void wedgeDialogSetsAndResetsTheIntentOutput() {
        // Turning the wedge on and filling package and action, then pressing OK, must store the
        // intent output as enabled with that action.
        AlertDialog dialog = open(R.id.textViewWedge);
        ((Switch) dialog.findViewById(R.id.switchWedge)).setChecked(true);
        ((EditText) dialog.findViewById(R.id.edittext_package_name)).setText("com.example.pos");
        ((EditText) dialog.findViewById(R.id.edittext_action)).setText("com.example.pos.SCAN");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.idle();
        for (ScannerSettings s : serviceSettings()) {
            assertTrue(s.softwareScanner.h35.wedge.intentIsEnable);
            assertEquals("com.example.pos.SCAN", s.softwareScanner.h35.wedge.intentAction);
        }
        assertEquals("Enabled", text(R.id.textViewWedge));

        dialog = open(R.id.textViewWedge);
        // Reopening the dialog shows the saved package name, so the dialog is filled from the
        // settings.
        assertEquals("com.example.pos", ((EditText) dialog.findViewById(R.id.edittext_package_name)).getText().toString());
        // The neutral button resets the wedge: it must disable the intent output, show the reset
        // toast and set the row to "Disabled".
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        host.idle();
        for (ScannerSettings s : serviceSettings()) {
            assertFalse(s.softwareScanner.h35.wedge.intentIsEnable);
        }
        assertEquals(activity.getString(R.string.text_wedge_reset), ShadowToast.getTextOfLatestToast());
        assertEquals("Disabled", text(R.id.textViewWedge));
    }
}
