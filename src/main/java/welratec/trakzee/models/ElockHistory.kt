/*
 * Holds one e-lock unlock event parsed by Gson; status and reason start as "--", the other fields
 * as empty strings.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

data class ElockHistory(
    @SerializedName("unlock_by")
    var unlockBy: String = "",

    @SerializedName("unlock_from")
    var unlockFrom: String = "",

    @SerializedName("unlock_date_time")
    var unlockDateTime: String = "",

    @SerializedName("unlock_status")
    var status: String = "--",

    @SerializedName("unlock_reason")
    var reason: String = "--"
)
