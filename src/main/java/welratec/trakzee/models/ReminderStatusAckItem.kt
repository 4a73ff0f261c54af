/*
 * Holds odometer, engine-hour and day counts from JSON, each defaulting to zero; engineHour reads
 * the key engin_hour.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ReminderStatusAckItem(
    @SerializedName("odometer")
    val odometer: Int = 0,
    @SerializedName("engin_hour")
    val engineHour: Int = 0,
    @SerializedName("days")
    val days: Int = 0
) : Serializable
