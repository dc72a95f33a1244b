package com.eltevio.scannersdk.scanner.usb;

/**
 * One-shot callback run by UsbService.executeCallback when canExecute accepts the parameter.
 */
public interface IBarcodeReaderCallback<T> {

    boolean canExecute(T parameter);

    void execute(T parameter);
}
