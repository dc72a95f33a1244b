/*
 * Runs the settings screen for a software barcode scanner. onCreate starts the foreground
 * ScannerService, registers a receiver for ready-state broadcasts, takes the first scanner the
 * ScannerManager lists, and wires the switches and text rows to it. Each edit follows one path:
 * read ScannerSettings from the scanner, change one field through a switch or a dialog built by a
 * createDialog method, write it back with setSettings, then redraw every row with setViewContents.
 * The BCR on/off state is not read from the scanner but exchanged by broadcast: onResume asks with
 * "GET", Receiver applies GET_BCR_READY answers, and toggling the switch sends "TRUE" or "FALSE".
 */
package com.eltevio.scannerservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.eltevio.scannersdk.scanner.BarcodeEventListener;
import com.eltevio.scannersdk.scanner.ReadData;
import com.eltevio.scannersdk.scanner.Scanner;
import com.eltevio.scannersdk.scanner.ScannerInfo;
import com.eltevio.scannersdk.scanner.ScannerManager;
import com.eltevio.scannersdk.scanner.ScannerType;
import com.eltevio.settings.ScannerSettings;
import com.eltevio.settings.softwarescanner.H35;

public class MainActivityScannerService extends AppCompatActivity implements BarcodeEventListener {

    final String TAG = "ScannerServiceMainActivity";

    /**
     * Action of the broadcast this screen sends; its BCR_READY extra is the text "TRUE", "FALSE"
     * or "GET", never a boolean.
     */
    final String BCR_READY = "com.eltevio.scannerservice.BCR_READY";

    ScannerManager mScannerManager = null;
    /**
     * Set once in onCreate; every switch, dialog and lifecycle method below reads and writes
     * settings through this one object.
     */
    Scanner scanner = null;

    Switch switchBcrOn;
    Switch switchTriggerKey;
    Switch switchKeyEvent;

    TextView textViewKeyEventTypeTitle;
    TextView textViewKeyEventType;
    TextView textViewReadTimeTitle;
    TextView textViewReadTime;
    TextView textViewDecodeCommandTitle;
    TextView textViewDecodeCommand;
    TextView textViewWedgeTitle;
    TextView textViewWedge;
    TextView textViewEltevioScanTitle;
    TextView textViewEltevioScan;
    TextView textViewFloatScanButtonTitle;
    TextView textViewFloatScanButton;

    /**
     * Shared by the error and reset messages so that a new message can cancel the one on screen;
     * created blank in onResume and cancelled in onPause.
     */
    Toast toast;
    /**
     * Holds the most recently shown settings dialog; each tap builds a fresh one from its builder.
     */
    AlertDialog dialog;
    Intent intentService;
    Receiver receiver;

    /**
     * The title row and the value row of a setting share one listener, so tapping either of them
     * opens the same dialog.
     */
    View.OnClickListener onClickListenerKeyEventType = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            AlertDialog.Builder builder = createDialogKeyEventType();
            dialog = builder.create();
            dialog.show();
        }
    };

    View.OnClickListener onClickListenerReadTime = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            AlertDialog.Builder builder = createDialogReadTime();
            dialog = builder.create();
            dialog.show();
        }
    };

    View.OnClickListener onClickListenerDecodeCommand = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            AlertDialog.Builder builder = createDialogDecodeCommand();
            dialog = builder.create();
            dialog.show();
        }
    };

    View.OnClickListener onClickListenerWedge = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            AlertDialog.Builder builder = createDialogWedge();
            dialog = builder.create();
            dialog.show();
        }
    };

    View.OnClickListener onClickListenerEltevioScan = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Opens an activity of another app by explicit package and class name instead of by
            // action.
            String packageName = "com.eltevio.opticonscan";
            String className = "com.eltevio.opticonscan.MainActivity";

            Intent intent = new Intent();
            intent.setClassName(packageName, className);
            startActivity(intent);
        }
    };

    /**
     * Accepts a typed or pasted chunk only when every character is ASCII, and then returns it
     * unchanged. Otherwise it drops the whole chunk by returning an empty string and shows the
     * command error toast after cancelling the previous one. For example, typing "abc" is kept,
     * while pasting "ab" followed by an accented letter inserts nothing at all.
     */
    InputFilter inputFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (source.toString().matches("\\p{ASCII}*")) {
                return source;
            }
            toast.cancel();
            toast = Toast.makeText(getApplicationContext(),
                    getResources().getString(R.string.dialog_command_error), Toast.LENGTH_SHORT);
            toast.show();
            return "";
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_scanner_service);

        // Started in the foreground so it keeps running after this screen is paused or closed.
        startService();

        // Receiver turns GET_BCR_READY broadcasts into the state of switchBcrOn.
        receiver = new Receiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(GET_BCR_READY);
        registerReceiver(receiver, intentFilter);

        //initialize ScannerManager
        mScannerManager = ScannerManager.getInstance(this);
        // Only the first listed scanner is used, and it is taken only when it is a software
        // scanner.
        ScannerInfo info = mScannerManager.getScannerInfoList().get(0);

        if (info.getType() == ScannerType.SOFTWARE_SCANNER) {
            scanner = mScannerManager.getScanner(info);
        }

        //add listener
        scanner.addBarcodeEventListener(this);

        switchBcrOn = findViewById(R.id.switchBcrOn);
        // Sends the new state as text and then enables or greys out the dependent rows. Setting
        // the switch from Receiver also fires this listener when the state changes, so a received
        // state is broadcast back out.
        switchBcrOn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Intent intent = new Intent();
                String status;
                if (isChecked) {
                    status = "TRUE";
                } else {
                    status = "FALSE";
                }

                intent.putExtra("BCR_READY", status);
                intent.setAction(BCR_READY);
                sendBroadcast(intent);
                setViewEnable(isChecked);
            }
        });

        switchTriggerKey = findViewById(R.id.switchTriggerKey);
        // Both key switches use the same read-modify-write cycle: get the settings, change one
        // flag, push them back, and redraw from that object. The redraw calls setChecked with the
        // value just set, which does not fire this listener again because the state is unchanged.
        switchTriggerKey.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ScannerSettings settings = scanner.getSettings();
                settings.softwareScanner.h35.scanKeyIsEnable = isChecked;
                scanner.setSettings(settings);
                setViewContents(settings);
            }
        });

        switchKeyEvent = findViewById(R.id.switchKeyEvent);
        switchKeyEvent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ScannerSettings settings = scanner.getSettings();
                settings.softwareScanner.h35.keyEventIsEnable = isChecked;
                scanner.setSettings(settings);
                setViewContents(settings);
            }
        });

        textViewKeyEventTypeTitle = findViewById(R.id.textViewKeyEventTypeTitle);
        textViewKeyEventTypeTitle.setOnClickListener(onClickListenerKeyEventType);
        textViewKeyEventType = findViewById(R.id.textViewKeyEventType);
        textViewKeyEventType.setOnClickListener(onClickListenerKeyEventType);
        textViewReadTimeTitle = findViewById(R.id.textViewReadTimeTitle);
        textViewReadTimeTitle.setOnClickListener(onClickListenerReadTime);
        textViewReadTime = findViewById(R.id.textViewReadTime);
        textViewReadTime.setOnClickListener(onClickListenerReadTime);
        textViewDecodeCommandTitle = findViewById(R.id.textViewDecodeCommandTitle);
        textViewDecodeCommandTitle.setOnClickListener(onClickListenerDecodeCommand);
        textViewDecodeCommand = findViewById(R.id.textViewDecodeCommand);
        textViewDecodeCommand.setOnClickListener(onClickListenerDecodeCommand);
        textViewWedgeTitle = findViewById(R.id.textViewWedgeTitle);
        textViewWedgeTitle.setOnClickListener(onClickListenerWedge);
        textViewWedge = findViewById(R.id.textViewWedge);
        textViewWedge.setOnClickListener(onClickListenerWedge);
        textViewEltevioScanTitle = findViewById(R.id.textViewEltevioScanTitle);
        textViewEltevioScanTitle.setOnClickListener(onClickListenerEltevioScan);
        textViewEltevioScan = findViewById(R.id.textViewEltevioScan);
        textViewEltevioScan.setOnClickListener(onClickListenerEltevioScan);
    }

    /**
     * Scan results and timeouts are not shown on this screen.
     */
    @Override
    public void onReadData(ReadData readData) {

    }

    @Override
    public void onTimeout() {

    }

    @Override
    protected void onResume() {
        // Start the Process to open the connection.
        scanner.init();

        // "GET" queries the current state instead of setting it; any GET_BCR_READY answer is
        // applied by Receiver.
        Intent intent = new Intent();
        String status = "GET";
        intent.putExtra("BCR_READY", status);
        intent.setAction(BCR_READY);
        sendBroadcast(intent);

        // A blank Toast, so that the input filter and onPause can call cancel before any message
        // has been shown.
        toast = new Toast(getApplicationContext());

        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Close the connection.
        scanner.stopScan();
        // Any scan in progress is stopped before deinit closes the connection that onResume opened
        // with init.
        scanner.deinit();

        toast.cancel();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Matches the registration in onCreate; the scanner connection is closed separately in
        // onPause.
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    /**
     * Fills every row from the scanner's settings once the connection is up; nothing is drawn
     * while getSettings returns null.
     */
    @Override
    public void onConnect() {
        if (scanner.getSettings() != null) {
            setViewContents(scanner.getSettings());
        }
    }

    /**
     * Lists the key event types as single choices with the current type preselected by its id, so
     * the id doubles as the list index and the list order must follow the KeyEventType ids. OK
     * converts the chosen index back with valueOf and saves it; Cancel only redraws and leaves the
     * scanner settings unchanged. For example, when the current id is 1 the second item starts
     * checked, and tapping the third item then OK stores valueOf(2).
     */
    private AlertDialog.Builder createDialogKeyEventType() {
        final ScannerSettings settings = scanner.getSettings();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // A one-element array, because the anonymous listeners can only capture final variables
        // but must update the selection.
        final int[] select = {0};
        select[0] = settings.softwareScanner.h35.keyEventType.getId();

        final String[] array = {
                getString(R.string.text_key_event_type_input_method),
                getString(R.string.text_key_event_type_input_event),
                getString(R.string.text_key_event_type_clipboard)
        };

        builder.setTitle(R.string.text_key_event_type);
        builder.setSingleChoiceItems(array, settings.softwareScanner.h35.keyEventType.getId(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                select[0] = which;
            }
        });
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                settings.softwareScanner.h35.keyEventType = H35.KeyEventType.valueOf(select[0]);
                // This variable is set to SDK
                scanner.setSettings(settings);
                setViewContents(settings);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setViewContents(settings);
            }
        });
        return builder;
    }

    /**
     * Shows ten radio buttons whose position in radioButtonIds is the readTime value, 0 to 9, and
     * the current readTime decides which one starts checked. OK maps the checked view id back to
     * its index by a linear search and saves only on a match, so with no button checked (id -1)
     * nothing is sent. For example, readTime 3 checks radioButton_readtime3, and choosing
     * radioButton_readtime7 then OK stores 7.
     */
    private AlertDialog.Builder createDialogReadTime() {

        LayoutInflater inflater = getLayoutInflater();
        View root = inflater.inflate(R.layout.dialog_readtime, null, false);
        final RadioGroup radioGroup;
        final int[] radioButtonIds;
        final ScannerSettings settings;

        radioButtonIds = new int[]{
                R.id.radioButton_readtime0,
                R.id.radioButton_readtime1,
                R.id.radioButton_readtime2,
                R.id.radioButton_readtime3,
                R.id.radioButton_readtime4,
                R.id.radioButton_readtime5,
                R.id.radioButton_readtime6,
                R.id.radioButton_readtime7,
                R.id.radioButton_readtime8,
                R.id.radioButton_readtime9,
        };

        settings = scanner.getSettings();
        radioGroup = root.findViewById(R.id.radioGroup_readTime);
        radioGroup.check(radioButtonIds[settings.readOption.readTime]);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(getResources().getString(R.string.text_read_time));

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                int checkedId;
                checkedId = radioGroup.getCheckedRadioButtonId();
                for (int i = 0; i < radioButtonIds.length; i++) {
                    if (radioButtonIds[i] == checkedId) {
                        settings.readOption.readTime = i;
                        scanner.setSettings(settings);
                    }
                }
                setViewContents(settings);
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setViewContents(settings);
            }
        });
        builder.setView(root);
        return builder;
    }

    /**
     * Edits the decode command as free text, prefilled with the current value and filtered to
     * ASCII while typing. OK checks the whole text again before saving, so only an all-ASCII
     * string is stored; otherwise the error toast appears and the old command stays. An empty
     * field counts as ASCII and is saved as an empty command, which setViewContents shows as
     * text_none.
     */
    private AlertDialog.Builder createDialogDecodeCommand() {
        LayoutInflater inflater = getLayoutInflater();
        View root = inflater.inflate(R.layout.dialog_decodecommand, null, false);
        final ScannerSettings settings = scanner.getSettings();

        final EditText editText = root.findViewById(R.id.edittext_package_name);
        editText.setText(settings.readOption.decodeCommand);
        editText.setFilters(new InputFilter[]{inputFilter});

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(getResources().getString(R.string.text_decode_command));

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String data = editText.getText().toString();

                if (data.matches("\\p{ASCII}*")) {
                    settings.readOption.decodeCommand = data;
                    scanner.setSettings(settings);
                } else {
                    toast = Toast.makeText(getApplicationContext(),
                            getResources().getString(R.string.dialog_command_error), Toast.LENGTH_SHORT);
                    toast.show();
                }
                setViewContents(settings);
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setViewContents(settings);
            }
        });
        builder.setView(root);
        return builder;
    }

    /**
     * Edits the intent wedge settings with an enable switch and five text fields, each prefilled
     * from settings.softwareScanner.h35.wedge and given the ASCII input filter. OK copies all six
     * values only when every field passes the ASCII check. RESET restores the wedge defaults,
     * saves them at once and confirms with a toast; Cancel only redraws.
     */
    private AlertDialog.Builder createDialogWedge() {
        LayoutInflater inflater = getLayoutInflater();
        View root = inflater.inflate(R.layout.dialog_wedge, null, false);
        final ScannerSettings settings = scanner.getSettings();

        final Switch switchWedge = root.findViewById(R.id.switchWedge);
        final EditText editTextPackageName = root.findViewById(R.id.edittext_package_name);
        final EditText editTextAction = root.findViewById(R.id.edittext_action);
        final EditText editTextCategory = root.findViewById(R.id.edittext_category);
        final EditText editTextKeyData = root.findViewById(R.id.edittext_key_data);
        final EditText editTextKeyType = root.findViewById(R.id.edittext_key_type);

        switchWedge.setChecked(settings.softwareScanner.h35.wedge.intentIsEnable);
        editTextPackageName.setText(settings.softwareScanner.h35.wedge.intentPackageName);
        editTextAction.setText(settings.softwareScanner.h35.wedge.intentAction);
        editTextCategory.setText(settings.softwareScanner.h35.wedge.intentCategory);
        editTextKeyData.setText(settings.softwareScanner.h35.wedge.intentBarcodeData);
        editTextKeyType.setText(settings.softwareScanner.h35.wedge.intentBarcodeType);

        editTextPackageName.setFilters(new InputFilter[]{inputFilter});
        editTextAction.setFilters(new InputFilter[]{inputFilter});
        editTextCategory.setFilters(new InputFilter[]{inputFilter});
        editTextKeyData.setFilters(new InputFilter[]{inputFilter});
        editTextKeyType.setFilters(new InputFilter[]{inputFilter});


        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(getResources().getString(R.string.text_wedge));

        DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                boolean success = true;

                // Each field is checked with &= rather than stopping at the first failure; a
                // single non-ASCII field makes success false and blocks all six updates together.
                success &= editTextPackageName.getText().toString().matches("\\p{ASCII}*");
                success &= editTextAction.getText().toString().matches("\\p{ASCII}*");
                success &= editTextCategory.getText().toString().matches("\\p{ASCII}*");
                success &= editTextKeyData.getText().toString().matches("\\p{ASCII}*");
                success &= editTextKeyType.getText().toString().matches("\\p{ASCII}*");

                if (success) {
                    settings.softwareScanner.h35.wedge.intentIsEnable = switchWedge.isChecked();
                    settings.softwareScanner.h35.wedge.intentPackageName = editTextPackageName.getText().toString();
                    settings.softwareScanner.h35.wedge.intentAction = editTextAction.getText().toString();
                    settings.softwareScanner.h35.wedge.intentCategory = editTextCategory.getText().toString();
                    settings.softwareScanner.h35.wedge.intentBarcodeData = editTextKeyData.getText().toString();
                    settings.softwareScanner.h35.wedge.intentBarcodeType = editTextKeyType.getText().toString();
                } else {
                    toast = Toast.makeText(getApplicationContext(),
                            getResources().getString(R.string.dialog_command_error), Toast.LENGTH_SHORT);
                    toast.show();
                }
                scanner.setSettings(settings);
                setViewContents(settings);
            }
        };

        builder.setPositiveButton("OK", positiveListener);

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setViewContents(settings);
            }
        });

        builder.setNeutralButton("RESET", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // setDefault is called on the wedge part alone, so key, read time and decode
                // command values are left as they are.
                settings.softwareScanner.h35.wedge.setDefault();
                scanner.setSettings(settings);
                toast = Toast.makeText(getApplicationContext(),
                        getResources().getString(R.string.text_wedge_reset), Toast.LENGTH_SHORT);
                toast.show();
                setViewContents(settings);
            }
        });

        builder.setView(root);
        return builder;
    }

    /**
     * Redraws the setting rows from the given settings; every switch and dialog button calls it so
     * the screen shows what is held in that settings object. A key event type other than the three
     * compared leaves its text unchanged. A read time of 0 uses its own string, and any other
     * value is the number followed by text_read_time_sec, so 5 is shown as "5" plus that suffix.
     */
    private void setViewContents(ScannerSettings settings) {
        switchTriggerKey.setChecked(settings.softwareScanner.h35.scanKeyIsEnable);
        switchKeyEvent.setChecked(settings.softwareScanner.h35.keyEventIsEnable);

        if (settings.softwareScanner.h35.keyEventType == H35.KeyEventType.INPUT_METHOD_SERVICE) {
            textViewKeyEventType.setText(R.string.text_key_event_type_input_method);
        } else if (settings.softwareScanner.h35.keyEventType == H35.KeyEventType.INPUT_EVENT) {
            textViewKeyEventType.setText(R.string.text_key_event_type_input_event);
        } else if (settings.softwareScanner.h35.keyEventType == H35.KeyEventType.CLIPBOARD) {
            textViewKeyEventType.setText(R.string.text_key_event_type_clipboard);
        }

        if (settings.readOption.readTime == 0) {
            textViewReadTime.setText(getResources().getString(R.string.text_read_time_0));
        } else {
            String text_read_time = settings.readOption.readTime + getResources().getString(R.string.text_read_time_sec);
            textViewReadTime.setText(text_read_time);
        }

        // An empty command is shown as text_none rather than as a blank row.
        if (settings.readOption.decodeCommand.equals("")){
            textViewDecodeCommand.setText(getResources().getText(R.string.text_none));
        } else {
            textViewDecodeCommand.setText(settings.readOption.decodeCommand);
        }

        if (settings.softwareScanner.h35.wedge.intentIsEnable){
            textViewWedge.setText(R.string.text_enable);
        } else {
            textViewWedge.setText(R.string.text_disable);
        }

    }


    /**
     * Enables or disables the rows that follow the BCR switch and recolors the read time and
     * decode command titles, black when on and the disable color when off. The key event type and
     * wedge rows stay enabled either way.
     */
    private void setViewEnable(boolean status){
        switchKeyEvent.setEnabled(status);
        switchTriggerKey.setEnabled(status);
        textViewReadTimeTitle.setEnabled(status);
        textViewReadTime.setEnabled(status);
        textViewDecodeCommandTitle.setEnabled(status);
        textViewDecodeCommand.setEnabled(status);

        if (status){
            textViewDecodeCommandTitle.setTextColor(getColor(R.color.black));
            textViewReadTimeTitle.setTextColor(getColor(R.color.black));
        } else {
            textViewDecodeCommandTitle.setTextColor(getColor(R.color.disable));
            textViewReadTimeTitle.setTextColor(getColor(R.color.disable));
        }
    }

    /**
     * startForegroundService requires the started service to call startForeground shortly after it
     * starts, or the system stops the app.
     */
    private void startService() {
        Intent serviceIntent = new Intent(getApplication(), ScannerService.class);
        startForegroundService(serviceIntent);
    }

    /**
     * Matched exactly, letter case included, by the IntentFilter in onCreate and by the switch in
     * Receiver.
     */
    final String GET_BCR_READY = "com.eltevio.scannerService.GET_BCR_READY";

    /**
     * Applies the BCR state from a GET_BCR_READY broadcast to switchBcrOn and ignores every other
     * action. The case label compiles because GET_BCR_READY is a final String set from a literal,
     * which makes it a constant expression.
     */
    class Receiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("activity", "onReceive");
            String action;

            if (intent != null) {
                action = intent.getAction();
            } else {
                action = "";
            }

            switch (action) {
                case GET_BCR_READY:
                    // A missing "GET" extra counts as ready (true).
                    boolean value = intent.getBooleanExtra("GET", true);
                    Log.d("activity", "bcr_ready:"+value);
                    switchBcrOn.setChecked(value);
                    break;
                default:
                    break;
            }
        }
    }

}
