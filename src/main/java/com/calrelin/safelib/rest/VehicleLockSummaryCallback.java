/*
 * Decrypts the vehicle lock summary reply with AESHelpers and forwards the plain text to the
 * listener tagged "method=GetVehicle_Lock_Summary". No progress dialog is involved. A failure
 * while reading or decrypting ends in onError with msg_error, and onFailure logs the throwable
 * before reporting the same error.
 */
package com.calrelin.safelib.rest;

import com.calrelin.safelib.helpers.AESHelpers;
import com.depl.safelib.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class VehicleLockSummaryCallback implements Callback<String> {
    ApiCall apiCall;
    OnResponse listener;
        @Override
    public void onResponse(Call<String> call, Response<String> response) {

        if (response != null) {
            try {
                // A null body throws on toString, and the catch turns it into onError.
                String enstr = response.body().toString();
                AESHelpers aesHelpers = new AESHelpers();
                String decryptString = aesHelpers.decrypt(enstr, apiCall.activity);

                listener.onSuccess(new UniverSelObjct(decryptString, "method=GetVehicle_Lock_Summary", "true", ""));
            } catch (Exception ex) {
                // The inner try keeps a throwing listener or resource lookup from escaping the
                // Retrofit callback.
                try {
                    ex.printStackTrace();
                    listener.onError("method=GetVehicle_Lock_Summary", apiCall.activity.getResources().getString(R.string.msg_error));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                listener.onError("method=GetVehicle_Lock_Summary", apiCall.activity.getResources().getString(R.string.msg_error));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {

        t.printStackTrace();
        listener.onError("method=GetVehicle_Lock_Summary", apiCall.activity.getResources().getString(R.string.msg_error));
    }
}
