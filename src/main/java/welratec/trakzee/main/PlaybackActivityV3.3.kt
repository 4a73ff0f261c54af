package welratec.trakzee.main

import android.graphics.Color
import android.view.View
import android.widget.SeekBar
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.tabs.TabLayout
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Hashtable
import java.util.Locale
import java.util.TimeZone
import welratec.trakzee.adapter.PlaybackMoreAlertAdapterV2
import welratec.trakzee.adapter.PlaybackTripAdapterV2
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivityPlaybackV3Binding
import welratec.trakzee.extension.loadMarkerBitmap
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.models.GeofenceDataBean
import welratec.trakzee.models.PlayBackMarkerDetail
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.widget.DialogPlaybackSettings
import welratec.trakzee.widget.PlaybackTripStickyHeaderV2

// Excerpt: this file shows one part of the class PlaybackActivityV3, the part that builds
// playback markers, stoppage, inactive and toll details, date-wise headers and the route overlays.
// Members used here but declared in other parts of the class:
//   private fun collectAlertMarkers(trip: TripWisePlaybackItem.Trip)
//   private fun collectDataPointMarkers(trip: TripWisePlaybackItem.Trip)
//   private fun collectIdleMarkers(trip: TripWisePlaybackItem.Trip)
//   private fun collectPathPointMarkers(trip: TripWisePlaybackItem.Trip)
//   private fun stopPlaybackTimer()
class PlaybackActivityV3 : BaseMapActivity<ActivityPlaybackV3Binding>(),
    View.OnClickListener, DialogPlaybackSettings.ClickIntegration, PlaybackMoreAlertAdapterV2.OnMoreAlertRecycleItemClick,
    PlaybackTripStickyHeaderV2.SectionCallback, SeekBar.OnSeekBarChangeListener,
    PlaybackTripAdapterV2.PlaybackTripClickListenerV2, TabLayout.OnTabSelectedListener {

    private var playbackItem = TripWisePlaybackItem()
    private var markerDetails = arrayListOf<PlayBackMarkerDetail>()
    private var stopMarkers = arrayListOf<Pair<Any, Any>>()
    private var idleMarkers = arrayListOf<Pair<Any, Any>>()
    private var alertMarkers = arrayListOf<Pair<Any, Any>>()
    private var inactiveMarkers = arrayListOf<Pair<Any, Any>>()
    private var inactiveMarkers2 = arrayListOf<Any>()
    private var dataPointMarkers = arrayListOf<Any>()
    private var alertPoints = arrayListOf<Any>()
    private var currentPosition: LatLng? = null

    private fun addTollMarker(markerDetail: PlayBackMarkerDetail) {
        val tollItem = markerDetail.tollItem
        try {
            val marker = addPlaybackMarker(
                markerDetail,
                position = tollItem.position(),
                icon = imageHelper.getTollIcon(tollItem.tollNo),
                anchorX = 0.5f, anchorY = 0.5f, rotation = 0f)
            // Keeping the marker on the toll item and in inactiveMarkers2 lets clearOverlays
            // remove it later. An anchor of 0.5, 0.5 centres the icon on the toll position.
            tollItem.marker = marker
            inactiveMarkers2.add(marker)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun clearOverlays() {
        if (stopMarkers.isNotEmpty()) {
            // Each pair holds the map marker in first. The lists are cleared after removal so that
            // a later call does not remove the same markers again.
            stopMarkers.forEach { removeMarkerFromMap(it.first) }
            stopMarkers.clear()
        }
        if (alertMarkers.isNotEmpty()) {
            alertMarkers.forEach { removeMarkerFromMap(it.first) }
            alertMarkers.clear()
        }
        if (idleMarkers.isNotEmpty()) {
            idleMarkers.forEach { removeMarkerFromMap(it.first) }
            idleMarkers.clear()
        }
        if (inactiveMarkers.isNotEmpty()) {
            inactiveMarkers.forEach { removeMarkerFromMap(it.first) }
            inactiveMarkers.clear()
        }
        // Holds the toll markers added by addTollMarker.
        if (inactiveMarkers2.isNotEmpty()) {
            inactiveMarkers2.forEach { removeMarkerFromMap(it) }
            inactiveMarkers2.clear()
        }
        if (dataPointMarkers.isNotEmpty()) {
            dataPointMarkers.forEach { removeMarkerFromMap(it) }
            dataPointMarkers.clear()
        }
        if (loadEventMarkers.isNotEmpty()) {
            loadEventMarkers.forEach { removeMarkerFromMap(it) }
            loadEventMarkers.clear()
        }
        clearSensorOverlays()
    }

    private fun clearSensorOverlays() {
        if (alertPoints.isNotEmpty()) {
            alertPoints.forEach { removePolyline(it) }
            alertPoints.clear()
        }
    }

    private lateinit var htDateWiseTripData: Hashtable<String, TripWisePlaybackItem.HeaderValues>
    private var tripList: ArrayList<Any>? = null
    private lateinit var alLatLng: ArrayList<LatLng>


    /**
     * Adds an "HH:mm" duration to elapsedTime and returns the total. An empty elapsedTime counts
     * as "00:00". For example, "01:20" plus "00:50" gives "02:10".
     */
    private fun addIdleDuration(distance: String): String {
        val format: DateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        // Parsing in UTC makes each parsed time equal its duration in millis, so the two can be
        // added. A local offset would otherwise be counted twice. Totals of 24 hours or more wrap
        // around, so "23:30" plus "01:00" gives "00:30".
        format.timeZone = TimeZone.getTimeZone("UTC")
        if(elapsedTime==""){
            elapsedTime = "00:00"
        }
        val date1 = format.parse(elapsedTime)
        val date2 = format.parse(distance)
        val sum = date1.time + date2.time
        return format.format(Date(sum))
    }


    private var loadEventMarkers: ArrayList<Any> = arrayListOf()


    private var pathIndex = 0
    private var isPlaying = false
    private var sensorId = ""
    private var sensorColor = ""
    private var showSensorLine = false
    private var vehicleType: String? = null
    private var marker: Any? = null

    private var currentLatLng: LatLng? = null
    private var lastLatLng: LatLng? = null
    private var playbackSpeedIndex = 0
    private var stopCount = 0
    private var inactiveCount = 0
    private var tollCount = 0
    private var alertCount = 0
    private var alertTotal = 0


    private var idleCount = 0
    private var markerCount = 0

    private var selectedMarker: Any? = null
    private var currentMarker2: Any? = null

    private var pathItems = arrayListOf<TripWisePlaybackItem.Trip.Path>()


    private var routeColor: Int = Color.BLUE
    private var speedUnit = "km/h"
    private var currentStatus = ""


    private var selectedDate = ""
    private var elapsedTime = "00:00"


    private fun resetPlayback() {
        pathIndex = 0
        lastLatLng = null
        // The marker is moved back only when a marker, currentLatLng and at least one path point
        // all exist. The icon and rotation come from the first path point.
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
                        icon = icon,
                        rotation = pathItems[0].angle.toFloat()
                    )
                }
            }
        }
        isPlaying = false
        binding.playbackController.cbPlayPause.isChecked = false
        // Both highlight overlays are removed and set to null, so a later removal does not act on
        // stale objects.
        removePolyline(selectedMarker)
        removePolyline(currentMarker2)
        selectedMarker = null
        currentMarker2 = null
        stopPlaybackTimer()
        // If alLatLng is not yet initialised, the exception is caught and the camera stays where
        // it is. The 150 is the padding passed to boundCamera.
        try {
            boundCamera(150, alLatLng, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Same summing as addIdleDuration, but the running total is selectedDate. For example, "02:15"
     * plus "01:50" gives "04:05", wrapping past 24 hours.
     */
    private fun addTripDuration(distance: String): String {
        val format: DateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        format.timeZone = TimeZone.getTimeZone("UTC")
        if(selectedDate==""){
            selectedDate = "00:00"
        }
        val date1 = format.parse(selectedDate)
        val date2 = format.parse(distance)
        val sum = date1.time + date2.time
        return format.format(Date(sum))
    }


    private val polylinePoints = arrayListOf<LatLng>()

    // Collects route points and draws a highlighted segment while the selected sensor is on.
    private fun addSensorPathPoint(pathItem: TripWisePlaybackItem.Trip.Path) {
        try {
            val latLng = LatLng(pathItem.lat, pathItem.lon)
            // Here lastLatLng is only read, never updated. Until it is set, points only build up
            // in the normal route buffer.
            if (lastLatLng == null) {
                polylinePoints.add(latLng)
            }
            if (lastLatLng != null) {
                val sensorInfo = pathItem.sensorInfo.find { it.id.toString() == sensorId }
                if (sensorInfo != null && sensorInfo.sensorValue && showSensorLine) {
                    // When the chosen sensor is on, the last-to-current step is drawn in the
                    // sensor colour and the buffered route is drawn in routeColor. Both go into
                    // alertPoints so that clearSensorOverlays removes them. An invalid sensorColor
                    // makes parseColor throw, and the catch below ends that step.
                    alertPoints.add(drawLine(lastLatLng!!, latLng, Color.parseColor(sensorColor)))
                    alertPoints.add(drawPolyline(routeColor, 6, polylinePoints))
                    polylinePoints.clear()
                }
                // The current point starts or extends the next route buffer, so the next flushed
                // polyline joins this segment.
                polylinePoints.add(latLng)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Sums trips, distance, alerts and durations per start date for the sticky headers.
    private fun createDateWiseHeaders() {
        if (playbackItem.trips.size > 0) {
            htDateWiseTripData.clear()
            val size = playbackItem.trips.size
            var totalDistance = 0f
            var tripCount = 0
            var totalAlerts = 0
            var idleAlerts = 0
            // Trips are grouped into runs of consecutive equal startDate. Two runs with the same
            // date but not next to each other share one key, so the later run overwrites the
            // earlier one.
            for (index in 0 until size) {
                if (index != 0) {
                    val previousIndex = index - 1
                    // A date change closes the previous run. Its totals are stored under that
                    // run's start date, then the counters are seeded from this trip.
                    if (playbackItem.trips[index].startDate != playbackItem.trips[previousIndex].startDate) {
                        if (elapsedTime == "") {
                            elapsedTime = "00:00"
                        }
                        // The key is dd-MM-yyyy taken from startMillis. The shown label is
                        // startDate.
                        htDateWiseTripData[DateUtility.getDateFromMillis(
                            "dd-MM-yyyy",
                            playbackItem.trips[previousIndex].startMillis
                        )] = TripWisePlaybackItem.HeaderValues(
                            playbackItem.trips[previousIndex].startDate,
                            tripCount,
                            totalDistance,
                            totalAlerts,
                            selectedDate,
                            idleAlerts,
                            idleDuration = elapsedTime
                        )
                        totalDistance = playbackItem.trips[index].totalDistance.toFloat()
                        totalAlerts = playbackItem.trips[index].alerts.size
                        // Clearing selectedDate first makes addTripDuration start from "00:00", so
                        // the new total is just this trip's duration.
                        selectedDate = ""
                        selectedDate = addTripDuration(playbackItem.trips[index].totalDuration)
                        idleAlerts = playbackItem.trips[index].idle.sumOf { it.alerts.size }
                        // Restarts the idle sum for the new date. If this trip has no idle
                        // entries, elapsedTime stays empty.
                        elapsedTime = ""
                        playbackItem.trips[index].idle.forEach { idle ->
                            elapsedTime = addIdleDuration(idle.duration)
                        }
                        // Counts this trip, and the continue keeps it from being added a second
                        // time below.
                        tripCount = 1
                        continue
                    }
                }
                tripCount++
                totalDistance += playbackItem.trips[index].totalDistance.toFloat()
                totalAlerts += playbackItem.trips[index].alerts.size
                selectedDate = addTripDuration(playbackItem.trips[index].totalDuration)
                idleAlerts += playbackItem.trips[index].idle.sumOf { it.alerts.size }
                playbackItem.trips[index].idle.forEach { idle ->
                    elapsedTime = addIdleDuration(idle.duration)
                }
            }
            // The last run never meets a date change inside the loop, so it is stored here.
            htDateWiseTripData[DateUtility.getDateFromMillis(
                "dd-MM-yyyy",
                playbackItem.trips[playbackItem.trips.size - 1].startMillis
            )] = TripWisePlaybackItem.HeaderValues(
                playbackItem.trips[playbackItem.trips.size - 1].startDate,
                tripCount,
                totalDistance,
                totalAlerts,
                selectedDate,
                idleAlerts,
                0,
                elapsedTime
            )
        }
    }

    // Splits a time like "10:30 AM" into the clock part and the AM/PM part.
    private fun parseTimeAndPeriod(time: String): Pair<String, String>? {
        // Takes the first match only, and the period keeps its input case. For example, "Start
        // 9:05 pm" gives ("9:05", "pm"). Text with no match gives null.
        val regex = Regex("(\\d{1,2}:\\d{2})\\s?(AM|PM)", RegexOption.IGNORE_CASE)
        var pair: Pair<String, String>? = null
        val result = regex.find(time)
        if (result != null) {
            val (clock, period) = result.destructured
            pair = Pair(clock, period)
        }
        return pair
    }

    private fun drawGeofences(geofenceList: ArrayList<GeofenceDataBean>?) {
        try {
            // A null list throws here and is caught, so nothing is drawn. An exception partway
            // through stops the geofences that follow.
            for (bean in geofenceList!!) {
                val geoType = bean.geotype
                val region = bean.region
                val points = ArrayList<LatLng>()
                for (geoPoint in bean.geopoint) {
                    points.add(LatLng(geoPoint.lat, geoPoint.lon))
                }
                addGeofence(points, region, geoType, bean.fillColor, bean.strokeColor)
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
        // Resetting the counters makes stop, inactive and toll numbers start at 1 on every call.
        // Each type is numbered on its own. Entries are appended to markerDetails, which this
        // method does not clear.
        stopCount = 0
        inactiveCount = 0
        alertCount = 0
        idleCount = 0
        markerCount = 0
        tollCount = 0
        alertTotal = 0
        if (!tripSelected && tripWisePlaybackItem.stoppages.size > 0) {
            // Stoppages are sorted by arrival so that index 0 and the last index are the earliest
            // and latest before trimming. This step reads pathItems[0], so pathItems must not be
            // empty.
            tripWisePlaybackItem.stoppages.sortWith(compareBy<TripWisePlaybackItem.Stoppage> { it.arrivalMillis })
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
            for (index in 0 until tripWisePlaybackItem.stoppages.size) {
                stopCount++
                tripWisePlaybackItem.stoppages[index].stopNo = stopCount.toString()
                // The third argument is the index this entry will have in markerDetails.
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
        // With a selected trip, only that trip's alerts, idle, data points and path points are
        // collected. Stoppage, inactive and toll markers are skipped earlier whenever tripSelected
        // is true.
        if (selectedTrip == null) {
            for (trip in tripWisePlaybackItem.trips) {
                collectAlertMarkers(trip)
                collectIdleMarkers(trip)
                collectDataPointMarkers(trip)
                collectPathPointMarkers(trip)
            }
        } else {
            collectAlertMarkers(selectedTrip)
            collectIdleMarkers(selectedTrip)
            collectDataPointMarkers(selectedTrip)
            collectPathPointMarkers(selectedTrip)
        }
    }
}
