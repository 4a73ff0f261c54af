/*
 * Pairs a timezone's id with its display name, read from the timezone_value and timezone_name JSON
 * keys, both defaulting to empty strings.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DeviceTimezoneItem(
    @Expose @SerializedName("timezone_value") val deviceTimezoneId: String = "",
    @Expose @SerializedName("timezone_name") val deviceTimezoneName: String = ""
) : Serializable
