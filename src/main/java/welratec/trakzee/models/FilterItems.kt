/*
 * Groups a company's name and id with its vehicle data. `isCompany` has no default, so every
 * caller must supply it.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

class FilterItems(
  @SerializedName("company_name") var companyName: String = "",
  @SerializedName("company_id") var companyId: Int = 0,
  var isCompany: Boolean,
  @SerializedName("vehicle_data") var vehicleData: ArrayList<VehicleData> = ArrayList()
)
