package welratec.trakzee.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.Calendar
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.base.toResult
import welratec.trakzee.extra.DateUtility

// Dashboard widget loaders that fetch idle, stay-away, stay-in, immobilize and
// immobilize-status data for a date range.
class DashboardViewModel : BaseViewModel() {

    private val summaryData = MutableLiveData<Any?>()
    private val tripSummaryData = MutableLiveData<Any?>()
    private val fuelData = MutableLiveData<Any?>()
    private val batteryData = MutableLiveData<Any?>()
    private val geofenceData = MutableLiveData<Any?>()
    private val odometerData = MutableLiveData<Any?>()
    private val mileageData = MutableLiveData<Any?>()
    private val inactiveAlertLiveData = MutableLiveData<Any?>()
    private val driverLiveData = MutableLiveData<Any?>()
    private val immobilizeStatusWidgetData = MutableLiveData<Any?>()
    private val alarmLiveData = MutableLiveData<Any?>()
    private val alertWidgetData = MutableLiveData<Any?>()
    private val branchData2 = MutableLiveData<Any?>()
    private val routeData = MutableLiveData<Any?>()
    private var currentFilterData = MutableLiveData<Any?>()
    private val fleetStatusData = MutableLiveData<Any?>()
    private val fuelLevelSummaryData = MutableLiveData<Any?>()
    private val companyData = MutableLiveData<Any?>()
    private val userIdData = MutableLiveData<Any?>()
    private val alarmData = MutableLiveData<Any?>()
    private val distanceData = MutableLiveData<Any?>()
    private val widgetLiveData = MutableLiveData<Any?>()
    private val inactiveDeviceCountLiveData = MutableLiveData<Any?>()
    /**
     * This starts as "0" until a group is selected.
     */
    private var branchId2 = "0"
    private val distanceWidgetData = MutableLiveData<Any?>()
    private var selectedFilter: String = "0"

    fun getIdleWidgetData(filterType: Int, calFrom: Calendar, calTo: Calendar) {
        // viewModelScope runs on the main dispatcher and is cancelled when the ViewModel is
        // cleared, so setting value directly is allowed here.
        viewModelScope.launch {
            try {
                val request = buildRequestObject(
                    "user_id" to sessionHelper.userId,
                    "from_date_time" to DateUtility.formatIsoDateTime(calFrom),
                    "to_date_time" to DateUtility.formatIsoDateTime(calTo),
                    "filter_type" to filterType,
                    "company_id" to companyId,
                    "branch_id" to branchId,
                    "vehicle_id" to vehicleId
                )

                val response = vtsService.fetchIdleWidgetData(request)
                // Success needs both the flag and a non-null payload, so a successful reply with
                // no data still becomes an error.
                if (response.isSuccess && response.data != null) {
                    // Idle results are published on the inherited pointNotAllocated field, not on
                    // a dashboard field, so the idle widget must observe that one.
                    pointNotAllocated.value = Result.Success(response.data)
                } else {
                    // A failed reply carries the server message, or an empty one when there is
                    // none.
                    pointNotAllocated.value =
                        Result.Error(IllegalStateException(response.messageOrEmpty))
                }
            } catch (e: Exception) {
                // Network and parsing failures become Result.Error rather than crashing the
                // screen.
                e.printStackTrace()
                pointNotAllocated.value = Result.Error(e)
            }
        }
    }

    /**
     * This getter returns the same object as inactiveDeviceCountLiveData, so anything written to
     * either is seen by both.
     */
    val tripWidgetData2: MutableLiveData<Any?>
        get() {
            return inactiveDeviceCountLiveData
        }

    /**
     * This getter returns alarmLiveData, so the immobilize results written in
     * getImmobilizeWidgetData reach observers of that field.
     */
    val immobilizeWidgetData: MutableLiveData<Any?>
        get() {
            return alarmLiveData
        }

    fun getImmobilizeWidgetData(calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val request = buildRequestObject(
                    "user_id" to sessionHelper.userId,
                    "company_id" to companyId,
                    "branch_id" to branchId,
                    "vehicle_id" to vehicleId,
                    "from_date_time" to DateUtility.formatIsoDateTime(calFrom),
                    "to_date_time" to DateUtility.formatIsoDateTime(calTo)
                )

                // toResult maps the reply to Success or Error, so this loader has no explicit
                // null-data check.
                immobilizeWidgetData.value = vtsService.getImmobilizeConfigWidgetData(request).toResult()

            } catch (e: Exception) {
                e.printStackTrace()
                immobilizeWidgetData.value = Result.Error(e)
            }
        }
    }
    /**
     * This overload fetches the data; the one without arguments only returns the LiveData to
     * observe.
     */
    fun getImmobilizeStatusWidgetData(calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val request = buildRequestObject(
                    "user_id" to sessionHelper.userId,
                    "company_id" to companyId,
                    "branch_id" to branchId,
                    "vehicle_id" to vehicleId,
                    "from_date_time" to DateUtility.formatIsoDateTime(calFrom),
                    "to_date_time" to DateUtility.formatIsoDateTime(calTo)
                )
                immobilizeStatusWidgetData.value = vtsService.getImmobilizePortWidgetData(request).toResult()

            } catch (e: Exception) {
                e.printStackTrace()
                immobilizeStatusWidgetData.value = Result.Error(e)
            }
        }
    }

    fun getImmobilizeStatusWidgetData(): MutableLiveData<Any?> {
        return immobilizeStatusWidgetData

    }

    /**
     * This getter returns the same object as odometerData.
     */
    val summaryWidgetData: MutableLiveData<Any?>
        get() {
            return odometerData
        }

    fun getStayInZoneWidgetData(calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val request = buildRequestObject(
                    "user_id" to sessionHelper.userId,
                    "from_date_time" to DateUtility.formatIsoDateTime(calFrom),
                    "to_date_time" to DateUtility.formatIsoDateTime(calTo),
                    "company_id" to companyId,
                    "branch_id" to branchId,
                    "vehicle_id" to vehicleId
                )

                val response = vtsService.getStayInZoneWidgetData(request)

                if (response.isSuccess && response.data != null) {
                    // Stay-in-zone results are published on driverWidgetData, so that widget
                    // observes this field.
                    driverWidgetData.value = Result.Success(response.data)
                } else {
                    driverWidgetData.value = Result.Error(IllegalStateException(response.messageOrEmpty))
                }

            } catch (e: Exception) {
                e.printStackTrace()
                driverWidgetData.value = Result.Error(e)
            }
        }
    }

    fun getStayAwayZoneWidgetData(calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val request = buildRequestObject(
                    "user_id" to sessionHelper.userId,
                    "from_date_time" to DateUtility.formatIsoDateTime(calFrom),
                    "to_date_time" to DateUtility.formatIsoDateTime(calTo),
                    "company_id" to companyId,
                    "branch_id" to branchId,
                    "vehicle_id" to vehicleId
                )

                val response = vtsService.getStayAwayZoneWidget(request)

                if (response.isSuccess && response.data != null) {
                    // Stay-away-zone results are published on alarmWidgetData, so that widget
                    // observes this field.
                    alarmWidgetData.value = Result.Success(response.data)
                } else {
                    alarmWidgetData.value = Result.Error(IllegalStateException(response.messageOrEmpty))
                }

            } catch (e: Exception) {
                e.printStackTrace()
                alarmWidgetData.value = Result.Error(e)
            }
        }
    }

    fun getDistanceWidgetData(): MutableLiveData<Any?> {
        return distanceWidgetData
    }


    fun getSelectedGroupId(): String = branchId2

}
