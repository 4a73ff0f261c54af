/*
 * Serializable record of four integers read from JSON by Gson, each defaulting to 0. @Expose marks
 * every field for Gson setups that include only exposed fields.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HarshItem(
    @SerializedName("harsh_event_iframe_id")
    @Expose
    var harshItemIframeId: Int = 0,
    @SerializedName("value_from")
    @Expose
    var valueFrom: Int = 0,
    @SerializedName("value_to")
    @Expose
    var valueTo: Int = 0,
    @SerializedName("event")
    @Expose
    var event: Int = 0,
) : Serializable
