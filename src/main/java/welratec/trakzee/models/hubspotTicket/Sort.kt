/*
 * Gson model pairing a property name with a direction string under matching JSON keys.
 */
package welratec.trakzee.models.hubspotTicket

import com.google.gson.annotations.SerializedName

data class Sort(

    @field:SerializedName("propertyName")
    val propertyName: String,

    @field:SerializedName("direction")
    val direction: String
)
