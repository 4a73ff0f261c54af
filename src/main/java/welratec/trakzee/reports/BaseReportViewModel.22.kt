package welratec.trakzee.reports

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.util.Calendar
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.base.toReportApiResult
import welratec.trakzee.base.toReportResult
import welratec.trakzee.base.toResult

/**
 * Each loader runs in viewModelScope and catches every Exception. A failure is published as
 * Result.Error into the matching LiveData instead of escaping the coroutine.
 */
class BaseReportViewModel : BaseViewModel() {

    /**
     * Payment history, fuel economy and both toll reports all publish here, so when requests
     * overlap, whichever finishes last sets the value observers see.
     */
    private val reportData = MutableLiveData<Result<Any>>()
    private val summaryData = MutableLiveData<Result<Any>>()
    private val reportLiveData = MutableLiveData<Result<Any>>()
    private val walletData = MutableLiveData<Result<Any>>()

    fun getWalletData() = walletData

    fun loadFilterData() {
        // viewModelScope runs on the main dispatcher, which is why LiveData.value can be assigned
        // directly here. It also cancels pending requests when the ViewModel is cleared.
        viewModelScope.launch {
            try {
                getSummaryData().value = (getVtsService().run {
                    getBasedOnFilterData()
                }.toResult())

            } catch (e: Exception) {
                getSummaryData().value = Result.Error(e)
            }
        }
    }

    fun loadPortsData() {
        viewModelScope.launch {
            try {
                getReportLiveData().value = (getVtsService().run {
                    getSensorPortsList()
                }.toReportResult())
            } catch (e: Exception) {
                e.printStackTrace()
                getReportLiveData().value = Result.Error(e)
            }
        }
    }

    fun getPaymentHistory(
        rechargeFor: String,
        admin_entity_id: String,
        reseller_entity_id: String,
        company_id: String,
        from_date: Long,
        to_date: Long
    ) {
        viewModelScope.launch {
            try {
                // from_date and to_date are passed as the caller's Long values, with no
                // conversion.
                reportData.value = (getVtsService().run {
                    fetchPaymentDetailReport(
                        buildRequestObject(
                            "recharge_for" to rechargeFor,
                            "admin_entity_id" to admin_entity_id,
                            "reseller_entity_id" to reseller_entity_id,
                            "company_id" to company_id,
                            "from_date" to from_date,
                            "to_date" to to_date
                        )
                    )
                }.toReportApiResult())

            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }

        }
    }

    fun getFuelEconomySummary(
        calFrom: Calendar,
        calTo: Calendar,
        sVehicleIds: String?,
        action: String
    ) {
        viewModelScope.launch {
            try {
                // A null vehicle list is sent as "0" rather than omitted, so the request always
                // carries a vehicle_id. Both dates go out as epoch milliseconds taken from the
                // Calendar objects.
                reportData.value = getVtsService().run {
                    getFuelEconomySummary(
                        buildRequestObject(
                            "vehicle_id" to (sVehicleIds ?: "0"),
                            "from_date" to calFrom.timeInMillis,
                            "to_date" to calTo.timeInMillis
                        )
                    )
                }.toReportResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reportData.value = Result.Error(e)
            }
        }

    }

    fun getTollDistanceSummary(companyIds:String,vehicleIds:String,calFrom:Calendar,calTo:Calendar) {
        viewModelScope.launch {
            try{
                reportData.value = getVtsService().run {
                    getTollTravelDistanceSummary(   buildRequestObject(
                        "company_id" to companyIds,
                        "vehicle_id" to vehicleIds,
                        "from_date" to calFrom.timeInMillis,
                        "to_date" to calTo.timeInMillis
                    ))

                }.toReportResult()
            }catch (e:Exception){
                reportData.value = Result.Error(e)
            }
        }
    }

    fun getTollDistanceDetail(vehicleIds:String,calFrom:Calendar,calTo:Calendar) {
        viewModelScope.launch {
            try{
                reportData.value = getVtsService().run {
                    getTollTravelDistanceDetail(buildRequestObject(
                        "vehicle_id" to vehicleIds,
                        "from_date" to calFrom.timeInMillis,
                        "to_date" to calTo.timeInMillis
                    ))

                }.toReportResult()
            }catch (e:Exception){
                reportData.f()
            }
        }
    }
}
