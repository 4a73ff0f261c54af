/*
 * Holds one label–value pair read from JSON, with both stored as text.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

class FuelConsumptionFuelTypeItem(
    @SerializedName("label")
    var label: String = "",
    @SerializedName("value")
    var value: String = ""
)
