package com.eltevio.scannersdk.scanner.usb;

/**
 * Events posted by UsbService to its observers.
 */
public interface IBarcodeReaderObserver {

    void connected();

    void connectFailed();

    void connectionLost();

    void receive(String data);
}
