package welratec.trakzee.remote;

import com.google.gson.annotations.SerializedName;

/**
 * The envelope every "mobileservice" method answers with: {"status": "SUCCESS", "message": "...",
 * "data": ...}. Callers read it both as properties (isSuccess, data, messageOrEmpty) and through
 * the getters, so it keeps Java accessors.
 */
public class ApiResponse<T> {

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private T data;

    /**
     * Stands in for a failed request (no status, no message, no data), so a stream can go on
     * with a value instead of an error.
     */
    public static <T> ApiResponse<T> emptyResponse() {
        return new ApiResponse<>();
    }

    /**
     * Only the status SUCCESS, in any letter case, is a success.
     */
    public boolean isSuccess() {
        return "SUCCESS".equalsIgnoreCase(status);
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getMessageOrEmpty() {
        return message == null ? "" : message;
    }

    public T getData() {
        return data;
    }
}
