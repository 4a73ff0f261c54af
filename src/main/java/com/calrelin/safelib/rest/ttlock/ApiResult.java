/*
 * Wraps a JSON reply in success, error code, error message and parsed data fields.
 */
package com.calrelin.safelib.rest.ttlock;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

public class ApiResult<T> {
    private static Gson GSON = new Gson();
    private Object data;
    private Integer errorCode;
    private String errorMessage;
    public Boolean success;
    /**
     * A missing errcode, or an errcode of 0, keeps success true and parses the whole response with
     * typeToken. For example, {"errcode":-3,"errmsg":"x"} gives success false, code -3, message
     * "x" and null data. Any exception, such as a non-numeric errcode or a Gson type mismatch,
     * also sets success false.
     */
    public ApiResult(JSONObject response, TypeToken typeToken){
        success = true;
        errorCode = 0;
        errorMessage = "";
       try {
            if (response.has("errcode")) {
                errorCode = response.getInt("errcode");
                if (errorCode != 0) {
                    if (response.has("errmsg")) {
                        errorMessage = response.getString("errmsg");
                    }
                    success = false;
                }

            }

            if ( errorCode == 0) {
                data = GSON.fromJson(response.toString(), typeToken.getType());
            }
        }catch (Exception specificException) {
            success = false;
        }

    }

    static class ObjectType extends TypeToken<Object> {
    }
}
