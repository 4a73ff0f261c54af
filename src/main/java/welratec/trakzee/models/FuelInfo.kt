/*
 * Holds one port's id, name and list of fuel readings, mapped from snake_case JSON keys.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

data class FuelInfo(
    @SerializedName("fuel_data") val fuelData: ArrayList<FuelData> = ArrayList(),
    @SerializedName("port_id") val portId: Int,
    @SerializedName("port_name") val portName: String
)
