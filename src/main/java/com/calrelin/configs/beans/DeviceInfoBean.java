package com.calrelin.configs.beans;

/**
 * The safelib server's answer to getlockmacdetails: the lock's device details. The app reads
 * none of its fields.
 */
public class DeviceInfoBean {
}
