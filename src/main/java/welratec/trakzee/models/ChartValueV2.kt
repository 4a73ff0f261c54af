/*
 * Holds one chart point that Gson fills from snake_case JSON keys: x and y values, a color value,
 * running and idle values as strings, a date string and a millisecond time.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ChartValueV2(
    @SerializedName("x_value")
    val xValue: Float = 0f,
    @SerializedName("y_value")
    val yValue: Float = 0f,
    @SerializedName("chart_color")
    val chartColor: Float = 0f,
    @SerializedName("running")
    val running: String = "0",
    @SerializedName("idle")
    val idle: String = "0",
    @SerializedName("date_time")
    val dateTime: String = "",
    @SerializedName("milis")
    val millis: Long = 0

) : Serializable
