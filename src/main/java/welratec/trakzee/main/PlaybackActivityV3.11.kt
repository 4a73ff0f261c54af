package welratec.trakzee.main

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import welratec.trakzee.R
import welratec.trakzee.adapter.PlaybackMoreAlertAdapterV2
import welratec.trakzee.adapter.PlaybackTripAdapterV2
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivityPlaybackV3Binding
import welratec.trakzee.extra.Constants
import welratec.trakzee.fragment.setting.MapChangeSheet
import welratec.trakzee.main.livecamera.mdvr.PlaybackVideoChannelListActivity
import welratec.trakzee.models.PlayBackMarkerDetail
import welratec.trakzee.models.SingleVehicleOptionItem
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.widget.DialogPlaybackSettings
import welratec.trakzee.widget.PlaybackTripStickyHeaderV2
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter

class PlaybackActivityV3 : BaseMapActivity<ActivityPlaybackV3Binding>(ActivityPlaybackV3Binding::inflate),
    View.OnClickListener,
    DialogPlaybackSettings.ClickIntegration,
    PlaybackMoreAlertAdapterV2.OnMoreAlertRecycleItemClick,
    PlaybackTripStickyHeaderV2.SectionCallback,
    SeekBar.OnSeekBarChangeListener,
    PlaybackTripAdapterV2.PlaybackTripClickListenerV2,
    TabLayout.OnTabSelectedListener {

    companion object {
        /**
         * Reading this before it is assigned throws UninitializedPropertyAccessException.
         */
        lateinit var instance: PlaybackActivityV3
    }

    private var alertIndex: Int = 0
    private var alertsVisible: Boolean = false

    private var markerListIndex = 0
    private var playbackSettingsDialog: DialogPlaybackSettings? = null

    private var pathIndex = 0
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var isPlaying = false

    private var vehicleId = 0
    private var dateFilterDisabled: Boolean = false
    private var imeiNo = 0L
    private var isTripDetailShown: Boolean = false
    private var vehicleType: String? = null
    private var detailShown: Boolean = false
    private var selectedVehicle: SingleVehicleOptionItem? = null
    private var maxIndex: Int = 0
    private var tripList: ArrayList<Any>? = null
    private var isHeaderShown: Boolean = false
    private var isFilterApplied: Boolean = false
    private var selectedMarker: Any? = null
    private var stoppageThreshold: Int = 0
    private var idleMinimum = 0
    private var speedLimit = 0
    private var defaultColor = 0
    private var autoScroll = true
    private var pathItems = arrayListOf<Any>()
    private var markerDetails = arrayListOf<PlayBackMarkerDetail>()


    private var dataPointMarkerDetails = arrayListOf<PlayBackMarkerDetail>()

    /**
     * Each pair holds a map marker and its detail. A detail that is not PlayBackMarkerDetail is
     * treated as absent when icons are built.
     */
    private var stopMarkers = arrayListOf<Pair<*, Any?>>()
    private var alertMarkers = arrayListOf<Pair<*, Any?>>()
    private var idleMarkers = arrayListOf<Pair<*, Any?>>()
    private var inactiveMarkers = arrayListOf<Pair<*, Any?>>()
    private var loadEventMarkers: ArrayList<Pair<*, Any?>?> = arrayListOf()
    private var highSpeedMode = true
    private var colorBySpeed = true

    private var datePosition: Int = 1
    private var isStoppageShown = true
    private var isAlertShown = true
    private var isDataPointShown = true
    private var isIdleShown = true
    private var isGeofenceShown = true
    private var isInactiveShown = true
    private var isTollShown = true
    private var isLoadShown = true

    private var sensorColor = ""

    /**
     * This is registered as a field initializer, so it is in place before the activity starts, as
     * the result API requires.
     */
    private val dateFilterLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onDateFilterResult(this, result)
        }

    /**
     * The selection uses the alert's own index rather than its adapter position.
     */
    override fun onAlertItemClick(item: TripWisePlaybackItem.Trip.Alert, position: Int) {
        onAlertSelected(item.index)
    }

    override fun onDataPointsChanged(isShowDataPoints: Boolean) {
        if (isShowDataPoints) logEvent("playback_setting", "playback_show_data_points")
        isDataPointShown = isShowDataPoints
    }

    /**
     * Trip mode is on exactly when the sticky trip header is shown.
     */
    val isTripModeOn: Boolean
        get() = isHeaderShown


    override fun onLoadChanged(isShowLoad: Boolean) {
        if (isShowLoad) logEvent("playback_setting", "playback_show_load")
        isLoadShown = isShowLoad
        // The zoom is saved before re-filtering and restored after, so redrawing markers keeps the
        // user's zoom. The step index is reset because the filtered list has changed.
        saveOsmZoom()
        filterMarkers(isAlertShown, isIdleShown, isInactiveShown, isDataPointShown, isTollShown, isShowLoad, stoppageThreshold)
        showLoadMarkers(isShowLoad)
        markerListIndex = 0
        restoreOsmZoom()
    }

    override fun onIdleChanged(isShowIdle: Boolean, idleValue: Int) {
        binding.btnShowLabel.isVisible = isAlertShown || isInactiveShown || isIdleShown || isStoppageShown
        if (isShowIdle) logEvent("playback_setting", "playback_show_idle")
        // The same save, filter, show and restore order is used here; the idle minimum is stored
        // before filtering so the filter sees the new value.
        saveOsmZoom()
        isIdleShown = isShowIdle
        idleMinimum = idleValue
        filterMarkers(isAlertShown, isIdleShown, isInactiveShown, isDataPointShown, isTollShown, isLoadShown, stoppageThreshold)
        showIdleMarkers(isIdleShown)
        markerListIndex = 0
        restoreOsmZoom()
    }

    override fun onTollChanged(isShowToll: Boolean) {
        if (isShowToll) logEvent("playback_setting", "playback_show_toll")
        saveOsmZoom()
        isTollShown = isShowToll
        filterMarkers(isAlertShown, isIdleShown, isInactiveShown, isDataPointShown, isTollShown, isLoadShown, stoppageThreshold)
        showTollMarkers(isShowToll)
        markerListIndex = 0
        restoreOsmZoom()
    }

    override fun w0(tab: TabLayout.Tab?) {}

    override fun onPlanRouteChanged(isShowPlan: Boolean) { }

    override fun onInactiveChanged(isShowInactive: Boolean) {
        binding.btnShowLabel.isVisible = isAlertShown || isInactiveShown || isIdleShown || isStoppageShown

        if (isShowInactive) logEvent("playback_setting", "playback_show_inactive")
        saveOsmZoom()
        isInactiveShown = isShowInactive
        filterMarkers(isAlertShown, isIdleShown, isInactiveShown, isDataPointShown, isTollShown, isLoadShown, stoppageThreshold)
        showInactiveMarkers(isShowInactive)
        markerListIndex = 0
        restoreOsmZoom()
    }


    override fun onClick(view: View) {
        when (view.id) {
            R.id.o3 -> {
                // Each click flips the flag and redraws every alert, idle, stop and inactive icon
                // with it. Details that are not PlayBackMarkerDetail fall back to "" or "--" in
                // the icon.
                isFilterApplied = !isFilterApplied

                for ((marker, detail) in alertMarkers) {
                    setMarkerIcon(
                        marker,
                        imageHelper.getAlertIcon(
                            (detail as? PlayBackMarkerDetail)?.alertDetail?.alertNo ?: "",
                            0,
                            (detail as? PlayBackMarkerDetail)?.alertDetail?.type ?: "",
                            isFilterApplied
                        )
                    )
                }
                for ((marker, detail) in idleMarkers) {
                    setMarkerIcon(
                        marker,
                        imageHelper.getIdleIcon(
                            (detail as? PlayBackMarkerDetail)?.idleItem?.idleNo,
                            (detail as? PlayBackMarkerDetail)?.idleItem?.duration,
                            isFilterApplied
                        )
                    )
                }
                for ((marker, detail) in stopMarkers) {
                    // Stop markers with no detail keep whatever icon they already have.
                    if (detail != null) {
                        setMarkerIcon(
                            marker,
                            imageHelper.createStatusIcon(
                                (detail as? PlayBackMarkerDetail)?.stopItem?.stopNo.toString(),
                                (detail as? PlayBackMarkerDetail)?.stopItem?.duration?.totalDuration ?: "--",
                                isFilterApplied
                            )
                        )
                    }
                }
                for ((marker, detail) in inactiveMarkers) {
                    setMarkerIcon(
                        marker,
                        imageHelper.getInactiveIcon(
                            (detail as? PlayBackMarkerDetail)?.inactiveItem?.inactiveNo.toString(),
                            (detail as? PlayBackMarkerDetail)?.inactiveItem?.duration,
                            isFilterApplied
                        )
                    )
                }
            }

            R.id.C1 -> onBackPressed()

            R.id.E3 -> {
                // Playback is entered only when the path has at least one point. Otherwise only a
                // toast is shown.
                if (pathItems.size > 0) {
                    autoScroll = true
                    utility.setStatusBarColor(this@PlaybackActivityV3, R.color.D3)
                    bottomSheetBehavior?.W0(0)
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                    binding.layPlaybackTripDetailData.root.isVisible = false
                    hideControls()
                    binding.playbackController.root.visibility = View.VISIBLE
                    // Posted so the scroll runs on a later pass of the message loop, after the
                    // controller is made visible.
                    binding.playbackController.playback.post {
                        scrollHeaderToTop(this@PlaybackActivityV3)
                    }
                    resetPlayback()

                    // Deferred to the main looper so the controller click runs after resetPlayback
                    // and the view changes above.
                    Handler(Looper.getMainLooper()).post {
                        performControllerClick(this@PlaybackActivityV3)
                    }
                    binding.cardObjectSpecification.isVisible = false
                } else showShortToast(getString(R.string.pC))
            }

            R.id.E2 -> {
                // A "next" step is refused when the following entry is a trip, so stepping stays
                // inside the current group of markers. The bounds check keeps the lookahead from
                // reading past the end of the list.
                val isTrip = if (markerListIndex < markerDetails.size - 1)
                    markerDetails[markerListIndex + 1].type == "typeTrip" else false
                // The list being stepped through depends on detailShown: markerDetails when it is
                // true, dataPointMarkerDetails otherwise. Example: with 5 entries, markerIndex is
                // 3 and listIndex is 4. At index 3 the next arrow is greyed and the click moves to
                // 4. At 4 the click returns without moving.
                val markerIndex = if (!detailShown)
                    dataPointMarkerDetails.size - 2 else markerDetails.size - 2
                val listIndex = if (!detailShown)
                    dataPointMarkerDetails.size - 1 else markerDetails.size - 1
                if (markerListIndex == markerIndex || isTrip) {
                    binding.stoppage.ivNext.setColorFilter(
                        ContextCompat.getColor(
                            this@PlaybackActivityV3,
                            R.color.Z5
                        )
                    )
                }
                // These returns come after the arrow colour update, so the arrow is greyed even
                // when the index does not move.
                if (markerListIndex >= listIndex) return
                if (isTrip) return

                binding.stoppage.ivPrevious.setColorFilter(
                    ContextCompat.getColor(
                        this@PlaybackActivityV3,
                        R.color.T2
                    )
                )

                markerListIndex += 1
                showMarkerDetail2(
                    if (detailShown) markerDetails[markerListIndex]
                    else dataPointMarkerDetails[markerListIndex]
                )
            }

            R.id.X2 -> {

                // At index 1 the previous arrow is greyed before stepping, because the step lands
                // on 0, the first entry.
                if (markerListIndex == 1) {
                    binding.stoppage.ivPrevious.setColorFilter(
                        ContextCompat.getColor(
                            this@PlaybackActivityV3,
                            R.color.Z5
                        )
                    )
                }
                // At index 0 nothing moves, which keeps the index from going negative.
                if (markerListIndex <= 0) return
                binding.stoppage.ivNext.setColorFilter(
                    ContextCompat.getColor(
                        this@PlaybackActivityV3,
                        R.color.T2
                    )
                )
                markerListIndex -= 1
                showMarkerDetail2(
                    if (detailShown) markerDetails[markerListIndex]
                    else dataPointMarkerDetails[markerListIndex]
                )
            }

            R.id.T2 -> {
                if (isPlaying) {
                    isPlaying = false
                    stopPlaybackTimer()
                } else {
                    isPlaying = true
                    startPlayback()
                }
            }

            R.id.U2 -> {
                if (!isPlaying) {
                    binding.playbackController.cbPlayPause.isChecked = true
                }
                // The path index and seek bar go back to the start before the play/pause click is
                // replayed.
                pathIndex = 0
                binding.playbackController.seekBar.progress = pathIndex
                isPlaying = true
                binding.playbackController.cbPlayPause.performClick()
                binding.playbackController.tvProgress.text = "0"
            }

            R.id.S2 -> {
                stopPlaybackTimer()
                resetPlayback()
                autoScroll = true
                updateSheetHeight(resources.configuration)
                showPlaybackButtons()
                binding.playbackController.root.visibility = View.GONE

                // The sheet is expanded again only if trip detail was showing when playback began.
                // The flag is then cleared for the next run.
                if (isTripDetailShown) bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                isTripDetailShown = false
                binding.bottomSheet.tripContainer.post {
                    refreshTripDetails(this)
                }


            }

            R.id.U1 -> {
                // The date picker opens only while the date filter is enabled. The range is passed
                // as epoch milliseconds.
                if (!dateFilterDisabled) {
                    dateFilterLauncher.launch(
                        Intent(
                            this,
                            ReportDateDialogFilter::class.java
                        ).putExtra("from", calendarFrom.time.time)
                            .putExtra("to", calendarTo.time.time)
                            .putExtra("showTime", true)
                            .putExtra("showInterval", false)
                            .putExtra("playbackDateRange", true)
                            .putExtra("isFromSingleVehicle", true)
                            .putExtra("datePosition", datePosition)
                    )
                }
            }


            // Nothing happens if the settings dialog has not been created yet.
            R.id.Wj -> playbackSettingsDialog?.show()


            R.id.wx -> {

                // Without a network connection the user is sent to the system settings instead of
                // the video list.
                if (!isNetworkAvailable) {
                    openNetworkSettings()
                } else {
                    startActivity(
                        Intent(
                            this,
                            PlaybackVideoChannelListActivity::class.java
                        )
                            .putExtra("toolTipModel", selectedVehicle)
                            .putExtra("vehicle_id", vehicleId)
                            .putExtra("imeiNo", imeiNo)
                            .putExtra("from", calendarFrom.time.time)
                            .putExtra("to", calendarTo.time.time)
                    )
                }
            }

            R.id.A1 -> {
                // Constants holds shared static state that the next screen reads. Clearing it
                // first stops an earlier path from being appended to.
                Constants.rightsItems.clear()
                val intent = Intent(this, AreaMeasurementActivity::class.java)
                Constants.rightsItems.addAll(pathItems)
                Constants.count = speedLimit
                Constants.enabled = highSpeedMode
                startActivity(intent)
            }

            R.id.z2 -> {
                MapChangeSheet {
                    initMapFragment()
                    refreshMarkersFromHeader()
                }.show(supportFragmentManager, "MapChange")
            }


            R.id.d9 -> {
                // The toggle switches between the primary and secondary vehicle ids from the
                // launching intent. Either id becomes 0 if that extra is absent. The data is then
                // reloaded for the chosen vehicle.
                vehicleId = if (binding.toggle.isChecked()) {
                    binding.toggle.setChecked(false)
                    intent.getIntExtra("vehicleId", 0)
                } else {
                    binding.toggle.setChecked(true)
                    intent.getIntExtra("secondaryVehicleId", 0)
                }
                loadPlaybackData()
            }

            R.id.m3 -> {
                startActivity(
                    Intent(
                        this,
                        SharePlaybackActivity::class.java
                    ).putExtra("vehicleId", vehicleId)
                        .putExtra("from_time", calendarFrom.timeInMillis)
                        .putExtra("to_time", calendarTo.timeInMillis)
                )
            }


        }
    }
}
