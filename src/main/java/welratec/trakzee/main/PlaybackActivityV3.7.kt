package welratec.trakzee.main

import android.view.View
import android.widget.SeekBar
import com.google.android.material.tabs.TabLayout
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonParser
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import welratec.trakzee.adapter.PlaybackMoreAlertAdapterV2
import welratec.trakzee.adapter.PlaybackTripAdapterV2
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivityPlaybackV3Binding
import welratec.trakzee.extension.loadMarkerBitmap
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.PlayBackMarkerDetail
import welratec.trakzee.models.PlaybackSettingItem
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.models.TripWisePlaybackItem.Trip
import welratec.trakzee.models.TripWisePlaybackItem.Trip.Path
import welratec.trakzee.viewmodel.PlaybackViewModel
import welratec.trakzee.widget.DialogPlaybackSettings
import welratec.trakzee.widget.PlaybackTripStickyHeaderV2

class PlaybackActivityV3 : BaseMapActivity<ActivityPlaybackV3Binding>(),
    View.OnClickListener, DialogPlaybackSettings.ClickIntegration,
    PlaybackMoreAlertAdapterV2.OnMoreAlertRecycleItemClick,
    PlaybackTripStickyHeaderV2.SectionCallback, SeekBar.OnSeekBarChangeListener,
    PlaybackTripAdapterV2.PlaybackTripClickListenerV2, TabLayout.OnTabSelectedListener {

    private var playbackSettingsDialog: DialogPlaybackSettings? = null
    private lateinit var playbackViewModel: PlaybackViewModel
    private lateinit var playbackSettingItem: PlaybackSettingItem
    private var tripList: ArrayList<TripWisePlaybackItem.Trip>? = null
    private lateinit var latLngList: ArrayList<LatLng>
    private var isFilterApplied = false
    private var currentMarker: Any? = null
    private var selectedMarker: Any? = null
    // Playback speed & filters
    private var speedLimit: Int = 0
    private var alertIndex: Int = 0
    private var stoppageThreshold: Int = 0
    private var idleMinimum: Int = 0
    private  var dateRange: Pair<Date, Date>? = null
    private var allMarkers = java.util.ArrayList<PlayBackMarkerDetail>()
    private var pathItems = java.util.ArrayList<Path>()
    private var markerDetails = java.util.ArrayList<PlayBackMarkerDetail>()
    private var dataPointMarkerDetails = java.util.ArrayList<PlayBackMarkerDetail>()
    private var filteredMarkers = java.util.ArrayList<PlayBackMarkerDetail>()
    private var inactiveMarkers = java.util.ArrayList<PlayBackMarkerDetail>()
    private val polylinePoints = java.util.ArrayList<LatLng>()
    private var currentPosition: LatLng? = null
    private var vehicleType: String? = null
    private var lastLatLng: LatLng? = null
    private var pathIndex = 0
    private var dragStartX = 0f
    private var dragStartY = 0f
    private var highSpeedMode = true
    private var colorBySpeed = true
    private var speedUnit = "km/h"

    // Visibility toggles
    private var isStoppageShown = true
    private var isAlertShown = true
    private var isRouteShown = true
    private  var isDataPointShown = true
    private var isIdleShown = true
    private  var isGeofenceShown = true
    private var isInactiveShown = true
    private var isTollShown = true
    private var isLoadShown = true

    private var detailShown = false
    private var currentStatus = ""
    private var elapsedTime = "00:00"
    private var sensorColor = ""
    private var sensorId = ""

    private fun setPlayBackData(tripWisePlaybackItem: TripWisePlaybackItem, trip: Trip, path: ArrayList<Path>?, isFromTrip: Boolean) {
        try {
            binding.playbackController.seekBar.isEnabled = true
            // Initialize playback index & seekbar
            pathIndex = 0
            // The listener is detached while progress is reset to 0, so this reset is not handled
            // as a seek by this activity; it is attached again right after.
            binding.playbackController.seekBar.setOnSeekBarChangeListener(null)
            binding.playbackController.seekBar.progress = pathIndex
            binding.playbackController.seekBar.setOnSeekBarChangeListener(this)

            // Reset route & markers
            polylinePoints.clear()
            // The map overlays are cleared before redrawing so that layers from the previous path
            // are not left behind.
            clearOverlays()
            lastLatLng = null

            // Reset collections
            latLngList.clear()
            markerDetails.clear()
            dataPointMarkerDetails.clear()
            filteredMarkers.clear()
            pathItems.clear()

            // Collect path coordinates
            path?.let { pathItems.addAll(it) }
            // latLngList keeps the same order as pathItems and is used below to fit the camera.
            for (point in pathItems) {
                latLngList.add(point.position())
            }

            // Transform trip → playback marker details
            createPlaybackDetails(tripWisePlaybackItem, trip, isFromTrip)

            // Sort markers by timestamp
            markerDetails.sortWith(compareBy<PlayBackMarkerDetail> { it.millis })

            // Add START marker
            markerDetails.add(
                0,
                PlayBackMarkerDetail(
                    pathItems[0].millis,
                    "typeFlag",
                    1,
                    pathItems[0],
                    "start"
                )
            )

            // Add END marker
            val last = pathItems.size - 1
            // The index is taken after START was inserted at position 0, so it equals END's own
            // position. For example, 3 events plus START gives a size of 4, and END gets 4.
            markerDetails.add(
                PlayBackMarkerDetail(
                    pathItems[last].millis,
                    "typeFlag",
                    markerDetails.size,
                    pathItems[last],
                    "end"
                )
            )

            // Final marker list
            filteredMarkers.addAll(markerDetails)

            // --- Show/hide layers ---
            showRouteMarkers(isRouteShown)
            showAlertMarkers(isAlertShown)
            showIdleMarkers(isIdleShown)
            showInactiveMarkers(isInactiveShown)
            showTollMarkers(isTollShown)
            showLoadMarkers(isLoadShown)

            // Data points only when a trip is selected
            if (isFromTrip) {
                showDataPointMarkers(isDataPointShown)
            }

            // Draw / refresh markers on map
            refreshMarkers()

            // Apply playback filters
            filterMarkers(
                isAlertShown,
                isIdleShown,
                isInactiveShown,
                isDataPointShown,
                isTollShown,
                isLoadShown,
                stoppageThreshold
            )

            // Fit camera to the path
            boundCamera(150, latLngList, true)

            // Enable load button in settings dialog
            playbackSettingsDialog?.setLoadEventVisible(
                tripWisePlaybackItem.vehicleInfo?.isLoadAttached ?: false
            )

            // --- Move & rotate playback marker ---
            if (pathItems.size > 0) {
                val first = pathItems[0]

                // Distance is shown relative to the first point, so at index 0 it always reads
                // "0.00".
                val previousKm = pathItems[0].km
                dragStartX = if (Utility.isVehicleType(vehicleType)) 0f else 0.5f
                dragStartY = if (Utility.isVehicleType(vehicleType)) 0f else first.angle.toFloat()

                // "laptop" types always get a horizontal anchor of 0.5, whatever isVehicleType
                // returned.
                if (vehicleType?.contains("laptop", true) == true) {
                    dragStartX = 0.5f
                }

                val icon = loadMarkerBitmap(
                    this,
                    imageHelper.getVehicleIcon(vehicleType, first.status)
                )

                // An existing playback marker is moved instead of adding a second one each time
                // data is loaded again.
                if (this.currentMarker == null) {
                    currentPosition = first.position()
                    currentStatus = first.status
                    this.currentMarker = addMarker(
                        first.position(),
                        icon,
                        dragStartX,
                        dragStartX
                    )
                } else {
                    currentPosition = first.position()
                    currentStatus = first.status
                    changeMarkerPosition(
                        this.currentMarker!!,
                        first.position(),
                        icon,
                        dragStartY
                    )
                }
                // Update UI text fields
                val timePattern =
                    if (Utility.is24HourFormat()) "hh:mm" else "h:mm a"
                binding.playbackController.tvTime.text =
                    DateUtility.formatMillis(timePattern, first.millis)
                binding.playbackController.tvSpeed.text = first.speed
                binding.playbackController.tvSpeedUnit.text = speedUnit
                binding.playbackController.tvDate.text = DateUtility.formatMillis("dd-MM-yyyy", first.millis)
                binding.playbackController.tvDistance.text =
                    String.format(Locale.getDefault(), "%.2f", first.km - previousKm
                    )
                // The distance unit is the part of the speed unit before "/". For example, "km/h"
                // gives "km".
                binding.playbackController.tvDistanceUnit.text =
                    speedUnit.split("/")[0]
            }

            // Update seekbar max
            binding.playbackController.seekBar.max = pathItems.size - 1

        } catch (e: Exception) {
            showProgress(false)
            showShortToast("error set play back" + e.message)
            e.printStackTrace()
        }
    }

    /**
     * Sets showAlert on every shared marker before filtering, so this call also changes
     * markerDetails. Tab 0 collects trip, idle and load markers, plus stops when stoppage is
     * shown. Tabs 1 to 3 each keep one type. Tab 3 is empty when stoppage is hidden, and any other
     * tab gives an empty list. START and END ("typeFlag") are never included.
     */
    private fun filterMarkersByTab(tab: Int): ArrayList<PlayBackMarkerDetail> {
        for (marker in markerDetails) {
            marker.showAlert = isAlertShown
        }
        return when (tab) {
            0 -> { // All events
                val filtered = java.util.ArrayList<PlayBackMarkerDetail>()
                if (isStoppageShown) {
                    for (marker in markerDetails) {
                        when (marker.type) {
                            "typeTrip", "typeStop", "typeIdle", "typeLoad" -> {
                                filtered.add(marker)
                            }
                        }
                    }
                } else {
                    for (marker in markerDetails) {
                        when (marker.type) {
                            "typeTrip", "typeIdle", "typeLoad" -> {
                                filtered.add(marker)
                            }
                        }
                    }
                }
                filtered
            }

            1 -> { // Only trip
                val filtered = java.util.ArrayList<PlayBackMarkerDetail>()
                for (marker in markerDetails) {
                    if (marker.type == "typeTrip") {
                        filtered.add(marker)
                    }
                }
                filtered
            }

            2 -> { // Idle
                val filtered = java.util.ArrayList<PlayBackMarkerDetail>()
                for (marker in markerDetails) {
                    if (marker.type == "typeIdle") {
                        filtered.add(marker)
                    }
                }
                filtered
            }

            3 -> { // Stoppage
                val filtered = java.util.ArrayList<PlayBackMarkerDetail>()
                if (isStoppageShown) {
                    for (marker in markerDetails) {
                        if (marker.type == "typeStop") filtered.add(marker)
                    }
                }
                filtered
            }

            else -> java.util.ArrayList()
        }
    }

    /**
     * Each end of the range shows a date and a time taken from the same calendar, so both parts
     * always describe the same instant.
     */
    private fun updateDateRangeText() {
        binding.bottomSheet.tvDateRange.text =
            DateUtility.formatDate(sessionHelper.getDateFormat(),calendarFrom.time)+" "+DateUtility.formatDate(DateUtility.timeFormatPattern(sessionHelper),calendarFrom.time )+" - " +
                    DateUtility.formatDate(sessionHelper.getDateFormat(), calendarTo.time)+" "+DateUtility.formatDate(DateUtility.timeFormatPattern(sessionHelper), calendarTo.time)
    }

    private fun hideControls() {
        binding.btnBack.visibility = View.GONE
        binding.ivSetting.visibility = View.GONE
        binding.btnMapType.visibility = View.GONE
        binding.btnAreaMeasurement.visibility = View.GONE
        binding.btnShowLabel.visibility = View.GONE
    }

    /**
     * Reads the saved playback settings into both the fields and playbackSettingItem. A key that
     * is absent leaves its previous value. Malformed JSON, or a root that is not an object, throws
     * out of this method.
     */
    private fun applySettingsJson() {
        // Save incoming settings string to view model
        playbackViewModel.setSettingsJson(sessionHelper.getPlaybackSettings())

        // Parse JSON root
        val jsonElement = JsonParser.parseString(sessionHelper.getPlaybackSettings())
        val jsonObject = jsonElement.asJsonObject

        // ---- Stoppage ----
        if (jsonObject.has("show_stoppage")) {
            isStoppageShown = jsonObject.get("show_stoppage").asBoolean
            playbackSettingItem.showStoppage = isStoppageShown

            // The threshold is read only when "show_stoppage" is present. The same holds for
            // "speed", "speed_type", "idle" and the sensor keys, which are read only under their
            // parent flag.
            if (jsonObject.has("stoppage")) {
                stoppageThreshold = jsonObject.get("stoppage").asInt
                playbackSettingItem.stoppage = stoppageThreshold
            }
        }

        // ---- Speed ----
        if (jsonObject.has("apply_speed")) {
            colorBySpeed = jsonObject.get("apply_speed").asBoolean
            playbackSettingItem.applySpeed = colorBySpeed

            if (jsonObject.has("speed")) {
                speedLimit = jsonObject.get("speed").asInt
                playbackSettingItem.speed = speedLimit
                // alertIndex is kept equal to the speed limit whenever "speed" is read.
                alertIndex = speedLimit
            }

            if (jsonObject.has("speed_type")) {
                val type = jsonObject.get("speed_type").asInt
                // Any non-zero speed_type turns highSpeedMode on; only 0 turns it off.
                highSpeedMode = (type != 0)
                playbackSettingItem.speedType = type
            }
        }

        // ---- Alert ----
        if (jsonObject.has("show_alert")) {
            isAlertShown = jsonObject.get("show_alert").asBoolean
            playbackSettingItem.showAlert = isAlertShown

        }

        // ---- Idle ----
        if (jsonObject.has("show_idle")) {
            isIdleShown = jsonObject.get("show_idle").asBoolean
            playbackSettingItem.showIdle = isIdleShown

            if (jsonObject.has("idle")) {
                idleMinimum = jsonObject.get("idle").asInt
                playbackSettingItem.idle = idleMinimum
            }
        }

        // ---- Apply Sensor ----
        if (jsonObject.has("apply_sensor")) {
            // "apply_sensor" drives isGeofenceShown as well as showSensor.
            isGeofenceShown = jsonObject.get("apply_sensor").asBoolean
            playbackSettingItem.showSensor = isGeofenceShown

            if (jsonObject.has("sensor_type")) {
                playbackSettingItem.sensorId = jsonObject.get("sensor_type").asString
                sensorId = playbackSettingItem.sensorId
            }

            if (jsonObject.has("sensor_pathcolor")) {
                playbackSettingItem.sensorColor = jsonObject.get("sensor_pathcolor").asString
                sensorColor = playbackSettingItem.sensorColor
            }
        }

        // ---- Inactive ----
        if (jsonObject.has("show_inactive")) {
            isInactiveShown = jsonObject.get("show_inactive").asBoolean
            playbackSettingItem.showInactive = isInactiveShown

        }

        // ---- Toll ----
        if (jsonObject.has("show_tollinfo")) {
            isTollShown = jsonObject.get("show_tollinfo").asBoolean
            playbackSettingItem.showToll = isTollShown
        }

        // ---- Route ----
        if (jsonObject.has("show_route")) {
            isRouteShown = jsonObject.get("show_route").asBoolean
            playbackSettingItem.showRoute = isRouteShown

        }

        // ---- Data Points ----
        if (jsonObject.has("show_datapoints")) {
            isDataPointShown = jsonObject.get("show_datapoints").asBoolean
            playbackSettingItem.showdatapoints = isDataPointShown

        }

        // ---- Load ----
        if (jsonObject.has("show_load")) {
            isLoadShown = jsonObject.get("show_load").asBoolean
            playbackSettingItem.showLoad = isLoadShown
        }

        // Publish updated settings to observers
        playbackViewModel.playbackSettingLiveData.value = playbackSettingItem
    }

}
