/*
 * Forwards the rename reply as raw text when CommonMethods.isStringNotEmpty accepts it, and
 * reports anything else, including a throwing listener, through onError with msg_error. It has no
 * extras field and neither shows nor closes a progress dialog.
 */
package com.calrelin.safelib.rest;

import com.calrelin.safelib.utils.CommonMethods;
import com.depl.safelib.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Uses the same "/v3/gateway/rename" tag as GatewayRenameCallback.
 */
class GatewayRenameNoEchoCallback implements Callback<String> {
    /**
     * Must be set before Retrofit calls back, because both error paths read apiCall.activity.
     */
    ApiCall apiCall;
    OnResponse listener;
        @Override
    public void onResponse(Call<String> call, Response<String> response){



        String strDGRename = response.body();

        if(CommonMethods.isStringNotEmpty(strDGRename)) {
            try {
                // Unlike GatewayRenameCallback, the fourth field is always "", so no caller value comes back
                // here.
                listener.onSuccess(new UniverSelObjct(strDGRename,"/v3/gateway/rename","true",""));
                // Skips the onError below only when onSuccess returns normally.
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        listener.onError("/v3/gateway/rename",apiCall.activity.getResources().getString(R.string.msg_error));
    }
    @Override
    public void onFailure(Call<String> call, Throwable t) {


        listener.onError("/v3/gateway/rename",apiCall.activity.getResources().getString(R.string.msg_error));
    }
}
