/*
 * Decrypts a lock-rename reply with AESHelpers and passes the plain text to the listener tagged
 * "method=UpdateLockName", with no progress dialog involved. Any exception while reading,
 * decrypting or delivering, and any transport failure, is reported as onError with msg_error.
 */
package com.calrelin.safelib.rest;

import com.calrelin.safelib.helpers.AESHelpers;
import com.depl.safelib.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UpdateLockNameCallback implements Callback<String> {
    ApiCall apiCall;
    /**
     * Both fields are read on every path, so they must be assigned before Retrofit calls back.
     */
    OnResponse listener;
        @Override
    public void onResponse(Call<String> call, Response<String> response) {

        if (response != null) {
            try {
                String enstr = response.body().toString();
                AESHelpers aesHelpers = new AESHelpers();
                String decryptString = aesHelpers.decrypt(enstr, apiCall.activity);

                listener.onSuccess(new UniverSelObjct(decryptString, "method=UpdateLockName", "true", ""));
            } catch (Exception ex) {
                // A second try guards the error report itself, so a throwing listener does not
                // escape onResponse.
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
