/*
 * Maps a vehicle record from snake_case JSON keys; every parameter has a default, so Kotlin also
 * emits a no-arg constructor.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PrimaryObjectItem(
    @Expose
    @SerializedName("vehicle_id") var vehicleId: Int = 0,
    @Expose
    @SerializedName("object_name") var objectName: String = "",
    @Expose
    @SerializedName("plate_number") var plateNumber: String = ""
) : Serializable
