package com.calrelin.safelib;

import android.app.Activity;

import com.calrelin.safelib.beans.AllLocksBean;
import com.calrelin.safelib.beans.LoginBean;
import com.calrelin.safelib.helpers.UserSessions;
import com.calrelin.safelib.listeners.OnSafeAuthListener;
import com.calrelin.safelib.rest.ApiCall;
import com.calrelin.safelib.rest.OnResponse;
import com.calrelin.safelib.rest.UniverSelObjct;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A screen's e-lock session with the safelib server: login signs the user in and loads the locks
 * the user may operate (onLocksLoaded), operateLock asks the server to operate one of them and
 * reports the lock's answer (onPasscodeResult, with the event). Every answer carries the
 * server's code, "106" for success, and its message; a call that fails goes to onFailure with
 * the method that failed and the error text. retry repeats the last request.
 */
public class SafeLock {
    private final Activity activity;
    private final OnSafeAuthListener listener;
    private final ApiCall apiCall;
    private Runnable lastRequest;

    public SafeLock(Activity activity, OnSafeAuthListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.apiCall = new ApiCall(activity);
    }

    public void login(String userName, String password, String appId, String appVersion) {
        lastRequest = () -> login(userName, password, appId, appVersion);
        JSONObject body = new JSONObject();
        try {
            body.put("userName", userName);
            body.put("password", password);
            body.put("appId", appId);
            body.put("appVersion", appVersion);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        apiCall.loginValidation(new Reply() {
            @Override
            public void onSuccess(Object data) {
                LoginBean login = (LoginBean) ((UniverSelObjct) data).getResponse();
                if (!"106".equals(login.responseCode) || login.data == null) {
                    listener.onFailure(login.responseCode, login.responseMessage);
                    return;
                }
                UserSessions.saveUserInfo(activity, login.data);
                UserSessions.saveToken(activity, login.data.token);
                loadLocks(login.data.userId);
            }
        }, body.toString());
    }

    private void loadLocks(String userId) {
        JSONObject body = new JSONObject();
        try {
            body.put("userId", userId);
            body.put("token", UserSessions.getToken(activity));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        apiCall.fetchLockDetail(new Reply() {
            @Override
            public void onSuccess(Object data) {
                AllLocksBean locks = (AllLocksBean) ((UniverSelObjct) data).getResponse();
                listener.onLocksLoaded(locks.responseCode, locks.responseMessage, locks.list);
            }
        }, body.toString());
    }

    /**
     * operation 1 opens the lock. lockData and lockMac name the lock, deviceCode the vehicle's
     * device that it is fitted to.
     */
    public void operateLock(String lockData, String lockMac, int operation, String deviceCode) {
        lastRequest = () -> operateLock(lockData, lockMac, operation, deviceCode);
        LoginBean.InfoBean user = UserSessions.getUserInfo(activity);
        JSONObject body = new JSONObject();
        try {
            body.put("userId", user != null ? user.userId : "");
            body.put("token", UserSessions.getToken(activity));
            body.put("lockData", lockData);
            body.put("lockMac", lockMac);
            body.put("operation", operation);
            body.put("deviceCode", deviceCode);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        apiCall.insertStartStopVehicleOpenGate(new Reply() {
            @Override
            public void onSuccess(Object data) {
                try {
                    JSONObject answer = new JSONObject((String) ((UniverSelObjct) data).getResponse());
                    listener.onPasscodeResult(answer.optString("responseCode"),
                            answer.optString("responseMessage"), answer.optString("event"));
                } catch (JSONException e) {
                    listener.onFailure("method=InsertStartStopVehicleOpenGate", e.getMessage());
                }
            }
        }, body.toString(), String.valueOf(operation));
    }

    public void retry() {
        if (lastRequest != null) lastRequest.run();
    }

    /** Passes a failed call on to the listener. */
    private abstract class Reply implements OnResponse<Object> {
        @Override
        public void onError(String error, String errorMessage) {
            listener.onFailure(error, errorMessage);
        }
    }
}
