/*
 * Models a response that sorts vehicles into expired, soon-to-expire and sufficient lists, read
 * and written by Gson through the SerializedName keys. Every field carries Expose, so a Gson set
 * to drop unexposed fields still maps them.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PaymentVehicleItem(
    @Expose
    @SerializedName("expired_vehicle")
    var expiredVehicle: ArrayList<VehicleDetail> = arrayListOf(),

    @Expose
    @SerializedName("soon_to_be_expired_vehicle")
    var soonToBeExpiredVehicle: ArrayList<VehicleDetail> = arrayListOf(),

    @Expose
    @SerializedName("sufficient_vehicle")
    var sufficientVehicle: ArrayList<VehicleDetail> = arrayListOf()
) : Serializable {

    /**
     * One vehicle's entry; when a key is absent, the zero or empty-string default stays.
     */
    data class VehicleDetail(
        @Expose
        @SerializedName("vehicle_id")
        var vehicleId: Int = 0,

        @Expose
        @SerializedName("vehicle_no")
        var vehicleNo: String = "",

        @Expose
        @SerializedName("expiry_date")
        var expiryDate: String = "",

        @Expose
        @SerializedName("project_id")
        var projectId: String = "",

        @Expose
        @SerializedName("imei_no")
        var imeiNo: String = ""
    ) : Serializable
}
