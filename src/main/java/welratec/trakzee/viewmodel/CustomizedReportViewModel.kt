/*
 * Fetches the report customization for one screen and publishes only its header list through
 * headerData. The request joins session values (user, selected project, app language) with the
 * screen id and type. Success with a non-null header yields Success, while a failed response, a
 * missing header or an exception yields Error, carrying the response message or the exception
 * itself.
 */
package welratec.trakzee.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.util.Locale
import welratec.trakzee.base.BaseParameter
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result

class CustomizedReportViewModel : BaseViewModel() {
    val headerData = MutableLiveData<Result<ArrayList<*>>>()

    fun loadCustomizedReport(screenId: String, screenType: String) {
        viewModelScope.launch {
            try {
                val paramObject = BaseParameter.toJsonObject(
                    "user_id" to sessionHelper.userId,
                    "project_id" to sessionHelper.selectedProjectId,
                    "language_code" to sessionHelper.getAppLanguage(),
                    "screen_id" to screenId,
                    "type" to screenType.lowercase(Locale.ENGLISH)
                )
                val response = vtsService.getReportCustomization(paramObject)
                if (response.isSuccess()) {
                    val data = response.getData()?.header
                    if (data != null) {
                        headerData.value = Result.Success(data)
                    } else {
                        // The response succeeded but carried no header, so its message, possibly
                        // empty, becomes the error.
                        headerData.value = Result.Error(IllegalStateException(response.getMessageOrEmpty()))
                    }
                } else {
                    headerData.value = Result.Error(IllegalStateException(response.getMessageOrEmpty()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                headerData.value = Result.Error(e)
            }
        }
    }
}
