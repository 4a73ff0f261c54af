package com.calrelin.safelib.beans;

import java.util.ArrayList;

/**
 * The safelib server's answer to GetV3lockdetail: its code ("106" is success), its message and
 * the user's locks, each as the server sends it.
 */
public class AllLocksBean {
    public String responseCode;
    public String responseMessage;
    public ArrayList<Object> list = new ArrayList<>();
}
