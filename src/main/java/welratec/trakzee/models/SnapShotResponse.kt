/*
 * Holds a parsed snapshot reply, with the request time as a Long under request_time.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

class SnapShotResponse {
    @SerializedName("request_time")
    var requestTime: Long = 0L

    @SerializedName("functionality")
    var functionality: String = ""

    @SerializedName("link")
    var link: String = ""
}
