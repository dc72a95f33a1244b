/*
 * The two kinds of scanner that ScannerInfo.getType can report.
 */
package com.eltevio.scannersdk.scanner;

/**
 * ScannerType enum
 */

public enum ScannerType {
    USB_SCANNER,
    SOFTWARE_SCANNER
}
