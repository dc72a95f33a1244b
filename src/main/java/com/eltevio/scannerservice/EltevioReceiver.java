/*
 * Dispatches scanner-service broadcasts to a barcode reader, a settings controller and several
 * listener interfaces. setFilter adds the service's custom actions to an IntentFilter, and
 * onReceive switches on the action inside one lock, reads that action's extras and forwards them
 * to the reader, the settings control or a listener. Scan, snapshot and streaming requests are
 * dropped while the reader does not report ready. Most settings changes end with
 * sdkListener.onGetAllSettings(). Screen on and off actions go to the wake-lock listener.
 */
package com.eltevio.scannerservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;

import com.eltevio.scannerservice.floatscanbutton.FloatScanButtonListener;
import com.eltevio.sdl.OPTBarcodeProperty;
import com.eltevio.sdl.OPTBarcodeReader;
import com.eltevio.sdl.OPTImageData;
import com.eltevio.settings.ScannerSettings;
import com.eltevio.settings.SettingsControl;
import com.eltevio.settings.ocr.ExpiryDateOcr;
import com.eltevio.settings.ocr.Ocr;

public class EltevioReceiver extends BroadcastReceiver {

	/**
	 * Action names handled by onReceive; several also serve as the extra key that carries their
	 * value, e.g. BCR_READY reads the "BCR_READY" string extra.
	 */
	final String BCR_READY = "com.eltevio.scannerservice.BCR_READY";
	final String BIND_SERVICE = "com.eltevio.scannerservice.ACTION_BIND";
	final String START_SCAN = "com.eltevio.scannerservice.START_SCAN";
	final String STOP_SCAN = "com.eltevio.scannerservice.STOP_SCAN";

	final String SEND_COMMANDS = "com.eltevio.scannerservice.SEND_COMMANDS";
	final String SET_SETTINGS = "com.eltevio.scannerservice.SET_SETTINGS";
	final String GET_ALL_SETTINGS = "com.eltevio.scannerservice.GET_ALL_SETTINGS";
	final String SET_ALL_SETTINGS = "com.eltevio.scannerservice.SET_ALL_SETTINGS";
	final String SET_APPEND_SETTINGS = "com.eltevio.scannerservice.SET_APPEND_SETTINGS";

	final String TAKE_SNAPSHOT = "com.eltevio.scannerservice.TAKE_SNAPSHOT";
	final String TAKE_SNAPSHOT_STREAM = "com.eltevio.scannerservice.TAKE_SNAPSHOT_STREAM";
	final String REQUEST_SYSTEM_INFO = "com.eltevio.scannerservice.REQUEST_SYSTEM_INFO";
	final String GET_SERIAL = "com.eltevio.scannerservice.GET_SERIAL";
	final String OCR_ACTIVATION = "com.eltevio.scannerservice.GET_OCR_ACTIVATION";

	final String REQUEST_SET_TIME = "com.eltevio.scannerservice.REQUEST_SET_TIME";
	final String REQUEST_SET_AUTO_TIME = "com.eltevio.scannerservice.REQUEST_SET_AUTO_TIME";

	final String REQUEST_APK_UPDATE = "com.eltevio.scannerservice.REQUEST_APK_UPDATE";
	final String REQUEST_FILE_DELETE = "com.eltevio.scannerservice.REQUEST_FILE_DELETE";

	final String FLOAT_SCAN_BUTTON_STATE = "com.eltevio.scannerservice.FLOAT_SCAN_BUTTON_STATE";
	final String FLOAT_SCAN_BUTTON_SHOW = "com.eltevio.scannerservice.FLOAT_SCAN_BUTTON_SHOW";
	final String FLOAT_SCAN_BUTTON_SHOW_REV = "com.eltevio.scannerservice.FLOAT_SCAN_BUTTON_SHOW_REV";
	final String FLOAT_SCAN_BUTTON_SIZE = "com.eltevio.scannerservice.FLOAT_SCAN_BUTTON_SIZE";
	final String FLOAT_SCAN_BUTTON_MODE = "com.eltevio.scannerservice.FLOAT_SCAN_BUTTON_MODE";
	final String FLOAT_SCAN_BUTTON_POSITION = "com.eltevio.scannerservice.FLOAT_SCAN_BUTTON_POSITION";
	final String FLOAT_SCAN_BUTTON_TRANS = "com.eltevio.scannerservice.FLOAT_SCAN_BUTTON_TRANS";
	final String FLOAT_SCAN_BUTTON_HIDE_FN_KEY = "com.eltevio.scannerservice.FLOAT_SCAN_BUTTON_HIDE_FN_KEY";
	final String FLOAT_SCAN_BUTTON_DEFAULT = "com.eltevio.scannerservice.FLOAT_SCAN_BUTTON_DEFAULT";

	final String ALERT_OUTPUT = "com.eltevio.scannerservice.ALERT_OUTPUT";
	final String ENABLE_ALERT_OUTPUT = "com.eltevio.scannerservice.ENABLE_ALERT_OUTPUT";

	final String DEBUG_OCR_ALERT_FIX = "com.eltevio.scannerservice.DEBUG_OCR_ALERT_FIX";

	/**
	 * Sentinel default for missing int extras; SET_SETTINGS and REQUEST_SET_AUTO_TIME compare
	 * against it to skip work when an extra is absent.
	 */
	final int ERR = -1;

	OPTBarcodeReader mOPTBarcodeReader = null;

	SettingsControl mSettingsControl = null;

	/**
	 * Last requested streaming state, written only by TAKE_SNAPSHOT_STREAM.
	 */
	boolean isStreaming = false;

	private WakeLockListener listener;
	private SdkListener sdkListener;

	private FloatScanButtonListener floatScanButtonListener;
	private AlertListener alertListener;
	private DebugListener debugListener;

	/**
	 * Per-instance monitor that onReceive holds for the whole dispatch, so one receiver's handlers
	 * never interleave.
	 */
	Object lockObject;

	static final String TAG = "EltevioReceiver";

	/**
	 * Stores the reader, settings control and listeners that onReceive calls, and creates the lock
	 * object.
	 */
	public EltevioReceiver(OPTBarcodeReader optBarcodeReader, SettingsControl settingsControl,
						   WakeLockListener listener, SdkListener sdkListener,
						   FloatScanButtonListener floatScanButtonListener,
						   AlertListener alertListener,
						   DebugListener debugListener){
		super();

		mOPTBarcodeReader = null;
		mSettingsControl = null;
		isStreaming = false;

		//クラス外にあるインタフェースの参照を格納
		this.listener = listener;
		this.sdkListener = sdkListener;

		this.floatScanButtonListener = floatScanButtonListener;
		this.alertListener = alertListener;
		this.debugListener = debugListener;

		//クラス外にあるインスタンスの参照を格納
		mOPTBarcodeReader = optBarcodeReader;
		mSettingsControl = settingsControl;

		// The lock is created only here, so each receiver built this way has its own monitor and
		// does not share it with other instances.
		lockObject = new Object();
	}

	/**
	 * Leaves the reader, settings control, listeners and lock unset; onReceive uses all of them.
	 */
	public EltevioReceiver() {
		super();
	}

	/**
	 * Adds every custom action this receiver dispatches except BIND_SERVICE, and none of the
	 * screen actions, so the caller must add those to the same filter for their cases to be
	 * reached.
	 */
	public void setFilter( IntentFilter filter ){
		//BroadcastReceiverが受信するintentを設定
		filter.addAction(BCR_READY);
		filter.addAction(START_SCAN);
		filter.addAction(STOP_SCAN);
		filter.addAction(SEND_COMMANDS);
		filter.addAction(SET_SETTINGS);
		filter.addAction(GET_ALL_SETTINGS);
		filter.addAction(SET_ALL_SETTINGS);
		filter.addAction(SET_APPEND_SETTINGS);
		filter.addAction(TAKE_SNAPSHOT);
		filter.addAction(TAKE_SNAPSHOT_STREAM);
		filter.addAction(REQUEST_SYSTEM_INFO);
		filter.addAction(GET_SERIAL);
		filter.addAction(OCR_ACTIVATION);
		filter.addAction(REQUEST_SET_TIME);
		filter.addAction(REQUEST_SET_AUTO_TIME);
		filter.addAction(REQUEST_APK_UPDATE);
		filter.addAction(REQUEST_FILE_DELETE);

		filter.addAction(FLOAT_SCAN_BUTTON_STATE);
		filter.addAction(FLOAT_SCAN_BUTTON_SHOW);
		filter.addAction(FLOAT_SCAN_BUTTON_SHOW_REV);
		filter.addAction(FLOAT_SCAN_BUTTON_SIZE);
		filter.addAction(FLOAT_SCAN_BUTTON_POSITION);
		filter.addAction(FLOAT_SCAN_BUTTON_MODE);
		filter.addAction(FLOAT_SCAN_BUTTON_TRANS);
		filter.addAction(FLOAT_SCAN_BUTTON_HIDE_FN_KEY);
		filter.addAction(FLOAT_SCAN_BUTTON_DEFAULT);

		filter.addAction(ALERT_OUTPUT);
		filter.addAction(ENABLE_ALERT_OUTPUT);

		filter.addAction(DEBUG_OCR_ALERT_FIX);

	}

	//時間チェック
	public DebugTimeLog debugTimeLog = null;

	@Override
	public void onReceive(Context context, Intent intent) {

		String action = "";
		if(intent != null){
			action = intent.getAction();
		}

		Bundle extras = null;
		extras = intent.getExtras();

		// The switch below runs inside lockObject; a second broadcast waits here until the current
		// one's handler returns.
		Log.d(TAG, "receive:" + action);
		//同期各受信動作が混在しないよう、同期ブロックを設置
		synchronized (lockObject) {
		switch (action) {
			case BCR_READY : {
				// "GET" asks the reader to send its ready state; any other value sets it, where
				// only exact "TRUE" means ready, so "true" or "yes" mark the reader not ready.
				String str = intent.getStringExtra("BCR_READY");
				if(str.equals("GET"))	{
					mOPTBarcodeReader.sendBcrReady();
				}else{
					boolean ready = str.equals("TRUE");

					Log.d(TAG, "BCR_READY:" + ready);

					mOPTBarcodeReader.setBcrReady(ready);
					// Notifies the SDK listener after a set, but not after a "GET" query.
					sdkListener.onChangeBcrReady();
				}
				break;
			}

			case START_SCAN : {
				// Trigger requests are ignored, without a reply, while the reader reports not
				// ready.
				if (!mOPTBarcodeReader.getBcrReady()){
					break;
				}
				if(debugTimeLog != null){
					debugTimeLog.StartCount();
				}
				mOPTBarcodeReader.triggerPress();

				break;
			}

			case STOP_SCAN : {

				if (!mOPTBarcodeReader.getBcrReady()){
					break;
				}
				mOPTBarcodeReader.triggerRelease();

				break;
			}

			case TAKE_SNAPSHOT : {

				if (!mOPTBarcodeReader.getBcrReady()){
					break;
				}
				// The reader is powered on before the snapshot request, and the image is requested
				// as a JPEG type.
				mOPTBarcodeReader.powerOn();
				mOPTBarcodeReader.takeSnapshot(1, 8, OPTImageData.BCR_IMGTYPE_ID_JPEG, 100);
				break;
			}

			case TAKE_SNAPSHOT_STREAM : {

				if (!mOPTBarcodeReader.getBcrReady()){
					break;
				}

				// Only the exact lowercase "true" starts streaming; "TRUE" or any other value sets
				// isStreaming false and stops it.
				isStreaming = intent.getStringExtra("STREAM").equals("true");

				Log.d("Streaming", "" + isStreaming);

				if(isStreaming)
					mOPTBarcodeReader.startStreaming();
				else
					mOPTBarcodeReader.stopStreaming();

				break;
			}

			case SEND_COMMANDS : {
				// Without extras, nothing is sent and no settings notification fires.
				if (extras != null){

					String commands = extras.getString("commands");

					// "TRUE".equals tolerates a missing APPEND extra, which falls to the overwrite
					// branch; appending goes through the reader, while overwriting replaces the
					// DECODE_COMMAND property through the settings control.
					if("TRUE".equals(intent.getStringExtra("APPEND")))
					{
						//追記
						mOPTBarcodeReader.appendCommands(commands);
					}else{
						//上書き
						mSettingsControl.sendStrSetting(OPTBarcodeProperty.DECODE_COMMAND, commands);
					}
					sdkListener.onGetAllSettings();
				}
				break;
			}

			case SET_SETTINGS :
			{	String msg = intent.getStringExtra("PARAM_KIND");
				int propertyId = intent.getIntExtra("PROPERTY_ID", ERR);
				// STRING and INT need a PROPERTY_ID other than -1; for INT a missing PARAM_DATA is
				// still sent as -1.
				if(msg.equals("STRING") && propertyId != ERR) {
					String sParam = intent.getStringExtra("PARAM_DATA");
					mSettingsControl.sendStrSetting(propertyId, sParam);
					sdkListener.onGetAllSettings();
				}
				if(msg.equals("INT") && propertyId != ERR) {
					int iParam = intent.getIntExtra("PARAM_DATA", ERR);
					Log.d(TAG, "prop:" + propertyId + ",value:" + iParam);
					mSettingsControl.sendIntSetting(propertyId, iParam);
					sdkListener.onGetAllSettings();
				}
				if(msg.equals("ALL_RESET")) {
					// A full reset first resets the settings, then writes a freshly constructed
					// ScannerSettings, so the device gets that class's default values.
					mSettingsControl.resetSettings();
					ScannerSettings scannerSettings = new ScannerSettings();
					mSettingsControl.setAllSettings(scannerSettings);
					sdkListener.onGetAllSettings();
				}
				if(msg.equals("CODE_SETTINGS_RESET")) {
					mSettingsControl.resetCodeSettings();
					sdkListener.onGetAllSettings();
				}
				if(msg.equals("DISABLE_1D2D_CODE")) {
					mSettingsControl.disableAllCode();
					sdkListener.onGetAllSettings();
				}
				if(msg.equals("ENABLE_1D2D_CODE")) {
					mSettingsControl.enableAllCode();
					sdkListener.onGetAllSettings();
				}
				if(msg.equals("WRITE_ONETIME_SETTINGS")) {
					mSettingsControl.writeOnetimeSettings();
					sdkListener.onGetAllSettings();
				}
				if(msg.equals("READ_ONETIME_SETTINGS")) {
					mSettingsControl.readOnetimeSettings();
					sdkListener.onGetAllSettings();
				}
				break;
			}

			case GET_ALL_SETTINGS: {
				sdkListener.onGetAllSettings();
				break;
			}

			case SET_ALL_SETTINGS :	{	// 上書き
				// Non-OCR values come from the parcelled ScannerSettings; the OCR fields are then
				// overwritten from separate extras, each falling back to the default written
				// beside it, e.g. enableTargetSeparator is true when its extra is absent.
				ScannerSettings settings = intent.getParcelableExtra("ScannerSettings");
				settings.ocr.enableAlertWindow = intent.getBooleanExtra("ocr.enableAlertWindow", false);
				// The int extras are mapped to enum values through each enum's valueOf(int) before
				// being stored.
				settings.ocr.ocrAlertLevel = Ocr.OCRAlertLevel.valueOf(intent.getIntExtra("ocr.ocrAlertLevel", 1));
				settings.ocr.expiryDateOcr.enableExpiryDate = intent.getBooleanExtra("ocr.expiryDateOcr.enableExpiryDate", false);
				settings.ocr.expiryDateOcr.enableTargetSeparator = intent.getBooleanExtra("ocr.expiryDateOcr.enableTargetSeparator", true);
				settings.ocr.expiryDateOcr.enableAlphabeticMonth = intent.getBooleanExtra("ocr.expiryDateOcr.enableAlphabeticMonth", false);
				settings.ocr.expiryDateOcr.dateFormat = ExpiryDateOcr.DateFormat.valueOf(intent.getIntExtra("ocr.expiryDateOcr.dateFormat", 0));
				settings.ocr.expiryDateOcr.enableFullDate = intent.getBooleanExtra("ocr.expiryDateOcr.enableFullDate", true);
				settings.ocr.expiryDateOcr.enableOmitDate = intent.getBooleanExtra("ocr.expiryDateOcr.enableOmitDate", true);
				settings.ocr.expiryDateOcr.enableOcrCenterRead = intent.getBooleanExtra("ocr.expiryDateOcr.enableOcrCenterRead", true);
				settings.ocr.expiryDateOcr.enableDotChar = intent.getBooleanExtra("ocr.expiryDateOcr.enableDotChar", true);
				settings.ocr.expiryDateOcr.enableReverse180 = intent.getBooleanExtra("ocr.expiryDateOcr.enableReverse180", false);
				settings.ocr.expiryDateOcr.enableReverseBlackWhite = intent.getBooleanExtra("ocr.expiryDateOcr.enableReverseBlackWhite", true);
				// The two date limits have no default, so they are null when their extras are
				// absent.
				settings.ocr.expiryDateOcr.limitMinDate = intent.getStringExtra("ocr.expiryDateOcr.limitMinDate");
				settings.ocr.expiryDateOcr.limitMaxDate = intent.getStringExtra("ocr.expiryDateOcr.limitMaxDate");
				settings.ocr.expiryDateOcr.outputFormat = ExpiryDateOcr.OutputFormat.valueOf(intent.getIntExtra("ocr.expiryDateOcr.outputFormat", 1));
				settings.ocr.expiryDateOcr.outputSeparator = ExpiryDateOcr.OutputSeparatorStr.valueOf(intent.getIntExtra("ocr.expiryDateOcr.outputSeparator", 0));
				settings.ocr.expiryDateOcr.start20 = ExpiryDateOcr.StartStr.valueOf(intent.getIntExtra("ocr.expiryDateOcr.start20", 0));
				settings.ocr.expiryDateOcr.startMD0 = ExpiryDateOcr.StartStr.valueOf(intent.getIntExtra("ocr.expiryDateOcr.startMD0", 0));
				Log.d(TAG, "ALL enableAlertWindow:" + settings.ocr.enableAlertWindow);
				// The settings are applied before the listener is asked to report them.
				mSettingsControl.setSettings(settings);
				sdkListener.onGetAllSettings();
				break;
			}

			case SET_APPEND_SETTINGS:		// 追記
				// SettingsControlから現在の設定値を得て、Intentで渡された値で上書きする
			{	ScannerSettings settings;
				// Starts from a clone of the settings returned by getRecentScannerSettings rather
				// than that object itself; if cloning throws, the stack trace is printed and the
				// case exits with nothing applied and no notification.
				try { settings = mSettingsControl.getRecentScannerSettings().clone(); } catch (CloneNotSupportedException e) { e.printStackTrace(); break; }
				// The same OCR fields and defaults as SET_ALL_SETTINGS are written here, so an OCR
				// extra left out resets that field to its default instead of keeping its current
				// value; only non-OCR fields keep their current values.
				settings.ocr.enableAlertWindow = intent.getBooleanExtra("ocr.enableAlertWindow", false);
				settings.ocr.ocrAlertLevel = Ocr.OCRAlertLevel.valueOf(intent.getIntExtra("ocr.ocrAlertLevel", 1));
				settings.ocr.expiryDateOcr.enableExpiryDate = intent.getBooleanExtra("ocr.expiryDateOcr.enableExpiryDate", false);
				settings.ocr.expiryDateOcr.enableTargetSeparator = intent.getBooleanExtra("ocr.expiryDateOcr.enableTargetSeparator", true);
				settings.ocr.expiryDateOcr.enableAlphabeticMonth = intent.getBooleanExtra("ocr.expiryDateOcr.enableAlphabeticMonth", false);
				settings.ocr.expiryDateOcr.dateFormat = ExpiryDateOcr.DateFormat.valueOf(intent.getIntExtra("ocr.expiryDateOcr.dateFormat", 0));
				settings.ocr.expiryDateOcr.enableFullDate = intent.getBooleanExtra("ocr.expiryDateOcr.enableFullDate", true);
				settings.ocr.expiryDateOcr.enableOmitDate = intent.getBooleanExtra("ocr.expiryDateOcr.enableOmitDate", true);
				settings.ocr.expiryDateOcr.enableOcrCenterRead = intent.getBooleanExtra("ocr.expiryDateOcr.enableOcrCenterRead", true);
				settings.ocr.expiryDateOcr.enableDotChar = intent.getBooleanExtra("ocr.expiryDateOcr.enableDotChar", true);
				settings.ocr.expiryDateOcr.enableReverse180 = intent.getBooleanExtra("ocr.expiryDateOcr.enableReverse180", false);
				settings.ocr.expiryDateOcr.enableReverseBlackWhite = intent.getBooleanExtra("ocr.expiryDateOcr.enableReverseBlackWhite", true);
				settings.ocr.expiryDateOcr.limitMinDate = intent.getStringExtra("ocr.expiryDateOcr.limitMinDate");
				settings.ocr.expiryDateOcr.limitMaxDate = intent.getStringExtra("ocr.expiryDateOcr.limitMaxDate");
				settings.ocr.expiryDateOcr.outputFormat = ExpiryDateOcr.OutputFormat.valueOf(intent.getIntExtra("ocr.expiryDateOcr.outputFormat", 1));
				settings.ocr.expiryDateOcr.outputSeparator = ExpiryDateOcr.OutputSeparatorStr.valueOf(intent.getIntExtra("ocr.expiryDateOcr.outputSeparator", 0));
				settings.ocr.expiryDateOcr.start20 = ExpiryDateOcr.StartStr.valueOf(intent.getIntExtra("ocr.expiryDateOcr.start20", 0));
				settings.ocr.expiryDateOcr.startMD0 = ExpiryDateOcr.StartStr.valueOf(intent.getIntExtra("ocr.expiryDateOcr.startMD0", 0));
				Log.d(TAG, "APPEND enableAlertWindow:" + settings.ocr.enableAlertWindow);
				mSettingsControl.setSettings(settings);
				sdkListener.onGetAllSettings();
				break;
			}

			case GET_SERIAL: {
				// These three cases carry no extras and only ask the reader to send the requested
				// data.
				mOPTBarcodeReader.sendSerial();
				break;
			}

			case OCR_ACTIVATION: {
				mOPTBarcodeReader.sendOcrActivation();
				break;
			}

			case REQUEST_SYSTEM_INFO: {
				mOPTBarcodeReader.sendSystemInfo();
				break;
			}

			case REQUEST_SET_TIME: {
				// A missing SET_TIME extra is passed to the reader as 0.
				long time = intent.getLongExtra("SET_TIME", 0);
				mOPTBarcodeReader.setTime(time);
				break;
			}

			case REQUEST_SET_AUTO_TIME: {

				int autoTimeSetting = intent.getIntExtra("SET_AUTO_TIME", ERR);

				// The reader's auto-time setting is left unchanged when SET_AUTO_TIME is absent.
				if (autoTimeSetting != ERR) {
					mOPTBarcodeReader.setAutoTimeSetting(autoTimeSetting);
				}
				break;
			}

			case REQUEST_APK_UPDATE: {
				String path = intent.getStringExtra("UPDATE_PACKAGE_PATH");
				// A missing UPDATE_PACKAGE_ID is sent as 0; the path is forwarded as given.
				int id = intent.getIntExtra("UPDATE_PACKAGE_ID", 0);

				mOPTBarcodeReader.updateApp(path, id);
				break;
			}

			case REQUEST_FILE_DELETE: {
				String delFilePath = intent.getStringExtra("FILE_PATH");
				String delFileName = intent.getStringExtra("FILE_NAME");

				// Deletion is requested only when both the directory and the file name are
				// non-empty.
				if (((!delFilePath.equals("")) && (!delFileName.equals("")))) {
					mOPTBarcodeReader.deleteFile(delFilePath,delFileName);
				}

				break;
			}

			case FLOAT_SCAN_BUTTON_STATE: {
                floatScanButtonListener.onSendStateFloatScanButton();
				break;
			}

			case FLOAT_SCAN_BUTTON_SHOW: {

				// With a boolean the button's visibility is set explicitly;
				// FLOAT_SCAN_BUTTON_SHOW_REV calls the no-argument overload.
				boolean b = intent.getBooleanExtra("FLOAT_SCAN_BUTTON_SHOW", false);
				floatScanButtonListener.onShowFloatScanButton(b);
				break;
			}

			case FLOAT_SCAN_BUTTON_SHOW_REV: {
                floatScanButtonListener.onShowFloatScanButton();
				break;
			}

			case FLOAT_SCAN_BUTTON_SIZE: {

				// Missing size, mode and position extras are all forwarded as 0.
				int size = intent.getIntExtra("FLOAT_SCAN_BUTTON_SIZE", 0);
                floatScanButtonListener.onChangeSizeFloatScanButton(size);
				break;
			}

			case FLOAT_SCAN_BUTTON_MODE: {

				int mode = intent.getIntExtra("FLOAT_SCAN_BUTTON_MODE", 0);
				floatScanButtonListener.onChangeModeFloatScanButton(mode);
				break;
			}

			case FLOAT_SCAN_BUTTON_POSITION: {

				// Both coordinates are read separately and passed together in one call.
				int x = intent.getIntExtra("FLOAT_SCAN_BUTTON_POSITION_X", 0);
				int y = intent.getIntExtra("FLOAT_SCAN_BUTTON_POSITION_Y", 0);
                floatScanButtonListener.onChangePositionFloatScanButton(x, y);
				break;
			}

			case FLOAT_SCAN_BUTTON_TRANS: {

				// Missing boolean extras in the float-button cases are forwarded as false.
				boolean b = intent.getBooleanExtra("FLOAT_SCAN_BUTTON_TRANS", false);
                floatScanButtonListener.onChangeTransFloatScanButton(b);
				break;
			}

			case FLOAT_SCAN_BUTTON_HIDE_FN_KEY: {

				boolean b = intent.getBooleanExtra("FLOAT_SCAN_BUTTON_HIDE_FN_KEY", false);
                floatScanButtonListener.onChangeHideFnKeyFloatScanButton(b);
				break;
			}

			case FLOAT_SCAN_BUTTON_DEFAULT:
			{
                // Resetting the float button takes no extras.
                floatScanButtonListener.onSetDefaultFloatScanButton();
				break;
			}

			case ALERT_OUTPUT:
			{
				Log.d("TEST", "ALERT_OUTPUT intent");
				// The alert text and the flag saying whether the SDK is connected are forwarded
				// together to the alert listener.
				String str = intent.getStringExtra("OUTPUT");
				boolean bSDKConnected = intent.getBooleanExtra("CONNECTED_SDK", false);
				alertListener.onOutputAlert(str, bSDKConnected);
				break;
			}

			case ENABLE_ALERT_OUTPUT:
			{
				boolean b = intent.getBooleanExtra("enable", false);
				break;
			}

			case DEBUG_OCR_ALERT_FIX:
			{
				// A missing FIX_ALERT extra is forwarded as type 0.
				int type = intent.getIntExtra("FIX_ALERT", 0);
				debugListener.onFixOcrAlert(type);

				break;
			}

			// A user-present broadcast is accepted but does nothing.
			case Intent.ACTION_USER_PRESENT:
				break;
			case Intent.ACTION_SCREEN_ON:
				// Screen state changes go to the wake-lock listener, not to the reader.
				listener.onScreenOn();
				break;
			case Intent.ACTION_SCREEN_OFF:
				listener.onScreenOff();
				break;
		}
		}
	}

}
