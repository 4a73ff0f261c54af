/*
 * One IMEI and SIM pair read by Gson, with the IMEI held as a Long and a nullable SIM number.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InventoryIMEINumberItem(
    @Expose
    @SerializedName("imei_number")
    val imeiNumber: Long,

    @Expose
    @SerializedName("sim_number")
    val simNumber: String?
) : Serializable
