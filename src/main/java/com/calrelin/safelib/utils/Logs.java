/*
 * An empty debug-log hook: debugLog discards its message.
 */
package com.calrelin.safelib.utils;

public final class Logs {
    public static void debugLog(String string) {
    }
}
