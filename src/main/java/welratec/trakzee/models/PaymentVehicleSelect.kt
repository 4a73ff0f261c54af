/*
 * Holds one vehicle payment choice as a mutable bean that Gson maps by the SerializedName keys:
 * chosen ids, per-group vehicle counts and display names, each starting at zero or an empty string
 * until set.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PaymentVehicleSelect {

    /**
     * Typed as a string here, unlike the integer vehicle id in the payment list entries.
     */
    @Expose
    @SerializedName("vehicle_id")
    var vehicleId: String = ""

    @Expose
    @SerializedName("subscription_id")
    var subscriptionId: Int = 0

    @Expose
    @SerializedName("selected_years_id")
    var selectedYearsId: Int = 0

    @Expose
    @SerializedName("device_type_id")
    var deviceTypeId: Int = 0

    @Expose
    @SerializedName("duration_id")
    var durationId: Int = 0

    @Expose
    @SerializedName("payment_method")
    var paymentMethod: Int = 0

    @Expose
    @SerializedName("total_no_expired_vehicle")
    var totalNoExpiredVehicle: Int = 0

    @Expose
    @SerializedName("total_no_soon_expired_vehicle")
    var totalNoSoonExpiredVehicle: Int = 0

    @Expose
    @SerializedName("total_no_sufficient_vehicle")
    var totalNoSufficientVehicle: Int = 0

    /**
     * A string, kept apart from the three integer group counts; nothing in this class derives it
     * from them.
     */
    @Expose
    @SerializedName("total_no_vehicle")
    var totalNoVehicle: String = ""

    @Expose
    @SerializedName("duration_name")
    var durationName: String = ""

    @Expose
    @SerializedName("device_type_name")
    var deviceTypeName: String = ""

    @Expose
    @SerializedName("subscription_name")
    var subscriptionName: String = ""

}
