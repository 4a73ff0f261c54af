package welratec.trakzee.main

import android.content.Intent
import android.content.res.Configuration
import android.view.View
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.Hashtable
import welratec.trakzee.R
import welratec.trakzee.adapter.PlaybackTripAdapter
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivityJobPlaybackV2Binding
import welratec.trakzee.extra.Constants
import welratec.trakzee.fragment.setting.MapChangeSheet
import welratec.trakzee.models.JobDetailItem
import welratec.trakzee.models.MapTypeBean
import welratec.trakzee.models.PlayBackMarkerDetail
import welratec.trakzee.viewmodel.GeofenceViewModel
import welratec.trakzee.widget.DialogPlaybackSettings

class PlaybackJobActivityV2 : BaseMapActivity<ActivityJobPlaybackV2Binding>(
    ActivityJobPlaybackV2Binding::inflate
), View.OnClickListener, DialogPlaybackSettings.ClickIntegration, SeekBar.OnSeekBarChangeListener,
    PlaybackTripAdapter.PlaybackTripClickListener {
    private var showInactive: Boolean = true
    private var showAlerts = true
    private var showIdle: Boolean = true
    private var showToll: Boolean = true
    private var showLoad: Boolean = true
    private var showDataPoints = true
    private var isSeekBarDragging = false
    private var isMapReady = false

    private var alStopMarkers = ArrayList<Pair<Any, Any?>>()
    private var alAlertPairs = ArrayList<Pair<Any, Any?>>()
    private var alIdlePairs = ArrayList<Pair<Any, Any?>>()
    private var inactiveMarkerPairs = ArrayList<Pair<Any, Any?>>()
    private var dateWiseTripData: Hashtable<String, ArrayList<ArrayList<TripDetailBean>>>? = null
    private var currentMarker: Any? = null
    private var startMarker: Any? = null
    private var isRouteDrawn = false
    private var isPlaying = false
    private var isDataPointMode = false
    private var followCamera = false
    private var jobDetail: JobDetailItem? = null
    private var pathPoints = ArrayList<LatLngTime>()
    private var alCheckpointMarkers = ArrayList<Any>()
    private var mapTypePair: Pair<Int, MapTypeBean>? = null
    private var stoppageThreshold = 0
    private var idleThreshold = 0
    private var bearing = 0f
    private var pathIndex = 0
    private var markerIndex = 0
    private var isAlertMode = false
    private var canExit = true
    private var alMarkersToRemove = ArrayList<Any>()
    private var markerDetails = ArrayList<PlayBackMarkerDetail>()
    private var dataPointMarkers = ArrayList<PlayBackMarkerDetail>()
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var playbackSettingsDialog: DialogPlaybackSettings? = null

    private var isSpeedColoring: Boolean = true
    private var measureMode = 0

    /**
     * Runs once the map can be drawn. Job data set earlier is only drawn from here, because
     * markers and polylines need the map.
     */
    override fun onMapViewReady() {
        setFragmentPadding(0, resources.getDimension(R.dimen.i).toInt(), 0, 0)
        // Bottom padding is the panel's height plus 20, so the route and camera bounds are not
        // hidden under the bottom panel.
        setMapPadding2(0, 0, 0, (binding.panelPlaybackBottomSheet.layBottomPanel.height + 20))
        // Taps on the start marker never open the detail view; every other playback marker does.
        setPlaybackMarkerClickCallback { marker, markerDetail ->
            if (marker != startMarker) {
                showMarkerDetail(markerDetail)
            }
        }

        // Every emission first removes the geofence shapes already drawn, so sets don't pile up.
        // Shapes are redrawn only when the list is non-empty and access right "3194" is granted.
        ViewModelProvider(this).get(GeofenceViewModel::class.java).geofences.observe(this) {
            removeGeoShapes()
            if (it.size > 0 && getCanAccess("3194").second) {
                drawPaths(it)
            }
        }
        loadSelectedGeofenceData()

        jobDetail?.let {
            drawPathPolyline(it.path)
            addCheckpointMarkers(it.checkpoints)
            showJobDetail(it.jobDetail)
        }
    }

    /**
     * Every marker toggle follows the same pattern. The OSM zoom is saved before the marker list
     * is rebuilt and restored afterwards, so the rebuild does not change the zoom.
     */
    override fun onAlertChanged(isShowAlert: Boolean) {
        binding.btnShowLabel.visibility = if (isShowAlert) View.VISIBLE else View.GONE
        if (isShowAlert) logEvent("playback_setting", "playback_show_alerts")
        saveOsmZoom()
        showAlerts = isShowAlert
        // The marker list is rebuilt, so an old navigation index could point past its end or at a
        // different marker.
        markerIndex = 0
        rebuildMarkerList(
            isShowAlert,
            showIdle,
            showInactive,
            showDataPoints,
            showToll,
            showLoad,
            stoppageThreshold
        )
        showAlertMarkers(isShowAlert)
        restoreOsmZoom()
    }

    /**
     * This only stores the flag, with no rebuild. The new value is used the next time another
     * toggle rebuilds the list.
     */
    override fun onDataPointsChanged(isShowDataPoints: Boolean) {
        if (isShowDataPoints) logEvent("playback_setting", "playback_show_data_points")
        showDataPoints = isShowDataPoints
    }

    override fun onLoadChanged(isShowLoad: Boolean) {
        if (isShowLoad) logEvent("playback_setting", "playback_show_load")
        showLoad = isShowLoad
        saveOsmZoom()
        rebuildMarkerList(
            showAlerts,
            showIdle,
            showInactive,
            showDataPoints,
            showToll,
            isShowLoad,
            stoppageThreshold
        )
        showLoads(isShowLoad)
        markerIndex = 0
        restoreOsmZoom()
    }

    override fun onIdleChanged(isShowIdle: Boolean, idleValue: Int) {
        if (isShowIdle) logEvent("playback_setting", "playback_show_idle")
        saveOsmZoom()
        showIdle = isShowIdle
        idleThreshold = idleValue
        rebuildMarkerList(
            showAlerts,
            isShowIdle,
            showInactive,
            showDataPoints,
            showToll,
            showLoad,
            stoppageThreshold
        )
        showIdles(isShowIdle)
        markerIndex = 0
        restoreOsmZoom()
    }

    override fun onTollChanged(isShowToll: Boolean) {
        if (isShowToll) logEvent("playback_setting", "playback_show_toll")
        saveOsmZoom()
        showToll = isShowToll
        rebuildMarkerList(
            showAlerts,
            showIdle,
            showInactive,
            showDataPoints,
            isShowToll,
            showLoad,
            stoppageThreshold
        )
        showTolls(isShowToll)
        markerIndex = 0
        restoreOsmZoom()
    }

    override fun onPlanRouteChanged(isShowPlan: Boolean) {
        setPolylineVisible(currentMarker, isShowPlan)
    }

    override fun onInactiveChanged(isShowInactive: Boolean) {
        if (isShowInactive) logEvent("playback_setting", "playback_show_inactive")
        saveOsmZoom()
        showInactive = isShowInactive
        rebuildMarkerList(
            showAlerts,
            showIdle,
            isShowInactive,
            showDataPoints,
            showToll,
            showLoad,
            stoppageThreshold
        )
        showInactives(isShowInactive)
        markerIndex = 0
        restoreOsmZoom()
    }

    /**
     * Back works in stages. If the sheet is not collapsed, it collapses. Otherwise it leaves alert
     * or data-point navigation for the playback view. Otherwise, once playback has started, it
     * returns to the trip summary. Only after that does the activity finish.
     */
    override fun onBackPressed() {
        // The result is set on every back press, before it is known whether the activity will
        // finish.
        setResult(RESULT_OK, Intent().putExtra("playbackConfigChange", isSeekBarDragging))
        val isCollapsed = bottomSheetBehavior?.state == BottomSheetBehavior.STATE_COLLAPSED
        if (!isCollapsed) {
            bottomSheetBehavior?.c(BottomSheetBehavior.STATE_COLLAPSED)
        } else if (isMapReady && (isAlertMode || isDataPointMode)) {
            isAlertMode = false
            isDataPointMode = false
            bottomSheetBehavior?.c(BottomSheetBehavior.STATE_COLLAPSED)
            bottomSheetBehavior?.W0(0)
            binding.panelMarkerNavigation.root.visibility = View.GONE
            binding.layPlaybackControls.visibility = View.VISIBLE
            binding.layPlaybackActions.visibility = View.VISIBLE
            binding.panelPlaybackBottomSheet.sbPlayback.visibility = View.VISIBLE
            binding.layTripSummary.visibility = View.VISIBLE
            // Posted so the bounds are fitted after the visibility changes above have been laid
            // out.
            binding.panelPlaybackBottomSheet.layBottomPanel.post { fitRouteBounds() }
        } else if (!canExit) {
            postSheetPeekUpdate(resources.configuration)
            if (isMapReady) bottomSheetBehavior?.c(BottomSheetBehavior.STATE_EXPANDED)
            // This flag is cleared here and in the stop handler, so the sheet only receives
            // STATE_EXPANDED once per return to the summary.
            isMapReady = false
            canExit = true
            binding.btnShowLabel.visibility = View.VISIBLE
            updateAreaMeasurementVisibility()
            binding.layPlaybackControls.visibility = View.GONE
            binding.layPlaybackActions.visibility = View.GONE
            binding.panelPlaybackBottomSheet.sbPlayback.visibility = View.GONE
            binding.panelMarkerNavigation.root.visibility = View.GONE
            binding.layTripSummary.visibility = View.VISIBLE
            binding.panelPlaybackBottomSheet.layBottomPanel.post { fitTripRoute() }
        } else super.onBackPressed()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.o3 -> {
                // This flips the label state and redraws the icons of all four marker groups to
                // match. Alert, idle and inactive markers with no detail still get an icon, built
                // from the fallback values.
                isRouteDrawn = !isRouteDrawn
                binding.cbShowLabel.isChecked = isRouteDrawn
                for (pair in alAlertPairs) {
                    val (marker, markerData) = pair
                    val detail = markerData as? PlayBackMarkerDetail
                    val iconRes = imageHelper.getAlertIcon(
                        detail?.alertDetail?.alertNo ?: "",
                        0,
                        detail?.alertDetail?.type ?: "",
                        isRouteDrawn
                    )
                    setMarkerIcon(marker, iconRes)
                }

                for (pair in alIdlePairs) {
                    val (marker, markerData) = pair
                    val detail = markerData as? PlayBackMarkerDetail
                    val iconRes = imageHelper.getIdleIcon(
                        detail?.idleItem?.idleNo,
                        detail?.idleItem?.duration,
                        isRouteDrawn
                    )
                    setMarkerIcon(marker, iconRes)
                }

                for (pair in alStopMarkers) {
                    val (marker, markerData) = pair
                    // Stop entries may carry no detail, and those keep their current icon.
                    if (markerData == null) continue
                    val detail = markerData as? PlayBackMarkerDetail
                    val iconRes = imageHelper.createStatusIcon(
                        detail?.stopItem?.stopNo.toString(),
                        detail?.stopItem?.duration?.totalDuration ?: "--",
                        isRouteDrawn
                    )
                    setMarkerIcon(marker, iconRes)
                }
                for (pair in inactiveMarkerPairs) {
                    val (marker, markerData) = pair
                    val detail = markerData as? PlayBackMarkerDetail
                    val iconRes = imageHelper.getInactiveIcon(
                        detail?.inactiveItem?.inactiveNo.toString(),
                        detail?.inactiveItem?.duration, isRouteDrawn
                    )
                    setMarkerIcon(marker, iconRes)
                }
            }

            R.id.C1 -> {
                onBackPressed()
            }

            R.id.E3 -> {
                // Playback needs at least one path point. With an empty path a toast is shown and
                // the play state is left unchanged.
                if (pathPoints.size > 0) {
                    // From here on, back returns to the trip summary instead of finishing the
                    // activity.
                    canExit = false
                    utility.setStatusBarColor(this, R.color.w5)
                    binding.layStartPlayback.visibility = View.GONE
                    binding.btnShowLabel.visibility = View.GONE
                    binding.layTripSummary.visibility = View.GONE
                    binding.layPlaybackControls.visibility = View.VISIBLE
                    binding.layPlaybackActions.visibility = View.VISIBLE
                    binding.panelPlaybackBottomSheet.sbPlayback.visibility = View.VISIBLE
                    // Posted so the padding uses the panel's height after the controls above are
                    // shown.
                    binding.panelPlaybackBottomSheet.layBottomPanel.post { applyMapPadding() }
                } else {
                    showShortToast(getString(R.string.pC))
                    return
                }
                if (isPlaying) {
                    isPlaying = false
                    stopPlayback()
                } else {
                    isPlaying = true
                    startPlayback()
                }

            }

            R.id.E2 -> {
                // maxIndex is the second-to-last position. Stepping from it onto the last item
                // tints "next" as disabled first. With 5 items, maxIndex is 3 and lastIndex is 4:
                // at index 3 "next" turns Z5 and the index moves to 4. At 4, nothing happens. With
                // an empty list lastIndex is -1, so the call returns.
                val maxIndex = if (!isAlertMode) dataPointMarkers.size - 2 else markerDetails.size - 2
                val lastIndex = if (isAlertMode) markerDetails.size - 1 else dataPointMarkers.size - 1
                if (markerIndex == maxIndex) binding.panelMarkerNavigation.ivNext.setColorFilter(
                    ContextCompat.getColor(
                        this,
                        R.color.Z5
                    )
                )
                if (markerIndex < lastIndex) {
                    binding.panelMarkerNavigation.ivPrevious.setColorFilter(ContextCompat.getColor(this, R.color.D4))
                    markerIndex++
                    val detail = if (isAlertMode) markerDetails[markerIndex] else dataPointMarkers[markerIndex]
                    showMarkerDetail(detail)
                } else {
                    return
                }
            }

            R.id.X2 -> {
                // Leaving index 1 lands on the first item, so "previous" is tinted as disabled
                // before the index moves to 0. At 0 the call returns.
                if (markerIndex == 1) binding.panelMarkerNavigation.ivPrevious.setColorFilter(
                    ContextCompat.getColor(
                        this,
                        R.color.Z5
                    )
                )
                if (markerIndex > 0) {
                    binding.panelMarkerNavigation.ivNext.setColorFilter(ContextCompat.getColor(this, R.color.D4))
                    markerIndex--
                    val detail = if (isAlertMode) markerDetails[markerIndex] else dataPointMarkers[markerIndex]
                    showMarkerDetail(detail)
                } else {
                    return
                }
            }

            R.id.T2 -> {
                // Toggles between playing and paused
                if (isPlaying) {
                    isPlaying = false
                    stopPlayback()
                } else {
                    isPlaying = true
                    startPlayback()
                }
            }

            R.id.S2 -> {
                // Playback is stopped before the reset. Then the view returns to the trip summary,
                // the same way the last back stage does.
                stopPlayback()
                resetPlayback()
                canExit = true
                postSheetPeekUpdate(resources.configuration)
                updateAreaMeasurementVisibility()
                binding.layPlaybackControls.visibility = View.GONE
                binding.layPlaybackActions.visibility = View.GONE
                binding.layTripSummary.visibility = View.VISIBLE
                binding.panelPlaybackBottomSheet.sbPlayback.visibility = View.GONE
                binding.ivSetting.visibility = View.VISIBLE
                binding.layMapButtons.visibility = View.VISIBLE
                binding.btnShowLabel.visibility = View.VISIBLE
                if (isMapReady) bottomSheetBehavior?.c(BottomSheetBehavior.STATE_EXPANDED)
                isMapReady = false
                binding.panelPlaybackBottomSheet.layBottomPanel.post { showTripRoute() }
            }

            R.id.wx -> {

            }

            R.id.Wj -> playbackSettingsDialog?.show()

            R.id.A1 -> {
                // The shared list is cleared before it is filled, so the measurement screen only
                // sees the current path. count and enabled carry the measure mode and the
                // speed-colouring flag.
                Constants.rightsItems.clear()
                val intent = Intent(this, AreaMeasurementActivity::class.java)
                Constants.rightsItems.addAll(pathPoints)
                Constants.count = measureMode
                Constants.enabled = isSpeedColoring
                startActivity(intent)
            }

            R.id.tn -> {
                // The activity is recreated after the map change so the map is built again with
                // the new choice.
                MapChangeSheet { recreate() }.show(supportFragmentManager, "MapChange")
            }

            R.id.y2 -> {
                mapTypePair?.let { showMapTypeDialog(it.second) }
            }
        }
    }

    companion object {
    }

    /**
     * The peek height is recomputed for the new configuration, except when w0() returns 0.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (bottomSheetBehavior?.w0() != 0) postSheetPeekUpdate(newConfig)
    }
}
