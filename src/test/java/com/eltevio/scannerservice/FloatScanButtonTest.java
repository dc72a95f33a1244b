/*
 * Tests the floating scan button two ways: through broadcasts to ScannerService under the A
 * prefix, and through the exported FloatScanButtonService started by explicit intent. The button
 * is found as the only view in Robolectric's window manager and pressed with synthetic DOWN and UP
 * events; a scan counts as one DATA_RESULT broadcast. Settings sent by broadcast are checked in
 * the layout params and in the STATE_SEND reply, and must survive the service being destroyed and
 * started again. Each test starts from the fresh Host and running ScannerService built before it.
 */
package com.eltevio.scannerservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.eltevio.scannersdk.scanner.Scanner;
import com.eltevio.scannersdk.scanner.ScannerManager;
import com.eltevio.scannerservice.floatscanbutton.FloatScanButtonService;
import com.eltevio.settings.ScannerSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

/** J8 (ScannerService's float scan button) and J14 (FloatScanButtonService). */
@RunWith(RobolectricTestRunner.class)
public class FloatScanButtonTest {
    private static final String A = "com.eltevio.scannerservice.";
    private Host host;
    private ScannerService service;

    @Before
    public void startService() {
        host = new Host();
        host.app.startForegroundService(new Intent(host.app, ScannerService.class));
        host.idle();
        service = host.service(ScannerService.class);
        // Loads a barcode into the service's reader so that a triggered scan has data to
        // broadcast.
        service.mOPTBarcodeReader.showSymbol("4901234567894", 'B');
    }

    private void send(String action, Object... extras) {
        Intent intent = new Intent(A + action);
        // Extras come as name and value pairs; an odd count runs past the array, and a value that
        // is neither Boolean nor Integer fails its cast.
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Boolean) {
                intent.putExtra((String) extras[i], (boolean) (Boolean) extras[i + 1]);
            } else {
                intent.putExtra((String) extras[i], (int) (Integer) extras[i + 1]);
            }
        }
        host.app.sendBroadcast(intent);
        // idle runs the receiver, and starts any service it asks for, before the caller checks the
        // result.
        host.idle();
    }

    private List<View> overlays() {
        ShadowWindowManagerImpl windows = Shadow.extract(host.app.getSystemService(WindowManager.class));
        return windows.getViews();
    }

    private View button() {
        List<View> views = overlays();
        // Fails unless exactly one overlay is attached, so a missing or doubled button shows at
        // once.
        assertEquals(1, views.size());
        return views.get(0).findViewById(R.id.button_floatScanButton);
    }

    private void touch(int action) {
        long now = SystemClock.uptimeMillis();
        // Down and up share one timestamp and touch the button at (10, 10) with no meta state.
        button().dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
        host.idle();
    }

    private int reads() {
        int n = 0;
        // Counts every DATA_RESULT broadcast so far in the test, so the count grows from press to
        // press.
        for (Intent intent : shadowOf(host.app).getBroadcastIntents()) {
            if ((A + "DATA_RESULT").equals(intent.getAction())) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void serviceFloatButtonFollowsItsBroadcastsScansAndSurvivesARestart() {
        send("FLOAT_SCAN_BUTTON_SHOW", "FLOAT_SCAN_BUTTON_SHOW", true);
        touch(MotionEvent.ACTION_DOWN);
        touch(MotionEvent.ACTION_UP);
        // One DOWN and UP with default settings gives exactly one read.
        assertEquals(1, reads());

        send("FLOAT_SCAN_BUTTON_SIZE", "FLOAT_SCAN_BUTTON_SIZE", 2);
        send("FLOAT_SCAN_BUTTON_TRANS", "FLOAT_SCAN_BUTTON_TRANS", true);
        send("FLOAT_SCAN_BUTTON_HIDE_FN_KEY", "FLOAT_SCAN_BUTTON_HIDE_FN_KEY", false);
        send("FLOAT_SCAN_BUTTON_POSITION", "FLOAT_SCAN_BUTTON_POSITION_X", 100, "FLOAT_SCAN_BUTTON_POSITION_Y", 200);
        float density = host.app.getResources().getDisplayMetrics().density;
        // Size 2 gives a 180 dp button in pixels; the default width checked at the end is 120 dp.
        assertEquals((int) (180 * density), button().getLayoutParams().width);
        WindowManager.LayoutParams window = (WindowManager.LayoutParams) overlays().get(0).getLayoutParams();
        assertEquals(100, window.x);
        assertEquals(200, window.y);

        send("FLOAT_SCAN_BUTTON_MODE", "FLOAT_SCAN_BUTTON_MODE", 1);
        // Mode 1 widens the overlay window to the full screen width.
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, overlays().get(0).getLayoutParams().width);
        touch(MotionEvent.ACTION_UP); // a move ends: back to scanning
        assertEquals(WindowManager.LayoutParams.WRAP_CONTENT, overlays().get(0).getLayoutParams().width);

        send("FLOAT_SCAN_BUTTON_STATE");
        // lastBroadcast takes the newest reply, so the second query below is not answered by this
        // earlier one.
        Intent state = host.lastBroadcast(A + "FLOAT_SCAN_BUTTON_STATE_SEND");
        assertTrue(state.getBooleanExtra("FLOAT_STATE_SHOWING", false));
        assertEquals(2, state.getIntExtra("FLOAT_STATE_SIZE", -1));
        assertTrue(state.getBooleanExtra("FLOAT_STATE_BUTTON_TRANS", false));
        assertFalse(state.getBooleanExtra("FLOAT_STATE_HIDE_FN_KEY", true));

        // The new ScannerService must restore the size and position set by broadcast before the
        // restart.
        restart();
        assertEquals((int) (180 * density), button().getLayoutParams().width);
        assertEquals(100, ((WindowManager.LayoutParams) overlays().get(0).getLayoutParams()).x);
        // SHOW_REV flips the shown state: here it hides the button, which stays hidden after a
        // restart, and after DEFAULT it shows it again.
        send("FLOAT_SCAN_BUTTON_SHOW_REV");
        assertTrue(overlays().isEmpty());
        restart();
        assertTrue(overlays().isEmpty());
        send("FLOAT_SCAN_BUTTON_STATE");
        state = host.lastBroadcast(A + "FLOAT_SCAN_BUTTON_STATE_SEND");
        assertFalse(state.getBooleanExtra("FLOAT_STATE_SHOWING", true));
        assertTrue(state.getBooleanExtra("FLOAT_STATE_BUTTON_TRANS", false));
        assertFalse(state.getBooleanExtra("FLOAT_STATE_HIDE_FN_KEY", true));

        send("FLOAT_SCAN_BUTTON_DEFAULT");
        send("FLOAT_SCAN_BUTTON_SHOW_REV");
        assertEquals((int) (120 * density), button().getLayoutParams().width);
        // Default settings also move the button back to the END edge.
        assertEquals(Gravity.END, ((WindowManager.LayoutParams) overlays().get(0).getLayoutParams()).gravity);
    }

    private void restart() {
        host.stop(ScannerService.class);
        // The destroyed service must have removed its overlay, so button() later finds exactly one
        // view.
        assertTrue(overlays().isEmpty());
        host.app.startForegroundService(new Intent(host.app, ScannerService.class));
        host.idle();
    }

    @Test
    public void floatScanButtonServiceScansThroughTheSdkAndASecondStartRemovesIt() {
        // started as another app would: an explicit intent for the exported component
        Intent start = new Intent().setComponent(new ComponentName("com.eltevio.scannerservice",
                "com.eltevio.scannerservice.floatscanbutton.FloatScanButtonService"));
        // Only an exported service can be reached by another app's explicit intent.
        assertTrue(host.app.getPackageManager().resolveService(start, 0).serviceInfo.exported);
        host.app.startService(start);
        host.idle();
        touch(MotionEvent.ACTION_DOWN); // readTime 0: scans while held
        touch(MotionEvent.ACTION_UP);
        assertEquals(1, reads());

        ScannerManager manager = ScannerManager.getInstance(host.app);
        Scanner scanner = manager.getScanner(manager.getScannerInfoList().get(0));
        host.idle();
        ScannerSettings settings = scanner.getSettings();
        // readTime 3 replaces scanning while the button is held with a timed scan.
        settings.readOption.readTime = 3;
        scanner.setSettings(settings);
        host.idle();
        touch(MotionEvent.ACTION_DOWN); // otherwise a timed scan starts on release
        // The count stays at 1 on DOWN and reaches 2 on UP, so the scan ran on release.
        assertEquals(1, reads());
        touch(MotionEvent.ACTION_UP);
        assertEquals(2, reads());

        host.app.startService(start);
        host.idle();
        FloatScanButtonService floating = host.service(FloatScanButtonService.class);
        // The second start made the service ask to stop; Robolectric only records the request, so
        // the test destroys it.
        assertTrue(shadowOf(floating).isStoppedBySelf());
        host.stop(FloatScanButtonService.class); // the stop it asked for
        assertTrue(overlays().isEmpty());

        host.app.startService(start); // restarted, its start ids go on: 3 shows the button
        host.idle();
        host.app.startService(start); // 4 removes it
        host.idle();
        floating = host.service(FloatScanButtonService.class);
        // Host keeps counting start ids after the restart, giving this instance ids 3 and 4, so
        // stopping with 4 matches its latest start.
        assertEquals(4, shadowOf(floating).getStopSelfId()); // the latest start id, so it stops
    }

    @Test
    public void floatScanButtonServiceWithoutASoftwareScannerStopsAtOnce() {
        // Overrides the "H-35" model that Host's constructor set, for this test only.
        ShadowBuild.setModel("H-30"); // a device without the built-in scanner
        host.app.startService(new Intent(host.app, FloatScanButtonService.class));
        host.idle();
        assertTrue(overlays().isEmpty());
        // The service asks to stop without adding an overlay, and the test destroys it because
        // Robolectric does not.
        assertTrue(shadowOf(host.service(FloatScanButtonService.class)).isStoppedBySelf());
        host.stop(FloatScanButtonService.class);
    }
}
