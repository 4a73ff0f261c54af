package com.calrelin.safelib.rest;

/**
 * Package-private generic interface with no methods, visible only within this package.
 */
interface DataResponse<T> {

}
