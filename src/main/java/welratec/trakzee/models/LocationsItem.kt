/*
 * Gson-mapped location that pairs an extent and a feature with a name, which defaults to empty.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

data class LocationsItem(
	@SerializedName("extent")
	val extent: Extent,
	@SerializedName("feature")
	val feature: Feature,
	@SerializedName("name")
	val name:String = ""
)
