/*
 * Pairs an icon string with a value string; both are nullable and default to null.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ObdParametersIcon(
    @SerializedName("icon")
    val icon: String? = null,
    @SerializedName("value")
    val value: String? = null
): Serializable
