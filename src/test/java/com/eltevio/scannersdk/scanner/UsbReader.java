package com.eltevio.scannersdk.scanner;

import android.app.PendingIntent;
import android.content.Intent;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Parcelable;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowUsbDeviceConnection;
import org.robolectric.shadows.ShadowUsbManager;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * A USB barcode reader for Robolectric's USB shadows: the device (bulk in, bulk out, interrupt
 * endpoints), and the two parts of the host those shadows leave out, used with
 * {@code @Config(shadows = {UsbReader.Wire.class, UsbReader.PermissionAnswer.class})}.
 */
class UsbReader {
    static UsbDevice device(int vendorId, int productId) {
        UsbInterface intf = new UsbInterface(0, 0, "reader", UsbConstants.USB_CLASS_CDC_DATA, 0, 0);
        intf.setEndpoints(new Parcelable[]{
                new UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0),
                new UsbEndpoint(0x02, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0),
                new UsbEndpoint(0x83, UsbConstants.USB_ENDPOINT_XFER_INT, 8, 10)});
        UsbConfiguration config = new UsbConfiguration(1, "reader", 0x80, 50);
        config.setInterfaces(new Parcelable[]{intf});
        return new UsbDevice.Builder("/dev/bus/usb/001/" + productId, vendorId, productId, 0, 0, 0, "maker", "reader", "1.0",
                new UsbConfiguration[]{config}, "SN1", false, false, false, false, false)
                .build(new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return "SN1";
                    }
                });
    }

    /**
     * Bulk transfers to and from the reader. Robolectric's own connection writes every bulk transfer
     * to one outgoing pipe, reads included, and renews that pipe on each claimInterface; only
     * UsbRequest gets incoming data.
     */
    @Implements(UsbDeviceConnection.class)
    public static class Wire extends ShadowUsbDeviceConnection {
        /** What the reader sends, one packet each. */
        static final BlockingQueue<byte[]> fromReader = new LinkedBlockingQueue<>();
        /** What the app wrote to the reader. */
        static final ByteArrayOutputStream toReader = new ByteArrayOutputStream();

        static String written() {
            synchronized (toReader) {
                return toReader.toString();
            }
        }

        @Implementation
        @Override
        protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int length, int timeout) {
            if (endpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
                synchronized (toReader) {
                    toReader.write(buffer, 0, length);
                }
                return length;
            }
            try {
                byte[] packet = fromReader.poll(timeout, TimeUnit.MILLISECONDS);
                if (packet == null) {
                    return -1; // timed out, as on a device
                }
                System.arraycopy(packet, 0, buffer, 0, packet.length);
                return packet.length;
            } catch (InterruptedException e) {
                return -1;
            }
        }
    }

    /** Android answers requestPermission at once when the app holds the permission; Robolectric does not answer. */
    @Implements(UsbManager.class)
    public static class PermissionAnswer extends ShadowUsbManager {
        @Implementation
        protected void requestPermission(UsbDevice device, PendingIntent pi) {
            Intent answer = new Intent().putExtra(UsbManager.EXTRA_DEVICE, device)
                    .putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, hasPermission(device));
            try {
                pi.send(RuntimeEnvironment.getApplication(), 0, answer);
            } catch (PendingIntent.CanceledException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
