package com.calrelin.safelib.rest.ttlock;

/**
 * A lock's sensitive record, kept in a list in the preferences (UserSessions). The app reads none
 * of its fields.
 */
public class SensitiveInfo {
}
