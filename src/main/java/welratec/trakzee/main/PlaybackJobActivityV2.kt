/*
 * Replays a vehicle's recorded movement for a job on a map: it draws the driven route, event
 * markers and the planned job route, and animates a vehicle marker along the path. onCreate reads
 * the intent extras and the saved playback settings, then loadTripWiseData fetches the replay off
 * the main thread and hands the flattened path to setPlayBackData. setPlayBackData clears old
 * markers, rebuilds the marker detail lists, draws each marker type and fits the camera. Playback
 * advances pathIndex on a CountDownTimer, and the seek bar jumps to a point through
 * updatePlaybackPosition; both share pathIndex, lastPosition and vehicleMarker. The settings
 * dialog callbacks change the visibility flags and thresholds, refilter markerDetails through
 * rebuildMarkerList and then toggle or redraw the affected markers, while the detail panel steps
 * through markerDetails or dataPointMarkers by markerIndex.
 */
package welratec.trakzee.main

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.MenuItem
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.JsonParser
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Hashtable
import java.util.Locale
import java.util.TimeZone
import welratec.trakzee.R
import welratec.trakzee.adapter.PlaybackTripAdapter
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.databinding.ActivityJobPlaybackV2Binding
import welratec.trakzee.extension.getCurrencySymbol
import welratec.trakzee.extension.loadMarkerBitmap
import welratec.trakzee.extra.Constants
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.fragment.setting.MapChangeSheet
import welratec.trakzee.main.livecamera.VideoPlayerActivity
import welratec.trakzee.models.GeofenceDataBean
import welratec.trakzee.models.JobDetailItem
import welratec.trakzee.models.MapTypeBean
import welratec.trakzee.models.PlayBackMarkerDetail
import welratec.trakzee.models.PlaybackSettingItem
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.models.TripWisePlaybackItem.Trip
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.viewmodel.GeofenceViewModel
import welratec.trakzee.viewmodel.PlaybackViewModel
import welratec.trakzee.widget.DialogPlaybackSettings

/**
 * Replays a job's trip on the map with markers for stops, alerts, idle and inactive periods,
 * tolls, checkpoints, data points and load events, and also receives the settings dialog, seek bar
 * and trip list callbacks.
 *
 * Job playback screen: draws the route, groups trips by day and lets each marker type be shown or
 * hidden.
 */
class PlaybackJobActivityV2 : BaseMapActivity<ActivityJobPlaybackV2Binding>(
    ActivityJobPlaybackV2Binding::inflate
), View.OnClickListener, DialogPlaybackSettings.ClickIntegration, SeekBar.OnSeekBarChangeListener,
    PlaybackTripAdapter.PlaybackTripClickListener {
    /**
     * Marker and route visibility flags. They start true, and onCreate overwrites each one from
     * the saved settings JSON when its key is present. The settings dialog callbacks update them
     * later, and setPlayBackData reads several of them through the getter aliases declared further
     * down.
     */
    private var isShowStoppage: Boolean = true
    private var showAlerts: Boolean = true
    private var isShowRoute: Boolean = true
    private var showDataPoints: Boolean = true
    private var showIdle: Boolean = true
    private var showInactive: Boolean = true
    private var showToll: Boolean = true
    private var showLoad: Boolean = true
    /**
     * Set true only when a trip is opened in onTripClick, and set back to false when the overview
     * is restored. toggleRouteLayout, onBackPressed and the S2 button test it to tell whether a
     * single trip is on screen.
     */
    private var isMapReady = false
    private var startIconRes: Int = R.drawable.ic_playback_start

    /**
     * Type keys stored in PlayBackMarkerDetail.type. showMarkerDetail, rebuildMarkerList and
     * several other methods compare against the same strings written as literals, so a value
     * changed here must be changed there too. Alert, flag and trip entries use "typeAlert",
     * "typeFlag" and "typeTrip", which have no constant.
     */
    companion object {
        const val TYPE_IDLE = "typeIdle"
        const val TYPE_INACTIVE = "typeInactive"
        const val TYPE_STOP = "typeStop"
        const val TYPE_BIN = "typeBin"
        const val TYPE_TOLL = "typeToll"
        const val TYPE_DATA_POINT = "typeDataPoint"
        const val TYPE_LOAD = "typeLoad"
        /**
         * Sets the sheet's peek height to the measured height of the sheet header plus 20, so only
         * the header shows when collapsed. It reads a laid-out height, so callers run it through
         * postSheetPeekUpdate. With no bottomSheetBehavior the elvis return skips it.
         */
        private fun applySheetPeek(
            newConfig: Configuration,
            activity: PlaybackJobActivityV2
        ) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                activity.bottomSheetBehavior?.setPeekHeight((activity.binding).bottomSheetV2Binding.constraintLayout2.height + 20) ?: return
            } else {
                activity.bottomSheetBehavior?.setPeekHeight((activity.binding).bottomSheetV2Binding.constraintLayout2.height + 20) ?: return
            }
        }
    }

    private var alTripMarkers: ArrayList<Marker> = ArrayList()
    private var alTripPolylines = ArrayList<Any>()
    /**
     * The timer started by startPlayback. stopPlayback cancels whichever timer is held here, which
     * pauses playback without touching pathIndex.
     */
    private var playTimer: CountDownTimer? = null

    private var currentStatus: String = ""
    /**
     * Base time for addDuration. An empty value is read as "00:00", and addDuration stores that
     * value on its first call.
     */
    private var durationBase: String = ""
    /**
     * The first element is the baseline for the distance shown on data points.
     */
    // Playback data lists
    private var pathPoints: ArrayList<TripWisePlaybackItem.Trip.Path> =
        ArrayList<TripWisePlaybackItem.Trip.Path>()
    /**
     * True while the detail panel steps through markerDetails, that is for any marker other than a
     * data point. Together with isDataPointMode it chooses which list the next and previous
     * buttons use, and whether a back press closes the panel.
     */
    private var isAlertMode = false
    /**
     * Time-ordered details of every marker except data points. setPlayBackData fills it through
     * createPlaybackDetails and adds the start and end flags. rebuildMarkerList then replaces its
     * content with the entries that pass the current filters, followed by one typeTrip entry per
     * trip. markerIndex points into it in alert mode.
     */
    private var markerDetails = ArrayList<PlayBackMarkerDetail<*>>()
    /**
     * Data point details, one per path point of each trip in view, each with index equal to the
     * position at which it was added. In data point mode markerIndex points into this list instead
     * of markerDetails.
     */
    private var dataPointMarkers = ArrayList<PlayBackMarkerDetail<*>>()
    private var flagCount = 0
    /**
     * Unfiltered copy of markerDetails, taken in setPlayBackData right after the flags are added.
     * rebuildMarkerList always filters from this copy, so a marker type hidden by one toggle can
     * be brought back by the next without reloading.
     */
    private var alDirectionMarkers = ArrayList<PlayBackMarkerDetail<*>>()
    /**
     * Map marker with its detail for each drawn stoppage. Flag markers are stored here with a null
     * detail, so refreshMarkers removes flags together with the stoppages, and the tooltip toggle
     * in onClick skips them.
     */
    private var alStopMarkers = ArrayList<Pair<Any, Any?>>()
    /**
     * Alert map markers paired with their details. They are kept so that visibility can be toggled
     * and icons swapped without recreating the markers.
     */
    private var alAlertPairs = ArrayList<Pair<Any, Any?>>()
    /**
     * Idle markers with their details. showIdles removes and recreates all of them on every call,
     * because their numbering depends on the idle threshold.
     */
    private var alIdlePairs = ArrayList<Pair<Any, Any?>>()
    /**
     * Inactive markers with their details. Once the list is filled, showInactives only changes
     * their visibility.
     */
    private var inactiveMarkerPairs = ArrayList<Pair<Any, Any?>>()
    /**
     * Toll, checkpoint and data point markers are kept without details. Once a list has entries,
     * its show method only toggles visibility; it creates markers only while the list is empty and
     * the flag asks for them.
     */
    private var alTollMarkers = ArrayList<Any>()
    private var alCheckpointMarkers = ArrayList<Any>()
    private var dataPointMapMarkers = ArrayList<Any>()
    /**
     * Open polyline segment while the route is being drawn. The path builders append points here;
     * each time a segment ends it is drawn as one polyline and this list is cleared, so the list
     * only holds the part not yet drawn.
     */
    private val alPathPoints: ArrayList<LatLng> = ArrayList()
    private var markerList = ArrayList<Any>()
    private var alLoadEventMarkers = ArrayList<Any>()
    /**
     * Vehicle whose replay loadTripWiseData requests, read from the "vehicleId" extra; 0 when
     * missing.
     */
    private var vehicleId: Int = 0
    /**
     * Picks the vehicle icons and, through Utility.isNonRotatingVehicle, whether the vehicle
     * marker is rotated to its heading.
     */
    private var vehicleType: String? = null
    private var imeiNo: Long = 0
    /**
     * Every polyline of the driven route. showPlaybackRoute only toggles these while the list has
     * entries, and draws anew only when it is empty. clearPendingMarkers removes them from the map
     * and empties the list.
     */
    private var alMarkersToRemove = ArrayList<Any>()
    private var isDataPointMode = false
    /**
     * Chooses the last argument of the replay request: "NO" when true, "YES" otherwise.
     */
    private var fromTripDetail: Boolean = false
    /**
     * Behaviour of the bottom sheet that holds the playback controls, set in onCreate. Every call
     * on it is null-safe, so calls made before then do nothing.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var currentTripIndex = 0
    /**
     * When false, a back press restores the overview layout instead of finishing. Opening
     * playback, a trip or a marker detail sets it false.
     */
    private var canExit: Boolean = true
    /**
     * Checked after a speed change and after the seek bar is released, to decide whether to start
     * playback again. Resets and the end of playback set it to false.
     */
    private var cameraFollow = false

    private var inactiveCount = 0
    private var alertCount = 0
    /**
     * Running alert number. addAlertMarkerDetails gives every alert, including alerts nested under
     * idle periods, the next value as its alertNo.
     */
    private var alertNoCounter = 0
    /**
     * Numbers the path points handed to addDataPointMarkerDetails. createPlaybackDetails sets it
     * back to 0 on each rebuild.
     */
    private var dataPointCount = 0
    /**
     * Numbers idle periods in addIdleMarkerDetails; each idle takes the next value as its idleNo.
     */
    private var binCount = 0
    private var loadEventCount = 0
    /**
     * Holds the raw settings JSON and publishes the parsed settings through
     * playbackSettingLiveData.
     */
    private lateinit var playbackViewModel: PlaybackViewModel
    /**
     * Settings parsed in onCreate, one field per JSON key found, and published once through the
     * view model.
     */
    private var playbackSettingItem: PlaybackSettingItem? = null
    /**
     * Sent back to the caller as the "playbackConfigChange" result extra on every back press.
     */
    private var isSeekBarDragging = false
    /**
     * Planned job route drawn by drawPathPolyline; onPlanRouteChanged shows or hides it.
     */
    private var planRoutePolyline: Any? = null
    /**
     * Tooltip mode for markers, flipped by the o3 button. Idle and inactive markers created later
     * take it as their tooltip flag, and the button swaps the icons of markers already on the map.
     */
    private var isRouteDrawn = false
    private lateinit var alLatLng: ArrayList<LatLng>
    /**
     * Loaded at the end of onCreate. When its second value is present, cardViewG opens the map
     * type dialog with it.
     */
    private var mapTypePair: Pair<Boolean, MapTypeBean?>? = null
    /**
     * Moving vehicle marker. It is created the first time setPlayBackData, updatePlaybackPosition
     * or a playback tick needs it; after that it is only moved and given a new icon.
     */
    private var vehicleMarker: Any? = null
    /**
     * Minimum halt for a stoppage to be shown. addStoppageMarker compares it with
     * Utility.parseDuration of the halt text, and rebuildMarkerList compares it with
     * Utility.parseTimeToMinutes of the same text.
     */
    private var stoppageThreshold = 0
    /**
     * Minimum idle duration for an idle to be shown and numbered; showIdles and rebuildMarkerList
     * both compare against it.
     */
    private var idleThreshold = 0
    /**
     * Speed at which the route colour changes. It is loaded from the "speed" setting and also
     * passed to the area measurement screen.
     */
    private var speedLimit = 0
    private var selectedIndex: Int = 0
    /**
     * Loaded as "speed_type" != 0. When true, points at or above speedLimit are red and the rest
     * blue; when false, points at or below speedLimit are green and the rest blue.
     */
    private var isSpeedColoring: Boolean = true
    /**
     * When false, the route ignores speed and is drawn in blue, split only where private-mode
     * points meet.
     */
    private var applySpeed: Boolean = true
    /**
     * Position of the start flag, recorded by refreshMarkers; resetPlayback moves the vehicle
     * marker back here.
     */
    private var startFlagPosition: LatLng? = null
    private var currentLatLng: LatLng? = null
    /**
     * Previous point, used for route building and bearing. Null means there is no previous point:
     * a new polyline starts and the bearing fallback is skipped. It is set back to null on the
     * last point so the next pass starts clean.
     */
    private var lastPosition: LatLng? = null
    /**
     * While the route is drawn, holds whether the previous point was in private mode. addPathPoint
     * joins two private points with a dashed line only when this value and the current point's
     * flag are both true.
     */
    private var followCamera = false
    /**
     * Colour of the open segment in alPathPoints. The speed builder closes the segment whenever a
     * point falls in a different colour band.
     */
    private var currentSegmentColor = Color.BLUE
    // UI state
    private var pathIndex: Int = 0
    /**
     * Position of the entry shown in the detail panel: in markerDetails in alert mode, in
     * dataPointMarkers in data point mode. Each settings toggle sets it back to 0 because the
     * lists are rebuilt.
     */
    private var markerIndex: Int = 0
    private var datePosition = 1
    /**
     * Settings dialog created in onCreate with this activity as its listener; the Wj button shows
     * it.
     */
    private var playbackSettingsDialog: DialogPlaybackSettings? = null
    /**
     * Tick interval in ms for the playback timer, 250 by default. The speed button sets it
     * directly and resetPlayback sets it to 4; a smaller value moves the marker faster.
     */
    private var animationDuration: Long = 250L
    /**
     * Defaults to "km/h". The distance label takes its unit from the part before the slash.
     */
    // Settings
    private var speedUnit = "km/h"
    /**
     * Passed as both float arguments when the vehicle marker is created. setPlayBackData sets 0.5
     * for rotating vehicles and laptop types and 0 for other non-rotating vehicles.
     * updatePlaybackPosition and the timer set it to 0.5 for rotating vehicles.
     */
    private var lastTouchY: Float = 0f
    /**
     * Job from the "toolTipModel" extra. It supplies the planned path, the checkpoints and the
     * header values, and its checkpoints are added to the marker details on each rebuild. When it
     * is null, those parts are skipped.
     */
    private var jobDetail: JobDetailItem? = null
    /**
     * Alias for tripWisePlaybackItem. Because that property is lateinit, reading this before the
     * first successful response throws.
     */
    private val playbackItem: TripWisePlaybackItem get() = tripWisePlaybackItem
    /**
     * Rotation given to the vehicle marker when the seek bar moves or data is set: 0 for
     * non-rotating vehicles, otherwise the point's angle.
     */
    private var bearing: Float = 0f

    /**
     * Draws one alert at its position, stores the map marker on the alert, and keeps the pair for
     * later icon swaps and visibility changes. Any failure is only logged, so one bad alert does
     * not stop the loop in showAlertMarkers.
     */
    private fun addAlertMarker(marker: PlayBackMarkerDetail<*>) {
        val alert = marker.alertDetail
        try {
            val markerAlert = addPlaybackMarker(
                marker,
                alert.position(),
                imageHelper.getAlertMarker(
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

    /**
     * Draws a checkpoint with the icon that getCheckpointDrawable picks for its status, and
     * records the marker on the checkpoint and in alCheckpointMarkers.
     */
    private fun addCheckpointMarker(markerDetail: PlayBackMarkerDetail<*>) {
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

    /**
     * Draws one data point with the shared data point icon; the marker is stored on the item and
     * in dataPointMapMarkers.
     */
    private fun addDataPointMarker(markerDetail: PlayBackMarkerDetail<*>) {
        val dataPoint = markerDetail.dataPointItem
        try {
            val dataPointMarker = addPlaybackMarker(
                markerDetail,
                dataPoint.position(),
                imageHelper.getDataPointMarker(), 0.5f, 0.5f,
                0f
            )
            dataPoint.marker = dataPointMarker
            dataPointMapMarkers.add(dataPointMarker)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Draws the start or end flag with an icon built from flagName. It passes 0.0 and 1.0 as the
     * two float arguments, where every other marker type passes 0.5 and 0.5.
     */
    private fun addFlagMarker(markerDetails: PlayBackMarkerDetail<*>) {
        try {
            val dataPointMarker = addPlaybackMarker(
                markerDetails,
                markerDetails.flagItem.position(),
                imageHelper.getFlagMarker(
                    markerDetails.flagName
                ), 0.0f, 1.0f,
                0f
            )

            markerDetails.flagItem.marker = dataPointMarker

            alStopMarkers.add(Pair(dataPointMarker, null))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Draws an idle with an icon showing its number and duration. isTooltip chooses the icon
     * style, and callers pass isRouteDrawn.
     */
    private fun addIdleMarker(markerDetail: PlayBackMarkerDetail<*>, isTooltip: Boolean) {
        val idle = markerDetail.idleItem
        try {
            val markerIdle = addPlaybackMarker(
                markerDetail,
                idle.position(),
                imageHelper.getIdleMarker(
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

    /**
     * Draws an inactive period with its number and duration in the icon; isTooltip chooses the
     * style, as for idles.
     */
    private fun addInactiveMarker(markerDetail: PlayBackMarkerDetail<*>, isTooltip: Boolean) {
        val inactive = markerDetail.inactiveItem
        try {
            val inactiveMarker = addPlaybackMarker(
                markerDetail,
                inactive.position(),
                imageHelper.getInactiveMarker(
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

    /**
     * Draws a load event. The icon flag is true only when the event text, lower-cased with English
     * rules, equals "loading", so every other event gets the other icon.
     */
    private fun addLoadEventMarker(markerDetail: PlayBackMarkerDetail<*>) {
        val loadEvent = markerDetail.loadEvent
        try {
            val  loadEventMarker = addPlaybackMarker(
                markerDetail,
                loadEvent.position(),
                imageHelper.getLoadEventMarker(loadEvent.event.lowercase(
                    Locale.ENGLISH) == "loading"), 0.5f, 0.5f, 0f
            )
            loadEvent.marker = loadEventMarker
            alLoadEventMarkers.add(loadEventMarker)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Turns pathPoints into route polylines. With applySpeed, points outside private mode go
     * through addSpeedColoredPathPoint, which closes a segment at each colour change, and
     * private-mode points go through addPathPoint. Without it, every point uses addPathPoint in
     * blue. At the last point the open tail in alPathPoints is drawn. Every polyline goes into
     * alMarkersToRemove. Nothing is drawn when the flag is false or pathPoints is empty;
     * showPlaybackRoute passes the route visibility as the flag.
     */
    private fun drawPlaybackRoute(isTripSelected: Boolean) {
        try {
            if (pathPoints.size > 0 && isTripSelected) {
                if (applySpeed) {
                    for (i in pathPoints.indices) {
                        val pathItem = pathPoints[i]
                        val currentLatLng =
                            LatLng(pathItem.lat, pathItem.lon)

                        // The colour is chosen from the first point only and then used for the
                        // whole polyline. For example, with speedLimit 60 and a first speed of
                        // 72, speed colouring gives red; with it off, 72 is above 60, so the route
                        // stays blue.
                        if (i == 0) {
                            currentSegmentColor = Color.BLUE
                            if (isSpeedColoring) {
                                if (pathItem.speed.toInt() >= speedLimit) {
                                    currentSegmentColor = Color.RED
                                }
                            } else {
                                if (pathItem.speed.toInt() <= speedLimit) {
                                    currentSegmentColor = Color.GREEN
                                }
                            }
                        }

                        // Private-mode points skip the speed bands, so they never change
                        // currentSegmentColor. They stay in the current segment unless
                        // addPathPoint splits it.
                        if (!pathItem.isPrivateMode) {
                            addSpeedColoredPathPoint(pathItem)
                        } else {
                            addPathPoint(pathItem)
                        }

                        // These two describe this point for the next iteration: the builders join
                        // from lastPosition and test followCamera as the previous point's private
                        // flag.
                        lastPosition = currentLatLng
                        followCamera = pathItem.isPrivateMode

                        // At last
                        if ((pathPoints.size - 1) == i) {
                            lastPosition = null
                            followCamera = false
                            alMarkersToRemove.add(
                                if (pathItem.isPrivateMode && followCamera) {
                                    addPolyLine(
                                        R.color.private_mode_route,
                                        20,
                                        alPathPoints
                                    )
                                } else {
                                    addPolyLine(currentSegmentColor, 6, alPathPoints)
                                }
                            )
                            // Leaves the builder empty, so a later redraw, such as after a speed
                            // setting change, starts a new first segment.
                            alPathPoints.clear()
                        }
                    }
                } else {
                    // Single-colour mode: every point extends one blue polyline, split only where
                    // consecutive private-mode points are joined by a dashed line.
                    currentSegmentColor = Color.BLUE
                    for (i in pathPoints.indices) {
                        addPathPoint(pathPoints[i])
                        lastPosition = pathPoints[i].position()
                        followCamera = pathPoints[i].isPrivateMode

                        // At last
                        if ((pathPoints.size - 1) == i) {
                            lastPosition = null
                            followCamera = false
                            alMarkersToRemove.add(
                                if (pathPoints[i].isPrivateMode && followCamera) {
                                    addPolyLine(
                                        R.color.private_mode_route,
                                        20,
                                        alPathPoints
                                    )
                                } else {
                                    addPolyLine(currentSegmentColor, 6, alPathPoints)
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
     * Draws a stoppage only when its halt, as Utility.parseDuration reads it, is at least
     * stoppageThreshold. For example, with a threshold of 300, a halt read as 120 is skipped and
     * one read as 300 is drawn. Drawn stoppages are counted in flagCount.
     */
    private fun addStoppageMarker(marker: PlayBackMarkerDetail<*>, isTooltip: Boolean = false) {
        val stoppage = marker.stopItem
        val haltSeconds = Utility.parseDuration(stoppage.halt)
        val stopNo = stoppage.stopNo

        try {
            if (haltSeconds >= stoppageThreshold) {
                val stoppageMarker = addPlaybackMarker(
                    marker,
                    stoppage.position(),
                    imageHelper.getStoppageMarker(stopNo, stoppage.totalDuration, isTooltip), 0.5f, 0.5f, 0f
                )
                alStopMarkers.add(Pair(stoppageMarker, marker))
                stoppage.marker = stoppageMarker
                flagCount++
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Draws a toll with an icon carrying its number, and records the marker on the toll and in
     * alTollMarkers.
     */
    private fun addTollMarker(markerDetail: PlayBackMarkerDetail<*>) {
        val toll = markerDetail.tollItem
        try {
            val tollEventMarker = addPlaybackMarker(
                markerDetail,
                toll.position(),
                imageHelper.getTollMarker(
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
     * Removes every route polyline from the map and empties the list, which lets the next
     * showPlaybackRoute or drawPlaybackRoute call draw the route again.
     */
    private fun clearPendingMarkers() {
        if (alMarkersToRemove.isNotEmpty()) {
            alMarkersToRemove.forEach { removePolyline(it) }
            alMarkersToRemove.clear()
        }
    }

    /**
     * Rewinds playback. pathIndex goes to 0, the vehicle returns to the start flag with the first
     * point's status icon and angle, the play checkbox is unticked, the timer is cancelled and the
     * camera is refitted. The vehicle only moves when a start flag, a vehicle marker and path
     * points all exist.
     */
    private fun resetPlayback() {
        pathIndex = 0
        lastPosition = null

        if (startFlagPosition != null && vehicleMarker != null && pathPoints.isNotEmpty()) {
            currentLatLng =
                pathPoints[0].position()
            currentStatus = pathPoints[0].status
            changeMarkerPosition(
                vehicleMarker!!,
                startFlagPosition!!,
                loadMarkerBitmap(imageHelper.getVehicleMarker(
                        vehicleType,
                        pathPoints[0].status
                    )
                ),
                pathPoints[0].angle.toFloat()
            )
        }

        cameraFollow = false
        binding.bottomSheetV2Binding.checkBox.isChecked = false
        stopPlayback()

        try {
            boundCamera(150, alLatLng, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The next startPlayback ticks every 4 ms unless the speed button sets another interval
        // first.
        animationDuration = 4L
        startIconRes = R.drawable.ic_playback_start
    }

    /**
     * Runs after layout so the sheet header height is measured. It pads the map bottom by that
     * height plus 20 and replays only the selected trip in trip mode, which leaves out stoppages,
     * inactives and tolls and includes that trip's data points.
     */
    private fun scrollToTripRoute(tripWisePlaybackItem: TripWisePlaybackItem, SelectedTrip: TripWisePlaybackItem.Trip) {
        updateMapPadding(0, 0, 0, binding.bottomSheetV2Binding.constraintLayout2.height + 20)
        setPlayBackData(tripWisePlaybackItem, SelectedTrip, SelectedTrip.path, true)
    }

    /**
     * Pads the map top by the detail card's height so the marker is not hidden under the card,
     * then fills the panel.
     */
    private fun scrollToAndShowMarker(marker: PlayBackMarkerDetail<*>) {
        updateMapPadding(0, binding.playbackStoppageV2Binding.cardPanel1.height, 0, 0)
        showMarkerDetail(marker)
    }

    /**
     * Replay response, set by the first successful load. Methods that replay the whole period read
     * it, and because it is lateinit they throw if called before it is set.
     */
    private lateinit var tripWisePlaybackItem: TripWisePlaybackItem

    // Fills the detail panel for the selected marker and moves the camera to its position.
    private fun showMarkerDetail(item: PlayBackMarkerDetail<*>) {
        // Stays null for a type with no branch below, such as "typeTrip". The !! at the camera
        // step then throws into the catch, so the camera does not move.
        var latLng: LatLng? = null

        // Nothing is shown while markerDetails is empty.
        if (markerDetails.isEmpty().not()) {

            val bgDrawable = ContextCompat.getDrawable(this, R.drawable.bg_count_circle)

            // Common reset before the type branch: the second card is shown, both video buttons
            // and the icon and badge are hidden, and the title returns to route preview. Each
            // branch then turns on only the parts it fills.
            binding.playbackStoppageV2Binding.cardPanel2.visibility = View.VISIBLE
            setActionBarTitle(getString(R.string.route_preview))
            binding.playbackStoppageV2Binding.actionButton1.visibility = View.GONE
            binding.playbackStoppageV2Binding.actionButton2.visibility = View.GONE
            binding.playbackStoppageV2Binding.imageIcon1.visibility = View.INVISIBLE
            binding.playbackStoppageV2Binding.labelText1.visibility = View.INVISIBLE

            try {
                when (item.type) {
                    "typeDataPoint" -> {

                        binding.playbackStoppageV2Binding.labelText1.visibility = View.VISIBLE
                        binding.playbackStoppageV2Binding.cardPanel3.visibility = View.GONE
                        val dataPointItem = item.dataPointItem
                        setActionBarTitle(
                            DateUtility.formatMillis(
                                "dd-MM-yyyy " + (if (Utility.is24HourFormat()) "HH:mm" else "h:mm a"),
                                dataPointItem.millis
                            )
                        )

                        binding.playbackStoppageV2Binding.labelText2.text = dataPointItem.status
                        binding.playbackStoppageV2Binding.odometerPanel.setValue(dataPointItem.odometer)
                        binding.playbackStoppageV2Binding.labelText3.text = dataPointItem.speed
                        binding.playbackStoppageV2Binding.labelText4.text = speedUnit

                        // Distance since the first path point, with two decimals: a point at km
                        // 105.372 with pathPoints[0].km 100.0 shows "5.37".
                        binding.playbackStoppageV2Binding.labelText5.text = String.format(
                            Locale.US,
                            "%.2f",
                            dataPointItem.km - pathPoints[0].km
                        )

                        // The unit is the part of speedUnit before "/", so "km/h" gives "km"; a
                        // value without "/" is used whole.
                        binding.playbackStoppageV2Binding.labelText6.text = speedUnit.split("/")[0]

                        // The fuel card is hidden for an empty or blank value and for "--".
                        if (dataPointItem.fuel.isEmpty() || dataPointItem.fuel.isBlank() || dataPointItem.fuel == "--") {
                            binding.playbackStoppageV2Binding.cardPanel4.visibility = View.GONE
                        } else {
                            binding.playbackStoppageV2Binding.cardPanel4.visibility = View.VISIBLE

                            binding.playbackStoppageV2Binding.labelText7.text = dataPointItem.fuel

                            binding.playbackStoppageV2Binding.labelText8.visibility = View.GONE
                            // labelText8 is shown only when the fuel text has no space, so "12.5"
                            // shows it and "12.5 L" does not.
                            if (dataPointItem.fuel.split(" ").size == 1) {
                                binding.playbackStoppageV2Binding.labelText8.visibility = View.VISIBLE
                            }
                        }
                        binding.playbackStoppageV2Binding.labelText9.text = dataPointItem.location
                        latLng = dataPointItem.position()
                    }

                    "typeLoad" -> {

                        binding.playbackStoppageV2Binding.imageIcon1.visibility = View.VISIBLE
                        binding.playbackStoppageV2Binding.cardPanel3.visibility = View.GONE
                        binding.playbackStoppageV2Binding.layoutPanel1.visibility = View.VISIBLE
                        var loadEvent = item.loadEvent

                        binding.playbackStoppageV2Binding.labelText10.text = loadEvent.location

                        var startDate = loadEvent.startDate
                        var startTime = loadEvent.startTime
                        var startWeight = loadEvent.startWeight

                        // Start and end lines share one format: date and time, followed by the
                        // weight and the vehicle's load unit in brackets. A missing vehicleInfo
                        // prints "null" as the unit, as Kotlin string templates do.
                        var s =
                            "$startDate $startTime - ($startWeight ${tripWisePlaybackItem.vehicleInfo?.loadUnit})"

                        startDate = loadEvent.endDate
                        startTime = loadEvent.endTime
                        startWeight = loadEvent.endWeight

                        var s2 =
                            "$startDate $startTime - ($startWeight ${tripWisePlaybackItem.vehicleInfo?.loadUnit})"

                        binding.playbackStoppageV2Binding.labelText11.text = s
                        binding.playbackStoppageV2Binding.labelText12.text = s2
                        // The badge uses the loading drawable only for the exact event "loading"
                        // after lower-casing; any other event gets the unloading drawable.
                        if (loadEvent.event.lowercase(Locale.ENGLISH) == "loading")
                            binding.playbackStoppageV2Binding.labelText1.background = ContextCompat.getDrawable(this, R.drawable.ic_loading)
                        else
                            binding.playbackStoppageV2Binding.labelText1.background = ContextCompat.getDrawable(this, R.drawable.ic_unloading)

                        binding.playbackStoppageV2Binding.labelText13.text = item.loadEvent.event + " - "
                        binding.playbackStoppageV2Binding.labelText14.text =
                            "${loadEvent.duration}(${loadEvent.weightDifference} ${tripWisePlaybackItem.vehicleInfo?.loadUnit})"

                        binding.playbackStoppageV2Binding.labelText13.setTextColor(ContextCompat.getColor(this, R.color.load_color))
                        latLng = loadEvent.position()
                    }

                    "typeFlag" -> {
                        binding.playbackStoppageV2Binding.labelText1.visibility = View.VISIBLE
                        binding.playbackStoppageV2Binding.cardPanel3.visibility = View.GONE
                        binding.playbackStoppageV2Binding.layoutPanel1.visibility = View.VISIBLE
                        val dataPointItem = item.flagItem

                        binding.playbackStoppageV2Binding.labelText10.text = dataPointItem.location

                        bgDrawable?.let {
                            it.setTint(
                                ContextCompat.getColor(
                                    this,
                                    R.color.flag_color
                                )
                            )

                            binding.playbackStoppageV2Binding.labelText1.background = it
                        }

                        binding.playbackStoppageV2Binding.labelText13.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.flag_color
                            )
                        )
                        // Flags hide the second card; the flag branch shows only the location and
                        // the time.
                        binding.playbackStoppageV2Binding.cardPanel2.visibility = View.INVISIBLE

                        binding.playbackStoppageV2Binding.labelText11.text = dataPointItem.time

                        binding.playbackStoppageV2Binding.labelText12.text = "--"

                        val flagName = item.flagName!!
                        // A name containing "start", in any case, shows the time as the arrival;
                        // any other name, such as "end", shows it as the departure.
                        if (flagName.lowercase(Locale.getDefault()).contains("start", true)) {
                            binding.playbackStoppageV2Binding.labelText11.text = dataPointItem.time
                            binding.playbackStoppageV2Binding.labelText12.text = "--"
                            binding.playbackStoppageV2Binding.labelText1.setBackgroundResource(R.drawable.ic_start_flag)

                        } else {
                            binding.playbackStoppageV2Binding.labelText11.text = "--"
                            binding.playbackStoppageV2Binding.labelText12.text = dataPointItem.time
                            binding.playbackStoppageV2Binding.labelText1.setBackgroundResource(R.drawable.ic_end_flag)
                        }
                        // Text is cleared so the badge shows only the flag drawable.
                        binding.playbackStoppageV2Binding.labelText1.text = ""
                        latLng = dataPointItem.position()
                    }

                    "typeStop" -> {
                        binding.playbackStoppageV2Binding.labelText1.visibility = View.VISIBLE
                        binding.playbackStoppageV2Binding.cardPanel3.visibility = View.GONE
                        binding.playbackStoppageV2Binding.layoutPanel1.visibility = View.VISIBLE
                        val stopItem = item.stopItem

                        binding.playbackStoppageV2Binding.labelText10.text = stopItem.location

                        binding.playbackStoppageV2Binding.labelText11.text = stopItem.arrival

                        binding.playbackStoppageV2Binding.labelText12.text = stopItem.departure

                        binding.playbackStoppageV2Binding.labelText1.text = item.stopItem.stopNo

                        bgDrawable?.let {
                            it.setTint(
                                ContextCompat.getColor(
                                    this,
                                    R.color.stop_color
                                )
                            )

                            binding.playbackStoppageV2Binding.labelText1.background = it
                        }

                        binding.playbackStoppageV2Binding.labelText13.text = getString(R.string.stop) + " - "
                        binding.playbackStoppageV2Binding.labelText14.text = stopItem.halt

                        binding.playbackStoppageV2Binding.labelText13.setTextColor(ContextCompat.getColor(this, R.color.stop_color))
                        latLng = stopItem.position()
                    }

                    "typeIdle" -> {
                        binding.playbackStoppageV2Binding.labelText1.visibility = View.VISIBLE
                        binding.playbackStoppageV2Binding.cardPanel3.visibility = View.GONE
                        binding.playbackStoppageV2Binding.layoutPanel1.visibility = View.VISIBLE
                        val idleItem = item.idleItem

                        bgDrawable?.let {
                            it.setTint(
                                ContextCompat.getColor(
                                    this,
                                    R.color.idle_color
                                )
                            )

                            binding.playbackStoppageV2Binding.labelText1.background = it
                        }

                        binding.playbackStoppageV2Binding.labelText1.text = idleItem.idleNo

                        binding.playbackStoppageV2Binding.labelText10.text = idleItem.location

                        binding.playbackStoppageV2Binding.labelText13.text = getString(R.string.idle) + " - "
                        binding.playbackStoppageV2Binding.labelText14.text = idleItem.duration

                        binding.playbackStoppageV2Binding.labelText11.text = idleItem.startDateTime

                        binding.playbackStoppageV2Binding.labelText12.text = idleItem.endDateTime

                        binding.playbackStoppageV2Binding.labelText13.setTextColor(ContextCompat.getColor(this, R.color.idle_color))
                        latLng = idleItem.position()
                    }

                    "typeToll" -> {
                        binding.playbackStoppageV2Binding.labelText1.visibility = View.VISIBLE
                        // Tolls use the third card instead of the timed layout, so the start, end
                        // and halt rows are hidden.
                        binding.playbackStoppageV2Binding.cardPanel3.visibility = View.VISIBLE
                        binding.playbackStoppageV2Binding.layoutPanel1.visibility = View.GONE
                        binding.playbackStoppageV2Binding.layoutPanel2.visibility = View.GONE
                        val tollItem = item.tollItem

                        bgDrawable?.let {
                            it.setTint(
                                ContextCompat.getColor(
                                    this,
                                    R.color.toll_color
                                )
                            )

                            binding.playbackStoppageV2Binding.labelText15.background = it
                        }

                        binding.playbackStoppageV2Binding.labelText15.text = tollItem.tollNo
                        binding.playbackStoppageV2Binding.labelText16.text = tollItem.location
                        // Cost prefixed by the symbol getCurrencySymbol returns for the toll's
                        // currency unit, with no space between them.
                        binding.playbackStoppageV2Binding.labelText17.text = "${tollItem.currencyUnit.getCurrencySymbol()}${tollItem.tollCost}"
                        latLng = tollItem.position()
                    }

                    "typeInactive" -> {
                        binding.playbackStoppageV2Binding.labelText1.visibility = View.VISIBLE
                        binding.playbackStoppageV2Binding.cardPanel3.visibility = View.GONE
                        binding.playbackStoppageV2Binding.layoutPanel1.visibility = View.VISIBLE

                        val inactiveItem = item.inactiveItem

                        bgDrawable?.let {
                            it.setTint(
                                ContextCompat.getColor(
                                    this,
                                    R.color.inactive_color
                                )
                            )

                            binding.playbackStoppageV2Binding.labelText1.background = it
                        }

                        binding.playbackStoppageV2Binding.labelText1.text = inactiveItem.inactiveNo
                        binding.playbackStoppageV2Binding.labelText11.text = inactiveItem.inactiveDateTime
                        binding.playbackStoppageV2Binding.labelText12.text = inactiveItem.activeDateTime
                        binding.playbackStoppageV2Binding.labelText10.text = inactiveItem.inactiveLocation

                        binding.playbackStoppageV2Binding.labelText13.text = getString(R.string.inactive) + " - "
                        binding.playbackStoppageV2Binding.labelText14.text = inactiveItem.duration

                        binding.playbackStoppageV2Binding.labelText13.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.inactive_color
                            )
                        )
                        latLng = inactiveItem.position()
                    }

                    "typeBin" -> {
                        binding.playbackStoppageV2Binding.imageIcon1.visibility = View.VISIBLE
                        binding.playbackStoppageV2Binding.cardPanel3.visibility = View.GONE
                        binding.playbackStoppageV2Binding.layoutPanel1.visibility = View.VISIBLE
                        val binItem = item.binItem

                        binding.playbackStoppageV2Binding.labelText10.text = binItem.location
                        binding.playbackStoppageV2Binding.labelText13.text = getString(R.string.halt) + " - "
                        binding.playbackStoppageV2Binding.labelText14.text = binItem.actualHalt
                        binding.playbackStoppageV2Binding.labelText11.text = binItem.name
                        binding.playbackStoppageV2Binding.labelText12.text = "--"
                        // Checkpoint badge: a numbered icon carrying the sequence number, in the
                        // colour getCheckpointColor picks for its status.
                        binding.playbackStoppageV2Binding.imageIcon1.setImageBitmap(
                            ImageHelper(applicationContext).createNumberedIcon(
                                applicationContext,
                                binItem.seqNo,
                                getCheckpointColor(binItem.status)
                            )
                        )
                        latLng = LatLng(binItem.lat, binItem.lon)
                    }

                    "typeAlert" -> {
                        binding.playbackStoppageV2Binding.imageIcon1.visibility = View.VISIBLE
                        binding.playbackStoppageV2Binding.cardPanel3.visibility = View.GONE
                        binding.playbackStoppageV2Binding.layoutPanel1.visibility = View.VISIBLE

                        val alertDetail = item.alertDetail
                        binding.playbackStoppageV2Binding.imageIcon1.setImageBitmap(
                            imageHelper.getAlertIcon(
                                alertDetail.alertNo, 0, alertDetail.type, false
                            )
                        )

                        binding.playbackStoppageV2Binding.labelText10.text = alertDetail.location

                        binding.playbackStoppageV2Binding.labelText14.text = ""

                        // Private-mode alerts, matched case-insensitively, and alerts in category
                        // 85 or 86 show their information text; every other alert shows its type.
                        if (alertDetail.type.contains("Private_mode", true))
                            binding.playbackStoppageV2Binding.labelText13.text = alertDetail.information
                        else binding.playbackStoppageV2Binding.labelText13.text = if (alertDetail.category == 85 || alertDetail.category == 86) {
                            alertDetail.information
                        } else {
                            alertDetail.type
                        }

                        binding.playbackStoppageV2Binding.labelText11.text = "--"

                        binding.playbackStoppageV2Binding.labelText12.text = alertDetail.alertDateTime

                        binding.playbackStoppageV2Binding.labelText13.setTextColor(ContextCompat.getColor(this, R.color.alert_color))
                        latLng = alertDetail.position()

                        // The video container is shown and the buttons are wired only when the
                        // alert has a non-blank video URL. One button opens the link and the other
                        // plays it in the app.
                        if (alertDetail.videoUrl.isNotBlank()) {
                            binding.playbackStoppageV2Binding.layoutPanel3.visibility = View.VISIBLE

                            binding.playbackStoppageV2Binding.actionButton1.setOnClickListener { view -> openAlertVideo(alertDetail, view) }
                            binding.playbackStoppageV2Binding.actionButton2.setOnClickListener { view -> playAlertVideo(alertDetail, view) }
                        }
                    }
                }

                // Above zoom 15.6 the camera animates to the point; at or below it,
                // moveCameraToLatLngDefault is used.
                if (getZoomLevel() > 15.6) {
                    animateCameraToLatLng(latLng!!)
                } else {
                    moveCameraToLatLngDefault(latLng!!)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private var isBaseFlow: Boolean = false
    // Map markers for different features
    private val stopMarkers get() = alStopMarkers
    /**
     * These getters return the same list objects as the fields they name, so clearing or adding
     * through either name affects both.
     */
    private val alertMarkers get() = alAlertPairs
    private val idleMarkers get() = alIdlePairs
    private val inactiveMarkers get() = inactiveMarkerPairs
    private val tollMarkers get() = alTollMarkers
    private val loadEventMarkers get() = alLoadEventMarkers
    private val checkpointMarkers get() = alCheckpointMarkers
    private val directionMarkers get() = alDirectionMarkers
    // Location data
    private lateinit var latLngList: ArrayList<LatLng>
    private var currentStatusText: String = ""
    // The same settings under the names setPlayBackData reads; the settings screen sets the others.
    private val showRoute get() = isShowRoute
    private val showAlert get() = showAlerts
    private val showDataPoint get() = showDataPoints
    private val isShowToll get() = showToll
    private val isShowLoad get() = showLoad

    /** fun for journey playback **/
    private fun openAlertVideo(alert: TripWisePlaybackItem.Trip.Alert, view: View) {
        // Opens the alert's video link through Utility.openUrl; playAlertVideo is the in-app
        // alternative.
        Utility.openUrl(
            this@PlaybackJobActivityV2,
            alert.videoUrl
        )
    }

    /**
     * Plays the clip in VideoPlayerActivity, passing the link under the "videoUrl" extra.
     */
    private fun playAlertVideo(alert: TripWisePlaybackItem.Trip.Alert, view: View) {
        val intent = Intent(this@PlaybackJobActivityV2, VideoPlayerActivity::class.java)
        intent.putExtra("videoUrl", alert.videoUrl)
        startActivity(intent)
    }

    /**
     * Shows the point at the seek bar position. It sets pathIndex, updates the time, speed, date
     * and distance labels, and moves or creates the vehicle marker. Rotating vehicles take the
     * point's angle, or the bearing from lastPosition when that angle is 0, so scrubbing forward
     * keeps the marker turned along the route.
     */
    private fun updatePlaybackPosition(progress: Int) {
        // Progress must be a valid index (max is size - 1), as the point shown is read at it; a
        // pathIndex past the last point shows nothing.
        if (pathPoints.size > 0 && progress != pathPoints.size && pathIndex < pathPoints.size) {
            val firstPathPoint = pathPoints[0]
            val km = firstPathPoint.km
            val currentPathPoint = pathPoints[progress]
            this@PlaybackJobActivityV2.pathIndex = progress
            // The listener is detached while progress is set, so this update does not call back
            // into onProgressChanged and run again.
            binding.bottomSheetV2Binding.seekBar.setOnSeekBarChangeListener(null)
            binding.bottomSheetV2Binding.seekBar.progress = this@PlaybackJobActivityV2.pathIndex
            binding.bottomSheetV2Binding.seekBar.setOnSeekBarChangeListener(this@PlaybackJobActivityV2)
            val currentPosition = LatLng(currentPathPoint.lat, currentPathPoint.lon)
            // Non-rotating vehicles are never rotated.
            if (Utility.isNonRotatingVehicle(vehicleType)) {
                this@PlaybackJobActivityV2.bearing = 0f
            } else {
                lastTouchY = 0.5f
                this@PlaybackJobActivityV2.bearing = currentPathPoint.angle.toFloat()
                val lastPos = lastPosition
                // Without an angle on the point, rotate the marker from the previous position
                if (this@PlaybackJobActivityV2.bearing == 0.0f && lastPos != null && lastPos !== currentPosition) {
                    Utility.getBearing(lastPos, currentPosition)
                    this@PlaybackJobActivityV2.bearing =
                        Utility.getBearing(lastPos, currentPosition)
                }
            }
            // Time in 24-hour or 12-hour form according to the device setting, lower-cased, so
            // "3:05 PM" shows as "3:05 pm".
            binding.textViewU.text = DateUtility.formatMillis(
                if (Utility.is24HourFormat()) "HH:mm" else "h:mm a",
                currentPathPoint.millis
            ).lowercase(
                Locale.getDefault()
            )
            binding.textViewV.text = currentPathPoint.speed
            binding.textViewW.text = speedUnit
            binding.textViewT.text = DateUtility.formatMillis("dd-MM-yyyy", currentPathPoint.millis)
            // Distance since the first point, with two decimals and the unit, in the default
            // locale. For example, km 12.5 against a first km of 10.0 gives "2.50 km"; some
            // locales print a decimal comma.
            binding.textViewX.text = String.format(
                Locale.getDefault(),
                "%.2f %s",
                currentPathPoint.km - km,
                speedUnit.split("/")[0]
            )

            // lastPosition becomes this point for the next bearing, except at the last point,
            // where it is cleared.
            this@PlaybackJobActivityV2.lastPosition = currentPosition
            if (pathPoints.size - 1 == this@PlaybackJobActivityV2.pathIndex) {
                this@PlaybackJobActivityV2.lastPosition = null
            }
            val drawable = loadMarkerBitmap(imageHelper.getVehicleIconResId(
                    vehicleType,
                    currentPathPoint.status
                )
            )
            // The vehicle marker is created on first use with lastTouchY for both float arguments;
            // afterwards it is moved and re-iconed with the bearing.
            if (vehicleMarker == null) {
                this.currentLatLng = pathPoints.get(0).position()
                currentStatusText = pathPoints.get(0).status
                vehicleMarker =
                    addMarker(currentPathPoint.position(), drawable, lastTouchY, lastTouchY)
            } else {
                this.currentLatLng = pathPoints.get(0).position()
                currentStatusText = pathPoints.get(0).status
                changeMarkerPosition(vehicleMarker!!, currentPathPoint.position(), drawable, bearing)
            }
            // The camera follows only past the first point, so scrubbing back to 0 keeps the
            // current view.
            if (this@PlaybackJobActivityV2.pathIndex != 0) {
                animateCameraToLatLng(currentPosition)
            }
        }
    }

    private fun resetPlaybackProgress() {
        binding.bottomSheetV2Binding.seekBar.isEnabled = false
        binding.bottomSheetV2Binding.seekBar.progress = this@PlaybackJobActivityV2.pathIndex
    }

    /** fun for journey detail **/
    private fun setPlayBackData(
        tripWisePlaybackItem: TripWisePlaybackItem,
        selectedTrip: TripWisePlaybackItem.Trip?,
        tripPath: ArrayList<TripWisePlaybackItem.Trip.Path>,
        isTripSelected: Boolean
    ) {
        // Rebuilds the screen for one path. The seek bar is reset to 0, all markers and route
        // lines are removed, and pathPoints and latLngList are replaced. Marker details are then
        // regenerated and sorted, start and end flags added, each marker type drawn according to
        // its flag, and the list filtered. Finally the camera is fitted and the vehicle placed on
        // the first point. Any exception hides the progress indicator and shows a toast with its
        // message.
        try {
            binding.bottomSheetV2Binding.seekBar.isEnabled = true
            pathIndex = 0
            binding.bottomSheetV2Binding.seekBar.setOnSeekBarChangeListener(null)
            binding.bottomSheetV2Binding.seekBar.progress = pathIndex
            binding.bottomSheetV2Binding.seekBar.setOnSeekBarChangeListener(this@PlaybackJobActivityV2)

            // Drops any half-built segment so the new route does not begin from the old path.
            alPathPoints.clear()
            // Removes every event marker and route polyline from the map; the vehicle marker and
            // the planned route stay.
            clearMarkerLists()

            lastPosition = null
            // latLngList is created in onCreate before the first load, which this clear relies on.
            this@PlaybackJobActivityV2.latLngList.clear()
            markerDetails.clear()
            dataPointMarkers.clear()
            directionMarkers.clear()

            pathPoints.clear()
            pathPoints.addAll(tripPath)
            pathPoints.forEach {
                this.latLngList.add(it.position())
            }
            createPlaybackDetails(tripWisePlaybackItem, selectedTrip, isTripSelected)
            // Sorted by time. Checkpoints carry time 0, so they come first.
            markerDetails.sortWith(compareBy { it.date })
            if (pathPoints.size > 0) {
                val path = pathPoints[0]
                // The start flag goes to the front with the first point and the end flag to the
                // back with the last point; each flag carries its path point as its item.
                markerDetails.add(
                    0,
                    PlayBackMarkerDetail(
                        path.millis,
                        "typeFlag",
                        1,
                        pathPoints[0],
                        "start"
                    )
                )
                val pathSize = pathPoints[pathPoints.size - 1]
                markerDetails.add(
                    PlayBackMarkerDetail(
                        pathSize.millis,
                        "typeFlag",
                        markerDetails.size,
                        pathSize,
                        "end"
                    )
                )
            }
            // Snapshot for rebuildMarkerList, taken before filtering so that every entry can be
            // re-included later.
            this.directionMarkers.addAll(markerDetails)
            showPlaybackRoute(showRoute)
            showAlertMarkers(showAlert)
            showIdles(showIdle)
            showInactives(showInactive)
            showTolls(isShowToll)
            showLoads(isShowLoad)
            // Checkpoints are always requested, whatever the settings.
            showCheckpointMarkers(true)
            // Data points are drawn only for a single trip; the whole-period view leaves them out.
            if (isTripSelected) showDataPoints(showDataPoint)
            // Stoppages and flags are drawn from the full list before filtering; rebuildMarkerList
            // changes only the lists, not the map.
            refreshMarkers()
            rebuildMarkerList(
                showAlert,
                showIdle,
                showInactive,
                showDataPoint,
                isShowToll,
                isShowLoad,
                stoppageThreshold
            )
            // Fits the camera to all points of the new path.
            boundCamera(150, this@PlaybackJobActivityV2.latLngList, true)
            // The load toggle in the settings dialog is offered only when
            // vehicleInfo.isLoadAttached is true; missing vehicle info counts as false.
            playbackSettingsDialog?.setLoadEventVisible(tripWisePlaybackItem.vehicleInfo?.isLoadAttached ?: false)

            if (pathPoints.size > 0) {
                val pathSize = pathPoints[0]
                val km = pathPoints[0].km
                // Non-rotating types get 0 and rotating types 0.5 for both float arguments of the
                // vehicle marker, and non-rotating types also get no rotation.
                lastTouchY = if (Utility.isNonRotatingVehicle(vehicleType)) {
                    0.0f
                } else {
                    0.5f
                }
                this@PlaybackJobActivityV2.bearing = if (Utility.isNonRotatingVehicle(vehicleType)) {
                    0f
                } else {
                    pathSize.angle.toFloat()
                }
                // Laptop types always get 0.5f, whatever isNonRotatingVehicle returned.
                if (this.vehicleType?.contains("laptop", ignoreCase = true) == true)
                    lastTouchY = 0.5f
                val drawable = loadMarkerBitmap(imageHelper.getVehicleIconResId(
                        vehicleType,
                        pathSize.status
                    )
                )
                if (vehicleMarker == null) {
                    this.currentLatLng = pathSize.position()
                    currentStatusText = pathSize.status
                    vehicleMarker = this@PlaybackJobActivityV2.addMarker(
                        pathSize.position(),
                        drawable,
                        lastTouchY,
                        lastTouchY
                    )
                } else {
                    this.currentLatLng = pathSize.position()
                    currentStatusText = pathSize.status
                    changeMarkerPosition(vehicleMarker!!, pathSize.position(), drawable, bearing)
                }
                binding.textViewU.text = DateUtility.formatMillis(
                    if (Utility.is24HourFormat()) "HH:mm" else "h:mm a",
                    pathSize.millis
                )
                binding.textViewV.text = pathSize.speed
                binding.textViewW.text = speedUnit
                binding.textViewT.text = DateUtility.formatMillis("dd-MM-yyyy", pathSize.millis)
                binding.textViewX.text =
                    String.format(Locale.US, "%.2f", pathSize.km - km) + " " + speedUnit.split("/")[0]
            }

            // Max is the last index, so every progress value maps to a point: 120 points give 0 to
            // 119.
            binding.bottomSheetV2Binding.seekBar.max = pathPoints.size - 1
        } catch (e: Exception) {
            showProgress(false)
            showShortToast("error set play back" + e.message)
            e.printStackTrace()
        }
    }

    /**
     * Greys the next icon at the last entry and the previous icon at the first, and enables both
     * in between. With a single entry, markerIndex 0 is also the last, so the first branch wins
     * and only the next icon is greyed.
     */
    private fun updateNavigationIconColors() {
        if (markerIndex == markerDetails.size - 1) {
            binding.playbackStoppageV2Binding.imageIcon2.setColorFilter(
                ContextCompat.getColor(
                    this,
                    R.color.navigation_disabled
                )
            )
            binding.playbackStoppageV2Binding.imageIcon3.setColorFilter(
                ContextCompat.getColor(
                    this,
                    R.color.navigation_enabled
                )
            )
        } else if (markerIndex == 0) {
            binding.playbackStoppageV2Binding.imageIcon2.setColorFilter(
                ContextCompat.getColor(
                    this,
                    R.color.navigation_enabled
                )
            )
            binding.playbackStoppageV2Binding.imageIcon3.setColorFilter(
                ContextCompat.getColor(
                    this,
                    R.color.navigation_disabled
                )
            )
        } else {
            binding.playbackStoppageV2Binding.imageIcon2.setColorFilter(
                ContextCompat.getColor(
                    this,
                    R.color.navigation_enabled
                )
            )
            binding.playbackStoppageV2Binding.imageIcon3.setColorFilter(
                ContextCompat.getColor(
                    this,
                    R.color.navigation_enabled
                )
            )
        }
    }

    /**
     * Fills the header with the job's start and end times, in the user's date format plus a 12- or
     * 24-hour time pattern. The sheet gets six label and value pairs taken straight from the job.
     */
    private fun showJobDetail(jobDetail: JobDetailItem.JobDetail) {
        binding.textViewZ.text =
            DateUtility.formatMillis(sessionHelper.getUserDateFormat() + " " + Utility.getTimePattern(Utility.is24HourFormat()), jobDetail.startTime) +
                    " - " + DateUtility.formatMillis(
                sessionHelper.getUserDateFormat() + " " + Utility.getTimePattern(
                    Utility.is24HourFormat()
                ), jobDetail.endTime
            )
        binding.bottomSheetV2Binding.tooltipLabel1.text = jobDetail.checkpointsLabel
        binding.bottomSheetV2Binding.textView1.text = "${jobDetail.checkpoints}"
        binding.bottomSheetV2Binding.tooltipLabel2.text = jobDetail.visitedLabel
        binding.bottomSheetV2Binding.textView2.text = "${jobDetail.visited}"
        binding.bottomSheetV2Binding.tooltipLabel3.text = jobDetail.upcomingLabel
        binding.bottomSheetV2Binding.textView3.text = "${jobDetail.upcoming}"
        binding.bottomSheetV2Binding.tooltipLabel4.text = jobDetail.missedLabel
        binding.bottomSheetV2Binding.textView4.text = "${jobDetail.missed}"
        binding.bottomSheetV2Binding.tooltipLabel5.text = jobDetail.zoneLabel
        binding.bottomSheetV2Binding.textView5.text = jobDetail.zone
        binding.bottomSheetV2Binding.tooltipLabel6.text = jobDetail.wardLabel
        binding.bottomSheetV2Binding.textView6.text = jobDetail.ward
    }

    /**
     * Appends one "typeTrip" entry per trip at its start time; showMarkerDetail has no branch for
     * this type. Reading playbackItem before the first load throws, which is caught and logged.
     */
    private fun addTripMarkers() {
        try {
            val tripSize = playbackItem.trips
            tripSize.forEach {
                markerDetails.add(
                    PlayBackMarkerDetail(
                        it.startMillis,
                        "typeTrip",
                        markerDetails.size,
                        it,
                        ""
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Draws checkpoints when the map is ready, sorting them by sequence number in place, and adds
     * their details. The next setPlayBackData removes these markers in clearMarkerLists and draws
     * checkpoints again from the details that createPlaybackDetails adds.
     */
    private fun addCheckpointMarkers(alCheckpoints: ArrayList<JobDetailItem.Checkpoint>) {
        alCheckpoints.sortWith(compareBy { it.seqNo })
        for (alCheckpoint in alCheckpoints) {
            markerDetails.add(
                PlayBackMarkerDetail(
                    0L,
                    "typeBin",
                    markerDetails.size,
                    alCheckpoint,
                    alCheckpoint.seqNo.toString()
                )
            )

            val marker = addPlaybackMarker(
                PlayBackMarkerDetail(
                    0L,
                    "typeBin",
                    markerDetails.size,
                    alCheckpoint,
                    alCheckpoint.seqNo.toString()
                ),
                LatLng(alCheckpoint.lat, alCheckpoint.lon),
                ImageHelper.getBitmapFromDrawable(
                    this@PlaybackJobActivityV2,
                    getCheckpointDrawable(alCheckpoint.status)
                ), 0.5f, 0.5f, 0.0f
            )
            checkpointMarkers.add(marker)
        }
    }

    // Adds the given "HH:mm" duration to the running total kept in durationBase
    @Throws(ParseException::class)
    private fun addDuration(duration: String): String {
        // Both values are parsed as UTC times of day, so their epoch millis are plain durations.
        // For example, base "01:30" is 5,400,000 and "00:45" is 2,700,000; they sum to 8,100,000,
        // which formats as "02:15". A sum of 24 hours or more wraps, so "23:00" plus "02:00" gives
        // "01:00". A string not in "HH:mm" form throws ParseException.
        val sdf: DateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        if (durationBase == "") {
            durationBase = "00:00"
        }
        val lastTime = sdf.parse(durationBase).time
        val time = sdf.parse(duration).time
        val newTime = lastTime + time
        return sdf.format(Date(newTime))
    }

    /**
     * Once alert markers exist, only their visibility changes. They are created from typeAlert
     * entries only when none exist and isToShow is true, so hiding before any are drawn does
     * nothing.
     */
    private fun showAlertMarkers(isToShow: Boolean) {
        try {
            if (this.alertMarkers.size > 0) {
                for (alertMarkerEntry in this@PlaybackJobActivityV2.alertMarkers) {
                    this@PlaybackJobActivityV2.setMarkerVisible(alertMarkerEntry.first, isToShow)
                }
            } else if (markerDetails.size > 0 && isToShow) {
                showProgress(true)
                for (i in markerDetails.indices) {
                    val markerDetail = markerDetails[i]
                    if (markerDetail.type.equals("typeAlert", true)) {
                        addAlertMarker(markerDetail)
                    }
                }
                showProgress(false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showShortToast("error alert" + e.message)
        }
    }

    /**
     * Removes every event marker type from the map and empties its list, then removes the route
     * polylines. The next show calls recreate markers from the details.
     */
    private fun clearMarkerLists() {
        if (stopMarkers.size > 0) {
            for (marker in stopMarkers) {
                removeMarker(marker.first)
            }
            stopMarkers.clear()
        }

        if (alertMarkers.size > 0) {
            for (marker in alertMarkers) {
                removeMarker(marker.first)
            }
            alertMarkers.clear()
        }

        if (idleMarkers.size > 0) {
            for (marker in idleMarkers) {
                removeMarker(marker.first)
            }
            idleMarkers.clear()
        }

        if (inactiveMarkers.size > 0) {
            for (marker in inactiveMarkers) {
                removeMarker(marker.first)
            }
            inactiveMarkers.clear()
        }

        if (tollMarkers.size > 0) {
            for (marker in tollMarkers) {
                removeMarker(marker)
            }
            tollMarkers.clear()
        }

        if (dataPointMapMarkers.size > 0) {
            for (marker in dataPointMapMarkers) {
                removeMarker(marker)
            }
            dataPointMapMarkers.clear()
        }

        if (loadEventMarkers.size > 0) {
            for (marker in loadEventMarkers) {
                removeMarker(marker)
            }
            loadEventMarkers.clear()
        }

        if (checkpointMarkers.size > 0) {
            for (marker in checkpointMarkers) {
                removeMarker(marker)
            }
            checkpointMarkers.clear()
        }
        clearPendingMarkers()
    }

    /**
     * Same create-or-toggle rule as the other toggles, applied to typeBin entries.
     */
    private fun showCheckpointMarkers(isToShow: Boolean) {
        try {
            if (this.checkpointMarkers.size > 0) {
                for (binMarker in this.checkpointMarkers) {
                    this@PlaybackJobActivityV2.setMarkerVisible(binMarker, isToShow)
                }
            } else if (markerDetails.size > 0 && isToShow) {
                showProgress(true)
                for (i in markerDetails.indices) {
                    val o = markerDetails[i]
                    if (o.type.equals("typeBin", true)) {
                        this@PlaybackJobActivityV2.addCheckpointMarker(o)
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
     * stopCount and tollCount number stoppages and tolls in createPlaybackDetails, which sets all
     * four counters back to 0 on each call.
     */
    private var stopCount = 0
    private var tollCount = 0
    private var idleMarkerCount = 0
    private var loadCount = 0
    /**
     * The marker details under the name createPlaybackDetails (stops, inactives, tolls and
     * checkpoints) and the toggles use. Data point toggling reads alDataPointMarkerDetail instead.
     */
    private val alMarkerDetail get() = markerDetails
    private var alDataPointMarkerDetail = arrayListOf<PlayBackMarkerDetail<*>>()
    private val idleMarkerPairs get() = alIdlePairs
    private var alAlertMarkers = arrayListOf<Any>()
    /**
     * Duration total of the current day's group while buildDateWiseTrips runs; it is cleared when
     * a new day starts.
     */
    private var totalDuration = ""
    /**
     * Toll toggle: existing markers are shown or hidden, and when none exist and showToll is true,
     * each typeToll detail is drawn.
     */
    private fun showTolls(showToll: Boolean) {
        try {
            if (alTollMarkers.size > 0) {
                alTollMarkers.forEach {
                    setMarkerVisible(it, showToll)
                }
            } else {
                if (alMarkerDetail.size > 0 && showToll) {
                    showProgress(true)
                    alMarkerDetail.forEach {
                        if (it.type.equals(TYPE_TOLL, true)) {
                            addTollMarker(it)
                        }
                    }
                    showProgress(false)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showShortToast("error inactive ${e.message}")
        }
    }
    /**
     * Load toggle, with the same rule applied to typeLoad details.
     */
    private fun showLoads(isShowLoad: Boolean) {
        try {
            if (alLoadEventMarkers.size > 0) {
                alLoadEventMarkers.forEach {
                    setMarkerVisible(it, isShowLoad)
                }
            } else {
                if (alMarkerDetail.size > 0 && isShowLoad) {
                    showProgress(true)
                    alMarkerDetail.forEach {
                        if (it.type.equals(TYPE_LOAD, true)) {
                            addLoadEventMarker(it)
                        }
                    }
                    showProgress(false)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showShortToast("error in load marker${e.message}")
        }
    }
    private fun showDataPoints(showDataPoint: Boolean) {
        try {
            if (dataPointMapMarkers.size > 0) {
                dataPointMapMarkers.forEach {
                    setMarkerVisible(it, showDataPoint)
                }
            } else {
                if (alDataPointMarkerDetail.size > 0 && showDataPoint) {
                    showProgress(true)
                    alDataPointMarkerDetail.forEach {
                        if (it.type.equals(TYPE_DATA_POINT, true)) {
                            addDataPointMarker(it)
                        }
                    }
                    showProgress(false)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showShortToast("error data point ${e.message}")
        }
    }
    /**
     * Idle toggle. Idles are always removed and re-added, because the threshold may have changed.
     * With threshold 300 and idles read as 120, 400 and 600, only the last two are drawn, numbered
     * 1 and 2. Turning idles off therefore removes the markers rather than hiding them.
     */
    private fun showIdles(showIdle: Boolean) {
        try {
            if (idleMarkerPairs.size > 0) {
                idleMarkerPairs.forEach {
                    removeMarker(it.first)
                }
                idleMarkerPairs.clear()
            }
            if (alMarkerDetail.size > 0 && showIdle) {
                showProgress(true)
                // Only idles at or above the threshold are numbered and drawn
                var idleNo = 1
                alMarkerDetail.forEach {
                    if (it.type.equals(TYPE_IDLE, true) && Utility.parseDuration(it.idleItem.duration) >= idleThreshold) {
                        it.idleItem.idleNo = idleNo.toString()
                        addIdleMarker(it, isRouteDrawn)
                        idleNo++
                    }
                }
                showProgress(false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showShortToast("error idle${e.message}")
        }
    }
    /**
     * Inactive toggle, with the same create-or-toggle rule as tolls; new markers take isRouteDrawn
     * as their tooltip flag.
     */
    private fun showInactives(showInactive: Boolean) {
        try {
            if (inactiveMarkerPairs.size > 0) {
                inactiveMarkerPairs.forEach {
                    setMarkerVisible(it.first, showInactive)
                }
            } else {
                if (alMarkerDetail.size > 0 && showInactive) {
                    showProgress(true)
                    alMarkerDetail.forEach {
                        if (it.type.equals(TYPE_INACTIVE, true)) {
                            addInactiveMarker(it, isRouteDrawn)
                        }
                    }
                    showProgress(false)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showShortToast("error inactive ${e.message}")
        }
    }
    /**
     * Per-day trip totals keyed by the start time formatted as "dd-MM-yyyy". Created in onCreate
     * and refilled by buildDateWiseTrips.
     */
    private lateinit var htDateWiseTripData: Hashtable<String, TripWisePlaybackItem.HeaderValues>
    // Groups consecutive trips with the same start date into one header per day
    @Throws(ParseException::class)
    private fun buildDateWiseTrips() {
        // Trips must already be sorted by start time, as loadTripWiseData does, because each trip
        // is only compared with the one before it. Three trips on one day and one on the next give
        // two entries, with counts 3 and 1 plus their summed distances and alert counts.
        if (tripWisePlaybackItem.trips.size > 0) {
            htDateWiseTripData.clear()
            var totalDistance = 0f
            var kTotalTrip = 0
            var kAlertCount = 0
            for (i in tripWisePlaybackItem.trips.indices) {
                // Same day as the previous trip: add this trip to the running totals.
                if (i == 0 || tripWisePlaybackItem.trips[i].startDate == tripWisePlaybackItem.trips[i - 1].startDate) {
                    kTotalTrip++
                    totalDistance += tripWisePlaybackItem.trips[i].totalDistance.toFloat()
                    kAlertCount += tripWisePlaybackItem.trips[i].alerts.size
                    totalDuration = addDuration(tripWisePlaybackItem.trips[i].totalDuration)
                } else {
                    // A new day: store the finished group under the previous trip's date, then
                    // start the new group with this trip's values.
                    htDateWiseTripData[DateUtility.formatMillis("dd-MM-yyyy", tripWisePlaybackItem.trips[i - 1].startMillis)] =
                        TripWisePlaybackItem.HeaderValues(
                            tripWisePlaybackItem.trips[i - 1].startDate,
                            kTotalTrip,
                            totalDistance,
                            kAlertCount,
                            totalDuration
                        )
                    totalDistance = tripWisePlaybackItem.trips[i].totalDistance.toFloat()
                    kAlertCount = tripWisePlaybackItem.trips[i].alerts.size
                    totalDuration = ""
                    totalDuration = addDuration(tripWisePlaybackItem.trips[i].totalDuration)
                    kTotalTrip = 1
                }
            }
            // The last group is never followed by a new day, so it is stored after the loop.
            htDateWiseTripData[DateUtility.formatMillis("dd-MM-yyyy", tripWisePlaybackItem.trips[tripWisePlaybackItem.trips.size - 1].startMillis)] =
                TripWisePlaybackItem.HeaderValues(
                    tripWisePlaybackItem.trips[tripWisePlaybackItem.trips.size - 1].startDate,
                    kTotalTrip,
                    totalDistance,
                    kAlertCount,
                    totalDuration
                )
        }
    }
    /**
     * Shows cardViewB only when the session's selected project id is 37.
     */
    private fun updateAreaMeasurementVisibility() {
        binding.cardViewB.visibility = if (sessionHelper.selectedProjectId == 37) View.VISIBLE else View.GONE
    }
    /**
     * Converts each geofence's points to LatLng and draws it with its type, region and colours. A
     * null list throws into the catch and nothing is drawn.
     */
    private fun drawGeofences(geofences: ArrayList<GeofenceDataBean>?) {
        try {
            geofences!!.forEach {
                val type = it.geotype
                val region = it.region
                val zoneCoordinates: ArrayList<LatLng> = ArrayList()
                it.geopoint.forEach {
                    zoneCoordinates.add(LatLng(it.lat, it.lon))
                }
                drawGeofence(zoneCoordinates, region, type, it.fillColor, it.strokeColor)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Appends marker details for a path. Stoppages, inactives and tolls are added only for the
     * whole-period view, each group sorted by time and numbered from 1. Checkpoints are added
     * whenever a job is present. Alerts, idles, data points and load events come from every trip
     * or only the selected one.
     */
    private fun createPlaybackDetails(
        tripWisePlaybackItem: TripWisePlaybackItem,
        selectedTrip: Trip?,
        tripSelected: Boolean
    ) {
        stopCount = 0
        inactiveCount = 0
        alertCount = 0
        idleMarkerCount = 0
        dataPointCount = 0
        tollCount = 0
        loadCount = 0
        if (!tripSelected) {
            if (tripWisePlaybackItem.stoppages.size > 0) {
                tripWisePlaybackItem.stoppages.sortWith(compareBy { it.arrivalMillis })
                val firstStopTime = tripWisePlaybackItem.stoppages.first().arrivalMillis
                val lastStopTime =
                    tripWisePlaybackItem.stoppages[tripWisePlaybackItem.stoppages.size - 1].arrivalMillis
                // Stoppages at or before the first path point, and at or after the last, are
                // dropped, so the start and end show flags instead of stop markers. This relies on
                // pathPoints already holding the path, which setPlayBackData fills first.
                if (firstStopTime <= pathPoints[0].millis) {
                    tripWisePlaybackItem.stoppages.removeAt(0)
                }
                if (lastStopTime >= pathPoints[pathPoints.size - 1].millis) {
                    tripWisePlaybackItem.stoppages.removeAt(tripWisePlaybackItem.stoppages.size - 1)
                }
                tripWisePlaybackItem.stoppages.forEach {
                    stopCount++
                    it.stopNo = stopCount.toString()
                    alMarkerDetail.add(
                        PlayBackMarkerDetail(
                            it.arrivalMillis,
                            TYPE_STOP,
                            alMarkerDetail.size,
                            it,
                            it.stopNo
                        )
                    )
                }
            }
            if (tripWisePlaybackItem.inactive.size > 0) {
                tripWisePlaybackItem.inactive.sortWith(compareBy { it.inactiveMillis })
                tripWisePlaybackItem.inactive.forEach {
                    inactiveCount++
                    it.inactiveNo = inactiveCount.toString()
                    alMarkerDetail.add(
                        PlayBackMarkerDetail(
                            it.inactiveMillis,
                            TYPE_INACTIVE,
                            alMarkerDetail.size,
                            it,
                            it.inactiveNo
                        )
                    )
                }
            }
            if (tripWisePlaybackItem.tollInfo.size > 0) {
                tripWisePlaybackItem.tollInfo.sortWith(compareBy { it.arrivalMillis })
                tripWisePlaybackItem.tollInfo.forEach {
                    tollCount++
                    it.tollNo = tollCount.toString()
                    alMarkerDetail.add(
                        PlayBackMarkerDetail(
                            it.arrivalMillis,
                            TYPE_TOLL,
                            alMarkerDetail.size,
                            it,
                            it.tollNo
                        )
                    )
                }
            }
        }
        // Checkpoints have no time, so they get 0 and the sort puts them first.
        if (jobDetail != null && jobDetail!!.checkpoints.size > 0) {
            jobDetail!!.checkpoints.sortWith(compareBy { it.seqNo })
            jobDetail!!.checkpoints.forEach {
                alMarkerDetail.add(
                    PlayBackMarkerDetail(
                        0,
                        TYPE_BIN,
                        alMarkerDetail.size,
                        it,
                        it.seqNo.toString()
                    )
                )
            }
        }
        // No selected trip means every trip's alerts, idles, data points and load events are
        // added.
        if (selectedTrip == null) {
            tripWisePlaybackItem.trips.forEach {
                addAlertMarkerDetails(it)
                addIdleMarkerDetails(it)
                addDataPointMarkerDetails(it)
                addLoadMarkerDetails(it)
            }
        } else {
            addAlertMarkerDetails(selectedTrip)
            addIdleMarkerDetails(selectedTrip)
            addDataPointMarkerDetails(selectedTrip)
            addLoadMarkerDetails(selectedTrip)
        }
    }
    /**
     * Plain segment builder: the first point after a reset starts a segment, and later points
     * extend it. When the previous and current points are both in private mode, a dashed connector
     * in colour G2 joins them, and the open segment is drawn and restarted at this point.
     */
    private fun addPathPoint(pathItem: Trip.Path) {
        try {
            val latLng = LatLng(pathItem.lat, pathItem.lon)
            if (lastPosition == null) {
                alPathPoints.add(latLng)
            }
            if (lastPosition != null) {
                // Private-mode points are joined with a dashed line and close the current segment
                if (pathItem.isPrivateMode && followCamera) {
                    val polyline = addDottedLine(lastPosition!!, latLng, welratec.trakzee.R.color.G2, 20)
                    alMarkersToRemove.add(polyline)
                    val marker =
                        addPolyLine(currentSegmentColor, 6, alPathPoints)
                    alMarkersToRemove.add(marker)
                    alPathPoints.clear()
                }
                alPathPoints.add(latLng)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Splits the route where the colour band changes. When a point falls in a band other than
     * currentSegmentColor and a segment is open, three things happen: a connector from
     * lastPosition to the point is drawn in the old colour, the open segment is drawn, and a new
     * segment starts at this point. With speedLimit 60 and colouring on, speeds 30, 40 and 70 give
     * a blue segment over the first two points, a blue connector to the third, and a red segment
     * starting there.
     */
    private fun addSpeedColoredPathPoint(pathItem: Trip.Path) {
        try {
            val latLng = LatLng(pathItem.lat, pathItem.lon)
            if (lastPosition == null) {
                alPathPoints.add(latLng)
            }
            if (isSpeedColoring) {
                // With speed coloring, speed >= speedLimit is red and anything slower is blue. In
                // the other mode speed <= speedLimit is green and faster is blue. A speed equal
                // to speedLimit is red in one mode and green in the other: for speedLimit 60,
                // speed 60 is red or green.
                if (pathItem.speed.toInt() >= speedLimit) { // Red
                    // The first point was already added above, so returning here stops it from
                    // being added twice.
                    if (lastPosition == null) return
                    if (currentSegmentColor != Color.RED && alPathPoints.size != 0) {
                        val polyline = addPolyLine(
                            lastPosition!!,
                            latLng,
                            currentSegmentColor,
                            6
                        )
                        alMarkersToRemove.add(polyline)
                        val marker =
                            addPolyLine(currentSegmentColor, 6, alPathPoints)
                        alMarkersToRemove.add(marker)
                        alPathPoints.clear()
                    }
                    currentSegmentColor = Color.RED
                } else { //Blue
                    if (lastPosition == null) return
                    if (currentSegmentColor != Color.BLUE && alPathPoints.size != 0) {
                        val polyline = addPolyLine(
                            lastPosition!!,
                            latLng,
                            currentSegmentColor,
                            6
                        )
                        alMarkersToRemove.add(polyline)
                        val marker =
                            addPolyLine(currentSegmentColor, 6, alPathPoints)
                        alMarkersToRemove.add(marker)
                        alPathPoints.clear()
                    }
                    currentSegmentColor = Color.BLUE
                }
            } else {
                if (pathItem.speed.toInt() <= speedLimit) { // Green
                    if (lastPosition == null) return
                    if (currentSegmentColor != Color.GREEN && alPathPoints.size != 0) {
                        val polyline = addPolyLine(
                            lastPosition!!,
                            latLng,
                            currentSegmentColor,
                            6
                        )
                        alMarkersToRemove.add(polyline)
                        val marker =
                            addPolyLine(currentSegmentColor, 6, alPathPoints)
                        alMarkersToRemove.add(marker)
                        alPathPoints.clear()
                    }
                    currentSegmentColor = Color.GREEN
                } else { //Blue
                    if (lastPosition == null) return
                    if (currentSegmentColor != Color.BLUE && alPathPoints.size != 0) {
                        val polyline = addPolyLine(
                            lastPosition!!,
                            latLng,
                            currentSegmentColor,
                            6
                        )
                        alMarkersToRemove.add(polyline)
                        val marker =
                            addPolyLine(currentSegmentColor, 6, alPathPoints)
                        alMarkersToRemove.add(marker)
                        alPathPoints.clear()
                    }
                    currentSegmentColor = Color.BLUE
                }
            }
            alPathPoints.add(latLng)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Draws the job's planned path as one polyline in colour G2 with width 15, and keeps it so the
     * plan toggle can show or hide it.
     */
    private fun drawPathPolyline(alPath: ArrayList<JobDetailItem.Path>) {
        val alRoutePoints = ArrayList<LatLng>(alPath.size)
        alPath.forEach {
            alRoutePoints.add(LatLng(it.lat, it.lng))
        }
        planRoutePolyline = addPolyLine(ContextCompat.getColor(this, welratec.trakzee.R.color.G2), 15, alRoutePoints)
    }
    /**
     * Toggles the existing route polylines, or draws them when there are none. It passes showRoute
     * along, so a hidden route is not drawn at all.
     */
    private fun showPlaybackRoute(showRoute: Boolean) {
        try {
            if (alMarkersToRemove.size > 0) {
                alMarkersToRemove.forEach {
                    setPolylineVisibility(it, showRoute)
                }
            } else {
                drawPlaybackRoute(showRoute)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showShortToast("error route${e.message}")
        }
    }

    private var vehicleNumber: String? = null

    private var isPlaybackLoaded = false

    /**
     * Starts the playback timer. Its total is the current epoch time in ms, so it runs until
     * cancelled or until a tick finds pathIndex past the last point. Each tick shows
     * pathPoints[pathIndex] and moves the vehicle marker, then advances pathIndex and moves the
     * camera to the point. With no path points it rewinds, resets the distance label and shows a
     * no-data toast.
     */
    private fun startPlayback() {
        if (pathPoints.size > 0) {
            var oldKM: Double
            // Distance base for the labels: the first point's km, as in the other views.
            oldKM = pathPoints[0].km
            // lastPosition is cleared only when starting from the first point, so resuming
            // mid-route keeps the previous point for the bearing.
            if (pathIndex == 0) {
                lastPosition = null // Reset at start
            }
            try {
                // Ticks until cancelled or until the last path point is reached
                playTimer = object : CountDownTimer(System.currentTimeMillis(), animationDuration) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Past the last point: rewind to 0, untick the play box and stop, so the
                        // next start replays from the beginning.
                        if (pathIndex == pathPoints.size) {
                            pathIndex = 0
                            cameraFollow = false
                            binding.bottomSheetV2Binding.checkBox.isChecked = false
                            stopPlayback()
                            return
                        }

                        val path = pathPoints[pathIndex]

                        // Disable listener to avoid callback loop
                        binding.bottomSheetV2Binding.seekBar.setOnSeekBarChangeListener(null)
                        binding.bottomSheetV2Binding.seekBar.progress = pathIndex
                        binding.bottomSheetV2Binding.seekBar.setOnSeekBarChangeListener(this@PlaybackJobActivityV2)

                        val latLng = LatLng(path.lat, path.lon)

                        if (Utility.isNonRotatingVehicle(vehicleNumber)) {
                            lastTouchX = 0f
                        } else {
                            lastTouchY = 0.5f
                            // lastTouchX is the marker rotation here: the point's angle, or, when
                            // that is 0, the bearing from the previous position.
                            lastTouchX = pathPoints[pathIndex].angle.toFloat()
                            if (
                                lastTouchX == 0f
                                && lastPosition != null
                                && lastPosition !== latLng
                            ) {
                                var bearing = Utility.getBearing(
                                    from = lastPosition,
                                    to = latLng
                                )

                                lastTouchX = bearing
                            }
                        }
                        binding.textViewZ.text = DateUtility.formatMillis(
                            if (Utility.is24HourFormat()) "HH:mm" else "h:mm a",
                            path.millis
                        ).lowercase(
                            Locale.getDefault()
                        )
                        binding.textViewV.text = path.speed
                        binding.textViewW.text = speedUnit
                        binding.textViewT.text = DateUtility.formatMillis( "dd-MM-yyyy",
                            path.millis
                        )
                        // Distance since the first point, with two decimals in US format, for
                        // example "2.50 km".
                        binding.textViewX.text =
                            String.format(Locale.US, "%.2f", path.km - oldKM) + " " +speedUnit.split("/")[0]
                        lastPosition = latLng
                        // Cleared at the last point so the next run does not take a bearing from
                        // the end of the route.
                        if ((pathPoints.size - 1) == pathIndex) {
                            lastPosition = null
                        }

                        val markerBitmap = loadMarkerBitmap(imageHelper.getMarker(vehicleNumber, path.status)
                        )

                        if (vehicleMarker == null) {
                            currentLatLng = pathPoints[0].position()
                            currentStatus = pathPoints[0].status
                            vehicleMarker = addMarker(
                                path.position(), markerBitmap,
                                lastTouchY, lastTouchY
                            )
                        } else {
                            currentLatLng = pathPoints[0].position()
                            currentStatus = pathPoints[0].status
                            changeMarkerPosition(
                                vehicleMarker!!,
                                position = path.position(),
                                markerBitmap,
                                lastTouchX
                            )
                        }
                        // Incremented after the point is drawn, so a pause resumes with the next
                        // point.
                        pathIndex++

                        animateCameraToLatLng(latLng)
                    }

                    override fun onFinish() {
                    }
                }.start()
            } catch (e: Exception) {
                showShortToast("error in play ")
                e.printStackTrace()
            }
        } else {
            pathIndex = 0
            cameraFollow = false
            updatePlaybackPosition(0)
            binding.bottomSheetV2Binding.checkBox.isChecked = false
            binding.textViewX.text = "0.0" + " " +speedUnit.split("/")[0]
            stopPlayback()
            showShortToast(getString(R.string.no_data_found))
        }
    }

    /**
     * Cancels the timer only. pathIndex and the marker stay where they are, so startPlayback
     * resumes from there.
     */
    private fun stopPlayback() {
        playTimer?.cancel()
    }

    /**
     * Colour resource for a checkpoint status: 0, 1 and 2 each have their own, and any other value
     * gets the default. Returns a resource id, not a colour value.
     */
    private fun getCheckpointColor(checkpointStatus: Int): Int {
        return when (checkpointStatus) {
            0 -> R.color.checkpoint_status_0
            1 -> R.color.checkpoint_status_1
            2 -> R.color.checkpoint_status_2
            else -> R.color.checkpoint_status_default
        }
    }

    /**
     * Drawable resource for a checkpoint status, using the same mapping as getCheckpointColor.
     */
    private fun getCheckpointDrawable(checkpointStatus: Int): Int {
        return when (checkpointStatus) {
            0 -> R.drawable.ic_checkpoint_status_0
            1 -> R.drawable.ic_checkpoint_status_1
            2 -> R.drawable.ic_checkpoint_status_2
            else -> R.drawable.ic_checkpoint_status_default
        }
    }
    /**
     * Sorts the trip's path by time in place, numbers each point with dataPointCount, and adds one
     * data point detail per point, indexed by its position in dataPointMarkers.
     */
    private fun addDataPointMarkerDetails(trip: TripWisePlaybackItem.Trip) {

        trip.path.sortWith(compareBy { it.millis })
        for (i in trip.path.indices) {
            dataPointCount++
            trip.path[i].dataPointNo = dataPointCount.toString()
            dataPointMarkers.add(
                PlayBackMarkerDetail(
                    trip.path[i].millis,
                    "typeDataPoint",
                    dataPointMarkers.size,
                    trip.path[i],
                    trip.path[i].location
                )
            )
        }
    }
    /**
     * Adds the trip's alerts, then the alerts nested under each idle, each group sorted by time.
     * Every alert gets the next alertNoCounter value and records its position in markerDetails as
     * alertDetail.index, which onAlertClick later matches.
     */
    private fun addAlertMarkerDetails(trip: TripWisePlaybackItem.Trip) {
        // Add Alert
        trip.alerts.sortWith(compareBy { it.alertMillis })
        for (i in trip.alerts.indices) {
            alertNoCounter++
            trip.alerts[i].alertNo = alertNoCounter.toString()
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
        for (i in trip.idle) {
            i.alerts.sortWith(compareBy { it.alertMillis })
            for (j in i.alerts.indices) {
                alertNoCounter++
                i.alerts[j].alertNo = alertNoCounter.toString()
                i.alerts[j].index = markerDetails.size
                markerDetails.add(
                    PlayBackMarkerDetail(
                        i.alerts[j].alertMillis,
                        "typeAlert",
                        markerDetails.size,
                        i.alerts[j],
                        i.alerts[j].alertNo
                    )
                )
            }
        }
    }
    /**
     * Adds the trip's idle periods sorted by start time and numbered with binCount. showIdles and
     * rebuildMarkerList renumber the ones they keep.
     */
    private fun addIdleMarkerDetails(trip: TripWisePlaybackItem.Trip) {
        // Add Idles
        trip.idle.sortWith(compareBy { it.idleMillis })
        for (i in trip.idle.indices) {
            binCount++
            trip.idle[i].idleNo = binCount.toString()
            markerDetails.add(
                PlayBackMarkerDetail(
                    trip.idle[i].idleMillis,
                    "typeIdle",
                    markerDetails.size,
                    trip.idle[i],
                    trip.idle[i].idleNo
                )
            )
        }
    }

    /**
     * Adds the trip's load events sorted by start time, each numbered with loadEventCount.
     */
    private fun addLoadMarkerDetails(trip: TripWisePlaybackItem.Trip) {

        trip.loadEvent.sortWith(compareBy { it.startTimeMillis })
        // loadEventCount is separate from dataPointCount, so load numbers count only load events.
        for (i in trip.loadEvent.indices) {
            loadEventCount++
            trip.loadEvent[i].loadNo = loadEventCount.toString()
            markerDetails.add(
                PlayBackMarkerDetail(
                    trip.loadEvent[i].startTimeMillis,
                    "typeLoad",
                    markerDetails.size,
                    trip.loadEvent[i],
                    trip.loadEvent[i].loadNo
                )
            )
        }
    }
    /**
     * Refills markerDetails from the unfiltered alDirectionMarkers. Each entry is kept or dropped
     * according to its type's flag and threshold, and kept entries get consecutive index values.
     * Load and toll entries are renumbered in order whether kept or not, while idles are
     * renumbered only among those kept. The flags are then moved to the ends and trip entries
     * appended. Only the lists change; the show methods and refreshMarkers redraw the map.
     */
    private fun rebuildMarkerList(
        isShowAlerts: Boolean,
        isShowIdles: Boolean,
        isShowInactive: Boolean,
        isShowDataPoint: Boolean,
        isShowToll: Boolean,
        isShowLoad: Boolean,
        iStoppageGreaterThen: Int
    ) {
        markerDetails.clear()
        var flagIndex = 1
        var loadIndex = 1
        var tollIndex = 1
        var idleIndex = 1
        var counter = 0
        for (marker in alDirectionMarkers) {
            var add = false

            when (marker.type) {

                "typeAlert" -> {
                    add = isShowAlerts
                }

                "typeStop" -> {

                    // Stoppages named start, continue or end are always kept. Others are kept when
                    // Utility.parseTimeToMinutes of the halt reaches the threshold, so with a
                    // threshold of 10 a halt read as 5 is dropped.
                    if (marker.stopItem.stopNo.equals(
                            "start",
                            ignoreCase = true
                        ) || marker.stopItem.stopNo.equals(
                            "Continue",
                            ignoreCase = true
                        ) || marker.stopItem.stopNo.equals(
                            "End",
                            ignoreCase = true
                        )
                    ) {
                        marker.stopItem.stopNo = marker.stopItem.stopNo
                        add = true
                    } else {
                        if (Utility.parseTimeToMinutes(marker.stopItem.halt) >= iStoppageGreaterThen) {
                            add = true
                        }
                    }
                }

                "typeFlag" -> {
                    add = true
                }

                "typeBin" -> {
                    add = true
                }

                "typeDataPoint" -> {
                    val dataPoint = marker.dataPointItem
                    dataPoint.marker = flagIndex.toString()
                    flagIndex++

                    if (isShowDataPoint) {
                        dataPointMarkers.add(marker)
                        marker.index = counter
                        counter++
                    }

                }
                "typeInactive" -> {
                    add = isShowInactive
                }

                "typeIdle" -> {
                    if (isShowIdles) {
                        // Kept idles are numbered from 1 in time order. For example, with idles
                        // read as 2, 15 and 30 against a threshold of 10, the last two become 1
                        // and 2.
                        if (Utility.parseTimeToMinutes(marker.idleItem.duration) >= idleThreshold) {

                            marker.idleItem.idleNo = idleIndex.toString()
                            idleIndex++
                            add = true
                        }
                    }
                }

                "typeLoad" -> {
                    val loadEvent = marker.loadEvent
                    // The numbering counts every load entry, kept or not, so a load's number does
                    // not change when the toggle does; tolls below work the same way.
                    loadEvent.loadNo = loadIndex.toString()
                    loadIndex++
                    if (isShowLoad) {
                        add = true
                    }
                }
                "typeToll" -> {
                    val tollEvent = marker.tollItem
                    tollEvent.tollNo = tollIndex.toString()
                    tollIndex++
                    if (isShowToll) {
                        add = true
                    }
                }

            }

            if (add) {
                markerDetails.add(marker)
                marker.index = counter
                counter++

            }
        }

        // Keep the start flag first and the end flag last
        for (index in markerDetails.size-1 downTo 0) {
            val detail = markerDetails[index]
            if (detail.flagName.equals("start", ignoreCase = true)) {
                markerDetails.removeAt(index)
                markerDetails.add(0, detail)
            } else if (detail.flagName.equals("end", ignoreCase = true)) {
                markerDetails.removeAt(index)
                markerDetails.add(markerDetails.size, detail)
            }
        }

        addTripMarkers()

    }

    /**
     * Removes every stoppage and flag marker and draws them again from markerDetails: stoppages
     * only while isShowStoppage is true, flags always. At the start flag it records the flag's
     * position and, when the vehicle marker exists, shows the marker there with the first point's
     * icon and angle.
     */
    private fun refreshMarkers() {
        if (alStopMarkers.size > 0) {
            for (pair in alStopMarkers) {
                removeMarker(pair.first)
            }
            alStopMarkers.clear()
        }
        flagCount = 0
        for (markerDetail in markerDetails) {
            if (markerDetail.type.equals("typeStop", ignoreCase = true) && isShowStoppage) {
                addStoppageMarker(markerDetail)
            } else if (markerDetail.type.equals("typeFlag", ignoreCase = true)) {
                addFlagMarker(markerDetail)
                if (markerDetail.flagName.equals("start", ignoreCase = true)) {
                    startFlagPosition = markerDetail.flagItem.position()
                    if (vehicleMarker != null && pathPoints.size > 0) {
                        vehicleMarker?.let { setMarkerVisible(it, true) }
                        currentLatLng = pathPoints[0].position()
                        currentStatus = pathPoints[0].status
                        val markerBitmap =
                            loadMarkerBitmap(imageHelper.getMarker(
                                    vehicleNumber,
                                    pathPoints[0].status
                                )
                            )

                        changeMarkerPosition(
                            vehicleMarker!!,
                            startFlagPosition!!,
                            markerBitmap,
                            pathPoints[0].angle.toFloat()
                        )
                    }
                }
            }
        }
    }

    /**
     * Posted so the sheet header has been measured before its height is read.
     */
    private fun postSheetPeekUpdate(newConfig: Configuration) {
        binding.bottomSheetV2Binding.constraintLayout1.post {
            applySheetPeek(newConfig, this)
        }
    }

    /**
     * Every trip's path points, in the order the trips arrived, used for the whole-period replay.
     * pathList holds the same points; when it is not empty, loadTripWiseData clears the previous
     * load first.
     */
    private var tripPathList = ArrayList<TripWisePlaybackItem.Trip.Path>()
    private var pathList = ArrayList<TripWisePlaybackItem.Trip.Path>()
    /**
     * Marker rotation during timer playback.
     */
    private var lastTouchX = 0f

    /**
     * Whether the timer is running; flipped by the play button and the play checkbox.
     */
    private var isPlaying = false

    private var startMarker: Any? = null

    /**
     * Speed typed in the settings dialog. An empty entry falls back to defaultSpeedValue, and
     * switching speed off sets 0.
     */
    private var speedValue = 0

    private var defaultSpeedValue = 0

    /**
     * Requests the replay for the vehicle between calendarFrom and calendarTo on the io scheduler
     * and handles the response on the main thread. With path points, it sorts trips by start time,
     * groups them per day and replays the whole period. With no points or no data, it hides the
     * start marker, rewinds playback and shows a no-data toast; for a job it also fits the camera
     * to the planned path.
     */
    private fun loadTripWiseData() {
        // Zeroes the seconds of the end time, so 10:15:42 is sent as 10:15:00; milliseconds are
        // left as they are.
        calendarTo.set(Calendar.SECOND, 0)
        hideProgressHud()
        lastPosition = null
        pathIndex = 0
        binding.bottomSheetV2Binding.seekBar.progress = pathIndex
        vtsService.getReplay(sessionHelper.userId, vehicleId, sessionHelper.selectedProjectId, calendarFrom.timeInMillis, calendarTo.timeInMillis,if(fromTripDetail)"NO" else "YES")
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<ApiResponse<TripWisePlaybackItem>>(this) {
                override fun onSuccess(response: ApiResponse<TripWisePlaybackItem>) {
                    try {
                        // A previous load is cleared first so that markers and paths do not
                        // accumulate.
                        if (pathList.size>0) {
                            tripPathList.clear()
                            pathList.clear()
                            markerDetails.clear()
                            clearMarkerLists()
                        }
                        if (response.data != null) {

                            val tripData = response.data
                            tripData?.let { tripWisePlaybackItem = it }
                            // Paths are flattened in the order the trips arrived, before the trips
                            // are sorted: trips of 50 and 30 points give 80.
                            for (item in tripWisePlaybackItem.trips) {
                                item.path.forEachIndexed { index, path ->
                                    tripPathList.add(path)
                                    pathList.add(path)
                                }
                            }
                            if (tripPathList.size>0) {

                                Collections.sort(tripWisePlaybackItem.trips) { trip, trip1 ->
                                    trip.startMillis.compareTo(trip1.startMillis)
                                }
                                buildDateWiseTrips()
                                setPlayBackData(tripWisePlaybackItem, null, tripPathList, false)
                            }else{
                                if (startMarker != null) setMarkerVisible(startMarker!!, false)
                                resetPlayback()
                                showShortToast(getString(R.string.no_data_found))
                                jobDetail?.let { job ->
                                    boundCamera(150,ArrayList<LatLng>().apply {
                                        job.path.forEach {
                                            add(LatLng(it.lat, it.lng))
                                        }
                                    },true)
                                }
                            }
                        } else {
                            if (startMarker != null) setMarkerVisible(startMarker!!, false)
                            resetPlayback()
                            showShortToast(getString(R.string.no_data_found))
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            })
    }

    /**
     * Pads the map bottom by the sheet height plus 20 and fits the camera to alLatLng.
     */
    private fun fitRouteBounds() {
        updateMapPadding(0, 0, 0, binding.bottomSheetV2Binding.root.height + 20)

        boundCamera(150, alLatLng, true)
    }

    /**
     * Returns to the whole period: pads the map for the sheet, rewinds playback and replays every
     * trip's path.
     */
    private fun fitTripRoute() {
        updateMapPadding(0, 0, 0, binding.bottomSheetV2Binding.root.height +15)
        resetPlayback()
        setPlayBackData(tripWisePlaybackItem, null,tripPathList,false)
    }

    /**
     * Pads the map bottom by the sheet height plus 20 so the route is not hidden under the sheet.
     */
    private fun updateBottomPadding() {
        updateMapPadding(0, 0, 0, binding.bottomSheetV2Binding.root.height + 20)
    }

    private fun reCalculateCamera() {

        updateMapPadding(0, 0, 0, binding.bottomSheetV2Binding.root.height +20)
        setPlayBackData(tripWisePlaybackItem, null,tripPathList,false)
    }

    /**
     * Home button handler. In a trip's marker detail view, it closes the panel and refits the
     * route. Otherwise it restores the overview: the sheet is expanded if a trip was open, trip
     * state is cleared, the seek bar and panels are hidden, and the whole period is replayed after
     * layout.
     */
    private fun toggleRouteLayout() {
        if (isMapReady && (isAlertMode || isDataPointMode)) {
            isAlertMode = false; isDataPointMode = false
            binding.cardViewB.visibility = View.VISIBLE
            binding.cardViewE.visibility = View.VISIBLE
            bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
            bottomSheetBehavior?.setPeekHeight(0)

            binding.playbackStoppageV2Binding.root.visibility = View.GONE
            binding.constraintLayoutS.visibility = View.VISIBLE
            binding.cardViewD.visibility = View.VISIBLE
            // Posted so the sheet height used for map padding has been measured.
            binding.bottomSheetV2Binding.root.post { fitRouteOnly() }
        } else {
            postSheetPeekUpdate(resources.configuration)
            if (isMapReady) {
                bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
            }
            // Cleared after the expand check above, since that check needs the old value.
            isMapReady = false
            canExit = true
            binding.cardViewE.visibility = View.VISIBLE
            updateAreaMeasurementVisibility()
            binding.cardViewR.visibility = View.VISIBLE
            binding.constraintLayoutS.visibility = View.GONE
            binding.cardViewD.visibility = View.GONE
            binding.bottomSheetV2Binding.seekBar.visibility = View.GONE
            binding.playbackStoppageV2Binding.root.visibility = View.GONE
            // Fit the trip route once the bottom sheet has been laid out
            binding.bottomSheetV2Binding.root.post { fitTripRouteDelayed() }
        }
    }

    /**
     * Pads the map by the sheet height alone and fits the camera to alLatLng.
     */
    private fun fitRouteOnly() {
        updateMapPadding(0, 0, 0,binding.bottomSheetV2Binding.root.height)
        boundCamera(150, alLatLng, true)
    }

    /**
     * Same as fitTripRoute, but adds 20 instead of 15 to the sheet height.
     */
    private fun fitTripRouteDelayed() {
        updateMapPadding(0, 0, 0, binding.bottomSheetV2Binding.root.height + 20)
        resetPlayback()
        setPlayBackData(tripWisePlaybackItem, null, tripPathList, false)
    }

    /**
     * Id of the view that holds the map.
     */
    override fun getMapLayoutId() = R.id.mapContainer

    /**
     * Schedules a peek update and pads the map bottom by the sheet's peek height.
     */
    private fun applyBottomSheetPadding() {
        val config = resources.configuration
        postSheetPeekUpdate(config)
        bottomSheetBehavior?.let { sheet -> updateMapPadding(0, 0, 0, sheet.peekHeight) }
    }

    /**
     * Click handler for imageIcon5, passing straight to toggleRouteLayout.
     */
    private fun onToggleRouteClick(v: View) = toggleRouteLayout()
    /**
     * Footer click: collapses the sheet when it is expanded, and expands it in any other state.
     */
    private fun onSheetToggleClick(v: View) {
        val expanded = bottomSheetBehavior?.getState() == BottomSheetBehavior.STATE_EXPANDED
        if (expanded) bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED) else bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    /**
     * Switches to the detail panel for one marker. Data points set data point mode and are looked
     * up in dataPointMarkers; everything else sets alert mode and is looked up in markerDetails.
     * markerIndex is found by matching index, and keeps its old value when nothing matches. The
     * panel is filled after layout so its height can pad the map.
     */
    private fun openMarkerDetail(markerDetail: PlayBackMarkerDetail<*>) {
        isAlertMode = isMapReady
        canExit = false
        binding.cardViewB.visibility = View.GONE
        binding.cardViewE.visibility = View.GONE
        bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
        bottomSheetBehavior?.setPeekHeight(0)
        binding.playbackStoppageV2Binding.root.visibility = View.VISIBLE
        binding.cardViewB.visibility = View.GONE
        binding.cardViewR.visibility = View.GONE
        if (binding.constraintLayoutS.visibility == View.VISIBLE) {
            binding.constraintLayoutS.visibility = View.GONE
            binding.cardViewD.visibility = View.GONE
        }
        if (markerDetail.type == "typeDataPoint") {
            isAlertMode = false
            isDataPointMode = true
            binding.playbackStoppageV2Binding.layoutPanel4.visibility = View.GONE
            binding.playbackStoppageV2Binding.layoutPanel5.visibility = View.VISIBLE
            for (i in 0 until dataPointMarkers.size) {
                if (dataPointMarkers[i].index == markerDetail.index) {
                    markerIndex = i
                    break
                }
            }
            // Filled after layout, since showDataPointDetail reads the panel's height.
            binding.playbackStoppageV2Binding.layoutPanel5.post { showDataPointDetail(markerDetail) }
        } else {
            isAlertMode = true
            isDataPointMode = false
            binding.playbackStoppageV2Binding.layoutPanel4.visibility = View.VISIBLE
            binding.playbackStoppageV2Binding.layoutPanel5.visibility = View.GONE
            for (i in 0 until markerDetails.size) {
                if (markerDetails[i].index == markerDetail.index) {
                    markerIndex = i
                    break
                }
            }
            updateNavigationIconColors()
            binding.playbackStoppageV2Binding.layoutPanel4.post { scrollToAndShowMarker(markerDetail) }
        }
    }

    /**
     * Pads the map top by the data point panel's height, then fills the panel.
     */
    private fun showDataPointDetail(markerDetail: PlayBackMarkerDetail<*>) {
        updateMapPadding(0, binding.playbackStoppageV2Binding.layoutPanel5.height, 0, 0)
        showMarkerDetail(markerDetail)
    }

    /**
     * Every settings callback here runs between zoomToMaxLevel and restoreZoomLevel; this one
     * toggles or draws the route.
     */
    override fun onShowRouteChanged(isShowRoute: Boolean) {
        if (isShowRoute) logEvent("playback_setting", "playback_show_route")
        zoomToMaxLevel()
        this@PlaybackJobActivityV2.isShowRoute = isShowRoute
        showPlaybackRoute(isShowRoute)
        restoreZoomLevel()
    }
    override fun getDefaultActionItem() = UserActionItem("Playback Job Screen")
    /**
     * Rebuilds the list with the new threshold, then redraws stoppages and flags from it so that
     * only stoppages that pass are shown.
     */
    override fun onStoppageChanged(stoppageValue: Int, isShowStoppage: Boolean) {
        if (isShowStoppage) logEvent("playback_setting", "playback_show_stoppage")
        this@PlaybackJobActivityV2.isShowStoppage = isShowStoppage
        zoomToMaxLevel()
        stoppageThreshold = stoppageValue
        rebuildMarkerList(showAlerts, showIdle, showInactive, showDataPoints, showToll, showLoad, stoppageValue)
        refreshMarkers()
        markerIndex = 0
        restoreZoomLevel()
    }

    /**
     * Sensor settings have no effect on this screen.
     */
    override fun onSensorChanged(isShowSensor: Boolean, sensorValue: String, sensorColor: String) {
    }

    /**
     * Redraws the route in the new mode; turning speed off also turns colouring off. The old
     * polylines are removed first, because drawPlaybackRoute only adds lines.
     */
    override fun onSpeedChanged(isApplySpeed: Boolean, isSpeedGreater: Boolean, checkValue: String) {
        var speedGreater = isSpeedGreater
        if (isApplySpeed) logEvent("playback_setting", "playback_apply_speed")
        if (isApplySpeed) {
            speedValue = if (checkValue.equals("", true)) defaultSpeedValue else checkValue.toInt()
        } else {
            speedGreater = false
            speedValue = 0
        }
        isSpeedColoring = speedGreater
        applySpeed = isApplySpeed
        clearPendingMarkers()
        drawPlaybackRoute(isShowRoute)
    }

    /**
     * Finds the alert whose alertDetail.index equals the selected index, which
     * addAlertMarkerDetails set to its position in markerDetails, and opens it. With no match,
     * nothing opens.
     */
    override fun onAlertClick(selectedAlertIndex: Int) {
        binding.cardViewB.visibility = View.GONE
        binding.cardViewE.visibility = View.GONE
        val detail = markerDetails.firstOrNull {
            it.type.equals("typeAlert", true) && it.alertDetail.index == selectedAlertIndex
        }
        detail?.let { openMarkerDetail(it) }
    }

    /**
     * Opens one trip, but only while the bottom sheet root is not visible. It hides the overview
     * controls, shows the playback bar and, after layout, replays that trip.
     */
    override fun onTripClick(tripWisePlaybackItem: TripWisePlaybackItem, trip: TripWisePlaybackItem.Trip) {
        if (binding.bottomSheetV2Binding.root.visibility != View.VISIBLE) {
            isMapReady = true
            canExit = false
            binding.cardViewB.visibility = View.GONE
            binding.cardViewE.visibility = View.GONE
            bottomSheetBehavior?.setPeekHeight(0)
            bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
            binding.cardViewB.visibility = View.GONE
            binding.cardViewR.visibility = View.GONE
            binding.constraintLayoutS.visibility = View.VISIBLE
            binding.cardViewD.visibility = View.VISIBLE
            binding.bottomSheetV2Binding.root.post { scrollToTripRoute(tripWisePlaybackItem, trip) }
        }
    }

    /**
     * Hides the floating cards, collapses the sheet to zero peek height and opens the marker's
     * detail.
     */
    override fun onMarkerClick(markerDetail: PlayBackMarkerDetail<*>) {
        binding.cardViewB.visibility = View.GONE
        binding.cardViewE.visibility = View.GONE
        bottomSheetBehavior?.setPeekHeight(0)
        bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
        openMarkerDetail(markerDetail)
    }

    /**
     * Runs once the map exists. It sets the padding, routes marker taps to the detail panel and
     * draws geofences on each update, then draws the job's planned path, checkpoints and header.
     */
    override fun onMapViewReady() {
        setMapFragmentPadding(0, resources.getDimension(R.dimen.i).toInt(), 0, 0)
        updateMapPadding(0, 0, 0, (binding.bottomSheetV2Binding.constraintLayout2.height + 20))
        // Map marker taps fill the detail panel directly, without the layout switch that
        // openMarkerDetail performs; taps on startMarker are ignored.
        setPlaybackMarkerClickCallback { marker, markerDetail ->
            if (marker != startMarker) {
                showMarkerDetail(markerDetail)
            }
        }

        ViewModelProvider(this).get(GeofenceViewModel::class.java).geofences.observe(this) {
            removeAllGeofences()
            // Old geofences are removed on every update. New ones are drawn only when the list is
            // not empty and getScreenModifyRights for this screen code returns true as its second
            // value.
            if (it.size > 0 && getScreenModifyRights("3194").second) {
                drawGeofences(it)
            }
        }
        loadSelectedGeofenceData()

        jobDetail?.let {
            drawPathPolyline(it.path)
            addCheckpointMarkers(it.checkpoints)
            showJobDetail(it.jobDetail)
        }
    }

    /**
     * Also shows cardViewE only while alerts are shown, then refilters the list and toggles the
     * alert markers.
     */
    override fun onAlertChanged(isShowAlert: Boolean) {
        binding.cardViewE.visibility = if (isShowAlert) View.VISIBLE else View.GONE
        if (isShowAlert) logEvent("playback_setting", "playback_show_alerts")
        zoomToMaxLevel()
        showAlerts = isShowAlert
        markerIndex = 0
        rebuildMarkerList(
            isShowAlert,
            showIdle,
            showInactive,
            showDataPoints,
            showToll,
            showLoad,
            stoppageThreshold
        )
        showAlertMarkers(isShowAlert)
        restoreZoomLevel()
    }

    /**
     * Only stores the flag; data points follow it on the next setPlayBackData.
     */
    override fun onDataPointsChanged(isShowDataPoints: Boolean) {
        if (isShowDataPoints) logEvent("playback_setting", "playback_show_data_points")
        showDataPoints = isShowDataPoints
    }

    /**
     * Refilters the list, then shows, hides or creates load markers.
     */
    override fun onLoadChanged(isShowLoad: Boolean) {
        if (isShowLoad) logEvent("playback_setting", "playback_show_load")
        showLoad = isShowLoad
        zoomToMaxLevel()
        rebuildMarkerList(
            showAlerts,
            showIdle,
            showInactive,
            showDataPoints,
            showToll,
            isShowLoad,
            stoppageThreshold
        )
        showLoads(isShowLoad)
        markerIndex = 0
        restoreZoomLevel()
    }

    /**
     * Stores the new threshold before rebuilding, because rebuildMarkerList and showIdles both
     * read idleThreshold.
     */
    override fun onIdleChanged(isShowIdle: Boolean, idleValue: Int) {
        if (isShowIdle) logEvent("playback_setting", "playback_show_idle")
        zoomToMaxLevel()
        showIdle = isShowIdle
        idleThreshold = idleValue
        rebuildMarkerList(
            showAlerts,
            isShowIdle,
            showInactive,
            showDataPoints,
            showToll,
            showLoad,
            stoppageThreshold
        )
        showIdles(isShowIdle)
        markerIndex = 0
        restoreZoomLevel()
    }

    /**
     * Refilters the list, then shows, hides or creates toll markers.
     */
    override fun onTollChanged(isShowToll: Boolean) {
        if (isShowToll) logEvent("playback_setting", "playback_show_toll")
        zoomToMaxLevel()
        showToll = isShowToll
        rebuildMarkerList(
            showAlerts,
            showIdle,
            showInactive,
            showDataPoints,
            isShowToll,
            showLoad,
            stoppageThreshold
        )
        showTolls(isShowToll)
        markerIndex = 0
        restoreZoomLevel()
    }

    /**
     * Shows or hides the planned route drawn by drawPathPolyline.
     */
    override fun onPlanRouteChanged(isShowPlan: Boolean) {
        setPolylineVisibility(planRoutePolyline, isShowPlan)
    }

    /**
     * Refilters the list, then shows, hides or creates inactive markers.
     */
    override fun onInactiveChanged(isShowInactive: Boolean) {
        if (isShowInactive) logEvent("playback_setting", "playback_show_inactive")
        zoomToMaxLevel()
        showInactive = isShowInactive
        rebuildMarkerList(
            showAlerts,
            showIdle,
            isShowInactive,
            showDataPoints,
            showToll,
            showLoad,
            stoppageThreshold
        )
        showInactives(isShowInactive)
        markerIndex = 0
        restoreZoomLevel()
    }

    /**
     * The result is set on every press. Then, in order: a sheet that is not collapsed collapses;
     * an open marker detail in a trip closes back to the trip; a trip or playback view returns to
     * the overview and replays the whole period. Only otherwise does the activity finish.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK, Intent().putExtra("playbackConfigChange", isSeekBarDragging))
        val isCollapsed = bottomSheetBehavior?.state == BottomSheetBehavior.STATE_COLLAPSED
        if (!isCollapsed) {
            bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
        } else if (isMapReady && (isAlertMode || isDataPointMode)) {
            // Closes the marker panel, shows the playback controls again and refits the camera
            // after layout.
            isAlertMode = false
            isDataPointMode = false
            bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
            bottomSheetBehavior?.setPeekHeight(0)
            binding.playbackStoppageV2Binding.layoutPanel7.visibility = View.GONE
            binding.cardViewR.visibility = View.VISIBLE
            binding.constraintLayoutQ.visibility = View.VISIBLE
            binding.bottomSheetV2Binding.seekBar.visibility = View.VISIBLE
            binding.constraintLayoutS.visibility = View.VISIBLE
            binding.bottomSheetV2Binding.constraintLayout2.post { fitRouteBounds() }
        } else if (!canExit) {
            postSheetPeekUpdate(resources.configuration)
            if (isMapReady) bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
            isMapReady = false
            canExit = true
            binding.cardViewE.visibility = View.VISIBLE
            updateAreaMeasurementVisibility()
            binding.cardViewR.visibility = View.GONE
            binding.constraintLayoutQ.visibility = View.GONE
            binding.bottomSheetV2Binding.seekBar.visibility = View.GONE
            binding.playbackStoppageV2Binding.layoutPanel7.visibility = View.GONE
            binding.constraintLayoutS.visibility = View.VISIBLE
            binding.bottomSheetV2Binding.constraintLayout2.post { fitTripRoute() }
        } else super.onBackPressed()
    }

    /**
     * Routes clicks from the views registered in onCreate; ids that match no branch do nothing.
     */
    override fun onClick(view: View) {
        when (view.id) {
            // Tooltip mode switch: flips isRouteDrawn and replaces the icon of every alert, idle,
            // stoppage and inactive marker already on the map with the matching style.
            R.id.o3 -> {
                isRouteDrawn = !isRouteDrawn
                binding.toggleI.isChecked = isRouteDrawn
                for (pair in alAlertPairs) {
                    val (marker, markerData) = pair
                    val detail = markerData as? PlayBackMarkerDetail<*>
                    val iconRes = imageHelper.getAlertIcon(
                        detail?.alertDetail?.alertNo ?: "",
                        0,
                        detail?.alertDetail?.type ?: "",
                        isRouteDrawn
                    )
                    setMarkerIcon(marker, iconRes)
                }

                for (pair in alIdlePairs) {
                    val (marker, markerData) = pair
                    val detail = markerData as? PlayBackMarkerDetail<*>
                    val iconRes = imageHelper.getIdleIcon(
                        detail?.idleItem?.idleNo,
                        detail?.idleItem?.duration,
                        isRouteDrawn
                    )
                    setMarkerIcon(marker, iconRes)
                }

                for (pair in alStopMarkers) {
                    val (marker, markerData) = pair
                    // Flags have a null detail and keep their icon.
                    if (markerData == null) continue
                    val detail = markerData as? PlayBackMarkerDetail<*>
                    val iconRes = imageHelper.createStatusIcon(
                        detail?.stopItem?.stopNo.toString(),
                        detail?.stopItem?.duration?.totalDuration ?: "--",
                        isRouteDrawn
                    )
                    setMarkerIcon(marker, iconRes)
                }
                for (pair in inactiveMarkerPairs) {
                    val (marker, markerData) = pair
                    val detail = markerData as? PlayBackMarkerDetail<*>
                    val iconRes = imageHelper.getInactiveIcon(
                        detail?.inactiveItem?.inactiveNo.toString(),
                        detail?.inactiveItem?.duration, isRouteDrawn
                    )
                    setMarkerIcon(marker, iconRes)
                }
            }

            R.id.C1 -> {
                onBackPressed()
            }

            // Play button. With path points, it switches to the playback layout and starts or
            // pauses playback; without them, it only shows a toast.
            R.id.E3 -> {
                if (pathPoints.size > 0) {
                    canExit = false
                    utility.setStatusBarColor(this, R.color.w5)
                    binding.constraintLayoutS.visibility = View.GONE
                    binding.cardViewE.visibility = View.GONE
                    binding.constraintLayoutS.visibility = View.GONE
                    binding.cardViewR.visibility = View.VISIBLE
                    binding.constraintLayoutQ.visibility = View.VISIBLE
                    binding.bottomSheetV2Binding.seekBar.visibility = View.VISIBLE
                    binding.bottomSheetV2Binding.constraintLayout2.post { updateBottomPadding() }
                } else {
                    showShortToast(getString(R.string.pC))
                    return
                }
                if (isPlaying) {
                    isPlaying = false
                    stopPlayback()
                } else {
                    isPlaying = true
                    startPlayback()
                }

            }

            // Next entry. One step before the last, the next icon is greyed because the step
            // reaches the end; for example, with five entries, index 3 greys it and then shows
            // index 4. At the last entry nothing happens.
            binding.playbackStoppageV2Binding.imageIcon4.id -> {
                val maxIndex = if (!isAlertMode) dataPointMarkers.size - 2 else markerDetails.size - 2
                val lastIndex = if (isAlertMode) markerDetails.size - 1 else dataPointMarkers.size - 1
                if (markerIndex == maxIndex) binding.playbackStoppageV2Binding.imageIcon2.setColorFilter(
                    ContextCompat.getColor(
                        this,
                        R.color.Z5
                    )
                )
                if (markerIndex < lastIndex) {
                    binding.playbackStoppageV2Binding.imageIcon3.setColorFilter(ContextCompat.getColor(this, R.color.D4))
                    markerIndex++
                    val detail = if (isAlertMode) markerDetails[markerIndex] else dataPointMarkers[markerIndex]
                    showMarkerDetail(detail)
                } else {
                    return
                }
            }

            // Previous entry. From index 1, the previous icon is greyed because the step reaches
            // the first entry; at 0 nothing happens.
            binding.playbackStoppageV2Binding.actionButton3.id -> {
                if (markerIndex == 1) binding.playbackStoppageV2Binding.imageIcon3.setColorFilter(
                    ContextCompat.getColor(
                        this,
                        R.color.Z5
                    )
                )
                if (markerIndex > 0) {
                    binding.playbackStoppageV2Binding.imageIcon2.setColorFilter(ContextCompat.getColor(this, R.color.D4))
                    markerIndex--
                    val detail = if (isAlertMode) markerDetails[markerIndex] else dataPointMarkers[markerIndex]
                    showMarkerDetail(detail)
                } else {
                    return
                }
            }

            // Same play and pause switch as the play button, without its path check or layout
            // change.
            binding.bottomSheetV2Binding.checkBox.id -> {
                // Toggles between playing and paused
                if (isPlaying) {
                    isPlaying = false
                    stopPlayback()
                } else {
                    isPlaying = true
                    startPlayback()
                }
            }

            // Stop: cancels and rewinds playback, restores the overview layout and replays the
            // whole period after layout.
            R.id.S2 -> {
                stopPlayback()
                resetPlayback()
                canExit = true
                postSheetPeekUpdate(resources.configuration)
                updateAreaMeasurementVisibility()
                binding.cardViewR.visibility = View.GONE
                binding.constraintLayoutQ.visibility = View.GONE
                binding.constraintLayoutS.visibility = View.VISIBLE
                binding.bottomSheetV2Binding.seekBar.visibility = View.GONE
                binding.cardViewJ.visibility = View.VISIBLE
                binding.constraintLayoutP.visibility = View.VISIBLE
                binding.cardViewE.visibility = View.VISIBLE
                if (isMapReady) bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
                isMapReady = false
                binding.bottomSheetV2Binding.constraintLayout2.post { fitTripRoute() }
            }

            R.id.wx -> {

            }

            R.id.Wj -> playbackSettingsDialog?.show()

            R.id.A1 -> {
                // The shared list is cleared before it is filled, so the measurement screen only
                // sees the current path. count and enabled carry the speed limit and the
                // speed-colouring flag.
                Constants.playbackPathPoints.clear()
                val intent = Intent(this, AreaMeasurementActivity::class.java)
                Constants.playbackPathPoints.addAll(pathPoints)
                Constants.count = speedLimit
                Constants.enabled = isSpeedColoring
                startActivity(intent)
            }

            // Map change sheet; choosing a change recreates the activity, which loads the replay
            // again.
            binding.cardViewF.id -> {
                MapChangeSheet { recreate() }.show(supportFragmentManager, "MapChange")
            }

            // Opens the map type dialog only when a map type configuration was loaded.
            binding.cardViewG.id -> {
                mapTypePair?.second?.let { showMapTypeDialog(it) }
            }
        }
    }

    /**
     * Skips the peek update while the peek is 0, which the trip and detail views set in order to
     * hide the sheet.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (bottomSheetBehavior?.peekHeight != 0) postSheetPeekUpdate(newConfig)
    }

    /**
     * Order matters here. The extras, lists and sheet must be ready before loadTripWiseData, whose
     * callback uses latLngList and htDateWiseTripData. The saved settings are read before the load
     * so the first draw uses them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setup toolbar and hide status bar for full-screen map
        setupToolbar()
        // Hides the status bar, using the insets controller from API 30 and the fullscreen flag
        // before that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            @Suppress("DEPRECATION") window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
        playbackViewModel = ViewModelProvider(this)[PlaybackViewModel::class.java]
        playbackSettingItem = PlaybackSettingItem()
        intent?.let {
            vehicleId = it.getIntExtra("vehicleId", 0)
            imeiNo = it.getLongExtra("imeiNo", 0)
            vehicleType = it.getStringExtra("vehicleType")
            // Falls back to the localized km unit when the extra is absent.
            speedUnit = it.getStringExtra("speedUnit") ?: getString(R.string.km_hrs)
            calendarTo.timeInMillis = it.getLongExtra("to", 0)
            calendarFrom.timeInMillis = it.getLongExtra("from", 0)
            datePosition = intent.getIntExtra("datePosition", 1)
            fromTripDetail = it.getBooleanExtra("fromTripDetail", false)
            // The typed getSerializableExtra exists from API 33. Older versions use the untyped
            // call with a safe cast, so an extra of the wrong type gives null.
            jobDetail = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializableExtra("toolTipModel", JobDetailItem::class.java)
            } else it.getSerializableExtra("toolTipModel") as? JobDetailItem
            jobDetail?.jobDetail?.name?.let { j -> binding.textViewY.text = j } ?: run {
                binding.textViewY.text = "--"
            }

        }
        // Posts the first peek update as if the configuration had changed.
        onConfigurationChanged(resources.configuration)

        latLngList = ArrayList()
        binding.cardViewE.visibility = View.VISIBLE
        updateAreaMeasurementVisibility()
        alTripMarkers = ArrayList()
        markerDetails = ArrayList()
        dataPointMarkers = ArrayList()
        alStopMarkers = ArrayList()
        alAlertPairs = ArrayList()
        alIdlePairs = ArrayList()
        alMarkersToRemove = ArrayList()
        htDateWiseTripData = Hashtable()
        markerList = ArrayList()
        // Binds the behaviour to the sheet root and registers the callback that hides the floating
        // cards while the sheet is open.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheetV2Binding.root)
        bottomSheetBehavior?.addBottomSheetCallback(BottomSheetCallback())

        // Posted so the header has been measured before the padding is taken from it.
        binding.bottomSheetV2Binding.constraintLayout2.post {
            applyBottomSheetPadding()
        }
        playbackSettingsDialog =
            DialogPlaybackSettings(this, R.style.PlaybackSettingsDialog, speedUnit, true)
        playbackSettingsDialog?.setClickListener(this)

        setActionBarTitle(getString(R.string.route_preview))
        setBackgroundColorRes(R.color.toolbar_background)
        setHomeAsUpIndicator(R.drawable.ic_back_arrow)
        setTitleColor(R.color.toolbar_title)
        binding.toggleI.isChecked = isRouteDrawn
        binding.cardViewG.setOnClickListener(this@PlaybackJobActivityV2)
        binding.bottomSheetV2Binding.checkBox.setOnClickListener(this@PlaybackJobActivityV2)
        binding.playbackStoppageV2Binding.actionButton3.setOnClickListener(this@PlaybackJobActivityV2)
        binding.playbackStoppageV2Binding.imageIcon4.setOnClickListener(this@PlaybackJobActivityV2)
        binding.playbackStoppageV2Binding.imageIcon5.setOnClickListener(this@PlaybackJobActivityV2)
        binding.cardViewJ.setOnClickListener(this@PlaybackJobActivityV2)
        binding.cardViewF.setOnClickListener(this@PlaybackJobActivityV2)
        binding.bottomSheetV2Binding.seekBar.setOnSeekBarChangeListener(this@PlaybackJobActivityV2)
        binding.cardViewB.setOnClickListener(this@PlaybackJobActivityV2)
        binding.cardViewE.setOnClickListener(this@PlaybackJobActivityV2)
        binding.cardViewH.setOnClickListener(this@PlaybackJobActivityV2)
        // Replaces the listener set on imageIcon5 above, since a view keeps only one click
        // listener.
        binding.playbackStoppageV2Binding.imageIcon5.setOnClickListener(::onToggleRouteClick)
        binding.bottomSheetV2Binding.footerView.setOnClickListener(::onSheetToggleClick)
        // Apply the chosen speed and resume playback if it was running
        binding.expandableFab.setOnSpeedClick { speed ->
            animationDuration = speed
            // The timer's interval is fixed when the timer is created, so it is stopped here and,
            // when cameraFollow is true, created again with the new interval.
            stopPlayback()
            if (cameraFollow) startPlayback()
            logEvent("playback_speed", "${animationDuration}X")
        }

        playbackViewModel.settingsJson = sessionHelper.getPlayBackSettings()

        // The saved settings must be a JSON object. Each key is read only when present, and
        // "stoppage", "speed", "speed_type" and "idle" are read only when their parent show or
        // apply key is present.
        val jsonObject = JsonParser.parseString(sessionHelper.getPlayBackSettings()).asJsonObject
        if (jsonObject.has("show_stoppage")) {
            isShowStoppage = jsonObject["show_stoppage"].asBoolean
            playbackSettingItem?.showStoppage = isShowStoppage
            if (jsonObject.has("stoppage")) {
                stoppageThreshold = jsonObject["stoppage"].asInt
                playbackSettingItem?.stoppage = stoppageThreshold
            }
        }
        if (jsonObject.has("apply_speed")) {
            applySpeed = jsonObject["apply_speed"].asBoolean
            playbackSettingItem?.applySpeed = applySpeed
            if (jsonObject.has("speed")) {
                speedLimit = jsonObject["speed"].asInt
                playbackSettingItem?.speed = speedLimit
                selectedIndex = speedLimit
            }
            if (jsonObject.has("speed_type")) {
                // Any non-zero "speed_type" turns colouring on.
                isSpeedColoring = jsonObject["speed_type"].asInt != 0
                playbackSettingItem?.speedType = jsonObject["speed_type"].asInt
            }
        }
        if (jsonObject.has("show_alert")) {
            showAlerts = jsonObject["show_alert"].asBoolean
            playbackSettingItem?.showAlert = showAlerts
        }
        if (jsonObject.has("show_idle")) {
            showIdle = jsonObject["show_idle"].asBoolean
            playbackSettingItem?.showIdle = showIdle
            if (jsonObject.has("idle")) {
                idleThreshold = jsonObject["idle"].asInt
                playbackSettingItem?.idle = idleThreshold
            }
        }
        if (jsonObject.has("show_inactive")) {
            showInactive = jsonObject["show_inactive"].asBoolean
            playbackSettingItem?.showInactive = showInactive
        }
        if (jsonObject.has("show_tollinfo")) {
            showToll = jsonObject["show_tollinfo"].asBoolean
            playbackSettingItem?.showToll = showToll
        }
        if (jsonObject.has("show_route")) {
            isShowRoute = jsonObject["show_route"].asBoolean
            playbackSettingItem?.showRoute = isShowRoute
        }
        if (jsonObject.has("show_datapoints")) {
            showDataPoints = jsonObject["show_datapoints"].asBoolean
            playbackSettingItem?.showdatapoints = showDataPoints
        }
        if (jsonObject.has("show_load")) {
            showLoad = jsonObject["show_load"].asBoolean
            playbackSettingItem?.showLoad = showLoad
        }
        // Published once so observers get the loaded settings.
        playbackViewModel.playbackSettingLiveData.value = playbackSettingItem
        // Starts the replay request; mapTypePair is loaded after this call returns.
        loadTripWiseData()
        mapTypePair = loadMapTypeConfig()
    }

    /**
     * BottomSheetCallback is a class that is used to handle the events of bottom sheet.
     */
    inner class BottomSheetCallback : BottomSheetBehavior.BottomSheetCallback() {
        /**
         * Hides the floating cards and flips the arrow while the sheet is dragged or expanded, and
         * restores them when it collapses.
         */
        override fun onStateChanged(
            view: View,
            newState: Int,
        ) {
            when (newState) {
                BottomSheetBehavior.STATE_DRAGGING, BottomSheetBehavior.STATE_EXPANDED -> {
                    binding.cardViewB.visibility = View.GONE
                    binding.cardViewE.visibility = View.GONE
                    binding.bottomSheetV2Binding.imageView1.rotation = 180f
                }

                BottomSheetBehavior.STATE_COLLAPSED -> {
                    binding.cardViewB.visibility = View.VISIBLE
                    binding.cardViewE.visibility = View.VISIBLE
                    binding.bottomSheetV2Binding.imageView1.rotation = 0f
                }

                else -> Unit
            }
        }

        override fun onSlide(view: View, slideOffset: Float) = Unit /* no-op */
    }

    /**
     * This method is used to handle the events of options menu.
     *
     * @param item
     * @return
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home button goes through toggleRouteLayout rather than finishing.
        if (item.itemId == android.R.id.home) {
            toggleRouteLayout()
        }
        // Every item is reported as handled.
        return true
    }

    /**
     * This method is used to handle the changes of seek bar.
     *
     * @param seekBar
     * @param progress
     * @param fromUser
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Runs for every progress change. Most programmatic updates detach the listener first, so
        // this mainly follows moves made by the user.
        updatePlaybackPosition(progress)
    }

    /**
     * This method is used to handle the touch event of seek bar.
     *
     * @param seekBar
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        // Pauses playback while the thumb is dragged.
        stopPlayback()
    }

    /**
     * This method is used to handle the touch event of seek bar.
     *
     * @param seekBar
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // Restarts playback on release only when cameraFollow is true.
        if (cameraFollow) startPlayback()
    }

}
