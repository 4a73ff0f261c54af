package com.calrelin.safelib.rest.ttlock;

import com.google.gson.reflect.TypeToken;

/**
 * Holds the TypeToken that ApiResult uses to deserialize a response.
 */
public class ApiRequtest<T> {
    TypeToken typeToken;
}
