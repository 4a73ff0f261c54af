/*
 * Groups a vehicle's option menu entries, optional video data, config data and immobilize types,
 * all parsed by Gson.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * Gson bypasses this constructor, so the videoData and immobilizeType defaults apply only to
 * objects built in code.
 */
data class SingleVehicleOptionItem(
    @SerializedName("options")
    var options: ArrayList<OptionMenuItem>,

    @SerializedName("video_data")
    var videoData: VideoData? = null,

    @SerializedName("config_data")
    var configData: ConfigData,

    @SerializedName("immobilize_type")
    var immobilizeType: ArrayList<ImmobilizeType> = arrayListOf()
): Serializable
