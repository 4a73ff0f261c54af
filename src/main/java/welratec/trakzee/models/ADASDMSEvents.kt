/*
 * Maps one event's name, type and numeric id to JSON keys through Gson annotations, defaulting to
 * empty strings and zero.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ADASDMSEvents(
    @SerializedName("event_name")
    @Expose
    var eventName: String = "",

    @SerializedName("event_type")
    @Expose
    var eventType: String = "",

    @SerializedName("event_id")
    @Expose
    var eventId: Int = 0
) : Serializable
