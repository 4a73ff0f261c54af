/*
 * Backs the reminder screens: it fetches the admin, reseller, company and reminder-type pick lists
 * in a chain, sends reminder inserts, updates, deletes and acknowledgements, and loads reminder
 * lists, status reports and consideration types. Every public method launches a coroutine on
 * viewModelScope, calls vtsService and posts a Result.Success or Result.Error to its own LiveData.
 * Any thrown exception is caught and posted as an error. Some streams are set back to null right
 * after posting, so they act as one-shot events and observers must skip null; the rest keep their
 * last value. The plain var fields hold form state between screens, and the private helpers turn a
 * ReminderOverviewItem's vehicle and driver lists into the JSON arrays that addMiniReminder sends.
 */
package welratec.trakzee.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.launch
import java.util.Calendar
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.models.AdminItem
import welratec.trakzee.models.CompanyDataItem
import welratec.trakzee.models.DriverItem
import welratec.trakzee.models.FilterItems
import welratec.trakzee.models.ReminderOverviewItem
import welratec.trakzee.models.ReminderStatusAckItem
import welratec.trakzee.models.ReminderStatusReportItem
import welratec.trakzee.models.ReminderTypeItem
import welratec.trakzee.models.ResellerItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.VehicleData

class ReminderViewModel : BaseViewModel() {
    /**
     * Receives the full ApiResponse of an insert or update, then null straight after, so only an
     * observer active at that moment sees the result.
     */
    var miniReminderLiveData = MutableLiveData<Result<ApiResponse<JsonObject>>?>()
    /**
     * No method here resets this stream to null, so an observer that attaches again receives the
     * last acknowledgement result again.
     */
    val acknowledgeLiveData = MutableLiveData<Result<Any?>>()
    var pageIndex = 0
    var totalCount = 0
    /**
     * Holds the reminder list from getMiniReminder as an untyped list, because the response data
     * is cast to ArrayList<Any?>; observers must cast the elements themselves.
     */
    var miniReminderListLiveData = MutableLiveData<Result<Any?>?>()
    /**
     * Fed by deleteReminder, which uses the same service call as addMiniReminder and, like it, is
     * reset to null after each result.
     */
    var deleteLiveData = MutableLiveData<Result<ApiResponse<JsonObject>>?>()
    val considerationTypeLiveData = MutableLiveData<Result<ArrayList<SpinnerItem>>?>()
    val reminderStateLiveData = MutableLiveData<Result<Any?>?>()
    /**
     * Receives the non-null data of getReminderData; this stream is typed non-null and is never
     * reset to null here.
     */
    val reminderDataLiveData = MutableLiveData<Result<ReminderStatusAckItem>>()
    /**
     * The current vehicle and the list it is chosen from, kept in the ViewModel so the choice
     * survives configuration changes.
     */
    var vehicle = VehicleData()
    var vehicleList = ArrayList<Any?>()
    val statusLiveData = MutableLiveData<Result<Any?>?>()

    val driverLiveData = MutableLiveData<Result<Any?>?>()
    var driver = DriverItem.Driver()
    /**
     * The allocated lists are vals, so callers change their contents in place rather than
     * replacing the lists.
     */
    val allocatedDriverList = ArrayList<DriverItem.Driver>()
    val allocatedVehicleList = ArrayList<Any?>()
    var isAllVehicles = false
    /**
     * Selections are published as LiveData so that screens observing them receive each new
     * selection list.
     */
    val selectedVehicleList = MutableLiveData<ArrayList<VehicleData>>()
    val selectedDriverList = MutableLiveData<ArrayList<DriverItem.Driver>>()
    var isEditMode = false
    /**
     * A String rather than an Int, and nullable, so code that reads it must handle both "0" and
     * null.
     */
    var selectedId: String? = "0"
    var overviewLiveData = MutableLiveData<Boolean>()
    var reminderLiveData = MutableLiveData<ReminderOverviewItem>()
    var filterVehicleList = ArrayList<FilterItems>()
    //updated vehicle reminder overview
    private fun toUpdatedVehiclesJson(allocatedVehicle: ArrayList<ReminderOverviewItem.AllocatedVehicle>) =
        JsonArray().apply {
            // Writes an entry only when it is flagged isUpdate, as one object holding the
            // vehicle's id, number, reminder dates and distance since the last reminder. The
            // isAdded flag is checked separately, so an entry with both flags set also appears in
            // the added array. For example, isUpdate set on vehicles 3 and 8 but not on 5 gives a
            // two-element array.
            allocatedVehicle.forEach { milestone ->
                if (milestone.isUpdate) {
                    add(JsonObject().apply {
                        addProperty("vehicle_id", milestone.vehicleId)
                        addProperty("vehicle_no", milestone.vehicleNo)
                        addProperty("last_reminder_date", milestone.lastReminderDate)
                        addProperty("end_reminder_date", milestone.endReminderDate)
                        addProperty(
                            "distance_cover_after_last_reminder",
                            milestone.distanceCoverAfterLastReminder
                        )
                    })
                }
            }
        }
    /**
     * The four pick-list streams form a chain: each fetch below takes an id chosen from the
     * previous list (admin, then reseller, then company), and each stream is reset to null after
     * its result.
     */
    val adminLiveData = MutableLiveData<Result<ArrayList<AdminItem>>?>()
    val resellerLiveData = MutableLiveData<Result<ArrayList<ResellerItem>>?>()
    val companyLiveData = MutableLiveData<Result<ArrayList<CompanyDataItem>>?>()
    val reminderTypeLiveData = MutableLiveData<Result<ArrayList<ReminderTypeItem>>?>()
    /**
     * No method in this class reads or writes these flags; they only hold the reminder form's
     * state between screens.
     */
    var isRepeat = false
    var isReminderActive = false
    var isPushEnabled = false
    var isSmsEnabled = false
    var isEmailEnabled = false
    var isDeleted = false
    var isUpdateMode = false
    // The add form's notification switches, schedule/format choice and recipients, kept while its
    // vehicle and driver lists are open.
    var isSmsNotification = false
    var isEmailNotification = false
    var isPushNotification = false
    var scheduleType = 0
    var formatType = 0
    var isDataLoaded = false
    /**
     * Recipient numbers and addresses as plain strings; mUserList is a val, so it is filled in
     * place.
     */
    var mSmsList = ArrayList<String>()
    var mEmailList = ArrayList<String>()
    val mUserList = ArrayList<SpinnerItem>()



    /**
     * Counterpart of toUpdatedVehiclesJson that keeps only entries flagged isAdded, with the same
     * five fields, for the allocated_vehicle key. An input with no added entries gives an empty
     * JsonArray.
     */
    private fun toAddedVehiclesJson(allocatedVehicle: ArrayList<ReminderOverviewItem.AllocatedVehicle>): JsonArray {
        return JsonArray().apply {
            allocatedVehicle.forEach { milestone ->
                if (milestone.isAdded) {
                    add(JsonObject().apply {
                        addProperty("vehicle_id", milestone.vehicleId)
                        addProperty("vehicle_no", milestone.vehicleNo)
                        addProperty("last_reminder_date", milestone.lastReminderDate)
                        addProperty("end_reminder_date", milestone.endReminderDate)
                        addProperty("distance_cover_after_last_reminder", milestone.distanceCoverAfterLastReminder)
                    })
                }
            }
        }
    }

    //updated driver reminder overview
    private fun toUpdatedDriversJson(allocatedDriver: ArrayList<ReminderOverviewItem.AllocatedDriver>) =
        JsonArray().apply {
            // Writes the driver id, name, issue date and expiry date for each isUpdate entry. The
            // keys match the added-driver array, so the two arrays differ only in the flag that
            // selects an entry.
            allocatedDriver.forEach { milestone ->
                if (milestone.isUpdate) {
                    add(JsonObject().apply {
                        addProperty("driver_id", milestone.driverId)
                        addProperty("driver_name", milestone.driverName)
                        addProperty("issue_date", milestone.issueDate)
                        addProperty("expiry_date", milestone.expireDate)
                    })
                }
            }
        }

    /**
     * Selects drivers flagged isAdded for the allocated_driver key. A driver flagged both isAdded
     * and isUpdate lands in this array and also in update_driver.
     */
    private fun toAddedDriversJson(allocatedDriver: ArrayList<ReminderOverviewItem.AllocatedDriver>): JsonArray {
        return JsonArray().apply {
            allocatedDriver.forEach { milestone ->
                if (milestone.isAdded) {
                    add(JsonObject().apply {
                        addProperty("driver_id", milestone.driverId)
                        addProperty("driver_name", milestone.driverName)
                        addProperty("issue_date", milestone.issueDate)
                        addProperty("expiry_date", milestone.expireDate)
                    })
                }
            }
        }
    }

    /**
     * Fetches the admins for the session user. A successful response with null data is still
     * posted as an error carrying the response message.
     */
    fun getAdminData() {
        viewModelScope.launch {
            try {
                val response = vtsService.getAdmins(sessionHelper.userId)
                if (response.isSuccess) {
                    response.data?.let {
                        adminLiveData.value = Result.Success(it)
                    } ?: run {
                        adminLiveData.value = Result.Error(IllegalStateException(response.messageOrEmpty))
                    }
                } else {
                    adminLiveData.value = Result.Error(IllegalStateException(response.messageOrEmpty))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                adminLiveData.value = Result.Error(e)
            }
            // Setting null straight after the result makes this a one-shot event. setValue
            // delivers synchronously on the main thread, so active observers see the result and
            // then null, while an observer that attaches later sees only null.
            adminLiveData.value = null
        }
    }

    /**
     * adminId is the selected admin, sent as a string, while the first argument is always the
     * session's user id.
     */
    fun getResellerData(adminId: Int) {
        viewModelScope.launch {
            try {
                val response =
                    vtsService.getResellers(sessionHelper.userId, adminId.toString())
                if (response.isSuccess) {
                    response.data?.let {
                        resellerLiveData.value = Result.Success(it)
                    } ?: run {
                        resellerLiveData.value = Result.Error(IllegalStateException(response.messageOrEmpty))
                    }
                } else {
                    resellerLiveData.value = Result.Error(IllegalStateException(response.messageOrEmpty))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                resellerLiveData.value = Result.Error(e)
            }
            resellerLiveData.value = null
        }
    }

    /**
     * Sends the reseller id as a string together with a fixed third argument, and posts the
     * companies the same way as the admin fetch, reset to null afterwards.
     */
    fun getCompanyData(resellerId: Int) {
        viewModelScope.launch {
            try {
                val response = vtsService.fetchCompanies(
                    sessionHelper.userId,
                    resellerId.toString(),
                    "0"
                )
                if (response.isSuccess) {
                    response.data?.let {
                        companyLiveData.value = Result.Success(it)
                    } ?: run {
                        companyLiveData.value = Result.Error(IllegalStateException(response.messageOrEmpty))
                    }
                } else {
                    companyLiveData.value = Result.Error(IllegalStateException(response.messageOrEmpty))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                companyLiveData.value = Result.Error(e)
            }
            companyLiveData.value = null
        }
    }

    fun getReminderType(companyId: Int) {
        viewModelScope.launch {
            try {
                // Only company_id is given here; buildRequestObject takes key-value pairs and
                // builds the body for every request in this class.
                val requestObject = buildRequestObject("company_id" to companyId)
                val response = vtsService.getMiniReminderType(requestObject)
                if (response.isSuccess) {
                    response.data?.let {
                        reminderTypeLiveData.value = Result.Success(it)
                    } ?: run {
                        reminderTypeLiveData.value = Result.Error(IllegalStateException(response.messageOrEmpty))
                    }
                } else {
                    reminderTypeLiveData.value =
                        Result.Error(IllegalStateException(response.messageOrEmpty))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                reminderTypeLiveData.value = Result.Error(e)
            }
            reminderTypeLiveData.value = null
        }
    }

    /**
     * A mode of 0 is sent with Action "Insert", and any other mode, including 2, is sent with
     * "Update".
     */
    fun addMiniReminder(reminderOverviewItem: ReminderOverviewItem, mode: Int) {
        viewModelScope.launch {
            try {
                // vehicle_list joins every allocated vehicle id, while new_vehicle_list keeps only
                // the isAdded ones. For example, with vehicle 4 added and vehicle 9 already
                // allocated, the request carries "4,9" and "4".
                val updatedVehicleJoin = TextUtils.join(",", reminderOverviewItem.allocatedVehicles
                    .map { it.vehicleId })
                val newVehicleJoin = TextUtils.join(",", reminderOverviewItem.allocatedVehicles.filter { it.isAdded }
                    .map { it.vehicleId })
                // Removed vehicles come from the separate deleteVehicles list, not from a flag on
                // allocatedVehicles, and their ids go under delete_ids.
                val deleteVehicleIdJoin = TextUtils.join(",", reminderOverviewItem.deleteVehicles
                    .map { it.vehicleId })
                // Drivers follow the same scheme: driver_list holds all allocated ids,
                // new_driver_list only the isAdded ones, and delete_driver_ids the ids in
                // deleteDrivers.
                val driverListJoin = TextUtils.join(",", reminderOverviewItem.allocatedDriver
                    .map { it.driverId })
                val newDriverListJoin = TextUtils.join(",", reminderOverviewItem.allocatedDriver.filter { it.isAdded }
                    .map { it.driverId })
                val deletedDriverListJoin = TextUtils.join(",", reminderOverviewItem.deleteDrivers
                    .map { it.driverId })
                val action = if (mode == 0) "Insert" else "Update"
                val requestObject = buildRequestObject(
                    "Action" to action,
                    "mode" to mode,
                    "admin_id" to reminderOverviewItem.adminId,
                    "reseller_id" to reminderOverviewItem.resellerId,
                    "company_id" to reminderOverviewItem.companyId,
                    "location_id" to reminderOverviewItem.locationId,
                    "reminder_id" to reminderOverviewItem.reminderId,
                    "reminder_type_id" to reminderOverviewItem.reminderTypeId,
                    "repeat_every_month" to reminderOverviewItem.repeatEveryMonth,
                    "notify_before_days" to reminderOverviewItem.notifyBeforeDays,
                    "repeat_every_distance" to reminderOverviewItem.repeatEveryDistance,
                    "notify_before_distance" to reminderOverviewItem.notifyBeforeDistance,
                    "repeat_every_hour" to reminderOverviewItem.repeatEveryHour,
                    "notify_before_engine_hour" to reminderOverviewItem.notifyBeforeEngineHour,
                    "based_on" to reminderOverviewItem.basedOn,
                    "vehicle_list" to updatedVehicleJoin,
                    "new_vehicle_list" to newVehicleJoin,
                    "allocated_vehicle" to toAddedVehiclesJson(reminderOverviewItem.allocatedVehicles),
                    "delete_ids" to deleteVehicleIdJoin,
                    "update_vehicle" to toUpdatedVehiclesJson(reminderOverviewItem.allocatedVehicles),
                    "is_push_notification" to reminderOverviewItem.isPushNotification,
                    "is_sms_notification" to reminderOverviewItem.isSmsNotification,
                    "is_email_notification" to reminderOverviewItem.isEmailNotification,
                    "notify_to" to reminderOverviewItem.userId,
                    "notify_email" to reminderOverviewItem.email,
                    "notify_mobile_no" to reminderOverviewItem.mobileNo,
                    "driver_list" to driverListJoin,
                    "new_driver_list" to newDriverListJoin,
                    "allocated_driver" to toAddedDriversJson(reminderOverviewItem.allocatedDriver),
                    "delete_driver_ids" to deletedDriverListJoin,
                    "update_driver" to toUpdatedDriversJson(reminderOverviewItem.allocatedDriver),
                    "schedule_type_id" to reminderOverviewItem.scheduleTypeId,
                    "format_type_id" to reminderOverviewItem.formatTypeId
                )
                // The whole response is posted rather than just its data, so observers can also
                // read its message and status.
                val response = vtsService.addMiniReminder(requestObject)

                if (response.isSuccess) {
                    miniReminderLiveData.value = Result.Success(response)
                } else {
                    miniReminderLiveData.value = Result.Error(IllegalStateException(response.messageOrEmpty))
                }

            } catch (e: Exception) {
                e.printStackTrace()
                miniReminderLiveData.value = Result.Error(e)
            }
            // Reset to null after each result, so an observer that attaches later does not handle
            // an old insert or update a second time.
            miniReminderLiveData.value = null
        }
    }

    /**
     * Sends the status row's ids, flags and last acknowledgement date, together with the caller's
     * ackDate string passed through unchanged.
     */
    fun getReminderData(reminderStatusReportItem: ReminderStatusReportItem, ackDate: String) {
        viewModelScope.launch {
            try {
                val requestObject = buildRequestObject(
                    "reminder_id" to reminderStatusReportItem.reminderId,
                    "vehicle_id" to reminderStatusReportItem.vehicleId,
                    "consider_lat_long" to reminderStatusReportItem.considerLatLong,
                    "is_hour" to reminderStatusReportItem.isHour,
                    "is_distance" to reminderStatusReportItem.isDistance,
                    "last_ack_date" to reminderStatusReportItem.lastAcknowledgeDate,
                    "ack_date" to ackDate,
                )
                val response = vtsService.getReminderData(requestObject)
                if (response.isSuccess) {
                    response.data?.let {
                        reminderDataLiveData.value = Result.Success(it)
                    } ?: run {
                        reminderDataLiveData.value = Result.Error(IllegalStateException(response.messageOrEmpty))
                    }
                } else {
                    reminderDataLiveData.value = Result.Error(IllegalStateException(response.messageOrEmpty))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // There is no null reset here, so the last result stays in reminderDataLiveData
                // and is delivered again to any new observer.
                reminderDataLiveData.value = Result.Error(e)
            }
        }
    }

    fun setAcknowledgeReminder(reminderStatusReportItem: ReminderStatusReportItem, calendar: Calendar) {
        viewModelScope.launch {
            try {
                // The chosen Calendar is turned into a string in the session user's date format
                // before sending, so the request carries formatted text, not epoch millis.
                val dateString = DateUtility.formatMillis(sessionHelper.getUserDateFormat(), calendar.timeInMillis)
                val requestObject = buildRequestObject(
                    "vehicle_id" to reminderStatusReportItem.vehicleId,
                    "reminder_id" to reminderStatusReportItem.reminderId,
                    "user_date" to dateString,
                    "distance" to reminderStatusReportItem.distance,
                    "work_hour" to reminderStatusReportItem.hour,
                )
                val response = vtsService.acknowledgeReminder(requestObject)
                // A successful response is posted whole; a failed one becomes an
                // IllegalStateException carrying its message.
                acknowledgeLiveData.value = if (response.isSuccess) {
                    Result.Success(response)
                } else {
                    Result.Error(IllegalStateException(response.messageOrEmpty))
                }

            } catch (e: Exception) {
                e.printStackTrace()
                acknowledgeLiveData.value = Result.Error(e)
            }
        }
    }

    fun getMiniReminder() {
        viewModelScope.launch {
            try {
                // No pairs are passed, so the request holds only what buildRequestObject produces
                // on its own.
                val requestObject = buildRequestObject()
                val response = vtsService.fetchMiniReminders(requestObject)
                // The data is cast to ArrayList<Any?>?. Null data falls through to the error
                // branch, and data that is not an ArrayList throws ClassCastException, which the
                // catch below posts as an error.
                if (response.isSuccess) {
                    (response.data as ArrayList<Any?>?)?.let {
                        miniReminderListLiveData.value = Result.Success(it)
                    } ?: run {
                        miniReminderListLiveData.value = Result.Error(IllegalStateException(response.messageOrEmpty))
                    }
                } else {
                    miniReminderListLiveData.value = Result.Error(IllegalStateException(response.messageOrEmpty))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                miniReminderListLiveData.value = Result.Error(e)
            }
        }
    }

    /**
     * Deletion uses addMiniReminder's service call with only reminder_id and mode 2, and no Action
     * key, unlike addMiniReminder, which sets Action from its mode.
     */
    fun deleteReminder(reminderId: Int) {
        viewModelScope.launch {
            try {
                val requestObject = buildRequestObject(
                    "reminder_id" to reminderId,
                    "mode" to 2,// fixed mode for delete
                )
                val response = vtsService.addMiniReminder(requestObject)
                deleteLiveData.value = if (response.isSuccess) {
                    Result.Success(response)
                } else {
                    Result.Error(IllegalStateException(response.messageOrEmpty))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                deleteLiveData.value = Result.Error(e)
            }
            // Reset like miniReminderLiveData, so each delete result is handled only once.
            deleteLiveData.value = null
        }
    }

    /**
     * Takes no input. The consideration-type list is kept in its LiveData after posting rather
     * than reset.
     */
    fun getReminderConsiderationType() {
        viewModelScope.launch {
            try {
                val response = vtsService.getReminderConsiderationType(buildRequestObject())
                if (response.isSuccess) {
                    response.data?.let {
                        considerationTypeLiveData.value = Result.Success(it)
                    } ?: run {
                        considerationTypeLiveData.value = Result.Error(IllegalStateException(response.messageOrEmpty))
                    }
                } else {
                    considerationTypeLiveData.value = Result.Error(IllegalStateException(response.messageOrEmpty))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                considerationTypeLiveData.value = Result.Error(e)
            }
        }
    }

    /**
     * All three ids arrive as strings and go into the report request unchanged under vehicle_id,
     * maintenance_id and status_id.
     */
    fun getReminderStateReportData(vehicleId: String, maintenanceId: String, statusId: String) {
        viewModelScope.launch {
            try {
                val response = vtsService.getReminderReport(
                    buildRequestObject(
                        "vehicle_id" to vehicleId,
                        "maintenance_id" to maintenanceId,
                        "status_id" to statusId
                    )
                )
                // Uses the same cast as getMiniReminder: data that is not a list ends in the
                // catch, and null data ends in the error branch.
                if (response.isSuccess) {
                    (response.data as ArrayList<Any?>?)?.let {
                        reminderStateLiveData.value = Result.Success(it)
                    } ?: run {
                        reminderStateLiveData.value = Result.Error(IllegalStateException(response.messageOrEmpty))
                    }

                } else {
                    reminderStateLiveData.value = Result.Error(IllegalStateException(response.messageOrEmpty))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                reminderStateLiveData.value = Result.Error(e)
            }
        }
    }


}
