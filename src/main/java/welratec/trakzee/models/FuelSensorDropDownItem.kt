/*
 * Bundles five lists decoded by Gson from one JSON object. sensor_brand holds SensorBrand entries
 * and the other four hold DefaultItem entries.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and Gson leaves
 * an absent key as an empty list rather than null.
 */
data class FuelSensorDropDownItem(
    @Expose
    @SerializedName("sensor_output_unit")
    var sensorOutputUnit: ArrayList<DefaultItem> = arrayListOf(),


    @Expose
    @SerializedName("sensor_type")
    var sensorType: ArrayList<DefaultItem> = arrayListOf(),

    @Expose
    @SerializedName("sensor_brand")
    var sensorBrand: ArrayList<SensorBrand> = arrayListOf(),

    @Expose
    @SerializedName("load_sensor_unit")
    var loadSensorUnit: ArrayList<DefaultItem> = arrayListOf(),


    @Expose
    @SerializedName("euro_sense_mode")
    var euroSenseMode: ArrayList<DefaultItem> = arrayListOf()

) : Serializable
