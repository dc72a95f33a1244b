/*
 * Drives OCR scans through a running ScannerService under Robolectric and checks the dialog
 * activity each read opens. Setup starts the service, turns on the OCR alert window and the stored
 * decode image, and gives the engine a white 320x240 JPEG. scanOcr then scripts the engine's next
 * OCR symbol, triggers START_SCAN and builds whichever activity the service asked to start.
 * Assertions read views off the latest dialog, and okAndOutput presses OK and polls the recorded
 * broadcasts for the DATA_RESULT text. The helpers use the host and reader fields, so they only
 * work after setup has run.
 */
package com.eltevio.scannerservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.eltevio.sdl.OPTBarcodeReader;
import com.eltevio.settings.ScannerSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;

/** J9 and J10: an OCR read opens its dialog, whose OK makes the service output the text. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OcrDialogsTest {
    /**
     * Prefix shared by every action string the service sends or receives in these tests.
     */
    private static final String A = "com.eltevio.scannerservice.";
    // two characters, each four corners; the second one matched badly
    private static final String CHARS = "\"ocr_region\":[[110,90],[150,90],[150,150],[110,150],"
            + "[160,90],[210,90],[210,150],[160,150]],\"ocr_match_rate\":[50000,40000]";
    private Host host;
    /**
     * Engine instance owned by the started service; the tests script its next read and its decode
     * image through it.
     */
    private OPTBarcodeReader reader;

    @Before
    public void startWithAlertWindowAndDecodeImage() throws Exception {
        host = new Host();
        // Idling runs the start on the main looper, so the service exists when it is looked up.
        host.app.startForegroundService(new Intent(host.app, ScannerService.class));
        host.idle();
        ScannerService service = host.service(ScannerService.class);
        reader = service.mOPTBarcodeReader;
        // Changes go to a clone of the recent settings, which is then handed back to setSettings
        // as a whole.
        ScannerSettings s = service.settingsControl.getRecentScannerSettings().clone();
        s.ocr.enableAlertWindow = true;
        s.softwareScanner.h35.decodeImageIsEnable = true;
        service.settingsControl.setSettings(s);
        // The tests check only the size of the clip cut from this image, so a blank white image
        // serves.
        Bitmap image = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        image.eraseColor(0xffffffff);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // Stored by the engine as its decode image; the third test replaces it with null.
        reader.showImage(jpeg.toByteArray());
    }

    /** Shows the engine an OCR read and scans; returns the dialog activity the service opened. */
    private Activity scanOcr(String json, int decodeException) {
        OPTBarcodeReader.Symbol symbol = reader.showSymbol(json, 'O');
        // Corner points x 100 to 220 and y 80 to 160, a 120x80 box inside the 320x240 image that
        // encloses every character corner in CHARS.
        symbol.symbolAreaX = new int[]{100, 220, 220, 100};
        symbol.symbolAreaY = new int[]{80, 80, 160, 160};
        // Bit mask of warnings for the alert dialog; the last test traces how the bits map to
        // messages.
        symbol.decodeException = decodeException;
        host.app.sendBroadcast(new Intent(A + "START_SCAN"));
        host.idle();
        // Robolectric only records the started intent, so the activity has to be built by hand.
        Intent started = shadowOf(host.app).getNextStartedActivity();
        return open(started);
    }

    private Activity open(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup() runs the activity through create, start and resume, so the dialog it shows
            // becomes the latest one.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            return controller.setup().get();
        } catch (ClassNotFoundException e) {
            // An unknown class name fails the test as an assertion.
            throw new AssertionError(e);
        }
    }

    private static AlertDialog dialog() {
        // Reads whichever dialog was shown last, which is the one from the most recent open.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String text(int id) {
        return ((TextView) dialog().findViewById(id)).getText().toString();
    }

    /** OK, then the service's output, which waits about a second off the main thread. */
    private String okAndOutput(Activity activity) throws InterruptedException {
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.idle();
        // OK has to finish the dialog activity before the output is looked for.
        assertTrue(activity.isFinishing());
        // Polls up to 100 times with 50 ms sleeps, about five seconds, and idles the main looper
        // on each pass so work posted back to it can run.
        for (int i = 0; i < 100; i++) {
            List<Intent> sent = shadowOf(host.app).getBroadcastIntents();
            for (Intent intent : sent) {
                if ((A + "DATA_RESULT").equals(intent.getAction())) {
                    // The output text travels in the data extra.
                    return intent.getStringExtra("data");
                }
            }
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        throw new AssertionError("no output");
    }

    @Test
    public void alertDialogShowsTheTrimmedReadAndOutputsTheEditedText() throws Exception {
        // Decode exception 4 sets only bit 2, which maps to the possible shortened reading
        // warning.
        Activity activity = scanOcr("{\"read_data\":\"AB\",\"output_data\":\"AB\"," + CHARS + "}", 4);
        assertTrue(activity instanceof AlertDialogActivity);
        // The dialog shows a 160x100 clip cut from the decode image, not the whole 320x240 image.
        Bitmap shown = ((BitmapDrawable) ((ImageView) dialog().findViewById(R.id.imageViewClipImage)).getDrawable()).getBitmap();
        assertEquals(160, shown.getWidth());
        assertEquals(100, shown.getHeight());
        assertEquals("AB", text(R.id.textViewAlertReadData));
        assertEquals(activity.getString(R.string.text_alert_dialog_alert_possible_shortened_reading), text(R.id.textViewAlert));

        ((EditText) dialog().findViewById(R.id.editTextOutputData)).setText("A8");
        assertEquals("A8", okAndOutput(activity));
    }

    @Test
    public void orderDialogOffersTheReadOrdersAndOutputsTheChosenDate() throws Exception {
        // The read date allows two orders; output_date_data pairs with date_order by index, so mdy
        // gives 20250102 and ymd gives 20010225.
        Activity activity = scanOcr("{\"read_data\":\"01/02/25\",\"output_data\":\"01/02/25\"," + CHARS
                + ",\"date_order\":[\"mdy\",\"ymd\"],\"output_date_data\":[\"20250102\",\"20010225\"]}", 0);
        assertTrue(activity instanceof DifferentOrderDialogActivity);
        // The first order is preselected, so the read field shows its date.
        assertEquals("20250102", text(R.id.textViewAlertReadData));
        RadioButton mdy = dialog().findViewById(R.id.radioButtonMdy);
        RadioButton ymd = dialog().findViewById(R.id.radioButtonYmd);
        assertTrue(mdy.isChecked());
        // dmy is not among the offered orders, so its button is disabled.
        assertFalse(((RadioButton) dialog().findViewById(R.id.radioButtonDmy)).isEnabled());
        // Each choice rewrites the output field, and switching back restores the first date.
        ymd.performClick();
        assertEquals("20010225", text(R.id.editTextOutputData));
        mdy.performClick();
        assertEquals("20250102", text(R.id.editTextOutputData));
        ymd.performClick();
        assertEquals("20010225", okAndOutput(activity));
    }

    @Test
    public void dialogsWithoutADecodeImageShowTheReadAndOutputIt() throws Exception {
        reader.showImage(null); // the engine stores no decode image
        Activity activity = scanOcr("{\"read_data\":\"AB\",\"output_data\":\"AB\"," + CHARS + "}", 4);
        // With no stored image, the view holds a drawable with no bitmap.
        assertNull(((BitmapDrawable) ((ImageView) dialog().findViewById(R.id.imageViewClipImage)).getDrawable()).getBitmap());
        assertEquals("AB", okAndOutput(activity));
        // The order dialog is opened straight from the alert dialog's intent with its JSON
        // swapped, to check it without an image too; its only order is still preselected.
        Intent order = new Intent(activity.getIntent()).setClass(host.app, DifferentOrderDialogActivity.class)
                .putExtra("JSON_DATA", "{\"read_data\":\"01/02/25\",\"output_data\":\"01/02/25\"," + CHARS
                        + ",\"date_order\":[\"mdy\"],\"output_date_data\":[\"20250102\"]}");
        open(order);
        assertNull(((BitmapDrawable) ((ImageView) dialog().findViewById(R.id.imageViewClipImage)).getDrawable()).getBitmap());
        assertTrue(((RadioButton) dialog().findViewById(R.id.radioButtonMdy)).isChecked());
    }

    @Test
    public void dialogsListenForTheFinishRequestOnlyWhileResumed() {
        Activity activity = scanOcr("{\"read_data\":\"01/02/25\",\"output_data\":\"01/02/25\"," + CHARS
                + ",\"date_order\":[\"mdy\",\"ymd\"],\"output_date_data\":[\"20250102\",\"20010225\"]}", 0);
        Intent finish = new Intent(A + "ALERT_ACTIVITY_FINISH");
        // Receivers already registered for the finish action are counted first, so only the
        // dialog's own registration is measured.
        int before = shadowOf(host.app).getReceiversForIntent(finish).size();
        for (Class<? extends Activity> type : Arrays.asList(AlertDialogActivity.class, DifferentOrderDialogActivity.class)) {
            Intent intent = new Intent(activity.getIntent()).setClass(host.app, type);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            // Pausing and resuming once more must not add a second receiver.
            controller.pause().resume(); // e.g. back from another app
            assertEquals(before + 1, shadowOf(host.app).getReceiversForIntent(finish).size());
            // Pausing removes the receiver again.
            controller.pause();
            assertEquals(before, shadowOf(host.app).getReceiversForIntent(finish).size());
        }
    }

    @Test
    public void alertDialogListsAWarningForEachDecodeExceptionBit() {
        String json = "{\"read_data\":\"AB\",\"output_data\":\"AB\"," + CHARS + "}";
        // 62 is binary 111110, bits 1 to 5, so all five warnings appear in this order, joined by
        // newlines.
        Activity first = scanOcr(json, 62);
        String[] all = {
                first.getString(R.string.text_alert_dialog_alert_possible_misreading),
                first.getString(R.string.text_alert_dialog_alert_possible_shortened_reading),
                first.getString(R.string.text_alert_dialog_alert_unclear_image),
                first.getString(R.string.text_alert_dialog_alert_halation),
                first.getString(R.string.text_alert_dialog_alert_imbalance_text)};
        assertEquals(String.join("\n", all), text(R.id.textViewAlert));
        Intent intent = first.getIntent();
        // 20 is binary 10100, bits 2 and 4, which gives the second and fourth warnings.
        intent.putExtra("DecodeException", 20);
        // The same intent is reopened with only its DecodeException extra changed.
        open(intent);
        assertEquals(all[1] + "\n" + all[3], text(R.id.textViewAlert));
        // 1 sets only bit 0, which adds no warning, so the text is empty.
        intent.putExtra("DecodeException", 1);
        open(intent);
        assertEquals("", text(R.id.textViewAlert));
    }
}
