package welratec.trakzee.main

import android.view.View
import android.widget.SeekBar
import androidx.activity.result.ActivityResult
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import java.util.ArrayList
import java.util.Calendar
import welratec.trakzee.R
import welratec.trakzee.adapter.PlaybackMoreAlertAdapterV2
import welratec.trakzee.adapter.PlaybackTripAdapterV2
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityPlaybackV3Binding
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extension.setSystemBarsVisible
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.PlayBackMarkerDetail
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.viewmodel.PlaybackViewModel
import welratec.trakzee.widget.DialogPlaybackSettings
import welratec.trakzee.widget.PlaybackTripStickyHeaderV2

// This excerpt holds the sticky header setup, the marker lists and their show and hide
// handlers, the date filter result, and the stoppage and trip detail panel toggling.
// Members used here and declared in other parts of the class:
//   private fun updateSheetHeight(newConfig: Configuration)
//   private fun addDataPointMarker(markerDetail: PlayBackMarkerDetail)
//   private fun addAlertMarker(markerDetail: PlayBackMarkerDetail, showToolTip: Boolean)
//   private fun addIdleMarker(markerDetail: PlayBackMarkerDetail, showToolTip: Boolean)
//   private fun addInactiveMarker(markerDetail: PlayBackMarkerDetail, showToolTip: Boolean)
//   private fun addLoadEventMarker(markerDetail: PlayBackMarkerDetail)
//   private fun loadPlaybackData()
//   private fun setPlayBackData(tripWisePlaybackItem: TripWisePlaybackItem, selectedTrip: TripWisePlaybackItem.Trip?, tripPath: ArrayList<Any>, isTripSelected: Boolean)
//   private fun updateDateRangeText()
//   private fun fitMapAfterLayout(activity: PlaybackActivityV3)
//   private fun expandControllerLayout(activity: PlaybackActivityV3)
//   override fun L(tab: TabLayout.Tab)
class PlaybackActivityV3 : BaseMapActivity<ActivityPlaybackV3Binding>(),
    View.OnClickListener,
    DialogPlaybackSettings.ClickIntegration,
    PlaybackMoreAlertAdapterV2.OnMoreAlertRecycleItemClick,
    PlaybackTripStickyHeaderV2.SectionCallback, SeekBar.OnSeekBarChangeListener,
    PlaybackTripAdapterV2.PlaybackTripClickListenerV2, TabLayout.OnTabSelectedListener {


    //Sticky header decoration
    private lateinit var idleHeaderDecoration: PlaybackTripStickyHeaderV2
    private lateinit var runningHeaderDecoration: PlaybackTripStickyHeaderV2
    private lateinit var playbackTripStickyHeaderAll: PlaybackTripStickyHeaderV2
    private lateinit var currentHeaderDecoration: PlaybackTripStickyHeaderV2
    private lateinit var stickyHeader: PlaybackTripStickyHeaderV2
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var isPlaying = false
    private var isTripDetailShown = false
    private var detailShown = false
    private var dataPointMode = false
    private var alertsVisible = false
    private lateinit var mPlaybackViewModel: PlaybackViewModel
    private var tripList: ArrayList<Any>? = null
    private var isFilterApplied = false
    private var selectedMarker: Any? = null
    private var idleMinimum = 0
    private var markerListIndex = 0
    private var autoScroll = true
    /**
     * An empty marker list means those markers have not been created yet; the show handlers use
     * that to decide between creating and toggling.
     */
    private var stoppageMarkers = ArrayList<Any>()
    private var alMarkerDetail = ArrayList<PlayBackMarkerDetail>()
    /**
     * Data point details are kept apart from alMarkerDetail and only read by showDataPointMarkers.
     */
    private var alDataPointMarkerDetail = ArrayList<PlayBackMarkerDetail>()
    /**
     * The first value of each pair is the map marker passed to setMarkerVisible and
     * removeMarkerFromMap.
     */
    private var alertMarkers = ArrayList<Pair<Any, Any>>()
    private var idleMarkers = ArrayList<Pair<Any, Any>>()
    private var inactiveMarkers = ArrayList<Pair<Any, Any>>()
    private var dataPointMarkers = ArrayList<Any>()
    private var loadEventMarkers = ArrayList<Any>()



    private var dragStartY = 0f
    private var dragEndY = 0f

    private var playbackItem = TripWisePlaybackItem()

    private var selectedDate = ""

    private var datePosition = 1


    private fun setupStickyHeaders() {
        // All four header decorations are built, but only the "All" one is attached to the trip
        // list below.
        for (i in 0..3) {
            when (i) {
                0 -> {
                    playbackTripStickyHeaderAll = PlaybackTripStickyHeaderV2(
                        R.layout.layout_playback_header_all,
                        resources.getDimensionPixelOffset(R.dimen.playback_header_height),
                        resources.getDimensionPixelOffset(R.dimen.playback_header_margin), true, this
                    )
                }

                1 -> {
                    runningHeaderDecoration = PlaybackTripStickyHeaderV2(
                        R.layout.layout_playback_header_running,
                        resources.getDimensionPixelOffset(R.dimen.playback_header_height),
                        resources.getDimensionPixelOffset(R.dimen.playback_header_margin), true, this
                    )
                }

                2 -> {
                    idleHeaderDecoration = PlaybackTripStickyHeaderV2(
                        R.layout.layout_playback_header_idle,
                        resources.getDimensionPixelOffset(R.dimen.playback_header_height),
                        resources.getDimensionPixelOffset(R.dimen.playback_header_margin), true, this
                    )
                }
                3 -> {
                    stickyHeader = PlaybackTripStickyHeaderV2(
                        R.layout.layout_playback_sticky_header,
                        resources.getDimensionPixelOffset(R.dimen.playback_header_height),
                        resources.getDimensionPixelOffset(R.dimen.playback_header_margin), true, this
                    )
                }

            }
        }

        // Start with "All" view by default
        currentHeaderDecoration = playbackTripStickyHeaderAll
        // currentHeaderDecoration must refer to the decoration actually attached to rvTrips.
        // Adding the same decoration twice draws its header twice.
        binding.bottomSheet.rvTrips.addItemDecoration(playbackTripStickyHeaderAll)
    }
    private fun updateNavArrows() {
        // The last-index check runs first, so a single entry (index 0, size 1) disables next and
        // leaves previous enabled. With an empty list, size - 1 is -1, so index 0 falls to the
        // second branch.
        if (markerListIndex == alMarkerDetail.size - 1) {
            binding.layPlaybackStoppage.ivNext.setColorFilter(
                ContextCompat.getColor(
                    this,
                    R.color.nav_arrow_disabled
                )
            )
            binding.layPlaybackStoppage.ivPrevious.setColorFilter(
                ContextCompat.getColor(
                    this,
                    R.color.nav_arrow_enabled
                )
            )
        } else if (markerListIndex == 0) {
            binding.layPlaybackStoppage.ivPrevious.setColorFilter(
                ContextCompat.getColor(
                    this,
                    R.color.nav_arrow_disabled
                )
            )
            binding.layPlaybackStoppage.ivNext.setColorFilter(
                ContextCompat.getColor(
                    this,
                    R.color.nav_arrow_enabled
                )
            )
        } else {
            binding.layPlaybackStoppage.ivPrevious.setColorFilter(
                ContextCompat.getColor(
                    this,
                    R.color.nav_arrow_enabled
                )
            )
            binding.layPlaybackStoppage.ivNext.setColorFilter(
                ContextCompat.getColor(
                    this,
                    R.color.nav_arrow_enabled
                )
            )
        }
    }


    /**
     * Entries are appended, never cleared here. Each trip's index is the list size at the moment
     * it is added, so the index equals its position, e.g. the first trip lands at 5 if five
     * entries already exist.
     */
    private fun addTripMarkers() {
        try {
            playbackItem.trips.forEach {
                alMarkerDetail.add(
                    PlayBackMarkerDetail(
                        it.startMillis,
                        "typeTrip",
                        alMarkerDetail.size,
                        it,
                        ""
                    )
                )
            }
            // selectedTabPosition is -1 when no tab is selected; getTabAt then returns null and
            // the tab handler is not rerun.
            val selectedTab = binding.bottomSheet.tabLayout.getTabAt(binding.bottomSheet.tabLayout.selectedTabPosition)
            if (selectedTab != null)
                L(selectedTab)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    // Applies the date range picked in the date filter screen and reloads the playback
    private fun onDateFilterResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            val intent = result.data
            if (intent != null) {
                // A missing extra falls back to the current time and a missing position to 1,
                // matching the field's initial value.
                calendarFrom.timeInMillis =
                    intent.getLongExtra("from", Calendar.getInstance().timeInMillis)
                calendarTo.timeInMillis =
                    intent.getLongExtra("to", Calendar.getInstance().timeInMillis)
                datePosition = intent.getIntExtra("datePosition", 1)
                selectedDate = ""
                updateDateRangeText()
                if (isInternetAvailable()) {
                    loadPlaybackData()
                } else {
                    showNoInternetDialog()
                }
                // The index comes from the result extra, so it is bounds-checked before the filter
                // list lookup.
                if (datePosition < DateUtility.getDateFilterList(this).size) {
                    logAnalyticsEvent(
                        "playback_date_filter",
                        DateUtility.getDateFilterList(this)[datePosition].title
                    )
                }
            }
        }
    }

    private fun showAlertMarkers(showAlert: Boolean) {
        try {
            // Markers are created on the first request to show them. After that they are only
            // shown or hidden, so a request to hide before any exist does nothing.
            if (alertMarkers.size > 0) {
                alertMarkers.forEach {
                    setMarkerVisible(it.first, showAlert)
                }
            } else {
                if (alMarkerDetail.size > 0 && showAlert) {
                    showProgress(true)
                    for (i in 0 until alMarkerDetail.size) {
                        val polyLineMarkerItem = alMarkerDetail[i]
                        if (polyLineMarkerItem.type.equals(
                                "typeAlert",
                                true
                            )
                        ) addAlertMarker(polyLineMarkerItem, showToolTip = isFilterApplied)
                    }
                    showProgress(false)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showShortToast("error alert" + e.message)
        }

    }

    private fun observeVideoDownload() {
        // The observer is tied to this activity's lifecycle; progress is hidden for both success
        // and error.
        mPlaybackViewModel.videoUrlLiveData.observe(this) {
            hideProgress()
            when (it) {
                is Result.Success -> {
                    Utility.openUrlWithExternalProgram(
                        this@PlaybackActivityV3,
                        it.data.videoUrl
                    )
                }

                is Result.Error -> {
                    showResultError(
                        it,
                        this@PlaybackActivityV3,
                    )
                }
            }
        }
    }

    private fun showPlaybackButtons() {
        binding.btnBack.visibility = View.VISIBLE
        binding.ivSetting.visibility = View.VISIBLE
        binding.btnMapType.visibility = View.VISIBLE
        binding.btnAreaMeasurement.visibility = View.VISIBLE
        binding.btnShowLabel.visibility = View.VISIBLE
    }

    private fun applyControllerMapPadding() {
        // Pads the map bottom by the controller height so the route is not drawn under it; needs
        // the controller to be laid out first.
        setMapPadding(0, 0, 0, binding.layPlaybackController.clPlaybackController.height)
    }

    private fun showDataPointMarkers(showDataPoint: Boolean) {
        try {
            if (dataPointMarkers.size > 0) {
                dataPointMarkers.forEach { marker ->
                    setMarkerVisible(marker, showDataPoint)
                }
            } else {
                if (alDataPointMarkerDetail.size > 0 && showDataPoint) {
                    showProgress(true)
                    for (i in 0 until alDataPointMarkerDetail.size) {
                        val polyLineMarkerItem = alDataPointMarkerDetail[i]
                        if (polyLineMarkerItem.type.equals("typeDataPoint", true)) {
                            addDataPointMarker(polyLineMarkerItem)
                        }
                    }
                    showProgress(false)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showShortToast("error data point " + e.message)
        }

    }

    private fun performPlayClick() {
        // Goes through the play button's own click handler, so the same play and pause logic runs
        // as for a user tap.
        binding.layPlaybackController.ivPlay.performClick()
    }


    /**
     * Unlike the other marker types, idle markers are always removed and rebuilt, so a changed
     * idleMinimum takes effect; with showIdle false they are removed rather than hidden.
     */
    private fun showIdleMarkers(showIdle: Boolean) {
        try {
            if (idleMarkers.size > 0) {
                idleMarkers.forEach {
                    removeMarkerFromMap(it.first)
                }
                idleMarkers.clear()
            }
            if (alMarkerDetail.size > 0 && showIdle) {
                showProgress(true)
                // Numbers count only the idle stops that pass the minimum. With durations of 3, 10
                // and 20 minutes and idleMinimum 5, the last two get numbers 1 and 2.
                var idleNo = 1
                for (i in 0 until alMarkerDetail.size) {
                    val polyLineMarkerItem = alMarkerDetail[i]
                    if (polyLineMarkerItem.type.equals("typeIdle", true)) {
                        if (Utility.parseTimeToMinutes(polyLineMarkerItem.idleItem.duration) >= idleMinimum) {
                            // This writes the number into the shared detail item, so it is
                            // overwritten on each rebuild.
                            polyLineMarkerItem.idleItem.idleNo = idleNo.toString()
                            addIdleMarker(polyLineMarkerItem, showToolTip = isFilterApplied)
                            idleNo++
                        }
                    }
                }
                showProgress(false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showShortToast("error idle" + e.message)
        }

    }

    private fun applyBottomSheetMapPadding() {
        // A view's height is 0 until it has been laid out, so this must run after layout to pad by
        // the real sheet height.
        setMapPadding(0, 0, 0, binding.bottomSheet.clBottomSheet.height)
        // Redraws with no selected trip, using the stoppage list as the path.
        setPlayBackData(playbackItem, null, stoppageMarkers, false)
    }

    private fun showInactiveMarkers(showInactive: Boolean) {
        try {
            if (inactiveMarkers.size > 0) {
                inactiveMarkers.forEach {
                    setMarkerVisible(it.first, showInactive)
                }
            } else {
                if (alMarkerDetail.size > 0 && showInactive) {
                    showProgress(true)
                    for (i in 0 until alMarkerDetail.size) {
                        val polyLineMarkerItem = alMarkerDetail[i]
                        if (polyLineMarkerItem.type.equals("typeInactive", true)) {
                            addInactiveMarker(polyLineMarkerItem, showToolTip = isFilterApplied)
                        }
                    }
                    showProgress(false)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showShortToast("error inactive " + e.message)
        }

    }


    private fun toggleStoppageView() {
        // The trip detail panel closes only when the detail view or data point mode is also
        // active. Otherwise the else branch returns to the sheet view.
        if (isTripDetailShown && (detailShown || dataPointMode)) {
            detailShown = false
            dataPointMode = false
            bottomSheetBehavior?.c(BottomSheetBehavior.STATE_COLLAPSED)
            bottomSheetBehavior?.W0(0)
            setSystemBarsVisible(binding.layPlaybackStoppage.root, false, window)
            if (alertsVisible) {
                // Trip detail data was shown before the stoppage view opened, so restore it
                binding.layPlaybackController.root.visibility = View.GONE
                binding.layPlaybackTripDetailData.root.visibility = View.VISIBLE
                // Reset after use so the next close shows the controller unless the flag is set
                // again.
                alertsVisible = false
            } else {
                binding.layPlaybackController.root.visibility = View.VISIBLE
                binding.layPlaybackTripDetailData.root.visibility = View.GONE
            }
            // Posted so expandControllerLayout runs after the visibility changes above have been
            // laid out.
            binding.layPlaybackController.clPlaybackController.post {
                expandControllerLayout(this)
            }
        } else {
            val config = resources.configuration
            updateSheetHeight(config)
            // The flag must be read here, before it is cleared below.
            if (isTripDetailShown) {
                bottomSheetBehavior?.c(BottomSheetBehavior.STATE_EXPANDED)
            }
            isTripDetailShown = false
            autoScroll = true
            showPlaybackButtons()
            binding.layPlaybackController.root.visibility = View.GONE
            setSystemBarsVisible(binding.layPlaybackStoppage.root, false, window)
            binding.layPlaybackTripDetailData.root.visibility = View.GONE
            // Posted so the map is fitted once the sheet has its laid-out height.
            binding.bottomSheet.clBottomSheet.post { fitMapAfterLayout(this) }
        }
    }


    private fun showLoadMarkers(isShowLoad: Boolean) {
        try {
            if (loadEventMarkers.size > 0) {
                loadEventMarkers.forEach { marker ->
                    setMarkerVisible(marker, isShowLoad)
                }
            } else {
                if (alMarkerDetail.size > 0 && isShowLoad) {
                    showProgress(true)
                    for (i in 0 until alMarkerDetail.size) {
                        val polyLineMarkerItem = alMarkerDetail[i]
                        if (polyLineMarkerItem.type.equals("typeLoad", true)) {
                            addLoadEventMarker(polyLineMarkerItem)
                        }
                    }
                    showProgress(false)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showShortToast("error in load marker" + e.message)
        }

    }

    companion object {
        /**
         * Reading this before it is assigned throws UninitializedPropertyAccessException.
         */
        lateinit var instance: PlaybackActivityV3
    }


}
