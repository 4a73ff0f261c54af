package com.ttlock.bl.sdk.remote.api;

import com.ttlock.bl.sdk.remote.model.ConnectParam;

/**
 * The fob session: holds the parameters (fob key, number and lock address) that a connect
 * command is built from.
 */
public class RemoteSession {
    private static final RemoteSession INSTANCE = new RemoteSession();
    private final ConnectParam connectParam = new ConnectParam();

    public static RemoteSession getInstance() {
        return INSTANCE;
    }

    public ConnectParam getConnectParam() {
        return connectParam;
    }
}
