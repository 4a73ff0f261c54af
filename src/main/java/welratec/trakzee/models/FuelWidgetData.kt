/*
 * Carries a state's fuel prices from JSON: an optional price for today and a per-date list.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All parameters have defaults, so Kotlin also generates a no-argument constructor.
 */
data class FuelWidgetData(
    @SerializedName("state")
    val state: String = "",
    @SerializedName("state_code")
    val stateCode: String = "",
    @SerializedName("unit")
    val unit: String = "",
    @SerializedName("today_price")
    val todayPrice: FuelTodayPrice? = null,
    @SerializedName("date_wise")
    val dateWisePrice: ArrayList<FuelDateWisePrice> = arrayListOf(),
) : Serializable
