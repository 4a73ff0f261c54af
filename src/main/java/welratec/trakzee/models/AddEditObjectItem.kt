/*
 * Holds one tracked object's full set of add/edit settings as a single mutable record, which Gson
 * maps to and from JSON through the snake_case keys on each field. Nested lists of
 * PortSpecification, AttachmentItem and ChannelItem travel inside it. The class implements
 * java.io.Serializable, so the whole object can be passed around or stored by Java serialization.
 * Three fields lack @Expose: subAccountId has no annotations, while numberOfTanks and
 * isInstallationDateMandatory have only @SerializedName. If the Gson instance excludes fields
 * without @Expose, those three are skipped.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import welratec.trakzee.roomdatabase.attachement.AttachmentItem

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor,
 * and Gson can use it to keep these defaults when a key is missing from the JSON. Most defaults
 * are 0, false or empty, but several are not: the brand and model ids start at 1, the weight
 * tolerances at 25.0, 10.0 and 5.0, fuelIdleConsumption at 1.89, objectGroupId at "-1" and
 * numberOfTanks at "1". Only portNumber and subAccountId accept null. Java serialization throws
 * NotSerializableException unless the nested list element types are Serializable as well.
 * Data-class equality compares every field, including the lists.
 */
data class AddEditObjectItem constructor(
    @SerializedName("vehicle_id")
    @Expose
    var vehicleId: Int = 0,

    @SerializedName("admin_id")
    @Expose
    var adminId: Int = 0,

    @SerializedName("admin_name")
    @Expose
    var adminName: String = "",

    @SerializedName("is_inventory")
    @Expose
    var isInventory: Boolean = false,

    @SerializedName("reseller_id")
    @Expose
    var resellerId: Int = 0,

    @SerializedName("reseller_name")
    @Expose
    var resellerName: String = "",

    @SerializedName("sub_reseller_id")
    @Expose
    var subResellerId: Int = 0,

    @SerializedName("sub_reseller_name")
    @Expose
    var subResellerName: String = "",

    @SerializedName("company_id")
    @Expose
    var companyId: Int = 0,

    @SerializedName("company_name")
    @Expose
    var companyName: String = "",

    @SerializedName("branch_id")
    @Expose
    var branchId: Int = 0,

    @SerializedName("branch_name")
    @Expose
    var branchName: String = "",

    @SerializedName("name")
    @Expose
    var name: String = "",

    @SerializedName("device_model_id")
    @Expose
    var deviceModelId: Int = 0,

    @SerializedName("device_model")
    @Expose
    var deviceModel: String = "",

    @SerializedName("imei_no")
    @Expose
    var imeiNumber: Long = 0,

    @SerializedName("sim_number")
    @Expose
    var simNumber: String ="",

    @SerializedName("secondary_sim_number")
    @Expose
    var secondarySimNumber: String ="",

    @SerializedName("device_sim_card_id")
    @Expose
    var deviceSimCardId: Int = 0,

    @SerializedName("device_secondary_sim_card_id")
    @Expose
    var deviceSecondarySimCardId: Int = 0,

    @SerializedName("image_url")
    @Expose
    var imageUrl: String = "",

    @SerializedName("timezone_name")
    @Expose
    var timezoneName: String = "",

    @SerializedName("timezone_value")
    @Expose
    var timezoneValue: String = "",

    @SerializedName("distance_counter_name")
    @Expose
    var distanceCounterName: String = "",

    @SerializedName("distance_counter_value")
    @Expose
    var distanceCounterValue: String = "",

    @SerializedName("unit_of_distance_name")
    @Expose
    var unitOfDistanceName: String = "",

    @SerializedName("unit_of_distance_value")
    @Expose
    var unitOfDistanceValue: String = "",

    @SerializedName("speed_detection_name")
    @Expose
    var speedDetectionName: String = "",

    @SerializedName("speed_detection_value")
    @Expose
    var speedDetectionValue: String = "",

    @SerializedName("gps_odometer")
    @Expose
    var gpsOdometer: Double = 0.0,

    @SerializedName("relative_odometer")
    @Expose
    var relativeOdometer: Double = 0.0,

    @SerializedName("lbs_detection_radius")
    @Expose
    var lbsDetectionRadius: Int = 0,

    @SerializedName("plate_number")
    @Expose
    var plateNumber: String = "",

    @SerializedName("vehicle_brand_model_id")
    @Expose
    var vehicleBrandModelId: Int = 1,

    @SerializedName("vehicle_model_id")
    @Expose
    var vehicleModelId: Int = 1,

    @SerializedName("object_type")
    @Expose
    var objectType: String = "",

    @SerializedName("category_id")
    @Expose
    var categoryId: Int = 0,

    @SerializedName("manufacture_date")
    @Expose
    var manufactureDate: String = "",

    @SerializedName("purchase_date")
    @Expose
    var purchaseDate: String = "",

    @SerializedName("installation_date")
    @Expose
    var installationDate: String = "",

    @SerializedName("mileage_based_on_distance")
    @Expose
    var mileageBasedOnDistance: Double = 0.0,

    @SerializedName("mileage_based_on_duration")
    @Expose
    var mileageBasedOnDuration: Int = 0,

    @SerializedName("registration_number")
    @Expose
    var registrationNumber: String = "",

    @SerializedName("vin_no")
    @Expose
    var vinNo: String = "",

    @SerializedName("engine_no")
    @Expose
    var engineNo: String = "",

    var subAccountId: String? = "",

    @SerializedName("port_specification")
    @Expose
    var alPortSpecification: ArrayList<PortSpecification> = arrayListOf(),

    @SerializedName("document")
    @Expose
    var documents: ArrayList<AttachmentItem> = arrayListOf(),

    @SerializedName("port_number")
    @Expose
    var portNumber: Int? = null,

    @SerializedName("vehicle_brand_id")
    @Expose
    var vehicleBrandId: Int = 1,

    @SerializedName("vehicle_brand")
    @Expose
    var vehicleBrand: String = "",

    @SerializedName("vehicle_model")
    @Expose
    var vehicleModel: String = "",

    @SerializedName("weight_sensor")
    @Expose
    var weightSensor: Boolean = false,

    @SerializedName("vehicle_empty_weight")
    @Expose
    var vehicleEmptyWeight: Double = 0.0,

    @SerializedName("vehicle_full_weight")
    @Expose
    var vehicleFullWeight: Double = 0.0,

    @SerializedName("load_capacity")
    @Expose
    var loadCapacity: Double = 0.0,

    @SerializedName("underweight_tolerance")
    @Expose
    var underWeightTolerance: Double = 25.0,

    @SerializedName("overweight_tolerance")
    @Expose
    var overWeightTolerance: Double = 10.0,

    @SerializedName("loading_unloading_tolerance")
    @Expose
    var loadingUnloadingTolerance: Double = 5.0,

    @SerializedName("is_gsensor_consider")
    @Expose
    var gSensor: Boolean = false,

    @SerializedName("axis_x_value")
    @Expose
    var axisX: String = "0",

    @SerializedName("axis_y_value")
    @Expose
    var axisY: String = "0",

    @SerializedName("axis_z_value")
    @Expose
    var axisZ: String = "0",

    @SerializedName("device_id")
    @Expose
    var deviceId: String = "",

    @SerializedName("recorderId")
    @Expose
    var recorderId: String = "",

    @SerializedName("fuel_type")
    @Expose
    var fuelType: String = "",

    @SerializedName("distance_based_consumption_checked")
    @Expose
    var distanceBasedConsumptionChecked: Boolean = false,

    @SerializedName("duration_based_consumption_checked")
    @Expose
    var durationBasedConsumptionChecked: Boolean = false,


    @SerializedName("duration_mileage_duration_unit")
    @Expose
    var durationMileageDurationUnit: String = "",

    @SerializedName("distance_based_consumption_value")
    @Expose
    var distanceBasedConsumptionValue: Double = 0.0,

    @SerializedName("duration_based_consumption_value")
    @Expose
    var durationBasedConsumptionValue: Double = 0.0,

    @SerializedName("distance_based_liquid_unit")
    @Expose
    var distanceBasedLiquidUnit: String = "",

    @SerializedName("duration_based_liquid_unit")
    @Expose
    var durationBasedLiquidUnit: String = "",

    @SerializedName("fuel_idle_consumption")
    @Expose
    var fuelIdleConsumption: Double = 1.89,

    @SerializedName("fuel_idle_consumption_unit")
    @Expose
    var fuelIdleConsumptionUnit: String = "",

    @SerializedName("is_device_type_camera")
    @Expose
    var isDeviceTypeCamera: Boolean = false,

    @SerializedName("no_of_channel")
    @Expose
    var noOfChannels: Int = 0,

    @SerializedName("adas_value")
    @Expose
    var adas: Int = 0,

    @SerializedName("dms_value")
    @Expose
    var dms: Int = 0,

    @SerializedName("channels")
    @Expose
    var channels: ArrayList<ChannelItem> = arrayListOf(),

    @SerializedName("adas_events")
    @Expose
    var adasEvents: String = "",

    @SerializedName("dms_events")
    @Expose
    var dmsEvents: String = "",

    @SerializedName("is_snapshot")
    @Expose
    var isSnapshot:Boolean = false,

    @SerializedName("is_intercom")
    @Expose
    var isIntercom: Boolean = false,

    @SerializedName("is_adas")
    @Expose
    var isAdas: Boolean = false,

    @SerializedName("is_dms")
    @Expose
    var isDms: Boolean = false,

    @SerializedName("static_latitude")
    @Expose
    var staticLatitude: Double = 0.0,

    @SerializedName("static_longitude")
    @Expose
    var staticLongitude: Double = 0.0,

    @SerializedName("min_working_hrs")
    @Expose
    var minWorkingHours: Int = 0,

    @SerializedName("min_distance_travel")
    @Expose
    var minDistanceTravel: Int = 0,

    @SerializedName("device_specification")
    @Expose
    var deviceSpecification: String = "",

    @SerializedName("satellite_imei")
    @Expose
    var satelliteImei: String = "",

    @SerializedName("primary_vehicle_id")
    @Expose
    var primaryVehicleId: Int = 0,

    @SerializedName("primary_object_plate_no")
    @Expose
    var primaryObjectPlateNo: String ="",

    @SerializedName("gps_tracker_id")
    @Expose
    var gpsTrackerId : String ="",

    @SerializedName("gps_tracker_serial_no")
    @Expose
    var gpsTrackerSrNo : String ="",

    @SerializedName("fuel_sensor")
    @Expose
    var fuelSensor: String = "0",

    @SerializedName("no_of_tanks")
    var numberOfTanks : String = "1",

    @SerializedName("fuel_calculation")
    @Expose
    var fuelCalculation : String = "0",

    @SerializedName("is_swap")
    @Expose
    var isSwap: Boolean = false,

    @SerializedName("object_icon")
    @Expose
    var objectIcon: String = "",

    @SerializedName("object_icon_id")
    @Expose
    var objectIconId: Int = 0,

    @SerializedName("image_icon_url")
    @Expose
    var imageIconUrl: String = "",

    @SerializedName("status")
    @Expose
    var status: String = "",

    @SerializedName("last_updated_datetime")
    @Expose
    var lastUpdatedTime: String = "",

    @SerializedName("disposal_date")
    @Expose
    var disposalDate: String = "",

    @SerializedName("is_installation_date_mandatory")
    var isInstallationDateMandatory: Boolean = false,

    @SerializedName("registry_motor_vehicle")
    @Expose
    var registryOfMotorVehicle: String = "",

    @SerializedName("color_id")
    @Expose
    var colorId: String = "",

    @SerializedName("color_name")
    @Expose
    var colorName: String = "",

    @SerializedName("object_group_id")
    @Expose
    var objectGroupId: String = "-1",

    @SerializedName("object_group_name")
    @Expose
    var objectGroupName: String = "",

    @SerializedName("is_satellite_imei")
    @Expose
    var isSatelliteImei: Boolean = false,

) : Serializable
