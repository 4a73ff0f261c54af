/*
 * Reports an unlock reply: the body is read, the progress dialog is closed, and a non-empty body
 * is forwarded as raw text tagged "/v3/lock/unlock". Otherwise onError gets msg_error.
 */
package com.calrelin.safelib.rest;

import com.calrelin.safelib.utils.CommonMethods;
import com.calrelin.safelib.utils.SFProgress;
import com.depl.safelib.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LockUnlockCallback implements Callback<String> {
    ApiCall apiCall;
    OnResponse listener;
        @Override
    public void onResponse(Call<String> call, Response<String> response) {


        String strLockUnlock = response.body();
        try {
            SFProgress.dismissProgress(apiCall.activity);
        } catch (Exception e) {
            //Ignore
        }
        if (CommonMethods.isStringNotEmpty(strLockUnlock)) {
            try {
                listener.onSuccess(new UniverSelObjct(strLockUnlock, "/v3/lock/unlock", "true", ""));
                // The early return keeps a delivered success from also reaching onError.
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        listener.onError("/v3/lock/unlock", apiCall.activity.getResources().getString(R.string.msg_error));
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {


        // Here the listener is told first and the dialog closed afterwards, the reverse of
        // onResponse, so the listener runs while the dialog is still showing.
        listener.onError("/v3/lock/unlock", apiCall.activity.getResources().getString(R.string.msg_error));
        try {
            SFProgress.dismissProgress(apiCall.activity);
        } catch (Exception e) {
            //Ignore
        }
    }
}
