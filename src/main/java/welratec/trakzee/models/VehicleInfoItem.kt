/*
 * Gson model of a labeled vehicle info value with an integer icon, defaulting to empty and 0.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

class VehicleInfoItem(@SerializedName("label") var label: String = "",
                      @SerializedName("value") var value: String = "",
                      @SerializedName("icon") var icon: Int = 0)
