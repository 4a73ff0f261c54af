/*
 * Describes one search condition as a property name and an operator. Both value and highValue
 * default to null, so a filter can carry neither, one or both.
 */
package welratec.trakzee.models.hubspotTicket

import com.google.gson.annotations.SerializedName

data class Filter(
    @SerializedName(value = "propertyName")
    val propertyName: String,

    @SerializedName(value = "operator")
    val operator: String,

    @SerializedName(value = "value")
    val value: String? = null,   // optional (nullable)

    @SerializedName(value = "highValue")
    val highValue: String? = null // optional (nullable)
)
