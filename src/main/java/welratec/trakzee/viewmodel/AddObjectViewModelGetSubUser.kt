/*
 * Suspend extension that calls vtsService.getSubUsers with the company and location ids. It writes
 * the converted response into vehicleTypeData, or Result.Error when any exception is thrown.
 */
package welratec.trakzee.viewmodel

import welratec.trakzee.base.Result
import welratec.trakzee.base.toResult

suspend fun AddObjectViewModel.getSubUser(companyId: String, locationId: String) {
    try {
        val response = vtsService.getSubUsers(companyId, locationId)
        vehicleTypeData.value = response.toResult()
    } catch (e: Exception) {
        e.printStackTrace()
        vehicleTypeData.value = Result.Error(e)
    }
}
