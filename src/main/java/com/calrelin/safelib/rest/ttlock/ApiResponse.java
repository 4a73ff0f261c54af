/*
 * Holds two callbacks: Listener receives a parsed result, and ErrorListener receives any failure.
 */
package com.calrelin.safelib.rest.ttlock;

public class ApiResponse<T> {
    public interface Listener<T>{
        void onResponse(Object data);
    }
    public interface ErrorListener {
        void onError(Throwable error);
    }
}
