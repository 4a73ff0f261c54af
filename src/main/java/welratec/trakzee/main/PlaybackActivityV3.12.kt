package welratec.trakzee.main

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import java.util.ArrayList
import java.util.Hashtable
import kotlin.Pair
import welratec.trakzee.R
import welratec.trakzee.adapter.PlaybackMoreAlertAdapterV2
import welratec.trakzee.adapter.PlaybackTripAdapterV2
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivityPlaybackV3Binding
import welratec.trakzee.extension.configureFullStatusBar
import welratec.trakzee.extension.configureStatusBar
import welratec.trakzee.extension.setSystemBarsVisible
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.PlayBackMarkerDetail
import welratec.trakzee.models.PlaybackSettingItem
import welratec.trakzee.models.SingleVehicleOptionItem
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.viewmodel.PlaybackViewModel
import welratec.trakzee.widget.DialogPlaybackSettings
import welratec.trakzee.widget.PlaybackTripStickyHeaderV2

/**
 * Playback screen for one vehicle over a date range. It registers itself as the listener for
 * clicks, the seek bar, tabs, trip rows, sticky headers, alert rows and the settings dialog.
 */
class PlaybackActivityV3 : BaseMapActivity<ActivityPlaybackV3Binding>(), View.OnClickListener,
    DialogPlaybackSettings.ClickIntegration, PlaybackMoreAlertAdapterV2.OnMoreAlertRecycleItemClick,
    PlaybackTripStickyHeaderV2.SectionCallback, SeekBar.OnSeekBarChangeListener,
    PlaybackTripAdapterV2.PlaybackTripClickListenerV2, TabLayout.OnTabSelectedListener {

    private var dateRange: Pair<*, *>? = null
    private lateinit var moreAlertAdapter: PlaybackMoreAlertAdapterV2
    private var playbackSettingsDialog: DialogPlaybackSettings? = null
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var isPlaying = false
    private var vehicleId = 0
    private var secondaryVehicleId: Int = 0
    private var dateFilterDisabled = false
    private var imeiNo: Long = 0
    private var vehicleType: String? = null
    private var selectedVehicle: SingleVehicleOptionItem? = null
    private var totalStops = 0

    private lateinit var playbackViewModel: PlaybackViewModel
    private var playbackSettingItem: PlaybackSettingItem? = null
    private var dateWiseTripData: Hashtable<Any, Any>? = null
    private var tripList: ArrayList<TripWisePlaybackItem>? = null
    private lateinit var latLngList: ArrayList<Any>
    private lateinit var tripAdapter: PlaybackTripAdapterV2
    private var isFilterApplied: Boolean = false
    private var selectedMarker: Any? = null
    private var stoppageThreshold: Int = 0
    private var defaultColor: Int = 0
    private var searchText: String = ""

    private var allMarkers: ArrayList<Any> = ArrayList()
    private var stoppageMarkers: ArrayList<Any> = ArrayList()
    private var markerDetails: ArrayList<PlayBackMarkerDetail<String>> =
        ArrayList()
    private var dataPointMarkerDetails: ArrayList<PlayBackMarkerDetail<out Double?>> =
        ArrayList()
    private var stopMarkers: ArrayList<PlayBackMarkerDetail<String>> =
        ArrayList()
    private var alertMarkers: ArrayList<PlayBackMarkerDetail<String>> =
        ArrayList()
    private var idleMarkers: ArrayList<Any> = ArrayList()
    private var inactiveMarkers: ArrayList<Any> = ArrayList()
    private var loadEventMarkers: ArrayList<PlayBackMarkerDetail<*>> =
        ArrayList()
    private var alertPoints: ArrayList<Any> = ArrayList()
    /**
     * Matches the default used when the "datePosition" extra is absent.
     */
    private var datePosition: Int = 1
    /**
     * Replaced in onCreate by the "speedUnit" extra or R.string.km_hrs, before the trip adapter
     * and settings dialog receive it.
     */
    private var speedUnit: String = "km/h"

    /**
     * All four start true, so fourthCard is always visible when onCreate first checks them.
     */
    private var isStoppageShown: Boolean = true
    private var isAlertShown: Boolean = true
    private var isIdleShown: Boolean = true
    private var isInactiveShown: Boolean = true

    private var elapsedTime = "00:00"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        configureStatusBar(
            frontView = binding.secondCard,
            activity = this,
            window = window
        )
        configureStatusBar(
            frontView = binding.sixthCard,
            activity = this,
            window = window
        )
        configureFullStatusBar(
            frontView = binding.stoppage.root,
            activity = this,
            window = window
        )
        configureFullStatusBar(
            frontView = binding.coordinatorLayout,
            activity = this,
            window = window
        )
        configureFullStatusBar(
            frontView = binding.tripDetail.btnBack,
            activity = this,
            window = window
        )

        setupToolbar()
        defaultColor = ContextCompat.getColor(applicationContext, R.color.default_color)

        playbackViewModel = ViewModelProvider(
            this
        )[PlaybackViewModel::class.java]
        playbackSettingItem = PlaybackSettingItem()
        setInstance(this)

        // Receive parameters from intent
        if (intent != null) {
            // Missing extras fall back to 0, so vehicleId, imeiNo and the calendar times are 0
            // when the caller omits them.
            vehicleId = intent.getIntExtra(
                "vehicleId",
                0
            )
            imeiNo = intent.getLongExtra(
                "imeiNo",
                0
            )
            vehicleType = intent.getStringExtra(
                "vehicleType"
            )
            // The vehicle number is used as the title and both vehicle labels; it is empty when
            // absent.
            searchText = intent.getStringExtra(
                "vehicleNo"
            ) ?: ""
            speedUnit = intent.getStringExtra(
                "speedUnit"
            ) ?: getString(R.string.km_hrs)
            // fifthCard is shown only for a non-zero secondary id. The back handler applies the
            // same rule again.
            secondaryVehicleId = intent.getIntExtra("secondaryVehicleId", 0)
            binding.fifthCard.visibility = if (secondaryVehicleId != 0) View.VISIBLE else View.GONE

            // Missing "to" or "from" extras leave the calendars at epoch 0. Both are set before
            // updateDateRangeText reads them.
            calendarTo.timeInMillis = intent.getLongExtra(
                "to",
                0
            )
            calendarFrom.timeInMillis = intent.getLongExtra(
                "from",
                0
            )

            binding.bottomSheet.tvVehicleNumber.text = searchText
            binding.playbackController.tvVehicleNumber.text = searchText
            updateDateRangeText()
            datePosition = intent.getIntExtra(
                "datePosition",
                1
            )

            // When opened from a trip detail, the date filter button is hidden and "toolTipModel"
            // is never read, so selectedVehicle stays null.
            dateFilterDisabled = intent.getBooleanExtra(
                "fromTripDetail",
                false
            )
            if (!dateFilterDisabled) {
                // API 33 and later use the typed overload. Older versions use the untyped one, and
                // the safe cast yields null for a missing or mismatched value instead of throwing.
                selectedVehicle = if (Build.VERSION.SDK_INT >= 33) {
                    intent.getSerializableExtra(
                        "toolTipModel",
                        SingleVehicleOptionItem::class.java
                    )
                } else {
                    intent.getSerializableExtra(
                        "toolTipModel"
                    ) as? SingleVehicleOptionItem
                }
            }

            binding.bottomSheet.btnDateFilter.visibility =
                if (dateFilterDisabled) View.GONE else View.VISIBLE


        }

        // Called directly so the layout matches the current configuration at start; the system
        // calls this only for later changes the activity handles itself.
        onConfigurationChanged(resources.configuration)

        VTSApplication.getAppComponent().addActivity(this)
        tripList = ArrayList()
        binding.fourthCard.visibility = if (isAlertShown || isInactiveShown || isIdleShown || isStoppageShown) View.VISIBLE else View.GONE


        allMarkers = ArrayList()
        markerDetails = ArrayList()
        dataPointMarkerDetails = ArrayList()
        stopMarkers = ArrayList()
        alertMarkers = ArrayList()
        idleMarkers = ArrayList()
        alertPoints = ArrayList()
        dateWiseTripData = Hashtable()
        latLngList = ArrayList()
        // Created here because the trip, idle and stoppage callbacks below attach this same
        // adapter to the alert list.
        moreAlertAdapter = PlaybackMoreAlertAdapterV2(this)


        bottomSheetBehavior = BottomSheetBehavior.from(
            binding.bottomSheet.bottomSheetContainer
        )
        bottomSheetBehavior?.e0(BottomSheetCallback())


        // speedUnit must already be resolved, since the adapter and the settings dialog get it
        // only at construction.
        tripAdapter = PlaybackTripAdapterV2(this, this, speedUnit)
        binding.bottomSheet.rvTrips.layoutManager = LinearLayoutManager(this)
        binding.bottomSheet.rvTrips.adapter = tripAdapter
        // Posted so it runs after layout, when layBottomContent has a measured size.
        binding.bottomSheet.layBottomContent.post {
            refreshOnConfigChange()
        }


        playbackSettingsDialog =
            DialogPlaybackSettings(
                this,
                R.style.PlaybackSettingsDialog,
                speedUnit
            )
        playbackSettingsDialog?.setClickListener(this)


        setTitle2(searchText)
        setHomeAsUpIndicator(R.drawable.ic_back)

        binding.secondCard.setOnClickListener(this)
        binding.bottomSheet.btnDateFilter.setOnClickListener(this)
        binding.bottomSheet.btnExpand.setOnClickListener(this)
        binding.stoppage.btnStoppagePrevious.setOnClickListener(this)
        binding.stoppage.btnStoppageNext.setOnClickListener(this)
        binding.stoppage.btnToggleRoute.setOnClickListener(this)
        binding.playbackController.btnPlay.setOnClickListener(this)
        binding.playbackController.btnPrevious.setOnClickListener(this)
        binding.playbackController.btnNext.setOnClickListener(this)
        binding.sixthCard.setOnClickListener(this)
        binding.firstCard.setOnClickListener(this)
        binding.fourthCard.setOnClickListener(this)
        binding.thirdCard.setOnClickListener(this)
        binding.toggle.setOnClickListener(this)
        binding.bottomSheet.btnSheetMenu.setOnClickListener(this)

        setupStickyHeaders()
        // This replaces the shared listener set on btnToggleRoute above. A View keeps only its
        // last click listener, so this button's clicks go to onToggleRouteClick.
        binding.stoppage.btnToggleRoute.setOnClickListener { onToggleRouteClick(it) }
        binding.stoppage.btnToggleToll.setOnClickListener { onToggleTollClick(it) }
        binding.stoppage.btnToggleStoppage.setOnClickListener { onToggleStoppageClick(it) }
        binding.tripDetail.btnBack.setOnClickListener { onTripToggleClick(it) }
        binding.bottomSheet.toolbar.setNavigationOnClickListener { onSheetCollapseClick(it) }
        applySettingsJson()
        binding.bottomSheet.tabLayout.h(this)


        // The interval is set before the label and seek bar are refreshed, so both read the new
        // speed. The seek bar is touched only once a route is loaded.
        binding.playbackController.speedControl.setOnSpeedClick { speed ->
            setPlaybackIntervalMs(speed)
            updateTimeLabel()

            if (isRouteLoaded()) {
                updateSeekBar()
            }

            // Logged as the duration followed by "X", for example "2X".
            logEvent(
                "playback_speed",
                "${getAnimationDuration()}X"
            )
        }

        dateRange = loadMapTypeConfig()
        observeVideoDownload()
        binding.tripDetail.btnDetailToggle.setOnClickListener { onDetailToggleClick(it) }
        // Trip taps are ignored while the playback controller is visible.
        tripAdapter.setTripClickCallback { startTrip, trip ->
            if (!binding.playbackController.root.isVisible) {

                setRouteLoaded(true)
                setAutoScroll(false)
                setTripDetailShown(true)

                bottomSheetBehavior?.W0(0)
                bottomSheetBehavior?.c(BottomSheetBehavior.STATE_COLLAPSED)

                refreshAllMarkers()
                startPlayback()

                // Runs after startPlayback, with the tapped trip's path and true.
                updateTripSelection(startTrip, trip, trip.path, true)

                // Attach adapter
                binding.tripDetail.rvRunningTripAlerts.adapter = moreAlertAdapter
                // Recycler visibility and data
                if (trip.alerts.size > 0) {
                    moreAlertAdapter.setItems(trip.alerts)
                    binding.tripDetail.rvRunningTripAlerts.isVisible = true
                } else {
                    binding.tripDetail.rvRunningTripAlerts.isVisible = false
                }

                binding.tripDetail.ivActionButton.isVisible = true


                // Shows the controller in place of the detail card. performClick then runs the
                // play button's own click handling, as a real tap would.
                binding.tripDetail.ivActionButton.setOnClickListener {
                    binding.playbackController.root.visibility = View.VISIBLE
                    binding.tripDetail.root.visibility = View.GONE
                    binding.playbackController.btnPlay.performClick()
                }
                binding.tripDetail.tvStartTime.text = trip.startTime
                binding.tripDetail.tvStartLocation.text = trip.startLocation
                binding.tripDetail.tvEndTime.text =
                    trip.endTime
                binding.tripDetail.tvEndLocation.text =
                    trip.endLocation
                // 12-hour format shows the AM/PM part in its own view
                if (sessionHelper.getTimeFormat()
                        .contains("12", true)
                ) {
                    if (trip.startTime.isNotEmpty()) {

                        val startTime =
                            parseTimeToPair(
                                trip.startTime
                            )

                        binding.tripDetail.tvStartTime.text =
                            startTime?.first ?: "--"
                        binding.tripDetail.tvStartTimeAmPm.text =
                            startTime?.second ?: "--"
                    }
                } else {
                    // The 24-hour format shows the raw time and hides the AM/PM view.
                    binding.tripDetail.tvStartTime.text = trip.startTime
                    binding.tripDetail.tvStartTimeAmPm.isVisible = false
                }
                if (sessionHelper.getTimeFormat()
                        .contains("12", true)
                ) {
                    if (trip.endTime.isNotEmpty()) {

                        val endTime =
                            parseTimeToPair(
                                trip.endTime
                            )

                        binding.tripDetail.tvEndTime.text = endTime?.first ?: "--"
                        binding.tripDetail.tvEndTimeAmPm.text = endTime?.second ?: "--"
                    }
                } else {
                    binding.tripDetail.tvEndTime.text = trip.endTime
                    binding.tripDetail.tvEndTimeAmPm.isVisible = false
                }

                binding.tripDetail.layStartPoint.setOnClickListener {
                    setTripDetailShown(true)
                    binding.tripDetail.root.isVisible = false

                    // Takes the first entry of markerDetails, which must be non-empty by the time
                    // this is tapped; an empty list throws.
                    onMarkerSelected(markerDetails[0])
                }
                binding.tripDetail.layEndPoint.setOnClickListener {
                    setTripDetailShown(true)
                    binding.tripDetail.root.isVisible = false

                    // The end point is the flag marker named "end". If none exists, no marker is
                    // selected, but the stoppage icon is still tinted.
                    val item = markerDetails.find { it.type == "typeFlag" && it.flagName == "end" }
                    item?.let {
                        onMarkerSelected(it)
                    }

                    binding.stoppage.ivStoppageIcon.setColorFilter(
                        ContextCompat.getColor(this, R.color.stoppage_icon_tint)
                    )
                }
                // The idle and stoppage views hide the speed and distance groups, so a trip must
                // show them again.
                binding.tripDetail.groupAvgSpeed.isVisible = true
                binding.tripDetail.groupDistance.isVisible = true
                binding.tripDetail.groupAlert.isVisible = true
                binding.tripDetail.groupDuration.isVisible = true
                binding.tripDetail.groupDriver.isVisible = true
                binding.tripDetail.ivDetailType.setImageResource(R.drawable.ic_playback_trip)
                binding.tripDetail.tvDetailTitle.text = getString(R.string.trip)
                binding.tripDetail.tvDuration.text = "${trip.totalDuration} ${getString(R.string.hours)}"
                // The distance unit is the part of speedUnit before "/": "km/h" gives "km". A unit
                // without "/" is used whole.
                binding.tripDetail.tvDistance.text = "${trip.totalDistance} ${speedUnit.split("/")[0]}"
                binding.tripDetail.tvAvgSpeed.text = "${trip.avgSpeed} $speedUnit"
                binding.tripDetail.tvAlertCount.text = trip.noOfAlert.toString()
                binding.tripDetail.tvDriverInfo.text = trip.driverInfo
                binding.tripDetail.tvDetailHeader.text = getString(R.string.trip_details)

                binding.tripDetail.root.isVisible = true

                WindowInsetsControllerCompat(
                    window,
                    binding.root
                ).a(
                    WindowInsetsCompat.Type.e()
                )
            }
        }
        // markerDetails is cleared before handleIdleTap and handleIdleSelection run, so only this
        // idle point's markers remain.
        tripAdapter.setIdleClickCallback { trip, index, marker ->
            if (!binding.playbackController.root.isVisible) {

                setRouteLoaded(true)
                setAutoScroll(false)
                setTripDetailShown(true)
                startPlayback()

                markerDetails.clear()
                handleIdleTap(trip)
                handleIdleSelection(trip)
                setRouteIndex(0)

                // The idle and alert toggles are reapplied after the markers are rebuilt, so the
                // user's visibility choices still hold.
                idleVisibility(isShowIdle())
                toggleAlert(isShowAlert())

                bottomSheetBehavior?.W0(0)
                bottomSheetBehavior?.c(BottomSheetBehavior.STATE_COLLAPSED)

                refreshAllMarkers()


                binding.tripDetail.root.isVisible = true

                // An idle period has a single location, so start and end show the same place.
                binding.tripDetail.tvStartLocation.text = trip.location

                binding.tripDetail.tvEndLocation.text = trip.location
                if (sessionHelper.getTimeFormat()
                        .contains("12", true)
                ) {
                    if (trip.startTime.isNotEmpty()) {

                        val startTime =
                            parseTimeToPair(
                                trip.startTime
                            )

                        binding.tripDetail.tvStartTime.text =
                            startTime?.first ?: "--"
                        binding.tripDetail.tvStartTimeAmPm.text =
                            startTime?.second ?: "--"
                    }
                } else {
                    binding.tripDetail.tvStartTime.text = trip.startTime
                    binding.tripDetail.tvStartTimeAmPm.isVisible = false
                }
                if (sessionHelper.getTimeFormat()
                        .contains("12", true)
                ) {
                    if (trip.endTime.isNotEmpty()) {

                        val endTime =
                            parseTimeToPair(
                                trip.endTime
                            )

                        binding.tripDetail.tvEndTime.text = endTime?.first ?: "--"
                        binding.tripDetail.tvEndTimeAmPm.text = endTime?.second ?: "--"
                    }
                } else {
                    binding.tripDetail.tvEndTime.text = trip.endTime
                    binding.tripDetail.tvEndTimeAmPm.isVisible = false
                }
                // Both the start and end rows select the same idle marker.
                binding.tripDetail.layStartPoint.setOnClickListener {
                    setTripDetailShown(true)
                    binding.tripDetail.root.isVisible = false

                    onMarkerSelected(marker)
                }
                binding.tripDetail.layEndPoint.setOnClickListener {
                    setTripDetailShown(true)
                    binding.tripDetail.root.isVisible = false

                    onMarkerSelected(marker)
                }

                // Attach adapter
                binding.tripDetail.rvRunningTripAlerts.adapter = moreAlertAdapter
                // Recycler visibility and data
                if (trip.alerts.size > 0) {
                    moreAlertAdapter.setItems(trip.alerts)
                    binding.tripDetail.rvRunningTripAlerts.isVisible = true
                } else {
                    binding.tripDetail.rvRunningTripAlerts.isVisible = false
                }

                // The play action is offered only from a trip, never from an idle or stoppage
                // entry.
                binding.tripDetail.ivActionButton.isVisible = false

                binding.tripDetail.ivDetailType.setImageResource(R.drawable.ic_playback_idle)
                binding.tripDetail.tvDetailTitle.text = getString(R.string.idle)
                binding.tripDetail.tvDuration.text = "${trip.duration} ${getString(R.string.hours)}"
                binding.tripDetail.tvAlertCount.text = trip.totalAlerts.toString()
                binding.tripDetail.tvDriverInfo.text = trip.driverInfo
                binding.tripDetail.tvDetailHeader.text = getString(R.string.idle_details)
                // Only speed and distance are hidden. Alert, duration and driver keep whatever
                // visibility they last had.
                binding.tripDetail.groupAvgSpeed.isVisible = false
                binding.tripDetail.groupDistance.isVisible = false

                WindowInsetsControllerCompat(
                    window,
                    binding.root
                ).a(
                    WindowInsetsCompat.Type.e()
                )
            }
        }
        // Same flow as the idle callback, except the camera focuses on the first marker that
        // handleStoppageMarker adds.
        tripAdapter.setStoppageClickCallback { trip, index, marker ->
            if (!binding.playbackController.root.isVisible) {

                setRouteLoaded(true)
                setAutoScroll(false)
                setTripDetailShown(true)
                startPlayback()


                markerDetails.clear()
                handleStoppageMarker(trip)
                // Requires handleStoppageMarker to add at least one entry; an empty list throws
                // here.
                val stop = markerDetails[0]
                focusMarker(stop)
                setRouteIndex(0)

                handleStoppageClick(trip)
                toggleAlert(isShowAlert())
                bottomSheetBehavior?.W0(0)
                bottomSheetBehavior?.c(BottomSheetBehavior.STATE_COLLAPSED)

                refreshAllMarkers()


                binding.tripDetail.root.isVisible = true
                binding.tripDetail.tvStartLocation.text = trip.location
                binding.tripDetail.tvEndLocation.text = trip.location
                if (sessionHelper.getTimeFormat()
                        .contains("12", true)
                ) {
                    // For a stoppage, arrival is shown as the start time and departure as the end
                    // time.
                    if (trip.arrivalTime.isNotEmpty()) {

                        val startTime =
                            parseTimeToPair(
                                trip.arrivalTime
                            )

                        binding.tripDetail.tvStartTime.text =
                            startTime?.first ?: "--"
                        binding.tripDetail.tvStartTimeAmPm.text =
                            startTime?.second ?: "--"
                    }
                } else {
                    binding.tripDetail.tvStartTime.text = trip.arrivalTime
                    binding.tripDetail.tvStartTimeAmPm.isVisible = false
                }
                if (sessionHelper.getTimeFormat()
                        .contains("12", true)
                ) {
                    if (trip.departureTime.isNotEmpty()) {

                        val endTime =
                            parseTimeToPair(
                                trip.departureTime
                            )

                        binding.tripDetail.tvEndTime.text = endTime?.first ?: "--"
                        binding.tripDetail.tvEndTimeAmPm.text = endTime?.second ?: "--"
                    }
                } else {
                    binding.tripDetail.tvEndTime.text = trip.departureTime
                    binding.tripDetail.tvEndTimeAmPm.isVisible = false
                }
                binding.tripDetail.layStartPoint.setOnClickListener {
                    setTripDetailShown(true)
                    binding.tripDetail.root.isVisible = false

                    onMarkerSelected(marker)
                }
                binding.tripDetail.layEndPoint.setOnClickListener {
                    setTripDetailShown(true)
                    binding.tripDetail.root.isVisible = false

                    onMarkerSelected(marker)
                }
                // Attach adapter
                binding.tripDetail.rvRunningTripAlerts.adapter = moreAlertAdapter
                // Recycler visibility and data
                if (trip.alerts.size > 0) {
                    moreAlertAdapter.setItems(trip.alerts)
                    binding.tripDetail.rvRunningTripAlerts.isVisible = true
                } else {
                    binding.tripDetail.rvRunningTripAlerts.isVisible = false
                }


                binding.tripDetail.ivActionButton.isVisible = false

                binding.tripDetail.ivDetailType.setImageResource(R.drawable.ic_playback_stoppage)
                binding.tripDetail.tvDetailTitle.text = getString(R.string.stoppage)
                binding.tripDetail.tvDuration.text = "${trip.halt} ${getString(R.string.hours)}"
                binding.tripDetail.tvAlertCount.text = trip.noOfAlert.toString()
                binding.tripDetail.tvDriverInfo.text = trip.driverInfo
                binding.tripDetail.tvDetailHeader.text = getString(R.string.stoppage_details)
                binding.tripDetail.groupAvgSpeed.isVisible = false
                binding.tripDetail.groupDistance.isVisible = false

                WindowInsetsControllerCompat(
                    window,
                    binding.root
                ).a(
                    WindowInsetsCompat.Type.e()
                )
            }
        }

        // Back presses are handled in priority order. First the sheet state. Then a trip or
        // stoppage view opened from the sheet. Then a hidden controller. Then finishing. Finally,
        // leaving an active playback.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {

                binding.fifthCard.visibility = if (secondaryVehicleId != 0) View.VISIBLE else View.GONE
                val resultIntent = Intent()


                // The result is set before any branch returns, so whichever press finishes the
                // activity carries the current trip mode.
                val isConfigChanged = isTripModeOn()
                resultIntent.putExtra("playbackConfigChange", isConfigChanged)
                setResult(RESULT_OK, resultIntent)

                // A null behaviour counts as not collapsed. While the sheet is in any other state,
                // this press goes no further.
                val isBottomSheetCollapsed =
                    bottomSheetBehavior != null && bottomSheetBehavior?.state == BottomSheetBehavior.STATE_COLLAPSED
                if (isBottomSheetCollapsed.not()) {
                    bottomSheetBehavior?.c(BottomSheetBehavior.STATE_COLLAPSED)
                    return
                }
                if (isOpenedFromSheet() && (isFollowingVehicle() || isStoppageActive())) {
                    setPathSelected(false)
                    setShowPending(false)

                    // Collapse panels
                    bottomSheetBehavior?.c(BottomSheetBehavior.STATE_COLLAPSED)
                    bottomSheetBehavior?.W0(0)

                    // Switch back UI
                    binding.stoppage.root.setSystemBarsVisible(isDark = false, window = window)
                    // If a detail card was open, it is restored and the flag cleared; otherwise
                    // the controller is shown again.
                    if (isTripDetailShown()) {
                        binding.playbackController.root.visibility = View.GONE
                        binding.tripDetail.root.visibility = View.VISIBLE
                        setTripDetailShown(false)
                    } else {
                        binding.playbackController.root.visibility = View.VISIBLE
                        binding.tripDetail.root.visibility = View.GONE
                    }

                    // Restore map padding after visibility change
                    binding.playbackController.layController.post {
                        setMapPadding2(
                            left = 0,
                            top = 0,
                            right = 0,
                            bottom = binding.playbackController.layController.height
                        )

                        // Re-center camera
                        boundCamera(150, latLngList, true)
                    }
                    return
                }

                // Returns to the trip list. The sheet's state is changed only when this view was
                // opened from the sheet.
                if (!isControllerShown()) {

                    updateOrientationLayout(resources.configuration)
                    if (isOpenedFromSheet()) {
                        bottomSheetBehavior?.c(BottomSheetBehavior.STATE_EXPANDED)
                    }
                    setRouteLoaded(false)
                    setAutoScroll(true)
                    refreshRouteView()

                    // Hide panels
                    binding.playbackController.root.isVisible = false
                    binding.stoppage.root.setSystemBarsVisible(isDark = false, window = window)
                    binding.tripDetail.root.isVisible = false

                    // Reset map view
                    binding.bottomSheet.layBottomContent.post {
                        setMapPadding2(
                            left = 0,
                            top = 0,
                            right = 0,
                            bottom = binding.bottomSheet.layBottomContent.height
                        )
                        resetPlaybackState()
                        updateTripSelection(selectedTrip, null, getTripItems(), false)
                    }

                    return
                }


                // The activity finishes only when no earlier case applied and the controller is
                // not visible.
                if (!binding.playbackController.root.isVisible) {
                    finish()
                    return
                }



                // The controller is visible, so playback is left and the list view restored, the
                // same way as the non-controller branch but without changing the sheet or the
                // detail card.
                updateOrientationLayout(resources.configuration)
                setRouteLoaded(false)
                setAutoScroll(true)
                refreshRouteView()

                // Hide panels
                binding.playbackController.root.isVisible = false
                binding.stoppage.root.setSystemBarsVisible(isDark = false, window = window)

                // Reset map view
                binding.bottomSheet.layBottomContent.post {
                    setMapPadding2(
                        left = 0,
                        top = 0,
                        right = 0,
                        bottom = binding.bottomSheet.layBottomContent.height
                    )
                    resetPlaybackState()
                    updateTripSelection(selectedTrip, null, getTripItems(), false)
                }

                return

            }

        })
    }


}
