package welratec.trakzee.main

import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.widget.PopupMenu
import android.widget.SeekBar
import androidx.activity.result.ActivityResultLauncher
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.Hashtable
import welratec.trakzee.R
import welratec.trakzee.adapter.PlaybackTripAdapter
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.databinding.ActivityPlaybackBinding
import welratec.trakzee.models.PlayBackMarkerDetail
import welratec.trakzee.models.PlaybackSettingItem
import welratec.trakzee.models.SingleVehicleOptionItem
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.viewmodel.PlaybackViewModel
import welratec.trakzee.widget.DialogPlaybackSettings
import welratec.trakzee.widget.PlaybackTripStickyHeader

class PlaybackActivity : BaseMapActivity<ActivityPlaybackBinding>(), View.OnClickListener,
    DialogPlaybackSettings.ClickIntegration, PlaybackTripStickyHeader.SectionCallback,
    SeekBar.OnSeekBarChangeListener, PlaybackTripAdapter.PlaybackTripClickListener,
    TabLayout.OnTabSelectedListener {

    companion object {
        /**
         * Reading this before it has been assigned throws UninitializedPropertyAccessException.
         */
        lateinit var instance: PlaybackActivity
    }

    private var pathPointCount = 0
    private var playbackSettingsDialog: DialogPlaybackSettings? = null
    private var playIndex = 0
    private var playbackTimer: CountDownTimer? = null
    private var bearing = 0f
    private var markerAnchor = 0f
    private var stoppageThreshold = 0
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    private var isPlaying = false
    private var vehicleId = 0
    private var speedLimit = 0
    private var isDateRangeLocked = false
    private var imeiNo = 0L
    private var alertMarkerSelected = false
    private var vehicleType: String? = null
    private var dataPointMarkerSelected = false
    private var showPlaybackDetails = false
    private var previousLatLng: LatLng? = null
    private var endLatLng: LatLng? = null
    private var fullScreenMode = false
    private var colorBySpeed = false
    private var vehicleOptionItem: SingleVehicleOptionItem? = null
    private var tripCounter = 0
    private var stoppageCounter = 0
    private var inactiveCounter = 0
    private var tollCounter = 0
    private var alertCounter = 0
    private var idleCounter = 0
    private var loadCounter = 0
    private lateinit var playbackViewModel: PlaybackViewModel
    private var playbackSettingItem: PlaybackSettingItem? = null
    private var markerIcons: Hashtable<Any, Any>? = null
    private var rfidCounter = 0
    private var alerts: ArrayList<Any>? = null
    private var isTripSelected = false
    private var sectionItems: ArrayList<Any>? = null
    private var isLabelChecked = false
    private lateinit var tripAdapter: PlaybackTripAdapter
    private var vehicleMarker: Any? = null
    private var tripStartMarker: Any? = null
    private var sectionCount = 0
    private var polylineCounter = 0
    private var tripEndMarker: Any? = null
    private var markerDrawIndex = 0
    private var selectedTabPosition = 0
    private var objectSpecificationCount = 0
    private var selectedMapType: Pair<Any, Any>? = null
    private var defaultSpeed = 0
    private var startLatLng: LatLng? = null
    private var isBottomSheetHidden = true
    private var vehicleNo = ""
    private var latLngList = ArrayList<Any>()
    private var playbackMarkers = ArrayList<TripWisePlaybackItem.Trip.Path>()
    private var areaPoints = ArrayList<TripWisePlaybackItem.Trip.Path>()
    private var markerDetails = ArrayList<PlayBackMarkerDetail>()
    private var stoppageMarkers = ArrayList<Any>()
    private var tripMarkers = ArrayList<Any>()
    private var idleMarkers = ArrayList<Any>()
    private var alertMarkers = ArrayList<Any>()
    private var dataPointMarkers = ArrayList<Any>()
    private var inactivePairs = ArrayList<Pair<Any, Any>>()
    private var tollMarkers = ArrayList<Any>()
    private var rfidMarkers = ArrayList<Any>()
    private var loadMarkers = ArrayList<Any>()
    private var routePolylines = ArrayList<Any>()
    private val sectionIdx = ArrayList<Any>()
    private var isFirstPlay = true
    private var followVehicle = true
    private var currentColor = Color.BLUE
    private var playbackSpeed = 1
    private var animationDuration = 250L
    private var speedUnit = "km/h"
    private var showStoppage = true
    private var showAlerts = true
    private var showRoute = true
    private var showDataPoints = true
    private var showIdle = true
    private var isMultiColorRoute = true
    private var showInactive = true
    private var showToll = true
    private var showLoad = true
    private var lastStatus = ""
    private var playbackItem = TripWisePlaybackItem()
    private var fromDateText = ""
    private var toDateText = ""
    private var currentTitle = ""
    private val dateFilterLauncher: ActivityResultLauncher<Intent>

    private fun addIdleMarkerDetails(trip: TripWisePlaybackItem.Trip) {
        // Idle entries are put in time order first, so the numbers handed out below rise with
        // idleMillis.
        trip.idle.sortWith(compareBy { it.idleMillis })
        for (j in trip.idle.indices) {
            // The counter is incremented before use, so numbering starts at one above its current
            // value. It is not reset here, so numbers keep rising across trips.
            idleCounter++
            trip.idle[j].idleNo = idleCounter.toString()
            // The index passed is markerDetails.size before the add, that is, the position this
            // detail will take in markerDetails.
            markerDetails.add(
                PlayBackMarkerDetail(
                    trip.idle[j].idleMillis,
                    "typeIdle",
                    markerDetails.size,
                    trip.idle[j],
                    trip.idle[j].idleNo
                )
            )
        }
    }

    private fun showInactiveMarkers(isShowInactive: Boolean) {
        try {
            // Markers that were already built are only shown or hidden. They are built from
            // markerDetails only when none exist and showing is requested, so hiding before
            // anything was built does nothing.
            if (inactivePairs.isNotEmpty()) {
                inactivePairs.forEach { pair ->
                    setMarkerVisible(pair.first, isShowInactive)
                }
            } else
                if (markerDetails.isNotEmpty() && isShowInactive) {
                    showProgress(true)
                    markerDetails.forEach { markerDetail ->
                        if (markerDetail.type.equals("typeInactive", true)) {
                            addInactiveMarker(markerDetail, isLabelChecked)
                        }
                    }
                    showProgress(false)
                }
        } catch (e: Exception) {
            e.printStackTrace()
            showShortToast("error inactive ${e.message}")
        }
    }

    private fun addLoadMarkerDetails(trip: TripWisePlaybackItem.Trip) {
        // Load events are put in start-time order before numbering, for the same reason as idle
        // entries.
        trip.loadEvent.sortWith(compareBy { it.startTimeMillis })
        for (j in trip.loadEvent.indices) {
            // Like idleCounter, this keeps counting across every trip passed in.
            loadCounter++
            trip.loadEvent[j].loadNo = loadCounter.toString()
            markerDetails.add(
                PlayBackMarkerDetail(
                    trip.loadEvent[j].startTimeMillis,
                    "typeLoad",
                    markerDetails.size,
                    trip.loadEvent[j],
                    trip.loadEvent[j].loadNo
                )
            )
        }
    }

    private fun showLoadMarkers(isShowLoad: Boolean) {
        try {
            // Same pattern as inactive markers: built markers are toggled, and otherwise they are
            // created only when they are to be shown.
            if (loadMarkers.isNotEmpty()) {
                loadMarkers.forEach { marker ->
                    setMarkerVisible(marker, isShowLoad)
                }
            } else
                if (markerDetails.isNotEmpty() && isShowLoad) {
                    showProgress(true)
                    markerDetails.forEach { markerDetail ->
                        if (markerDetail.type.equals("typeLoad", true)) {
                            addLoadMarker(markerDetail)
                        }
                    }
                    showProgress(false)
                }
        } catch (e: Exception) {
            e.printStackTrace()
            showShortToast("error in load marker${e.message}")
        }
    }

    private fun showEventMenu(eventId: String, view: View) {
        val contextThemeWrapper = ContextThemeWrapper(this, R.style.h)
        val popupMenu = PopupMenu(contextThemeWrapper, view, Gravity.END)

        popupMenu
            .apply {
                inflate(R.menu.l)
                // Returning false for an unhandled item leaves the click unconsumed. The two
                // handled items fall through to return true.
                setOnMenuItemClickListener { item ->
                    when (item.itemId) {
                        R.id.Mr -> {
                            // The two menu entries request the same event's video with the format
                            // argument "raw" or "mp4".
                            playbackViewModel.requestAdasDmsVideoUrl(eventId, "raw")
                        }

                        R.id.Gr -> {
                            playbackViewModel.requestAdasDmsVideoUrl(eventId, "mp4")
                        }

                        else -> {
                            return@setOnMenuItemClickListener false
                        }
                    }
                    hideProgressHud()
                    true
                }
            }.show()
    }

    /**
     * Fetching trip details by "vehicleID", "customerID", "Date" and "Start Time Stamp".
     */
    private fun fetchTripData() {
        // The seconds of the end time are zeroed, so the request ends on a whole minute.
        calendarTo.set(Calendar.SECOND, 0)
        hideProgressHud()
        previousLatLng = null
        // Playback restarts from index 0, and the seek bar is moved to match before the new data
        // arrives.
        playIndex = 0
        binding.playbackController.stoppage.progress = playIndex
        // The last argument is "NO" while the date range is locked and "YES" otherwise.
        vtsService.getTripWisePlayback(
            sessionHelper.userId,
            vehicleId,
            sessionHelper.customerId,
            calendarFrom.timeInMillis,
            calendarTo.timeInMillis,
            if (isDateRangeLocked) "NO" else "YES"
        )
            .K(Schedulers.c())
            .x(AndroidSchedulers.a())
            .subscribe(object :
                BaseObserver<ApiResponse<TripWisePlaybackItem>>(this@PlaybackActivity) {
                override fun onSuccess(response: ApiResponse<TripWisePlaybackItem>) {
                    try {

                        // A non-empty areaPoints means an earlier load has already filled these
                        // lists. They and the drawn playback are cleared so the new response does
                        // not add onto the old points.
                        if (areaPoints.isNotEmpty()) {
                            playbackMarkers.clear()
                            areaPoints.clear()
                            markerDetails.clear()
                            resetPlayback()
                        }

                        if (response.data != null) {
                            tripAdapter.clear()
                            response.data?.apply {
                                bindPlaybackItem(this)
                                // The vehicle type is updated only when both vehicleInfo and its
                                // vehicleType are present.
                                vehicleInfo?.vehicleType?.let { updateVehicleType(it) }
                            }

                            // Every path point of every trip goes into both lists. This is what
                            // makes areaPoints non-empty for the check above on the next fetch.
                            playbackItem.trips.forEach { trip ->
                                trip.path.forEach { path ->
                                    playbackMarkers.add(path)
                                    areaPoints.add(path)
                                }
                            }

                            playbackItem.tripInfo?.let { info ->
                                binding.bottomSheet.textDistance.text =
                                    "${info.distance} ${speedUnit.split("/")[0]}"
                                binding.bottomSheet.textAlerts.text =
                                    "${info.alerts} ${getString(R.string.X6)}"
                                binding.bottomSheet.textRunningDuration.text =
                                    "${info.runningDuration} ${getString(R.string.No)}"
                                binding.bottomSheet.textStopDuration.text =
                                    "${info.stopDuration} ${getString(R.string.No)}"
                                binding.bottomSheet.textIdleDuration.text =
                                    "${info.idleDuration} ${getString(R.string.No)}"

                                val travelSec = parseDuration(info.time)

                                val runSec = parseDuration(info.runningDuration)
                                val stopSec = parseDuration(info.stopDuration)
                                val idleSec = parseDuration(info.idleDuration)

                                try {
                                    // A zero total would make the divisions below throw
                                    // ArithmeticException, so all three bars are set to 0 instead.
                                    if (travelSec == 0) {
                                        binding.bottomSheet.progressRunning.progress = 0
                                        binding.bottomSheet.progressStop.progress = 0
                                        binding.bottomSheet.progressIdle.progress = 0
                                    } else {
                                        // Integer percentage of total travel time, truncated. For
                                        // example, runSec 1800 and travelSec 3600 give 50, and
                                        // runSec 100 with travelSec 3600 gives 2. The three bars
                                        // need not sum to 100.
                                        binding.bottomSheet.progressRunning.progress = runSec * 100 / travelSec
                                        binding.bottomSheet.progressStop.progress = stopSec * 100 / travelSec
                                        binding.bottomSheet.progressIdle.progress = idleSec * 100 / travelSec
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }

                            // An empty path list, like a null response body below, hides the
                            // vehicle marker, resets playback state and shows a toast instead of
                            // drawing.
                            if (playbackMarkers.isNotEmpty()) {
                                // Sort trips
                                playbackItem.trips.sortWith { o1, o2 -> o1.startMillis.compareTo(o2.startMillis) }
                                reloadTrips()
                                binding.bottomSheet.tabs.I()
                                binding.bottomSheet.tabs.i(binding.bottomSheet.tabs.F().v(getString(R.string.g7)))
                                binding.bottomSheet.tabs.i(
                                    binding.bottomSheet.tabs.F().v(getString(R.string.NG))
                                )
                                binding.bottomSheet.tabs.i(
                                    binding.bottomSheet.tabs.F().v(getString(R.string.Xo))
                                )
                                binding.bottomSheet.tabs.i(
                                    binding.bottomSheet.tabs.F().v(getString(R.string.SK))
                                )
                                drawTrip(playbackItem, null, playbackMarkers, false)
                            } else {
                                vehicleMarker?.let {
                                    setMarkerVisible(it, false)
                                }
                                resetPlaybackState()
                                showShortToast(getString(R.string.pC))
                            }
                        } else {
                            vehicleMarker?.let {
                                setMarkerVisible(it, false)
                            }
                            resetPlaybackState()
                            showShortToast(getString(R.string.pC))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    // Marker details listed under the given tab; all tab, trips, idle and stoppages in that order
    private fun getMarkerDetailsForTab(tabPosition: Int): ArrayList<PlayBackMarkerDetail> {
        // This sets showAlert on the shared detail objects themselves, so every list returned here
        // carries the current alert setting.
        markerDetails.forEach { it.showAlert = showAlerts }
        return when (tabPosition) {
            // Stop entries are left out of tab 0 when stoppages are hidden.
            0 -> if (showStoppage) {
                // filterTo fills a fresh ArrayList, so callers may change the returned list
                // without affecting markerDetails. The detail objects inside are still shared.
                markerDetails.filterTo(ArrayList()) {
                    it.type == "typeTrip" || it.type == "typeStop" ||
                            it.type == "typeIdle" || it.type == "typeLoad"
                }
            } else {
                markerDetails.filterTo(ArrayList()) {
                    it.type == "typeTrip" || it.type == "typeIdle" || it.type == "typeLoad"
                }
            }

            1 -> markerDetails.filterTo(ArrayList()) { it.type == "typeTrip" }
            2 -> markerDetails.filterTo(ArrayList()) { it.type == "typeIdle" }
            // When stoppages are hidden this tab gets an empty list. Any position outside 0 to 3
            // does too.
            3 -> if (showStoppage) {
                markerDetails.filterTo(ArrayList()) { it.type == "typeStop" }
            } else {
                ArrayList()
            }

            else -> ArrayList()
        }
    }

    private fun toggleRoute(showRoute: Boolean) {
        try {
            // Existing polylines are only toggled. When there are none, drawRoute is called with
            // the requested flag whether it is true or false.
            if (routePolylines.isNotEmpty()) {
                routePolylines.forEach { polyline ->
                    setPolylineVisible(polyline, showRoute)
                }
            } else {
                drawRoute(showRoute)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showShortToast("error route${e.message}")
        }
    }
}
