/*
 * Holds one invoice record as Gson reads it from or writes it to JSON, each annotated field bound
 * to the snake_case key in its @SerializedName. The class has a no-argument constructor, so a key
 * missing from the input leaves that field at its initial value: 0 or 0.0 for numbers, null for
 * strings.
 */
package welratec.trakzee.models

import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class InvoiceDataModel {
    @SerializedName("invoice_number")
    @Expose
    var invoiceNumber = 0

    @SerializedName("company_logo_image_id")
    @Expose
    var companyLogoImageId = 0

    @SerializedName("type")
    @Expose
    var type: String? = null

    @SerializedName("travel_duration")
    @Expose
    var travelDuration: String? = null

    @SerializedName("travel_distance")
    @Expose
    var travelDistance: String? = null

    @SerializedName("address")
    @Expose
    var address: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("email")
    @Expose
    var email: String? = null

    @SerializedName("contact_no")
    @Expose
    var contactNo: String? = null

    @SerializedName("vehicle_name")
    @Expose
    var vehicleName: String? = null

    @SerializedName("vehicle_id")
    @Expose
    var vehicleId: String? = null

    /**
     * A missing tax key reads as 0.0, so a zero here cannot be told apart from an absent value.
     */
    @SerializedName("tax")
    @Expose
    var tax = 0.0

    @SerializedName("charges")
    @Expose
    var charges = 0.0

    @SerializedName("total_amount")
    @Expose
    var totalAmount = 0.0

    @SerializedName("diffrence_amount")
    @Expose
    var diffrenceAmount = 0.0

    @SerializedName("initial_payment")
    @Expose
    var initialPayment = 0.0

    @SerializedName("rent_time")
    @Expose
    var rentTime: String? = null

    @SerializedName("return_time")
    @Expose
    var returnTime: String? = null

    @SerializedName("duration")
    @Expose
    var duration: String? = null

    @SerializedName("initial_rent_duration")
    @Expose
    var initialRentDuration: String? = null

    /**
     * The key is matched exactly, upper case included.
     */
    @SerializedName("VEHICLE_OUTSIDE_GEOFENCE")
    @Expose
    var vehicleOutsideGeofence: String? = null

    @SerializedName("vehicle_data")
    var vehicleData: JsonElement? = null

    var teriffPlan: VehicleRentItem? = null
}
