/*
 * Models a tank material and the sensor mountings offered for it, each with an id, name and
 * integer filter value, both Serializable so an item can be passed whole.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TankMaterialItem(
    @Expose
    @SerializedName("id")
    val id: Int,

    @Expose
    @SerializedName("name")
    val name: String = "",

    @Expose
    @SerializedName("sensor_mounting")
    val sensorMounting: List<SensorMounting>
) : Serializable {

    data class SensorMounting(
        @Expose
        @SerializedName("id")
        val id: Int,

        @Expose
        @SerializedName("name")
        val name: String,

        @Expose
        @SerializedName("filter_value")
        val filterValue: Int
    ): Serializable

}
