/*
 * Describes a reseller read from JSON with Gson; Serializable lets instances pass through Java
 * serialization.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Missing keys keep the defaults: empty strings, and false for the installation flag.
 */
data class ResellerItem(
    @Expose @SerializedName("reseller_id") val resellerId: String = "",
    @Expose @SerializedName("reseller_name") val resellerName: String = "",
    @Expose @SerializedName("is_installation_date_mandatory") val isInstallationDateMandatory: Boolean = false,
) : Serializable
