/*
 * Holds one reading of petrol and diesel prices, each with a difference and status text, filled by
 * Gson from the snake_case JSON keys and Serializable so it can be passed whole.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field has a default, so a no-argument construction gives zero prices and empty statuses.
 */
data class FuelTodayPrice(

    @SerializedName("petrol") val petrol: Double = 0.0,
    @SerializedName("petrol_price_diff") val petrolPriceDiff: Double = 0.0,
    @SerializedName("petrol_price_status") val petrolPriceStatus: String = "",

    @SerializedName("diesel") val diesel: Double = 0.0,
    @SerializedName("diesel_price_diff") val dieselPriceDiff: Double = 0.0,
    @SerializedName("diesel_price_status") val dieselPriceStatus: String = "",

    ):Serializable
