/*
 * eSIM details read by Gson: two provider and number pairs, plus activation and expiry dates kept
 * as raw strings. Every parameter defaults to an empty string, so Kotlin also provides a
 * no-argument constructor.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ESimDataModel(
    @SerializedName("sim_provider_one") @Expose val simProviderOne: String = "",
    @SerializedName("sim_number_one") @Expose val simNumberOne: String = "",
    @SerializedName("sim_provider_two") @Expose val simProviderTwo: String = "",
    @SerializedName("sim_number_two") @Expose val simNumberTwo: String = "",
    @SerializedName("esim_activation_date") @Expose val eSimActivationDate: String = "",
    @SerializedName("esim_expiry_date") @Expose val eSimExpiryDate: String = ""
)
