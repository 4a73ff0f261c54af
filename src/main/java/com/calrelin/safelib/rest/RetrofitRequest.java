/*
 * Builds Retrofit instances for base URLs taken from Links and keeps the most recent one in the
 * static retrofit field. createRetrofit is synchronized, so concurrent calls cannot interleave
 * their writes to that field. Each build gets its own OkHttpClient from buildClient. That client
 * checks TLS certificates against the platform's default trust store and carries a body-level
 * logging interceptor whose logger drops every message.
 */
package com.calrelin.safelib.rest;

import com.calrelin.configs.urls.common.Links;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitRequest {
    public static Retrofit retrofit = null;

    /**
     * whichLink 1, 3 and 4 choose a specific base URL, and any other value, including 2, falls
     * back to Links.SAFELIB_DEFAULT_URL. converterType 1 uses Gson, 2 uses ToStringConverterFactory, and any other
     * value returns the raw body text.
     */
    public static synchronized Retrofit createRetrofit(int whichLink, int converterType) {
        // Clearing the field first means the null check below always passes, so each call builds a
        // new Retrofit and replaces the shared one; for example, createRetrofit(2, 1) yields
        // SAFELIB_DEFAULT_URL with a Gson converter.
        retrofit = null;
        String baseUrl = null;
        if (whichLink == 1) {
            baseUrl = Links.SAFELIB_URL;
        } else if (whichLink == 3) {
            baseUrl = Links.LOCK_CLOUD_AUTH_URL;
        } else if (whichLink == 4) {
            baseUrl = Links.LOCK_CLOUD_API_URL;
        } else {
            baseUrl = Links.SAFELIB_DEFAULT_URL;
        }

        if (retrofit == null) {
            // Lenient Gson accepts relaxed JSON, such as unquoted names or single-quoted strings,
            // instead of failing the parse.
            Gson gson = new GsonBuilder().setLenient().create();
            retrofit = converterType == 1 ? new Retrofit.Builder().baseUrl(baseUrl).client(buildClient()).addConverterFactory(GsonConverterFactory.create(gson)).build() :
                    converterType == 2 ? new Retrofit.Builder().baseUrl(baseUrl).client(buildClient()).addConverterFactory(new ToStringConverterFactory()).build() :
                            new Retrofit.Builder().baseUrl(baseUrl).client(buildClient()).addConverterFactory(new Converter.Factory() {
                                @Override
                                public Converter responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
                                    return new Converter<ResponseBody, String>() {
                                        @Override
                                        public String convert(ResponseBody value) throws IOException {
                                            // string() reads the whole body into memory and closes
                                            // it.
                                            return value.string();
                                        }
                                    };
                                }
                            }).build();
        }

        return retrofit;
    }

    public static OkHttpClient buildClient() {
        try {
            final TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(
                    TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trusted certificates.
            trustManagerFactory.init((KeyStore) null);
            final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

            final SSLContext sslContext = SSLContext.getInstance("SSL");
            // With null key managers, no client certificate is offered during the handshake.
            sslContext.init(null, trustManagers,
                    new java.security.SecureRandom());

            // Create an ssl socket factory backed by the platform's default trust store
            final SSLSocketFactory sslSocketFactory = sslContext
                    .getSocketFactory();

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // OkHttp needs the trust manager alongside the socket factory. The cast assumes the
            // first manager is an X509TrustManager, and a ClassCastException here is caught below.
            builder.sslSocketFactory(sslSocketFactory,
                    (X509TrustManager) trustManagers[0]);

            HttpLoggingInterceptor logging = new HttpLoggingInterceptor(
                    new HttpLoggingInterceptor.Logger() {
                        @Override
                        public void log(String message) {
                        }
                    });

            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(logging);
            return builder.build();
        } catch (Exception e) {
            // Wrapping checked setup failures as unchecked ones means createRetrofit declares no
            // checked exceptions.
            throw new RuntimeException(e);
        }

    }

    /**
     * Logger whose log method ignores every message.
     */
    static class SilentLogger implements HttpLoggingInterceptor.Logger {
        SilentLogger()
        {
        }

        @Override
        public void log(String message)
        {
        }
    }


}
