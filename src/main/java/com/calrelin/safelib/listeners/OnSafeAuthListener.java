package com.calrelin.safelib.listeners;

import java.util.ArrayList;

/**
 * Callbacks for a failure, or for results carrying an error code and message with a key list, lock
 * list or passcode.
 */
public interface OnSafeAuthListener {
    void onFailure(String errorCode, String errorMessage);

    void onKeysLoaded(String errorCode, String errorMessage, ArrayList keys);

    void onLocksLoaded(String errorCode, String errorMessage, ArrayList locks);

    void onPasscodeResult(String errorCode, String errorMessage, String passCode);
}
