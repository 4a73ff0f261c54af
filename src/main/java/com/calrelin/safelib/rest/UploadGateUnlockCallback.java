/*
 * Forwards the gate-unlock upload reply as raw text, without decryption, tagged
 * "NewRegistrationmethod=Uploadgateunlock". A null response, a null body or a transport failure is
 * reported through onError with msg_error, and the progress dialog is closed only when
 * showProgress is true.
 */
package com.calrelin.safelib.rest;

import com.calrelin.safelib.utils.SFProgress;
import com.depl.safelib.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UploadGateUnlockCallback implements Callback<String> {
    ApiCall apiCall;
    OnResponse listener;
    /**
     * Unboxed in both callbacks, so it must be non-null by the time Retrofit calls back; FALSE
     * leaves any dialog open.
     */
    Boolean showProgress;
        @Override
    public void onResponse(Call<String> call, Response<String> response) {

        if (showProgress) {
            try {
                SFProgress.dismissProgress(apiCall.activity);
            } catch (Exception e) {
                //Ignore
            }
        }

        if (response != null) {
            try {
                // Passed on exactly as received; nothing is decrypted or parsed.
                String enstr = response.body().toString();

                listener.onSuccess(new UniverSelObjct(enstr, "NewRegistrationmethod=Uploadgateunlock", "true", ""));
            } catch (Exception ex) {
                try {
                    ex.printStackTrace();
                    listener.onError("NewRegistrationmethod=Uploadgateunlock", apiCall.activity.getResources().getString(R.string.msg_error));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                listener.onError("NewRegistrationmethod=Uploadgateunlock", apiCall.activity.getResources().getString(R.string.msg_error));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {

        t.printStackTrace();

        // Uses the same flag check as onResponse, so failure and success close the dialog under
        // the same condition.
        if (showProgress) {
            try {
                SFProgress.dismissProgress(apiCall.activity);
            } catch (Exception e) {
                //Ignore
            }
        }
        listener.onError("NewRegistrationmethod=Uploadgateunlock", apiCall.activity.getResources().getString(R.string.msg_error));
    }
}
