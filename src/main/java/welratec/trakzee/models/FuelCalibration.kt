/*
 * Holds one fuel-sensor calibration record that Gson maps to and from JSON, with each property
 * bound to a snake_case key through @SerializedName. Every constructor parameter has a default, so
 * Kotlin also gives the class a no-argument constructor. Gson can build the object through it, and
 * keys missing from the JSON keep their defaults: for example, an absent data_bunch leaves
 * dataBunch at 10. The record nests a list of FuelManualCalibrationItem entries and implements
 * Serializable, so it can go through Java object serialization as a whole. Every property is a
 * var, so any holder can change the record in place.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

data class FuelCalibration(
    @Expose
    @SerializedName("fuel_calibration_id")
    var fuelCalibrationId: Int = 0,
    @Expose
    @SerializedName("sensor_output_unit_id")
    var sensorOutputUnitId: Int = 0,
    @Expose
    @SerializedName("sensor_output_unit_name")
    var sensorOutputName: String = "",
    @Expose
    @SerializedName("conversion_factor")
    var conversionFactor: Double = 0.0,
    @Expose
    @SerializedName("tank_capacity")
    var tankCapacity: Int = 0,
    @Expose
    @SerializedName("consider_blind_area")
    var considerBlindArea: Boolean = false,
    @Expose
    @SerializedName("blind_area_top")
    var blindAreaTop: Double = 0.0,
    @Expose
    @SerializedName("blind_area_bottom")
    var blindAreaBottom: Double = 0.0,
    @Expose
    @SerializedName("is_fuel_calculation_formula")
    var isFuelCalculationFormula: String = "formula",
    @Expose
    @SerializedName("formula")
    var formula: String = "",
    @Expose
    @SerializedName("fill_difference")
    var fillDifference: Int = 0,
    @Expose
    @SerializedName("drain_difference")
    var drainDifference: Int = 0,
    @Expose
    @SerializedName("consider_stop_data")
    var considerStopData: Boolean = true,
    @Expose
    @SerializedName("consider_power_port")
    var considerPowerPort: Boolean = true,
    @Expose
    @SerializedName("detect_drain_in_motion")
    var detectDrainInMotion: Boolean = true,
    @Expose
    @SerializedName("consider_out_of_range_value")
    var considerOutOfRangeValue: Boolean = true,
    @Expose
    @SerializedName("calibration_type")
    var calibrationType: String = "Automatic",
    @Expose
    @SerializedName("fuel_manual_calibration_data")
    var fuelManualCalibrationData: ArrayList<FuelManualCalibrationItem> = arrayListOf(),

    @Expose
    @SerializedName("fuel_manual_calibration_deleted_ids")
    var fuelManualCalibrationDeletedIds:String = "",

    @Expose
    @SerializedName("empty_tank_reading")
    var emptyTankReading: Double = 0.0,
    @Expose
    @SerializedName("half_tank_reading")
    var halfTankReading: Double = 0.0,
    @Expose
    @SerializedName("full_tank_reading")
    var fullTankReading: Double = 0.0,
    @Expose
    @SerializedName("range")
    var range: Int = 0,
    var rangeId: Int = 0,
    @Expose
    @SerializedName("fuel_calculation_algorithm")
    var fuelCalculationAlgorithm: String = "Algorithm",
    @Expose
    @SerializedName("data_bunch")
    var dataBunch: Int = 10,
    @Expose
    @SerializedName("consecutive_fill_time")
    var consecutiveFillTime: Int = 300,
    @Expose
    @SerializedName("consecutive_drain_time")
    var consecutiveDrainTime: Int = 300,
    @Expose
    @SerializedName("ignore_initial_movement_data")
    var ignoreInitialMovementData: Int = 120,
    @Expose
    @SerializedName("minimum_stoppage_duration_to_detect_drain")
    var minimumStoppageDurationToDetectDrain: Int = 60,
    @Expose
    @SerializedName("sensor_brand_id")
    var sensorBrandId: Int = -1,
    @Expose
    @SerializedName("sensor_brand_name")
    var sensorBrandName: String = "",
    @Expose
    @SerializedName("sensor_model_id")
    var sensorModelId: Int = -1,
    @Expose
    @SerializedName("sensor_model_name")
    var sensorModelName: String = "",
    @Expose
    @SerializedName("sensor_type_id")
    var sensorTypeId: Int = -1,
    @Expose
    @SerializedName("sensor_type_name")
    var sensorTypeName: String = "",
    @Expose
    @SerializedName("sensor_serial_number")
    var sensorSerialNumber: String = "",
    @Expose
    @SerializedName("sensor_pin")
    var sensorPin: String = "",
    @Expose
    @SerializedName("sensor_date_of_installation")
    var sensorDateOfInstallation: String = "",
    @Expose
    @SerializedName("fill_detection_limit")
    var fillDetectionLimit: Int = 15,
    @Expose
    @SerializedName("consider_fill_detection_limit")
    var considerFillDetectionLimit: Boolean = false,
    @Expose
    @SerializedName("drain_detection_limit")
    var drainDetectionLimit: Int = 15,
    @Expose
    @SerializedName("consider_drain_detection_limit")
    var considerDrainDetectionLimit: Boolean = false,
    @Expose
    @SerializedName("sensor_angle")
    var sensorAngle: Int = 0,
    @Expose
    @SerializedName("consider_sensor_angle")
    var considerSensorAngle: Boolean = false,
    @Expose
    @SerializedName("tank_type_id")
    var tankTypeId: Int = 0,
    @Expose
    @SerializedName("tank_type_name")
    var tankTypeName: String = "",
    @Expose
    @SerializedName("sensor_length")
    var sensorLength: Double = 0.0,
    @Expose
    @SerializedName("tank_material_id")
    var tankMaterialId: Int = 0,
    @Expose
    @SerializedName("tank_material_name")
    var tankMaterialName: String = "",
    @Expose
    @SerializedName("sensor_mounting_id")
    var sensorMountingId: Int = 0,
    @Expose
    @SerializedName("sensor_mounting_name")
    var sensorMountingName: String = "",
    @Expose
    @SerializedName("filter_value")
    var filterValue: Int = 0,

    @Expose
    @SerializedName("port_temperature")
    var portTemperature: Int = 0,

    @Expose
    @SerializedName("port_battery")
    var portBattery: Int = 0,
    @Expose
    @SerializedName("port_humidity")
    var portHumidity: Int = 0,

    var isProperCalibrate:Boolean = false

) : Serializable
