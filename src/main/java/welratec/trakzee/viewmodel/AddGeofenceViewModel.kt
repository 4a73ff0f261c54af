/*
 * Keeps the state of a geofence form in plain mutable fields that the screen reads and writes
 * directly. loadGeofenceVehicles asks the remote service for the vehicles of one geofence and
 * publishes the outcome through resultLiveData. The request runs in viewModelScope, so clearing
 * the ViewModel cancels it.
 */
package welratec.trakzee.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.base.toResult
import welratec.trakzee.models.GeofenceBean

class AddGeofenceViewModel : BaseViewModel() {
    var saved = false
    var mapReady = false
    var center: LatLng? = null
    var editable = false
    var visible = false
    var geofenceName = ""
    var description = ""
    var address = ""
    var vehicleList = arrayListOf<Any>()
    var radius = "10.0"
    var lat = ""
    var lng = ""
    var startDate = ""
    var endDate = ""
    var shapeType = 1
    var fillColor = "#803388ff"
    var strokeColor = "#3388ff"
    var strokeWidth = 3.0
    var geofenceTypeId = "0"
    var vehicleIds: String = ""
    var shapeName = ""
    var pointsText = ""
    var areaText = ""
    var radiusText = ""
    var groupId = "0"
    var visibility = "Public"
    var companyId = ""
    var companyName = ""
    var resellerId = "0"
    var categoryId = ""
    var categoryName = ""
    var groupName = ""
    var geofenceTypeName = ""
    var access = ""
    var tolerance = ""
    var contactNo = ""
    var dataLoaded = false
    var enabled = false
    var shapeCleared = false
    var zoomLevel = 0.0
    var geofencePoints = ArrayList<GeofenceBean.GeofencePoint>()
    /**
     * Each load overwrites the previous value, and the value is either a success or a failure.
     */
    val resultLiveData: MutableLiveData<Result<Any>> = MutableLiveData()

    /**
     * viewModelScope runs on the main dispatcher, so setting value directly is allowed here. An
     * exception from the request or from toResult becomes Result.Error.
     */
    fun loadGeofenceVehicles(geofenceId: String) {
        viewModelScope.launch {
            try {
                val response = vtsService.getGeofenceVehicleList(
                    buildRequestObject(Pair("geofence_id", geofenceId))
                )
                resultLiveData.value = response.toResult()
            } catch (e: Exception) {
                resultLiveData.value = Result.Error(e)
                e.printStackTrace()
            }
        }

    }
}
