package com.calrelin.safelib.rest.ttlock;

import com.google.gson.reflect.TypeToken;

/**
 * TypeToken for plain Object, which leaves Gson free to pick the concrete types.
 */
class ApiResult$1  extends TypeToken<Object> {
}
