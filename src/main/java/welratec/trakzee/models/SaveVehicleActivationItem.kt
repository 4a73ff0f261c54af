/*
 * Holds id and name pairs for several related parties, mapped to snake_case JSON keys by Gson.
 * Every field carries @Expose, so it is still included when Gson is built to handle only exposed
 * fields.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; unset ids
 * stay 0 and names stay empty.
 */
data class SaveVehicleActivationItem(
    @Expose
    @SerializedName("admin_id")
    var adminId: Int = 0,
    @Expose
    @SerializedName("admin_name")
    var adminName: String = "",
    @Expose
    @SerializedName("reseller_id")
    var resellerId: Int = 0,
    @Expose
    @SerializedName("reseller_name")
    var resellerName: String = "",
    @Expose
    @SerializedName("company_id")
    var companyId: Int = 0,
    @Expose
    @SerializedName("company_name")
    var companyName: String = "",
    @Expose
    @SerializedName("rto_id")
    var rtoId: Int = 0,
    @Expose
    @SerializedName("rto_name")
    var rtoName: String = "",
    @Expose
    @SerializedName("service_provider_id")
    var serviceProviderId: Int = 0,
    @Expose
    @SerializedName("service_provider_name")
    var serviceProviderName: String = "",
)
