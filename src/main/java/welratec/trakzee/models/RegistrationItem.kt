/*
 * Pairs a user id with a vehicle id; Expose keeps both in Gson output when exposure filtering is
 * on.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RegistrationItem(
    @SerializedName("user_id")
    @Expose
    var userId: Int,
    @SerializedName("vehicle_id")
    @Expose
    var vehicleId: Int
) : Serializable
