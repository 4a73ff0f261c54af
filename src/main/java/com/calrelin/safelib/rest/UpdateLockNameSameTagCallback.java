/*
 * Runs in Retrofit's callback after the request ends, using apiCall's activity both as the
 * decryption context and to fetch the msg_error text; no progress dialog is shown or closed.
 * Failures while reading or decrypting are logged and reported through onError, and transport
 * failures take the same route from onFailure.
 */
package com.calrelin.safelib.rest;

import com.calrelin.safelib.helpers.AESHelpers;
import com.depl.safelib.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Uses the same "method=UpdateLockName" tag as UpdateLockNameCallback, so a listener receiving both cannot
 * tell them apart by tag. The body is decrypted and forwarded as a string.
 */
class UpdateLockNameSameTagCallback implements Callback<String> {
    /**
     * Must be set before the call completes, because every path reads apiCall.activity.
     */
    ApiCall apiCall;
    OnResponse listener;
        @Override
    public void onResponse(Call<String> call, Response<String> response) {

        if (response != null) {
            try {
                // A null body throws on toString and is caught, so it reaches onError rather than
                // onSuccess.
                String enstr = response.body().toString();
                AESHelpers aesHelpers = new AESHelpers();
                String decryptString = aesHelpers.decrypt(enstr, apiCall.activity);

                listener.onSuccess(new UniverSelObjct(decryptString, "method=UpdateLockName", "true", ""));
            } catch (Exception ex) {
                try {
                    ex.printStackTrace();
                    listener.onError("method=UpdateLockName", apiCall.activity.getResources().getString(R.string.msg_error));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                listener.onError("method=UpdateLockName", apiCall.activity.getResources().getString(R.string.msg_error));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {

        t.printStackTrace();
        listener.onError("method=UpdateLockName", apiCall.activity.getResources().getString(R.string.msg_error));
    }
}
