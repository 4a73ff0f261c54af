/*
 * Forwards a non-empty upload-detail reply as raw text, echoing extras[8] in the fourth field when
 * the array has more than eight entries. Otherwise it reports msg_error through onError.
 */
package com.calrelin.safelib.rest;

import com.calrelin.safelib.utils.CommonMethods;
import com.depl.safelib.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class GatewayUploadDetailCallback implements Callback<String> {
    ApiCall apiCall;
    OnResponse listener;
            String[] extras;
        @Override
    public void onResponse(Call<String> call, Response<String> response){


        String strUniqueId = response.body();

        if(CommonMethods.isStringNotEmpty(strUniqueId)) {
            try {
                // Example: a nine-element extras echoes extras[8], while eight or fewer give "". A
                // null extras throws here, is caught, and ends in onError.
                listener.onSuccess(new UniverSelObjct(strUniqueId,"/v3/gateway/uploadDetail","true",extras.length > 8 ? extras[8] : ""));
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        listener.onError("/v3/gateway/uploadDetail",apiCall.activity.getResources().getString(R.string.msg_error));
    }
    @Override
    public void onFailure(Call<String> call, Throwable t) {


        listener.onError("/v3/gateway/uploadDetail",apiCall.activity.getResources().getString(R.string.msg_error));
    }
}
