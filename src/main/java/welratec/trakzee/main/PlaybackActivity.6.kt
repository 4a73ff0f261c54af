package welratec.trakzee.main

import android.content.Intent
import android.view.View
import android.widget.SeekBar
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.tabs.TabLayout
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Hashtable
import java.util.Locale
import java.util.TimeZone
import welratec.trakzee.R
import welratec.trakzee.adapter.PlaybackTripAdapter
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivityPlaybackBinding
import welratec.trakzee.extension.loadMarkerBitmap
import welratec.trakzee.extension.openMapLocation
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.reports.adas.AdasDmsVideoPlayer
import welratec.trakzee.widget.DialogPlaybackSettings
import welratec.trakzee.widget.PlaybackTripStickyHeader

class PlaybackActivity : BaseMapActivity<ActivityPlaybackBinding>(), View.OnClickListener, DialogPlaybackSettings.ClickIntegration,
    PlaybackTripStickyHeader.SectionCallback, SeekBar.OnSeekBarChangeListener,
    PlaybackTripAdapter.PlaybackTripClickListener, TabLayout.OnTabSelectedListener {

    // Current playback index
    private var playIndex = 0
    private var bearing = 0F
    private var markerAnchor = 0F
    private var vehicleType: String? = null
    private var previousLatLng: LatLng? = null
    private var startLatLng: LatLng? = null
    private var dataPointCount: Int = 0
    private lateinit var dateWiseTripData: Hashtable<String, TripWisePlaybackItem.HeaderValues>

    private var endMarker: Any? = null

    private var vehicleMarker: Any? = null
    private var minStopDuration = 0
    private var continuedPolyline: Any? = null
    private var minIdleDuration = 0
    private var routeColor = 0

    private var areaPoints = ArrayList<TripWisePlaybackItem.Trip.Path>()

    private var allMarkerDetails: ArrayList<Any> = ArrayList()

    private var flagMarkerPairs: ArrayList<Pair<Any, Any>> = ArrayList()
    private var alertPairs: ArrayList<Pair<Any, Any>> = ArrayList()
    private var idleMarkerPairs: ArrayList<Pair<Any, Any>> = ArrayList()
    private var endMarkers: ArrayList<Pair<Any, Any>> = ArrayList()
    private var markers: ArrayList<Any> = ArrayList()
    private var dataPointMarkers: ArrayList<Any> = ArrayList()
    private var loadMarkerList: ArrayList<Any> = ArrayList()

    private val alertItems = ArrayList<Any>()

    private var speedUnit: String = "km/h"

    private var lastStatus = ""

    // Playback data model
    private var playbackItem: TripWisePlaybackItem = TripWisePlaybackItem()
    private var playbackDateFilter = "" // Summed trip duration (HH:mm) of the current date

    private fun showExpandedView(view: View) {
        binding.layoutTripSummary.expandedView.visibility = View.VISIBLE
        binding.layoutTripSummary.collapsedView.visibility = View.GONE
    }

    private fun showCollapsedView(view: View) {
        binding.layoutTripSummary.expandedView.visibility = View.GONE
        binding.layoutTripSummary.collapsedView.visibility = View.VISIBLE
    }

    private fun openStoppageLocation(stopItem: TripWisePlaybackItem.Stoppage, view: View) {
        openMapLocation(this, stopItem.lat, stopItem.lon, Utility(this))
    }

    private fun onAlertEventClick(alertDetailItem: TripWisePlaybackItem.Trip.Alert, view: View) {
        openAlertEvent(alertDetailItem.eventId, view)
    }

    private fun playAlertVideo(alertDetailItem: TripWisePlaybackItem.Trip.Alert, view: View) {
        val intent = Intent(this, AdasDmsVideoPlayer::class.java)
        intent.putExtra("videoUrl", alertDetailItem.videoUrl)
        intent.putExtra("vehicleId", alertDetailItem.driverInfo)
        intent.putExtra("eventTime", alertDetailItem.alertDateTime)
        startActivity(intent)
    }

    private fun clearOverlays() {
        // Only the first element of each pair is removed from the map; the lists are cleared so
        // their entries are not removed a second time.
        if (flagMarkerPairs.size > 0) {
            flagMarkerPairs.forEach { pair -> removeMarkerFromMap(pair.first) }
            flagMarkerPairs.clear()
        }
        if (alertPairs.size > 0) {
            alertPairs.forEach { pair -> removeMarkerFromMap(pair.first) }
            alertPairs.clear()
        }
        if (idleMarkerPairs.size > 0) {
            idleMarkerPairs.forEach { pair -> removeMarkerFromMap(pair.first) }
            idleMarkerPairs.clear()
        }
        if (endMarkers.size > 0) {
            endMarkers.forEach { pair -> removeMarkerFromMap(pair.first) }
            endMarkers.clear()
        }
        if (markers.size > 0) {
            markers.forEach { markerDetails -> removeMarkerFromMap(markerDetails) }
            markers.clear()
        }
        if (dataPointMarkers.size > 0) {
            dataPointMarkers.forEach { markerDetails -> removeMarkerFromMap(markerDetails) }
            dataPointMarkers.clear()
        }
        if (loadMarkerList.size > 0) {
            loadMarkerList.forEach { markerDetails -> removeMarkerFromMap(markerDetails) }
            loadMarkerList.clear()
        }
        removeRouteOverlays()
    }

    private fun showAlertImages(alertDetailItem: TripWisePlaybackItem.Trip.Alert, view: View) {
        // An alert with no images shows a message instead of the gallery.
        if (alertDetailItem.imageLink.size > 0) {
            openAlertGallery(alertDetailItem)
        } else {
            showMessage(getString(R.string.no_image_available))
        }
    }

    // Helper to convert "HH:MM" to minutes
    private fun durationToMinutes(duration: String): Int {
        return try {
            val parts = duration.split(":")
            parts[0].toInt() * 60 + parts[1].toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    // Handles playback progress and marker movement.
    private fun updatePlaybackProgress(progress: Int) {
        // The last call moves playIndex to at most size - 1, because progress equal to size is
        // skipped and playIndex stays a valid index into areaPoints.
        if (areaPoints.isNotEmpty() && progress != areaPoints.size && playIndex < areaPoints.size) {
            val startKm = areaPoints[0].km
            val path = areaPoints[playIndex]

            // An equal progress also goes this way, so repeating a position trims instead of
            // appending an empty segment.
            if (playIndex >= progress) { // Seeking backwards or resetting
                trimPolyline(progress, endMarker)
            } else { // Normal playback progression
                endMarker?.let { mapPolyline ->
                    // Extend the existing polyline with the new segment of points.
                    val newSegmentPoints = areaPoints.subList(playIndex, progress).map { it.position() }
                    appendPolylinePoints(newSegmentPoints, mapPolyline)

                } ?: run {
                    // If no polyline exists yet, create the first one.
                    val newSegmentPoints = areaPoints.subList(playIndex, progress).map { it.position() }
                    endMarker = addPolyline(routeColor, 9, ArrayList(newSegmentPoints))
                }
            }

            playIndex = progress
            // The listener is detached while the progress is set in code, so this update does not
            // call back into the playback listener.
            binding.layoutPlaybackControls.seekBarPlayback.setOnSeekBarChangeListener(null)
            binding.layoutPlaybackControls.seekBarPlayback.setProgress(playIndex)
            binding.layoutPlaybackControls.seekBarPlayback.setOnSeekBarChangeListener(this)

            val currentPos = LatLng(path.lat, path.lon)

            if (Utility.isVehicleType(vehicleType)) {
                bearing = 0.0f
            } else {
                markerAnchor = 0.5f
                bearing = path.angle.toFloat()
                // Falls back to a value computed from the previous position when the point reports
                // no angle.
                if (bearing == 0f && previousLatLng != null && previousLatLng !== currentPos) {
                    bearing = Utility.getDistanceInMeters(previousLatLng!!, currentPos)
                }
            }
            // Update UI text fields
            binding.layoutPlaybackControls.tvPlaybackTime.text = DateUtility.formatMillis(
                if (Utility.is24HourFormat()) "hh:mm" else "h:mm a",
                path.millis
            ).lowercase(Locale.getDefault())
            binding.layoutPlaybackControls.tvSpeed.text = path.speed
            binding.layoutPlaybackControls.tvSpeedUnit.text = speedUnit
            binding.layoutPlaybackControls.tvPlaybackDate.text = DateUtility.formatMillis("dd-MM-yyyy", path.millis)
            // Distance is relative to the first point, e.g. km 12.5 against a start of 10.0 shows
            // "2.50".
            binding.layoutPlaybackControls.tvDistance.text = String.format(Locale.getDefault(), "%.2f", path.km - startKm).toString()
            // The distance unit is the part of the speed unit before "/", e.g. "km/h" gives "km".
            binding.layoutPlaybackControls.tvDistanceUnit.text = speedUnit.split("/")[0]

            previousLatLng = currentPos
            // At the last point the previous position is dropped, so the next playback does not
            // take its bearing from the route end.
            if ((areaPoints.size - 1) == playIndex) {
                previousLatLng = null
            }

            // Vehicle Marker Logic
            val markerBitmap = loadMarkerBitmap(this, imageHelper.getVehicleStatusIcon(vehicleType, path.status))
            // The marker is only created once; after that it is moved and re-iconed, and
            // markerAnchor applies only at creation.
            if (vehicleMarker == null) {
                startLatLng = areaPoints[0].position()
                lastStatus = areaPoints[0].status
                vehicleMarker = addMarker(path.position(), markerBitmap, markerAnchor, markerAnchor)
            } else {
                startLatLng = areaPoints[0].position()
                lastStatus = areaPoints[0].status
                changeMarkerPosition(vehicleMarker!!, path.position(), markerBitmap, bearing)
            }
            // The camera is not animated at index 0.
            if (playIndex != 0) {
                animateCameraToLatLng(currentPos)
            }

        }

    }

    // Helper to add durations as string (HH:mm)
    @Throws(ParseException::class)
    private fun addDuration(distance: String): String {
        // Parsing "HH:mm" in UTC makes each parsed time equal to its duration in millis from the
        // epoch, so adding the two and formatting gives the summed duration, e.g. "01:30" +
        // "02:45" = "04:15". The HH field wraps at 24 hours, so "20:00" + "05:00" formats as
        // "01:00". Throws ParseException on a value not in "HH:mm" form.
        val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        // An empty running total counts as zero duration.
        if (playbackDateFilter == "") {
            playbackDateFilter = "00:00"
        }
        val d1 = sdf.parse(playbackDateFilter)
        val d2 = sdf.parse(distance)
        val sum = d1!!.time + d2!!.time
        return sdf.format(Date(sum))
    }

    private fun resetSeekBar() {
        binding.layoutPlaybackControls.seekBarPlayback.isEnabled = false
        binding.layoutPlaybackControls.seekBarPlayback.progress = playIndex
    }


    // Groups the trips by start date into header values
    @Throws(ParseException::class)
    private fun buildDateWiseTripData() {
        // With no trips the table keeps its previous contents.
        if (playbackItem.trips.size > 0) {
            dateWiseTripData.clear()
            val tripCount = playbackItem.trips.size
            var count = 0
            var totalDistance = 0.0f
            var totalAlerts = 0
            for (i in 0 until tripCount) {
                // Trips are grouped by runs of equal startDate, so only adjacent trips of the same
                // date share a header; a later run with the same key overwrites the earlier entry.
                if (i == 0 || playbackItem.trips[i].startDate == playbackItem.trips[i - 1].startDate) {
                    count++
                    totalDistance += playbackItem.trips[i].totalDistance.toFloat()
                    totalAlerts += playbackItem.trips[i].alerts.size
                    playbackDateFilter = addDuration(playbackItem.trips[i].totalDuration)
                } else {
                    dateWiseTripData.put(
                        DateUtility.formatMillis("dd-MM-yyyy", playbackItem.trips[i - 1].startMillis),
                        TripWisePlaybackItem.HeaderValues(
                            playbackItem.trips[i - 1].startDate,
                            count,
                            totalDistance,
                            totalAlerts,
                            playbackDateFilter
                        )
                    )
                    count = 1
                    totalDistance = playbackItem.trips[i].totalDistance.toFloat()
                    totalAlerts = playbackItem.trips[i].alerts.size
                    // The running duration restarts for each new date group.
                    playbackDateFilter = ""
                    playbackDateFilter = addDuration(playbackItem.trips[i].totalDuration)
                }
            }
            // The last group is never written inside the loop, so it is stored here.
            dateWiseTripData[
                DateUtility.formatMillis(
                    "dd-MM-yyyy",
                    playbackItem.trips[playbackItem.trips.size - 1].startMillis
                )
            ] =
                TripWisePlaybackItem.HeaderValues(
                    playbackItem.trips[playbackItem.trips.size - 1].startDate,
                    count,
                    totalDistance,
                    totalAlerts,
                    playbackDateFilter
                )
        }
    }
}
