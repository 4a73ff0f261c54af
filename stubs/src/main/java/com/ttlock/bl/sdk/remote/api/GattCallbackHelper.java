// Stands in for the TTLock Bluetooth SDK's GattCallbackHelper (com.ttlock.bl.sdk.remote.api),
// which no registry serves: the SDK's link to the connected fob. With no fob connected here, it
// keeps each command handed to it, in order, as the bytes that would be written to the fob.
package com.ttlock.bl.sdk.remote.api;

import java.util.ArrayList;
import java.util.List;

public class GattCallbackHelper {
    private static final GattCallbackHelper INSTANCE = new GattCallbackHelper();
    private final List<byte[]> sent = new ArrayList<>();

    public static GattCallbackHelper getInstance() {
        return INSTANCE;
    }

    public synchronized void sendCommand(byte[] command) {
        sent.add(command.clone());
    }
}
