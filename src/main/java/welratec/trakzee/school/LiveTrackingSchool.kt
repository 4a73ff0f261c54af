/*
 * Shows a live map of school transport with a bottom sheet that lists either trips or vehicles,
 * each with status filter chips and a search box. A repeating timer drives the refreshes. When a
 * tick arrives and a refresh is pending, it asks SchoolTrackingViewModel for vehicle and trip data
 * for the selected vehicle ids. The LiveData observers store those results and redraw the visible
 * list, the chip counts and the map markers. Tab selection, chip clicks and the filter dialog
 * change the filter state (companion fields, isTripTab, shouldFitBounds) and then redraw or force
 * a tick. When the job module is disabled, the trips tab is never added and the sheet stays on the
 * vehicle list.
 */
package welratec.trakzee.school

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Filter
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import welratec.trakzee.R
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.base.BaseParameter
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.FragmentLiveTrackingSchoolBinding
import welratec.trakzee.enums.EnumTripStatus
import welratec.trakzee.enums.EnumVehicleStatus
import welratec.trakzee.enums.EnumVehicleTripStatus
import welratec.trakzee.extension.getSingleVehicleClass
import welratec.trakzee.extension.navigateTo
import welratec.trakzee.extra.Constants
import welratec.trakzee.extra.MapProvider
import welratec.trakzee.extra.Utility
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.extra.apilog.ApiLogUtility
import welratec.trakzee.extra.apilog.TimerViewModel
import welratec.trakzee.fragment.setting.MapChangeSheet
import welratec.trakzee.main.AreaMeasurementActivity
import welratec.trakzee.main.ShareLocationActivity
import welratec.trakzee.models.GeofenceDataBean
import welratec.trakzee.models.LiveTrackingItems
import welratec.trakzee.models.LiveTrackingModel
import welratec.trakzee.models.SchoolLiveTrip
import welratec.trakzee.models.SchoolLiveTripItem
import welratec.trakzee.models.StatusItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.school.adapter.LiveTrackingSchoolVehicleAdapter
import welratec.trakzee.school.adapter.LiveTrackingTripsAdapter
import welratec.trakzee.school.adapter.SchoolManagerFilterAdapter
import welratec.trakzee.util.DialogUtil
import welratec.trakzee.viewmodel.GeofenceViewModel
import welratec.trakzee.viewmodel.LocateMeViewModel
import welratec.trakzee.viewmodel.MainViewModel
import welratec.trakzee.viewmodel.SchoolTrackingViewModel
import welratec.trakzee.widget.BaseActivity
import welratec.trakzee.widget.BaseMapFragment
import welratec.trakzee.widget.MapSettingsDialog
import welratec.trakzee.widget.filter.reportfilter.FilterDialog

/**
 * Implements the map settings and filter dialog callback interfaces, so those dialogs call back
 * into onItemSelected, onGeofenceToggled, onRadioChanged, onOptionToggled and onFilterApplied
 * here.
 */
class LiveTrackingSchool :
    BaseMapFragment<FragmentLiveTrackingSchoolBinding>(FragmentLiveTrackingSchoolBinding::inflate), MapSettingsDialog.ClickIntegration,
    FilterDialog.FilterClickIntegration {

    private fun onNavigateBackToLive() {}

    /**
     * Reacts only to state changes. Dragging shows the handle line. Expanding or collapsing
     * re-expands the app bar. Collapsing also hides the keyboard and clears the search focus, so a
     * collapsed sheet does not keep the input method open.
     */
    inner class BottomSheetCallback : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheetView: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_DRAGGING -> {
                    binding.detailLayout.viewLine.visibility = View.VISIBLE
                }

                BottomSheetBehavior.STATE_EXPANDED -> {
                    binding.detailLayout.appBar.setExpanded(true)
                }

                BottomSheetBehavior.STATE_COLLAPSED -> {
                    Utility.hideKeyboard(requireContext(), binding.detailLayout.searchView)
                    binding.detailLayout.appBar.setExpanded(true)
                    binding.detailLayout.searchView.clearFocus()
                }
            }
        }

        override fun onSlide(bottomSheetView: View, slideOffset: Float) {}
    }

    /**
     * Assigned in initViews before any listener or observer can use it. Marker taps on trips reuse
     * its click handler.
     */
    private lateinit var tripListAdapter: LiveTrackingTripsAdapter
    /**
     * Nullable, but assigned in initViews alongside the trip adapter; the click and search code
     * dereference it with !!.
     */
    private var vehicleListAdapter: LiveTrackingSchoolVehicleAdapter? = null

    /**
     * Each of the three chip adapters is attached to two RecyclerViews, one in the sheet's filter
     * row and one in the floating filterLayout. A count update or notifyItemChanged therefore
     * shows in both places.
     */
    private lateinit var tripStatusFilterAdapter: SchoolManagerFilterAdapter
    private lateinit var vehicleStatusFilterAdapter: SchoolManagerFilterAdapter
    private lateinit var vehicleTripStatusFilterAdapter: SchoolManagerFilterAdapter


    /**
     * Fragment-scoped, so a recreated fragment (see navigateBack) gets a fresh instance and its
     * LiveData starts without a stored result.
     */
    private val schoolTrackingViewModel: SchoolTrackingViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()


    /**
     * Created in onViewReady with this fragment as owner; its elapsedSeconds LiveData is both the
     * tick source and the way other code forces an immediate refresh by writing 0L.
     */
    private lateinit var timerViewModel: TimerViewModel
    private var filterDialog: FilterDialog? = null
    private var mapSettingsDialog: MapSettingsDialog? = null

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    private val locateMeViewModel: LocateMeViewModel by viewModels()

    /**
     * Starts as an empty model, so updateVehicleMarkers can run before the first vehicle response
     * without a null check.
     */
    private var liveTrackingItems: LiveTrackingItems = LiveTrackingItems()
    /**
     * Stays null until the first successful trip response; updateTripList does nothing while it is
     * null.
     */
    private var schoolTripItem: SchoolLiveTripItem? = null


    /**
     * Registered as a property initializer because registerForActivityResult has to be called
     * while the fragment is being created, not later from a click handler.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        onPermissionResult(isGranted)
    }


    /**
     * Passed to both data requests. It holds "0" until the filter dialog supplies ids; a null
     * selection from the dialog is stored as an empty string.
     */
    private var selectedVehicleIds = "0"
    /**
     * Gate for the timer. True lets the next tick send both requests. The tick clears it, and
     * either response (success or error) sets it back to true.
     */
    private var dataRefreshNeeded = true

    /**
     * Set by tab and chip changes. The next marker redraw fits the camera to the markers and then
     * clears it, so periodic refreshes leave the camera where the user put it.
     */
    private var shouldFitBounds: Boolean = true

    /**
     * Toggled by the tab listener rather than read from the selected tab's position; it starts
     * true to match the trips tab added first.
     */
    private var isTripTab: Boolean = true
    private var locationRequested: Boolean = false


    /**
     * Filters are held as enum constant names and parsed with valueOf when lists are redrawn.
     * Living in the companion, they are shared by every instance of this fragment, and initViews
     * resets them to the "all" values whenever the view is created.
     */
    companion object {
        private var vehicleStatusFilter = "ALL"
        private var vehicleTripStatusFilter = "TOTAL_TRIPS"
        private var tripStatusFilter = "TOTAL_TRIPS"
    }


    /**
     * The timer ViewModel is created before the observer is attached and the timer is started
     * last, so the first emitted value already has a listener.
     */
    override fun onViewReady(rootView: View, savedInstanceState: Bundle?) {
        timerViewModel = ViewModelProvider(this)[TimerViewModel::class.java]
        initViews()
        (activity as AppCompatActivity).supportActionBar!!.hide()

        // A null value is the "already handled" marker. Any other value, whether a timer tick or a
        // forced 0L, counts as a tick.
        timerViewModel.elapsedSeconds.observe(viewLifecycleOwner) { seconds ->
            if (seconds == null) return@observe
            // While offline, nothing is requested and the value is not cleared, so the pending
            // refresh simply waits for a later tick with network.
            if (isNetworkAvailable()) {
                if (dataRefreshNeeded) {
                    ApiLogUtility.addLogData("getLiveTrackingData")
                    refreshVehicles()
                    refreshTrips()
                    // Cleared right after sending both requests. The response observers re-arm it,
                    // so a tick that arrives before any response does not send a duplicate pair.
                    dataRefreshNeeded = false
                }
                // Resetting to null stops the same value from being handled again when the
                // LiveData redelivers it, for example after the view lifecycle restarts.
                timerViewModel.elapsedSeconds.value = null
            }
        }
        timerViewModel.startTimer(0L, 15000L)
        onNavigateBackToLive()
    }

    /**
     * Runs once the map is usable. Result observers are attached here rather than in onViewReady;
     * LiveData then delivers any result already stored, so data is never drawn before the map can
     * take markers.
     */
    override fun onMapFragmentReady() {
        mapSettingsDialog?.restoreRadioSelection()
        applyMapTileSource()
        observeViewModels()
        filterDialog = FilterDialog(requireActivity(), this@LiveTrackingSchool)

        googleMapReadyCallback = {
            liveTrackingItems.vehicleList.size
        }

        // Marker taps for vehicles check expiry first, then suspension, and only then open the
        // single-vehicle screen with the model as "openTooltipModel". Trip markers go to the same
        // handler as a trip row tap, with -1 as the position because a marker has no list index.
        markerClickListener = { data ->
            when (data) {
                is LiveTrackingModel -> {
                    if (data.isExpire) {
                        Utility.showExpiredDialog(
                            requireActivity(),
                            requireActivity().getString(R.string.OBJECT_EXPIRY_SUMMARY),
                            data.vehicleNumber,
                            data.expireDate
                        )
                    } else if (data.isVehicleSuspend) {
                        Utility.showSuspendedDialog(
                            requireActivity(),
                            getString(R.string.object_suspend),
                            data.vehicleNumber
                        )
                    } else {
                        startActivity(
                            Intent(
                                requireActivity(),
                                sessionHelper.isNewDesign.getSingleVehicleClass()
                            ).putExtra("openTooltipModel", data)
                        )
                    }
                }

                is SchoolLiveTrip -> {
                    tripListAdapter.getOnItemClick()?.let { it(-1, data) }
                }
            }
        }


        // Reset so a location update does not animate the camera until the user asks for it or the
        // location LiveData reports true.
        locationRequested = false
        addListeners()

        // initViews seeds this with false. On true, the Google provider animates to the current
        // location, and any other provider gets a location overlay instead.
        locateMeViewModel.location.observe(viewLifecycleOwner) {
            if (it == true) {
                locationRequested = true
                if (VTSApplication.getInstance().getMapProvider() == MapProvider.MAP_PROVIDER_GOOGLE) {
                    setAnimateOnCurrentLocation(
                        locationRequested
                    )
                } else {
                    attachLocationOverlay()
                }
            }
        }

        // The geofence list is activity-scoped and shared. Each emission first removes all
        // polygons, so deselected geofences disappear, and then redraws the list only if it is
        // non-empty.
        ViewModelProvider(requireActivity())[GeofenceViewModel::class.java].geofences.observe(
            viewLifecycleOwner
        ) {
            clearPolygons()
            if (it.size > 0) {
                addGeofenceOverlays(it)
            }
        }

        /*-----Geofence selected and deselected changes-----*/
        database.geofenceDetailDao().observeAll().observe(viewLifecycleOwner) {
            (requireActivity() as BaseActivity<*>).loadSelectedGeofenceData()
        }
    }

    /**
     * Converts each geofence's lat/lon points to LatLng and hands them over with region, type and
     * colours. An exception stops the remaining geofences from being drawn and is only logged.
     */
    private fun addGeofenceOverlays(geofenceList: ArrayList<GeofenceDataBean>) {
        try {
            geofenceList.forEach { geofence ->
                val points = ArrayList<LatLng>()
                geofence.geopoint.forEach { point ->
                    points.add(LatLng(point.lat, point.lon))
                }
                addGeofence(
                    points,
                    geofence.region,
                    geofence.geotype,
                    geofence.fillColor,
                    geofence.strokeColor,
                    geofence
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /*------------Geofence - selection update------*/
    private fun onChanged(v: String) {
        // The selection string has three forms. An empty string unchecks every geofence. "0"
        // checks every geofence. Anything else is read as comma-separated ids. For example, "4,9"
        // unchecks all rows and then checks ids "4" and "9", so geofences dropped from the
        // selection end up unchecked. The database work runs on the io scheduler; the activity
        // reloads the selected geofences on the main thread.
        Observable.fromCallable {
            when (v) {
                "" -> database.geofenceDetailDao().updateAllCheck(false)
                "0" -> database.geofenceDetailDao().updateAllCheck(true)
                else -> {
                    database.geofenceDetailDao().updateAllCheck(false)
                    database.geofenceDetailDao().updateCheckByIds(true, v.split(","))
                }
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Unit> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(o: Unit) {
                    (requireActivity() as BaseActivity<*>).loadSelectedGeofenceData()
                }

                // Errors from the database update are swallowed, and the map keeps the previous
                // geofence selection.
                override fun onError(e: Throwable) {}

                override fun onComplete() {}
            })

    }

    /**
     * A null id becomes an empty string, which onChanged treats as "uncheck all".
     */
    override fun onItemSelected(checkId: String?) {

        logFirebaseEvent("live_tracking", "live_tracking_geofence")

        onChanged(checkId.orEmpty())
        mapSettingsDialog?.dismiss()
    }

    /**
     * The request sends the session's stored show_today_path value, not isChecked. Offline,
     * nothing is sent and only the analytics event is logged.
     */
    override fun onGeofenceToggled(isChecked: Boolean) {
        if (isChecked) {
            logFirebaseEvent("live_tracking", "live_tracking_show_today_path")
        }
        if (isNetworkAvailable()) {
            clearNavigation()
            remoteService.saveTooltipCustomization(
                BaseParameter.toJsonObject(
                    Pair("user_id", sessionHelper.userId),
                    Pair("project_id", sessionHelper.selectedProjectId),
                    Pair("show_today_path", sessionHelper.isShowTodayPath())
                )
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<JsonObject>>(this@LiveTrackingSchool) {
                    override fun onSuccess(data: ApiResponse<JsonObject>) {
                    }

                    // The progress indicator is hidden only on completion; onSuccess ignores the
                    // response body.
                    override fun onComplete() {
                        super.onComplete()
                        hideProgress()
                    }
                })
        }
    }

    /**
     * Re-syncs the dialog's radio buttons, applies the tile source, and restyles any open popup
     * window so it matches the new map style.
     */
    override fun onRadioChanged() {
        mapSettingsDialog?.restoreRadioSelection()
        applyMapTileSource()
        VTSApplication.getInstance().popUpWindow?.refreshMapStyle()
    }

    /**
     * Existing cluster items are removed before clustering is switched, so markers from the
     * previous mode are not left on the map.
     */
    override fun onOptionToggled(isChecked: Boolean) {
        if (isChecked) {
            logFirebaseEvent("live_tracking", "live_tracking_show_cluster")
        }
        clearClusterItems()
        setClusteringEnabled(isChecked)
    }

    /* ------------------------- Filter logic ------------------------- */
    override fun onFilterApplied(companyIds: String?, branchIds: String?, vehicleIds: String?) {
        selectedVehicleIds = vehicleIds.orEmpty()
        dataRefreshNeeded = true
        timerViewModel.elapsedSeconds.value = 0L
    }

    /* ------------------------- APIs ------------------------- */
    private fun refreshVehicles() {
        if (isNetworkAvailable()) {
            schoolTrackingViewModel.getSchoolLivVehicleTripData(selectedVehicleIds)
        } else {
            showMessage(getString(R.string.no_internet_connection))
        }
    }

    private fun refreshTrips() {
        if (isNetworkAvailable()) {
            schoolTrackingViewModel.getSchoolLiveTripData(selectedVehicleIds)
        } else {
            requestNetworkEnable()
        }
    }


    /**
     * Chip order here is the display order and the index later used with notifyItemChanged. Only
     * the "total" chip starts selected, and all counts start at 0 until data arrives.
     */
    private fun buildTripStatusItems(): ArrayList<StatusItem> {
        val list = ArrayList<StatusItem>()
        list.add(StatusItem(EnumTripStatus.TOTAL_TRIPS.name,0, true, EnumTripStatus.TOTAL_TRIPS.tripStatusId))
        list.add(StatusItem( EnumTripStatus.RUNNING_TRIPS.name,0, false, EnumTripStatus.RUNNING_TRIPS.tripStatusId))
        list.add(StatusItem(EnumTripStatus.COMPLETED_TRIPS.name,0,  false, EnumTripStatus.COMPLETED_TRIPS.tripStatusId))
        list.add(StatusItem(EnumTripStatus.UPCOMING_TRIPS.name,0, false, EnumTripStatus.UPCOMING_TRIPS.tripStatusId))
        list.add(StatusItem(EnumTripStatus.FAILED_TRIPS.name,0,  false, EnumTripStatus.FAILED_TRIPS.tripStatusId))
        return list
    }

    /**
     * Item names must be EnumVehicleStatus constant names, because updateVehicleStatusCounts maps
     * each chip back with EnumVehicleStatus.valueOf.
     */
    private fun buildVehicleStatusItems(): ArrayList<StatusItem> {
        val list = ArrayList<StatusItem>()
        list.add(StatusItem(EnumVehicleStatus.ALL.name,0, true, EnumVehicleStatus.ALL.statusId))
        list.add(StatusItem(EnumVehicleStatus.RUNNING.name,0, false, EnumVehicleStatus.RUNNING.statusId))
        list.add(StatusItem( EnumVehicleStatus.IDLE.name,0, false, EnumVehicleStatus.IDLE.statusId))
        list.add(StatusItem( EnumVehicleStatus.STOP.name,0,  false, EnumVehicleStatus.STOP.statusId))
        list.add(StatusItem( EnumVehicleStatus.INACTIVE.name,0, false, EnumVehicleStatus.INACTIVE.statusId))
        list.add(StatusItem( EnumVehicleStatus.NODATA.name,0,  false, EnumVehicleStatus.NODATA.statusId))
        return list
    }

    /**
     * These chips are matched by tripStatusId in updateVehicleTripCounts, so their ids must stay
     * aligned with EnumVehicleTripStatus.
     */
    private fun buildVehicleTripStatusItems(): ArrayList<StatusItem> {
        val list = ArrayList<StatusItem>()
        list.add(StatusItem(EnumVehicleTripStatus.TOTAL_TRIPS.name,0, true, EnumVehicleTripStatus.TOTAL_TRIPS.tripStatusId))
        list.add(StatusItem( EnumVehicleTripStatus.ON_TRIPS.name,0, false, EnumVehicleTripStatus.ON_TRIPS.tripStatusId))
        list.add(StatusItem(EnumVehicleTripStatus.OFF_TRIPS.name,0,  false, EnumVehicleTripStatus.OFF_TRIPS.tripStatusId))
        list.add(StatusItem(EnumVehicleTripStatus.NO_TRIPS.name,0, false, EnumVehicleTripStatus.NO_TRIPS.tripStatusId))
        return list
    }

    /**
     * Both results are stored and then the currently visible list is redrawn, so a trip response
     * while the vehicle tab is shown still refreshes the vehicle view. Both paths re-arm
     * dataRefreshNeeded; only the vehicle observer hides the progress indicator.
     */
    private fun observeViewModels() {
        schoolTrackingViewModel.schoolLiveTripDataData.observe(viewLifecycleOwner) {
            when (it) {
                is Result.Error -> {
                    showToast(it.message)
                    it.exception.printStackTrace()
                    dataRefreshNeeded = true
                }
                is Result.Success -> {
                    schoolTripItem = it.data as SchoolLiveTripItem
                    refreshVisibleList()
                    dataRefreshNeeded = true
                }
                else -> {
                    showToast("it.message")
                }
            }
        }

        schoolTrackingViewModel.schoolLiveVehicleTripDataData.observe(viewLifecycleOwner) {
            hideProgress()
            when (it) {
                is Result.Error -> {
                    showToast(it.message)
                    it.exception.printStackTrace()
                    dataRefreshNeeded = true
                }
                is Result.Success -> {
                    liveTrackingItems = it.data as LiveTrackingItems
                    refreshVisibleList()
                    dataRefreshNeeded = true
                }
                else -> {
                    showToast("it.message")
                }
            }
        }
    }

    /**
     * The filter fields are reset before the chip adapters are built, so the preselected chips
     * match the filters actually applied. Tabs are created before the adapters, and the sheet
     * starts expanded.
     */
    private fun initViews() {
        vehicleStatusFilter = EnumVehicleStatus.ALL.toString()
        tripStatusFilter = EnumTripStatus.TOTAL_TRIPS.toString()
        vehicleTripStatusFilter = EnumVehicleTripStatus.TOTAL_TRIPS.toString()
        setupMapFragment()
        setupTabs()

        // The dialog gets the second value of the rights pair for that key, and this fragment
        // receives its callbacks.
        mapSettingsDialog =
            MapSettingsDialog(
                requireActivity(),
                R.style.MapSettingsDialogStyle,
                getModifyAndViewRights("3194").second
            )
        mapSettingsDialog?.setClickIntegration(this)

        locateMeViewModel.location.value = false

        bottomSheetBehavior = BottomSheetBehavior.from<View>(binding.detailLayout.root)
        bottomSheetBehavior.setBottomSheetCallback(BottomSheetCallback())
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        // The peek height is computed after layout (see updateBottomSheetPeek); at this point the
        // views have not been measured yet.
        updateBottomSheetPeek()
        tripListAdapter = LiveTrackingTripsAdapter()
        vehicleListAdapter = LiveTrackingSchoolVehicleAdapter()
        tripStatusFilterAdapter = SchoolManagerFilterAdapter(0)
        vehicleStatusFilterAdapter = SchoolManagerFilterAdapter(1)
        vehicleTripStatusFilterAdapter = SchoolManagerFilterAdapter(2)

        vehicleStatusFilterAdapter.setItems(buildVehicleStatusItems())
        tripStatusFilterAdapter.setItems(buildTripStatusItems())
        vehicleTripStatusFilterAdapter.setItems(buildVehicleTripStatusItems())

        // In both filter rows the same mapping holds: rvFilterType shows vehicle status chips,
        // rvFilterOptions shows trip status chips, and rvFilterValues shows vehicle-trip chips.
        // updateTabSelection and updateFilterVisibility rely on this mapping.
        binding.detailLayout.layFilter.rvFilterType.adapter = vehicleStatusFilterAdapter
        binding.detailLayout.layFilter.rvFilterOptions.adapter = tripStatusFilterAdapter
        binding.detailLayout.layFilter.rvFilterValues.adapter =
            vehicleTripStatusFilterAdapter

        // The floating filter layout starts fully transparent but has the same adapters, so it is
        // already populated if it is faded in.
        binding.filterLayout.root.alpha = 0f
        binding.filterLayout.rvFilterType.adapter = vehicleStatusFilterAdapter
        binding.filterLayout.rvFilterOptions.adapter = tripStatusFilterAdapter
        binding.filterLayout.rvFilterValues.adapter = vehicleTripStatusFilterAdapter

        binding.detailLayout.rvList.adapter = tripListAdapter
        binding.fabToggle.isChecked = sessionHelper.isShowMarkerLabel()
        setupFilterClicks()
        setupSearch()

        // The first value decides whether the map type button is shown; its click passes the
        // second value to the dialog.
        val mapTypeBeanPair = getSavedMapType()
        binding.cardFourth.visibility = if (mapTypeBeanPair.first) VISIBLE else GONE
        binding.cardFifth.setOnClickListener(::onMapChangeClick)
        binding.cardFourth.setOnClickListener {
            showMapTypeDialog(mapTypeBeanPair.second!!)
        }

        // A trip row opens SchoolTripDetailActivity with the trip's job, vehicle and schedule ids;
        // marker taps on trips reuse this handler.
        tripListAdapter.setOnItemClick { _, data ->
            SchoolTripDetailActivity.launch(requireContext(), data.jobId, data.vehicleId,false,data.jobScheduleId)
        }

        // Same priority order as marker taps (expired, then suspended). A latitude of exactly 0.0
        // is treated as "no location" and only shows a message.
        vehicleListAdapter!!.setOnItemClick { _, data ->
            if (data.isExpire) {
                Utility.showExpiredDialog(
                    requireActivity(),
                    requireActivity().getString(R.string.OBJECT_EXPIRY_SUMMARY),
                    data.vehicleNumber,
                    data.expireDate
                )
            } else if (data.isVehicleSuspend) {
                Utility.showSuspendedDialog(
                    requireActivity(),
                    getString(R.string.object_suspend),
                    data.vehicleNumber
                )
            } else {
                if (data.lat != 0.0) {
                    startActivity(
                        Intent(
                            requireActivity(),
                            sessionHelper.isNewDesign.getSingleVehicleClass()
                        ).putExtra("openTooltipModel", data)
                    )
                } else {
                    showMessage(getString(R.string.location_not_available))
                }
            }
        }

        // Vehicle-only mode: show vehicle filters only
        if (sessionHelper.isJobModuleDisabled()) {
            updateFilterVisibility()
        }
    }

    /**
     * Shows only the vehicle status chips, hides both trip-related chip rows, switches the list to
     * vehicles, and removes and disables the tabs in both layouts. isTripTab stays true, but
     * refreshVisibleList and the search code also check isJobModuleDisabled, so they still take
     * the vehicle path.
     */
    private fun updateFilterVisibility() {
        val vehicleOnly = sessionHelper.isJobModuleDisabled()

        binding.detailLayout.layFilter.rvFilterOptions.visibility =
            if (vehicleOnly) GONE else VISIBLE
        binding.detailLayout.layFilter.rvFilterType.visibility =
            if (vehicleOnly) VISIBLE else GONE
        binding.detailLayout.layFilter.rvFilterValues.visibility =
            if (vehicleOnly) GONE else VISIBLE


        binding.filterLayout.rvFilterOptions.visibility = if (vehicleOnly) GONE else VISIBLE
        binding.filterLayout.rvFilterType.visibility = if (vehicleOnly) VISIBLE else GONE
        binding.filterLayout.rvFilterValues.visibility = if (vehicleOnly) GONE else VISIBLE

        binding.detailLayout.groupHeader.visibility = if (vehicleOnly) GONE else VISIBLE
        binding.detailLayout.groupDetails.visibility = if (vehicleOnly) VISIBLE else GONE
        binding.detailLayout.rvList.adapter = vehicleListAdapter


        // Disable tab interactions: always stay on the vehicle list
        binding.detailLayout.layFilter.tabLayout.removeAllTabs()
        binding.filterLayout.tabLayout.removeAllTabs()

        binding.filterLayout.tabLayout.run {
            isClickable = false
            isEnabled = false
            // The tab views themselves are disabled too, because disabling only the TabLayout does
            // not stop its child views from taking touches.
            touchables.forEach { view ->
                view.isClickable = false
                view.isEnabled = false
            }
            setOnTabSelectedListener(null)
        }

        binding.detailLayout.layFilter.tabLayout.run {
            isClickable = false
            isEnabled = false
            touchables.forEach { view ->
                view.isClickable = false
                view.isEnabled = false
            }
            setOnTabSelectedListener(null)
        }

    }

    /**
     * The area measurement button is made visible only for that one project id; its click listener
     * is attached regardless.
     */
    private fun addListeners() {
        binding.cardSecond.setOnClickListener(::onCurrentLocationClick)
        if (sessionHelper.selectedProjectId == 37) {
            binding.cardFirst.visibility = VISIBLE
        }
        binding.cardFirst.setOnClickListener(::onAreaMeasurementClick)
        binding.cardSixth.setOnClickListener(::onShareLocationClick)
        binding.cardSeventh.setOnClickListener(::onShowLabelClick)
    }

    /**
     * Sets the shared Constants.loading flag before starting the share location screen.
     */
    private fun onShareLocationClick(view: View) {
        Constants.loading = true
        this@LiveTrackingSchool.startActivity(
            Intent(
                requireActivity(),
                ShareLocationActivity::class.java
            )
        )
    }

    private fun onAreaMeasurementClick(view: View) {
        logFirebaseEvent("live_tracking", "live_tracking_area_measurement")
        requireActivity().startActivity(
            Intent(context, AreaMeasurementActivity::class.java)
        )
    }

    /**
     * Flips the stored label flag and syncs the switch, then rebuilds the clusterer. The follow-up
     * toggle writes 0L to the timer, but new data is fetched only if dataRefreshNeeded is already
     * true.
     */
    private fun onShowLabelClick(view: View) {
        sessionHelper.setShowMarkerLabel(!sessionHelper.isShowMarkerLabel())
        binding.fabToggle.isChecked = sessionHelper.isShowMarkerLabel()

        resetClusterer()
        onTripVehicleToggle(sessionHelper.isShowMarkerLabel())
    }

    /**
     * The request flag is set before the permission check, so a later grant still animates to the
     * user's location.
     */
    private fun onCurrentLocationClick(view: View) {
        logFirebaseEvent("live_tracking", "live_tracking_current_location")
        locationRequested = true
        checkLocationPermission()
    }

    /**
     * Without fine location permission, an explanation dialog is shown first, and its button
     * launches the system request. With permission, the camera moves at once.
     */
    private fun checkLocationPermission() {
        if (!Utility.hasPermissions(
                requireActivity(),
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
            )
        ) {
            DialogUtil.showSingleButtonAlert(
                requireActivity(),
                getString(R.string.gps_location_permission),
                getString(R.string.current_location_permission_message),
                getString(R.string.enable), true,
                object : DialogUtil.AlertButtonDialogInterface {
                    override fun onButtonClick() {
                        requestLocationPermission()
                    }
                })
        } else {
            setAnimateOnCurrentLocation(locationRequested)
        }
    }

    private fun requestLocationPermission() {
        permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /**
     * A denial offers a jump to the app settings, since the system prompt may no longer be shown
     * after repeated denials.
     */
    private fun onPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            setAnimateOnCurrentLocation(locationRequested)
        } else {
            DialogUtil.showCancelableAlert(
                requireContext(), getString(R.string.gps_location_permission),
                getString(R.string.current_location_permission_message),
                getString(R.string.go_to_settings),
                getString(R.string.cancel),
                false,
                object : DialogUtil.AlertButtonsDialogInterface {
                    override fun onPositiveClick() {
                        openAppSettings()
                    }

                    override fun onNegativeClick() {
                        // Do nothing
                    }
                })
        }
    }

    /*--------show label switch change----*/
    private fun onTripVehicleToggle(isChecked: Boolean) {
        // Called only from the label button; clears navigation state and forces a timer tick.
        if (isChecked) {
            logFirebaseEvent("live_tracking", "live_tracking_show_label")
        }
        clearNavigation()
        timerViewModel.elapsedSeconds.value = 0L
    }

    /**
     * Pops this destination and navigates to it again, which recreates the fragment so the map is
     * rebuilt with the current provider and map type.
     */
    internal fun navigateBack() {
        findNavController().navigateUp()
        navigateTo(this.findNavController(), R.id.nav_live_tracking_school)
    }

    /**
     * Compares the provider and map type this map was built with against the current settings. If
     * either changed, for example in another screen, the fragment is recreated and the stored
     * values are updated.
     */
    override fun onResume() {
        super.onResume()
        if ((mapProvider != VTSApplication.getInstance().getMapProvider()) || (currentMapType != sessionHelper.getMapType())) {
            navigateBack()
            mapProvider = VTSApplication.getInstance().getMapProvider()
            currentMapType = sessionHelper.getMapType()
        }
    }

    /**
     * In vehicle-only mode the vehicle path is taken even though isTripTab may be true.
     */
    private fun refreshVisibleList() {
        if (isTripTab && !sessionHelper.isJobModuleDisabled()) {
            updateTripList()
        } else {
            updateVehicleMarkers(true)
        }
    }

    /**
     * Posting defers the calculation until after layout, when the search view and filter rows
     * report real heights instead of 0.
     */
    private fun updateBottomSheetPeek() {
        binding.detailLayout.root.post {
            computeSheetPeekHeight()
        }
    }

    /**
     * Adds search view height h, twice its bottom margin b and a top-margin term, then the filter
     * title plus twice the trip chip row height. The trip tab adds t and the vehicle tab adds 4t.
     * With h=48, t=b=8, title=20 and row=40: trip is 48+16+8+20+80=172, vehicle is
     * 48+16+32+20+80=196. The same height becomes the map's bottom padding, so markers are not
     * hidden behind the peeking sheet.
     */
    private fun computeSheetPeekHeight() {
        with(binding.detailLayout) {
            var height = searchView.height + ((searchView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) * 2
            height += ((searchView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) * 2

            height += if (isTripTab)
                -((searchView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
            else
                ((searchView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) * 2

            height += layFilter.filterTitle.height + layFilter.rvFilterOptions.height * 2
            bottomSheetBehavior.peekHeight = height
            setMapPadding(0, 0, 0, height)
        }
    }

    /**
     * Swaps the list for the empty-state view; used after both data redraws and search filtering.
     */
    private fun setNoDataVisible(mShowNoData: Boolean) {
        binding.detailLayout.rvList.visibility =
            if (mShowNoData) View.GONE else View.VISIBLE
        binding.detailLayout.layNoData.root.visibility =
            if (mShowNoData) View.VISIBLE else View.GONE
    }

    /**
     * Chip clicks only re-filter data already loaded; no request is sent. Each stores the chosen
     * constant name, marks the camera for refitting and redraws the matching list.
     */
    private fun setupFilterClicks() {
        tripStatusFilterAdapter.setOnItemClickListener { _, item ->
            shouldFitBounds = true
            tripStatusFilter = item.status
            updateTripList()
        }
        vehicleStatusFilterAdapter.setOnItemClickListener { view, item ->
            shouldFitBounds = true
            vehicleStatusFilter = item.status
            updateVehicleMarkers(true)
        }
        vehicleTripStatusFilterAdapter.setOnItemClickListener { view, item ->
            shouldFitBounds = true
            vehicleTripStatusFilter = item.status
            updateVehicleMarkers(true)
        }
        binding.cardThird.setOnClickListener(::onFilterClick)
    }

    private fun onFilterClick(v: View) {
        logFirebaseEvent("live_tracking", "live_tracking_filter")
        filterDialog?.show()
    }

    /**
     * Search filters whichever adapter is currently shown, and the filter's result count toggles
     * the empty state. Returning false leaves default SearchView handling in place.
     */
    private fun setupSearch() {
        binding.detailLayout.searchView.setOnQueryTextFocusChangeListener(::onSearchFocusChange)
        binding.detailLayout.searchView.setOnQueryTextListener(object :
            androidx.appcompat.widget.SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean = false
            override fun onQueryTextChange(newText: String): Boolean {
                if (isTripTab && !sessionHelper.isJobModuleDisabled()) {
                    tripListAdapter.getFilter()
                        .filter(
                            newText,
                            Filter.FilterListener { count: Int -> setNoDataVisible(count == 0) })
                } else {
                    vehicleListAdapter!!.getFilter()
                        .filter(
                            newText,
                            Filter.FilterListener { count: Int -> setNoDataVisible(count == 0) })
                }
                return false
            }
        })
    }

    /**
     * Focusing the search box expands the sheet so the keyboard does not cover the results.
     */
    private fun onSearchFocusChange(
        v: View,
        hasFocus: Boolean
    ) {
        if (hasFocus) bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Both tab layouts get the same tabs: trips at index 0 (selected, being added first) and
     * vehicles at index 1. updateTabSelection depends on these indices. In vehicle-only mode only
     * the vehicles tab exists and no selection listener is attached.
     */
    private fun setupTabs() {
        val tabLayout = binding.filterLayout.tabLayout
        if (!sessionHelper.isJobModuleDisabled()) {
            tabLayout.addTab(
                tabLayout.newTab().run {
                    setText(R.string.trips)
                    setIcon(R.drawable.ic_trip)
                }
            )
        }
        tabLayout.addTab(tabLayout.newTab().run {
            setText(R.string.vehicles)
            setIcon(R.drawable.ic_vehicle)
        }, false)

        if (!sessionHelper.isJobModuleDisabled()) {
            tabLayout.addOnTabSelectedListener(tabSelectedListener)
        }



        val tabLayout1 = binding.detailLayout.layFilter.tabLayout
        if (!sessionHelper.isJobModuleDisabled()) {
            tabLayout1.addTab(
                tabLayout1.newTab().run {
                    setText(R.string.trips)
                    setIcon(R.drawable.ic_trip)
                }
            )
        }
        tabLayout1.addTab(tabLayout1.newTab().run {
            setText(R.string.vehicles)
            setIcon(R.drawable.ic_vehicle)
        }, false)

        if (!sessionHelper.isJobModuleDisabled()) {
            tabLayout1.addOnTabSelectedListener(tabSelectedListener)
        }

    }

    /**
     * Shared by both tab layouts. It flips isTripTab instead of reading the tab position, which
     * matches the state only while there are exactly two tabs. The search query is cleared first,
     * so the new list is not filtered by old text.
     */
    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            shouldFitBounds = true
            binding.detailLayout.searchView.setQuery("", false)
            binding.detailLayout.searchView.clearFocus()

            isTripTab = !isTripTab
            updateTabSelection()
            refreshVisibleList()
            updateBottomSheetPeek()
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            // Do nothing
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
            // Do nothing
        }
    }

    /**
     * Counts are taken over the list passed in, which updateVehicleMarkers has already filtered by
     * vehicle-trip status, so "ALL" is the subset size. For example, 4 on-trip vehicles with 3
     * running and 1 idle give ALL 4, RUNNING 3, IDLE 1 and 0 for the rest. valueOf throws on a
     * chip name that is not an enum constant, and the caller's catch handles it.
     */
    private fun updateVehicleStatusCounts(vehicleList: ArrayList<LiveTrackingModel>) {
        val total = vehicleList.size
        var run = 0
        var idle = 0
        var stop = 0
        var inactive = 0
        var noData = 0

        vehicleList.forEach { v ->
            when (v.vehicleStatusEnum) {
                EnumVehicleStatus.RUNNING -> run++
                EnumVehicleStatus.IDLE -> idle++
                EnumVehicleStatus.STOP -> stop++
                EnumVehicleStatus.INACTIVE -> inactive++
                EnumVehicleStatus.NODATA -> noData++
                else -> {}
            }
        }

        vehicleStatusFilterAdapter.getItems().forEachIndexed { index, status ->
            when (EnumVehicleStatus.valueOf(status.status)) {
                EnumVehicleStatus.ALL -> status.statusCount = total
                EnumVehicleStatus.RUNNING -> status.statusCount = run
                EnumVehicleStatus.IDLE -> status.statusCount = idle
                EnumVehicleStatus.STOP -> status.statusCount = stop
                EnumVehicleStatus.INACTIVE -> status.statusCount = inactive
                EnumVehicleStatus.NODATA -> status.statusCount = noData
                else -> {}
            }
            vehicleStatusFilterAdapter.notifyItemChanged(index)
        }
    }

    /**
     * Unlike the status counts, these come straight from the server totals in liveTrackingItems,
     * matched to chips by id, and are not derived from the list.
     */
    private fun updateVehicleTripCounts() {
        vehicleTripStatusFilterAdapter.getItems().forEachIndexed { index, status ->
            when (status.id) {
                EnumVehicleTripStatus.TOTAL_TRIPS.tripStatusId -> status.statusCount =
                    liveTrackingItems.total.toInt()
                EnumVehicleTripStatus.ON_TRIPS.tripStatusId -> status.statusCount =
                    liveTrackingItems.onTripVehicles
                EnumVehicleTripStatus.OFF_TRIPS.tripStatusId -> status.statusCount =
                    liveTrackingItems.offTripVehicles
                EnumVehicleTripStatus.NO_TRIPS.tripStatusId -> status.statusCount =
                    liveTrackingItems.noTripVehicles
            }
            vehicleTripStatusFilterAdapter.notifyItemChanged(index)
        }
    }

    /**
     * Shows the chip rows and header or details group for the current tab. The matching tab is
     * selected programmatically with the listener removed; otherwise select() would fire
     * onTabSelected, flip isTripTab back and loop.
     */
    private fun updateTabSelection() {
        binding.detailLayout.layFilter.rvFilterOptions.visibility = if (isTripTab) VISIBLE else GONE
        binding.detailLayout.layFilter.rvFilterType.visibility = if (isTripTab) GONE else VISIBLE
        binding.detailLayout.layFilter.rvFilterValues.visibility = if (isTripTab) GONE else VISIBLE


        binding.filterLayout.rvFilterOptions.visibility = if (isTripTab) VISIBLE else GONE
        binding.filterLayout.rvFilterType.visibility = if (isTripTab) GONE else VISIBLE
        binding.filterLayout.rvFilterValues.visibility = if (isTripTab) GONE else VISIBLE

        binding.detailLayout.groupHeader.visibility = if (isTripTab) VISIBLE else GONE
        binding.detailLayout.groupDetails.visibility = if (isTripTab) GONE else VISIBLE

        if (isTripTab) {
            binding.detailLayout.layFilter.tabLayout.removeOnTabSelectedListener(tabSelectedListener)
            binding.detailLayout.layFilter.tabLayout.getTabAt(0)?.select()
            binding.detailLayout.layFilter.tabLayout.addOnTabSelectedListener(tabSelectedListener)

            binding.filterLayout.tabLayout.removeOnTabSelectedListener(tabSelectedListener)
            binding.filterLayout.tabLayout.getTabAt(0)?.select()
            binding.filterLayout.tabLayout.addOnTabSelectedListener(tabSelectedListener)

            binding.detailLayout.rvList.adapter = tripListAdapter

        } else {
            binding.detailLayout.layFilter.tabLayout.removeOnTabSelectedListener(tabSelectedListener)
            binding.detailLayout.layFilter.tabLayout.getTabAt(1)?.select()
            binding.detailLayout.layFilter.tabLayout.addOnTabSelectedListener(tabSelectedListener)

            binding.filterLayout.tabLayout.removeOnTabSelectedListener(tabSelectedListener)
            binding.filterLayout.tabLayout.getTabAt(1)?.select()
            binding.filterLayout.tabLayout.addOnTabSelectedListener(tabSelectedListener)

            binding.detailLayout.rvList.adapter = vehicleListAdapter
        }

    }

    /**
     * Chip counts come from the trip item per status id. A value that does not parse as an integer
     * shows as -1. The list is narrowed by statusId unless "total" is selected.
     */
    private fun updateTripList() {
        try {
            schoolTripItem?.let {
                tripStatusFilterAdapter.getItems().forEachIndexed { index, status ->
                    status.statusCount = it.getTripCountByStatus(status.id).toIntOrNull() ?: -1
                    tripStatusFilterAdapter.notifyItemChanged(index)
                }

                val selectedTripStatus = EnumTripStatus.valueOf(tripStatusFilter)
                var filteredList: ArrayList<SchoolLiveTrip> = it.allTripList
                if (selectedTripStatus != EnumTripStatus.TOTAL_TRIPS) {
                    filteredList = ArrayList()
                    it.allTripList.forEach { trip ->
                        if (trip.statusId == selectedTripStatus.tripStatusId) filteredList.add(trip)
                    }
                    tripListAdapter.setItems(filteredList)
                } else {
                    tripListAdapter.setItems(filteredList)
                }

                setNoDataVisible(filteredList.isEmpty())

                // Only trips with a non-zero latitude get a marker and join the bounds. One point
                // centres the camera; several fit the camera to all of them. shouldFitBounds is
                // cleared even when no point had a position.
                try {
                    val bounds = arrayListOf<LatLng>()
                    resetClusterer()
                    filteredList.forEach { data ->
                        if (data.position.latitude != 0.0) {
                            showMarker(data)
                            bounds.add(data.position)
                        }
                    }
                    refreshMapOverlays()
                    if (shouldFitBounds) {
                        if (bounds.isNotEmpty()) {
                            if (bounds.size == 1) {
                                moveToLocation(bounds[0])
                            } else {
                                boundCamera(0, bounds, true)
                            }
                        }
                        shouldFitBounds = false
                    }
                } catch (e: Exception) {
                    showMessage("error in setVehicleOnMap on Trip Tab")
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showToast("Error in Trip Set Data")
        }
    }

    /**
     * Filtering runs in two stages. The list is narrowed by vehicle-trip status, the status chip
     * counts are computed over that subset, and then the list is narrowed by vehicle status. The
     * list is copied first, so filtering never changes liveTrackingItems.vehicleList.
     */
    private fun updateVehicleMarkers(needToMove: Boolean) {
        try {
            val selectedVehicleTripStatus = EnumVehicleTripStatus.valueOf(vehicleTripStatusFilter)
            val selectedVehicleStatus = EnumVehicleStatus.valueOf(vehicleStatusFilter)

            var filteredList: ArrayList<LiveTrackingModel> = ArrayList(liveTrackingItems.vehicleList)


            updateVehicleTripCounts()


            if (selectedVehicleTripStatus != EnumVehicleTripStatus.TOTAL_TRIPS) {
                val vehicleCheckedList = ArrayList<LiveTrackingModel>()
                filteredList.forEach { vList ->
                    if (vList.tripStatus == selectedVehicleTripStatus.tripStatusId) {
                        vehicleCheckedList.add(vList)
                    }
                }

                filteredList = vehicleCheckedList
            }


            updateVehicleStatusCounts(filteredList)



            if (selectedVehicleStatus != EnumVehicleStatus.ALL) {
                val vehicleCheckedList = ArrayList<LiveTrackingModel>()
                filteredList.forEach { vList ->
                    if (vList.vehicleStatusEnum.statusId == selectedVehicleStatus.statusId) {
                        vehicleCheckedList.add(vList)
                    }
                }
                filteredList = vehicleCheckedList
            }

            // The adapter is cleared before new items are set, so vehicles that no longer match do
            // not stay in the list.
            vehicleListAdapter?.clearAll()
            vehicleListAdapter?.setItems(filteredList)

            setNoDataVisible(filteredList.isEmpty())

            // Markers are placed only for non-zero latitudes. A single vehicle is zoomed to
            // getZoomLevel() when needToMove is true, and to a fixed 15.6 otherwise; every call
            // shown here passes true.
            try {
                val bounds = arrayListOf<LatLng>()
                resetClusterer()
                filteredList.forEach { data ->
                    if (data.position.latitude != 0.0) {
                        showMarker(data)
                        bounds.add(data.position)
                    }
                }
                refreshMapOverlays()
                if (shouldFitBounds) {
                    if (bounds.isNotEmpty()) {
                        if (bounds.size == 1) {
                            moveToLocationWithZoom(
                                bounds[0],
                                if (needToMove) getZoomLevel() else 15.6f
                            )
                        } else {
                            boundCamera(0, bounds, true)
                        }
                    }
                    shouldFitBounds = false
                }
            } catch (e: Exception) {
                showMessage("error in setVehicleOnMap")
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            "setVehicleData: ".plus(Unit)
            showToast("Error in Vehicle Data Set Data")
        }
    }

    override fun getUserActionItem(): UserActionItem = UserActionItem("")

    override fun getMapContainerId(): Int = R.id.Zq

    /**
     * Matches the category used with logFirebaseEvent throughout this screen.
     */
    override fun getReportTag(): String = "live_tracking"

    /**
     * The sheet's callback recreates this fragment through navigateBack, so the map is rebuilt
     * with the newly chosen map.
     */
    private fun onMapChangeClick(v: View) {
        val mapChangeSheet =
            MapChangeSheet { navigateBack() }
        mapChangeSheet.show(childFragmentManager, "MapChange")
    }


}
