/*
 * Holds one company record as a flat set of mutable properties that Gson maps to and from JSON
 * through the snake_case keys in each SerializedName. Most references come in pairs, a numeric or
 * string id plus a display name, for the admin, reseller, sub-reseller, country, state, time zone,
 * date and time formats, units and copy-from group. The JSON keys, not the Kotlin names, must
 * match the server, so a property can be renamed freely while its key stays fixed; for example,
 * alarm_category_id fills alertId. Implementing Serializable lets the whole object be written with
 * standard Java serialization, since every property type is serializable.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor; Gson
 * can then start from these defaults, and a JSON body without alarm_category_id leaves alertId at
 * "0" rather than null. The last seven properties, cityName through longitude, carry no Expose, so
 * a Gson instance built with excludeFieldsWithoutExposeAnnotation neither reads nor writes them.
 * The equals and hashCode methods that a data class generates cover all these var properties, so
 * changing a property after storing the object in a hash-based set or map can make it unfindable
 * there.
 */
data class AddEditCompanyItem(
    @Expose
    @SerializedName("company_id")
    var companyId: Int = 0,

    @Expose
    @SerializedName("company_name")
    var companyName: String = "",

    @Expose
    @SerializedName("admin_id")
    var adminId: Int = 0,

    @Expose
    @SerializedName("admin_name")
    var adminName: String = "",

    @Expose
    @SerializedName("reseller_id")
    var resellerId: Int = 0,

    @Expose
    @SerializedName("reseller_name")
    var resellerName: String = "",

    @Expose
    @SerializedName("sub_reseller_id")
    var subResellerId: Int = 0,

    @Expose
    @SerializedName("sub_reseller_name")
    var subResellerName: String = "",

    @Expose
    @SerializedName("country_id")
    var countryId: Int = 0,

    @Expose
    @SerializedName("country_name")
    var countryName: String = "",

    @Expose
    @SerializedName("state_id")
    var stateId: Int = 0,

    @Expose
    @SerializedName("state_name")
    var stateName: String = "",

    @Expose
    @SerializedName("short_name")
    var shortName: String = "",

    @Expose
    @SerializedName("user_name")
    var userName: String = "",

    @Expose
    @SerializedName("time_zone_id")
    var timeZoneId: String = "",

    @Expose
    @SerializedName("time_zone")
    var timeZone: String = "",

    @Expose
    @SerializedName("date_format_id")
    var dateFormatId: Int = 0,

    @Expose
    @SerializedName("date_format")
    var dateFormat: String = "",

    @Expose
    @SerializedName("time_format_id")
    var timeFormatId: Int = 0,

    @Expose
    @SerializedName("time_format")
    var timeFormat: String = "",

    @Expose
    @SerializedName("week_start_day")
    var weekStartDay: String = "",

    @Expose
    @SerializedName("units_of_distance")
    var unitOfDistance: String = "",

    @Expose
    @SerializedName("unit_of_distance_id")
    var unitOfDistanceId: String = "",

    @Expose
    @SerializedName("currency_unit_id")
    var currencyUnitId: String = "",

    @Expose
    @SerializedName("currency_unit")
    var currencyUnit: String = "",

    @Expose
    @SerializedName("fuel_output_unit")
    var fuelOutputUnit: String = "",

    @Expose
    @SerializedName("fuel_economy_scaling")
    var fuelEconomyScaling: String = "",

    @Expose
    @SerializedName("tire_pressure_unit_id")
    var tirePressureUnitId: String = "",

    @Expose
    @SerializedName("tire_pressure_unit")
    var tirePressureUnit: String = "",

    @Expose
    @SerializedName("copy_from_user_group_id")
    var copyFromGroupId: Int = 0,

    @Expose
    @SerializedName("copy_from_user_group")
    var copyFromGroup: String = "",

    @Expose
    @SerializedName("alarm_category_id")
    var alertId: String = "0",

    @Expose
    @SerializedName("sim_providers_id")
    var simProviderId: String = "0",

    @Expose
    @SerializedName("old_password")
    var oldPassword: String = "",

    @Expose
    @SerializedName("password")
    var password: String = "",

    @Expose
    @SerializedName("data_storage")
    var dataStorage: String = "0",

    @Expose
    @SerializedName("is_inventory")
    var isInventory: Boolean = false,

    @SerializedName("city_name")
    var cityName: String = "",

    @SerializedName("zip_code")
    var zipCode: String = "",

    @SerializedName("street_one")
    var streetOne: String = "",

    @SerializedName("street_two")
    var streetTwo: String = "",

    @SerializedName("registration_no")
    var registrationNo: String = "",

    @SerializedName("latitude")
    var latitude: Double = 0.0,

    @SerializedName("longitude")
    var longitude: Double = 0.0

) : Serializable
