// Stands in for the TTLock Bluetooth SDK's WirelessKeyFob (com.ttlock.bl.sdk.device), which no
// registry serves: a wireless key fob found by a Bluetooth scan, known by its device address.
package com.ttlock.bl.sdk.device;

import android.bluetooth.le.ScanResult;

public class WirelessKeyFob {
    private final String address;

    public WirelessKeyFob(ScanResult result) {
        address = result.getDevice().getAddress();
    }

    /** The fob's Bluetooth address, "AA:BB:CC:DD:EE:FF". */
    public String getAddress() {
        return address;
    }
}
