/*
 * Base callback whose onError receives a RemoteError; ConnectCallback and InitRemoteCallback
 * extend it.
 */
package com.ttlock.bl.sdk.remote.callback;

import com.ttlock.bl.sdk.remote.model.RemoteError;

public interface RemoteCallback {

    void onError(RemoteError error);
}
