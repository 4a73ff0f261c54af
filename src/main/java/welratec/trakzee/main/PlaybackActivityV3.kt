/*
 * Replays one vehicle's recorded movement on a map for a chosen time range. fetchTripData asks
 * vtsService.getReplay for trips, and setPlayBackData turns the chosen path into a date-sorted
 * list of marker details. The draw and show helpers then put route polylines and stop, idle,
 * alert, inactive, toll, load, data-point and flag markers on the map. After onCreate,
 * markerDetails and alMarkerDetail are one list object, and so are allMarkers and filteredMarkers,
 * so filterMarkers rebuilds the visible list from the copy that setPlayBackData takes first. A
 * CountDownTimer, the seek bar and the detail panels all move the shared iPlay and markerListIndex
 * positions, while stored JSON settings and DialogPlaybackSettings callbacks set the flags that
 * every refilter and redraw reads.
 */
package welratec.trakzee.main

import welratec.trakzee.models.AdasVideoItem
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import android.widget.SeekBar
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Hashtable
import java.util.Locale
import java.util.TimeZone
import kotlin.Pair
import kotlin.math.abs
import welratec.trakzee.R
import welratec.trakzee.adapter.PlaybackMoreAlertAdapterV2
import welratec.trakzee.adapter.PlaybackTripAdapterV2
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityPlaybackV3Binding
import welratec.trakzee.extension.configureFullStatusBar
import welratec.trakzee.extension.configureStatusBar
import welratec.trakzee.extension.getCurrencySymbol
import welratec.trakzee.extension.loadMarkerBitmap
import welratec.trakzee.extension.openMapLocation
import welratec.trakzee.extension.setSystemBarsVisible
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extension.toPixels
import welratec.trakzee.extra.Constants
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.Utility
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.fragment.setting.MapChangeSheet
import welratec.trakzee.main.livecamera.mdvr.PlaybackVideoChannelListActivity
import welratec.trakzee.models.DocumentItem
import welratec.trakzee.models.GeofenceDataBean
import welratec.trakzee.models.ImagePathItem
import welratec.trakzee.models.PlayBackMarkerDetail
import welratec.trakzee.models.PlaybackSettingItem
import welratec.trakzee.models.SingleVehicleOptionItem
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.models.TripWisePlaybackItem.Trip
import welratec.trakzee.models.TripWisePlaybackItem.Trip.Path
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.models.VehicleInfo
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.reports.adas.AdasDmsVideoPlayer
import welratec.trakzee.reports.addgeofence.AddGeofenceActivity
import welratec.trakzee.reports.addpoi.AddPOIActivity
import welratec.trakzee.reports.maintenancehistory.MaintenanceDetailGalleryBottomSheetDialog
import welratec.trakzee.viewmodel.GeofenceViewModel
import welratec.trakzee.viewmodel.PlaybackViewModel
import welratec.trakzee.widget.DialogPlaybackSettings
import welratec.trakzee.widget.PlaybackTripStickyHeaderV2
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter

/**
 * Listens for its own views, the settings dialog, the alert list, the sticky headers, the seek
 * bar, the trip list and the tabs, so every callback below reads and writes the same fields
 * directly rather than passing state around.
 */
class PlaybackActivityV3 : BaseMapActivity<ActivityPlaybackV3Binding>(ActivityPlaybackV3Binding::inflate)
    , View.OnClickListener
    , DialogPlaybackSettings.ClickIntegration // Playback Settings Click
    , PlaybackMoreAlertAdapterV2.OnMoreAlertRecycleItemClick // All Alert Click Interface
    , PlaybackTripStickyHeaderV2.SectionCallback // All Trip Sticky header implement
    , SeekBar.OnSeekBarChangeListener // Play Speed(Time) seek bar
    , PlaybackTripAdapterV2.PlaybackTripClickListenerV2
    , TabLayout.OnTabSelectedListener {
    // Receives settingsJson and playbackSettingLiveData in applySettingsJson. mPlaybackViewModel
    // comes from the same ViewModelProvider owner and class in onCreate, so both fields refer to
    // one instance.
    private lateinit var playbackViewModel: PlaybackViewModel
    // Read from the "imeiNo" extra and only forwarded to PlaybackVideoChannelListActivity.
    private var imeiNo: Long = 0

    // True when the launching intent set "fromTripDetail". It hides the date card, blocks both
    // date-filter launches and makes getReplay receive "NO" instead of "YES".
    private var dateFilterDisabled: Boolean = false
    private var dateWiseTripData: Hashtable<Any, Any>? = null

    // Map objects returned by addLoadEventMarker. showLoadMarkers toggles them while the list is
    // non-empty, and clearOverlays empties it so the next show call recreates them.
    private var loadEventMarkers: ArrayList<Any> = arrayListOf()
    // Every marker detail for the current path, sorted by date and framed by start and end flags.
    // onCreate assigns alMarkerDetail to it, so clearing or adding to either changes both.
    private var markerDetails = ArrayList<PlayBackMarkerDetail<*>>()
    // Receives a full copy of markerDetails in setPlayBackData. onCreate points allMarkers at this
    // list, making it the untouched source that filterMarkers reads after clearing alMarkerDetail.
    private var filteredMarkers = ArrayList<PlayBackMarkerDetail<*>>()
    // Pairs of map marker and detail. The detail half lets the R.id.o3 click rebuild each icon
    // with the current tooltip flag.
    private var alertMarkers = ArrayList<Pair<Any, Any?>>()
    // Visible list after filterMarkers, with the typeTrip entries from addTripMarkers appended.
    // Detail-panel navigation indexes it through markerListIndex when detailShown is true.
    private var alMarkerDetail = ArrayList<PlayBackMarkerDetail<*>>()
    private var idleMarkers = ArrayList<Pair<Any, Any?>>()
    // One detail per path point, each with an index equal to its position when added. It is filled
    // by getDataPointMarkerDetails and walked by the panel when dataPointMode is on.
    private var dataPointMarkerDetails = ArrayList<PlayBackMarkerDetail<*>>()

    // Pointed at filteredMarkers in onCreate, so filterMarkers always iterates the last copy that
    // setPlayBackData made.
    private var allMarkers = ArrayList<PlayBackMarkerDetail<*>>()
    // Running "HH:mm" total of trip durations for the current date group. An empty string means
    // the next addTripDuration call starts from "00:00".
    private var groupTripDuration: String = ""
    private var alertTotal: Int = 0
    // Running alert number across all trips and idles. createPlaybackDetails resets it to 0 so
    // numbering restarts at 1 for each load.
    private var alertCount: Int = 0
    // Holds the "speed" value from stored settings, and onSpeedChanged falls back to it when the
    // dialog sends an empty value.
    private var alertIndex: Int = 0
    private lateinit var moreAlertAdapter: PlaybackMoreAlertAdapterV2
    private var inactiveMarkers = ArrayList<Pair<Any, Any?>>()
    private var inactiveCount: Int = 0
    // Holds stop markers paired with their details and flag markers paired with null.
    // refreshStopMarkers and clearOverlays therefore remove both kinds together.
    private var stopMarkers = ArrayList<Pair<Any, Any?>>()
    private var idleCount: Int = 0
    // Holds polylines, not points: the coloured, dotted and sensor segments that drawSpeedPath,
    // drawPrivatePath and addSensorPathPoint create. clearSensorOverlays removes them all.
    private var alertPoints = ArrayList<Any?>()
    // Numbering counter for load events in getLoadMarkerDetails, reset in createPlaybackDetails.
    private var markerCount = 0
    // Position of the selected tab. getSectionData returns it with every header, so each sticky
    // header knows which tab it belongs to.
    private var pointCount = 0
    // Number of points appended to the current segment in addRoutePoint. The segment's first point
    // is not counted.
    private var segmentPointCount = 0
    // Position of the detail shown in the stoppage panel. It indexes alMarkerDetail (also
    // markerDetails) or dataPointMarkerDetails, depending on detailShown.
    private var markerListIndex: Int = 0
    private var maxIndex: Int = 0
    // True while the panel steps through data points rather than events. toggleStoppageView clears
    // it when the panel closes.
    private var dataPointMode: Boolean = false
    private var playbackSpeedIndex: Int = 0
    // Scratch buffer of points not yet turned into a polyline. Every drawing helper appends to it,
    // flushes it into a polyline on a colour or mode change, and drawRoute clears it after the
    // last point.
    private val polylinePoints: ArrayList<LatLng> = ArrayList()
    private var playbackSettingsDialog: DialogPlaybackSettings? = null
    // Whether the user last asked for play. onStopTrackingTouch restarts the timer only when this
    // is true, so a drag while paused stays paused.
    private var isPlaying = false
    // Positions of pathItems used to fit the camera. setPlayBackData refills it, and onCreate must
    // assign it before the first fill.
    private lateinit var latLngList: ArrayList<LatLng>
    private var tripList: ArrayList<TripWisePlaybackItem.Trip>? = null
    private var countDownTimer: CountDownTimer? = null
    // Latest replay response. The trip list, stop panel units, date headers and addTripMarkers all
    // read from it.
    private var playbackItem : TripWisePlaybackItem = TripWisePlaybackItem()
    // Read from the "toolTipModel" extra only when the date filter is enabled, and forwarded to
    // the video channel list.
    private var selectedVehicle : SingleVehicleOptionItem?=null
    // Starts as the "vehicleId" extra. The R.id.d9 toggle swaps it with "secondaryVehicleId" and
    // refetches.
    private var vehicleId : Int = 0
    // Registered while the activity is being constructed, which the Activity Result API requires
    // to happen before the activity is started. onDestroy unregisters it.
    private val dateFilterLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onDateFilterResult(result)
        }

    // Running "HH:mm" total of idle durations for the current date group, built through
    // addIdleDuration.
    private var elapsedTime: String = "00:00"
    // Flipped by each R.id.o3 click. Markers created later receive it as showToolTip, and existing
    // ones get new icons at the moment of the flip.
    private var isFilterApplied : Boolean = false
    // From the "vehicleType" extra. It selects the vehicle icons and, through
    // Utility.isNonRotatingVehicle, whether the marker is rotated.
    private var vehicleType: String? = null
    // The "vehicleNo" extra, shown as the sheet title, the controller label and the action bar
    // title.
    private var searchText: String = ""
    private var currentStatus: String = ""
    private var stoppageMarkers : ArrayList<PlayBackMarkerDetail<*>> = ArrayList()
    // Path points now on screen: all trips or one trip. setPlayBackData refills it, and several
    // readers index [0] or [size - 1] on the assumption that it is non-empty.
    private var pathItems: ArrayList<TripWisePlaybackItem.Trip.Path> =
        ArrayList<TripWisePlaybackItem.Trip.Path>()
    // True while a trip, idle or stop opened from the list owns the screen. toggleStoppageView and
    // the back handler use it to choose which panel comes back.
    private var isTripDetailShown : Boolean = false
    // True when panel navigation walks markerDetails and false when it walks
    // dataPointMarkerDetails. The next and previous clicks branch on it.
    private var detailShown : Boolean = false
    // Index of the preset in DateUtility.getExtendedDateFilter, defaulting to 1. It is sent to the
    // date filter screen and read back from its result.
    private var datePosition : Int=1
    private var mapPaddingTop: Int = 0
    private lateinit var tripAdapter: PlaybackTripAdapterV2

    // Sticky decorator
    private var currentHeaderDecoration: PlaybackTripStickyHeaderV2? = null
    private var stickyHeader: PlaybackTripStickyHeaderV2? = null

    //Sticky header decoration
    private var idleHeaderDecoration: PlaybackTripStickyHeaderV2? = null

    private var runningHeaderDecoration: PlaybackTripStickyHeaderV2? = null

    private var allHeaderDecoration: PlaybackTripStickyHeaderV2? = null

    // Set in onCreate from the bottom sheet root. Every use is null-safe, so calls made before
    // onCreate do nothing.
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    // Only read through isTripModeOn, which the back handler returns as the "playbackConfigChange"
    // result extra.
    private var isHeaderShown: Boolean = false

    // Mirror of the parsed settings. applySettingsJson fills it and publishes it through
    // playbackSettingLiveData.
    private lateinit var playbackSettingItem: PlaybackSettingItem

    // Map objects for data points. showDataPointMarkers toggles them while non-empty and recreates
    // them after clearOverlays empties the list.
    private var dataPointMarkers = ArrayList<Any>()

    // Used as the vehicle marker by the playback code and as the growing route segment by
    // addRoutePoint. It is null until one of them creates it.
    private var currentMarker: Any? = null
    // Line covering the points already passed by seeking. resetPlayback and the end of the
    // animation remove it and set it to null.
    private var playedRoutePolyline: Any? = null
    // Minimum halt, as measured by Utility.parseDuration, for a stop to get a marker. Loaded from
    // the "stoppage" setting and from onStoppageChanged.
    private var stoppageThreshold: Int = 0
    // Minimum idle duration for an idle to be kept. It is read from the "idle" setting and from
    // onIdleChanged.
    private var idleMinimum: Int = 0
    // Polyline holding the points moved out of earlier full segments by addRoutePoint.
    // resetPlayback removes it.
    private var accumulatedRoutePolyline: Any? = null
    // Playback speed & filters
    private var speedLimit: Int = 0
    // Set in onCreate from R.color.default_color, and used for the played line and the
    // addRoutePoint segments.
    private var defaultColor: Int = 0
    private var autoScroll : Boolean = true
    // Loaded from "apply_speed". drawRoute only colours by speed while it is true and otherwise
    // uses plain blue.
    private var colorBySpeed : Boolean = true
    // Colour of the run being buffered in polylinePoints. drawSpeedPath compares it with the
    // colour a new point needs to decide when to flush.
    private var routeColor: Int = Color.BLUE
    // Tick interval, in milliseconds, of the playback timer. The speed button changes it, and the
    // change takes effect the next time playRouteAnimation builds a timer.
    private var animationDelay: Long = 250L
    // For example "km/h". The text before "/" serves as the distance unit, so "km/h" gives "km".
    private var speedUnit: String = "km/h"
    // Set to false by showMarkerDetail. The back handler checks it to return from a marker panel
    // to the overview.
    private var isMainViewShown: Boolean = true
    // Visibility toggles
    private var isStoppageShown: Boolean = true
    private var isAlertShown: Boolean = true
    private var isIdleShown: Boolean = true
    private var isInactiveShown: Boolean = true
    private var isDataPointShown: Boolean = true
    private var isTollShown: Boolean = true
    private var isLoadShown: Boolean = true
    private var isGeofenceShown: Boolean = true
    private var isRouteShown: Boolean = true
    // Passed to Color.parseColor. An empty or unknown value throws IllegalArgumentException, which
    // the surrounding catch prints and which ends that drawing pass.
    private var sensorColor: String = ""
    // Compared with each sensorInfo id converted to a string, so "12" matches a numeric id of 12.
    private var sensorId: String = ""
    private var idleNo: Int = 0
    private var dataPointNo: Int = 0
    private var currentBearing: Float = 0f
    private var currentZoom: Float = 0f
    private var currentLatLng: LatLng? = null
    // Position of the start flag, recorded by refreshStopMarkers when it redraws that flag.
    private var startLatLng: LatLng? = null
    private var cameraLatLng: LatLng? = null
    // Kept as a string, so a sensor id from the settings is compared as text.
    private var selectedTripPair: Pair<*, *>? = null
    private var isRouteDrawn: Boolean = false
    private var isPlaybackCompleted: Boolean = false
    private var isAlertListShown: Boolean = false

    // instance is set to the activity in onCreate. The private helpers take the activity as a
    // parameter rather than reaching into it.
    companion object {
        /**
         * Reading it before any onCreate has run throws UninitializedPropertyAccessException.
         */
        lateinit var instance: PlaybackActivityV3
        /**
         * Reads constraintLayoutOne's measured height, so it is only useful after layout;
         * updatePeekHeight posts it for that reason.
         */
        private fun applySheetHeight(newConfig: Configuration, instance: PlaybackActivityV3) {
            // Set bottomSheetBehavior.peekHeight based on the current orientation
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

                // In landscape the peek adds 35.0.toPixels to the header height.
                instance.bottomSheetBehavior?.peekHeight =
                    instance.binding.bottomSheet.constraintLayoutOne.height + 35.0.toPixels.toInt()
            } else {
                instance.bottomSheetBehavior?.peekHeight =
                    instance.binding.bottomSheet.constraintLayoutOne.height
            }
        }

        /**
         * Example: with totalScrollRange 400 and verticalOffset -340 the ratio is 0.85, so the
         * items show; at -300 it is 0.75 and they hide. With a range of 0, an offset of 0 gives
         * NaN and hides them, while any other offset gives Infinity and shows them.
         */
        private fun updateMenuVisibility(
            instance: PlaybackActivityV3,
            menu: Menu?,
            appBarLayout: AppBarLayout,
            verticalOffset: Int
        ) {
            // Calculate the percentage of the AppBar that is hidden
            val percentage = (abs(verticalOffset).toFloat() /
                    instance.binding.bottomSheet.appBarLayout.totalScrollRange).toDouble()

            // Check if the percentage is more than 80%
            if (percentage > 0.8) {
                // Set the icon visibility dynamically based on the percentage
                menu?.let {
                    // Past 80% the share and calendar items always show. The date-filter item
                    // shows only while dateFilterDisabled is false.
                    val R_drawable = it.findItem(R.id.action_share)
                    R_drawable?.isVisible = true

                    val R_integer = it.findItem(R.id.action_date_filter)
                    R_integer?.isVisible = !instance.dateFilterDisabled

                    val R_color = it.findItem(R.id.action_calendar)
                    R_color?.isVisible = true
                }
            } else {
                // Hide all icons if percentage is less than or equal to 80%
                menu?.let {
                    // At or below 80%, all three items hide, matching the hidden state that
                    // onCreateOptionsMenu sets at inflation.
                    val R_drawable = it.findItem(R.id.action_share)
                    R_drawable?.isVisible = false

                    val R_integer = it.findItem(R.id.action_date_filter)
                    R_integer?.isVisible = false

                    val R_color = it.findItem(R.id.action_calendar)
                    R_color?.isVisible = false
                }
            }
        }

        /**
         * The trip-detail top layout uses the same open and close toggle as the stoppage panel.
         */
        private fun onTripToggleClick(instance: PlaybackActivityV3, view: View) {
            instance.toggleStoppageView()
        }

        /**
         * Collapses the sheet from the toolbar's navigation button without touching peek height or
         * panels.
         */
        private fun onSheetCollapseClick(instance: PlaybackActivityV3, view: View) {
            instance.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        /**
         * Toggles bottomLayout and textEleven into opposite states and swaps the icon between N5
         * and M5 to match.
         */
        private fun onDetailToggleClick(instance: PlaybackActivityV3, view: View) {
            if (instance.binding.tripDetail.bottomLayout.visibility == View.VISIBLE) {
                instance.binding.tripDetail.firstIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        instance,
                        R.drawable.N5
                    )
                )
                instance.binding.tripDetail.bottomLayout.visibility = View.GONE
                instance.binding.tripDetail.textEleven.visibility = View.VISIBLE

            } else {
                instance.binding.tripDetail.firstIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        instance,
                        R.drawable.M5
                    )
                )

                instance.binding.tripDetail.bottomLayout.visibility = View.VISIBLE
                instance.binding.tripDetail.textEleven.visibility = View.GONE

            }
        }
    }

    // Used by toggleStoppageView, the R.id.S2 click, the back handler and
    // updateLayoutForConfigChange whenever the sheet's peek height must be set again.
    private fun updatePeekHeight(newConfig: Configuration) {
        // Wait for the sheet header to be laid out before reading its height
        binding.bottomSheet.constraintLayoutOne.post { applySheetHeight(newConfig, this) }
    }

    /**
     * Rebuilds the visible marker list from all markers according to the given filters,
     * numbering data points, loads, tolls and idles, and keeps the start flag first and the end flag last.
     */
    private fun filterMarkers(
        showAlert: Boolean,
        showIdle: Boolean,
        showInactive: Boolean,
        showDataPoint: Boolean,
        showToll: Boolean,
        showLoad: Boolean,
        iStoppageGreaterThen: Int
    ) {
        // Clearing alMarkerDetail also clears markerDetails, since onCreate made them one list.
        // allMarkers still holds the copy made in setPlayBackData, so the loop keeps its source.
        alMarkerDetail.clear()
        // Loads, tolls and data points are numbered for every entry, shown or not, while idles are
        // numbered only when kept. Example: with idleMinimum 10 and idles of 4, 12 and 30, only
        // the last two are kept, as "1" and "2".
        var dataPointCounter = 1
        var loadCounter = 1
        var tollCounter = 1
        var idleCounter = 1
        // Each kept detail takes the next index value. showMarkerDetail later finds a detail's
        // panel position by matching this index.
        var index = 0
        for (detail in allMarkers) {
            when (detail.type) {
                "typeDataPoint" -> {
                    detail.dataPointItem.marker = (dataPointCounter++).toString()
                    if (showDataPoint) {
                        dataPointMarkers.add(detail)
                        detail.index = index++
                    }
                }
                "typeFlag" -> {
                    alMarkerDetail.add(detail)
                    detail.index = index++
                }
                "typeIdle" -> {
                    // An idle is kept only when idles are shown and its parsed duration reaches
                    // idleMinimum.
                    if (showIdle && Utility.parseDuration(detail.idleItem.duration) >= idleMinimum) {
                        detail.idleItem.idleNo = (idleCounter++).toString()
                        alMarkerDetail.add(detail)
                        detail.index = index++
                    }
                }
                "typeLoad" -> {
                    detail.loadEvent.loadNo = (loadCounter++).toString()
                    if (showLoad) {
                        alMarkerDetail.add(detail)
                        detail.index = index++
                    }
                }
                "typeStop" -> {
                    val stopItem = detail.stopItem
                    // Stops named start, Continue or End in any letter case are always kept. The
                    // others need a parsed halt of at least iStoppageGreaterThen.
                    if (stopItem.stopNo.equals("start", true)
                        || stopItem.stopNo.equals("Continue", true)
                        || stopItem.stopNo.equals("End", true)
                    ) {
                        stopItem.stopNo = stopItem.stopNo
                        alMarkerDetail.add(detail)
                        detail.index = index++
                    } else if (Utility.parseDuration(stopItem.halt) >= iStoppageGreaterThen) {
                        alMarkerDetail.add(detail)
                        detail.index = index++
                    }
                }
                "typeToll" -> {
                    detail.tollItem.tollNo = (tollCounter++).toString()
                    if (showToll) {
                        alMarkerDetail.add(detail)
                        detail.index = index++
                    }
                }
                "typeAlert" -> {
                    if (showAlert) {
                        alMarkerDetail.add(detail)
                        detail.index = index++
                    }
                }
                "typeInactive" -> {
                    if (showInactive) {
                        alMarkerDetail.add(detail)
                        detail.index = index++
                    }
                }
            }
        }
        // Walking from the end, the start flag is moved to the front and the end flag to the back.
        // Their index values keep the numbers given above.
        for (i in alMarkerDetail.size - 1 downTo 0) {
            val detail = alMarkerDetail[i]
            if (detail.flagName.equals("start", true)) {
                alMarkerDetail.removeAt(i)
                alMarkerDetail.add(0, detail)
            } else if (detail.flagName.equals("end", true)) {
                alMarkerDetail.removeAt(i)
                alMarkerDetail.add(alMarkerDetail.size, detail)
            }
        }
        // Appends one typeTrip entry per trip after the filtered events and refreshes the selected
        // tab's list.
        addTripMarkers()
    }

    /**
     * Appends a point to the route being drawn. After 2000 points the current segment is
     * moved into the accumulated route polyline and a new segment is started.
     */
    private fun addRoutePoint(position: LatLng) {
        // currentMarker holds the segment being extended, and accumulatedRoutePolyline holds
        // everything moved out of earlier segments.
        val polyline = currentMarker
        // Appending to an existing segment counts the point, but starting a segment does not, so a
        // segment always holds one point more than segmentPointCount.
        if (polyline != null) {
            addPointToPolyline(position, polyline)
            segmentPointCount++
        } else {
            currentMarker = addPolyLine(defaultColor, 9, arrayListOf(position))
        }
        // Example: after 2001 appends the counter is 2001 and the segment holds 2002 points, so
        // the segment is flushed now.
        if (segmentPointCount > 2000) {
            // The segment's points are appended to the accumulated line and the segment is
            // removed. The recursive call then starts a fresh one-point segment at position, and
            // with the counter at 0 it does not flush again.
            accumulatedRoutePolyline?.let {
                val points = getPolylinePoints(currentMarker)
                removePolyline(currentMarker)
                addPointsToPolyline(points, it)
                segmentPointCount = 0
                currentMarker = null
                addRoutePoint(position)
            } ?: run {
                // With no accumulated line yet, the new segment starts first, and the old
                // segment's points become the first accumulated polyline.
                val points = getPolylinePoints(currentMarker)
                removePolyline(currentMarker)
                segmentPointCount = 0
                currentMarker = null
                addRoutePoint(position)
                accumulatedRoutePolyline = addPolyLine(defaultColor, 9, ArrayList(points))
            }
        }
    }

    // Opens the stoppage panel for one marker. It hides the first and fourth cards, drops the
    // sheet's peek to 0 and collapses it, then picks the data-point or event layout.
    private fun showMarkerDetail(markerDetail: PlayBackMarkerDetail<*>) {
        detailShown = isTripDetailShown
        isMainViewShown = false
        binding.firstCard.visibility = View.GONE
        binding.fourthCard.visibility = View.GONE
        bottomSheetBehavior?.peekHeight = 0
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        binding.stoppage.root.setSystemBarsVisible(true, window)
        if (binding.placeholder.visibility == View.VISIBLE) {
            binding.placeholder.visibility = View.GONE
        }
        // Data points use cardPanel4 and walk dataPointMarkerDetails. All other types use
        // cardPanel3 and walk alMarkerDetail.
        if (markerDetail.type == "typeDataPoint") {
            detailShown = false
            dataPointMode = true
            binding.stoppage.cardPanel3.visibility = View.GONE
            binding.stoppage.cardPanel4.visibility = View.VISIBLE
            // If no entry has a matching index, markerListIndex keeps its previous value.
            for (i in 0 until dataPointMarkerDetails.size) {
                if (dataPointMarkerDetails[i].index == markerDetail.index) {
                    markerListIndex = i
                    break
                }
            }
            // Posted so cardPanel1 has been laid out and its height is real before
            // focusMarkerAtTop turns it into map padding.
            binding.stoppage.cardPanel4.post {
                focusMarkerAtTop(markerDetail)
            }
        } else {
            detailShown = true
            dataPointMode = false
            binding.stoppage.cardPanel3.visibility = View.VISIBLE
            binding.stoppage.cardPanel4.visibility = View.GONE
            for (i in 0 until alMarkerDetail.size) {
                if (alMarkerDetail[i].index == markerDetail.index) {
                    markerListIndex = i
                    break
                }
            }
            // updateNavArrows reads markerListIndex, so it runs only after the search above has
            // set it.
            updateNavArrows()
            binding.stoppage.cardPanel3.post {
                focusMarkerAtBottom(markerDetail)
            }
        }
    }

    private var pathIndex = 0
    private var mapZoom = 0f
    private var dragStartX = 0f
    private var stopCount = 0
    private var tripItemDetailShown = false
    private var lastLatLng: LatLng? = null
    private var currentPosition: LatLng? = null
    private var lastPrivateMode = false
    private var lastSensorValue = false
    private var playbackList: ArrayList<Any>? = null
    private var storeFreeMarkers: ArrayList<Any>? = null
    private var alPlaybackTripPath = ArrayList<TripWisePlaybackItem.Trip.Path>()
    private var inActiveMarkers = ArrayList<Pair<Any?, PlayBackMarkerDetail<*>>>()
    private var routePolylines = ArrayList<Any?>()
    private var highSpeedMode = true
    private var showSensorRoute: Boolean = true
    // Redraws the stop and flag markers and puts the vehicle marker back at the trip start.
    private fun refreshStopMarkers() {
        // stopMarkers holds flag markers as well as stops, so this removes both before the loop
        // redraws them.
        if (stopMarkers.size > 0) {
            for (pair in stopMarkers) {
                removeMarker(pair.first)
            }
            stopMarkers.clear()
        }
        stopCount = 0
        for (i in 0 until alMarkerDetail.size) {
            val detail = alMarkerDetail[i]
            // Stops are drawn only while isStoppageShown is true, and addStopMarker then applies
            // stoppageThreshold a second time.
            if (detail.type.equals("typeStop", true) && isStoppageShown) {
                addStopMarker(detail)
            } else if (detail.type.equals("typeFlag", true)) {
                addFlagMarker(detail)
                // Redrawing the start flag also moves an existing vehicle marker back to the
                // flag's position, with the first path point's status icon and heading.
                if (detail.flagName.equals("start", true)) {
                    startLatLng = detail.flagItem.position()
                    // Only an existing marker is moved; this method never creates one.
                    if (currentMarker != null && alPlaybackTripPath.size > 0) {
                        setMarkerVisible(currentMarker!!, true)
                        currentPosition = alPlaybackTripPath[0].position()
                        currentStatus = alPlaybackTripPath[0].status
                        val bitmap = loadMarkerBitmap(
                            imageHelper.getVehicleIcon(vehicleType, alPlaybackTripPath[0].status)
                        )
                        changeMarkerPosition(currentMarker!!, startLatLng!!, bitmap, alPlaybackTripPath[0].angle.toFloat())
                    }
                }
            }
        }
    }

    // Pads the map's top by cardPanel1's height so the camera move in bindMarkerDetailPanel
    // centres the point below that card.
    private fun focusMarkerAtTop(markerDetail: PlayBackMarkerDetail<*>) {
        updateMapPadding(0, binding.stoppage.cardPanel1.height, 0, 0)
        bindMarkerDetailPanel(markerDetail)
    }

    // Same as focusMarkerAtTop, but it pads the top by cardPanel2's height.
    private fun focusMarkerAtBottom(markerDetail: PlayBackMarkerDetail<*>) {
        updateMapPadding(0, binding.stoppage.cardPanel2.height, 0, 0)
        bindMarkerDetailPanel(markerDetail)
    }

    // Pads the bottom by the trip detail view's height, then redraws with only this trip's path
    // and its data points.
    private fun selectTripFromMarker(tripWisePlaybackItem: TripWisePlaybackItem, trip: TripWisePlaybackItem.Trip) {
        updateMapPadding(0, 0, 0, binding.tripDetail.root.height)
        setPlayBackData(tripWisePlaybackItem, trip, trip.path, true)
    }

    // Copies each DocumentItem's name and URL into an ImagePathItem and hands the list to
    // MaintenanceDetailGalleryBottomSheetDialog.
    private fun showAlertImages(item: TripWisePlaybackItem.Trip.Alert) {
        val list = ArrayList<ImagePathItem>()
        for (document: DocumentItem in item.imageLink) {
            val imagePathItem = ImagePathItem()
            imagePathItem.fileName = document.fileName
            imagePathItem.fileLink = document.fileUrl
            list.add(imagePathItem)
        }
        MaintenanceDetailGalleryBottomSheetDialog(this, list)
    }

    // The map object is kept both on the alert and in alertMarkers with its detail, so it can be
    // toggled, re-iconed and removed later. On an exception the alert is left without a marker.
    private fun addAlertMarker(markerDetail: PlayBackMarkerDetail<*>, showToolTip: Boolean) {
        val alertDetail = markerDetail.alertDetail
        try {
            val marker = addMarker(
                alertDetail.position(),
                imageHelper.getAlertMarker(alertDetail.alertNo, 0, alertDetail.type, showToolTip),
                0.5f,
                0.5f,
                0.0f,
                markerDetail
            )
            alertDetail.marker = marker
            alertMarkers.add(Pair(marker, markerDetail))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // The map object is stored on the path point and in dataPointMarkers so that
    // showDataPointMarkers and clearOverlays can reach it.
    private fun addDataPointMarker(markerDetail: PlayBackMarkerDetail<*>) {
        val dataPointItem = markerDetail.dataPointItem
        try {
            val marker = addMarker( dataPointItem.position(), imageHelper.getDataPointMarker(), 0.5f, 0.5f, 0.0f,markerDetail)
            dataPointItem.marker = marker
            dataPointMarkers.add(marker)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Uses anchor 0.0, 1.0 instead of the centred 0.5, 0.5 used for the other markers. The marker
    // is paired with null so the R.id.o3 icon refresh skips flags.
    private fun addFlagMarker(markerDetail: PlayBackMarkerDetail<*>) {
        try {
            val marker = addMarker(
                markerDetail.flagItem.position(),
                imageHelper.getFlagMarker(markerDetail.flagName),
                0.0f,
                1.0f,
                0.0f,
                markerDetail
            )
            markerDetail.flagItem.marker = marker
            stopMarkers.add(Pair(marker, null))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // The icon carries the idle's number and duration, and the tooltip form is used when
    // showToolTip is true.
    private fun addIdleMarker(markerDetail: PlayBackMarkerDetail<*>, showToolTip: Boolean) {
        val idleItem = markerDetail.idleItem
        try {
            val marker = addMarker(
                idleItem.position(),
                imageHelper.getIdleMarker(idleItem.idleNo, idleItem.duration, showToolTip),
                0.5f,
                0.5f,
                0.0f,
                markerDetail
            )
            idleItem.marker = marker
            idleMarkers.add(Pair(marker, markerDetail))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // The inactive number and duration go into the icon, in the same way as for idles.
    private fun addInactiveMarker(markerDetail: PlayBackMarkerDetail<*>, showToolTip: Boolean) {
        val inactiveItem = markerDetail.inactiveItem
        try {
            val marker = addMarker(
                inactiveItem.position(),
                imageHelper.getInactiveMarker(inactiveItem.inactiveNo, inactiveItem.duration, showToolTip),
                0.5f,
                0.5f,
                0.0f,
                markerDetail
            )
            inactiveItem.marker = marker
            inactiveMarkers.add(Pair(marker, markerDetail))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // "loading" in any letter case picks the loading icon. Every other event text gets the other
    // icon.
    private fun addLoadEventMarker(markerDetail: PlayBackMarkerDetail<*>) {
        val loadEvent = markerDetail.loadEvent
        try {
            val isLoading = loadEvent.event.lowercase(Locale.ENGLISH) == "loading"
            val marker = addMarker( loadEvent.position(), imageHelper.getLoadEventMarker(isLoading), 0.5f, 0.5f, 0.0f,markerDetail)
            loadEvent.marker = marker
            loadEventMarkers.add(marker)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Draws the trip path coloured by speed or sensor state, then closes the last polyline.
    private fun drawRoute(showRoute: Boolean) {
        try {
            // Nothing is drawn for an empty path or when showRoute is false. Polylines already in
            // routePolylines are left untouched.
            if (alPlaybackTripPath.size > 0 && showRoute) {
                // Colour is decided for every point. Private points go to drawPrivatePath, and
                // other points go to addSensorPathPoint while the selected sensor reads true, or
                // to drawSpeedPath otherwise.
                if (showSensorRoute) {
                    for (i in 0 until alPlaybackTripPath.size) {
                        val path = alPlaybackTripPath[i]
                        val latLng = LatLng(path.lat, path.lon)
                        // Example with speedLimit 60: in high-speed mode 72 is red and 40 is blue;
                        // in the other mode 40 is green and 72 is blue. The speed string is
                        // converted with toInt, so a non-integer speed throws and the catch ends
                        // the pass.
                        if (colorBySpeed) {
                            routeColor = Color.BLUE
                            if (highSpeedMode) {
                                if (path.speed.toInt() >= speedLimit) {
                                    routeColor = Color.RED
                                }
                            } else if (path.speed.toInt() <= speedLimit) {
                                routeColor = Color.GREEN
                            }
                        } else {
                            routeColor = Color.BLUE
                        }
                        if (!path.isPrivateMode) {
                            val info = path.sensorInfo.firstOrNull { it.id.toString() == sensorId }
                            if (info?.sensorValue ?: false) {
                                addSensorPathPoint(path)
                            } else {
                                drawSpeedPath(path)
                            }
                        } else {
                            drawPrivatePath(path)
                        }
                        // lastLatLng and lastPrivateMode are the state that the helpers read when
                        // the next point arrives.
                        lastLatLng = latLng
                        lastPrivateMode = path.isPrivateMode
                        val info = path.sensorInfo.firstOrNull { it.id.toString() == sensorId }
                        lastSensorValue = info?.sensorValue ?: false
                        // At the last point the remaining buffered points become one polyline
                        // stored in routePolylines, which showRouteMarkers later shows or hides.
                        if (alPlaybackTripPath.size - 1 == i) {
                            // lastPrivateMode has just been set from this point, so the test only
                            // checks whether this point is private. Private points get a dotted G2
                            // line of width 20.
                            val polyline = if (path.isPrivateMode && lastPrivateMode) {
                                addDottedPolyline(R.color.G2, 20, polylinePoints)
                            } else {
                                val lastInfo = path.sensorInfo.firstOrNull { it.id.toString() == sensorId }
                                if ((lastInfo?.sensorValue ?: false) && lastSensorValue) {
                                    addPolyLine(Color.parseColor(sensorColor), 6, polylinePoints)
                                } else {
                                    addPolyLine(routeColor, 6, polylinePoints)
                                }
                            }
                            // The chain state is cleared so the next drawRoute call starts from a
                            // fresh first point.
                            routePolylines.add(polyline)
                            lastLatLng = null
                            lastPrivateMode = false
                            lastSensorValue = false
                            polylinePoints.clear()
                        }
                    }
                } else if (colorBySpeed) {
                    for (i in 0 until alPlaybackTripPath.size) {
                        val path = alPlaybackTripPath[i]
                        val latLng = LatLng(path.lat, path.lon)
                        if (i == 0) {
                            routeColor = Color.BLUE
                            if (highSpeedMode) {
                                if (path.speed.toInt() >= speedLimit) {
                                    routeColor = Color.RED
                                }
                            } else if (path.speed.toInt() <= speedLimit) {
                                routeColor = Color.GREEN
                            }
                        }
                        if (path.isPrivateMode) {
                            drawPrivatePath(path)
                        } else {
                            drawSpeedPath(path)
                        }
                        lastLatLng = latLng
                        lastPrivateMode = path.isPrivateMode
                        if (alPlaybackTripPath.size - 1 == i) {
                            lastLatLng = null
                            lastPrivateMode = false
                            val polyline = if (path.isPrivateMode && lastPrivateMode) {
                                addDottedPolyline(R.color.G2, 20, polylinePoints)
                            } else {
                                addPolyLine(routeColor, 6, polylinePoints)
                            }
                            routePolylines.add(polyline)
                            polylinePoints.clear()
                        }
                    }
                } else {
                    // Plain mode: every point goes through drawPrivatePath in blue.
                    routeColor = Color.BLUE
                    for (i in 0 until alPlaybackTripPath.size) {
                        drawPrivatePath(alPlaybackTripPath[i])
                        lastLatLng = alPlaybackTripPath[i].position()
                        lastPrivateMode = alPlaybackTripPath[i].isPrivateMode
                        if (alPlaybackTripPath.size - 1 == i) {
                            lastLatLng = null
                            lastPrivateMode = false
                            val polyline = if (alPlaybackTripPath[i].isPrivateMode && lastPrivateMode) {
                                addDottedPolyline(R.color.G2, 20, polylinePoints)
                            } else {
                                addPolyLine(routeColor, 6, polylinePoints)
                            }
                            routePolylines.add(polyline)
                            polylinePoints.clear()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Only stops lasting at least the threshold get a marker.
    private fun addStopMarker(markerDetail: PlayBackMarkerDetail<*>, showToolTip: Boolean = false) {
        val stopItem = markerDetail.stopItem
        // The halt is parsed first so that this check and filterMarkers compare on the same scale.
        val haltDuration = Utility.parseDuration(stopItem.halt)
        val stopNo = stopItem.stopNo
        try {
            // Example: with stoppageThreshold 10, a stop whose halt parses to 5 gets no marker and
            // does not count in stopCount, so stopCount counts drawn stops only.
            if (haltDuration >= stoppageThreshold) {
                val marker = addMarker(
                    stopItem.position(),
                    imageHelper.getStopMarker(stopNo, stopItem.totalDuration, showToolTip),
                    0.5f,
                    0.5f,
                    0.0f,
                    markerDetail
                )
                stopItem.marker = marker
                stopMarkers.add(Pair(marker, markerDetail))
                stopCount++
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Excerpt: this file shows one part of the class PlaybackActivityV3, the part that builds
    // playback markers, stoppage, inactive and toll details, date-wise headers and the route overlays.
    // Members used here but declared in other parts of the class:
    //   private fun getAlertMarkerDetails(trip: TripWisePlaybackItem.Trip)
    //   private fun getDataPointMarkerDetails(trip: TripWisePlaybackItem.Trip)
    //   private fun getIdleMarkerDetails(trip: TripWisePlaybackItem.Trip)
    //   private fun getLoadMarkerDetails(trip: TripWisePlaybackItem.Trip)
    //   private fun stopPlaybackTimer()
    private var tollMapMarkers = arrayListOf<Any>()
    // On an exception from the icon or the marker call, the toll is left without a marker and the
    // loop in toggleTollVisibility moves on.
    private fun addTollMarker(markerDetail: PlayBackMarkerDetail<*>) {
        val tollItem = markerDetail.tollItem
        try {
            val marker = addPlaybackMarker(
                markerDetail,
                latLng = tollItem.position(),
                bitmap = imageHelper.getTollIcon(tollItem.tollNo),
                xAnchor = 0.5f, yAnchor = 0.5f, angle = 0f)
            // Keeping the marker on the toll item and in tollMapMarkers lets clearOverlays
            // remove it later. An anchor of 0.5, 0.5 centres the icon on the toll position.
            tollItem.marker = marker
            tollMapMarkers.add(marker)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Removes every marker list, including flags through stopMarkers, and the coloured route
    // segments. Each list is emptied, so the next show call recreates markers instead of toggling
    // old ones. routePolylines and the vehicle marker are not touched.
    private fun clearOverlays() {
        if (stopMarkers.isNotEmpty()) {
            stopMarkers.forEach { removeMarker(it.first) }
            stopMarkers.clear()
        }
        if (alertMarkers.isNotEmpty()) {
            alertMarkers.forEach { removeMarker(it.first) }
            alertMarkers.clear()
        }
        if (idleMarkers.isNotEmpty()) {
            idleMarkers.forEach { removeMarker(it.first) }
            idleMarkers.clear()
        }
        if (inactiveMarkers.isNotEmpty()) {
            inactiveMarkers.forEach { removeMarker(it.first) }
            inactiveMarkers.clear()
        }
        if (tollMapMarkers.isNotEmpty()) {
            tollMapMarkers.forEach { removeMarker(it) }
            tollMapMarkers.clear()
        }
        if (dataPointMarkers.isNotEmpty()) {
            dataPointMarkers.forEach { removeMarker(it) }
            dataPointMarkers.clear()
        }
        if (loadEventMarkers.isNotEmpty()) {
            loadEventMarkers.forEach { removeMarker(it) }
            loadEventMarkers.clear()
        }
        clearSensorOverlays()
    }

    // Called before every redraw caused by speed or sensor settings, so old coloured segments do
    // not stay under the new ones.
    private fun clearSensorOverlays() {
        if (alertPoints.isNotEmpty()) {
            alertPoints.forEach { removePolyline(it) }
            alertPoints.clear()
        }
    }

    // Header totals per day, keyed by "dd-MM-yyyy". createDateWiseHeaders writes it and
    // getSectionData reads it with the same format.
    private lateinit var htDateWiseTripData: Hashtable<String, TripWisePlaybackItem.HeaderValues>
    private lateinit var alLatLng: ArrayList<LatLng>

    // Both strings are parsed as "HH:mm" in UTC, so each becomes that many milliseconds after the
    // epoch and their sum formats back as a clock time. Example: "00:40" plus "01:35" gives
    // "02:15", and "23:00" plus "01:35" wraps to "00:35". Text that does not match throws
    // ParseException, which is not caught here.
    private fun addIdleDuration(duration: String): String {
        val format: DateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        format.timeZone = TimeZone.getTimeZone("UTC")
        // An empty total counts as "00:00", so the first addition returns the duration itself.
        if(elapsedTime==""){
            elapsedTime = "00:00"
        }
        val date1 = format.parse(elapsedTime)
        val date2 = format.parse(duration)
        val sum = date1.time + date2.time
        return format.format(Date(sum))
    }

    private var showSensorLine = false
    private var marker: Any? = null

    private var tollCount = 0
    // Returns playback to the start. The index goes to 0, the vehicle marker moves to the first
    // point's icon and heading when marker and currentLatLng are set, the play box is unchecked,
    // both played lines are removed, the timer stops and the camera is fitted.
    private fun resetPlayback() {
        pathIndex = 0
        lastLatLng = null
        this@PlaybackActivityV3.marker?.let { marker ->
            currentLatLng?.let { latLng ->
                if (pathItems.size > 0) {
                    currentPosition = pathItems[0].position()
                    currentStatus = pathItems[0].status

                    val icon = loadMarkerBitmap(
                        imageHelper.getVehicleStatusIcon(
                            vehicleType,
                            pathItems[0].status
                        )
                    )
                    this@PlaybackActivityV3.changeMarkerPosition(
                        marker = marker,
                        position = latLng,
                        bitmap = icon,
                        angle = pathItems[0].angle.toFloat()
                    )
                }
            }
        }
        // Unchecking the box only sets its state; unlike performClick, it does not go through
        // onClick.
        isPlaying = false
        binding.playbackController.checkBox.isChecked = false
        removePolyline(playedRoutePolyline)
        removePolyline(accumulatedRoutePolyline)
        playedRoutePolyline = null
        accumulatedRoutePolyline = null
        stopPlaybackTimer()
        try {
            // A failure while fitting the camera is printed and the reset still counts as done.
            boundCamera(150, alLatLng, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same summing as addIdleDuration, but the running total is groupTripDuration. For example,
     * "02:15" plus "01:50" gives "04:05", wrapping past 24 hours.
     */
    private fun addTripDuration(duration: String): String {
        val format: DateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        format.timeZone = TimeZone.getTimeZone("UTC")
        // An empty total starts from "00:00", which is why createDateWiseHeaders clears the field
        // before seeding a new group.
        if(groupTripDuration==""){
            groupTripDuration = "00:00"
        }
        val date1 = format.parse(groupTripDuration)
        val date2 = format.parse(duration)
        val sum = date1.time + date2.time
        return format.format(Date(sum))
    }

    // Collects route points and draws a highlighted segment while the selected sensor is on.
    private fun addSensorPathPoint(pathItem: TripWisePlaybackItem.Trip.Path) {
        try {
            val latLng = LatLng(pathItem.lat, pathItem.lon)
            // The first point of a chain is only buffered, since there is no earlier point to join
            // it to.
            if (lastLatLng == null) {
                polylinePoints.add(latLng)
            }
            if (lastLatLng != null) {
                val sensorInfo = pathItem.sensorInfo.find { it.id.toString() == sensorId }
                // While the selected sensor is on and sensor lines are enabled, the step from the
                // last point is drawn in the sensor colour and the buffered points are flushed in
                // the route colour. Both polylines go into alertPoints.
                if (sensorInfo != null && sensorInfo.sensorValue && showSensorLine) {
                    alertPoints.add(addPolyLine(lastLatLng!!, latLng, Color.parseColor(sensorColor)))
                    alertPoints.add(addPolyLine(routeColor, 6, polylinePoints))
                    polylinePoints.clear()
                }
                // The current point is always buffered so that the next flush starts where this
                // step ended.
                polylinePoints.add(latLng)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Sums trips, distance, alerts and durations per start date for the sticky headers.
    private fun createDateWiseHeaders() {
        // With no trips the map is left as it was and old headers remain.
        if (playbackItem.trips.size > 0) {
            htDateWiseTripData.clear()
            groupTripDuration = ""
            elapsedTime = ""
            val size = playbackItem.trips.size
            var totalDistance = 0f
            var tripCount = 0
            var totalAlerts = 0
            var idleAlerts = 0
            // Example: trips A and B on day 1 with 10 and 5 km, 2 and 1 alerts, "01:00" and
            // "00:30", then C on day 2. After B the group holds 2 trips, 15 km, 3 alerts and
            // "01:30". C closes that group and seeds day 2 with its own values.
            for (index in 0 until size) {
                if (index != 0) {
                    val previousIndex = index - 1
                    // A group ends when startDate changes. This relies on fetchTripData sorting
                    // trips by startMillis, so trips of one date sit next to each other.
                    if (playbackItem.trips[index].startDate != playbackItem.trips[previousIndex].startDate) {
                        if (elapsedTime == "") {
                            elapsedTime = "00:00"
                        }
                        // The finished group is stored under the "dd-MM-yyyy" form of its last
                        // trip's startMillis.
                        htDateWiseTripData[DateUtility.formatMillis(
                            "dd-MM-yyyy",
                            playbackItem.trips[previousIndex].startMillis
                        )] = TripWisePlaybackItem.HeaderValues(
                            playbackItem.trips[previousIndex].startDate,
                            tripCount,
                            totalDistance,
                            totalAlerts,
                            groupTripDuration,
                            idleAlerts,
                            idleDuration = elapsedTime
                        )
                        // The new group is seeded with the current trip alone, and continue skips
                        // the accumulation below.
                        totalDistance = playbackItem.trips[index].totalDistance.toFloat()
                        totalAlerts = playbackItem.trips[index].alerts.size
                        // Clearing groupTripDuration first makes addTripDuration start from
                        // "00:00", so the new total is just this trip's duration.
                        groupTripDuration = ""
                        groupTripDuration = addTripDuration(playbackItem.trips[index].totalDuration)
                        idleAlerts = playbackItem.trips[index].idle.sumOf { it.alerts.size }
                        elapsedTime = ""
                        playbackItem.trips[index].idle.forEach { idle ->
                            elapsedTime = addIdleDuration(idle.duration)
                        }
                        tripCount = 1
                        continue
                    }
                }
                // Same date: the trip's count, distance, alerts, idle alerts and durations are
                // added to the running group.
                tripCount++
                totalDistance += playbackItem.trips[index].totalDistance.toFloat()
                totalAlerts += playbackItem.trips[index].alerts.size
                groupTripDuration = addTripDuration(playbackItem.trips[index].totalDuration)
                idleAlerts += playbackItem.trips[index].idle.sumOf { it.alerts.size }
                playbackItem.trips[index].idle.forEach { idle ->
                    elapsedTime = addIdleDuration(idle.duration)
                }
            }
            // The last group has no following boundary, so it is written after the loop.
            htDateWiseTripData[DateUtility.formatMillis(
                "dd-MM-yyyy",
                playbackItem.trips[playbackItem.trips.size - 1].startMillis
            )] = TripWisePlaybackItem.HeaderValues(
                playbackItem.trips[playbackItem.trips.size - 1].startDate,
                tripCount,
                totalDistance,
                totalAlerts,
                groupTripDuration,
                idleAlerts,
                0,
                elapsedTime
            )
        }
    }

    // Splits a time like "10:30 AM" into the clock part and the AM/PM part.
    private fun parseTimeAndPeriod(time: String): Pair<String, String>? {
        // find takes the first match anywhere in the text, with or without a space before the
        // period. Example: "9:05pm" gives ("9:05", "pm"), while "21:05", which has no AM or PM,
        // gives null.
        val regex = Regex("(\\d{1,2}:\\d{2})\\s?(AM|PM)", RegexOption.IGNORE_CASE)
        var pair: Pair<String, String>? = null
        val result = regex.find(time)
        if (result != null) {
            val (clock, period) = result.destructured
            pair = Pair(clock, period)
        }
        return pair
    }

    // A null list makes the !! throw NullPointerException, which the catch prints, so nothing is
    // drawn. An exception on one geofence stops the remaining ones.
    private fun drawGeofences(geofenceList: ArrayList<GeofenceDataBean>?) {
        try {
            for (bean in geofenceList!!) {
                val geoType = bean.geotype
                val region = bean.region
                val points = ArrayList<LatLng>()
                for (geoPoint in bean.geopoint) {
                    points.add(LatLng(geoPoint.lat, geoPoint.lon))
                }
                // Each geofence is drawn from its own point list, together with its region, type
                // and colours.
                drawGeofence(points, region, geoType, bean.fillColor, bean.strokeColor)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun createPlaybackDetails(
        tripWisePlaybackItem: TripWisePlaybackItem,
        selectedTrip: TripWisePlaybackItem.Trip?,
        tripSelected: Boolean
    ) {
        // The counters restart so numbering begins at 1 on each call. dataPointAlertCount is not
        // among them.
        stopCount = 0
        inactiveCount = 0
        alertCount = 0
        idleCount = 0
        markerCount = 0
        tollCount = 0
        alertTotal = 0
        // Stoppages, inactive periods and tolls are only added for the whole range, not when a
        // single trip is selected.
        if (!tripSelected && tripWisePlaybackItem.stoppages.size > 0) {
            // Sorting is done in place, so the order inside the response object itself changes.
            tripWisePlaybackItem.stoppages.sortWith(compareBy<TripWisePlaybackItem.Stoppage> { it.arrivalMillis })
            // Example: stoppages at 09:00, 11:00 and 13:00 on a path running from 09:00 to 12:30
            // lose the 09:00 entry (at or before the start) and the 13:00 entry (at or after the
            // end), and 11:00 becomes stop "1". This needs pathItems to be non-empty.
            val firstArrivalMillis = tripWisePlaybackItem.stoppages[0].arrivalMillis
            val lastArrivalMillis =
                tripWisePlaybackItem.stoppages[tripWisePlaybackItem.stoppages.size - 1].arrivalMillis
            // Stoppages at the very start or end of the path are not shown
            if (firstArrivalMillis <= pathItems[0].millis) {
                tripWisePlaybackItem.stoppages.removeAt(0)
            }
            if (lastArrivalMillis >= pathItems[pathItems.size - 1].millis) {
                tripWisePlaybackItem.stoppages.removeAt(tripWisePlaybackItem.stoppages.size - 1)
            }
            // Surviving stoppages are renumbered from 1 in arrival order, and each detail takes
            // the list's current size as its index.
            for (index in 0 until tripWisePlaybackItem.stoppages.size) {
                stopCount++
                tripWisePlaybackItem.stoppages[index].stopNo = stopCount.toString()
                markerDetails.add(
                    PlayBackMarkerDetail(
                        tripWisePlaybackItem.stoppages[index].arrivalMillis,
                        "typeStop",
                        markerDetails.size,
                        tripWisePlaybackItem.stoppages[index],
                        tripWisePlaybackItem.stoppages[index].stopNo
                    )
                )
            }
        }
        if (!tripSelected && tripWisePlaybackItem.inactive.size > 0) {
            // Inactive periods are numbered in time order, in the same way as stoppages.
            tripWisePlaybackItem.inactive.sortWith(compareBy<TripWisePlaybackItem.Inactive> { it.inactiveMillis })
            for (index in 0 until tripWisePlaybackItem.inactive.size) {
                inactiveCount++
                tripWisePlaybackItem.inactive[index].inactiveNo = inactiveCount.toString()
                markerDetails.add(
                    PlayBackMarkerDetail(
                        tripWisePlaybackItem.inactive[index].inactiveMillis,
                        "typeInactive",
                        markerDetails.size,
                        tripWisePlaybackItem.inactive[index],
                        tripWisePlaybackItem.inactive[index].inactiveNo
                    )
                )
            }
        }
        if (!tripSelected && tripWisePlaybackItem.tollInfo.size > 0) {
            // Tolls are numbered by arrival time, and filterMarkers numbers them again later.
            tripWisePlaybackItem.tollInfo.sortWith(compareBy<TripWisePlaybackItem.TollInfo> { it.arrivalMillis })
            for (index in 0 until tripWisePlaybackItem.tollInfo.size) {
                tollCount++
                tripWisePlaybackItem.tollInfo[index].tollNo = tollCount.toString()
                markerDetails.add(
                    PlayBackMarkerDetail(
                        tripWisePlaybackItem.tollInfo[index].arrivalMillis,
                        "typeToll",
                        markerDetails.size,
                        tripWisePlaybackItem.tollInfo[index],
                        tripWisePlaybackItem.tollInfo[index].tollNo
                    )
                )
            }
        }
        // Alerts, idles, data points and loads are collected for every trip, or only for the
        // selected one.
        if (selectedTrip == null) {
            for (trip in tripWisePlaybackItem.trips) {
                getAlertMarkerDetails(trip)
                getIdleMarkerDetails(trip)
                getDataPointMarkerDetails(trip)
                getLoadMarkerDetails(trip)
            }
        } else {
            getAlertMarkerDetails(selectedTrip)
            getIdleMarkerDetails(selectedTrip)
            getDataPointMarkerDetails(selectedTrip)
            getLoadMarkerDetails(selectedTrip)
        }
    }

    private var currentIndex = 0

    private var isLoaded = false

    private var itemList: ArrayList<Any> = ArrayList()
    private var eventList: ArrayList<Any> = ArrayList()
    private fun bindMarkerDetailPanel(
        item: PlayBackMarkerDetail<*>,
    ) {
        // Does nothing while markerDetails is empty.
        if (markerDetails.size > 0) {
            hideControls()
            // One card drawable is fetched per call and tinted per type before it becomes a label
            // background.
            val card = ContextCompat.getDrawable(this@PlaybackActivityV3, R.drawable.w)
            binding.stoppage.dividerView1.visibility = View.VISIBLE
            setActionBarTitle(getString(R.string.AG))
            binding.stoppage.group1.visibility = View.GONE

            // The listeners are set on every call so they capture the item now on show.
            binding.stoppage.dividerView2.setOnClickListener { view ->    // distance toggle
                toggleDistanceDetail(item)
            }

            binding.stoppage.dividerView3.setOnClickListener { view ->  // data point toggle
                toggleDataPointMoreDetail()
            }

            binding.stoppage.actionButton1.setOnClickListener { view ->  // geofence detail
                openAddGeofence(item)
            }

            binding.stoppage.actionButton2.setOnClickListener { view ->       // poi detail
                openAddPoi(item)
            }

            // Optional views are hidden first, so each type branch only has to show what applies
            // to it.
            binding.stoppage.actionButton3.visibility = View.GONE
            binding.stoppage.imageIcon1.visibility = View.GONE
            binding.stoppage.imageIcon2.visibility = View.GONE
            binding.stoppage.imageIcon3.visibility = View.INVISIBLE
            binding.stoppage.labelText1.visibility = View.INVISIBLE
            binding.stoppage.group2.visibility = View.GONE
            binding.stoppage.actionButton2.visibility = View.GONE
            binding.stoppage.actionButton1.visibility = View.GONE

            try {
                // Each branch fills the panel and returns the position that the camera moves to.
                val loc = when (item.type) {
                    "typeIdle" -> {
                        // The POI and geofence buttons depend on the third value that
                        // getScreenModifyRights returns for codes "3194" and "3193".
                        binding.stoppage.actionButton2.visibility =
                            if (getScreenModifyRights("3194").third) View.VISIBLE else View.GONE
                        binding.stoppage.actionButton1.visibility =
                            if (getScreenModifyRights("3193").third) View.VISIBLE else View.GONE
                        val idle = item.idleItem
                        binding.stoppage.labelText1.visibility = View.VISIBLE
                        binding.stoppage.group3.visibility = View.GONE
                        binding.stoppage.group4.visibility = View.GONE
                        binding.stoppage.group1.visibility = View.GONE
                        binding.stoppage.group2.visibility = View.VISIBLE
                        binding.stoppage.group5.visibility = View.GONE
                        card?.let {
                            it.setTint(ContextCompat.getColor(this@PlaybackActivityV3, R.color.L5))
                            binding.stoppage.labelText1.background = it
                        }
                        binding.stoppage.labelText1.setText(idle.idleNo)
                        binding.stoppage.labelText2.text = idle.location
                        binding.stoppage.labelText3.text = getString(R.string.gp) + " - "
                        binding.stoppage.labelText4.text = idle.duration
                        binding.stoppage.labelText5.text = idle.startDateTime
                        binding.stoppage.labelText6.text = idle.endDateTime
                        binding.stoppage.labelText7.text = idle.driverInfo
                        idle.position()
                    }

                    "typeDataPoint" -> {
                        val dataPoint = item.dataPointItem
                        binding.stoppage.labelText1.visibility = View.VISIBLE
                        binding.stoppage.group3.visibility = View.GONE
                        binding.stoppage.group4.visibility = View.GONE
                        binding.stoppage.group1.visibility = View.GONE
                        binding.stoppage.group2.visibility = View.GONE
                        binding.stoppage.group5.visibility = View.GONE

                        // Uses a 24-hour or 12-hour clock, following the device setting read by
                        // Utility.is24HourFormat.
                        val dateFormat = if (Utility.is24HourFormat()) "HH:mm" else "h:mm a"
                        binding.stoppage.labelText8.text =
                            DateUtility.formatMillis(
                                dateFormat = "dd-MM-yyyy $dateFormat",
                                dataPoint.millis
                            )

                        binding.stoppage.labelText9.text = dataPoint.status
                        binding.stoppage.odometerPanel.setValue(dataPoint.odometer)
                        binding.stoppage.labelText10.text = dataPoint.speed
                        binding.stoppage.labelText11.text = speedUnit
                        // Distance since the start of the path. Example: 1523.40 minus 1510.15
                        // shows "13.25". This needs pathItems to be non-empty.
                        binding.stoppage.labelText12.text = String.format(
                            Locale.getDefault(),
                            "%.2f",
                            (dataPoint.km.minus(
                                pathItems[0].km
                            ))
                        )
                        binding.stoppage.labelText13.text = speedUnit.split("/")[0]

                        // Fuel shows unless it is empty, blank or "--". labelText15 appears only
                        // when the value has no space, so "42" shows it and "42 L" does not.
                        if (dataPoint.fuel.isNotEmpty() && !dataPoint.fuel.isBlank() && dataPoint.fuel != "--") {
                            binding.stoppage.group6.visibility = View.VISIBLE
                            binding.stoppage.labelText14.text = dataPoint.fuel
                            binding.stoppage.labelText15.visibility = View.GONE
                            if (dataPoint.fuel.split(" ").size == 1) {
                                binding.stoppage.labelText15.visibility = View.VISIBLE
                            }
                        } else {
                            binding.stoppage.group6.visibility = View.GONE
                        }
                        binding.stoppage.labelText16.text = dataPoint.location
                        binding.stoppage.labelText17.text = dataPoint.driverInfo
                        // The driver row is hidden when there is no driver text.
                        binding.stoppage.group7.visibility =
                            if (dataPoint.driverInfo.isNotEmpty()) View.VISIBLE else View.GONE
                        dataPoint.position()
                    }

                    "typeStop" -> {
                        binding.stoppage.actionButton2.visibility =
                            if (getScreenModifyRights("3194").third) View.VISIBLE else View.GONE
                        binding.stoppage.actionButton1.visibility =
                            if (getScreenModifyRights("3193").third) View.VISIBLE else View.GONE
                        val stop = item.stopItem
                        binding.stoppage.labelText1.visibility = View.VISIBLE
                        binding.stoppage.group3.visibility = View.GONE
                        binding.stoppage.group8.visibility = View.VISIBLE
                        binding.stoppage.group4.visibility = View.GONE
                        binding.stoppage.group2.visibility = View.VISIBLE
                        binding.stoppage.group5.visibility = View.VISIBLE

                        binding.stoppage.labelText2.text = stop.location
                        binding.stoppage.labelText5.text = stop.arrival
                        binding.stoppage.labelText6.text = stop.departure
                        binding.stoppage.labelText7.text = stop.driverInfo
                        binding.stoppage.labelText1.setText(item.stopItem.stopNo)
                        card?.let {
                            it.setTint(ContextCompat.getColor(this@PlaybackActivityV3, R.color.G5))
                            binding.stoppage.labelText1.background = it
                        }
                        binding.stoppage.labelText3.text = getString(R.string.lB) + " - "
                        binding.stoppage.labelText4.text = stop.halt
                        // With a null vehicleInfo the template prints "null" in place of the unit.
                        binding.stoppage.labelText18.setText("${stop.avgSpeed} ${playbackItem.vehicleInfo?.speedUnit}")
                        binding.stoppage.labelText19.setText("${stop.maxSpeed} ${playbackItem.vehicleInfo?.speedUnit}")
                        binding.stoppage.labelText20.setText("${stop.noOfAlert}")
                        binding.stoppage.labelText21.setText("${stop.distance.totalDistance} ${playbackItem.vehicleInfo?.distanceUnit}")
                        binding.stoppage.labelText22.setText("${stop.distance.fromLastStop} ${playbackItem.vehicleInfo?.distanceUnit}")
                        binding.stoppage.labelText23.setText("${stop.distance.differenceDistance} ${playbackItem.vehicleInfo?.distanceUnit}")
                        binding.stoppage.labelText24.setText("${stop.duration.fromLastStop} hrs")
                        binding.stoppage.labelText25.setText("${stop.duration.totalDuration} hrs")
                        binding.stoppage.labelText26.setText("${stop.duration.differenceDuration} hrs")
                        binding.stoppage.imageIcon4.visibility = View.VISIBLE

                        // Opens the stop's coordinates with openMapLocation.
                        binding.stoppage.imageIcon4.setOnClickListener { view ->
                            openStopLocation(stop)
                        }

                        stop.position()
                    }

                    "typeLoad" -> {
                        binding.stoppage.imageIcon3.visibility = View.VISIBLE
                        binding.stoppage.group3.visibility = View.GONE
                        binding.stoppage.group8.visibility = View.VISIBLE
                        binding.stoppage.group4.visibility = View.GONE
                        binding.stoppage.group1.visibility = View.GONE
                        binding.stoppage.group2.visibility = View.VISIBLE
                        binding.stoppage.group5.visibility = View.GONE
                        val loadEvent = item.loadEvent

                        binding.stoppage.labelText2.text = loadEvent.location
                        binding.stoppage.labelText7.text = loadEvent.driverInfo
                        val startTime =
                            "${loadEvent.startDate} ${loadEvent.startTime} - (${loadEvent.startWeight} ${playbackItem.vehicleInfo?.loadUnit})"
                        val endTime =
                            "${loadEvent.endDate} ${loadEvent.endTime} - (${loadEvent.endWeight} ${playbackItem.vehicleInfo?.loadUnit})"
                        binding.stoppage.labelText5.text = startTime
                        binding.stoppage.labelText6.text = endTime

                        // A "loading" event gets background F3 and any other event gets O8.
                        if (loadEvent.event.lowercase(Locale.ENGLISH) == "loading") {
                            binding.stoppage.labelText1.background =
                                ContextCompat.getDrawable(this@PlaybackActivityV3, R.drawable.F3)
                        } else {
                            binding.stoppage.labelText1.background =
                                ContextCompat.getDrawable(this@PlaybackActivityV3, R.drawable.O8)
                        }

                        binding.stoppage.labelText3.text = item.loadEvent.event + " - "
                        binding.stoppage.labelText4.text = "${loadEvent.duration}" +
                                "(${loadEvent.weightDifference} ${playbackItem.vehicleInfo?.loadUnit})"

                        loadEvent.position()
                    }

                    "typeToll" -> {
                        binding.stoppage.labelText1.visibility = View.VISIBLE
                        binding.stoppage.group3.visibility = View.VISIBLE
                        binding.stoppage.group8.visibility = View.GONE
                        binding.stoppage.dividerView4.visibility = View.GONE
                        binding.stoppage.group4.visibility = View.GONE
                        binding.stoppage.group1.visibility = View.GONE
                        binding.stoppage.group5.visibility = View.GONE
                        binding.stoppage.group2.visibility = View.GONE

                        val toll = item.tollItem
                        card?.let {
                            it.setTint(ContextCompat.getColor(this@PlaybackActivityV3, R.color.w6))
                            binding.stoppage.labelText27.background = it
                        }
                        // Toll cards use labelText27, which is separate from the number label that
                        // the other types use.
                        binding.stoppage.labelText27.text = toll.tollNo
                        binding.stoppage.labelText28.text = toll.tollName
                        binding.stoppage.labelText29.text = DateUtility.formatDateTimeForSession(
                            this@PlaybackActivityV3,
                            toll.arrivalMillis
                        )
                        binding.stoppage.labelText30.text = toll.location
                        // Currency symbol followed by the cost, with no space between them.
                        binding.stoppage.labelText31.text =
                            "${toll.currencyUnit.getCurrencySymbol()}${toll.tollCost}"
                        toll.position()
                    }

                    "typeFlag" -> {
                        val dataPoint = item.flagItem
                        binding.stoppage.labelText1.visibility = View.VISIBLE
                        binding.stoppage.group3.visibility = View.GONE
                        binding.stoppage.group8.visibility = View.VISIBLE
                        binding.stoppage.group4.visibility = View.GONE
                        binding.stoppage.group1.visibility = View.GONE
                        binding.stoppage.group5.visibility = View.GONE
                        binding.stoppage.group2.visibility = View.GONE

                        binding.stoppage.labelText2.text = dataPoint.location
                        card?.let {
                            it.setTint(
                                ContextCompat.getColor(
                                    this@PlaybackActivityV3,
                                    R.color.n6
                                )
                            )
                            binding.stoppage.labelText1.background = it
                        }
                        binding.stoppage.labelText5.text = dataPoint.time
                        binding.stoppage.labelText6.text = ""

                        // A null flagName throws here, and the catch below leaves the camera
                        // unmoved.
                        if (item.flagName!!.lowercase(Locale.getDefault())
                                .contains("start", true)
                        ) {
                            binding.stoppage.labelText5.text = dataPoint.time
                            binding.stoppage.labelText6.text = ""
                            binding.stoppage.labelText3.text = getString(R.string.rK) + " "
                            binding.stoppage.labelText4.text = ""
                            binding.stoppage.labelText1.setBackgroundResource(R.drawable.Y5)
                        } else {
                            binding.stoppage.labelText5.text = ""
                            binding.stoppage.labelText3.text = getString(R.string.Bg) + " "
                            binding.stoppage.labelText6.text = dataPoint.time
                            binding.stoppage.labelText4.text = ""
                            binding.stoppage.labelText1.setBackgroundResource(R.drawable.p2)
                        }
                        // Flags show no number; the start and end backgrounds set above mark which
                        // one it is.
                        binding.stoppage.labelText1.text = ""
                        dataPoint.position()
                    }

                    "typeAlert" -> {
                        binding.stoppage.actionButton2.visibility =
                            if (getScreenModifyRights("3194").third) View.VISIBLE else View.GONE
                        binding.stoppage.actionButton1.visibility =
                            if (getScreenModifyRights("3193").third) View.VISIBLE else View.GONE
                        val aDetail = item.alertDetail
                        binding.stoppage.imageIcon3.visibility = View.VISIBLE
                        binding.stoppage.group3.visibility = View.GONE
                        binding.stoppage.group8.visibility = View.VISIBLE
                        binding.stoppage.group4.visibility = View.GONE
                        binding.stoppage.group1.visibility = View.GONE
                        binding.stoppage.group2.visibility = View.VISIBLE
                        binding.stoppage.group5.visibility = View.GONE
                        binding.stoppage.imageIcon3.setImageBitmap(
                            imageHelper.getAlertBitmap(
                                aDetail.alertNo, 0, aDetail.type, false
                            )
                        )

                        binding.stoppage.labelText2.text = aDetail.location
                        binding.stoppage.labelText7.text = aDetail.driverInfo
                        binding.stoppage.labelText4.text = ""

                        // Private-mode alerts, and alerts of category 85 or 86, show their
                        // information text; other alerts show their type.
                        if (aDetail.type.contains("Private_mode", true)) {
                            binding.stoppage.labelText3.text = aDetail.information
                        } else {
                            binding.stoppage.labelText3.text =
                                if (listOf(
                                        85,
                                        86
                                    ).contains(aDetail.category)
                                ) {
                                    aDetail.information
                                } else {
                                    aDetail.type
                                }
                        }

                        binding.stoppage.labelText5.text = "--"
                        binding.stoppage.labelText6.text = aDetail.alertDateTime

                        val loc = aDetail.position()

                        // The video and image actions are wired up only when the alert has a video
                        // URL or images.
                        if (aDetail.videoUrl.isNotBlank() || aDetail.imageLink.isNotEmpty()) {
                            binding.stoppage.dividerView5.visibility = View.VISIBLE

                            binding.stoppage.actionButton3.setOnClickListener { view -> // check alert event
                                onAlertEventClick(aDetail, view)
                            }

                            binding.stoppage.imageIcon1.setOnClickListener { view ->  // alert event information
                                onAlertImageClick(aDetail, view)
                            }

                            binding.stoppage.imageIcon2.setOnClickListener { view ->  // alert event location
                                moveCameraToLatLng(aDetail.position())
                            }

                        }
                        loc
                    }

                    "typeInactive" -> {
                        binding.stoppage.labelText1.visibility = View.VISIBLE
                        binding.stoppage.group3.visibility = View.GONE
                        binding.stoppage.group8.visibility = View.VISIBLE
                        binding.stoppage.group2.visibility = View.VISIBLE
                        binding.stoppage.group5.visibility = View.GONE
                        val inactive = item.inactiveItem

                        card?.let {
                            it.setTint(
                                ContextCompat.getColor(
                                    this@PlaybackActivityV3,
                                    R.color.P5
                                )
                            )
                            binding.stoppage.labelText1.background = it
                        }
                        binding.stoppage.labelText1.text = inactive.inactiveNo
                        binding.stoppage.labelText5.text = inactive.inactiveDateTime
                        binding.stoppage.labelText6.text = inactive.activeDateTime
                        binding.stoppage.labelText2.text = inactive.inactiveLocation
                        binding.stoppage.labelText3.text = getString(R.string.Gp) + " - "
                        binding.stoppage.labelText4.text = inactive.duration
                        binding.stoppage.labelText7.text = inactive.driverInfo
                        inactive.position()
                    }

                    else -> {
                        // Unhandled types, such as typeTrip, give null. loc!! then throws, so the
                        // views are changed but the camera stays where it was.
                        null
                    }
                }

                // Above zoom 15.6 the camera pans and keeps the user's zoom. Otherwise
                // moveCameraToLatLng is used.
                if (getZoomLevel() > 15.6) {
                    moveCameraToLatLngKeepZoom(loc!!)
                } else {
                    moveCameraToLatLng(loc!!)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // Gates the dotted private-mode steps in drawPrivatePath. It is set false when the animation
    // finishes, and the back handler reads it.
    private var cameraFollowing = false
    // State of the vehicle marker's animation: its anchor and heading, the last drawn point, and
    // the route's first point and status.
    private var markerAnchor = 0.5f
    private var markerRotation = 0f
    private var previousPosition: LatLng? = null
    private var firstLatLng: LatLng? = null
    private var lastStatus: String? = null
    // Read by BottomSheetCallback to decide whether collapsing also hides the system bars.
    private var hideSystemBarsOnCollapse = false
    // Numbering counter for data points in getDataPointMarkerDetails.
    private var dataPointAlertCount = 0
    private var markerList = ArrayList<Any>()
    // true: colour the route red at or above the speed limit, false: green at or below it
    private var highlightOverSpeed = true
    private var tripWisePlaybackItem = TripWisePlaybackItem()

    private fun drawPrivatePath(pathItem: TripWisePlaybackItem.Trip.Path) {

        try {

            val currentLatLng = LatLng(pathItem.lat, pathItem.lon)
            // Read once so the whole step uses one value.
            val checkCameraFollow = cameraFollowing
            // The first point of a chain is only buffered.
            if (lastLatLng == null) {
                polylinePoints.add(currentLatLng)
            }
            if (lastLatLng != null) {
                // A private point while the camera follows draws a dotted step from the last point
                // and flushes the buffered solid points in routeColor. Both polylines go into
                // alertPoints.
                if (pathItem.isPrivateMode && checkCameraFollow) {
                    val dashedLine = addDottedLine(lastLatLng!!, currentLatLng, R.color.colorPrivatePath, 20)
                    alertPoints.add(dashedLine)
                    val polyline = addPolyLine(routeColor, 6, polylinePoints)
                    alertPoints.add(polyline)
                    polylinePoints.clear()
                }
                // The current point is always buffered, so the next flush starts from it.
                polylinePoints.add(currentLatLng)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun drawSpeedPath(pathItem: TripWisePlaybackItem.Trip.Path) {
        try {

            val currentLatLng = LatLng(pathItem.lat, pathItem.lon)
            // A chain's first point is buffered and the branch below returns before any colour
            // change.
            if (lastLatLng == null) {
                polylinePoints.add(currentLatLng)
            }
            // Example with speedLimit 60 and the colour blue: p1 at 40 is buffered. p2 at 70 needs
            // red, so the blue step p1 to p2 and the buffered [p1] are drawn, the buffer is
            // cleared, the colour becomes red and p2 is buffered.
            if (highlightOverSpeed) {
                if (pathItem.speed.toInt() >= speedLimit) {
                    if (lastLatLng == null) return
                    // A flush happens only when the colour changes and points are waiting.
                    // Otherwise the point just joins the current run.
                    if (routeColor != Color.RED && polylinePoints.size != 0) {
                        val polyline = addPolyLine(lastLatLng!!, currentLatLng, routeColor, 6)
                        alertPoints.add(polyline)
                        val polyline2 = addPolyLine(routeColor, 6, polylinePoints)
                        alertPoints.add(polyline2)
                        polylinePoints.clear()
                    }
                    routeColor = Color.RED
                    polylinePoints.add(currentLatLng)
                } else {
                    if (lastLatLng == null) return
                    if (routeColor != Color.BLUE && polylinePoints.size != 0) {
                        val polyline = addPolyLine(lastLatLng!!, currentLatLng, routeColor, 6)
                        alertPoints.add(polyline)
                        val polyline2 = addPolyLine(routeColor, 6, polylinePoints)
                        alertPoints.add(polyline2)
                        polylinePoints.clear()
                    }
                    routeColor = Color.BLUE
                    polylinePoints.add(currentLatLng)
                }
            } else {
                // In the other mode, points at or below the limit run green and points above it
                // run blue, with the same flush rule.
                if (pathItem.speed.toInt() <= speedLimit) {
                    if (lastLatLng == null) return
                    if (routeColor != Color.GREEN && polylinePoints.size != 0) {
                        val polyline = addPolyLine(lastLatLng!!, currentLatLng, routeColor, 6)
                        alertPoints.add(polyline)
                        val polyline2 = addPolyLine(routeColor, 6, polylinePoints)
                        alertPoints.add(polyline2)
                        polylinePoints.clear()
                    }
                    routeColor = Color.GREEN
                    polylinePoints.add(currentLatLng)
                } else {
                    if (lastLatLng == null) return
                    if (routeColor != Color.BLUE && polylinePoints.size != 0) {
                        val polyline = addPolyLine(lastLatLng!!, currentLatLng, routeColor, 6)
                        alertPoints.add(polyline)
                        val polyline2 = addPolyLine(routeColor, 6, polylinePoints)
                        alertPoints.add(polyline2)
                        polylinePoints.clear()
                    }
                    routeColor = Color.BLUE
                    polylinePoints.add(currentLatLng)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getAlertMarkerDetails(trip: TripWisePlaybackItem.Trip) {
        // Example: trip A with 2 alerts and an idle holding 1 alert numbers them 1, 2 and 3, and
        // trip B continues from 4. Each alert's index is markerDetails' size when it was added,
        // and onAlertSelected looks it up by that index.
        trip.alerts.sortWith(compareBy { it.alertMillis })
        for (i in 0 until trip.alerts.size) {
            alertCount++
            trip.alerts[i].alertNo = alertCount.toString()
            trip.alerts[i].index = markerDetails.size
            markerDetails.add(
                PlayBackMarkerDetail(
                    trip.alerts[i].alertMillis,
                    "typeAlert",
                    markerDetails.size,
                    trip.alerts[i],
                    trip.alerts[i].alertNo
                )
            )
        }
        // Alerts inside idles are numbered after the trip's own alerts, in the same run.
        for (idleItem in trip.idle) {
            idleItem.alerts.sortWith(compareBy { it.alertMillis })
            for (j in 0 until idleItem.alerts.size) {
                alertCount++
                idleItem.alerts[j].alertNo = alertCount.toString()
                idleItem.alerts[j].index = markerDetails.size
                markerDetails.add(
                    PlayBackMarkerDetail(
                        idleItem.alerts[j].alertMillis,
                        "typeAlert",
                        markerDetails.size,
                        idleItem.alerts[j],
                        idleItem.alerts[j].alertNo
                    )
                )
            }
        }
    }

    private fun getDataPointMarkerDetails(trip: TripWisePlaybackItem.Trip) {
        // Sorts the trip's path in place, then adds one detail per point with dataPointNo and an
        // index equal to its position in dataPointMarkerDetails.
        trip.path.sortWith(compareBy { it.millis })
        for (j in 0 until trip.path.size) {
            dataPointAlertCount++
            trip.path[j].dataPointNo = dataPointAlertCount.toString()
            dataPointMarkerDetails.add(
                PlayBackMarkerDetail(
                    trip.path[j].millis,
                    "typeDataPoint",
                    dataPointMarkerDetails.size,
                    trip.path[j],
                    trip.path[j].location
                )
            )
        }
    }

    // Numbers one idle's alerts by time, continuing alertCount.
    private fun getIdleAlertMarkerDetails(trip: TripWisePlaybackItem.Trip.Idle) {
        trip.alerts.sortWith(compareBy { it.alertMillis })
        for (i in 0 until trip.alerts.size) {
            alertCount++
            trip.alerts[i].alertNo = alertCount.toString()
            trip.alerts[i].index = markerDetails.size
            markerDetails.add(
                PlayBackMarkerDetail(
                    trip.alerts[i].alertMillis,
                    "typeAlert",
                    markerDetails.size,
                    trip.alerts[i],
                    trip.alerts[i].alertNo
                )
            )
        }
    }

    private fun getIdleMarkerDetails(trip: TripWisePlaybackItem.Trip) {
        // Idles are numbered in time order across all trips until createPlaybackDetails resets
        // idleCount.
        trip.idle.sortWith(compareBy { it.idleMillis })
        for (j in 0 until trip.idle.size) {
            idleCount++
            trip.idle[j].idleNo = idleCount.toString()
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

    // expands or collapses the distance section of the stoppage panel
    private fun toggleDistanceDetail(item: PlayBackMarkerDetail<*>) {
        // dividerView6's visibility is the open or closed state. Only stops also have layoutPanel1
        // toggled with it.
        if (binding.stoppage.dividerView6.isVisible) {
            binding.stoppage.dividerView6.isVisible = false
            binding.stoppage.labelText32
                .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0)
            if (item.type == "typeStop") {
                binding.stoppage.layoutPanel1.isVisible = false
            }
        } else {
            binding.stoppage.dividerView6.isVisible = true
            binding.stoppage.labelText32
                .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0)
            if (item.type == "typeStop") {
                binding.stoppage.layoutPanel1.isVisible = true
            }
        }
    }

    // expands or collapses the extra details of a data point
    private fun toggleDataPointMoreDetail() {
        // dividerView7's visibility is the state, and the arrow icon shows which way the next
        // click goes.
        if (binding.stoppage.dividerView7.isVisible) {
            binding.stoppage.dividerView7.isVisible = false
            binding.stoppage.labelText33
                .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0)
        } else {
            binding.stoppage.dividerView7.isVisible = true
            binding.stoppage.labelText33
                .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0)
        }
    }

    // Copies the coordinates and address of an alert (its start point), a stop or an idle into a
    // VehicleInfo and opens AddGeofenceActivity with it.
    private fun openAddGeofence(item: PlayBackMarkerDetail<*>) {
        val info = VehicleInfo(0f, 0L, 0.0, 0.0, 0, null, 0)
        when (item.type) {
            "typeAlert" -> {
                info.lat = item.alertDetail.startLat
                info.lng = item.alertDetail.startLon
                info.location = item.alertDetail.location
            }
            "typeStop" -> {
                info.lat = item.stopItem.lat
                info.lng = item.stopItem.lon
                info.location = item.stopItem.location
            }
            "typeIdle" -> {
                info.lat = item.idleItem.lat
                info.lng = item.idleItem.lon
                info.location = item.idleItem.location
            }
            else -> VehicleInfo(0f, 0L, 0.0, 0.0, 0, null, 0)
        }
        logAnalyticsEvent("playback", "playback_add_geofence")
        // A zero latitude or longitude counts as no location, and a toast is shown instead.
        if (info.lat != 0.0 && info.lng != 0.0) {
            startActivity(
                Intent(this, AddGeofenceActivity::class.java).putExtra("isFromTracking", true)
                    .putExtra("toolTipModel", info)
            )
        } else {
            showToast(getString(R.string.location_not_found))
        }
    }

    // Same as openAddGeofence, but it opens AddPOIActivity in "insert" mode.
    private fun openAddPoi(item: PlayBackMarkerDetail<*>) {
        val info = VehicleInfo(0f, 0L, 0.0, 0.0, 0, null, 0)
        when (item.type) {
            "typeAlert" -> {
                info.lat = item.alertDetail.startLat
                info.lng = item.alertDetail.startLon
                info.location = item.alertDetail.location
            }
            "typeStop" -> {
                info.lat = item.stopItem.lat
                info.lng = item.stopItem.lon
                info.location = item.stopItem.location
            }
            "typeIdle" -> {
                info.lat = item.idleItem.lat
                info.lng = item.idleItem.lon
                info.location = item.idleItem.location
            }
            else -> VehicleInfo(0f, 0L, 0.0, 0.0, 0, null, 0)
        }
        logAnalyticsEvent("playback", "playback_add_address")
        if (info.lat != 0.0 && info.lng != 0.0) {
            startActivity(
                Intent(this, AddPOIActivity::class.java).putExtra("poiDataIU", "insert")
                    .putExtra("isFromTracking", true).putExtra("toolTipModel", info)
            )
        } else {
            showToast(getString(R.string.location_not_found))
        }
    }

    // Opens the stop's coordinates through openMapLocation.
    private fun openStopLocation(stopItem: TripWisePlaybackItem.Stoppage) {
        openMapLocation(stopItem.lat, stopItem.lon, Utility(this))
    }

    // Shows the raw or MP4 video menu for the alert's event id.
    private fun onAlertEventClick(alertDetailItem: TripWisePlaybackItem.Trip.Alert, view: View) {
        openEventVideoOptionsMenu(alertDetailItem.eventId, view)
    }

    private var selectedTrip: TripWisePlaybackItem = TripWisePlaybackItem()
    private var selectedVehicleType: String = ""
    private var iPlay: Int = 0
    private lateinit var tripWisePlaybackAdapter: PlaybackTripAdapterV2
    private var pathPoints: ArrayList<Any> = arrayListOf()
    private var startX: Float = 0f
    private var startY: Float = 0f
    private var alertsVisible: Boolean = false
    private var dateRange: Pair<*, *>? = null

    // Wraps an idle in a detail with the next index, without drawing a marker. The idle click
    // handler draws it afterwards with the other overload.
    private fun addIdleMarker(item: TripWisePlaybackItem.Trip.Idle) {
        val markerDetail = PlayBackMarkerDetail(
            item.idleMillis, "typeIdle", markerDetails.size, item, item.idleNo
        )
        markerDetails.add(markerDetail)
    }

    // Starts AdasDmsVideoPlayer with the alert's video URL, driver text and time.
    private fun openAlertVideo(alertDetailItem: TripWisePlaybackItem.Trip.Alert, view: View) {
        val intent = Intent(this, AdasDmsVideoPlayer::class.java)
        intent.putExtra("videoUrl", alertDetailItem.videoUrl)
        intent.putExtra("vehicleId", alertDetailItem.driverInfo)
        intent.putExtra("eventTime", alertDetailItem.alertDateTime)
        startActivity(intent)
    }

    private fun getLoadMarkerDetails(trip: TripWisePlaybackItem.Trip) {
        // Load events are numbered in start order across trips using markerCount.
        trip.loadEvent.sortWith(compareBy { it.startTimeMillis })
        for (i in trip.loadEvent.indices) {
            markerCount++
            val loadItem = trip.loadEvent[i]
            loadItem.loadNo = markerCount.toString()
            val markerDetail = PlayBackMarkerDetail(
                loadItem.startTimeMillis, "typeLoad", markerDetails.size, loadItem, loadItem.loadNo,
            )
            markerDetails.add(markerDetail)
        }
    }

    // Opens the gallery when the alert has images and otherwise shows a short message.
    private fun onAlertImageClick(
        alertDetailItem: TripWisePlaybackItem.Trip.Alert, view: View
    ) {
        if (alertDetailItem.imageLink.size > 0) {
            showAlertImages(alertDetailItem)
        } else {
            showShortToast(getString(R.string.dz))
        }
    }

    private fun fetchTripData() {
        // Setting the seconds to 0 makes the request end on a whole minute.
        calendarTo.set(Calendar.SECOND, 0)
        hideProgressHud()
        lastLatLng = null
        iPlay = 0
        // Playback restarts from the first point for the new data.
        binding.playbackController.seekBar.progress = iPlay
        // Requests the vehicle's replay between the two calendar times, sending "NO" when the date
        // filter is disabled and "YES" otherwise.
        vtsService.getReplay(
            sessionHelper.userId,
            vehicleId,
            sessionHelper.selectedProjectId,
            calendarFrom.timeInMillis,
            calendarTo.timeInMillis,
            if (dateFilterDisabled) "NO" else "YES",
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<TripWisePlaybackItem>>(this) {
                override fun onSuccess(response: ApiResponse<TripWisePlaybackItem>) {
                    try {
                        // Old points and details are cleared first. With the path now empty,
                        // playRouteAnimation takes its empty-path branch, which stops the timer
                        // and resets the play controls.
                        if (alPlaybackTripPath.size > 0) {
                            pathPoints.clear()
                            alPlaybackTripPath.clear()
                            markerDetails.clear()
                            playRouteAnimation()
                        }
                        if (response.data != null) {
                            val adapter = tripWisePlaybackAdapter
                            adapter.clear()
                            // selectedTrip and playbackItem both end up pointing to the same
                            // response object.
                            response.data?.apply {
                                selectedTrip = this
                                playbackItem = this
                                vehicleInfo?.run {
                                    vehicleType?.let { selectedVehicleType = it }
                                }
                            }
                            // Every trip's points are flattened into pathPoints and
                            // alPlaybackTripPath, in the order the trips arrived.
                            selectedTrip.trips.forEach {
                                it.path.forEach { item ->
                                    pathPoints.add(item)
                                    alPlaybackTripPath.add(item)
                                }
                            }
                            // The summary row is filled from tripInfo when it is present; the
                            // distance uses the text before "/" in speedUnit.
                            selectedTrip.tripInfo?.let {
                                binding.bottomSheet.textOne.text =
                                    "${it.distance} ${speedUnit.split("/")[0]}"
                                binding.bottomSheet.textTwo.text =
                                    "${it.alerts} ${getString(R.string.X6)}"
                                binding.bottomSheet.textThree.text =
                                    "${it.runningDuration} ${getString(R.string.No)}"
                                binding.bottomSheet.textFour.text =
                                    "${it.stopDuration} ${getString(R.string.No)}"
                                binding.bottomSheet.textFive.text =
                                    "${it.idleDuration} ${getString(R.string.No)}"
                            }
                            if (pathPoints.size > 0) {
                                // Trips are sorted by start time so that createDateWiseHeaders
                                // sees each date's trips together.
                                Collections.sort(selectedTrip.trips) { o1: TripWisePlaybackItem.Trip, o2: TripWisePlaybackItem.Trip ->
                                    return@sort o1.startMillis.compareTo(o2.startMillis)
                                }
                                createDateWiseHeaders()
                                // The four tabs are rebuilt. TabLayout selects the first tab added
                                // to an empty layout, and that selection calls onTabSelected.
                                binding.bottomSheet.tabLayout.removeAllTabs()
                                binding.bottomSheet.tabLayout.addTab(binding.bottomSheet.tabLayout.newTab().setText(getString(R.string.g7)))
                                binding.bottomSheet.tabLayout.addTab(binding.bottomSheet.tabLayout.newTab().setText(getString(R.string.NG)))
                                binding.bottomSheet.tabLayout.addTab(binding.bottomSheet.tabLayout.newTab().setText(getString(R.string.Xo)))
                                binding.bottomSheet.tabLayout.addTab(binding.bottomSheet.tabLayout.newTab().setText(getString(R.string.SK)))
                                // Draws everything for the whole range, with no trip selected.
                                setPlayBackData(selectedTrip, null, pathPoints, false)
                            } else {
                                // Without points the vehicle marker is hidden and the pC message
                                // is shown.
                                if (currentMarker != null) {
                                    currentMarker?.let {
                                        setMarkerVisible(it, false)
                                    }
                                }
                                drawRoute(isRouteShown)
                                showShortToast(getString(R.string.pC))
                            }
                        } else {
                            // A response with null data is handled the same way as an empty path.
                            if (currentMarker != null) {
                                currentMarker?.let {
                                    setMarkerVisible(it, false)
                                }
                            }
                            drawRoute(isRouteShown)
                            showShortToast(getString(R.string.pC))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    private fun updatePlaybackProgress(progress: Int) {
        // Seeking does nothing on an empty path, on a progress equal to the size, or when iPlay is
        // already past the end.
        if (alPlaybackTripPath.size <= 0 || progress == alPlaybackTripPath.size || iPlay >= alPlaybackTripPath.size) {
            return
        }
        val startkm = alPlaybackTripPath[0].km
        val pathItem = alPlaybackTripPath[progress]
        // Forward seek: the points from iPlay up to, but not including, progress are added to the
        // played line. Example: iPlay 10 and progress 25 add points 10 to 24.
        if (iPlay < progress) {
            val finalProgress: Int = progress
            run {
                if (playedRoutePolyline != null) {
                    playedRoutePolyline?.run {
                        val newPoints: ArrayList<LatLng> =
                            ArrayList(
                                alPlaybackTripPath.subList(
                                    iPlay, finalProgress
                                ).map { it.position() })
                        addPointsToPolyline(newPoints, this)
                    }
                } else {
                    playedRoutePolyline = addPolyLine(
                        color = defaultColor,
                        lineWidth = 9,
                        data = ArrayList(
                            alPlaybackTripPath.subList(
                                iPlay, finalProgress
                            ).map { it.position() })
                    )
                }
            }
        } else {
            val finalProgress: Int = progress
            run {
                // Backward seek: the played line is cut back to progress points.
                trimPolyline(finalProgress, playedRoutePolyline)
            }
        }
        // pathItem is the point at progress, so the marker and labels below use the chosen
        // point.
        iPlay = progress
        // The listener is detached while progress is set, because a set would otherwise call
        // onProgressChanged and re-enter this method.
        binding.playbackController.seekBar.setOnSeekBarChangeListener(null)
        binding.playbackController.seekBar.progress = iPlay
        binding.playbackController.seekBar.setOnSeekBarChangeListener(this)
        val position = LatLng(pathItem.lat, pathItem.lon)
        // Non-rotating vehicles get no rotation. Others use the point's angle, or a bearing from
        // the previous point when that angle is 0.
        if (Utility.isNonRotatingVehicle(vehicleType)) {
            startX = 0f
        } else {
            startY = 0.5f
            startX = pathItem.angle.toFloat()
            if (startX == 0f) {
                lastLatLng?.let {
                    if (it !== position) {
                        startX = Utility.getBearing(it, position)
                    }
                }
            }
        }
        binding.playbackController.currentTime.text = DateUtility.formatMillis(
            if (Utility.is24HourFormat()) "HH:mm" else "h:mm a", pathItem.millis
        ).lowercase(Locale.getDefault())
        binding.playbackController.speedText.text = pathItem.speed
        binding.playbackController.startTime.text = speedUnit
        binding.playbackController.dateText.text =
            DateUtility.formatMillis("dd-MM-yyyy", pathItem.millis)
        // Distance since the first point. Example: km 1510.15 at the start and 1523.40 here shows
        // "13.25".
        binding.playbackController.totalTime.text =
            String.format(Locale.getDefault(), "%.2f", pathItem.km - startkm)
        binding.playbackController.endTime.text = speedUnit.split("/")[0]
        lastLatLng = position
        // At the last point the chain is reset, so the next movement starts fresh.
        if (alPlaybackTripPath.size - 1 == iPlay) {
            lastLatLng = null
        }
        val bitmap = loadMarkerBitmap(imageHelper.getVehicleStatusIcon(vehicleType, pathItem.status))
        // The marker is created at the point on first use and moved with the new icon and rotation
        // afterwards.
        if (currentMarker == null) {
            currentPosition = alPlaybackTripPath[0].position()
            currentStatus = alPlaybackTripPath[0].status
            currentMarker = addMarker(
                pathItem.position(),
                bitmap,
                startY,
                startY
            )
        } else {
            currentPosition = alPlaybackTripPath[0].position()
            currentStatus = alPlaybackTripPath[0].status
            changeMarkerPosition(
                currentMarker!!, pathItem.position(), bitmap, startX
            )
        }
        // The camera follows every point except the first.
        if (iPlay != 0) {
            animateCameraToLatLng(position)
        }
    }

    private fun getStopAlertMarkerDetails(trip: TripWisePlaybackItem.Stoppage) {
        // Numbers one stoppage's alerts by time, continuing alertCount, and records each alert's
        // index.
        trip.alerts.sortWith(compareBy { it.alertMillis })
        for (i in trip.alerts.indices) {
            alertCount++
            val alertItem = trip.alerts[i]
            alertItem.alertNo = alertCount.toString()
            alertItem.index = markerDetails.size
            val markerDetail = PlayBackMarkerDetail(
                alertItem.alertMillis, "typeAlert", markerDetails.size, alertItem, alertItem.alertNo
            )
            markerDetails.add(markerDetail)
        }
    }

    // Called from the speed button once a trip has been loaded. The bar stays at iPlay.
    private fun disableSeekBar() {
        binding.playbackController.seekBar.isEnabled = false
        binding.playbackController.seekBar.progress = iPlay
    }

    // Wraps a stoppage in a detail with the next index, without drawing it. The stoppage click
    // handler draws it afterwards.
    private fun addStopMarker(trip: TripWisePlaybackItem.Stoppage) {
        val markerDetail = PlayBackMarkerDetail(
            trip.arrivalMillis,
            "typeStop",
            markerDetails.size,
            trip,
            trip.stopNo
        )
        markerDetails.add(markerDetail)
    }

    private var dragStartY = 0f
    // Rebuilds everything for one path: it resets state, builds and sorts details, adds flags,
    // draws layers, filters, fits the camera and places the vehicle marker. It needs a non-empty
    // path.
    private fun setPlayBackData(tripWisePlaybackItem: TripWisePlaybackItem, trip: Trip?, path: ArrayList<*>?, isFromTrip: Boolean) {
        try {
            binding.playbackController.seekBar.isEnabled = true
            // Initialize playback index & seekbar
            pathIndex = 0
            // The listener is detached while the bar is set to 0 so that updatePlaybackProgress
            // does not run.
            binding.playbackController.seekBar.setOnSeekBarChangeListener(null)
            binding.playbackController.seekBar.progress = pathIndex
            binding.playbackController.seekBar.setOnSeekBarChangeListener(this)

            // Reset route & markers
            polylinePoints.clear()
            // Markers are removed and their lists emptied, so the show calls below create new
            // markers.
            clearOverlays()
            lastLatLng = null

            // Reset collections
            latLngList.clear()
            // Clearing markerDetails also clears alMarkerDetail, since they are one list.
            markerDetails.clear()
            dataPointMarkerDetails.clear()
            filteredMarkers.clear()
            pathItems.clear()

            // Collect path coordinates
            path?.let { pathItems.addAll(it.filterIsInstance<Path>()) }
            // Only Path entries are kept, so other objects in path are ignored.
            for (point in pathItems) {
                latLngList.add(point.position())
            }

            // Transform trip → playback marker details
            createPlaybackDetails(tripWisePlaybackItem, trip, isFromTrip)

            // Sort markers by timestamp
            markerDetails.sortWith(compareBy<PlayBackMarkerDetail<*>> { it.date })

            // Add START marker
            markerDetails.add(
                0,
                PlayBackMarkerDetail(
                    pathItems[0].millis,
                    "typeFlag",
                    1,
                    pathItems[0],
                    "start"
                )
            )

            // Add END marker
            val last = pathItems.size - 1
            // Details were sorted by date before the flags were added, so the start flag stays
            // first and the end flag last. The start gets index 1 and the end gets the list size.
            markerDetails.add(
                PlayBackMarkerDetail(
                    pathItems[last].millis,
                    "typeFlag",
                    markerDetails.size,
                    pathItems[last],
                    "end"
                )
            )

            // Final marker list
            filteredMarkers.addAll(markerDetails)

            // --- Show/hide layers ---
            showRouteMarkers(isRouteShown)
            // These show calls run before filterMarkers, so they iterate the full, unfiltered
            // alMarkerDetail.
            showAlertMarkers(isAlertShown)
            showIdleMarkers(isIdleShown)
            showInactiveMarkers(isInactiveShown)
            toggleTollVisibility(isTollShown)
            showLoadMarkers(isLoadShown)

            // Data points only when a trip is selected
            if (isFromTrip) {
                // Data points are only drawn when a single trip is selected.
                showDataPointMarkers(isDataPointShown)
            }

            // Draw / refresh markers on map
            refreshStopMarkers()

            // Apply playback filters
            filterMarkers(
                isAlertShown,
                isIdleShown,
                isInactiveShown,
                isDataPointShown,
                isTollShown,
                isLoadShown,
                stoppageThreshold
            )

            // Fit camera to the path
            boundCamera(150, latLngList, true)

            // Enable load button in settings dialog
            playbackSettingsDialog?.setLoadEventVisible(
                tripWisePlaybackItem.vehicleInfo?.isLoadAttached ?: false
            )

            // --- Move & rotate playback marker ---
            if (pathItems.size > 0) {
                // The vehicle marker is placed at the first point with its status icon.
                val first = pathItems[0]

                val previousKm = pathItems[0].km
                // Non-rotating vehicles get anchor 0 and angle 0. Others get anchor 0.5 and the
                // first point's angle.
                dragStartX = if (Utility.isNonRotatingVehicle(vehicleType)) 0f else 0.5f
                dragStartY = if (Utility.isNonRotatingVehicle(vehicleType)) 0f else first.angle.toFloat()

                // "laptop" types always get a horizontal anchor of 0.5, whatever isNonRotatingVehicle
                // returned.
                if (vehicleType?.contains("laptop", true) == true) {
                    dragStartX = 0.5f
                }

                val icon = loadMarkerBitmap(
                    imageHelper.getVehicleIcon(vehicleType, first.status)
                )

                // A missing marker is created at the first point. An existing one is moved there
                // with the icon and angle.
                if (this.currentMarker == null) {
                    currentPosition = first.position()
                    currentStatus = first.status
                    this.currentMarker = addMarker(
                        first.position(),
                        icon,
                        dragStartX,
                        dragStartX
                    )
                } else {
                    currentPosition = first.position()
                    currentStatus = first.status
                    changeMarkerPosition(
                        this.currentMarker!!,
                        first.position(),
                        icon,
                        dragStartY
                    )
                }
                // Update UI text fields
                val timePattern =
                    if (Utility.is24HourFormat()) "HH:mm" else "h:mm a"
                binding.playbackController.currentTime.text =
                    DateUtility.formatMillis(timePattern, first.millis)
                binding.playbackController.speedText.text = first.speed
                binding.playbackController.startTime.text = speedUnit
                binding.playbackController.dateText.text = DateUtility.formatMillis("dd-MM-yyyy", first.millis)
                // Always "0.00" here, since the first point is the reference.
                binding.playbackController.totalTime.text =
                    String.format(Locale.getDefault(), "%.2f", first.km - previousKm
                    )
                binding.playbackController.endTime.text =
                    speedUnit.split("/")[0]
            }

            // Update seekbar max
            binding.playbackController.seekBar.max = pathItems.size - 1

        } catch (e: Exception) {
            // Any exception, such as an empty path making pathItems[0] throw, hides the progress
            // and shows the message in a toast.
            showProgress(false)
            showShortToast("error set play back" + e.message)
            e.printStackTrace()
        }
    }

    private fun filterMarkersByTab(tab: Int): ArrayList<PlayBackMarkerDetail<*>> {
        for (marker in markerDetails) {
            // Each detail is stamped with the current alert flag before the adapter receives it.
            marker.isShowAlert = isAlertShown
        }
        // Tab 0 lists trips, stops, idles and loads. Tab 1 lists trips, tab 2 idles and tab 3
        // stops. Stops appear only while isStoppageShown is true, and any other tab gets an empty
        // list.
        return when (tab) {
            0 -> { // All events
                val filtered = java.util.ArrayList<PlayBackMarkerDetail<*>>()
                if (isStoppageShown) {
                    for (marker in markerDetails) {
                        when (marker.type) {
                            "typeTrip", "typeStop", "typeIdle", "typeLoad" -> {
                                filtered.add(marker)
                            }
                        }
                    }
                } else {
                    for (marker in markerDetails) {
                        when (marker.type) {
                            "typeTrip", "typeIdle", "typeLoad" -> {
                                filtered.add(marker)
                            }
                        }
                    }
                }
                filtered
            }

            1 -> { // Only trip
                val filtered = java.util.ArrayList<PlayBackMarkerDetail<*>>()
                for (marker in markerDetails) {
                    if (marker.type == "typeTrip") {
                        filtered.add(marker)
                    }
                }
                filtered
            }

            2 -> { // Idle
                val filtered = java.util.ArrayList<PlayBackMarkerDetail<*>>()
                for (marker in markerDetails) {
                    if (marker.type == "typeIdle") {
                        filtered.add(marker)
                    }
                }
                filtered
            }

            3 -> { // Stoppage
                val filtered = java.util.ArrayList<PlayBackMarkerDetail<*>>()
                if (isStoppageShown) {
                    for (marker in markerDetails) {
                        if (marker.type == "typeStop") filtered.add(marker)
                    }
                }
                filtered
            }

            else -> java.util.ArrayList()
        }
    }

    // Shows the start date and time, a dash, then the end date and time, in the user's date format
    // and time pattern.
    private fun updateDateRangeText() {
        binding.bottomSheet.textSix.text =
            DateUtility.formatDate(sessionHelper.getUserDateFormat(),calendarFrom.time)+" "+DateUtility.formatDate(DateUtility.timeFormatPattern(sessionHelper),calendarFrom.time )+" - " +
                    DateUtility.formatDate(sessionHelper.getUserDateFormat(), calendarTo.time)+" "+DateUtility.formatDate(DateUtility.timeFormatPattern(sessionHelper), calendarTo.time)
    }

    // Hides the five floating cards while a panel or the controller owns the screen.
    private fun hideControls() {
        binding.secondCard.visibility = View.GONE
        binding.sixthCard.visibility = View.GONE
        binding.thirdCard.visibility = View.GONE
        binding.firstCard.visibility = View.GONE
        binding.fourthCard.visibility = View.GONE
    }

    // Needs playbackViewModel and playbackSettingItem to exist already. A stored string that is
    // not a JSON object makes the parse throw, and nothing here catches it.
    private fun applySettingsJson() {
        // Save incoming settings string to view model
        playbackViewModel.settingsJson = sessionHelper.getPlayBackSettings()

        // Parse JSON root
        val jsonElement = JsonParser.parseString(sessionHelper.getPlayBackSettings())
        val jsonObject = jsonElement.asJsonObject

        // ---- Stoppage ----
        if (jsonObject.has("show_stoppage")) {
            // Nested values are read only when their parent key is present. For example,
            // "stoppage" is ignored when "show_stoppage" is missing.
            isStoppageShown = jsonObject.get("show_stoppage").asBoolean
            playbackSettingItem.showStoppage = isStoppageShown

            if (jsonObject.has("stoppage")) {
                stoppageThreshold = jsonObject.get("stoppage").asInt
                playbackSettingItem.stoppage = stoppageThreshold
            }
        }

        // ---- Speed ----
        if (jsonObject.has("apply_speed")) {
            colorBySpeed = jsonObject.get("apply_speed").asBoolean
            playbackSettingItem.applySpeed = colorBySpeed

            if (jsonObject.has("speed")) {
                speedLimit = jsonObject.get("speed").asInt
                playbackSettingItem.speed = speedLimit
                // The speed is also kept as the fallback that onSpeedChanged uses when given an
                // empty value.
                alertIndex = speedLimit
            }

            if (jsonObject.has("speed_type")) {
                val type = jsonObject.get("speed_type").asInt
                // speed_type 0 means green at or below the limit. Any other value means red at or
                // above it.
                highSpeedMode = (type != 0)
                playbackSettingItem.speedType = type
            }
        }

        // ---- Alert ----
        if (jsonObject.has("show_alert")) {
            isAlertShown = jsonObject.get("show_alert").asBoolean
            playbackSettingItem.showAlert = isAlertShown

        }

        // ---- Idle ----
        if (jsonObject.has("show_idle")) {
            isIdleShown = jsonObject.get("show_idle").asBoolean
            playbackSettingItem.showIdle = isIdleShown

            if (jsonObject.has("idle")) {
                idleMinimum = jsonObject.get("idle").asInt
                playbackSettingItem.idle = idleMinimum
            }
        }

        // ---- Apply Sensor ----
        if (jsonObject.has("apply_sensor")) {
            // "apply_sensor" sets isGeofenceShown and showSensor. sensor_type and sensor_pathcolor
            // give the id and colour that drawRoute uses.
            isGeofenceShown = jsonObject.get("apply_sensor").asBoolean
            playbackSettingItem.showSensor = isGeofenceShown

            if (jsonObject.has("sensor_type")) {
                playbackSettingItem.sensorId = jsonObject.get("sensor_type").asString
                sensorId = playbackSettingItem.sensorId
            }

            if (jsonObject.has("sensor_pathcolor")) {
                playbackSettingItem.sensorColor = jsonObject.get("sensor_pathcolor").asString
                sensorColor = playbackSettingItem.sensorColor
            }
        }

        // ---- Inactive ----
        if (jsonObject.has("show_inactive")) {
            // The remaining flags each copy a boolean into both the field and the settings item.
            isInactiveShown = jsonObject.get("show_inactive").asBoolean
            playbackSettingItem.showInactive = isInactiveShown

        }

        // ---- Toll ----
        if (jsonObject.has("show_tollinfo")) {
            isTollShown = jsonObject.get("show_tollinfo").asBoolean
            playbackSettingItem.showToll = isTollShown
        }

        // ---- Route ----
        if (jsonObject.has("show_route")) {
            isRouteShown = jsonObject.get("show_route").asBoolean
            playbackSettingItem.showRoute = isRouteShown

        }

        // ---- Data Points ----
        if (jsonObject.has("show_datapoints")) {
            isDataPointShown = jsonObject.get("show_datapoints").asBoolean
            playbackSettingItem.showdatapoints = isDataPointShown

        }

        // ---- Load ----
        if (jsonObject.has("show_load")) {
            isLoadShown = jsonObject.get("show_load").asBoolean
            playbackSettingItem.showLoad = isLoadShown
        }

        // Publish updated settings to observers
        playbackViewModel.playbackSettingLiveData.value = playbackSettingItem
    }

    // This excerpt holds the sticky header setup, the marker lists and their show and hide
    // handlers, the date filter result, and the stoppage and trip detail panel toggling.
    // Members used here and declared in other parts of the class:
    //   private fun updatePeekHeight(newConfig: Configuration)
    //   private fun addDataPointMarker(markerDetail: PlayBackMarkerDetail)
    //   private fun addAlertMarker(markerDetail: PlayBackMarkerDetail, showToolTip: Boolean)
    //   private fun addIdleMarker(markerDetail: PlayBackMarkerDetail, showToolTip: Boolean)
    //   private fun addInactiveMarker(markerDetail: PlayBackMarkerDetail, showToolTip: Boolean)
    //   private fun addLoadEventMarker(markerDetail: PlayBackMarkerDetail)
    //   private fun fetchTripData()
    //   private fun setPlayBackData(tripWisePlaybackItem: TripWisePlaybackItem, selectedTrip: TripWisePlaybackItem.Trip?, tripPath: ArrayList<Any>, isTripSelected: Boolean)
    //   private fun updateDateRangeText()
    //   private fun fitMapAfterLayout(activity: PlaybackActivityV3)
    //   private fun expandControllerLayout(activity: PlaybackActivityV3)
    //   override fun onTabSelected(tab: TabLayout.Tab)
    private lateinit var playbackTripStickyHeaderAll: PlaybackTripStickyHeaderV2
    // Refers to the same view-model instance as playbackViewModel.
    private lateinit var mPlaybackViewModel: PlaybackViewModel
    /**
     * Data point details are kept apart from alMarkerDetail.
     */
    private var alDataPointMarkerDetail = ArrayList<PlayBackMarkerDetail<*>>()
    private var dragEndY = 0f

    // Builds four sticky-header decorations, one per tab, all with the same height and margin and
    // with this activity as the section callback.
    private fun setupStickyHeaders() {
        for (i in 0..3) {
            when (i) {
                0 -> {
                    // Tab 0 uses the all-events header layout.
                    playbackTripStickyHeaderAll = PlaybackTripStickyHeaderV2(
                        R.layout.layout_playback_header_all,
                        resources.getDimensionPixelOffset(R.dimen.playback_header_height),
                        resources.getDimensionPixelOffset(R.dimen.playback_header_margin), true, this
                    )
                }

                1 -> {
                    playbackTripStickyHeaderRunning = PlaybackTripStickyHeaderV2(
                        R.layout.layout_playback_header_running,
                        resources.getDimensionPixelOffset(R.dimen.playback_header_height),
                        resources.getDimensionPixelOffset(R.dimen.playback_header_margin), true, this
                    )
                }

                2 -> {
                    playbackTripStickyHeaderIdle = PlaybackTripStickyHeaderV2(
                        R.layout.layout_playback_header_idle,
                        resources.getDimensionPixelOffset(R.dimen.playback_header_height),
                        resources.getDimensionPixelOffset(R.dimen.playback_header_margin), true, this
                    )
                }
                3 -> {
                    // Tab 3 uses layout_playback_sticky_header.
                    playbackTripStickyHeaderStop = PlaybackTripStickyHeaderV2(
                        R.layout.layout_playback_sticky_header,
                        resources.getDimensionPixelOffset(R.dimen.playback_header_height),
                        resources.getDimensionPixelOffset(R.dimen.playback_header_margin), true, this
                    )
                }

            }
        }

        // Start with "All" view by default
        currentItemDecoration = playbackTripStickyHeaderAll
        // currentItemDecoration must refer to the decoration actually attached to rvTrips.
        // Adding the same decoration twice draws its header twice.
        binding.bottomSheet.recyclerView.addItemDecoration(playbackTripStickyHeaderAll)
    }
    // At the last entry imageIcon5 is greyed, and at the first entry imageIcon6 is greyed. A
    // one-entry list matches the first test, so only imageIcon5 is greyed.
    private fun updateNavArrows() {
        if (markerListIndex == alMarkerDetail.size - 1) {
            binding.stoppage.imageIcon5.setColorFilter(
                ContextCompat.getColor(
                    this,
                    R.color.nav_arrow_disabled
                )
            )
            binding.stoppage.imageIcon6.setColorFilter(
                ContextCompat.getColor(
                    this,
                    R.color.nav_arrow_enabled
                )
            )
        } else if (markerListIndex == 0) {
            binding.stoppage.imageIcon6.setColorFilter(
                ContextCompat.getColor(
                    this,
                    R.color.nav_arrow_disabled
                )
            )
            binding.stoppage.imageIcon5.setColorFilter(
                ContextCompat.getColor(
                    this,
                    R.color.nav_arrow_enabled
                )
            )
        } else {
            binding.stoppage.imageIcon6.setColorFilter(
                ContextCompat.getColor(
                    this,
                    R.color.nav_arrow_enabled
                )
            )
            binding.stoppage.imageIcon5.setColorFilter(
                ContextCompat.getColor(
                    this,
                    R.color.nav_arrow_enabled
                )
            )
        }
    }

    private fun addTripMarkers() {
        try {
            // One typeTrip detail per trip is appended, each taking the list's size as its index,
            // so trip rows follow the filtered events.
            playbackItem.trips.forEach {
                alMarkerDetail.add(
                    PlayBackMarkerDetail(
                        it.startMillis,
                        "typeTrip",
                        alMarkerDetail.size,
                        it,
                        ""
                    )
                )
            }
            // With no tabs, selectedTabPosition is -1 and getTabAt returns null, so the refresh is
            // skipped.
            val selectedTab = binding.bottomSheet.tabLayout.getTabAt(binding.bottomSheet.tabLayout.selectedTabPosition)
            if (selectedTab != null)
                onTabSelected(selectedTab)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Applies the date range picked in the date filter screen and reloads the playback
    private fun onDateFilterResult(result: ActivityResult) {
        // A cancelled or empty result leaves the range untouched.
        if (result.resultCode == RESULT_OK) {
            val intent = result.data
            if (intent != null) {
                // Missing extras fall back to the current time, and a missing position falls back
                // to 1.
                calendarFrom.timeInMillis =
                    intent.getLongExtra("from", Calendar.getInstance().timeInMillis)
                calendarTo.timeInMillis =
                    intent.getLongExtra("to", Calendar.getInstance().timeInMillis)
                datePosition = intent.getIntExtra("datePosition", 1)
                groupTripDuration = ""
                updateDateRangeText()
                if (isInternetAvailable()) {
                    fetchTripData()
                } else {
                    showNoInternetDialog()
                }
                // The preset label is logged only when the position lies inside the preset list.
                if (datePosition < DateUtility.getExtendedDateFilter(this).size) {
                    logAnalyticsEvent(
                        "playback_date_filter",
                        DateUtility.getExtendedDateFilter(this)[datePosition].label
                    )
                }
            }
        }
    }

    private fun showAlertMarkers(showAlert: Boolean) {
        try {
            // Existing alert markers are only shown or hidden. Markers are created only when the
            // list is empty and alerts are shown, using the tooltip flag of that moment.
            if (alertMarkers.size > 0) {
                alertMarkers.forEach {
                    setMarkerVisible(it.first, showAlert)
                }
            } else {
                if (alMarkerDetail.size > 0 && showAlert) {
                    showProgress(true)
                    for (i in 0 until alMarkerDetail.size) {
                        val polyLineMarkerItem = alMarkerDetail[i]
                        if (polyLineMarkerItem.type.equals(
                                "typeAlert",
                                true
                            )
                        ) addAlertMarker(polyLineMarkerItem, showToolTip = isFilterApplied)
                    }
                    showProgress(false)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showShortToast("error alert" + e.message)
        }

    }

    // The result of requestAdasDmsVideoUrl arrives here. On success the video URL opens in an
    // external app, and on error the error is shown.
    private fun observeVideoDownload() {
        mPlaybackViewModel.videoUrlLiveData.observe(this) {
            hideProgress()
            when (it) {
                is Result.Success -> {
                    Utility.openUrlWithExternalProgram(
                        this@PlaybackActivityV3,
                        (it.data as AdasVideoItem).videoUrl
                    )
                }

                is Result.Error -> {
                    it.showResultError(this@PlaybackActivityV3)
                }
                else -> {}
            }
        }
    }

    // Counterpart to hideControls; it shows the five floating cards again.
    private fun showPlaybackButtons() {
        binding.secondCard.visibility = View.VISIBLE
        binding.sixthCard.visibility = View.VISIBLE
        binding.thirdCard.visibility = View.VISIBLE
        binding.firstCard.visibility = View.VISIBLE
        binding.fourthCard.visibility = View.VISIBLE
    }

    // Pads the map's bottom by the controller's height. Callers post it so that the height has
    // been measured.
    private fun applyControllerMapPadding() {
        setMapPadding(0, 0, 0, binding.playbackController.contentLayout.height)
    }

    // Toggles existing data-point markers, or creates them from dataPointMarkerDetails when there
    // are none and data points are shown.
    private fun showDataPointMarkers(showDataPoint: Boolean) {
        try {
            if (dataPointMarkers.size > 0) {
                dataPointMarkers.forEach { marker ->
                    setMarkerVisible(marker, showDataPoint)
                }
            } else {
                if (dataPointMarkerDetails.size > 0 && showDataPoint) {
                    showProgress(true)
                    for (i in 0 until dataPointMarkerDetails.size) {
                        val polyLineMarkerItem = dataPointMarkerDetails[i]
                        if (polyLineMarkerItem.type.equals("typeDataPoint", true)) {
                            addDataPointMarker(polyLineMarkerItem)
                        }
                    }
                    showProgress(false)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showShortToast("error data point " + e.message)
        }

    }

    // Goes through the checkbox's click listener, which is this activity's onClick.
    private fun performPlayClick() {
        binding.playbackController.checkBox.performClick()
    }

    // Unlike the other show helpers, it always removes and rebuilds, so a new idleMinimum takes
    // effect. Example: with idleMinimum 10, idles of 3, 12 and 20 minutes become markers "1" and
    // "2".
    private fun showIdleMarkers(showIdle: Boolean) {
        try {
            if (idleMarkers.size > 0) {
                idleMarkers.forEach {
                    removeMarker(it.first)
                }
                idleMarkers.clear()
            }
            if (alMarkerDetail.size > 0 && showIdle) {
                showProgress(true)
                var idleNo = 1
                for (i in 0 until alMarkerDetail.size) {
                    val polyLineMarkerItem = alMarkerDetail[i]
                    if (polyLineMarkerItem.type.equals("typeIdle", true)) {
                        if (Utility.parseTimeToMinutes(polyLineMarkerItem.idleItem.duration) >= idleMinimum) {
                            polyLineMarkerItem.idleItem.idleNo = idleNo.toString()
                            addIdleMarker(polyLineMarkerItem, showToolTip = isFilterApplied)
                            idleNo++
                        }
                    }
                }
                showProgress(false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showShortToast("error idle" + e.message)
        }

    }

    // Pads the map's bottom by the sheet's height.
    private fun applyBottomSheetMapPadding() {
        setMapPadding(0, 0, 0, binding.bottomSheet.root.height)
        // Redraws with no selected trip, using all loaded path points as the path.
        setPlayBackData(playbackItem, null, pathPoints, false)
    }

    // Toggles existing inactive markers, or creates them from alMarkerDetail when none exist and
    // they are shown.
    private fun showInactiveMarkers(showInactive: Boolean) {
        try {
            if (inactiveMarkers.size > 0) {
                inactiveMarkers.forEach {
                    setMarkerVisible(it.first, showInactive)
                }
            } else {
                if (alMarkerDetail.size > 0 && showInactive) {
                    showProgress(true)
                    for (i in 0 until alMarkerDetail.size) {
                        val polyLineMarkerItem = alMarkerDetail[i]
                        if (polyLineMarkerItem.type.equals("typeInactive", true)) {
                            addInactiveMarker(polyLineMarkerItem, showToolTip = isFilterApplied)
                        }
                    }
                    showProgress(false)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showShortToast("error inactive " + e.message)
        }

    }

    // Closes a marker panel back to the trip view or the controller. Otherwise it returns from
    // trip mode to the overview with the sheet and cards.
    private fun toggleStoppageView() {
        // A panel opened from trip mode is closed: the sheet is collapsed and the system bars are
        // hidden, and the controller's padding is posted.
        if (isTripDetailShown && (detailShown || dataPointMode)) {
            detailShown = false
            dataPointMode = false
            bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
            bottomSheetBehavior?.setPeekHeight(0)
            binding.stoppage.root.setSystemBarsVisible(false, window)
            if (alertsVisible) {
                // Trip detail data was shown before the stoppage view opened, so restore it
                binding.playbackController.root.visibility = View.GONE
                binding.tripDetail.root.visibility = View.VISIBLE
                alertsVisible = false
            } else {
                binding.playbackController.root.visibility = View.VISIBLE
                binding.tripDetail.root.visibility = View.GONE
            }
            binding.playbackController.contentLayout.post {
                applyControllerMapPadding()
            }
        } else {
            // Otherwise the sheet's peek is restored, the sheet reopens if trip mode was on, the
            // cards come back, and the map is repadded and redrawn after layout.
            val config = resources.configuration
            updatePeekHeight(config)
            if (isTripDetailShown) {
                bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
            }
            isTripDetailShown = false
            autoScroll = true
            showPlaybackButtons()
            binding.playbackController.root.visibility = View.GONE
            binding.stoppage.root.setSystemBarsVisible(false, window)
            binding.tripDetail.root.visibility = View.GONE
            binding.bottomSheet.root.post { applyBottomSheetMapPadding() }
        }
    }

    // Toggles existing load markers, or creates them from alMarkerDetail when none exist and loads
    // are shown.
    private fun showLoadMarkers(isShowLoad: Boolean) {
        try {
            if (loadEventMarkers.size > 0) {
                loadEventMarkers.forEach { marker ->
                    setMarkerVisible(marker, isShowLoad)
                }
            } else {
                if (alMarkerDetail.size > 0 && isShowLoad) {
                    showProgress(true)
                    for (i in 0 until alMarkerDetail.size) {
                        val polyLineMarkerItem = alMarkerDetail[i]
                        if (polyLineMarkerItem.type.equals("typeLoad", true)) {
                            addLoadEventMarker(polyLineMarkerItem)
                        }
                    }
                    showProgress(false)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showShortToast("error in load marker" + e.message)
        }

    }

    private var isStoppageSelected = false
    private var toll = 0

    private var isRouteSelected = false
    private var alTripPath: ArrayList<TripWisePlaybackItem.Trip.Path> = arrayListOf()
    private var tollMarkers: ArrayList<Any> = arrayListOf()
    // Toggles existing route polylines; with none yet, it draws the route, which does nothing when
    // showRoute is false.
    private fun showRouteMarkers(showRoute: Boolean) {
        try {
            if (routePolylines.size > 0) {
                routePolylines.forEach { setPolylineVisibility(it, showRoute) }
            } else drawRoute(showRoute)
        } catch (e: Exception) {
            e.printStackTrace()
            showShortToast("error route" + e.message)
        }
    }

    private fun playRouteAnimation() {
        if (alPlaybackTripPath.size > 0) {
            // The full route is hidden while the animation draws the vehicle's progress.
            showRouteMarkers(false)
            // Distance labels are shown relative to the first point's odometer.
            val odometerOffset = alPlaybackTripPath[0].km
            // Starting from 0 begins a new chain; resuming from a later iPlay keeps the previous
            // point.
            if (iPlay == 0) lastLatLng = null
            try {
                stopPlaybackTimer()
                // The current epoch time in milliseconds serves as the duration, which makes the
                // timer keep ticking every animationDelay ms until stopPlaybackTimer cancels it.
                val animationEndTime = System.currentTimeMillis()

                countDownTimer = object : CountDownTimer(animationEndTime, animationDelay) {
                    override fun onFinish() {
                        // No-op
                    }

                    override fun onTick(millisUntilFinished: Long) {
                        try {
                            // Not every point has been played yet
                            if (iPlay != alPlaybackTripPath.size) {
                                val pathItem = alPlaybackTripPath[iPlay]
                                // Detached so that setting the bar's progress does not call
                                // updatePlaybackProgress.
                                binding.playbackController.seekBar.setOnSeekBarChangeListener(null)
                                binding.playbackController.seekBar.progress = iPlay
                                binding.playbackController.seekBar.setOnSeekBarChangeListener(this@PlaybackActivityV3)
                                val latLng = LatLng(
                                    pathItem.lat,
                                    pathItem.lon
                                )

                                // Marker anchor and rotation depend on the vehicle type
                                if (Utility.isNonRotatingVehicle(vehicleType)) {
                                    // Non-rotating vehicles always face the same way.
                                    markerRotation = 0f
                                } else {
                                    markerAnchor = 0.5f
                                    markerRotation = pathItem.angle.toFloat()

                                    // Without a heading, derive the rotation from the
                                    // previous position
                                    if (markerRotation == 0f && previousPosition != null && previousPosition !== latLng) {
                                        markerRotation = Utility.getBearing(
                                            previousPosition,
                                            latLng
                                        )
                                    }
                                }

                                // Update playback details
                                binding.playbackController.currentTime.text =
                                    DateUtility.formatMillis(
                                        if (Utility.is24HourFormat()) "HH:mm" else "h:mm a",
                                        pathItem.millis
                                    )
                                        .lowercase(Locale.getDefault())
                                binding.playbackController.speedText.text = pathItem.speed
                                binding.playbackController.startTime.text = speedUnit
                                binding.playbackController.dateText.text =
                                    DateUtility.formatMillis(
                                        "dd-MM-yyyy",
                                        pathItem.millis
                                    )
                                binding.playbackController.totalTime.text = String.format(
                                    Locale.getDefault(),
                                    "%.2f",
                                    (pathItem.km - odometerOffset)
                                )
                                binding.playbackController.endTime.text =
                                    speedUnit.split("/")[0]

                                // Update last rendered position
                                lastLatLng = latLng
                                // After the last point the chain is reset for the next run.
                                if (alPlaybackTripPath.size - 1 == iPlay) lastLatLng = null

                                // Render marker at new position
                                val bitmap = this@PlaybackActivityV3.loadMarkerBitmap(
                                    imageHelper.getMarkerIcon(
                                        vehicleType,
                                        pathItem.status
                                    )
                                )
                                // The marker is created on the first tick if needed and moved on
                                // later ticks.
                                if (currentMarker == null) {
                                    firstLatLng = alPlaybackTripPath[0].position()
                                    lastStatus = alPlaybackTripPath[0].status
                                    currentMarker = addMarker(
                                        pathItem.position(),
                                        bitmap,
                                        markerAnchor,
                                        markerAnchor
                                    )
                                } else {
                                    firstLatLng = alPlaybackTripPath[0].position()
                                    lastStatus = alPlaybackTripPath[0].status
                                    changeMarkerPosition(currentMarker!!,
                                        pathItem.position(),
                                        bitmap,
                                        markerRotation
                                    )
                                }

                                // Remember this point for the next rotation
                                previousPosition = latLng

                                // Advancing iPlay here means a pause and a later play resume from
                                // the next point.
                                iPlay += 1

                                // Move the camera to the new position
                                animateCameraToLatLng(latLng)
                            } else {
                                // Reset playback controls; the timer ends with the trip
                                stopPlaybackTimer()
                                // At the end the state resets, the played lines and the vehicle
                                // marker are removed, and the bar returns to 0.
                                iPlay = 0
                                isPlaying = false
                                cameraFollowing = false
                                binding.playbackController.checkBox
                                    .isChecked = false
                                updateDateRangeText()
                                removePolyline(playedRoutePolyline)
                                removePolyline(accumulatedRoutePolyline)
                                playedRoutePolyline = null
                                currentMarker?.let { removeMarker(it) }
                                currentMarker = null
                                binding.playbackController.seekBar.progress = 0
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }.start()
            } catch (e: Exception) {
                showShortToast("error in play ")
                e.printStackTrace()
            }
        } else {
            iPlay = 0
            isPlaying = false
            pathIndex = 0
            binding.playbackController.checkBox
                .isChecked = false
            binding.playbackController.totalTime.text = "0.0"
            binding.playbackController.endTime.text =
                speedUnit.split("/")[0]
            stopPlaybackTimer()
            showShortToast(getString(R.string.no_playback_data))
        }
    }

    // Does nothing when no timer exists yet. iPlay is kept, so a later play continues from there.
    private fun stopPlaybackTimer() {
        countDownTimer?.cancel()
    }

    // Tells BaseMapActivity which view hosts the map.
    override fun getMapLayoutId(): Int {
        return R.id.Wq
    }

    // Pads for the controller, then fits alLatLng with 150 padding.
    private fun setMapPaddingExpanded() {
        setMapPadding(0, 0, 0, binding.playbackController.contentLayout.height)
        boundCamera(150, alLatLng, true)
    }

    // Reapplies the peek height and pads the map by the sheet header's height.
    private fun updateLayoutForConfigChange() {
        val configuration = resources.configuration
        updatePeekHeight(configuration)
        setMapPadding(0, 0, 0, binding.bottomSheet.constraintLayoutOne.height)
    }

    // Pads for the sheet header, resets playback, and redraws with no trip selected using
    // alTripPath as the path.
    private fun setResetPadding() {
        setMapPadding(0, 0, 0, binding.bottomSheet.constraintLayoutOne.height)
        resetPlayback()
        setPlayBackData(playbackItem, null, alTripPath, false)
    }

    // The choice requests a "raw" or "mp4" URL, and observeVideoDownload handles the answer.
    private fun openEventVideoOptionsMenu(
        eventId: String,
        anchor: View
    ) {
        val contextThemeWrapper = ContextThemeWrapper(this, R.style.PopupMenuTheme)
        val popupMenu = PopupMenu(contextThemeWrapper, anchor, Gravity.END)
        popupMenu.inflate(R.menu.menu_event_video)
        popupMenu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.menu_raw_video -> {
                    mPlaybackViewModel.requestAdasDmsVideoUrl(
                        eventId,
                        "raw"
                    )
                    hideProgressHud()
                    true
                }

                R.id.menu_mp4_video -> {
                    mPlaybackViewModel.requestAdasDmsVideoUrl(
                        eventId,
                        "mp4"
                    )
                    hideProgressHud()
                    true
                }
                else -> false
            }
        }
        popupMenu.show()
    }

    // Toggles existing toll markers, or creates them from alMarkerDetail when none exist and tolls
    // are shown.
    private fun toggleTollVisibility(showToll: Boolean) {
        try {
            if (tollMapMarkers.size > 0) {
                for (marker in tollMapMarkers) {
                    setMarkerVisible(marker, showToll)
                }
            } else if (alMarkerDetail.size > 0 && showToll) {
                showProgress(true)
                for (i in 0 until alMarkerDetail.size) {
                    val markerDetail = alMarkerDetail[i]
                    if (markerDetail.type.equals("typeToll", ignoreCase = true)) {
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

    // These three click handlers all run the same panel toggle.
    private fun onToggleStoppageClicked(view: View) {
        toggleStoppageView()
    }

    private fun onStoppageTitleClicked(view: View) {
        toggleStoppageView()
    }

    private fun onStoppageIconClicked(view: View) {
        toggleStoppageView()
    }

    // One sticky-header decoration per tab. currentItemDecoration names the one attached now.
    private lateinit var playbackTripStickyHeaderStop: PlaybackTripStickyHeaderV2
    private lateinit var playbackTripStickyHeaderRunning: PlaybackTripStickyHeaderV2
    private lateinit var playbackTripStickyHeaderIdle: PlaybackTripStickyHeaderV2
    private lateinit var currentItemDecoration: PlaybackTripStickyHeaderV2

    // Runs once the map exists. It sets padding, disables the map's UI, routes marker clicks,
    // watches geofences and starts the first fetch, so markers are never drawn before the map.
    override fun onMapViewReady() {
        setMapFragmentPadding(0, resources.getDimension(R.dimen.i).toInt(), 0, 0)
        disableGoogleMapUiSetting()
        updateMapPadding(0, 0, 0, binding.bottomSheet.constraintLayoutOne.height)
        // Clicks on the vehicle marker are ignored; every other marker opens its detail panel.
        setPlaybackMarkerClickCallback { marker: Any, markerDetail: PlayBackMarkerDetail<*> ->
            if (marker == currentMarker) return@setPlaybackMarkerClickCallback
            showMarkerDetail(markerDetail)
        }
        val geofenceViewModel =
            ViewModelProvider(this@PlaybackActivityV3)[GeofenceViewModel::class.java]
        // Every update clears the drawn geofences and redraws them only when the list is non-empty
        // and the second value of getScreenModifyRights("3194") is true.
        geofenceViewModel.geofences.observe(this) {
            removeAllGeofences()
            if ((it as ArrayList<*>).size > 0 && getScreenModifyRights("3194").second) {
                drawGeofences(it as ArrayList<GeofenceDataBean>)
            }
        }
        loadSelectedGeofenceData()
        fetchTripData()
    }

    // Builds the tab's list sorted by date, swaps in that tab's header decoration and hands the
    // list to the adapter.
    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab == null) return
        pointCount = tab.position
        val filterMarkersByTab = filterMarkersByTab(tab.position)
        if (filterMarkersByTab.size > 1) {
            filterMarkersByTab.sortBy {
                it.date
            }
        }

        when (pointCount) {
            0 -> {
                // The old decoration is removed first, because adding a decoration that is already
                // attached draws its header twice.
                binding.bottomSheet.recyclerView.removeItemDecoration(currentItemDecoration)
                currentItemDecoration = playbackTripStickyHeaderAll
                binding.bottomSheet.recyclerView.addItemDecoration(playbackTripStickyHeaderAll)
            }
            1 -> {
                binding.bottomSheet.recyclerView.removeItemDecoration(currentItemDecoration)
                currentItemDecoration = playbackTripStickyHeaderRunning
                binding.bottomSheet.recyclerView.addItemDecoration(playbackTripStickyHeaderRunning)
            }
            2 -> {
                binding.bottomSheet.recyclerView.removeItemDecoration(currentItemDecoration)
                currentItemDecoration = playbackTripStickyHeaderIdle
                binding.bottomSheet.recyclerView.addItemDecoration(playbackTripStickyHeaderIdle)
            }
            3 -> {
                binding.bottomSheet.recyclerView.removeItemDecoration(currentItemDecoration)
                currentItemDecoration = playbackTripStickyHeaderStop
                binding.bottomSheet.recyclerView.addItemDecoration(playbackTripStickyHeaderStop)
            }
        }
        tripWisePlaybackAdapter.setTripData(playbackItem, filterMarkersByTab)
        // The top divider shows only when the tab has no rows.
        when (filterMarkersByTab.isNotEmpty()) {
            true -> {
                binding.bottomSheet.recyclerView.smoothScrollToPosition(0)
                binding.bottomSheet.topDivider.visibility = View.GONE
            }
            false -> {
                binding.bottomSheet.topDivider.visibility = View.VISIBLE
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    // Opens a marker's panel from the list, hides the two cards and brings the system bars back.
    override fun onMarkerSelected(markerDetail: PlayBackMarkerDetail<*>) {
        binding.firstCard.visibility = View.GONE
        binding.fourthCard.visibility = View.GONE
        showMarkerDetail(markerDetail)
        val windowInsetsController =
            WindowInsetsControllerCompat(window, binding.root)
        windowInsetsController.show(WindowInsetsCompat.Type.systemBars())
    }

    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("Vehicle Playback")
    }

    // Shows the fourth card while any marker layer is on, refilters, then shows, hides or creates
    // the alert markers between zoomToMaxLevel and restoreZoomLevel.
    override fun onAlertChanged(isShowAlert: Boolean) {
        binding.fourthCard.visibility =
            if (!isShowAlert && !isInactiveShown && !isIdleShown && !isStoppageShown) View.GONE else View.VISIBLE
        if (isShowAlert) {
            logEvent(
                "playback_setting",
                "playback_show_alerts"
            )
        }
        zoomToMaxLevel()
        isAlertShown = isShowAlert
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
        restoreZoomLevel()
    }

    // Finds the alert whose recorded index matches the selection and opens its panel. Nothing
    // opens if there is no match.
    override fun onAlertSelected(selectedAlertIndex: Int) {
        alertsVisible = true
        binding.firstCard.visibility = View.GONE
        binding.fourthCard.visibility = View.GONE
        binding.tripDetail.root.visibility = View.GONE
        val markerDetail = markerDetails.firstOrNull {
            it.type.equals("typeAlert", true) &&
                    it.alertDetail.index == selectedAlertIndex
        }
        markerDetail?.let { showMarkerDetail(it) }
    }

    // Stores the flag and shows or hides the route, bracketed by the same zoom calls.
    override fun onShowRouteChanged(isShowRoute: Boolean) {
        if (isShowRoute) {
            logEvent(
                "playback_setting",
                "playback_show_route"
            )
        }
        zoomToMaxLevel()
        isRouteShown = isShowRoute
        showRouteMarkers(isShowRoute)
        restoreZoomLevel()
    }

    // Stop markers are removed and redrawn by refreshStopMarkers, so the new threshold applies at
    // once.
    override fun onStoppageChanged(stoppageValue: Int, isShowStoppage: Boolean) {
        binding.fourthCard.visibility =
            if (!isAlertShown && !isInactiveShown && !isIdleShown && !isShowStoppage) View.GONE else View.VISIBLE
        if (isShowStoppage) {
            logEvent(
                "playback_setting",
                "playback_show_stoppage"
            )
        }
        isStoppageShown = isShowStoppage
        zoomToMaxLevel()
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
        refreshStopMarkers()
        markerListIndex = 0
        restoreZoomLevel()
    }

    // Example: checkValue "80" sets the limit to 80. An empty value falls back to alertIndex, and
    // a non-numeric one throws NumberFormatException. Turning colouring off sets the limit to 0
    // and the low-speed mode.
    override fun onSpeedChanged(isApplySpeed: Boolean, isSpeedGreater: Boolean, checkValue: String) {
        if (isApplySpeed) {
            logEvent(
                "playback_setting",
                "playback_apply_speed"
            )
        }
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

    // Stores the sensor choice, clears the old coloured segments and redraws the route.
    override fun onSensorChanged(isShowSensor: Boolean, sensorId: String, sensorColor: String) {
        if (isShowSensor) {
            logEvent(
                "playback_setting",
                "playback_show_sensor"
            )
        }
        isGeofenceShown = isShowSensor
        showSensorLine = isShowSensor
        this.sensorId = sensorId
        this.sensorColor = sensorColor

        clearSensorOverlays()
        drawRoute(isRouteShown)
    }

    // A new DragCallback replaces the previous one each time, so the last call decides whether the
    // app bar can be dragged.
    fun setAppBarScrollingEnabled(enabled: Boolean) {
        val appBarLayout: AppBarLayout = binding.bottomSheet.appBarLayout
        val layoutParams = appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        val behavior: AppBarLayout.Behavior? = layoutParams.behavior as AppBarLayout.Behavior?
        behavior?.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                return enabled
            }
        })
    }

    // Row 0 always starts a section. Later rows start one when their date differs from the row
    // above; for example, rows on day A, day A, day B give headers at 0 and 2.
    override fun isSectionHeader(position: Int): Boolean {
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

    // Looks up the day's totals under the same "dd-MM-yyyy" key that createDateWiseHeaders uses.
    // DecimalFormat("#.##") turns 15.0 into "15" and 15.5 into "15.5". Without totals it returns
    // an empty table.
    override fun getSectionData(position: Int): Pair<Int, Hashtable<String, String>> {
        val key = DateUtility.formatMillis(
            "dd-MM-yyyy",
            tripWisePlaybackAdapter.getMarkerDetail(position).date
        )
        val headerValues = htDateWiseTripData.get(key)
        headerValues?.apply {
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
        return Pair(pointCount, Hashtable())
    }

    // Ignored while the controller is showing. Otherwise the sheet collapses, the system bars
    // hide, and the trip is drawn after the controller has been laid out.
    override fun onTripSelected(tripWisePlaybackItem: TripWisePlaybackItem, trip: TripWisePlaybackItem.Trip) {
        if (binding.playbackController.root.visibility == View.VISIBLE) return
        isTripDetailShown = true
        autoScroll = false
        bottomSheetBehavior?.setPeekHeight(0)
        bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
        hideControls()
        binding.playbackController.root.visibility = View.VISIBLE
        val windowInsetsController =
            WindowInsetsControllerCompat(window, binding.root)
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
        val fragment = this@PlaybackActivityV3
        binding.playbackController.contentLayout.post {
            selectTripFromMarker(
                tripWisePlaybackItem,
                trip
            )
        }
    }

    // Goes through onAlertSelected with the alert's recorded index.
    override fun onAlertItemClick(item: TripWisePlaybackItem.Trip.Alert, position: Int) {
        onAlertSelected(item.index)
    }

    // Only stores the flag; data-point markers change on the next setPlayBackData for a trip.
    override fun onDataPointsChanged(isShowDataPoints: Boolean) {
        if (isShowDataPoints) logEvent("playback_setting", "playback_show_data_points")
        isDataPointShown = isShowDataPoints
    }

    val isTripModeOn: Boolean
        get() = isHeaderShown

    // Refilters with the new load flag, shows, hides or creates load markers, and resets the panel
    // position.
    override fun onLoadChanged(isShowLoad: Boolean) {
        if (isShowLoad) logEvent("playback_setting", "playback_show_load")
        isLoadShown = isShowLoad
        zoomToMaxLevel()
        filterMarkers(isAlertShown, isIdleShown, isInactiveShown, isDataPointShown, isTollShown, isShowLoad, stoppageThreshold)
        showLoadMarkers(isShowLoad)
        markerListIndex = 0
        restoreZoomLevel()
    }

    // Stores the threshold before refiltering, so both filterMarkers and showIdleMarkers use the
    // new value.
    override fun onIdleChanged(isShowIdle: Boolean, idleValue: Int) {
        binding.fourthCard.isVisible = isAlertShown || isInactiveShown || isShowIdle || isStoppageShown
        if (isShowIdle) logEvent("playback_setting", "playback_show_idle")
        zoomToMaxLevel()
        isIdleShown = isShowIdle
        idleMinimum = idleValue
        filterMarkers(isAlertShown, isIdleShown, isInactiveShown, isDataPointShown, isTollShown, isLoadShown, stoppageThreshold)
        showIdleMarkers(isIdleShown)
        markerListIndex = 0
        restoreZoomLevel()
    }

    // Refilters, which renumbers tolls, then shows, hides or creates toll markers.
    override fun onTollChanged(isShowToll: Boolean) {
        if (isShowToll) logEvent("playback_setting", "playback_show_toll")
        zoomToMaxLevel()
        isTollShown = isShowToll
        filterMarkers(isAlertShown, isIdleShown, isInactiveShown, isDataPointShown, isTollShown, isLoadShown, stoppageThreshold)
        toggleTollVisibility(isShowToll)
        markerListIndex = 0
        restoreZoomLevel()
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {}

    override fun onPlanRouteChanged(isShowPlan: Boolean) { }

    // Same sequence as the other layer callbacks, for inactive periods.
    override fun onInactiveChanged(isShowInactive: Boolean) {
        binding.fourthCard.isVisible = isAlertShown || isShowInactive || isIdleShown || isStoppageShown

        if (isShowInactive) logEvent("playback_setting", "playback_show_inactive")
        zoomToMaxLevel()
        isInactiveShown = isShowInactive
        filterMarkers(isAlertShown, isIdleShown, isInactiveShown, isDataPointShown, isTollShown, isLoadShown, stoppageThreshold)
        showInactiveMarkers(isShowInactive)
        markerListIndex = 0
        restoreZoomLevel()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.o3 -> {
                // Flips the tooltip flag and rebuilds every alert, idle, stop and inactive icon
                // with it. Stop entries with a null detail, which are the flags, are skipped.
                isFilterApplied = !isFilterApplied

                for ((marker, detail) in alertMarkers) {
                    setMarkerIcon(
                        marker,
                        imageHelper.getAlertIcon(
                            (detail as? PlayBackMarkerDetail<*>)?.alertDetail?.alertNo ?: "",
                            0,
                            (detail as? PlayBackMarkerDetail<*>)?.alertDetail?.type ?: "",
                            isFilterApplied
                        )
                    )
                }
                for ((marker, detail) in idleMarkers) {
                    setMarkerIcon(
                        marker,
                        imageHelper.getIdleIcon(
                            (detail as? PlayBackMarkerDetail<*>)?.idleItem?.idleNo,
                            (detail as? PlayBackMarkerDetail<*>)?.idleItem?.duration,
                            isFilterApplied
                        )
                    )
                }
                for ((marker, detail) in stopMarkers) {
                    if (detail != null) {
                        setMarkerIcon(
                            marker,
                            imageHelper.createStatusIcon(
                                (detail as? PlayBackMarkerDetail<*>)?.stopItem?.stopNo.toString(),
                                (detail as? PlayBackMarkerDetail<*>)?.stopItem?.duration?.totalDuration ?: "--",
                                isFilterApplied
                            )
                        )
                    }
                }
                for ((marker, detail) in inactiveMarkers) {
                    setMarkerIcon(
                        marker,
                        imageHelper.getInactiveIcon(
                            (detail as? PlayBackMarkerDetail<*>)?.inactiveItem?.inactiveNo.toString(),
                            (detail as? PlayBackMarkerDetail<*>)?.inactiveItem?.duration,
                            isFilterApplied
                        )
                    )
                }
            }

            R.id.C1 -> onBackPressed()

            R.id.E3 -> {
                // Starts play from the first point: the sheet collapses, the controller shows,
                // playback resets, and a play click is posted so it runs after this click has
                // finished.
                if (pathItems.size > 0) {
                    autoScroll = true
                    utility.setStatusBarColor(this@PlaybackActivityV3, R.color.D3)
                    bottomSheetBehavior?.setPeekHeight(0)
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                    binding.tripDetail.root.isVisible = false
                    hideControls()
                    binding.playbackController.root.visibility = View.VISIBLE
                    binding.playbackController.contentLayout.post {
                        applyControllerMapPadding()
                    }
                    resetPlayback()

                    Handler(Looper.getMainLooper()).post {
                        performPlayClick()
                    }
                    binding.fifthCard.isVisible = false
                } else showShortToast(getString(R.string.pC))
            }

            binding.stoppage.imageIcon8.id -> {
                // Next: movement stops at the end of the list or before a typeTrip entry. The
                // forward arrow is greyed on reaching the second-last entry.
                val isTrip = if (markerListIndex < markerDetails.size - 1)
                    markerDetails[markerListIndex + 1].type == "typeTrip" else false
                val markerIndex = if (!detailShown)
                    dataPointMarkerDetails.size - 2 else markerDetails.size - 2
                val listIndex = if (!detailShown)
                    dataPointMarkerDetails.size - 1 else markerDetails.size - 1
                if (markerListIndex == markerIndex || isTrip) {
                    binding.stoppage.imageIcon5.setColorFilter(
                        ContextCompat.getColor(
                            this@PlaybackActivityV3,
                            R.color.Z5
                        )
                    )
                }
                if (markerListIndex >= listIndex) return
                if (isTrip) return

                binding.stoppage.imageIcon6.setColorFilter(
                    ContextCompat.getColor(
                        this@PlaybackActivityV3,
                        R.color.T2
                    )
                )

                markerListIndex += 1
                bindMarkerDetailPanel(
                    if (detailShown) markerDetails[markerListIndex]
                    else dataPointMarkerDetails[markerListIndex]
                )
            }

            binding.stoppage.imageIcon7.id -> {

                // Previous: the back arrow is greyed on arriving at index 1, and nothing happens
                // at index 0.
                if (markerListIndex == 1) {
                    binding.stoppage.imageIcon6.setColorFilter(
                        ContextCompat.getColor(
                            this@PlaybackActivityV3,
                            R.color.Z5
                        )
                    )
                }
                if (markerListIndex <= 0) return
                binding.stoppage.imageIcon5.setColorFilter(
                    ContextCompat.getColor(
                        this@PlaybackActivityV3,
                        R.color.T2
                    )
                )
                markerListIndex -= 1
                bindMarkerDetailPanel(
                    if (detailShown) markerDetails[markerListIndex]
                    else dataPointMarkerDetails[markerListIndex]
                )
            }

            R.id.T2 -> {
                // Toggles between pausing the timer and starting or resuming from iPlay.
                if (isPlaying) {
                    isPlaying = false
                    stopPlaybackTimer()
                } else {
                    isPlaying = true
                    playRouteAnimation()
                }
            }

            R.id.U2 -> {
                // Restarts from the first point, then clicks the checkbox, which goes through
                // onClick again.
                if (!isPlaying) {
                    binding.playbackController.checkBox.isChecked = true
                }
                pathIndex = 0
                binding.playbackController.seekBar.progress = pathIndex
                isPlaying = true
                binding.playbackController.checkBox.performClick()
                binding.playbackController.totalTime.text = "0"
            }

            R.id.S2 -> {
                // Stops and resets playback, then returns to the overview with the sheet and
                // cards, reopening the sheet if trip mode was on.
                stopPlaybackTimer()
                resetPlayback()
                autoScroll = true
                updatePeekHeight(resources.configuration)
                showPlaybackButtons()
                binding.playbackController.root.visibility = View.GONE

                if (isTripDetailShown) bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                isTripDetailShown = false
                binding.bottomSheet.collapsingToolbar.post {
                    applyBottomSheetMapPadding()
                }

            }

            R.id.U1 -> {
                // Opens the date filter with the current range and preset. The result comes back
                // in onDateFilterResult.
                if (!dateFilterDisabled) {
                    dateFilterLauncher.launch(
                        Intent(
                            this,
                            ReportDateDialogFilter::class.java
                        ).putExtra("from", calendarFrom.time.time)
                            .putExtra("to", calendarTo.time.time)
                            .putExtra("showTime", true)
                            .putExtra("showInterval", false)
                            .putExtra("playbackDateRange", true)
                            .putExtra("isFromSingleVehicle", true)
                            .putExtra("datePosition", datePosition)
                    )
                }
            }

            R.id.Wj -> playbackSettingsDialog?.show()

            R.id.wx -> {

                // Without a network this opens the network settings. Otherwise it opens the video
                // channel list for this vehicle and range.
                if (!isNetworkAvailable()) {
                    openNetworkSettings()
                } else {
                    startActivity(
                        Intent(
                            this,
                            PlaybackVideoChannelListActivity::class.java
                        )
                            .putExtra("toolTipModel", selectedVehicle)
                            .putExtra("vehicle_id", vehicleId)
                            .putExtra("imeiNo", imeiNo)
                            .putExtra("from", calendarFrom.time.time)
                            .putExtra("to", calendarTo.time.time)
                    )
                }
            }

            R.id.A1 -> {
                // The path points and speed settings are handed to AreaMeasurementActivity through
                // Constants' static fields.
                Constants.playbackPathPoints.clear()
                val intent = Intent(this, AreaMeasurementActivity::class.java)
                Constants.playbackPathPoints.addAll(pathItems)
                Constants.count = speedLimit
                Constants.enabled = highSpeedMode
                startActivity(intent)
            }

            R.id.z2 -> {
                // After the map type changes, the map fragment is rebuilt and stop markers are
                // redrawn on it.
                MapChangeSheet {
                    initMapFragment()
                    refreshStopMarkers()
                }.show(supportFragmentManager, "MapChange")
            }

            R.id.d9 -> {
                // Flips between the primary and secondary vehicle ids from the intent, then
                // refetches.
                vehicleId = if (binding.toggle.isChecked()) {
                    binding.toggle.setChecked(false)
                    intent.getIntExtra("vehicleId", 0)
                } else {
                    binding.toggle.setChecked(true)
                    intent.getIntExtra("secondaryVehicleId", 0)
                }
                fetchTripData()
            }

            R.id.m3 -> {
                startActivity(
                    Intent(
                        this,
                        SharePlaybackActivity::class.java
                    ).putExtra("vehicleId", vehicleId)
                        .putExtra("from_time", calendarFrom.timeInMillis)
                        .putExtra("to_time", calendarTo.timeInMillis)
                )
            }

        }
    }

    private var secondaryVehicleId: Int = 0
    private var totalStops = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Status-bar handling is applied to each top-level view that can sit under the bar.
        binding.secondCard.configureStatusBar(this, window)
        binding.sixthCard.configureStatusBar(this, window)
        binding.stoppage.root.configureFullStatusBar(this, window)
        binding.coordinatorLayout.configureFullStatusBar(this, window)
        binding.tripDetail.topLayout.configureFullStatusBar(this, window)

        setupToolbar()
        defaultColor = ContextCompat.getColor(applicationContext, R.color.default_color)

        playbackViewModel = ViewModelProvider(
            this
        )[PlaybackViewModel::class.java]
        // Returns the same view-model instance as playbackViewModel, since the owner and class are
        // the same.
        mPlaybackViewModel = ViewModelProvider(this).get(PlaybackViewModel::class.java)
        playbackSettingItem = PlaybackSettingItem()
        instance = this

        // Receive parameters from intent
        if (intent != null) {
            // Every launch parameter comes from intent extras, with 0, null, "" or the km_hrs
            // string as fallbacks.
            vehicleId = intent.getIntExtra(
                "vehicleId",
                0
            )
            imeiNo = intent.getLongExtra(
                "imeiNo",
                0
            )
            vehicleType = intent.getStringExtra(
                "vehicleType"
            )
            searchText = intent.getStringExtra(
                "vehicleNo"
            ) ?: ""
            speedUnit = intent.getStringExtra(
                "speedUnit"
            ) ?: getString(R.string.km_hrs)
            secondaryVehicleId = intent.getIntExtra("secondaryVehicleId", 0)
            // The fifth card, which holds the vehicle toggle, shows only when a secondary vehicle
            // exists.
            binding.fifthCard.visibility = if (secondaryVehicleId != 0) View.VISIBLE else View.GONE

            // A missing "to" or "from" leaves that calendar at time 0.
            calendarTo.timeInMillis = intent.getLongExtra(
                "to",
                0
            )
            calendarFrom.timeInMillis = intent.getLongExtra(
                "from",
                0
            )

            binding.bottomSheet.textSeven.text = searchText
            binding.playbackController.extraText.text = searchText
            updateDateRangeText()
            datePosition = intent.getIntExtra(
                "datePosition",
                1
            )

            dateFilterDisabled = intent.getBooleanExtra(
                "fromTripDetail",
                false
            )
            if (!dateFilterDisabled) {
                // From API 33 the typed getSerializableExtra is used. Older versions cast, and as?
                // yields null when the type does not match.
                selectedVehicle = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getSerializableExtra(
                        "toolTipModel",
                        SingleVehicleOptionItem::class.java
                    )
                } else {
                    intent.getSerializableExtra(
                        "toolTipModel"
                    ) as? SingleVehicleOptionItem
                }
            }

            binding.bottomSheet.primaryCard.visibility =
                if (dateFilterDisabled) View.GONE else View.VISIBLE

        }

        // Runs onConfigurationChanged once with the current configuration.
        onConfigurationChanged(resources.configuration)

        VTSApplication.getInstance().addActivity(this)
        tripList = ArrayList()
        // Shown when any marker layer is on, using the defaults, since settings are loaded later
        // in this method.
        binding.fourthCard.visibility = if (isAlertShown || isInactiveShown || isIdleShown || isStoppageShown) View.VISIBLE else View.GONE

        // Aliases the lists: allMarkers becomes filteredMarkers and markerDetails becomes
        // alMarkerDetail. filterMarkers depends on this sharing.
        allMarkers = filteredMarkers
        markerDetails = alMarkerDetail
        // Fresh empty lists for data points, marker pairs and segment polylines.
        dataPointMarkerDetails = ArrayList()
        stopMarkers = ArrayList()
        alertMarkers = ArrayList()
        idleMarkers = ArrayList()
        alertPoints = ArrayList()
        htDateWiseTripData = Hashtable()
        latLngList = ArrayList()
        moreAlertAdapter = PlaybackMoreAlertAdapterV2(this)

        // Sheet state changes go to BottomSheetCallback.
        bottomSheetBehavior = BottomSheetBehavior.from(
            binding.bottomSheet.root
        )
        bottomSheetBehavior?.addBottomSheetCallback(BottomSheetCallback())

        // tripAdapter and tripWisePlaybackAdapter are the same adapter, and the trip list shows
        // it.
        tripAdapter = PlaybackTripAdapterV2(this, this, speedUnit)
        tripWisePlaybackAdapter = tripAdapter
        binding.bottomSheet.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.bottomSheet.recyclerView.adapter = tripAdapter
        // Posted so the sheet header has been measured before the peek and padding are set.
        binding.bottomSheet.constraintLayoutTwo.post {
            updateLayoutForConfigChange()
        }

        playbackSettingsDialog =
            DialogPlaybackSettings(
                this,
                R.style.PlaybackSettingsDialog,
                speedUnit
            )
        playbackSettingsDialog?.setClickListener(this)

        setActionBarTitle(searchText)
        setHomeAsUpIndicator(R.drawable.ic_back)

        // All these views route to onClick by id.
        binding.secondCard.setOnClickListener(this)
        binding.bottomSheet.primaryCard.setOnClickListener(this)
        binding.bottomSheet.imageView.setOnClickListener(this)
        binding.stoppage.imageIcon7.setOnClickListener(this)
        binding.stoppage.imageIcon8.setOnClickListener(this)
        // This listener is replaced at the onStoppageTitleClicked line below, since a view keeps
        // only one click listener.
        binding.stoppage.imageIcon9.setOnClickListener(this)
        binding.playbackController.checkBox.setOnClickListener(this)
        binding.playbackController.iconFirst.setOnClickListener(this)
        binding.playbackController.iconSecond.setOnClickListener(this)
        binding.sixthCard.setOnClickListener(this)
        binding.firstCard.setOnClickListener(this)
        binding.fourthCard.setOnClickListener(this)
        binding.thirdCard.setOnClickListener(this)
        binding.toggle.setOnClickListener(this)
        binding.bottomSheet.secondaryCard.setOnClickListener(this)

        // Decorations must exist before the tab listener is added, because onTabSelected swaps
        // them.
        setupStickyHeaders()
        binding.stoppage.imageIcon9.setOnClickListener { onStoppageTitleClicked(it) }
        binding.stoppage.imageIcon10.setOnClickListener { onStoppageIconClicked(it) }
        binding.stoppage.layoutPanel2.setOnClickListener { onToggleStoppageClicked(it) }
        binding.tripDetail.topLayout.setOnClickListener { onTripToggleClick(this, it) }
        binding.bottomSheet.toolbar.setNavigationOnClickListener { onSheetCollapseClick(this, it) }
        // Runs after playbackSettingItem and both view-model fields exist, which it writes to.
        applySettingsJson()
        binding.bottomSheet.tabLayout.addOnTabSelectedListener(this)

        // The new speed becomes the tick delay, which takes effect when the next timer is built.
        binding.playbackController.fab.setOnSpeedClick { speed ->
            animationDelay = speed
            updateDateRangeText()

            if (isLoaded) {
                disableSeekBar()
            }

            logEvent(
                "playback_speed",
                "${playbackSpeedIndex}X"
            )
        }

        dateRange = loadMapTypeConfig()
        observeVideoDownload()
        binding.tripDetail.startIcon.setOnClickListener { onDetailToggleClick(this, it) }
        // Opening a trip from the list: only while the controller is hidden. It draws the trip's
        // path and data points, lists its alerts and fills the detail view.
        tripAdapter.tripClickCallback = { startTrip, trip ->
            if (!binding.playbackController.root.isVisible) {

                isLoaded = true
                autoScroll = false
                isTripDetailShown = true

                bottomSheetBehavior?.setPeekHeight(0)
                bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)

                refreshStopMarkers()
                playRouteAnimation()

                setPlayBackData(startTrip, trip, trip.path, true)

                // Attach adapter
                binding.tripDetail.recyclerList.adapter = moreAlertAdapter
                // Recycler visibility and data
                if (trip.alerts.size > 0) {
                    moreAlertAdapter.setItems(trip.alerts)
                    binding.tripDetail.recyclerList.isVisible = true
                } else {
                    binding.tripDetail.recyclerList.isVisible = false
                }

                binding.tripDetail.endIcon.isVisible = true

                // The end icon switches to the controller and starts play.
                binding.tripDetail.endIcon.setOnClickListener {
                    binding.playbackController.root.visibility = View.VISIBLE
                    binding.tripDetail.root.visibility = View.GONE
                    binding.playbackController.checkBox.performClick()
                }
                binding.tripDetail.textFour.text = trip.startTime
                binding.tripDetail.textFourteen.text = trip.startLocation
                binding.tripDetail.textNine.text =
                    trip.endTime
                binding.tripDetail.textEighteen.text =
                    trip.endLocation
                // 12-hour format shows the AM/PM part in its own view
                if (sessionHelper.serverTimeFormat
                        .contains("12", true)
                ) {
                    // In 12-hour mode the clock and the AM or PM go to separate views. Example:
                    // "10:30 AM" shows "10:30" and "AM", while text without a period shows "--" in
                    // both.
                    if (trip.startTime.isNotEmpty()) {

                        val startTime =
                            parseTimeAndPeriod(
                                trip.startTime
                            )

                        binding.tripDetail.textFour.text =
                            startTime?.first ?: "--"
                        binding.tripDetail.textFifteen.text =
                            startTime?.second ?: "--"
                    }
                } else {
                    // In 24-hour mode the period view is hidden.
                    binding.tripDetail.textFour.text = trip.startTime
                    binding.tripDetail.textFifteen.isVisible = false
                }
                if (sessionHelper.serverTimeFormat
                        .contains("12", true)
                ) {
                    if (trip.endTime.isNotEmpty()) {

                        val endTime =
                            parseTimeAndPeriod(
                                trip.endTime
                            )

                        binding.tripDetail.textNine.text = endTime?.first ?: "--"
                        binding.tripDetail.textFive.text = endTime?.second ?: "--"
                    }
                } else {
                    binding.tripDetail.textNine.text = trip.endTime
                    binding.tripDetail.textFive.isVisible = false
                }

                // The middle layout opens the first detail, the start flag, and the left layout
                // opens the end flag.
                binding.tripDetail.middleLayout.setOnClickListener {
                    isTripDetailShown = true
                    binding.tripDetail.root.isVisible = false

                    onMarkerSelected(markerDetails[0])
                }
                binding.tripDetail.leftLayout.setOnClickListener {
                    isTripDetailShown = true
                    binding.tripDetail.root.isVisible = false

                    val item = markerDetails.find { it.type == "typeFlag" && it.flagName == "end" }
                    item?.let {
                        onMarkerSelected(it)
                    }

                    binding.stoppage.imageIcon4.setColorFilter(
                        ContextCompat.getColor(this, R.color.stoppage_icon_tint)
                    )
                }
                // All five groups are shown, since trips use every field.
                binding.tripDetail.thirdGroup.isVisible = true
                binding.tripDetail.firstGroup.isVisible = true
                binding.tripDetail.fourthGroup.isVisible = true
                binding.tripDetail.secondGroup.isVisible = true
                binding.tripDetail.fifthGroup.isVisible = true
                binding.tripDetail.secondIcon.setImageResource(R.drawable.ic_playback_trip)
                binding.tripDetail.tooltipLabelTwo.text = getString(R.string.trip)
                binding.tripDetail.textSix.text = "${trip.totalDuration} ${getString(R.string.hours)}"
                binding.tripDetail.textSeven.text = "${trip.totalDistance} ${speedUnit.split("/")[0]}"
                binding.tripDetail.textEight.text = "${trip.avgSpeed} $speedUnit"
                binding.tripDetail.textThirteen.text = trip.noOfAlert.toString()
                binding.tripDetail.textThree.text = trip.driverInfo
                binding.tripDetail.textOne.text = getString(R.string.trip_details)

                binding.tripDetail.root.isVisible = true

                // Trip mode hides the system bars.
                WindowInsetsControllerCompat(
                    window,
                    binding.root
                ).hide(
                    WindowInsetsCompat.Type.systemBars()
                )
            }
        }
        // Opening an idle: markerDetails is replaced by this one idle, which also empties
        // alMarkerDetail, and it is drawn with a tooltip.
        tripAdapter.idleClickCallback = { trip, index, marker ->
            if (!binding.playbackController.root.isVisible) {

                isLoaded = true
                autoScroll = false
                isTripDetailShown = true
                playRouteAnimation()

                markerDetails.clear()
                addIdleMarker(trip)
                addIdleMarker(markerDetails.last(), true)
                markerListIndex = 0

                // showIdleMarkers rebuilds from alMarkerDetail, which now holds only this idle.
                showIdleMarkers(isIdleShown)
                showAlertMarkers(isAlertShown)

                bottomSheetBehavior?.setPeekHeight(0)
                bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)

                refreshStopMarkers()

                binding.tripDetail.root.isVisible = true

                binding.tripDetail.textFourteen.text = trip.location

                binding.tripDetail.textEighteen.text = trip.location
                if (sessionHelper.serverTimeFormat
                        .contains("12", true)
                ) {
                    if (trip.startTime.isNotEmpty()) {

                        val startTime =
                            parseTimeAndPeriod(
                                trip.startTime
                            )

                        binding.tripDetail.textFour.text =
                            startTime?.first ?: "--"
                        binding.tripDetail.textFifteen.text =
                            startTime?.second ?: "--"
                    }
                } else {
                    binding.tripDetail.textFour.text = trip.startTime
                    binding.tripDetail.textFifteen.isVisible = false
                }
                if (sessionHelper.serverTimeFormat
                        .contains("12", true)
                ) {
                    if (trip.endTime.isNotEmpty()) {

                        val endTime =
                            parseTimeAndPeriod(
                                trip.endTime
                            )

                        binding.tripDetail.textNine.text = endTime?.first ?: "--"
                        binding.tripDetail.textFive.text = endTime?.second ?: "--"
                    }
                } else {
                    binding.tripDetail.textNine.text = trip.endTime
                    binding.tripDetail.textFive.isVisible = false
                }
                binding.tripDetail.middleLayout.setOnClickListener {
                    isTripDetailShown = true
                    binding.tripDetail.root.isVisible = false

                    onMarkerSelected(marker as PlayBackMarkerDetail<*>)
                }
                binding.tripDetail.leftLayout.setOnClickListener {
                    isTripDetailShown = true
                    binding.tripDetail.root.isVisible = false

                    onMarkerSelected(marker as PlayBackMarkerDetail<*>)
                }

                // Attach adapter
                binding.tripDetail.recyclerList.adapter = moreAlertAdapter
                // Recycler visibility and data
                if (trip.alerts.size > 0) {
                    moreAlertAdapter.setItems(trip.alerts)
                    binding.tripDetail.recyclerList.isVisible = true
                } else {
                    binding.tripDetail.recyclerList.isVisible = false
                }

                binding.tripDetail.endIcon.isVisible = false

                binding.tripDetail.secondIcon.setImageResource(R.drawable.ic_playback_idle)
                binding.tripDetail.tooltipLabelTwo.text = getString(R.string.idle)
                binding.tripDetail.textSix.text = "${trip.duration} ${getString(R.string.hours)}"
                binding.tripDetail.textThirteen.text = trip.totalAlerts.toString()
                binding.tripDetail.textThree.text = trip.driverInfo
                binding.tripDetail.textOne.text = getString(R.string.idle_details)
                // Idles hide the third and first groups.
                binding.tripDetail.thirdGroup.isVisible = false
                binding.tripDetail.firstGroup.isVisible = false

                WindowInsetsControllerCompat(
                    window,
                    binding.root
                ).hide(
                    WindowInsetsCompat.Type.systemBars()
                )
            }
        }
        // Opening a stoppage: markerDetails holds only this stop, the map is padded for its panel,
        // and its marker is drawn with a tooltip if it passes stoppageThreshold.
        tripAdapter.stoppageClickCallback = { trip, index, marker ->
            if (!binding.playbackController.root.isVisible) {

                isLoaded = true
                autoScroll = false
                isTripDetailShown = true
                playRouteAnimation()

                markerDetails.clear()
                addStopMarker(trip)
                val stop = markerDetails[0]
                focusMarkerAtTop(stop)
                markerListIndex = 0

                addStopMarker(markerDetails[0], true)
                showAlertMarkers(isAlertShown)
                bottomSheetBehavior?.setPeekHeight(0)
                bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)

                refreshStopMarkers()

                binding.tripDetail.root.isVisible = true
                binding.tripDetail.textFourteen.text = trip.location
                binding.tripDetail.textEighteen.text = trip.location
                if (sessionHelper.serverTimeFormat
                        .contains("12", true)
                ) {
                    if (trip.arrivalTime.isNotEmpty()) {

                        val startTime =
                            parseTimeAndPeriod(
                                trip.arrivalTime
                            )

                        binding.tripDetail.textFour.text =
                            startTime?.first ?: "--"
                        binding.tripDetail.textFifteen.text =
                            startTime?.second ?: "--"
                    }
                } else {
                    binding.tripDetail.textFour.text = trip.arrivalTime
                    binding.tripDetail.textFifteen.isVisible = false
                }
                if (sessionHelper.serverTimeFormat
                        .contains("12", true)
                ) {
                    if (trip.departureTime.isNotEmpty()) {

                        val endTime =
                            parseTimeAndPeriod(
                                trip.departureTime
                            )

                        binding.tripDetail.textNine.text = endTime?.first ?: "--"
                        binding.tripDetail.textFive.text = endTime?.second ?: "--"
                    }
                } else {
                    binding.tripDetail.textNine.text = trip.departureTime
                    binding.tripDetail.textFive.isVisible = false
                }
                binding.tripDetail.middleLayout.setOnClickListener {
                    isTripDetailShown = true
                    binding.tripDetail.root.isVisible = false

                    onMarkerSelected(marker as PlayBackMarkerDetail<*>)
                }
                binding.tripDetail.leftLayout.setOnClickListener {
                    isTripDetailShown = true
                    binding.tripDetail.root.isVisible = false

                    onMarkerSelected(marker as PlayBackMarkerDetail<*>)
                }
                // Attach adapter
                binding.tripDetail.recyclerList.adapter = moreAlertAdapter
                // Recycler visibility and data
                if (trip.alerts.size > 0) {
                    moreAlertAdapter.setItems(trip.alerts)
                    binding.tripDetail.recyclerList.isVisible = true
                } else {
                    binding.tripDetail.recyclerList.isVisible = false
                }

                binding.tripDetail.endIcon.isVisible = false

                binding.tripDetail.secondIcon.setImageResource(R.drawable.ic_playback_stoppage)
                binding.tripDetail.tooltipLabelTwo.text = getString(R.string.stoppage)
                binding.tripDetail.textSix.text = "${trip.halt} ${getString(R.string.hours)}"
                binding.tripDetail.textThirteen.text = trip.noOfAlert.toString()
                binding.tripDetail.textThree.text = trip.driverInfo
                binding.tripDetail.textOne.text = getString(R.string.stoppage_details)
                // Stoppages hide the same two groups as idles.
                binding.tripDetail.thirdGroup.isVisible = false
                binding.tripDetail.firstGroup.isVisible = false

                WindowInsetsControllerCompat(
                    window,
                    binding.root
                ).hide(
                    WindowInsetsCompat.Type.systemBars()
                )
            }
        }

        // Each press handles one level: an open sheet, then a panel opened from trip mode, then a
        // marker panel, then the controller, and finally leaving the screen.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {

                binding.fifthCard.visibility = if (secondaryVehicleId != 0) View.VISIBLE else View.GONE
                val resultIntent = Intent()

                // The result reports isTripModeOn and is set on every press, so it is in place
                // when finish runs.
                val isConfigChanged = isTripModeOn
                resultIntent.putExtra("playbackConfigChange", isConfigChanged)
                setResult(RESULT_OK, resultIntent)

                // A sheet that is not collapsed is collapsed first.
                val isBottomSheetCollapsed =
                    bottomSheetBehavior != null && bottomSheetBehavior?.state == BottomSheetBehavior.STATE_COLLAPSED
                if (isBottomSheetCollapsed.not()) {
                    bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
                    return
                }
                // A trip panel opened while following or with a stop selected goes back to the
                // trip view or the controller, and the map is padded and fitted after layout.
                if (tripItemDetailShown && (cameraFollowing || isStoppageSelected)) {
                    isRouteSelected = false
                    detailShown = false

                    // Collapse panels
                    bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
                    bottomSheetBehavior?.setPeekHeight(0)

                    // Switch back UI
                    binding.stoppage.root.setSystemBarsVisible(false, window)
                    if (isTripDetailShown) {
                        binding.playbackController.root.visibility = View.GONE
                        binding.tripDetail.root.visibility = View.VISIBLE
                        isTripDetailShown = false
                    } else {
                        binding.playbackController.root.visibility = View.VISIBLE
                        binding.tripDetail.root.visibility = View.GONE
                    }

                    // Restore map padding after visibility change
                    binding.playbackController.contentLayout.post {
                        updateMapPadding(
                            left = 0,
                            top = 0,
                            right = 0,
                            bottom = binding.playbackController.contentLayout.height
                        )

                        // Re-center camera
                        boundCamera(150, latLngList, true)
                    }
                    return
                }

                // From a marker panel, the overview comes back: the route is redrawn, the panels
                // are hidden, and after layout the playback is reset and redrawn for the whole
                // range.
                if (!isMainViewShown) {

                    updatePeekHeight(resources.configuration)
                    if (tripItemDetailShown) {
                        bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
                    }
                    isLoaded = false
                    autoScroll = true
                    drawRoute(isRouteShown)

                    // Hide panels
                    binding.playbackController.root.isVisible = false
                    binding.stoppage.root.setSystemBarsVisible(false, window)
                    binding.tripDetail.root.isVisible = false

                    // Reset map view
                    binding.bottomSheet.constraintLayoutTwo.post {
                        updateMapPadding(
                            left = 0,
                            top = 0,
                            right = 0,
                            bottom = binding.bottomSheet.constraintLayoutTwo.height
                        )
                        resetPlayback()
                        setPlayBackData(selectedTrip, null, pathPoints, false)
                    }

                    return
                }

                // With no controller showing there is nothing left to close, so the activity
                // finishes.
                if (!binding.playbackController.root.isVisible) {
                    finish()
                    return
                }

                // Closing the controller restores the overview in the same way as the marker-panel
                // case.
                updatePeekHeight(resources.configuration)
                isLoaded = false
                autoScroll = true
                drawRoute(isRouteShown)

                // Hide panels
                binding.playbackController.root.isVisible = false
                binding.stoppage.root.setSystemBarsVisible(false, window)

                // Reset map view
                binding.bottomSheet.constraintLayoutTwo.post {
                    updateMapPadding(
                        left = 0,
                        top = 0,
                        right = 0,
                        bottom = binding.bottomSheet.constraintLayoutTwo.height
                    )
                    resetPlayback()
                    setPlayBackData(selectedTrip, null, pathPoints, false)
                }

                return

            }

        })
    }

    // All three items start hidden. The offset listener shows them once the app bar has scrolled
    // more than 80% away.
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_playback, menu)

        //share option is hidden
        menu?.findItem(R.id.action_share)?.setVisible(false)

        //Calendar icon is hidden
        menu?.findItem(R.id.action_calendar)?.setVisible(false)

        //Calendar Date options
        menu?.findItem(R.id.action_date_filter)?.setVisible(false)

        binding.bottomSheet.run {
            appBarLayout.addOnOffsetChangedListener { appBar, verticalOffset ->
                updateMenuVisibility(this@PlaybackActivityV3, menu, appBar, verticalOffset)
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        // Unregisters the launcher that was registered at construction.
        dateFilterLauncher.unregister()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {

            // The calendar item acts like a tap on the primary card, which goes through onClick.
            R.id.action_calendar -> {
                binding.bottomSheet.primaryCard.performClick()
            }

            R.id.action_share -> {
                startActivity(
                    Intent(this, SharePlaybackActivity::class.java)
                        .putExtra("vehicleId", vehicleId)
                        .putExtra("from_time", calendarFrom.timeInMillis)
                        .putExtra("to_time", calendarTo.timeInMillis)
                )
            }

            // Does nothing while the date filter is disabled.
            R.id.action_date_filter -> {
                if (dateFilterDisabled) return super.onOptionsItemSelected(item)
                dateFilterLauncher.launch(
                    Intent(this, ReportDateDialogFilter::class.java)
                        .putExtra("from", calendarFrom.time.time)
                        .putExtra("to", calendarTo.time.time)
                        .putExtra("showTime", true)
                        .putExtra("showInterval", false)
                        .putExtra("playbackDateRange", true)
                        .putExtra("isFromSingleVehicle", true)
                        .putExtra("datePosition",datePosition)
                )
            }
        }
        return super.onOptionsItemSelected(item)
    }

    // Handles both user and code changes. Code that sets progress detaches this listener first to
    // avoid re-entry.
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        updatePlaybackProgress(progress)
    }

    override fun onResume() {
        super.onResume()
        // Restart the screen when the map provider was changed elsewhere
        if (mapProvider != VTSApplication.getInstance().getMapProvider()) {
            finish()
            // Relaunches with the same intent, so the vehicle and range carry over.
            startActivity(intent)
            mapProvider = VTSApplication.getInstance().getMapProvider()
        }
        // A changed map type rebuilds the map fragment without restarting.
        if (currentMapType != sessionHelper.getMapType()) {
            initMapFragment()
            currentMapType = sessionHelper.getMapType()
        }
    }

    // Dragging pauses the animation. iPlay follows the drag through onProgressChanged.
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        stopPlaybackTimer()
    }

    // Resumes from the dragged position only if play was on.
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        if (isPlaying) {
            playRouteAnimation()
        }
    }

    inner class BottomSheetCallback : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheetView: View, newState: Int) {
            when (newState) {
                // While the sheet is dragged, the toolbar collapses to zero height.
                BottomSheetBehavior.STATE_DRAGGING -> {
                    binding.bottomSheet.toolbar.updateLayoutParams {
                        height = 0
                    }
                }

                // When expanded, the system bars show, and the toolbar and the content's top
                // margin take the theme's action bar size. If the attribute does not resolve, the
                // toolbar is left as it was.
                BottomSheetBehavior.STATE_EXPANDED -> {
                    WindowInsetsControllerCompat(window, binding.root).show(WindowInsetsCompat.Type.systemBars())
                    binding.bottomSheet.toolbar.updateLayoutParams {
                        val typedValue = TypedValue()
                        if (theme.resolveAttribute(
                                android.R.attr.actionBarSize,
                                typedValue,
                                true
                            )
                        ) {
                            val actionBarHeight = TypedValue.complexToDimensionPixelSize(
                                typedValue.data,
                                resources.displayMetrics
                            )
                            height = actionBarHeight
                            binding.bottomSheet.constraintLayoutTwo
                                .updateLayoutParams<CollapsingToolbarLayout.LayoutParams> {
                                    topMargin = actionBarHeight
                                }
                        }
                    }
                    setAppBarScrollingEnabled(false)
                }

                // When collapsed, the bars may hide, the toolbar shrinks to 0, the top margin
                // becomes 10.0.toPixels and the app bar is expanded again.
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    if (hideSystemBarsOnCollapse)
                        WindowInsetsControllerCompat(window, binding.root)
                            .hide(WindowInsetsCompat.Type.systemBars())
                    setAppBarScrollingEnabled(false)
                    binding.bottomSheet.toolbar.updateLayoutParams {
                        height = 0
                    }
                    binding.bottomSheet.constraintLayoutTwo
                        .updateLayoutParams<CollapsingToolbarLayout.LayoutParams> {
                            topMargin = 10.0.toPixels.toInt()
                        }
                    binding.bottomSheet.appBarLayout.setExpanded(true)
                }
            }
        }

        /**
         * Slide offsets are not used.
         */
        override fun onSlide(bottomSheetView: View, newState: Float) =
        // Empty body
            Unit
    }

}
