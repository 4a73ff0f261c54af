/*
 * Keeps session data in the app's default SharedPreferences: a token string, plus account info,
 * user info and a SensitiveInfo list stored as JSON text. The token and user-info methods go
 * through initPrefs, which fills the static prefs and editor once and reuses them afterwards. The
 * SensitiveInfo methods and saveAccountInfo open the default preferences directly instead. Readers
 * return an empty string, an empty list or null when nothing is stored, and every write uses
 * commit, which blocks until the value is written.
 */
package com.calrelin.safelib.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.calrelin.safelib.beans.AccountInfo;
import com.calrelin.safelib.beans.KeyListObj;
import com.calrelin.safelib.beans.LoginBean;
import com.calrelin.safelib.rest.ttlock.SensitiveInfo;
import com.calrelin.safelib.utils.CommonMethods;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class UserSessions {
    public static Context context = null;
    public static SharedPreferences.Editor editor;
    public static SharedPreferences prefs;

    /**
     * Sets the static context, so every instance and static method shares it, then fills prefs and
     * editor if they are still unset.
     */
    public UserSessions(Context context) {
        this.context = context;
        initPrefs();

    }

    public static String getToken(Context context) {
        UserSessions.context = context;
        initPrefs();
        return prefs.getString("sl_tokenval", "");
    }

    /**
     * Reads key "map" straight from the default preferences: an absent or empty value gives a new
     * empty list, and anything else is parsed by Gson as a JSON array.
     */
    public static ArrayList getSensitiveInfos(Context context) {
        String mapString = PreferenceManager.getDefaultSharedPreferences(context).getString("map", "");
        ArrayList<SensitiveInfo> sensitiveInfos = new ArrayList<>();
        if (!mapString.isEmpty()) {
            // The anonymous TypeToken keeps the element type, so Gson builds SensitiveInfo objects
            // rather than generic maps.
            return new Gson().fromJson(mapString, new TypeToken<ArrayList<SensitiveInfo>>() {
            }.getType());

        } else {
            return sensitiveInfos;

        }
    }

    public static AccountInfo getAccountInfo(Context context) {
        UserSessions.context = context;
        initPrefs();
        // An empty stored string, including the "" that saveAccountInfo writes for blank input,
        // yields null without any Gson parse.
        if (prefs.getString("Sl_tt_account_info", "").isEmpty()) {
            return null;
        }
        return new Gson().fromJson(prefs.getString("Sl_tt_account_info", ""), AccountInfo.class);
    }

    public static LoginBean.InfoBean getUserInfo(Context context) {
        UserSessions.context = context;
        initPrefs();
        if (prefs.getString("Sl_user_info", "").isEmpty()) {
            return null;
        }
        return new Gson().fromJson(prefs.getString("Sl_user_info", ""), LoginBean.InfoBean.class);
    }

    /**
     * prefs and editor are created only on the first call, and later calls keep them even when
     * given another context. Swapping to the application context keeps the static field from
     * holding a short-lived Activity.
     */
    public static void initPrefs() {
        context = context != null ? context.getApplicationContext() : null;
        if (prefs == null) {
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
        }
        if (editor == null) {
            editor = prefs.edit();
        }
    }

    public static void saveToken(Context context, String token) {
        UserSessions.context = context;
        initPrefs();
        editor.putString("sl_tokenval", token);
        editor.commit();
    }

    public static void saveSensitiveInfos(Context context, ArrayList sensitiveInfos) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        String json = new Gson().toJson(sensitiveInfos);
        editor.putString("map", json);
        editor.commit();
    }

    public static void saveAccountInfo(Context context, String sensitiveInfos) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        // Input that CommonMethods.isStringNotEmpty rejects is stored as "", which getAccountInfo
        // then reads back as null.
        sensitiveInfos = CommonMethods.isStringNotEmpty(sensitiveInfos) ? sensitiveInfos : "";
        editor.putString("Sl_tt_account_info", sensitiveInfos);
        editor.commit();
    }

    public static void saveUserInfo(Context context, LoginBean.InfoBean data) {
        UserSessions.context = context;
        initPrefs();
        // A null bean is stored as "", so getUserInfo returns null for it.
        String userData = data != null ? new Gson().toJson(data) : "";
        editor.putString("Sl_user_info", userData);
        editor.commit();
    }

    public UserSessions() {
    }

    /**
     * Captures List<KeyListObj.KeyObj> as a Gson type token.
     */
    static class KeyObjListType extends TypeToken<List<KeyListObj.KeyObj>> {
    }

}
