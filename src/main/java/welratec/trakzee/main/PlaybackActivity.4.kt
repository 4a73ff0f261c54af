package welratec.trakzee.main

import android.graphics.Color
import android.view.View
import android.widget.SeekBar
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.tabs.TabLayout
import java.util.Locale
import welratec.trakzee.R
import welratec.trakzee.adapter.PlaybackTripAdapter
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivityPlaybackBinding
import welratec.trakzee.extension.loadMarkerBitmap
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.PlayBackMarkerDetail
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.widget.DialogPlaybackSettings
import welratec.trakzee.widget.PlaybackTripStickyHeader

class PlaybackActivity : BaseMapActivity<ActivityPlaybackBinding>(),
    PlaybackTripStickyHeader.SectionCallback, View.OnClickListener,
    DialogPlaybackSettings.ClickIntegration, PlaybackTripAdapter.PlaybackTripClickListener,
    SeekBar.OnSeekBarChangeListener, TabLayout.OnTabSelectedListener {

    private var playbackItem = TripWisePlaybackItem()
    private var vehicleType: String? = null
    private var sensorId: String = ""
    private var fromDateText: String = ""
    private var isColorBySpeed: Boolean = true
    private var animationDuration: Long = 250

    private var isPlaying = false
    private var playIndex = 0
    private var stoppageThreshold = 0
    private var startLatLng: LatLng? = null
    private var endMarker: Any? = null
    private var continuedPolyline: Any? = null
    private var areaPoints = ArrayList<TripWisePlaybackItem.Trip.Path>()
    private var polylineList = ArrayList<Any?>()
    private val alertItems = ArrayList<LatLng?>()
    private var prevPrivateMode: Boolean = false
    private var prevSensorValue: Boolean = false
    private var currentColor = Color.BLUE
    private var colorBySpeed: Boolean = true
    private var speedLimit: Int = 0
    private var isMultiColorRoute: Boolean = true
    private var lastStatus: String = ""
    private var previousLatLng: LatLng? = null
    private var currentLatLng: LatLng? = null
    private lateinit var latLngList: ArrayList<LatLng>
    private var vehicleMarker: Any? = null

    private fun drawRoute(showRoute: Boolean) {
        // An exception stops drawing the remaining points. Polylines already added stay in
        // polylineList and are removed by removeRouteOverlays.
        try {
            if (areaPoints.isNotEmpty()) {
                if (showRoute) {
                    if (isMultiColorRoute) {
                        for (index in areaPoints.indices) {
                            val item = areaPoints[index]
                            val latLng = LatLng(item.lat, item.lon)
                            // The colour rule uses the truncated speed, so with speedLimit 60 a
                            // speed of 60.9 becomes 60 and turns red, while 59.9 becomes 59 and
                            // stays blue. When colorBySpeed is false the rule flips: 60 or less
                            // turns green.
                            if (isColorBySpeed) {
                                currentColor = Color.BLUE
                                if (colorBySpeed) {
                                    if (item.speed.toInt() >= speedLimit) {
                                        currentColor = Color.RED
                                    }
                                } else {
                                    if (item.speed.toInt() <= speedLimit
                                    ) {
                                        currentColor = Color.GREEN
                                    }
                                }
                            } else {
                                currentColor = Color.BLUE
                            }

                            if (item.isPrivateMode) {
                                drawPrivateModePath(
                                    item
                                )
                            } else {
                                //Normal point which contains sensor value
                                var pathItem =
                                    item.sensorInfo.find { sensorItem -> sensorItem.id.toString() == sensorId }

                                if (pathItem?.sensorValue == true) {
                                    drawSensorSegment(
                                        item
                                    )
                                } else {
                                    drawSpeedPath(
                                        item
                                    )
                                }
                            }

                            // Update latest latlng
                            previousLatLng = latLng
                            prevPrivateMode = item.isPrivateMode
                            // The sensor is matched by comparing its id as a string with sensorId.
                            // If no sensor matches, the result is null and counts as off.
                            var pathItem =
                                item.sensorInfo.find { sensorItem -> sensorItem.id.toString() == sensorId }
                            prevSensorValue = pathItem?.sensorValue == true

                            // On the last point, the points still buffered in alertItems are added
                            // as a final polyline. The carried-over state is then reset so the
                            // next drawRoute call starts without a previous point.
                            if (areaPoints.size - 1 == index) {
                                previousLatLng = null
                                prevPrivateMode = false
                                prevSensorValue = false
                                polylineList.add(
                                    if (item.isPrivateMode && prevPrivateMode)
                                        drawPolyline(R.color.G2, 20, alertItems)
                                    else {
                                        pathItem =
                                            item.sensorInfo.find { sensorItem -> sensorItem.id.toString() == sensorId }
                                        if (pathItem?.sensorValue == true && prevSensorValue) {
                                            addPolyLineData(Color.parseColor(fromDateText), 6, alertItems)
                                        } else {
                                            addPolyLineData(currentColor, 6, alertItems)
                                        }
                                    }
                                )
                                // The buffer is emptied so its points do not show up again in the
                                // next route drawn.
                                alertItems.clear()
                            }
                        }
                    } else if (isColorBySpeed) {
                        for (index in areaPoints.indices) {
                            val item = areaPoints[index]
                            val latLng = LatLng(item.lat, item.lon)
                            // In this mode the colour is chosen from the first point only and kept
                            // for the whole route.
                            if (index == 0) {
                                currentColor = Color.BLUE
                                if (colorBySpeed) {
                                    if (item.speed.toInt() >= speedLimit) {
                                        currentColor = Color.RED
                                    }
                                } else {
                                    if (item.speed.toInt() <= speedLimit
                                    ) {
                                        currentColor = Color.GREEN
                                    }
                                }
                            }
                            if (item.isPrivateMode)
                                drawPrivateModePath(
                                    item
                                )
                            else
                                drawSpeedPath(
                                    item
                                )
                            previousLatLng = latLng
                            prevPrivateMode = item.isPrivateMode

                            if (areaPoints.size - 1 == index) {
                                previousLatLng = null
                                prevPrivateMode = false
                                polylineList.add(
                                    if (item.isPrivateMode && prevPrivateMode)
                                        drawPolyline(R.color.G2, 20, alertItems)
                                    else
                                        addPolyLineData(currentColor, 6, alertItems)
                                )
                                alertItems.clear()
                            }
                        }
                    } else {
                        // Without multi-colour or speed colouring, the route is always blue, and
                        // every point goes through drawPrivateModePath.
                        currentColor = Color.BLUE
                        for (index in areaPoints.indices) {
                            drawPrivateModePath(areaPoints[index])
                            previousLatLng = areaPoints[index].position()
                            prevPrivateMode = areaPoints[index].isPrivateMode

                            if (areaPoints.size - 1 == index) {
                                previousLatLng = null
                                prevPrivateMode = false
                                polylineList.add(
                                    if (areaPoints[index].isPrivateMode && prevPrivateMode)
                                        drawPolyline(R.color.G2, 20, alertItems)
                                    else
                                        addPolyLineData(currentColor, 6, alertItems)
                                )
                                alertItems.clear()
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun drawSensorSegment(tripItem: TripWisePlaybackItem.Trip.Path) {
        try {
            val latLng = LatLng(tripItem.lat, tripItem.lon)
            // The first point has no previous point, so it only seeds the buffer. The let block
            // below is skipped for it, which keeps it from being added twice.
            if (previousLatLng == null) {
                alertItems.add(latLng)
            }
            previousLatLng?.let {
                val item =
                    tripItem.sensorInfo.find { sensorItem -> sensorItem.id.toString() == sensorId }
                // When both this point and the previous one have the sensor on, a direct segment
                // is drawn between them. The buffered run is then flushed in currentColor and a
                // new run is started.
                if (item?.sensorValue == true && prevSensorValue) {
                    polylineList.add(
                        addPolyLine(
                            previousLatLng!!,
                            latLng,
                            Color.parseColor(fromDateText)
                        )
                    )
                    polylineList.add(addPolyLineData(currentColor, 6, alertItems))
                    alertItems.clear()
                }
                // The current point is always appended here, so it becomes the first point of the
                // following run.
                alertItems.add(latLng)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private var markers = ArrayList<Any?>()
    private var markerDrawIndex = 0
    private var flagMarkerPairs = ArrayList<Pair<Any?, PlayBackMarkerDetail>>()
    private var endMarkers = ArrayList<Pair<Any?, PlayBackMarkerDetail>>()
    private var loadMarkerList = ArrayList<Any?>()
    private var mapHandle = 0

    private fun removeRouteOverlays() {
        // Every route polyline is removed and the list is emptied, so a redraw does not stack on
        // top of old lines.
        if (polylineList.size > 0) {
            for (polyline in polylineList)
                removePolyline(polyline)
            polylineList.clear()
        }
    }

    private fun setupPlayback() {
        playIndex = 0
        previousLatLng = null
        // The vehicle marker is reset only when it exists and there are points. Its icon and angle
        // are taken from the first point's status and heading.
        if (currentLatLng != null && vehicleMarker != null && areaPoints.isNotEmpty()) {
            startLatLng = areaPoints[0].position()
            lastStatus = areaPoints[0].status
            changeMarkerPosition(
                vehicleMarker!!,
                currentLatLng!!,
                loadMarkerBitmap(
                    imageHelper.createVehicleBitmap(vehicleType, areaPoints[0].status)
                ),
                areaPoints[0].angle.toFloat()
            );
        }
        isPlaying = false
        binding.playbackController.toggle.isChecked = false
        removePolyline(endMarker)
        removePolyline(continuedPolyline)
        endMarker = null
        continuedPolyline = null
        // Any pending timer is cancelled so a queued tick cannot advance playback after the reset.
        cancelPlaybackTimer()
        try {
            // latLngList is lateinit. Reading it before it is assigned throws, and that exception
            // is caught here.
            boundCamera(150, latLngList, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun addLoadMarker(markerDetail: PlayBackMarkerDetail) {
        val item = markerDetail.loadEvent
        try {
            // Anchors of 0.5f, 0.5f centre the icon on the position, with no rotation.
            val marker = addPlaybackMarker(
                markerDetail,
                item.position(),
                imageHelper.createLoadingBitmap(item.event.lowercase(Locale.ENGLISH) == "loading"),
                0.5f,
                0.5f,
                0f
            )
            // Each item keeps a handle to its own marker in addition to the shared list.
            item.marker = marker
            loadMarkerList.add(marker)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun addTollMarker(markerDetail: PlayBackMarkerDetail) {
        val item = markerDetail.tollItem
        try {
            val marker = addPlaybackMarker(
                markerDetail,
                item.position(),
                imageHelper.createTollBitmap(item.tollNo),
                0.5f,
                0.5f,
                0f
            )
            item.marker = marker
            markers.add(marker)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun addStoppageMarker(markerDetail: PlayBackMarkerDetail, showToolTip: Boolean = false) {
        val item = markerDetail.stopItem
        val minutes = Utility.instance.parseHalt(
            item.halt
        )
        val flagNo = item.stopNo
        try {
            // Only halts whose parsed value is at least stoppageThreshold get a marker. A
            // threshold of 0 draws every halt.
            if (minutes >= stoppageThreshold) {
                val marker = addPlaybackMarker(
                    markerDetail, item.position(),
                    imageHelper.createStoppageBitmap(
                        flagNo,
                        item.totalDuration,
                        showToolTip
                    ),
                    0.5f, 0.5f, 0f
                )
                item.marker = marker
                flagMarkerPairs.add(Pair(marker, markerDetail))
                // Counts only the stoppage markers actually drawn, not the ones that were skipped.
                markerDrawIndex++
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun addInactiveMarker(markerDetail: PlayBackMarkerDetail, showToolTip: Boolean) {
        val item = markerDetail.inactiveItem
        try {
            val marker = addPlaybackMarker(
                markerDetail,
                item.position(),
                imageHelper.createInactiveBitmap(
                    item.inactiveNo,
                    item.duration,
                    showToolTip
                ),
                0.5f,
                0.5f,
                0f
            )
            item.marker = marker
            endMarkers.add(Pair(marker, markerDetail))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
