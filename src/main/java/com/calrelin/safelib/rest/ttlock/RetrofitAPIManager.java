/*
 * Creates proxies of the configs ApiRequest service interface against one of two Links base URLs.
 * Each proxy uses a plain OkHttpClient with 35-second timeouts and a converter that hands every
 * response back as its body text.
 */
package com.calrelin.safelib.rest.ttlock;

import com.calrelin.configs.urls.common.Links;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class RetrofitAPIManager {
    public static OkHttpClient createHttpClient() {
        // The connect, read and write timeouts are each 35 seconds; the client uses OkHttp's
        // default TLS setup and adds no interceptors.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(35L, TimeUnit.SECONDS)
                .readTimeout(35L, TimeUnit.SECONDS)
                .writeTimeout(35L, TimeUnit.SECONDS)
                .build();
        return client;
    }

    /**
     * mode 0 selects Links.LOCK_CLOUD_AUTH_URL, and any other value selects Links.LOCK_CLOUD_API_URL. Each call builds a new client
     * and Retrofit instance.
     */
    public static com.calrelin.configs.rest.ApiRequest createApiRequest(int mode) {
        Retrofit retrofit = new Retrofit.Builder()
                .client(createHttpClient())
                .baseUrl(mode == 0 ? Links.LOCK_CLOUD_AUTH_URL : Links.LOCK_CLOUD_API_URL)
                .addConverterFactory(new Converter.Factory() {
                    // Every response, whatever type the service method declares, is converted to
                    // its body text as a String; string() reads the whole body and closes it.
                    @Override
                    public Converter<ResponseBody, String> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
                        return new Converter<ResponseBody, String>() {
                            @Override
                            public String convert(ResponseBody response) throws IOException {
                                return response.string();
                            }
                        };
                    }
                }).build();
        // Retrofit builds a dynamic proxy that turns each interface method into a call on the
        // chosen base URL.
        return retrofit.create(com.calrelin.configs.rest.ApiRequest.class);
    }
}
