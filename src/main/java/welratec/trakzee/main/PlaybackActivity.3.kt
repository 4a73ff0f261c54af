package welratec.trakzee.main

import android.view.View
import android.widget.SeekBar
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import welratec.trakzee.adapter.PlaybackTripAdapter
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivityPlaybackBinding
import welratec.trakzee.extension.loadMarkerBitmap
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.ImagePathItem
import welratec.trakzee.models.PlayBackMarkerDetail
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.reports.maintenancehistory.MaintenanceDetailGalleryBottomSheetDialog
import welratec.trakzee.widget.DialogPlaybackSettings
import welratec.trakzee.widget.PlaybackTripStickyHeader

class PlaybackActivity : BaseMapActivity<ActivityPlaybackBinding>(), View.OnClickListener, DialogPlaybackSettings.ClickIntegration, PlaybackTripStickyHeader.SectionCallback, SeekBar.OnSeekBarChangeListener, PlaybackTripAdapter.PlaybackTripClickListener, TabLayout.OnTabSelectedListener {
    private var speedUnit = "km/h"
    private var tripMode = false
    private var fullScreenMode = false
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var startLatLng: LatLng? = null
    private var currentLatLng: LatLng? = null
    private var isBottomSheetHidden = true

    private var playbackItem = TripWisePlaybackItem()
    private var playIndex = 0
    private var currentTitle = ""
    private var alertPairs = ArrayList<Pair<Any?, PlayBackMarkerDetail>>()
    private var dataPointMarkers = ArrayList<Any?>()

    private var markerDetails = ArrayList<PlayBackMarkerDetail>()
    private var dataPointMarkerDetails = ArrayList<PlayBackMarkerDetail>()
    private var allMarkerDetails = ArrayList<PlayBackMarkerDetail>()
    private var currentMarkerIndex = 0

    private var alertMarkerSelected = false
    private var dataPointMarkerSelected = false

    private var flagMarkerPairs = ArrayList<Pair<Any?, PlayBackMarkerDetail?>>()
    private var idleMarkerPairs = ArrayList<Pair<Any?, PlayBackMarkerDetail>>()
    private var vehicleMarker: Any? = null
    private var showStoppage = true
    private var showAlerts = true
    private var showIdle = true
    private var showInactive = true
    private var lastStatus = ""
    private var bearing = 0f
    private var markerAnchor = 0f
    private var areaPoints = ArrayList<TripWisePlaybackItem.Trip.Path>()
    private var markerDrawIndex = 0
    private lateinit var latLngList: ArrayList<LatLng>
    private var playbackMarkers = ArrayList<TripWisePlaybackItem.Trip.Path>()
    private var vehicleType: String? = null
    private var endMarker: Any? = null
    private var continuedPolyline: Any? = null
    private var pathPointCount = 0
    private lateinit var tripAdapter: PlaybackTripAdapter

    private var minIdleDuration = 0

    private var mapHandle: Int = 0



    /**
     * Rebuilds markerDetails from allMarkerDetails using the given filters. Every kept item gets
     * the next index, starting at 0, in the order it appears in allMarkerDetails. Kept data points
     * also use up an index, even though they go to dataPointMarkerDetails and not to
     * markerDetails.
     */
    private fun applyMarkerFilters(
        showAlert: Boolean,
        showIdle: Boolean,
        showInactive: Boolean,
        showDataPoint: Boolean,
        showToll: Boolean,
        showLoad: Boolean,
        iStoppageGreaterThen: Int
    ) {
        markerDetails.clear()

        var markerDetailId = 0

        var iDataPointIndex = 1
        var iLoadIndex = 1
        var iTollIndex = 1
        var iIdleIndex = 1

        allMarkerDetails.forEach {

            when (it.type) {

                "typeFlag" -> {
                    markerDetails.add(it)
                    it.index = markerDetailId
                    markerDetailId++
                }

                "typeStop" -> {
                    // Start, continue and end stops are always kept, whatever their halt time.
                    if (it.stopItem.stopNo.equals("start", true) || it.stopItem.stopNo.equals("Continue", true) || it.stopItem.stopNo.equals("End", true)) {
                        it.stopItem.stopNo = it.stopItem.stopNo
                        markerDetails.add(it)
                        it.index = markerDetailId
                        markerDetailId++
                        return@forEach
                    }

                    // Other stops are kept only if their halt is at least the threshold in
                    // minutes. With a threshold of 0, every stop is kept.
                    if (Utility.toMinutes(it.stopItem.halt) >= iStoppageGreaterThen) {
                        markerDetails.add(it)
                        it.index = markerDetailId
                        markerDetailId++
                        return@forEach
                    }
                }
                "typeIdle" -> {
                    // Idle items are numbered only after filtering. If the second and third idles
                    // pass the filter, they are shown as 1 and 2.
                    if (!showIdle || Utility.toMinutes(it.idleItem.duration) < minIdleDuration) {
                        return@forEach
                    }
                    it.idleItem.idleNo = iIdleIndex.toString()
                    markerDetails.add(it)
                    it.index = markerDetailId
                    markerDetailId++
                    iIdleIndex++
                }
                "typeAlert" -> {
                    if (showAlert) {
                        markerDetails.add(it)
                        it.index = markerDetailId
                        markerDetailId++
                    }
                }

                "typeDataPoint" -> {
                    // Data points, tolls and loads are numbered before the visibility check.
                    // Hiding a kind leaves its numbers unchanged, so if point 2 is hidden, point 3
                    // still shows as 3.
                    it.dataPointItem.marker = iDataPointIndex.toString()
                    iDataPointIndex++
                    if (showDataPoint) {
                        dataPointMarkerDetails.add(it)
                        it.index = markerDetailId
                        markerDetailId++
                    }

                }
                "typeToll" -> {
                    it.tollItem.tollNo = iTollIndex.toString()
                    iTollIndex++
                    if (showToll) {
                        markerDetails.add(it)
                        it.index = markerDetailId
                        markerDetailId++
                    }

                }
                "typeLoad" -> {
                    it.loadEvent.loadNo = iLoadIndex.toString()
                    iLoadIndex++
                    if (showLoad) {
                        markerDetails.add(it)
                        it.index = markerDetailId
                        markerDetailId++
                    }
                }

                "typeInactive" -> {
                    if (showInactive) {
                        markerDetails.add(it)
                        it.index = markerDetailId
                        markerDetailId++
                    }
                }
            }


        }

        // Start flags go to the front of the list, end flags to the back
        for (i in markerDetails.indices.reversed()) {
            val md = markerDetails[i]
            when {
                md.flagName.equals("start", true) -> {
                    markerDetails.removeAt(i)
                    markerDetails.add(0, md) // move to front
                }
                md.flagName.equals("end", true) -> {
                    markerDetails.removeAt(i)
                    markerDetails.add(markerDetails.size, md)    // move to end
                }
            }
        }

        addTripMarkers()
    }

    private fun clickCloseButton() {
        binding.playbackController.closeButton.performClick()
    }

    private fun addPathPoint(latLng: LatLng) {
        val polyline = endMarker
        if (polyline == null) {
            endMarker = addPolyLineData(mapHandle, 9, arrayListOf(latLng))
        } else {
            addPolylinePoint(latLng, polyline)
            pathPointCount++
        }

        // After 2000 points the current polyline is closed and its points are moved to the continued polyline
        if (pathPointCount > 2000) {
            val continued = continuedPolyline
            if (continued != null) {
                val points = getPolylinePoints(endMarker)
                removePolyline(endMarker)
                appendPolylinePoints(points, continued)

                pathPointCount = 0
                endMarker = null
                // With endMarker null and the count back at 0, this call only opens a new
                // one-point segment and cannot roll over again.
                addPathPoint(latLng = latLng)
            } else {
                // No continued polyline yet: create it from the points of the current one
                val allPoints = getPolylinePoints(endMarker)
                removePolyline(endMarker)

                pathPointCount = 0
                endMarker = null

                addPathPoint(latLng = latLng)
                continuedPolyline = addPolyLineData(mapHandle, 9, ArrayList(allPoints))
            }
        }
    }

    private fun toggleFullScreen() {
        // With a marker detail open in full screen, this only closes the detail, brings back the
        // playback controller and returns. Full-screen mode stays on.
        if (fullScreenMode && (alertMarkerSelected || dataPointMarkerSelected)) {
            alertMarkerSelected = false
            dataPointMarkerSelected = false
            binding.btnAreaMeasurement.visibility = View.VISIBLE
            binding.btnShowLabel.visibility =
                if (showAlerts || showInactive || showIdle || showStoppage) View.VISIBLE else View.GONE
            bottomSheetBehavior?.c(4)
            bottomSheetBehavior?.W0(0)
            binding.stoppage.root.visibility = View.GONE
            binding.playbackController.root.visibility = View.VISIBLE

            // Posted so that the controller has been laid out and its height can be used as the
            // bottom map padding.
            binding.playbackController.progressView.post {
                zoomToPath()
            }

            return
        }

        val newConfig = resources.configuration
        updateBottomSheetForOrientation(newConfig)

        if (fullScreenMode) {
            bottomSheetBehavior?.c(3)
        }

        fullScreenMode = false
        isBottomSheetHidden = true

        binding.btnShowLabel.visibility = if ((showAlerts || showInactive || showIdle || showStoppage)) View.VISIBLE else View.GONE

        binding.vehicleInfoToolbar.content.visibility = View.VISIBLE
        binding.playbackController.root.visibility = View.GONE
        binding.stoppage.root.visibility = View.GONE

        // Posted for the same reason: the peek view's height is only known after layout.
        binding.bottomSheet.peekView.post {
            showTripOverview()
        }
    }

    private fun drawMarkers() {
        // Old flag markers are removed first, so redrawing after a filter change does not draw
        // them twice.
        if (flagMarkerPairs.isNotEmpty()) {
            flagMarkerPairs.forEach {
                removeMarkerFromMap(it.first)
            }
            flagMarkerPairs.clear()
        }

        markerDrawIndex = 0
        markerDetails.forEach { detail ->
            when {
                detail.type.equals("typeStop", true) -> {
                    if (showStoppage) {
                        addStopMarker(detail)
                    }
                }

                detail.type.equals("typeFlag", true) -> {
                    addFlagMarker(item = detail)
                    // The start flag puts the vehicle marker at the flag's position, but the icon,
                    // status and angle come from the first path point. This only happens when
                    // there are path points and a vehicle marker exists.
                    if (detail.flagName.equals("start", true)) {
                        currentLatLng = detail.flagItem.position()
                        vehicleMarker?.also { marker ->
                            if (areaPoints.size > 0) {
                                setMarkerVisible(marker, true)
                                startLatLng = areaPoints[0].position()
                                lastStatus = areaPoints[0].status
                                val iconResId = imageHelper.getVehicleIconResId(vehicleType, areaPoints[0].status)
                                val iconBitmap = loadMarkerBitmap(iconResId)
                                changeMarkerPosition(
                                    marker,
                                    currentLatLng!!,
                                    iconBitmap,
                                    areaPoints[0].angle.toFloat()
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    private fun zoomToPath() {
        // The bottom padding keeps the path clear of the playback controller, and 150 is added on
        // top of it.
        setMapPadding2(0, 0, 0, binding.playbackController.progressView.height)
        boundCamera(150, latLngList, true)
    }

    /**
     * Shows the whole playback, not a single trip, and pads the map by the peek height.
     */
    private fun showTripOverview() {
        setMapPadding2(0, 0, 0, binding.bottomSheet.peekView.height)
        setupPlayback()
        setPlayBackData(playbackItem, null, playbackMarkers, isTripSelected = false)
    }

    private fun restoreLayoutInsets() {
        val newConfig = resources.configuration
        updateBottomSheetForOrientation(newConfig)
        bottomSheetBehavior?.let {
            setMapPadding2(0, 0, 0, it.w0())
        }
    }

    private fun onLayoutToggleClick() {
        toggleFullScreen()
    }

    private fun showMarkerDetail(item: PlayBackMarkerDetail) {
        alertMarkerSelected = fullScreenMode
        isBottomSheetHidden = false
        binding.btnAreaMeasurement.visibility = View.GONE
        binding.btnShowLabel.visibility = View.GONE
        bottomSheetBehavior?.c(4)
        bottomSheetBehavior?.W0(0)
        binding.stoppage.root.visibility = View.VISIBLE
        binding.vehicleInfoToolbar.content.visibility = View.GONE
        if (binding.playbackController.root.visibility == View.VISIBLE) {
            binding.playbackController.root.visibility = View.GONE
        }
        if (item.type == "typeDataPoint") {
            alertMarkerSelected = false
            dataPointMarkerSelected = true
            binding.stoppage.alertList.visibility = View.GONE
            binding.stoppage.dataPointList.visibility = View.VISIBLE
            // Data point details are searched in their own list, so currentMarkerIndex means a
            // position in whichever list is being shown.
            for (index in dataPointMarkerDetails.indices) {
                if (dataPointMarkerDetails[index].index == item.index) {
                    currentMarkerIndex = index
                    break
                }
            }
            // The top padding is set after layout so the marker is not drawn under the detail
            // list.
            binding.stoppage.dataPointList.post {
                setMapPadding2(0, binding.stoppage.dataPointList.height, 0, 0)
                showMarkerDetailInScreen(item)
            }
        } else {
            alertMarkerSelected = true
            dataPointMarkerSelected = false
            binding.stoppage.alertList.visibility = View.VISIBLE
            binding.stoppage.dataPointList.visibility = View.GONE
            // Matching by the index field, not by position, because reordering the flags leaves
            // the two out of step. If nothing matches, currentMarkerIndex keeps its earlier value.
            for (index in markerDetails.indices) {
                if (markerDetails[index].index == item.index) {
                    currentMarkerIndex = index
                    break
                }
            }
            updateNavigationColors()
            binding.stoppage.alertList.post {
                setMapPadding2(0, binding.stoppage.alertList.height, 0, 0)
                showMarkerDetailInScreen(item)
            }
        }
    }

    private fun showSelectedTrip(tripWisePlaybackItem: TripWisePlaybackItem, trip: TripWisePlaybackItem.Trip) {
        setMapPadding2(0, 0, 0, binding.playbackController.progressView.height)
        setPlayBackData(tripWisePlaybackItem, trip, trip.path, isTripSelected = true)
    }

    /**
     * Copies each link's name and URL into the gallery's item type. With no links, an empty list
     * is passed.
     */
    private fun openAlertGallery(item: TripWisePlaybackItem.Trip.Alert) {
        val images = ArrayList<ImagePathItem>()
        item.imageLink.forEach {
            val imagePathItem = ImagePathItem()
            imagePathItem.fileName = it.fileName
            imagePathItem.fileLink = it.fileUrl
            images.add(imagePathItem)
        }
        MaintenanceDetailGalleryBottomSheetDialog(this, images)
    }

    /**
     * If adding the marker throws, the error is printed and the marker is skipped. It is then
     * neither stored on the item nor tracked, and the other markers still get drawn.
     */
    private fun addAlertMarker(item: PlayBackMarkerDetail, isTool: Boolean) {
        val alertItem = item.alertDetail
        try {
            val marker = addPlaybackMarker(
                item,
                alertItem.position(),
                imageHelper.getAlertIcon(alertItem.alertNo, 0, alertItem.type, isTool),
                0.5f,
                0.5f,
                0f
            )
            alertItem.marker = marker
            alertPairs.add(Pair(first = marker, second = item))
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun addDataPointMarker(item: PlayBackMarkerDetail) {
        val pointItem = item.dataPointItem
        try {
            val marker = addPlaybackMarker(
                item,
                pointItem.position(),
                imageHelper.getDataPointIcon(),
                0.5f,
                0.5f,
                0f
            )
            pointItem.marker = marker
            dataPointMarkers.add(marker)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun addFlagMarker(item: PlayBackMarkerDetail) {
        try {
            val marker = addPlaybackMarker(
                item,
                item.flagItem.position(),
                imageHelper.getFlagIcon(item.flagName),
                0f,
                1f,
                0f
            )
            item.flagItem.marker = marker
            // Flag pairs have no detail, so code that reads these pairs only has the marker.
            flagMarkerPairs.add(Pair(first = marker, second = null))
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same rule as alert markers: if adding fails, it is printed, the marker is left untracked and
     * drawing goes on.
     */
    private fun addIdleMarker(item: PlayBackMarkerDetail, isTool: Boolean) {
        val idleItem = item.idleItem
        try {
            val marker = addPlaybackMarker(
                item,
                idleItem.position(),
                imageHelper.getIdleIcon(idleItem.idleNo, idleItem.duration, isTool),
                0.5f,
                0.5f,
                0f
            )
            idleItem.marker = marker
            idleMarkerPairs.add(Pair(first = marker, second = item))
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
