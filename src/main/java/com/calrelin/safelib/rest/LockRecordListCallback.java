/*
 * Handles the lock record list reply. The progress dialog is dismissed on both outcomes, a body
 * accepted by CommonMethods.isStringNotEmpty goes to onSuccess as raw text, and everything else
 * goes to onError with msg_error.
 */
package com.calrelin.safelib.rest;

import com.calrelin.safelib.utils.CommonMethods;
import com.calrelin.safelib.utils.SFProgress;
import com.depl.safelib.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LockRecordListCallback implements Callback<String> {
    ApiCall apiCall;
    OnResponse listener;
        @Override
    public void onResponse(Call<String> call, Response<String> response){

            try {
                SFProgress.dismissProgress(apiCall.activity);
            } catch (Exception e) {
                //Ignore
            }
        // The body is passed on undecrypted and unparsed, so the listener receives the server text
        // as is.
        String strUniqueId = response.body();

        if(CommonMethods.isStringNotEmpty(strUniqueId)) {
            try {
                // If onSuccess throws, the catch logs it and execution falls through to onError,
                // so the listener is called twice.
                listener.onSuccess(new UniverSelObjct(strUniqueId,"/v3/lockRecord/list","true",""));
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        listener.onError("/v3/lockRecord/list",apiCall.activity.getResources().getString(R.string.msg_error));
    }
    @Override
    public void onFailure(Call<String> call, Throwable t) {


            try {
                SFProgress.dismissProgress(apiCall.activity);
            } catch (Exception e) {
                //Ignore
            }
        listener.onError("/v3/lockRecord/list",apiCall.activity.getResources().getString(R.string.msg_error));
    }
}
