/*
 * Plays back a vehicle's recorded route on a map for a chosen time range, with a bottom sheet that
 * lists trips, stoppages and idle periods under one header per day. fetchTripData loads the
 * replay; setPlayBackData then copies the chosen path into areaPoints, builds the detail lists
 * through createPlaybackDetails, and draws the route and markers; applyMarkerFilters narrows the
 * details to the enabled kinds and refreshes the trip list. Playback moves playIndex through
 * areaPoints, one point per CountDownTimer tick in startPlayback or by seek bar jumps through
 * updatePlaybackProgress, moving the vehicle marker and the played trail. The settings dialog
 * callbacks change shared flags such as showAlerts, stoppageThreshold and speedLimit, then rebuild
 * the markers or route they affect. Marker clicks and the next and previous buttons step through
 * markerDetails or dataPointMarkerDetails with currentMarkerIndex, and bindMarkerDetailPanel fills
 * the detail panel.
 */
package welratec.trakzee.main

import android.content.Intent
import android.content.res.Configuration
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.PopupMenu
import android.widget.SeekBar
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Hashtable
import java.util.Locale
import java.util.TimeZone
import welratec.trakzee.R
import welratec.trakzee.adapter.PlaybackTripAdapter
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityPlaybackBinding
import welratec.trakzee.extension.getCurrencySymbol
import welratec.trakzee.extension.loadMarkerBitmap
import welratec.trakzee.extension.openMapLocation
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.Constants
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.Utility
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.fragment.setting.MapChangeSheet
import welratec.trakzee.main.livecamera.mdvr.PlaybackVideoChannelListActivity
import welratec.trakzee.models.GeofenceDataBean
import welratec.trakzee.models.ImagePathItem
import welratec.trakzee.models.AdasVideoItem
import welratec.trakzee.models.MapTypeBean
import welratec.trakzee.models.PlayBackMarkerDetail
import welratec.trakzee.models.PlaybackSettingItem
import welratec.trakzee.models.SingleVehicleOptionItem
import welratec.trakzee.models.TripRouteSegment
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.models.TripWisePlaybackItem.Trip.Path
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.reports.adas.AdasDmsVideoPlayer
import welratec.trakzee.reports.maintenancehistory.MaintenanceDetailGalleryBottomSheetDialog
import welratec.trakzee.viewmodel.GeofenceViewModel
import welratec.trakzee.viewmodel.PlaybackViewModel
import welratec.trakzee.widget.DialogPlaybackSettings
import welratec.trakzee.widget.PlaybackTripStickyHeader
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter

/**
 * Playback map screen. It listens for clicks, settings dialog actions, sticky trip headers, seek
 * bar moves, trip list clicks and tab changes.
 *
 * Displays vehicle playback activity with trip routes, alerts, and map controls.
 *
 * Map playback of a vehicle's route for a date range. It reads stored playback settings and drives
 * the playback from the seek bar, the speed control and the trip list in the bottom sheet.
 */
class PlaybackActivity : BaseMapActivity<ActivityPlaybackBinding>(
    ActivityPlaybackBinding::inflate
), View.OnClickListener,
    DialogPlaybackSettings.ClickIntegration, PlaybackTripStickyHeader.SectionCallback,
    SeekBar.OnSeekBarChangeListener, PlaybackTripAdapter.PlaybackTripClickListener,
    TabLayout.OnTabSelectedListener {
    /**
     * instance is assigned in onCreate, so reading it before any activity has been created throws,
     * as with every lateinit property. reloadTrips only regroups the current playbackItem.trips
     * into the day headers through buildDateWiseTripData; it does not fetch data, redraw the map
     * or refresh the trip list.
     */
    companion object {
        lateinit var instance: PlaybackActivity
        fun reloadTrips(activity: PlaybackActivity) {
            activity.buildDateWiseTripData()
        }
    }

    private var pathPointCount = 0
    /**
     * Created in onCreate. setPlayBackData calls setLoadEventVisible on it, so trip data must not
     * be applied before onCreate has run, or the lateinit access throws inside the catch of
     * setPlayBackData.
     */
    private lateinit var playbackSettingsDialog: DialogPlaybackSettings
    // Current playback index
    private var playIndex = 0
    /**
     * Timer behind startPlayback. cancelPlaybackTimer cancels it but keeps the reference, and each
     * startPlayback builds a new one, so a pause followed by play creates a fresh timer rather
     * than resuming the old one.
     */
    private var playbackTimer: CountDownTimer? = null
    /**
     * Rotation given to changeMarkerPosition. It is 0 for non-rotating vehicle types; for other
     * types it is the point's angle, or, when that angle is 0, the bearing computed from the
     * previous point to this one.
     */
    private var bearing = 0f
    /**
     * Anchor used on both axes when the vehicle marker is first added. setPlayBackData sets it to
     * 0 for non-rotating types and 0.5 otherwise, and the playback paths set it to 0.5 for
     * rotating types.
     */
    private var markerAnchor = 0f
    /**
     * Minimum halt in minutes for a stoppage to be kept. applyMarkerFilters compares it with
     * Utility.toMinutes of the halt and addStoppageMarker with parseHalt. It is loaded from the
     * "stoppage" setting and changed by onStoppageChanged.
     */
    private var stoppageThreshold = 0
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    /**
     * True while play is switched on. onStopTrackingTouch restarts the timer only when it is set,
     * the T2 button flips it, and startPlayback clears it both on reaching the end of areaPoints
     * and when there are no points.
     */
    private var isPlaying = false
    /**
     * Sent to getReplay as the vehicle to load. The d9 button swaps it between the "vehicleId" and
     * "secondaryVehicleId" intent extras and reloads, and the wx button passes it to the video
     * channel screen.
     */
    private var vehicleId = 0
    /**
     * Threshold for colouring route points by speed, compared with the truncated point speed. It
     * is 0 when speed colouring is switched off, and it is also handed to the area measurement
     * screen through Constants.count.
     */
    private var speedLimit = 0
    /**
     * Read from the "fromTripDetail" extra. When set, the date filter is never launched, the date
     * arrows are hidden, the vehicle option item is not read from the intent, and getReplay
     * receives "NO" as its last argument instead of "YES".
     */
    private var isDateRangeLocked = false
    private var imeiNo = 0L
    /**
     * Together with dataPointMarkerSelected, records which detail list the panel is showing. The
     * E2 and X2 buttons step through markerDetails when this is set and through
     * dataPointMarkerDetails when it is not.
     */
    private var alertMarkerSelected = false
    private var vehicleType: String? = null
    private var dataPointMarkerSelected = false
    private var showPlaybackDetails = false
    /**
     * Last route point handled while drawing the route or seeking. The draw helpers treat null as
     * the start of a new run and only buffer that point; drawRoute resets it to null after the
     * final point so the next draw starts fresh.
     */
    private var previousLatLng: LatLng? = null
    private var endLatLng: LatLng? = null
    /**
     * Set when a trip is opened from the list. toggleFullScreen and onBackPressed read it together
     * with the two selection flags to decide whether back returns to the playback controller or to
     * the trip overview.
     */
    private var fullScreenMode = false
    /**
     * Chooses the speed rule: true colours points at or above speedLimit red, false colours points
     * at or below it green, and all other points stay blue. It is loaded from a non-zero
     * "speed_type" setting and cleared when speed colouring is switched off.
     */
    private var colorBySpeed = false
    private var vehicleOptionItem: SingleVehicleOptionItem? = null
    private var tripCounter = 0
    private var stoppageCounter = 0
    private var inactiveCounter = 0
    private var tollCounter = 0
    private var alertCounter = 0
    private var idleCounter = 0
    private var loadCounter = 0
    private var playbackSettingItem: PlaybackSettingItem? = null
    private var markerIcons: Hashtable<Any, Any>? = null
    private var rfidCounter = 0
    private var alerts: ArrayList<Any>? = null
    private var isTripSelected = false
    private var sectionItems: ArrayList<Any>? = null
    private var isLabelChecked = false
    /**
     * The one moving vehicle marker. setPlayBackData, startPlayback or updatePlaybackProgress
     * create it the first time it is needed and afterwards only move it and change its icon. The
     * click callback set in onMapViewReady ignores clicks on it.
     */
    private var vehicleMarker: Any? = null
    private var tripStartMarker: Any? = null
    private var sectionCount = 0
    private var polylineCounter = 0
    private var tripEndMarker: Any? = null
    private var markerDrawIndex = 0
    /**
     * Last selected tab position. It is returned with the section stats, so the sticky header
     * knows which list it is drawing over.
     */
    private var selectedTabPosition = 0
    private var objectSpecificationCount = 0
    /**
     * Result of loadMapTypeConfig. The first value decides whether the map type button is visible,
     * and the second, when present, is passed to showMapTypeDialog by the y2 button.
     */
    private var selectedMapType: Pair<Boolean, MapTypeBean?>? = null
    /**
     * Speed limit from the stored settings. onSpeedChanged falls back to it when the dialog sends
     * an empty value with speed colouring on.
     */
    private var defaultSpeed = 0
    private var startLatLng: LatLng? = null
    /**
     * True in the overview layout, where the bottom sheet is in use. BottomSheetCallback only
     * hides or shows the two map cards while this is true, and onBackPressed returns to the
     * overview when it is false.
     */
    private var isBottomSheetHidden = true
    private var vehicleNo = ""
    /**
     * Positions of areaPoints in the same order. setPlayBackData rebuilds it, and setupPlayback,
     * zoomToPath and fitRouteOnLayout use it to fit the camera to the whole path.
     */
    private var latLngList: ArrayList<LatLng> = arrayListOf()
    /**
     * Every path point of every trip in the last replay, in trip order. The overview draws and
     * plays this list, while a selected trip uses only its own path.
     */
    private var playbackMarkers = ArrayList<TripWisePlaybackItem.Trip.Path>()
    /**
     * The path currently shown and played. playIndex, the seek bar range and every distance
     * readout index into it, and the odometer value of its first point is the zero for the
     * distance shown.
     */
    private var areaPoints = ArrayList<TripWisePlaybackItem.Trip.Path>()
    /**
     * Its size gates bindMarkerDetailPanel; an empty list leaves the stoppage panel untouched.
     */
    private var markerDetails = ArrayList<PlayBackMarkerDetail<*>>()
    private var stoppageMarkers = ArrayList<Any>()
    private var tripMarkers = ArrayList<Any>()
    private var idleMarkers = ArrayList<Any>()
    private var alertMarkers = ArrayList<Any>()
    private var dataPointMarkers: ArrayList<Any> = ArrayList()
    private var inactivePairs = ArrayList<Pair<Any, Any>>()
    private var tollMarkers = ArrayList<Any>()
    private var rfidMarkers = ArrayList<Any>()
    private var loadMarkers = ArrayList<Any>()
    private var routePolylines = ArrayList<Any>()
    private val sectionIdx = ArrayList<Any>()
    private var isFirstPlay = true
    private var followVehicle = true
    /**
     * Colour of the run currently collected in alertItems. The draw helpers compare each new
     * point's colour with it to decide when a segment ends and a new one starts.
     */
    @ColorInt
    private var currentColor = Color.BLUE
    private var playbackSpeed = 1
    /**
     * Tick interval of the playback timer in milliseconds, so each point stays on screen this
     * long. The speed control replaces it; the new value applies from the next startPlayback,
     * because a running CountDownTimer keeps the interval it was built with.
     */
    private var animationDuration = 250L
    /**
     * Speed unit text from the intent, defaulting to a string resource. The part before the slash
     * is used as the distance unit, so "km/h" shows distances in "km".
     */
    private var speedUnit = "km/h"
    /**
     * These display flags are overridden from the stored settings in onCreate and changed by the
     * settings dialog callbacks. showStoppage, showAlerts, showIdle and showInactive together
     * decide whether the second map card is visible.
     */
    private var showStoppage = true
    private var showAlerts = true
    private var showRoute = true
    private var showDataPoints = true
    private var showIdle = true
    /**
     * Set from the "apply_sensor" setting and by onSensorChanged. When true, drawRoute colours
     * every point by private mode, by the chosen sensor's value or by speed, in that order of
     * precedence.
     */
    private var isMultiColorRoute = true
    private var showInactive = true
    private var showToll = true
    private var showLoad = true
    private var lastStatus = ""
    // Playback data model
    private var playbackItem = TripWisePlaybackItem()
    /**
     * Holds the sensor path colour string from the "sensor_pathcolor" setting or from
     * onSensorChanged. It is passed to Color.parseColor when drawing sensor segments.
     */
    private var fromDateText = ""
    private var toDateText = ""
    /**
     * Vehicle number from the "vehicleNo" extra, shown in both the portrait and the landscape
     * toolbar.
     */
    private var currentTitle = ""
    /**
     * Registered as a field initialiser, so registration happens before the activity is started,
     * as the Activity Result API requires. Results are handled in onDateFilterResult.
     */
    private val dateFilterLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onDateFilterResult(result)
        }

    /**
     * Sorts the trip's idle periods by start time and appends one typeIdle detail per period,
     * numbering them by idleCounter, which continues across trips. applyMarkerFilters and
     * refreshIdleMarkers later give the kept entries numbers from 1 again.
     */
    private fun addIdleMarkerDetails(trip: TripWisePlaybackItem.Trip) {
        trip.idle.sortWith(compareBy { it.idleMillis })
        for (j in trip.idle.indices) {
            idleCounter++
            trip.idle[j].idleNo = idleCounter.toString()
            // The index argument is markerDetails.size at the moment of adding, so it equals the
            // entry's position in the list until the list is sorted in setPlayBackData.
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

    /**
     * Inactive markers are created once. If endMarkers already holds them, only their visibility
     * changes; otherwise they are built from the typeInactive details, and only when the flag is
     * on. clearOverlays empties endMarkers, so the next call builds them again.
     */
    private fun showInactiveMarkers(isShowInactive: Boolean) {
        try {
            if (endMarkers.isNotEmpty()) {
                endMarkers.forEach { pair ->
                    setMarkerVisible(pair.first, isShowInactive)
                }
            } else
                if (markerDetails.isNotEmpty() && isShowInactive) {
                    // showProgress wraps the marker creation. An exception during creation skips
                    // the closing showProgress(false) and is reported by the toast in the catch
                    // instead.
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

    /**
     * Sorts the trip's load events by start time and appends one typeLoad detail per event,
     * numbered by loadCounter, which continues across trips. applyMarkerFilters renumbers them
     * from 1 when it rebuilds the lists.
     */
    private fun addLoadMarkerDetails(trip: TripWisePlaybackItem.Trip) {
        trip.loadEvent.sortWith(compareBy { it.startTimeMillis })
        for (j in trip.loadEvent.indices) {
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

    /**
     * Same create-once pattern as the inactive markers, keyed on loadMarkerList: existing markers
     * are only shown or hidden, and new ones are built from the typeLoad details only when the
     * list is empty and the flag is on.
     */
    private fun showLoadMarkers(isShowLoad: Boolean) {
        try {
            if (loadMarkerList.isNotEmpty()) {
                loadMarkerList.forEach { marker ->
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

    /**
     * Pop-up menu for an alert event. The two menu entries ask the view model for the event's
     * video in "raw" or "mp4" form, and observeVideoDownload plays the URL when it arrives. Any
     * other item returns false, so the menu does not consume it.
     */
    private fun showEventMenu(eventId: String, view: View) {
        val contextThemeWrapper = ContextThemeWrapper(this, R.style.h)
        val popupMenu = PopupMenu(contextThemeWrapper, view, Gravity.END)

        popupMenu
            .apply {
                inflate(R.menu.l)
                setOnMenuItemClickListener { item ->
                    when (item.itemId) {
                        R.id.Mr -> {
                            mPlaybackViewModel.requestAdasDmsVideoUrl(eventId, "raw")
                        }

                        R.id.Gr -> {
                            mPlaybackViewModel.requestAdasDmsVideoUrl(eventId, "mp4")
                        }

                        else -> {
                            return@setOnMenuItemClickListener false
                        }
                    }
                    // The progress hud is hidden right after the request is issued; the result is
                    // handled later by the videoUrlLiveData observer, not here.
                    hideProgressHud()
                    true
                }
            }.show()
    }

    /**
     * Fetching trip details by "vehicleID", "customerID", "Date" and "Start Time Stamp".
     */
    private fun fetchTripData() {
        // Seconds of the end time are zeroed before the request, so an end of 09:10:45 is sent as
        // 09:10:00.
        calendarTo.set(Calendar.SECOND, 0)
        hideProgressHud()
        // The play position and seek bar go back to 0 before the request, so a shorter new path is
        // never read at an index left over from the old one.
        previousLatLng = null
        playIndex = 0
        binding.playbackController.seekBar.progress = playIndex
        // The request runs on the io scheduler and the result is delivered on the main thread,
        // where every map and view change below takes place.
        vtsService.getReplay(
            sessionHelper.userId,
            vehicleId,
            sessionHelper.selectedProjectId,
            calendarFrom.timeInMillis,
            calendarTo.timeInMillis,
            if (isDateRangeLocked) "NO" else "YES"
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                BaseObserver<ApiResponse<TripWisePlaybackItem>>(this@PlaybackActivity) {
                override fun onSuccess(response: ApiResponse<TripWisePlaybackItem>) {
                    try {

                        // Old points, details and overlays are cleared only when a previous path
                        // is loaded. setPlayBackData clears them again itself, so this mainly
                        // matters for the no-data branches, which do not call it.
                        if (areaPoints.isNotEmpty()) {
                            playbackMarkers.clear()
                            areaPoints.clear()
                            markerDetails.clear()
                            clearOverlays()
                        }

                        // A null body and a body whose trips hold no path points end the same way:
                        // the vehicle marker is hidden, playback is reset and the no-data toast is
                        // shown.
                        if (response.data != null) {
                            tripWisePlaybackAdapter.clear()
                            response.data?.apply {
                                playbackItem = this
                                vehicleInfo?.vehicleType?.let { vehicleType = it }
                            }

                            // All trips' points are collected in trip order, so the overview path
                            // runs from the first trip of the response to the last.
                            playbackItem.trips.forEach { trip ->
                                trip.path.forEach { path ->
                                    playbackMarkers.add(path)
                                    areaPoints.add(path)
                                }
                            }

                            // Summary texts come straight from tripInfo; the distance unit is the
                            // part of speedUnit before the slash.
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

                                // Each bar shows its duration's share of the total, after
                                // Utility.parseDuration turns the texts into whole numbers. For
                                // example, a running value of 5400 out of a total of 7200 gives
                                // 75. Integer division truncates, and a total of 0 leaves every
                                // bar at 0 instead of dividing by zero.
                                val travelSec = Utility.parseDuration(info.time)

                                val runSec = Utility.parseDuration(info.runningDuration)
                                val stopSec = Utility.parseDuration(info.stopDuration)
                                val idleSec = Utility.parseDuration(info.idleDuration)

                                try {
                                    if (travelSec == 0) {
                                        binding.bottomSheet.progressRunning.progress = 0
                                        binding.bottomSheet.progressStop.progress = 0
                                        binding.bottomSheet.progressIdle.progress = 0
                                    } else {
                                        binding.bottomSheet.progressRunning.progress = runSec * 100 / travelSec
                                        binding.bottomSheet.progressStop.progress = stopSec * 100 / travelSec
                                        binding.bottomSheet.progressIdle.progress = idleSec * 100 / travelSec
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }

                            // Trips are sorted by start time before buildDateWiseTripData, which
                            // groups consecutive trips with the same start date and therefore
                            // needs them in order.
                            if (playbackMarkers.isNotEmpty()) {
                                // Sort trips
                                playbackItem.trips.sortWith { o1, o2 -> o1.startMillis.compareTo(o2.startMillis) }
                                buildDateWiseTripData()
                                // The four tabs are rebuilt on every load; their positions 0 to 3
                                // match the cases in getMarkerDetailsForTab.
                                binding.bottomSheet.tabs.removeAllTabs()
                                binding.bottomSheet.tabs.addTab(binding.bottomSheet.tabs.newTab().setText(getString(R.string.g7)))
                                binding.bottomSheet.tabs.addTab(
                                    binding.bottomSheet.tabs.newTab().setText(getString(R.string.NG))
                                )
                                binding.bottomSheet.tabs.addTab(
                                    binding.bottomSheet.tabs.newTab().setText(getString(R.string.Xo))
                                )
                                binding.bottomSheet.tabs.addTab(
                                    binding.bottomSheet.tabs.newTab().setText(getString(R.string.SK))
                                )
                                // With no selected trip, setPlayBackData draws the whole replay,
                                // including the stoppages, inactive periods and tolls that are
                                // only added in that case.
                                setPlayBackData(playbackItem, null, playbackMarkers, false)
                            } else {
                                vehicleMarker?.let {
                                    setMarkerVisible(it, false)
                                }
                                setupPlayback()
                                showShortToast(getString(R.string.pC))
                            }
                        } else {
                            vehicleMarker?.let {
                                setMarkerVisible(it, false)
                            }
                            setupPlayback()
                            showShortToast(getString(R.string.pC))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    // Marker details listed under the given tab; all tab, trips, idle and stoppages in that order
    private fun getMarkerDetailsForTab(tabPosition: Int): ArrayList<PlayBackMarkerDetail<*>> {
        // Every detail's isShowAlert is refreshed from showAlerts before filtering, whichever tab
        // is asked for.
        markerDetails.forEach { it.isShowAlert = showAlerts }
        return when (tabPosition) {
            // Tab 0 leaves stoppages out when showStoppage is off, and tab 3 then returns an empty
            // list, which onTabSelected shows as the empty view.
            0 -> if (showStoppage) {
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
            3 -> if (showStoppage) {
                markerDetails.filterTo(ArrayList()) { it.type == "typeStop" }
            } else {
                ArrayList()
            }

            else -> ArrayList()
        }
    }

    /**
     * Route polylines are drawn once and afterwards only shown or hidden. If none exist, drawRoute
     * is called, and it draws nothing when showRoute is false, so the next call with true draws
     * the route.
     */
    private fun toggleRoute(showRoute: Boolean) {
        try {
            if (polylineList.isNotEmpty()) {
                polylineList.forEach { polyline ->
                    setPolylineVisibility(polyline, showRoute)
                }
            } else {
                drawRoute(showRoute)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showShortToast("error route${e.message}")
        }
    }

    /**
     * Sent back in the activity result as "playbackConfigChange"; only setKeepMarkerVisible
     * changes it.
     */
    private var isLoadingRoute: Boolean = false
    /**
     * Colour of the played trail, read from a colour resource in onCreate and passed to
     * addPolyLine with width 9.
     */
    private var mapHandle: Int = 0
    /**
     * Buffer of points in the route run being drawn. The draw helpers add to it and, when a run
     * ends, turn it into one polyline and clear it.
     */
    private val alertItems = ArrayList<LatLng>()
    /**
     * Previous point during timer playback, used for the bearing when a point has no angle. It is
     * cleared when playback starts from index 0 and again at the last point.
     */
    private var prevLatLng: LatLng? = null

    private var startMarker: Any? = null

    /**
     * Trail of the points already played. updatePlaybackProgress creates or extends it on forward
     * seeks and trims it on backward ones, and setupPlayback and the end of startPlayback remove
     * it.
     */
    private var routeSegmentPolyline: Any? = null

    private var vehicleNumber: String = ""
    private var tripItems: ArrayList<Any> = ArrayList<Any>()
    /**
     * Toll markers, created by addTollMarker, shown or hidden by showTollMarkers and removed by
     * clearOverlays.
     */
    private var markers: ArrayList<Any> = ArrayList()
    /**
     * Running HH:mm total used by addDuration while buildDateWiseTripData sums one day's trips;
     * the empty string counts as 00:00.
     */
    private var groupDuration: String = ""
    private var startAddress: String = ""
    private var endAddress: String = ""

    /**
     * The decoration calls back into isSectionStart, getSectionTitle and getSectionStats to draw a
     * day header with that day's totals over the trip list.
     */
    private fun addStickyHeaderDecoration() {
        val itemDecor = PlaybackTripStickyHeader(
            R.layout.item_playback_trip_header,
            resources.getDimensionPixelOffset(R.dimen.trip_header_height), true, this
        )
        binding.bottomSheet.rvTrips.addItemDecoration(itemDecor)
    }

    /**
     * Same create-once pattern as the other markers, keyed on the markers list: existing toll
     * markers are only shown or hidden, and new ones are built from the typeToll details only when
     * the list is empty and the flag is on.
     */
    private fun showTollMarkers(showToll: Boolean) {
        try {
            if (markers.size > 0) {
                for (marker: Any in markers) {
                    setMarkerVisible(marker, showToll)
                }
            } else if (markerDetails.size > 0 && showToll) {
                showProgress(true)
                for (markerDetail: PlayBackMarkerDetail<*> in markerDetails) {
                    if (markerDetail.type.equals("typeToll", true)) {
                        addTollMarker(markerDetail)
                    }
                }
                showProgress(false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showShortToast("error inactive " + e.message)
        }
    }

    /**
     * Index of the preset chosen in the date filter, within DateUtility.getExtendedDateFilter. It
     * is sent back to the filter screen when it opens and is used to label the analytics event.
     */
    private var datePosition: Int = 1

    /**
     * Runs only for RESULT_OK with data. Missing "from" or "to" extras fall back to the current
     * time. The new range is shown at once and reloaded when a connection is available; without
     * one a dialog is shown and the old trips stay on the map.
     */
    private fun onDateFilterResult(activityResult: ActivityResult) {
        if (activityResult.resultCode == RESULT_OK) {
            val intent: Intent? = activityResult.data
            if (intent != null) {
                calendarFrom.setTimeInMillis(
                    intent.getLongExtra(
                        "from", Calendar
                            .getInstance().timeInMillis
                    )
                )
                calendarTo.setTimeInMillis(intent.getLongExtra("to", Calendar.getInstance().timeInMillis))
                datePosition = intent.getIntExtra("datePosition", 1)
                // The running duration total is cleared so the reload starts counting from zero.
                groupDuration = ""
                updateDateTimeViews()
                if (isInternetAvailable()) {
                    fetchTripData()
                } else {
                    showNoInternetDialog()
                }
                // The bounds check keeps a position past the end of the filter list from being
                // used as an index when labelling the event.
                if (datePosition < DateUtility.getExtendedDateFilter(this).size) {
                    logEvent(
                        "playback_date_filter",
                        DateUtility.getExtendedDateFilter(this)[datePosition]
                            .label
                    )
                }
            }
        }
    }

    /**
     * Plays from the current playIndex, so a pause made by cancelling the timer resumes where it
     * stopped. drawRoute(false) draws nothing, so the drawn route is left as it is. With no points
     * the controls are reset and a no-data toast is shown.
     */
    private fun startPlayback() {
        if (areaPoints.size > 0) {
            drawRoute(false)
            // The distance shown is each point's odometer value minus that of the first point; for
            // example 1520.15 at the start and 1532.40 now shows 12.25.
            val totalKm: Double = areaPoints[0].km

            if (playIndex == 0) {
                prevLatLng = null
            }
            try {
                // The countdown length is the current epoch time in milliseconds, far longer than
                // any route plays, so the timer in effect ticks until it is cancelled; each tick
                // shows one point, every animationDuration milliseconds.
                playbackTimer = object : CountDownTimer(System.currentTimeMillis(), animationDuration) {
                    override fun onTick(millisUntilFinished: Long) {
                        try {
                            // Ticks show a point while playIndex is below the point count; the
                            // first tick after the last point stops the timer and resets the
                            // controls.
                            if (playIndex != areaPoints.size) {
                                val path: Path = areaPoints[playIndex]
                                // The seek bar listener is removed while setting progress, so
                                // onProgressChanged does not call updatePlaybackProgress and
                                // handle the same point a second time.
                                binding.playbackController.seekBar.setOnSeekBarChangeListener(null)
                                binding.playbackController.seekBar.setProgress(playIndex)
                                binding.playbackController.seekBar.setOnSeekBarChangeListener(this@PlaybackActivity)
                                val markerPosition = LatLng(path.lat, path.lon)
                                // Non-rotating vehicle types keep bearing 0; other types use the
                                // point's angle and, when that angle is 0, the bearing from the
                                // previous point.
                                val isVehicle: Boolean = Utility.isNonRotatingVehicle(vehicleType)

                                if (isVehicle) {
                                    bearing = 0F
                                } else {
                                    markerAnchor = 0.5f
                                    bearing = path.angle.toFloat()
                                    // !== compares references, so the fallback is skipped only
                                    // when both names refer to the same LatLng object, not when
                                    // two points merely have equal coordinates.
                                    if (bearing == 0F && prevLatLng != null && prevLatLng !== markerPosition) {
                                        bearing = Utility.getBearing(prevLatLng, markerPosition)
                                    }
                                }

                                binding.playbackController.currentTime.text =
                                    DateUtility.formatMillis(if (Utility.is24HourFormat()) "HH:mm" else "h:mm a", path.millis)
                                        .lowercase(Locale.getDefault())
                                binding.playbackController.speedText.text = path.speed
                                binding.playbackController.startTime.text = speedUnit
                                binding.playbackController.dateText.text =
                                    DateUtility.formatMillis("dd-MM-yyyy", path.millis)
                                binding.playbackController.totalTime.text =
                                    String.format(Locale.getDefault(), "%.2f", (path.km - totalKm))
                                binding.playbackController.endTime.text =
                                    speedUnit.split("/")[0]

                                prevLatLng = markerPosition

                                // After the last point prevLatLng is cleared, so a restart does
                                // not take its first bearing from the end of the route.
                                if (areaPoints.size - 1 == playIndex) {
                                    prevLatLng = null
                                }

                                val bitmap: Bitmap =
                                    loadMarkerBitmap(
                                        imageHelper.getMarkerIcon(
                                            vehicleType,
                                            path.status
                                        )
                                    )

                                // The first tick creates the vehicle marker if setPlayBackData has
                                // not; later ticks move it and change its icon to the point's
                                // status.
                                if (vehicleMarker == null) {
                                    startLatLng = areaPoints[0].position()
                                    lastStatus = areaPoints[0].status
                                    vehicleMarker = addMarker(
                                        path.position(),
                                        bitmap, markerAnchor, markerAnchor
                                    )
                                } else {
                                    startLatLng = areaPoints[0].position()
                                    lastStatus = areaPoints[0].status
                                    changeMarkerPosition(
                                        vehicleMarker!!,
                                        path.position(), bitmap, bearing
                                    )
                                }
                                // playIndex is advanced only after the point is shown, so it
                                // always names the next point to play.
                                playIndex++

                                animateCameraToLatLng(markerPosition)
                            } else {
                                // End of the route: the timer stops, the index and play state
                                // reset, the checkbox is unticked and alert markers are refreshed.
                                // Setting the seek bar to 0 here, with the listener attached, also
                                // calls updatePlaybackProgress(0), which takes its trim branch.
                                cancelPlaybackTimer()
                                playIndex = 0
                                isPlaying = false
                                binding.playbackController.checkBox.isChecked = false

                                addAlertMarkers(showAlerts)
                                removePolyline(startMarker)
                                removePolyline(routeSegmentPolyline)
                                startMarker = null
                                routeSegmentPolyline = null

                                binding.playbackController.seekBar.progress = 0

                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFinish() {}
                }.start()

            } catch (e: Exception) {
                showShortToast("error in play ")
                e.printStackTrace()
            }
        } else {
            playIndex = 0
            isPlaying = false
            updatePlaybackProgress(playIndex)
            binding.playbackController.checkBox.isChecked = false
            binding.playbackController.totalTime.text = "0.0"
            binding.playbackController.endTime.text = speedUnit.split("/")[0]
            cancelPlaybackTimer()
            showShortToast(getString(R.string.no_data_found))
        }
    }

    /**
     * Registered once in onCreate against this activity's lifecycle. A success result is cast to
     * AdasVideoItem and its URL played; an error result is shown; any other state only hides the
     * progress.
     */
    private fun observeVideoDownload() {
        mPlaybackViewModel.videoUrlLiveData.observe(this) { result ->
            hideProgress()
            when (result) {
                is Result.Success -> {
                    Utility.playVideo(this@PlaybackActivity, (result.data as AdasVideoItem).videoUrl)
                }

                is Result.Error -> {
                    result.showResultError(this)
                }

                else -> {}
            }
        }
    }

    /**
     * Does nothing when no timer has been created yet. Cancelling leaves playIndex as it is, so
     * playback can continue from the same point.
     */
    private fun cancelPlaybackTimer() {
        playbackTimer?.cancel()
    }

    /**
     * Fits the full route on screen with bottom padding equal to the playback panel height.
     */
    private fun fitRouteOnLayout() {
        updateMapPadding(0, 0, 0, binding.playbackController.card.height)
        val points = this.latLngList
        boundCamera(150, points, true)
    }

    /**
     * The peek height is set to the header's height inside a post, because the header has no
     * measured height until it has been laid out.
     */
    private fun updateBottomSheetForOrientation(newConfig: Configuration) {
        binding.bottomSheet.bottomSheetHeader.post {
            if (newConfig.orientation == ORIENTATION_LANDSCAPE) {
                bottomSheetBehavior?.peekHeight = binding.bottomSheet.bottomSheetHeader.height
            } else {
                bottomSheetBehavior?.peekHeight = binding.bottomSheet.bottomSheetHeader.height
            }
        }
    }

    /**
     * Resets the playback and draws the full route.
     */
    private fun resetAndDrawRoute() {
        // Resets playback and redraws the whole replay, with bottom padding equal to the bottom
        // sheet header.
        updateMapPadding(0, 0, 0, binding.bottomSheet.bottomSheetHeader.height)
        setupPlayback()
        setPlayBackData(playbackItem, null, playbackMarkers, false)
    }

    /**
     * Keeps the map content above the playback controller card.
     */
    private fun updateMapPadding() {
        updateMapPadding(0, 0, 0, binding.playbackController.card.height)
    }

    /**
     * Only read by the speed control callback in onCreate, which redraws the flag and stoppage
     * markers when it is set.
     */
    private var tripMode = false
    /**
     * Position of the start flag, set by drawMarkers; setupPlayback moves the vehicle marker back
     * to it.
     */
    private var currentLatLng: LatLng? = null
    /**
     * Alert markers paired with their details, so the label toggle can redraw each icon and
     * addAlertMarkers can change their visibility.
     */
    private var alertPairs: ArrayList<Pair<Any, Any?>> = ArrayList()
    /**
     * Data point details kept by applyMarkerFilters. They are held apart from markerDetails, so
     * the trip list never shows them and the panel can step through them on their own.
     */
    private var dataPointMarkerDetails = ArrayList<PlayBackMarkerDetail<*>>()
    /**
     * Unfiltered details for the current path, copied from markerDetails in setPlayBackData.
     * applyMarkerFilters rebuilds the visible lists from it, so changing a setting can bring back
     * items that an earlier setting dropped.
     */
    private var allMarkerDetails = ArrayList<PlayBackMarkerDetail<*>>()
    /**
     * Position in the detail list the panel shows. showMarkerDetail sets it to the chosen marker,
     * the next and previous buttons move it, and the settings callbacks reset it to 0.
     */
    private var currentMarkerIndex = 0

    /**
     * Start and end flag markers, paired with null, and stoppage markers, paired with their
     * details. drawMarkers removes them all before drawing again, and the label toggle skips the
     * entries whose detail is null.
     */
    private var flagMarkerPairs: ArrayList<Pair<Any, Any?>> = ArrayList()
    /**
     * Idle markers with their details; refreshIdleMarkers removes and rebuilds them on every call,
     * and the label toggle redraws their icons.
     */
    private var idleMarkerPairs: ArrayList<Pair<Any, Any?>> = ArrayList()
    private var continuedPolyline: Any? = null
    /**
     * Minimum idle duration for an idle item to be kept. applyMarkerFilters compares it with
     * Utility.toMinutes and refreshIdleMarkers with Utility.parseDuration. It comes from the
     * "idle" setting or onIdleChanged.
     */
    private var minIdleDuration: Int = 0

    /**
     * Rebuilds markerDetails and dataPointMarkerDetails from allMarkerDetails under the given
     * flags, gives the kept items new consecutive index values, and ends with addTripMarkers,
     * which appends one trip entry per trip and refreshes the selected tab. Data point, toll and
     * load numbers count every item, shown or not, while idle numbers count only the kept ones.
     */
    private fun applyMarkerFilters(
        showAlert: Boolean,
        showIdle: Boolean,
        showInactive: Boolean,
        showDataPoint: Boolean,
        showToll: Boolean,
        showLoad: Boolean,
        iStoppageGreaterThen: Int
    ) {
        markerDetails.clear()
        dataPointMarkerDetails.clear()

        // One counter serves every kind, so index stays unique across markerDetails and
        // dataPointMarkerDetails; showMarkerDetail relies on that when it looks an entry up by
        // index.
        var markerDetailId = 0

        var iDataPointIndex = 1
        var iLoadIndex = 1
        var iTollIndex = 1
        var iIdleIndex = 1

        allMarkerDetails.forEach {

            when (it.type) {

                "typeFlag" -> {
                    markerDetails.add(it)
                    it.index = markerDetailId
                    markerDetailId++
                }

                "typeStop" -> {
                    // Stoppages named start, continue or end are kept whatever their length.
                    // Others need a halt of at least iStoppageGreaterThen minutes, so with a
                    // threshold of 10 a 7-minute stop is dropped and a 12-minute stop kept.
                    // showStoppage is not checked here; drawMarkers and the tab lists check it.
                    if (it.stopItem.stopNo.equals("start", true) || it.stopItem.stopNo.equals("Continue", true) || it.stopItem.stopNo.equals("End", true)) {
                        it.stopItem.stopNo = it.stopItem.stopNo
                        markerDetails.add(it)
                        it.index = markerDetailId
                        markerDetailId++
                        return@forEach
                    }

                    if (Utility.toMinutes(it.stopItem.halt) >= iStoppageGreaterThen) {
                        markerDetails.add(it)
                        it.index = markerDetailId
                        markerDetailId++
                        return@forEach
                    }
                }
                "typeIdle" -> {
                    // An idle item is dropped when idle display is off or the item is shorter than
                    // minIdleDuration; kept items are renumbered 1, 2, 3 in list order.
                    if (!showIdle || Utility.toMinutes(it.idleItem.duration) < minIdleDuration) {
                        return@forEach
                    }
                    it.idleItem.idleNo = iIdleIndex.toString()
                    markerDetails.add(it)
                    it.index = markerDetailId
                    markerDetailId++
                    iIdleIndex++
                }
                "typeAlert" -> {
                    if (showAlert) {
                        markerDetails.add(it)
                        it.index = markerDetailId
                        markerDetailId++
                    }
                }

                "typeDataPoint" -> {
                    // The number is assigned before the visibility check, so hiding data points
                    // leaves every point's label the same as when they are all shown.
                    it.dataPointItem.marker = iDataPointIndex.toString()
                    iDataPointIndex++
                    if (showDataPoint) {
                        dataPointMarkerDetails.add(it)
                        it.index = markerDetailId
                        markerDetailId++
                    }

                }
                "typeToll" -> {
                    it.tollItem.tollNo = iTollIndex.toString()
                    iTollIndex++
                    if (showToll) {
                        markerDetails.add(it)
                        it.index = markerDetailId
                        markerDetailId++
                    }

                }
                "typeLoad" -> {
                    it.loadEvent.loadNo = iLoadIndex.toString()
                    iLoadIndex++
                    if (showLoad) {
                        markerDetails.add(it)
                        it.index = markerDetailId
                        markerDetailId++
                    }
                }

                "typeInactive" -> {
                    if (showInactive) {
                        markerDetails.add(it)
                        it.index = markerDetailId
                        markerDetailId++
                    }
                }
            }

        }

        // Start flags go to the front of the list, end flags to the back
        for (i in markerDetails.indices.reversed()) {
            val md = markerDetails[i]
            when {
                md.flagName.equals("start", true) -> {
                    markerDetails.removeAt(i)
                    markerDetails.add(0, md) // move to front
                }
                md.flagName.equals("end", true) -> {
                    markerDetails.removeAt(i)
                    markerDetails.add(markerDetails.size, md)    // move to end
                }
            }
        }

        // Trip entries are never stored in allMarkerDetails; they are appended fresh after each
        // rebuild, so the trip list shows them whatever the filters are.
        addTripMarkers()
    }

    /**
     * performClick on the controller checkbox dispatches to onClick for that view, the same as a
     * tap by the user.
     */
    private fun clickCloseButton() {
        binding.playbackController.checkBox.performClick()
    }

    private fun addPathPoint(latLng: LatLng) {
        val polyline = routeSegmentPolyline
        if (polyline == null) {
            routeSegmentPolyline = addPolyLine(mapHandle, 9, arrayListOf(latLng))
        } else {
            addPointToPolyline(latLng, polyline)
            pathPointCount++
        }

        // After 2000 points the current polyline is closed and its points are moved to the continued polyline
        if (pathPointCount > 2000) {
            val continued = continuedPolyline
            if (continued != null) {
                val points = getPolylinePoints(routeSegmentPolyline)
                removePolyline(routeSegmentPolyline)
                addPointsToPolyline(points, continued)

                pathPointCount = 0
                routeSegmentPolyline = null
                // With routeSegmentPolyline null and the count back at 0, this call only opens a
                // new one-point segment and cannot roll over again.
                addPathPoint(latLng = latLng)
            } else {
                // No continued polyline yet: create it from the points of the current one
                val allPoints = getPolylinePoints(routeSegmentPolyline)
                removePolyline(routeSegmentPolyline)

                pathPointCount = 0
                routeSegmentPolyline = null

                addPathPoint(latLng = latLng)
                continuedPolyline = addPolyLine(mapHandle, 9, ArrayList(allPoints))
            }
        }
    }

    /**
     * With a detail open in full-screen mode, this only closes the panel, shows the controller and
     * fits the path. Otherwise it leaves full-screen mode, expanding the sheet if it was in that
     * mode, hides the controller and detail panel, and redraws the whole replay once the peek view
     * has been laid out.
     */
    private fun toggleFullScreen() {
        if (fullScreenMode && (alertMarkerSelected || dataPointMarkerSelected)) {
            alertMarkerSelected = false
            dataPointMarkerSelected = false
            binding.firstCard.visibility = View.VISIBLE
            binding.secondCard.visibility =
                if (showAlerts || showInactive || showIdle || showStoppage) View.VISIBLE else View.GONE
            bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
            bottomSheetBehavior?.setPeekHeight(0)
            binding.stoppage.root.visibility = View.GONE
            binding.playbackController.root.visibility = View.VISIBLE

            // post waits until the controller card has a measured height, which zoomToPath uses as
            // bottom padding.
            binding.playbackController.card.post {
                zoomToPath()
            }

            return
        }

        val newConfig = resources.configuration
        updateBottomSheetForOrientation(newConfig)

        if (fullScreenMode) {
            bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
        }

        fullScreenMode = false
        isBottomSheetHidden = true

        binding.secondCard.visibility = if ((showAlerts || showInactive || showIdle || showStoppage)) View.VISIBLE else View.GONE

        binding.vehicleInfoToolbar.root.visibility = View.VISIBLE
        binding.playbackController.root.visibility = View.GONE
        binding.stoppage.root.visibility = View.GONE

        binding.bottomSheet.peekView.post {
            showTripOverview()
        }
    }

    /**
     * Removes every flag and stoppage marker and adds them again from markerDetails, stoppages
     * only while showStoppage is set. Other kinds are skipped here because each has its own show
     * method.
     */
    private fun drawMarkers() {
        if (flagMarkerPairs.isNotEmpty()) {
            flagMarkerPairs.forEach {
                removeMarker(it.first)
            }
            flagMarkerPairs.clear()
        }

        markerDrawIndex = 0
        markerDetails.forEach { detail ->
            when {
                detail.type.equals("typeStop", true) -> {
                    if (showStoppage) {
                        addStoppageMarker(detail)
                    }
                }

                detail.type.equals("typeFlag", true) -> {
                    addFlagMarker(item = detail)
                    // At the start flag the vehicle marker, if it exists and there are points, is
                    // moved back to the start with the first point's icon and angle, and
                    // currentLatLng records that spot for setupPlayback.
                    if (detail.flagName.equals("start", true)) {
                        currentLatLng = detail.flagItem.position()
                        vehicleMarker?.also { marker ->
                            if (areaPoints.size > 0) {
                                setMarkerVisible(marker, true)
                                startLatLng = areaPoints[0].position()
                                lastStatus = areaPoints[0].status
                                val iconResId = imageHelper.getVehicleIconResId(vehicleType, areaPoints[0].status)
                                val iconBitmap = loadMarkerBitmap(iconResId)
                                changeMarkerPosition(
                                    marker,
                                    currentLatLng!!,
                                    iconBitmap,
                                    areaPoints[0].angle.toFloat()
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Bottom padding equals the controller card height, so the whole path fits above it; 150 is
     * the padding argument given to boundCamera.
     */
    private fun zoomToPath() {
        updateMapPadding(0, 0, 0, binding.playbackController.card.height)
        boundCamera(150, latLngList, true)
    }

    /**
     * Resets playback and redraws the whole replay with no trip selected, padding the map by the
     * peek view height.
     */
    private fun showTripOverview() {
        updateMapPadding(0, 0, 0, binding.bottomSheet.peekView.height)
        setupPlayback()
        setPlayBackData(playbackItem, null, playbackMarkers, isTripSelected = false)
    }

    /**
     * Recomputes the peek height for the current orientation and pads the map by the behaviour's
     * peek height.
     */
    private fun restoreLayoutInsets() {
        val newConfig = resources.configuration
        updateBottomSheetForOrientation(newConfig)
        bottomSheetBehavior?.let {
            updateMapPadding(0, 0, 0, it.peekHeight)
        }
    }

    private fun onLayoutToggleClick() {
        toggleFullScreen()
    }

    /**
     * Switches the screen to the detail panel. alertMarkerSelected first takes the fullScreenMode
     * value, then one of the two branches overwrites both flags, so afterwards exactly one of them
     * is set. The entry is found by its index field, not its list position, and padding and
     * binding wait until the list view has been laid out.
     */
    private fun showMarkerDetail(item: PlayBackMarkerDetail<*>) {
        alertMarkerSelected = fullScreenMode
        isBottomSheetHidden = false
        binding.firstCard.visibility = View.GONE
        binding.secondCard.visibility = View.GONE
        bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
        bottomSheetBehavior?.setPeekHeight(0)
        binding.stoppage.root.visibility = View.VISIBLE
        binding.vehicleInfoToolbar.root.visibility = View.GONE
        if (binding.playbackController.root.visibility == View.VISIBLE) {
            binding.playbackController.root.visibility = View.GONE
        }
        if (item.type == "typeDataPoint") {
            alertMarkerSelected = false
            dataPointMarkerSelected = true
            binding.stoppage.alertList.visibility = View.GONE
            binding.stoppage.dataPointList.visibility = View.VISIBLE
            // When no entry has the same index, currentMarkerIndex keeps its previous value.
            for (index in dataPointMarkerDetails.indices) {
                if (dataPointMarkerDetails[index].index == item.index) {
                    currentMarkerIndex = index
                    break
                }
            }
            binding.stoppage.dataPointList.post {
                updateMapPadding(0, binding.stoppage.dataPointList.height, 0, 0)
                bindMarkerDetailPanel(item)
            }
        } else {
            alertMarkerSelected = true
            dataPointMarkerSelected = false
            binding.stoppage.alertList.visibility = View.VISIBLE
            binding.stoppage.dataPointList.visibility = View.GONE
            for (index in markerDetails.indices) {
                if (markerDetails[index].index == item.index) {
                    currentMarkerIndex = index
                    break
                }
            }
            // Only the marker list branch updates the arrow colours here; in the data point branch
            // the arrows keep their current tint.
            updateNavigationColors()
            binding.stoppage.alertList.post {
                updateMapPadding(0, binding.stoppage.alertList.height, 0, 0)
                bindMarkerDetailPanel(item)
            }
        }
    }

    /**
     * Pads the map by the controller card and shows only this trip, which also draws its data
     * point markers.
     */
    private fun showSelectedTrip(tripWisePlaybackItem: TripWisePlaybackItem, trip: TripWisePlaybackItem.Trip) {
        updateMapPadding(0, 0, 0, binding.playbackController.card.height)
        setPlayBackData(tripWisePlaybackItem, trip, trip.path, isTripSelected = true)
    }

    /**
     * Copies each image's file name and URL into ImagePathItem objects and passes the list to the
     * gallery dialog.
     */
    private fun openAlertGallery(item: TripWisePlaybackItem.Trip.Alert) {
        val images = ArrayList<ImagePathItem>()
        item.imageLink.forEach {
            val imagePathItem = ImagePathItem()
            imagePathItem.fileName = it.fileName
            imagePathItem.fileLink = it.fileUrl
            images.add(imagePathItem)
        }
        MaintenanceDetailGalleryBottomSheetDialog(this, images)
    }

    /**
     * isTool chooses the labelled icon. The marker is stored both on the alert item and in
     * alertPairs with its detail, so the label toggle can redraw it; a failure skips only this
     * alert.
     */
    private fun addAlertMarker(item: PlayBackMarkerDetail<*>, isTool: Boolean) {
        val alertItem = item.alertDetail
        try {
            val marker = addPlaybackMarker(
                item,
                alertItem.position(),
                imageHelper.getAlertIcon(alertItem.alertNo, 0, alertItem.type, isTool),
                0.5f,
                0.5f,
                0f
            )
            alertItem.marker = marker
            alertPairs.add(Pair(first = marker, second = item))
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Data point markers use one shared icon; each marker is stored on its point and in
     * dataPointMarkers, which refreshDataPoints shows or hides and clearOverlays removes.
     */
    private fun addDataPointMarker(item: PlayBackMarkerDetail<*>) {
        val pointItem = item.dataPointItem
        try {
            val marker = addPlaybackMarker(
                item,
                pointItem.position(),
                imageHelper.getDataPointIcon(),
                0.5f,
                0.5f,
                0f
            )
            pointItem.marker = marker
            dataPointMarkers.add(marker)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Flag markers are paired with null in flagMarkerPairs, so the label toggle leaves their icons
     * unchanged.
     */
    private fun addFlagMarker(item: PlayBackMarkerDetail<*>) {
        try {
            val marker = addPlaybackMarker(
                item,
                item.flagItem.position(),
                imageHelper.getFlagIcon(item.flagName),
                0f,
                1f,
                0f
            )
            item.flagItem.marker = marker
            flagMarkerPairs.add(Pair(first = marker, second = null))
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The icon shows the idle number and duration, with a label when isTool is set; the marker is
     * paired with its detail in idleMarkerPairs.
     */
    private fun addIdleMarker(item: PlayBackMarkerDetail<*>, isTool: Boolean) {
        val idleItem = item.idleItem
        try {
            val marker = addPlaybackMarker(
                item,
                idleItem.position(),
                imageHelper.getIdleIcon(idleItem.idleNo, idleItem.duration, isTool),
                0.5f,
                0.5f,
                0f
            )
            idleItem.marker = marker
            idleMarkerPairs.add(Pair(first = marker, second = item))
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Id of the sensor whose value colours the route; it is compared, as a string, with the ids in
     * each path point's sensorInfo.
     */
    private var sensorId: String = ""
    /**
     * True when speed colouring is applied, from the "apply_speed" setting or onSpeedChanged;
     * colorBySpeed then decides which rule is used.
     */
    private var isColorBySpeed: Boolean = true
    /**
     * Every route polyline drawn by drawRoute and its helpers. toggleRoute hides or shows them,
     * and removeRouteOverlays deletes them before a redraw.
     */
    private var polylineList = ArrayList<Any?>()
    /**
     * State of the previous point, read by the draw helpers to tell whether a private-mode or
     * sensor run continues into the current point.
     */
    private var prevPrivateMode: Boolean = false
    private var prevSensorValue: Boolean = false
    /**
     * Draws areaPoints in one of three modes. With isMultiColorRoute each point is coloured and
     * sent to the private-mode, sensor or speed helper. With only speed colouring the first point
     * sets the colour and the speed helper splits segments. Otherwise one blue line is drawn,
     * broken only at private-mode stretches. The last point flushes the buffer as a final
     * polyline; nothing is drawn when showRoute is false.
     */
    private fun drawRoute(showRoute: Boolean) {
        try {
            if (areaPoints.isNotEmpty()) {
                if (showRoute) {
                    if (isMultiColorRoute) {
                        for (index in areaPoints.indices) {
                            val item = areaPoints[index]
                            val latLng = LatLng(item.lat, item.lon)
                            if (isColorBySpeed) {
                                currentColor = Color.BLUE
                                if (colorBySpeed) {
                                    // The speed text is parsed as a decimal and truncated, so
                                    // "59.9" counts as 59: with a limit of 60 it is not red under
                                    // the greater rule and is green under the other rule.
                                    if (item.speed.toDouble().toInt() >= speedLimit) {
                                        currentColor = Color.RED
                                    }
                                } else {
                                    if (item.speed.toDouble().toInt() <= speedLimit
                                    ) {
                                        currentColor = Color.GREEN
                                    }
                                }
                            } else {
                                currentColor = Color.BLUE
                            }

                            if (item.isPrivateMode) {
                                drawPrivateModePath(
                                    item
                                )
                            } else {
                                //Normal point which contains sensor value
                                var pathItem =
                                    item.sensorInfo.find { sensorItem -> sensorItem.id.toString() == sensorId }

                                if (pathItem?.sensorValue == true) {
                                    drawSensorSegment(
                                        item
                                    )
                                } else {
                                    drawSpeedPath(
                                        item
                                    )
                                }
                            }

                            // Update latest latlng
                            previousLatLng = latLng
                            prevPrivateMode = item.isPrivateMode
                            var pathItem =
                                item.sensorInfo.find { sensorItem -> sensorItem.id.toString() == sensorId }
                            prevSensorValue = pathItem?.sensorValue == true

                            // At the last point the previous-state fields are cleared, the
                            // remaining buffered points become the final polyline, and the buffer
                            // is emptied for the next draw.
                            if (areaPoints.size - 1 == index) {
                                previousLatLng = null
                                prevPrivateMode = false
                                prevSensorValue = false
                                polylineList.add(
                                    if (item.isPrivateMode && prevPrivateMode)
                                        addPolyLine(ContextCompat.getColor(this@PlaybackActivity, R.color.G2), 20, alertItems)
                                    else {
                                        pathItem =
                                            item.sensorInfo.find { sensorItem -> sensorItem.id.toString() == sensorId }
                                        if (pathItem?.sensorValue == true && prevSensorValue) {
                                            addPolyLine(Color.parseColor(fromDateText), 6, alertItems)
                                        } else {
                                            addPolyLine(currentColor, 6, alertItems)
                                        }
                                    }
                                )
                                alertItems.clear()
                            }
                        }
                    } else if (isColorBySpeed) {
                        // In this mode only the first point sets the colour; drawSpeedPath changes
                        // it as later points cross the limit.
                        for (index in areaPoints.indices) {
                            val item = areaPoints[index]
                            val latLng = LatLng(item.lat, item.lon)
                            if (index == 0) {
                                currentColor = Color.BLUE
                                if (colorBySpeed) {
                                    if (item.speed.toInt() >= speedLimit) {
                                        currentColor = Color.RED
                                    }
                                } else {
                                    if (item.speed.toInt() <= speedLimit
                                    ) {
                                        currentColor = Color.GREEN
                                    }
                                }
                            }
                            if (item.isPrivateMode)
                                drawPrivateModePath(
                                    item
                                )
                            else
                                drawSpeedPath(
                                    item
                                )
                            previousLatLng = latLng
                            prevPrivateMode = item.isPrivateMode

                            if (areaPoints.size - 1 == index) {
                                previousLatLng = null
                                prevPrivateMode = false
                                polylineList.add(
                                    if (item.isPrivateMode && prevPrivateMode)
                                        addPolyLine(ContextCompat.getColor(this@PlaybackActivity, R.color.G2), 20, alertItems)
                                    else
                                        addPolyLine(currentColor, 6, alertItems)
                                )
                                alertItems.clear()
                            }
                        }
                    } else {
                        // Plain mode: the line is blue throughout, and drawPrivateModePath breaks
                        // it only where two consecutive points are in private mode.
                        currentColor = Color.BLUE
                        for (index in areaPoints.indices) {
                            drawPrivateModePath(areaPoints[index])
                            previousLatLng = areaPoints[index].position()
                            prevPrivateMode = areaPoints[index].isPrivateMode

                            if (areaPoints.size - 1 == index) {
                                previousLatLng = null
                                prevPrivateMode = false
                                polylineList.add(
                                    if (areaPoints[index].isPrivateMode && prevPrivateMode)
                                        addPolyLine(ContextCompat.getColor(this@PlaybackActivity, R.color.G2), 20, alertItems)
                                    else
                                        addPolyLine(currentColor, 6, alertItems)
                                )
                                alertItems.clear()
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * When this point and the previous one both have the chosen sensor on, a connector is drawn in
     * the sensor colour and the buffered run is flushed in currentColor; either way the point is
     * then buffered. A first point is buffered once. An invalid colour string makes
     * Color.parseColor throw, which the catch swallows.
     */
    private fun drawSensorSegment(tripItem: TripWisePlaybackItem.Trip.Path) {
        try {
            val latLng = LatLng(tripItem.lat, tripItem.lon)
            if (previousLatLng == null) {
                alertItems.add(latLng)
            }
            previousLatLng?.let {
                val item =
                    tripItem.sensorInfo.find { sensorItem -> sensorItem.id.toString() == sensorId }
                if (item?.sensorValue == true && prevSensorValue) {
                    polylineList.add(
                        addPolyLine(
                            previousLatLng!!,
                            latLng,
                            Color.parseColor(fromDateText)
                        )
                    )
                    polylineList.add(addPolyLine(currentColor, 6, alertItems))
                    alertItems.clear()
                }
                alertItems.add(latLng)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Inactive period markers paired with their details; showInactiveMarkers toggles them, the
     * label toggle redraws them and clearOverlays removes them.
     */
    private var endMarkers: ArrayList<Pair<Any, Any?>> = ArrayList()
    /**
     * Load event markers; showLoadMarkers toggles them and clearOverlays removes them.
     */
    private var loadMarkerList: ArrayList<Any> = ArrayList()
    /**
     * Removes every route polyline from the map and empties the list, so toggleRoute and drawRoute
     * start from nothing.
     */
    private fun removeRouteOverlays() {
        if (polylineList.size > 0) {
            for (polyline in polylineList)
                removePolyline(polyline)
            polylineList.clear()
        }
    }

    /**
     * Returns playback to its start: index 0, the vehicle marker back at the start flag when that
     * is known, play state off, the played trail removed, the timer stopped and the camera fitted
     * to the path. It leaves the markers and the route as they are.
     */
    private fun setupPlayback() {
        playIndex = 0
        previousLatLng = null
        if (currentLatLng != null && vehicleMarker != null && areaPoints.isNotEmpty()) {
            startLatLng = areaPoints[0].position()
            lastStatus = areaPoints[0].status
            changeMarkerPosition(
                vehicleMarker!!,
                currentLatLng!!,
                loadMarkerBitmap(
                    imageHelper.createVehicleBitmap(vehicleType, areaPoints[0].status)
                ),
                areaPoints[0].angle.toFloat()
            );
        }
        isPlaying = false
        binding.playbackController.checkBox.isChecked = false
        removePolyline(routeSegmentPolyline)
        removePolyline(continuedPolyline)
        routeSegmentPolyline = null
        continuedPolyline = null
        cancelPlaybackTimer()
        try {
            boundCamera(150, latLngList, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The icon depends on whether the event text is "loading", compared in lower case with the
     * English locale so the match does not depend on the device language.
     */
    private fun addLoadMarker(markerDetail: PlayBackMarkerDetail<*>) {
        val item = markerDetail.loadEvent
        try {
            val marker = addPlaybackMarker(
                markerDetail,
                item.position(),
                imageHelper.createLoadingBitmap(item.event.lowercase(Locale.ENGLISH) == "loading"),
                0.5f,
                0.5f,
                0f
            )
            item.marker = marker
            loadMarkerList.add(marker)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The icon carries the toll number assigned when the details were built; the marker is stored
     * on the item and in the markers list.
     */
    private fun addTollMarker(markerDetail: PlayBackMarkerDetail<*>) {
        val item = markerDetail.tollItem
        try {
            val marker = addPlaybackMarker(
                markerDetail,
                item.position(),
                imageHelper.createTollBitmap(item.tollNo),
                0.5f,
                0.5f,
                0f
            )
            item.marker = marker
            markers.add(marker)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A marker is added only when the halt parsed by parseHalt reaches stoppageThreshold;
     * markerDrawIndex counts the markers actually added in the current drawMarkers pass.
     */
    private fun addStoppageMarker(markerDetail: PlayBackMarkerDetail<*>, showToolTip: Boolean = false) {
        val item = markerDetail.stopItem
        val minutes = Utility.instance.parseHalt(
            item.halt
        )
        val flagNo = item.stopNo
        try {
            if (minutes >= stoppageThreshold) {
                val marker = addPlaybackMarker(
                    markerDetail, item.position(),
                    imageHelper.createStoppageBitmap(
                        flagNo,
                        item.totalDuration,
                        showToolTip
                    ),
                    0.5f, 0.5f, 0f
                )
                item.marker = marker
                flagMarkerPairs.add(Pair(marker, markerDetail))
                markerDrawIndex++
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The icon shows the inactive number and duration, labelled when showToolTip is set; the
     * marker is paired with its detail in endMarkers.
     */
    private fun addInactiveMarker(markerDetail: PlayBackMarkerDetail<*>, showToolTip: Boolean) {
        val item = markerDetail.inactiveItem
        try {
            val marker = addPlaybackMarker(
                markerDetail,
                item.position(),
                imageHelper.createInactiveBitmap(
                    item.inactiveNo,
                    item.duration,
                    showToolTip
                ),
                0.5f,
                0.5f,
                0f
            )
            item.marker = marker
            endMarkers.add(Pair(marker, markerDetail))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private var extraItems: ArrayList<Any?>? = null
    private var isFlagged: Boolean = false
    private var currentCount: Int = 0
    private var pendingObject: Any? = null
    private var savedIndex: Int = 0
    private var isFirstTime: Boolean = true
    private var isDefaultState: Boolean = true
    /**
     * Fills the stoppage info panel for the selected playback point and moves the map camera to it.
     */
    private fun bindMarkerDetailPanel(item: PlayBackMarkerDetail<*>?) {
        // The header is made visible and the buttons and count views hidden first, so each case
        // below only turns on what its kind needs.
        if (markerDetails.size > 0) {
            val countViewDrawable = ContextCompat.getDrawable(this, R.drawable.w)
            binding.stoppage.headerContainer.visibility = View.VISIBLE
            setActionBarTitle(getString(R.string.AG))
            binding.stoppage.actionGroup.visibility = View.GONE
            binding.stoppage.showInfoButton.setOnClickListener { showExpandedView(it) }
            binding.stoppage.hideInfoButton.setOnClickListener { showCollapsedView(it) }
            binding.stoppage.alertDetailButton.visibility = View.GONE
            binding.stoppage.videoButton.visibility = View.GONE
            binding.stoppage.imagesButton.visibility = View.GONE
            binding.stoppage.ivLoadEvent.visibility = View.INVISIBLE
            binding.stoppage.tvCount.visibility = View.INVISIBLE
            binding.stoppage.groupDriverInfo.visibility = View.GONE
            try {
                // Each case fills the panel and yields the position to centre on. item must not be
                // null: the !! throws, and the catch leaves the panel in the reset state set
                // above.
                val mapLatLng: LatLng? = when (item!!.type) {
                    "typeStop" -> {
                        val stopItem = item.stopItem
                        binding.stoppage.tvCount.visibility = View.VISIBLE
                        binding.stoppage.primaryIcon.visibility = View.GONE
                        binding.stoppage.secondaryIcon.visibility = View.VISIBLE
                        binding.stoppage.stopIcon.visibility = View.VISIBLE
                        binding.stoppage.groupDriverInfo.visibility = View.VISIBLE
                        binding.stoppage.locationText.text = stopItem.location
                        binding.stoppage.startText.text = stopItem.arrival
                        binding.stoppage.endText.text = stopItem.departure
                        binding.stoppage.driverInfoText.text = stopItem.driverInfo
                        binding.stoppage.tvCount.text = item.stopItem.stopNo
                        countViewDrawable?.let {
                            it.setTint(ContextCompat.getColor(this, R.color.G5))
                            binding.stoppage.tvCount.background = it
                        }
                        binding.stoppage.titleText.text = getString(R.string.lB) + " - "
                        binding.stoppage.durationText.text = stopItem.halt
                        binding.stoppage.titleText.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.G5
                            )
                        )
                        // Speed and distance units come from the replay's vehicle info; when that
                        // is null the string template puts "null" in the text.
                        binding.stoppage.avgSpeedText.text =
                            stopItem.avgSpeed.toString() + " " + playbackItem.vehicleInfo?.speedUnit
                        binding.stoppage.maxSpeedText.text =
                            stopItem.maxSpeed.toString() + " " + playbackItem.vehicleInfo?.speedUnit
                        binding.stoppage.alertCountText.text = stopItem.noOfAlert.toString()
                        binding.stoppage.totalDistanceText.text =
                            stopItem.distance.totalDistance + " " + playbackItem.vehicleInfo?.distanceUnit
                        binding.stoppage.distanceFromLastStopText.text =
                            stopItem.distance.fromLastStop + " " + playbackItem.vehicleInfo?.distanceUnit
                        binding.stoppage.differenceDistanceText.text =
                            stopItem.distance.differenceDistance + " " + playbackItem.vehicleInfo?.distanceUnit
                        binding.stoppage.durationFromLastStopText.text =
                            stopItem.duration.fromLastStop + " hrs"
                        binding.stoppage.totalDurationText.text =
                            stopItem.duration.totalDuration + " hrs"
                        binding.stoppage.differenceDurationText.text =
                            stopItem.duration.differenceDuration + " hrs"
                        binding.stoppage.stopLocationButton.visibility = View.VISIBLE
                        binding.stoppage.stopLocationButton.setOnClickListener {
                            openStoppageLocation(stopItem, it)
                        }
                        stopItem.position()
                    }

                    "typeDataPoint" -> {
                        val item = item.dataPointItem
                        binding.stoppage.tvCount.visibility = View.VISIBLE
                        binding.stoppage.primaryIcon.visibility = View.GONE
                        binding.stoppage.stopIcon.visibility = View.GONE
                        binding.stoppage.actionGroup.visibility = View.GONE
                        binding.stoppage.groupDriverInfo.visibility = View.GONE
                        // The pattern depends on Utility.is12HourClock(): true gives "dd-MM-yyyy
                        // h:mm a", false gives "dd-MM-yyyy HH:mm".
                        binding.stoppage.timeText.text = DateUtility.formatMillis(
                            "dd-MM-yyyy " + (if (Utility.is12HourClock()) "h:mm a" else "HH:mm"),
                            item.millis
                        )
                        binding.stoppage.statusText.text = item.status
                        binding.stoppage.odometerView.setValue(item.odometer)
                        binding.stoppage.speedText.text = item.speed
                        binding.stoppage.speedUnitText.text = speedUnit
                        // Distance is measured from the first point of the path; for example, a
                        // point at 248.9 on a path starting at 240.0 shows 8.90.
                        binding.stoppage.distanceKmText.text = String.format(
                            Locale.getDefault(),
                            "%.2f",
                            item.km - areaPoints[0].km
                        )
                        binding.stoppage.speedUnitLabel.text = speedUnit.split("/")[0]
                        // Fuel is shown unless it is blank or "--". A one-word value such as "45"
                        // also shows fuelExtraView, while "45 L" does not.
                        if (item.fuel.isNotBlank() && item.fuel != "--") {
                            binding.stoppage.fuelGroup.visibility = View.VISIBLE
                            binding.stoppage.fuelText.text = item.fuel
                            binding.stoppage.fuelExtraView.visibility = View.GONE
                            if (item.fuel.split(" ").size == 1) {
                                binding.stoppage.fuelExtraView.visibility = View.VISIBLE
                            }
                        } else binding.stoppage.fuelGroup.visibility = View.GONE
                        binding.stoppage.pointLocationText.text = item.location
                        item.position()
                    }

                    "typeIdle" -> {
                        val item = item.idleItem
                        binding.stoppage.tvCount.visibility = View.VISIBLE
                        binding.stoppage.primaryIcon.visibility = View.GONE
                        binding.stoppage.stopIcon.visibility = View.GONE
                        binding.stoppage.actionGroup.visibility = View.GONE
                        binding.stoppage.groupDriverInfo.visibility = View.VISIBLE
                        countViewDrawable?.let {
                            it.setTint(ContextCompat.getColor(this, R.color.L5))
                            binding.stoppage.tvCount.background = it
                        }
                        binding.stoppage.tvCount.text = item.idleNo
                        binding.stoppage.locationText.text = item.location
                        binding.stoppage.titleText.text = getString(R.string.gp) + " - "
                        binding.stoppage.durationText.text = item.duration
                        binding.stoppage.startText.text = item.startDateTime
                        binding.stoppage.endText.text = item.endDateTime
                        binding.stoppage.titleText.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.L5
                            )
                        )
                        binding.stoppage.driverInfoText.text = item.driverInfo
                        item.position()
                    }

                    "typeToll" -> {
                        val item =item.tollItem
                        binding.stoppage.tvCount.visibility = View.VISIBLE
                        binding.stoppage.primaryIcon.visibility = View.VISIBLE
                        binding.stoppage.secondaryIcon.visibility = View.GONE
                        binding.stoppage.tollGroup.visibility = View.GONE
                        binding.stoppage.stopIcon.visibility = View.GONE
                        binding.stoppage.actionGroup.visibility = View.GONE
                        binding.stoppage.groupDriverInfo.visibility = View.GONE
                        countViewDrawable?.let {
                            it.setTint(ContextCompat.getColor(this, R.color.w6))
                            binding.stoppage.tollNoView.background = it
                        }
                        binding.stoppage.tollNoView.text = item.tollNo
                        binding.stoppage.tollNameText.text = item.tollName
                        binding.stoppage.tollArrivalText.text =
                            DateUtility.formatDateTimeForSession(this, item.arrivalMillis)
                        binding.stoppage.tollLocationText.text = item.location
                        binding.stoppage.tollCostText.text =
                            item.currencyUnit.getCurrencySymbol() + item.tollCost
                        item.position()
                    }

                    "typeFlag" -> {
                        val flagItem = item.flagItem
                        binding.stoppage.tvCount.visibility = View.VISIBLE
                        binding.stoppage.primaryIcon.visibility = View.GONE
                        binding.stoppage.secondaryIcon.visibility = View.VISIBLE
                        binding.stoppage.stopIcon.visibility = View.GONE
                        binding.stoppage.actionGroup.visibility = View.GONE
                        binding.stoppage.groupDriverInfo.visibility = View.GONE
                        binding.stoppage.locationText.text = flagItem.location
                        countViewDrawable?.let {
                            it.setTint(ContextCompat.getColor(this, R.color.n6))
                            binding.stoppage.tvCount.background = it
                        }
                        binding.stoppage.titleText.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.n6
                            )
                        )
                        binding.stoppage.headerContainer.visibility = View.INVISIBLE
                        binding.stoppage.startText.text = flagItem.time
                        binding.stoppage.endText.text = "--"
                        // A flagName containing "start" marks the start flag, whose time goes in
                        // the start field with the start badge; every other flag is shown as the
                        // end. The count text is emptied so only the badge shows.
                        if (item.flagName!!.lowercase(Locale.getDefault()).contains("start", true)) {
                            binding.stoppage.startText.text = flagItem.time
                            binding.stoppage.endText.text = "--"
                            binding.stoppage.tvCount.setBackgroundResource(R.drawable.Y5)
                        } else {
                            binding.stoppage.startText.text = "--"
                            binding.stoppage.endText.text = flagItem.time
                            binding.stoppage.tvCount.setBackgroundResource(R.drawable.p2)
                        }
                        binding.stoppage.tvCount.text = ""
                        flagItem.position()
                    }

                    "typeLoad" -> {
                        val loadEvent = item.loadEvent
                        binding.stoppage.ivLoadEvent.visibility = View.VISIBLE
                        binding.stoppage.primaryIcon.visibility = View.GONE
                        binding.stoppage.secondaryIcon.visibility = View.VISIBLE
                        binding.stoppage.stopIcon.visibility = View.GONE
                        binding.stoppage.actionGroup.visibility = View.GONE
                        binding.stoppage.groupDriverInfo.visibility = View.VISIBLE
                        binding.stoppage.locationText.text = loadEvent.location
                        binding.stoppage.driverInfoText.text = loadEvent.driverInfo
                        binding.stoppage.startText.text =
                            "${loadEvent.startDate} ${loadEvent.startTime} - (${loadEvent.startWeight} ${playbackItem.vehicleInfo?.loadUnit})"
                        binding.stoppage.endText.text =
                            "${loadEvent.endDate} ${loadEvent.endTime} - (${loadEvent.endWeight} ${playbackItem.vehicleInfo?.loadUnit})"
                        // Loading and unloading events get different badges, using the same
                        // English-locale comparison as addLoadMarker.
                        if (loadEvent.event.lowercase(Locale.ENGLISH) == "loading") {
                            binding.stoppage.tvCount.background =
                                ContextCompat.getDrawable(this, R.drawable.F3)
                        } else {
                            binding.stoppage.tvCount.background =
                                ContextCompat.getDrawable(this, R.drawable.O8)
                        }
                        binding.stoppage.titleText.text =
                            item.loadEvent.event + " - "
                        binding.stoppage.durationText.text =
                            loadEvent.duration + "(${loadEvent.weightDifference} ${playbackItem.vehicleInfo?.loadUnit})"
                        binding.stoppage.titleText.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.R1
                            )
                        )
                        loadEvent.position()
                    }

                    "typeAlert" -> {
                        val item = item.alertDetail
                        binding.stoppage.ivLoadEvent.visibility = View.VISIBLE
                        binding.stoppage.primaryIcon.visibility = View.GONE
                        binding.stoppage.secondaryIcon.visibility = View.VISIBLE
                        binding.stoppage.stopIcon.visibility = View.GONE
                        binding.stoppage.actionGroup.visibility = View.GONE
                        binding.stoppage.groupDriverInfo.visibility = View.VISIBLE
                        binding.stoppage.ivLoadEvent.setImageBitmap(
                            imageHelper.createAlertBitmap(
                                item.alertNo,
                                0,
                                item.type,
                                false
                            )
                        )
                        binding.stoppage.locationText.text = item.location
                        binding.stoppage.driverInfoText.text = item.driverInfo
                        binding.stoppage.durationText.text = ""
                        if (item.type.contains("Private_mode", true))
                            binding.stoppage.titleText.text = item.information
                        else {
                            // Categories 85 and 86 use the information text as title, as
                            // private-mode alerts do; other alerts show their type.
                            val detail = if (item.category in listOf(85, 86)) {
                                item.information
                            } else {
                                item.type
                            }
                            binding.stoppage.titleText.text = detail
                        }
                        binding.stoppage.startText.text = "--"
                        binding.stoppage.endText.text = item.alertDateTime
                        binding.stoppage.titleText.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.a
                            )
                        )
                        val camLatLng = item.position()
                        // The alert button group is shown only when the alert has a video URL or
                        // images, and the three button handlers are set at the same time.
                        if (item.videoUrl.isNotBlank() || item.imageLink.isNotEmpty()) {
                            binding.stoppage.alertGroup.visibility = View.VISIBLE
                            binding.stoppage.alertDetailButton.setOnClickListener {
                                onAlertEventClick(item, it)
                            }
                            binding.stoppage.videoButton.setOnClickListener {
                                playAlertVideo(item, it)
                            }
                            binding.stoppage.imagesButton.setOnClickListener {
                                showAlertImages(item, it)
                            }
                        }
                        camLatLng
                    }

                    "typeInactive" -> {
                        val item = item.inactiveItem
                        binding.stoppage.tvCount.visibility = View.VISIBLE
                        binding.stoppage.primaryIcon.visibility = View.GONE
                        binding.stoppage.secondaryIcon.visibility = View.VISIBLE
                        binding.stoppage.groupDriverInfo.visibility = View.VISIBLE
                        countViewDrawable?.let {
                            it.setTint(ContextCompat.getColor(this, R.color.P5))
                            binding.stoppage.tvCount.background = it
                        }
                        binding.stoppage.tvCount.text = item.inactiveNo
                        binding.stoppage.startText.text = item.inactiveDateTime
                        binding.stoppage.endText.text = item.activeDateTime
                        binding.stoppage.locationText.text = item.inactiveLocation
                        binding.stoppage.titleText.text = getString(R.string.Gp) + " - "
                        binding.stoppage.durationText.text = item.duration
                        binding.stoppage.titleText.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.P5
                            )
                        )
                        binding.stoppage.driverInfoText.text = item.driverInfo
                        item.position()
                    }

                    else -> {
                        null
                    }
                }
                // Zoomed in past 15.6, the camera animates to the point; at lower zoom
                // moveCameraToLatLngDefault is used. An unknown type yields null, the !! throws
                // into the catch, and the camera stays where it is.
                if (getZoomLevel() > 15.6) {
                    animateCameraToLatLng(mapLatLng!!)
                } else moveCameraToLatLngDefault(mapLatLng!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private var dataPointCount: Int = 0
    /**
     * Day headers keyed by the dd-MM-yyyy text of a trip's start time. buildDateWiseTripData fills
     * it, getSectionStats reads it, and onCreate creates it, so it must exist before any trips are
     * grouped.
     */
    private lateinit var dateWiseTripData: Hashtable<String, TripWisePlaybackItem.HeaderValues>

    private var minStopDuration = 0
    private var routeColor = 0

    private fun showExpandedView(view: View) {
        binding.stoppage.expandedView.visibility = View.VISIBLE
        binding.stoppage.collapsedView.visibility = View.GONE
    }

    private fun showCollapsedView(view: View) {
        binding.stoppage.expandedView.visibility = View.GONE
        binding.stoppage.collapsedView.visibility = View.VISIBLE
    }

    /**
     * Opens the stoppage's coordinates through the openMapLocation extension.
     */
    private fun openStoppageLocation(stopItem: TripWisePlaybackItem.Stoppage, view: View) {
        openMapLocation(stopItem.lat, stopItem.lon, Utility(this))
    }

    private fun onAlertEventClick(alertDetailItem: TripWisePlaybackItem.Trip.Alert, view: View) {
        showEventMenu(alertDetailItem.eventId, view)
    }

    private fun playAlertVideo(alertDetailItem: TripWisePlaybackItem.Trip.Alert, view: View) {
        val intent = Intent(this, AdasDmsVideoPlayer::class.java)
        intent.putExtra("videoUrl", alertDetailItem.videoUrl)
        intent.putExtra("vehicleId", alertDetailItem.driverInfo)
        intent.putExtra("eventTime", alertDetailItem.alertDateTime)
        startActivity(intent)
    }

    /**
     * Removes every marker kind and the route polylines, and empties their lists so the show
     * methods build them again on their next call. The vehicle marker and the played trail are
     * left in place.
     */
    private fun clearOverlays() {
        if (flagMarkerPairs.size > 0) {
            flagMarkerPairs.forEach { pair -> removeMarker(pair.first) }
            flagMarkerPairs.clear()
        }
        if (alertPairs.size > 0) {
            alertPairs.forEach { pair -> removeMarker(pair.first) }
            alertPairs.clear()
        }
        if (idleMarkerPairs.size > 0) {
            idleMarkerPairs.forEach { pair -> removeMarker(pair.first) }
            idleMarkerPairs.clear()
        }
        if (endMarkers.size > 0) {
            endMarkers.forEach { pair -> removeMarker(pair.first) }
            endMarkers.clear()
        }
        if (markers.size > 0) {
            markers.forEach { markerDetails -> removeMarker(markerDetails) }
            markers.clear()
        }
        if (dataPointMarkers.size > 0) {
            dataPointMarkers.forEach { markerDetails -> removeMarker(markerDetails) }
            dataPointMarkers.clear()
        }
        if (loadMarkerList.size > 0) {
            loadMarkerList.forEach { markerDetails -> removeMarker(markerDetails) }
            loadMarkerList.clear()
        }
        removeRouteOverlays()
    }

    /**
     * An alert without images shows a message instead of an empty gallery.
     */
    private fun showAlertImages(alertDetailItem: TripWisePlaybackItem.Trip.Alert, view: View) {
        if (alertDetailItem.imageLink.size > 0) {
            openAlertGallery(alertDetailItem)
        } else {
            showMessage(getString(R.string.no_image_available))
        }
    }

    // Helper to convert "HH:MM" to minutes
    private fun durationToMinutes(duration: String): Int {
        return try {
            val parts = duration.split(":")
            parts[0].toInt() * 60 + parts[1].toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    // Handles playback progress and marker movement.
    private fun updatePlaybackProgress(progress: Int) {
        // Runs only for a progress inside areaPoints while playIndex is also inside it; a progress
        // equal to the size is skipped, though the seek bar's max of size - 1 never produces it.
        if (areaPoints.isNotEmpty() && progress != areaPoints.size && playIndex < areaPoints.size) {
            val startKm = areaPoints[0].km
            val path = areaPoints[progress]

            // A progress equal to playIndex also takes the trim branch. Moving forward from 10 to
            // 15 adds points 10 to 14 to the trail, since subList excludes its end; point 15 is
            // added by the next forward move.
            if (playIndex >= progress) { // Seeking backwards or resetting
                trimPolyline(progress, routeSegmentPolyline)
            } else { // Normal playback progression
                routeSegmentPolyline?.let { mapPolyline ->
                    // Extend the existing polyline with the new segment of points.
                    val newSegmentPoints = areaPoints.subList(playIndex, progress).map { it.position() }
                    addPointsToPolyline(newSegmentPoints, mapPolyline)

                } ?: run {
                    // If no polyline exists yet, create the first one.
                    val newSegmentPoints = areaPoints.subList(playIndex, progress).map { it.position() }
                    // The first forward move creates the trail in the mapHandle colour with width
                    // 9.
                    routeSegmentPolyline = addPolyLine(mapHandle, 9, ArrayList(newSegmentPoints))
                }
            }

            playIndex = progress
            // The listener is detached while setting progress so this method is not called again
            // for the same value.
            binding.playbackController.seekBar.setOnSeekBarChangeListener(null)
            binding.playbackController.seekBar.setProgress(playIndex)
            binding.playbackController.seekBar.setOnSeekBarChangeListener(this)

            val currentPos = LatLng(path.lat, path.lon)

            if (Utility.isNonRotatingVehicle(vehicleType)) {
                bearing = 0.0f
            } else {
                markerAnchor = 0.5f
                bearing = path.angle.toFloat()
                if (bearing == 0f && previousLatLng != null && previousLatLng !== currentPos) {
                    bearing = Utility.getBearing(previousLatLng!!, currentPos)
                }
            }
            // Update UI text fields
            binding.playbackController.currentTime.text = DateUtility.formatMillis(
                if (Utility.is24HourFormat()) "HH:mm" else "h:mm a",
                path.millis
            ).lowercase(Locale.getDefault())
            binding.playbackController.speedText.text = path.speed
            binding.playbackController.startTime.text = speedUnit
            binding.playbackController.dateText.text = DateUtility.formatMillis("dd-MM-yyyy", path.millis)
            binding.playbackController.totalTime.text = String.format(Locale.getDefault(), "%.2f", path.km - startKm).toString()
            binding.playbackController.endTime.text = speedUnit.split("/")[0]

            previousLatLng = currentPos
            if ((areaPoints.size - 1) == playIndex) {
                previousLatLng = null
            }

            // Vehicle Marker Logic
            val markerBitmap = loadMarkerBitmap(imageHelper.getVehicleStatusIcon(vehicleType, path.status))
            if (vehicleMarker == null) {
                startLatLng = areaPoints[0].position()
                lastStatus = areaPoints[0].status
                vehicleMarker = addMarker(path.position(), markerBitmap, markerAnchor, markerAnchor)
            } else {
                startLatLng = areaPoints[0].position()
                lastStatus = areaPoints[0].status
                changeMarkerPosition(vehicleMarker!!, path.position(), markerBitmap, bearing)
            }
            // The camera is not moved for index 0, so taking the seek bar back to the start keeps
            // the fitted whole-path view.
            if (playIndex != 0) {
                animateCameraToLatLng(currentPos)
            }

        }

    }

    // Helper to add durations as string (HH:mm)
    @Throws(ParseException::class)
    private fun addDuration(duration: String): String {
        // Adds duration to groupDuration by parsing both as HH:mm times in UTC, where a time
        // equals its offset from the epoch in milliseconds, and formatting the sum. For example,
        // 01:30 plus 02:15 gives 03:45. A sum of 24 hours or more wraps, so 20:00 plus 05:00 gives
        // 01:00. Unparseable text throws ParseException to the caller.
        val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        if (groupDuration == "") {
            groupDuration = "00:00"
        }
        val d1 = sdf.parse(groupDuration)
        val d2 = sdf.parse(duration)
        val sum = d1!!.time + d2!!.time
        return sdf.format(Date(sum))
    }

    private fun resetSeekBar() {
        binding.playbackController.seekBar.isEnabled = false
        binding.playbackController.seekBar.progress = playIndex
    }

    // Groups the trips by start date into header values
    @Throws(ParseException::class)
    private fun buildDateWiseTripData() {
        // Walks the sorted trips, adding up count, distance, alerts and duration while each start
        // date equals the one before, and writes the finished group when the date changes; the
        // last group is written after the loop. Three trips on one day and one on the next give
        // counts 3 and 1. With no trips the old table is left untouched.
        if (playbackItem.trips.size > 0) {
            dateWiseTripData.clear()
            val tripCount = playbackItem.trips.size
            var count = 0
            var totalDistance = 0.0f
            var totalAlerts = 0
            groupDuration = ""
            for (i in 0 until tripCount) {
                if (i == 0 || playbackItem.trips[i].startDate == playbackItem.trips[i - 1].startDate) {
                    count++
                    totalDistance += playbackItem.trips[i].totalDistance.toFloat()
                    totalAlerts += playbackItem.trips[i].alerts.size
                    groupDuration = addDuration(playbackItem.trips[i].totalDuration)
                } else {
                    dateWiseTripData.put(
                        DateUtility.formatMillis("dd-MM-yyyy", playbackItem.trips[i - 1].startMillis),
                        TripWisePlaybackItem.HeaderValues(
                            playbackItem.trips[i - 1].startDate,
                            count,
                            totalDistance,
                            totalAlerts,
                            groupDuration
                        )
                    )
                    // A new day starts its count, distance and alerts from this trip, and
                    // groupDuration is emptied first so its duration total starts from this trip
                    // alone.
                    count = 1
                    totalDistance = playbackItem.trips[i].totalDistance.toFloat()
                    totalAlerts = playbackItem.trips[i].alerts.size
                    groupDuration = ""
                    groupDuration = addDuration(playbackItem.trips[i].totalDuration)
                }
            }
            dateWiseTripData[
                DateUtility.formatMillis(
                    "dd-MM-yyyy",
                    playbackItem.trips[playbackItem.trips.size - 1].startMillis
                )
            ] =
                TripWisePlaybackItem.HeaderValues(
                    playbackItem.trips[playbackItem.trips.size - 1].startDate,
                    count,
                    totalDistance,
                    totalAlerts,
                    groupDuration
                )
        }
    }

    private var stoppageCount = 0
    private var inactiveCount = 0
    private var tollCount = 0
    private var loadCount = 0
    private var alertCount = 0
    /**
     * Rebuilds everything for one path: with selectedTrip null and playbackMarkers it shows the
     * whole replay, and with a trip and its path only that trip, which also adds data point
     * markers. The lists are cleared, areaPoints filled, details built and sorted, and flags added
     * before the copy to allMarkerDetails; applyMarkerFilters runs last. An empty path throws at
     * areaPoints[0], and the catch shows the error toast.
     */
    private fun setPlayBackData(
        tripWisePlaybackItem: TripWisePlaybackItem,
        selectedTrip: TripWisePlaybackItem.Trip?,
        tripPath: ArrayList<TripWisePlaybackItem.Trip.Path>,
        isTripSelected: Boolean
    ) {
        try {
            binding.playbackController.seekBar.isEnabled = true
            // The listener is detached while the seek bar goes back to 0, so the reset does not
            // run updatePlaybackProgress on the old path.
            playIndex = 0
            binding.playbackController.seekBar.setOnSeekBarChangeListener(null)
            binding.playbackController.seekBar.progress = playIndex
            binding.playbackController.seekBar.setOnSeekBarChangeListener(this)
            alertItems.clear()

            clearOverlays()
            previousLatLng = null
            latLngList.clear()
            markerDetails.clear()
            dataPointMarkerDetails.clear()
            allMarkerDetails.clear()

            areaPoints.clear()
            areaPoints.addAll(tripPath)
            for (point in areaPoints) {
                val latitude = point.position()
                latLngList.add(latitude)
            }

            createPlaybackDetails(tripWisePlaybackItem, selectedTrip, isTripSelected)
            // Sorting by date puts every kind in time order before the flags are added, so the
            // start flag is first and the end flag last.
            markerDetails.sortBy { it.date }
            // The start flag's index argument is 1 and the end flag's is the list size;
            // applyMarkerFilters later gives both new index values.
            markerDetails.add(
                0,
                PlayBackMarkerDetail(
                    areaPoints[0].millis,
                    "typeFlag", 1, areaPoints[0], "start"
                )
            )

            val lastItem = areaPoints[areaPoints.size - 1]
            markerDetails.add(
                PlayBackMarkerDetail(
                    lastItem.millis,
                    "typeFlag",
                    markerDetails.size,
                    lastItem,
                    "end"
                )
            )

            allMarkerDetails.addAll(markerDetails)

            toggleRoute(showRoute)
            addAlertMarkers(showAlerts)
            refreshIdleMarkers(showIdle)
            showInactiveMarkers(showInactive)
            showTollMarkers(showToll)

            showLoadMarkers(showLoad)

            // Data point markers are built only for a selected trip; the whole-replay view does
            // not draw them even when showDataPoints is set.
            if (isTripSelected) {
                refreshDataPoints(showDataPoints)
            }
            drawMarkers()

            applyMarkerFilters(
                showAlert = showAlerts,
                showIdle = showIdle,
                showInactive = showInactive,
                showDataPoint = showDataPoints,
                showToll = showToll,
                showLoad = showLoad,
                iStoppageGreaterThen = stoppageThreshold
            )

            boundCamera(150, latLngList, true)
            // The dialog's load option appears only when vehicleInfo.isLoadAttached is true;
            // missing vehicle info counts as false.
            playbackSettingsDialog.setLoadEventVisible(tripWisePlaybackItem.vehicleInfo?.isLoadAttached ?: false)

            if (areaPoints.size > 0) {
                val pathItem = areaPoints[0]
                val distance = areaPoints[0].km
                // For types accepted by Utility.isNonRotatingVehicle, the icon is anchored at 0,0 and not
                // rotated. Other icons are centred at 0.5 and rotated to the first point's angle.
                // A type containing "laptop", in any case, is always centred.
                markerAnchor = if (Utility.isNonRotatingVehicle(vehicleType)) 0.00f else 0.5f
                bearing =
                    if (!Utility.isNonRotatingVehicle(vehicleType)) pathItem.angle.toFloat() else 0.00f
                vehicleType?.let {
                    if (vehicleType!!.contains("laptop", ignoreCase = true)) {
                        markerAnchor = 0.5f
                    }
                }

                val resource = imageHelper.getVehicleIcon(vehicleType, pathItem.status)
                val iconBitmap = loadMarkerBitmap(resource)
                if (vehicleMarker == null) {
                    startLatLng = pathItem.position()
                    lastStatus = pathItem.status
                    vehicleMarker = addMarker(
                        pathItem.position(),
                        iconBitmap,
                        markerAnchor,
                        markerAnchor,
                    )
                } else {
                    startLatLng = pathItem.position()
                    lastStatus = pathItem.status
                    changeMarkerPosition(
                        vehicleMarker!!, pathItem.position(),
                        iconBitmap, bearing
                    )
                }
                binding.playbackController.currentTime.text = DateUtility.formatMillis(
                    if (Utility.is24HourFormat()) "HH:mm"
                    else "h:mm a", pathItem.millis
                )
                binding.playbackController.speedText.text = pathItem.speed
                binding.playbackController.startTime.text = speedUnit
                binding.playbackController.dateText.text = DateUtility.formatMillis("dd-MM-yyyy", pathItem.millis)
                binding.playbackController.totalTime.text = String.format(
                    Locale.getDefault(),
                    "%.2f",
                    pathItem.km - distance
                )
                binding.playbackController.endTime.text = speedUnit.split("/")[0]
            }
            // The seek bar range is 0 to size - 1, so each progress value indexes areaPoints
            // directly; 120 points give a max of 119.
            binding.playbackController.seekBar.max = areaPoints.size - 1
        } catch (e: Exception) {
            showProgress(false)
            showShortToast("error set play back" + e.message)
            e.printStackTrace()
        }
    }

    /**
     * Each geofence's points are converted to LatLng and drawn with its fill and stroke colours
     * and region name. A null list throws at the !! and nothing is drawn; a failure part way stops
     * the remaining geofences.
     */
    private fun drawGeofences(geofences: ArrayList<GeofenceDataBean>?) {
        try {
            for (geofence in geofences!!) {
                val geotype = geofence.geotype
                val color = geofence.fillColor
                val borderColor = geofence.strokeColor
                val name = geofence.region
                val latLngList = ArrayList<LatLng>()
                for (geopoint in geofence.geopoint) {
                    latLngList.add(LatLng(geopoint.lat, geopoint.lon))
                }
                drawGeofence(latLngList, name, geotype, color, borderColor)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Dates use the user's date format from the session, and times use the 12 or 24 hour pattern
     * chosen by Utility.
     */
    private fun updateDateTimeViews() {
        binding.bottomSheet.tvFromDate.text = DateUtility.formatDate(sessionHelper.getUserDateFormat(), calendarFrom.time)
        binding.bottomSheet.tvFromTime.text = DateUtility.formatDate(
            Utility.getTimePattern(Utility.is24HourFormat()),
            calendarFrom.time
        )
        binding.bottomSheet.tvToDate.text = DateUtility.formatDate(sessionHelper.getUserDateFormat(), calendarTo.time)
        binding.bottomSheet.tvToTime.text = DateUtility.formatDate(
            Utility.getTimePattern(Utility.is24HourFormat()),
            calendarTo.time
        )
    }

    /**
     * Appends detail entries for the path about to be shown. Stoppages, inactive periods and tolls
     * come from the whole replay and are added only when no trip is selected; alerts, idle
     * periods, data points and load events come from the selected trip or from every trip.
     * Stoppage, inactive, toll, data point and alert numbering restarts at 1 on each call.
     */
    private fun createPlaybackDetails(
        tripWisePlaybackItem: TripWisePlaybackItem,
        selectedTrip: TripWisePlaybackItem.Trip?,
        tripSelected: Boolean
    ) {
        stoppageCount = 0
        inactiveCount = 0
        tollCount = 0
        dataPointCount = 0
        loadCount = 0
        alertCounter = 0
        alertCount = 0

        if (!tripSelected && tripWisePlaybackItem.stoppages.size > 0) {
            tripWisePlaybackItem.stoppages.sortBy { it.arrivalMillis }
            val firstStoppage = tripWisePlaybackItem.stoppages[0].arrivalMillis
            val lastStoppageSize =
                tripWisePlaybackItem.stoppages[tripWisePlaybackItem.stoppages.size - 1].arrivalMillis
            // Stoppages at the very start or end of the path are covered by the flags
            if (firstStoppage <= areaPoints[0].millis) {
                // For example, with arrivals at the path's first point, midway and at its last
                // point, the first and last are removed and the middle one becomes stop 1.
                tripWisePlaybackItem.stoppages.removeAt(0)
            }
            if (lastStoppageSize >= areaPoints[areaPoints.size - 1].millis) {
                tripWisePlaybackItem.stoppages.removeAt(tripWisePlaybackItem.stoppages.size - 1)
            }
            for (index in 0 until tripWisePlaybackItem.stoppages.size) {
                stoppageCount++
                tripWisePlaybackItem.stoppages[index].stopNo = stoppageCount.toString()
                val stoppageBean = tripWisePlaybackItem.stoppages[index]
                markerDetails.add(
                    PlayBackMarkerDetail(
                        stoppageBean.arrivalMillis,
                        "typeStop", markerDetails.size,
                        tripWisePlaybackItem.stoppages[index],
                        tripWisePlaybackItem.stoppages[index].stopNo
                    )
                )
            }
        }
        if (!tripSelected && tripWisePlaybackItem.inactive.size > 0) {
            tripWisePlaybackItem.inactive.sortBy { it.inactiveMillis }
            for (index in tripWisePlaybackItem.inactive.indices) {
                inactiveCount++
                tripWisePlaybackItem.inactive[index].inactiveNo = inactiveCount.toString()
                markerDetails.add(
                    PlayBackMarkerDetail(
                        tripWisePlaybackItem.inactive[index].inactiveMillis,
                        "typeInactive", markerDetails.size,
                        tripWisePlaybackItem.inactive[index],
                        tripWisePlaybackItem.inactive[index].inactiveNo
                    )
                )
            }
        }

        if (!tripSelected && tripWisePlaybackItem.tollInfo.size > 0) {
            tripWisePlaybackItem.tollInfo.sortBy { it.arrivalMillis }
            for (index in tripWisePlaybackItem.tollInfo.indices) {
                tollCount++
                tripWisePlaybackItem.tollInfo[index].tollNo = tollCount.toString()
                markerDetails.add(
                    PlayBackMarkerDetail(
                        tripWisePlaybackItem.tollInfo[index].arrivalMillis,
                        "typeToll", markerDetails.size,
                        tripWisePlaybackItem.tollInfo[index],
                        tripWisePlaybackItem.tollInfo[index].tollNo
                    )
                )
            }
        }

        // A null selectedTrip means the whole replay, so every trip contributes its alerts, idle
        // periods, data points and load events.
        if (selectedTrip == null) {
            for (trip in tripWisePlaybackItem.trips) {
                getAlertMarkerDetails(trip)
                addIdleMarkerDetails(trip)
                getDataPointMarkerDetails(trip)
                addLoadMarkerDetails(trip)
            }
        } else {
            getAlertMarkerDetails(selectedTrip)
            addIdleMarkerDetails(selectedTrip)
            getDataPointMarkerDetails(selectedTrip)
            addLoadMarkerDetails(selectedTrip)
        }
    }

    /**
     * Greys next at the last entry and previous at the first, and otherwise enables both. With a
     * single entry the index is both, the first case wins, and next is greyed while previous stays
     * enabled.
     */
    private fun updateNavigationColors() {
        when (currentMarkerIndex) {
            markerDetails.size - 1 -> {
                binding.stoppage.nextIcon.setColorFilter(
                    ContextCompat.getColor(
                        this,
                        R.color.nav_button_disabled
                    )
                )
                binding.stoppage.previousIcon.setColorFilter(
                    ContextCompat.getColor(
                        this,
                        R.color.nav_button_enabled
                    )
                )
            }
            0 -> {
                binding.stoppage.previousIcon.setColorFilter(
                    ContextCompat.getColor(
                        this,
                        R.color.nav_button_disabled
                    )
                )
                binding.stoppage.nextIcon.setColorFilter(
                    ContextCompat.getColor(
                        this,
                        R.color.nav_button_enabled
                    )
                )
            }
            else -> {
                binding.stoppage.previousIcon.setColorFilter(ContextCompat.getColor(this, R.color.nav_button_enabled))
                binding.stoppage.nextIcon.setColorFilter(ContextCompat.getColor(this, R.color.nav_button_enabled))
            }
        }
    }

    // Highlights path segments driven in private mode
    private fun drawPrivateModePath(pathItem: TripWisePlaybackItem.Trip.Path) {
        // The first point of a draw only starts the buffer. When this point and the previous one
        // are both private, a width-20 connector is drawn between them, the buffered run is
        // flushed in currentColor and the buffer restarts at this point; otherwise the point is
        // simply buffered.
        try {
            val currentLatLng = LatLng(pathItem.lat, pathItem.lon)
            if (previousLatLng == null) {
                alertItems.add(currentLatLng)
            }
            if (previousLatLng != null) {
                if (pathItem.isPrivateMode && prevPrivateMode) {
                    val `object` = addPolyLine(
                        previousLatLng!!,
                        currentLatLng,
                        R.color.private_mode_path,
                        20
                    )
                    polylineList.add(`object`)
                    val polylineOptions =
                        addPolyLine(
                            currentColor,
                            6,
                            alertItems
                        )
                    polylineList.add(polylineOptions)
                    alertItems.clear()
                    alertItems.add(currentLatLng)
                } else {
                    alertItems.add(currentLatLng)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Appends one typeTrip entry per trip at its start time, then re-runs onTabSelected for the
     * current tab so the list shows the rebuilt details. Before fetchTripData adds the tabs no tab
     * is selected, getTabAt returns null and the list is not refreshed.
     */
    private fun addTripMarkers() {
        try {
            for (trip in playbackItem.trips) {
                markerDetails.add(
                    PlayBackMarkerDetail(
                        trip.startMillis,
                        "typeTrip",
                        markerDetails.size,
                        trip,
                        ""
                    )
                )
            }
            val tab = binding.bottomSheet.tabs.getTabAt(binding.bottomSheet.tabs.selectedTabPosition)
            if (tab != null) {
                onTabSelected(tab)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Splits the route into coloured segments, starting a new one whenever the speed colour changes
    private fun drawSpeedPath(pathItem: TripWisePlaybackItem.Trip.Path) {
        // The caller sets previousLatLng after each point, so null means the first point, which is
        // only buffered. When a point's colour differs from currentColor, a connector from the
        // previous point is drawn in the old colour, the run is flushed and a new run starts.
        // Greater rule, limit 60, speeds 40, 50, 70, 80: a blue line through the first two and a
        // blue connector are drawn at 70, and 70 and 80 form the final red line.
        try {
            val currentLatLng = LatLng(pathItem.lat, pathItem.lon)
            if (previousLatLng == null) {
                alertItems.add(currentLatLng)
            }

            if (colorBySpeed) {
                if (pathItem.speed.toInt() >= speedLimit) {
                    if (previousLatLng == null) return
                    if (currentColor != Color.RED && alertItems.size != 0) {
                        val `object` =
                            addPolyLine(
                                previousLatLng!!,
                                currentLatLng,
                                currentColor,
                                6
                            )
                        polylineList.add(`object`)
                        val polylineOptions =
                            addPolyLine(
                                currentColor,
                                6,
                                alertItems
                            )
                        polylineList.add(polylineOptions)
                        alertItems.clear()
                    }
                    currentColor = Color.RED
                    alertItems.add(currentLatLng)
                } else {
                    if (previousLatLng == null) return
                    if (currentColor != Color.BLUE && alertItems.size != 0) {
                        val `object` =
                            addPolyLine(
                                previousLatLng!!,
                                currentLatLng,
                                currentColor,
                                6
                            )
                        polylineList.add(`object`)
                        val polylineOptions =
                            addPolyLine(
                                currentColor,
                                6,
                                alertItems
                            )
                        polylineList.add(polylineOptions)
                        alertItems.clear()
                    }
                    currentColor = Color.BLUE
                    alertItems.add(currentLatLng)
                }
            } else {
                if (pathItem.speed.toInt() <= speedLimit) {
                    if (previousLatLng == null) return
                    if (currentColor != Color.GREEN && alertItems.size != 0) {
                        val `object` =
                            addPolyLine(
                                previousLatLng!!,
                                currentLatLng,
                                currentColor,
                                6
                            )
                        polylineList.add(`object`)
                        val polylineOptions =
                            addPolyLine(
                                currentColor,
                                6,
                                alertItems
                            )
                        polylineList.add(polylineOptions)
                        alertItems.clear()
                    }
                    currentColor = Color.GREEN
                    alertItems.add(currentLatLng)
                } else {
                    if (previousLatLng == null) return
                    if (currentColor != Color.BLUE && alertItems.size != 0) {
                        val `object` =
                            addPolyLine(
                                previousLatLng!!,
                                currentLatLng,
                                currentColor,
                                6
                            )
                        polylineList.add(`object`)
                        val polylineOptions =
                            addPolyLine(
                                currentColor,
                                6,
                                alertItems
                            )
                        polylineList.add(polylineOptions)
                        alertItems.clear()
                    }
                    currentColor = Color.BLUE
                    alertItems.add(currentLatLng)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same create-once pattern: existing alert markers are only shown or hidden, and new ones are
     * built from the typeAlert details only when alertPairs is empty and the flag is on.
     */
    private fun addAlertMarkers(showAlert: Boolean) {
        try {
            if (alertPairs.size > 0) {
                for (alertMarker in alertPairs) {
                    setMarkerVisible(alertMarker.first, showAlert)
                }
            } else {
                if (markerDetails.size > 0 && showAlert) {
                    showProgress(true)
                    for (i in 0 until markerDetails.size) {
                        val details = markerDetails[i]
                        if (details.type.equals("typeAlert", ignoreCase = true)) {
                            addAlertMarker(details, isLabelChecked)
                        }
                    }
                    showProgress(false)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showShortToast("error alert" + e.message)
        }
    }

    /**
     * Created in onCreate with this activity as its listener; the sticky header reads dates and
     * titles from it by position.
     */
    private lateinit var tripWisePlaybackAdapter: PlaybackTripAdapter
    /**
     * Numbers the trip's own alerts and then those of each idle period with one shared counter, so
     * idle alerts follow the trip alerts in numbering. Each alert's index is its position in
     * markerDetails when it is added, which onAlertClick uses to find it.
     */
    private fun getAlertMarkerDetails(trip: TripWisePlaybackItem.Trip) {
        trip.alerts.sortWith(compareBy { it.alertMillis })

        for (index in trip.alerts.indices) {
            alertCounter++
            trip.alerts[index].let { alert -> alert.alertNo = alertCounter.toString() }
            trip.alerts[index].let { alert ->
                alert.index = markerDetails.size
                markerDetails.add(
                    PlayBackMarkerDetail(
                        alert.alertMillis,
                        "typeAlert",
                        markerDetails.size,
                        trip.alerts[index],
                        alert.alertNo
                    )
                )
            }
        }

        trip.idle.forEach { idle ->
            idle.alerts.sortWith(compareBy { it.alertMillis })
            for (alertIndex in idle.alerts.indices) {
                alertCounter++
                idle.alerts[alertIndex].let { alert -> alert.alertNo = alertCounter.toString() }
                idle.alerts[alertIndex].let { alert ->
                    alert.index = markerDetails.size
                    markerDetails.add(
                        PlayBackMarkerDetail(
                            alert.alertMillis,
                            "typeAlert",
                            markerDetails.size,
                            idle.alerts[alertIndex],
                            alert.alertNo
                        )
                    )
                }
            }
        }
    }

    /**
     * Same create-once pattern for data points, built from the typeDataPoint details only when
     * dataPointMarkers is empty and the flag is on.
     */
    private fun refreshDataPoints(showDataPoint: Boolean) {
        try {
            if (dataPointMarkers.size > 0) {
                dataPointMarkers.forEach { setMarkerVisible(it, showDataPoint) }
            } else if (markerDetails.size > 0 && showDataPoint) {
                showProgress(true)
                for (i in 0 until markerDetails.size) {
                    val marker = markerDetails[i]
                    if (marker.type.equals("typeDataPoint", ignoreCase = true)) {
                        addDataPointMarker(marker)
                    }
                }

                showProgress(false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showShortToast("error data point ${e.message}")
        }
    }

    /**
     * Sorts the trip's path by time in place and adds one data point detail per point, numbered by
     * dataPointCount, with the point's location as the last argument.
     */
    private fun getDataPointMarkerDetails(trip: TripWisePlaybackItem.Trip) {
        trip.path.sortWith(compareBy { it.millis })
        for (index in trip.path.indices) {
            dataPointCount++
            trip.path[index].let { path -> path.dataPointNo = dataPointCount.toString() }
            markerDetails.add(
                PlayBackMarkerDetail(
                    trip.path[index].millis,
                    "typeDataPoint",
                    markerDetails.size,
                    trip.path[index],
                    trip.path[index].location
                )
            )
        }
    }

    /**
     * Unlike the other show methods, idle markers are always removed and built again, so a new
     * minIdleDuration takes effect at once; the kept ones are renumbered from 1.
     */
    private fun refreshIdleMarkers(showIdle: Boolean) {
        try {
            var index = 1
            if (idleMarkerPairs.size > 0) {
                idleMarkerPairs.forEach { pair -> removeMarker(pair.first) }
                idleMarkerPairs.clear()
            }

            if (markerDetails.size > 0 && showIdle) {
                showProgress(true)
                for (i in 0 until markerDetails.size) {
                    val marker = markerDetails[i]
                    if (marker.type.equals("typeIdle", ignoreCase = true)
                        && Utility.parseDuration(marker.idleItem.duration) >= minIdleDuration
                    ) {
                        marker.idleItem.idleNo = index.toString()
                        addIdleMarker(marker, isLabelChecked)
                        index++
                    }
                }

                showProgress(false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showShortToast("error idle${e.message}")
        }
    }

    fun getDefaultSpeed(): Int = defaultSpeed

    override fun getMapLayoutId(): Int {
        return R.id.Wq
    }

    /**
     * Builds the tab's list with getMarkerDetailsForTab, sorts it by time and hands it to the
     * adapter with playbackItem; an empty list shows the empty view instead of scrolling.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let {
            selectedTabPosition = it.position
            val trips = getMarkerDetailsForTab(tab.position)

            if (trips.size > 1) trips.sortBy { trip -> trip.date }

            tripWisePlaybackAdapter.setData(playbackItem, trips)
            if (trips.size > 0) {
                binding.bottomSheet.rvTrips.smoothScrollToPosition(0)
                binding.bottomSheet.emptyView.visibility = View.GONE
            } else {
                binding.bottomSheet.emptyView.visibility = View.VISIBLE
            }
        }
    }

    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("Vehicle Playback")
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}

    /**
     * Ignored while the playback controller is already visible. Otherwise it enters full-screen
     * mode, hides the sheet and map cards, shows the controller, and shows the trip once the
     * controller card has been laid out so its height can be used as padding.
     */
    override fun onTripClick(tripWisePlaybackItem: TripWisePlaybackItem, trip: TripWisePlaybackItem.Trip) {
        if (binding.playbackController.root.visibility != View.VISIBLE) {
            fullScreenMode = true
            isBottomSheetHidden = false
            bottomSheetBehavior?.setPeekHeight(0)
            bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
            binding.firstCard.visibility = View.GONE
            binding.firstCard.visibility = View.GONE
            binding.secondCard.visibility = View.GONE
            binding.playbackController.root.visibility = View.VISIBLE
            binding.playbackController.card.post {
                showSelectedTrip(tripWisePlaybackItem, trip)
            }
        }
    }

    /**
     * Only sets the value returned as "playbackConfigChange" when the screen is left.
     */
    fun setKeepMarkerVisible(keepMarkerVisible: Boolean) {
        this.isLoadingRoute = keepMarkerVisible
    }

    /**
     * Map-dependent work starts here: padding, the marker click callback, geofences and the first
     * fetchTripData, so nothing is drawn before the map exists. Geofences are cleared on every
     * update and drawn again only for a non-empty list when getScreenModifyRights("3194") allows
     * it.
     */
    override fun onMapViewReady() {
        setMapFragmentPadding(0, resources.getDimension(R.dimen.i).toInt(), 0, 0)
        updateMapPadding(0, 0, 0, binding.bottomSheet.bottomSheetHeader.height)

        setPlaybackMarkerClickCallback { marker, markerDetail ->
            if (marker != vehicleMarker) {
                onMarkerClick(markerDetail)
            }
        }

        ViewModelProvider(this).get(GeofenceViewModel::class.java).geofences.observe(this) { list ->
            removeAllGeofences()
            if ((list as ArrayList<*>).size > 0 && getScreenModifyRights("3194").second) {
                drawGeofences(list as ArrayList<GeofenceDataBean>)
            }
        }
        loadSelectedGeofenceData()
        fetchTripData()
    }

    /**
     * Rebuilds the filtered details with the new alert flag and shows or hides alert markers,
     * between zoomToMaxLevel and restoreZoomLevel; the panel index returns to the first entry.
     */
    override fun onAlertChanged(isShowAlert: Boolean) {
        binding.secondCard.visibility = if (!isShowAlert && !showInactive && !showIdle && !showStoppage) View.GONE else View.VISIBLE
        if (isShowAlert) logEvent("playback_setting", "playback_show_alerts")
        zoomToMaxLevel()
        showAlerts = isShowAlert
        currentMarkerIndex = 0
        applyMarkerFilters(isShowAlert, showIdle, showInactive, showDataPoints, showToll, showLoad, stoppageThreshold)
        addAlertMarkers(isShowAlert)
        restoreZoomLevel()
    }

    /**
     * The new threshold is applied to the details, and the flag and stoppage markers are drawn
     * again because addStoppageMarker checks stoppageThreshold at drawing time.
     */
    override fun onStoppageChanged(stoppageValue: Int, isShowStoppage: Boolean) {
        binding.secondCard.visibility = if (!showAlerts && !showInactive && !showIdle && !isShowStoppage) View.GONE else View.VISIBLE
        if (isShowStoppage) logEvent("playback_setting", "playback_show_stoppage")
        this.showStoppage = isShowStoppage
        zoomToMaxLevel()
        stoppageThreshold = stoppageValue
        applyMarkerFilters(
            showAlerts,
            showIdle,
            showInactive,
            showDataPoints,
            showToll,
            showLoad,
            stoppageValue
        )
        drawMarkers()
        currentMarkerIndex = 0
        restoreZoomLevel()
    }

    /**
     * An applied empty value falls back to defaultSpeed; switching speed colouring off sets the
     * limit to 0 and the rule to non-greater. The route is removed and drawn again under the new
     * rule.
     */
    override fun onSpeedChanged(isApplySpeed: Boolean, isSpeedGreater: Boolean, checkValue: String) {
        if (isApplySpeed) logEvent("playback_setting", "playback_apply_speed")
        if (isApplySpeed) speedLimit = if (checkValue.equals("", ignoreCase = true)) defaultSpeed else checkValue.toInt()
        else {
            speedLimit = 0
        }

        colorBySpeed = if (isApplySpeed) isSpeedGreater else false
        this.isColorBySpeed = isApplySpeed
        removeRouteOverlays()
        drawRoute(showRoute)
    }

    /**
     * Stores the flag and minimum duration, rebuilds the filtered details and then the idle
     * markers, which are always recreated; the panel index returns to 0.
     */
    override fun onIdleChanged(isShowIdle: Boolean, idleValue: Int) {
        binding.secondCard.visibility = if (!showAlerts && !showInactive && !isShowIdle && !showStoppage) View.GONE else View.VISIBLE
        if (isShowIdle) logEvent("playback_setting", "playback_show_idle")
        zoomToMaxLevel()
        showIdle = isShowIdle
        minIdleDuration = idleValue
        applyMarkerFilters(showAlerts, isShowIdle, showInactive, showDataPoints, showToll, showLoad, stoppageThreshold)
        refreshIdleMarkers(isShowIdle)
        currentMarkerIndex = 0
        restoreZoomLevel()
    }

    /**
     * Only stores the flag; it takes effect the next time a trip is shown through setPlayBackData.
     */
    override fun onDataPointsChanged(isShowDataPoints: Boolean) {
        if (isShowDataPoints) logEvent("playback_setting", "playback_show_data_points")
        this.showDataPoints = isShowDataPoints
    }

    override fun onPlanRouteChanged(isShowPlan: Boolean) {}

    /**
     * Shows or hides the existing route, or draws it when none exists yet.
     */
    override fun onShowRouteChanged(isShowRoute: Boolean) {
        if(isShowRoute) logEvent("playback_setting", "playback_show_route")
        zoomToMaxLevel()
        this.showRoute = isShowRoute
        toggleRoute(isShowRoute)
        restoreZoomLevel()
    }

    /**
     * Stores the sensor id and its colour, the colour in fromDateText, then removes and redraws
     * the route.
     */
    override fun onSensorChanged(isShowSensor: Boolean, sensorId: String, sensorColor: String) {
        if(isShowSensor) logEvent("playback_setting", "playback_show_sensor")
        this.isMultiColorRoute = isShowSensor
        this.sensorId = sensorId
        this.fromDateText = sensorColor
        removeRouteOverlays()
        drawRoute(showRoute)
    }

    /**
     * Stores the flag, rebuilds the filtered details and shows, hides or builds the load markers;
     * the panel index returns to 0.
     */
    override fun onLoadChanged(isShowLoad: Boolean) {
        if (isShowLoad) logEvent("playback_setting", "playback_show_load")
        this.showLoad = isShowLoad
        zoomToMaxLevel()
        applyMarkerFilters(
            showAlerts,
            showIdle,
            showInactive,
            showDataPoints,
            showToll,
            isShowLoad,
            stoppageThreshold
        )
        showLoadMarkers(isShowLoad)
        currentMarkerIndex = 0
        restoreZoomLevel()
    }

    /**
     * Stores the flag, rebuilds the filtered details and shows, hides or builds the toll markers;
     * the panel index returns to 0.
     */
    override fun onTollChanged(isShowToll: Boolean) {
        if (isShowToll) logEvent("playback_setting", "playback_show_toll")
        zoomToMaxLevel()
        this.showToll = isShowToll
        applyMarkerFilters(
            showAlerts,
            showIdle,
            showInactive,
            showDataPoints,
            isShowToll,
            showLoad,
            stoppageThreshold
        )
        showTollMarkers(isShowToll)
        currentMarkerIndex = 0
        restoreZoomLevel()
    }

    /**
     * Hides the sheet and both map cards before opening the detail panel for the clicked marker.
     */
    override fun onMarkerClick(markerDetail: PlayBackMarkerDetail<*>) {
        bottomSheetBehavior?.setPeekHeight(0)
        bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
        binding.firstCard.visibility = View.GONE
        binding.secondCard.visibility = View.GONE
        showMarkerDetail(markerDetail)
    }

    /**
     * Looks for the alert detail whose alert index equals the given value; with no match the map
     * cards are hidden but no panel opens.
     */
    override fun onAlertClick(selectedAlertIndex: Int) {
        binding.firstCard.visibility = View.GONE
        binding.secondCard.visibility = View.GONE
        markerDetails.firstOrNull {
            it.type.equals("typeAlert", ignoreCase = true) && it.alertDetail.index == selectedAlertIndex
        }?.let { showMarkerDetail(it) }
    }

    /**
     * A row starts a section when it is the first row or its day, formatted dd-MM-yyyy, differs
     * from the row above.
     */
    override fun isSectionStart(position: Int): Boolean {
        return if (position == 0) true else {
            val currentData = DateUtility.formatMillis("dd-MM-yyyy", tripWisePlaybackAdapter.getMarkerDetail(position).date)
            val previousData = DateUtility.formatMillis("dd-MM-yyyy", tripWisePlaybackAdapter.getMarkerDetail(position - 1).date)
            currentData != previousData
        }
    }

    override fun getSectionTitle(position: Int): String {
        return tripWisePlaybackAdapter.getFormattedDate(position)
    }

    /**
     * Distance uses the pattern #.##, so 12.3456 becomes 12.35 and 12.0 becomes 12, followed by
     * the distance unit from speedUnit. A day missing from dateWiseTripData gives an empty table
     * with the tab position.
     */
    override fun getSectionStats(position: Int): Pair<Int, Hashtable<String, String>> {
        val date = DateUtility.formatMillis("dd-MM-yyyy", tripWisePlaybackAdapter.getMarkerDetail(position).date)

        val map = dateWiseTripData[date]

        map?.let {
            val distance = it.distanceCount
            val durationText: String = "${it.timeCount} ${getString(welratec.trakzee.R.string.No)}"
            val alertCount: String = "${it.alertsCount} ${getString(welratec.trakzee.R.string.X6)}"
            val distanceText: String = DecimalFormat("#.##").format(distance) + " " + speedUnit.split("/")[0]
            val stats = Hashtable<String, String>()
            stats.put("totalTripDuration", durationText)
            stats.put("totalTripDistance", distanceText)
            stats.put("totalTripAlert", alertCount)

            return Pair(selectedTabPosition, stats)
        } ?: run {
            return Pair(selectedTabPosition, Hashtable<String, String>())
        }
    }

    private var playbackPoints: ArrayList<LatLng> = ArrayList()
    /**
     * This is the position in whichever detail list the stoppage card is stepping through. It is
     * reset to 0 whenever the marker set is rebuilt.
     * The same position as currentMarkerIndex, which showMarkerDetail sets to the marker shown.
     */
    private var indexTimeLine by ::currentMarkerIndex

    private var titleText: String = ""
    private var startTimeText: String = ""
    private var endTimeText: String = ""

    /**
     * Stores the flag, rebuilds the filtered details and shows, hides or builds the inactive
     * markers, resetting the panel index through indexTimeLine.
     */
    override fun onInactiveChanged(isShowInactive: Boolean) {
        binding.secondCard.isVisible = showAlerts || isShowInactive || showIdle || showStoppage
        if (isShowInactive) logEvent("playback_setting", "playback_show_inactive")
        zoomToMaxLevel()
        showInactive = isShowInactive
        applyMarkerFilters(
            showAlerts,
            showIdle,
            isShowInactive,
            showDataPoints,
            showToll,
            showLoad,
            stoppageThreshold
        )
        showInactiveMarkers(isShowInactive)
        indexTimeLine = 0
        restoreZoomLevel()
    }

    /**
     * The result is set on every back press. Back first collapses a sheet that is not collapsed;
     * then, in full-screen mode with a detail open, returns to the controller; then, outside the
     * overview layout, returns to it and redraws the replay; only in the overview does it close
     * the screen.
     */
    override fun onBackPressed() {
        binding.thirdCard.isVisible = objectSpecificationCount != 0
        setResult(
            RESULT_OK, Intent().putExtra(
                "playbackConfigChange", isLoadingRoute
            )
        )
        if (bottomSheetBehavior?.state != BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
            return
        }
        if (fullScreenMode && (alertMarkerSelected || dataPointMarkerSelected)) {
            alertMarkerSelected = false
            dataPointMarkerSelected = false
            bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
            bottomSheetBehavior?.setPeekHeight(0)
            binding.stoppage.root.isVisible = false
            binding.playbackController.root.isVisible = true
            binding.vehicleInfoToolbar.root.isVisible = true
            binding.playbackController.card.post {
                fitRouteOnLayout()
            }
        } else if (!isBottomSheetHidden) {
            val orientation = resources.configuration
            updateBottomSheetForOrientation(orientation)
            if (fullScreenMode) {
                bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
            }
            fullScreenMode = false
            isBottomSheetHidden = true
            binding.secondCard.isVisible = showAlerts || showInactive || showIdle || showStoppage
            binding.playbackController.root.isVisible = false
            binding.stoppage.root.isVisible = false
            binding.vehicleInfoToolbar.root.isVisible = true
            binding.bottomSheet.container.post {
                resetAndDrawRoute()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Flips label mode and redraws every alert, idle, stoppage and inactive icon with or
            // without labels; flag entries have a null detail and are skipped.
            R.id.o3 -> {
                isLabelChecked = !isLabelChecked
                binding.secondToggle.isChecked = isLabelChecked
                alertPairs.forEach {
                    val detail = it.second as? PlayBackMarkerDetail<*>
                    setMarkerIcon(
                        it.first,
                        imageHelper.getAlertIcon(
                            detail?.alertDetail?.alertNo ?: "",
                            0,
                            detail?.alertDetail?.type ?: "",
                            isLabelChecked
                        )
                    )
                }
                idleMarkerPairs.forEach {
                    val detail = it.second as? PlayBackMarkerDetail<*>
                    setMarkerIcon(
                        it.first,
                        imageHelper.getIdleIcon(
                            detail?.idleItem?.idleNo,
                            detail?.idleItem?.duration,
                            isLabelChecked
                        )
                    )
                }
                flagMarkerPairs.forEach {
                    it.second?.let { second ->
                        val detail = second as? PlayBackMarkerDetail<*>
                        setMarkerIcon(
                            it.first,
                            imageHelper.createStatusIcon(
                                detail?.stopItem?.stopNo.toString(),
                                detail?.stopItem?.duration?.totalDuration ?: "--",
                                isLabelChecked
                            )
                        )
                    }
                }
                endMarkers.forEach {
                    val detail = it.second as? PlayBackMarkerDetail<*>
                    setMarkerIcon(
                        it.first,
                        imageHelper.getInactiveIcon(
                            detail?.inactiveItem?.inactiveNo.toString(),
                            detail?.inactiveItem?.duration,
                            isLabelChecked
                        )
                    )
                }
            }

            R.id.C1 -> {
                onBackPressed()
            }

            // With points, switches to the playback layout and resets playback, then posts a click
            // on the controller checkbox, which runs after the layout change and reaches onClick
            // for that view. With no points only a toast is shown.
            R.id.E3 -> {
                if (areaPoints.size > 0) {
                    isBottomSheetHidden = false
                    utility.setStatusBarColor(this, R.color.w5)
                    bottomSheetBehavior?.setPeekHeight(0)
                    bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
                    binding.firstCard.isVisible = false
                    binding.secondCard.isVisible = false
                    binding.playbackController.root.isVisible = true
                    binding.playbackController.card.post { updateMapPadding() }
                    setupPlayback()
                    Handler(Looper.getMainLooper()).post {
                        clickCloseButton()
                    }
                    binding.thirdCard.isVisible = false
                } else {
                    showShortToast(getString(R.string.pC))
                }
            }

            R.id.E2 -> {
                val details = if (!alertMarkerSelected) dataPointMarkerDetails else markerDetails
                val secondLastIndex = details.size - 2
                val lastIndex = details.size - 1
                // The next icon is greyed when stepping onto the last item. For example, with 5
                // items, moving from index 3 to 4 greys it, and at index 4 the button does
                // nothing. With an empty list, lastIndex is -1, so the method returns without
                // indexing.
                if (indexTimeLine == secondLastIndex) {
                    binding.stoppage.nextIcon.setColorFilter(
                        ContextCompat.getColor(
                            this, R.color.Z5
                        )
                    )
                }
                if (indexTimeLine >= lastIndex) {
                    return
                }
                binding.stoppage.previousIcon.setColorFilter(
                    ContextCompat.getColor(
                        this, R.color.D4
                    )
                )
                indexTimeLine++
                bindMarkerDetailPanel(
                    when (alertMarkerSelected) {
                        true -> markerDetails[indexTimeLine]
                        else -> dataPointMarkerDetails[indexTimeLine]
                    }
                )
            }

            // Mirror of the next button: stepping from 1 to 0 greys previous, and at 0 the button
            // does nothing.
            R.id.X2 -> {
                if (indexTimeLine == 1) {
                    binding.stoppage.previousIcon.setColorFilter(
                        ContextCompat.getColor(
                            this, R.color.Z5
                        )
                    )
                }
                if (indexTimeLine <= 0) {
                    return
                }
                binding.stoppage.nextIcon.setColorFilter(
                    ContextCompat.getColor(
                        this, R.color.D4
                    )
                )
                indexTimeLine--
                bindMarkerDetailPanel(
                    when (alertMarkerSelected) {
                        true -> markerDetails[indexTimeLine]
                        else -> dataPointMarkerDetails[indexTimeLine]
                    }
                )
            }

            // Toggles playback; pausing only cancels the timer, so starting again continues from
            // playIndex.
            R.id.T2 -> {
                if (isPlaying) {
                    isPlaying = false
                    cancelPlaybackTimer()
                } else {
                    isPlaying = true
                    startPlayback()
                }
            }

            R.id.S2 -> {
                onBackPressed()
            }

            // Opens the date filter with the current range and preset unless the range is locked;
            // the result arrives in onDateFilterResult.
            R.id.vw, R.id.Pt -> {
                if (!isDateRangeLocked) {
                    dateFilterLauncher.launch(
                        Intent(
                            this, ReportDateDialogFilter::class.java
                        )
                            .putExtra("from", calendarFrom.time.time)
                            .putExtra("to", calendarTo.time.time).putExtra("showTime", true)
                            .putExtra(
                                "showInterval", false
                            ).putExtra("playbackDateRange", true).putExtra("isFromSingleVehicle", true).putExtra("datePosition",datePosition)
                    )
                }
            }

            R.id.Wj -> {
                playbackSettingsDialog?.show()
            }

            // Opens the video channel list for the vehicle and range when a network is available,
            // otherwise the network settings.
            R.id.wx -> {
                if (isNetworkAvailable()) {
                    startActivity(
                        Intent(
                            this, PlaybackVideoChannelListActivity::class.java
                        ).putExtra("toolTipModel", vehicleOptionItem)
                            .putExtra("vehicle_id", vehicleId).putExtra("imeiNo", imeiNo).putExtra("from", calendarFrom.time.time).putExtra("to", calendarTo.time.time)
                    );
                } else openNetworkSettings()
            }

            // The area measurement screen receives the path and speed settings through the static
            // Constants fields, which are filled before it is started.
            R.id.A1 -> {
                Constants.playbackPathPoints.clear()
                val intent = Intent(this, AreaMeasurementActivity::class.java)
                Constants.playbackPathPoints.addAll(areaPoints)
                Constants.count = speedLimit
                Constants.enabled = colorBySpeed
                startActivity(intent)
            }

            // After a map change the map fragment is initialised again and the camera fitted to
            // the path.
            R.id.z2 -> {
                welratec.trakzee.fragment.setting.MapChangeSheet {
                    initMapFragment()
                    zoomToPath()
                }.show(supportFragmentManager, "MapChange")
            }

            R.id.y2 -> {
                selectedMapType?.second?.let { showMapTypeDialog(it) }
            }

            // Switches the playback between the primary and the secondary vehicle
            R.id.d9 -> {
                // Each press switches between the primary and the secondary vehicle and reloads
                // the same date range.
                if (binding.firstToggle.isChecked) {
                    binding.firstToggle.isChecked = false
                    vehicleId = intent.getIntExtra("vehicleId", 0)
                } else {
                    binding.firstToggle.isChecked = true
                    vehicleId = intent.getIntExtra("secondaryVehicleId", 0)
                }
                fetchTripData()
            }
        }
    }

    /**
     * A peek height of 0 means the sheet is hidden for playback or details, and it is kept.
     * onCreate calls this before bottomSheetBehavior is set; null differs from 0, so the update is
     * posted and runs after onCreate, when the behaviour exists.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (bottomSheetBehavior?.peekHeight != 0) {
            updateBottomSheetForOrientation(newConfig)
        }
    }

    private lateinit var mPlaybackViewModel: PlaybackViewModel
    private lateinit var mPlaybackSettingItem: PlaybackSettingItem
    private var routeSegments: ArrayList<TripRouteSegment> = arrayListOf()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        // The played trail colour is read once here and reused for every trail polyline.
        mapHandle = ContextCompat.getColor(applicationContext, R.color.map_handle)

        // Full-screen playback: hide the status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            @Suppress("DEPRECATION")
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
        mPlaybackViewModel = ViewModelProvider(this).get(PlaybackViewModel::class.java)
        mPlaybackSettingItem = PlaybackSettingItem()
        instance = this
        intent?.let {
            vehicleId = intent.getIntExtra("vehicleId", 0)
            imeiNo = intent.getLongExtra("imeiNo", 0)
            vehicleType = intent.getStringExtra("vehicleType")
            currentTitle = intent.getStringExtra("vehicleNo").orEmpty()
            speedUnit = intent.getStringExtra("speedUnit") ?: getString(R.string.km_hrs)
            // The secondary vehicle id also drives the third card: it is shown only for a non-zero
            // id, and onBackPressed applies the same rule.
            objectSpecificationCount = intent.getIntExtra("secondaryVehicleId", 0)
            binding.thirdCard.isVisible = objectSpecificationCount != 0
            calendarTo.timeInMillis = intent.getLongExtra("to", 0)
            calendarFrom.timeInMillis = intent.getLongExtra("from", 0)
            binding.layLandscapePanel.layLandscapeToolbar.tvVehicleNo.text = currentTitle
            binding.vehicleInfoToolbar.text.text = currentTitle
            updateDateTimeViews()
            datePosition = intent.getIntExtra("datePosition", 1)
            isDateRangeLocked = intent.getBooleanExtra("fromTripDetail", false)
            if (!isDateRangeLocked) {
                vehicleOptionItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getSerializableExtra("toolTipModel", SingleVehicleOptionItem::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getSerializableExtra("toolTipModel") as? SingleVehicleOptionItem
                }
            }
            binding.bottomSheet.ivStartDateTimeArrow.isVisible = !isDateRangeLocked
            binding.bottomSheet.ivEndDateTimeArrow.isVisible = !isDateRangeLocked
        }
        onConfigurationChanged(resources.configuration)

        VTSApplication.getInstance().addActivity(this)

        latLngList = arrayListOf()
        binding.secondCard.isVisible = showAlerts || showInactive || showIdle || showStoppage

        playbackPoints = arrayListOf()
        markerDetails = arrayListOf()

        dataPointMarkerDetails = arrayListOf()
        flagMarkerPairs = arrayListOf()
        alertPairs = arrayListOf()
        idleMarkerPairs = arrayListOf()
        polylineList = arrayListOf()
        // dateWiseTripData is lateinit and created here; buildDateWiseTripData must not run before
        // this line.
        dateWiseTripData = Hashtable()
        routeSegments = arrayListOf()

        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet.root)
        bottomSheetBehavior?.addBottomSheetCallback(BottomSheetCallback())
        tripWisePlaybackAdapter = PlaybackTripAdapter(this, this, speedUnit)
        binding.bottomSheet.rvTrips.layoutManager = LinearLayoutManager(this)
        binding.bottomSheet.rvTrips.adapter = tripWisePlaybackAdapter
        // restoreLayoutInsets needs the header's measured height, so it is posted to run after
        // layout.
        binding.bottomSheet.container.post { restoreLayoutInsets() }

        playbackSettingsDialog = DialogPlaybackSettings(this, R.style.PlaybackSettingsDialog, speedUnit)
        playbackSettingsDialog.setClickListener(this)
        val routePreviewTitle = getString(R.string.route_preview)
        setActionBarTitle(routePreviewTitle)
        setBackgroundColorRes(R.color.toolbar_background)
        setHomeAsUpIndicator(R.drawable.ic_back)
        setTitleColor(R.color.toolbar_title)
        binding.secondToggle.isChecked =
            isLabelChecked
        binding.vehicleInfoToolbar.button.setOnClickListener(this)
        binding.bottomSheet.btnPlaybackSettings.setOnClickListener(this)
        binding.layLandscapePanel.btnLandscapeSettings.setOnClickListener(this)
        binding.layLandscapePanel.btnLandscapeTrips.setOnClickListener(this)
        binding.playbackController.playIcon.setOnClickListener(this)
        binding.playbackController.checkBox.setOnClickListener(this)
        binding.bottomSheet.layStartDateTime.setOnClickListener(this)
        binding.bottomSheet.layEndDateTime.setOnClickListener(this)
        binding.vehicleInfoToolbar.image.setOnClickListener(this)
        binding.firstCard.setOnClickListener(this)
        binding.secondCard.setOnClickListener(this)
        binding.mapButtons.secondCard.setOnClickListener(this)
        binding.mapButtons.firstCard.setOnClickListener(this)
        binding.bottomSheet.cardPlaybackOptions.setOnClickListener(this)
        binding.stoppage.previousIcon.setOnClickListener(this)
        binding.stoppage.nextIcon.setOnClickListener(this)
        addStickyHeaderDecoration()
        binding.layLandscapePanel.layLandscapeToolbar.ivLayoutToggle.setOnClickListener { onLayoutToggleClick() }
        mPlaybackViewModel.settingsJson = sessionHelper.getPlayBackSettings()
        // The stored settings string must parse as a JSON object, or this line throws. Nested
        // values are read only together with their switch, so "stoppage" is ignored unless
        // "show_stoppage" is present, and "speed" also becomes defaultSpeed.
        val jsonObject: JsonObject = JsonParser.parseString(sessionHelper.getPlayBackSettings()).asJsonObject

        // Stored playback settings override the defaults
        if (jsonObject.has("show_stoppage")) {
            showStoppage = jsonObject["show_stoppage"].asBoolean
            mPlaybackSettingItem.showStoppage = showStoppage
            if (jsonObject.has("stoppage")) {
                stoppageThreshold = jsonObject["stoppage"].asInt
                mPlaybackSettingItem.stoppage = stoppageThreshold
            }
        }
        if (jsonObject.has("apply_speed")) {
            isColorBySpeed = jsonObject["apply_speed"].asBoolean
            mPlaybackSettingItem.applySpeed = isColorBySpeed
            if (jsonObject.has("speed")) {
                speedLimit = jsonObject["speed"].asInt
                mPlaybackSettingItem.speed = speedLimit
                defaultSpeed = speedLimit
            }
            if (jsonObject.has("speed_type")) {
                // Any non-zero speed_type selects the greater rule; the raw value is kept in the
                // setting item.
                colorBySpeed = jsonObject["speed_type"].asInt != 0
                mPlaybackSettingItem.speedType = jsonObject["speed_type"].asInt
            }

        }

        if (jsonObject.has("show_alert")) {
            showAlerts = jsonObject["show_alert"].asBoolean
            mPlaybackSettingItem.showAlert = showAlerts
        }
        if (jsonObject.has("show_idle")) {
            showIdle = jsonObject["show_idle"].asBoolean
            mPlaybackSettingItem.showIdle = showIdle
            if (jsonObject.has("idle")) {
                minIdleDuration = jsonObject["idle"].asInt
                mPlaybackSettingItem.idle = minIdleDuration
            }
        }
        if (jsonObject.has("apply_sensor")) {
            isMultiColorRoute = jsonObject["apply_sensor"].asBoolean
            mPlaybackSettingItem.showSensor = isMultiColorRoute
            if (jsonObject.has("sensor_type")) {
                mPlaybackSettingItem.sensorId = jsonObject["sensor_type"].asString
                sensorId = mPlaybackSettingItem.sensorId.toString()
            }
            if (jsonObject.has("sensor_pathcolor")) {
                mPlaybackSettingItem.sensorColor = jsonObject["sensor_pathcolor"].asString
                fromDateText = mPlaybackSettingItem.sensorColor.toString()
            }
        }
        if (jsonObject.has("show_inactive")) {
            showInactive = jsonObject["show_inactive"].asBoolean
            mPlaybackSettingItem.showInactive = showInactive
        }
        if (jsonObject.has("show_tollinfo")) {
            showToll = jsonObject["show_tollinfo"].asBoolean
            mPlaybackSettingItem.showToll = showToll
        }
        if (jsonObject.has("show_route")) {
            showRoute = jsonObject["show_route"].asBoolean
            mPlaybackSettingItem.showRoute = showRoute
        }
        if (jsonObject.has("show_datapoints")) {
            showDataPoints = jsonObject["show_datapoints"].asBoolean
            mPlaybackSettingItem.showdatapoints = showDataPoints
        }
        if (jsonObject.has("show_load")) {
            showLoad = jsonObject["show_load"].asBoolean
            mPlaybackSettingItem.showLoad = showLoad
        }
        // The assembled settings are published through the view model's live data, so its
        // observers receive the loaded values.
        mPlaybackViewModel.playbackSettingLiveData.value = mPlaybackSettingItem
        binding.bottomSheet.tabs.addOnTabSelectedListener(this)
        // A new interval applies from the next startPlayback, since a running timer keeps its
        // interval; alert markers are refreshed at once.
        binding.playbackController.fab.setOnSpeedClick { newDuration ->
            animationDuration = newDuration
            addAlertMarkers(showAlerts)
            if (tripMode) {
                drawMarkers()
            }
            logEvent("playback_speed", "${newDuration}X")
        }
        selectedMapType = loadMapTypeConfig()
        binding.mapButtons.firstCard.isVisible = selectedMapType!!.first
        observeVideoDownload()
    }

    /**
     * The launcher is unregistered before the activity is destroyed, so no result is delivered to
     * it afterwards.
     */
    override fun onDestroy() {
        dateFilterLauncher.unregister()
        super.onDestroy()
    }

    /**
     * Called both for user drags and for setProgress while the listener is attached; the playback
     * paths detach it to avoid handling a point twice.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        updatePlaybackProgress(progress)
    }

    /**
     * A changed map provider restarts the screen with the same intent; a changed map type only
     * reapplies the type and updates the map type button.
     */
    override fun onResume() {
        super.onResume()
        if (mapProvider != VTSApplication.getInstance().getMapProvider()) {
            finish()
            startActivity(intent)
            mapProvider = VTSApplication.getInstance().getMapProvider()
        }
        if (currentMapType != sessionHelper.getMapType()) {
            val pair = loadMapTypeConfig()
            binding.mapButtons.firstCard.isVisible = pair.first
            applyMapType()
            currentMapType = sessionHelper.getMapType()
        }
    }

    /**
     * Touching the seek bar stops the timer so the drag alone moves the marker.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        cancelPlaybackTimer()
    }

    /**
     * Playback restarts from the dragged position only if it was playing before the drag.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        if (isPlaying) {
            startPlayback()
        }
    }

    /**
     * Hides the two map cards while the sheet is dragged or expanded and shows them again when it
     * collapses, only in the overview layout; the second card also needs one of the alert,
     * inactive, idle or stoppage flags.
     */
    inner class BottomSheetCallback : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheetView: View, slideOffset: Float) = Unit

        override fun onStateChanged(bottomSheetView: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_DRAGGING, BottomSheetBehavior.STATE_EXPANDED -> {
                    if (isBottomSheetHidden) {
                        binding.firstCard.visibility = View.GONE
                        binding.secondCard.visibility = View.GONE
                    }
                }

                BottomSheetBehavior.STATE_COLLAPSED -> {
                    binding.bottomSheet.appBarLayout.setExpanded(true)
                    if (isBottomSheetHidden) {
                        binding.firstCard.visibility = View.VISIBLE
                        binding.secondCard.visibility =
                            if (showAlerts || showInactive || showIdle || showStoppage) View.VISIBLE else View.GONE
                    }
                }
            }
        }
    }

}
