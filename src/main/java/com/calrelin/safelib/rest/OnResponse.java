package com.calrelin.safelib.rest;

/**
 * Result callback: onError receives two strings, and onSuccess receives the payload as a plain
 * Object.
 */
public interface OnResponse<T> {
    void onError(String error, String errorMessage);

    void onSuccess(Object data);
}
