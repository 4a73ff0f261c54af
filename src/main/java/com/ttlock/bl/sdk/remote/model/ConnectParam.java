/*
 * Holds the mac, key and number strings that CommandUtil.sendConnect packs into the 26-byte
 * connect payload.
 */
package com.ttlock.bl.sdk.remote.model;

public class ConnectParam {

    private String key;

    private String number;

    private String mac;

    public String getKey() {
        return key;
    }


    public String getNumber() {
        return number;
    }


    public String getMac() {
        return mac;
    }


}
