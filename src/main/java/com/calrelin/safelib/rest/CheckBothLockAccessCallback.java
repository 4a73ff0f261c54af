/*
 * Delivers the reply to a both-lock access check. It closes the progress dialog, then forwards the
 * response body as raw text, without decryption, tagged
 * "ConService.aspx?method=checkbothlockaccess". A null response, a null body or a throwing
 * listener is reported through onError with the msg_error string, and a transport failure also
 * dismisses the dialog before reporting.
 */
package com.calrelin.safelib.rest;

import com.calrelin.safelib.utils.SFProgress;
import com.depl.safelib.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CheckBothLockAccessCallback implements Callback<String> {
    /**
     * Must be assigned before Retrofit calls back, because each path reads apiCall.activity.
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
                String strNewRegistration = response.body().toString();
                listener.onSuccess(new UniverSelObjct(strNewRegistration, "ConService.aspx?method=checkbothlockaccess", "true", ""));
            } catch (Exception ex) {
                try {
                    ex.printStackTrace();
                    listener.onError("ConService.aspx?method=checkbothlockaccess", apiCall.activity.getResources().getString(R.string.msg_error));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                listener.onError("ConService.aspx?method=checkbothlockaccess", apiCall.activity.getResources().getString(R.string.msg_error));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {

        t.printStackTrace();
        // The dialog is closed on failure as well, since no onResponse will follow to close it.
        try {
            SFProgress.dismissProgress(apiCall.activity);
        } catch (Exception e) {
            //Ignore
        }
        listener.onError("ConService.aspx?method=checkbothlockaccess", apiCall.activity.getResources().getString(R.string.msg_error));
    }
}
