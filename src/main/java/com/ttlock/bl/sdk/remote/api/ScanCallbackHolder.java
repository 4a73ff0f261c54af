/*
 * Holds the ScanRemoteCallback that FobScanCallback forwards each found WirelessKeyFob to.
 */
package com.ttlock.bl.sdk.remote.api;

import com.ttlock.bl.sdk.remote.callback.ScanRemoteCallback;

class ScanCallbackHolder {
    private static   ScanCallbackHolder INSTANCE = new  ScanCallbackHolder();
    ScanRemoteCallback callback;

}
