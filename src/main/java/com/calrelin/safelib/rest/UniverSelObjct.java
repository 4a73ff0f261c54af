package com.calrelin.safelib.rest;

/**
 * What ApiCall hands to OnResponse.onSuccess: the reply (a bean or the reply text), the method
 * it answers, a status ("true", or the value the caller asked to get back) and a message.
 */
public class UniverSelObjct {
    private final Object response;
    private final String methodName;
    private final String status;
    private final String message;

    public UniverSelObjct(Object response, String methodName, String status, String message) {
        this.response = response;
        this.methodName = methodName;
        this.status = status;
        this.message = message;
    }

    public Object getResponse() {
        return response;
    }
}
