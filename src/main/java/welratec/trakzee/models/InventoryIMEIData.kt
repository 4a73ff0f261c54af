/*
 * Carries the JSON list under imei_data, where each entry pairs an IMEI with its SIM number,
 * device model id and name, port, and two identifiers. Both levels are Serializable so the whole
 * list can be passed on in one piece. Every field carries @Expose, so Gson setups that require
 * that annotation still read them.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InventoryIMEIData(
    @Expose
    @SerializedName("imei_data")
    val imeiNumber: ArrayList<InventoryIMEIItem> = ArrayList()
) : Serializable {

    /**
     * Missing JSON fields keep the defaults below: empty strings, zero numbers, the model name
     * General and the fixed device and recorder id.
     */
    data class InventoryIMEIItem(
        @Expose
        @SerializedName("imei_no")
        val imeiNumber: String = "",
        @Expose
        @SerializedName("sim_card")
        val simNumber: String = "",
        @Expose
        @SerializedName("gps_device_model_id")
        val deviceModelId: Int = 0,
        @Expose
        @SerializedName("device_type")
        val deviceModelName: String = "General",
        @Expose
        @SerializedName("port_number")
        val portNumber: Int = 0,
        @Expose
        @SerializedName("device_id")
        val deviceId: String = "dummyDeviceId1111",
        @Expose
        @SerializedName("recorderId")
        val recorderId: String = "dummyDeviceId1111"
    ) : Serializable
}
