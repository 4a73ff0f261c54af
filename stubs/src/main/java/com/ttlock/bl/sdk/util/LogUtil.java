// Stands in for the TTLock Bluetooth SDK's LogUtil (com.ttlock.bl.sdk.util), which no registry
// serves: writes the SDK's errors to the Android log.
package com.ttlock.bl.sdk.util;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "TTLock";

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
