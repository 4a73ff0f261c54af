/*
 * Closes the progress dialog, then forwards a non-empty lock-initialize reply as raw text tagged
 * "/v3/lock/initialize". An empty body, a throwing listener or a transport failure all end in
 * onError with msg_error.
 */
package com.calrelin.safelib.rest;

import com.calrelin.safelib.utils.CommonMethods;
import com.calrelin.safelib.utils.SFProgress;
import com.depl.safelib.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LockInitializeCallback implements Callback<String> {
    ApiCall apiCall;
    OnResponse listener;
        @Override
    public void onResponse(Call<String> call, Response<String> response) {

        try {
            // Closed first, so the dialog disappears however the reply is judged.
            SFProgress.dismissProgress(apiCall.activity);
        } catch (Exception e) {
            //Ignore
        }
        String strInitialize = response.body();

        if (CommonMethods.isStringNotEmpty(strInitialize)) {
            try {

                listener.onSuccess(new UniverSelObjct(strInitialize, "/v3/lock/initialize", "true", ""));
                // The return is what keeps the onError below from also firing after a successful
                // delivery.
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        listener.onError("/v3/lock/initialize", apiCall.activity.getResources().getString(R.string.msg_error));

    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {


        try {
            SFProgress.dismissProgress(apiCall.activity);
        } catch (Exception e) {
            //Ignore
        }
        listener.onError("/v3/lock/initialize", apiCall.activity.getResources().getString(R.string.msg_error));
    }
}
