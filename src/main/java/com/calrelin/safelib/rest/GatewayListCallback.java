/*
 * Accepts the gateway list reply only when the body contains the text "list" and forwards it raw;
 * anything else goes to onError.
 */
package com.calrelin.safelib.rest;

import com.depl.safelib.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class GatewayListCallback implements Callback<String> {
    ApiCall apiCall;
    OnResponse listener;
        @Override
    public void onResponse(Call<String> call, Response<String> response) {

        String strGetDtails = response.body();

        // This is a plain substring test, not a JSON parse: {"list":[]} passes, while a null body
        // or {} goes to onError.
        if(strGetDtails != null && strGetDtails.contains("list")) {
            listener.onSuccess(new UniverSelObjct(strGetDtails,"/v3/gateway/list","true",""));
        }
        else
            listener.onError("/v3/gateway/list",apiCall.activity.getResources().getString(R.string.msg_error));
    }
    @Override
    public void onFailure(Call<String> call, Throwable t) {


            listener.onError("/v3/gateway/list", apiCall.activity.getResources().getString(R.string.msg_error));

    }
}
