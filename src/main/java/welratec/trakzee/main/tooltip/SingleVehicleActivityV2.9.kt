package welratec.trakzee.main.tooltip

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.Calendar
import java.util.Hashtable
import java.util.Locale
import welratec.trakzee.R
import welratec.trakzee.adapter.tooltip.TooltipDigitalPortAdapter
import welratec.trakzee.adapter.tooltip.TooltipLocationOptionAdapter
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.base.BaseParameter
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivitySingleVehicleV2Binding
import welratec.trakzee.extension.isContextDestroyed
import welratec.trakzee.extension.getPlaybackClass
import welratec.trakzee.extension.setSystemBarsVisible
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.main.singlevehicle.TooltipViewModelV2
import welratec.trakzee.models.TooltipBeanV2
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.models.VehicleInfo
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.roomdatabase.parkingdetail.ParkingObjectDetail
import welratec.trakzee.util.MqttHelper
import welratec.trakzee.widget.PopUpWindowV2

class SingleVehicleActivityV2 : BaseMapActivity<ActivitySingleVehicleV2Binding>(),
    PopUpWindowV2.ClickIntegration, MqttHelper.OnConnectionCallback, View.OnClickListener,
    TooltipLocationOptionAdapter.OnLocationOptionClickListener {

    private var pageIndex = 0
    private lateinit var mTooltipViewModel: TooltipViewModelV2
    private var vehicleId = 0
    private var tooltipBean: TooltipBeanV2? = null
    private var playbackItem: TripWisePlaybackItem? = null
    private lateinit var mTooltipDigitalPortAdapter: TooltipDigitalPortAdapter
    private lateinit var alTooltipData: ArrayList<Any>
    private var selectedTooltip: TooltipBeanV2? = null
    private var markerCache: Hashtable<Any, Any>? = null
    private var idleMarkers = ArrayList<Any>()
    private var inactiveMarkers = ArrayList<Any>()
    private var stoppageMarkers = ArrayList<Any>()
    private var alDummyLatLng: ArrayList<Any>? = null
    private var selectedItem: Any? = null
    private var followVehicle2 = false
    private var currentLatLng: LatLng? = null
    private var toLatLng: LatLng? = null
    private var lastLatLng: LatLng? = null
    private var vehicleType: String? = null
    private var vehicleNumber: String? = null
    private var totalDistance: Double = 0.0
    private var disposable: Disposable? = null
    private var lastDataReceivedMillisUtc: Long? = null
    private var isCameraFollow: Boolean = true
    private var markerLatLng: LatLng? = null
    /**
     * Registration must happen before the activity is started, which the field initializer
     * ensures.
     */
    private val overlayPermissionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onOverlayPermissionResult(this, result)
        }
    private var datePosition = -1
    private var isPanelExpanded = false
    private var isPlaybackConfigChange: Boolean = false
    private var displayConfig: JsonObject = JsonObject()
    private var speedUnit: String = "Km/h"
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onPlaybackConfigResult(this, result)
        }
    private val listFive = ArrayList<Any>()

    companion object {
        // Reading this before it is assigned throws UninitializedPropertyAccessException.
        lateinit var instance: SingleVehicleActivityV2
    }

    private fun updateFollowIcon() {
        binding.l.setImageResource(
            if (isCameraFollow) R.drawable.l4 else R.drawable.q4
        )
        // Turning follow on also clears the expanded panel flag and moves to the current location.
        if (isCameraFollow) {
            isPanelExpanded = false
            setAnimateOnCurrentLocation(false)
        }
    }

    // Keeps the map content below the back button
    private fun adjustPlaybackPadding(v: SingleVehicleActivityV2) {
        v.setFragmentPadding(
            0, v.binding.d.height + v.pageIndex + 5, 0, 0
        )
    }

    private fun hidePlaybackStoppage(v: SingleVehicleActivityV2, view: View) {
        // Hides the system bars and the stoppage panel, and brings the back button back.
        setSystemBarsVisible(
            v.binding.m.root, false, v.window
        )
        val r = v.binding.m.root
        r.visibility = View.GONE
        val d = v.binding.d
        d.visibility = View.VISIBLE
    }

    private fun updateLiveUi(info: TooltipBeanV2) {
        val vehicleInfo = info.vehicleInfo

        if (vehicleInfo != null) {
            binding.p.g.k.text = "${getString(R.string.dr)} ${vehicleInfo.msgStatus}"
            binding.p.g.l.text = vehicleInfo.dataReceivedTime
            binding.p.g.p.text = vehicleInfo.tripDuration
            binding.p.g.m.text = vehicleInfo.location
            binding.p.g.j.text = "${vehicleInfo.tripDistance} ${vehicleInfo.distanceUnit}"
            binding.v.text = "${vehicleInfo.speed}"
            binding.u.text = "${vehicleInfo.speedUnit}"
        }
        val data = info.sensorData
        if (data != null) {
            // Sensors are shown by descending value. A single item needs no sort.
            if (data.size > 1) {
                data.sortByDescending { it.value }
            }
            mTooltipDigitalPortAdapter.setItems(data)
        }
    }

    private fun updateStatusText(vehicleStatus: String) {
        // Lowercasing uses English rules so locale-specific case mapping cannot break the match.
        // An unknown status leaves the text and color unchanged.
        when (vehicleStatus.lowercase(Locale.ENGLISH)) {
            "running" -> {
                binding.p.g.o.text = getString(R.string.NG)
                binding.p.g.o.setTextColor(ContextCompat.getColor(this, R.color.j5))
            }

            "idle" -> {
                binding.p.g.o.text = getString(R.string.Xo)
                binding.p.g.o.setTextColor(ContextCompat.getColor(this, R.color.g5))
            }

            "stop" -> {
                binding.p.g.o.text = getString(R.string.SK)
                binding.p.g.o.setTextColor(ContextCompat.getColor(this, R.color.k5))
            }

            "inactive" -> {
                binding.p.g.o.text = getString(R.string.Gp)
                binding.p.g.o.setTextColor(ContextCompat.getColor(this, R.color.h5))
            }
        }
    }

    private fun loadVehicleImage(imageUrl: String?) {
        // Glide rejects a destroyed activity, so the load is skipped after destruction.
        if (!isContextDestroyed(this)) {
            Glide.with(this).load(imageUrl).j().diskCacheStrategy(DiskCacheStrategy.a)
                .l(R.drawable.T6).d().into(binding.p.g.h)
        }
    }

    private fun onOverlayPermissionResult(activity: SingleVehicleActivityV2, result: ActivityResult) {
        // The settings screen's result is not used. The overlay permission is checked directly,
        // since leaving that screen says nothing about whether access was granted.
        if (Settings.canDrawOverlays(activity)) {
            val window = VTSApplication.instance.popUpWindowV2
            // If the popup window is null this test is false, and the else branch then shows the
            // confirm dialog, because null never equals the vehicle id.
            if (window?.vehicleId == 0) {
                VTSApplication.instance.popUpWindowV2
                    ?.showVehicle(activity.selectedTooltip, activity.alTooltipData)
                activity.resetMapState()
            } else {
                val currentWindow = VTSApplication.instance.popUpWindowV2
                // The confirm dialog only appears when the popup already shows a different
                // vehicle. If it shows this vehicle, nothing happens.
                if (currentWindow?.vehicleId != activity.vehicleId) {
                    activity.showConfirmDialog()
                }
            }
        } else {
            activity.showOverlayPermissionDialog()
        }
    }

    private fun onPlaybackRefresh(activity: SingleVehicleActivityV2, result: ActivityResult) {
        // Only an OK result resets the tooltip state. A cancelled screen leaves it unchanged.
        if (result.resultCode == Activity.RESULT_OK) {
            activity.resetTooltipState()
        }
    }

    // Redraws stoppage and idle markers when the playback settings changed
    private fun onPlaybackConfigResult(activity: SingleVehicleActivityV2, result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data ?: return
            // A missing extra counts as false, and then nothing is redrawn.
            activity.isPlaybackConfigChange = data.getBooleanExtra("playbackConfigChange", false)
            if (activity.isPlaybackConfigChange) {
                activity.displayConfig = activity.getSavedJsonObject()
                // When show_inactive is absent, the visibility of the inactive markers is left as
                // it was.
                if (activity.displayConfig.has("show_inactive")) {
                    if (activity.displayConfig.get("show_inactive").asBoolean) {
                        activity.setOverlaysVisibility(activity.inactiveMarkers, true)
                    } else {
                        activity.setOverlaysVisibility(activity.inactiveMarkers, false)
                    }
                }
                // Old markers must leave the map before the list is cleared, or they would stay
                // drawn with no reference left. If playbackItem is null, the markers are only
                // removed and none are redrawn.
                for (marker in activity.stoppageMarkers) {
                    activity.removeMarker(marker)
                }
                activity.stoppageMarkers.clear()
                // Stop numbers are rewritten from 1 in list order, overwriting any earlier stopNo.
                activity.playbackItem?.stoppages?.forEachIndexed { index, stoppage ->
                    stoppage.stopNo = (index + 1).toString()
                    activity.addStoppageMarker(stoppage, index + 1)
                }
                for (marker in activity.idleMarkers) {
                    activity.removeMarker(marker)
                }
                activity.idleMarkers.clear()
                // Idle numbering restarts at 1 for each trip, so two trips can both have an idle
                // numbered 1.
                activity.playbackItem?.trips?.forEach { trip ->
                    trip.idle.forEachIndexed { index, idle ->
                        idle.idleNo = (index + 1).toString()
                        activity.addIdleMarker(idle, index + 1)
                    }
                }
            }
        }
    }

    private fun intMoreOptionMenu() {
        // The observer is registered before loading so the result is delivered here. The options
        // button stays disabled after an error.
        mTooltipViewModel.tooltipOptionData.observe(this) { result ->
            hideProgress()
            when (result) {
                is Result.Success -> {
                    binding.p.g.b.setEnabled(true)
                    mTooltipViewModel.singleVehicleOption = result.data
                }

                is Result.Error -> {
                    showToast(result.message)
                }

                else -> {}
            }
        }
        mTooltipViewModel.loadTooltipOptionData(vehicleId)
        showProgress()
        binding.p.g.b.setEnabled(false)
    }

    private fun updateParkingStatus(isParkingMode: Boolean, vehicleInfo: VehicleInfo, isImmobilize: Boolean) {
        val detail = ParkingObjectDetail()
        detail.objectId = vehicleInfo.vehicleId
        detail.objectName = vehicleInfo.vehicleName
        detail.parkingStatus = isParkingMode
        detail.lat = vehicleInfo.lat
        detail.lon = vehicleInfo.lng
        detail.imeiNo = vehicleInfo.imeiNo.toString()

        // When offline, no request is sent and the parking state is not changed.
        if (isNetworkAvailable()) {
            showProgress()
            getService().setParkingV2(
                BaseParameter.toJsonObject(
                    "fcm_key" to sessionHelper.fcmToken,
                    "vehicle_data" to BaseParameter.buildParkingArray(
                        ArrayList<ParkingObjectDetail>(),
                        detail.objectId,
                        detail
                    ),
                    "lat" to detail.lat,
                    "lng" to detail.lon,
                    "parking_mode" to if (isParkingMode) 1 else 0,
                    "is_immobilize" to isImmobilize
                ),
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<JsonObject>>(this) {
                    override fun onSuccess(response: ApiResponse<JsonObject>) {
                        // The check state only changes after the server accepts the request, so a
                        // failed call leaves the switch as it was.
                        applyCheckState(isParkingMode)
                        val helper = SessionHelper.getInstance(this@SingleVehicleActivityV2)
                        // The stored list is copied so the edit happens on a new list. Assigning
                        // it back below saves the change.
                        val list1 = ArrayList(helper.parkingObjectIds)

                        if (isParkingMode) {
                            list1.add(vehicleInfo.vehicleId.toString())
                        } else {
                            list1.remove(vehicleInfo.vehicleId.toString())
                        }
                        helper.parkingObjectIds = list1
                    }
                })
        } else {
            showNoNetwork()
        }
    }

    private fun onDateFilterResult(activity: SingleVehicleActivityV2, result: ActivityResult) {

        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data ?: return
            // A missing from or to extra becomes the current time.
            activity.fromCalendar.timeInMillis =
                data.getLongExtra("from", Calendar.getInstance().timeInMillis)
            activity.toCalendar.timeInMillis =
                data.getLongExtra("to", Calendar.getInstance().timeInMillis)
            // Falls back to 1 when the extra is missing. The bounds check below keeps the list
            // lookup in range for large values.
            activity.datePosition = data.getIntExtra("datePosition", 1)

            if (activity.datePosition < DateUtility.getDateFilterList(activity).size) {
                activity.trackEvent(
                    "playback_date_filter",
                    DateUtility.getDateFilterList(activity)[activity.datePosition].title,
                    "2032"
                )
            }
            if (activity.isNetworkAvailable()) {
                // Playback only opens when the selected tooltip carries vehicle info. Otherwise
                // the result is dropped silently.
                activity.selectedTooltip?.vehicleInfo?.let { info ->
                    activity.activityResultLauncher.launch(
                        Intent(activity, getPlaybackClass(activity.sessionHelper.isNewDesign))
                            .putExtra("toolTipModel", activity.mTooltipViewModel.singleVehicleOption)
                            .putExtra("vehicleId", activity.vehicleId)
                            .putExtra("vehicleNo", activity.vehicleNumber)
                            .putExtra("imeiNo", info.imeiNo)
                            .putExtra("speedUnit", activity.speedUnit)
                            .putExtra("vehicleType", activity.vehicleType)
                            .putExtra("from", activity.fromCalendar.timeInMillis)
                            .putExtra("to", activity.toCalendar.timeInMillis)
                            .putExtra("datePosition", activity.datePosition)
                            .putExtra("secondaryVehicleId", info.secondaryVehicleId)
                    )
                }
            } else {
                activity.showNoNetwork()
            }
            // Reset after every OK result so a stale position is not reused by the next filter
            // result.
            activity.datePosition = -1
        }
    }

    private fun onPlaybackReload(activity: SingleVehicleActivityV2, result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            activity.resetTooltipState()
        }
    }

    private fun isGoogleMapsLiteInstalled(): Boolean {
        return try {
            // This throws NameNotFoundException when the package is not installed or not visible
            // to this app.
            packageManager.getApplicationInfo("com.google.android.apps.mapslite", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

}
