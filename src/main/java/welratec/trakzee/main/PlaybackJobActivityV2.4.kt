package welratec.trakzee.main

import android.graphics.Color
import android.view.View
import android.widget.SeekBar
import com.google.android.gms.maps.model.LatLng
import java.text.ParseException
import java.util.Hashtable
import welratec.trakzee.adapter.PlaybackTripAdapter
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivityJobPlaybackV2Binding
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.GeofenceDataBean
import welratec.trakzee.models.JobDetailItem
import welratec.trakzee.models.PlayBackMarkerDetail
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.models.TripWisePlaybackItem.Trip
import welratec.trakzee.widget.DialogPlaybackSettings

/**
 * Job playback screen: draws the route, groups trips by day and lets each marker type be shown or
 * hidden.
 */
class PlaybackJobActivityV2 : BaseMapActivity<ActivityJobPlaybackV2Binding>(), View.OnClickListener,
    DialogPlaybackSettings.ClickIntegration, SeekBar.OnSeekBarChangeListener, PlaybackTripAdapter.PlaybackTripClickListener {
    companion object {
        /**
         * Marker types are matched case-insensitively against PlayBackMarkerDetail.type.
         */
        const val TYPE_IDLE = "typeIdle"
        const val TYPE_INACTIVE = "typeInactive"
        const val TYPE_STOP = "typeStop"
        const val TYPE_BIN = "typeBin"
        const val TYPE_TOLL = "typeToll"
        const val TYPE_DATA_POINT = "typeDataPoint"
        const val TYPE_LOAD = "typeLoad"
    }
    private var followCamera = false
    private var jobDetail: JobDetailItem ?= null
    private lateinit var tripWisePlaybackItem: TripWisePlaybackItem
    private var stopCount = 0
    private var inactiveCount = 0
    private var tollCount = 0
    private var alertCount = 0
    private var idleMarkerCount = 0
    private var dataPointCount = 0
    private var loadCount = 0
    private var idleThreshold = 0
    private var measureMode = 0
    private var isSpeedColoring = true
    private var currentSegmentColor = Color.BLUE
    private var lastPosition: LatLng?= null
    /**
     * Stops, inactives, tolls and checkpoints are appended here by createPlaybackDetails. Data
     * point toggling reads alDataPointMarkerDetail instead.
     */
    private var alMarkerDetail = arrayListOf<PlayBackMarkerDetail>()
    private var alDataPointMarkerDetail = arrayListOf<PlayBackMarkerDetail>()
    private var idleMarkerPairs = arrayListOf<Pair<Any, Any>>()
    private var inactiveMarkerPairs = arrayListOf<Pair<Any, Any>>()
    private var alTollMarkers = arrayListOf<Any>()
    private var alAlertMarkers = arrayListOf<Any>()
    private var dataPointMarkers2 = arrayListOf<Any>()
    private var alLoadEventMarkers = arrayListOf<Any>()
    private val alPathPoints: ArrayList<LatLng> = ArrayList()
    private var totalDuration = ""
    private fun showTolls(showToll: Boolean) {
        try {
            // Toll markers are created on the first show and afterwards only toggled. If no toll
            // entries exist, every show scans alMarkerDetail again. Loads and inactives work the
            // same way.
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
            if (dataPointMarkers2.size > 0) {
                dataPointMarkers2.forEach {
                    setMarkerVisible(it, showDataPoint)
                }
            } else {
                // Data points are read from alDataPointMarkerDetail, not from alMarkerDetail like
                // the other marker types.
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
    private fun showIdles(showIdle: Boolean) {
        try {
            // Idle markers are removed and rebuilt on every call rather than toggled, since which
            // idles pass idleThreshold and their numbers can change. Hiding just leaves them
            // removed.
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
    private lateinit var htDateWiseTripData: Hashtable<String, TripWisePlaybackItem.HeaderValues>
    // Groups consecutive trips with the same start date into one header per day
    @Throws(ParseException::class)
    private fun buildDateWiseTrips() {
        // With no trips the existing headers are kept, not cleared.
        if (tripWisePlaybackItem.trips.size > 0) {
            htDateWiseTripData.clear()
            var totalDistance = 0f
            var kTotalTrip = 0
            var kAlertCount = 0
            for (i in tripWisePlaybackItem.trips.indices) {
                // Trips are expected in date order. Only a change from the previous trip's
                // startDate closes a group, so a date that comes back later starts a new group
                // whose entry replaces the earlier one under the same key.
                if (i == 0 || tripWisePlaybackItem.trips[i].startDate == tripWisePlaybackItem.trips[i - 1].startDate) {
                    kTotalTrip++
                    totalDistance += tripWisePlaybackItem.trips[i].totalDistance.toFloat()
                    kAlertCount += tripWisePlaybackItem.trips[i].alerts.size
                    totalDuration = addTimeOffset(tripWisePlaybackItem.trips[i].totalDuration)
                } else {
                    // The finished group is keyed by the previous trip's start millis as
                    // dd-MM-yyyy. For trips on days A, A, B this writes A with 2 trips and the
                    // summed distance and alerts of both, and B is written after the loop.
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
                    totalDuration = addTimeOffset(tripWisePlaybackItem.trips[i].totalDuration)
                    kTotalTrip = 1
                }
            }
            // The loop only writes a group when the next one starts, so the last group is written
            // here.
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
    private var currentMarker: Any? = null
    private var isRouteDrawn = false
    private fun updateAreaMeasurementVisibility() {
        binding.btnAreaMeasurement.visibility = if (sessionHelper.getProjectId() == 37) View.VISIBLE else View.GONE
    }
    private fun drawGeofences(geofences: ArrayList<GeofenceDataBean>?) {
        try {
            // A null list throws at !! and is caught, so nothing is drawn. An error on one
            // geofence also stops the ones after it.
            geofences!!.forEach {
                val type = it.geotype
                val region = it.region
                val zoneCoordinates: ArrayList<LatLng> = ArrayList()
                // The inner it is the geofence point and shadows the geofence.
                it.geopoint.forEach {
                    zoneCoordinates.add(LatLng(it.lat, it.lon))
                }
                drawGeoFence(zoneCoordinates, region, type, it.fillColor, it.strokeColor)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    private fun createPlaybackDetails(
        tripWisePlaybackItem: TripWisePlaybackItem,
        selectedTrip: Trip?,
        tripSelected: Boolean
    ) {
        // Counters restart at zero, so numbers given to stops, inactives and tolls begin at 1 on
        // every call.
        stopCount = 0
        inactiveCount = 0
        alertCount = 0
        idleMarkerCount = 0
        dataPointCount = 0
        tollCount = 0
        loadCount = 0
        // Stops, inactives and tolls are only added when no trip is selected. Checkpoints are
        // always added, and alerts, idles, data points and loads come from the selected trip or
        // from every trip.
        if (!tripSelected) {
            if (tripWisePlaybackItem.stoppages.size > 0) {
                tripWisePlaybackItem.stoppages.sortWith(compareBy { it.arrivalMillis })
                val firstStopTime = tripWisePlaybackItem.stoppages.first().arrivalMillis
                val lastStopTime =
                    tripWisePlaybackItem.stoppages[tripWisePlaybackItem.stoppages.size - 1].arrivalMillis
                // After sorting by arrival, a stop at or before the first path point or at or
                // after the last one is dropped. Both times are read before either removal.
                // pathPoints must be non-empty here, or indexing it throws.
                if (firstStopTime <= pathPoints[0].millis) {
                    tripWisePlaybackItem.stoppages.removeAt(0)
                }
                if (lastStopTime >= pathPoints[pathPoints.size - 1].millis) {
                    tripWisePlaybackItem.stoppages.removeAt(tripWisePlaybackItem.stoppages.size - 1)
                }
                // Numbering runs after the trimming, so the first kept stop is number 1.
                tripWisePlaybackItem.stoppages.forEach {
                    stopCount++
                    it.stopNo = stopCount.toString()
                    // The third argument is alMarkerDetail.size taken before the add, which is the
                    // index the new entry gets.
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
        if (jobDetail != null && jobDetail!!.checkpoints.size > 0) {
            // Checkpoints are sorted by seqNo so their labels run in sequence; they carry 0 as
            // their time.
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
    private var pathPoints = arrayListOf<Trip.Path>()
    private var alMarkersToRemove = arrayListOf<Any>()
    private fun addPathPoint(pathItem: Trip.Path) {
        try {
            val latLng = LatLng(pathItem.lat, pathItem.lon)
            // The two checks exclude each other, so each point is added to alPathPoints exactly
            // once.
            if (lastPosition == null) {
                alPathPoints.add(latLng)
            }
            if (lastPosition != null) {
                // Private-mode points are joined with a dashed line and close the current segment
                if (pathItem.isPrivateMode && followCamera) {
                    val polyline = drawDashedLine(lastPosition!!, latLng, welratec.trakzee.R.color.G2, 20)
                    alMarkersToRemove.add(polyline)
                    val marker =
                        addPolyLineData(currentSegmentColor, 6, alPathPoints)
                    alMarkersToRemove.add(marker)
                    alPathPoints.clear()
                }
                alPathPoints.add(latLng)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    private fun addSpeedColoredPathPoint(pathItem: Trip.Path) {
        try {
            val latLng = LatLng(pathItem.lat, pathItem.lon)
            // The first point has no previous position, so it is stored here and the returns below
            // skip the color logic for it.
            if (lastPosition == null) {
                alPathPoints.add(latLng)
            }
            if (isSpeedColoring) {
                // With speed coloring, speed >= measureMode is red and anything slower is blue. In
                // the other mode speed <= measureMode is green and faster is blue. A speed equal
                // to measureMode is red in one mode and green in the other: for measureMode 60,
                // speed 60 is red or green.
                if (pathItem.speed.toInt() >= measureMode) { // Red
                    if (lastPosition == null) return
                    // On a color change with pending points, a connecting line in the old color
                    // runs from lastPosition to this point. The pending run is then drawn in the
                    // old color and cleared, and this point starts the new run. Every drawn object
                    // goes into alMarkersToRemove so the route can be hidden later.
                    if (currentSegmentColor != Color.RED && alPathPoints.size != 0) {
                        val polyline = addPolyLine(
                            lastPosition!!,
                            latLng,
                            currentSegmentColor,
                            6
                        )
                        alMarkersToRemove.add(polyline)
                        val marker =
                            addPolyLineData(currentSegmentColor, 6, alPathPoints)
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
                            addPolyLineData(currentSegmentColor, 6, alPathPoints)
                        alMarkersToRemove.add(marker)
                        alPathPoints.clear()
                    }
                    currentSegmentColor = Color.BLUE
                }
            } else {
                if (pathItem.speed.toInt() <= measureMode) { // Green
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
                            addPolyLineData(currentSegmentColor, 6, alPathPoints)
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
                            addPolyLineData(currentSegmentColor, 6, alPathPoints)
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
    private var currentMarker2: Any? = null
    private fun drawPathPolyline(alPath: ArrayList<JobDetailItem.Path>) {
        val alRoutePoints = ArrayList<LatLng>(alPath.size)
        alPath.forEach {
            alRoutePoints.add(LatLng(it.lat, it.lng))
        }
        currentMarker2 = drawPolyline(welratec.trakzee.R.color.G2, 15, alRoutePoints)
    }
    private fun showPlaybackRoute(showRoute: Boolean) {
        try {
            // Route polylines are drawn once and later calls only change their visibility. Until
            // something is drawn, each call goes to drawPlaybackRoute.
            if (alMarkersToRemove.size > 0) {
                alMarkersToRemove.forEach {
                    setPolylineVisible(it, showRoute)
                }
            } else {
                drawPlaybackRoute(showRoute)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showShortToast("error route${e.message}")
        }
    }
}
