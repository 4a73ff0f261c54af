package welratec.trakzee.main

import android.graphics.Color
import android.view.View
import android.widget.SeekBar
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.tabs.TabLayout
import java.util.Locale
import welratec.trakzee.R
import welratec.trakzee.adapter.PlaybackTripAdapter
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivityPlaybackBinding
import welratec.trakzee.extension.loadMarkerBitmap
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.GeofenceDataBean
import welratec.trakzee.models.PlayBackMarkerDetail
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.widget.DialogPlaybackSettings
import welratec.trakzee.widget.PlaybackTripStickyHeader

class PlaybackActivity : BaseMapActivity<ActivityPlaybackBinding>(), View.OnClickListener,
    DialogPlaybackSettings.ClickIntegration, PlaybackTripStickyHeader.SectionCallback,
    SeekBar.OnSeekBarChangeListener, PlaybackTripAdapter.PlaybackTripClickListener, TabLayout.OnTabSelectedListener {
    private var playIndex = 0
    private var currentMarkerIndex = 0
    private var bearing = 0f
    private var markerAnchor = 0f
    private var vehicleType: String? = null
    private var previousLatLng: LatLng? = null
    private var startLatLng: LatLng? = null
    private var lastStatus = ""
    private var playbackSettingsDialog: DialogPlaybackSettings? = null
    private var prevPrivateMode = false
    private var stoppageCount = 0
    private var inactiveCount = 0
    private var tollCount = 0
    private var alertCounter = 0
    private var dataPointCount = 0
    private var loadCount = 0
    private var alertCount = 0
    private var isLoadingRoute: Boolean = false

    /**
     * This must be initialised before setPlayBackData runs, or clear() throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var latLngList: ArrayList<LatLng>

    private var isLabelChecked = false
    private var vehicleMarker: Any? = null

    private var stoppageThreshold: Int = 0
    private var minIdleDuration: Int = 0
    private var mapHandle = 0
    private var speedLimit = 0
    /**
     * After setPlayBackData, areaPoints and latLngList have the same length and order.
     */
    private var areaPoints = ArrayList<TripWisePlaybackItem.Trip.Path>()
    private var markerDetails = ArrayList<PlayBackMarkerDetail>()
    private var dataPointMarkerDetails = ArrayList<PlayBackMarkerDetail>()
    private var allMarkerDetails = ArrayList<PlayBackMarkerDetail>()
    private var alertPairs = ArrayList<Pair<Any?, Any?>>()
    private var idleMarkerPairs = ArrayList<Any>()
    private var polylineList = ArrayList<Any>()
    /**
     * These are points of the path segment not yet drawn. drawSpeedPath and drawPrivateModePath
     * flush them as one polyline.
     */
    private val alertItems = ArrayList<LatLng>()
    private var colorBySpeed = true

    /**
     * This is the colour of the segment currently buffered in alertItems.
     */
    @ColorInt
    private var currentColor = Color.BLUE
    private var speedUnit = "km/h"
    private var showAlerts = true
    private var showRoute = true
    private var showDataPoints = true
    private var showIdle = true
    private var showInactive = true
    private var showToll = true
    private var showLoad = true
    private var playbackItem = TripWisePlaybackItem()
    private var fromDateText = ""
    private var toDateText = ""


    private fun setPlayBackData(
        tripWisePlaybackItem: TripWisePlaybackItem,
        selectedTrip: TripWisePlaybackItem.Trip?,
        tripPath: ArrayList<TripWisePlaybackItem.Trip.Path>,
        isTripSelected: Boolean
    ) {
        try {
            binding.playbackControl.seekBarPlayback.isEnabled = true
            playIndex = 0
            // The listener is detached while progress is reset, so the reset is not reported to
            // onProgressChanged. It is re-attached right after.
            binding.playbackControl.seekBarPlayback.setOnSeekBarChangeListener(null)
            binding.playbackControl.seekBarPlayback.progress = playIndex
            binding.playbackControl.seekBarPlayback.setOnSeekBarChangeListener(this)
            alertItems.clear()

            clearOverlays()
            previousLatLng = null
            latLngList.clear()
            markerDetails.clear()
            dataPointMarkerDetails.clear()
            allMarkerDetails.clear()

            areaPoints.clear()
            areaPoints.addAll(tripPath)
            for (point in areaPoints) {
                val latitude = point.position()
                latLngList.add(latitude)
            }

            createPlaybackDetails(tripWisePlaybackItem, selectedTrip, isTripSelected)
            // Events are sorted by time before the flags are added, so the start flag is always
            // first and the end flag always last, whatever their millis.
            markerDetails.sortBy { it.millis }
            markerDetails.add(
                0,
                PlayBackMarkerDetail(
                    areaPoints[0].millis,
                    "typeFlag", 1, areaPoints[0], "start"
                )
            )

            // The end flag takes markerDetails.size as its number. With the start flag plus 3
            // events it gets 4.
            val lastItem = areaPoints[areaPoints.size - 1]
            markerDetails.add(
                PlayBackMarkerDetail(
                    lastItem.millis,
                    "typeFlag",
                    markerDetails.size,
                    lastItem,
                    "end"
                )
            )

            // allMarkerDetails holds the same entries as markerDetails, flags included.
            allMarkerDetails.addAll(markerDetails)

            refreshRoute(showRoute)
            addAlertMarkers(showAlerts)
            refreshIdleMarkers(showIdle)
            refreshInactiveMarkers(showInactive)
            showTollMarkers(showToll)

            refreshLoadMarkers(showLoad)

            // Data-point markers are refreshed only for a selected trip.
            if (isTripSelected) {
                refreshDataPoints(showDataPoints)
            }
            drawMarkers()

            applyMarkerFilters(
                showAlert = showAlerts,
                showIdle = showIdle,
                showInactive = showInactive,
                showDataPoint = showDataPoints,
                showToll = showToll,
                showLoad = showLoad,
                iStoppageGreaterThen = stoppageThreshold
            )

            // The camera is fitted to every path point with a padding of 150.
            boundCamera(padding = 150, markerList = latLngList, animate = true)
            playbackSettingsDialog?.setLoadAttached(tripWisePlaybackItem.vehicleInfo?.isLoadAttached ?: false)

            if (areaPoints.size > 0) {
                val pathItem = areaPoints[0]
                val distance = areaPoints[0].km
                // For types accepted by Utility.isVehicleType, the icon is anchored at 0,0 and not
                // rotated. Other icons are centred at 0.5 and rotated to the first point's angle.
                // A type containing "laptop", in any case, is always centred.
                markerAnchor = if (Utility.isVehicleType(vehicleType)) 0.00f else 0.5f
                bearing =
                    if (!Utility.isVehicleType(vehicleType)) pathItem.angle.toFloat() else 0.00f
                vehicleType?.let {
                    if (vehicleType!!.contains("laptop", ignoreCase = true)) {
                        markerAnchor = 0.5f
                    }
                }

                val resource = imageHelper.getVehicleIcon(vehicleType, pathItem.status)
                val iconBitmap = loadMarkerBitmap(resource)
                // An existing vehicle marker is moved and re-iconed rather than added again.
                // Anchors are only applied when the marker is created.
                if (vehicleMarker == null) {
                    startLatLng = pathItem.position()
                    lastStatus = pathItem.status
                    vehicleMarker = addMarker(
                        latLng = pathItem.position(),
                        icon = iconBitmap,
                        anchorU = markerAnchor,
                        anchorV = markerAnchor,
                    )
                } else {
                    startLatLng = pathItem.position()
                    lastStatus = pathItem.status
                    changeMarkerPosition(
                        marker = vehicleMarker!!, latLng = pathItem.position(),
                        icon = iconBitmap, bearing = bearing
                    )
                }
                binding.playbackControl.tvTime.text = DateUtility.formatMillis(
                    if (Utility.is24HourFormat()) "hh:mm"
                    else "h:mm a", pathItem.millis
                )
                binding.playbackControl.tvSpeed.text = pathItem.speed
                binding.playbackControl.tvSpeedUnit.text = speedUnit
                binding.playbackControl.tvDate.text = DateUtility.formatMillis("dd-MM-yyyy", pathItem.millis)
                // distance is the first point's km, so the counter starts at "0.00". A km of 152.4
                // minus 152.4 gives 0.00.
                binding.playbackControl.tvDistance.text = String.format(
                    Locale.getDefault(),
                    "%.2f",
                    pathItem.km - distance
                )
                // The distance unit is the part of speedUnit before "/", so "km/h" gives "km".
                binding.playbackControl.tvDistanceUnit.text = speedUnit.split("/")[0]
            }
            // The seek bar max is the last index, so progress maps one to one onto areaPoints.
            // With 120 points the range is 0..119.
            binding.playbackControl.seekBarPlayback.max = areaPoints.size - 1
        } catch (e: Exception) {
            showProgress(false)
            showShortToast("error set play back" + e.message)
            e.printStackTrace()
        }
    }

    private fun drawGeofences(geofences: ArrayList<GeofenceDataBean>?) {
        try {
            // A null list throws at !!, the catch swallows it, and nothing is drawn.
            for (geofence in geofences!!) {
                val geotype = geofence.geotype
                val color = geofence.fillColor
                val borderColor = geofence.strokeColor
                val name = geofence.region
                // This local list shadows the field, so the playback path is left untouched.
                val latLngList = ArrayList<LatLng>()
                for (geopoint in geofence.geopoint) {
                    latLngList.add(LatLng(geopoint.lat, geopoint.lon))
                }
                drawGeoFence(latLngList, name, geotype, color, borderColor)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun updateDateTimeViews() {
        binding.dateSelection.tvFromDate.text = DateUtility.formatDate(sessionHelper.getDateFormat(), calendarFrom.time)
        binding.dateSelection.tvFromTime.text = DateUtility.formatDate(
            Utility.getTimePattern(Utility.is24HourFormat()),
            calendarFrom.time
        )
        binding.dateSelection.tvToDate.text = DateUtility.formatDate(sessionHelper.getDateFormat(), calendarTo.time)
        binding.dateSelection.tvToTime.text = DateUtility.formatDate(
            Utility.getTimePattern(Utility.is24HourFormat()),
            calendarTo.time
        )
    }

    private fun createPlaybackDetails(
        tripWisePlaybackItem: TripWisePlaybackItem,
        selectedTrip: TripWisePlaybackItem.Trip?,
        tripSelected: Boolean
    ) {
        // Counters restart on every load, so numbering begins at 1 again.
        stoppageCount = 0
        inactiveCount = 0
        tollCount = 0
        dataPointCount = 0
        loadCount = 0
        alertCounter = 0
        alertCount = 0

        // Stoppage, inactive and toll markers are built only when no trip is selected.
        if (!tripSelected && tripWisePlaybackItem.stoppages.size > 0) {
            // Sorting and trimming change tripWisePlaybackItem.stoppages itself, so the trimmed
            // list stays on the item.
            tripWisePlaybackItem.stoppages.sortBy { it.arrivalMillis }
            val firstStoppage = tripWisePlaybackItem.stoppages[0].arrivalMillis
            val lastStoppageSize =
                tripWisePlaybackItem.stoppages[tripWisePlaybackItem.stoppages.size - 1].arrivalMillis
            // Stoppages at the very start or end of the path are covered by the flags
            if (firstStoppage <= areaPoints[0].millis) {
                tripWisePlaybackItem.stoppages.removeAt(0)
            }
            if (lastStoppageSize >= areaPoints[areaPoints.size - 1].millis) {
                tripWisePlaybackItem.stoppages.removeAt(tripWisePlaybackItem.stoppages.size - 1)
            }
            for (index in 0 until tripWisePlaybackItem.stoppages.size) {
                // Stops are numbered from 1 in arrival order after trimming, and this number is
                // written back onto the stoppage.
                stoppageCount++
                tripWisePlaybackItem.stoppages[index].stopNo = stoppageCount.toString()
                val stoppageBean = tripWisePlaybackItem.stoppages[index]
                markerDetails.add(
                    PlayBackMarkerDetail(
                        stoppageBean.arrivalMillis,
                        "typeStop", markerDetails.size,
                        tripWisePlaybackItem.stoppages[index],
                        tripWisePlaybackItem.stoppages[index].stopNo
                    )
                )
            }
        }
        if (!tripSelected && tripWisePlaybackItem.inactive.size > 0) {
            tripWisePlaybackItem.inactive.sortBy { it.inactiveMillis }
            for (index in tripWisePlaybackItem.inactive.indices) {
                inactiveCount++
                tripWisePlaybackItem.inactive[index].inactiveNo = inactiveCount.toString()
                markerDetails.add(
                    PlayBackMarkerDetail(
                        tripWisePlaybackItem.inactive[index].inactiveMillis,
                        "typeInactive", markerDetails.size,
                        tripWisePlaybackItem.inactive[index],
                        tripWisePlaybackItem.inactive[index].inactiveNo
                    )
                )
            }
        }

        if (!tripSelected && tripWisePlaybackItem.tollInfo.size > 0) {
            tripWisePlaybackItem.tollInfo.sortBy { it.arrivalMillis }
            for (index in tripWisePlaybackItem.tollInfo.indices) {
                tollCount++
                tripWisePlaybackItem.tollInfo[index].tollNo = tollCount.toString()
                markerDetails.add(
                    PlayBackMarkerDetail(
                        tripWisePlaybackItem.tollInfo[index].arrivalMillis,
                        "typeToll", markerDetails.size,
                        tripWisePlaybackItem.tollInfo[index],
                        tripWisePlaybackItem.tollInfo[index].tollNo
                    )
                )
            }
        }

        // With no selected trip, alert, idle, data-point and load markers come from every trip.
        // Otherwise they come from the selected trip only.
        if (selectedTrip == null) {
            for (trip in tripWisePlaybackItem.trips) {
                collectAlertMarkers(trip)
                collectIdleMarkers(trip)
                collectDataPointMarkers(trip)
                collectLoadMarkers(trip)
            }
        } else {
            collectAlertMarkers(selectedTrip)
            collectIdleMarkers(selectedTrip)
            collectDataPointMarkers(selectedTrip)
            collectLoadMarkers(selectedTrip)
        }
    }

    private fun updateNavigationColors() {
        // Order matters: the last-index branch is tested first, so with a single entry (size 1)
        // index 0 disables next and enables previous. With an empty list size - 1 is -1, so index
        // 0 falls to the second branch.
        when (currentMarkerIndex) {
            markerDetails.size - 1 -> {
                binding.markerNavigation.ivNext.setColorFilter(
                    ContextCompat.getColor(
                        this,
                        R.color.nav_button_disabled
                    )
                )
                binding.markerNavigation.ivPrevious.setColorFilter(
                    ContextCompat.getColor(
                        this,
                        R.color.nav_button_enabled
                    )
                )
            }
            0 -> {
                binding.markerNavigation.ivPrevious.setColorFilter(
                    ContextCompat.getColor(
                        this,
                        R.color.nav_button_disabled
                    )
                )
                binding.markerNavigation.ivNext.setColorFilter(
                    ContextCompat.getColor(
                        this,
                        R.color.nav_button_enabled
                    )
                )
            }
            else -> {
                binding.markerNavigation.ivPrevious.setColorFilter(ContextCompat.getColor(this, R.color.nav_button_enabled))
                binding.markerNavigation.ivNext.setColorFilter(ContextCompat.getColor(this, R.color.nav_button_enabled))
            }
        }
    }

    // Highlights path segments driven in private mode
    private fun drawPrivateModePath(pathItem: TripWisePlaybackItem.Trip.Path) {
        try {
            val currentLatLng = LatLng(pathItem.lat, pathItem.lon)
            // previousLatLng and prevPrivateMode are read here but never updated, so the caller
            // has to advance them.
            if (previousLatLng == null) {
                alertItems.add(currentLatLng)
            }
            if (previousLatLng != null) {
                // Only a step whose point and previous point are both private gets the width-20
                // private-mode line. The buffered points are then flushed in currentColor and the
                // buffer restarts at this point.
                if (pathItem.isPrivateMode && prevPrivateMode) {
                    val `object` = addPolyLine(
                        previousLatLng!!,
                        currentLatLng,
                        R.color.private_mode_path,
                        20
                    )
                    polylineList.add(`object`)
                    val polylineOptions =
                        addPolyLineData(
                            currentColor,
                            6,
                            alertItems
                        )
                    polylineList.add(polylineOptions)
                    alertItems.clear()
                    alertItems.add(currentLatLng)
                } else {
                    alertItems.add(currentLatLng)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun addTripMarkers() {
        try {
            for (trip in playbackItem.trips) {
                // Trip markers are appended unsorted with an empty label, and each is numbered by
                // its position when appended.
                markerDetails.add(
                    PlayBackMarkerDetail(
                        trip.startMillis,
                        "typeTrip",
                        markerDetails.size,
                        trip,
                        ""
                    )
                )
            }
            val tab = binding.dateSelection.tabLayout.getTabAt(binding.dateSelection.tabLayout.selectedTabPosition)
            if (tab != null) {
                L(tab)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Splits the route into coloured segments, starting a new one whenever the speed colour changes
    private fun drawSpeedPath(pathItem: TripWisePlaybackItem.Trip.Path) {
        try {
            val currentLatLng = LatLng(pathItem.lat, pathItem.lon)
            if (previousLatLng == null) {
                alertItems.add(currentLatLng)
            }

            // Speed mode marks speed >= speedLimit red and the rest blue. The other mode marks
            // speed <= speedLimit green and the rest blue. With a limit of 60, a speed of exactly
            // 60 is red in the first mode and green in the second.
            if (colorBySpeed) {
                // speed is text, and toInt() throws on values such as "45.5". The catch below then
                // skips this point without drawing it.
                if (pathItem.speed.toInt() >= speedLimit) {
                    // The first point is only buffered, and currentColor stays as it was.
                    if (previousLatLng == null) return
                    // On a colour change with points buffered, a joining segment from
                    // previousLatLng is drawn in the old colour, the buffer is flushed as one
                    // polyline of that colour and cleared. The current point then opens the next
                    // segment. For example, blue, blue, red gives one blue line over the first two
                    // points plus the blue connector to the red one.
                    if (currentColor != Color.RED && alertItems.size != 0) {
                        val `object` =
                            addColorPolyLine(
                                previousLatLng!!,
                                currentLatLng,
                                currentColor,
                                6
                            )
                        polylineList.add(`object`)
                        val polylineOptions =
                            addPolyLineData(
                                currentColor,
                                6,
                                alertItems
                            )
                        polylineList.add(polylineOptions)
                        alertItems.clear()
                    }
                    currentColor = Color.RED
                    alertItems.add(currentLatLng)
                } else {
                    if (previousLatLng == null) return
                    if (currentColor != Color.BLUE && alertItems.size != 0) {
                        val `object` =
                            addColorPolyLine(
                                previousLatLng!!,
                                currentLatLng,
                                currentColor,
                                6
                            )
                        polylineList.add(`object`)
                        val polylineOptions =
                            addPolyLineData(
                                currentColor,
                                6,
                                alertItems
                            )
                        polylineList.add(polylineOptions)
                        alertItems.clear()
                    }
                    currentColor = Color.BLUE
                    alertItems.add(currentLatLng)
                }
            } else {
                if (pathItem.speed.toInt() <= speedLimit) {
                    if (previousLatLng == null) return
                    if (currentColor != Color.GREEN && alertItems.size != 0) {
                        val `object` =
                            addColorPolyLine(
                                previousLatLng!!,
                                currentLatLng,
                                currentColor,
                                6
                            )
                        polylineList.add(`object`)
                        val polylineOptions =
                            addPolyLineData(
                                currentColor,
                                6,
                                alertItems
                            )
                        polylineList.add(polylineOptions)
                        alertItems.clear()
                    }
                    currentColor = Color.GREEN
                    alertItems.add(currentLatLng)
                } else {
                    if (previousLatLng == null) return
                    if (currentColor != Color.BLUE && alertItems.size != 0) {
                        val `object` =
                            addColorPolyLine(
                                previousLatLng!!,
                                currentLatLng,
                                currentColor,
                                6
                            )
                        polylineList.add(`object`)
                        val polylineOptions =
                            addPolyLineData(
                                currentColor,
                                6,
                                alertItems
                            )
                        polylineList.add(polylineOptions)
                        alertItems.clear()
                    }
                    currentColor = Color.BLUE
                    alertItems.add(currentLatLng)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    private fun addAlertMarkers(showAlert: Boolean) {
        try {
            // Once alert markers exist, this only toggles their visibility. They are created on
            // the first call with showAlert true and a non-empty markerDetails.
            if (alertPairs.size > 0) {
                for (alertMarker in alertPairs) {
                    setMarkerVisible(alertMarker.first, showAlert)
                }
            } else {
                if (markerDetails.size > 0 && showAlert) {
                    showProgress(true)
                    for (i in 0 until markerDetails.size) {
                        val details = markerDetails[i]
                        // Types match without regard to case.
                        if (details.type.equals("typeAlert", ignoreCase = true)) {
                            addAlertMarker(details, isLabelChecked)
                        }
                    }
                    showProgress(false)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showShortToast("error alert" + e.message)
        }
    }


}
