/*
 * Holds one command history entry read from JSON by Gson: core fields are nullable, and the
 * remark, duration and reason texts carry non-null defaults.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

class HistoryBean {
    @SerializedName("command")
    var command: String? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("time")
    var time: String? = null

    @SerializedName("user_name")
    var userName: String? = null

    @SerializedName("remark")
    var remark: String = ""

    @SerializedName("duration")
    var duration: String = ""

    /**
     * Starts as "--" rather than empty text, unlike remark and duration.
     */
    @SerializedName("fail_reason")
    var failReason: String = "--"

}
