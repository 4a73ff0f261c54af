/*
 * Sends a connect command to a fob using the ConnectParam returned by RemoteSession.getInstance().
 */
package com.ttlock.bl.sdk.remote.api;

import com.ttlock.bl.sdk.device.WirelessKeyFob;
import com.ttlock.bl.sdk.remote.command.CommandUtil;

class FobCommandSender {
    public void send(WirelessKeyFob fob){
        RemoteSession session = RemoteSession.getInstance();
        CommandUtil.sendConnect(session.getConnectParam(),fob);
    }
}
