/*
 * Pairs an id with a type; both default to empty strings.
 */
package welratec.trakzee.models.hubspotTicket

import com.google.gson.annotations.SerializedName

data class Results(

    @SerializedName("id")
    var id: String = "",

    @SerializedName("type")
    var type: String = ""

)
