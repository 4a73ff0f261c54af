/*
 * Holds the state behind a school bus tracking screen: live vehicle and trip data, trip details,
 * schedule, transporter and emergency bus lists, and the outcome of change and save requests. Each
 * public method launches a coroutine in viewModelScope, sends one request through vtsService and
 * writes a Result.Success or Result.Error into its own MutableLiveData, which the UI observes.
 * Most request bodies are built with buildRequestObject from the user id and selected project id
 * in sessionHelper plus the ids passed in. The only long-lived work is the live vehicle poll, held
 * in vehicleJob: startPolling starts it, and stopPolling and onCleared cancel it. Because
 * viewModelScope runs on the main dispatcher, every result is assigned through value rather than
 * postValue.
 */
package welratec.trakzee.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.base.toResult
import welratec.trakzee.models.EmergencyBusListItem
import welratec.trakzee.models.SpinnerItem

/**
 * All state is a set of LiveData holders. Each is written only by the method that fills it, except
 * saveScheduleResult, which two save methods share.
 */
class SchoolTrackingViewModel : BaseViewModel() {

    /**
     * Private mutable holder that getSchoolLiveTripData fills. Observers get the read-only view
     * below, so only this class can write to it.
     */
    private val schoolLiveTripData = MutableLiveData<Result<Any>>()
    val schoolLiveTripDataData: LiveData<Result<Any>> get() = schoolLiveTripData

    /**
     * Filled by getSchoolLivVehicleTripData and exposed read-only through the getter below.
     */
    private val schoolLiveVehicleTripData = MutableLiveData<Result<Any>>()
    val schoolLiveVehicleTripDataData: LiveData<Result<Any>> get() = schoolLiveVehicleTripData

    /**
     * Filled by getSchoolTripDetail and exposed read-only through the getter below.
     */
    private val schoolTripDetail = MutableLiveData<Result<Any>>()
    val schoolTripDetailData: LiveData<Result<Any>> get() = schoolTripDetail

    /**
     * Written by the polling loop on each cycle that ends in success with data, a failed response
     * or an exception, so observers see a stream of updates rather than one answer.
     */
    private val liveVehicleInfo = MutableLiveData<Result<Any>>()
    val liveVehicleInfoData: LiveData<Result<Any>> get() = liveVehicleInfo

    /**
     * Null means no poll is running. startPolling uses that as its guard, so stopPolling must
     * reset it for polling to start again.
     */
    private var vehicleJob: Job? = null

    /**
     * Public and mutable, unlike the holders above. getAllocatedEmergencyBusDetail writes it.
     */
    val allocatedEmergencyBusDetail = MutableLiveData<Result<Any>>()

    /**
     * A second call while a poll is running is ignored, even with a different vehicleId. To follow
     * another vehicle, call stopPolling first and then startPolling with the new id.
     */
    fun startPolling(vehicleId: Int) {
        if (vehicleJob == null) getLiveVehicleInfo(vehicleId)
    }

    /**
     * Cancelling takes effect at the loop's next suspension point, the service call or the delay.
     * Clearing the field afterwards lets the next startPolling launch a fresh loop.
     */
    fun stopPolling() {
        vehicleJob?.cancel()
        vehicleJob = null
    }

    // Fetches the vehicle's live data every 5 seconds while the coroutine is active
    private fun getLiveVehicleInfo(vehicleId: Int) {
        // launch returns the Job at once, so vehicleJob is set before the loop body runs, and a
        // quick second startPolling already sees it as non-null.
        vehicleJob = viewModelScope.launch {
            // isActive turns false once the Job is cancelled, which ends the loop cleanly between
            // cycles.
            while (isActive) {
                try {
                    // run makes the response the receiver, so data, isSuccess and the rest below
                    // are read from that response.
                    vtsService.getSingleVehicleLiveData(vehicleId).run {
                        // Copies the response's data into a local so the null check and the value
                        // posted come from one read.
                        val data = data
                        if (isSuccess) {
                            // A successful response with null data posts nothing, so observers
                            // keep whatever value they last saw.
                            data?.let {
                                liveVehicleInfo.value = Result.Success(it)
                            }
                        } else {
                            // A failed response becomes an error with a fixed message; the
                            // response's own message is not used here.
                            liveVehicleInfo.value = Result.Error(IllegalStateException("Fail Result"))
                        }
                    }
                } catch (e: CancellationException) {
                    // Rethrowing lets a cancel from stopPolling or onCleared end the coroutine.
                    // Without this, the generic catch below would post the cancellation to
                    // observers as a Result.Error.
                    throw e
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Network or parsing failures do not end the loop. The error is posted and the
                    // next attempt follows after the delay.
                    liveVehicleInfo.value = Result.Error(e)
                }
                // The delay sits outside the try, so errors also wait before retrying. TimeUnit
                // turns 5 seconds into 5000 ms, and because the wait starts after the response,
                // each cycle lasts the request time plus 5000 ms.
                delay(TimeUnit.SECONDS.toMillis(5))
            }
        }
    }

    /**
     * One-shot fetch with the session's user id and the vehicle id as a string. The response is
     * turned into a Result by toResult, and any exception becomes a Result.Error.
     */
    fun getSchoolLivVehicleTripData(vehicleId: String) {
       viewModelScope.launch {
            try {
                vtsService.getSchoolLiveVehicleData(sessionHelper.userId, vehicleId).run {
                    schoolLiveVehicleTripData.value = toResult()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                schoolLiveVehicleTripData.value = Result.Error(e)
            }
        }
    }

    /**
     * One-shot fetch of trip data for one vehicle. The result, or any exception as an error, goes
     * to schoolLiveTripData.
     */
    fun getSchoolLiveTripData(vehicleId: String) {
        viewModelScope.launch {
            try {
                // buildRequestParam supplies the shared body. Only vehicleIds is set here, to the
                // single id passed in.
                val requestBody = buildRequestParam().apply {
                    this.vehicleIds = vehicleId
                }
                vtsService.getAllSmartBusTripData(requestBody).run {
                    schoolLiveTripData.value = toResult()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                schoolLiveTripData.value = Result.Error(e)
            }
        }
    }

    /**
     * Fetches one trip's detail for a job and vehicle pair and posts it, or the exception, to
     * schoolTripDetail.
     */
    fun getSchoolTripDetail(jobId: Int, vehicleId: Int) {
        viewModelScope.launch {
            try {
                // Both ids are sent as strings, in the request's extra filter.
                val requestBody = buildRequestParam(JsonObject().apply {
                    addProperty("job_actual_id", jobId.toString())
                    addProperty("vehicle_id", vehicleId.toString())
                })
                vtsService.getSmartBusTripData(requestBody).run {
                    schoolTripDetail.value = toResult()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                schoolTripDetail.value = Result.Error(e)
            }
        }
    }

    /**
     * Public var holding the latest schedule list. Each call replaces its value, so a slower
     * earlier request can overwrite a newer one.
     */
    var scheduleList = MutableLiveData<Result<Any>>()
    /**
     * Mixed id types go into the body: vehicle_id and job_definition_id are stringified, while
     * job_actual_id stays an Int. For example, vehicleId 12, jobId 7 and jobScheduleId 3 send
     * "12", 7 and "3".
     */
    fun getScheduleList(vehicleId: Int, jobId: Int, jobScheduleId: Int) {
        viewModelScope.launch {
            try {
                scheduleList.value = vtsService.getScheduleList(
                    buildRequestObject(
                        "user_id" to sessionHelper.userId,
                        "vehicle_id" to vehicleId.toString(),
                        "job_actual_id" to jobId,
                        "project_id" to sessionHelper.selectedProjectId,
                        "job_definition_id" to jobScheduleId.toString(),
                    )
                ).toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                scheduleList.value = Result.Error(e)
            }
        }
    }

    var transporterList = MutableLiveData<Result<Any>>()
    /**
     * Unlike the methods that take scheduleId as a String, this one sends schedule_id as an Int.
     */
    fun getTransporterList(scheduleId: Int, jobId: Int, jobScheduleId: Int) {
        viewModelScope.launch {
            try {
                transporterList.value = vtsService.getTransporterList(
                    buildRequestObject(
                        "user_id" to sessionHelper.userId,
                        "schedule_id" to scheduleId,
                        "job_actual_id" to jobId,
                        "project_id" to sessionHelper.selectedProjectId,
                        "job_definition_id" to jobScheduleId.toString(),
                    )
                ).toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                transporterList.value = Result.Error(e)
            }
        }
    }

    /**
     * Holds the emergency vehicles for a schedule. getEmergencyBusSpinnerItems reads its current
     * value.
     */
    var emergencyVehicleList = MutableLiveData<Result<Any>>()
    /**
     * Besides the session ids, the body carries the schedule, vehicle, job and job definition ids,
     * with vehicle_id and job_definition_id as strings.
     */
    fun getEmergencyVehicles(vehicleId: Int, scheduleId: Int, jobId: Int, jobScheduleId: Int) {
        viewModelScope.launch {
            try {
                val requestBody = buildRequestObject(
                    "user_id" to sessionHelper.userId,
                    "schedule_id" to scheduleId,
                    "vehicle_id" to vehicleId.toString(),
                    "job_actual_id" to jobId,
                    "project_id" to sessionHelper.selectedProjectId,
                    "job_definition_id" to jobScheduleId.toString(),
                )
                emergencyVehicleList.value = vtsService.getEmergencyVehicles(requestBody).toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                emergencyVehicleList.value = Result.Error(e)
            }
        }
    }

    // Maps the loaded emergency buses to spinner items; empty when nothing has loaded successfully
    fun getEmergencyBusSpinnerItems(): ArrayList<SpinnerItem> {
        // Reads a snapshot of the current value. Calling this before getEmergencyVehicles has
        // finished gives the empty list.
        val result = emergencyVehicleList.value
        val list = ArrayList<SpinnerItem>()
        (result as? Result.Success)?.apply {
            (data as Iterable<EmergencyBusListItem>).let {
                it.forEach {
                    // The item's id becomes the spinner key and its name the label; an id of 42
                    // named "Bus A" gives key "42" and label "Bus A".
                    val spinnerItem = SpinnerItem(it.id.toString(), it.name)
                    // Copies the transporter id onto the spinner item, so a selected item also
                    // gives its bus's transporter.
                    spinnerItem.transporterId = it.transporterId
                    list.add(spinnerItem)
                }
            }
        }
        // Builds a new list on each call, so callers can change it without affecting later calls.
        return list
    }

    /**
     * Filled by getChangeVehicleDetail with the raw data on success, or with an error.
     */
    val changeVehicleDetail = MutableLiveData<Result<Any>>()

    /**
     * Marks a schedule as expired or not. With the defaults, the request is a regular one with
     * allocation id "-1"; callers pass isEmergencyBus = true together with a real allocation id
     * for an emergency bus.
     */
    fun setScheduleExpire(
        vehicleId: Int,
        jobId: Int,
        scheduleId: String,
        jobScheduleId: Int,
        isExpire: Boolean,
        isEmergencyBus : Boolean = false,
        emergencyVehicleAllocationId : String = "-1"
    ) {
        viewModelScope.launch {
            // The named argument comes first and the rest are positional, which Kotlin accepts
            // only while isEmergencyBus stays the first parameter of setScheduleExpireRequest and
            // the others follow in this order. Reordering that parameter list breaks this call or
            // shifts the values into the wrong parameters.
            setScheduleExpireRequest(
                isEmergencyBus = isEmergencyBus,
                vehicleId, jobId,scheduleId, jobScheduleId, isExpire, emergencyVehicleAllocationId
            )
        }
    }


    /**
     * This body also carries the SubAction value from sessionHelper, alongside the usual ids.
     */
    fun getChangeVehicleDetail(vehicleId: Int, jobId: Int, scheduleId: String, jobScheduleId: Int) {
        viewModelScope.launch {
            try {
                val requestBody = buildRequestObject(
                    "user_id" to sessionHelper.userId,
                    "project_id" to sessionHelper.selectedProjectId,
                    "SubAction" to sessionHelper.getSubAction(),
                    "vehicle_id" to vehicleId.toString(),
                    "job_actual_id" to jobId,
                    "schedule_id" to scheduleId,
                    "job_definition_id" to jobScheduleId.toString(),
                )
                vtsService.getChangeVehicleDetail(requestBody).run {
                    val data = data
                    if (isSuccess) {
                        // On success the raw data is posted, and null data posts nothing. On
                        // failure the response's message, or the empty fallback from
                        // messageOrEmpty, becomes the error text.
                        data?.let { className ->
                            changeVehicleDetail.value = Result.Success(className)
                        }
                    } else {
                        changeVehicleDetail.value = Result.Error(IllegalStateException(messageOrEmpty))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                changeVehicleDetail.value = Result.Error(e)
            }
        }
    }

    /**
     * Same request shape as getChangeVehicleDetail, without SubAction. The result goes to
     * allocatedEmergencyBusDetail using the same success and failure rules.
     */
    fun getAllocatedEmergencyBusDetail(
        vehicleId: Int, jobId: Int, scheduleId: String, jobScheduleId: Int
    ) {
        viewModelScope.launch {
            try {
                val requestBody = buildRequestObject(
                    "user_id" to sessionHelper.userId,
                    "vehicle_id" to vehicleId.toString(),
                    "job_actual_id" to jobId,
                    "project_id" to sessionHelper.selectedProjectId,
                    "schedule_id" to scheduleId,
                    "job_definition_id" to jobScheduleId.toString(),
                )
                vtsService.getAllocatedEmergencyBusDetail(requestBody).run {
                    val data = data
                    if (isSuccess) {
                        data?.let { className ->
                            allocatedEmergencyBusDetail.value = Result.Success(className)
                        }
                    } else {
                        allocatedEmergencyBusDetail.value = Result.Error(IllegalStateException(messageOrEmpty))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                allocatedEmergencyBusDetail.value = Result.Error(e)
            }
        }
    }

    /**
     * Unlike the other requests, this body carries no user_id or project_id, only ids that
     * identify the allocation and its schedule. The outcome goes to deleteEmergencyBusResult.
     */
    fun deleteEmergencyBusFromSchedule(
        transporterId: String,
        emergencyBusId: String,
        jobId: Int,
        vehicleId: Int,
        scheduleId: String,
        jobScheduleId: Int,
        emergencyVehicleAllocationId: String
    ) {
        viewModelScope.launch {
            try {
                val requestBody = buildRequestObject(
                    "transporter_id" to transporterId,
                    "emergency_bus_id" to emergencyBusId,
                    "job_actual_id" to jobId,
                    "schedule_id" to scheduleId,
                    "job_definition_id" to jobScheduleId.toString(),
                    "vehicle_id" to vehicleId.toString(),
                    "emergency_vehicle_allocation_id" to emergencyVehicleAllocationId,
                )
                deleteEmergencyBusResult.value = vtsService.deleteEmergencyBusFromSchedule(requestBody).toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                deleteEmergencyBusResult.value = Result.Error(e)
            }
        }
    }

    /**
     * validFrom and validTo go into the body as Long numbers, and the notify flag and message
     * travel with the allocation in the same request.
     */
    fun saveAllocatedEmergencyBusDetail(
        transporterId: String,
        emergencyBusId: String,
        validFrom: Long,
        validTo: Long,
        jobId: Int,
        vehicleId: Int,
        scheduleId: String,
        jobScheduleId: Int,
        emergencyVehicleAllocationId: String,
        isNotifyParent: Boolean,
        notificationMessage: String
    ) {
        viewModelScope.launch {
            try {
                val requestBody = buildRequestObject(
                    "user_id" to sessionHelper.userId,
                    "project_id" to sessionHelper.selectedProjectId,
                    "transporter_id" to transporterId,
                    "emergency_bus_id" to emergencyBusId,
                    "valid_from" to validFrom,
                    "valid_to" to validTo,
                    "job_actual_id" to jobId,
                    "schedule_id" to scheduleId,
                    "job_definition_id" to jobScheduleId.toString(),
                    "vehicle_id" to vehicleId.toString(),
                    "emergency_vehicle_allocation_id" to emergencyVehicleAllocationId,
                    "is_notify_parent" to isNotifyParent,
                    "notification_message" to notificationMessage
                )
                vtsService.saveAllocatedEmergencyBusDetail(requestBody).run {
                    if (isSuccess) {
                        // Success carries the server's message text rather than any data, so
                        // observers can show it directly.
                        emergencyBusSaveResult.value = Result.Success(messageOrEmpty)
                    } else {
                        emergencyBusSaveResult.value = Result.Error(IllegalStateException(messageOrEmpty))
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
                emergencyBusSaveResult.value = Result.Error(e)
            }
        }
    }

    /**
     * Checks a proposed time change before saving. The new times go into a new_vehicle object and
     * the current assignment into an existing_vehicle object, both nested in the top-level body.
     */
    fun isValidScheduleForSaveChangeTime(
        newPickupStartTime: String,
        newPickupEndTime: String,
        newDropStartTime: String,
        newDropEndTime: String,
        newScheduleType: String,
        newValidFrom: Long,
        newValidTo: Long,
        existingVehicle: String,
        existingValidityTo: String,
        existingValidityFrom: String,
        existingSchedule: String,
        smTripVehicleAllocationId: String,
        tripType: String,
        tripStartBufferTime: String,
        scheduleType: String,
        transporterId: String,
        vehicleId: Int,
        scheduleId: String,
        jobScheduleId: Int,
        jobId: Int,
        pickupTimeTo: String,
        pickupTimeFrom: String,
        dropTimeTo: String,
        dropTimeFrom: String
    ) {
        viewModelScope.launch {
            try {
                // Start and end times map to the _from and _to keys; newPickupStartTime goes to
                // pickup_time_from and newPickupEndTime to pickup_time_to. The same key names
                // appear in the existing object, but each object is separate, so they do not
                // clash.
                val newVehicle = JsonObject().apply {
                    addProperty("new_schedule_type", newScheduleType)
                    addProperty("new_valid_from", newValidFrom)
                    addProperty("new_valid_to", newValidTo)
                    addProperty("pickup_time_from",newPickupStartTime)
                    addProperty("pickup_time_to",newPickupEndTime)
                    addProperty("drop_time_from",newDropStartTime)
                    addProperty("drop_time_to",newDropEndTime)
                }

                // Describes the assignment as it is now, including its own pickup and drop window,
                // so both old and new values reach the check.
                val existingVehicleObj = JsonObject().apply {
                    addProperty("existing_vehicle", existingVehicle)
                    addProperty("existing_validity_to", existingValidityTo)
                    addProperty("existing_validity_from", existingValidityFrom)
                    addProperty("existing_schedule", existingSchedule)
                    addProperty("transporter_id", transporterId)
                    addProperty("sm_trip_vehicle_allocation_id", smTripVehicleAllocationId)
                    addProperty("trip_type", tripType)
                    addProperty("trip_start_buffer_time", tripStartBufferTime)
                    addProperty("schedule_type", scheduleType)
                    addProperty("pickup_time_to", pickupTimeTo)
                    addProperty("pickup_time_from", pickupTimeFrom)
                    addProperty("drop_time_to", dropTimeTo)
                    addProperty("drop_time_from", dropTimeFrom)
                }

                // The check's outcome goes to changeTimeResult, kept apart from the vehicle check
                // in changeVehicleResult.
                changeTimeResult.value = vtsService.isValidScheduleForSaveChangeTime(
                    buildRequestObject(
                        "user_id" to sessionHelper.userId,
                        "project_id" to sessionHelper.selectedProjectId,
                        "vehicle_id" to vehicleId.toString(),
                        "job_actual_id" to jobId,
                        "schedule_id" to scheduleId,
                        "job_definition_id" to jobScheduleId.toString(),
                        "new_vehicle" to newVehicle,
                        "existing_vehicle" to existingVehicleObj,
                    )
                ).toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                changeTimeResult.value = Result.Error(e)
            }
        }
    }

    /**
     * Checks a proposed vehicle change. new_vehicle carries the new vehicle, transporter, schedule
     * type and validity, with no times. existing_vehicle adds school_id and branch_id to the
     * fields used in the time check.
     */
    fun isValidScheduleForSaveChangeVehicle(
        newVehicleId: String,
        newScheduleType: String,
        newTransporterId: String,
        newValidFrom: Long,
        newValidTo: Long,
        existingVehicle: String,
        existingValidityTo: String,
        existingValidityFrom: String,
        existingSchedule: String,
        smTripVehicleAllocationId: String,
        tripType: String,
        tripStartBufferTime: String,
        schoolId: String,
        branchId: String,
        scheduleType: String,
        transporterId: String,
        vehicleId: Int,
        scheduleId: String,
        jobScheduleId: Int,
        jobId: Int,
        pickupTimeTo: String,
        pickupTimeFrom: String,
        dropTimeTo: String,
        dropTimeFrom: String
    ) {
        viewModelScope.launch {
            try {
                val newVehicle = JsonObject().apply {
                    addProperty("new_vehicle_id", newVehicleId)
                    addProperty("new_schedule_type", newScheduleType)
                    addProperty("new_transporter_id", newTransporterId)
                    addProperty("new_valid_from", newValidFrom)
                    addProperty("new_valid_to", newValidTo)
                }
                val existingVehicleObj = JsonObject().apply {
                    addProperty("existing_vehicle", existingVehicle)
                    addProperty("existing_validity_to", existingValidityTo)
                    addProperty("existing_validity_from", existingValidityFrom)
                    addProperty("existing_schedule", existingSchedule)
                    addProperty("transporter_id", transporterId)
                    addProperty("sm_trip_vehicle_allocation_id", smTripVehicleAllocationId)
                    addProperty("trip_type", tripType)
                    addProperty("trip_start_buffer_time", tripStartBufferTime)
                    addProperty("school_id", schoolId)
                    addProperty("branch_id", branchId)
                    addProperty("schedule_type", scheduleType)
                    addProperty("pickup_time_to", pickupTimeTo)
                    addProperty("pickup_time_from", pickupTimeFrom)
                    addProperty("drop_time_to", dropTimeTo)
                    addProperty("drop_time_from", dropTimeFrom)
                }

                // Posts the check's outcome to changeVehicleResult.
                changeVehicleResult.value = vtsService.checkScheduleForSaveChangeVehicle(
                    buildRequestObject(
                        "user_id" to sessionHelper.userId,
                        "project_id" to sessionHelper.selectedProjectId,
                        "vehicle_id" to vehicleId.toString(),
                        "job_actual_id" to jobId,
                        "schedule_id" to scheduleId,
                        "job_definition_id" to jobScheduleId.toString(),
                        "new_vehicle" to newVehicle,
                        "existing_vehicle" to existingVehicleObj,
                    )
                ).toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                changeVehicleResult.value = Result.Error(e)
            }
        }
    }


    /**
     * Saves a vehicle change. It builds the same two nested objects as
     * isValidScheduleForSaveChangeVehicle and adds is_notify_parent and notification_message at
     * the top level.
     */
    fun saveChangeVehicle(
        newVehicleId: String,
        newScheduleType: String,
        newTransporterId: String,
        newValidFrom: Long,
        newValidTo: Long,
        existingVehicle: String,
        existingValidityTo: String,
        existingValidityFrom: String,
        existingSchedule: String,
        smTripVehicleAllocationId: String,
        tripType: String,
        tripStartBufferTime: String,
        schoolId: String,
        branchId: String,
        scheduleType: String,
        transporterId: String,
        vehicleId: Int,
        scheduleId: String,
        jobScheduleId: Int,
        jobId: Int,
        pickupTimeTo: String,
        pickupTimeFrom: String,
        dropTimeTo: String,
        dropTimeFrom: String,
        isNotifyParent: Boolean,
        notificationMessage: String
    ) {
        viewModelScope.launch {
            try {
                val newVehicle = JsonObject().apply {
                    addProperty("new_vehicle_id", newVehicleId)
                    addProperty("new_schedule_type", newScheduleType)
                    addProperty("new_transporter_id", newTransporterId)
                    addProperty("new_valid_from", newValidFrom)
                    addProperty("new_valid_to", newValidTo)
                }
                val existingVehicleObj = JsonObject().apply {
                    addProperty("existing_vehicle", existingVehicle)
                    addProperty("existing_validity_to", existingValidityTo)
                    addProperty("existing_validity_from", existingValidityFrom)
                    addProperty("existing_schedule", existingSchedule)
                    addProperty("transporter_id", transporterId)
                    addProperty("sm_trip_vehicle_allocation_id", smTripVehicleAllocationId)
                    addProperty("trip_type", tripType)
                    addProperty("trip_start_buffer_time", tripStartBufferTime)
                    addProperty("school_id", schoolId)
                    addProperty("branch_id", branchId)
                    addProperty("schedule_type", scheduleType)
                    addProperty("pickup_time_to", pickupTimeTo)
                    addProperty("pickup_time_from", pickupTimeFrom)
                    addProperty("drop_time_to", dropTimeTo)
                    addProperty("drop_time_from", dropTimeFrom)
                }

                // The outcome goes to saveScheduleResult as the server message on success, or as
                // an error carrying that message on failure.
                vtsService.saveChangeVehicleDetail(
                    buildRequestObject(
                        "user_id" to sessionHelper.userId,
                        "project_id" to sessionHelper.selectedProjectId,
                        "vehicle_id" to vehicleId.toString(),
                        "job_actual_id" to jobId,
                        "schedule_id" to scheduleId,
                        "is_notify_parent" to isNotifyParent,
                        "notification_message" to notificationMessage,
                        "job_definition_id" to jobScheduleId.toString(),
                        "new_vehicle" to newVehicle,
                        "existing_vehicle" to existingVehicleObj,
                    )
                ).run {
                    if (isSuccess) {
                        saveScheduleResult.value = Result.Success(messageOrEmpty)
                    } else {
                        saveScheduleResult.value = Result.Error(IllegalStateException(messageOrEmpty))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                saveScheduleResult.value = Result.Error(e)
            }
        }
    }

    /**
     * Saves a time change. It builds the same nested objects as isValidScheduleForSaveChangeTime
     * and adds the parent notification fields at the top level.
     */
    fun saveChangeTime(
        newPickupStartTime: String,
        newPickupEndTime: String,
        newDropStartTime: String,
        newDropEndTime: String,
        newScheduleType: String,
        newValidFrom: Long,
        newValidTo: Long,
        existingVehicle: String,
        existingValidityTo: String,
        existingValidityFrom: String,
        existingSchedule: String,
        smTripVehicleAllocationId: String,
        tripType: String,
        tripStartBufferTime: String,
        scheduleType: String,
        transporterId: String,
        vehicleId: Int,
        scheduleId: String,
        jobScheduleId: Int,
        jobId: Int,
        pickupTimeTo: String,
        pickupTimeFrom: String,
        dropTimeTo: String,
        dropTimeFrom: String,
        isNotifyParent: Boolean,
        notificationMessage: String
    ) {
        viewModelScope.launch {
            try {
                val newVehicle = JsonObject().apply {
                    addProperty("new_schedule_type", newScheduleType)
                    addProperty("new_valid_from", newValidFrom)
                    addProperty("new_valid_to", newValidTo)
                    addProperty("pickup_time_from",newPickupStartTime)
                    addProperty("pickup_time_to",newPickupEndTime)
                    addProperty("drop_time_from",newDropStartTime)
                    addProperty("drop_time_to",newDropEndTime)
                }

                val existingVehicleObj = JsonObject().apply {
                    addProperty("existing_vehicle", existingVehicle)
                    addProperty("existing_validity_to", existingValidityTo)
                    addProperty("existing_validity_from", existingValidityFrom)
                    addProperty("existing_schedule", existingSchedule)
                    addProperty("transporter_id", transporterId)
                    addProperty("sm_trip_vehicle_allocation_id", smTripVehicleAllocationId)
                    addProperty("trip_type", tripType)
                    addProperty("trip_start_buffer_time", tripStartBufferTime)
                    addProperty("schedule_type", scheduleType)
                    addProperty("pickup_time_to", pickupTimeTo)
                    addProperty("pickup_time_from", pickupTimeFrom)
                    addProperty("drop_time_to", dropTimeTo)
                    addProperty("drop_time_from", dropTimeFrom)
                }

                // Writes into the same saveScheduleResult as saveChangeVehicle, so an observer
                // cannot tell from the value alone which save finished.
                vtsService.saveChangeTimeDetail(
                    buildRequestObject(
                        "user_id" to sessionHelper.userId,
                        "project_id" to sessionHelper.selectedProjectId,
                        "vehicle_id" to vehicleId.toString(),
                        "job_actual_id" to jobId,
                        "schedule_id" to scheduleId,
                        "job_definition_id" to jobScheduleId.toString(),
                        "is_notify_parent" to isNotifyParent,
                        "notification_message" to notificationMessage,
                        "new_vehicle" to newVehicle,
                        "existing_vehicle" to existingVehicleObj,
                    )
                ).run {
                    if (isSuccess) {
                        saveScheduleResult.value = Result.Success(messageOrEmpty)
                    } else {
                        saveScheduleResult.value = Result.Error(IllegalStateException(messageOrEmpty))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                saveScheduleResult.value = Result.Error(e)
            }
        }
    }

    /**
     * These holders are declared after the methods that use them. Property initializers run during
     * construction, so they exist before any method can be called.
     */
    var emergencyBusSaveResult = MutableLiveData<Result<Any>>()
    /**
     * Shared by saveChangeVehicle and saveChangeTime; whichever finishes last sets the visible
     * value.
     */
    var saveScheduleResult = MutableLiveData<Result<Any>>()
    var changeVehicleResult = MutableLiveData<Result<Any>>()
    var tripDataResult = MutableLiveData<Result<Any>>()
    /**
     * Written by deleteEmergencyBusFromSchedule with the converted response or the caught
     * exception.
     */
    var deleteEmergencyBusResult = MutableLiveData<Result<Any>>()
    /**
     * Written by isValidScheduleForSaveChangeTime.
     */
    var changeTimeResult = MutableLiveData<Result<Any>>()

    /**
     * Runs when the ViewModel is cleared and cancels the polling Job. The other one-shot requests
     * run in viewModelScope, which the framework cancels at the same point.
     */
    override fun onCleared() {
        super.onCleared()
        vehicleJob?.cancel()
    }
}
