/*
 * Handles the reply to an add-lock request. It closes the progress dialog, decrypts the response
 * body with AESHelpers using the caller's activity, and hands the plain text to the listener
 * tagged "method=Add_Lock_New". Any failure along the way ends in onError with the activity's
 * msg_error string.
 */
package com.calrelin.safelib.rest;

import com.calrelin.safelib.helpers.AESHelpers;
import com.calrelin.safelib.utils.SFProgress;
import com.depl.safelib.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AddLockCallback implements Callback<String> {
    /**
     * Both fields must be assigned before Retrofit delivers a result, because every path
     * dereferences them; apiCall supplies the activity.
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
                // A null body throws on toString, and the catch below turns it into onError.
                String enstr = response.body().toString();
                AESHelpers aesHelpers = new AESHelpers();
                String decryptString = aesHelpers.decrypt(enstr, apiCall.activity);

                listener.onSuccess(new UniverSelObjct(decryptString, "method=Add_Lock_New", "true", ""));
            } catch (Exception ex) {
                try {
                    ex.printStackTrace();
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
