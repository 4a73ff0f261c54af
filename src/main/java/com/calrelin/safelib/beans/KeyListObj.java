package com.calrelin.safelib.beans;

/**
 * A list of lock keys. The app reads none of its fields.
 */
public class KeyListObj {

    /** One key of the list. */
    public static class KeyObj {
    }
}
