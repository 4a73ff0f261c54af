/*
 * Forwards a non-empty rename reply as raw text and echoes a caller-supplied value from extras in
 * the fourth UniverSelObjct field. Empty replies and failures go to onError with msg_error.
 */
package com.calrelin.safelib.rest;

import com.calrelin.safelib.utils.CommonMethods;
import com.depl.safelib.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class GatewayRenameCallback implements Callback<String> {
    ApiCall apiCall;
    OnResponse listener;
            /**
             * Only index 8 is read. With nine entries, extras[8] is echoed; with eight, the fourth
             * field is "". A null array throws inside the try and ends in onError.
             */
            String[] extras;
        @Override
    public void onResponse(Call<String> call, Response<String> response){



        String strDGRename = response.body();

        if(CommonMethods.isStringNotEmpty(strDGRename)) {
            try {
                listener.onSuccess(new UniverSelObjct(strDGRename,"/v3/gateway/rename","true",extras.length > 8 ? extras[8] : ""));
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
