/*
 * Holds one port's settings and calibration data for a device, exchanged as JSON through Gson
 * using the snake_case keys named on each field.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PortSpecification(
    @Expose @SerializedName("device_port_specification_id") var devicePortSpecificationId: Int = 0,
    @Expose @SerializedName("property_name") var propertyName: String = "",
    @Expose @SerializedName("property_category") var propertyCategory: String = "",
    @Expose @SerializedName("model_port_specification_id") var modelPortSpecificationId: Int = 0,
    @Expose @SerializedName("port_allocation_id") var portAllocationId: Int = 0,
    @Expose @SerializedName("port_name") var portName: String = "",
    @Expose @SerializedName("port_category") var portCategory: String = "",
    @Expose @SerializedName("is_checked") var isChecked: Boolean = true,
    @Expose @SerializedName("work_hour_calculation") var workHourCalculation: Boolean = false,

    @Expose @SerializedName("digital_value") var digitalValue: Int = 0,
    @Expose @SerializedName("milivolt") var miliVolt: Double = 0.0,
    @Expose @SerializedName("reading_type") var readingType: String = "DIRECT",
    @Expose @SerializedName("trip_classification") var tripClassification: String = "Business",
    @Expose @SerializedName("analog_calibration_data") var analogCalibrationData: AnalogCalibrationData? = AnalogCalibrationData(),

    var isNewPort: Boolean = false,
    var isProperCalibrate: Boolean = false,
) : Serializable {
}
