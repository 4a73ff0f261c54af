/*
 * Gson-mapped entry for one beacon: its iframe id, name and namespace id, each defaulting to zero
 * or empty, which also permits construction with no arguments.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EYEBeaconItem(
    @Expose
    @SerializedName("eye_beacon_iframe_id")
    var eyeBeaconIFrameId: Int = 0,

    @Expose
    @SerializedName("beacon_name")
    var beaconName:String = "",

    @Expose
    @SerializedName("name_space_id")
    var nameSpaceId:String = ""

) : Serializable
