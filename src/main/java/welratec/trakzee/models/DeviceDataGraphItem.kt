/*
 * A per-vehicle chart series parsed by Gson. Each DeviceDataChart point pairs a minutes label,
 * kept as text, with an integer count.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DeviceDataGraphItem : Serializable {
    @SerializedName("vehicle_name")
    var vehicleName: String = ""

    @SerializedName("data_chart")
    var dataChart: ArrayList<DeviceDataChart> = arrayListOf()

    class DeviceDataChart : Serializable {
        @SerializedName("minutes")
        var minutes: String = ""

        @SerializedName("data_per_minutes")
        var dataPerMinutes: Int = 0
    }
}
