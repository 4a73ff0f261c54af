/*
 * Reports a connected WirelessKeyFob, or a RemoteError through the onError it shares with
 * RemoteCallback.
 */
package com.ttlock.bl.sdk.remote.callback;

import com.ttlock.bl.sdk.device.WirelessKeyFob;
import com.ttlock.bl.sdk.remote.model.RemoteError;

public interface ConnectCallback extends RemoteCallback {


    void onFobConnected(WirelessKeyFob fob);

    @Override
    void onError(RemoteError error);
}
