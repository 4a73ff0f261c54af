package welratec.trakzee.remote;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The untyped answer of the connect and logout methods: {"status": "SUCCESS", "message": "...",
 * "data": [{...}]}. error() stands for a request that never got an answer.
 */
public class ApiResult {

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private List<JsonObject> data;

    private transient boolean connectionError;

    public static ApiResult error() {
        ApiResult result = new ApiResult();
        result.connectionError = true;
        return result;
    }

    public boolean isSuccess() {
        return "SUCCESS".equalsIgnoreCase(status);
    }

    public boolean isConnectionError() {
        return connectionError;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<JsonObject> data() {
        return data;
    }
}
