package com.calrelin.safelib.beans;

/**
 * The lock cloud's answer to /v3/key/get, a key of a lock. The app reads none of its fields.
 */
public class DeviceDetailBean {
}
