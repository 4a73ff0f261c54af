/*
 * Groups the live beacon readings reported under one vehicle name with the time the event was
 * inserted.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

class EyeBeaconListItem {
    @SerializedName("beacon_live_data")
    val beaconLiveData: ArrayList<EyeBeaconLiveData> = arrayListOf()

    @SerializedName("event_inserted_time")
    val eventInsertedTime: String = ""

    @SerializedName("vehicle_name")
    val vehicleName: String = ""
}
