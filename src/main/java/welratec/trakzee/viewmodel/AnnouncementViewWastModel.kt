/*
 * A view model that builds announcement requests, sends them through vtsService and publishes each
 * outcome as a Result on its own MutableLiveData. Each public method launches a coroutine in
 * viewModelScope, builds a request body, waits for the service, then posts Success with the
 * response list (or, for saving, the server message) or Error with the server message or the
 * caught exception. The only shared mutable state is page, which getAnnouncementData reads and
 * advances. saveAnnouncement can also compress an image off the main thread and send it as a
 * multipart part next to the JSON text.
 */
package welratec.trakzee.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import id.zelory.compressor.Compressor
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.models.SaveAnnouncementItem

class AnnouncementViewWastModel : BaseViewModel() {

    val saveResult = MutableLiveData<Result<*>>()
    val announcementList = MutableLiveData<Result<*>>()
    val announcementForList = MutableLiveData<Result<*>>()
    val dropDownData = MutableLiveData<Result<*>>()
    val announcementData = MutableLiveData<Result<*>>()
    val citizenAnnouncementData = MutableLiveData<Result<*>>()
    /**
     * Next page for getAnnouncementData: it starts at 1 and rises only after a successful non-null
     * response, so a failed call asks for the same page again; callers who want a fresh list must
     * set it back to 1 themselves.
     */
    var page = 1
    // ---------------- helpers ----------------

    private fun buildJsonData(item: SaveAnnouncementItem): JsonObject {
        val receiverArray = JsonArray()

        // Each receiver entry becomes an object with receiver and ids; an empty receiverData still
        // sends receiver_data as an empty array rather than leaving the key out.
        item.receiverData.forEach { data ->
            val receiverObj =
                buildRequestObject(
                    "receiver" to data.receiver,
                    "ids" to data.ids
                )
            receiverArray.add(receiverObj)
        }

        // The same body serves both getAnnouncement and saveAnnouncement, so any field added here
        // goes to both endpoints.
        return buildRequestObject(
            "mode" to item.mode,
            "sender_user_structure_level" to item.userLevelId,
            "priority" to item.priority,
            "announcement_via" to item.announcementVia,
            "subject" to item.subject,
            "summary" to item.summary,
            "message" to item.message,
            "schedule" to item.schedule,
            "days" to item.days,
            "start_date" to item.startDate,
            "end_date" to item.endDate,
            "announcement_id" to item.announcementId,
            "receiver_data" to receiverArray
        )
    }

    /**
     * Sends the JSON as a text/plain body instead of a JSON content type, which lets it go
     * alongside a multipart file part.
     */
    private fun String.toPlainTextBody(): RequestBody =
        this.toRequestBody("text/plain".toMediaTypeOrNull())


    // ---------------- API calls ----------------

    /**
     * ✅ Get Announcement for the given item
     */
    fun getAnnouncement(item: SaveAnnouncementItem) {
        viewModelScope.launch {
            try {
                val data = buildJsonData(item).toString().trim().toPlainTextBody()
                val response = vtsService.setAnnouncementData(data)
                // A null data field posts nothing, so observers get no update at all; data that is
                // not an ArrayList makes the cast throw ClassCastException, which the catch below
                // posts as Error.
                if (response.isSuccess) {
                    (response.data as ArrayList<*>?)?.let {
                        announcementList.value = Result.Success(it)
                    }
                } else {
                    // The server message is wrapped in an exception so observers handle server and
                    // local failures the same way.
                    announcementList.value =
                        Result.Error(IllegalStateException(response.messageOrEmpty))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                announcementList.value = Result.Error(e)
            }
        }
    }

    /**
     * ✅ Get Announcement Data Based on User Type
     */
    fun getAnnouncementData() {
        viewModelScope.launch {
            try {
                // per_page is fixed at 10; after two successful calls the third request sends page
                // 3.
                val jsonObject = buildRequestObject(
                    "page" to page,
                    "per_page" to 10,
                    "user_structure_level" to sessionHelper.userLevel,
                )
                val response = vtsService.getAnnouncementData(jsonObject)
                if (response.isSuccess) {
                    (response.data as ArrayList<*>?)?.let {
                        announcementData.value = Result.Success(it)
                        // The increment sits inside let, so a success with null data neither posts
                        // nor advances the page.
                        page++
                    }
                    // Returns early so the error post below runs only when isSuccess is false.
                    return@launch
                }
                announcementData.value =
                    Result.Error(IllegalStateException(response.messageOrEmpty))
            } catch (e: Exception) {
                announcementData.value = Result.Error(e)
            }
        }
    }

    /**
     * ✅ Get Announcement DropDown Based on User Types
     */
    fun getAnnouncementDropDownData() {
        viewModelScope.launch {
            try {
                // Same body as getAnnouncementFor, but sent to a different endpoint and posted to
                // dropDownData.
                val jsonObject = buildRequestObject(
                    "user_level_id" to sessionHelper.userLevel
                )
                val response = vtsService.getAnnouncementDropdownData(jsonObject)
                if (response.isSuccess) {
                    (response.data as ArrayList<*>?)?.let {
                        dropDownData.value = Result.Success(it)
                    }
                } else {
                    dropDownData.value =
                        Result.Error(IllegalStateException(response.messageOrEmpty))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                dropDownData.value = Result.Error(e)
            }
        }
    }

    /**
     * ✅ Get Announcement For Data Based on User Types
     */
    fun getAnnouncementFor() {
        viewModelScope.launch {
            try {
                val jsonObject = buildRequestObject(
                    "user_level_id" to sessionHelper.userLevel
                )
                val response = vtsService.getAnnouncementFor(jsonObject)
                if (response.isSuccess) {
                    (response.data as ArrayList<*>?)?.let {
                        announcementForList.value = Result.Success(it)
                    }
                } else {
                    announcementForList.value =
                        Result.Error(IllegalStateException(response.messageOrEmpty))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                announcementForList.value = Result.Error(e)
            }
        }
    }

    /**
     * ✅ Get Citizen Announcement Data
     */
    fun getCitizenAnnouncementData() {
        viewModelScope.launch {
            try {
                // Called with no pairs, so the request carries no parameters.
                val jsonObject = buildRequestObject()
                val response = vtsService.getCitizienAnnouncementDropDown(jsonObject)
                if (response.isSuccess) {
                    (response.data as ArrayList<*>?)?.let {
                        citizenAnnouncementData.value = Result.Success(it)
                    }
                } else {
                    citizenAnnouncementData.value =
                        Result.Error(IllegalStateException(response.messageOrEmpty))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                citizenAnnouncementData.value = Result.Error(e)
            }
        }
    }

    /**
     * ✅ Save Or Update Announcement
     */
    fun saveAnnouncement(item: SaveAnnouncementItem, context: Context) {
        viewModelScope.launch {
            try {
                var profileImage: MultipartBody.Part? = null
                // Only a non-empty path adds an attachment; otherwise profileImage stays null and
                // the request is sent without a file part.
                if (!item.fileAbsolutePath.equals("", true)) {
                    val imageFile = File(item.fileAbsolutePath)
                    // Compression reads and writes files, so it runs on Dispatchers.IO; the
                    // coroutine then resumes on viewModelScope's main dispatcher, where setting
                    // LiveData.value is allowed.
                    val compressedImageFile = withContext(Dispatchers.IO) {
                        Compressor.compress(context, imageFile)
                    }
                    //Creating Multipart File...
                    profileImage = MultipartBody.Part.createFormData(
                        "data",
                        imageFile.name,
                        compressedImageFile.asRequestBody("image/*".toMediaTypeOrNull())
                    )
                }
                // mode 0 maps to Insert and any other value to Update, so mode 2 also becomes
                // Update; the numeric mode is still sent inside the JSON too.
                val mode = if (item.mode == 0) "Insert" else "Update"
                val data = buildJsonData(item).toString().trim().toPlainTextBody()

                val response = vtsService.setAnnouncementData(mode,data,profileImage)
                if (response.isSuccess) {
                    // On success the server message is posted, not any returned data.
                    saveResult.value = Result.Success(response.messageOrEmpty.toString())
                } else {
                    saveResult.value = Result.Error(IllegalStateException(response.messageOrEmpty))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                saveResult.value = Result.Error(e)
            }
        }
    }
}
