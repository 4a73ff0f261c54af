package welratec.trakzee.main

import android.content.res.Configuration
import android.os.CountDownTimer
import android.view.View
import android.widget.SeekBar
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.Locale
import welratec.trakzee.R
import welratec.trakzee.adapter.PlaybackTripAdapter
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivityJobPlaybackV2Binding
import welratec.trakzee.extension.loadMarkerBitmap
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.PlayBackMarkerDetail
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.widget.DialogPlaybackSettings

class PlaybackJobActivityV2 : BaseMapActivity<ActivityJobPlaybackV2Binding>(),
    View.OnClickListener, DialogPlaybackSettings.ClickIntegration,
    SeekBar.OnSeekBarChangeListener, PlaybackTripAdapter.PlaybackTripClickListener {

    private var pathPoints = ArrayList<TripWisePlaybackItem.Trip.Path>()

    private var markerDetails = ArrayList<PlayBackMarkerDetail>()
    
    private var pathIndex = 0

    private var animationDuration: Long = 250

    private var playTimer: CountDownTimer? = null
    private var lastPosition: LatLng? = null

    private var flagCount = 0

    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    private var dataPointMarkers = ArrayList<PlayBackMarkerDetail>()

    private var alertCount2 = 0

    private var dataPointCount = 0

    private var binCount = 0

    private var dataPointCount2 = 0

    private var idleThreshold: Int = 0
    private var cameraFollow = false
    private var currentLatLng: LatLng? = null
    private var currentMarker2: Any? = null

    private var vehicleNumber: String? = null

    private var speedUnit = "km/h"

    private var isPlaybackLoaded = false

    private fun startPlayback() {
        if (pathPoints.size > 0) {
            var oldKM: Double
            oldKM = pathPoints[0].km
            // Reset only when starting from the beginning, so resuming mid-route keeps the
            // previous point.
            if (pathIndex == 0) {
                lastPosition = null // Reset at start
            }
            try {
                // Ticks until cancelled or until the last path point is reached
                playTimer = object : CountDownTimer(System.currentTimeMillis(), animationDuration) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Checked before reading the point, so the tick after the last point ends
                        // playback and rewinds to 0, and the next play starts from the beginning.
                        if (pathIndex == pathPoints.size) {
                            pathIndex = 0
                            cameraFollow = false
                            binding.bottomSheetV2Binding.cbPlay.isChecked = false
                            stopPlayback()
                            return
                        }

                        val path = pathPoints[pathIndex]

                        // Disable listener to avoid callback loop
                        binding.bottomSheetV2Binding.seekBarPlayback.setOnSeekBarChangeListener(null)
                        binding.bottomSheetV2Binding.seekBarPlayback.progress = pathIndex
                        binding.bottomSheetV2Binding.seekBarPlayback.setOnSeekBarChangeListener(this@PlaybackJobActivityV2)

                        val latLng = LatLng(path.lat, path.lon)

                        if (Utility.isVehicleType(vehicleNumber)) {
                            lastTouchX = 0f
                        } else {
                            lastTouchY = 0.5f
                            lastTouchX = pathPoints[pathIndex].angle.toFloat()
                            if (
                                lastTouchX == 0f
                                && lastPosition != null
                                && lastPosition !== latLng
                            ) {
                                var bearing = Utility.getDistanceInMeters(
                                    from = lastPosition,
                                    to = latLng
                                )

                                lastTouchX = bearing
                            }
                        }
                        // Lowercased so a 12-hour time such as "3:05 PM" shows as "3:05 pm".
                        binding.tvInfo.text = DateUtility.formatMillis(
                            if (Utility.is24HourFormat()) "hh:mm" else "h:mm a",
                            path.millis
                        ).lowercase(
                            Locale.getDefault()
                        )
                        binding.tvSpeed.text = path.speed
                        binding.tvSpeedUnit.text = speedUnit
                        binding.tvDate.text = DateUtility.formatMillis( "dd-MM-yyyy",
                            path.millis
                        )
                        // Distance is cumulative from the first path point, and the unit is the
                        // part of speedUnit before "/". For example, km 12.5 against a start of
                        // 10.0 with "km/h" shows "2.50 km".
                        binding.tvDistance.text =
                            String.format(Locale.US, "%.2f", path.km - oldKM) + " " +speedUnit.split("/")[0]
                        lastPosition = latLng
                        // Cleared on the last point so a restart from index 0 has no previous
                        // position carried over from the end of the route.
                        if ((pathPoints.size - 1) == pathIndex) {
                            lastPosition = null
                        }

                        val markerBitmap = loadMarkerBitmap(
                            this@PlaybackJobActivityV2,
                            imageHelper.getMarker(vehicleNumber, path.status)
                        )

                        // The first tick creates the vehicle marker. Later ticks only move it and
                        // swap its bitmap.
                        if (currentMarker2 == null) {
                            currentLatLng = pathPoints[0].position()
                            currentStatus = pathPoints[0].status
                            currentMarker2 = addMarker(
                                path.position(), markerBitmap,
                                lastTouchY, lastTouchY
                            )
                        } else {
                            currentLatLng = pathPoints[0].position()
                            currentStatus = pathPoints[0].status
                            changeMarkerPosition(
                                currentMarker2!!,
                                endLatLng = path.position(),
                                markerBitmap,
                                lastTouchX
                            )
                        }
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
            // With no points, the screen resets to index 0 and zero distance, and playback stays
            // stopped.
            pathIndex = 0
            cameraFollow = false
            updatePlaybackPosition(0)
            binding.bottomSheetV2Binding.cbPlay.isChecked = false
            binding.tvDistance.text = "0.0" + " " +speedUnit.split("/")[0]
            stopPlayback()
            showShortToast(getString(R.string.no_data_found))
        }
    }

    private fun stopPlayback() {
        playTimer?.cancel()
    }

    /**
     * Any status outside 0–2 falls back to the default color.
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
     * Any status outside 0–2 falls back to the default drawable.
     */
    private fun getCheckpointDrawable(checkpointStatus: Int): Int {
        return when (checkpointStatus) {
            0 -> R.drawable.ic_checkpoint_status_0
            1 -> R.drawable.ic_checkpoint_status_1
            2 -> R.drawable.ic_checkpoint_status_2
            else -> R.drawable.ic_checkpoint_status_default
        }
    }
    private var currentStatus = ""

    private var currentLatLng2: LatLng? = null

    private fun addDataPointMarkerDetails(trip: TripWisePlaybackItem.Trip) {

        // Sorting by time first makes dataPointNo follow time order. dataPointCount is a field
        // that is not reset here, so numbering continues across trips. Trips of 3 and 2 points get
        // 1–3 and 4–5.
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
    private fun addAlertMarkerDetails(trip: TripWisePlaybackItem.Trip) {
        // Add Alert
        trip.alerts.sortWith(compareBy { it.alertMillis })
        // Alerts of the trip are numbered first, then alerts nested in its idles, all from one
        // running counter. index equals the alert's position in markerDetails when it is added.
        for (i in trip.alerts.indices) {
            alertCount2++
            trip.alerts[i].alertNo = alertCount2.toString()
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
                alertCount2++
                i.alerts[j].alertNo = alertCount2.toString()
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
    private fun addIdleMarkerDetails(trip: TripWisePlaybackItem.Trip) {
        // Add Idles
        trip.idle.sortWith(compareBy { it.idleMillis })
        // binCount is not reset here, so idle numbers continue across trips in the order the trips
        // are passed in.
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

    private fun addLoadMarkerDetails(trip: TripWisePlaybackItem.Trip) {

        trip.loadEvent.sortWith(compareBy { it.startTimeMillis })
        // dataPointCount2 is separate from dataPointCount, so load numbers count only load events.
        for (i in trip.loadEvent.indices) {
            dataPointCount2++
            trip.loadEvent[i].loadNo = dataPointCount2.toString()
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
    private var alDirectionMarkers = ArrayList<PlayBackMarkerDetail>()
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
        // Rebuilds markerDetails from alDirectionMarkers each time. Every number below restarts at
        // 1, so repeated calls give the same numbering for the same filters.
        for (marker in alDirectionMarkers) {
            var add = false

            when (marker.type) {

                "typeAlert" -> {
                    add = isShowAlerts
                }

                "typeStop" -> {

                    // Start, Continue and End stops are always kept. Other stops are kept only
                    // when their halt in minutes is at least iStoppageGreaterThen; equal counts.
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
                    // Data points are numbered even when hidden, so a point keeps its number
                    // whatever the filter. They go into dataPointMarkers, never markerDetails,
                    // because add stays false.
                    val dataPoint = marker.dataPointItem
                    dataPoint.marker = flagIndex.toString()
                    flagIndex++

                    if (isShowDataPoint) {
                        dataPointMarkers.add(marker)
                        // Shares counter with the markers added below, so indexes are unique
                        // across both lists.
                        marker.index = counter
                        counter++
                    }

                }
                "typeInactive" -> {
                    add = isShowInactive
                }

                "typeIdle" -> {
                    // Idles are numbered only when shown and at or over idleThreshold, so visible
                    // idles are numbered 1, 2, 3 with no gaps.
                    if (isShowIdles) {
                        if (Utility.parseTimeToMinutes(marker.idleItem.duration) >= idleThreshold) {

                            marker.idleItem.idleNo = idleIndex.toString()
                            idleIndex++
                            add = true
                        }
                    }
                }

                "typeLoad" -> {
                    // Like data points, loads and tolls are numbered before the visibility check,
                    // so hidden ones still use up a number.
                    val loadEvent = marker.loadEvent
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

            // Types not listed above, and data points, are never added here.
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

    private var alStopMarkers =
        ArrayList<Pair<Any, Any>>()

    private var isShowStoppage = true
    private var selectedIndex = 0


    private fun refreshMarkers() {
        // Markers from the previous refresh are removed first, so repeated refreshes do not stack
        // duplicates on the map.
        if (alStopMarkers.size > 0) {
            for (pair in alStopMarkers) {
                removeMarkerFromMap(pair.first)
            }
            alStopMarkers.clear()
        }
        flagCount = 0
        for (markerDetail in markerDetails) {
            // Stops are drawn only while isShowStoppage is set. Flags are always drawn.
            if (markerDetail.type.equals("typeStop", ignoreCase = true) && isShowStoppage) {
                addStoppageMarker(markerDetail)
            } else if (markerDetail.type.equals("typeFlag", ignoreCase = true)) {
                addFlagMarker(markerDetail)
                // The start flag snaps an existing vehicle marker back to the start position,
                // using the first path point's status and angle.
                if (markerDetail.flagName.equals("start", ignoreCase = true)) {
                    currentLatLng2 = markerDetail.flagItem.position()
                    if (currentMarker2 != null && pathPoints.size > 0) {
                        currentMarker2?.let { setMarkerVisible(it, true) }
                        currentLatLng = pathPoints[0].position()
                        currentStatus = pathPoints[0].status
                        val markerBitmap =
                            loadMarkerBitmap(
                                this,
                                imageHelper.getMarker(
                                    vehicleNumber,
                                    pathPoints[0].status
                                )
                            )

                        changeMarkerPosition(
                            currentMarker2!!,
                            currentLatLng2!!,
                            markerBitmap,
                            pathPoints[0].angle.toFloat()
                        )
                    }
                }
            }
        }
    }

    companion object {

        private fun applySheetPeek(
            newConfig: Configuration,
            activity: PlaybackJobActivityV2
        ) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // Peek is the peek layout height plus 20 px. Nothing happens while
                // bottomSheetBehavior is null.
                activity.bottomSheetBehavior?.setPeekHeight((activity.binding).bottomSheetV2Binding.peekLayout.height + 20) ?: return
            } else {
                activity.bottomSheetBehavior?.setPeekHeight((activity.binding).bottomSheetV2Binding.peekLayout.height + 20) ?: return
            }
        }


    }

    private fun postSheetPeekUpdate(newConfig: Configuration) {
        // Posted so peekLayout is measured for the new orientation before its height is read.
        binding.bottomSheetV2Binding.peekLayout.post {
            applySheetPeek(newConfig, this)
        }
    }

}
