/*
 * Holds one health issue as read from JSON through Gson, alongside whether the source is an OBD
 * vehicle, its OBD readings and their icons.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The lists start empty when built from Kotlin but stay nullable, so callers must still allow for
 * null.
 */
class HealthIssueItem(@SerializedName("health_issue") val healthIssue: HealthIssue? = null,
                      @SerializedName("is_obd_vehicle") val isObdVehicle: Boolean,
                      @SerializedName("obd_data") val obdData: ArrayList<ObdData>? = ArrayList(),
                      @SerializedName("obd_parameters_icon") val obdParametersIcon: ArrayList<ObdParametersIcon>? = ArrayList()) : Serializable
