package com.calrelin.safelib.rest;

/**
 * Interface declaring no methods; it serves only as a type.
 */
public interface ApiRequest {
}
