package welratec.trakzee.main

import android.view.View
import android.widget.SeekBar
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.Collections
import welratec.trakzee.R
import welratec.trakzee.adapter.PlaybackTripAdapter
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.databinding.ActivityJobPlaybackV2Binding
import welratec.trakzee.models.PlayBackMarkerDetail
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.widget.DialogPlaybackSettings

class PlaybackJobActivityV2 : BaseMapActivity<ActivityJobPlaybackV2Binding>(), View.OnClickListener, DialogPlaybackSettings.ClickIntegration, SeekBar.OnSeekBarChangeListener, PlaybackTripAdapter.PlaybackTripClickListener {

    private lateinit var tripWisePlaybackItem: TripWisePlaybackItem
    private lateinit var alLatLng: ArrayList<LatLng>
    private var tripPathList = ArrayList<TripWisePlaybackItem.Trip.Path>()
    private var pathList = ArrayList<TripWisePlaybackItem.Trip.Path>()
    private var markerDetails = ArrayList<PlayBackMarkerDetail>()
    private var dataPointMarkers = ArrayList<PlayBackMarkerDetail>()
    private var isSpeedColoring = true; private var applySpeed = true; private var isShowStoppage = true; private var showAlerts = true; private var isShowRoute = true
    private var showDataPoints = true; private var showIdle = true; private var showInactive = true; private var showToll = true; private var showLoad = true
    private var lastTouchX = 0f

    private var lastTouchY = 0f

    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    private var fromTripDetail = false

    private var isMapReady = false

    private var vehicleId = 0

    private var isAlertMode = false

    private var isDataPointMode = false

    private var lastPosition: LatLng? = null

    private var isPlaying = false

    private var startMarker: Any? = null

    private var stoppageThreshold = 0

    private var speedValue = 0

    private var defaultSpeedValue = 0

    private var markerIndex = 0

    private var canExit = true

    private var pathIndex = 0

    private fun loadTripWiseData() {
        // Seconds are zeroed so the requested end time falls on a whole minute.
        calendarTo.set(Calendar.SECOND, 0)
        hideProgressHud()
        lastPosition = null
        pathIndex = 0
        binding.bottomSheetV2Binding.seekBarPlayback.progress = pathIndex
        // The last argument is "NO" when opened from a trip detail and "YES" otherwise.
        vtsService.getTripWisePlaybackData(sessionHelper.getUserId(), vehicleId, sessionHelper.getProjectId(), calendarFrom.timeInMillis, calendarTo.timeInMillis,if(fromTripDetail)"NO" else "YES")
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<ApiResponse<TripWisePlaybackItem>>(this) {
                override fun onSuccess(response: ApiResponse<TripWisePlaybackItem>) {
                    try {
                        // Earlier results are cleared before the new response is added, so a
                        // reload does not append onto old paths and markers.
                        if (pathList.size>0) {
                            tripPathList.clear()
                            pathList.clear()
                            markerDetails.clear()
                            clearMarkerLists()
                        }
                        if (response.data != null) {

                            val tripData = response.data
                            tripData?.let { tripWisePlaybackItem = it }
                            // Both lists hold every path of every trip, in the order the trips
                            // arrived; the sort below reorders only the trips, not these lists.
                            for (item in tripWisePlaybackItem.trips) {
                                item.path.forEachIndexed { index, path ->
                                    tripPathList.add(path)
                                    pathList.add(path)
                                }
                            }
                            if (tripPathList.size>0) {

                                // Trips are ordered by start time, earliest first, before the
                                // date-wise list is built.
                                Collections.sort(tripWisePlaybackItem.trips) { trip, trip1 ->
                                    trip.startMillis.compareTo(trip1.startMillis)
                                }
                                buildDateWiseTrips()
                                setPlayBackData(tripWisePlaybackItem, null, tripPathList, false)
                            }else{
                                if (startMarker != null) setMarkerVisible(startMarker!!, false)
                                resetPlayback()
                                showShortToast(getString(R.string.no_data_found))
                                jobDetail?.let { job ->
                                    boundCamera(150,ArrayList<LatLng>().apply {
                                        job.path.forEach {
                                            add(LatLng(it.lat, it.lng))
                                        }
                                    },true)
                                }
                            }
                        } else {
                            if (startMarker != null) setMarkerVisible(startMarker!!, false)
                            resetPlayback()
                            showShortToast(getString(R.string.no_data_found))
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            })
    }

    private fun fitRouteBounds() {
        // Bottom padding is the sheet height plus a margin so the fitted route is not drawn under
        // the sheet.
        setMapPadding2(0, 0, 0, binding.bottomSheetV2Binding.bottomSheetContainer.height + 20)

        boundCamera(150, alLatLng, true)
    }


    private fun fitTripRoute() {
        setMapPadding2(0, 0, 0, binding.bottomSheetV2Binding.bottomSheetContainer.height +15)
        resetPlayback()
        setPlayBackData(tripWisePlaybackItem, null,tripPathList,false)
    }

    private fun updateBottomPadding() {
        setMapPadding2(0, 0, 0, binding.bottomSheetV2Binding.bottomSheetContainer.height + 20)
    }

    private fun reCalculateCamera() {

        setMapPadding2(0, 0, 0, binding.bottomSheetV2Binding.bottomSheetContainer.height +20)
        setPlayBackData(tripWisePlaybackItem, null,tripPathList,false)
    }

    private fun toggleRouteLayout() {
        // In marker detail mode, this leaves the detail panel and returns to the route view;
        // otherwise it leaves the route view for the trip list.
        if (isMapReady && (isAlertMode || isDataPointMode)) {
            isAlertMode = false; isDataPointMode = false
            binding.btnAreaMeasurement.visibility = View.VISIBLE
            binding.btnShowLabel.visibility = View.VISIBLE
            bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
            bottomSheetBehavior?.setPeekHeight(0)

            binding.playbackStoppageV2Binding.root.visibility = View.GONE
            binding.constraintLayoutS.visibility = View.VISIBLE
            binding.cardViewD.visibility = View.VISIBLE
            // Posted so the padding uses the sheet height after the visibility changes have been
            // laid out.
            binding.bottomSheetV2Binding.bottomSheetContainer.post { fitRouteOnly() }
        } else {
            postSheetPeekUpdate(resources.configuration)
            if (isMapReady) {
                bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
            }
            // Clearing this makes a later openMarkerDetail start with isAlertMode false.
            isMapReady = false
            canExit = true
            binding.btnShowLabel.visibility = View.VISIBLE
            updateAreaMeasurementVisibility()
            binding.cardViewR.visibility = View.VISIBLE
            binding.constraintLayoutS.visibility = View.GONE
            binding.cardViewD.visibility = View.GONE
            binding.bottomSheetV2Binding.seekBarPlayback.visibility = View.GONE
            binding.playbackStoppageV2Binding.root.visibility = View.GONE
            // Fit the trip route once the bottom sheet has been laid out
            binding.bottomSheetV2Binding.bottomSheetContainer.post { fitTripRouteDelayed() }
        }
    }

    private fun fitRouteOnly() {
        setMapPadding2(0, 0, 0,binding.bottomSheetV2Binding.bottomSheetContainer.height)
        boundCamera(150, alLatLng, true)
    }

    private fun fitTripRouteDelayed() {
        setMapPadding2(0, 0, 0, binding.bottomSheetV2Binding.bottomSheetContainer.height + 20)
        resetPlayback()
        setPlayBackData(tripWisePlaybackItem, null, tripPathList, false)
    }

    override fun getMapLayoutId() = R.id.mapContainer

    private fun applyBottomSheetPadding() {
        val config = resources.configuration
        postSheetPeekUpdate(config)
        bottomSheetBehavior?.let { sheet -> setMapPadding2(0, 0, 0, sheet.peekHeight) }
    }

    private fun onToggleRouteClick(v: View) = toggleRouteLayout()
    private fun onSheetToggleClick(v: View) {
        // Any state other than expanded, such as dragging or settling, leads to expanded.
        val expanded = bottomSheetBehavior?.getState() == BottomSheetBehavior.STATE_EXPANDED
        if (expanded) bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED) else bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    private fun openMarkerDetail(markerDetail: PlayBackMarkerDetail) {
        // Both branches below overwrite isAlertMode, so this value is replaced before the method
        // returns.
        isAlertMode = isMapReady
        canExit = false
        binding.btnAreaMeasurement.visibility = View.GONE
        binding.btnShowLabel.visibility = View.GONE
        bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
        bottomSheetBehavior?.setPeekHeight(0)
        binding.playbackStoppageV2Binding.root.visibility = View.VISIBLE
        binding.btnAreaMeasurement.visibility = View.GONE
        binding.cardViewR.visibility = View.GONE
        if (binding.constraintLayoutS.visibility == View.VISIBLE) {
            binding.constraintLayoutS.visibility = View.GONE
            binding.cardViewD.visibility = View.GONE
        }
        // The marker type picks which list markerIndex refers to: dataPointMarkers for data
        // points, markerDetails for all others.
        if (markerDetail.type == "typeDataPoint") {
            isAlertMode = false
            isDataPointMode = true
            binding.playbackStoppageV2Binding.layoutStoppageDetail.visibility = View.GONE
            binding.playbackStoppageV2Binding.layoutDataPointDetail.visibility = View.VISIBLE
            // If no entry has a matching index, markerIndex keeps its previous value.
            for (i in 0 until dataPointMarkers.size) {
                if (dataPointMarkers[i].index == markerDetail.index) {
                    markerIndex = i
                    break
                }
            }
            binding.playbackStoppageV2Binding.layoutDataPointDetail.post { showDataPointDetail(markerDetail) }
        } else {
            isAlertMode = true
            isDataPointMode = false
            binding.playbackStoppageV2Binding.layoutStoppageDetail.visibility = View.VISIBLE
            binding.playbackStoppageV2Binding.layoutDataPointDetail.visibility = View.GONE
            for (i in 0 until markerDetails.size) {
                if (markerDetails[i].index == markerDetail.index) {
                    markerIndex = i
                    break
                }
            }
            updateNavigationIconColors()
            binding.playbackStoppageV2Binding.layoutStoppageDetail.post { scrollToAndShowMarker(markerDetail) }
        }
    }

    private fun showDataPointDetail(markerDetail: PlayBackMarkerDetail) {
        // Top padding equals the detail panel's height so the marker is not hidden behind it; this
        // runs posted, after the panel has been measured.
        setMapPadding2(0, binding.playbackStoppageV2Binding.layoutDataPointDetail.height, 0, 0)
        showMarkerDetail(markerDetail)
    }

    override fun onShowRouteChanged(isShowRoute: Boolean) {
        if (isShowRoute) logEvent("playback_setting", "playback_show_route")
        // The zoom is saved before and restored after the redraw so toggling the route keeps the
        // current zoom.
        saveOsmZoom()
        this@PlaybackJobActivityV2.isShowRoute = isShowRoute
        showRoutes(isShowRoute)
        restoreOsmZoom()
    }
    override fun getDefaultActionItem() = UserActionItem("Playback Job Screen")
    override fun onStoppageChanged(stoppageValue: Int, isShowStoppage: Boolean) {
        if (isShowStoppage) logEvent("playback_setting", "playback_show_stoppage")
        this@PlaybackJobActivityV2.isShowStoppage = isShowStoppage
        saveOsmZoom()
        stoppageThreshold = stoppageValue
        // The marker list is rebuilt with the new threshold, so markerIndex is reset to 0 to point
        // into the new list.
        rebuildMarkerList(showAlerts, showIdle, showInactive, showDataPoints, showToll, showLoad, stoppageValue)
        refreshMarkers()
        markerIndex = 0
        restoreOsmZoom()
    }

    override fun onSensorChanged(isShowSensor: Boolean, sensorValue: String, sensorColor: String) {
    }

    override fun onSpeedChanged(isApplySpeed: Boolean, isSpeedGreater: Boolean, checkValue: String) {
        var speedGreater = isSpeedGreater
        if (isApplySpeed) logEvent("playback_setting", "playback_apply_speed")
        if (isApplySpeed) {
            // An empty entry falls back to defaultSpeedValue; otherwise the text must parse as an
            // Int, for example "60" gives 60, and non-numeric text throws.
            speedValue = if (checkValue.equals("", true)) defaultSpeedValue else checkValue.toInt()
        } else {
            // When speed is not applied, speed coloring is always turned off and the limit set to
            // 0.
            speedGreater = false
            speedValue = 0
        }
        isSpeedColoring = speedGreater
        applySpeed = isApplySpeed
        clearPendingMarkers()
        drawPlaybackRoute(isShowRoute)
    }

    override fun onAlertClick(selectedAlertIndex: Int) {
        binding.btnAreaMeasurement.visibility = View.GONE
        binding.btnShowLabel.visibility = View.GONE
        // Alerts are matched by type, ignoring case, and by alert index; when none matches, no
        // detail is opened.
        val detail = markerDetails.firstOrNull {
            it.type.equals("typeAlert", true) && it.alertDetail.index == selectedAlertIndex
        }
        detail?.let { openMarkerDetail(it) }
    }

    override fun onTripClick(tripWisePlaybackItem: TripWisePlaybackItem, trip: TripWisePlaybackItem.Trip) {
        // This acts only while the bottom sheet is not visible; otherwise a trip click is ignored.
        if (binding.bottomSheetV2Binding.root.visibility != View.VISIBLE) {
            isMapReady = true
            canExit = false
            binding.btnAreaMeasurement.visibility = View.GONE
            binding.btnShowLabel.visibility = View.GONE
            bottomSheetBehavior?.setPeekHeight(0)
            bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
            binding.btnAreaMeasurement.visibility = View.GONE
            binding.cardViewR.visibility = View.GONE
            binding.constraintLayoutS.visibility = View.VISIBLE
            binding.cardViewD.visibility = View.VISIBLE
            // Posted so the collapsed sheet with zero peek height is in place before scrolling to
            // the trip.
            binding.bottomSheetV2Binding.bottomSheetContainer.post { scrollToTripRoute(tripWisePlaybackItem, trip) }
        }
    }

    override fun onMarkerClick(markerDetail: PlayBackMarkerDetail) {
        binding.btnAreaMeasurement.visibility = View.GONE
        binding.btnShowLabel.visibility = View.GONE
        // The sheet is collapsed to zero peek height so the marker detail panel has the map to
        // itself.
        bottomSheetBehavior?.setPeekHeight(0)
        bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
        openMarkerDetail(markerDetail)
    }
}
