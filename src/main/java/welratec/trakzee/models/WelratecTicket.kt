/*
 * Holds ticket counts for total, open and closed, plus a list of TicketProperties, read by Gson;
 * when built without arguments, each field defaults to zero or an empty list.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import welratec.trakzee.models.hubspotTicket.TicketProperties

data class WelratecTicket(
    @Expose
    @SerializedName("total")
    val total: Int = 0,
    @Expose
    @SerializedName("open")
    val open: Int = 0,
    @Expose
    @SerializedName("close")
    val close: Int = 0,
    @SerializedName("ticket")
    val properties: ArrayList<TicketProperties> = arrayListOf()
) : Serializable
