package welratec.trakzee.main.tooltip

import android.content.Intent
import android.net.Uri
import android.os.CountDownTimer
import android.view.View
import android.widget.RadioGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import kotlin.Pair
import welratec.trakzee.R
import welratec.trakzee.adapter.tooltip.TooltipLocationOptionAdapter
import welratec.trakzee.adapter.tooltip.TooltipMultipleInfoWidgetAdapter
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.databinding.ActivitySingleVehicleBinding
import welratec.trakzee.extension.openMapLocation
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.NetworkHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.main.JobShareActivity
import welratec.trakzee.main.OBDParameterActivity
import welratec.trakzee.main.TPMSActivity
import welratec.trakzee.main.TooltipWidgetDetailActivity
import welratec.trakzee.main.findnearby.FindNearByActivity
import welratec.trakzee.main.singlevehicle.BLEAccessoriesActivity
import welratec.trakzee.main.singlevehicle.EyeBeaconLiveDataActivity
import welratec.trakzee.models.MqttLiveData
import welratec.trakzee.models.TooltipBean
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.models.WidgetTooltipData
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.reports.addgeofence.AddGeofenceActivity
import welratec.trakzee.reports.addpoi.AddPOIActivity
import welratec.trakzee.util.MqttHelper
import welratec.trakzee.widget.PopUpWindow

class SingleVehicleActivity : BaseMapActivity<ActivitySingleVehicleBinding>(), PopUpWindow.ClickIntegration,
    MqttHelper.OnConnectionCallback,
    View.OnClickListener,  TooltipLocationOptionAdapter.OnLocationOptionClickListener, TooltipMultipleInfoWidgetAdapter.OnTooltipMultiInfoWidgetClickListener {

    companion object {
        /**
         * Kept in the companion object, so one timer is shared by every instance of this activity
         * and outlives any single one.
         */
        private var countDownTimer: CountDownTimer? = null
    }

    private var longitude: Double = 0.0
    private var latitude: Double = 0.0

    private var mapZoomLevel = 0f
    private var vehicleNumber: String? = null

    private var currentLatLng: LatLng? = null
    private var currentIndex: Int = 0
    private var isCameraLocked: Boolean = false
    private var isCameraFollowing = true

    private lateinit var activityLauncher: ActivityResultLauncher<Intent>

    // region Properties
    private var startIndex = 0
    private var endIndex = 0
    private var isMarkerUpdating = false
    private var selectedItem: Any? = null

    private var mqttHelper: MqttHelper? = null
    override fun getMapLayoutId(): Int = R.id.map

    override fun onOptionClick(optionId: Int) {
        when (optionId) {
            1 -> {
                trackEvent("tooltip_location_option", "tooltip_find_near_by", "2032")
                // The nearby search opens only with location services on. Otherwise the user is
                // asked to enable them.
                if (isLocationEnabled()){
                    startActivity(Intent(this, FindNearByActivity::class.java).putExtra("toolTipModel",tooltipBean?.vehicleInfo))
                }else{
                    showLocationDialog()
                }
            }
            2 -> {
                trackEvent("tooltip_location_option", "tooltip_street_view", "2032")
                tooltipBean?.vehicleInfo?.let { vehicleInfo ->
                    try {
                        val uri = "google.streetview:cbll=" + vehicleInfo.lat + "," + vehicleInfo.lng // StreetView coordinates
                        val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))

                        // Set the appropriate Google Maps app package
                        val packageName = if (isGoogleMapsLiteInstalled()) {
                            "com.google.android.apps.mapslite"
                        } else {
                            "com.google.android.apps.maps"
                        }

                        mapIntent.setPackage(packageName)

                        startActivity(mapIntent)
                    } catch (ex: Exception) {
                        getString(R.string.error_no_google_maps_app)
                        ex.printStackTrace()
                    }
                }
            }
            3 -> {
                trackEvent("tooltip_location_option", "tooltip_add_geofence", "2032")
                startActivity(Intent(this, AddGeofenceActivity::class.java).putExtra("isFromTracking", true)
                    .putExtra("toolTipModel",tooltipBean?.vehicleInfo))
            }
            4 -> {
                trackEvent("tooltip_location_option", "tooltip_add_address", "2032")
                startActivity(Intent(this, AddPOIActivity::class.java).putExtra("poiDataIU", "insert").putExtra("isFromTracking", true)
                    .putExtra("toolTipModel",tooltipBean?.vehicleInfo))
            }
            5 -> {
                trackEvent("tooltip_location_option", "tooltip_driver_navigate", "2032")
                // Uses the activity's latitude and longitude fields, not the tooltip bean's
                // coordinates.
                openMapLocation(this,latitude,longitude,Utility(this))
            }
        }
    }

    fun cancelSubscription() {
        // Disposes only when a subscription has been made.
        if (connectionDisposable != null) connectionDisposable!!.dispose()
    }
    //endregion

    fun isPlaybackFinished(): Boolean = isCameraLocked

    /**
     * Reads the same flag that setTooltipEnabled writes. It starts as true.
     */
    fun isSmoothPlaying(): Boolean = isCameraFollowing

    fun setTrackingPaused(s: Boolean) {
        this.isCameraLocked = s
    }
    fun setCurrentIndex(s_index: Int) {
        this.currentIndex = s_index
    }

    fun setTooltipEnabled(s: Boolean) {
        this.isCameraFollowing = s
    }

    override fun getUserActionItem(): UserActionItem = UserActionItem("Single Vehicle Screen Tooltip")

    override fun onLiveDataReceived(response: MqttLiveData) {
        // Live data is dropped until a tooltip bean has been stored; nothing is built from the
        // MQTT message alone.
        lastTooltipBean?.let { oldBean ->
            // Create an independent copy of the existing bean
            val updatedBean = TooltipBean()
            // New lists are built, but they hold the same element objects as the old bean. Only
            // the list membership is independent.
            oldBean.sensorData?.let { updatedBean.sensorData = ArrayList(it) }
            updatedBean.vehicleInfo = oldBean.vehicleInfo?.copy()
            oldBean.widgetTooltipData?.let { updatedBean.widgetTooltipData = ArrayList(it) }
            oldBean.obdParameterData?.let { updatedBean.obdParameterData = ArrayList(it) }
            oldBean.socData?.let { updatedBean.socData = ArrayList(it) }
            // Unlike the lists above, options is copied without a null check.
            updatedBean.options = ArrayList(oldBean.options)

            // Modify the copied bean
            updatedBean.vehicleInfo?.apply {
                angle = response.angle
                lat = response.latlng.lat
                lng = response.latlng.lng
                speed = response.speed
                vehicleStatus = response.status
                dataReceivedMillis = response.timeInMillis
                // Both timestamps take the same message time, with no offset applied between them.
                dataReceivedMillisUtc = response.timeInMillis
                currentLatLng = LatLng(response.latlng.lat, response.latlng.lng)
                dataReceivedTime = response.timeInMillis
                // A case-insensitive "Stopped" status is stored as "stop". Other statuses are kept
                // as received.
                if (vehicleStatus.equals("Stopped", true))
                    vehicleStatus = "stop"
            }

            // Update UI if needed
            runOnUiThread {
                onCopyTooltipClick(updatedBean)
            }
        }
    }

    override fun onConnectionLost(disconnectByUser: Boolean) {
        // Reconnect only when the connection dropped on its own and the network is back
        if (!disconnectByUser && NetworkHelper.isNetworkAvailable(this)) {
            mqttHelper?.reconnect()
        }
    }

    private fun loadTripPlayback() {
        calendar().set(Calendar.SECOND, 0)
        showLoading()
        // The replay covers the whole current day, from its start to its end.
        val startMillis = DateUtility.startOfToday().timeInMillis
        val endMillis = DateUtility.endOfToday().timeInMillis
        val timeZoneId = helper().timeZoneId()
        val service = getService().getReplay(helper().companyId(), vehicleId, timeZoneId, startMillis, endMillis,"NO")
        service.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<TripWisePlaybackItem>>(this) {
                override fun onSuccess(response: ApiResponse<TripWisePlaybackItem>) {
                    try {
                        if (response.data != null) {
                            response.data?.let { setPlaybackItem(it) }
                            // Cleared before refilling so a repeated load does not duplicate path
                            // points.
                            getInfoItems().clear()
                            getPlaybackItem()?.let {
                                it.trips?.let { trips ->
                                    val paths = trips.flatMap { trip -> trip.path }
                                    getInfoItems().addAll(paths)
                                }
                            }
                            // Drop the first and last stoppage of the day
                            getPlaybackItem()?.stoppages?.let { stoppages ->
                                if (stoppages.size > 1) {
                                    stoppages.removeAt(0)
                                    stoppages.removeAt(stoppages.size - 1)
                                }
                            }
                            // Idle, stoppage and inactive markers are added only when there is
                            // path data.
                            if (getInfoItems().size > 0) {
                                getPlaybackItem()?.trips?.forEach {
                                    // Idle numbering restarts at 1 for each trip.
                                    it.idle.forEachIndexed { index, idle ->
                                        onIdleItemClicked(idle, index + 1)
                                    }
                                }
                                getPlaybackItem()?.stoppages?.forEachIndexed { index, stoppage ->
                                    stoppage.stopNo = (index + 1).toString()
                                    onStoppageItemClicked(stoppage, index + 1)
                                }
                                getPlaybackItem()?.inactive?.forEachIndexed { index, inactive ->
                                    inactive.inactiveNo = (index + 1).toString()
                                    onInactiveItemClicked(inactive, index + 1)
                                }
                                // Trips are sorted by start time only after the idle markers were
                                // numbered, so that numbering follows the received order.
                                Collections.sort(getPlaybackItem()!!.trips) { trip1, trip2 -> trip1.startMillis.compareTo(trip2.startMillis) }
                                resetTripView()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }
    private var connectionDisposable: Disposable? = null
    private var vehicleId = 0
    private var lastTooltipBean : TooltipBean? = null
    private var dataReceivedTime: Long? = null

    //endregion

    private fun loadSettings(): JsonObject {
        return try {
            // An empty settings string gives an empty object without parsing. Malformed JSON or a
            // non-object value is caught and also gives an empty object.
            if(helper().settingsJson().length > 0) JsonParser.parseString(helper().settingsJson()).asJsonObject  else JsonObject()
        } catch (e: Exception) {
            e.printStackTrace()
            JsonObject()
        }

    }

    // region State
    private var currentLatLng2: LatLng? = null
    private var dummyLatLngList: ArrayList<LatLng>? = null
    private var mapTypePair: Pair<Int, MapStyleOptions?>? = null
    private var alertDialog: AlertDialog? = null

    private var tooltipBean: TooltipBean? = null
    // endregion

    private fun onDialogCloseClick(view: View) {
        alertDialog?.dismiss()
    }

    private fun onUnitRadioChanged(group: RadioGroup, checkedId: Int) {
        // Radio ids other than the two units leave distanceUnit2 unchanged. 0 means kilometres and
        // 1 means miles.
        val unitMode = when (checkedId) {
            R.id.rbKilometer -> 0
            R.id.rbMile -> 1
            else -> return
        }
        distanceUnit2 = unitMode
    }
    private var distanceUnit2:Int = 0

    // region Tooltip Data Handling
    override fun onWidgetClick(widgetData: WidgetTooltipData) {
        when (widgetData.categoryId) {

            -2 -> {
                val intent = Intent(this@SingleVehicleActivity, TPMSActivity::class.java).putExtra("vehicleId", vehicleId)
                startActivity(intent)
                trackEvent("tooltip_detail_widget", "tooltip_tpms_detail", "2032")
            }

            -1 -> {
                trackEvent("tooltip_detail_widget", "tooltip_engine_parameter_detail", "2032")
                val obdIntent = Intent(this@SingleVehicleActivity, OBDParameterActivity::class.java)
                    .putExtra("ObdParameterItem", vehicleId).putExtra("ObdParameterTitle",Utility.formatTitle("2032",
                        widgetData.label))
                startActivity(obdIntent)
            }

            117 -> {
                // Falls back to 0L when no vehicle info is loaded.
                val obdIntent = Intent(this@SingleVehicleActivity, EyeBeaconLiveDataActivity::class.java).putExtra("vehicleId", vehicleId).putExtra("imeiNo",tooltipBean?.vehicleInfo?.imeiNo ?:0L)
                startActivity(obdIntent)
                trackEvent("tooltip_detail_widget", "tooltip_eye_beacon_detail", "2032")
            }

            145 -> {
                val obdIntent = Intent(this@SingleVehicleActivity, BLEAccessoriesActivity::class.java).putExtra("vehicleId", vehicleId).putExtra("imeiNo",tooltipBean?.vehicleInfo?.imeiNo ?:0L)
                startActivity(obdIntent)
            }

            else -> {
                // Only the listed categories log an event. Others still open the detail screen
                // without one.
                val event: String? = when (widgetData.categoryId) {
                    69 -> "tooltip_live_job_summary_detail"
                    89 -> "tooltip_gps_information_detail"
                    100 -> "tooltip_toll_tax_detail"
                    103 -> "tooltip_driver_information"
                    118 -> "tooltip_euro_sensor_detail"
                    131 -> "tooltip_eye_sensor_detail"
                    65 -> "tooltip_driving_behaviour_detail"
                    66 -> "tooltip_object_information_detail"
                    67 -> "tooltip_alert_info_detail"
                    71 -> "tooltip_gps_device_parameter_detail"
                    72 -> "tooltip_network_parameter_detail"
                    73 -> "tooltip_documents"
                    else -> null
                }
                event?.let { trackEvent("tooltip_detail_widget", it, "2032") }

                // A null widget list is not treated as empty and still opens the detail screen.
                // The event above is logged even when the message is shown instead.
                if (widgetData.widgets?.isEmpty() == true) {
                    showMessage(getString(R.string.widget_data_not_available))
                    return
                }
                val intent = Intent(this@SingleVehicleActivity, TooltipWidgetDetailActivity::class.java)
                    .putExtra("tooltipWidgetData", widgetData).putExtra("vehicle_id", vehicleId).putExtra("vehicle_number",vehicleNumber)
                // The IMEI extra is added only when vehicle info is present.
                tooltipBean?.vehicleInfo?.let { intent.putExtra("imeiNo", it.imeiNo) }
                startActivity(intent)
            }
        }
    }

    override fun onJobClick(widgetData: WidgetTooltipData, jobId: String) {
        // vehicleId is sent here as a String, while the other screens receive it as an Int.
        val  intent = Intent(this@SingleVehicleActivity, JobShareActivity::class.java).putExtra("vehicleId",vehicleId.toString()).putExtra("job_id",jobId)
        startActivity(intent)
    }
    // endregion

}
