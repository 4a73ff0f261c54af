/*
 * Holds one vehicle's registration record and the tracking device fitted to it, read from or
 * written to JSON through Gson, with every value kept as text.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Each property takes the JSON key in its SerializedName, which sometimes differs from the
 * property name: key regnNo fills regNo, and device_model_id fills deviceModelId. Because every
 * parameter defaults to an empty string, Kotlin also generates a no-argument constructor, so keys
 * missing from the JSON stay empty.
 */
data class RequestedVehicleDateItem(
    @Expose @SerializedName("ownerName") val ownerName: String = "",
    @Expose @SerializedName("regnNo") val regNo: String = "",
    @Expose @SerializedName("dateOfRegistration") val dateOfRegistration: String = "",
    @Expose @SerializedName("chassisNo") val chassisNo: String = "",
    @Expose @SerializedName("engineNo") val engineNo: String = "",
    @Expose @SerializedName("deviceSerialno") val deviceSerialNo: String = "",
    @Expose @SerializedName("modelName") val modelName: String = "",
    @Expose @SerializedName("device_model_id") val deviceModelId: String = "",
    @Expose @SerializedName("imeiNo") val imeiNo: String = "",
    @Expose @SerializedName("iccId") val iccId: String = "",
    @Expose @SerializedName("tacNo") val tacNo: String = "",
    @Expose @SerializedName("tacValidUpto") val tacValidUpTo: String = "",
    @Expose @SerializedName("deviceActivationStatus") val deviceActivationStatus: String = "",
    @Expose @SerializedName("gnssConstellationCode") val gnsConstellationCode: String = "",
    @Expose @SerializedName("fitmentCentreName") val fitmentCentreName: String = "",
    @Expose @SerializedName("makerName") val makerName: String = "",
)
