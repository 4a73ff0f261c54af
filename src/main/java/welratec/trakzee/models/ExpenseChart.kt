/*
 * One chart point read by Gson: a text x label and a numeric y value.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ExpenseChart(
    @SerializedName("x_label")  val xLabel: String = "",
    @SerializedName("y_Value")  val yLabel: Double = 0.0

) : Serializable
