package welratec.trakzee.main

import android.view.View
import android.widget.SeekBar
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import java.text.DecimalFormat
import java.util.Hashtable
import welratec.trakzee.R
import welratec.trakzee.adapter.PlaybackTripAdapter
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivityPlaybackBinding
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.PlayBackMarkerDetail
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.viewmodel.GeofenceViewModel
import welratec.trakzee.widget.DialogPlaybackSettings
import welratec.trakzee.widget.PlaybackTripStickyHeader

/**
 * Displays vehicle playback activity with trip routes, alerts, and map controls.
 */
class PlaybackActivity : BaseMapActivity<ActivityPlaybackBinding>(),
    View.OnClickListener,
    DialogPlaybackSettings.ClickIntegration,
    PlaybackTripStickyHeader.SectionCallback,
    SeekBar.OnSeekBarChangeListener,
    PlaybackTripAdapter.PlaybackTripClickListener,
    TabLayout.OnTabSelectedListener {
    private var currentMarkerIndex = 0
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var isBottomSheetHidden = true
    private var fullScreenMode = false
    private var alertCounter = 0
    private var dataPointCount = 0
    private lateinit var htDateWiseTripData: Hashtable<String, TripWisePlaybackItem.HeaderValues>
    private var selectedTabPosition = 0
    private var isLoadingRoute = false
    private var isLabelChecked = false
    private lateinit var tripWisePlaybackAdapter: PlaybackTripAdapter
    private var vehicleMarker: Any? = null
    private var stoppageThreshold = 0
    private var continuedPolyline: Any? = null
    private var minIdleDuration = 0
    private var mapHandle = 0
    private var speedLimit = 0
    private var defaultSpeed = 0

    private var currentTitle = ""
    private var playbackMarkers = arrayListOf<Any>()
    private var alMarkerDetail = arrayListOf<PlayBackMarkerDetail<*>>()
    private var alDataPointMarkerDetail = arrayListOf<PlayBackMarkerDetail<*>>()
    private var idleMarkerPairs = arrayListOf<Pair<*, *>>()
    private var dataPointMarkers = arrayListOf<Any>()
    private val alertItems = ArrayList<Any>()
    private var colorBySpeed = true
    private var isColorBySpeed = true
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
    private var playbackItem = TripWisePlaybackItem()
    private var fromDateText = ""
    private var sensorId = ""


    /**
     * Alert numbers come from alertCounter, which this method never resets, so numbering carries
     * on across trips; with 3 alerts already numbered, this trip's first alert gets "4". Trip
     * alerts are numbered before idle alerts.
     */
    private fun getAlertMarkerDetails(trip: TripWisePlaybackItem.Trip) {
        trip.alerts.sortWith(compareBy { it.alertMillis })

        for (index in trip.alerts.indices) {
            alertCounter++
            trip.alerts[index].let { alert -> (alert as TripWisePlaybackItem.Trip.Alert).alertNo = alertCounter.toString() }
            trip.alerts[index].let { alert ->
                (alert as TripWisePlaybackItem.Trip.Alert).index = alMarkerDetail.size
                alMarkerDetail.add(
                    PlayBackMarkerDetail(
                        alert.alertMillis,
                        "typeAlert",
                        alMarkerDetail.size,
                        trip.alerts[index],
                        alert.alertNo
                    )
                )
            }
        }

        // Idle alerts share the same counter and list, so their numbers follow every trip alert
        // even when they happened earlier.
        trip.idle.forEach { idle ->
            idle.alerts.sortWith(compareBy { it.alertMillis })
            for (alertIndex in idle.alerts.indices) {
                alertCounter++
                idle.alerts[alertIndex].let { alert -> (alert as TripWisePlaybackItem.Trip.Alert).alertNo = alertCounter.toString() }
                idle.alerts[alertIndex].let { alert ->
                    (alert as TripWisePlaybackItem.Trip.Alert).index = alMarkerDetail.size
                    alMarkerDetail.add(
                        PlayBackMarkerDetail(
                            alert.alertMillis,
                            "typeAlert",
                            alMarkerDetail.size,
                            idle.alerts[alertIndex],
                            alert.alertNo
                        )
                    )
                }
            }
        }
    }


    private fun refreshDataPoints(showDataPoint: Boolean) {
        try {
            // Once data point markers exist they are only shown or hidden, never rebuilt. They are
            // first created only when showing, so hiding with none built does nothing.
            if (dataPointMarkers.size > 0) {
                dataPointMarkers.forEach { setMarkerVisible(it, showDataPoint) }
            } else if (alDataPointMarkerDetail.size > 0 && showDataPoint) {
                showProgress(true)
                for (i in 0 until alDataPointMarkerDetail.size) {
                    val marker = alDataPointMarkerDetail[i]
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

    companion object {
        fun reloadTrips(activity: PlaybackActivity) {
            activity.buildDateWiseTripData()
        }
    }

    /**
     * Path points are sorted by time before numbering, and dataPointCount carries on across trips,
     * so numbers rise with time within a trip and continue from the previous trip.
     */
    private fun getDataPointMarkerDetails(trip: TripWisePlaybackItem.Trip) {
        trip.path.sortWith(compareBy { it.millis })
        for (index in trip.path.indices) {
            dataPointCount++
            trip.path[index].let { path -> (path as TripWisePlaybackItem.Trip.Path).dataPointNo = dataPointCount.toString() }
            alDataPointMarkerDetail.add(
                PlayBackMarkerDetail(
                    trip.path[index].millis,
                    "typeDataPoint",
                    alDataPointMarkerDetail.size,
                    trip.path[index],
                    trip.path[index].location
                )
            )
        }
    }

    private fun refreshIdleMarkers(showIdle: Boolean) {
        try {
            // Idle numbers restart at 1 on every refresh and count only idles that pass the
            // duration filter. With minIdleDuration 5 and parsed durations 2, 10 and 7, the second
            // gets "1" and the third "2".
            var index = 1
            // Existing idle markers are always removed first, so a new threshold or turning idle
            // off never leaves stale markers.
            if (idleMarkerPairs.size > 0) {
                idleMarkerPairs.forEach { pair -> removeMarkerFromMap(pair.first) }
                idleMarkerPairs.clear()
            }

            if (alMarkerDetail.size > 0 && showIdle) {
                showProgress(true)
                for (i in 0 until alMarkerDetail.size) {
                    val marker = alMarkerDetail[i]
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

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let {
            selectedTabPosition = it.g()
            val trips = getTripsForTab(tab.g())

            // The list is sorted in place by start time before it reaches the adapter.
            if (trips.size > 1) trips.sortBy { trip -> trip.startTimeMillis }

            tripWisePlaybackAdapter.setData(playbackItem, trips)
            // The list scrolls to the top when it has trips; otherwise the empty view is shown.
            if (trips.size > 0) {
                binding.bottomSheet.tripList.smoothScrollToPosition(0)
                binding.bottomSheet.emptyView.visibility = View.GONE
            } else {
                binding.bottomSheet.emptyView.visibility = View.VISIBLE
            }
        }
    }

    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("Vehicle Playback")
    }

    override fun h0(tab: TabLayout.Tab?) {}

    override fun w0(tab: TabLayout.Tab?) {}

    override fun onTripClick(tripWisePlaybackItem: TripWisePlaybackItem, trip: TripWisePlaybackItem.Trip) {
        // This runs only while the playback controller is hidden, so further trip clicks during
        // playback are ignored.
        if (binding.playbackController.root.visibility != View.VISIBLE) {
            fullScreenMode = true
            isBottomSheetHidden = false
            bottomSheetBehavior?.W0(0)
            bottomSheetBehavior?.c(BottomSheetBehavior.STATE_COLLAPSED)
            binding.btnAreaMeasurement.visibility = View.GONE
            binding.btnAreaMeasurement.visibility = View.GONE
            binding.btnShowLabel.visibility = View.GONE
            binding.playbackController.root.visibility = View.VISIBLE
            // Posting defers focusing the trip to a later pass of the main thread, after the
            // visibility change above has been queued.
            binding.playbackController.content.post {
                focusTrip(this, tripWisePlaybackItem, trip)
            }
        }
    }

    fun setKeepMarkerVisible(keepMarkerVisible: Boolean) {
        this.isLoadingRoute = keepMarkerVisible
    }

    override fun onMapViewReady() {
        setFragmentPadding(0, resources.getDimension(R.dimen.i).toInt(), 0, 0)
        // The bottom padding equals the sheet header height, so map content stays clear of the
        // collapsed sheet.
        setMapPadding2(0, 0, 0, binding.bottomSheet.header.height)

        setPlaybackMarkerClickCallback { marker, markerDetail ->
            if (marker != getVehicleMarker(this)) {
                onMarkerSelected(this, markerDetail)
            }
        }

        // Shapes are cleared on every emission, so an empty list or missing rights leaves no
        // geofences drawn.
        ViewModelProvider(this).get(GeofenceViewModel::class.java).getGeofences().observe(this) { list ->
            removeGeoShapes()
            if (list.size > 0 && getScreenModifyRights("3194").second) {
                drawGeofences(this, list)
            }
        }
        loadSelectedGeofenceData()
        initPlayback()
    }

    override fun onAlertChanged(isShowAlert: Boolean) {
        // The label button is hidden only when alerts, inactive, idle and stoppage are all off.
        binding.btnShowLabel.visibility = if (!isShowAlert && !showInactive && !showIdle && !showStoppage) View.GONE else View.VISIBLE
        if (isShowAlert) logEvent("playback_setting", "playback_show_alerts")
        // Zoom is saved before and restored after the redraw so changing a filter does not move
        // the map.
        saveOsmZoom()
        showAlerts = isShowAlert
        // Marker navigation restarts at the first marker because the filtered set has changed.
        currentMarkerIndex = 0
        applyMarkerFilters(isShowAlert, showIdle, showInactive, showDataPoints, showToll, showLoad, stoppageThreshold)
        addAlertMarkers(isShowAlert)
        restoreOsmZoom()
    }

    override fun onStoppageChanged(stoppageValue: Int, isShowStoppage: Boolean) {
        binding.btnShowLabel.visibility = if (!showAlerts && !showInactive && !showIdle && !isShowStoppage) View.GONE else View.VISIBLE
        if (isShowStoppage) logEvent("playback_setting", "playback_show_stoppage")
        this.showStoppage = isShowStoppage
        saveOsmZoom()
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
        restoreOsmZoom()
    }

    override fun onSpeedChanged(isApplySpeed: Boolean, isSpeedGreater: Boolean, checkValue: String) {
        if (isApplySpeed) logEvent("playback_setting", "playback_apply_speed")
        // An empty value falls back to defaultSpeed, and "80" gives 80. Any other text that is not
        // an integer makes toInt throw. Turning speed off sets the limit to 0.
        if (isApplySpeed) speedLimit = if (checkValue.equals("", ignoreCase = true)) defaultSpeed else checkValue.toInt()
        else {
            speedLimit = 0
        }

        // Speed colouring applies only when speed checking is on and isSpeedGreater is set.
        colorBySpeed = if (isApplySpeed) isSpeedGreater else false
        this.isColorBySpeed = isApplySpeed
        // Old route overlays are removed before redrawing so the route is not drawn twice.
        removeRouteOverlays()
        drawRoute(showRoute)
    }


    override fun onIdleChanged(isShowIdle: Boolean, idleValue: Int) {
        binding.btnShowLabel.visibility = if (!showAlerts && !showInactive && !isShowIdle && !showStoppage) View.GONE else View.VISIBLE
        if (isShowIdle) logEvent("playback_setting", "playback_show_idle")
        saveOsmZoom()
        showIdle = isShowIdle
        minIdleDuration = idleValue
        applyMarkerFilters(showAlerts, isShowIdle, showInactive, showDataPoints, showToll, showLoad, stoppageThreshold)
        refreshIdleMarkers(isShowIdle)
        currentMarkerIndex = 0
        restoreOsmZoom()
    }

    override fun onDataPointsChanged(isShowDataPoints: Boolean) {
        if (isShowDataPoints) logEvent("playback_setting", "playback_show_data_points")
        // Only the flag is stored; markers are not redrawn here.
        this.showDataPoints = isShowDataPoints
    }

    override fun onPlanRouteChanged(isShowPlan: Boolean) {}

    override fun onShowRouteChanged(isShowRoute: Boolean) {
        if(isShowRoute) logEvent("playback_setting", "playback_show_route")
        saveOsmZoom()
        this.showRoute = isShowRoute
        updateRouteVisibility(isShowRoute)
        restoreOsmZoom()
    }

    override fun onSensorChanged(isShowSensor: Boolean, sensorId: String, sensorColor: String) {
        if(isShowSensor) logEvent("playback_setting", "playback_show_sensor")
        this.isMultiColorRoute = isShowSensor
        this.sensorId = sensorId
        this.fromDateText = sensorColor
        removeRouteOverlays()
        drawRoute(showRoute)
    }

    override fun onLoadChanged(isShowLoad: Boolean) {
        if (isShowLoad) logEvent("playback_setting", "playback_show_load")
        this.showLoad = isShowLoad
        saveOsmZoom()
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
        restoreOsmZoom()
    }

    override fun onTollChanged(isShowToll: Boolean) {
        if (isShowToll) logEvent("playback_setting", "playback_show_toll")
        saveOsmZoom()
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
        restoreOsmZoom()
    }

    override fun onMarkerClick(markerDetail: PlayBackMarkerDetail<*>) {
        bottomSheetBehavior?.W0(0)
        bottomSheetBehavior?.c(BottomSheetBehavior.STATE_COLLAPSED)
        binding.btnAreaMeasurement.visibility = View.GONE
        binding.btnShowLabel.visibility = View.GONE
        showMarkerDetail(markerDetail)
    }

    override fun onAlertClick(selectedAlertIndex: Int) {
        binding.btnAreaMeasurement.visibility = View.GONE
        binding.btnShowLabel.visibility = View.GONE
        // The first alert entry whose index matches is shown; if none matches, nothing happens.
        alMarkerDetail.firstOrNull {
            it.type.equals("typeAlert", ignoreCase = true) && it.alertDetail.index == selectedAlertIndex
        }?.let { showMarkerDetail(it) }
    }

    /**
     * A new date section starts at position 0 and wherever the day differs from the item before.
     * Items dated 01-03 then 02-03 start a section at the second.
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

    override fun getSectionStats(position: Int): Pair<Int, Map<String, String>> {
        val date = DateUtility.formatMillis("dd-MM-yyyy", tripWisePlaybackAdapter.getMarkerDetail(position).date)

        // The lookup key uses the same dd-MM-yyyy format as isSectionStart, so both agree on which
        // day an item belongs to. An unknown date yields an empty stats map.
        val map = htDateWiseTripData[date]

        map?.let {
            val duration = it.distanceCount
            val tripCount: String = "${it.timeCount} ${getString(welratec.trakzee.R.string.No)}"
            val alertCount: String = "${it.alertsCount} ${getString(welratec.trakzee.R.string.X6)}"
            // Distance is shown with at most two decimals and the unit before the slash in
            // speedUnit, so 5.678 with "km/h" gives "5.68 km".
            val distanceText: String = DecimalFormat("#.##").format(duration) + " " + speedUnit.split("/")[0]
            val stats = Hashtable<String, String>()
            stats.put("totalTripDuration", tripCount)
            stats.put("totalTripDistance", distanceText)
            stats.put("totalTripAlert", alertCount)

            return Pair(selectedTabPosition, stats)
        } ?: run {
            return Pair(selectedTabPosition, Hashtable<String, String>())
        }
    }

}
