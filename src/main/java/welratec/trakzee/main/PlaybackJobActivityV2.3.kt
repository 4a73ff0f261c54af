package welratec.trakzee.main

import android.content.Intent
import android.view.View
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import welratec.trakzee.R
import welratec.trakzee.adapter.PlaybackTripAdapter
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivityJobPlaybackV2Binding
import welratec.trakzee.extension.loadMarkerBitmap
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.main.livecamera.VideoPlayerActivity
import welratec.trakzee.models.JobDetailItem
import welratec.trakzee.models.PlayBackMarkerDetail
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.widget.DialogPlaybackSettings

class PlaybackJobActivityV2 : BaseMapActivity<ActivityJobPlaybackV2Binding>(), View.OnClickListener,
    DialogPlaybackSettings.ClickIntegration, SeekBar.OnSeekBarChangeListener,
    PlaybackTripAdapter.PlaybackTripClickListener {

    private var isBaseFlow: Boolean = false
    private var playbackSettingsDialog: DialogPlaybackSettings? = null
    private lateinit var playbackItem: TripWisePlaybackItem
    private var selectedIndex: Int = 0
    /**
     * Position in markerDetails used by the previous and next marker navigation.
     */
    private var markerIndex: Int = 0

    // Playback data lists
    private var pathPoints = ArrayList<TripWisePlaybackItem.Trip.Path>()
    /**
     * Timeline entries (start, trips, checkpoints, other details, end) that drive marker
     * navigation and marker creation.
     */
    private var markerDetails = ArrayList<PlayBackMarkerDetail<*>>()
    private var currentMarker2: Any? = null

    // Map markers for different features
    private var stopMarkers = ArrayList<Pair<Any, Any?>>()
    private var alertMarkers = ArrayList<Pair<Any, Any?>>()
    private var idleMarkers = ArrayList<Pair<Any, Any?>>()
    private var inactiveMarkers = ArrayList<Pair<Any, Any?>>()
    private var dataPointMarkers = ArrayList<Any?>()
    private var dataPointMarkers2 = ArrayList<Any>()
    private var tollMarkers = ArrayList<Any>()
    private var loadEventMarkers = ArrayList<Any>()
    private var checkpointMarkers = ArrayList<Any>()
    private var directionMarkers = ArrayList<Any?>()
    /**
     * Cleared along with the marker lists whenever a new path is loaded.
     */
    private val alPathPoints = ArrayList<Any?>()

    // Location data
    private lateinit var latLngList: ArrayList<LatLng>
    private var lastPosition: LatLng? = null
    private var currentLatLng: LatLng? = null

    private var vehicleType: String? = null

    // UI state
    private var pathIndex: Int = 0
    private var stoppageThreshold: Int = 0
    private var currentStatusText: String = ""
    private var lastAddress: String = ""

    // Settings
    private var speedUnit = "km/h"

    private var showRoute: Boolean = true
    private var showAlert: Boolean = true
    private var showIdle: Boolean = true
    private var showInactive: Boolean = true
    private var showDataPoint: Boolean = true
    private var isShowToll: Boolean = true
    private var isShowLoad: Boolean = true


    private var bearing: Float = 0f
    private var lastTouchY: Float = 0f


    /** fun for journey playback **/
    private fun openAlertVideo(alert: TripWisePlaybackItem.Trip.Alert, view: View) {
        Utility.openUrl(
            this@PlaybackJobActivityV2,
            alert.videoUrl
        )
    }

    private fun playAlertVideo(alert: TripWisePlaybackItem.Trip.Alert, view: View) {
        val intent = Intent(this@PlaybackJobActivityV2, VideoPlayerActivity::class.java)
        intent.putExtra("videoUrl", alert.videoUrl)
        startActivity(intent)
    }

    private fun updatePlaybackPosition(progress: Int) {
        // Progress must be a valid index (max is size - 1), and pathIndex must still be inside
        // pathPoints before it is read below.
        if (pathPoints.size > 0 && progress != pathPoints.size && pathIndex < pathPoints.size) {
            val firstPathPoint = pathPoints[0]
            val km = firstPathPoint.km
            val currentPathPoint = pathPoints[pathIndex]
            this@PlaybackJobActivityV2.pathIndex = progress
            // Detach the listener while setting progress in code, because SeekBar reports
            // programmatic changes to onProgressChanged as well.
            binding.layoutPlaybackDetail.seekBarPlayback.setOnSeekBarChangeListener(null)
            binding.layoutPlaybackDetail.seekBarPlayback.progress = this@PlaybackJobActivityV2.pathIndex
            binding.layoutPlaybackDetail.seekBarPlayback.setOnSeekBarChangeListener(this@PlaybackJobActivityV2)
            val currentPosition = LatLng(currentPathPoint.lat, currentPathPoint.lon)
            // Vehicle types are drawn with no rotation.
            if (Utility.isVehicleType(vehicleType)) {
                this@PlaybackJobActivityV2.bearing = 0f
            } else {
                lastTouchY = 0.5f
                this@PlaybackJobActivityV2.bearing = currentPathPoint.angle.toFloat()
                val lastPos = lastPosition
                // Without an angle on the point, rotate the marker from the previous position
                if (this@PlaybackJobActivityV2.bearing == 0.0f && lastPos != null && lastPos !== currentPosition) {
                    Utility.getDistanceInMeters(lastPos, currentPosition)
                    this@PlaybackJobActivityV2.bearing =
                        Utility.getDistanceInMeters(lastPos, currentPosition)
                }
            }
            binding.tvPlaybackTime.text = DateUtility.formatMillis(
                if (Utility.is24HourFormat()) "hh:mm" else "h:mm a",
                currentPathPoint.millis
            ).lowercase(
                Locale.getDefault()
            )
            binding.tvSpeed.text = currentPathPoint.speed
            binding.tvSpeedUnit.text = speedUnit
            binding.tvPlaybackDate.text = DateUtility.formatMillis("dd-MM-yyyy", currentPathPoint.millis)
            // Distance is cumulative from the first point. For example, a first km of 12.5 and a
            // current km of 20.75 shows "8.25 km"; the unit is the part of speedUnit before "/",
            // so "km/h" gives "km".
            binding.tvDistance.text = String.format(
                Locale.getDefault(),
                "%.2f %s",
                currentPathPoint.km - km,
                speedUnit.split("/")[0]
            )

            // lastPosition feeds the bearing fallback for the next point. It is cleared at the
            // last index so a replay from the start does not measure from the end point.
            this@PlaybackJobActivityV2.lastPosition = currentPosition
            if (pathPoints.size - 1 == this@PlaybackJobActivityV2.pathIndex) {
                this@PlaybackJobActivityV2.lastPosition = null
            }
            val drawable = loadMarkerBitmap(
                this, imageHelper.getVehicleIconResId(
                    vehicleType,
                    currentPathPoint.status
                )
            )
            if (currentMarker2 == null) {
                this.currentLatLng = pathPoints.get(0).position()
                currentStatusText = pathPoints.get(0).status
                currentMarker2 =
                    addMarker(currentPathPoint.position(), drawable, lastTouchY, lastTouchY)
            } else {
                this.currentLatLng = pathPoints.get(0).position()
                currentStatusText = pathPoints.get(0).status
                changeMarkerPosition(currentMarker2!!, currentPathPoint.position(), drawable, bearing)
            }
            // Index 0 keeps the camera framed by boundCamera instead of panning to the first
            // point.
            if (this@PlaybackJobActivityV2.pathIndex != 0) {
                animateCameraToLatLng(currentPosition)
            }
        }
    }

    /**
     * Freezes the bar at the current pathIndex; setPlayBackData enables it again.
     */
    private fun resetPlaybackProgress() {
        binding.layoutPlaybackDetail.seekBarPlayback.isEnabled = false
        binding.layoutPlaybackDetail.seekBarPlayback.progress = this@PlaybackJobActivityV2.pathIndex
    }

    /** fun for journey detail **/

    private fun setPlayBackData(
        tripWisePlaybackItem: TripWisePlaybackItem,
        selectedTrip: TripWisePlaybackItem.Trip,
        tripPath: ArrayList<TripWisePlaybackItem.Trip.Path>,
        isTripSelected: Boolean
    ) {
        // Any failure while loading hides the progress indicator and shows the message in a toast
        // instead of crashing.
        try {
            binding.layoutPlaybackDetail.seekBarPlayback.isEnabled = true
            pathIndex = 0
            // Detach the listener while resetting progress to 0 so the reset is not reported back
            // as a seek.
            binding.layoutPlaybackDetail.seekBarPlayback.setOnSeekBarChangeListener(null)
            binding.layoutPlaybackDetail.seekBarPlayback.progress = pathIndex
            binding.layoutPlaybackDetail.seekBarPlayback.setOnSeekBarChangeListener(this@PlaybackJobActivityV2)

            // Everything from the previous trip is dropped before the new path is loaded, so
            // markers and lists never mix two trips.
            alPathPoints.clear()
            clearMarkerLists()

            lastPosition = null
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
            // Sort by time before the start and end flags are added, so the flags stay first and
            // last whatever their millis. Checkpoint entries carry 0L millis and sort to the
            // front; the sort is stable, so they keep their seqNo order.
            markerDetails.sortWith(compareBy { it.millis })
            if (pathPoints.size > 0) {
                val path = pathPoints[0]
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
                // This is the last path point. Its entry's index is markerDetails.size before the
                // add, which is its own position.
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
            // Direction entries are the same detail objects as markerDetails, including the start
            // and end flags.
            this.directionMarkers.addAll(markerDetails)
            showRoutes(showRoute)
            showAlertMarkers(showAlert)
            showIdles(showIdle)
            showInactives(showInactive)
            showTolls(isShowToll)
            showLoads(isShowLoad)
            showCheckpointMarkers(true)
            // Data points are drawn only for a selected trip.
            if (isTripSelected) showDataPoints(showDataPoint)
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
            // Frames every point of the new path with 150 padding.
            boundCamera(150, this@PlaybackJobActivityV2.latLngList, true)
            playbackSettingsDialog?.setLoadAttached(tripWisePlaybackItem.vehicleInfo?.isLoadAttached ?: false)

            if (pathPoints.size > 0) {
                val pathSize = pathPoints[0]
                val km = pathPoints[0].km
                // Vehicle types use 0.0f and other types 0.5f. The value is passed as both of
                // addMarker's last two arguments.
                lastTouchY = if (Utility.isVehicleType(vehicleType)) {
                    0.0f
                } else {
                    0.5f
                }
                // Vehicle types are never rotated; other types start at the first point's angle.
                this@PlaybackJobActivityV2.bearing = if (Utility.isVehicleType(vehicleType)) {
                    0f
                } else {
                    pathSize.angle.toFloat()
                }
                // Laptop types always get 0.5f, whatever isVehicleType returned.
                if (this.vehicleType?.contains("laptop", ignoreCase = true) == true)
                    lastTouchY = 0.5f
                val drawable = loadMarkerBitmap(
                    this, imageHelper.getVehicleIconResId(
                        vehicleType,
                        pathSize.status
                    )
                )
                if (currentMarker2 == null) {
                    this.currentLatLng = pathSize.position()
                    currentStatusText = pathSize.status
                    currentMarker2 = this@PlaybackJobActivityV2.addMarker(
                        pathSize.position(),
                        drawable,
                        lastTouchY,
                        lastTouchY
                    )
                } else {
                    this.currentLatLng = pathSize.position()
                    currentStatusText = pathSize.status
                    changeMarkerPosition(currentMarker2!!, pathSize.position(), drawable, bearing)
                }
                binding.tvPlaybackTime.text = DateUtility.formatMillis(
                    if (Utility.is24HourFormat()) "hh:mm" else "h:mm a",
                    pathSize.millis
                )
                binding.tvSpeed.text = pathSize.speed
                binding.tvSpeedUnit.text = speedUnit
                binding.tvPlaybackDate.text = DateUtility.formatMillis("dd-MM-yyyy", pathSize.millis)
                // Locale.US keeps a dot as the decimal separator here.
                binding.tvDistance.text =
                    String.format(Locale.US, "%.2f", pathSize.km - km) + " " + speedUnit.split("/")[0]
            }

            // The bar runs from 0 to size - 1, so each progress value is an index into pathPoints.
            binding.layoutPlaybackDetail.seekBarPlayback.max = pathPoints.size - 1
        } catch (e: Exception) {
            showProgress(false)
            showShortToast("error set play back" + e.message)
            e.printStackTrace()
        }
    }

    private fun updateNavigationIconColors() {
        // With a single marker, index 0 is also the last one, so this first branch wins: next is
        // shown disabled and previous enabled.
        if (markerIndex == markerDetails.size - 1) {
            binding.layoutMarkerNavigation.ivNextMarker.setColorFilter(
                ContextCompat.getColor(
                    this,
                    R.color.navigation_disabled
                )
            )
            binding.layoutMarkerNavigation.ivPreviousMarker.setColorFilter(
                ContextCompat.getColor(
                    this,
                    R.color.navigation_enabled
                )
            )
        } else if (markerIndex == 0) {
            binding.layoutMarkerNavigation.ivNextMarker.setColorFilter(
                ContextCompat.getColor(
                    this,
                    R.color.navigation_enabled
                )
            )
            binding.layoutMarkerNavigation.ivPreviousMarker.setColorFilter(
                ContextCompat.getColor(
                    this,
                    R.color.navigation_disabled
                )
            )
        } else {
            binding.layoutMarkerNavigation.ivNextMarker.setColorFilter(
                ContextCompat.getColor(
                    this,
                    R.color.navigation_enabled
                )
            )
            binding.layoutMarkerNavigation.ivPreviousMarker.setColorFilter(
                ContextCompat.getColor(
                    this,
                    R.color.navigation_enabled
                )
            )
        }
    }

    private fun showJobDetail(jobDetail: JobDetailItem.JobDetail) {
        // Shows "start - end", each formatted with the session date format plus the 12- or 24-hour
        // time pattern.
        binding.tvJobDuration.text =
            DateUtility.formatMillis(sessionHelper.getDateFormat() + " " + Utility.getTimePattern(Utility.is24HourFormat()), jobDetail.startTime) +
                    " - " + DateUtility.formatMillis(
                sessionHelper.getDateFormat() + " " + Utility.getTimePattern(
                    Utility.is24HourFormat()
                ), jobDetail.endTime
            )
        binding.layoutPlaybackDetail.tvCheckpointsLabel.text = jobDetail.checkpointsLabel
        binding.layoutPlaybackDetail.tvCheckpoints.text = "${jobDetail.checkpoints}"
        binding.layoutPlaybackDetail.tvVisitedLabel.text = jobDetail.visitedLabel
        binding.layoutPlaybackDetail.tvVisited.text = "${jobDetail.visited}"
        binding.layoutPlaybackDetail.tvUpcomingLabel.text = jobDetail.upcomingLabel
        binding.layoutPlaybackDetail.tvUpcoming.text = "${jobDetail.upcoming}"
        binding.layoutPlaybackDetail.tvMissedLabel.text = jobDetail.missedLabel
        binding.layoutPlaybackDetail.tvMissed.text = "${jobDetail.missed}"
        binding.layoutPlaybackDetail.tvZoneLabel.text = jobDetail.zoneLabel
        binding.layoutPlaybackDetail.tvZone.text = jobDetail.zone
        binding.layoutPlaybackDetail.tvWardLabel.text = jobDetail.wardLabel
        binding.layoutPlaybackDetail.tvWard.text = jobDetail.ward
    }

    /**
     * Adds one typeTrip entry per trip, indexed by its position in markerDetails. Any exception,
     * including an uninitialised playbackItem, is only printed, and entries added before it
     * remain.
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
     * Sorts the caller's list in place by seqNo, so checkpoints enter markerDetails in sequence
     * order.
     */
    private fun addCheckpointMarkers(alCheckpoints: ArrayList<JobDetailItem.Checkpoint>) {
        alCheckpoints.sortWith(compareBy { it.seqNo })
        for (alCheckpoint in alCheckpoints) {
            // The index given is markerDetails.size before the add, which is this entry's own
            // position in the list.
            markerDetails.add(
                PlayBackMarkerDetail(
                    0L,
                    "typeBin",
                    markerDetails.size,
                    alCheckpoint,
                    alCheckpoint.seqNo.toString()
                )
            )

            // The checkpoint icon is anchored at its centre.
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

    // Adds the given "HH:mm" duration to the running total kept in lastAddress
    @Throws(ParseException::class)
    private fun addTimeOffset(distance: String): String {
        val sdf: DateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        if (lastAddress == "") {
            lastAddress = "00:00"
        }
        val lastTime = sdf.parse(lastAddress).time
        val time = sdf.parse(distance).time
        val newTime = lastTime + time
        val result = sdf.format(Date(newTime))

        return result
    }

    /**
     * Once alert markers exist, this only toggles their visibility. Otherwise it builds them from
     * markerDetails, but only when showing, so hiding before any exist does nothing.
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
     * Each map marker is removed before its list is emptied. The empty lists make the next show
     * call build new markers instead of only toggling visibility. For paired lists, only the first
     * element is removed from the map.
     */
    private fun clearMarkerLists() {
        if (stopMarkers.size > 0) {
            for (marker in stopMarkers) {
                removeMarkerFromMap(marker.first)
            }
            stopMarkers.clear()
        }

        if (alertMarkers.size > 0) {
            for (marker in alertMarkers) {
                removeMarkerFromMap(marker.first)
            }
            alertMarkers.clear()
        }

        if (idleMarkers.size > 0) {
            for (marker in idleMarkers) {
                removeMarkerFromMap(marker.first)
            }
            idleMarkers.clear()
        }

        if (inactiveMarkers.size > 0) {
            for (marker in inactiveMarkers) {
                removeMarkerFromMap(marker.first)
            }
            inactiveMarkers.clear()
        }

        if (tollMarkers.size > 0) {
            for (marker in tollMarkers) {
                removeMarkerFromMap(marker)
            }
            tollMarkers.clear()
        }

        if (dataPointMarkers2.size > 0) {
            for (marker in dataPointMarkers2) {
                removeMarkerFromMap(marker)
            }
            dataPointMarkers2.clear()
        }

        if (loadEventMarkers.size > 0) {
            for (marker in loadEventMarkers) {
                removeMarkerFromMap(marker)
            }
            loadEventMarkers.clear()
        }

        if (checkpointMarkers.size > 0) {
            for (marker in checkpointMarkers) {
                removeMarkerFromMap(marker)
            }
            checkpointMarkers.clear()
        }
        clearPendingMarkers()
    }

    /**
     * Same toggle-or-build rule as showAlertMarkers. When addCheckpointMarkers has already filled
     * checkpointMarkers, this only toggles them.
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

    companion object
}
