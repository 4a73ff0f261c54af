/*
 * Carries an RPM calibration record read from JSON by Gson. It holds a factor, a from/to range,
 * high and low values, and from/to bounds for idling, good-safe, operational and critical bands.
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * isProperCalibrate has no Gson annotations. Gson maps it by field name, or skips it and leaves it
 * false when only exposed fields are kept.
 */
data class RPMCalibration(
    @Expose
    @SerializedName("rpm_calibration_id")
    var rpmCalibrationId: Int = 0,


    @Expose
    @SerializedName("rpm_factor")
    var rpmFactor: Double = 0.0,


    @Expose
    @SerializedName("rpm_from")
    var rpmFrom: Int = 0,


    @Expose
    @SerializedName("rpm_to")
    var rpmTo: Int = 0,


    @Expose
    @SerializedName("high_rpm")
    var highRpm: Double = 0.0,


    @Expose
    @SerializedName("low_rpm")
    var lowRpm: Double = 0.0,


    @Expose
    @SerializedName("idling_rpm_from")
    var idlingRpmFrom: Double = 0.0,


    @Expose
    @SerializedName("idling_rpm_to")
    var idlingRpmTo: Double = 0.0,


    @Expose
    @SerializedName("good_safe_from")
    var goodSafeFrom: Double = 0.0,


    @Expose
    @SerializedName("good_safe_to")
    var goodSafeTo: Double = 0.0,


    @Expose
    @SerializedName("operational_from")
    var operationalFrom: Double = 0.0,


    @Expose
    @SerializedName("operational_to")
    var operationalTo: Double = 0.0,


    @Expose
    @SerializedName("critical_from")
    var criticalFrom: Double = 0.0,


    @Expose
    @SerializedName("critical_to")
    var criticalTo: Double = 0.0,

    var isProperCalibrate: Boolean = false

) : Serializable
