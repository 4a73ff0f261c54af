package welratec.trakzee.remote

import com.google.gson.annotations.SerializedName

/**
 * The envelope of the newer report methods: {"status": "SUCCESS", "message": "...",
 * "data": {"data": [...]}}. The rows sit one level deeper than in ApiResponse.
 */
class ReportApiWrapper<T> {
    @SerializedName("status")
    var status: String? = null

    @SerializedName("message")
    var message: String = ""

    @SerializedName("data")
    var data: ReportData<T> = ReportData()

    val isSuccess: Boolean
        get() = "SUCCESS".equals(status, ignoreCase = true)

    class ReportData<T> {
        @SerializedName("data")
        var data: T? = null
    }
}
