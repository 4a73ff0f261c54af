package com.calrelin.configs.urls.common;

/**
 * Addresses of the e-lock servers: the safelib server, which answers the ConService.aspx
 * methods, and the lock cloud, which answers oauth2/token and the v3 lock API. They are settings,
 * all pointed at this machine's backend stand-in.
 */
public class Links {
    /** Root of the backend stand-in on this machine. */
    public static final String ROOT = "http://127.0.0.1:8085/";

    /** safelib server (RetrofitRequest link 1). */
    public static final String SAFELIB_URL = ROOT;
    /** safelib server, the default link of RetrofitRequest. */
    public static final String SAFELIB_DEFAULT_URL = ROOT;
    /** Lock cloud sign-in, oauth2/token (RetrofitRequest link 3, RetrofitAPIManager mode 0). */
    public static final String LOCK_CLOUD_AUTH_URL = ROOT;
    /** Lock cloud API (RetrofitRequest link 4, RetrofitAPIManager's other modes). */
    public static final String LOCK_CLOUD_API_URL = ROOT;
    /** Lock cloud API without the closing slash, for paths such as "/v3/key/get". */
    public static final String LOCK_API_BASE_URL = "http://127.0.0.1:8085";
}
