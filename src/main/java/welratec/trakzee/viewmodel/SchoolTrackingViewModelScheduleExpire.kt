/*
 * Sends a request to expire or un-expire a trip schedule and writes the outcome into
 * tripDataResult. The request is built from session values (user, project, sub-action) plus the
 * job and vehicle ids. This is a suspend extension, so it must run inside a coroutine that the
 * caller starts.
 */
package welratec.trakzee.viewmodel

import welratec.trakzee.base.Result

internal suspend fun SchoolTrackingViewModel.setScheduleExpireRequest(
    isEmergencyBus: Boolean,
    vehicleId: Int,
    jobId: Int,
    scheduleId: String,
    jobScheduleId: Int,
    isExpire: Boolean,
    emergencyVehicleAllocationId: String
) {
    try {

        // The two branches differ only in emergency_vehicle_allocation_id, which is sent only for
        // an emergency bus. vehicle_id and job_definition_id go as strings, while job_actual_id
        // stays an Int.
        val request = if (isEmergencyBus) buildRequestObject(
            "user_id" to sessionHelper.userId,
            "project_id" to sessionHelper.selectedProjectId,
            "SubAction" to sessionHelper.getSubAction(),
            "vehicle_id" to vehicleId.toString(),
            "job_actual_id" to jobId,
            "schedule_id" to scheduleId,
            "job_definition_id" to jobScheduleId.toString(),
            "isExpired" to isExpire,
            "emergency_vehicle_allocation_id" to emergencyVehicleAllocationId
        ) else buildRequestObject(
            "user_id" to sessionHelper.userId,
            "project_id" to sessionHelper.selectedProjectId,
            "SubAction" to sessionHelper.getSubAction(),
            "vehicle_id" to vehicleId.toString(),
            "job_actual_id" to jobId,
            "schedule_id" to scheduleId,
            "job_definition_id" to jobScheduleId.toString(),
            "isExpired" to isExpire
        )

        val response = vtsService.setScheduleExpire(request)
        if (response.isSuccess()) {
            // On success, the server message is published, not the data. If data is null,
            // tripDataResult keeps its previous value.
            response.data?.let { tripDataResult.value = Result.Success(response.messageOrEmpty.toString()) }
        } else {
            // A response that is not successful becomes an IllegalStateException carrying the
            // server message.
            tripDataResult.value =
                Result.Error(IllegalStateException(response.messageOrEmpty))
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // Any exception thrown while building or sending the request ends here as Result.Error.
        tripDataResult.value = Result.Error(e)
    }
}
