package welratec.trakzee.main

import android.graphics.Color
import android.os.CountDownTimer
import android.view.View
import android.widget.SeekBar
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.ArrayList
import java.util.Hashtable
import java.util.Locale
import welratec.trakzee.R
import welratec.trakzee.adapter.PlaybackTripAdapter
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivityJobPlaybackV2Binding
import welratec.trakzee.extension.loadMarkerBitmap
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.JobDetailItem
import welratec.trakzee.models.PlayBackMarkerDetail
import welratec.trakzee.models.PlaybackSettingItem
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.viewmodel.PlaybackViewModel
import welratec.trakzee.widget.DialogPlaybackSettings

/**
 * Replays a job's trip on the map with markers for stops, alerts, idle and inactive periods,
 * tolls, checkpoints, data points and load events, and also receives the settings dialog, seek bar
 * and trip list callbacks.
 */
class PlaybackJobActivityV2 : BaseMapActivity<ActivityJobPlaybackV2Binding>(),
    View.OnClickListener,
    DialogPlaybackSettings.ClickIntegration, SeekBar.OnSeekBarChangeListener,
    PlaybackTripAdapter.PlaybackTripClickListener {

    private var isShowStoppage: Boolean = true
    private var showAlerts: Boolean = true
    private var isShowRoute: Boolean = true
    private var showDataPoints: Boolean = true
    private var showIdle: Boolean = true
    private var showInactive: Boolean = true
    private var showToll: Boolean = true
    private var showLoad: Boolean = true
    private var isMapReady = false
    private var startIconRes: Int = R.drawable.ic_playback_start

    companion object

    /**
     * These lists hold untyped values, so each reader must cast to the type its add method stored.
     */
    private var alTripMarkers = ArrayList<Any>()
    private var alTripPolylines = ArrayList<Any>()
    private var playTimer: CountDownTimer? = null

    private var currentStatus: String = ""
    private var lastAddress: String = ""
    private var pathPoints = ArrayList<Any>()
    private var isAlertMode = false
    private var markerDetails = ArrayList<Any>()
    private var dataPointMarkers = ArrayList<Any>()
    private var flagCount = 0
    private var alDirectionMarkers = ArrayList<Any>()
    private var alStopMarkers = ArrayList<Any>()
    /**
     * Each entry pairs a map marker with its PlayBackMarkerDetail, so a tapped marker can be
     * traced back to its detail.
     */
    private var alAlertPairs = ArrayList<Any>()
    private var alIdlePairs = ArrayList<Any>()
    private var inactiveMarkerPairs = ArrayList<Any>()
    private var alTollMarkers = ArrayList<Any>()
    private var alCheckpointMarkers = ArrayList<Any>()
    private var dataPointMarkers2 = ArrayList<Any>()
    private val alPathPoints = ArrayList<Any>()
    private var markerList = ArrayList<Any>()
    private var alLoadEventMarkers = ArrayList<Any>()
    private var vehicleId: Int = 0
    private var vehicleType: String? = null
    private var imeiNo: Long = 0
    /**
     * Polylines drawn by drawPlaybackRoute collect here until clearPendingMarkers removes them
     * from the map.
     */
    private var alMarkersToRemove = ArrayList<Any>()
    private var isDataPointMode = false
    private var fromTripDetail: Boolean = false
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var currentTripIndex = 0
    private var canExit: Boolean = true
    private var cameraFollow = false

    private var inactiveCount = 0
    private var alertCount = 0
    private var alertCount2 = 0
    private var dataPointCount = 0
    private var binCount = 0
    private var dataPointCount2 = 0
    private var playbackViewModel: PlaybackViewModel? = null
    private var playbackSettingItem: PlaybackSettingItem? = null
    private var dateWiseTripData: Hashtable<Any, Any>? = null
    private var isSeekBarDragging = false
    private var currentMarker: Any? = null
    private var isRouteDrawn = false
    private lateinit var alLatLng: ArrayList<Any>
    private var mapTypePair: Pair<*, *>? = null
    private var currentMarker2: Any? = null
    /**
     * Compared against the stop's halt once it is parsed to seconds; shorter stops get no marker.
     */
    private var stoppageThreshold = 0
    private var idleThreshold = 0
    /**
     * Used as the speed limit that picks the route colour in drawPlaybackRoute.
     */
    private var measureMode = 0
    private var selectedIndex: Int = 0
    private var isSpeedColoring: Boolean = true
    private var applySpeed: Boolean = true
    private var currentLatLng2: LatLng? = null
    private var currentLatLng: LatLng? = null
    private var lastPosition: LatLng? = null
    private var followCamera = false
    private var currentSegmentColor = Color.BLUE
    private var pathIndex: Int = 0
    private var markerIndex: Int = 0
    private var datePosition = 1
    private var playbackSettingsDialog: DialogPlaybackSettings? = null
    private var animationDuration: Long = 250L
    private var speedUnit = "km/h"
    private var lastTouchY: Float = 0f
    private var jobDetail: JobDetailItem? = null
    private var playbackItem: TripWisePlaybackItem? = null
    private var bearing: Float = 0f

    /**
     * A failure while building the marker is printed and that alert is skipped, so the other
     * markers still get drawn.
     */
    private fun addAlertMarker(marker: PlayBackMarkerDetail) {
        val alert = marker.alertDetail
        try {
            val markerAlert = addPlaybackMarker(
                marker,
                alert.position(),
                getImageHelper().getAlertMarker(
                    alert.alertNo, 0, alert.type, true
                ), 0.5f, 0.5f,
                0f
            )
            alert.marker = markerAlert
            alAlertPairs.add(Pair(markerAlert, marker))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun addCheckpointMarker(markerDetail: PlayBackMarkerDetail) {
        val checkpoint = markerDetail.binItem
        try {
            val checkpointMarker = addPlaybackMarker(
                markerDetail,
                LatLng(checkpoint.lat, checkpoint.lon),
                ImageHelper.getMarkerFromDrawable(
                    this,
                    getCheckpointDrawable(checkpoint.status)
                ), 0.5f, 0.5f,
                0f
            )
            checkpoint.marker = checkpointMarker
            alCheckpointMarkers.add(checkpointMarker)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun addDataPointMarker(markerDetail: PlayBackMarkerDetail) {
        val dataPoint = markerDetail.dataPointItem
        try {
            val dataPointMarker = addPlaybackMarker(
                markerDetail,
                dataPoint.position(),
                getImageHelper().getDataPointMarker(), 0.5f, 0.5f,
                0f
            )
            dataPoint.marker = dataPointMarker
            dataPointMarkers2.add(dataPointMarker)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The 0.0/1.0 anchor puts the icon's bottom-left corner on the position rather than its
     * centre.
     */
    private fun addFlagMarker(markerDetails: PlayBackMarkerDetail) {
        try {
            val dataPointMarker = addPlaybackMarker(
                markerDetails,
                markerDetails.flagItem.position(),
                getImageHelper().getFlagMarker(
                    markerDetails.flagName
                ), 0.0f, 1.0f,
                0f
            )

            markerDetails.flagItem.marker = dataPointMarker

            // The flag is paired with null rather than a detail, so anything reading alStopMarkers
            // must allow a null second value.
            alStopMarkers.add(Pair(dataPointMarker, null))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun addIdleMarker(markerDetail: PlayBackMarkerDetail, isTooltip: Boolean) {
        val idle = markerDetail.idleItem
        try {
            val markerIdle = addPlaybackMarker(
                markerDetail,
                idle.position(),
                getImageHelper().getIdleMarker(
                    idle.idleNo, idle.duration, isTooltip
                ), 0.5f, 0.5f,
                0f
            )
            idle.marker = markerIdle
            alIdlePairs.add(Pair(markerIdle, markerDetail))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun addInactiveMarker(markerDetail: PlayBackMarkerDetail, isTooltip: Boolean) {
        val inactive = markerDetail.inactiveItem
        try {
            val inactiveMarker = addPlaybackMarker(
                markerDetail,
                inactive.position(),
                getImageHelper().getInactiveMarker(
                    inactive.inactiveNo, inactive.duration, isTooltip
                ), 0.5f, 0.5f,
                0f
            )
            inactive.marker = inactiveMarker
            inactiveMarkerPairs.add(Pair(inactiveMarker, markerDetail))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun addLoadEventMarker(markerDetail: PlayBackMarkerDetail) {
        val loadEvent = markerDetail.loadEvent
        try {
            // Lowercasing with the English locale keeps the "loading" match the same on every
            // device locale; any other event value gets the non-loading icon.
            val  loadEventMarker = addPlaybackMarker(
                markerDetail,
                loadEvent.position(),
                getImageHelper().getLoadEventMarker(loadEvent.event.lowercase(
                    Locale.ENGLISH) == "loading"), 0.5f, 0.5f, 0f
            )
            loadEvent.marker = loadEventMarker
            alLoadEventMarkers.add(loadEventMarker)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Draws nothing unless a trip is selected and it has path points.
     */
    private fun drawPlaybackRoute(isTripSelected: Boolean) {
        try {
            if (pathPoints.size > 0 && isTripSelected) {
                if (applySpeed) {
                    for (i in pathPoints.indices) {
                        val pathItem = pathPoints[i] as TripWisePlaybackItem.Trip.Path
                        val currentLatLng =
                            LatLng(pathItem.lat, pathItem.lon)

                        // The colour is chosen from the first point only and then used for the
                        // whole polyline. For example, with measureMode 60 and a first speed of
                        // 72, speed colouring gives red; with it off, 72 is above 60, so the route
                        // stays blue.
                        if (i == 0) {
                            currentSegmentColor = Color.BLUE
                            if (isSpeedColoring) {
                                if (pathItem.speed.toInt() >= measureMode) {
                                    currentSegmentColor = Color.RED
                                }
                            } else {
                                if (pathItem.speed.toInt() <= measureMode) {
                                    currentSegmentColor = Color.GREEN
                                }
                            }
                        }

                        // Private-mode points skip speed colouring.
                        if (!pathItem.isPrivateMode) {
                            addSpeedColoredPathPoint(pathItem)
                        } else {
                            addPathPoint(pathItem)
                        }

                        lastPosition = currentLatLng
                        followCamera = pathItem.isPrivateMode

                        // At last
                        if ((pathPoints.size - 1) == i) {
                            lastPosition = null
                            followCamera = false
                            alMarkersToRemove.add(
                                if (pathItem.isPrivateMode && followCamera) {
                                    drawPolyline(
                                        R.color.private_mode_route,
                                        20,
                                        alPathPoints
                                    )
                                } else {
                                    addPolyLineData(currentSegmentColor, 6, alPathPoints)
                                }
                            )
                            // Emptying the shared point buffer keeps the next drawn route from
                            // starting with this route's points.
                            alPathPoints.clear()
                        }
                    }
                } else {
                    currentSegmentColor = Color.BLUE
                    for (i in pathPoints.indices) {
                        addPathPoint(pathPoints[i] as TripWisePlaybackItem.Trip.Path)
                        lastPosition = (pathPoints[i] as TripWisePlaybackItem.Trip.Path).position()
                        followCamera = (pathPoints[i] as TripWisePlaybackItem.Trip.Path).isPrivateMode

                        // At last
                        if ((pathPoints.size - 1) == i) {
                            lastPosition = null
                            followCamera = false
                            alMarkersToRemove.add(
                                if ((pathPoints[i] as TripWisePlaybackItem.Trip.Path).isPrivateMode && followCamera) {
                                    drawPolyline(
                                        R.color.private_mode_route,
                                        20,
                                        alPathPoints
                                    )
                                } else {
                                    addPolyLineData(currentSegmentColor, 6, alPathPoints)
                                }
                            )
                            alPathPoints.clear()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Parsing happens before the try, so an exception thrown by the parse reaches the caller
     * instead of being printed.
     */
    private fun addStoppageMarker(marker: PlayBackMarkerDetail, isTooltip: Boolean = false) {
        val stoppage = marker.stopItem
        val haltSeconds = Utility.parseDuration(stoppage.halt)
        val stopNo = stoppage.stopNo

        try {
            // Only stops lasting at least the threshold get a marker and count toward flagCount.
            // For example, with a threshold of 300 a 240-second halt is skipped.
            if (haltSeconds >= stoppageThreshold) {
                val stoppageMarker = addPlaybackMarker(
                    marker,
                    stoppage.position(),
                    getImageHelper().getStoppageMarker(stopNo, stoppage.totalDuration, isTooltip), 0.5f, 0.5f, 0f
                )
                alStopMarkers.add(Pair(stoppageMarker, marker))
                stoppage.marker = stoppageMarker
                flagCount++
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun addTollMarker(markerDetail: PlayBackMarkerDetail) {
        val toll = markerDetail.tollItem
        try {
            val tollEventMarker = addPlaybackMarker(
                markerDetail,
                toll.position(),
                getImageHelper().getTollMarker(
                    toll.tollNo
                ), 0.5f, 0.5f,
                0f
            )
            toll.marker = tollEventMarker
            alTollMarkers.add(tollEventMarker)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Clearing the list after removal means each polyline is removed only once.
     */
    private fun clearPendingMarkers() {
        if (alMarkersToRemove.isNotEmpty()) {
            alMarkersToRemove.forEach { removePolyline(it) }
            alMarkersToRemove.clear()
        }
    }

    /**
     * Rewinds playback to the first path point and fits the camera back to the whole route.
     */
    private fun resetPlayback() {
        pathIndex = 0
        lastPosition = null

        // The marker is moved only when the marker, its position and at least one path point all
        // exist; otherwise the marker is left where it is.
        if (currentLatLng2 != null && currentMarker2 != null && pathPoints.isNotEmpty()) {
            currentLatLng =
                (pathPoints[0] as TripWisePlaybackItem.Trip.Path).position()
            // The status of the first point also picks the vehicle icon, so the rewound marker
            // matches the status at the start of the trip.
            currentStatus = (pathPoints[0] as TripWisePlaybackItem.Trip.Path).status
            changeMarkerPosition(
                currentMarker2!!,
                currentLatLng2!!,
                loadMarkerBitmap(
                    this, getImageHelper().getVehicleMarker(
                        vehicleType,
                        (pathPoints[0] as TripWisePlaybackItem.Trip.Path).status
                    )
                ),
                (pathPoints[0] as TripWisePlaybackItem.Trip.Path).angle.toFloat()
            )
        }

        // The play toggle is unchecked before the timer stops, so the button and the playback
        // state agree afterward.
        cameraFollow = false
        binding.bottomSheetV2Binding.togglePlayback.isChecked = false
        stopPlayback()

        // Reading alLatLng before it is assigned throws, and the catch turns that into a printed
        // trace, so the rest of the reset still runs.
        try {
            boundCamera(150, alLatLng, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        animationDuration = 4L
        startIconRes = R.drawable.ic_playback_start
    }

    /**
     * The bottom padding equals the bottom panel's height plus 20, so the route is framed above
     * the panel instead of under it.
     */
    private fun scrollToTripRoute(tripWisePlaybackItem: TripWisePlaybackItem, SelectedTrip: TripWisePlaybackItem.Trip) {
        setMapPadding2(0, 0, 0, binding.bottomSheetV2Binding.layoutBottomPanel.height + 20)
        setPlayBackData(tripWisePlaybackItem, SelectedTrip, SelectedTrip.path, true)
    }

    /**
     * The top padding equals the top panel's height, so the camera keeps the marker out from under
     * that panel.
     */
    private fun scrollToAndShowMarker(marker: PlayBackMarkerDetail) {
        setMapPadding2(0, binding.playbackStoppageV2Binding.layoutTopPanel.height, 0, 0)
        showMarkerDetail(marker)
    }
}
