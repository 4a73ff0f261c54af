/*
 * Bridges Android BLE scanning to the app callback: each scan result is wrapped in a new
 * WirelessKeyFob and passed to holder's ScanRemoteCallback, while scan failures are only logged.
 */
package com.ttlock.bl.sdk.remote.api;

import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;

import com.ttlock.bl.sdk.device.WirelessKeyFob;
import com.ttlock.bl.sdk.util.LogUtil;

class FobScanCallback extends ScanCallback {
    ScanCallbackHolder holder;


    @Override
    public void onScanFailed(int errorCode) {
        super.onScanFailed(errorCode);
        LogUtil.error("errorCode:" + errorCode);

    }

    @Override
    public void onScanResult(int callbackType, ScanResult result) {
        super.onScanResult(callbackType,result);
        // holder and its callback must be set before results arrive, or this line throws
        // NullPointerException.
        holder.callback.onFobFound(new WirelessKeyFob(result));
    }

}
