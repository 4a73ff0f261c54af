/*
 * Sends a form's key/value pairs to a backend method chosen by name and turns the reply into a
 * message for the user in formResult. The request always starts with the session's user_id. A
 * failed call becomes Result.Error, and a successful reply becomes Result.Success holding the text
 * to show.
 */
package welratec.trakzee.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result

class TableFormViewModel : BaseViewModel() {
    val formResult = MutableLiveData<Result<String>>()

    /**
     * user_id is added first, then each pair in list order, so a pair whose key is "user_id" or
     * repeats an earlier key replaces that value.
     */
    private fun buildRequestJson(alRequestParameter: ArrayList<Pair<String, String>>): JsonObject {
        return buildRequestObject("user_id" to sessionHelper.userId).apply {
            alRequestParameter.forEach { addProperty(it.first, it.second) }
        }
    }

    fun saveTableFormData(
        methodName: String,
        alRequestParameter: ArrayList<Pair<String, String>>
    ) {
        viewModelScope.launch {
            try {
                val response = vtsService.callMobileService(methodName, buildRequestJson(alRequestParameter))
                if (!response.isSuccess) {
                    formResult.value = Result.Error(IllegalStateException(response.messageOrEmpty))
                    return@launch
                }
                val json = response.data
                // A success with no body yields an empty message directly, skipping the default
                // text applied further down.
                if (json == null) {
                    formResult.value = Result.Success("")
                    return@launch
                }
                // pop_up_msg takes precedence. ack_message is used only when ack_added is true.
                // For example, {"ack_added": false} gives "Try again later." If a chosen field is
                // missing or JSON null, the asString call throws, and the catch turns that into
                // Result.Error.
                val responseMessage: String = when {
                    json.has("pop_up_msg") -> json["pop_up_msg"].asString
                    json.has("ack_added") && json["ack_added"].asBoolean -> json["ack_message"].asString
                    else -> "Try again later."
                }
                // An empty chosen message is replaced. For example, {"pop_up_msg": ""} yields
                // "Acknowledgement added successfully."
                formResult.value = Result.Success(
                    responseMessage.ifEmpty {
                        "Acknowledgement added successfully."
                    }
                )
            } catch (e: Exception) {
                e.printStackTrace()
                formResult.value = Result.Error(e)
            }
        }
    }
}
