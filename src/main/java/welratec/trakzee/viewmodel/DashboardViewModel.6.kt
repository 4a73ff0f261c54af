package welratec.trakzee.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.Calendar
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.base.toResult
import welratec.trakzee.extra.DateUtility

/**
 * Each widget request runs in viewModelScope and ends by posting one Result, Success or Error, to
 * that widget's LiveData.
 */
class DashboardViewModel : BaseViewModel() {

    /**
     * The LiveData are typed Any so any Result payload can be posted; observers must cast what
     * they receive.
     */
    private val summaryData = MutableLiveData<Any>()
    private val tripSummaryData = MutableLiveData<Any>()
    private val distanceLiveData = MutableLiveData<Any>()
    private val fuelData = MutableLiveData<Any>()
    private val driverReminderLiveData = MutableLiveData<Any>()
    private val eventSummaryLiveData = MutableLiveData<Any>()
    private val batteryData = MutableLiveData<Any>()
    private val geofenceData = MutableLiveData<Any>()
    private val devicesData = MutableLiveData<Any>()
    private val idleTimeData = MutableLiveData<Any>()
    private val faultyDeviceData = MutableLiveData<Any>()
    private val eventCountData = MutableLiveData<Any>()
    private val alertCountData = MutableLiveData<Any>()
    private val alertSummaryData2 = MutableLiveData<Any>()
    private val alertCountData2 = MutableLiveData<Any>()
    private val branchData = MutableLiveData<Any>()
    private val companyData = MutableLiveData<Any>()
    private val vehicleData = MutableLiveData<Any>()
    private val vehicleAlertLiveData = MutableLiveData<Any>()
    private val alertData = MutableLiveData<Any>()
    private val poiOverStay = MutableLiveData<Any>()
    private val speedData = MutableLiveData<Any>()
    private val driverStatusLiveData = MutableLiveData<Any>()
    private val eventSummaryData = MutableLiveData<Any>()
    private val vehicleAlertLiveDataRight = MutableLiveData<Any>()
    private var selectedFilter: String = "0"


    fun getFaultyDeviceWidgetData(calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val service = getVtsService()
                // Dates go out as ISO date-time strings. The request is scoped by user, company,
                // branch and vehicle ids.
                val requestObject = buildRequestObject(
                    "user_id" to getSessionHelper().getUserId(),
                    "from_date_time" to DateUtility.formatIsoDateTime(calFrom),
                    "to_date_time" to DateUtility.formatIsoDateTime(calTo),
                    "company_id" to getCompanyId(),
                    "branch_id" to getBranchId(),
                    "vehicle_id" to getVehicleIds()
                )
                val response = service.getFaultyDeviceWidgetData(requestObject)
                if (response.isSuccess()) {
                    // A successful response with null data is still posted as an Error carrying
                    // the server message, so observers never receive Success(null).
                    response.getData()?.let {
                        getFaultyDeviceData().o(Result.Success(it))
                    } ?: getFaultyDeviceData().o(Result.Error(IllegalStateException(response.getMessageOrEmpty())))
                } else {
                    getFaultyDeviceData().o(Result.Error(IllegalStateException(response.getMessageOrEmpty())))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                getFaultyDeviceData().o(Result.Error(e))
            }
        }
    }

    fun getOverWeightLiveData(): MutableLiveData<Any> {
        return alertCountData2
    }

    fun getVehicleLiveData(): MutableLiveData<Any> {
        return vehicleData
    }

    /**
     * Only the vehicle ids go into the request. The outcome is posted to getAlertData(), so
     * observers of that LiveData receive this widget.
     */
    fun getOverWeightWidgetData(filterType: Int, calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val service = getVtsService()
                val requestObject = buildRequestObject(
                    "vehicle_ids" to getVehicleIds(),

                )
                val response = service.getOverWeightWidgetData(requestObject)
                if (response.isSuccess()) {
                    response.getData()?.let {
                        getAlertData().o(Result.Success(it))
                    } ?: getAlertData().o(Result.Error(IllegalStateException(response.getMessageOrEmpty())))
                } else {
                    getAlertData().o(Result.Error(IllegalStateException(response.getMessageOrEmpty())))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                getAlertData().o(Result.Error(e))
            }
        }
    }

    /**
     * The request carries only vehicle ids, and the outcome is posted to getPoiOverStay().
     */
    fun getFleetBatteryStatusWidget(filterType: Int, calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val service = getVtsService()
                val requestObject = buildRequestObject(
                    "vehicle_ids" to getVehicleIds(),

                    )
                val response = service.getFleetBatteryStatus(requestObject)
                if (response.isSuccess()) {
                    response.getData()?.let {
                        getPoiOverStay().o(Result.Success(it))
                    } ?: getPoiOverStay().o(Result.Error(IllegalStateException(response.getMessageOrEmpty())))
                } else {
                    getPoiOverStay().o(Result.Error(IllegalStateException(response.getMessageOrEmpty())))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                getPoiOverStay().o(Result.Error(e))
            }
        }
    }

    fun getFaultyDeviceData(): MutableLiveData<Any> {
        return faultyDeviceData
    }

    fun getOverstayLiveData(): MutableLiveData<Any> {
        return devicesData
    }

    fun getOverstayData(calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val service = getVtsService()
                // These dates are sent as epoch milliseconds, unlike the ISO strings used by
                // getFaultyDeviceWidgetData.
                val requestObject = buildRequestObject(
                    "vehicle_ids" to getVehicleIds(),
                    "from_date" to calFrom.timeInMillis,
                    "to_date" to calTo.timeInMillis
                )
                // The outcome is posted to getSpeedData(), not to getOverstayLiveData().
                val response = service.getOverstay(requestObject)
                if (response.isSuccess()) {
                    response.getData()?.let {
                        getSpeedData().o(Result.Success(it))
                    } ?: getSpeedData().o(Result.Error(IllegalStateException(response.getMessageOrEmpty())))
                } else {
                    getSpeedData().o(Result.Error(IllegalStateException(response.getMessageOrEmpty())))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                getSpeedData().o(Result.Error(e))
            }
        }
    }

    fun getFleetDriverReminderWidgetData() {
        viewModelScope.launch {
            // The whole try/catch is the argument to o(), so exactly one value is posted whether
            // toResult() returns or an exception is caught.
            getDriverStatusData().o(try {
                val service = getVtsService()
                val requestObject = buildRequestObject(
                    "user_id" to getSessionHelper().getUserId(),
                    "company_id" to getCompanyId(),
                    "branch_id" to getBranchId(),
                    "vehicle_id" to getVehicleIds()
                )
                service.getFleetDriverReminderWidgetData(requestObject).toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                Result.Error(e)
            })
        }
    }

    fun getDriverReminderLiveData(): MutableLiveData<Any> {
        return driverReminderLiveData
    }

    fun getFleetReminderLiveData(): MutableLiveData<Any> {
        return alertSummaryData2
    }

}
