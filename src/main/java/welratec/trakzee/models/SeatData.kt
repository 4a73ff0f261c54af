/*
 * Holds one seat's numeric id and status string, with defaults 0 and "na", for Gson and
 * Serializable.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SeatData(
    @SerializedName("seat_id") var seatId: Int = 0,
    @SerializedName("status") var status: String = "na"
) : Serializable
