package welratec.trakzee.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.Calendar
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.base.toResult
import welratec.trakzee.models.ActiveElockStatusBean
import welratec.trakzee.models.WidgetBean

/**
 * Holds one LiveData per dashboard widget, so each widget loads and fails on its own. All loads
 * run in viewModelScope and are cancelled when the ViewModel is cleared.
 */
class DashboardViewModel : BaseViewModel() {

    val summaryData = MutableLiveData<Result<WidgetBean>>()

    val tripSummaryData = MutableLiveData<Result<WidgetBean>>()

    val distanceLiveData = MutableLiveData<Result<WidgetBean>>()
    val fuelData = MutableLiveData<Result<WidgetBean>>()
    val alarmWidgetData = MutableLiveData<Result<WidgetBean>>()
    val batteryData = MutableLiveData<Result<WidgetBean>>()
    val geofenceData = MutableLiveData<Result<WidgetBean>>()
    val distanceData2 = MutableLiveData<Result<WidgetBean>>()
    val fuelData2 = MutableLiveData<Result<WidgetBean>>()
    val stopageData = MutableLiveData<Result<WidgetBean>>()
    val branchWidgetData = MutableLiveData<Result<WidgetBean>>()
    val overSpeedData = MutableLiveData<Result<WidgetBean>>()
    val idleTimeData = MutableLiveData<Result<WidgetBean>>()
    val driverScoreData = MutableLiveData<Result<WidgetBean>>()
    val academicYearWidgetData = MutableLiveData<Result<WidgetBean>>()
    val activeElockStatusData = MutableLiveData<Result<ActiveElockStatusBean>>()
    val adasDistributionData = MutableLiveData<Result<WidgetBean>>()
    val adasEventItemData = MutableLiveData<Result<WidgetBean>>()
    val branchData2 = MutableLiveData<Result<WidgetBean>>()
    val companyData = MutableLiveData<Result<WidgetBean>>()
    val objectGroupData = MutableLiveData<Result<WidgetBean>>()
    val alertWidgetData = MutableLiveData<Result<WidgetBean>>()
    var selectedFilter = "0"

    fun loadUnderWeightWidget(filterType: Int, calFrom: Calendar, calTo: Calendar) {
        // viewModelScope runs on the main thread, so results are assigned through value rather
        // than postValue.
        viewModelScope.launch {
            try {
                val response = vtsService.getUnderWeightWidgetData(
                    buildRequestObject(
                        "vehicle_ids" to vehicleIds
                    )
                )
                // Success needs both the flag and a non-null payload. A successful response with
                // no data is still reported as an error.
                if (response.isSuccess && response.data != null) {
                    underWeightLiveData.value = Result.Success(response.data!!)
                } else {
                    // The server message, which may be empty, is wrapped so observers handle every
                    // failure as Result.Error.
                    underWeightLiveData.value = Result.Error(IllegalStateException(response.getMessageOrEmpty()))
                }
            } catch (e: Exception) {
                // Network and parsing exceptions go to the same LiveData, so the widget leaves its
                // loading state instead of waiting forever.
                e.printStackTrace()
                underWeightLiveData.value = Result.Error(e)
            }
        }
    }

    fun loadAcademicYearWidget(filterType: Int) {
        viewModelScope.launch {
            try {
                val response = vtsService.getAcademicYearTransferPendingWidget(
                    buildRequestObject(
                        "vehicle_id" to vehicleIds
                    )
                )
                // toResult decides between Success and Error here, instead of the inline check the
                // other loaders use.
                academicYearLiveData.value = response.toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                academicYearLiveData.value = Result.Error(e)
            }
        }
    }

    fun loadUnplannedTripWidget(filterType: Int, calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                // Both dates are sent as epoch milliseconds. For example, a Calendar set to
                // 1970-01-01 00:00:01 UTC gives 1000.
                val response = vtsService.getUnplannedTripWidgetData(
                    buildRequestObject(
                        "filter_type" to filterType,
                        "vehicle_id" to vehicleIds,
                        "from_date" to calFrom.timeInMillis,
                        "to_date" to calTo.timeInMillis
                    )
                )
                if (response.isSuccess && response.data != null) {
                    unplannedTripLiveData.value = Result.Success(response.data!!)
                } else {
                    unplannedTripLiveData.value = Result.Error(IllegalStateException(response.getMessageOrEmpty()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                unplannedTripLiveData.value = Result.Error(e)
            }
        }
    }

    fun loadActiveElockStatusWidget() {
        viewModelScope.launch {
            try {
                // This request is scoped by user, company, branch and vehicle only, with no date
                // range or filter type.
                val response = vtsService.getElockActiveStatus(
                    buildRequestObject(
                        "user_id" to sessionHelper.userId,
                        "company_id" to companyId,
                        "branch_id" to branchId,
                        "vehicle_id" to vehicleIds
                    )
                )
                if (response.isSuccess && response.data != null) {
                    activeElockStatusLiveData.value = Result.Success(response.data!!)
                } else {
                    activeElockStatusLiveData.value = Result.Error(IllegalStateException(response.getMessageOrEmpty()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                activeElockStatusLiveData.value = Result.Error(e)
            }
        }
    }

    fun loadUnwantedFleetUsage(filterType: Int, calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                // Same scoping as the e-lock request, plus the date range and filter type.
                val response = vtsService.getUnwantedFleetUsage(
                    buildRequestObject(
                        "user_id" to sessionHelper.userId,
                        "from_date" to calFrom.timeInMillis,
                        "to_date" to calTo.timeInMillis,
                        "filter_type" to filterType,
                        "company_id" to companyId,
                        "branch_id" to branchId,
                        "vehicle_id" to vehicleIds
                    )
                )
                if (response.isSuccess && response.data != null) {
                    unwantedFleetUsageLiveData.value = Result.Success(response.data!!)
                } else {
                    unwantedFleetUsageLiveData.value = Result.Error(IllegalStateException(response.getMessageOrEmpty()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                unwantedFleetUsageLiveData.value = Result.Error(e)
            }
        }
    }
}
