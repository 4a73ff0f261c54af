/*
 * Receives a Retrofit string result and closes the progress dialog on both success and failure
 * before reporting to the OnResponse listener. The activity from apiCall is used three ways: to
 * dismiss the dialog, as the context for decryption, and to look up the msg_error text passed to
 * onError.
 */
package com.calrelin.safelib.rest;

import com.calrelin.safelib.helpers.AESHelpers;
import com.calrelin.safelib.utils.SFProgress;
import com.depl.safelib.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also tagged "method=Add_Lock_New", identical to AddLockCallback, so the tag alone cannot tell them
 * apart. It dismisses the dialog, decrypts the body and forwards the string.
 */
class AddLockSameTagCallback implements Callback<String> {
    /**
     * Must be assigned before the call completes, because every path reads apiCall.activity.
     */
    ApiCall apiCall;
    OnResponse listener;
        @Override
    public void onResponse(Call<String> call, Response<String> response) {

        try {
            SFProgress.dismissProgress(apiCall.activity);
        } catch (Exception e) {
            //Ignore
        }

        if (response != null) {
            try {
                // toString on a null body throws, so an empty reply reaches onError through the
                // catch below rather than onSuccess.
                String enstr = response.body().toString();
                AESHelpers aesHelpers = new AESHelpers();
                String decryptString = aesHelpers.decrypt(enstr, apiCall.activity);

                listener.onSuccess(new UniverSelObjct(decryptString, "method=Add_Lock_New", "true", ""));
            } catch (Exception ex) {
                try {
                    ex.printStackTrace();
                    // This onError sits in its own try, so a throwing listener or resource lookup
                    // cannot escape the callback.
                    listener.onError("method=Add_Lock_New", apiCall.activity.getResources().getString(R.string.msg_error));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                listener.onError("method=Add_Lock_New", apiCall.activity.getResources().getString(R.string.msg_error));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {

        t.printStackTrace();
        try {
            SFProgress.dismissProgress(apiCall.activity);
        } catch (Exception e) {
            //Ignore
        }
        listener.onError("method=Add_Lock_New", apiCall.activity.getResources().getString(R.string.msg_error));
    }
}
