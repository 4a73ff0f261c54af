/*
 * Loads one of the dashboard expense widgets for a date range and filter, and posts the result to
 * that widget's LiveData on the view model. Server failures and exceptions are posted as
 * Result.Error on the same LiveData that would receive a success.
 */
package welratec.trakzee.viewmodel

import androidx.lifecycle.MutableLiveData
import java.util.Calendar
import welratec.trakzee.base.Result

internal suspend fun DashboardViewModel.getDashboardExpenseWidgetData(
    widgetType: Int,
    calFrom: Calendar,
    calTo: Calendar,
    filterType: Int
) {

    // The widget type picks both the request's widget key and the LiveData that receives the result
    val (mWidgetType,mTxnDetailsLiveData_F) = when (widgetType) {
        0 -> "variable_expense" to variableExpenseData
        // Fixed-expense results are posted to expenseWidgetData, which the fixed expense widget
        // observes.
        1 -> "fix_expense" to expenseWidgetData
        2 -> "fleet_expense" to fleetExpenseData
        else -> "" to MutableLiveData<Result<*>>()
    }
    try {
        val requestObject = buildRequestObject(
            "user_id" to sessionHelper.userId,
            "from_date" to calFrom.timeInMillis,
            "to_date" to calTo.timeInMillis,
            "filter_type" to filterType,
            "widget_type" to mWidgetType,
            "company_id" to companyId,
            "branch_id" to branchId,
            "vehicle_id" to vehicleId
        )

        val jsonObject = vtsService.dashboardExpense(requestObject)
        if (jsonObject.isSuccess) {
            jsonObject.data?.let {
                mTxnDetailsLiveData_F.value = Result.Success(it)
                return
            }
        }
        mTxnDetailsLiveData_F.value = Result.Error(IllegalStateException(jsonObject.message))
    } catch (exception: Exception) {
        exception.printStackTrace()
        mTxnDetailsLiveData_F.value = Result.Error(exception)
    }
}
