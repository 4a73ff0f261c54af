/*
 * Pairs a date string with its petrol and diesel prices, decoded from JSON.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor.
 */
data class FuelDateWisePrice(

    @SerializedName("date")
    val date: String = "",

    @SerializedName("petrol")
    val petrol: Double = 0.0,

    @SerializedName("diesel")
    val diesel: Double = 0.0, ): Serializable
