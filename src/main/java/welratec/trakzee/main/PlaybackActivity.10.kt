package welratec.trakzee.main

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.SeekBar
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import welratec.trakzee.R
import welratec.trakzee.adapter.PlaybackTripAdapter
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivityPlaybackBinding
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.PlayBackAlertsMarkerDetail
import welratec.trakzee.models.PlayBackDataPointsMarkerDetail
import welratec.trakzee.models.PlayBackFinalPointsData
import welratec.trakzee.models.PlayBackFlagsMarkerDetail
import welratec.trakzee.models.PlayBackIdleMarkerDetail
import welratec.trakzee.models.PlayBackMarkerDetail
import welratec.trakzee.models.PlaybackSettingItem
import welratec.trakzee.models.SingleVehicleOptionItem
import welratec.trakzee.models.TripRouteSegment
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.viewmodel.PlaybackViewModel
import welratec.trakzee.widget.DialogPlaybackSettings
import welratec.trakzee.widget.PlaybackTripStickyHeader
import java.util.Hashtable

/**
 * Map playback of a vehicle's route for a date range. It reads stored playback settings and drives
 * the playback from the seek bar, the speed control and the trip list in the bottom sheet.
 */
class PlaybackActivity : BaseMapActivity<ActivityPlaybackBinding>(), View.OnClickListener,
    DialogPlaybackSettings.ClickIntegration,
    PlaybackTripStickyHeader.SectionCallback,
    SeekBar.OnSeekBarChangeListener,
    PlaybackTripAdapter.PlaybackTripClickListener,
    TabLayout.OnTabSelectedListener {

    private lateinit var mPlaybackViewModel: PlaybackViewModel
    private lateinit var tripWisePlaybackAdapter: PlaybackTripAdapter
    private lateinit var mPlaybackSettingItem: PlaybackSettingItem
    private lateinit var playbackSettingsDialog: DialogPlaybackSettings
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var isPlaying: Boolean = false
    private var vehicleId: Int = 0
    private var imeiNo: Long = 0
    private var vehicleType: String? = null

    private var dateWiseTripData: Hashtable<String, ArrayList<TripWisePlaybackItem.Trip>> = Hashtable()
    private var routeSegments: ArrayList<TripRouteSegment> = arrayListOf()
    private var latLngList: ArrayList<LatLng> = arrayListOf()
    private var playbackPoints: ArrayList<PlayBackFinalPointsData> = arrayListOf()
    private var markerDetails: ArrayList<PlayBackMarkerDetail> = arrayListOf()
    private var dataPointMarkerDetails: ArrayList<PlayBackDataPointsMarkerDetail> = arrayListOf()
    private var flagMarkerPairs: ArrayList<Pair<Marker, PlayBackFlagsMarkerDetail>> = arrayListOf()
    private var alertPairs: ArrayList<Pair<Marker, PlayBackAlertsMarkerDetail>> = arrayListOf()
    private var idleMarkerPairs: ArrayList<Pair<Marker, PlayBackIdleMarkerDetail>> = arrayListOf()
    private var polylineList: ArrayList<Polyline> = arrayListOf()
    /**
     * Defaults to 1 when the launching intent has no "datePosition" extra.
     */
    private var datePosition: Int = 1
    private var speedUnit: String = "km/h"
    private var currentTitle: String = ""

    private var colorBySpeed: Boolean = true
    private var isColorBySpeed: Boolean = true
    private var stoppageThreshold: Int = 0
    private var minIdleDuration: Int = 0
    private var speedLimit: Int = 0
    private var defaultSpeed: Int = 0
    private var mapHandle: Int = 0
    private var isLabelChecked: Boolean = false
    private var selectedMapType: Pair<Boolean, Any?>? = null

    private var showStoppage: Boolean = true
    private var showAlerts: Boolean = true
    private var showRoute: Boolean = true
    private var showDataPoints: Boolean = true
    private var showIdle: Boolean = true
    private var isMultiColorRoute: Boolean = true
    private var showInactive: Boolean = true
    private var showToll: Boolean = true
    private var showLoad: Boolean = true
    private var fromDateText: String = ""
    private var objectSpecificationCount: Int = 0
    private var isDateRangeLocked: Boolean = false
    private var vehicleOptionItem: SingleVehicleOptionItem? = null
    private var sensorId: String = ""
    private lateinit var dateFilterLauncher: ActivityResultLauncher<Intent>

    companion object {
        lateinit var instance: PlaybackActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        mapHandle = ContextCompat.getColor(applicationContext, R.color.map_handle)

        // Full-screen playback: hide the status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            @Suppress("DEPRECATION")
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
        mPlaybackViewModel = ViewModelProvider(this).get(PlaybackViewModel::class.java)
        mPlaybackSettingItem = PlaybackSettingItem()
        // Holds the most recently created playback activity; each onCreate overwrites it.
        instance = this
        intent?.let {
            vehicleId = intent.getIntExtra("vehicleId", 0)
            imeiNo = intent.getLongExtra("imeiNo", 0)
            vehicleType = intent.getStringExtra("vehicleType")
            currentTitle = intent.getStringExtra("vehicleNo").orEmpty()
            speedUnit = intent.getStringExtra("speedUnit") ?: getString(R.string.km_hrs)
            objectSpecificationCount = intent.getIntExtra("secondaryVehicleId", 0)
            // The specification card is shown only when a secondaryVehicleId extra is given and is
            // non-zero.
            binding.cardObjectSpecification.isVisible = objectSpecificationCount != 0
            // Missing "to" or "from" extras default to 0 ms. Both calendars are set before
            // updateDateTimeViews reads them.
            calendarTo.timeInMillis = intent.getLongExtra("to", 0)
            calendarFrom.timeInMillis = intent.getLongExtra("from", 0)
            binding.layLandscapePanel.layLandscapeToolbar.tvVehicleNo.text = currentTitle
            binding.layToolbar.tvVehicleNo.text = currentTitle
            updateDateTimeViews()
            datePosition = intent.getIntExtra("datePosition", 1)
            // Opening from trip detail locks the date range. In that case the tooltip model is not
            // read and the date picker arrows are hidden.
            isDateRangeLocked = intent.getBooleanExtra("fromTripDetail", false)
            if (!isDateRangeLocked) {
                // API 33 and later use the typed lookup. Older versions cast with as?, so a value
                // of the wrong type yields null.
                vehicleOptionItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getSerializableExtra("toolTipModel", SingleVehicleOptionItem::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getSerializableExtra("toolTipModel") as? SingleVehicleOptionItem
                }
            }
            binding.panelPlaybackBottomSheet.ivStartDateTimeArrow.isVisible = !isDateRangeLocked
            binding.panelPlaybackBottomSheet.ivEndDateTimeArrow.isVisible = !isDateRangeLocked
        }
        // Called by hand so the layout for the current orientation is applied at start, not only
        // on a later rotation.
        onConfigurationChanged(resources.configuration)

        VTSApplication.instance.addActivity(this)

        latLngList = arrayListOf()
        // This runs before the stored settings are read, so it is based on the default flag
        // values.
        binding.btnShowLabel.isVisible = showAlerts || showInactive || showIdle || showStoppage

        playbackPoints = arrayListOf()
        markerDetails = arrayListOf()

        dataPointMarkerDetails = arrayListOf()
        flagMarkerPairs = arrayListOf()
        alertPairs = arrayListOf()
        idleMarkerPairs = arrayListOf()
        polylineList = arrayListOf()
        dateWiseTripData = Hashtable()
        routeSegments = arrayListOf()

        bottomSheetBehavior = BottomSheetBehavior.from(binding.panelPlaybackBottomSheet.layBottomSheet)
        bottomSheetBehavior?.addBottomSheetCallback(BottomSheetCallback())
        tripWisePlaybackAdapter = PlaybackTripAdapter(this, this, speedUnit)
        binding.panelPlaybackBottomSheet.rvTrips.layoutManager = LinearLayoutManager(this)
        binding.panelPlaybackBottomSheet.rvTrips.adapter = tripWisePlaybackAdapter
        // Posted so the insets are restored after the first layout pass, once the bottom sheet
        // views have been measured.
        binding.panelPlaybackBottomSheet.layTripContent.post { restoreLayoutInsets() }

        playbackSettingsDialog = DialogPlaybackSettings(this, R.style.PlaybackSettingsDialog, speedUnit)
        playbackSettingsDialog.setClickListener(this)
        val routePreviewTitle = getString(R.string.route_preview)
        setTitle2(routePreviewTitle)
        setBackgroundColorRes(R.color.toolbar_background)
        setHomeAsUpIndicator(R.drawable.ic_back)
        setTitleColor(R.color.toolbar_title)
        binding.cbShowLabel.isChecked =
            isLabelChecked
        binding.layToolbar.ivBack.setOnClickListener(this)
        binding.panelPlaybackBottomSheet.btnPlaybackSettings.setOnClickListener(this)
        binding.layLandscapePanel.btnLandscapeSettings.setOnClickListener(this)
        binding.layLandscapePanel.btnLandscapeTrips.setOnClickListener(this)
        binding.layPlaybackControls.btnReplay.setOnClickListener(this)
        binding.layPlaybackControls.btnPlayPause.setOnClickListener(this)
        binding.panelPlaybackBottomSheet.layStartDateTime.setOnClickListener(this)
        binding.panelPlaybackBottomSheet.layEndDateTime.setOnClickListener(this)
        binding.layToolbar.ivSettings.setOnClickListener(this)
        binding.btnAreaMeasurement.setOnClickListener(this)
        binding.btnShowLabel.setOnClickListener(this)
        binding.layMapButtons.btnMapRecenter.setOnClickListener(this)
        binding.layMapButtons.btnMapLayer.setOnClickListener(this)
        binding.cardPlaybackOptions.setOnClickListener(this)
        addStickyHeaderDecoration()
        binding.layLandscapePanel.layLandscapeToolbar.ivLayoutToggle.setOnClickListener(this::onLayoutToggleClick)
        mPlaybackViewModel.saveSettings(sessionHelper.playbackSettings)
        // Throws if the stored settings string is not a JSON object. The view model receives the
        // raw string first.
        val jsonObject: JsonObject = JsonParser.parseString(sessionHelper.playbackSettings).asJsonObject

        // Stored playback settings override the defaults
        if (jsonObject.has("show_stoppage")) {
            showStoppage = jsonObject["show_stoppage"].asBoolean
            mPlaybackSettingItem.showStoppage = showStoppage
            if (jsonObject.has("stoppage")) {
                stoppageThreshold = jsonObject["stoppage"].asInt
                mPlaybackSettingItem.stoppage = stoppageThreshold
            }
        }
        if (jsonObject.has("apply_speed")) {
            isColorBySpeed = jsonObject["apply_speed"].asBoolean
            mPlaybackSettingItem.applySpeed = isColorBySpeed
            if (jsonObject.has("speed")) {
                speedLimit = jsonObject["speed"].asInt
                mPlaybackSettingItem.speed = speedLimit
                // The stored speed limit also becomes the default speed.
                defaultSpeed = speedLimit
            }
            if (jsonObject.has("speed_type")) {
                // Any non-zero speed_type means colour by speed; 0 turns it off. The raw int is
                // kept in the setting item.
                colorBySpeed = jsonObject["speed_type"].asInt != 0
                mPlaybackSettingItem.speedType = jsonObject["speed_type"].asInt
            }

        }

        if (jsonObject.has("show_alert")) {
            showAlerts = jsonObject["show_alert"].asBoolean
            mPlaybackSettingItem.showAlert = showAlerts
        }
        if (jsonObject.has("show_idle")) {
            showIdle = jsonObject["show_idle"].asBoolean
            mPlaybackSettingItem.showIdle = showIdle
            if (jsonObject.has("idle")) {
                minIdleDuration = jsonObject["idle"].asInt
                mPlaybackSettingItem.idle = minIdleDuration
            }
        }
        if (jsonObject.has("apply_sensor")) {
            isMultiColorRoute = jsonObject["apply_sensor"].asBoolean
            mPlaybackSettingItem.showSensor = isMultiColorRoute
            if (jsonObject.has("sensor_type")) {
                mPlaybackSettingItem.sensorId = jsonObject["sensor_type"].asString
                sensorId = mPlaybackSettingItem.sensorId.toString()
            }
            if (jsonObject.has("sensor_pathcolor")) {
                mPlaybackSettingItem.sensorColor = jsonObject["sensor_pathcolor"].asString
                fromDateText = mPlaybackSettingItem.sensorColor.toString()
            }
        }
        if (jsonObject.has("show_inactive")) {
            showInactive = jsonObject["show_inactive"].asBoolean
            mPlaybackSettingItem.showInactive = showInactive
        }
        if (jsonObject.has("show_tollinfo")) {
            showToll = jsonObject["show_tollinfo"].asBoolean
            mPlaybackSettingItem.showToll = showToll
        }
        if (jsonObject.has("show_route")) {
            showRoute = jsonObject["show_route"].asBoolean
            mPlaybackSettingItem.showRoute = showRoute
        }
        if (jsonObject.has("show_datapoints")) {
            showDataPoints = jsonObject["show_datapoints"].asBoolean
            mPlaybackSettingItem.showdatapoints = showDataPoints
        }
        if (jsonObject.has("show_load")) {
            showLoad = jsonObject["show_load"].asBoolean
            mPlaybackSettingItem.showLoad = showLoad
        }
        // Published only after every key has been applied, so observers see one complete settings
        // object.
        mPlaybackViewModel.playbackSettingLiveData.value = mPlaybackSettingItem
        binding.panelPlaybackBottomSheet.tabLayout.h(this)
        // A speed change sets the new animation duration, then redraws alerts. Stops are redrawn
        // only in trip mode. The event label is the tick interval followed by "X".
        binding.layPlaybackControls.playbackSpeedView.setOnSpeedClick { newDuration ->
            setAnimationDuration(newDuration)
            refreshAlerts()
            if (tripMode) {
                refreshStops()
            }
            logEvent("playback_speed", "${tickIntervalMillis}X")
        }
        selectedMapType = loadMapTypeConfig()
        // The first element of the map type config decides whether the layer switch button is
        // shown.
        binding.layMapButtons.btnMapLayer.isVisible = selectedMapType!!.first
        observeVideoDownload()
    }

    override fun onDestroy() {
        dateFilterLauncher.unregister()
        super.onDestroy()
    }

    /**
     * Runs on every progress change, including programmatic ones, because fromUser is ignored; the
     * playback position always follows the bar.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        updatePlaybackProgress(progress)
    }

    override fun onResume() {
        super.onResume()
        // A changed map provider cannot be swapped in place: the activity restarts with the same
        // intent, so the vehicle, date range and other extras carry over.
        if (mapProvider != VTSApplication.instance.mapProvider) {
            finish()
            startActivity(intent)
            setMapProvider(VTSApplication.instance.mapProvider)
        }
        // A map type change only reloads tiles; the layer button visibility is re-read from the
        // same config that onCreate uses.
        if (currentMapType != sessionHelper.mapType) {
            val pair = loadMapTypeConfig()
            binding.layMapButtons.btnMapLayer.isVisible = pair.first
            setupMapTiles()
            setCurrentMapType(sessionHelper.mapType)
        }
    }

    /**
     * Stops the timer while the thumb is dragged, so the playback tick and the user do not both
     * move the position.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        cancelPlaybackTimer()
    }

    /**
     * Resumes only if playback was running before the drag; a paused playback stays paused at the
     * new position.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        if (isPlaying) {
            startPlayback()
        }
    }

    /**
     * While the sheet is dragged or expanded, the area measurement and label buttons are hidden so
     * they do not sit over it. They come back on collapse, and only when map controls are visible.
     */
    inner class BottomSheetCallback : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheetView: View, slideOffset: Float) = Unit

        override fun onStateChanged(bottomSheetView: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_DRAGGING, BottomSheetBehavior.STATE_EXPANDED -> {
                    if (mapControlsVisible) {
                        binding.btnAreaMeasurement.visibility = View.GONE
                        binding.btnShowLabel.visibility = View.GONE
                    }
                }

                BottomSheetBehavior.STATE_COLLAPSED -> {
                    // Re-expands the app bar on collapse, so the trip list header is in its
                    // expanded state the next time the sheet opens.
                    binding.panelPlaybackBottomSheet.appBarLayout.setExpanded(true)
                    if (mapControlsVisible) {
                        binding.btnAreaMeasurement.visibility = View.VISIBLE
                        binding.btnShowLabel.visibility =
                            if (loadVisible || inactiveVisible || tollVisible || stoppageVisible) View.VISIBLE else View.GONE
                    }
                }
            }
        }
    }

}
