package com.calrelin.safelib.beans;

/**
 * The lock cloud account that oauth2/token signs in, kept by UserSessions. The app reads none of
 * its fields.
 */
public class AccountInfo {
}
