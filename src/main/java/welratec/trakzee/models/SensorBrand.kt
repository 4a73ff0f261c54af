/*
 * Gson-mapped brand with an id, a name and a nested sensor_model list of DefaultItem; missing keys
 * keep 0, an empty name and an empty list.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SensorBrand(
    @SerializedName("id")
    @Expose
    var id: Int = 0,
    @SerializedName("name")
    @Expose
    var name: String = "",
    @SerializedName("sensor_model")
    @Expose
    var sensorModel: ArrayList<DefaultItem> = arrayListOf(),
) : Serializable
