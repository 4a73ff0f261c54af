/*
 * Sends the lock, vehicle, login and token requests to the server and turns each reply into a
 * UniverSelObjct or an error for an OnResponse listener. Each public method builds its request
 * from string arguments, enqueues it asynchronously and returns at once; Retrofit or Volley calls
 * back later with the result. Some methods show the SFProgress dialog before enqueuing and dismiss
 * it in both the success and failure callbacks. Replies are AES-decrypted with AESHelpers, parsed
 * with Gson, both, or passed on raw, and each is labelled with a fixed tag string that the error
 * path reuses. The held activity supplies the dialog, the decryption context and the error text,
 * while a single static Volley queue serves every instance.
 */
package com.calrelin.safelib.rest;

import android.app.Activity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.calrelin.configs.beans.DeviceInfoBean;
import com.calrelin.configs.urls.common.Links;
import com.calrelin.safelib.beans.AccountInfo;
import com.calrelin.safelib.beans.AllLocksBean;
import com.calrelin.safelib.beans.DeviceDetailBean;
import com.calrelin.safelib.beans.LoginBean;
import com.calrelin.safelib.helpers.AESHelpers;
import com.calrelin.safelib.helpers.UserSessions;
import com.calrelin.safelib.utils.SFProgress;
import com.depl.safelib.R;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiCall {
    public UserSessions sessions = null;
    /**
     * Read inside the callbacks, after the method that enqueued the request has returned. It is
     * used for the progress dialog, as the decryption context, and to fetch the msg_error text.
     */
    public Activity activity;
    /**
     * Static and created lazily in fetchKey, the only Volley user here; the Retrofit methods do
     * not touch it.
     */
    private static RequestQueue requestQueue;

    /**
     * Does no network work; it only stores the activity and builds the session helper from it.
     */
    public ApiCall(Activity activity) {
        this.activity = activity;
        sessions = new UserSessions(this.activity);
    }

    /**
     * Posts jStr as the login body and shows a progress dialog until a reply or failure arrives.
     * On success it decrypts the body and parses it into a LoginBean tagged
     * "method=LoginValidation1".
     */
    public void loginValidation(final OnResponse onResponse, final String jStr) {
        // The dialog is best effort: an exception while showing it is swallowed, so the request is
        // still sent.
        try {
            SFProgress.showProgress(activity, Boolean.TRUE);
        } catch (Exception e) {
            // Ignored
        }

        // The proxy is rebuilt from createRetrofit(1, 2) on every call rather than cached.
        Call<String> call = ((com.calrelin.configs.rest.ApiRequest) RetrofitRequest.createRetrofit(1, 2)
                .create(com.calrelin.configs.rest.ApiRequest.class)).postLoginValidation(jStr);

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                try {
                    // Dismissed before parsing, so the dialog closes even when decryption or
                    // parsing fails.
                    SFProgress.dismissProgress(activity);
                } catch (Exception e) {
                    //Ignore
                }

                if (response != null) {
                    try {
                        // A null body throws here, and the catch below turns it into onError.
                        String enstr = response.body().toString();
                        AESHelpers aesHelpers = new AESHelpers();
                        String decryptString = aesHelpers.decrypt(enstr, activity);

                        // Gson maps the decrypted JSON text onto LoginBean. Malformed JSON throws
                        // and is reported as an error, while an empty string yields null and still
                        // reaches onSuccess.
                        LoginBean loginBean = new Gson().fromJson(decryptString, LoginBean.class);

                        onResponse.onSuccess(new UniverSelObjct(loginBean, "method=LoginValidation1", "true", ""));
                    } catch (Exception ex) {
                        // The nested try keeps a throwing listener or resource lookup from
                        // escaping the Retrofit callback.
                        try {
                            ex.printStackTrace();
                            onResponse.onError("method=LoginValidation1", activity.getResources().getString(R.string.msg_error));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    try {
                        // A null response takes this branch, which reports the same msg_error text
                        // as a parsing failure.
                        onResponse.onError("method=LoginValidation1", activity.getResources().getString(R.string.msg_error));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call call, Throwable t) {
                try {
                    // The dialog must close on failure too, since no onResponse will follow to
                    // dismiss it.
                    SFProgress.dismissProgress(activity);
                } catch (Exception e) {
                    //Ignore
                }
                t.printStackTrace();
                onResponse.onError("method=LoginValidation1", activity.getResources().getString(R.string.msg_error));
            }
        });
    }

    /**
     * Sends a Volley POST to the key endpoint under Links.LOCK_API_BASE_URL; extras must hold
     * clientId, accessToken and lockId at indexes 0, 1 and 2. Unlike the Retrofit methods, it
     * shows no progress dialog and does not decrypt the reply.
     */
    public void fetchKey(final OnResponse listener, final String... extras) {
        StringRequest stringRequest = new StringRequest(StringRequest.Method.POST, Links.LOCK_API_BASE_URL + "/v3/key/get",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String aesString) {

                        try {
                            // The reply must be a JSON object; any other text throws JSONException
                            // and is reported through the catch.
                            JSONObject jsonObject = new JSONObject(aesString);

                            // Only a reply carrying a lockData key counts as success, and any
                            // other object goes to onError even if it is valid JSON. Example: an
                            // object with a lockData member is parsed into DeviceDetailBean, while
                            // {} is not.
                            if (jsonObject.has("lockData")) {
                                // The whole reply, not just lockData, is mapped onto
                                // DeviceDetailBean. A null result is replaced with an empty bean,
                                // so onSuccess never receives null.
                                DeviceDetailBean deviceDetailBean = new Gson().fromJson(aesString, DeviceDetailBean.class);
                                if (deviceDetailBean == null)
                                    deviceDetailBean = new DeviceDetailBean();
                                listener.onSuccess(new UniverSelObjct(deviceDetailBean, "/v3/key/get", "true", ""));
                            } else {
                                listener.onError("/v3/key/get", activity.getResources().getString(R.string.msg_error));
                            }

                        } catch (Exception e) {
                            listener.onError("/v3/key/get", activity.getResources().getString(R.string.msg_error));
                            e.printStackTrace();
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        listener.onError("/v3/key/get", activity.getResources().getString(R.string.msg_error));
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("accessToken", extras[1]);
                params.put("lockId", extras[2]);
                // The current epoch time in milliseconds, sent as a decimal string.
                params.put("date", String.valueOf(System.currentTimeMillis()));
                params.put("clientId", extras[0]);
                return params;
            }
        };

        // The policy is a 60000 ms initial timeout, one retry and a backoff multiplier of 1.0.
        // Volley grows the timeout by timeout × multiplier per retry, so the single retry waits up
        // to 120000 ms and an unreachable server is reported after about 180000 ms in total.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
        // One queue is built once from the application context and shared by every call.
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(activity.getApplicationContext());
        requestQueue.add(stringRequest);
    }

    /**
     * Fetches the vehicle lock summary with eight positional extras, passed in order to
     * getVehicleLockSummaryOther. With fewer than eight, ArrayIndexOutOfBoundsException is thrown
     * here, before anything is sent. No dialog is shown, and the body is forwarded as raw text
     * without decryption.
     */
    public void fetchVehicleLockSummaryOther(final OnResponse listener, final String... extras) {
        Call<String> call = ((com.calrelin.configs.rest.ApiRequest) RetrofitRequest.createRetrofit(1, 2)
                .create(com.calrelin.configs.rest.ApiRequest.class)).getVehicleLockSummaryOther(extras[0], extras[1], extras[2],
                extras[3], extras[4], extras[5], extras[6], extras[7]);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                if (response != null) {
                    try {
                        // Only the plain body is forwarded; the listener does any parsing.
                        String strGetVHLckSmrOthr = response.body().toString();
                        listener.onSuccess(new
                                UniverSelObjct(strGetVHLckSmrOthr, "ConService.aspx?method=GetVehicle_Lock_Summary_Other", "true", ""));
                    } catch (Exception ex) {
                        try {
                            ex.printStackTrace();
                            listener.onError("ConService.aspx?method=GetVehicle_Lock_Summary_Other", activity.getResources().getString(R.string.msg_error));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    try {
                        listener.onError("ConService.aspx?method=GetVehicle_Lock_Summary_Other", activity.getResources().getString(R.string.msg_error));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // There is no dialog to close on this path, so failure only logs and reports.
                t.printStackTrace();
                listener.onError("ConService.aspx?method=GetVehicle_Lock_Summary_Other", activity.getResources().getString(R.string.msg_error));
            }
        });
    }

    /**
     * Follows the same raw-text flow as fetchVehicleLockSummaryOther, but with seven extras and a
     * progress dialog that both callbacks dismiss.
     */
    public void saveLockStatus(final OnResponse listener, final String... extras) {
        try {
            SFProgress.showProgress(activity, Boolean.TRUE);
        } catch (Exception e) {
            // Ignored
        }
        // All seven extras are read here, while the call is built and before anything is sent.
        Call<String> call = ((com.calrelin.configs.rest.ApiRequest) RetrofitRequest.createRetrofit(1, 2)
                .create(com.calrelin.configs.rest.ApiRequest.class)).saveLockStatus(extras[0], extras[1], extras[2],
                extras[3], extras[4], extras[5], extras[6]);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                try {
                    SFProgress.dismissProgress(activity);
                } catch (Exception e) {
                    //Ignore
                }

                if (response != null) {
                    try {
                        String glResponse = response.body().toString();
                        listener.onSuccess(new
                                UniverSelObjct(glResponse, "ConService.aspx?method=SaveLockStatus_Web", "true", ""));
                    } catch (Exception ex) {
                        try {
                            ex.printStackTrace();
                            listener.onError("ConService.aspx?method=SaveLockStatus_Web", activity.getResources().getString(R.string.msg_error));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    try {
                        listener.onError("ConService.aspx?method=SaveLockStatus_Web", activity.getResources().getString(R.string.msg_error));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call call, Throwable t) {

                t.printStackTrace();
                try {
                    SFProgress.dismissProgress(activity);
                } catch (Exception e) {
                    //Ignore
                }
                listener.onError("ConService.aspx?method=SaveLockStatus_Web", activity.getResources().getString(R.string.msg_error));
            }
        });
    }

    /**
     * Looks up lock MAC details from three extras and parses the undecrypted body straight into
     * DeviceInfoBean.
     */
    public void fetchLockMacDetails(final OnResponse listener, final String... extras) {
        Call<String> call = ((com.calrelin.configs.rest.ApiRequest) RetrofitRequest.createRetrofit(1, 2)
                .create(com.calrelin.configs.rest.ApiRequest.class)).getLockMacDetails(extras[0], extras[1], extras[2]);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                if (response != null) {
                    try {
                        DeviceInfoBean deviceInfoBean = new Gson().fromJson(response.body().toString(), DeviceInfoBean.class);

                        // Gson yields null for an empty body, and that case is reported as an
                        // error instead of being passed on.
                        if (deviceInfoBean != null)
                            listener.onSuccess(new UniverSelObjct(deviceInfoBean, "ConService.aspx?method=getlockmacdetails", "true", ""));
                        else
                            listener.onError("ConService.aspx?method=getlockmacdetails", activity.getResources().getString(R.string.msg_error));

                    } catch (Exception ex) {
                        try {
                            ex.printStackTrace();
                            listener.onError("ConService.aspx?method=getlockmacdetails", activity.getResources().getString(R.string.msg_error));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    try {
                        listener.onError("ConService.aspx?method=getlockmacdetails", activity.getResources().getString(R.string.msg_error));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call call, Throwable t) {

                t.printStackTrace();
                listener.onError("ConService.aspx?method=getlockmacdetails", activity.getResources().getString(R.string.msg_error));
            }
        });
    }

    /**
     * Requests an access token with four extras through a client built by createRetrofit(3, 3),
     * the only method here using those arguments. The body is parsed directly into AccountInfo
     * without decryption.
     */
    public void requestAccessToken(final OnResponse listener, final String... extras) {
        try {
            SFProgress.showProgress(activity, Boolean.TRUE);
        } catch (Exception e) {
            // Ignored
        }
        Call<String> call = ((com.calrelin.configs.rest.ApiRequest) RetrofitRequest.createRetrofit(3, 3)
                .create(com.calrelin.configs.rest.ApiRequest.class)).requestToken(extras[0], extras[1], extras[2], extras[3]);

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                try {
                    SFProgress.dismissProgress(activity);
                } catch (Exception e) {
                    //Ignore
                }

                if (response != null) {
                    try {
                        // This text goes to Gson exactly as received; no AESHelpers step runs.
                        String aesString = response.body().toString();

                        AccountInfo accountInfo = new Gson().fromJson(aesString, AccountInfo.class);

                        listener.onSuccess(new UniverSelObjct(accountInfo, "/oauth2/token", "true", ""));
                    } catch (Exception ex) {
                        try {
                            ex.printStackTrace();
                            listener.onError("/oauth2/token", activity.getResources().getString(R.string.msg_error));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    try {
                        listener.onError("/oauth2/token", activity.getResources().getString(R.string.msg_error));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call call, Throwable t) {

                // Dismissed before the error is reported, matching the order on the success path.
                try {
                    SFProgress.dismissProgress(activity);
                } catch (Exception e) {
                    //Ignore
                }
                t.printStackTrace();
                listener.onError("/oauth2/token", activity.getResources().getString(R.string.msg_error));
            }
        });
    }

    /**
     * Posts extras[0] and decrypts the reply on success. extras[1] is echoed back as the third
     * UniverSelObjct field in place of the usual "true", and no progress dialog is used.
     */
    public void insertStartStopVehicleOpenGate(final OnResponse listener, final String... extras) {
        Call<String> call = ((com.calrelin.configs.rest.ApiRequest) RetrofitRequest.createRetrofit(1, 2)
                .create(com.calrelin.configs.rest.ApiRequest.class)).postStartStopVehicle(extras[0]);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                if (response != null) {
                    try {
                        String enstr = response.body().toString();
                        AESHelpers aesHelpers = new AESHelpers();
                        String decryptString = aesHelpers.decrypt(enstr, activity);

                        // extras[1] is read only at this point. If the caller passed a single
                        // extra, the index error is caught, and a reply that decrypted correctly
                        // is reported through onError instead.
                        listener.onSuccess(new UniverSelObjct(decryptString, "method=InsertStartStopVehicleOpenGate", extras[1], ""));
                    } catch (Exception ex) {
                        try {
                            ex.printStackTrace();
                            listener.onError("method=InsertStartStopVehicleOpenGate", activity.getResources().getString(R.string.msg_error));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    try {
                        listener.onError("method=InsertStartStopVehicleOpenGate", activity.getResources().getString(R.string.msg_error));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call call, Throwable t) {

                t.printStackTrace();
                listener.onError("method=InsertStartStopVehicleOpenGate", activity.getResources().getString(R.string.msg_error));
            }
        });
    }

    /**
     * Posts extras[0] and forwards the decrypted reply text tagged "method=UpdateLockDatachild",
     * with no progress dialog.
     */
    public void updateLockDataChild(final OnResponse listener, final String... extras) {
        Call<String> call = ((com.calrelin.configs.rest.ApiRequest) RetrofitRequest.createRetrofit(1, 2)
                .create(com.calrelin.configs.rest.ApiRequest.class)).postLockDataChild(extras[0]);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                if (response != null) {
                    try {
                        String enstr = response.body().toString();
                        AESHelpers aesHelpers = new AESHelpers();
                        String decryptString = aesHelpers.decrypt(enstr, activity);

                        listener.onSuccess(new UniverSelObjct(decryptString, "method=UpdateLockDatachild", "true", ""));
                    } catch (Exception ex) {
                        try {
                            ex.printStackTrace();
                            listener.onError("method=UpdateLockDatachild", activity.getResources().getString(R.string.msg_error));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    try {
                        listener.onError("method=UpdateLockDatachild", activity.getResources().getString(R.string.msg_error));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call call, Throwable t) {

                t.printStackTrace();
                listener.onError("method=UpdateLockDatachild", activity.getResources().getString(R.string.msg_error));
            }
        });
    }

    /**
     * Decrypts the reply and maps it onto AllLocksBean. Example: fetchLockDetail(l, "a") enqueues
     * postLockDetail("a"), while fetchLockDetail(l, "a", "b", "c") enqueues getLockDetail("a",
     * "b") and ignores "c".
     */
    public void fetchLockDetail(final OnResponse listener, final String... extras) {
        com.calrelin.configs.rest.ApiRequest apiRequest = (com.calrelin.configs.rest.ApiRequest) RetrofitRequest.createRetrofit(1, 2)
                .create(com.calrelin.configs.rest.ApiRequest.class);
        // Building a Retrofit Call sends nothing, so this default is discarded when the branch
        // below replaces it; only the enqueued call runs.
        Call<String> call = apiRequest.postLockDetail(extras[0]);
        // A second argument switches to the two-parameter detail request
        if (extras.length > 1) {
            call = apiRequest.getLockDetail(extras[0], extras[1]);
        }
        // Both request variants share this callback and the tag "method=GetV3lockdetail", so the
        // listener cannot tell which variant answered.
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                if (response != null) {
                    try {
                        String enstr = response.body().toString();
                        AESHelpers aesHelpers = new AESHelpers();
                        String decryptString = aesHelpers.decrypt(enstr, activity);

                        AllLocksBean allLocksBean = new Gson().fromJson(decryptString, AllLocksBean.class);
                        // An empty decrypted string makes Gson return null; the empty bean keeps
                        // onSuccess from receiving null.
                        if (allLocksBean == null) {
                            allLocksBean = new AllLocksBean();
                        }

                        listener.onSuccess(new UniverSelObjct(allLocksBean, "method=GetV3lockdetail", "true", ""));
                    } catch (Exception ex) {
                        try {
                            ex.printStackTrace();
                            listener.onError("method=GetV3lockdetail", activity.getResources().getString(R.string.msg_error));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    try {
                        listener.onError("method=GetV3lockdetail", activity.getResources().getString(R.string.msg_error));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call call, Throwable t) {

                t.printStackTrace();
                listener.onError("method=GetV3lockdetail", activity.getResources().getString(R.string.msg_error));
            }
        });
    }

}
