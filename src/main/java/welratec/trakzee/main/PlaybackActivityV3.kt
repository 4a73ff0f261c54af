package welratec.trakzee.main

import android.content.res.Configuration
import android.graphics.Color
import android.os.CountDownTimer
import android.view.Menu
import android.view.View
import android.widget.SeekBar
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import java.util.Hashtable
import kotlin.math.abs
import welratec.trakzee.R
import welratec.trakzee.adapter.PlaybackMoreAlertAdapterV2
import welratec.trakzee.adapter.PlaybackTripAdapterV2
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivityPlaybackV3Binding
import welratec.trakzee.extension.setSystemBarsVisible
import welratec.trakzee.extension.toPixels
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.PlayBackMarkerDetail
import welratec.trakzee.models.PlaybackSettingItem
import welratec.trakzee.models.SingleVehicleOptionItem
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.viewmodel.PlaybackViewModel
import welratec.trakzee.widget.DialogPlaybackSettings
import welratec.trakzee.widget.PlaybackTripStickyHeaderV2

class PlaybackActivityV3 : BaseMapActivity<ActivityPlaybackV3Binding>()
    , View.OnClickListener
    , DialogPlaybackSettings.ClickIntegration // Playback Settings Click
    , PlaybackMoreAlertAdapterV2.OnMoreAlertRecycleItemClick // All Alert Click Interface
    , PlaybackTripStickyHeaderV2.SectionCallback // All Trip Sticky header implement
    , SeekBar.OnSeekBarChangeListener // Play Speed(Time) seek bar
    , PlaybackTripAdapterV2.PlaybackTripClickListenerV2
    , TabLayout.OnTabSelectedListener {
    private lateinit var playbackViewModel: PlaybackViewModel
    private var imeiNo: Long = 0

    private var dateFilterDisabled: Boolean = false
    private var dateWiseTripData: Hashtable<*, *>? = null

    private var loadEventMarkers = ArrayList<PlayBackMarkerDetail>()
    private var markerDetails = ArrayList<PlayBackMarkerDetail>()
    private var filteredMarkers = ArrayList<PlayBackMarkerDetail>()
    private var alertMarkers = ArrayList<PlayBackMarkerDetail>()
    private var alMarkerDetail = ArrayList<PlayBackMarkerDetail>()
    private var idleMarkers = ArrayList<PlayBackMarkerDetail>()
    private var dataPointMarkerDetails = ArrayList<PlayBackMarkerDetail>()

    private var allMarkers = ArrayList<PlayBackMarkerDetail>()
    private var selectedDate: String = ""
    private var alertTotal: Int = 0
    private var alertCount: Int = 0
    private var alertIndex: Int = 0
    private var moreAlertAdapter: PlaybackMoreAlertAdapterV2? = null
    private var inactiveMarkers = ArrayList<PlayBackMarkerDetail>()
    private var inactiveCount: Int = 0
    private var stopMarkers = ArrayList<PlayBackMarkerDetail>()
    private var idleCount: Int = 0
    private var alertPoints = ArrayList<LatLng>()
    private var markerCount = 0
    private var pointCount = 0
    private var segmentPointCount = 0
    private var markerListIndex: Int = 0
    private var maxIndex: Int = 0
    private var dataPointMode: Boolean = false
    private var playbackSpeedIndex: Int = 0
    private val polylinePoints: ArrayList<LatLng> = ArrayList()
    private var playbackSettingsDialog: DialogPlaybackSettings? = null
    private var isPlaying = false
    private var latLngList :  ArrayList<LatLng>? = null
    private var tripList : ArrayList<*>? = null
    private var countDownTimer: CountDownTimer? = null
    private var playbackItem : TripWisePlaybackItem = TripWisePlaybackItem()
    private var selectedVehicle : SingleVehicleOptionItem?=null
    private var vehicleId : Int = 0
    private lateinit var dateFilterLauncher: ActivityResultLauncher<*>

    private var elapsedTime: String = "00:00"
    private var isFilterApplied : Boolean = false
    private var vehicleType: String? = null
    private var searchText: String = ""
    private var currentStatus: String = ""
    private var stoppageMarkers : ArrayList<PlayBackMarkerDetail> = ArrayList()
    private var pathItems : ArrayList<PlayBackMarkerDetail> = ArrayList()
    private var isTripDetailShown : Boolean = false
    private var detailShown : Boolean = false
    private var datePosition : Int=1
    private var mapPaddingTop: Int = 0
    private var tripAdapter: PlaybackTripAdapterV2? = null

    // Sticky decorator
    private var currentHeaderDecoration: PlaybackTripStickyHeaderV2? = null
    private var stickyHeader: PlaybackTripStickyHeaderV2? = null

    private var idleHeaderDecoration: PlaybackTripStickyHeaderV2? = null

    private var runningHeaderDecoration: PlaybackTripStickyHeaderV2? = null

    private var allHeaderDecoration: PlaybackTripStickyHeaderV2? = null

    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    private var isHeaderShown: Boolean = false

    private var playbackSettingItem: PlaybackSettingItem? = null

    private var dataPointMarkers: ArrayList<PlayBackMarkerDetail> = ArrayList()

    private var currentMarker: Any? = null
    private var selectedMarker: Any? = null
    private var stoppageThreshold: Int = 0
    private var idleMinimum: Int = 0
    private var currentMarker2: Any? = null
    private var speedLimit: Int = 0
    private var defaultColor: Int = 0
    private var autoScroll : Boolean = true
    private var colorBySpeed : Boolean = true
    private var routeColor: Int = Color.BLUE
    private var animationDelay: Long = 250L
    private var speedUnit: String = "km/h"
    private var isMainViewShown: Boolean = true
    private var isStoppageShown: Boolean = true
    private var isAlertShown: Boolean = true
    private var isIdleShown: Boolean = true
    private var isInactiveShown: Boolean = true
    private var isDataPointShown: Boolean = true
    private var isTollShown: Boolean = true
    private var isLoadShown: Boolean = true
    private var isGeofenceShown: Boolean = true
    private var isRouteShown: Boolean = true
    private var sensorColor: String = ""
    private var sensorId: String = ""
    private var idleNo: Int = 0
    private var dataPointNo: Int = 0
    private var currentBearing: Float = 0f
    private var currentZoom: Float = 0f
    private var currentLatLng: LatLng? = null
    private var startLatLng: LatLng? = null
    private var cameraLatLng: LatLng? = null
    private var selectedTripPair: Pair<*, *>? = null
    private var isRouteDrawn: Boolean = false
    private var isPlaybackCompleted: Boolean = false
    private var isAlertListShown: Boolean = false

    companion object {
        lateinit var instance: PlaybackActivityV3
        /**
         * Landscape peek height is the header height plus 35 converted to pixels. Portrait uses
         * the header height alone. The header must already be laid out, or its height reads as
         * zero.
         */
        private fun applySheetHeight(newConfig: Configuration, instance: PlaybackActivityV3) {
            // Set bottomSheetBehavior.peekHeight based on the current orientation
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

                instance.bottomSheetBehavior?.peekHeight =
                    instance.binding.bottomSheet.layBottomSheetHeader.height + 35.0.toPixels().toInt()
            } else {
                instance.bottomSheetBehavior?.peekHeight =
                    instance.binding.bottomSheet.layBottomSheetHeader.height
            }
        }

        /**
         * Menu icons appear only once more than 80% of the app bar has scrolled away. For example,
         * an offset of -170 over a range of 200 gives 0.85 and shows them, while -160 gives
         * exactly 0.8 and hides them.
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
                    val R_drawable = it.findItem(R.id.Jr)
                    R_drawable?.isVisible = true

                    val R_integer = it.findItem(R.id.lr)
                    // The date filter icon stays hidden while date filtering is disabled, even
                    // when fully scrolled.
                    R_integer?.isVisible = !instance.dateFilterDisabled

                    val R_color = it.findItem(R.id.Xr)
                    R_color?.isVisible = true
                }
            } else {
                // Hide all icons if percentage is less than or equal to 80%
                menu?.let {
                    val R_drawable = it.findItem(R.id.Jr)
                    R_drawable?.isVisible = false

                    val R_integer = it.findItem(R.id.lr)
                    R_integer?.isVisible = false

                    val R_color = it.findItem(R.id.Xr)
                    R_color?.isVisible = false
                }
            }
        }

        private fun onTripToggleClick(instance: PlaybackActivityV3, view: View) {
            instance.toggleStoppageView()
        }

        private fun onSheetCollapseClick(instance: PlaybackActivityV3, view: View) {
            instance.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        private fun onDetailToggleClick(instance: PlaybackActivityV3, view: View) {
            // Exactly one of the detail panel and the one-line description is visible at a time,
            // and the arrow icon follows the panel state.
            if (instance.binding.layPlaybackTripDetailData.layPlaybackDetail.visibility == View.VISIBLE) {
                instance.binding.layPlaybackTripDetailData.ivUpDown.setImageDrawable(
                    ContextCompat.getDrawable(
                        instance,
                        R.drawable.N5
                    )
                )
                instance.binding.layPlaybackTripDetailData.layPlaybackDetail.visibility = View.GONE
                instance.binding.layPlaybackTripDetailData.tvItemDescription.visibility = View.VISIBLE

            } else {
                instance.binding.layPlaybackTripDetailData.ivUpDown.setImageDrawable(
                    ContextCompat.getDrawable(
                        instance,
                        R.drawable.M5
                    )
                )

                instance.binding.layPlaybackTripDetailData.layPlaybackDetail.visibility = View.VISIBLE
                instance.binding.layPlaybackTripDetailData.tvItemDescription.visibility = View.GONE

            }
        }

    }

    private fun updatePeekHeight(newConfig: Configuration) {
        // Wait for the sheet header to be laid out before reading its height
        binding.bottomSheet.layBottomSheetHeader.post { applySheetHeight(newConfig, this) }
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
        // Only the visible list is rebuilt here. The data point list is appended to and not
        // cleared.
        alMarkerDetail.clear()
        var dataPointCounter = 1
        var loadCounter = 1
        var tollCounter = 1
        var idleCounter = 1
        // index counts only markers that pass the filters, so it gives each shown marker its place
        // in filter order.
        var index = 0
        for (detail in allMarkers) {
            when (detail.type) {
                "typeDataPoint" -> {
                    // Data points are numbered even when hidden, so their numbers stay the same
                    // when the filter changes. They go to the data point list, not the visible
                    // list.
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
                    // Idle numbers count only idles that are shown and last at least idleMinimum,
                    // so hiding short idles renumbers the rest.
                    if (showIdle && Utility.parseDuration(detail.idleItem.duration) >= idleMinimum) {
                        detail.idleItem.idleNo = (idleCounter++).toString()
                        alMarkerDetail.add(detail)
                        detail.index = index++
                    }
                }
                "typeLoad" -> {
                    // Loads, like tolls, are numbered before the visibility check, so numbers stay
                    // stable across filters.
                    detail.loadEvent.loadNo = (loadCounter++).toString()
                    if (showLoad) {
                        alMarkerDetail.add(detail)
                        detail.index = index++
                    }
                }
                "typeStop" -> {
                    val stopItem = detail.stopItem
                    // Start, Continue and End stops are always kept, matched case-insensitively,
                    // whatever the stoppage threshold.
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
        // This walks from the end so an end flag appended to the tail is not visited again. The
        // index fields are not renumbered, so list position can differ from index after this
        // reordering.
        for (i in alMarkerDetail.size - 1 downTo 0) {
            val detail = alMarkerDetail[i]
            if (detail.flagName.equals("start", true)) {
                alMarkerDetail.removeAt(i)
                alMarkerDetail.add(0, detail)
            } else if (detail.flagName.equals("end", true)) {
                alMarkerDetail.removeAt(i)
                // Inserting at size is the same as appending, which makes the end flag the last
                // element.
                alMarkerDetail.add(alMarkerDetail.size, detail)
            }
        }
        addTripMarkers()
    }

    /**
     * Appends a point to the route being drawn. After 2000 points the current segment is
     * moved into the accumulated route polyline and a new segment is started.
     */
    private fun addRoutePoint(position: LatLng) {
        // currentMarker holds the segment being extended, and currentMarker2 holds everything
        // moved out of earlier segments.
        val polyline = currentMarker
        if (polyline != null) {
            addPointToPolyline(position, polyline)
            segmentPointCount++
        } else {
            // Creating the segment does not increment the counter, so a segment holds one point
            // more than segmentPointCount.
            currentMarker = createPolyline(defaultColor, 9, arrayListOf(position))
        }
        // The segment rolls over when the counter reaches 2001, which is when it holds 2002
        // points.
        if (segmentPointCount > 2000) {
            currentMarker2?.let {
                // The points are read before the segment polyline is removed.
                val points = getPolylinePoints(currentMarker)
                removePolyline(currentMarker)
                addPointsToPolyline(points, it)
                segmentPointCount = 0
                currentMarker = null
                // With the counter reset and no active segment, this call only starts a new
                // segment at the same position, so it does not recurse again. The new segment
                // begins where the old one ended, which keeps the route continuous.
                addRoutePoint(position)
            } ?: run {
                val points = getPolylinePoints(currentMarker)
                removePolyline(currentMarker)
                segmentPointCount = 0
                currentMarker = null
                addRoutePoint(position)
                // The first rollover creates the accumulated polyline from a copy of the removed
                // segment's points. This happens after the new segment has been started.
                currentMarker2 = createPolyline(defaultColor, 9, ArrayList(points))
            }
        }
    }

    private fun showMarkerDetail(markerDetail: PlayBackMarkerDetail) {
        detailShown = isTripDetailShown
        isMainViewShown = false
        binding.btnAreaMeasurement.visibility = View.GONE
        binding.btnShowLabel.visibility = View.GONE
        // A peek height of 0 plus collapsing keeps the bottom sheet out of view while marker
        // details are shown.
        bottomSheetBehavior?.peekHeight = 0
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        binding.layPlaybackStoppage.root.setSystemBarsVisible(true, window)
        if (binding.layPlaybackOverlay.root.visibility == View.VISIBLE) {
            binding.layPlaybackOverlay.root.visibility = View.GONE
        }
        if (markerDetail.type == "typeDataPoint") {
            detailShown = false
            dataPointMode = true
            binding.layPlaybackStoppage.layStoppageDetail.visibility = View.GONE
            binding.layPlaybackStoppage.layDataPointDetail.visibility = View.VISIBLE
            // The marker is found by its index field, not by identity. If no entry matches,
            // markerListIndex keeps its previous value.
            for (i in 0 until dataPointMarkers.size) {
                if (dataPointMarkers[i].index == markerDetail.index) {
                    markerListIndex = i
                    break
                }
            }
            // Focusing is posted so it runs after the newly visible data point panel has been laid
            // out.
            binding.layPlaybackStoppage.layDataPointDetail.post {
                focusMarkerAtTop(this, markerDetail)
            }
        } else {
            detailShown = true
            dataPointMode = false
            binding.layPlaybackStoppage.layStoppageDetail.visibility = View.VISIBLE
            binding.layPlaybackStoppage.layDataPointDetail.visibility = View.GONE
            for (i in 0 until alMarkerDetail.size) {
                if (alMarkerDetail[i].index == markerDetail.index) {
                    markerListIndex = i
                    break
                }
            }
            // The previous and next arrows are refreshed only for the visible marker list, not for
            // data points.
            updateNavArrows()
            binding.layPlaybackStoppage.layStoppageDetail.post {
                focusMarkerAtBottom(this, markerDetail)
            }
        }
    }

}
