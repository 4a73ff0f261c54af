/*
 * Shows the vehicles returned by the live tracking request on a Google or osmdroid map and keeps
 * the view current by polling. A TimerViewModel tick calls MainViewModel.getLiveTrackingData. The
 * result goes through processLiveTrackingResponse, which adds placeholder rows for expired or
 * suspended objects, resolves headings and stores each model in vehicleLiveMap by vehicle id.
 * updateVehicleList narrows that map by the selected status and the per-vehicle filter checks into
 * alLiveTrackData, and refreshMapMarkers redraws the clustered markers and fits the camera once
 * per load. The menu, the status list and both dialogs feed back into this filter-and-redraw path,
 * and several of them force an immediate refetch by setting the timer value to 0.
 */
package welratec.trakzee.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.Polyline
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.Hashtable
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import org.osmdroid.views.MapView
import welratec.trakzee.R
import welratec.trakzee.adapter.AutoCompleteLiveTrackingAdapter
import welratec.trakzee.adapter.VehicleStatusFilterAdapter
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.base.BaseParameter
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.FragmentLiveTrackingBinding
import welratec.trakzee.enums.EnumVehicleStatus
import welratec.trakzee.extension.checkError
import welratec.trakzee.extension.navigateSafely
import welratec.trakzee.extra.Constants
import welratec.trakzee.extra.MapProvider
import welratec.trakzee.extra.Utility
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.extra.apilog.ApiLogUtility
import welratec.trakzee.extra.apilog.TimerViewModel
import welratec.trakzee.fragment.setting.MapChangeSheet
import welratec.trakzee.main.AreaMeasurementActivity
import welratec.trakzee.main.ShareLocationActivity
import welratec.trakzee.main.tooltip.SingleVehicleActivity
import welratec.trakzee.models.FilterLiveTrackingCheck
import welratec.trakzee.models.GeofenceDataBean
import welratec.trakzee.models.LiveTrackingItems
import welratec.trakzee.models.LiveTrackingModel
import welratec.trakzee.models.MapTypeBean
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.roomdatabase.expiredobjects.ObjectExpiryItem
import welratec.trakzee.util.DialogUtil
import welratec.trakzee.viewmodel.GeofenceViewModel
import welratec.trakzee.viewmodel.LocateMeViewModel
import welratec.trakzee.viewmodel.MainViewModel
import welratec.trakzee.widget.BaseActivity
import welratec.trakzee.widget.BaseMapFragment
import welratec.trakzee.widget.MapSettingsDialog
import welratec.trakzee.widget.MySearchView
import welratec.trakzee.widget.filter.reportfilter.FilterDialogLiveTracking
import welratec.trakzee.widget.geofence.GeofenceInfoBottomSheetDialog

/**
 * Implements the callbacks of both dialogs so they report back here. Filter changes arrive in
 * onFilterChanged; map settings arrive in onRadioChanged, onGeofenceToggled, onOptionToggled and
 * onItemSelected.
 */
class LiveTracking : BaseMapFragment<FragmentLiveTrackingBinding>(FragmentLiveTrackingBinding::inflate),
    FilterDialogLiveTracking.FilterClickIntegration,
    MapSettingsDialog.ClickIntegration {
    private lateinit var locateMeViewModel: LocateMeViewModel
    private var trackingItems: LiveTrackingItems? = null
    /**
     * Latest model per vehicle id, filled only by processLiveTrackingResponse. Entries are put and
     * never removed, so a vehicle missing from a later response keeps its last model until
     * initializeState builds a new table.
     */
    private lateinit var vehicleLiveMap: Hashtable<Int, LiveTrackingModel>
    /**
     * Per-vehicle checked state from the filter dialog. A vehicle seen for the first time gets a
     * checked entry, and later responses only refresh its status, so a vehicle the user unchecked
     * stays unchecked across polls.
     */
    private var filterCheckMap: Hashtable<Int, FilterLiveTrackingCheck> = Hashtable()
    /**
     * Null until the first successful response creates it, and reset to null for each new view.
     */
    internal var filterDialog :FilterDialogLiveTracking? = null
    /**
     * Result of the last updateVehicleList pass: the vehicles that pass both the status filter and
     * the checkbox filter.
     */
    private lateinit var alLiveTrackData: ArrayList<LiveTrackingModel>
    /**
     * Copy of alLiveTrackData that is handed to the search adapter and drawn by refreshMapMarkers.
     * It is refilled only when the filtered list has at least one entry.
     */
    private var visibleTrackData: ArrayList<LiveTrackingModel>? = null
    /**
     * Positions used to fit the camera bounds; rebuilt on each updateVehicleList pass.
     */
    private var markerPositions: ArrayList<LatLng>? = null
    private lateinit var timerViewModel: TimerViewModel
    private lateinit var mainViewModel: MainViewModel
    /**
     * False until the camera has been fitted to the current vehicle set. Clearing it (on a new
     * view, a user-applied filter or an empty result) makes the next redraw move the camera again.
     */
    internal var dataLoaded: Boolean = false
    /**
     * Passed to getLiveTrackingData; true only until the first successful response.
     */
    private var isPendingFetch: Boolean = true
    private var isApiLogPending: Boolean = true
    internal var statusFilterAdapter: VehicleStatusFilterAdapter? = null
    private var searchAdapter: AutoCompleteLiveTrackingAdapter? = null
    internal var mapSettingsDialog: MapSettingsDialog? = null
    override fun getReportTag() = "live_tracking"

    override fun getUserActionItem() = UserActionItem("2032", "Open")

    override fun getMapContainerId() = R.id.Zq
    /**
     * Last known position per vehicle id, used to derive a heading from the movement between two
     * responses.
     */
    private lateinit var lastLatLngByVehicle: Hashtable<Int, LatLng>
    /**
     * Last resolved heading in degrees per vehicle id, reused when a vehicle has not moved and
     * reports an angle of 0.
     */
    private lateinit var prevAngleByVehicle: Hashtable<Int, Int>

    // Locate Me permission handling
    private var pendingLocateMe: Boolean = false
    /**
     * The observeAll LiveData currently wired to the geofence list, kept so its observer can be
     * removed before a new one is attached.
     */
    private var geofenceListData: LiveData<*>? = null

    /**
     * selectedStatus lives in the companion, so every LiveTracking instance shares it;
     * initializeState resets it to ALL for each new view.
     */
    companion object {
        internal var selectedStatus: EnumVehicleStatus = EnumVehicleStatus.ALL
    }

    /**
     * Rebuilds all per-view state. mainViewModel must already be assigned, which onViewReady does
     * first. Every collection is new, so headings, filter checks and stored vehicles start over
     * whenever the view is recreated.
     */
    fun initializeState() {
        filterDialog = null
        selectedStatus = EnumVehicleStatus.ALL
        setupMapFragment()
        vehicleLiveMap = Hashtable()
        filterCheckMap = Hashtable()
        alLiveTrackData = ArrayList()
        visibleTrackData = ArrayList()
        lastLatLngByVehicle = Hashtable()
        prevAngleByVehicle = Hashtable()
        mainViewModel.fetchShareLocationSetting()
        // The third argument is the second value of the rights pair for "3194". The same flag
        // later decides whether geofences are drawn in onMapFragmentReady.
        mapSettingsDialog = MapSettingsDialog(
            requireActivity(),
            R.style.map_settings_dialog,
            getModifyAndViewRights("3194").second
        )
        mapSettingsDialog?.setClickIntegration(this)
        // Activity-scoped, so the value is shared through the activity's provider. It is reset to
        // false so that an earlier true is not replayed to the observer attached in
        // onMapFragmentReady.
        locateMeViewModel = ViewModelProvider(requireActivity())[LocateMeViewModel::class.java]
        locateMeViewModel.location.value = false
        // The label toggle starts from the stored preference rather than from a default.
        binding.fabToggle.isChecked = sessionHelper.isShowMarkerLabel()
        pendingLocateMe = false

        binding.cardSecond.setOnClickListener {
            logFirebaseEvent("live_tracking", "live_tracking_current_location")
            pendingLocateMe = true
            checkLocationAndLocate()
        }
    }

    // Location permission launcher
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                // Once permission is granted, the locate-me request that was pending continues.
                setAnimateOnCurrentLocation(pendingLocateMe)
            } else {
                (requireActivity() as BaseActivity<*>).showGoToSettingsDialog(
                    getString(R.string.gps_location_permission),
                    getString(R.string.location_permission_message),
                    getString(R.string.go_to_settings),
                    getString(R.string.cancel)
                )
            }
        }

    internal fun requestLocationPermission() {
        executeWhenActive { permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION) }
    }

    /**
     * Without fine location permission, shows an explanatory alert; with it, animates to the
     * current location right away.
     */
    private fun checkLocationAndLocate() {
        executeWhenActive {
            if (!Utility.hasPermissions(
                    requireActivity(),
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
                )
            ) {
                DialogUtil.showSingleButtonAlert(
                    requireActivity(),
                    getString(R.string.gps_location_permission),
                    getString(R.string.location_permission_message),
                    getString(R.string.enable),
                    true,
                    alertButtonListener()
                )
            } else {
                setAnimateOnCurrentLocation(pendingLocateMe)
            }
        }
    }

    /**
     * When offline, no request is made and only a toast is shown.
     */
    private fun fetchLiveTrackingData() {
        if (isNetworkAvailable()) {
            mainViewModel.getLiveTrackingData(isPendingFetch)
        } else {
            showToast(getString(R.string.no_internet_connection))
        }
    }

    /**
     * Returns every status except the selected one for the dropdown list. As a side effect it
     * paints the header indicator with the selected status's color and label. Example: with ALL
     * selected, the list holds all other enum values and the header shows the ALL label.
     */
    internal fun buildStatusFilterList(): ArrayList<EnumVehicleStatus> {
        val list = ArrayList<EnumVehicleStatus>()
        EnumVehicleStatus.values().forEach {
            if (selectedStatus != it) list.add(it)
        }

        val drawable: Drawable? =
            ContextCompat.getDrawable(requireActivity(), R.drawable.bg_status_indicator)

        // The drawable is tinted before it becomes the background. If the adapter does not exist
        // yet, the default status color is used.
        drawable?.apply {
            setTint(
                ContextCompat.getColor(
                    requireActivity(),
                    statusFilterAdapter?.getStatusColor(selectedStatus) ?: R.color.status_default
                )
            )
            binding.imageView.background = this
        }
        binding.textView.text = selectedStatus.getStatusLabel(requireContext())
        return list
    }

    /**
     * Converts each geofence's points to LatLng and passes them to addGeofence, with the
     * geofence's region as the radius. The whole loop is inside one try, so a null list or a
     * failing entry stops that geofence and all later ones from being drawn.
     */
    private fun drawGeofences(alGeofence: ArrayList<GeofenceDataBean>?) {
        try {
            for (geofenceData in alGeofence!!) {
                val geoFenceType = geofenceData.geotype
                val radius = geofenceData.region
                val areas = ArrayList<LatLng>()
                for (point in geofenceData.geopoint) {
                    areas.add(LatLng(point.lat, point.lon))
                }
                addGeofence(
                    areas,
                    radius.toDouble(),
                    geoFenceType,
                    geofenceData.fillColor,
                    geofenceData.strokeColor,
                    geofenceData
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reads all geofence rows off the main thread, then on the main thread rebinds the list
     * observer and shows the map settings dialog.
     */
    @SuppressLint("CheckResult")
    private fun showGeofenceListDialog() {
        val geofences = Observable.fromCallable {
            database.geofenceDetailDao().all
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        // The previous observer is removed first so that opening the dialog repeatedly does not
        // stack observers on observeAll. Each emission is passed to itemsCallback together with
        // the snapshot read above.
        geofences.subscribe { list ->
            geofenceListData?.removeObservers(viewLifecycleOwner)
            geofenceListData = database.geofenceDetailDao().observeAll().also { data ->
                data.observe(viewLifecycleOwner) {
                    itemsCallback(list)(it)
                }
            }
            mapSettingsDialog?.show()
        }
    }

    /**
     * Redraws markers for visibleTrackData, skipping expired and suspended vehicles, then
     * reclusters. The camera moves only while dataLoaded is false. Exactly one non-expired vehicle
     * in alLiveTrackData centers on it, more vehicles fit markerPositions with 200 padding, and
     * none resets the zoom. Example: three vehicles, two of them expired, center on the third.
     */
    private fun refreshMapMarkers() {
        try {
            clearClusterItems()
            visibleTrackData?.forEach {
                if (it.isExpire.not() && it.isVehicleSuspend.not()) {
                    showMarker(it)
                }
            }

            when {
                // A cluster manager means the Google path. Otherwise mapObject is treated as an
                // osmdroid MapView, and its clusterer overlay is added and run again.
                clusterManager != null -> {
                    clusterRender?.setClusterEnabled(sessionHelper.isCluster())
                    clusterManager?.cluster()
                }
                mapObject != null -> {
                    val map = mapObject as MapView
                    map.overlays.add(osmClusterer)
                    setClusteringEnabled(sessionHelper.isCluster())
                    osmClusterer?.clusterer(map)
                    map.invalidate()
                }
            }
            // An empty list shows the no-vehicle message and clears dataLoaded, so the block below
            // resets the zoom in the same pass.
            if (alLiveTrackData.size == 0) {
                dataLoaded = false
                val msg = requireActivity().getString(R.string.no_vehicle_found)
                showMessage(msg)
            }
            if (dataLoaded.not()) {
                dataLoaded = true
                if (alLiveTrackData.filter { !it.isExpire }.size == 1) {
                    moveToLocation(alLiveTrackData.filter { !it.isExpire }[0].position)
                } else if (alLiveTrackData.size > 0) {
                    // Relies on markerPositions having been built by updateVehicleList before this
                    // runs.
                    boundCamera(200, markerPositions!!, true)
                } else {
                    resetZoom()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Called from the map settings dialog. It re-syncs the dialog's radio buttons, applies the
     * chosen tile source and dismisses any open popup.
     */
    override fun onRadioChanged() {
        mapSettingsDialog?.restoreRadioSelection()
        applyMapTileSource()
        VTSApplication.getInstance().popUpWindow?.dismissPopup()
    }

    /**
     * Wires the polling loop and the result observers. The timer starts at 0 with the stored
     * live-tracking interval, and dataLoaded is cleared so that the first response fits the
     * camera.
     */
    override fun onViewReady(rootView: View, savedInstanceState: Bundle?) {
        timerViewModel = ViewModelProvider(this)[TimerViewModel::class.java]
        mainViewModel = ViewModelProvider(this)[MainViewModel::class.java]
        initializeState()

        setProgressVisible(true)

        timerViewModel.elapsedSeconds.value = 0L
        dataLoaded = false
        // Each tick that carries a value starts a request. Setting elapsedSeconds to 0L elsewhere
        // reuses this path to force an immediate refresh.
        timerViewModel.elapsedSeconds.observe(viewLifecycleOwner) { value: Long? ->
            value?.let {
                if (isNetworkAvailable()) {
                    // A request is sent only when isApiLogPending is true. It is set back to true
                    // when the response (or its error) comes, so ticks that arrive while a request
                    // is outstanding do not start another one.
                    if (isApiLogPending) {
                        ApiLogUtility.addLogData("getLiveTrackingData")
                        fetchLiveTrackingData()
                        isApiLogPending = false
                    }
                    // The value is cleared after handling, and the null this sets is skipped by
                    // the let above. Offline ticks leave the value in place.
                    timerViewModel.elapsedSeconds.value = null
                }
            }
        }
        timerViewModel.startTimer(0L, sessionHelper.getLiveTrackingInterval())

        // Shows the share-location card only when the response's is_share_location flag is true.
        mainViewModel.getShareLocationResult()
            .observe(viewLifecycleOwner) {
                when (it) {
                    is Result.Success -> {
                        val isShareLocation =
                            it.data.get("is_share_location").asBoolean
                        binding.cardSixth.visibility =
                            if (isShareLocation) View.VISIBLE else View.GONE
                    }

                    is Result.Error -> {
                        it.checkError(requireActivity())
                    }

                    else -> Unit
                }
            }
        // On success, polling is re-enabled, the first fetch is marked done and the items are
        // processed. On error, polling is re-enabled and the progress is hidden, so the next tick
        // tries again.
        mainViewModel.getLiveTrackingResult()
            .observe(viewLifecycleOwner) {
                it?.let { response ->
                    when (response) {
                        is Result.Success -> {
                            try {
                                isApiLogPending = true
                                isPendingFetch = false
                                sessionHelper.setSubAction("From Tree")
                                processLiveTrackingResponse(response.data)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                        }

                        is Result.Error -> {
                            isApiLogPending = true
                            setProgressVisible(false)
                            response.checkError(requireActivity())
                        }

                        else -> Unit
                    }
                }
            }


        // Toggles vehicle labels on the markers.
        binding.cardSeventh.setOnClickListener {
            onLiveTrackToggleClick()
        }

        // Programmatically add a MenuProvider
        val menuProvider = object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_live_tracking, menu)
                val menuFilter = menu.findItem(R.id.menu_filter)
                val menuGeoFenceList = menu.findItem(R.id.menu_geofence_list)

                // Both items use action views, so clicks are wired on the views here and are also
                // handled in onMenuItemSelected. Either path runs the same handler.
                if(menuFilter != null && menuGeoFenceList != null) {
                    val menuFilterView = menuFilter.actionView
                    val menuGeoFenceListView = menuGeoFenceList.actionView

                    menuFilterView?.setOnClickListener {
                       onFilterMenuClick()
                    }
                    menuGeoFenceListView?.setOnClickListener {
                        showGeofenceListDialog()
                    }
                }

                // Both lookups return the same search item, which menu_live_tracking must contain
                // for the !! below.
                val menuItem = menu.findItem(R.id.menu_search)
                val searchItem = menu.findItem(R.id.menu_search)

                val searchView = searchItem!!.actionView as MySearchView

                searchView.maxWidth = Int.MAX_VALUE
                val searchAutoComplete =
                    searchView.findViewById<AutoCompleteTextView>(androidx.appcompat.R.id.search_src_text)
                searchAutoComplete.threshold = 0
                searchAutoComplete.setDropDownBackgroundResource(android.R.color.transparent)
                searchAutoComplete.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                searchAutoComplete.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                searchView.findViewById<View>(androidx.appcompat.R.id.search_plate).background =
                    null
                searchView.queryHint = requireActivity().getString(R.string.search_vehicle)
                searchAdapter = AutoCompleteLiveTrackingAdapter(requireActivity())
                searchAutoComplete.setAdapter(searchAdapter)

                // 4.6dp converted to pixels and truncated. At a density of 2.0 this is 9.2, so the
                // dropdown sits 9 px below its anchor.
                val dropdownYOffset = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    4.6f,
                    requireActivity().resources.displayMetrics
                ).toInt()
                searchAutoComplete.dropDownVerticalOffset = dropdownYOffset
                val anchor: View? =
                    searchView.findViewById(searchAutoComplete.dropDownAnchor)
                // The dropdown width is reset to the full screen width every time its anchor is
                // laid out again.
                anchor?.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                    searchAutoComplete.dropDownWidth =
                        requireActivity().resources.displayMetrics.widthPixels
                }
                searchAutoComplete.onItemClickListener =
                    AdapterView.OnItemClickListener { _, _, position, _ ->
                        onSearchItemClick(searchView, position)
                    }

                // Opening the search hides the other items. The expand and collapse listener below
                // hides them and restores them.
                searchView.setOnSearchClickListener {
                    setMenuItemsVisibility(menu, menuItem!!, false)
                }

                if (menuItem != null) {
                    menuItem.setOnActionExpandListener(object :
                        MenuItem.OnActionExpandListener {
                        override fun onMenuItemActionExpand(arg0: MenuItem): Boolean {
                            setMenuItemsVisibility(menu, menuItem, false)
                            return true // Return true to expand action view
                        }

                        override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                            setMenuItemsVisibility(menu, menuItem, true)
                            return true // Return true to collapse action view
                        }
                    })
                }

                // The pair's first value decides whether the map type card is shown. Its second
                // value is the map type the card opens, and it must be non-null when the card is
                // clicked.
                val mapFeatures = getSavedMapType()
                binding.cardFourth.visibility = if (mapFeatures.first) View.VISIBLE else View.GONE
                binding.cardFifth.setOnClickListener {
                    showMapChange()
                }
                binding.cardFourth.setOnClickListener { onMapTypeClick(mapFeatures.second!!) }

                // vehicle status
                binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
                // The adapter is created before buildStatusFilterList runs, so the header
                // indicator gets the real status color on the first build.
                statusFilterAdapter = VehicleStatusFilterAdapter(requireActivity())
                statusFilterAdapter?.setItems(
                    buildStatusFilterList()
                )
                binding.recyclerView.adapter = statusFilterAdapter

                // slideUp is shared between the card toggle and the item click callback.
                val slideDown =
                    AnimationUtils.loadAnimation(requireActivity(), R.anim.slide_down)
                val slideUp =
                    AnimationUtils.loadAnimation(requireActivity(), R.anim.slide_up)

                binding.cardThird.setOnClickListener {
                    onSlideToggle(slideDown, slideUp, binding.recyclerView)
                }

                statusFilterAdapter?.setOnItemClick(statusCallback(slideUp))
            }

            // Handles plain menu clicks with the same handlers as the action views.
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    R.id.menu_filter -> {
                        onFilterMenuClick()
                        true
                    }
                    R.id.menu_geofence_list -> {
                        showGeofenceListDialog()
                        true
                    }
                    else -> false
                }
            }
        }
        requireActivity().addMenuProvider(
            menuProvider,
            viewLifecycleOwner
        )
    }

    /**
     * Does nothing until the first successful response, because filterDialog is only created in
     * processLiveTrackingResponse.
     */
    private fun onFilterMenuClick() {
        logFirebaseEvent("live_tracking", "live_tracking_filter")
        filterDialog?.show()
    }

    // Shows or hides every menu item except the given one
    internal fun setMenuItemsVisibility(menu: Menu, exception: MenuItem, visible: Boolean) {
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            if (item != exception) {
                item.isVisible = visible
            }
        }
    }


    /**
     * Looks up the tapped model in the search adapter and puts its vehicle number in the query. It
     * then branches the same way as a marker click: an expired vehicle shows the expiry dialog, a
     * suspended one shows the suspension dialog, and any other opens SingleVehicleActivity with
     * the model. Expiry is checked first.
     */
    private fun onSearchItemClick(
        searchView: MySearchView,
        position: Int
    ) {
        Utility.hideKeyboard(requireActivity(), searchView)
        val modal = searchAdapter?.getItemAt(position) as? LiveTrackingModel
        modal?.let {
            searchView.setQuery(it.vehicleNumber, true)
            if (it.isExpire) {
                Utility.showObjectExpiryDialog(
                    requireActivity(),
                    requireActivity().getString(R.string.OBJECT_EXPIRY_SUMMARY),
                    it.vehicleNumber,
                    it.expireDate
                )
            } else if (it.isVehicleSuspend) {
                Utility.showObjectSuspendDialog(
                    requireActivity(),
                    getString(R.string.object_suspend),
                    it.vehicleNumber
                )
            } else {
                startActivity(
                    Intent(requireActivity(), SingleVehicleActivity::class.java)
                        .putExtra("openTooltipModel", it)
                )
            }
        }
    }


    /**
     * The sheet's callback rebuilds this screen through navigateBack so the new map choice takes
     * effect.
     */
    private fun showMapChange() {
        val mapChangeSheet = MapChangeSheet {
            navigateBack()
        }
        mapChangeSheet.show(childFragmentManager, "MapChange")
    }

    private fun onMapTypeClick(item: MapTypeBean) {
        showMapTypeDialog(item)
    }

    /**
     * Opening shows the list before it slides down. Closing hides it only in onAnimationEnd, so
     * the list stays visible while it slides up. The listener is set on the shared slideUp
     * animation each time, which replaces any earlier listener.
     */
    private fun onSlideToggle(
        slideDown: Animation,
        slideUp: Animation,
        listView: RecyclerView
    ) {
        if (listView.visibility != View.VISIBLE) {
            listView.startAnimation(slideDown)
            listView.visibility = View.VISIBLE
        } else {
            listView.startAnimation(slideUp)
            slideUp.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    listView.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
        }
    }

    /**
     * Plays the slide-up animation on the status list without changing its visibility.
     */
    private fun onSlideEnd(slideUp: Animation) {
        binding.recyclerView.startAnimation(slideUp)
    }

    /**
     * Runs once the map object exists. It applies the tiles, attaches geofence click handlers and
     * draws any vehicles that arrived before the map was ready.
     */
    @SuppressLint("CheckResult")
    override fun onMapFragmentReady() {
        mapSettingsDialog?.restoreRadioSelection()
        applyMapTileSource()
        attachMapListeners()
        if (alLiveTrackData.size > 0) {
            refreshMapMarkers()
        }
        // Same branching as onSearchItemClick; markers that are not a LiveTrackingModel are
        // ignored.
        markerClickListener = { data ->
            if (data is LiveTrackingModel) {
                if (data.isExpire) {
                    Utility.showObjectExpiryDialog(
                        requireActivity(),
                        requireActivity().getString(R.string.OBJECT_EXPIRY_SUMMARY),
                        data.vehicleNumber,
                        data.expireDate
                    )
                } else if (data.isVehicleSuspend)
                {
                    Utility.showObjectSuspendDialog(requireActivity(),getString(R.string.object_suspend),data.vehicleNumber)
                } else {
                    startActivity(
                        Intent(requireActivity(), SingleVehicleActivity::class.java)
                            .putExtra(
                                "openTooltipModel",
                                (data)
                            )
                    )
                }
            }
        }

        pendingLocateMe = false

        // Stored area points are cleared before a new measurement starts.
        binding.cardFirst.setOnClickListener {
            Constants.getAreaPoints().clear()
            logFirebaseEvent("live_tracking", "live_tracking_area_measurement")
            requireActivity().startActivity(
                Intent(
                    requireContext(),
                    AreaMeasurementActivity::class.java
                )
            )
        }

        // Both the flag in Constants and the intent extra mark the share as coming from the
        // multi-vehicle view.
        binding.cardSixth.setOnClickListener {
            Constants.setFromMultipleVehicle(true)
            startActivity(
                Intent(requireActivity(), ShareLocationActivity::class.java)
                    .putExtra("is_from_multiple_vehicle", true)
            )
        }

        // On Google Maps the map animates to the user's position; other providers get a location
        // overlay instead. A false value does nothing.
        locateMeViewModel.location.observe(viewLifecycleOwner) {
            if (it == true) {
                pendingLocateMe = true
                if (VTSApplication.getInstance().getMapProvider() == MapProvider.MAP_PROVIDER_GOOGLE) {
                    setAnimateOnCurrentLocation(pendingLocateMe)
                } else {
                    attachLocationOverlay()
                }
            }
        }

        // Each emission first clears the drawn shapes, then draws the list only if it is non-empty
        // and the "3194" rights flag is set. An empty list therefore leaves no geofences on the
        // map.
        ViewModelProvider(requireActivity())[GeofenceViewModel::class.java].geofences
            .observe(viewLifecycleOwner) { alGeofence ->
                clearPolygons()
                if (alGeofence.size > 0 && getModifyAndViewRights("3194").second) {
                    drawGeofences(alGeofence)
                }
            }

        // Any change in the stored geofence rows asks the activity to refresh its geofences.
        database.geofenceDetailDao().observeAll().observe(viewLifecycleOwner) {
            (requireActivity() as BaseActivity<*>).refreshGeofences()
        }
    }

    /**
     * Flips the stored label preference, mirrors it on the toggle button and clears the markers.
     * onShowLabelChanged then forces a refetch so the markers are rebuilt with or without labels.
     */
    private fun onLiveTrackToggleClick() {
        sessionHelper.setShowMarkerLabel(!sessionHelper.isShowMarkerLabel())
        binding.fabToggle.isChecked = sessionHelper.isShowMarkerLabel()
        clearClusterItems()
        onShowLabelChanged(sessionHelper.isShowMarkerLabel())
    }

    private fun onShowLabelChanged(isChecked: Boolean) {
        if (isChecked) {
            logFirebaseEvent("live_tracking", "live_tracking_show_label")
        }
        setProgressVisible(true)
        // Setting the tick to 0 reuses the timer observer to start a fetch at once instead of
        // waiting for the interval.
        timerViewModel.elapsedSeconds.value = 0L
    }

    /**
     * Saves the show_today_path preference to the server and, once the call completes, forces a
     * refetch through the timer. Offline, nothing is sent. onComplete does not run after an error,
     * so a failed save does not trigger a refetch.
     */
    override fun onGeofenceToggled(isChecked: Boolean) {
        if(isChecked) {
            logFirebaseEvent("live_tracking", "live_tracking_show_today_path")
        }
        if (isNetworkAvailable()) {
            setProgressVisible(true)
            remoteService.saveTooltipCustomization(
                BaseParameter.toJsonObject(
                    Pair("user_id", sessionHelper.userId),
                    Pair("project_id", sessionHelper.selectedProjectId),
                    Pair("show_today_path", sessionHelper.isShowTodayPath())
                )
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<JsonObject>>(this) {
                    override fun onSuccess(response: ApiResponse<JsonObject>) {

                    }

                    override fun onComplete() {
                        super.onComplete()
                        timerViewModel.elapsedSeconds.value = 0L
                    }
                })
        }
    }

    /**
     * Turns clustering on or off for the existing data without a new request.
     */
    override fun onOptionToggled(isChecked: Boolean) {
        if(isChecked) {
            logFirebaseEvent("live_tracking", "live_tracking_show_cluster")
        }
        clearClusterItems()
        setClusteringEnabled(isChecked)
        updateVehicleList()
    }

    /**
     * Pops this screen and navigates to it again, which gives a new fragment that uses the current
     * map provider and settings.
     */
    internal fun navigateBack() {
        findNavController().popBackStack()
        findNavController().navigateSafely(R.id.nav_live_tracking)
    }

    /**
     * A change applied by the user clears dataLoaded so the camera refits to the new set.
     * hashtable must be non-null.
     */
    override fun onFilterChanged(hashtable: Hashtable<Int, FilterLiveTrackingCheck>?, isUserApply: Boolean) {
        if (isUserApply) {
            dataLoaded = false
        }
        filterCheckMap = hashtable!!
        applyFilter()
    }

    /**
     * Stores the filter state and the latest items in the dialog, then rebuilds the list and the
     * markers.
     */
    private fun applyFilter() {
        filterDialog?.saveData(filterCheckMap, trackingItems)
        updateVehicleList()
    }

    /**
     * Recomputes alLiveTrackData from vehicleLiveMap. With ALL selected, every vehicle with a
     * checked filter entry passes and adds its position to the bounds. With any other status, the
     * vehicle's status must also equal that status name, and NODATA vehicles are listed but kept
     * out of the bounds. Example: with NODATA selected, checked placeholders are listed while
     * markerPositions stays empty.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun updateVehicleList() {
        try {
            /** Update Status Filter */
            trackingItems?.let {
                statusFilterAdapter?.setCountData(it)
                binding.customTextView.text = it.getVehicleCountByStatus(selectedStatus)
            }
            /** Vehicle List management */
            markerPositions?.clear() ?: run { markerPositions = ArrayList() }
            val vehicleIds: MutableSet<Int> = vehicleLiveMap.keys
            alLiveTrackData.clear()
            for (vehicleId in vehicleIds) {
                val vehicleModel = vehicleLiveMap[vehicleId]
                val filterCheck = filterCheckMap[vehicleId]
                if (selectedStatus.statusName.equals("ALL", ignoreCase = true)) {
                    if (filterCheck != null && filterCheck.isChecked) {
                        // The id comes from vehicleLiveMap's own keys, so the model is present.
                        alLiveTrackData.add(vehicleModel!!)
                        markerPositions?.add(vehicleModel.position)
                    }
                } else {
                    if (vehicleModel != null && vehicleModel.vehicleStatus == selectedStatus.statusName) {
                        if (filterCheck != null && filterCheck.isChecked) {
                            if (selectedStatus != EnumVehicleStatus.NODATA) {
                                markerPositions?.add(vehicleModel.position)
                            }
                            alLiveTrackData.add(vehicleModel)
                        }
                    }
                }
            }
            // When nothing matches, the markers are cleared and the zoom is reset once;
            // visibleTrackData and the search adapter are not updated in that case.
            if (alLiveTrackData.size > 0) {
                if (visibleTrackData != null) {
                    visibleTrackData!!.clear()

                    visibleTrackData!!.addAll(alLiveTrackData)
                }
                searchAdapter?.setModels(visibleTrackData!!)
                searchAdapter?.notifyDataSetChanged()

                refreshMapMarkers()

            } else {
                clearClusterItems()
                if (!dataLoaded) {
                    dataLoaded = true
                    resetZoom()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Applies the geofence selection from the settings dialog on the io thread. An empty checkId
     * unchecks all, "0" checks all, and any other value unchecks all and then checks the
     * comma-separated ids; for example "12,15" checks 12 and 15. The dialog is dismissed right
     * away, before the update finishes.
     */
    override fun onItemSelected(checkId: String?) {
        logFirebaseEvent("live_tracking", "live_tracking_geofence")
        Observable.fromCallable {
            if (checkId == "") {
                database.geofenceDetailDao().updateAllCheck(false)
            } else if (checkId == "0") {
                database.geofenceDetailDao().updateAllCheck(true)
            } else {
                database.geofenceDetailDao().updateAllCheck(false)
                database.geofenceDetailDao().updateCheckByIds(true, checkId.orEmpty().split(","))
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Unit> {
                override fun onSubscribe(d: Disposable) {
                }

                // Runs on the main thread after the update, so the activity's refresh sees the new
                // check flags.
                override fun onNext(t: Unit) {
                    (requireActivity() as BaseActivity<*>).refreshGeofences()
                }

                // Errors from the update are dropped, and no refresh happens in that case.
                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
        mapSettingsDialog?.dismiss()
    }

    /**
     * Merges one response into local state. It builds the filter dialog on first use, adds
     * placeholder rows for expired or suspended objects from Constants.rightsMap, updates filter
     * entries, resolves headings and stores each model, then reapplies the filter. Placeholders
     * are appended after the live rows, so when a vehicle id appears in both, the placeholder
     * replaces the live model in vehicleLiveMap.
     */
    private fun processLiveTrackingResponse(responseDTO: LiveTrackingItems) {
        try {
            if (filterDialog == null) {
                filterDialog = FilterDialogLiveTracking(requireActivity(), this)
            }
            trackingItems = responseDTO

            // Add expired and suspended vehicles as entries without data
            for ((_, value) in Constants.rightsMap) {
                // Every value in rightsMap is cast to ObjectExpiryItem. Any other type throws, and
                // the whole response ends in the outer catch.
                val objectModel = value as ObjectExpiryItem
                var expireDate = ""
                val isVehicleSuspend = objectModel.isVehicleSuspend
                var isExpireVehicle = false
                if (isVehicleSuspend) {
                    expireDate = ""
                } else {
                    isExpireVehicle = objectModel.status == 0
                    if (isExpireVehicle) {
                        expireDate = objectModel.expiryDate
                    }
                }

                // Expired or suspended objects get a placeholder entry with status "NODATA".
                // Suspension wins over expiry, and an object counts as expired only when
                // its expiry status is exactly 0.
                if (isExpireVehicle || isVehicleSuspend) {
                    responseDTO.vehicleList.add(
                        LiveTrackingModel(
                            objectModel.vehicleId,
                            objectModel.vehicleNumber,
                            isExpireVehicle,
                            expireDate,
                            isVehicleSuspend,
                            "NODATA"
                        )
                    )
                }
            }
            // Update filter state and resolve each vehicle's heading angle
            for (vehicleModel in responseDTO.vehicleList) {
                // Known vehicles keep their checked state and only take the new status; a new
                // vehicle starts checked.
                if (filterCheckMap.containsKey(vehicleModel.vehicleId)) {
                    val v = filterCheckMap[vehicleModel.vehicleId]
                    v!!.vehicleStatus = vehicleModel.vehicleStatus
                } else {
                    filterCheckMap[vehicleModel.vehicleId] = FilterLiveTrackingCheck(
                        vehicleModel.vehicleId.toString() + "",
                        true,
                        vehicleModel.vehicleStatus
                    )
                }

                // Heading resolution. On first sighting, the reported angle is kept and
                // remembered. Later, if the vehicle moved, the bearing from its last position
                // replaces the reported angle and is made non-negative; for example, a bearing of
                // -90 becomes 270. If it did not move and reports 0, the remembered heading is
                // reused.
                try {
                    var resolvedAngle = vehicleModel.angle

                    if (lastLatLngByVehicle.containsKey(vehicleModel.vehicleId)) {
                        // The arguments are lat1, lat2, lon1, lon2 in that order, matching the
                        // parameter list of distanceMeters.
                        val distance = distanceMeters(
                            lastLatLngByVehicle[vehicleModel.vehicleId]!!.latitude,
                            vehicleModel.lat,
                            lastLatLngByVehicle[vehicleModel.vehicleId]!!.longitude,
                            vehicleModel.lon
                        )
                        if (distance > 0) {
                            resolvedAngle =
                                Utility.getBearing(lastLatLngByVehicle[vehicleModel.vehicleId]!!, vehicleModel.position)
                                    .toInt()
                            if (resolvedAngle < 0) {
                                resolvedAngle += 360
                            }
                            prevAngleByVehicle[vehicleModel.vehicleId] = resolvedAngle
                        } else {
                            if (resolvedAngle == 0) {
                                resolvedAngle = prevAngleByVehicle[vehicleModel.vehicleId]!!
                            }
                            if (resolvedAngle < 0) {
                                resolvedAngle += 360
                            }
                        }
                    } else {
                        prevAngleByVehicle[vehicleModel.vehicleId] = resolvedAngle
                    }

                    lastLatLngByVehicle[vehicleModel.vehicleId] = vehicleModel.position
                    vehicleModel.angle = resolvedAngle
                } catch (e: Exception) {
                    // A failure here leaves this vehicle's reported angle and last position
                    // unchanged; the model is still stored below.
                    StringBuilder().append(e.message)
                }

                vehicleLiveMap[vehicleModel.vehicleId] = vehicleModel
            }
            // The progress indicator is hidden only after the filter has been applied and the
            // markers drawn.
            applyFilter()
            filterDialog?.showProgress(false)
            setProgressVisible(false)
        } catch (e: Exception) {
            showToast("error")
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the permission launcher together with the fragment.
        permissionLauncher.unregister()
    }

    /**
     * If the map provider or map type changed while the screen was away, the screen is rebuilt and
     * the new values are recorded, so the check does not fire again.
     */
    override fun onResume() {
        super.onResume()

        if (mapProvider != VTSApplication.getInstance().getMapProvider() || currentMapType != sessionHelper.getMapType()) {
            navigateBack()
            mapProvider = VTSApplication.getInstance().getMapProvider()
            currentMapType = sessionHelper.getMapType()
        }
    }

    /**
     * Puts a label marker at the polyline's second point, so the polyline needs at least two
     * points. Any previous label is removed first, and the polyline's tag must be a
     * GeofenceDataBean.
     */
    private fun onPolylineClick(map: GoogleMap, polyline: Polyline) {
        if (selectedMarker != null) {
            selectedMarker?.remove()
            selectedMarker = null
        }
        selectedMarker = (
            utility.addPolylineLabel(
                polyline.points[1],
                requireContext(),
                map,
                polyline.tag as GeofenceDataBean,
                markerCollection
            )
        )
        // Replaces the collection's click listener so a tap on the label opens info for this
        // geofence. Returning false keeps the map's default marker-click handling.
        markerCollection.setOnMarkerClickListener { _ ->
            val geofenceMetadata = polyline.tag as GeofenceDataBean
            GeofenceInfoBottomSheetDialog(requireContext(), geofenceMetadata)
            false
        }
    }

    /**
     * Labels the polygon at the center computed from its bounds and its points; the new label
     * replaces the previous one.
     */
    private fun onPolygonClick(map: GoogleMap, polygon: Polygon) {
        // Remove the previous geofence label marker
        if (selectedMarker != null) {
            selectedMarker?.remove()
        }
        val builder = LatLngBounds.builder()
        val points = polygon.points as ArrayList<LatLng>
        for (point in points) {
            builder.include(point)
        }
        val center = utility.getPolygonCenter(builder.build(), points)
        selectedMarker = (
            utility.addGeofenceLabel(
                center,
                requireContext(),
                map,
                polygon.tag as GeofenceDataBean,
                4,
                markerCollection
            )
        )

        markerCollection.setOnMarkerClickListener { _ ->
            val geofenceMetadata = polygon.tag as GeofenceDataBean
            GeofenceInfoBottomSheetDialog(requireContext(), geofenceMetadata)
            false
        }
    }

    /**
     * Places the label at a point that computeOffset derives from the circle's center, its radius
     * and a heading of 90, rather than at the center itself.
     */
    private fun onCircleClick(map: GoogleMap, circle: Circle) {
        if (selectedMarker != null) {
            selectedMarker?.remove()
            selectedMarker = null
        }
        val center = circle.center
        val right = utility.computeOffset(center, circle.radius, 90.0)

        selectedMarker = (
            utility.addGeofenceLabel(
                right,
                requireContext(),
                map,
                circle.tag as GeofenceDataBean,
                3,
                markerCollection
            )
        )

        markerCollection.setOnMarkerClickListener { _ ->
            val geofenceMetadata = circle.tag as GeofenceDataBean
            GeofenceInfoBottomSheetDialog(requireContext(), geofenceMetadata)
            false
        }
    }


    /**
     * Geofence click handlers are attached only for Google Maps, and only when mapObject is a
     * GoogleMap.
     */
    private fun attachMapListeners() {
        if (VTSApplication.getInstance().getMapProvider() == MapProvider.MAP_PROVIDER_GOOGLE) {
            val map = mapObject as? GoogleMap
            if (map != null) {
                map.setOnPolygonClickListener { polygon -> onPolygonClick(map, polygon) }
                map.setOnCircleClickListener { circle -> onCircleClick(map, circle) }
                map.setOnPolylineClickListener { polyline -> onPolylineClick(map, polyline) }
            }
        }
    }

    /**
     * Great-circle distance in meters by the haversine formula, using an earth radius of 6371 km.
     * Example: points 0.001 degrees of latitude apart give 1.745e-5 rad, which times 6371 km is
     * about 111 m. With height fixed at 0, the last step returns that distance unchanged. The
     * caller only checks whether the result is above 0, to tell whether the vehicle moved.
     */
    private fun distanceMeters(
        lat1: Double,
        lat2: Double,
        lon1: Double,
        lon2: Double
    ): Double {
        val R = 6371 // Radius of the earth
        val latDistance = Math.toRadians(lat2 - lat1)
        val lonDistance = Math.toRadians(lon2 - lon1)
        val a = (sin(latDistance / 2) * sin(latDistance / 2)
                + (cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2))
                * sin(lonDistance / 2) * sin(lonDistance / 2)))
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))
        val distance = R * c * 1000 // convert to meters
        val power = 2.0
        val height = 0.0
        return sqrt(distance.pow(power) + height.pow(power))
    }

}
