package welratec.trakzee.main

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.SeekBar
import androidx.core.view.isVisible
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.tabs.TabLayout
import welratec.trakzee.R
import welratec.trakzee.adapter.PlaybackMoreAlertAdapterV2
import welratec.trakzee.adapter.PlaybackTripAdapterV2
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivityPlaybackV3Binding
import welratec.trakzee.extension.openMapLocation
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.PlayBackMarkerDetail
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.models.VehicleInfo
import welratec.trakzee.reports.addgeofence.AddGeofenceActivity
import welratec.trakzee.reports.addpoi.AddPOIActivity
import welratec.trakzee.widget.DialogPlaybackSettings
import welratec.trakzee.widget.PlaybackTripStickyHeaderV2

class PlaybackActivityV3 : BaseMapActivity<ActivityPlaybackV3Binding>(), View.OnClickListener,
    DialogPlaybackSettings.ClickIntegration, PlaybackMoreAlertAdapterV2.OnMoreAlertRecycleItemClick,
    PlaybackTripStickyHeaderV2.SectionCallback, SeekBar.OnSeekBarChangeListener,
    PlaybackTripAdapterV2.PlaybackTripClickListenerV2,
    TabLayout.OnTabSelectedListener {
    private lateinit var moreAlertAdapter: PlaybackMoreAlertAdapterV2
    private var lastLatLng: LatLng? = null
    private var cameraFollowing = false
    private var alertCount = 0
    private var dataPointAlertCount = 0
    private var idleCount = 0
    private var playbackList: ArrayList<Any>? = null
    private lateinit var tripAdapter: PlaybackTripAdapterV2
    private var speedLimit = 0
    private var markerDetails = ArrayList<PlayBackMarkerDetail>()
    private var dataPointMarkerDetails = ArrayList<PlayBackMarkerDetail>()
    private var markerList = ArrayList<Any>()
    private var latLngList = ArrayList<Any>()
    private var alertPoints = ArrayList<Any?>()
    private val polylinePoints = ArrayList<LatLng>()

    // true: colour the route red at or above the speed limit, false: green at or below it
    private var highlightOverSpeed = true
    private var routeColor = Color.BLUE
    private var tripWisePlaybackItem = TripWisePlaybackItem()

    /**
     * Draws privacy-mode stretches as dashed segments, so the solid route breaks around them.
     * lastLatLng is only read here, so the caller must set it to the previous point after each
     * call.
     */
    private fun drawPrivatePath(pathItem: TripWisePlaybackItem.Trip.Path) {

        try {

            val currentLatLng = LatLng(pathItem.lat, pathItem.lon)
            val checkCameraFollow = cameraFollowing
            // The first point of a route only seeds the pending polyline. The next check is
            // skipped because lastLatLng is still null, so the point is added once.
            if (lastLatLng == null) {
                polylinePoints.add(currentLatLng)
            }
            if (lastLatLng != null) {
                // A dashed segment is drawn only when the point is private and the camera is
                // following. Otherwise private points join the ordinary solid line.
                if (pathItem.isPrivateMode && checkCameraFollow) {
                    val dashedLine = drawDashedLine(lastLatLng!!, currentLatLng, R.color.colorPrivatePath, 20)
                    alertPoints.add(dashedLine)
                    // Flush the solid points gathered so far in the current colour before starting
                    // a new run. Without this the solid line would continue straight through the
                    // private gap.
                    val polyline = addPolyLineData(routeColor, 6, polylinePoints)
                    alertPoints.add(polyline)
                    polylinePoints.clear()
                }
                polylinePoints.add(currentLatLng)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Splits the route into coloured runs by speed. Points gather in polylinePoints until the
     * colour changes, then the run is drawn in its old colour and a new run starts.
     */
    private fun drawSpeedPath(pathItem: TripWisePlaybackItem.Trip.Path) {
        try {

            val currentLatLng = LatLng(pathItem.lat, pathItem.lon)
            if (lastLatLng == null) {
                polylinePoints.add(currentLatLng)
            }
            if (highlightOverSpeed) {
                // Speed is truncated, not rounded. With a limit of 60, a speed of 59.9 becomes 59
                // and stays blue, while 60.0 turns red.
                if (pathItem.speed.toInt() >= speedLimit) {
                    // The first point was already added above. Returning here stops it from being
                    // added a second time.
                    if (lastLatLng == null) return
                    // Colour change: close the old run. The check on polylinePoints.size skips
                    // drawing when nothing is pending.
                    if (routeColor != Color.RED && polylinePoints.size != 0) {
                        // This bridging segment in the old colour joins the end of the old run to
                        // the new point, so the route shows no gap at the change.
                        val polyline = addPolyLine(lastLatLng!!, currentLatLng, routeColor, 6)
                        alertPoints.add(polyline)
                        val polyline2 = addPolyLineData(routeColor, 6, polylinePoints)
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
                        val polyline2 = addPolyLineData(routeColor, 6, polylinePoints)
                        alertPoints.add(polyline2)
                        polylinePoints.clear()
                    }
                    routeColor = Color.BLUE
                    polylinePoints.add(currentLatLng)
                }
            } else {
                // In this mode a speed exactly equal to the limit counts as within it and turns
                // green.
                if (pathItem.speed.toInt() <= speedLimit) {
                    if (lastLatLng == null) return
                    if (routeColor != Color.GREEN && polylinePoints.size != 0) {
                        val polyline = addPolyLine(lastLatLng!!, currentLatLng, routeColor, 6)
                        alertPoints.add(polyline)
                        val polyline2 = addPolyLineData(routeColor, 6, polylinePoints)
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
                        val polyline2 = addPolyLineData(routeColor, 6, polylinePoints)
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

    /**
     * alertCount is never reset here, so alert numbers carry on across trips. Trip alerts are
     * numbered first, then each idle's alerts in idle order, each group sorted by time.
     */
    private fun getAlertMarkerDetails(trip: TripWisePlaybackItem.Trip) {
        trip.alerts.sortWith(compareBy { it.alertMillis })
        for (i in 0 until trip.alerts.size) {
            alertCount++
            trip.alerts[i].alertNo = alertCount.toString()
            // index is the alert's position in markerDetails, read before the add.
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
        // The path is sorted in place, so trip.path keeps chronological order after this call.
        // dataPointNo runs on from earlier trips.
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

    /**
     * Same numbering as the idle part of getAlertMarkerDetails. Calling both for one idle would
     * add its alerts twice, with new numbers.
     */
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

    /**
     * Idles share markerDetails with alerts but have their own idleCount. Their numbers therefore
     * start again at 1, independent of alert numbers.
     */
    private fun getIdleMarkerDetails(trip: TripWisePlaybackItem.Trip) {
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
    private fun toggleDistanceDetail(item: PlayBackMarkerDetail) {
        if (binding.layPlaybackStoppage.groupDistance.isVisible) {
            binding.layPlaybackStoppage.groupDistance.isVisible = false
            binding.layPlaybackStoppage.tvDistance
                .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0)
            // The extra distance block exists only for stops. For other types it keeps whatever
            // visibility it already had.
            if (item.type == "typeStop") {
                binding.layPlaybackStoppage.lyDistanceDetail.isVisible = false
            }
        } else {
            binding.layPlaybackStoppage.groupDistance.isVisible = true
            binding.layPlaybackStoppage.tvDistance
                .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0)
            if (item.type == "typeStop") {
                binding.layPlaybackStoppage.lyDistanceDetail.isVisible = true
            }
        }
    }

    // expands or collapses the extra details of a data point
    private fun toggleDataPointMoreDetail() {
        if (binding.layPlaybackStoppage.groupDataPointMoreDetail.isVisible) {
            binding.layPlaybackStoppage.groupDataPointMoreDetail.isVisible = false
            binding.layPlaybackStoppage.tvDataPointMoreDetail
                .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0)
        } else {
            binding.layPlaybackStoppage.groupDataPointMoreDetail.isVisible = true
            binding.layPlaybackStoppage.tvDataPointMoreDetail
                .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0)
        }
    }

    private fun openAddGeofence(item: PlayBackMarkerDetail) {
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
        // The event is logged before the location check, so it is also recorded when only the
        // toast is shown.
        logAnalyticsEvent("playback", "playback_add_geofence")
        // A latitude or longitude of exactly 0.0 counts as no location. This covers unmatched
        // types, whose info keeps its zero defaults.
        if (info.lat != 0.0 && info.lng != 0.0) {
            startActivity(
                Intent(this, AddGeofenceActivity::class.java).putExtra("isFromTracking", true)
                    .putExtra("toolTipModel", info)
            )
        } else {
            showToast(getString(R.string.location_not_found))
        }
    }

    private fun openAddPoi(item: PlayBackMarkerDetail) {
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
        // Same rule as in openAddGeofence: any zero coordinate shows the toast instead of opening
        // the screen.
        if (info.lat != 0.0 && info.lng != 0.0) {
            startActivity(
                Intent(this, AddPOIActivity::class.java).putExtra("poiDataIU", "insert")
                    .putExtra("isFromTracking", true).putExtra("toolTipModel", info)
            )
        } else {
            showToast(getString(R.string.location_not_found))
        }
    }

    private fun openStopLocation(stopItem: TripWisePlaybackItem.Stoppage) {
        openMapLocation(stopItem.lat, stopItem.lon, Utility(this))
    }

    private fun onAlertEventClick(alertDetailItem: TripWisePlaybackItem.Trip.Alert, view: View) {
        showAlertEventInfo(alertDetailItem.eventId, view)
    }
}
