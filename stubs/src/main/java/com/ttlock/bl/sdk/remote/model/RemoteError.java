// Stands in for the TTLock Bluetooth SDK's RemoteError (com.ttlock.bl.sdk.remote.model), which no
// registry serves: the error that a fob callback reports. The app passes it on without reading it.
package com.ttlock.bl.sdk.remote.model;

public class RemoteError {
}
