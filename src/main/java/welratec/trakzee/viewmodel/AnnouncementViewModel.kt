/*
 * Fetches announcement-related data from the server, publishes each result in its own LiveData,
 * and sends new or edited announcements with an optional compressed image. Each public load or
 * save call launches a coroutine in viewModelScope. That coroutine runs a private suspend
 * function, which builds a JSON request, calls vtsService, and posts Result.Success or
 * Result.Error. Caught exceptions become Result.Error rather than escaping. School details also
 * drive three cascading spinners: set selectedClassId and selectedDivisionId, then build the lists
 * in class, division, student order, because each builder reads the cache the previous one filled.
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
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import welratec.trakzee.R
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.base.toResult
import welratec.trakzee.extension.hasId
import welratec.trakzee.models.DivisionData
import welratec.trakzee.models.SaveAnnouncementItem
import welratec.trakzee.models.SchoolDetailModel
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.StudentData

/**
 * Observers see only the Result type. A server-side failure arrives as an IllegalStateException
 * carrying the response message, while network or parsing failures arrive as the caught exception
 * itself.
 */
class AnnouncementViewModel : BaseViewModel() {

    /**
     * Next announcement page to request. It advances only after a successful page with non-null
     * data, so a failed load leaves it unchanged and the next loadAnnouncements asks for the same
     * page again.
     */
    var pageNumber = 1
    /**
     * Only the read-status request sets this, and it sets it to true before the call. Nothing in
     * this class sets it back to false.
     */
    val loadingData: MutableLiveData<Boolean> = MutableLiveData()

    val saveResult = MutableLiveData<Result<String>>()
    val readStatusData = MutableLiveData<Result<Any>>()
    val attendantData = MutableLiveData<Result<Any>>()
    val authenticateOtpData = MutableLiveData<Result<Any>>()
    val otpData = MutableLiveData<Result<Any>>()
    val announcementData = MutableLiveData<Result<ArrayList<*>>>()
    val announcementList = MutableLiveData<Result<ArrayList<*>>>()
    val announcementForData = MutableLiveData<Result<ArrayList<*>>>()
    val dropDownData = MutableLiveData<Result<ArrayList<*>>>()
    val citizenAnnouncementData = MutableLiveData<Result<ArrayList<*>>>()
    val jobsData = MutableLiveData<Result<Any>>()
    val schoolDetailData = MutableLiveData<Result<Any>>()

    var selectedSchoolId: String? = "0"
    /**
     * The spinner filters treat "0" as every entry. Any other value is matched id by id through
     * hasId, so the initial "-1" keeps an entry only if hasId accepts "-1".
     */
    var selectedClassId = "-1"
    var selectedDivisionId = "-1"


    private suspend fun getJobsData() {
        try {

            // Sends only what buildRequestObject adds by default, with no extra parameters.
            val response = vtsService.getCompanyBranchWiseTripsInArray(buildRequestObject())
            jobsData.value = response.toResult()

        } catch (e: Exception) {
            e.printStackTrace()
            jobsData.value = Result.Error(e)
        }
    }

    fun loadJobs() {
        viewModelScope.launch {
            getJobsData()
        }
    }

    private suspend fun getSchoolDetail(mCompanyId: String, mBranchId: String) {
        try {
            // The company id is sent under the key school_id, alongside the branch id.
            val params = buildRequestObject(
                "school_id" to mCompanyId,
                "branch_id" to mBranchId
            )
            val response = vtsService.getSchoolDetailsAnnouncement(params)
            schoolDetailData.value = response.toResult()

        } catch (e: Exception) {
            e.printStackTrace()
            schoolDetailData.value = Result.Error(e)
        }
    }

    fun loadSchoolDetail(mCompanyId: String, mBranchId: String) {
        viewModelScope.launch {
            getSchoolDetail(mCompanyId, mBranchId)
        }
    }

    /**
     * These are caches shared between the spinner builders. The division builder fills
     * divisionList and the student builder reads it. The class builder empties both lists, so the
     * lists further down the cascade must be rebuilt after a class change.
     */
    private val divisionList = ArrayList<DivisionData>()
    private val studentList = ArrayList<StudentData>()

    /**
     * Clears studentList before deciding anything, so an earlier student list never survives a
     * call. If school details have not loaded successfully, it returns an empty list. If
     * divisionList is empty, the result holds only the "All" entry. For example, selecting "3,5"
     * where division 3 has two students and division 5 has one gives four items: "All" followed by
     * the three students.
     */
    fun getStudentSpinnerItems(context: Context): ArrayList<SpinnerItem> {
        studentList.clear()
        if (schoolDetailData.value is Result.Success) {
            val spinnerList = ArrayList<SpinnerItem>()
            // A division is kept when its id is one of the comma-separated ids of
            // selectedDivisionId, or when the selection is "0". For example, "3,5" keeps divisions
            // 3 and 5.
            val divisions = divisionList.filter { selectedDivisionId.hasId(it.id.toString()) || selectedDivisionId == "0" }
            val studentTemp = ArrayList<StudentData>()
            divisions.forEach {
                studentTemp.addAll(it.studentData)
            }
            studentList.addAll(studentTemp)
            // The "All" entry uses id "0", which is the value the filters read as select
            // everything.
            spinnerList.add(SpinnerItem("0", context.getString(R.string.all)))
            spinnerList.addAll(studentList.map { SpinnerItem(it.id.toString(), it.name) })
            return spinnerList
        }
        return arrayListOf()
    }

    private suspend fun getAttendantData(schoolIDs: String) {
        try {
            val params = buildRequestObject("school_id" to schoolIDs)
            val response = vtsService.getAttendantData(params)
            attendantData.value = response.toResult()

        } catch (e: Exception) {
            e.printStackTrace()
            attendantData.value = Result.Error(e)
        }
    }

    fun loadAttendants(schoolIDs: String) {
        viewModelScope.launch {
            getAttendantData(schoolIDs)
        }
    }

    /**
     * Posts the same JSON body that saving uses, with no attachment and no mode argument. When the
     * server reports success but data is null, `return` leaves announcementData without a new
     * value.
     */
    private suspend fun getAnnouncement2(item: SaveAnnouncementItem) {
        try {
            val jsonObject = getJsonData(item)
            val body = jsonObject.toString().trim().toRequestBody()
            val response = vtsService.setAnnouncementData2(body)
            if (response.isSuccess) {
                announcementData.value = Result.Success(response.data ?: return)
            } else {
                announcementData.value = Result.Error(IllegalStateException(response.message))
            }

        } catch (e: Exception) {
            e.printStackTrace()
            announcementData.value = Result.Error(e)
        }
    }

    fun loadAnnouncement(item: SaveAnnouncementItem) {
        viewModelScope.launch {
            getAnnouncement2(item)
        }
    }


    private suspend fun getAnnouncement() {
        try {

            // The page size is fixed at 10, and the user's level comes from the session.
            val params = buildRequestObject(
                "page" to pageNumber,
                "per_page" to 10,
                "user_structure_level" to sessionHelper.userLevel
            )
            val response = vtsService.getAnnouncementData(params)
            if (response.isSuccess) {
                // The `?: return` on null data skips both the post and the pageNumber increment.
                announcementList.value = Result.Success(response.data ?: return)
                pageNumber++
            } else {
                announcementList.value = Result.Error(IllegalStateException(response.message))
            }

        } catch (e: Exception) {
            // This handler posts the error without printing a stack trace, unlike the other
            // loaders.
            announcementList.value = Result.Error(e)
        }
    }

    fun loadAnnouncements() {
        viewModelScope.launch {
            getAnnouncement()
        }
    }

    private suspend fun getDropDownData() {
        try {
            val params = buildRequestObject("user_level_id" to sessionHelper.userLevel)
            val response = vtsService.getAnnouncementDropdownData(params)
            if (response.isSuccess) {
                dropDownData.value = Result.Success(response.data ?: return)
            } else {
                dropDownData.value = Result.Error(IllegalStateException(response.message))
            }

        } catch (e: Exception) {
            e.printStackTrace()
            dropDownData.value = Result.Error(e)
        }
    }

    fun loadDropDownData() {
        viewModelScope.launch {
            getDropDownData()
        }
    }

    private suspend fun getAnnouncementFor() {
        try {
            val params = buildRequestObject("user_level_id" to sessionHelper.userLevel)
            val response = vtsService.getAnnouncementFor(params)
            if (response.isSuccess) {
                announcementForData.value = Result.Success(response.data ?: return)
            } else {
                announcementForData.value = Result.Error(IllegalStateException(response.message))
            }

        } catch (e: Exception) {
            e.printStackTrace()
            announcementForData.value = Result.Error(e)
        }
    }

    fun loadAnnouncementFor() {
        viewModelScope.launch {
            getAnnouncementFor()
        }
    }

    private suspend fun getTrakzeeAnnouncementReadStatus() {
        try {
            // Set before the request is built, so it is already true even if building the request
            // throws.
            loadingData.value = true
            val params = buildRequestObject("user_id" to sessionHelper.userId)
            val response = vtsService.getTrakzeeAnnouncementReadStatus(params)
            readStatusData.value = response.toResult()
        } catch (e: Exception) {
            e.printStackTrace()
            readStatusData.value = Result.Error(e)
        }
    }

    fun loadReadStatus() {
        viewModelScope.launch {
            getTrakzeeAnnouncementReadStatus()
        }
    }


    private suspend fun getCitizenAnnouncements() {
        try {
            val response = vtsService.getCitizienAnnouncementDropDown(buildRequestObject())
            if (response.isSuccess) {
                citizenAnnouncementData.value = Result.Success(response.data ?: return)
            } else {
                citizenAnnouncementData.value = Result.Error(IllegalStateException(response.message))
            }

        } catch (e: Exception) {
            e.printStackTrace()
            citizenAnnouncementData.value = Result.Error(e)
        }
    }

    fun loadCitizenAnnouncements() {
        viewModelScope.launch {
            getCitizenAnnouncements()
        }
    }

    /**
     * Rebuilding the class list empties both the division and student caches. Callers must then
     * rebuild divisions and students in that order. If the Success data is not a
     * SchoolDetailModel, the cast throws a ClassCastException, which is not caught here.
     */
    fun getClassSpinnerItems(context: Context): ArrayList<SpinnerItem> {
        divisionList.clear()
        studentList.clear()
        (schoolDetailData.value as? Result.Success)?.let {
            val spinnerList = ArrayList<SpinnerItem>()
            val model = it.data as SchoolDetailModel
            val classList = model.classDataList
            spinnerList.add(SpinnerItem("0", context.getString(R.string.all)))
            spinnerList.addAll(classList.map { s -> SpinnerItem(s.id.toString(), s.name) })
            return spinnerList

        }
        return arrayListOf()
    }

    fun getDivisionSpinnerItems(context: Context): ArrayList<SpinnerItem> {
        // Only the division cache is cleared here. The student cache keeps its contents until
        // getStudentSpinnerItems or getClassSpinnerItems runs.
        divisionList.clear()
        (schoolDetailData.value as? Result.Success)?.let { it1 ->
            val spinnerList = ArrayList<SpinnerItem>()
            val model = it1.data as SchoolDetailModel
            val classList = model.classDataList
            // This uses the same rule as divisions: an id listed in selectedClassId, or "0" for
            // every class.
            val classes = classList.filter { selectedClassId.hasId(it.id.toString()) || selectedClassId == "0" }
            val divisionss = ArrayList<DivisionData>()
            classes.forEach { data ->
                divisionss.addAll(data.divisionData)
            }
            divisionList.addAll(divisionss)
            spinnerList.add(SpinnerItem("0", context.getString(R.string.all)))
            spinnerList.addAll(divisionList.map { s -> SpinnerItem(s.id.toString(), s.name) })
            return spinnerList
        }
        return arrayListOf()
    }

    private suspend fun saveAnnouncementData(context: Context, item: SaveAnnouncementItem) {
        try {
            var imageFile: MultipartBody.Part? = null
            // A path that is exactly empty means no attachment, so imageFile stays null and the
            // request goes out without a file part.
            if (!item.fileAbsolutePath.equals("", true)) {
                val file = File(item.fileAbsolutePath)
                var imageMedium: File? = null
                // Compress the attachment off the main thread before uploading it
                withContext(Dispatchers.IO) {
                    imageMedium = Compressor.compress(context, file)
                }
                imageMedium?.let {
                    imageFile = MultipartBody.Part.createFormData(
                        "data", file.name,
                        it.asRequestBody("image/*".toMediaType())
                    )
                }
            }

            // Mode 0 maps to "Insert" and any other value maps to "Update". The mode is sent as
            // its own argument as well as inside the JSON body.
            val mode = if (item.mode == 0) {
                "Insert"
            } else {
                "Update"
            }

            val jsonObject = getJsonData(item)
            val body = jsonObject.toString().trim().toRequestBody()
            val response = vtsService.setAnnouncementData(mode, body, imageFile)

            if (response.isSuccess) {
                // On success the server's message, not data, becomes the result string.
                saveResult.value = Result.Success(response.message.toString())
            } else {
                saveResult.value = Result.Error(IllegalStateException(response.message))
            }

        } catch (e: Exception) {
            e.printStackTrace()
            saveResult.value = Result.Error(e)
        }
    }

    fun saveAnnouncement(context: Context, item: SaveAnnouncementItem) {
        viewModelScope.launch {
            saveAnnouncementData(context, item)
        }
    }

    private suspend fun otpForAnnouncement() {
        try {

            val response = vtsService.generateAnnouncementOtp(buildRequestObject())
            otpData.value = response.toResult()

        } catch (e: Exception) {
            e.printStackTrace()
            otpData.value = Result.Error(e)
        }
    }

    fun generateOtpForAnnouncement() {
        viewModelScope.launch {
            otpForAnnouncement()
        }
    }


    private suspend fun authenticateAnnouncementOtp(receiveOtp: String) {
        try {

            // The OTP is sent exactly as entered, without trimming or validation.
            val params = buildRequestObject("otp" to receiveOtp)
            val response = vtsService.authenticateOtp(params)
            authenticateOtpData.value = response.toResult()

        } catch (e: Exception) {
            e.printStackTrace()
            authenticateOtpData.value = Result.Error(e)
        }
    }

    fun authenticateOtp(receiveOtp: String) {
        viewModelScope.launch {
            authenticateAnnouncementOtp(receiveOtp)
        }
    }

    /**
     * Builds the JSON body shared by getAnnouncement2 and saveAnnouncementData. Each receiverData
     * entry becomes one object holding its receiver and ids, so two receivers produce a
     * receiver_data array of two objects. An empty receiverData produces an empty array.
     */
    private fun getJsonData(item: SaveAnnouncementItem): JsonObject {
        val receiverArray = JsonArray()
        item.receiverData.forEach {
            val obj = buildRequestObject(
                "receiver" to it.receiver,
                "ids" to it.ids,
            )
            receiverArray.add(obj)
        }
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
            "receiver_data" to receiverArray,
            "announcement_for" to item.announcementFor
        )
    }

    // Wraps the string as a plain-text request body
    private fun String.toRequestBody(): RequestBody {
        // Passing a media type selects OkHttp's two-argument toRequestBody instead of this
        // one-argument overload, so the call does not recurse. The JSON text is therefore labelled
        // text/plain.
        return this
            .toRequestBody("text/plain".toMediaType())
    }
}
