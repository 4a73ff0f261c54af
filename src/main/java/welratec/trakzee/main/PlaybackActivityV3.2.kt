package welratec.trakzee.main

import android.graphics.Color
import android.view.View
import android.widget.SeekBar
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import java.util.Locale
import welratec.trakzee.R
import welratec.trakzee.adapter.PlaybackMoreAlertAdapterV2
import welratec.trakzee.adapter.PlaybackTripAdapterV2
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivityPlaybackV3Binding
import welratec.trakzee.extension.loadMarkerBitmap
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.DocumentItem
import welratec.trakzee.models.ImagePathItem
import welratec.trakzee.models.PlayBackMarkerDetail
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.reports.maintenancehistory.MaintenanceDetailGalleryBottomSheetDialog
import welratec.trakzee.widget.DialogPlaybackSettings
import welratec.trakzee.widget.PlaybackTripStickyHeaderV2

class PlaybackActivityV3 : BaseMapActivity<ActivityPlaybackV3Binding>(),
    View.OnClickListener,
    DialogPlaybackSettings.ClickIntegration,
    PlaybackMoreAlertAdapterV2.OnMoreAlertRecycleItemClick,
    PlaybackTripStickyHeaderV2.SectionCallback,
    SeekBar.OnSeekBarChangeListener,
    PlaybackTripAdapterV2.PlaybackTripClickListenerV2,
    TabLayout.OnTabSelectedListener {

    private var startLatLng: LatLng? = null
    private var pathIndex = 0
    private var mapZoom = 0f
    private var dragStartX = 0f
    private var stopCount = 0
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var tripItemDetailShown = false
    private var vehicleType: String? = null
    private var detailShown = false
    private var lastLatLng: LatLng? = null
    private var currentPosition: LatLng? = null
    private var lastPrivateMode = false
    private var lastSensorValue = false
    private var playbackList: ArrayList<Any>? = null
    private var storeFreeMarkers: ArrayList<Any>? = null
    private var currentMarker: Any? = null
    private var stoppageThreshold = 0
    private var speedLimit = 0
    private var autoScroll = true
    private var tripList = ArrayList<Any>()
    private var alPlaybackTripPath = ArrayList<TripWisePlaybackItem.Trip.Path>()
    private var alMarkerDetail = ArrayList<PlayBackMarkerDetail>()
    private var stopMarkers = ArrayList<Pair<Any?, PlayBackMarkerDetail?>>()
    private var alertMarkers = ArrayList<Pair<Any?, PlayBackMarkerDetail>>()
    private var idleMarkers = ArrayList<Pair<Any?, PlayBackMarkerDetail>>()
    private var inActiveMarkers = ArrayList<Pair<Any?, PlayBackMarkerDetail>>()
    private var dataPointMarkers = ArrayList<Any?>()
    private var loadEventMarkers = ArrayList<Any?>()
    private var routePolylines = ArrayList<Any?>()
    private val polylinePoints = ArrayList<LatLng>()
    private var highSpeedMode = true
    private var colorBySpeed = true
    private var routeColor = Color.BLUE
    private var animationDelay: Long = 250
    private var isStoppageShown: Boolean = true
    private var showSensorRoute: Boolean = true
    private var currentStatus: String? = ""
    private var playbackItem: TripWisePlaybackItem? = TripWisePlaybackItem()
    private var elapsedTime: String = "00:00"
    private var sensorColor: String = ""
    private var sensorId: String = ""

    // Redraws the stop and flag markers and puts the vehicle marker back at the trip start.
    private fun refreshStopMarkers() {
        // stopMarkers holds both stop and flag markers, so clearing it removes the flags too. Both
        // kinds are redrawn below.
        if (stopMarkers.size > 0) {
            for (pair in stopMarkers) {
                removeMarker(pair.first)
            }
            stopMarkers.clear()
        }
        // stopCount counts only the stop markers actually drawn, so it starts again at zero for
        // the redraw.
        stopCount = 0
        for (i in 0 until alMarkerDetail.size) {
            val detail = alMarkerDetail[i]
            // When stoppages are hidden, stop details are skipped but flags are still drawn.
            if (detail.type.equals("typeStop", true) && isStoppageShown) {
                addStopMarker(detail)
            } else if (detail.type.equals("typeFlag", true)) {
                addFlagMarker(detail)
                if (detail.flagName.equals("start", true)) {
                    startLatLng = detail.flagItem.position()
                    // The vehicle marker is moved to the start flag's position, but its icon,
                    // status and angle come from the first path point. With an empty path the
                    // marker is left as it was.
                    if (currentMarker != null && alPlaybackTripPath.size > 0) {
                        setMarkerVisible(currentMarker!!, true)
                        currentPosition = alPlaybackTripPath[0].position()
                        currentStatus = alPlaybackTripPath[0].status
                        val bitmap = loadMarkerBitmap(
                            imageHelper.getVehicleIcon(vehicleType, alPlaybackTripPath[0].status)
                        )
                        updateMarker(currentMarker!!, startLatLng!!, bitmap, alPlaybackTripPath[0].angle.toFloat())
                    }
                }
            }
        }
    }

    private fun focusMarkerAtTop(markerDetail: PlayBackMarkerDetail) {
        // The map gets top padding equal to the primary card's height. Before the card is laid out
        // its height is 0, so no padding is applied.
        setMapPadding2(0, binding.layoutMarkerDetail.detailCardPrimary.height, 0, 0)
        showMarkerDetail2(markerDetail)
    }

    private fun focusMarkerAtBottom(markerDetail: PlayBackMarkerDetail) {
        // Same as the top case, but the padding uses the secondary card's height.
        setMapPadding2(0, binding.layoutMarkerDetail.detailCardSecondary.height, 0, 0)
        showMarkerDetail2(markerDetail)
    }

    private fun selectTripFromMarker(tripWisePlaybackItem: TripWisePlaybackItem, trip: TripWisePlaybackItem.Trip) {
        // Bottom padding equal to the trip detail panel's height is set before the trip data is
        // loaded.
        setMapPadding2(0, 0, 0, binding.layoutTripDetail.tripDetailContainer.height)
        setPlayBackData(tripWisePlaybackItem, trip, trip.path, true)
    }

    private fun showAlertImages(item: TripWisePlaybackItem.Trip.Alert) {
        val list = ArrayList<ImagePathItem>()
        // An alert without image links opens the gallery with an empty list.
        for (document: DocumentItem in item.imageLink) {
            val imagePathItem = ImagePathItem()
            imagePathItem.fileName = document.fileName
            imagePathItem.fileLink = document.fileUrl
            list.add(imagePathItem)
        }
        MaintenanceDetailGalleryBottomSheetDialog(this, list)
    }

    private fun addAlertMarker(markerDetail: PlayBackMarkerDetail, showToolTip: Boolean) {
        val alertDetail = markerDetail.alertDetail
        // If adding fails, the error is only logged and nothing is stored in alertDetail or
        // alertMarkers. One bad alert does not stop the others from being drawn.
        try {
            val marker = addMarker(
                markerDetail,
                alertDetail.position(),
                imageHelper.getAlertMarker(alertDetail.alertNo, 0, alertDetail.type, showToolTip),
                0.5f,
                0.5f,
                0.0f
            )
            alertDetail.marker = marker
            alertMarkers.add(Pair(marker, markerDetail))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun addDataPointMarker(markerDetail: PlayBackMarkerDetail) {
        val dataPointItem = markerDetail.dataPointItem
        try {
            val marker = addMarker(markerDetail, dataPointItem.position(), imageHelper.getDataPointMarker(), 0.5f, 0.5f, 0.0f)
            // The marker is kept both on the data point item and in dataPointMarkers so it can be
            // reached from either.
            dataPointItem.marker = marker
            dataPointMarkers.add(marker)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun addFlagMarker(markerDetail: PlayBackMarkerDetail) {
        try {
            val marker = addMarker(
                markerDetail,
                markerDetail.flagItem.position(),
                imageHelper.getFlagMarker(markerDetail.flagName),
                0.0f,
                1.0f,
                0.0f
            )
            markerDetail.flagItem.marker = marker
            // Flags share the stop marker list with a null detail, so code reading stopMarkers
            // must allow a null second value.
            stopMarkers.add(Pair(marker, null))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun addIdleMarker(markerDetail: PlayBackMarkerDetail, showToolTip: Boolean) {
        val idleItem = markerDetail.idleItem
        try {
            val marker = addMarker(
                markerDetail,
                idleItem.position(),
                imageHelper.getIdleMarker(idleItem.idleNo, idleItem.duration, showToolTip),
                0.5f,
                0.5f,
                0.0f
            )
            idleItem.marker = marker
            idleMarkers.add(Pair(marker, markerDetail))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun addInactiveMarker(markerDetail: PlayBackMarkerDetail, showToolTip: Boolean) {
        val inactiveItem = markerDetail.inactiveItem
        try {
            val marker = addMarker(
                markerDetail,
                inactiveItem.position(),
                imageHelper.getInactiveMarker(inactiveItem.inactiveNo, inactiveItem.duration, showToolTip),
                0.5f,
                0.5f,
                0.0f
            )
            inactiveItem.marker = marker
            inActiveMarkers.add(Pair(marker, markerDetail))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun addLoadEventMarker(markerDetail: PlayBackMarkerDetail) {
        val loadEvent = markerDetail.loadEvent
        try {
            // Lowercasing with Locale.ENGLISH keeps the match independent of the device language.
            // Any event other than "loading" gets the non-loading icon.
            val isLoading = loadEvent.event.lowercase(Locale.ENGLISH) == "loading"
            val marker = addMarker(markerDetail, loadEvent.position(), imageHelper.getLoadEventMarker(isLoading), 0.5f, 0.5f, 0.0f)
            loadEvent.marker = marker
            loadEventMarkers.add(marker)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Draws the trip path coloured by speed or sensor state, then closes the last polyline.
    private fun drawRoute(showRoute: Boolean) {
        // Any exception ends the rest of the drawing. Polylines already added stay in
        // routePolylines.
        try {
            if (alPlaybackTripPath.size > 0 && showRoute) {
                if (showSensorRoute) {
                    for (i in 0 until alPlaybackTripPath.size) {
                        val path = alPlaybackTripPath[i]
                        val latLng = LatLng(path.lat, path.lon)
                        if (colorBySpeed) {
                            routeColor = Color.BLUE
                            if (highSpeedMode) {
                                // Speed is truncated before comparing, so with a limit of 60 a
                                // point at 60.9 counts as 60 and turns red, while 59.9 counts as
                                // 59 and stays blue. In low-speed mode the test flips: at or under
                                // the limit is green, above it stays blue.
                                if (path.speed.toInt() >= speedLimit) {
                                    routeColor = Color.RED
                                }
                            } else if (path.speed.toInt() <= speedLimit) {
                                routeColor = Color.GREEN
                            }
                        } else {
                            routeColor = Color.BLUE
                        }
                        if (!path.isPrivateMode) {
                            // The sensor is found by comparing its id as text with sensorId. A
                            // point with no matching sensor is treated as sensor off and drawn by
                            // drawSpeedPath.
                            val info = path.sensorInfo.firstOrNull { it.id.toString() == sensorId }
                            if (info?.sensorValue ?: false) {
                                drawPathSegment(path)
                            } else {
                                drawSpeedPath(path)
                            }
                        } else {
                            drawPrivatePath(path)
                        }
                        lastLatLng = latLng
                        lastPrivateMode = path.isPrivateMode
                        val info = path.sensorInfo.firstOrNull { it.id.toString() == sensorId }
                        lastSensorValue = info?.sensorValue ?: false
                        // After the last point, whatever is left in polylinePoints is added as one
                        // closing polyline, kept in routePolylines, and the buffer is emptied.
                        if (alPlaybackTripPath.size - 1 == i) {
                            // The previous-point state is reset here so the next drawing starts
                            // with no previous point.
                            lastLatLng = null
                            lastPrivateMode = false
                            lastSensorValue = false
                            val polyline = if (path.isPrivateMode && lastPrivateMode) {
                                addResColorPolyline(R.color.G2, 20, polylinePoints)
                            } else {
                                val lastInfo = path.sensorInfo.firstOrNull { it.id.toString() == sensorId }
                                if ((lastInfo?.sensorValue ?: false) && lastSensorValue) {
                                    // parseColor throws on a colour string it cannot read. The
                                    // catch at the end then leaves the call without adding this
                                    // polyline.
                                    addPolyline(Color.parseColor(sensorColor), 6, polylinePoints)
                                } else {
                                    addPolyline(routeColor, 6, polylinePoints)
                                }
                            }
                            routePolylines.add(polyline)
                            polylinePoints.clear()
                        }
                    }
                } else if (colorBySpeed) {
                    for (i in 0 until alPlaybackTripPath.size) {
                        val path = alPlaybackTripPath[i]
                        val latLng = LatLng(path.lat, path.lon)
                        // In this branch routeColor is set from the first point only. The loop
                        // does not recompute it for later points.
                        if (i == 0) {
                            routeColor = Color.BLUE
                            if (highSpeedMode) {
                                if (path.speed.toInt() >= speedLimit) {
                                    routeColor = Color.RED
                                }
                            } else if (path.speed.toInt() <= speedLimit) {
                                routeColor = Color.GREEN
                            }
                        }
                        if (path.isPrivateMode) {
                            drawPrivatePath(path)
                        } else {
                            drawSpeedPath(path)
                        }
                        lastLatLng = latLng
                        lastPrivateMode = path.isPrivateMode
                        if (alPlaybackTripPath.size - 1 == i) {
                            lastLatLng = null
                            lastPrivateMode = false
                            val polyline = if (path.isPrivateMode && lastPrivateMode) {
                                addResColorPolyline(R.color.G2, 20, polylinePoints)
                            } else {
                                addPolyline(routeColor, 6, polylinePoints)
                            }
                            routePolylines.add(polyline)
                            polylinePoints.clear()
                        }
                    }
                } else {
                    // With neither sensor nor speed colouring, every point goes through
                    // drawPrivatePath and routeColor stays blue.
                    routeColor = Color.BLUE
                    for (i in 0 until alPlaybackTripPath.size) {
                        drawPrivatePath(alPlaybackTripPath[i])
                        lastLatLng = alPlaybackTripPath[i].position()
                        lastPrivateMode = alPlaybackTripPath[i].isPrivateMode
                        if (alPlaybackTripPath.size - 1 == i) {
                            lastLatLng = null
                            lastPrivateMode = false
                            val polyline = if (alPlaybackTripPath[i].isPrivateMode && lastPrivateMode) {
                                addResColorPolyline(R.color.G2, 20, polylinePoints)
                            } else {
                                addPolyline(routeColor, 6, polylinePoints)
                            }
                            routePolylines.add(polyline)
                            polylinePoints.clear()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Only stops lasting at least the threshold get a marker.
    private fun addStopMarker(markerDetail: PlayBackMarkerDetail, showToolTip: Boolean = false) {
        val stopItem = markerDetail.stopItem
        val haltDuration = Utility.parseDuration(stopItem.halt)
        val stopNo = stopItem.stopNo
        try {
            // Stops shorter than stoppageThreshold get no marker and are not counted. With the
            // default threshold of 0, every stop whose parsed duration is not negative is shown.
            if (haltDuration >= stoppageThreshold) {
                val marker = addMarker(
                    markerDetail,
                    stopItem.position(),
                    imageHelper.getStopMarker(stopNo, stopItem.totalDuration, showToolTip),
                    0.5f,
                    0.5f,
                    0.0f
                )
                stopItem.marker = marker
                stopMarkers.add(Pair(marker, markerDetail))
                stopCount++
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
