package welratec.trakzee.main

import android.content.Intent
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import welratec.trakzee.R
import welratec.trakzee.adapter.PlaybackTripAdapter
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivityPlaybackBinding
import welratec.trakzee.extra.Constants
import welratec.trakzee.fragment.setting.MapChangeSheet
import welratec.trakzee.main.livecamera.mdvr.PlaybackVideoChannelListActivity
import welratec.trakzee.models.MapTypeBean
import welratec.trakzee.models.PlayBackMarkerDetail
import welratec.trakzee.models.SingleVehicleOptionItem
import welratec.trakzee.widget.DialogPlaybackSettings
import welratec.trakzee.widget.PlaybackTripStickyHeader
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter

class PlaybackActivity : BaseMapActivity<ActivityPlaybackBinding>(
    ActivityPlaybackBinding::inflate
), PlaybackTripAdapter.PlaybackTripClickListener, SeekBar.OnSeekBarChangeListener,
    TabLayout.OnTabSelectedListener,
    PlaybackTripStickyHeader.SectionCallback,
    View.OnClickListener, DialogPlaybackSettings.ClickIntegration {

    companion object {
        /**
         * Accessing this before it has been assigned throws UninitializedPropertyAccessException,
         * so readers must run only after this activity has set it.
         */
        lateinit var instance: PlaybackActivity
    }

    private var playbackPoints: ArrayList<LatLng> = ArrayList()
    private var areaPoints: ArrayList<LatLng> = ArrayList()
    private var alMarkerDetail: ArrayList<PlayBackMarkerDetail> = ArrayList()
    private var alDataPointMarkerDetail: ArrayList<PlayBackMarkerDetail> = ArrayList()
    /**
     * The first item of each pair is the map marker passed to setMarkerIcon. The second is cast to
     * PlayBackMarkerDetail when icons are redrawn.
     */
    private var flagMarkerPairs: ArrayList<Pair<Any, Any?>> = ArrayList()
    private var alertPairs: ArrayList<Pair<Any, Any?>> = ArrayList()
    private var idleMarkerPairs: ArrayList<Pair<Any, Any?>> = ArrayList()
    private var endMarkers: ArrayList<Pair<Any, Any?>> = ArrayList()

    private var objectSpecificationCount: Int = 0
    private var vehicleOptionItem: SingleVehicleOptionItem? = null

    private var isLabelChecked: Boolean = false

    private var colorBySpeed: Boolean = true

    private var speedLimit: Int = 0
    private var stoppageThreshold = 0

    private var isPlaying: Boolean = false
    private var isDateRangeLocked: Boolean = false

    /**
     * This is the position in whichever detail list the stoppage card is stepping through. It is
     * reset to 0 whenever the marker set is rebuilt.
     */
    private var indexTimeLine = 0

    private var vehicleId: Int = 0

    private var imeiNo: Long = 0

    private var isLoadingRoute: Boolean = false

    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    private var playbackSettingsDialog: DialogPlaybackSettings? = null
    private var selectedMapType: Pair<Int, MapTypeBean>? = null
    private var selectedTabPosition: Int = 0

    private var alertMarkerSelected: Boolean = false
    private var dataPointMarkerSelected: Boolean = false
    private var fullScreenMode: Boolean = false
    private var isBottomSheetHidden: Boolean = true

    private var showStoppage: Boolean = true
    private var showAlerts: Boolean = true
    private var showDataPoints: Boolean = true
    private var showIdle: Boolean = true
    private var showInactive: Boolean = true
    private var showToll: Boolean = true
    private var showLoad: Boolean = true

    private var titleText: String = ""
    private var startTimeText: String = ""
    private var endTimeText: String = ""

    override fun onInactiveChanged(isShowInactive: Boolean) {
        binding.btnShowLabel.isVisible = showAlerts || showInactive || showIdle || showStoppage
        if (isShowInactive) logEvent("playback_setting", "playback_show_inactive")
        // The OSM zoom is saved before the markers are filtered again and restored afterwards, so
        // toggling inactive markers does not move the camera.
        saveOsmZoom()
        showInactive = isShowInactive
        applyMarkerFilters(
            showAlerts,
            showIdle,
            isShowInactive,
            showDataPoints,
            showToll,
            showLoad,
            stoppageThreshold
        )
        updateInactiveMarker(isShowInactive)
        // The filtered marker lists may now be shorter, so the old position could point past their
        // end.
        indexTimeLine = 0
        restoreOsmZoom()
    }

    private var playbackDateFilter: String = ""
    private var datePosition: Int = 1

    private val dateFilterLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onDateFilterResult(this, result)
        }

    override fun onBackPressed() {
        binding.cardObjectSpecification.isVisible = objectSpecificationCount != 0
        // The result is set before any early return, so every back press records whether a route
        // was loading, even one that only collapses the sheet.
        setResult(
            RESULT_OK, Intent().putExtra(
                "playbackConfigChange", isLoadingRoute
            )
        )
        // Back presses are handled in steps: first collapse the sheet, then leave the
        // selected-marker view, then leave playback mode, and only then close the activity.
        if (bottomSheetBehavior?.state != BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior?.c(BottomSheetBehavior.STATE_COLLAPSED)
            return
        }
        if (fullScreenMode && (alertMarkerSelected || dataPointMarkerSelected)) {
            alertMarkerSelected = false
            dataPointMarkerSelected = false
            bottomSheetBehavior?.c(BottomSheetBehavior.STATE_COLLAPSED)
            bottomSheetBehavior?.W0(0)
            binding.stoppage.root.isVisible = false
            binding.playbackController.root.isVisible = true
            binding.vehicleInfoToolbar.toolbarInfo.isVisible = true
            // The route is fitted after the controller becomes visible, so its measured height is
            // known.
            binding.playbackController.container.post {
                fitRouteOnLayout(this)
            }
        } else if (!isBottomSheetHidden) {
            val orientation = resources.configuration
            updateBottomSheetForOrientation(orientation)
            if (fullScreenMode) {
                bottomSheetBehavior?.c(BottomSheetBehavior.STATE_EXPANDED)
            }
            fullScreenMode = false
            isBottomSheetHidden = true
            binding.btnShowLabel.isVisible = showAlerts || showInactive || showIdle || showStoppage
            binding.playbackController.root.isVisible = false
            binding.stoppage.root.isVisible = false
            binding.vehicleInfoToolbar.toolbarInfo.isVisible = true
            // Posting to the container lets the new visibility settle before the route is redrawn.
            binding.bottomSheet.container.post {
                resetAndDrawRoute(this)
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.o3 -> {
                // Toggling labels redraws every alert, idle, stop and inactive icon so they all
                // share the same label state.
                isLabelChecked = !isLabelChecked
                binding.secondToggle.isChecked = isLabelChecked
                alertPairs.forEach {
                    val detail = it.second as? PlayBackMarkerDetail
                    setMarkerIcon(
                        it.first,
                        getImageHelper().getAlertIcon(
                            detail?.alertDetail?.alertNo ?: "",
                            0,
                            detail?.alertDetail?.type ?: "",
                            isLabelChecked
                        )
                    )
                }
                idleMarkerPairs.forEach {
                    val detail = it.second as? PlayBackMarkerDetail
                    setMarkerIcon(
                        it.first,
                        getImageHelper().getIdleIcon(
                            detail?.idleItem?.idleNo,
                            detail?.idleItem?.duration,
                            isLabelChecked
                        )
                    )
                }
                flagMarkerPairs.forEach {
                    // Flag markers with no detail keep their current icon.
                    it.second?.let { second ->
                        val detail = second as? PlayBackMarkerDetail
                        setMarkerIcon(
                            it.first,
                            getImageHelper().createStatusIcon(
                                detail?.stopItem?.stopNo.toString(),
                                detail?.stopItem?.duration?.totalDuration ?: "--",
                                isLabelChecked
                            )
                        )
                    }
                }
                endMarkers.forEach {
                    val detail = it.second as? PlayBackMarkerDetail
                    setMarkerIcon(
                        it.first,
                        getImageHelper().getInactiveIcon(
                            detail?.inactiveItem?.inactiveNo.toString(),
                            detail?.inactiveItem?.duration,
                            isLabelChecked
                        )
                    )
                }
            }

            R.id.C1 -> {
                onBackPressed()
            }

            R.id.E3 -> {
                // Playback mode opens only when there are route points. Otherwise a toast is
                // shown.
                if (areaPoints.size > 0) {
                    isBottomSheetHidden = false
                    getStatusBarHelper().setStatusBarColor(this, R.color.w5)
                    bottomSheetBehavior?.W0(0)
                    bottomSheetBehavior?.c(BottomSheetBehavior.STATE_COLLAPSED)
                    binding.firstCard.isVisible = false
                    binding.btnShowLabel.isVisible = false
                    binding.playbackController.root.isVisible = true
                    // Padding is applied after layout, so the controller's height is available.
                    binding.playbackController.container.post { adjustMapPadding(this) }
                    setupPlayback()
                    // The close action runs on a later main-loop pass, after this click and
                    // setupPlayback have finished.
                    Handler(Looper.getMainLooper()).post {
                        clickCloseButton(this)
                    }
                    binding.cardObjectSpecification.isVisible = false
                } else {
                    showShortToast(getString(R.string.pC))
                }
            }

            R.id.E2 -> {
                // This must pick the same list as the lookup below. Alert details are used when an
                // alert marker is selected, and data-point details otherwise.
                val details = if (!alertMarkerSelected) alDataPointMarkerDetail else alMarkerDetail
                val nextIndex1 = details.size - 2
                val nextIndex2 = details.size - 1
                // The next icon is greyed when stepping onto the last item. For example, with 5
                // items, moving from index 3 to 4 greys it, and at index 4 the button does
                // nothing. With an empty list, nextIndex2 is -1, so the method returns without
                // indexing.
                if (indexTimeLine == nextIndex1) {
                    binding.stoppage.nextIcon.setColorFilter(
                        ContextCompat.getColor(
                            this, R.color.Z5
                        )
                    )
                }
                if (indexTimeLine >= nextIndex2) {
                    return
                }
                // Any forward step leaves an earlier item behind, so the previous icon is
                // re-enabled.
                binding.stoppage.previousIcon.setColorFilter(
                    ContextCompat.getColor(
                        this, R.color.D4
                    )
                )
                indexTimeLine++
                showMarkerDetail2(
                    when (alertMarkerSelected) {
                        true -> alMarkerDetail[indexTimeLine]
                        else -> alDataPointMarkerDetail[indexTimeLine]
                    }
                )
            }

            R.id.X2 -> {
                // The previous icon is greyed when stepping from index 1 back to 0, the first
                // item.
                if (indexTimeLine == 1) {
                    binding.stoppage.previousIcon.setColorFilter(
                        ContextCompat.getColor(
                            this, R.color.Z5
                        )
                    )
                }
                if (indexTimeLine <= 0) {
                    return
                }
                // Any backward step leaves a later item ahead, so the next icon is re-enabled.
                binding.stoppage.nextIcon.setColorFilter(
                    ContextCompat.getColor(
                        this, R.color.D4
                    )
                )
                indexTimeLine--
                showMarkerDetail2(
                    when (alertMarkerSelected) {
                        true -> alMarkerDetail[indexTimeLine]
                        else -> alDataPointMarkerDetail[indexTimeLine]
                    }
                )
            }

            R.id.T2 -> {
                // The same button both pauses and resumes. Pausing cancels the timer without
                // resetting the position.
                if (isPlaying) {
                    isPlaying = false
                    cancelPlaybackTimer()
                } else {
                    isPlaying = true
                    startPlayback()
                }
            }

            R.id.S2 -> {
                onBackPressed()
            }

            R.id.vw, R.id.Pt -> {
                // While the range is locked, the date picker is not opened at all.
                if (!isDateRangeLocked) {
                    dateFilterLauncher.launch(
                        Intent(
                            this, ReportDateDialogFilter::class.java
                        )
                            .putExtra("from", getCalendarFrom().time.time)
                            .putExtra("to", getCalendarTo().time.time).putExtra("showTime", true)
                            .putExtra(
                                "showInterval", false
                            ).putExtra("playbackDateRange", true).putExtra("isFromSingleVehicle", true).putExtra("datePosition",datePosition)
                    )
                }
            }

            R.id.Wj -> {
                playbackSettingsDialog?.show()
            }

            R.id.wx -> {
                // Video channels need a connection. Without one, the user is sent to network
                // settings instead.
                if (isNetworkAvailable()) {
                    startActivity(
                        Intent(
                            this, PlaybackVideoChannelListActivity::class.java
                        ).putExtra("toolTipModel", vehicleOptionItem)
                            .putExtra("vehicle_id", vehicleId).putExtra("imeiNo", imeiNo).putExtra("from", getCalendarFrom().time.time).putExtra("to", getCalendarTo().time.time)
                    );
                } else openNetworkSettings()
            }

            R.id.A1 -> {
                // The list is cleared first so points from an earlier playback do not carry over
                // into the shared Constants read by AreaMeasurementActivity.
                Constants.rightsItems.clear()
                val intent = Intent(this, AreaMeasurementActivity::class.java)
                Constants.rightsItems.addAll(areaPoints)
                Constants.count = speedLimit
                Constants.enabled = colorBySpeed
                startActivity(intent)
            }

            R.id.z2 -> {
                welratec.trakzee.fragment.setting.MapChangeSheet {
                    initMapFragment()
                    updateMapCamera(this)
                }.show(supportFragmentManager, "MapChange")
            }

            R.id.y2 -> {
                selectedMapType?.let { showMapTypeDialog(it.second) }
            }

            // Switches the playback between the primary and the secondary vehicle
            R.id.d9 -> {
                // The toggle is flipped, and vehicleId is taken from the matching intent extra,
                // which falls back to 0 when the extra is absent. The data is then fetched again.
                if (binding.firstToggle.a()) {
                    binding.firstToggle.isChecked = false
                    vehicleId = intent.getIntExtra("vehicleId", 0)
                } else {
                    binding.firstToggle.isChecked = true
                    vehicleId = intent.getIntExtra("secondaryVehicleId", 0)
                }
                fetchPlaybackData()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The bottom sheet is resized for the new orientation only when w0() is non-zero.
        if (bottomSheetBehavior?.w0() != 0) {
            updateBottomSheetForOrientation(newConfig)
        }
    }
}
