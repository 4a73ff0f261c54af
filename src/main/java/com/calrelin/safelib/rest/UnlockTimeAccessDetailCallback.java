/*
 * Decrypts the reply to an unlock time-access insert with AESHelpers, using apiCall's activity as
 * context, and forwards the plain text tagged "method=Insertunlocktimeaccessdetail". It neither
 * shows nor closes a progress dialog. A failure while reading or decrypting is reported through
 * onError with msg_error, and transport failures are logged and reported the same way.
 */
package com.calrelin.safelib.rest;

import com.calrelin.safelib.helpers.AESHelpers;
import com.depl.safelib.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UnlockTimeAccessDetailCallback implements Callback<String> {
    ApiCall apiCall;
    OnResponse listener;
        @Override
    public void onResponse(Call<String> call, Response<String> response) {

        if (response != null) {
            try {
                // toString on a null body throws, so an empty reply ends in the catch and onError.
                String enstr = response.body().toString();
                AESHelpers aesHelpers = new AESHelpers();
                String decryptString = aesHelpers.decrypt(enstr, apiCall.activity);

                listener.onSuccess(new UniverSelObjct(decryptString, "method=Insertunlocktimeaccessdetail", "true", ""));
            } catch (Exception ex) {
                try {
                    ex.printStackTrace();
                    listener.onError("method=Insertunlocktimeaccessdetail", apiCall.activity.getResources().getString(R.string.msg_error));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                listener.onError("method=Insertunlocktimeaccessdetail", apiCall.activity.getResources().getString(R.string.msg_error));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {

        t.printStackTrace();
        listener.onError("method=Insertunlocktimeaccessdetail", apiCall.activity.getResources().getString(R.string.msg_error));
    }
}
