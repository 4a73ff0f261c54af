/*
 * Holds the reported state of one Bluetooth accessory, with each JSON key mapped to a property for
 * Gson, and Serializable so the whole object can be passed along.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and any key
 * missing from the JSON keeps its default: "--" for identity fields, "NA" for readings. isExpand
 * has no key annotation, so Gson reads and writes it under its own property name.
 */
data class BLEAccessoriesItem(@SerializedName("is_bluetooth_on") var isBluetoothAvailable:Boolean = false,@SerializedName("device_model")var deviceModel: String = "--",
                              @SerializedName("device_id") var deviceId: String = "--",
                              @SerializedName("hardware_version") var hardwareVersion: String = "--",
                              @SerializedName("firmware") var firmware: String = "--", @SerializedName("signal") var signal: String = "--", @SerializedName("range") var range: String = "--",
                              @SerializedName("date_time") var dateTime: String = "--",@SerializedName("battery") var battery: String = "NA", @SerializedName("temperature") var temperature: String = "NA",
                              @SerializedName("humidity") var humidity: String = "NA", @SerializedName("immobilize") var immobilize: String = "NA", @SerializedName("door_status") var doorStatus: String = "NA",
                              @SerializedName("light") var light:String="NA", @SerializedName("warn")var warn:String ="NA",@SerializedName("accessories_name") var accessoriesName: String = "--",
                              @SerializedName("is_immobilize_lock") var isImmobilizeLock:Boolean = false,@SerializedName("is_immobilize_available") var isImmobilizeAvailable:Boolean = false,
                             var isExpand: Boolean = false) : Serializable
