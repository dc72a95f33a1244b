/*
 * Process-wide single entry point that lists attached scanners and hands out Scanner objects for
 * them. getScannerInfoList builds ScannerInfo entries from the device model and the USB device
 * list, and getScanner turns one such entry into the matching SoftwareScanner or UsbScanner
 * singleton. The stored Context is replaced on every getInstance call; it is the one passed to the
 * scanners and used to reach the USB system service.
 */
package com.eltevio.scannersdk.scanner;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;

/**
 * ScannerManager class
 */

public class ScannerManager {

    private final static String TAG = "ScannerManager";
    private static ScannerManager INSTANCE = null;
    private ArrayList<Scanner> mScannerList = null;

    private Context context = null;

    private ScannerManager(Context context) {
        mScannerList = new ArrayList<Scanner>();
        this.context = context;
    }

    /**
     * Throws IllegalArgumentException on a null context before creating anything. Later calls keep
     * the same instance but swap in the new context.
     */
    public static ScannerManager getInstance(Context context) {

        if (context == null) {
            throw new IllegalArgumentException("Context is null");
        }

        if (INSTANCE == null) {
            INSTANCE = new ScannerManager(context);
        } else {
            INSTANCE.setContext(context);
        }

        return INSTANCE;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Scanner getScanner(ScannerInfo scannerInfo) {
        Scanner scanner = null;

        // The list is cleared even when the null check below then throws, so it only ever holds
        // the scanner of the latest call.
        mScannerList.clear();

        if (scannerInfo == null) {
            throw new IllegalArgumentException("ScannerInfo is null");
        }

        // A type with no case here leaves scanner null and the list empty, so null is returned.
        switch (scannerInfo.getType()) {
            case USB_SCANNER:
                // USB scanner
                scanner = UsbScanner.getInstance(context, scannerInfo);
                mScannerList.add(scanner);
                break;
            case SOFTWARE_SCANNER:
                // Software scanner
                scanner = SoftwareScanner.getInstance(context, scannerInfo);
                mScannerList.add(scanner);
                break;
            default:
                break;
        }

        Log.e("getScanner", "New Scanner is created");
        //check the already created scanner
        for (Scanner created : mScannerList) {
            ScannerInfo info = created.getScannerInfo();
            if ((info.getType() == scannerInfo.getType()) &&
                    (info.getName().equals(scannerInfo.getName()))) {
                scanner = created;
                Log.e("getScanner", "Scanner already created");
                break;
            }
        }
        return scanner;
    }

    public ArrayList<ScannerInfo> getScannerInfoList() {

        ArrayList<ScannerInfo> scannerInfoList = new ArrayList<ScannerInfo>();

        // check Built in scanner
        if(SoftwareScanner.isIncludedModels(Build.MODEL)){
            scannerInfoList.add(new ScannerInfo(ScannerType.SOFTWARE_SCANNER, Build.MODEL));
        }

        // check USB scaner
        UsbManager manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        Collection<UsbDevice> usbdeviceList = manager.getDeviceList().values();

        if (usbdeviceList != null) {

            for (UsbDevice usbDevice : usbdeviceList) {

                Log.e(TAG, "vendorId:" + usbDevice.getVendorId());
                Log.e(TAG, "productId:" + usbDevice.getProductId());

                boolean usbScannerFlag1 = false;
                boolean usbScannerFlag2 = false;
                boolean usbScannerFlag3 = false;

                // scaner 1
                if ((usbDevice.getVendorId() == 0x065a) && (usbDevice.getProductId() == 0x0009)) {
                    usbScannerFlag1 = true;
                }
                //scaner 2
                if ((usbDevice.getVendorId() == 0x065a) && (usbDevice.getProductId() == 0xA001)) {
                    usbScannerFlag2 = true;
                }
                //scaner 3
                if ((usbDevice.getVendorId() == 0x065a) && (usbDevice.getProductId() == 0xA002)) {
                    usbScannerFlag3 = true;
                }
                if (usbScannerFlag1 ||
                        usbScannerFlag2 ||
                        usbScannerFlag3) {
                    scannerInfoList.add(new ScannerInfo(ScannerType.USB_SCANNER, "USB_SCANNER"));
                }
            }
        }
        return scannerInfoList;
    }
}
