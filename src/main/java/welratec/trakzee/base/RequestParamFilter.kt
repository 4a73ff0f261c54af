/*
 * Holds the filter and paging parameters for a request as one Gson-serializable object, with each
 * property written under the snake_case key in its @SerializedName annotation. The user and
 * selected project come from the session helper when an instance is built, and nearly every other
 * filter defaults to an empty string, so callers set only the fields a screen needs. Keys that
 * have no property of their own can go into extraFilter. The two member functions read the
 * session's isNewDesign flag, and the top-level getter hands back requestParamFilter.
 */
package welratec.trakzee.base

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Kotlin evaluates default arguments on each constructor call, so userId and projectId hold the
 * session values from when the instance was made; an object built before a project switch keeps
 * the old projectId unless it is rebuilt, whereas copy() reuses the current values. Only screenId,
 * format, the start and end times and the from/to date filters are var and can be changed in
 * place; every other field needs copy(). Several keys differ from their property names (driverIds
 * is sent as driver_first_last_name, distanceFilterType as distance_filter_condition, deviceType
 * as device_type_f), so renaming a property leaves the wire key unchanged, but editing an
 * annotation string changes it.
 */
data class RequestParamFilter(

    @SerializedName("user_id")
    val userId: Int = getSessionHelper().userId,

    @SerializedName("screen_id")
    var screenId: String = "0",

    @SerializedName("project_id")
    val projectId: Int = getSessionHelper().selectedProjectId,


    @SerializedName("format")
    var format: String = "",

    @SerializedName("start_date_time")
    var startDateTime: String = "",

    @SerializedName("end_date_time")
    var endDateTime: String = "",

    @SerializedName("is_summary_and_detail")
    val isSummaryAndDetail: Boolean = false,

    @SerializedName("company")
    val company: String = "",

    @SerializedName("company_id")
    val companyId: String = "",

    @SerializedName("branch")
    val branch: String = "",

    @SerializedName("vehicle_group")
    val vehicleGroup: String = "",

    @SerializedName("vehicle_type")
    val vehicleType: String = "",

    @SerializedName("vehicle_brand")
    val vehicleBrand: String = "",

    @SerializedName("vehicle_model")
    val vehicleModel: String = "",

    @SerializedName("from_date_filter")
    var fromDateFilter: String = "",

    @SerializedName("to_date_filter")
    var toDateFilter: String = "",


    @SerializedName("distance_filter_condition")
    val distanceFilterType: String = "",


    @SerializedName("distance_filter_value")
    val distanceFilterValue: String = "",

    @SerializedName("duration_format")
    val durationFormat: String = "",

    @SerializedName("vehicle_search")
    val vehicleSearch: String = "",

    @SerializedName("selection_on")
    val selectionOn: String = "",

    @SerializedName("trip_calculation_for")
    val tripCalculationFor: String = "",

    @SerializedName("filter_vehicle")
    val filterVehicle: String = "",

    @SerializedName("driver_first_last_name")
    val driverIds: String = "",

    @SerializedName("rag_score_filter")
    val ragScoreFilter: String = "",

    @SerializedName("alert_type")
    val alertType: String = "",

    @SerializedName("add_sub_cat")
    val addSubCat: String = "",

    @SerializedName("speed_limit_filter")
    val speedLimitFilter: String = "",

    @SerializedName("speed_filter")
    val speedFilter: String = "",

    @SerializedName("alert_filter")
    val alertFilter: String = "",

    @SerializedName("ac_misuse_based_on")
    val acMisuseBasedOn: String = "",

    @SerializedName("ac_misuse_duration")
    val acMisuseDuration: String = "",

    @SerializedName("geofence")
    val geofence: String = "",

    @SerializedName("based_on_alert")
    val basedOnAlerts: String = "",

    @SerializedName("based_on_id")
    val basedOnId: String = "",

    @SerializedName("status_filter")
    val statusFilter: String = "",

    @SerializedName("maintenance_type_filter")
    val maintenanceTypeFilter: String = "",

    @SerializedName("reseller_entity_id")
    val resellerEntityId: String = "",

    @SerializedName("admin_entity_id")
    val adminEntityId: String = "",

    @SerializedName("invoice_for")
    val invoiceFor: String = "",

    @SerializedName("data_interval")
    val dataInterval: String = "",

    @SerializedName("driver")
    val driver: String = "",

    @SerializedName("rating")
    val rating: String = "",

    @SerializedName("device_type_f")
    val deviceType: String = "",

    @SerializedName("branch_filter")
    val branchFilter: String = "",

    @SerializedName("company_filter")
    val companyFilter: String = "",

    @SerializedName("job_filter")
    val jobFilter: String = "",

    @SerializedName("expense_type_filter")
    val expenseTypeFilter: String = "",

    @SerializedName("expense_category_filter")
    val expenseCategoryFilter: String = "",

    @SerializedName("sub_type_filter")
    val subTypeFilter: String = "",

    @SerializedName("from_date")
    val fromDate: String = "",

    @SerializedName("to_date")
    val toDate: String = "",

    @SerializedName("vehicle_id")
    val vehicleId: String = "",

    @SerializedName("vehicle_ids")
    val vehicleIds: String = "",

    @SerializedName("company_ids")
    val companyIds: String = "",

    @SerializedName("branch_ids")
    val branchIds: String = "",

    @SerializedName("type_ids")
    val typeIds: String = "",

    @SerializedName("fuel_port")
    val fuelPort: Int = 0,


    @SerializedName("extra_filter")
    val extraFilter: JsonObject = JsonObject(),
) {
    /** True when requests go out in the new design's form, as the session says. */
    fun isNewCall(): Boolean = getSessionHelper().isNewDesign

    /** Same as [isNewCall]: the new design checks a tooltip category that has widgets. */
    fun isAutoCheckEnabled(): Boolean = isNewCall()
}

/** Same as [requestParamFilter]. */
fun getRequestParamFilter(): RequestParamFilter = requestParamFilter
