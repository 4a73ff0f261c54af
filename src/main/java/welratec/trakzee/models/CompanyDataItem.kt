/*
 * Describes a company and two feature flags, and can be passed whole through Java serialization.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CompanyDataItem(

	@Expose
	@SerializedName(value = "company_id", alternate = ["COMPANYID"])
	val companyId: String = "",

	@Expose
	@SerializedName(value = "company_name", alternate = ["COMPANYNAME"])
	val companyName: String = "",

	@Expose
	@SerializedName("is_ivr_available")
    val isIvrAvailable: Boolean = false,

	@Expose
	@SerializedName("is_speed_limit_from_api")
    val isSpeedLimitFromApi: Boolean = false
) : Serializable
