/*
 * Reports the reply tagged "/v3/gateway/usInitSuccess" to the listener as raw text when
 * CommonMethods.isStringNotEmpty accepts the body, and otherwise calls onError with msg_error. No
 * progress dialog is touched.
 */
package com.calrelin.safelib.rest;

import com.calrelin.safelib.utils.CommonMethods;
import com.depl.safelib.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class GatewayInitSuccessCallback implements Callback<String> {
    ApiCall apiCall;
    OnResponse listener;
        @Override
    public void onResponse(Call<String> call, Response<String> response) {


        String strGetDtails = response.body();

        if (CommonMethods.isStringNotEmpty(strGetDtails)) {
            try {
                listener.onSuccess(new UniverSelObjct(strGetDtails,"/v3/gateway/usInitSuccess","true",""));
                // Returning here is what skips the onError below. If onSuccess throws, control
                // falls through and the listener gets onError as well.
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        listener.onError("/v3/gateway/usInitSuccess", apiCall.activity.getResources().getString(R.string.msg_error));

    }
    @Override
    public void onFailure(Call<String> call, Throwable t) {


        listener.onError("/v3/gateway/usInitSuccess", apiCall.activity.getResources().getString(R.string.msg_error));
    }
}
