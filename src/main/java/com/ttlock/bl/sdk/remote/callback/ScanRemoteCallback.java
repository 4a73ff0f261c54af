/*
 * Receives found fobs; FobScanCallback calls onFobFound once per scan result.
 */
package com.ttlock.bl.sdk.remote.callback;

import com.ttlock.bl.sdk.device.WirelessKeyFob;

public interface ScanRemoteCallback {

    void onFobFound(WirelessKeyFob fob);
}
