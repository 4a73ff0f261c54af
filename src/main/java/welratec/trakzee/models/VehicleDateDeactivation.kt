/*
 * Maps one vehicle deactivation record from JSON through Gson, carrying the admin, reseller,
 * company and owner names plus the registration number, device serial number and admin id; each
 * field defaults to an empty string.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VehicleDateDeactivation(
    @Expose
    @SerializedName("admin_name")
    val adminName: String = "",
    @Expose
    @SerializedName("reseller_name")
    val resellerName: String = "",
    @Expose
    @SerializedName("company_name")
    val companyName: String = "",
    @Expose
    @SerializedName("owner_name")
    val ownerName: String = "",
    @Expose
    @SerializedName("registration_number")
    val registrationNumber: String = "",
    @Expose
    @SerializedName("device_serial_no")
    val deviceSerialNo: String = "",
    @Expose
    @SerializedName("admin_id")
    val adminId: String = "",
)
