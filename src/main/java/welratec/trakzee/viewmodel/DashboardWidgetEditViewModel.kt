/*
 * Holds the dashboard widget edit screen's state as LiveData and saves the edited layout to the
 * server. The screen pushes the current widget order through updateWidgetArrangement and the
 * discard-dialog flag through updateDiscardDialogStatus. It observes saveResult for the outcome of
 * saveDashboardWidgetRights.
 */
package welratec.trakzee.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonElement
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.models.WidgetArrangementItem

class DashboardWidgetEditViewModel : BaseViewModel() {
    /**
     * Gets one Result per save call. A successful save whose server message is null still yields
     * Success with an empty string.
     */
    val saveResult = MutableLiveData<Result<String>>()
    /**
     * The private setter only stops the LiveData instance from being replaced, and outside callers
     * can still set its value.
     */
    var arrangement = MutableLiveData<ArrayList<WidgetArrangementItem>>()
        private set
    var event = MutableLiveData<String>()
        private set
    var discardDialog = MutableLiveData<Boolean>()
        private set
    /** Asks the edit screen for its discard-changes dialog. */
    val exitRequest = MutableLiveData<Boolean>()
    /**
     * Runs in viewModelScope, so the request is cancelled when the ViewModel is cleared. Any
     * exception, network failures included, is posted as Result.Error instead of propagating.
     */
    fun saveDashboardWidgetRights(mode: Int, configJson: JsonElement) {
        viewModelScope.launch {
            try {
                val requestObject = buildRequestObject(
                    "mode" to mode,
                    "config_json" to configJson
                )
                val jsonObject =
                    vtsService.addModifiedUserDashboardConfig(requestObject)
                if (jsonObject.isSuccess) {
                    saveResult.value = Result.Success(jsonObject.message ?: "")
                } else {
                    saveResult.value = Result.Error(IllegalStateException(jsonObject.message))
                }

            } catch (e: Exception) {
                e.printStackTrace()
                saveResult.value = Result.Error(e)
            }
        }
    }

    fun updateDiscardDialogStatus(discardDialogStatus: Boolean) {
        discardDialog.value = discardDialogStatus
    }

    fun updateWidgetArrangement(widgetArrangementItems: ArrayList<WidgetArrangementItem>) {
        arrangement.value = widgetArrangementItems
    }
}
