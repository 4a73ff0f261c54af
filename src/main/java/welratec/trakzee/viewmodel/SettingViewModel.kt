/*
 * Sends the settings screen's requests to the server: the reminder count, the language choice, a
 * password change, the screen project, account deletion, the language list and the map type. Each
 * public method starts one coroutine in viewModelScope and makes one vtsService call. It then
 * posts a Result.Success or Result.Error to the LiveData that belongs to that request. Exceptions
 * are caught, printed and posted as errors. Project and user ids come from sessionHelper, and
 * getLanguageList also writes the fetched list to appDatabase.
 */
package welratec.trakzee.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseParameter
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.roomdatabase.language.LanguageItem
import welratec.trakzee.util.WelratecEncoder

class SettingViewModel : BaseViewModel() {
    /**
     * Only the method for each request writes to its field. viewModelScope runs on the main
     * dispatcher, so assigning .value directly is valid LiveData usage.
     */
    val remindMeResult = MutableLiveData<welratec.trakzee.base.Result<Any>>()
    val deleteAccountResult = MutableLiveData<welratec.trakzee.base.Result<Any>>()
    val passwordResult = MutableLiveData<welratec.trakzee.base.Result<Any>>()
    val screenProjectResult = MutableLiveData<welratec.trakzee.base.Result<Any>>()
    val mapResult = MutableLiveData<welratec.trakzee.base.Result<Any>>()
    val languageResult = MutableLiveData<welratec.trakzee.base.Result<Any>>()
    /**
     * Unlike the other results, this one carries the typed language list rather than Any.
     */
    val languageListResult = MutableLiveData<welratec.trakzee.base.Result<ArrayList<LanguageItem>>>()

    fun saveRemindMeCount() {
        viewModelScope.launch {
            try {
                // The request body holds the currently selected project id and the session user
                // id.
                val response = vtsService.updateReminderCountForPassword(BaseParameter.toJsonObject("project_id" to sessionHelper.selectedProjectId, "user_id" to sessionHelper.userId))

                if (response.isSuccess) {
                    // A successful response with null data is still reported as an error, using
                    // the server message.
                    if (response.data != null)
                        // The success value wraps the whole response object, not only its data.
                        remindMeResult.value = Result.Success(response)
                    else remindMeResult.value = Result.Error(java.lang.IllegalStateException(response.messageOrEmpty))
                } else {
                    remindMeResult.value = Result.Error(java.lang.IllegalStateException(response.messageOrEmpty))
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                remindMeResult.value = Result.Error(e)
            }
        }
    }

    fun setLanguage(id: Int, code: String) {
        viewModelScope.launch {
            try {
                val response = vtsService.saveUserLanguages(buildRequestObject("id" to id, "code" to code))
                if (response.isSuccess) {
                    languageResult.value = Result.Success(response)
                } else {
                    languageResult.value = Result.Error(java.lang.IllegalStateException(response.messageOrEmpty))
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                languageResult.value = Result.Error(e)
            }
            // Clearing the value after posting means a new or re-attached observer gets null
            // instead of replaying the last outcome. Observers must therefore accept null.
            languageResult.value = null
        }
    }

    fun changePassword(oldPassword: String, newPassword: String) {
        viewModelScope.launch {
            try {
                // The user name and both passwords are encoded with WelratecEncoder before sending;
                // the user id and api hash are sent as they are.
                val response = vtsService.changePassword(
                    user_id = sessionHelper.userId,
                    username = WelratecEncoder.encode(sessionHelper.getUserName()),
                    old_password = WelratecEncoder.encode(oldPassword),
                    new_password = WelratecEncoder.encode(newPassword),
                    api_hash = sessionHelper.getDeviceId(), skipLogout = true
                )
                // Success carries the literal string "Success" rather than anything from the
                // response.
                if (response.isSuccess) passwordResult.value = Result.Success("Success")
                else passwordResult.value =
                    Result.Error(java.lang.Exception(response.messageOrEmpty ?: "Error in Change Password"))
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                passwordResult.value = Result.Error(e)
            }
        }
    }

    fun changeScreenProject(
        screenId: Int,
        projectId: Int
    ) {
        viewModelScope.launch {
            try {
                val response = vtsService.updateScreenProject(
                    buildRequestObject(
                        "project_id" to projectId,
                        "screen_id" to screenId
                    )
                )
                if (response.isSuccess) {
                    // This method reports success as the Boolean true.
                    screenProjectResult.value = Result.Success(true)
                } else {
                    screenProjectResult.value = Result.Error(IllegalStateException(response.messageOrEmpty))
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                screenProjectResult.value = Result.Error(e)
            }
        }
    }

    fun deleteAccount() {
        viewModelScope.launch {
            try {
                val response = vtsService.deleteUserData(
                    buildRequestObject()
                )
                if (response.isSuccess) {
                    // The server message becomes the success payload, or an empty string when it
                    // is null.
                    deleteAccountResult.value = Result.Success(response.messageOrEmpty ?: "")
                } else {
                    deleteAccountResult.value = Result.Error(Exception(response.messageOrEmpty ?: "Error in Delete Account"))
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                deleteAccountResult.value = Result.Error(e)
            }
        }
    }

    fun getLanguageList() {
        viewModelScope.launch {
            try {
                val response = vtsService.getUserLanguages(buildRequestObject())
                if (response.isSuccess) {
                    if (response.data != null) {
                        // Reading data once into a local val gives the inner null check a stable
                        // reference to smart-cast for insertAll.
                        val dbData = response.data
                        if (dbData != null) {
                            // The list is stored before it is posted. If the insert throws, the
                            // catch posts an error and the list is never delivered.
                            appDatabase.languageItemDao().insertAll(dbData)
                            languageListResult.value = Result.Success(dbData)
                        } else {
                            languageListResult.value = Result.Error(java.lang.IllegalStateException(response.messageOrEmpty))
                        }
                    } else languageListResult.value = Result.Error(java.lang.IllegalStateException(response.messageOrEmpty))
                } else {
                    languageListResult.value = Result.Error(java.lang.IllegalStateException(response.messageOrEmpty))
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                languageListResult.value = Result.Error(e)
            }
            // The list is cleared after posting for the same reason as languageResult.
            languageListResult.value = null
        }
    }

    fun saveMap(mapId: Int) {
        viewModelScope.launch {
            try {
                // The request body carries only map_id. Success posts an empty string.
                val response = vtsService.setUserMapType(buildRequestObject("map_id" to mapId))
                if (response.isSuccess) {
                    mapResult.value = Result.Success("")
                } else {
                    mapResult.value = Result.Error(java.lang.IllegalStateException(response.messageOrEmpty))
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                mapResult.value = Result.Error(e)
            }
            // The map result is reset to null after posting, like the two language results.
            mapResult.value = null
        }
    }
}
