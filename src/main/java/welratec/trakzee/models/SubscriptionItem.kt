/*
 * Gson-mapped subscription entry whose id, name, duration, description and currency unit are all
 * required strings; Serializable so instances can be passed whole.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SubscriptionItem(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("duration")
    val duration: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("currency_unit")
    val currencyUnit: String,
) : Serializable
