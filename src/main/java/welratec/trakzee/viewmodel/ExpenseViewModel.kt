/*
 * Fetches expense sub-type summaries and details for the given vehicles, filters and time range,
 * and posts them to two LiveData fields. Each method builds a request, calls the service and
 * checks isSuccess. It posts Result.Success with the list, or Result.Error with either the
 * response message or a caught exception. Values are not reset after posting, so a late observer
 * still receives the last result.
 */
package welratec.trakzee.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result

class ExpenseViewModel : BaseViewModel() {
    val summaryResult = MutableLiveData<Result<Any?>>()
    val detailResult = MutableLiveData<Result<Any?>>()

    /**
     * vehicleId is a String here, and the time bounds are Long values sent as from_date_time and
     * to_date_time.
     */
    fun getExpenseSubTypeDetailSummary(
        companyId: Int,
        locationID: Int,
        expenseTypeID: Int,
        subTypeID: Int,
        expenseCategoryID: Int,
        vehicleId: String,
        fromDate: Long,
        toDate: Long
    ) {
        viewModelScope.launch {
            try {
                val ws = buildRequestObject(
                    "company_id" to companyId,
                    "location_id" to locationID,
                    "expense_type_id" to expenseTypeID,
                    "sub_type_id" to subTypeID,
                    "expense_category_id" to expenseCategoryID,
                    "vehicle_id" to vehicleId,
                    "from_date_time" to fromDate,
                    "to_date_time" to toDate,
                )
                val response = vtsService.getExpenseSubTypeDetail(ws)
                if (response.isSuccess) {
                    // If a successful response has null data, the coroutine returns without
                    // posting, and detailResult keeps its previous value. Data that is not an
                    // ArrayList throws ClassCastException, and the catch below posts that as
                    // Result.Error.
                    val data = response.data as ArrayList<*>? ?: return@launch
                    detailResult.value = Result.Success(data)
                } else {
                    // A reported failure becomes an IllegalStateException that carries the
                    // response message, so observers handle it the same way as a thrown error.
                    detailResult.value = Result.Error(IllegalStateException(response.messageOrEmpty))
                }
            } catch (ex: Exception) {
                detailResult.value = Result.Error(ex)
            }
        }
    }

    fun getExpenseSubTypeSummary(
        vehicleIds: String,
        expenseCategoryID: Int,
        expenseTypeID: Int,
        subTypeID: Int,
        fromDate: Long,
        toDate: Long
    ) {
        viewModelScope.launch {
            try {
                val ws = buildRequestObject(
                    "vehicle_id" to vehicleIds,
                    "expense_category_id" to expenseCategoryID,
                    "expense_type_id" to expenseTypeID,
                    "sub_type_id" to subTypeID,
                    "from_date_time" to fromDate,
                    "to_date_time" to toDate,
                )
                val response = vtsService.fetchExpenseSubTypeSummary(ws)
                if (response.isSuccess) {
                    // Same rule as in the detail call: null data posts nothing, and a wrong data
                    // type ends up in the catch as Result.Error.
                    val data = response.data as ArrayList<*>? ?: return@launch
                    summaryResult.value = Result.Success(data)
                } else {
                    summaryResult.value = Result.Error(IllegalStateException(response.messageOrEmpty))
                }
            } catch (ex: Exception) {
                summaryResult.value = Result.Error(ex)
            }
        }
    }


}
