/*
 * Holds a GPS device's model name, model id and odometer value as Gson reads them; every field is
 * a nullable string.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class DeviceItem : Serializable {
    @SerializedName("gps_device_model")
    var gpsDeviceModel: String? = null

    @SerializedName("gps_device_model_id")
    var gpsDeviceModelId: String? = null

    @SerializedName("odometer")
    var gpsDeviceDistCal: String? = null
}
