/*
 * Holds a list of group SpinnerItem entries and one vehicle type SpinnerItem, parsed by Gson from
 * JSON.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ExtraInfo {
	@Expose
	@SerializedName("group_info")
	val groupInfo: ArrayList<SpinnerItem> = arrayListOf()
	@Expose
	@SerializedName("vehicle_type_info")
	val vehicleTypeInfo = SpinnerItem()
}
