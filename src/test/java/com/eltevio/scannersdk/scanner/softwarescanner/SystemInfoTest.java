/*
 * Starts ScannerService on a fresh Host with READ_PHONE_STATE granted, one active subscription in
 * SIM slot 0 and an IMEI for slot 0, then builds SystemInfo and checks its fields. The phone
 * serial must equal the serial held by the service's mOPTBarcodeReader, and the unused second slot
 * must read as empty strings.
 */
package com.eltevio.scannersdk.scanner.softwarescanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import com.eltevio.scannerservice.Host;
import com.eltevio.scannerservice.ScannerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;

/** J18: a client app asks the running service for the device's system information. */
@RunWith(RobolectricTestRunner.class)
public class SystemInfoTest {
    @Test
    public void systemInfoIsFilledFromTheService() {
        Host host = new Host();
        shadowOf(host.app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // one SIM in slot 0
        shadowOf(host.app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0).setDisplayName("Carrier A")
                        .setNumber("09012345678").setIccId("8981100000000000001").buildSubscriptionInfo());
        shadowOf(host.app.getSystemService(TelephonyManager.class)).setImei(0, "356938035643809");
        host.app.startForegroundService(new Intent(host.app, ScannerService.class));
        // idle creates and starts the service that startForegroundService only asked for, so it is
        // running before SystemInfo is built.
        host.idle();

        SystemInfo info = new SystemInfo(host.app);
        // Runs what building SystemInfo queued on the main looper before its fields are checked.
        host.idle();

        assertTrue(info.isGettable);
        assertEquals(host.service(ScannerService.class).mOPTBarcodeReader.serial, info.phoneSerial);
        assertEquals("Carrier A", info.carrier1);
        assertEquals("09012345678", info.telephoneNum1);
        assertEquals("8981100000000000001", info.simSerial1);
        assertEquals("356938035643809", info.imei1);
        assertEquals("", info.carrier2);
        assertEquals("", info.imei2);
    }
}
