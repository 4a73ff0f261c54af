package welratec.trakzee.main

import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.SeekBar
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.JsonParser
import java.util.Hashtable
import welratec.trakzee.R
import welratec.trakzee.adapter.PlaybackTripAdapter
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivityJobPlaybackV2Binding
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.DateWiseTripItem
import welratec.trakzee.models.JobDetailItem
import welratec.trakzee.models.MarkerDetailModel
import welratec.trakzee.models.MarkerItem
import welratec.trakzee.models.PlaybackSettingItem
import welratec.trakzee.viewmodel.PlaybackViewModel
import welratec.trakzee.widget.DialogPlaybackSettings

class PlaybackJobActivityV2 : BaseMapActivity<ActivityJobPlaybackV2Binding>(), View.OnClickListener,
    DialogPlaybackSettings.ClickIntegration, SeekBar.OnSeekBarChangeListener,
    PlaybackTripAdapter.PlaybackTripClickListener {

    private var imeiNo: Long = 0
    private var datePosition = 1
    private var vehicleId = 0
    private var vehicleType: String? = null
    private var speedUnit = "km/h"
    private var applySpeed = true
    private var isSpeedColoring = true

    private var jobDetail: JobDetailItem? = null
    private var mapTypePair: Pair<String, Int>? = null

    private lateinit var playbackViewModel: PlaybackViewModel
    private var alMarkersToRemove: ArrayList<Marker> = ArrayList()
    private var showInactive = true
    private var showToll = true
    private var showLoad = true
    private var showDataPoints = true
    private var showIdle = true
    private var showAlerts = true
    private var isShowStoppage = true
    private var isShowRoute = true
    private var measureMode = 0
    private var selectedIndex = 0
    private var dateWiseTripData: Hashtable<String, DateWiseTripItem>? = null
    private var markerList: ArrayList<MarkerItem>? = null
    private var alTripMarkers: ArrayList<Marker> = ArrayList()
    private var alStopMarkers: ArrayList<Marker> = ArrayList()
    private var alAlertPairs: ArrayList<Pair<Marker, View?>> = ArrayList()
    private var alIdlePairs: ArrayList<Pair<Marker, View?>> = ArrayList()
    private var playbackSettingItem: PlaybackSettingItem? = null
    private var playbackSettingsDialog: DialogPlaybackSettings? = null
    private var fromTripDetail: Boolean = false
    private var cameraFollow: Boolean = false
    private var latLngList: ArrayList<LatLng?>? = null
    private var bottomSheetBehavior: BottomSheetBehavior<View?>? = null
    private var dataPointMarkers: ArrayList<Marker> = ArrayList()
    private var currentMarker: Any? = null
    private var stoppageThreshold = 0
    private var isRouteDrawn = false
    private var idleThreshold = 0
    private var markerDetails: ArrayList<MarkerDetailModel> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setup toolbar and hide status bar for full-screen map
        setupToolbar()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            @Suppress("DEPRECATION") window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
        playbackViewModel = ViewModelProvider(this)[PlaybackViewModel::class.java]
        playbackSettingItem = PlaybackSettingItem()
        intent?.let {
            vehicleId = it.getIntExtra("vehicleId", 0)
            imeiNo = it.getLongExtra("imeiNo", 0)
            vehicleType = it.getStringExtra("vehicleType")
            speedUnit = it.getStringExtra("speedUnit") ?: getString(R.string.km_hrs)
            // A missing "to" or "from" extra defaults to 0, which sets that calendar to the epoch.
            calendarTo.timeInMillis = it.getLongExtra("to", 0)
            calendarFrom.timeInMillis = it.getLongExtra("from", 0)
            datePosition = intent.getIntExtra("datePosition", 1)
            fromTripDetail = it.getBooleanExtra("fromTripDetail", false)
            // On older releases the cast is "as?", so an extra of another type yields null and the
            // job name falls back to "--".
            jobDetail = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializableExtra("toolTipModel", JobDetailItem::class.java)
            } else it.getSerializableExtra("toolTipModel") as? JobDetailItem
            jobDetail?.jobDetail?.name?.let { j -> binding.tvJobName.text = j } ?: run {
                binding.tvJobName.text = "--"
            }

        }
        // This is called by hand so the current configuration is applied once at start-up, not
        // only on later changes.
        onConfigurationChanged(resources.configuration)
        VTSApplication.appComponent.inject(this)

        latLngList = ArrayList()
        binding.btnShowLabel.visibility = View.VISIBLE
        updateAreaMeasurementVisibility()
        alTripMarkers = ArrayList()
        markerDetails = ArrayList<MarkerDetailModel>()
        dataPointMarkers = ArrayList<Marker>()
        alStopMarkers = ArrayList<Marker>()
        alAlertPairs = ArrayList<Pair<Marker, View?>>()
        alIdlePairs = ArrayList<Pair<Marker, View?>>()
        alMarkersToRemove = ArrayList()
        dateWiseTripData = Hashtable<String,DateWiseTripItem>()
        markerList = ArrayList()
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheetV2Binding.bottomSheet)
        bottomSheetBehavior?.addBottomSheetCallback(BottomSheetCallback())

        // Posting defers the padding until the sheet content has been laid out.
        binding.bottomSheetV2Binding.sheetContent.post {
            applyBottomSheetPadding(this@PlaybackJobActivityV2)
        }
        playbackSettingsDialog =
            DialogPlaybackSettings(this, R.style.PlaybackSettingsDialog, speedUnit, true)
        playbackSettingsDialog?.setClickListener(this)

        setTitle2(getString(R.string.route_preview))
        setBackgroundColorRes(R.color.toolbar_background)
        setHomeAsUpIndicator(R.drawable.ic_back_arrow)
        setTitleColor(R.color.toolbar_title)
        binding.toggleRoute.isChecked = isRouteDrawn
        binding.imgMapType.setOnClickListener(this@PlaybackJobActivityV2)
        binding.bottomSheetV2Binding.btnPlayPause.setOnClickListener(this@PlaybackJobActivityV2)
        binding.playbackStoppageV2Binding.btnPrevious.setOnClickListener(this@PlaybackJobActivityV2)
        binding.playbackStoppageV2Binding.btnNext.setOnClickListener(this@PlaybackJobActivityV2)
        binding.playbackStoppageV2Binding.btnToggleRoute.setOnClickListener(this@PlaybackJobActivityV2)
        binding.cardSettings.setOnClickListener(this@PlaybackJobActivityV2)
        binding.cardMapLayers.setOnClickListener(this@PlaybackJobActivityV2)
        binding.bottomSheetV2Binding.seekBarPlayback.setOnSeekBarChangeListener(this@PlaybackJobActivityV2)
        binding.btnAreaMeasurement.setOnClickListener(this@PlaybackJobActivityV2)
        binding.btnShowLabel.setOnClickListener(this@PlaybackJobActivityV2)
        binding.cardFollow.setOnClickListener(this@PlaybackJobActivityV2)
        // This replaces the listener set on btnToggleRoute a few lines above, because a View keeps
        // only one click listener. Taps on it reach onToggleRouteClick, not onClick.
        binding.playbackStoppageV2Binding.btnToggleRoute.setOnClickListener(::onToggleRouteClick)
        binding.bottomSheetV2Binding.tvSheetToggle.setOnClickListener(::onSheetToggleClick)
        // Apply the chosen speed and resume playback if it was running
        binding.expandableFab.setOnSpeedClick { speed ->
            animationDuration = speed
            // Playback is stopped so the new duration takes effect. It restarts only while camera
            // follow is on.
            stopPlayback()
            if (cameraFollow) startPlayback()
            // For example, a speed of 2 shows "2X".
            showMessage("playback_speed", "${animationDuration}X")
        }

        playbackViewModel.setSettingsJson(sessionHelper.getPlaybackSettings())

        // Each key is applied only when present, so a missing key leaves the field's initial
        // default in place. The same JSON also goes unparsed to the view model above.
        val jsonObject = JsonParser.parseString(sessionHelper.getPlaybackSettings()).asJsonObject
        if (jsonObject.has("show_stoppage")) {
            isShowStoppage = jsonObject["show_stoppage"].asBoolean
            playbackSettingItem?.showStoppage = isShowStoppage
            // The stoppage threshold is read only when "show_stoppage" is present. A stored
            // "stoppage" without that flag is ignored.
            if (jsonObject.has("stoppage")) {
                stoppageThreshold = jsonObject["stoppage"].asInt
                playbackSettingItem?.stoppage = stoppageThreshold
            }
        }
        if (jsonObject.has("apply_speed")) {
            applySpeed = jsonObject["apply_speed"].asBoolean
            playbackSettingItem?.applySpeed = applySpeed
            // "speed" and "speed_type" are read only inside the "apply_speed" branch.
            if (jsonObject.has("speed")) {
                measureMode = jsonObject["speed"].asInt
                playbackSettingItem?.speed = measureMode
                // selectedIndex starts at the stored speed mode, so both hold the same value after
                // loading.
                selectedIndex = measureMode
            }
            if (jsonObject.has("speed_type")) {
                // Any non-zero speed_type turns speed colouring on, and 0 turns it off. The raw
                // int is kept in the settings item.
                isSpeedColoring = jsonObject["speed_type"].asInt != 0
                playbackSettingItem?.speedType = jsonObject["speed_type"].asInt
            }
        }
        if (jsonObject.has("show_alert")) {
            showAlerts = jsonObject["show_alert"].asBoolean
            playbackSettingItem?.showAlert = showAlerts
        }
        if (jsonObject.has("show_idle")) {
            showIdle = jsonObject["show_idle"].asBoolean
            playbackSettingItem?.showIdle = showIdle
            // The idle threshold is read only when "show_idle" is present.
            if (jsonObject.has("idle")) {
                idleThreshold = jsonObject["idle"].asInt
                playbackSettingItem?.idle = idleThreshold
            }
        }
        if (jsonObject.has("show_inactive")) {
            showInactive = jsonObject["show_inactive"].asBoolean
            playbackSettingItem?.showInactive = showInactive
        }
        if (jsonObject.has("show_tollinfo")) {
            showToll = jsonObject["show_tollinfo"].asBoolean
            playbackSettingItem?.showToll = showToll
        }
        if (jsonObject.has("show_route")) {
            isShowRoute = jsonObject["show_route"].asBoolean
            playbackSettingItem?.showRoute = isShowRoute
        }
        if (jsonObject.has("show_datapoints")) {
            showDataPoints = jsonObject["show_datapoints"].asBoolean
            playbackSettingItem?.showdatapoints = showDataPoints
        }
        if (jsonObject.has("show_load")) {
            showLoad = jsonObject["show_load"].asBoolean
            playbackSettingItem?.showLoad = showLoad
        }
        // The settings item is published only after every stored key has been applied, and before
        // trip data is loaded.
        playbackViewModel.playbackSettingLiveData.value = playbackSettingItem
        loadTripWiseData()
        mapTypePair = loadMapTypeConfig()
    }

    /**
     * BottomSheetCallback is a class that is used to handle the events of bottom sheet.
     */
    inner class BottomSheetCallback : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(
            view: View,
            newState: Int,
        ) {
            // Dragging or expanding hides the map buttons and flips the arrow. Only a full
            // collapse restores them. Settling and other states leave the current look unchanged.
            when (newState) {
                BottomSheetBehavior.STATE_DRAGGING, BottomSheetBehavior.STATE_EXPANDED -> {
                    binding.btnAreaMeasurement.visibility = View.GONE
                    binding.btnShowLabel.visibility = View.GONE
                    binding.bottomSheetV2Binding.ivSheetArrow.rotation = 180f
                }

                BottomSheetBehavior.STATE_COLLAPSED -> {
                    binding.btnAreaMeasurement.visibility = View.VISIBLE
                    binding.btnShowLabel.visibility = View.VISIBLE
                    binding.bottomSheetV2Binding.ivSheetArrow.rotation = 0f
                }

                else -> Unit
            }
        }

        override fun onSlide(view: View, slideOffset: Float) = Unit /* no-op */
    }

    /**
     * This method is used to handle the events of options menu.
     *
     * @param item
     * @return
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up toggles the route layout instead of leaving the screen. Every item is reported as
        // handled.
        if (item.itemId == android.R.id.home) {
            toggleRouteLayout()
        }
        return true
    }

    /**
     * This method is used to handle the changes of seek bar.
     *
     * @param seekBar
     * @param progress
     * @param fromUser
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // This runs for programmatic progress changes as well as user drags, since fromUser is not
        // checked.
        updatePlaybackPosition(progress)
    }

    /**
     * This method is used to handle the touch event of seek bar.
     *
     * @param seekBar
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        // Playback pauses while the thumb is held, so the timer does not fight the drag.
        stopPlayback()
    }

    /**
     * This method is used to handle the touch event of seek bar.
     *
     * @param seekBar
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // Playback resumes only when camera follow is on, even if it was playing before the drag.
        if (cameraFollow) startPlayback()
    }

    companion object
}
