/*
 * Holds a device's analog and harsh-driving calibration settings as one object that Gson maps to
 * and from JSON and Java serialization can store. Each property is bound to a fixed snake_case
 * JSON key, and every one starts out as a fresh default instance rather than null.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Because every parameter has a default, Kotlin also emits a no-argument constructor, so Gson can
 * build the object and leave the default values in place for keys missing from the JSON. A key
 * sent as explicit null still sets that property to null. The tilt entry reuses the ambient
 * temperature item type.
 */
data class AnalogCalibrationData(
    @SerializedName("analog_port_config") @Expose var analogPortConfig: AnalogPortConfig? = AnalogPortConfig(),
    @SerializedName("rpm_calibration")
    @Expose
    var rpmCalibration: RPMCalibration? = RPMCalibration(),

    @SerializedName("temperature_calibration")
    @Expose
    var temperatureCalibration: TemperatureCalibration? = TemperatureCalibration(),

    @SerializedName("fuel_calibration")
    @Expose
    var fuelCalibration: FuelCalibration? = FuelCalibration(),

    @SerializedName("load_sensor_calibration")
    @Expose
    var loadSensorCalibration: LoadSensorCalibrationItem? = LoadSensorCalibrationItem(),

    @SerializedName("eye_beacon_calibration")
    @Expose
    var eyeBeaconSensorCalibration: EYEBeaconCalibrationItem? = EYEBeaconCalibrationItem(),

    @SerializedName("euro_sense_calibration")
    @Expose
    var euroSenseCalibrationItem: EuroSenseCalibrationItem? = EuroSenseCalibrationItem(),

    @SerializedName("humidity_calibration")
    @Expose
    var humidityCalibrationItem: HumidityCalibrationItem? = HumidityCalibrationItem(),

    @SerializedName("analog_ambient_calibration")
    @Expose
    var ambientTemperatureCalibrationItem: AmbientTemperatureCalibrationItem? = AmbientTemperatureCalibrationItem(),

    @SerializedName("analog_sensor_tilt_calibration")
    @Expose
    var sensorTiltCalibrationItem: AmbientTemperatureCalibrationItem? = AmbientTemperatureCalibrationItem(),

    @SerializedName("harsh_acceleration_calibration")
    @Expose
    var harshAccelerationCalibration: HarshItemCalibration? = HarshItemCalibration(),

    @SerializedName("harsh_breaking_calibration")
    @Expose
    var harshBrakingCalibration: HarshItemCalibration? = HarshItemCalibration(),

    @SerializedName("harsh_cornering_calibration")
    @Expose
    var harshCorneringCalibration: HarshItemCalibration? = HarshItemCalibration()
) : Serializable
