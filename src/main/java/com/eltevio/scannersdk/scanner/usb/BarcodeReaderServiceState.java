package com.eltevio.scannersdk.scanner.usb;

/**
 * Connection state of UsbService.
 */
public enum BarcodeReaderServiceState {
    none,
    listen,
    connecting,
    connected
}
