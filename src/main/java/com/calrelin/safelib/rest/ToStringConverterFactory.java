/*
 * Lets Retrofit carry String bodies and replies as raw text: request Strings go out as UTF-8 plain
 * text, reply bodies are read whole into a String, and any other type is declined so that later
 * factories can take it.
 */
package com.calrelin.safelib.rest;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Sends String bodies as plain text and reads replies as their text.
 */
public class ToStringConverterFactory extends Converter.Factory {
    private static final MediaType TEXT = MediaType.get("text/plain; charset=UTF-8");

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
            Retrofit retrofit) {
        // Returning null for a type other than String tells Retrofit to ask the next registered
        // converter factory.
        return String.class.equals(type) ? (Converter<ResponseBody, String>) ResponseBody::string : null;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
            Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return String.class.equals(type)
                ? (Converter<String, RequestBody>) value -> RequestBody.create(value, TEXT)
                : null;
    }
}
