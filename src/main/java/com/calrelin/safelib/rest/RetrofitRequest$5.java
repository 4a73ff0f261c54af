package com.calrelin.safelib.rest;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Logger whose log method does nothing.
 */
class RetrofitRequest$5 implements HttpLoggingInterceptor.Logger {
    RetrofitRequest$5()
    {
    }

    @Override
    public void log(String message)
    {
    }
}
