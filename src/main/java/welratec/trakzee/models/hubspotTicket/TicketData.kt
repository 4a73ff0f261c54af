/*
 * One page of ticket results: a total count, a mutable results list and paging details, each with
 * an empty default.
 */
package welratec.trakzee.models.hubspotTicket

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TicketData(

    @SerializedName("total")
    val total: Int = 0,

    @SerializedName("results")
    var results: ArrayList<Ticket> = arrayListOf(),

    @SerializedName("paging")
    val paging: Paging = Paging()


) : Serializable
