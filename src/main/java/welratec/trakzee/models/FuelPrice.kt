/*
 * Carries petrol and diesel prices, each with a status text and a difference value, plus a brand
 * name, read from snake_case JSON and open to Java serialization.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
data class FuelPrice(
    @SerializedName("petrol") val petrol: Double = 0.0,
    @SerializedName("petrol_price_status") val petrolPriceStatus: String = "",
    @SerializedName("petrol_price_difference") val petrolPriceDifference: Double = 0.0,
    @SerializedName("diesel") val diesel: Double = 0.0,
    @SerializedName("diesel_price_status") val dieselPriceStatus: String = "",
    @SerializedName("diesel_price_diff") val dieselPriceDiff: Double = 0.0,
    @SerializedName("brand") val brand: String = ""
) : Serializable
