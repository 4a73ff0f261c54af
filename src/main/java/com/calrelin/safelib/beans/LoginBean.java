package com.calrelin.safelib.beans;

/**
 * The safelib server's answer to a login (LoginValidation1): its code ("106" is success), its
 * message and the signed-in user.
 */
public class LoginBean {
    public String responseCode;
    public String responseMessage;
    public InfoBean data;

    /** The signed-in user, kept by UserSessions. */
    public static class InfoBean {
        public String userId;
        public String token;
    }
}
