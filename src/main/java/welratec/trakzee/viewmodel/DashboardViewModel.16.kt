package welratec.trakzee.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.Calendar
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.base.toResult
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.models.BatteryPercentageDataBean
import welratec.trakzee.models.BranchDashboardDeviceTypeWidgetResultBean
import welratec.trakzee.models.CanAndFuelDataBean
import welratec.trakzee.models.DashboardSummaryBean
import welratec.trakzee.models.DistanceWidgetResultBean
import welratec.trakzee.models.DriverStatusResultBean
import welratec.trakzee.models.FuelVsDistanceResultBean
import welratec.trakzee.models.GeofenceWidgetResultBean
import welratec.trakzee.models.ObjectModeBean
import welratec.trakzee.models.TripNotAllocatedBean
import welratec.trakzee.models.TripReportDataBean
import welratec.trakzee.models.TripSummaryBean
import welratec.trakzee.models.UserDeviceStatusBean
import welratec.trakzee.models.UserObjectBean
import welratec.trakzee.models.WidgetBean
import welratec.trakzee.models.adasDistribution

/**
 * Holds one LiveData per dashboard widget. Each loader posts either a Result.Success or a
 * Result.Error to its own LiveData, and a thrown Exception is caught and posted as an error
 * instead of propagating. selectedObjectMode (default "0") is sent as the vehicle id in every
 * request, so set it before calling a loader.
 */
class DashboardViewModel : BaseViewModel() {

    // ----- Selected filter -----
    var selectedObjectMode: String = "0"
    var selectedFilter: String = "0"
    var selectedObjectType: String = "0"

    // ----- Dashboard widget LiveData -----
    val summaryDashboard = MutableLiveData<Result<DashboardSummaryBean?>?>()

    val summaryData = MutableLiveData<Result<BranchDashboardDeviceTypeWidgetResultBean?>?>()
    val ignitionData = MutableLiveData<Result<WidgetBean?>?>()

    val tripData = MutableLiveData<Result<List<TripReportDataBean>?>?>()
    val tripSummaryData = MutableLiveData<Result<TripSummaryBean?>?>()

    val distanceLiveData = MutableLiveData<Result<DistanceWidgetResultBean?>?>()

    val fuelData = MutableLiveData<Result<List<CanAndFuelDataBean>?>?>()

    val acMisUsedData = MutableLiveData<Result<WidgetBean?>?>()

    val alarmWidgetData = MutableLiveData<Result<WidgetBean?>?>()

    val batteryData = MutableLiveData<Result<List<BatteryPercentageDataBean>?>?>()

    val inTransitData = MutableLiveData<Result<WidgetBean?>?>()

    val doorWidgetData = MutableLiveData<Result<WidgetBean?>?>()

    val geofenceData = MutableLiveData<Result<GeofenceWidgetResultBean?>?>()

    val driverStatusData = MutableLiveData<Result<DriverStatusResultBean?>?>()

    val fuelVsDistanceData = MutableLiveData<Result<FuelVsDistanceResultBean?>?>()

    val jobStatusListLiveData = MutableLiveData<Result<TripNotAllocatedBean?>?>()

    val vehicleStatusData = MutableLiveData<Result<UserDeviceStatusBean?>?>()

    val adasDistributionData = MutableLiveData<Result<adasDistribution?>?>()

    val activeElockStatusData = MutableLiveData<Result<WidgetBean?>?>()

    val academicYearWidgetData = MutableLiveData<Result<TripNotAllocatedBean?>?>()

    val adasEventItemData = MutableLiveData<Result<UserObjectBean?>?>()

    // ----- Load In Transit Widget ------------------------------------------
    fun getLoadInTransitData(filterType: Int, calFrom: Calendar, calTo: Calendar) {
        // viewModelScope runs on the main dispatcher, so value can be assigned directly here. The
        // request is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            try {
                val res = getVtsService().fetchLoadInTransitWidgetData(
                    buildRequestObject(
                        "vehicle_ids" to selectedObjectMode
                    )
                )
                // A successful response without data is reported as an error
                if (res.isSuccess) {
                    res.data?.let { activeElockStatusData.value = Result.Success(it) }
                        ?: run { activeElockStatusData.value = Result.Error(IllegalStateException(res.messageOrEmpty)) }
                } else activeElockStatusData.value = Result.Error(IllegalStateException(res.messageOrEmpty))
            } catch (e: Exception) { e.printStackTrace(); activeElockStatusData.value = Result.Error(e) }
        }
    }

    val tariffLiveData = MutableLiveData<Result<WidgetBean?>?>()
    /**
     * Dates go out as ISO date-time strings. The filterType and the calFrom–calTo range are passed
     * straight through to the server.
     */
    fun getTripFailureRatioWidgetData(filterType: Int, calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val res = getVtsService().getTripFailureRatioWidgetData(
                    buildRequestObject(
                        "filter_type" to filterType,
                        "vehicle_id" to selectedObjectMode,
                        "from_date_time" to DateUtility.formatIsoDateTime(calFrom),
                        "to_date_time" to DateUtility.formatIsoDateTime(calTo)
                    )
                )
                // Mapping success and failure is left to toResult here, rather than the explicit
                // null-data check the other loaders use.
                tariffLiveData.value = res.toResult()
            } catch (e: Exception) { e.printStackTrace(); tariffLiveData.value = Result.Error(e) }
        }
    }

    val jobStatusSummary = MutableLiveData<Result<TripNotAllocatedBean?>?>()
    /**
     * No date range is sent; the server gets only filterType and the selected vehicle.
     */
    fun getTripNotAllocatedWidgetData(filterType: Int) {
        viewModelScope.launch {
            try {
                val res = getVtsService().getTripNotAllocatedWidgetData(
                    buildRequestObject(
                        "filter_type" to filterType,
                        "vehicle_id" to selectedObjectMode
                    )
                )
                jobStatusSummary.value = res.toResult()
            } catch (e: Exception) { e.printStackTrace(); jobStatusSummary.value = Result.Error(e) }
        }
    }

    val alertSummary = MutableLiveData<Result<ObjectModeBean?>?>()
    fun getTripVsTimeData(filterType: Int, calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                // This endpoint takes from_date and to_date as epoch milliseconds, not ISO
                // strings. It also needs the user, company and branch ids.
                val res = getVtsService().getTripVsTimeWidgetData(
                    buildRequestObject(
                        "user_id" to sessionHelper.userId,
                        "from_date" to calFrom.timeInMillis,
                        "to_date" to calTo.timeInMillis,
                        "filter_type" to filterType,
                        "company_id" to companyId,
                        "branch_id" to branchId,
                        "vehicle_id" to selectedObjectMode
                    )
                )
                // As with the other explicit checks, a success with null data becomes an error
                // carrying the server message, which may be empty.
                if (res.isSuccess) {
                    res.data?.let { alertSummary.value = Result.Success(it) }
                        ?: run { alertSummary.value = Result.Error(IllegalStateException(res.messageOrEmpty)) }
                } else alertSummary.value = Result.Error(IllegalStateException(res.messageOrEmpty))
            } catch (e: Exception) { e.printStackTrace(); alertSummary.value = Result.Error(e) }
        }
    }

    // ----- Load AC Mis Used Widget ------------------------------------------
    fun getAcMissUsedWidgetData(calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                // Takes no filterType; only the explicit calFrom–calTo range bounds the query.
                val res = getVtsService().getAcMisUsedWidgetData(
                    buildRequestObject(
                        "user_id" to sessionHelper.userId,
                        "from_date_time" to DateUtility.formatIsoDateTime(calFrom),
                        "to_date_time" to DateUtility.formatIsoDateTime(calTo),
                        "company_id" to companyId,
                        "branch_id" to branchId,
                        "vehicle_id" to selectedObjectMode
                    )
                )
                if (res.isSuccess) {
                    res.data?.let { acMisUsedData.value = Result.Success(it) }
                        ?: run { acMisUsedData.value = Result.Error(IllegalStateException(res.messageOrEmpty)) }
                } else acMisUsedData.value = Result.Error(IllegalStateException(res.messageOrEmpty))
            } catch (e: Exception) { e.printStackTrace(); acMisUsedData.value = Result.Error(e) }
        }
    }

}
