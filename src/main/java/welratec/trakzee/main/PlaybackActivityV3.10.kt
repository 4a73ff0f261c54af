package welratec.trakzee.main

import android.view.View
import android.widget.SeekBar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import java.text.DecimalFormat
import java.util.Hashtable
import welratec.trakzee.R
import welratec.trakzee.adapter.PlaybackMoreAlertAdapterV2
import welratec.trakzee.adapter.PlaybackTripAdapterV2
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivityPlaybackV3Binding
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.models.PlayBackMarkerDetail
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.viewmodel.GeofenceViewModel
import welratec.trakzee.widget.DialogPlaybackSettings
import welratec.trakzee.widget.PlaybackTripStickyHeaderV2

class PlaybackActivityV3 : BaseMapActivity<ActivityPlaybackV3Binding>(), View.OnClickListener,
    DialogPlaybackSettings.ClickIntegration, PlaybackMoreAlertAdapterV2.OnMoreAlertRecycleItemClick,
    PlaybackTripStickyHeaderV2.SectionCallback, SeekBar.OnSeekBarChangeListener,
    PlaybackTripAdapterV2.PlaybackTripClickListenerV2, TabLayout.OnTabSelectedListener {

    private lateinit var playbackTripStickyHeaderStop: PlaybackTripStickyHeaderV2
    private lateinit var playbackTripStickyHeaderRunning: PlaybackTripStickyHeaderV2
    private lateinit var playbackTripStickyHeaderIdle: PlaybackTripStickyHeaderV2
    private lateinit var playbackTripStickyHeaderAll: PlaybackTripStickyHeaderV2
    private lateinit var currentItemDecoration: PlaybackTripStickyHeaderV2

    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var isTripDetailShown: Boolean = false
    private var isPlaying: Boolean = false
    private lateinit var tripWisePlaybackAdapter: PlaybackTripAdapterV2
    private lateinit var htDateWiseTripData: Hashtable<String, TripWisePlaybackItem.HeaderValues>
    private var pointCount: Int = 0
    private var autoScroll: Boolean = true
    private var tripList: ArrayList<TripWisePlaybackItem.Trip>? = null
    private var isFilterApplied: Boolean = false
    private var stoppageThreshold = 0
    private var speedLimit = 0
    private var markerDetails = ArrayList<PlayBackMarkerDetail<*>>()
    private var dataPointMarkerDetails = ArrayList<PlayBackMarkerDetail<*>>()
    private var stopMarkers = ArrayList<PlayBackMarkerDetail<*>>()
    private var inactiveMarkers = ArrayList<PlayBackMarkerDetail<*>>()
    private var alertPoints = ArrayList<PlayBackMarkerDetail<*>>()
    private var highSpeedMode = true
    private var colorBySpeed = true
    private var speedUnit = "km/h"

    private var isStoppageShown = true
    private var isAlertShown = true
    private var isRouteShown = true
    private var isDataPointShown = true
    private var isIdleShown = true
    private var isGeofenceShown = true
    private var isInactiveShown = true
    private var isTollShown = true
    private var isLoadShown = true
    private var alertsVisible = false
    private var alertIndex = 0
    private var playbackItem = TripWisePlaybackItem()
    private var markerListIndex = 0
    private var sensorColor = ""
    private var sensorId = ""

    override fun onMapViewReady() {
        setFragmentPadding(0, resources.getDimension(R.dimen.i).toInt(), 0, 0)
        disableMyLocationButton()
        // The bottom padding uses the panel's current height, which is 0 if the panel has not been
        // laid out yet.
        setMapPadding2(0, 0, 0, binding.bottomSheet.bottomPanel.height)
        // Taps on the vehicle marker itself are ignored; only other playback markers open a detail
        // view.
        setPlaybackMarkerClickCallback { marker: Any, markerDetail: PlayBackMarkerDetail<*> ->
            if (marker == getVehicleMarker()) return@setPlaybackMarkerClickCallback
            showMarkerDetail(markerDetail)
        }
        val geofenceViewModel =
            ViewModelProvider(this@PlaybackActivityV3)[GeofenceViewModel::class.java]
        geofenceViewModel.geofences.i(this) {
            // Old shapes are always cleared. New ones are drawn only when the list is non-empty
            // and the rights check passes.
            removeGeoShapes()
            if (it.size > 0 && getScreenModifyRights("3194").second) {
                updateTripList(it)
            }
        }
        loadSelectedGeofenceData()
        initViews()
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab == null) return
        // pointCount keeps the tab position; getSectionData hands it to the sticky headers.
        pointCount = tab.g()
        val filterMarkersByTab = filterMarkersByTab(tab.g())
        // Rows are ordered by start time, oldest first.
        if (filterMarkersByTab.size > 1) {
            filterMarkersByTab.sortBy {
                it.startTime
            }
        }

        when (pointCount) {
            0 -> {
                // The old decoration is removed before the new one is added, so only one sticky
                // header is drawn. currentItemDecoration must already be assigned before the first
                // tab selection, or the lateinit read throws. Positions other than 0 to 3 leave
                // the decoration unchanged.
                binding.bottomSheet.tripRecycler.removeItemDecoration(currentItemDecoration)
                currentItemDecoration = playbackTripStickyHeaderAll
                binding.bottomSheet.tripRecycler.addItemDecoration(playbackTripStickyHeaderAll)
            }
            1 -> {
                binding.bottomSheet.tripRecycler.removeItemDecoration(currentItemDecoration)
                currentItemDecoration = playbackTripStickyHeaderRunning
                binding.bottomSheet.tripRecycler.addItemDecoration(playbackTripStickyHeaderRunning)
            }
            2 -> {
                binding.bottomSheet.tripRecycler.removeItemDecoration(currentItemDecoration)
                currentItemDecoration = playbackTripStickyHeaderIdle
                binding.bottomSheet.tripRecycler.addItemDecoration(playbackTripStickyHeaderIdle)
            }
            3 -> {
                binding.bottomSheet.tripRecycler.removeItemDecoration(currentItemDecoration)
                currentItemDecoration = playbackTripStickyHeaderStop
                binding.bottomSheet.tripRecycler.addItemDecoration(playbackTripStickyHeaderStop)
            }
        }
        tripWisePlaybackAdapter.setTripData(playbackItem, filterMarkersByTab)
        // An empty filter result shows the empty view instead of scrolling.
        when (filterMarkersByTab.isNotEmpty()) {
            true -> {
                binding.bottomSheet.tripRecycler.smoothScrollToPosition(0)
                binding.bottomSheet.emptyView.visibility = View.GONE
            }
            false -> {
                binding.bottomSheet.emptyView.visibility = View.VISIBLE
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onMarkerSelected(markerDetail: PlayBackMarkerDetail<*>) {
        binding.btnAreaMeasurement.visibility = View.GONE
        binding.btnShowLabel.visibility = View.GONE
        showMarkerDetail(markerDetail)
        val windowInsetsController =
            WindowInsetsControllerCompat(window, binding.root)
        windowInsetsController.f(WindowInsetsCompat.Type.e())
    }

    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("Vehicle Playback")
    }

    override fun onAlertChanged(isShowAlert: Boolean) {
        binding.btnShowLabel.visibility =
            if (!isShowAlert && !isInactiveShown && !isIdleShown && !isStoppageShown) View.GONE else View.VISIBLE
        if (isShowAlert) {
            W2(
                "playback_setting",
                "playback_show_alerts"
            )
        }
        // The filter and redraw sit between saveOsmZoom and restoreOsmZoom, so the view returns to
        // the zoom level saved here.
        saveOsmZoom()
        isAlertShown = isShowAlert
        // The marker list changes with the filter, so an old index could point past its end.
        markerListIndex = 0
        filterMarkers(
            isShowAlert,
            isIdleShown,
            isInactiveShown,
            isDataPointShown,
            isTollShown,
            isLoadShown,
            stoppageThreshold
        )
        showAlertMarkers(isShowAlert)
        restoreOsmZoom()
    }

    override fun onAlertSelected(selectedAlertIndex: Int) {
        alertsVisible = true
        binding.btnAreaMeasurement.visibility = View.GONE
        binding.btnShowLabel.visibility = View.GONE
        binding.layPlaybackTripDetailData.root.visibility = View.GONE
        // Matches the first alert marker with this index, ignoring case in the type. If none
        // matches, nothing is shown.
        val markerDetail = markerDetails.firstOrNull {
            it.type.equals("typeAlert", true) &&
                    it.alertDetail.index == selectedAlertIndex
        }
        markerDetail?.let { showMarkerDetail(it) }
    }

    override fun onShowRouteChanged(isShowRoute: Boolean) {
        if (isShowRoute) {
            W2(
                "playback_setting",
                "playback_show_route"
            )
        }
        saveOsmZoom()
        isRouteShown = isShowRoute
        showRouteMarkers(isShowRoute)
        restoreOsmZoom()
    }

    override fun onStoppageChanged(stoppageValue: Int, isShowStoppage: Boolean) {
        // This tests the incoming isShowStoppage because isStoppageShown is only updated below.
        // The label button hides only when all four marker kinds are off.
        binding.btnShowLabel.visibility =
            if (!isAlertShown && !isInactiveShown && !isIdleShown && !isShowStoppage) View.GONE else View.VISIBLE
        if (isShowStoppage) {
            W2(
                "playback_setting",
                "playback_show_stoppage"
            )
        }
        isStoppageShown = isShowStoppage
        saveOsmZoom()
        stoppageThreshold = stoppageValue
        filterMarkers(
            isAlertShown,
            isIdleShown,
            isInactiveShown,
            isDataPointShown,
            isTollShown,
            isLoadShown,
            stoppageValue
        )
        refreshMarkers()
        markerListIndex = 0
        restoreOsmZoom()
    }

    override fun onSpeedChanged(isApplySpeed: Boolean, isSpeedGreater: Boolean, checkValue: String) {
        if (isApplySpeed) {
            W2(
                "playback_setting",
                "playback_apply_speed"
            )
        }
        // An empty value falls back to alertIndex. A non-numeric value makes parseInt throw
        // NumberFormatException. For example, "80" gives a limit of 80. When speed is not applied,
        // the limit is 0 and highSpeedMode is false.
        speedLimit = if (isApplySpeed) {
            when (checkValue.isEmpty()) {
                true -> alertIndex
                false -> java.lang.Integer.parseInt(checkValue)
            }
        } else 0
        highSpeedMode = if (isApplySpeed) {
            isSpeedGreater
        } else false
        colorBySpeed = isApplySpeed

        // redraw route
        clearSensorOverlays()
        drawRoute(isRouteShown)
    }

    override fun onSensorChanged(isShowSensor: Boolean, sensorId: String, sensorColor: String) {
        if (isShowSensor) {
            W2(
                "playback_setting",
                "playback_show_sensor"
            )
        }
        isGeofenceShown = isShowSensor
        this.sensorId = sensorId
        this.sensorColor = sensorColor

        // Old sensor overlays are cleared first so the redraw does not stack over them.
        clearSensorOverlays()
        drawRoute(isRouteShown)
    }

    fun setAppBarScrollingEnabled(enabled: Boolean) {
        val appBarLayout: AppBarLayout = binding.bottomSheet.appBar
        val layoutParams = appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        // If the layout params carry no AppBarLayout.Behavior, the drag setting is not applied.
        val behavior: AppBarLayout.Behavior? = layoutParams.f() as AppBarLayout.Behavior?
        behavior?.A0(object : AppBarLayout.Behavior.DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                return enabled
            }
        })
    }

    override fun isSectionHeader(position: Int): Boolean {
        // Position 0 always starts a section. Later rows start one only when their day
        // (dd-MM-yyyy) differs from the previous row's, so a point just before midnight and the
        // next one just after fall under separate headers.
        if (position == 0)
            return true
        else
            return DateUtility.formatMillis("dd-MM-yyyy", tripWisePlaybackAdapter.getMarkerDetail(position).date) !=
                    DateUtility.formatMillis(
                        "dd-MM-yyyy",
                        tripWisePlaybackAdapter.getMarkerDetail(position - 1).date
                    )
    }

    override fun getSectionTitle(position: Int): String {
        return tripWisePlaybackAdapter.getFormattedDate(position)
    }

    override fun getSectionData(position: Int): Pair<Int, Map<String, String>> {
        // This key must use the same dd-MM-yyyy pattern as the keys stored in htDateWiseTripData,
        // or the lookup misses and the header gets an empty map.
        val key = DateUtility.formatMillis(
            "dd-MM-yyyy",
            tripWisePlaybackAdapter.getMarkerDetail(position).date
        )
        val headerValues = htDateWiseTripData.get(key)
        headerValues?.apply {
            // "#.##" keeps at most two decimals and drops trailing zeros: 12.456 gives "12.46",
            // 3.0 gives "3".
            val totalDistanceValue = DecimalFormat("#.##").format(distanceCount)
            val otherTripsInfo = Hashtable<String, String>()
            otherTripsInfo["totalTripDuration"] = "$timeCount ${getString(R.string.No)}"
            otherTripsInfo["totalTripDistance"] =
                "$totalDistanceValue ${speedUnit.split("[/]".toRegex()).toTypedArray()[0]}"
            otherTripsInfo["totalTripAlert"] = "$alertsCount ${getString(R.string.X6)}"
            otherTripsInfo["totalIdleAlerts"] = "$idleAlertCount ${getString(R.string.X6)}"
            otherTripsInfo["totalAlerts"] = "$totalAlert ${getString(R.string.X6)}"
            otherTripsInfo["IdleDuration"] = "$idleDuration ${getString(R.string.No)}"
            return Pair(pointCount, otherTripsInfo)
        }
        // A day with no header values still reports the current tab index, just with no totals.
        return Pair(pointCount, Hashtable())
    }

    override fun onTripSelected(tripWisePlaybackItem: TripWisePlaybackItem, trip: TripWisePlaybackItem.Trip) {
        // While the trip controller is visible, further trip taps are ignored.
        if (binding.playbackController.root.visibility == View.VISIBLE) return
        isTripDetailShown = true
        autoScroll = false
        bottomSheetBehavior?.W0(0)
        bottomSheetBehavior?.c(BottomSheetBehavior.STATE_COLLAPSED)
        hideControls()
        binding.playbackController.root.visibility = View.VISIBLE
        val windowInsetsController =
            WindowInsetsControllerCompat(window, binding.root)
        windowInsetsController.a(WindowInsetsCompat.Type.e())
        // The activity itself is passed as the host for the trip detail content.
        val fragment = this@PlaybackActivityV3
        // The content is posted to the container's queue so it runs after the visibility change
        // above.
        binding.playbackController.tripDetailContainer.post {
            content(
                fragment,
                tripWisePlaybackItem,
                trip
            )
        }
    }

}
