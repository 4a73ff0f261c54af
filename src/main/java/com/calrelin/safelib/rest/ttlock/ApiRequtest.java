/*
 * Turns raw ResponseBody callbacks into ApiResponse listener calls. ResultCallback reads the body
 * as text, parses it as a JSON object and wraps it in an ApiResult built with its apiRequest's
 * typeToken. The apiRequest field and both listeners must be set before Retrofit invokes the
 * callback.
 */
package com.calrelin.safelib.rest.ttlock;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiRequtest<T> {
    TypeToken typeToken;

    static class ResultCallback implements Callback<ResponseBody> {
        ApiRequtest apiRequest;
        ApiResponse.Listener listener;
        ApiResponse.ErrorListener errorListener;

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable throwable) {
            errorListener.onError(throwable);
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            try {
                ResponseBody responsebody = response.body();
                // A null body, which Retrofit gives for non-2xx responses, calls neither listener.
                if (responsebody != null) {
                    String str = ((ResponseBody) response.body()).string();
                    ApiResult apiResult = new ApiResult(new JSONObject(str), apiRequest.typeToken);
                    listener.onResponse(apiResult);
                }
            } catch (IOException | JSONException e) {
                errorListener.onError(e);
            }
        }
    }
}
