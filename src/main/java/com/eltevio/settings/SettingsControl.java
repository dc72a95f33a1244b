/*
 * Keeps a barcode reader configured from a ScannerSettings object and persists that object as JSON
 * in SharedPreferences. loadSettings reads or seeds two preference files. The send, enable,
 * disable and reset methods edit a clone of the last stored settings and pass it either to
 * setSettings, which sends only the groups that differ, or to setAllSettings, which sends nearly
 * everything. Both apply methods replace out-of-range lengths, read limits and indicator values
 * with the baseline's values, send the expiry-date OCR command when it is enabled, and finish in
 * storeSettings, which writes the JSON, powers the reader on and makes a clone the new baseline.
 * recentScannerSettings is that shared baseline: it is null until loadSettings runs, and every
 * other public method reads or clones it, so loadSettings must come first. Per-symbology helpers
 * turn each code's fields into reader properties, one code-length call and fixed value tables.
 */
package com.eltevio.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.eltevio.sdl.OPTBarcodeProperty;
import com.eltevio.sdl.OPTBarcodeReader;
import com.eltevio.settings.codeoption.Codabar;
import com.eltevio.settings.codeoption.Code11;
import com.eltevio.settings.codeoption.Code39;
import com.eltevio.settings.codeoption.CodeOption;
import com.eltevio.settings.codeoption.Gs1Composite;
import com.eltevio.settings.codeoption.IATA;
import com.eltevio.settings.codeoption.MsiPlessey;
import com.eltevio.settings.codeoption.Telepen;
import com.eltevio.settings.format.Format;
import com.eltevio.settings.ocr.ExpiryDateOcr;
import com.eltevio.settings.readoption.ReadOption;

public class SettingsControl {
    final String SET_SETTINGS = "com.eltevio.scannerservice.SET_SETTINGS";

    final String TAG = "SettingsControl";

    /**
     * Snapshot taken by writeOnetimeSettings and replayed by readOnetimeSettings. Until the first
     * snapshot it holds the freshly built ScannerSettings from the constructor, so replaying
     * before any snapshot applies those built-in values through the diff path.
     */
    private ScannerSettings oneTimeSettings;

    /**
     * Baseline of the last stored settings. setSettings compares against it to decide what to
     * send, range checks copy its values back when a new value is out of range, and storeSettings
     * and storeSettingsDefault replace it with a clone. It is still null after construction, so
     * loadSettings has to run before any method that reads it.
     */
    private ScannerSettings recentScannerSettings;

    /**
     * Receives every property, code-length, command, image-format and power call made by this
     * class; it is the same instance the constructor was given.
     */
    private OPTBarcodeReader optBarcodeReader;

    /**
     * Used in this class only to open the two SharedPreferences files, the defaults file and the
     * working H35 file.
     */
    private Context context;

    /**
     * Stores the collaborators and seeds the one-time snapshot with built-in values. It neither
     * reads preferences nor talks to the reader, so recentScannerSettings stays null until
     * loadSettings runs.
     */
    public SettingsControl(Context context, OPTBarcodeReader optBarcodeReader) {
        this.optBarcodeReader = optBarcodeReader;
        this.context = context;
        this.oneTimeSettings = new ScannerSettings();
    }

    /**
     * Builds a fresh ScannerSettings and returns either it or the copy stored under the H35 key.
     * The defaults file is handled first: when its key is absent the fresh values are written
     * there. The H35 file is then read, or seeded with the same fresh values when absent. Apart
     * from the powerOn inside the store helpers, nothing is sent to the reader, and this method
     * does not apply the settings it returns.
     */
    public ScannerSettings loadSettings() {
        ScannerSettings settings = new ScannerSettings();

        // Mode 0 is Context.MODE_PRIVATE, so the file is readable only by this app's user id.
        SharedPreferences defPref = context.getSharedPreferences("ScannerSettings_default", 0);
        if (defPref != null) {
            Gson g = new Gson();
            // getString returns the supplied default when the key is missing, so comparing with
            // the sentinel text tells a stored entry apart from an absent one without a separate
            // contains() call.
            if (!defPref.getString("ScannerSettings_default", "not exist").equals("not exist")) {
                // read default setting
                recentScannerSettings = g.fromJson(defPref.getString("ScannerSettings_default", ""),
                        ScannerSettings.class);
            } else {
                // write default setting
                storeSettingsDefault(settings);
                Log.e(TAG, "write default setting");
            }
            // Whichever branch ran above, recentScannerSettings is overwritten here with a clone
            // of the fresh settings built at the top. The baseline after loadSettings is therefore
            // a copy of the built-in values, and a later setSettings call with the returned values
            // treats every group that differs from them as changed.
            try {
                // update recent settings
                recentScannerSettings = settings.clone();
            } catch (CloneNotSupportedException e) {
                // A clone failure is only printed; recentScannerSettings then keeps whatever the
                // branch above assigned.
                e.printStackTrace();
            }
        }

        // The working copy uses its own file and key; its JSON is what loadSettings returns and
        // what storeSettings overwrites on every apply.
        SharedPreferences pref = context.getSharedPreferences("ScannerSettings_H35", 0);
        if (pref != null) {
            Gson g = new Gson();
            // Any exception while reading or parsing the stored JSON, such as a Gson syntax error,
            // lands in the catch below. The assignment then never happens, and settings still
            // holds the fresh values, which are returned.
            try {
                if (!pref.getString("ScannerSettings_H35", "not exist").equals("not exist")) {
                    // read setting
                    settings = g.fromJson(pref.getString("ScannerSettings_H35", ""), ScannerSettings.class);
                    Log.e(TAG, "read setting");
                } else {
                    // write default setting
                    storeSettings(settings);
                    Log.e(TAG, "write default setting");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Returns the parsed copy when one was stored and readable, otherwise the fresh built-in
        // values that were just written to both files.
        return settings;
    }

    /**
     * return recent settings
     * @return
     */
    public ScannerSettings getRecentScannerSettings() {
        // The log line dereferences recentScannerSettings, so this needs loadSettings to have run.
        // The returned object is the live baseline rather than a copy, and any edit a caller makes
        // to it changes what the next setSettings call compares against.
        Log.d("DEBUG settings SC", "command:" + recentScannerSettings.getReadOption().getDecodeCommand());
        return recentScannerSettings;
    }

    /**
     * reset all settings
     */
    public void resetSettings() {
        // The reader's own defaults are restored first, then a freshly built ScannerSettings is
        // pushed through setAllSettings. The properties that setAllSettings sends without
        // comparison therefore end with the app's values, and the store at the end of
        // setAllSettings makes them the new baseline.
        optBarcodeReader.setDefault();
        ScannerSettings settings = new ScannerSettings();
        setAllSettings(settings);
    }

    /**
     * reset only code settings
     */
    public void resetCodeSettings() {
        // Starts from a clone of the baseline, so read, format, indicator and OCR options survive,
        // and replaces only the symbology group with a new CodeOption before pushing everything
        // and storing. If the clone throws, the catch prints it and nothing is applied or stored.
        ScannerSettings settings = null;
        try {
            settings = recentScannerSettings.clone();
            settings.setCodeOption(new CodeOption());
            setAllSettings(settings);
            storeSettings(settings);
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    /**
     * disable all decodable code
     */
    public void disableAllCode() {
        // Works on a clone of the baseline and clears each symbology's enable flag below, plus
        // Aztec runes, the GS1 DataBar limited and expanded variants and both GS1 composite flags.
        // Lengths, check-digit and mode options keep their values. GS1-128 has no enable flag in
        // this list and is left as it is. If the clone throws, nothing is applied or stored.
        ScannerSettings settings = null;
        try {
            settings = recentScannerSettings.clone();
            settings.getCodeOption().getCode39().setEnabled(false);
            settings.getCodeOption().getIndustrial2of5().setEnabled(false);
            settings.getCodeOption().getMatrix2of5().setEnabled(false);
            settings.getCodeOption().getInterleaved2of5().setEnabled(false);
            settings.getCodeOption().getCodabar().setEnabled(false);
            settings.getCodeOption().getCode93().setEnabled(false);
            settings.getCodeOption().getCode128().setEnabled(false);
            settings.getCodeOption().getUpcA().setEnabled(false);
            settings.getCodeOption().getUpcE().setEnabled(false);
            settings.getCodeOption().getEan13().setEnabled(false);
            settings.getCodeOption().getEan8().setEnabled(false);
            settings.getCodeOption().getMsiPlessey().setEnabled(false);
            settings.getCodeOption().getPdf417().setEnabled(false);
            settings.getCodeOption().getDataMatrix().setEnabled(false);
            settings.getCodeOption().getMaxiCode().setEnabled(false);
            settings.getCodeOption().getTrioptic().setEnabled(false);
            settings.getCodeOption().getMicroPdf417().setEnabled(false);
            settings.getCodeOption().getQrCode().setEnabled(false);
            settings.getCodeOption().getAztec().setEnabled(false);
            settings.getCodeOption().getAztec().setAztecRuneEnabled(false);
            settings.getCodeOption().getPlanet().setEnabled(false);
            settings.getCodeOption().getPostnet().setEnabled(false);
            settings.getCodeOption().getMailMark4StatePostal().setEnabled(false);
            settings.getCodeOption().getIntelligentMailBarcode().setEnabled(false);
            settings.getCodeOption().getUkPostal().setEnabled(false);
            settings.getCodeOption().getAustralianPostal().setEnabled(false);
            settings.getCodeOption().getNetherlandsKixCode().setEnabled(false);
            settings.getCodeOption().getJapanesePostal().setEnabled(false);
            settings.getCodeOption().getMicroQr().setEnabled(false);
            settings.getCodeOption().getKoreanPostalAuthority().setEnabled(false);
            settings.getCodeOption().getCode11().setEnabled(false);
            settings.getCodeOption().getsCode().setEnabled(false);
            settings.getCodeOption().getChinesePostMatrix2of5().setEnabled(false);
            settings.getCodeOption().getIata().setEnabled(false);
            settings.getCodeOption().getTelepen().setEnabled(false);
            settings.getCodeOption().getUkPlessey().setEnabled(false);
            settings.getCodeOption().getCodaBlockF().setEnabled(false);
            settings.getCodeOption().getChineseSensibleCode().setEnabled(false);
            settings.getCodeOption().getDotCode().setEnabled(false);
            settings.getCodeOption().getGs1Databar().setEnabled(false);
            settings.getCodeOption().getGs1Databar().setLimitedCodeEnabled(false);
            settings.getCodeOption().getGs1Databar().setExpandedCodeEnabled(false);
            settings.getCodeOption().getGs1Composite().setGs1CompositeEnabled(false);
            settings.getCodeOption().getGs1Composite().setEanUpaCompositeEnabled(false);
            // setAllSettings is used instead of setSettings, so every symbology helper writes to
            // the reader even where a flag was already false in the baseline.
            setAllSettings(settings);
            storeSettings(settings);
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    /**
     * enable all decodable code
     */
    public void enableAllCode() {
        // Mirror of disableAllCode: the same flags, including the Aztec rune, GS1 DataBar variant
        // and both composite flags, are set to true on a clone of the baseline, then the whole set
        // is pushed and stored. Lengths, check-digit and mode settings keep their current values,
        // so enabling a code does not reset its options.
        ScannerSettings settings = null;
        try {
            settings = recentScannerSettings.clone();
            settings.getCodeOption().getCode39().setEnabled(true);
            settings.getCodeOption().getIndustrial2of5().setEnabled(true);
            settings.getCodeOption().getMatrix2of5().setEnabled(true);
            settings.getCodeOption().getInterleaved2of5().setEnabled(true);
            settings.getCodeOption().getCodabar().setEnabled(true);
            settings.getCodeOption().getCode93().setEnabled(true);
            settings.getCodeOption().getCode128().setEnabled(true);
            settings.getCodeOption().getUpcA().setEnabled(true);
            settings.getCodeOption().getUpcE().setEnabled(true);
            settings.getCodeOption().getEan13().setEnabled(true);
            settings.getCodeOption().getEan8().setEnabled(true);
            settings.getCodeOption().getMsiPlessey().setEnabled(true);
            settings.getCodeOption().getPdf417().setEnabled(true);
            settings.getCodeOption().getDataMatrix().setEnabled(true);
            settings.getCodeOption().getMaxiCode().setEnabled(true);
            settings.getCodeOption().getTrioptic().setEnabled(true);
            settings.getCodeOption().getMicroPdf417().setEnabled(true);
            settings.getCodeOption().getQrCode().setEnabled(true);
            settings.getCodeOption().getAztec().setEnabled(true);
            settings.getCodeOption().getAztec().setAztecRuneEnabled(true);
            settings.getCodeOption().getPlanet().setEnabled(true);
            settings.getCodeOption().getPostnet().setEnabled(true);
            settings.getCodeOption().getMailMark4StatePostal().setEnabled(true);
            settings.getCodeOption().getIntelligentMailBarcode().setEnabled(true);
            settings.getCodeOption().getUkPostal().setEnabled(true);
            settings.getCodeOption().getAustralianPostal().setEnabled(true);
            settings.getCodeOption().getNetherlandsKixCode().setEnabled(true);
            settings.getCodeOption().getJapanesePostal().setEnabled(true);
            settings.getCodeOption().getMicroQr().setEnabled(true);
            settings.getCodeOption().getKoreanPostalAuthority().setEnabled(true);
            settings.getCodeOption().getCode11().setEnabled(true);
            settings.getCodeOption().getsCode().setEnabled(true);
            settings.getCodeOption().getChinesePostMatrix2of5().setEnabled(true);
            settings.getCodeOption().getIata().setEnabled(true);
            settings.getCodeOption().getTelepen().setEnabled(true);
            settings.getCodeOption().getUkPlessey().setEnabled(true);
            settings.getCodeOption().getCodaBlockF().setEnabled(true);
            settings.getCodeOption().getChineseSensibleCode().setEnabled(true);
            settings.getCodeOption().getDotCode().setEnabled(true);
            settings.getCodeOption().getGs1Databar().setEnabled(true);
            settings.getCodeOption().getGs1Databar().setLimitedCodeEnabled(true);
            settings.getCodeOption().getGs1Databar().setExpandedCodeEnabled(true);
            settings.getCodeOption().getGs1Composite().setGs1CompositeEnabled(true);
            settings.getCodeOption().getGs1Composite().setEanUpaCompositeEnabled(true);
            // setAllSettings rewrites every symbology and the read options, so this call also
            // resends settings unrelated to the enable flags changed above.
            setAllSettings(settings);
            storeSettings(settings);
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }


    /**
     * Snapshots the current baseline for readOnetimeSettings to restore later. It needs
     * recentScannerSettings to be non-null; if cloning fails, the previous snapshot is kept.
     */
    public void writeOnetimeSettings() {
        try {
            oneTimeSettings = recentScannerSettings.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replays the snapshot through the diff path, so only groups that differ from the current
     * baseline are sent. The snapshot object itself is handed over, so setSettings may correct its
     * out-of-range values in place before storing it; repeated calls reuse that same instance.
     */
    public void readOnetimeSettings() {
        setSettings(oneTimeSettings);
    }

    /**
     * write default settings to file
     * @param settings
     */
    private void storeSettingsDefault(ScannerSettings settings) {
        // Serialises the given settings with Gson into the defaults file, under the same key that
        // loadSettings checks. apply() commits to memory at once and writes to disk
        // asynchronously, so the file may not be written yet when this returns. The reader is then
        // powered on and the baseline becomes a clone of the stored values.
        SharedPreferences pref = context.getSharedPreferences("ScannerSettings_default", 0);
        Gson gson = new Gson();
        // Write
        pref.edit().putString("ScannerSettings_default", gson.toJson(settings)).apply();

        optBarcodeReader.powerOn();
        try {
            // update recent settings
            recentScannerSettings = settings.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    /**
     * write settings to file
     * @param settings
     */
    private void storeSettings(ScannerSettings settings) {
        // Persists the given settings as JSON in the H35 file that loadSettings reads back, then
        // powers the reader on and makes a clone the new baseline. setSettings and setAllSettings
        // both finish here, so after a successful clone recentScannerSettings matches what was
        // written, and the next diff is made against it.
        SharedPreferences pref = context.getSharedPreferences("ScannerSettings_H35", 0);
        Gson gson = new Gson();
        // Write
        pref.edit().putString("ScannerSettings_H35", gson.toJson(settings)).apply();

        Log.d("SettingsControl", "write settings");
        // This log reads recentScannerSettings before it is replaced below, so it shows the
        // previous decode command and requires the baseline to be non-null already.
        Log.d("DEBUG settings SC write", "command:" + recentScannerSettings.getReadOption().getDecodeCommand());

        optBarcodeReader.powerOn();
        // If the clone fails, the file holds the new values while the baseline keeps the older
        // ones, and later diffs in setSettings are made against that older state.
        try {
            // update recent settings
            recentScannerSettings = settings.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    /**
     * send string settings to scanner device
     * @param prop
     * @param value
     */
    public void sendStrSetting(int prop, String value) {
        // Applies one string-valued property by editing a clone of the baseline and running it
        // through setSettings. The change is sent only if it differs, and the result is then
        // stored. The recognised props are the decode command, the cut and paste scripts, the
        // prefix and the suffix. Any other prop leaves the clone unchanged, but setSettings still
        // runs its unconditional steps, the expiry-date command when enabled, the final
        // JSON-format command and the store.
        Log.d(TAG, "sendStrSettings" + "/prop:" + prop + ",value:" + value);
        ScannerSettings settings = null;
        try {
            settings = recentScannerSettings.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        // A new decode command reaches the reader only when it differs from the baseline's,
        // because setSettings sends it inside its changed-ReadOption block. If expiry-date OCR is
        // enabled, setSettings later overwrites the stored command with its rebuilt one.
        if (prop == OPTBarcodeProperty.DECODE_COMMAND) {
            settings.getReadOption().setDecodeCommand(value);
        } else if (prop == 0x5001) {
            // Cut and paste scripts belong to the DataEditProgramming group; setSettings sends
            // index, cut script and paste script together in one call whenever that group differs.
            settings.getReadOption().getDataEditProgramming().setCutScript(value);
        } else if (prop == 0x5002) {
            settings.getReadOption().getDataEditProgramming().setPasteScript(value);
        } else if (prop == 0x4007) {
            // Values longer than 16 characters are dropped silently: the clone keeps the old
            // prefix, so setSettings sees no change. Example: a 17-character value leaves the
            // prefix unchanged, while a 16-character value is accepted and stored.
            if (value.length() <= 16) {
                settings.getFormat().setPrefix(value);
            }
        } else if (prop == 0x4008) {
            // Same 16-character limit as the prefix; setSettings checks it again and reverts to
            // the baseline's suffix if a longer value arrives by another route.
            if (value.length() <= 16) {
                settings.getFormat().setSuffix(value);
            }
        }

        setSettings(settings);
    }

    /**
     * send integer settings to scanner device
     * @param prop
     * @param value
     */
    public void sendIntSetting(int prop, int value) {
        // Maps one numeric property id to a field of a clone of the baseline, then hands the clone
        // to setSettings, which sends what changed and stores the result. Boolean fields take
        // value != 0. Enum fields go through that enum's valueOf(int). Numeric fields change only
        // when value lies in the range checked in their branch, so an out-of-range value or an
        // unknown prop leaves the clone unchanged. The chain runs through read options,
        // symbologies, OCR, the data-edit index, format, indicators and the H35 flags, in that
        // order.
        Log.d(TAG, "sendIntSettings" + "/prop:" + prop + ",value:" + value);
        ScannerSettings settings = null;
        try {
            settings = recentScannerSettings.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        if ( prop == OPTBarcodeProperty.CENTRAL_READING) {
            // The int is passed to the enum's own valueOf(int) lookup, so the accepted values are
            // the ones that lookup knows. setSettings later sends getId() of the chosen constant.
            settings.getReadOption().setCentralReading(ReadOption.CentralReading.valueOf(value));
        } else if (prop == OPTBarcodeProperty.AIMER_MODE) {
            // Any nonzero value enables the aimer; for example 2 counts as true just like 1, and
            // only 0 disables it.
            settings.getReadOption().setAimerEnabled(value != 0 ? true : false);
        } else if (prop == OPTBarcodeProperty.CAMERA_ILLUMINATION_MODE) {
            settings.getReadOption().setCameraIllumination(ReadOption.CameraIllumination.valueOf(value));
        } else if ( prop == OPTBarcodeProperty.READ_MODE) {
            settings.getReadOption().setReadMode(ReadOption.ReadMode.valueOf(value));
        } else if ( prop == OPTBarcodeProperty.READ_TIME) {
            // Read time is stored here without a range check; setSettings sends it only when it
            // lies in 0..99 and otherwise keeps it in the stored settings without sending it.
            settings.getReadOption().setReadTime(value);
        } else if ( prop == OPTBarcodeProperty.MARGIN_CHECK) {
            settings.getReadOption().setMarginCheck(ReadOption.MarginCheck.valueOf(value));
        } else if ( prop == OPTBarcodeProperty.REDUNDANCY) {
            settings.getReadOption().setRedundancy(ReadOption.Redundancy.valueOf(value));
        } else if ( prop == OPTBarcodeProperty.NEGATIVE_BARCODE) {
            settings.getReadOption().setPositiveNegative(ReadOption.PositiveNegative.valueOf(value));
        } else if ( prop == OPTBarcodeProperty.TRIGGER_REPEAT) {
            settings.getReadOption().setTriggerRepeatEnabled(value != 0 ? true : false);
        } else if ( prop == OPTBarcodeProperty.MULTIPLE_READ_MAX_UNIQUE) {
            // Counts outside 1..200 are ignored: 0 or 201 leave the previous maximum in place,
            // while 200 is accepted and later sent through setMultipleReadSettings.
            if (0 < value && value <= 200) {
                settings.getReadOption().setMaxUniqueRead(value);
            }
        } else if ( prop == OPTBarcodeProperty.MULTIPLE_READ_RESET_TIME) {
            // This branch accepts 1..2000, although setSettings would take up to 50000. A value
            // such as 3000 is dropped here and never reaches setSettings; 1500 is stored and later
            // sent as 150.
            if (0 < value && value <= 2000) {
                settings.getReadOption().setMultipleReadResetTime(value);
            }
        }
        // settings.codeOption
        else if ( prop == OPTBarcodeProperty.CODE39_ENABLE) {
            // Symbology branches follow one pattern per code: ENABLE sets the flag, LENGTH1 and
            // LENGTH2 accept 1..8000, LENGTH_CONTROL goes through
            // CodeOption.LengthControl.valueOf, and the remaining props map to booleans or
            // code-specific enums. Changing any field makes that code's object differ from the
            // baseline, so setSettings calls the code's helper, which resends every property of
            // that code.
            settings.getCodeOption().getCode39().setEnabled(value != 0 ? true : false);
        } else if ( prop == OPTBarcodeProperty.CODE39_LENGTH1) {
            // Lengths outside 1..8000 are ignored, so 0, negative values and 8001 leave the old
            // length. The per-code helper checks the same bounds again when the settings are
            // applied.
            if (0 < value && value <= 8000) {
                settings.getCodeOption().getCode39().setLength1(value);
            }
        } else if ( prop == OPTBarcodeProperty.CODE39_LENGTH2) {
            if (0 < value && value <= 8000) {
                settings.getCodeOption().getCode39().setLength2(value);
            }
        } else if ( prop == OPTBarcodeProperty.CODE39_LENGTH_CONTROL) {
            // The int goes to CodeOption.LengthControl.valueOf, shared by every symbology with a
            // length control; the helper later passes its getId() as the control argument of
            // setCodeLength together with both lengths.
            settings.getCodeOption().getCode39().setLengthControl(CodeOption.LengthControl.valueOf(value));
        } else if ( prop == OPTBarcodeProperty.CODE39_CHECK_DIGIT) {
            // Check-digit calculation and transmission are separate flags here; setCode39 sends
            // each as its own property, using paired BCRCO constants rather than 1 or 0.
            settings.getCodeOption().getCode39().setCheckDigitCalculated(value != 0 ? true : false);
        } else if ( prop == OPTBarcodeProperty.CODE39_CD_TRANSMISSION) {
            settings.getCodeOption().getCode39().setCheckDigitTransmitted(value != 0 ? true : false);
        } else if ( prop == OPTBarcodeProperty.CODE39_MODE) {
            // setCode39 sends the chosen mode's id plus one; for example a mode whose getId() is 0
            // reaches the reader as 1.
            settings.getCodeOption().getCode39().setMode(Code39.Code39Mode.valueOf(value));
        } else if ( prop == OPTBarcodeProperty.CODE39_CONCATENATION_ENABLE) {
            settings.getCodeOption().getCode39().setConcatenated(value != 0 ? true : false);
        } else if ( prop == OPTBarcodeProperty.CODE39_STSP_TRANSMISSION) {
            settings.getCodeOption().getCode39().setStSpTransmitted(value != 0 ? true : false);
        } else if ( prop == OPTBarcodeProperty.INDUSTRIAL_2OF5_ENABLE) {
            settings.getCodeOption().getIndustrial2of5().setEnabled(value != 0 ? true : false);
        } else if ( prop == OPTBarcodeProperty.INDUSTRIAL_2OF5_LENGTH1) {
            if (0 < value && value <= 8000) {
                settings.getCodeOption().getIndustrial2of5().setLength1(value);
            }
        } else if ( prop == OPTBarcodeProperty.INDUSTRIAL_2OF5_LENGTH2) {
            if (0 < value && value <= 8000) {
                settings.getCodeOption().getIndustrial2of5().setLength2(value);
            }
        } else if ( prop == OPTBarcodeProperty.INDUSTRIAL_2OF5_LENGTH_CONTROL) {
            settings.getCodeOption().getIndustrial2of5().setLengthControl(CodeOption.LengthControl.valueOf(value));
        } else if ( prop == OPTBarcodeProperty.MATRIX_2OF5_ENABLE) {
            settings.getCodeOption().getMatrix2of5().setEnabled(value != 0 ? true : false);
        } else if ( prop == OPTBarcodeProperty.MATRIX_2OF5_LENGTH1) {
            if (0 < value && value <= 8000) {
                settings.getCodeOption().getMatrix2of5().setLength1(value);
            }
        } else if ( prop == OPTBarcodeProperty.MATRIX_2OF5_LENGTH2) {
            if (0 < value && value <= 8000) {
                settings.getCodeOption().getMatrix2of5().setLength2(value);
            }
        } else if ( prop == OPTBarcodeProperty.MATRIX_2OF5_LENGTH_CONTROL) {
            settings.getCodeOption().getMatrix2of5().setLengthControl(CodeOption.LengthControl.valueOf(value));
        } else if ( prop == OPTBarcodeProperty.INTERLEAVED_2OF5_ENABLE) {
            settings.getCodeOption().getInterleaved2of5().setEnabled(value != 0 ? true : false);
        } else if ( prop == OPTBarcodeProperty.INTERLEAVED_2OF5_LENGTH1) {
            if (0 < value && value <= 8000) {
                settings.getCodeOption().getInterleaved2of5().setLength1(value);
            }
        } else if ( prop == OPTBarcodeProperty.INTERLEAVED_2OF5_LENGTH2) {
            if (0 < value && value <= 8000) {
                settings.getCodeOption().getInterleaved2of5().setLength2(value);
            }
        } else if ( prop == OPTBarcodeProperty.INTERLEAVED_2OF5_LENGTH_CONTROL) {
            settings.getCodeOption().getInterleaved2of5().setLengthControl(CodeOption.LengthControl.valueOf(value));
        } else if ( prop == OPTBarcodeProperty.CODABAR_ENABLE) {
            settings.getCodeOption().getCodabar().setEnabled(value != 0 ? true : false);
        } else if ( prop == OPTBarcodeProperty.CODABAR_LENGTH1) {
            if (0 < value && value <= 8000) {
                settings.getCodeOption().getCodabar().setLength1(value);
            }
        } else if ( prop == OPTBarcodeProperty.CODABAR_LENGTH2) {
            if (0 < value && value <= 8000) {
                settings.getCodeOption().getCodabar().setLength2(value);
            }
        } else if ( prop == OPTBarcodeProperty.CODABAR_LENGTH_CONTROL) {
            settings.getCodeOption().getCodabar().setLengthControl(CodeOption.LengthControl.valueOf(value));
        } else if ( prop == OPTBarcodeProperty.CODABAR_CHECK_DIGIT) {
            settings.getCodeOption().getCodabar().setCheckDigitCalculated(value != 0 ? true : false);
        } else if ( prop == OPTBarcodeProperty.CODABAR_SPACE_INSERTION) {
            settings.getCodeOption().getCodabar().setSpaceInsertion(value != 0 ? true : false);
        } else if ( prop == OPTBarcodeProperty.CODABAR_STSP_TRANSMISSION) {
            // The chosen start/stop option is not sent as its id: setCodabar uses the id as an
            // index into a six-entry table and sends the entry found there.
            settings.getCodeOption().getCodabar().setStSpTransmit(Codabar.StSpTransmit.valueOf(value));
        } else if ( prop == OPTBarcodeProperty.CODABAR_CD_TRANSMISSION) {
            settings.getCodeOption().getCodabar().setCheckDigitTransmitted(value != 0 ? true : false);
        } else if ( prop == OPTBarcodeProperty.CODABAR_MODE) {
            // setCodabar sends this mode's id plus six, so a mode with id 1 is written as 7.
            settings.getCodeOption().getCodabar().setMode(Codabar.CodabarMode.valueOf(value));
        } else if ( prop == OPTBarcodeProperty.CODE93_ENABLE) {
            settings.getCodeOption().getCode93().setEnabled(value != 0 ? true : false);
        } else if ( prop == OPTBarcodeProperty.CODE93_LENGTH1) {
            if (0 < value && value <= 8000) {
                settings.getCodeOption().getCode93().setLength1(value);
            }
        } else if ( prop == OPTBarcodeProperty.CODE93_LENGTH2) {
            if (0 < value && value <= 8000) {
                settings.getCodeOption().getCode93().setLength2(value);
            }
        } else if ( prop == OPTBarcodeProperty.CODE93_LENGTH_CONTROL) {
            settings.getCodeOption().getCode93().setLengthControl(CodeOption.LengthControl.valueOf(value));
        } else if ( prop == OPTBarcodeProperty.CODE93_CHECK_DIGIT) {
            settings.getCodeOption().getCode93().setCheckDigitCalculated(value != 0 ? true : false);
        } else if ( prop == OPTBarcodeProperty.CODE128_ENABLE) {
            settings.getCodeOption().getCode128().setEnabled(value != 0 ? true : false);
        } else if ( prop == OPTBarcodeProperty.CODE128_LENGTH1) {
            if (0 < value && value <= 8000) {
                settings.getCodeOption().getCode128().setLength1(value);
            }
        } else if ( prop == OPTBarcodeProperty.CODE128_LENGTH2) {
            if (0 < value && value <= 8000) {
                settings.getCodeOption().getCode128().setLength2(value);
            }
        } else if ( prop == OPTBarcodeProperty.CODE128_LENGTH_CONTROL) {
            settings.getCodeOption().getCode128().setLengthControl(CodeOption.LengthControl.valueOf(value));
        } else if ( prop == OPTBarcodeProperty.CODE128_CONCATENATION_ENABLE) {
            settings.getCodeOption().getCode128().setConcatenated(value != 0 ? true : false);
        } else if ( prop == OPTBarcodeProperty.UPCA_ENABLE) {
            settings.getCodeOption().getUpcA().setEnabled(value != 0 ? true : false);
        } else if ( prop == OPTBarcodeProperty.UPCA_CD_TRANSMISSION) {
            settings.getCodeOption().getUpcA().setCheckDigitTransmitted(value != 0 ? true : false);
        }
        else if ( prop == OPTBarcodeProperty.UPCA_LEADING_ZERO) {
            // Leading zero is stored as its own flag, but setUpcA folds it together with
            // check-digit transmission into the single UPCA_CD_TRANSMISSION value, so changing
            // either one resends that combined property.
            settings.getCodeOption().getUpcA().setLeadingZeroEnabled(value != 0 ? true : false);
        }
        else if ( prop == OPTBarcodeProperty.UPCA_EXT_ENABLE_2_DIGIT) {
            settings.getCodeOption().getUpcA().setAddon2Enabled(value != 0 ? true : false);
        }
        else if ( prop == OPTBarcodeProperty.UPCA_EXT_ENABLE_5_DIGIT) {
            settings.getCodeOption().getUpcA().setAddon5Enabled(value != 0 ? true : false);
        }
        else if ( prop == OPTBarcodeProperty.UPCA_EXT_ENABLE_EXT_DIGIT) {
            // Forced add-on is a property of its own, separate from the 2-digit and 5-digit add-on
            // flags, and setUpcA sends it last.
            settings.getCodeOption().getUpcA().setForcedAddonEnabled(value != 0 ? true : false);
        } else if ( prop == OPTBarcodeProperty.UPCE_ENABLE) {
            settings.getCodeOption().getUpcE().setEnabled(value != 0 ? true : false);
        } else if ( prop == OPTBarcodeProperty.UPCE_CD_TRANSMISSION) {
            settings.getCodeOption().getUpcE().setCheckDigitTransmitted(value != 0 ? true : false);
        }
        else if ( prop == OPTBarcodeProperty.UPCE_LEADING_ZERO) {
            settings.getCodeOption().getUpcE().setLeadingZeroEnabled(value != 0 ? true : false);
        }
        else if ( prop == OPTBarcodeProperty.UPCE_EXT_ENABLE_2_DIGIT) {
            settings.getCodeOption().getUpcE().setAddon2Enabled(value != 0 ? true : false);
        }
        else if ( prop == OPTBarcodeProperty.UPCE_EXT_ENABLE_5_DIGIT) {
            settings.getCodeOption().getUpcE().setAddon5Enabled(value != 0 ? true : false);
        }
        else if ( prop == OPTBarcodeProperty.UPCE_EXT_ENABLE_EXT_DIGIT) {
            settings.getCodeOption().getUpcE().setForcedAddonEnabled(value != 0 ? true : false);
        }
        else if ( prop == OPTBarcodeProperty.EAN13_ENABLE) {
            settings.getCodeOption().getEan13().setEnabled(value != 0 ? true : false);
        }
        else if ( prop == OPTBarcodeProperty.EAN13_CD_TRANSMISSION) {
            settings.getCodeOption().getEan13().setCheckDigitTransmitted(value != 0 ? true : false);
        }
        else if ( prop == OPTBarcodeProperty.EAN13_EXT_ENABLE_2_DIGIT) {
            settings.getCodeOption().getEan13().setAddon2Enabled(value != 0 ? true : false);
        }
        else if ( prop == OPTBarcodeProperty.EAN13_EXT_ENABLE_5_DIGIT) {
            settings.getCodeOption().getEan13().setAddon5Enabled(value != 0 ? true : false);
        }
        else if ( prop == OPTBarcodeProperty.EAN13_EXT_ENABLE_EXT_DIGIT) {
            settings.getCodeOption().getEan13().setForcedAddonEnabled(value != 0 ? true : false);
        }
        else if ( prop == OPTBarcodeProperty.EAN8_ENABLE) {
            settings.getCodeOption().getEan8().setEnabled(value != 0 ? true : false);
        }
        else if ( prop == OPTBarcodeProperty.EAN8_CD_TRANSMISSION) {
            settings.getCodeOption().getEan8().setCheckDigitTransmitted(value != 0 ? true : false);
        }
        else if ( prop == OPTBarcodeProperty.EAN8_EXT_ENABLE_2_DIGIT) {
            settings.getCodeOption().getEan8().setAddon2Enabled(value != 0 ? true : false);
        }
        else if ( prop == OPTBarcodeProperty.EAN8_EXT_ENABLE_5_DIGIT) {
            settings.getCodeOption().getEan8().setAddon5Enabled(value != 0 ? true : false);
        }
        else if ( prop == OPTBarcodeProperty.EAN8_EXT_ENABLE_EXT_DIGIT) {
            settings.getCodeOption().getEan8().setForcedAddonEnabled(value != 0 ? true : false);
        }
        else if ( prop == OPTBarcodeProperty.MSI_PLESSEY_ENABLE) {
            settings.getCodeOption().getMsiPlessey().setEnabled(value != 0 ? true : false);
        }
        else if ( prop == OPTBarcodeProperty.MSI_PLESSEY_LENGTH1) {
            if (0 < value && value <= 8000) {
                settings.getCodeOption().getMsiPlessey().setLength1(value);
            }
        }
        else if ( prop == OPTBarcodeProperty.MSI_PLESSEY_LENGTH2) {
            if (0 < value && value <= 8000) {
                settings.getCodeOption().getMsiPlessey().setLength2(value);
            }
        }
        else if ( prop == OPTBarcodeProperty.MSI_PLESSEY_LENGTH_CONTROL) {
            settings.getCodeOption().getMsiPlessey().setLengthControl(CodeOption.LengthControl.valueOf(value));
        }
        else if ( prop == OPTBarcodeProperty.MSI_PLESSEY_CHECK_DIGIT) {
            // MSI-Plessey check-digit calculation and transmission are enums rather than booleans;
            // setMsiPlessey maps their ids through fixed tables of six and three entries.
            settings.getCodeOption().getMsiPlessey().setCheckDigitCalculate(MsiPlessey.MsiPlesseyCheckDigitCalculate.valueOf(value));
        }
        else if ( prop == OPTBarcodeProperty.MSI_PLESSEY_CD_TRANSMISSION) {
            settings.getCodeOption().getMsiPlessey().setCheckDigitTransmit(MsiPlessey.MsiPlesseyCheckDigitTransmit.valueOf(value));
        }
        else if ( prop == OPTBarcodeProperty.GS1_DATABAR_ENABLE) {
            settings.getCodeOption().getGs1Databar().setEnabled(value != 0 ? true : false);
        }
        else if ( prop == OPTBarcodeProperty.GS1_DATABAR_LENGTH1) {
            if (0 < value && value <= 8000) {
                settings.getCodeOption().getGs1Databar().setLength1(value);
            }
        }
        else if ( prop == OPTBarcodeProperty.GS1_DATABAR_LENGTH2) {
            if (0 < value && value <= 8000) {
                settings.getCodeOption().getGs1Databar().setLength2(value);
            }
        }
        else if ( prop == OPTBarcodeProperty.GS1_DATABAR_LENGTH_CONTROL) {
            settings.getCodeOption().getGs1Databar().setLengthControl(CodeOption.LengthControl.valueOf(value));
        } else if ( prop == OPTBarcodeProperty.GS1_DATABAR_AI_TRANSMISSION) {
            // AI transmission and check-digit transmission are both sent by setGs1Databar, each
            // with its own pair of BCRCO constants.
            settings.getCodeOption().getGs1Databar().setAiTransmitted(value != 0 ? true : false);
        }
        else if ( prop == OPTBarcodeProperty.GS1_DATABAR_CD_TRANSMISSION) {
            settings.getCodeOption().getGs1Databar().setCheckDigitTransmitted(value != 0 ? true : false);
        }
        else if ( prop == OPTBarcodeProperty.GS1_DATABAR_LIMITED_ENABLE) {
            // Limited and expanded variants are flags inside the GS1 DataBar object, so changing
            // one of them triggers the whole setGs1Databar helper, including the length call.
            settings.getCodeOption().getGs1Databar().setLimitedCodeEnabled(value != 0 ? true : false);
        }
        else if ( prop == OPTBarcodeProperty.GS1_DATABAR_EXPANDED_ENABLE) {
            settings.getCodeOption().getGs1Databar().setExpandedCodeEnabled(value != 0 ? true : false);
        }
        else if ( prop == OPTBarcodeProperty.PDF417_ENABLE) {
            settings.getCodeOption().getPdf417().setEnabled(value != 0 ? true : false);
        }
        else if ( prop == OPTBarcodeProperty.PDF417_LENGTH1) {
            if (0 < value && value <= 8000) {
                settings.getCodeOption().getPdf417().setLength1(value);
            }
        }
        else if ( prop == OPTBarcodeProperty.PDF417_LENGTH2) {
            if (0 < value && value <= 8000) {
                settings.getCodeOption().getPdf417().setLength2(value);
            }
        }
        else if ( prop == OPTBarcodeProperty.PDF417_LENGTH_CONTROL) {
            settings.getCodeOption().getPdf417().setLengthControl(CodeOption.LengthControl.valueOf(value));
        }
        else if ( prop == OPTBarcodeProperty.DATAMATRIX_ECC200_ENABLE) {
            settings.getCodeOption().getDataMatrix().setEnabled(value != 0 ? true : false);
        }
        else if ( prop == OPTBarcodeProperty.DATAMATRIX_LENGTH1) {
            if (0 < value && value <= 8000) {
                settings.getCodeOption().getDataMatrix().setLength1(value);
            }
        }
        else if ( prop == OPTBarcodeProperty.DATAMATRIX_LENGTH2) {
            if (0 < value && value <= 8000) {
                settings.getCodeOption().getDataMatrix().setLength2(value);
            }
        }
        else if ( prop == OPTBarcodeProperty.DATAMATRIX_LENGTH_CONTROL) {
            settings.getCodeOption().getDataMatrix().setLengthControl(CodeOption.LengthControl.valueOf(value));
        }
        else if ( prop == OPTBarcodeProperty.MAXICODE_ENABLE) {
            settings.getCodeOption().getMaxiCode().setEnabled(value != 0 ? true : false);
        }
        else if ( prop == OPTBarcodeProperty.MAXICODE_LENGTH1) {
            if (0 < value && value <= 8000) {
                settings.getCodeOption().getMaxiCode().setLength1(value);
            }
        }
        else if ( prop == OPTBarcodeProperty.MAXICODE_LENGTH2) {
            if (0 < value && value <= 8000) {
                settings.getCodeOption().getMaxiCode().setLength2(value);
            }
        }
        else if ( prop == OPTBarcodeProperty.MAXICODE_LENGTH_CONTROL) {
            settings.getCodeOption().getMaxiCode().setLengthControl(CodeOption.LengthControl.valueOf(value));
        }
        else if ( prop == OPTBarcodeProperty.TRIOPTIC_ENABLE) {
            settings.getCodeOption().getTrioptic().setEnabled(value != 0 ? true : false);
        }
        else if ( prop == OPTBarcodeProperty.MICRO_PDF417_ENABLE) {
            settings.getCodeOption().getMicroPdf417().setEnabled(value != 0 ? true : false);
        }
        else if ( prop == OPTBarcodeProperty.MICRO_PDF417_LENGTH1) {
            if (0 < value && value <= 8000) {
                settings.getCodeOption().getMicroPdf417().setLength1(value);
            }
        }
        else if ( prop == OPTBarcodeProperty.MICRO_PDF417_LENGTH2) {
            if (0 < value && value <= 8000) {
                settings.getCodeOption().getMicroPdf417().setLength2(value);
            }
        }
        else if ( prop == OPTBarcodeProperty.MICRO_PDF417_LENGTH_CONTROL) {
            settings.getCodeOption().getMicroPdf417().setLengthControl(CodeOption.LengthControl.valueOf(value));
        }
        else if ( prop == OPTBarcodeProperty.QR_CODE_ENABLE) {
            settings.getCodeOption().getQrCode().setEnabled(value != 0 ? true : false);
        }
        else if ( prop == OPTBarcodeProperty.QR_CODE_LENGTH1) {
            if (0 < value && value <= 8000) {
                settings.getCodeOption().getQrCode().setLength1(value);
            }
        }
        else if ( prop == OPTBarcodeProperty.QR_CODE_LENGTH2) {
            if (0 < value && value <= 8000) {
                settings.getCodeOption().getQrCode().setLength2(value);
            }
        }
        else if ( prop == OPTBarcodeProperty.QR_CODE_LENGTH_CONTROL) {
            settings.getCodeOption().getQrCode().setLengthControl(CodeOption.LengthControl.valueOf(value));
        }
        else if ( prop == OPTBarcodeProperty.AZTEC_ENABLE) {
            settings.getCodeOption().getAztec().setEnabled(value != 0 ? true : false);
        }
        else if ( prop == OPTBarcodeProperty.AZTEC_LENGTH1) {
            if (0 < value && value <= 8000) {
                settings.getCodeOption().getAztec().setLength1(value);
            }
        }
        else if ( prop == OPTBarcodeProperty.AZTEC_LENGTH2) {
            if (0 < value && value <= 8000) {
                settings.getCodeOption().getAztec().setLength2(value);
            }
        }
        else if ( prop == OPTBarcodeProperty.AZTEC_LENGTH_CONTROL) {
            settings.getCodeOption().getAztec().setLengthControl(CodeOption.LengthControl.valueOf(value));
        }
        else if ( prop == OPTBarcodeProperty.AZTEC_RUNES_ENABLE) {
            settings.getCodeOption().getAztec().setAztecRuneEnabled(value != 0 ? true : false);
        }
        else if ( prop == OPTBarcodeProperty.PLANET_ENABLE) {
            settings.getCodeOption().getPlanet().setEnabled(value != 0 ? true : false);
        }
        else if ( prop == OPTBarcodeProperty.POSTNET_ENABLE) {
            settings.getCodeOption().getPostnet().setEnabled(value != 0 ? true : false);
        }
        else if ( prop == OPTBarcodeProperty.MAILMARK_4_STATE_POSTAL_ENABLE) {
            settings.getCodeOption().getMailMark4StatePostal().setEnabled(value != 0 ? true : false);
        }
        else if ( prop == OPTBarcodeProperty.INTELLIGENT_MAIL_BARCODE_ENABLE) {
            settings.getCodeOption().getIntelligentMailBarcode().setEnabled(value != 0 ? true : false);
        }
        else if ( prop == OPTBarcodeProperty.UK_POSTAL_ENABLE) {
            settings.getCodeOption().getUkPostal().setEnabled(value != 0 ? true : false);
        }
        else if ( prop == OPTBarcodeProperty.AUSTRALIAN_POSTAL_ENABLE) {
            settings.getCodeOption().getAustralianPostal().setEnabled(value != 0 ? true : false);
        }
        else if ( prop == OPTBarcodeProperty.NETHERLANDS_KIX_CODE_ENABLE) {
            settings.getCodeOption().getNetherlandsKixCode().setEnabled(value != 0 ? true : false);
        }
        else if ( prop == OPTBarcodeProperty.JPN_POSTAL_ENABLE) {
            settings.getCodeOption().getJapanesePostal().setEnabled(value != 0 ? true : false);
        }
        else if ( prop == OPTBarcodeProperty.GS1_128_LENGTH1) {
            if (0 < value && value <= 8000) {
                // GS1-128 has no enable prop in this chain, only lengths and length control;
                // setGs1_128 likewise sends just one setCodeLength call.
                settings.getCodeOption().getGs1_128().setLength1(value);
            }
        }
        else if ( prop == OPTBarcodeProperty.GS1_128_LENGTH2) {
            if (0 < value && value <= 8000) {
                settings.getCodeOption().getGs1_128().setLength2(value);
            }
        }
        else if ( prop == OPTBarcodeProperty.GS1_128_LENGTH_CONTROL) {
            settings.getCodeOption().getGs1_128().setLengthControl(CodeOption.LengthControl.valueOf(value));
        }
        else if ( prop == OPTBarcodeProperty.MICRO_QR_CODE_ENABLE) {
            settings.getCodeOption().getMicroQr().setEnabled(value != 0 ? true : false);
        }
        else if ( prop == OPTBarcodeProperty.KOREAN_POSTAL_AUTHORITY_ENABLE) {
            settings.getCodeOption().getKoreanPostalAuthority().setEnabled(value != 0 ? true : false);
        }
        else if ( prop == OPTBarcodeProperty.KOREAN_POSTAL_AUTHORITY_CD_TRANSMISSION) {
            settings.getCodeOption().getKoreanPostalAuthority().setCheckDigitTransmitted(value != 0 ? true : false);
        }
        else if ( prop == OPTBarcodeProperty.CODE11_ENABLE) {
            settings.getCodeOption().getCode11().setEnabled(value != 0 ? true : false);
        }
        else if ( prop == OPTBarcodeProperty.CODE11_LENGTH1) {
            if (0 < value && value <= 8000) {
                settings.getCodeOption().getCode11().setLength1(value);
            }
        }
        else if ( prop == OPTBarcodeProperty.CODE11_LENGTH2) {
            if (0 < value && value <= 8000) {
                settings.getCodeOption().getCode11().setLength2(value);
            }
        }
        else if ( prop == OPTBarcodeProperty.CODE11_LENGTH_CONTROL) {
            settings.getCodeOption().getCode11().setLengthControl(CodeOption.LengthControl.valueOf(value));
        }
        else if ( prop == OPTBarcodeProperty.CODE11_CHECK_DIGIT) {
            // The Code11 check-digit mode is an enum whose id indexes a four-entry table in
            // setCode11.
            settings.getCodeOption().getCode11().setCheckDigitCalculate(Code11.Code11CheckDigit.valueOf(value));
        }
        else if ( prop == OPTBarcodeProperty.CODE11_CD_TRANSMISSION) {
            settings.getCodeOption().getCode11().setCheckDigitTransmitted(value != 0 ? true : false);
        }
        else if ( prop == OPTBarcodeProperty.SCODE_ENABLE) {
            settings.getCodeOption().getsCode().setEnabled(value != 0 ? true : false);
        }
        else if ( prop == OPTBarcodeProperty.SCODE_LENGTH1) {
            if (0 < value && value <= 8000) {
                settings.getCodeOption().getsCode().setLength1(value);
            }
        }
        else if ( prop == OPTBarcodeProperty.SCODE_LENGTH2) {
            if (0 < value && value <= 8000) {
                settings.getCodeOption().getsCode().setLength2(value);
            }
        }
        else if ( prop == OPTBarcodeProperty.SCODE_LENGTH_CONTROL) {
            settings.getCodeOption().getsCode().setLengthControl(CodeOption.LengthControl.valueOf(value));
        }
        else if ( prop == OPTBarcodeProperty.CHINESE_POST_MATRIX_2OF5_ENABLE) {
            settings.getCodeOption().getChinesePostMatrix2of5().setEnabled(value != 0 ? true : false);
        }
        else if ( prop == OPTBarcodeProperty.IATA_ENABLE) {
            settings.getCodeOption().getIata().setEnabled(value != 0 ? true : false);
        }
        else if ( prop == OPTBarcodeProperty.IATA_LENGTH1) {
            if (0 < value && value <= 8000) {
                settings.getCodeOption().getIata().setLength1(value);
            }
        }
        else if ( prop == OPTBarcodeProperty.IATA_LENGTH2) {
            if (0 < value && value <= 8000) {
                settings.getCodeOption().getIata().setLength2(value);
            }
        }
        else if ( prop == OPTBarcodeProperty.IATA_LENGTH_CONTROL) {
            settings.getCodeOption().getIata().setLengthControl(CodeOption.LengthControl.valueOf(value));
        }
        else if ( prop == OPTBarcodeProperty.IATA_CHECK_DIGIT) {
            // The IATA check-digit mode is looked up in a four-entry table in setIata, not sent as
            // its raw id.
            settings.getCodeOption().getIata().setCheckDigitCalculate(IATA.IATACheckDigit.valueOf(value));
        }
        else if ( prop == OPTBarcodeProperty.IATA_CD_TRANSMISSION) {
            settings.getCodeOption().getIata().setCheckDigitTransmitted(value != 0 ? true : false);
        }
        else if ( prop == OPTBarcodeProperty.TELEPEN_ENABLE) {
            settings.getCodeOption().getTelepen().setEnabled(value != 0 ? true : false);
        }
        else if ( prop == OPTBarcodeProperty.TELEPEN_LENGTH1) {
            if (0 < value && value <= 8000) {
                settings.getCodeOption().getTelepen().setLength1(value);
            }
        }
        else if ( prop == OPTBarcodeProperty.TELEPEN_LENGTH2) {
            if (0 < value && value <= 8000) {
                settings.getCodeOption().getTelepen().setLength2(value);
            }
        }
        else if ( prop == OPTBarcodeProperty.TELEPEN_LENGTH_CONTROL) {
            settings.getCodeOption().getTelepen().setLengthControl(CodeOption.LengthControl.valueOf(value));
        }
        else if ( prop == OPTBarcodeProperty.TELEPEN_MODE) {
            // Telepen mode is sent later as its id plus ten.
            settings.getCodeOption().getTelepen().setMode(Telepen.TelepenMode.valueOf(value));
        }
        else if ( prop == OPTBarcodeProperty.UK_PLESSEY_ENABLE) {
            settings.getCodeOption().getUkPlessey().setEnabled(value != 0 ? true : false);
        }
        else if ( prop == OPTBarcodeProperty.UK_PLESSEY_LENGTH1) {
            if (0 < value && value <= 8000) {
                settings.getCodeOption().getUkPlessey().setLength1(value);
            }
        }
        else if ( prop == OPTBarcodeProperty.UK_PLESSEY_LENGTH2) {
            if (0 < value && value <= 8000) {
                settings.getCodeOption().getUkPlessey().setLength2(value);
            }
        }
        else if ( prop == OPTBarcodeProperty.UK_PLESSEY_LENGTH_CONTROL) {
            settings.getCodeOption().getUkPlessey().setLengthControl(CodeOption.LengthControl.valueOf(value));
        }
        else if ( prop == OPTBarcodeProperty.UK_PLESSEY_CD_TRANSMISSION) {
            settings.getCodeOption().getUkPlessey().setCheckDigitTransmitted(value != 0 ? true : false);
        }
        else if ( prop == OPTBarcodeProperty.CODABLOCK_F_ENABLE) {
            settings.getCodeOption().getCodaBlockF().setEnabled(value != 0 ? true : false);
        }
        else if ( prop == OPTBarcodeProperty.CODABLOCK_F_LENGTH1) {
            if (0 < value && value <= 8000) {
                settings.getCodeOption().getCodaBlockF().setLength1(value);
            }
        }
        else if ( prop == OPTBarcodeProperty.CODABLOCK_F_LENGTH2) {
            if (0 < value && value <= 8000) {
                settings.getCodeOption().getCodaBlockF().setLength2(value);
            }
        }
        else if ( prop == OPTBarcodeProperty.CODABLOCK_F_LENGTH_CONTROL) {
            settings.getCodeOption().getCodaBlockF().setLengthControl(CodeOption.LengthControl.valueOf(value));
        }
        else if ( prop == OPTBarcodeProperty.COMPOSITE_GS1_ENABLE) {
            // GS1 composite has two enable flags, this one and the EAN/UPC composite flag below,
            // and setGs1Composite sends them as separate properties.
            settings.getCodeOption().getGs1Composite().setGs1CompositeEnabled(value != 0 ? true : false);
        }
        else if ( prop == OPTBarcodeProperty.COMPOSITE_LENGTH1) {
            if (0 < value && value <= 8000) {
                settings.getCodeOption().getGs1Composite().setLength1(value);
            }
        }
        else if ( prop == OPTBarcodeProperty.COMPOSITE_LENGTH2) {
            if (0 < value && value <= 8000) {
                settings.getCodeOption().getGs1Composite().setLength2(value);
            }
        }
        else if ( prop == OPTBarcodeProperty.COMPOSITE_LENGTH_CONTROL) {
            settings.getCodeOption().getGs1Composite().setLengthControl(CodeOption.LengthControl.valueOf(value));
        }
        else if ( prop == OPTBarcodeProperty.COMPOSITE_EAN_UPA_ENABLE) {
            settings.getCodeOption().getGs1Composite().setEanUpaCompositeEnabled(value != 0 ? true : false);
        }
        else if ( prop == OPTBarcodeProperty.COMPOSITE_LINK_FLAG) {
            // Link flag and output mode are stored separately, but setGs1Composite merges them
            // into one COMPOSITE_LINK_FLAG value, so changing either one resends the combined
            // value.
            settings.getCodeOption().getGs1Composite().setLinkFlagEnabled(value != 0 ? true : false);
        }
        else if ( prop == OPTBarcodeProperty.COMPOSITE_OUTPUT_MODE) {
            settings.getCodeOption().getGs1Composite().setMode(Gs1Composite.Gs1CompositeMode.valueOf(value));
        }
        else if ( prop == OPTBarcodeProperty.CHINESE_SENSIBLE_CODE_ENABLE) {
            settings.getCodeOption().getChineseSensibleCode().setEnabled(value != 0 ? true : false);
        }
        else if ( prop == OPTBarcodeProperty.CHINESE_SENSIBLE_CODE_LENGTH1) {
            if (0 < value && value <= 8000) {
                settings.getCodeOption().getChineseSensibleCode().setLength1(value);
            }
        }
        else if ( prop == OPTBarcodeProperty.CHINESE_SENSIBLE_CODE_LENGTH2) {
            if (0 < value && value <= 8000) {
                settings.getCodeOption().getChineseSensibleCode().setLength2(value);
            }
        }
        else if ( prop == OPTBarcodeProperty.CHINESE_SENSIBLE_CODE_LENGTH_CONTROL) {
            settings.getCodeOption().getChineseSensibleCode().setLengthControl(CodeOption.LengthControl.valueOf(value));
        }
        else if ( prop == OPTBarcodeProperty.DOTCODE_ENABLE) {
            settings.getCodeOption().getDotCode().setEnabled(value != 0 ? true : false);
        }
        else if ( prop == OPTBarcodeProperty.DOTCODE_LENGTH1) {
            if (0 < value && value <= 8000) {
                settings.getCodeOption().getDotCode().setLength1(value);
            }
        }
        else if ( prop == OPTBarcodeProperty.DOTCODE_LENGTH2) {
            if (0 < value && value <= 8000) {
                settings.getCodeOption().getDotCode().setLength2(value);
            }
        }
        else if ( prop == OPTBarcodeProperty.DOTCODE_LENGTH_CONTROL) {
            settings.getCodeOption().getDotCode().setLengthControl(CodeOption.LengthControl.valueOf(value));
        }
        // OCR
        else if (prop == 0x3b01) {
            // Fixed OCR flags are addressed here by raw ids rather than named constants;
            // setFixedOcr sends all nine flags whenever any of them differs from the baseline.
            settings.getOcr().getFixedOcr().setPassportsEnabled(value != 0 ? true : false);
        }
        else if (prop == 0x3b02) {
            settings.getOcr().getFixedOcr().setVisaAEnabled(value != 0 ? true : false);
        }
        else if (prop == 0x3b03) {
            settings.getOcr().getFixedOcr().setVisaBEnabled(value != 0 ? true : false);
        }
        else if (prop == 0x3b04) {
            settings.getOcr().getFixedOcr().setTravelDocuments1Enabled(value != 0 ? true : false);
        }
        else if (prop == 0x3b05) {
            settings.getOcr().getFixedOcr().setTravelDocuments2Enabled(value != 0 ? true : false);
        }
        else if (prop == 0x3b06) {
            settings.getOcr().getFixedOcr().setIsbnEnabled(value != 0 ? true : false);
        }
        else if (prop == 0x3b07) {
            settings.getOcr().getFixedOcr().setJapanBookPriceEnabled(value != 0 ? true : false);
        }
        else if (prop == 0x3b08) {
            settings.getOcr().getFixedOcr().setJapaneseDrivingLicenseEnabled(value != 0 ? true : false);
        }
        else if (prop == 0x3b09) {
            settings.getOcr().getFixedOcr().setJapanesePrivateNumberEnabled(value != 0 ? true : false);
        }
        //FreeLineOcr
        else if (prop == 0x3b0a) {
            // The free-line flag sits in the OCR group but outside FixedOcr. setSettings logs the
            // OCR change and stores it, while the sender it calls covers only the FixedOcr part.
            settings.getOcr().getFreeLineOcr().setEnabled(value != 0 ? true : false);
        }
        // readOption
        else if (prop == 0x5000) {
            // The data-edit index is accepted without a range check and is sent together with the
            // cut and paste scripts in one setDataEditProgram call.
            settings.getReadOption().getDataEditProgramming().setIndex(value);
        }
        // format
        else if (prop == 0x4003) {
            // Format flags set here make the Format group differ, but setSettings sends only the
            // GS replacement pair for that group, so these flags are stored without being sent by
            // setSettings.
            settings.getFormat().setEltevioIdEnabled(value != 0 ? true : false);
        }
        else if (prop == 0x4004) {
            settings.getFormat().setAimIdEnabled(value != 0 ? true : false);
        }
        else if (prop == 0x4005) {
            settings.getFormat().setControlCharRemoved(value != 0 ? true : false);
        }
        else if (prop == 0x4006) {
            settings.getFormat().setControlCharReplaced(value != 0 ? true : false);
        }
        else if (prop == 0x4002) {
            // The encoding set is converted with Format.EncodingSet.valueOf(int), like the other
            // enum props.
            settings.getFormat().setEncodingSet(Format.EncodingSet.valueOf(value));
        }
        else if (prop == 0x4009) {
            // This flag, together with the replacement character, is what setSettings passes to
            // setGsConversion when the Format group differs.
            settings.getFormat().setGsReplaceEnable(value != 0 ? true : false);
        }
        // Indicator
        else if (prop == 0x4121) {
            // The audio, vibrator and LED enable flags each make the Indicator group differ, which
            // runs setGoodRead; that helper range-checks all three indicators and passes only the
            // audio object to the reader.
            settings.getIndicator().getGoodReadAudio().setEnabled(value != 0 ? true : false);
        }
        else if (prop == 0x4101) {
            settings.getIndicator().getGoodReadVibrator().setEnabled(value != 0 ? true : false);
        }
        else if (prop == 0x4111) {
            settings.getIndicator().getGoodReadLed().setEnabled(value != 0 ? true : false);
        }
        // h35
        else if ( prop == 0x4001) {
            // The two H35 key flags change the SoftwareScanner group, so setSettings resends the
            // decode-image flag even though these two flags are only stored.
            settings.getSoftwareScanner().getH35().setScanKeyIsEnable(value != 0 ? true : false);
        }
        else if ( prop == 0x4010) {
            settings.getSoftwareScanner().getH35().setKeyEventIsEnable(value != 0 ? true : false);
        }
        // The clone always goes through the diff path, so a value equal to the baseline's produces
        // no reader call for that field, though the unconditional steps of setSettings still run.
        setSettings(settings);
    }


    /**
     * write device settings
     * @param settings
     */
    public void setSettings(ScannerSettings settings) {
        // Diff-based apply: each settings group is compared with the baseline, and only groups
        // that differ are sent; storeSettings then persists the argument and makes it the
        // baseline. Out-of-range values met on the way are replaced in the argument with the
        // baseline's values, so the caller's object is changed in place. The expiry-date command,
        // when enabled, and the final JSON-format command run on every call, whatever the diff
        // finds.
        Log.d(TAG, "setSettings");

        // The whole CodeOption is compared first so that an unchanged symbology group skips every
        // per-code check below.
        if (!settings.getCodeOption().equals(recentScannerSettings.getCodeOption())) {
            Log.d(TAG, "change CodeOption");

            // Each check compares one code object with the baseline's and calls its helper only on
            // a difference. The helper then sends every property of that code, not just the field
            // that changed.
            if (!settings.getCodeOption().getAustralianPostal().equals(recentScannerSettings.getCodeOption().getAustralianPostal())) {
                setAustralianPostal(settings);
            }
            if (!settings.getCodeOption().getAztec().equals(recentScannerSettings.getCodeOption().getAztec())) {
                setAztec(settings);
            }
            if (!settings.getCodeOption().getChinesePostMatrix2of5().equals(recentScannerSettings.getCodeOption().getChinesePostMatrix2of5())) {
                setChinesePostMatrix2of5(settings);
            }
            if (!settings.getCodeOption().getChineseSensibleCode().equals(recentScannerSettings.getCodeOption().getChineseSensibleCode())) {
                setChineseSensibleCode(settings);
            }
            if (!settings.getCodeOption().getCodabar().equals(recentScannerSettings.getCodeOption().getCodabar())) {
                setCodabar(settings);
            }
            if (!settings.getCodeOption().getCodaBlockF().equals(recentScannerSettings.getCodeOption().getCodaBlockF())) {
                setCodaBlockF(settings);
            }
            if (!settings.getCodeOption().getCode11().equals(recentScannerSettings.getCodeOption().getCode11())) {
                setCode11(settings);
            }
            if (!settings.getCodeOption().getCode39().equals(recentScannerSettings.getCodeOption().getCode39())) {
                setCode39(settings);
            }
            if (!settings.getCodeOption().getCode93().equals(recentScannerSettings.getCodeOption().getCode93())) {
                setCode93(settings);
            }
            if (!settings.getCodeOption().getCode128().equals(recentScannerSettings.getCodeOption().getCode128())) {
                setCode128(settings);
            }
            if (!settings.getCodeOption().getDataMatrix().equals(recentScannerSettings.getCodeOption().getDataMatrix())) {
                setDataMatrix(settings);
            }
            if (!settings.getCodeOption().getDotCode().equals(recentScannerSettings.getCodeOption().getDotCode())) {
                setDotCode(settings);
            }
            if (!settings.getCodeOption().getEan8().equals(recentScannerSettings.getCodeOption().getEan8())) {
                setEan8(settings);
            }
            if (!settings.getCodeOption().getEan13().equals(recentScannerSettings.getCodeOption().getEan13())) {
                setEan13(settings);
            }
            if (!settings.getCodeOption().getGs1_128().equals(recentScannerSettings.getCodeOption().getGs1_128())) {
                setGs1_128(settings);
            }
            if (!settings.getCodeOption().getGs1Composite().equals(recentScannerSettings.getCodeOption().getGs1Composite())) {
                setGs1Composite(settings);
            }
            if (!settings.getCodeOption().getGs1Databar().equals(recentScannerSettings.getCodeOption().getGs1Databar())) {
                setGs1Databar(settings);
            }
            if (!settings.getCodeOption().getIata().equals(recentScannerSettings.getCodeOption().getIata())) {
                setIata(settings);
            }
            if (!settings.getCodeOption().getIndustrial2of5().equals(recentScannerSettings.getCodeOption().getIndustrial2of5())) {
                setIndustrial2of5(settings);
            }
            if (!settings.getCodeOption().getIntelligentMailBarcode().equals(recentScannerSettings.getCodeOption().getIntelligentMailBarcode())) {
                setIntelligentMailBarcode(settings);
            }
            if (!settings.getCodeOption().getInterleaved2of5().equals(recentScannerSettings.getCodeOption().getInterleaved2of5())) {
                setInterleaved2of5(settings);
            }
            if (!settings.getCodeOption().getJapanesePostal().equals(recentScannerSettings.getCodeOption().getJapanesePostal())) {
                setJapanesePostal(settings);
            }
            if (!settings.getCodeOption().getKoreanPostalAuthority().equals(recentScannerSettings.getCodeOption().getKoreanPostalAuthority())) {
                setKoreanPostalAuthority(settings);
            }
            if (!settings.getCodeOption().getMailMark4StatePostal().equals(recentScannerSettings.getCodeOption().getMailMark4StatePostal())) {
                setMailMark4StatePostal(settings);
            }
            if (!settings.getCodeOption().getMatrix2of5().equals(recentScannerSettings.getCodeOption().getMatrix2of5())) {
                setMatrix2of5(settings);
            }
            if (!settings.getCodeOption().getMaxiCode().equals(recentScannerSettings.getCodeOption().getMaxiCode())) {
                setMaxiCode(settings);
            }
            if (!settings.getCodeOption().getMicroPdf417().equals(recentScannerSettings.getCodeOption().getMicroPdf417())) {
                setMicroPdf417(settings);
            }
            if (!settings.getCodeOption().getMicroQr().equals(recentScannerSettings.getCodeOption().getMicroQr())) {
                setMicroQr(settings);
            }
            if (!settings.getCodeOption().getMsiPlessey().equals(recentScannerSettings.getCodeOption().getMsiPlessey())) {
                setMsiPlessey(settings);
            }
            if (!settings.getCodeOption().getNetherlandsKixCode().equals(recentScannerSettings.getCodeOption().getNetherlandsKixCode())) {
                setNetherlandsKixCode(settings);
            }
            if (!settings.getCodeOption().getPdf417().equals(recentScannerSettings.getCodeOption().getPdf417())) {
                setPdf417(settings);
            }
            if (!settings.getCodeOption().getPlanet().equals(recentScannerSettings.getCodeOption().getPlanet())) {
                setPlanet(settings);
            }
            if (!settings.getCodeOption().getPostnet().equals(recentScannerSettings.getCodeOption().getPostnet())) {
                setPostnet(settings);
            }
            if (!settings.getCodeOption().getQrCode().equals(recentScannerSettings.getCodeOption().getQrCode())) {
                setQrCode(settings);
            }
            if (!settings.getCodeOption().getsCode().equals(recentScannerSettings.getCodeOption().getsCode())) {
                setSCode(settings);
            }
            if (!settings.getCodeOption().getTelepen().equals(recentScannerSettings.getCodeOption().getTelepen())) {
                setTelepen(settings);
            }
            if (!settings.getCodeOption().getTrioptic().equals(recentScannerSettings.getCodeOption().getTrioptic())) {
                setTrioptic(settings);
            }
            if (!settings.getCodeOption().getUkPlessey().equals(recentScannerSettings.getCodeOption().getUkPlessey())) {
                setUkPlessey(settings);
            }
            if (!settings.getCodeOption().getUkPostal().equals(recentScannerSettings.getCodeOption().getUkPostal())) {
                setUkPostal(settings);
            }
            if (!settings.getCodeOption().getUpcA().equals(recentScannerSettings.getCodeOption().getUpcA())) {
                setUpcA(settings);
            }
            if (!settings.getCodeOption().getUpcE().equals(recentScannerSettings.getCodeOption().getUpcE())) {
                setUpcE(settings);
            }
        }
        // Format changes send only the GS replacement flag and character; prefix and suffix are
        // length-checked and reverted, and no other Format field is sent by this block.
        if (!settings.getFormat().equals(recentScannerSettings.getFormat())) {
            Log.d(TAG, "change Format");

            optBarcodeReader.setGsConversion(settings.getFormat().getGsReplaceEnable(), settings.getFormat().getGsReplaceChar());

            // A prefix over 16 characters is replaced by the baseline's prefix before storing; for
            // example a 20-character prefix reverts, while one of 16 characters is kept.
            if (settings.getFormat().getPrefix().length() < 0
                    || 16 < settings.getFormat().getPrefix().length()) {
                settings.getFormat().setPrefix(recentScannerSettings.getFormat().getPrefix());
            }
            if (settings.getFormat().getSuffix().length() < 0
                    || 16 < settings.getFormat().getSuffix().length()) {
                settings.getFormat().setSuffix(recentScannerSettings.getFormat().getSuffix());
            }
        }
        // Any indicator difference, whether audio, LED or vibrator, runs setGoodRead, which
        // corrects all three and sends the audio parameters.
        if (!settings.getIndicator().equals(recentScannerSettings.getIndicator())) {
            Log.d(TAG, "change Indicator");

            setGoodRead(settings);
        }
        // Only the FixedOcr subgroup has a sender here; other OCR differences produce the log line
        // and are then stored.
        if (!settings.getOcr().equals(recentScannerSettings.getOcr())) {
            Log.d(TAG, "change OCR");

            if (!settings.getOcr().getFixedOcr().equals(recentScannerSettings.getOcr().getFixedOcr())) {
                setFixedOcr(settings);
            }
        }

        // The alert-window flag is compared and logged only; no reader call depends on it.
        Log.d(TAG, "enableAlertWindow:" + settings.getOcr().isEnableAlertWindow());
        if (settings.getOcr().isEnableAlertWindow() != recentScannerSettings.getOcr().isEnableAlertWindow()) {
            Log.d(TAG, "change enableAlertWindow:" + settings.getOcr().isEnableAlertWindow());
        }

        // Each read option is compared on its own and sent with its own call, so a single change
        // costs one or a few reader calls rather than the whole block.
        if (!settings.getReadOption().equals(recentScannerSettings.getReadOption())) {
            Log.d(TAG, "change ReadOption");

            if (!settings.getReadOption().getReadMode().equals(recentScannerSettings.getReadOption().getReadMode())) {
                // setMultipleReadSettings takes five values at once, so each of the five related
                // fields (read mode, timeout, maximum unique reads, decode-end and fast multiple
                // read) triggers the same full call. When several change together the call
                // repeats, and because each correction runs just before its own call, the last
                // call carries all corrected values.
                optBarcodeReader.setMultipleReadSettings(settings.getReadOption().getReadMode().getId(),
                        settings.getReadOption().getDecodeTimeout(),
                        settings.getReadOption().getMaxUniqueRead(),
                        settings.getReadOption().getDecodeEndEnable(),
                        settings.getReadOption().getFastMultipleReadEnable());
            }
            if (settings.getReadOption().getMaxUniqueRead() != recentScannerSettings.getReadOption().getMaxUniqueRead()) {
                // maxUniqueRead outside 1..200 reverts to the baseline's value before it is sent;
                // for example 0 or 250 become the previous count.
                if (settings.getReadOption().getMaxUniqueRead() < 1
                        || 200 < settings.getReadOption().getMaxUniqueRead()) {
                    settings.getReadOption().setMaxUniqueRead(recentScannerSettings.getReadOption().getMaxUniqueRead());
                }
                optBarcodeReader.setMultipleReadSettings(settings.getReadOption().getReadMode().getId(),
                        settings.getReadOption().getDecodeTimeout(),
                        settings.getReadOption().getMaxUniqueRead(),
                        settings.getReadOption().getDecodeEndEnable(),
                        settings.getReadOption().getFastMultipleReadEnable());
            }
            if (settings.getReadOption().getDecodeTimeout() != recentScannerSettings.getReadOption().getDecodeTimeout()) {
                // decodeTimeout must lie in 1..9999; anything else, such as 0 or 10000, reverts to
                // the baseline's value before the call below.
                if (settings.getReadOption().getDecodeTimeout() < 1
                        || 9999 < settings.getReadOption().getDecodeTimeout()) {
                    settings.getReadOption().setDecodeTimeout(recentScannerSettings.getReadOption().getDecodeTimeout());
                }
                optBarcodeReader.setMultipleReadSettings(settings.getReadOption().getReadMode().getId(),
                        settings.getReadOption().getDecodeTimeout(),
                        settings.getReadOption().getMaxUniqueRead(),
                        settings.getReadOption().getDecodeEndEnable(),
                        settings.getReadOption().getFastMultipleReadEnable());
            }
            if (settings.getReadOption().getDecodeEndEnable() != recentScannerSettings.getReadOption().getDecodeEndEnable()) {
                optBarcodeReader.setMultipleReadSettings(settings.getReadOption().getReadMode().getId(),
                        settings.getReadOption().getDecodeTimeout(),
                        settings.getReadOption().getMaxUniqueRead(),
                        settings.getReadOption().getDecodeEndEnable(),
                        settings.getReadOption().getFastMultipleReadEnable());
            }
            if (settings.getReadOption().getFastMultipleReadEnable() != recentScannerSettings.getReadOption().getFastMultipleReadEnable()) {
                optBarcodeReader.setMultipleReadSettings(settings.getReadOption().getReadMode().getId(),
                        settings.getReadOption().getDecodeTimeout(),
                        settings.getReadOption().getMaxUniqueRead(),
                        settings.getReadOption().getDecodeEndEnable(),
                        settings.getReadOption().getFastMultipleReadEnable());
            }
            if (settings.getReadOption().getReadTime() != recentScannerSettings.getReadOption().getReadTime()) {
                // Read time is sent only for values 0..99; values such as 100 or -1 are neither
                // sent nor reverted, so storeSettings still stores them.
                if (-1 < settings.getReadOption().getReadTime()
                        && settings.getReadOption().getReadTime() < 100) {
                    // 成功時の処理待機時間
                    optBarcodeReader.setProperty(OPTBarcodeProperty.READ_TIME, settings.getReadOption().getReadTime());
                    Log.e(TAG, "change setting readTime:" + settings.getReadOption().getReadTime());
                }
            }
            // Enum-valued options are compared with equals and sent as getId() of the new
            // constant, one setProperty call per changed option.
            if (!settings.getReadOption().getMarginCheck().equals(recentScannerSettings.getReadOption().getMarginCheck())) {
                // バーコード読み取り時のマージンチェック
                optBarcodeReader.setProperty(OPTBarcodeProperty.MARGIN_CHECK, settings.getReadOption().getMarginCheck().getId());
                Log.e(TAG, "change setting marginCheck:" + settings.getReadOption().getMarginCheck().getId());
            }
            if (!settings.getReadOption().getRedundancy().equals(recentScannerSettings.getReadOption().getRedundancy())) {
                // デコード判定条件
                optBarcodeReader.setProperty(OPTBarcodeProperty.REDUNDANCY, settings.getReadOption().getRedundancy().getId());
                Log.e(TAG, "change setting redundancy:" + settings.getReadOption().getRedundancy().getId());
            }
            if (!settings.getReadOption().getPositiveNegative().equals(recentScannerSettings.getReadOption().getPositiveNegative())) {
                // ポジティブ・ネガティブコード
                optBarcodeReader.setProperty(OPTBarcodeProperty.NEGATIVE_BARCODE, settings.getReadOption().getPositiveNegative().getId());
                Log.e(TAG, "change setting positiveNegative:" + settings.getReadOption().getPositiveNegative().getId());
            }
            if (settings.getReadOption().isTriggerRepeatEnabled() != recentScannerSettings.getReadOption().isTriggerRepeatEnabled()) {
                // トリガーリピート
                optBarcodeReader.setProperty(OPTBarcodeProperty.TRIGGER_REPEAT, settings.getReadOption().isTriggerRepeatEnabled() ? 1 : 0);
                Log.e(TAG, "change setting triggerRepeat:" + settings.getReadOption().isTriggerRepeatEnabled());
            }
            if (!settings.getReadOption().getCentralReading().equals(recentScannerSettings.getReadOption().getCentralReading())) {
                // 中央読み取り
                optBarcodeReader.setProperty(OPTBarcodeProperty.CENTRAL_READING, settings.getReadOption().getCentralReading().getId());
                Log.e(TAG, "change setting centralReading:" + settings.getReadOption().getCentralReading().getId());
            }
            if (settings.getReadOption().getMultipleReadResetTime() != recentScannerSettings.getReadOption().getMultipleReadResetTime()) {
                // Reset time is kept in 1..50000 and sent divided by ten with integer division;
                // for example 1500 sends 150, 25 sends 2, and 5 sends 0.
                if (settings.getReadOption().getMultipleReadResetTime() <= 0
                        || 50000 < settings.getReadOption().getMultipleReadResetTime()) {
                    settings.getReadOption().setMultipleReadResetTime(recentScannerSettings.getReadOption().getMultipleReadResetTime());
                }
                optBarcodeReader.setProperty(OPTBarcodeProperty.MULTIPLE_READ_RESET_TIME, settings.getReadOption().getMultipleReadResetTime() / 10);
            }
            if (settings.getReadOption().isAimerEnabled() != recentScannerSettings.getReadOption().isAimerEnabled()) {
                // エイマー
                optBarcodeReader.setProperty(OPTBarcodeProperty.AIMER_MODE, settings.getReadOption().isAimerEnabled() ? 1 : 0);
                Log.e(TAG, "change setting aimer mode:" + settings.getReadOption().isAimerEnabled());
            }
            if (settings.getReadOption().getCameraIllumination() != recentScannerSettings.getReadOption().getCameraIllumination()) {
                // カメラにおける照明
                optBarcodeReader.setProperty(OPTBarcodeProperty.CAMERA_ILLUMINATION_MODE, settings.getReadOption().getCameraIllumination().getId());
                Log.e(TAG, "change setting cameraIllumination:" + settings.getReadOption().getCameraIllumination().getId());
            }
            // Index, cut script and paste script travel together in one setDataEditProgram call
            // whenever any of them differs.
            if (!settings.getReadOption().getDataEditProgramming().equals(recentScannerSettings.getReadOption().getDataEditProgramming())) {
                optBarcodeReader.setDataEditProgram(settings.getReadOption().getDataEditProgramming().getIndex(),
                        settings.getReadOption().getDataEditProgramming().getCutScript(),
                        settings.getReadOption().getDataEditProgramming().getPasteScript());
            }
            // set command
            if (settings.getReadOption().getDecodeCommand().contains("set")) {
                // A command containing "set" anywhere is split on CR. For example "A\rsetB\r\rC"
                // splits into A, setB, an empty string and C: A is sent, then setB and C are
                // appended. String.split already drops trailing empty strings, and the check below
                // skips inner ones.
                String segments[] = settings.getReadOption().getDecodeCommand().split("\r");

                boolean firstSent = false; // first segment is sent, the rest appended
                for (int i = 0; i < segments.length; i++) {
                    // Empty segments from a leading CR or consecutive CRs are skipped, so no empty
                    // command is sent.
                    if (!segments[i].equals("")) {
                        if (!firstSent) {
                            optBarcodeReader.sendCommands(segments[i]);
                            firstSent = true;
                        } else {
                            Log.d(TAG, "contain CR");
                            optBarcodeReader.appendCommands(segments[i]);
                        }
                    }
                }
            } else {
                // Without "set", the whole command, CRs included, goes out in one sendCommands
                // call.
                optBarcodeReader.sendCommands(settings.getReadOption().getDecodeCommand());
            }
        }

        // When expiry-date OCR is enabled, the decode command is rebuilt from the ExpiryDateOcr
        // flags on every call, changed or not, and sent even if the ReadOption block above already
        // sent a command. The rebuilt text replaces the decode command in settings, so it is what
        // gets stored and what the next diff compares.
        if (settings.getOcr().getExpiryDateOcr().isEnableExpiryDate()) {

            // The command starts with a fixed prefix. The flag checks below append short fixed
            // fragments to that same first segment, and later options are added as separate CR-led
            // "set" lines that end up appended rather than sent.
            String decodeCmd = "[DPO[DPL";

            // 対象外セパレータ
            if (!settings.getOcr().getExpiryDateOcr().isEnableTargetSeparator()) {
                decodeCmd += "[DPPQ0Q0";
            }
            // 「.」文字を使う
            if (!settings.getOcr().getExpiryDateOcr().isEnableDotChar()) {
                decodeCmd += "[DPRQ0Q0";
            }
            // 180度回転
            if (settings.getOcr().getExpiryDateOcr().isEnableReverse180()) {
                decodeCmd += "[DPRQ1Q2";
            }
            // 逆文字
            if (!settings.getOcr().getExpiryDateOcr().isEnableReverseBlackWhite()) {
                decodeCmd += "[DPRQ2Q0";
            }
            // Date order: ALL_ORDER adds a separate set line, JP adds nothing, and any other order
            // appends a fragment ending in that order's id to the first segment.
            if (settings.getOcr().getExpiryDateOcr().getDateFormat() == ExpiryDateOcr.DateFormat.ALL_ORDER) {
                decodeCmd += "\r" + "set\"code/ocr/date_format/date_order\":\"ALL_ORDER\"";
            } else {
                if (settings.getOcr().getExpiryDateOcr().getDateFormat() != ExpiryDateOcr.DateFormat.JP) {
                    // 日付の順番を指定
                    decodeCmd += "[DPPQ2Q" + settings.getOcr().getExpiryDateOcr().getDateFormat().getId();
                }
            }
            // Exactly one readable_month line is added in either branch, BOTH when alphabetic
            // months are allowed and NUMBER otherwise, followed by a fixed numeric output_month
            // line.
            if (settings.getOcr().getExpiryDateOcr().isEnableAlphabeticMonth()) {
                decodeCmd += "\r" + "set\"code/ocr/date_format/readable_month\":\"BOTH\"";
            } else {
                decodeCmd += "\r" + "set\"code/ocr/date_format/readable_month\":\"NUMBER\"";
            }
            decodeCmd += "\r" + "set\"code/ocr/date_format/output_month\":\"NUMBER\"";

            // Omit-date choice: if only omitted dates are allowed, ONLY_OMIT is added, and if only
            // full dates are allowed, ONLY_FULL is added. If both are allowed, no line is added,
            // and in this method the case where both are false adds none either, while
            // setAllSettings first turns both on.
            if (!settings.getOcr().getExpiryDateOcr().isEnableFullDate()) {
                if (settings.getOcr().getExpiryDateOcr().isEnableOmitDate()) {
                    decodeCmd += "\r" + "set\"code/ocr/date_format\":{\"omit_date\":\"ONLY_OMIT\"}";
                }
            }
            if (settings.getOcr().getExpiryDateOcr().isEnableFullDate()) {
                if (!settings.getOcr().getExpiryDateOcr().isEnableOmitDate()) {
                    decodeCmd += "\r" + "set\"code/ocr/date_format\":{\"omit_date\":\"ONLY_FULL\"}";
                }
            }
            // A limit date counts as valid only when it has exactly 8 characters and
            // Integer.parseInt accepts it; for example "12345678" is sent, "1234567" fails on
            // length, and "1234567A" throws and is caught.
            boolean isLimitMinDate = false;
            try {
                if (settings.getOcr().getExpiryDateOcr().getLimitMinDate().length() != 8) {
                    isLimitMinDate = false;
                } else {
                    Integer.parseInt(settings.getOcr().getExpiryDateOcr().getLimitMinDate());
                    isLimitMinDate = true;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                isLimitMinDate = false;
            }
            // 8桁マッチ(ただの数字か)マッチしない場合は前回の設定を使用
            if (isLimitMinDate) {
                // The limit is appended unquoted after the colon, so it goes out as a bare number.
                decodeCmd += "\r" + "set\"code/ocr/date_format/min_date\":" + settings.getOcr().getExpiryDateOcr().getLimitMinDate();
            } else {
                settings.getOcr().getExpiryDateOcr().setLimitMinDate(recentScannerSettings.getOcr().getExpiryDateOcr().getLimitMinDate());
            }

            // The maximum date uses the same 8-character, parseable check as the minimum and the
            // same fallback to the baseline's value when the check fails.
            boolean isLimitMaxDate = false;
            try {
                if (settings.getOcr().getExpiryDateOcr().getLimitMaxDate().length() != 8) {
                    isLimitMaxDate = false;
                } else {
                    Integer.parseInt(settings.getOcr().getExpiryDateOcr().getLimitMaxDate());
                    isLimitMaxDate = true;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                isLimitMaxDate = false;
            }
            if (isLimitMaxDate) {
                decodeCmd += "\r" + "set\"code/ocr/date_format/max_date\":" + settings.getOcr().getExpiryDateOcr().getLimitMaxDate();
            } else {
                settings.getOcr().getExpiryDateOcr().setLimitMaxDate(recentScannerSettings.getOcr().getExpiryDateOcr().getLimitMaxDate());
            }


            // Output format 0 appends one fragment between CRs, and format 2 appends three set
            // lines built from name() of getOutputSeparator, getStart20 and getStartMD0. Any other
            // id adds nothing.
            int outputFormatId = settings.getOcr().getExpiryDateOcr().getOutputFormat().getId();
            if (outputFormatId == 0) {
                decodeCmd += "\r" + "[DPPQ1Q0" + "\r";
            } else if (outputFormatId == 2) {
                decodeCmd += "\r" + "set\"code/ocr/date_format\":{\"date_separator\":\"" + settings.getOcr().getExpiryDateOcr().getOutputSeparator().name() + "\"}";
                decodeCmd += "\r" + "set\"code/ocr/date_format\":{\"output_4digit_year\":\"" + settings.getOcr().getExpiryDateOcr().getStart20().name() +  "\"}";
                decodeCmd += "\r" + "set\"code/ocr/date_format\":{\"output_left0\":\"" + settings.getOcr().getExpiryDateOcr().getStartMD0().name() +  "\"}";
            }
            // Writing the built text back means that, while expiry-date OCR is on, this block
            // replaces any decode command set through sendStrSetting before it is stored.
            settings.getReadOption().setDecodeCommand(decodeCmd);

            // send decode command
            String segments[] = settings.getReadOption().getDecodeCommand().split("\r");
            boolean firstSent = false; // first segment is sent, the rest appended
            // Same segmenting as the decode-command block above; with output format 0 the trailing
            // CR yields no extra segment, because split drops trailing empty strings.
            for (int i = 0; i < segments.length; i++) {
                if (!segments[i].equals("")) {
                    if (!firstSent) {
                        optBarcodeReader.sendCommands(segments[i]);
                        firstSent = true;
                    } else {
                        Log.d(TAG, "contain CR");
                        optBarcodeReader.appendCommands(segments[i]);
                    }
                }
            }
        }

        // Only the H35 decode-image flag is sent on a SoftwareScanner change; the scan-key and
        // key-event flags set through sendIntSetting also count as a change and cause that flag to
        // be resent.
        if (!settings.getSoftwareScanner().equals(recentScannerSettings.getSoftwareScanner())) {
            Log.d(TAG, "change SoftwareScanner");

            optBarcodeReader.setDecodeImageOutput(settings.getSoftwareScanner().getH35().isDecodeImageIsEnable());
        }


        // Alert levels are enum constants compared by identity. LOW, MEDIUM and HIGH each append
        // one fixed threshold command, passed through unchanged, and any other constant falls
        // through the switch without sending.
        if (settings.getOcr().getOcrAlertLevel() != recentScannerSettings.getOcr().getOcrAlertLevel()) {
            Log.d(TAG, "change ocrAlertLevel:" + settings.getOcr().getOcrAlertLevel().name());

            switch (settings.getOcr().getOcrAlertLevel()) {
                case LOW:
                    optBarcodeReader.appendCommands("set\"code/ocrg2/alert\":" +
                            "{\"correlation_threshold\":49841,\"max_luminance_per_threshold\":4,\"halation_threshold\":254,}");
                    break;
                case MEDIUM:
                    optBarcodeReader.appendCommands("set\"code/ocrg2/alert\":" +
                            "{\"correlation_threshold\":46341,\"max_luminance_per_threshold\":5,\"halation_threshold\":254,}");
                    break;
                case HIGH:
                    optBarcodeReader.appendCommands("set\"code/ocrg2/alert\":" +
                            "{\"correlation_threshold\":442841,\"max_luminance_per_threshold\":6,\"halation_threshold\":254,}");
                    break;
            }
        }


        // The JSON-format command is appended on every call, after all diff-based sends and before
        // the store.
        optBarcodeReader.appendCommands("set\"code/ocrg2/enable_json_format\":true");
        // storeSettings persists the argument, including any corrections made above, and makes a
        // clone of it the new baseline, so the next call diffs against it.
        storeSettings(settings);
    }

    /**
     * Write all device settings (execute setSettings() at a time)
     * @param settings
     */
    public void setAllSettings(ScannerSettings settings) {
        // Full apply: every symbology helper, fixed OCR, indicators, GS conversion, read options,
        // the stored decode command and image formats are sent without comparison. The data-edit
        // program, the OCR alert level and the alert-window log still depend on a comparison with
        // the baseline, and the range corrections read the baseline too, so recentScannerSettings
        // must be non-null. The method ends with storeSettings, like setSettings.
        Log.d(TAG, "setAllSettings");

        Log.d(TAG, "change CodeOption");
        // Symbology helpers run in the same alphabetical order setSettings uses, each sending its
        // code's full property set and correcting its lengths from the baseline.
        setAustralianPostal(settings);
        setAztec(settings);
        setChinesePostMatrix2of5(settings);
        setChineseSensibleCode(settings);
        setCodabar(settings);
        setCodaBlockF(settings);
        setCode11(settings);
        setCode39(settings);
        setCode93(settings);
        setCode128(settings);
        setDataMatrix(settings);
        setDotCode(settings);
        setEan8(settings);
        setEan13(settings);
        setGs1_128(settings);
        setGs1Composite(settings);
        setGs1Databar(settings);
        setIata(settings);
        setIndustrial2of5(settings);
        setIntelligentMailBarcode(settings);
        setInterleaved2of5(settings);
        setJapanesePostal(settings);
        setKoreanPostalAuthority(settings);
        setMailMark4StatePostal(settings);
        setMatrix2of5(settings);
        setMaxiCode(settings);
        setMicroPdf417(settings);
        setMicroQr(settings);
        setMsiPlessey(settings);
        setNetherlandsKixCode(settings);
        setPdf417(settings);
        setPlanet(settings);
        setPostnet(settings);
        setQrCode(settings);
        setSCode(settings);
        setTelepen(settings);
        setTrioptic(settings);
        setUkPlessey(settings);
        setUkPostal(settings);
        setUpcA(settings);
        setUpcE(settings);

        Log.d(TAG, "change Format");
        // Prefix and suffix are length-checked and reverted to the baseline's value as in
        // setSettings, but no call in this method sends them.
        if (settings.getFormat().getPrefix().length() < 0
                || 16 < settings.getFormat().getPrefix().length()) {
            settings.getFormat().setPrefix(recentScannerSettings.getFormat().getPrefix());
        }
        if (settings.getFormat().getSuffix().length() < 0
                || 16 < settings.getFormat().getSuffix().length()) {
            settings.getFormat().setSuffix(recentScannerSettings.getFormat().getSuffix());
        }
        // GS conversion is sent here without comparison, after the prefix and suffix checks.
        optBarcodeReader.setGsConversion(settings.getFormat().getGsReplaceEnable(), settings.getFormat().getGsReplaceChar());

        Log.d(TAG, "change Indicator");
        // setGoodRead and setFixedOcr run unconditionally here, so all nine fixed OCR flags and
        // the audio parameters are rewritten on every full apply.
        setGoodRead(settings);

        Log.d(TAG, "change OCR");
        setFixedOcr(settings);

        Log.d(TAG, "enableAlertWindow:" + settings.getOcr().isEnableAlertWindow());
        // As in setSettings, the alert-window flag is only compared and logged.
        if (settings.getOcr().isEnableAlertWindow() != recentScannerSettings.getOcr().isEnableAlertWindow()) {
            Log.d(TAG, "change enableAlertWindow:" + settings.getOcr().isEnableAlertWindow());
        }
        Log.d(TAG, "change ReadOption");
        // The same 1..200 and 1..9999 corrections as in setSettings run before the single
        // setMultipleReadSettings call, so that call carries the corrected values.
        if (settings.getReadOption().getMaxUniqueRead() < 1
                || 200 < settings.getReadOption().getMaxUniqueRead()) {
            settings.getReadOption().setMaxUniqueRead(recentScannerSettings.getReadOption().getMaxUniqueRead());
        }
        if (settings.getReadOption().getDecodeTimeout() < 1
                || 9999 < settings.getReadOption().getDecodeTimeout()) {
            settings.getReadOption().setDecodeTimeout(recentScannerSettings.getReadOption().getDecodeTimeout());
        }

        optBarcodeReader.setMultipleReadSettings(settings.getReadOption().getReadMode().getId(),
                settings.getReadOption().getDecodeTimeout(),
                settings.getReadOption().getMaxUniqueRead(),
                settings.getReadOption().getDecodeEndEnable(),
                settings.getReadOption().getFastMultipleReadEnable());

        // Read time follows the same rule as in setSettings: it is sent only for 0..99 and
        // otherwise left as it is in settings.
        if (-1 < settings.getReadOption().getReadTime() && settings.getReadOption().getReadTime() < 100) {
            optBarcodeReader.setProperty(OPTBarcodeProperty.READ_TIME, settings.getReadOption().getReadTime());
        }
        // The remaining read options go out as getId() values or 1/0 without comparison.
        optBarcodeReader.setProperty(OPTBarcodeProperty.MARGIN_CHECK, settings.getReadOption().getMarginCheck().getId());
        optBarcodeReader.setProperty(OPTBarcodeProperty.REDUNDANCY, settings.getReadOption().getRedundancy().getId());
        optBarcodeReader.setProperty(OPTBarcodeProperty.NEGATIVE_BARCODE, settings.getReadOption().getPositiveNegative().getId());
        optBarcodeReader.setProperty(OPTBarcodeProperty.TRIGGER_REPEAT, settings.getReadOption().isTriggerRepeatEnabled() ? 1 : 0);
        optBarcodeReader.setProperty(OPTBarcodeProperty.CENTRAL_READING, settings.getReadOption().getCentralReading().getId());
        // Reset time is kept in 1..50000 and sent divided by ten with integer division, exactly as
        // in setSettings.
        if (settings.getReadOption().getMultipleReadResetTime() <= 0
                || 50000 < settings.getReadOption().getMultipleReadResetTime()) {
            settings.getReadOption().setMultipleReadResetTime(recentScannerSettings.getReadOption().getMultipleReadResetTime());
        }
        optBarcodeReader.setProperty(OPTBarcodeProperty.MULTIPLE_READ_RESET_TIME, settings.getReadOption().getMultipleReadResetTime() / 10);
        optBarcodeReader.setProperty(OPTBarcodeProperty.AIMER_MODE, settings.getReadOption().isAimerEnabled() ? 1 : 0);
        optBarcodeReader.setProperty(OPTBarcodeProperty.CAMERA_ILLUMINATION_MODE, settings.getReadOption().getCameraIllumination().getId());

        // set command
        if (settings.getReadOption().getDecodeCommand().contains("set")) {
            // Unlike setSettings, the stored decode command is always sent here, using the same CR
            // segmenting, before the expiry-date block may send its rebuilt command.
            String segments[] = settings.getReadOption().getDecodeCommand().split("\r");
            boolean firstSent = false; // first segment is sent, the rest appended
            for (int i = 0; i < segments.length; i++) {
                if (!segments[i].equals("")) {
                    if (!firstSent) {
                        optBarcodeReader.sendCommands(segments[i]);
                        firstSent = true;
                    } else {
                        Log.d(TAG, "contain CR");
                        optBarcodeReader.appendCommands(segments[i]);
                    }
                }
            }
        } else {
            optBarcodeReader.sendCommands(settings.getReadOption().getDecodeCommand());
        }

        if (settings.getOcr().getExpiryDateOcr().isEnableExpiryDate()) {

            // Same command construction as in setSettings, apart from the omit-date normalisation
            // below.
            String decodeCmd = "[DPO[DPL";

            // 対象外セパレータ
            if (!settings.getOcr().getExpiryDateOcr().isEnableTargetSeparator()) {
                decodeCmd += "[DPPQ0Q0";
            }
            // 「.」文字を使う
            if (!settings.getOcr().getExpiryDateOcr().isEnableDotChar()) {
                decodeCmd += "[DPRQ0Q0";
            }
            // 180度回転
            if (settings.getOcr().getExpiryDateOcr().isEnableReverse180()) {
                decodeCmd += "[DPRQ1Q2";
            }
            // 逆文字
            if (!settings.getOcr().getExpiryDateOcr().isEnableReverseBlackWhite()) {
                decodeCmd += "[DPRQ2Q0";
            }
            if (settings.getOcr().getExpiryDateOcr().getDateFormat() == ExpiryDateOcr.DateFormat.ALL_ORDER) {
                decodeCmd += "\r" + "set\"code/ocr/date_format/date_order\":\"ALL_ORDER\"";
            } else {
                if (settings.getOcr().getExpiryDateOcr().getDateFormat() != ExpiryDateOcr.DateFormat.JP) {
                    // 日付の順番を指定
                    decodeCmd += "[DPPQ2Q" + settings.getOcr().getExpiryDateOcr().getDateFormat().getId();
                }
            }
            if (settings.getOcr().getExpiryDateOcr().isEnableAlphabeticMonth()) {
                decodeCmd += "\r" + "set\"code/ocr/date_format/readable_month\":\"BOTH\"";
            } else {
                decodeCmd += "\r" + "set\"code/ocr/date_format/readable_month\":\"NUMBER\"";
            }
            decodeCmd += "\r" + "set\"code/ocr/date_format/output_month\":\"NUMBER\"";

            // If neither option is selected, both flags become true before the omit-date lines are
            // built. No omit_date line is then added, and both flags are stored as true, whereas
            // setSettings leaves the flags as they are.
            if (!settings.getOcr().getExpiryDateOcr().isEnableFullDate() && !settings.getOcr().getExpiryDateOcr().isEnableOmitDate()) {
                // neither selected: enable both
                settings.getOcr().getExpiryDateOcr().setEnableFullDate(true);
                settings.getOcr().getExpiryDateOcr().setEnableOmitDate(true);
            }

            if (!settings.getOcr().getExpiryDateOcr().isEnableFullDate()) {
                if (settings.getOcr().getExpiryDateOcr().isEnableOmitDate()) {
                    decodeCmd += "\r" + "set\"code/ocr/date_format\":{\"omit_date\":\"ONLY_OMIT\"}";
                }
            }
            if (settings.getOcr().getExpiryDateOcr().isEnableFullDate()) {
                if (!settings.getOcr().getExpiryDateOcr().isEnableOmitDate()) {
                    decodeCmd += "\r" + "set\"code/ocr/date_format\":{\"omit_date\":\"ONLY_FULL\"}";
                }
            }
            boolean isLimitMinDate = false;
            try {
                if (settings.getOcr().getExpiryDateOcr().getLimitMinDate().length() != 8) {
                    isLimitMinDate = false;
                } else {
                    Integer.parseInt(settings.getOcr().getExpiryDateOcr().getLimitMinDate());
                    isLimitMinDate = true;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                isLimitMinDate = false;
            }
            // 8桁マッチ(ただの数字か)マッチしない場合は前回の設定を使用
            if (isLimitMinDate) {
                decodeCmd += "\r" + "set\"code/ocr/date_format/min_date\":" + settings.getOcr().getExpiryDateOcr().getLimitMinDate();
            } else {
                settings.getOcr().getExpiryDateOcr().setLimitMinDate(recentScannerSettings.getOcr().getExpiryDateOcr().getLimitMinDate());
            }

            boolean isLimitMaxDate = false;
            try {
                if (settings.getOcr().getExpiryDateOcr().getLimitMaxDate().length() != 8) {
                    isLimitMaxDate = false;
                } else {
                    Integer.parseInt(settings.getOcr().getExpiryDateOcr().getLimitMaxDate());
                    isLimitMaxDate = true;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                isLimitMaxDate = false;
            }
            if (isLimitMaxDate) {
                decodeCmd += "\r" + "set\"code/ocr/date_format/max_date\":" + settings.getOcr().getExpiryDateOcr().getLimitMaxDate();
            } else {
                settings.getOcr().getExpiryDateOcr().setLimitMaxDate(recentScannerSettings.getOcr().getExpiryDateOcr().getLimitMaxDate());
            }


            int outputFormatId = settings.getOcr().getExpiryDateOcr().getOutputFormat().getId();
            if (outputFormatId == 0) {
                decodeCmd += "\r" + "[DPPQ1Q0" + "\r";
            } else if (outputFormatId == 2) {
                decodeCmd += "\r" + "set\"code/ocr/date_format\":{\"date_separator\":\"" + settings.getOcr().getExpiryDateOcr().getOutputSeparator().name() + "\"}";
                decodeCmd += "\r" + "set\"code/ocr/date_format\":{\"output_4digit_year\":\"" + settings.getOcr().getExpiryDateOcr().getStart20().name() + "\"}";
                decodeCmd += "\r" + "set\"code/ocr/date_format\":{\"output_left0\":\"" + settings.getOcr().getExpiryDateOcr().getStartMD0().name() + "\"}";
            }
            // As in setSettings, the rebuilt text replaces the stored decode command, so on a full
            // apply the reader first gets the previously stored command and then the rebuilt one.
            settings.getReadOption().setDecodeCommand(decodeCmd);

            // send decode command
            String segments[] = settings.getReadOption().getDecodeCommand().split("\r");
            boolean firstSent = false; // first segment is sent, the rest appended
            for (int i = 0; i < segments.length; i++) {
                if (!segments[i].equals("")) {
                    if (!firstSent) {
                        optBarcodeReader.sendCommands(segments[i]);
                        firstSent = true;
                    } else {
                        Log.d(TAG, "contain CR");
                        optBarcodeReader.appendCommands(segments[i]);
                    }
                }
            }
        }

        // The data-edit program is the one read-option group here that is still sent only when it
        // differs from the baseline.
        if (!settings.getReadOption().getDataEditProgramming().equals(recentScannerSettings.getReadOption().getDataEditProgramming())) {
            optBarcodeReader.setDataEditProgram(settings.getReadOption().getDataEditProgramming().getIndex(),
                    settings.getReadOption().getDataEditProgramming().getCutScript(),
                    settings.getReadOption().getDataEditProgramming().getPasteScript());
        }

        // This comparison is by reference and only logs; the decode-image flag is sent on the next
        // line regardless.
        if (settings.getSoftwareScanner() != recentScannerSettings.getSoftwareScanner()) {
            Log.d(TAG, "change SoftwareScanner");
        }
        optBarcodeReader.setDecodeImageOutput(settings.getSoftwareScanner().getH35().isDecodeImageIsEnable());

        // Two fixed image-format configurations are sent on every full apply; their arguments are
        // passed through unchanged.
        optBarcodeReader.imageFormat(0, 1, 8, 3, 90);
        optBarcodeReader.imageFormat(2, 1, 8, 3, 90);

        // The alert-level command is still sent only when the level differs from the baseline,
        // even on a full apply.
        if (settings.getOcr().getOcrAlertLevel() != recentScannerSettings.getOcr().getOcrAlertLevel()) {
            Log.d(TAG, "change ocrAlertLevel:" + settings.getOcr().getOcrAlertLevel().name());

            switch (settings.getOcr().getOcrAlertLevel()) {
                case LOW:
                    optBarcodeReader.appendCommands("set\"code/ocrg2/alert\":" +
                            "{\"correlation_threshold\":49841,\"max_luminance_per_threshold\":4,\"halation_threshold\":254,}");
                    break;
                case MEDIUM:
                    optBarcodeReader.appendCommands("set\"code/ocrg2/alert\":" +
                            "{\"correlation_threshold\":46341,\"max_luminance_per_threshold\":5,\"halation_threshold\":254,}");
                    break;
                case HIGH:
                    optBarcodeReader.appendCommands("set\"code/ocrg2/alert\":" +
                            "{\"correlation_threshold\":442841,\"max_luminance_per_threshold\":6,\"halation_threshold\":254,}");
                    break;
            }
        }

        // The JSON-format command is appended unconditionally, as at the end of setSettings.
        optBarcodeReader.appendCommands("set\"code/ocrg2/enable_json_format\":true");
        // Persists the corrected argument and makes it the baseline; the reset and enable/disable
        // paths call storeSettings themselves afterwards with the same object.
        storeSettings(settings);
    }


    /**
     * write AUSTRALIAN POSTAL settings to device
     * @param settings
     */
    protected void setAustralianPostal(ScannerSettings settings) {
        // Enable-only symbology: one property set to 1 or 0, with no lengths or options to check.
        optBarcodeReader.setProperty(OPTBarcodeProperty.AUSTRALIAN_POSTAL_ENABLE, settings.getCodeOption().getAustralianPostal().isEnabled() ? 1 : 0);
    }

    /**
     * write AZTEC settings to device
     * @param settings
     */
    protected void setAztec(ScannerSettings settings) {
        // Shared pattern for helpers with lengths: send the enable flag, replace a Length1 or
        // Length2 outside 1..8000 with the baseline's value inside settings, then send the control
        // id and both lengths in one setCodeLength call. Example: with Length1 0 and a baseline
        // Length1 of 1, the value 1 is sent and later stored.
        optBarcodeReader.setProperty(OPTBarcodeProperty.AZTEC_ENABLE, settings.getCodeOption().getAztec().isEnabled() ? 1 : 0);
        if (settings.getCodeOption().getAztec().getLength1() <= 0
                || 8000 < settings.getCodeOption().getAztec().getLength1()) {
            settings.getCodeOption().getAztec().setLength1(recentScannerSettings.getCodeOption().getAztec().getLength1());
        }
        if (settings.getCodeOption().getAztec().getLength2() <= 0
                || 8000 < settings.getCodeOption().getAztec().getLength2()) {
            settings.getCodeOption().getAztec().setLength2(recentScannerSettings.getCodeOption().getAztec().getLength2());
        }
        optBarcodeReader.setCodeLength(OPTBarcodeProperty.SYMBOLOGY_DIGIT_SETTING_Azteccode,
                settings.getCodeOption().getAztec().getLengthControl().getId(),
                settings.getCodeOption().getAztec().getLength1(),
                settings.getCodeOption().getAztec().getLength2());
        // Rune support is a property of its own, sent after the length call; disableAllCode and
        // enableAllCode set it explicitly alongside the main flag.
        optBarcodeReader.setProperty(OPTBarcodeProperty.AZTEC_RUNES_ENABLE, settings.getCodeOption().getAztec().isAztecRuneEnabled() ? 1 : 0);
    }


    /**
     * write CHINESE POST MATRIX 2 OF 5 settings to device
     * @param settings
     */
    protected void setChinesePostMatrix2of5(ScannerSettings settings) {
        // Enable-only helper; a changed Chinese Post Matrix 2 of 5 flag sends just this one
        // property.
        optBarcodeReader.setProperty(OPTBarcodeProperty.CHINESE_POST_MATRIX_2OF5_ENABLE, settings.getCodeOption().getChinesePostMatrix2of5().isEnabled() ? 1 : 0);
    }

    /**
     * write CHINESE SENSIBLE CODE settings to device
     * @param settings
     */
    protected void setChineseSensibleCode(ScannerSettings settings) {
        // Length-checked like setAztec; settings is modified in place when a length is out of
        // range, so the corrected value is what storeSettings writes.
        optBarcodeReader.setProperty(OPTBarcodeProperty.CHINESE_SENSIBLE_CODE_ENABLE, settings.getCodeOption().getChineseSensibleCode().isEnabled() ? 1 : 0);
        if (settings.getCodeOption().getChineseSensibleCode().getLength1() <= 0
                || 8000 < settings.getCodeOption().getChineseSensibleCode().getLength1()) {
            settings.getCodeOption().getChineseSensibleCode().setLength1(recentScannerSettings.getCodeOption().getChineseSensibleCode().getLength1());
        }
        if (settings.getCodeOption().getChineseSensibleCode().getLength2() <= 0
                || 8000 < settings.getCodeOption().getChineseSensibleCode().getLength2()) {
            settings.getCodeOption().getChineseSensibleCode().setLength2(recentScannerSettings.getCodeOption().getChineseSensibleCode().getLength2());
        }
        optBarcodeReader.setCodeLength(OPTBarcodeProperty.SYMBOLOGY_DIGIT_SETTING_ChineseSensibleCode,
                settings.getCodeOption().getChineseSensibleCode().getLengthControl().getId(),
                settings.getCodeOption().getChineseSensibleCode().getLength1(),
                settings.getCodeOption().getChineseSensibleCode().getLength2());
    }

    /**
     * write CODABAR settings to device
     * @param settings
     */
    protected void setCodabar(ScannerSettings settings) {
        // Besides the enable flag and lengths, Codabar sends mode, check digit, check-digit
        // transmission, start/stop transmission and space insertion, in that order, each as a
        // separate property.
        optBarcodeReader.setProperty(OPTBarcodeProperty.CODABAR_ENABLE, settings.getCodeOption().getCodabar().isEnabled() ? 1 : 0);
        if (settings.getCodeOption().getCodabar().getLength1() <= 0
                || 8000 < settings.getCodeOption().getCodabar().getLength1()) {
            settings.getCodeOption().getCodabar().setLength1(recentScannerSettings.getCodeOption().getCodabar().getLength1());
        }
        if (settings.getCodeOption().getCodabar().getLength2() <= 0
                || 8000 < settings.getCodeOption().getCodabar().getLength2()) {
            settings.getCodeOption().getCodabar().setLength2(recentScannerSettings.getCodeOption().getCodabar().getLength2());
        }
        optBarcodeReader.setCodeLength(OPTBarcodeProperty.SYMBOLOGY_DIGIT_SETTING_Codabar,
                settings.getCodeOption().getCodabar().getLengthControl().getId(),
                settings.getCodeOption().getCodabar().getLength1(),
                settings.getCodeOption().getCodabar().getLength2());
        // The mode id is shifted by six before sending: id 0 goes out as 6 and id 1 as 7.
        optBarcodeReader.setProperty(OPTBarcodeProperty.CODABAR_MODE, settings.getCodeOption().getCodabar().getMode().getId() + 6);

        // Booleans map to paired BCRCO constants rather than to 1 or 0, for both check-digit
        // calculation and transmission.
        optBarcodeReader.setProperty(OPTBarcodeProperty.CODABAR_CHECK_DIGIT, settings.getCodeOption().getCodabar().isCheckDigitCalculated() ? OPTBarcodeProperty.BCRCO_CHECK_DIGIT : OPTBarcodeProperty.BCRCO_NOT_CHECK_DIGIT);
        optBarcodeReader.setProperty(OPTBarcodeProperty.CODABAR_CD_TRANSMISSION, settings.getCodeOption().getCodabar().isCheckDigitTransmitted() ? OPTBarcodeProperty.BCRCO_TRANSMIT_CD : OPTBarcodeProperty.BCRCO_NOT_TRANSMIT_CD);
        // The start/stop id indexes a six-entry table: id 0 sends 1, id 1 sends 3 and id 5 sends
        // 7. Ids must lie in 0..5 for the lookup to succeed.
        optBarcodeReader.setProperty(OPTBarcodeProperty.CODABAR_STSP_TRANSMISSION, new int[]{1, 3, 4, 5, 6, 7}[settings.getCodeOption().getCodabar().getStSpTransmit().getId()]);
        optBarcodeReader.setProperty(OPTBarcodeProperty.CODABAR_SPACE_INSERTION, settings.getCodeOption().getCodabar().isSpaceInsertion() ? OPTBarcodeProperty.BCRCO_ENABLE_SPACE_INSERTION : OPTBarcodeProperty.BCRCO_DISABLE_SPACE_INSERTION);
    }

    /**
     * write CODA BLOCK F settings to device
     * @param settings
     */
    protected void setCodaBlockF(ScannerSettings settings) {
        // CodaBlock F has only the enable flag and the length settings, both sent through the
        // shared length pattern.
        optBarcodeReader.setProperty(OPTBarcodeProperty.CODABLOCK_F_ENABLE, settings.getCodeOption().getCodaBlockF().isEnabled() ? 1 : 0);
        if (settings.getCodeOption().getCodaBlockF().getLength1() <= 0
                || 8000 < settings.getCodeOption().getCodaBlockF().getLength1()) {
            settings.getCodeOption().getCodaBlockF().setLength1(recentScannerSettings.getCodeOption().getCodaBlockF().getLength1());
        }
        if (settings.getCodeOption().getCodaBlockF().getLength2() <= 0
                || 8000 < settings.getCodeOption().getCodaBlockF().getLength2()) {
            settings.getCodeOption().getCodaBlockF().setLength2(recentScannerSettings.getCodeOption().getCodaBlockF().getLength2());
        }
        optBarcodeReader.setCodeLength(OPTBarcodeProperty.SYMBOLOGY_DIGIT_SETTING_CodablockF,
                settings.getCodeOption().getCodaBlockF().getLengthControl().getId(),
                settings.getCodeOption().getCodaBlockF().getLength1(),
                settings.getCodeOption().getCodaBlockF().getLength2());
    }

    /**
     * write CODE11 settings to device
     * @param settings
     */
    protected void setCode11(ScannerSettings settings) {
        // Code11 uses the shared length pattern, then sends its check-digit mode and check-digit
        // transmission.
        optBarcodeReader.setProperty(OPTBarcodeProperty.CODE11_ENABLE, settings.getCodeOption().getCode11().isEnabled() ? 1 : 0);
        if (settings.getCodeOption().getCode11().getLength1() <= 0
                || 8000 < settings.getCodeOption().getCode11().getLength1()) {
            settings.getCodeOption().getCode11().setLength1(recentScannerSettings.getCodeOption().getCode11().getLength1());
        }
        if (settings.getCodeOption().getCode11().getLength2() <= 0
                || 8000 < settings.getCodeOption().getCode11().getLength2()) {
            settings.getCodeOption().getCode11().setLength2(recentScannerSettings.getCodeOption().getCode11().getLength2());
        }
        optBarcodeReader.setCodeLength(OPTBarcodeProperty.SYMBOLOGY_DIGIT_SETTING_Code11,
                settings.getCodeOption().getCode11().getLengthControl().getId(),
                settings.getCodeOption().getCode11().getLength1(),
                settings.getCodeOption().getCode11().getLength2());
        // The check-digit id indexes a four-entry table: id 0 sends 1, id 1 sends 10 and id 3
        // sends 12.
        optBarcodeReader.setProperty(OPTBarcodeProperty.CODE11_CHECK_DIGIT, new int[]{1, 10, 11, 12}[settings.getCodeOption().getCode11().getCheckDigitCalculate().getId()]);
        optBarcodeReader.setProperty(OPTBarcodeProperty.CODE11_CD_TRANSMISSION, settings.getCodeOption().getCode11().isCheckDigitTransmitted() ? OPTBarcodeProperty.BCRCO_TRANSMIT_CD : OPTBarcodeProperty.BCRCO_NOT_TRANSMIT_CD);
    }

    /**
     * write CODE39 settings to device
     * @param settings
     */
    protected void setCode39(ScannerSettings settings) {
        // Code39 sends enable, lengths, check digit, check-digit transmission, concatenation, mode
        // and start/stop transmission, all rewritten whenever any Code39 field changes.
        optBarcodeReader.setProperty(OPTBarcodeProperty.CODE39_ENABLE, settings.getCodeOption().getCode39().isEnabled() ? 1 : 0);
        if (settings.getCodeOption().getCode39().getLength1() <= 0
                || 8000 < settings.getCodeOption().getCode39().getLength1()) {
            settings.getCodeOption().getCode39().setLength1(recentScannerSettings.getCodeOption().getCode39().getLength1());
        }
        if (settings.getCodeOption().getCode39().getLength2() <= 0
                || 8000 < settings.getCodeOption().getCode39().getLength2()) {
            settings.getCodeOption().getCode39().setLength2(recentScannerSettings.getCodeOption().getCode39().getLength2());
        }
        optBarcodeReader.setCodeLength(OPTBarcodeProperty.SYMBOLOGY_DIGIT_SETTING_Code39,
                settings.getCodeOption().getCode39().getLengthControl().getId(),
                settings.getCodeOption().getCode39().getLength1(),
                settings.getCodeOption().getCode39().getLength2());
        optBarcodeReader.setProperty(OPTBarcodeProperty.CODE39_CHECK_DIGIT, settings.getCodeOption().getCode39().isCheckDigitCalculated() ? OPTBarcodeProperty.BCRCO_CHECK_DIGIT : OPTBarcodeProperty.BCRCO_NOT_CHECK_DIGIT);
        optBarcodeReader.setProperty(OPTBarcodeProperty.CODE39_CD_TRANSMISSION, settings.getCodeOption().getCode39().isCheckDigitTransmitted() ? OPTBarcodeProperty.BCRCO_TRANSMIT_CD : OPTBarcodeProperty.BCRCO_NOT_TRANSMIT_CD);
        optBarcodeReader.setProperty(OPTBarcodeProperty.CODE39_CONCATENATION_ENABLE, settings.getCodeOption().getCode39().isConcatenated() ? OPTBarcodeProperty.BCRCO_ENABLE_CONCATENATION : OPTBarcodeProperty.BCRCO_DISABLE_CONCATENATION);
        // The mode id is sent plus one, so id 0 becomes 1 and id 2 becomes 3.
        optBarcodeReader.setProperty(OPTBarcodeProperty.CODE39_MODE, settings.getCodeOption().getCode39().getMode().getId() + 1);
        optBarcodeReader.setProperty(OPTBarcodeProperty.CODE39_STSP_TRANSMISSION, settings.getCodeOption().getCode39().isStSpTransmitted() ? OPTBarcodeProperty.BCRCO_TRANSMIT_STSP : OPTBarcodeProperty.BCRCO_NOT_TRANSMIT_STSP);
    }

    /**
     * write CODE93 settings to device
     * @param settings
     */
    protected void setCode93(ScannerSettings settings) {
        // Code93 adds only the check-digit calculation flag to the shared length pattern.
        optBarcodeReader.setProperty(OPTBarcodeProperty.CODE93_ENABLE, settings.getCodeOption().getCode93().isEnabled() ? 1 : 0);
        if (settings.getCodeOption().getCode93().getLength1() <= 0
                || 8000 < settings.getCodeOption().getCode93().getLength1()) {
            settings.getCodeOption().getCode93().setLength1(recentScannerSettings.getCodeOption().getCode93().getLength1());
        }
        if (settings.getCodeOption().getCode93().getLength2() <= 0
                || 8000 < settings.getCodeOption().getCode93().getLength2()) {
            settings.getCodeOption().getCode93().setLength2(recentScannerSettings.getCodeOption().getCode93().getLength2());
        }
        optBarcodeReader.setCodeLength(OPTBarcodeProperty.SYMBOLOGY_DIGIT_SETTING_Code93,
                settings.getCodeOption().getCode93().getLengthControl().getId(),
                settings.getCodeOption().getCode93().getLength1(),
                settings.getCodeOption().getCode93().getLength2());
        optBarcodeReader.setProperty(OPTBarcodeProperty.CODE93_CHECK_DIGIT, settings.getCodeOption().getCode93().isCheckDigitCalculated() ? OPTBarcodeProperty.BCRCO_CHECK_DIGIT : OPTBarcodeProperty.BCRCO_NOT_CHECK_DIGIT);
    }

    /**
     * write CODE128 settings to device
     * @param settings
     */
    protected void setCode128(ScannerSettings settings) {
        // Code128 adds the concatenation flag, sent with the paired BCRCO concatenation constants.
        optBarcodeReader.setProperty(OPTBarcodeProperty.CODE128_ENABLE, settings.getCodeOption().getCode128().isEnabled() ? 1 : 0);
        if (settings.getCodeOption().getCode128().getLength1() <= 0
                || 8000 < settings.getCodeOption().getCode128().getLength1()) {
            settings.getCodeOption().getCode128().setLength1(recentScannerSettings.getCodeOption().getCode128().getLength1());
        }
        if (settings.getCodeOption().getCode128().getLength2() <= 0
                || 8000 < settings.getCodeOption().getCode128().getLength2()) {
            settings.getCodeOption().getCode128().setLength2(recentScannerSettings.getCodeOption().getCode128().getLength2());
        }
        optBarcodeReader.setCodeLength(OPTBarcodeProperty.SYMBOLOGY_DIGIT_SETTING_Code128,
                settings.getCodeOption().getCode128().getLengthControl().getId(),
                settings.getCodeOption().getCode128().getLength1(),
                settings.getCodeOption().getCode128().getLength2());
        optBarcodeReader.setProperty(OPTBarcodeProperty.CODE128_CONCATENATION_ENABLE, settings.getCodeOption().getCode128().isConcatenated() ? OPTBarcodeProperty.BCRCO_ENABLE_CONCATENATION : OPTBarcodeProperty.BCRCO_DISABLE_CONCATENATION);
    }

    /**
     * write DATA MATRIX settings to device
     * @param settings
     */
    protected void setDataMatrix(ScannerSettings settings) {
        // The enable property used for Data Matrix is the ECC200 one; lengths follow the shared
        // pattern.
        optBarcodeReader.setProperty(OPTBarcodeProperty.DATAMATRIX_ECC200_ENABLE, settings.getCodeOption().getDataMatrix().isEnabled() ? 1 : 0);
        if (settings.getCodeOption().getDataMatrix().getLength1() <= 0
                || 8000 < settings.getCodeOption().getDataMatrix().getLength1()) {
            settings.getCodeOption().getDataMatrix().setLength1(recentScannerSettings.getCodeOption().getDataMatrix().getLength1());
        }
        if (settings.getCodeOption().getDataMatrix().getLength2() <= 0
                || 8000 < settings.getCodeOption().getDataMatrix().getLength2()) {
            settings.getCodeOption().getDataMatrix().setLength2(recentScannerSettings.getCodeOption().getDataMatrix().getLength2());
        }
        optBarcodeReader.setCodeLength(OPTBarcodeProperty.SYMBOLOGY_DIGIT_SETTING_DataMatrix,
                settings.getCodeOption().getDataMatrix().getLengthControl().getId(),
                settings.getCodeOption().getDataMatrix().getLength1(),
                settings.getCodeOption().getDataMatrix().getLength2());
    }

    /**
     * write DOT CODE settings to device
     * @param settings
     */
    protected void setDotCode(ScannerSettings settings) {
        // DotCode uses only the enable flag and the shared length pattern.
        optBarcodeReader.setProperty(OPTBarcodeProperty.DOTCODE_ENABLE, settings.getCodeOption().getDotCode().isEnabled() ? 1 : 0);
        if (settings.getCodeOption().getDotCode().getLength1() <= 0
                || 8000 < settings.getCodeOption().getDotCode().getLength1()) {
            settings.getCodeOption().getDotCode().setLength1(recentScannerSettings.getCodeOption().getDotCode().getLength1());
        }
        if (settings.getCodeOption().getDotCode().getLength2() <= 0
                || 8000 < settings.getCodeOption().getDotCode().getLength2()) {
            settings.getCodeOption().getDotCode().setLength2(recentScannerSettings.getCodeOption().getDotCode().getLength2());
        }
        optBarcodeReader.setCodeLength(OPTBarcodeProperty.SYMBOLOGY_DIGIT_SETTING_DotCode,
                settings.getCodeOption().getDotCode().getLengthControl().getId(),
                settings.getCodeOption().getDotCode().getLength1(),
                settings.getCodeOption().getDotCode().getLength2());
    }

    /**
     * write EAN8 settings to device
     * @param settings
     */
    protected void setEan8(ScannerSettings settings) {
        // EAN-8 has no length handling; enable, check-digit transmission and the 2-digit, 5-digit
        // and forced add-on flags are sent.
        optBarcodeReader.setProperty(OPTBarcodeProperty.EAN8_ENABLE, settings.getCodeOption().getEan8().isEnabled() ? 1 : 0);
        optBarcodeReader.setProperty(OPTBarcodeProperty.EAN8_CD_TRANSMISSION, settings.getCodeOption().getEan8().isCheckDigitTransmitted() ? OPTBarcodeProperty.BCRCO_TRANSMIT_CD : OPTBarcodeProperty.BCRCO_NOT_TRANSMIT_CD);
        optBarcodeReader.setProperty(OPTBarcodeProperty.EAN8_EXT_ENABLE_2_DIGIT, settings.getCodeOption().getEan8().isAddon2Enabled() ? 1 : 0);
        optBarcodeReader.setProperty(OPTBarcodeProperty.EAN8_EXT_ENABLE_5_DIGIT, settings.getCodeOption().getEan8().isAddon5Enabled() ? 1 : 0);
        optBarcodeReader.setProperty(OPTBarcodeProperty.EAN8_EXT_ENABLE_EXT_DIGIT, settings.getCodeOption().getEan8().isForcedAddonEnabled() ? 1 : 0);
    }

    /**
     * write EAN13 settings to device
     * @param settings
     */
    protected void setEan13(ScannerSettings settings) {
        // Same five properties as setEan8, using the EAN-13 property ids.
        optBarcodeReader.setProperty(OPTBarcodeProperty.EAN13_ENABLE, settings.getCodeOption().getEan13().isEnabled() ? 1 : 0);
        optBarcodeReader.setProperty(OPTBarcodeProperty.EAN13_CD_TRANSMISSION, settings.getCodeOption().getEan13().isCheckDigitTransmitted() ? OPTBarcodeProperty.BCRCO_TRANSMIT_CD : OPTBarcodeProperty.BCRCO_NOT_TRANSMIT_CD);
        optBarcodeReader.setProperty(OPTBarcodeProperty.EAN13_EXT_ENABLE_2_DIGIT, settings.getCodeOption().getEan13().isAddon2Enabled() ? 1 : 0);
        optBarcodeReader.setProperty(OPTBarcodeProperty.EAN13_EXT_ENABLE_5_DIGIT, settings.getCodeOption().getEan13().isAddon5Enabled() ? 1 : 0);
        optBarcodeReader.setProperty(OPTBarcodeProperty.EAN13_EXT_ENABLE_EXT_DIGIT, settings.getCodeOption().getEan13().isForcedAddonEnabled() ? 1 : 0);
    }

    /**
     * write GS1_128 settings to device
     * @param settings
     */
    protected void setGs1_128(ScannerSettings settings) {
        // GS1-128 sends no enable property, only the corrected lengths and the length control
        // through setCodeLength.
        if (settings.getCodeOption().getGs1_128().getLength1() <= 0
                || 8000 < settings.getCodeOption().getGs1_128().getLength1()) {
            settings.getCodeOption().getGs1_128().setLength1(recentScannerSettings.getCodeOption().getGs1_128().getLength1());
        }
        if (settings.getCodeOption().getGs1_128().getLength2() <= 0
                || 8000 < settings.getCodeOption().getGs1_128().getLength2()) {
            settings.getCodeOption().getGs1_128().setLength2(recentScannerSettings.getCodeOption().getGs1_128().getLength2());
        }
        optBarcodeReader.setCodeLength(OPTBarcodeProperty.SYMBOLOGY_DIGIT_SETTING_GS1128,
                settings.getCodeOption().getGs1_128().getLengthControl().getId(),
                settings.getCodeOption().getGs1_128().getLength1(),
                settings.getCodeOption().getGs1_128().getLength2());
    }

    /**
     * write GS1COMPOSITE settings to device
     * @param settings
     */
    protected void setGs1Composite(ScannerSettings settings) {
        // The composite enable flag is sent first, then lengths, then the merged link-flag and
        // mode value, then the EAN/UPC composite flag.
        optBarcodeReader.setProperty(OPTBarcodeProperty.COMPOSITE_GS1_ENABLE, settings.getCodeOption().getGs1Composite().isGs1CompositeEnabled() ? 1 : 0);
        if (settings.getCodeOption().getGs1Composite().getLength1() <= 0
                || 8000 < settings.getCodeOption().getGs1Composite().getLength1()) {
            settings.getCodeOption().getGs1Composite().setLength1(recentScannerSettings.getCodeOption().getGs1Composite().getLength1());
        }
        if (settings.getCodeOption().getGs1Composite().getLength2() <= 0
                || 8000 < settings.getCodeOption().getGs1Composite().getLength2()) {
            settings.getCodeOption().getGs1Composite().setLength2(recentScannerSettings.getCodeOption().getGs1Composite().getLength2());
        }
        optBarcodeReader.setCodeLength(OPTBarcodeProperty.SYMBOLOGY_DIGIT_SETTING_Composite,
                settings.getCodeOption().getGs1Composite().getLengthControl().getId(),
                settings.getCodeOption().getGs1Composite().getLength1(),
                settings.getCodeOption().getGs1Composite().getLength2());

        int linkFlagAndMode;
        // The link-flag constant and a mode bit are combined into one value: mode ids 0, 1 and 2
        // add 0x10, 0x20 and 0x40. For example, mode id 1 with the link flag enabled sends
        // BCRCO_CC_NOT_IGNORE_LINK_FLAG OR-ed with 0x20, and mode ids must lie in 0..2.
        linkFlagAndMode = settings.getCodeOption().getGs1Composite().isLinkFlagEnabled() ? OPTBarcodeProperty.BCRCO_CC_NOT_IGNORE_LINK_FLAG : OPTBarcodeProperty.BCRCO_CC_IGNORE_LINK_FLAG;
        linkFlagAndMode |= new int[]{0x10, 0x20, 0x40}[settings.getCodeOption().getGs1Composite().getMode().getId()];

        optBarcodeReader.setProperty(OPTBarcodeProperty.COMPOSITE_LINK_FLAG, linkFlagAndMode);
        optBarcodeReader.setProperty(OPTBarcodeProperty.COMPOSITE_EAN_UPA_ENABLE, settings.getCodeOption().getGs1Composite().isEanUpaCompositeEnabled() ? 1 : 0);
    }

    /**
     * write GS1DATABAR settings to device
     * @param settings
     */
    protected void setGs1Databar(ScannerSettings settings) {
        // GS1 DataBar sends enable, lengths, check-digit and AI transmission, then the limited and
        // expanded variant flags.
        optBarcodeReader.setProperty(OPTBarcodeProperty.GS1_DATABAR_ENABLE, settings.getCodeOption().getGs1Databar().isEnabled() ? 1 : 0);
        if (settings.getCodeOption().getGs1Databar().getLength1() <= 0
                || 8000 < settings.getCodeOption().getGs1Databar().getLength1()) {
            settings.getCodeOption().getGs1Databar().setLength1(recentScannerSettings.getCodeOption().getGs1Databar().getLength1());
        }
        if (settings.getCodeOption().getGs1Databar().getLength2() <= 0
                || 8000 < settings.getCodeOption().getGs1Databar().getLength2()) {
            settings.getCodeOption().getGs1Databar().setLength2(recentScannerSettings.getCodeOption().getGs1Databar().getLength2());
        }
        optBarcodeReader.setCodeLength(OPTBarcodeProperty.SYMBOLOGY_DIGIT_SETTING_GS1Databar,
                settings.getCodeOption().getGs1Databar().getLengthControl().getId(),
                settings.getCodeOption().getGs1Databar().getLength1(),
                settings.getCodeOption().getGs1Databar().getLength2());
        optBarcodeReader.setProperty(OPTBarcodeProperty.GS1_DATABAR_CD_TRANSMISSION, settings.getCodeOption().getGs1Databar().isCheckDigitTransmitted() ? OPTBarcodeProperty.BCRCO_TRANSMIT_CD : OPTBarcodeProperty.BCRCO_NOT_TRANSMIT_CD);
        optBarcodeReader.setProperty(OPTBarcodeProperty.GS1_DATABAR_AI_TRANSMISSION, settings.getCodeOption().getGs1Databar().isAiTransmitted() ? OPTBarcodeProperty.BCRCO_TRANSMIT_AI : OPTBarcodeProperty.BCRCO_NOT_TRANSMIT_AI);
        optBarcodeReader.setProperty(OPTBarcodeProperty.GS1_DATABAR_LIMITED_ENABLE, settings.getCodeOption().getGs1Databar().isLimitedCodeEnabled() ? 1 : 0);
        optBarcodeReader.setProperty(OPTBarcodeProperty.GS1_DATABAR_EXPANDED_ENABLE, settings.getCodeOption().getGs1Databar().isExpandedCodeEnabled() ? 1 : 0);
    }

    /**
     * write IATA settings to device
     * @param settings
     */
    protected void setIata(ScannerSettings settings) {
        // IATA uses the shared length pattern, then its check-digit mode table and check-digit
        // transmission.
        optBarcodeReader.setProperty(OPTBarcodeProperty.IATA_ENABLE, settings.getCodeOption().getIata().isEnabled() ? 1 : 0);
        if (settings.getCodeOption().getIata().getLength1() <= 0
                || 8000 < settings.getCodeOption().getIata().getLength1()) {
            settings.getCodeOption().getIata().setLength1(recentScannerSettings.getCodeOption().getIata().getLength1());
        }
        if (settings.getCodeOption().getIata().getLength2() <= 0
                || 8000 < settings.getCodeOption().getIata().getLength2()) {
            settings.getCodeOption().getIata().setLength2(recentScannerSettings.getCodeOption().getIata().getLength2());
        }
        optBarcodeReader.setCodeLength(OPTBarcodeProperty.SYMBOLOGY_DIGIT_SETTING_IATA,
                settings.getCodeOption().getIata().getLengthControl().getId(),
                settings.getCodeOption().getIata().getLength1(),
                settings.getCodeOption().getIata().getLength2());
        // The check-digit id indexes a four-entry table: id 0 sends 1, id 1 sends 3 and id 3 sends
        // 5.
        optBarcodeReader.setProperty(OPTBarcodeProperty.IATA_CHECK_DIGIT, new int[]{1, 3, 4, 5}[settings.getCodeOption().getIata().getCheckDigitCalculate().getId()]);
        optBarcodeReader.setProperty(OPTBarcodeProperty.IATA_CD_TRANSMISSION, settings.getCodeOption().getIata().isCheckDigitTransmitted() ? OPTBarcodeProperty.BCRCO_TRANSMIT_CD : OPTBarcodeProperty.BCRCO_NOT_TRANSMIT_CD);
    }

    /**
     * write INDUSTRIAL 2 OF 5 settings to device
     * @param settings
     */
    protected void setIndustrial2of5(ScannerSettings settings) {
        // Industrial 2 of 5 uses only the enable flag and the shared length pattern.
        optBarcodeReader.setProperty(OPTBarcodeProperty.INDUSTRIAL_2OF5_ENABLE, settings.getCodeOption().getIndustrial2of5().isEnabled() ? 1 : 0);
        if (settings.getCodeOption().getIndustrial2of5().getLength1() <= 0
                || 8000 < settings.getCodeOption().getIndustrial2of5().getLength1()) {
            settings.getCodeOption().getIndustrial2of5().setLength1(recentScannerSettings.getCodeOption().getIndustrial2of5().getLength1());
        }
        if (settings.getCodeOption().getIndustrial2of5().getLength2() <= 0
                || 8000 < settings.getCodeOption().getIndustrial2of5().getLength2()) {
            settings.getCodeOption().getIndustrial2of5().setLength2(recentScannerSettings.getCodeOption().getIndustrial2of5().getLength2());
        }
        optBarcodeReader.setCodeLength(OPTBarcodeProperty.SYMBOLOGY_DIGIT_SETTING_Industrial2of5,
                settings.getCodeOption().getIndustrial2of5().getLengthControl().getId(),
                settings.getCodeOption().getIndustrial2of5().getLength1(),
                settings.getCodeOption().getIndustrial2of5().getLength2());
    }

    /**
     * write INTELLIGENT MAIL BARCODE settings to device
     * @param settings
     */
    protected void setIntelligentMailBarcode(ScannerSettings settings) {
        // Enable-only helper for the Intelligent Mail barcode.
        optBarcodeReader.setProperty(OPTBarcodeProperty.INTELLIGENT_MAIL_BARCODE_ENABLE, settings.getCodeOption().getIntelligentMailBarcode().isEnabled() ? 1 : 0);
    }

    /**
     * write INTER LEAVED 2 OF 5 settings to device
     * @param settings
     */
    protected void setInterleaved2of5(ScannerSettings settings) {
        // Interleaved 2 of 5 uses only the enable flag and the shared length pattern.
        optBarcodeReader.setProperty(OPTBarcodeProperty.INTERLEAVED_2OF5_ENABLE, settings.getCodeOption().getInterleaved2of5().isEnabled() ? 1 : 0);
        if (settings.getCodeOption().getInterleaved2of5().getLength1() <= 0
                || 8000 < settings.getCodeOption().getInterleaved2of5().getLength1()) {
            settings.getCodeOption().getInterleaved2of5().setLength1(recentScannerSettings.getCodeOption().getInterleaved2of5().getLength1());
        }
        if (settings.getCodeOption().getInterleaved2of5().getLength2() <= 0
                || 8000 < settings.getCodeOption().getInterleaved2of5().getLength2()) {
            settings.getCodeOption().getInterleaved2of5().setLength2(recentScannerSettings.getCodeOption().getInterleaved2of5().getLength2());
        }
        optBarcodeReader.setCodeLength(OPTBarcodeProperty.SYMBOLOGY_DIGIT_SETTING_Interleaved2of5,
                settings.getCodeOption().getInterleaved2of5().getLengthControl().getId(),
                settings.getCodeOption().getInterleaved2of5().getLength1(),
                settings.getCodeOption().getInterleaved2of5().getLength2());
    }

    /**
     * write JAPANESE POSTAL settings to device
     * @param settings
     */
    protected void setJapanesePostal(ScannerSettings settings) {
        // Enable-only helper; the Japanese postal flag is sent as 1 or 0.
        optBarcodeReader.setProperty(OPTBarcodeProperty.JPN_POSTAL_ENABLE, settings.getCodeOption().getJapanesePostal().isEnabled() ? 1 : 0);
    }

    /**
     * write KOREAN POSTAL AUTHORITY settings to device
     * @param settings
     */
    protected void setKoreanPostalAuthority(ScannerSettings settings) {
        // Korean postal sends the enable flag and check-digit transmission, with no lengths.
        optBarcodeReader.setProperty(OPTBarcodeProperty.KOREAN_POSTAL_AUTHORITY_ENABLE, settings.getCodeOption().getKoreanPostalAuthority().isEnabled() ? 1 : 0);
        optBarcodeReader.setProperty(OPTBarcodeProperty.KOREAN_POSTAL_AUTHORITY_CD_TRANSMISSION, settings.getCodeOption().getKoreanPostalAuthority().isCheckDigitTransmitted() ? OPTBarcodeProperty.BCRCO_TRANSMIT_CD : OPTBarcodeProperty.BCRCO_NOT_TRANSMIT_CD);
    }

    /**
     * write MAIL MARK 4 STATE POSTAL settings to device
     * @param settings
     */
    protected void setMailMark4StatePostal(ScannerSettings settings) {
        // Enable-only helper for the MailMark 4-state postal code.
        optBarcodeReader.setProperty(OPTBarcodeProperty.MAILMARK_4_STATE_POSTAL_ENABLE, settings.getCodeOption().getMailMark4StatePostal().isEnabled() ? 1 : 0);
    }

    /**
     * write MATRIX 2 OF 5 settings to device
     * @param settings
     */
    protected void setMatrix2of5(ScannerSettings settings) {
        // Matrix 2 of 5 uses only the enable flag and the shared length pattern.
        optBarcodeReader.setProperty(OPTBarcodeProperty.MATRIX_2OF5_ENABLE, settings.getCodeOption().getMatrix2of5().isEnabled() ? 1 : 0);
        if (settings.getCodeOption().getMatrix2of5().getLength1() <= 0
                || 8000 < settings.getCodeOption().getMatrix2of5().getLength1()) {
            settings.getCodeOption().getMatrix2of5().setLength1(recentScannerSettings.getCodeOption().getMatrix2of5().getLength1());
        }
        if (settings.getCodeOption().getMatrix2of5().getLength2() <= 0
                || 8000 < settings.getCodeOption().getMatrix2of5().getLength2()) {
            settings.getCodeOption().getMatrix2of5().setLength2(recentScannerSettings.getCodeOption().getMatrix2of5().getLength2());
        }
        optBarcodeReader.setCodeLength(OPTBarcodeProperty.SYMBOLOGY_DIGIT_SETTING_Matrix2of5,
                settings.getCodeOption().getMatrix2of5().getLengthControl().getId(),
                settings.getCodeOption().getMatrix2of5().getLength1(),
                settings.getCodeOption().getMatrix2of5().getLength2());
    }

    /**
     * write MAXICODE settings to device
     * @param settings
     */
    protected void setMaxiCode(ScannerSettings settings) {
        // MaxiCode uses only the enable flag and the shared length pattern.
        optBarcodeReader.setProperty(OPTBarcodeProperty.MAXICODE_ENABLE, settings.getCodeOption().getMaxiCode().isEnabled() ? 1 : 0);
        if (settings.getCodeOption().getMaxiCode().getLength1() <= 0
                || 8000 < settings.getCodeOption().getMaxiCode().getLength1()) {
            settings.getCodeOption().getMaxiCode().setLength1(recentScannerSettings.getCodeOption().getMaxiCode().getLength1());
        }
        if (settings.getCodeOption().getMaxiCode().getLength2() <= 0
                || 8000 < settings.getCodeOption().getMaxiCode().getLength2()) {
            settings.getCodeOption().getMaxiCode().setLength2(recentScannerSettings.getCodeOption().getMaxiCode().getLength2());
        }
        optBarcodeReader.setCodeLength(OPTBarcodeProperty.SYMBOLOGY_DIGIT_SETTING_Maxicode,
                settings.getCodeOption().getMaxiCode().getLengthControl().getId(),
                settings.getCodeOption().getMaxiCode().getLength1(),
                settings.getCodeOption().getMaxiCode().getLength2());
    }

    /**
     * write MICRO PDF417 settings to device
     * @param settings
     */
    protected void setMicroPdf417(ScannerSettings settings) {
        // Micro PDF417 uses only the enable flag and the shared length pattern.
        optBarcodeReader.setProperty(OPTBarcodeProperty.MICRO_PDF417_ENABLE, settings.getCodeOption().getMicroPdf417().isEnabled() ? 1 : 0);
        if (settings.getCodeOption().getMicroPdf417().getLength1() <= 0
                || 8000 < settings.getCodeOption().getMicroPdf417().getLength1()) {
            settings.getCodeOption().getMicroPdf417().setLength1(recentScannerSettings.getCodeOption().getMicroPdf417().getLength1());
        }
        if (settings.getCodeOption().getMicroPdf417().getLength2() <= 0
                || 8000 < settings.getCodeOption().getMicroPdf417().getLength2()) {
            settings.getCodeOption().getMicroPdf417().setLength2(recentScannerSettings.getCodeOption().getMicroPdf417().getLength2());
        }
        optBarcodeReader.setCodeLength(OPTBarcodeProperty.SYMBOLOGY_DIGIT_SETTING_microPDF417,
                settings.getCodeOption().getMicroPdf417().getLengthControl().getId(),
                settings.getCodeOption().getMicroPdf417().getLength1(),
                settings.getCodeOption().getMicroPdf417().getLength2());
    }

    /**
     * write MICRO QR settings to device
     * @param settings
     */
    protected void setMicroQr(ScannerSettings settings) {
        // Enable only; unlike setQrCode, no lengths are sent for Micro QR.
        optBarcodeReader.setProperty(OPTBarcodeProperty.MICRO_QR_CODE_ENABLE, settings.getCodeOption().getMicroQr().isEnabled() ? 1 : 0);
    }

    /**
     * write MSI-PLESSEY settings to device
     * @param settings
     */
    protected void setMsiPlessey(ScannerSettings settings) {
        // MSI-Plessey uses the shared length pattern, then maps both check-digit enums through
        // tables.
        optBarcodeReader.setProperty(OPTBarcodeProperty.MSI_PLESSEY_ENABLE, settings.getCodeOption().getMsiPlessey().isEnabled() ? 1 : 0);
        if (settings.getCodeOption().getMsiPlessey().getLength1() <= 0
                || 8000 < settings.getCodeOption().getMsiPlessey().getLength1()) {
            settings.getCodeOption().getMsiPlessey().setLength1(recentScannerSettings.getCodeOption().getMsiPlessey().getLength1());
        }
        if (settings.getCodeOption().getMsiPlessey().getLength2() <= 0
                || 8000 < settings.getCodeOption().getMsiPlessey().getLength2()) {
            settings.getCodeOption().getMsiPlessey().setLength2(recentScannerSettings.getCodeOption().getMsiPlessey().getLength2());
        }
        optBarcodeReader.setCodeLength(OPTBarcodeProperty.SYMBOLOGY_DIGIT_SETTING_MSIPlessey,
                settings.getCodeOption().getMsiPlessey().getLengthControl().getId(),
                settings.getCodeOption().getMsiPlessey().getLength1(),
                settings.getCodeOption().getMsiPlessey().getLength2());
        // The check-digit calculation id indexes a six-entry table (id 0 sends 1, id 5 sends 13),
        // and the transmission id indexes a three-entry table (id 0 sends 5, id 2 sends 8).
        optBarcodeReader.setProperty(OPTBarcodeProperty.MSI_PLESSEY_CHECK_DIGIT, new int[]{1, 6, 7, 8, 9, 13}[settings.getCodeOption().getMsiPlessey().getCheckDigitCalculate().getId()]);
        optBarcodeReader.setProperty(OPTBarcodeProperty.MSI_PLESSEY_CD_TRANSMISSION, new int[]{5, 7, 8}[settings.getCodeOption().getMsiPlessey().getCheckDigitTransmit().getId()]);
    }

    /**
     * write NETHERLANDS KIX CODE settings to device
     * @param settings
     */
    protected void setNetherlandsKixCode(ScannerSettings settings) {
        // Enable-only helper for the Netherlands KIX code.
        optBarcodeReader.setProperty(OPTBarcodeProperty.NETHERLANDS_KIX_CODE_ENABLE, settings.getCodeOption().getNetherlandsKixCode().isEnabled() ? 1 : 0);
    }

    /**
     * write PDF417 settings to device
     * @param settings
     */
    protected void setPdf417(ScannerSettings settings) {
        // PDF417 uses only the enable flag and the shared length pattern.
        optBarcodeReader.setProperty(OPTBarcodeProperty.PDF417_ENABLE, settings.getCodeOption().getPdf417().isEnabled() ? 1 : 0);
        if (settings.getCodeOption().getPdf417().getLength1() <= 0
                || 8000 < settings.getCodeOption().getPdf417().getLength1()) {
            settings.getCodeOption().getPdf417().setLength1(recentScannerSettings.getCodeOption().getPdf417().getLength1());
        }
        if (settings.getCodeOption().getPdf417().getLength2() <= 0
                || 8000 < settings.getCodeOption().getPdf417().getLength2()) {
            settings.getCodeOption().getPdf417().setLength2(recentScannerSettings.getCodeOption().getPdf417().getLength2());
        }
        optBarcodeReader.setCodeLength(OPTBarcodeProperty.SYMBOLOGY_DIGIT_SETTING_PDF417,
                settings.getCodeOption().getPdf417().getLengthControl().getId(),
                settings.getCodeOption().getPdf417().getLength1(),
                settings.getCodeOption().getPdf417().getLength2());
    }

    /**
     * write PLANET settings to device
     * @param settings
     */
    protected void setPlanet(ScannerSettings settings) {
        // Enable-only helper for PLANET.
        optBarcodeReader.setProperty(OPTBarcodeProperty.PLANET_ENABLE, settings.getCodeOption().getPlanet().isEnabled() ? 1 : 0);
    }

    /**
     * write POSTNET settings to device
     * @param settings
     */
    protected void setPostnet(ScannerSettings settings) {
        // Enable-only helper for POSTNET.
        optBarcodeReader.setProperty(OPTBarcodeProperty.POSTNET_ENABLE, settings.getCodeOption().getPostnet().isEnabled() ? 1 : 0);
    }

    /**
     * write QR CODE settings to device
     * @param settings
     */
    protected void setQrCode(ScannerSettings settings) {
        // QR Code uses the shared length pattern; a Length2 of 9000, for example, is replaced by
        // the baseline's Length2 before sending.
        optBarcodeReader.setProperty(OPTBarcodeProperty.QR_CODE_ENABLE, settings.getCodeOption().getQrCode().isEnabled() ? 1 : 0);
        if (settings.getCodeOption().getQrCode().getLength1() <= 0
                || 8000 < settings.getCodeOption().getQrCode().getLength1()) {
            settings.getCodeOption().getQrCode().setLength1(recentScannerSettings.getCodeOption().getQrCode().getLength1());
        }
        if (settings.getCodeOption().getQrCode().getLength2() <= 0
                || 8000 < settings.getCodeOption().getQrCode().getLength2()) {
            settings.getCodeOption().getQrCode().setLength2(recentScannerSettings.getCodeOption().getQrCode().getLength2());
        }
        optBarcodeReader.setCodeLength(OPTBarcodeProperty.SYMBOLOGY_DIGIT_SETTING_QRcode,
                settings.getCodeOption().getQrCode().getLengthControl().getId(),
                settings.getCodeOption().getQrCode().getLength1(),
                settings.getCodeOption().getQrCode().getLength2());
    }

    /**
     * write S CODE settings to device
     * @param settings
     */
    protected void setSCode(ScannerSettings settings) {
        // The getsCode accessor feeds the same enable and length pattern as the other
        // length-capable codes.
        optBarcodeReader.setProperty(OPTBarcodeProperty.SCODE_ENABLE, settings.getCodeOption().getsCode().isEnabled() ? 1 : 0);
        if (settings.getCodeOption().getsCode().getLength1() <= 0
                || 8000 < settings.getCodeOption().getsCode().getLength1()) {
            settings.getCodeOption().getsCode().setLength1(recentScannerSettings.getCodeOption().getsCode().getLength1());
        }
        if (settings.getCodeOption().getsCode().getLength2() <= 0
                || 8000 < settings.getCodeOption().getsCode().getLength2()) {
            settings.getCodeOption().getsCode().setLength2(recentScannerSettings.getCodeOption().getsCode().getLength2());
        }
        optBarcodeReader.setCodeLength(OPTBarcodeProperty.SYMBOLOGY_DIGIT_SETTING_Scode,
                settings.getCodeOption().getsCode().getLengthControl().getId(),
                settings.getCodeOption().getsCode().getLength1(),
                settings.getCodeOption().getsCode().getLength2());
    }

    /**
     * write TELEPEN settings to device
     * @param settings
     */
    protected void setTelepen(ScannerSettings settings) {
        // Telepen uses the shared length pattern, then sends its mode.
        optBarcodeReader.setProperty(OPTBarcodeProperty.TELEPEN_ENABLE, settings.getCodeOption().getTelepen().isEnabled() ? 1 : 0);
        if (settings.getCodeOption().getTelepen().getLength1() <= 0
                || 8000 < settings.getCodeOption().getTelepen().getLength1()) {
            settings.getCodeOption().getTelepen().setLength1(recentScannerSettings.getCodeOption().getTelepen().getLength1());
        }
        if (settings.getCodeOption().getTelepen().getLength2() <= 0
                || 8000 < settings.getCodeOption().getTelepen().getLength2()) {
            settings.getCodeOption().getTelepen().setLength2(recentScannerSettings.getCodeOption().getTelepen().getLength2());
        }
        optBarcodeReader.setCodeLength(OPTBarcodeProperty.SYMBOLOGY_DIGIT_SETTING_Telepen,
                settings.getCodeOption().getTelepen().getLengthControl().getId(),
                settings.getCodeOption().getTelepen().getLength1(),
                settings.getCodeOption().getTelepen().getLength2());
        // The mode id is sent plus ten, so id 0 becomes 10 and id 1 becomes 11.
        optBarcodeReader.setProperty(OPTBarcodeProperty.TELEPEN_MODE, settings.getCodeOption().getTelepen().getMode().getId() + 10);
    }

    /**
     * write TRIOPTIC settings to device
     * @param settings
     */
    protected void setTrioptic(ScannerSettings settings) {
        // Enable-only helper for Trioptic.
        optBarcodeReader.setProperty(OPTBarcodeProperty.TRIOPTIC_ENABLE, settings.getCodeOption().getTrioptic().isEnabled() ? 1 : 0);
    }

    /**
     * write UK PLESSEY settings to device
     * @param settings
     */
    protected void setUkPlessey(ScannerSettings settings) {
        // UK Plessey uses the shared length pattern plus check-digit transmission.
        optBarcodeReader.setProperty(OPTBarcodeProperty.UK_PLESSEY_ENABLE, settings.getCodeOption().getUkPlessey().isEnabled() ? 1 : 0);
        if (settings.getCodeOption().getUkPlessey().getLength1() <= 0
                || 8000 < settings.getCodeOption().getUkPlessey().getLength1()) {
            settings.getCodeOption().getUkPlessey().setLength1(recentScannerSettings.getCodeOption().getUkPlessey().getLength1());
        }
        if (settings.getCodeOption().getUkPlessey().getLength2() <= 0
                || 8000 < settings.getCodeOption().getUkPlessey().getLength2()) {
            settings.getCodeOption().getUkPlessey().setLength2(recentScannerSettings.getCodeOption().getUkPlessey().getLength2());
        }
        optBarcodeReader.setCodeLength(OPTBarcodeProperty.SYMBOLOGY_DIGIT_SETTING_UKPlessey,
                settings.getCodeOption().getUkPlessey().getLengthControl().getId(),
                settings.getCodeOption().getUkPlessey().getLength1(),
                settings.getCodeOption().getUkPlessey().getLength2());
        optBarcodeReader.setProperty(OPTBarcodeProperty.UK_PLESSEY_CD_TRANSMISSION, settings.getCodeOption().getUkPlessey().isCheckDigitTransmitted() ? OPTBarcodeProperty.BCRCO_TRANSMIT_CD : OPTBarcodeProperty.BCRCO_NOT_TRANSMIT_CD);
    }

    /**
     * write UK POSTAL settings to device
     * @param settings
     */
    protected void setUkPostal(ScannerSettings settings) {
        // Enable-only helper for UK postal.
        optBarcodeReader.setProperty(OPTBarcodeProperty.UK_POSTAL_ENABLE, settings.getCodeOption().getUkPostal().isEnabled() ? 1 : 0);
    }

    /**
     * write UPC-A settings to device
     * @param settings
     */
    protected void setUpcA(ScannerSettings settings) {
        // UPC-A sends enable and the two add-on flags first, then one combined leading-zero and
        // check-digit value, and the forced add-on last.
        optBarcodeReader.setProperty(OPTBarcodeProperty.UPCA_ENABLE, settings.getCodeOption().getUpcA().isEnabled() ? 1 : 0);
        optBarcodeReader.setProperty(OPTBarcodeProperty.UPCA_EXT_ENABLE_2_DIGIT, settings.getCodeOption().getUpcA().isAddon2Enabled() ? 1 : 0);
        optBarcodeReader.setProperty(OPTBarcodeProperty.UPCA_EXT_ENABLE_5_DIGIT, settings.getCodeOption().getUpcA().isAddon5Enabled() ? 1 : 0);
        // The two flags select one of four constants: leading zero with CD, leading zero without
        // CD, no leading zero with CD, and no leading zero without CD.
        if (settings.getCodeOption().getUpcA().isLeadingZeroEnabled()) {
            if (settings.getCodeOption().getUpcA().isCheckDigitTransmitted()) {
                optBarcodeReader.setProperty(OPTBarcodeProperty.UPCA_CD_TRANSMISSION, OPTBarcodeProperty.BCRCO_UPC_LEADING0_TRANSMITCD);
            } else {
                optBarcodeReader.setProperty(OPTBarcodeProperty.UPCA_CD_TRANSMISSION, OPTBarcodeProperty.BCRCO_UPC_LEADING0_NOT_TRANSMITCD);
            }
        } else {
            if (settings.getCodeOption().getUpcA().isCheckDigitTransmitted()) {
                optBarcodeReader.setProperty(OPTBarcodeProperty.UPCA_CD_TRANSMISSION, OPTBarcodeProperty.BCRCO_UPC_NOLEADING0_TRANSMITCD);
            } else {
                optBarcodeReader.setProperty(OPTBarcodeProperty.UPCA_CD_TRANSMISSION, OPTBarcodeProperty.BCRCO_UPC_NOLEADING0_NOT_TRANSMITCD);
            }
        }
        optBarcodeReader.setProperty(OPTBarcodeProperty.UPCA_EXT_ENABLE_EXT_DIGIT, settings.getCodeOption().getUpcA().isForcedAddonEnabled() ? 1 : 0);
    }

    /**
     * write UPC-E settings to device
     * @param settings
     */
    protected void setUpcE(ScannerSettings settings) {
        // Same order and four-way combined value as setUpcA, using the UPC-E property ids.
        optBarcodeReader.setProperty(OPTBarcodeProperty.UPCE_ENABLE, settings.getCodeOption().getUpcE().isEnabled() ? 1 : 0);
        optBarcodeReader.setProperty(OPTBarcodeProperty.UPCE_EXT_ENABLE_2_DIGIT, settings.getCodeOption().getUpcE().isAddon2Enabled() ? 1 : 0);
        optBarcodeReader.setProperty(OPTBarcodeProperty.UPCE_EXT_ENABLE_5_DIGIT, settings.getCodeOption().getUpcE().isAddon5Enabled() ? 1 : 0);
        if (settings.getCodeOption().getUpcE().isLeadingZeroEnabled()) {
            if (settings.getCodeOption().getUpcE().isCheckDigitTransmitted()) {
                optBarcodeReader.setProperty(OPTBarcodeProperty.UPCE_CD_TRANSMISSION, OPTBarcodeProperty.BCRCO_UPC_LEADING0_TRANSMITCD);
            } else {
                optBarcodeReader.setProperty(OPTBarcodeProperty.UPCE_CD_TRANSMISSION, OPTBarcodeProperty.BCRCO_UPC_LEADING0_NOT_TRANSMITCD);
            }
        } else {
            if (settings.getCodeOption().getUpcE().isCheckDigitTransmitted()) {
                optBarcodeReader.setProperty(OPTBarcodeProperty.UPCE_CD_TRANSMISSION, OPTBarcodeProperty.BCRCO_UPC_NOLEADING0_TRANSMITCD);
            } else {
                optBarcodeReader.setProperty(OPTBarcodeProperty.UPCE_CD_TRANSMISSION, OPTBarcodeProperty.BCRCO_UPC_NOLEADING0_NOT_TRANSMITCD);
            }
        }
        optBarcodeReader.setProperty(OPTBarcodeProperty.UPCE_EXT_ENABLE_EXT_DIGIT, settings.getCodeOption().getUpcE().isForcedAddonEnabled() ? 1 : 0);
    }

    /**
     * write FIXED OCR settings to device
     * @param settings
     */
    protected void setFixedOcr(ScannerSettings settings) {
        // Sends all nine fixed OCR flags as 1 or 0, whether or not each one changed.
        optBarcodeReader.setProperty(OPTBarcodeProperty.OCR_PASSPORTS, settings.getOcr().getFixedOcr().isPassportsEnabled() ? 1 : 0);
        optBarcodeReader.setProperty(OPTBarcodeProperty.OCR_VISAS_A, settings.getOcr().getFixedOcr().isVisaAEnabled() ? 1 : 0);
        optBarcodeReader.setProperty(OPTBarcodeProperty.OCR_VISAS_B, settings.getOcr().getFixedOcr().isVisaBEnabled() ? 1 : 0);
        optBarcodeReader.setProperty(OPTBarcodeProperty.OCR_TRAVEL_DOCUMENTS_1, settings.getOcr().getFixedOcr().isTravelDocuments1Enabled() ? 1 : 0);
        optBarcodeReader.setProperty(OPTBarcodeProperty.OCR_TRAVEL_DOCUMENTS_2, settings.getOcr().getFixedOcr().isTravelDocuments2Enabled() ? 1 : 0);
        optBarcodeReader.setProperty(OPTBarcodeProperty.OCR_ISBN, settings.getOcr().getFixedOcr().isIsbnEnabled() ? 1 : 0);
        optBarcodeReader.setProperty(OPTBarcodeProperty.OCR_JAPAN_BOOT_PRICE, settings.getOcr().getFixedOcr().isJapanBookPriceEnabled() ? 1 : 0);
        optBarcodeReader.setProperty(OPTBarcodeProperty.OCR_JAPANESE_DRIVING_LICENSE, settings.getOcr().getFixedOcr().isJapaneseDrivingLicenseEnabled() ? 1 : 0);
        optBarcodeReader.setProperty(OPTBarcodeProperty.OCR_JAPANESE_PRIVATE_NUMBER, settings.getOcr().getFixedOcr().isJapanesePrivateNumberEnabled() ? 1 : 0);
    }

    /**
     * write GOOD READ settings to device
     * @param settings
     */
    protected void setGoodRead(ScannerSettings settings) {
        // Frequency must lie in 100..4000, repeat counts in 0..10, durations in 10..5000 and
        // intervals in 0..5000; any value outside its range is replaced with the baseline's value.
        // For example, a frequency of 50 reverts to the previous frequency.
        if (settings.getIndicator().getGoodReadAudio().getFrq() < 100
                || 4000 < settings.getIndicator().getGoodReadAudio().getFrq()) {
            settings.getIndicator().getGoodReadAudio().setFrq(recentScannerSettings.getIndicator().getGoodReadAudio().getFrq());
        }
        if (settings.getIndicator().getGoodReadAudio().getTimes() < 0
                || 10 < settings.getIndicator().getGoodReadAudio().getTimes()) {
            settings.getIndicator().getGoodReadAudio().setTimes(recentScannerSettings.getIndicator().getGoodReadAudio().getTimes());
        }
        if (settings.getIndicator().getGoodReadAudio().getDuration() < 10
                || 5000 < settings.getIndicator().getGoodReadAudio().getDuration()) {
            settings.getIndicator().getGoodReadAudio().setDuration(recentScannerSettings.getIndicator().getGoodReadAudio().getDuration());
        }
        if (settings.getIndicator().getGoodReadAudio().getInterval() < 0
                || 5000 < settings.getIndicator().getGoodReadAudio().getInterval()) {
            settings.getIndicator().getGoodReadAudio().setInterval(recentScannerSettings.getIndicator().getGoodReadAudio().getInterval());
        }
        // LED and vibrator values are corrected with the same bounds, but in this method only the
        // audio object is passed to the reader below.
        if (settings.getIndicator().getGoodReadLed().getTimes() < 0
                || 10 < settings.getIndicator().getGoodReadLed().getTimes()) {
            settings.getIndicator().getGoodReadLed().setTimes(recentScannerSettings.getIndicator().getGoodReadLed().getTimes());
        }
        if (settings.getIndicator().getGoodReadLed().getDuration() < 10
                || 5000 < settings.getIndicator().getGoodReadLed().getDuration()) {
            settings.getIndicator().getGoodReadLed().setDuration(recentScannerSettings.getIndicator().getGoodReadLed().getDuration());
        }
        if (settings.getIndicator().getGoodReadLed().getInterval() < 0
                || 5000 < settings.getIndicator().getGoodReadLed().getInterval()) {
            settings.getIndicator().getGoodReadLed().setInterval(recentScannerSettings.getIndicator().getGoodReadLed().getInterval());
        }
        if (settings.getIndicator().getGoodReadVibrator().getTimes() < 0
                || 10 < settings.getIndicator().getGoodReadVibrator().getTimes()) {
            settings.getIndicator().getGoodReadVibrator().setTimes(recentScannerSettings.getIndicator().getGoodReadVibrator().getTimes());
        }
        if (settings.getIndicator().getGoodReadVibrator().getDuration() < 10
                || 5000 < settings.getIndicator().getGoodReadVibrator().getDuration()) {
            settings.getIndicator().getGoodReadVibrator().setDuration(recentScannerSettings.getIndicator().getGoodReadVibrator().getDuration());
        }
        if (settings.getIndicator().getGoodReadVibrator().getInterval() < 0
                || 5000 < settings.getIndicator().getGoodReadVibrator().getInterval()) {
            settings.getIndicator().getGoodReadVibrator().setInterval(recentScannerSettings.getIndicator().getGoodReadVibrator().getInterval());
        }

        // setting good read audio
        optBarcodeReader.setGoodReadAudioParams(settings.getIndicator().getGoodReadAudio());

    }
}
