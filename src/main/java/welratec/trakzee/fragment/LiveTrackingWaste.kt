/*
 * Shows vehicles on a live map with a bottom sheet that lists jobs or vehicles, refreshed on every
 * timer emission that arrives when no live-tracking request is pending. Each round calls
 * fetchLiveTrackingData, whose reply handleLiveTrackingResponse merges into hashtableLive and
 * checkStates, and loadJobTrackingData, whose reply becomes jobItems. refreshFilteredData, run
 * from the filter callbacks, status chips and cluster toggle, picks vehicles into liveTrackData
 * and hands them to the vehicle list and to updateMapMarkers. Several paths share the
 * shouldRefresh flag: while it is false the next marker pass fits the camera, then sets it back to
 * true. Map settings, geofence picks, location permission and map provider changes arrive through
 * dialog callbacks, which write to the session or the Room geofence table, or recreate the
 * fragment through navigateUp.
 */
package welratec.trakzee.fragment

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Hashtable
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import org.osmdroid.views.MapView
import welratec.trakzee.R
import welratec.trakzee.adapter.JobListAdapter
import welratec.trakzee.adapter.StatusItemAdapter
import welratec.trakzee.adapter.VehicleListAdapter
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.base.BaseParameter
import welratec.trakzee.databinding.FragmentLiveTrackingWasteBinding
import welratec.trakzee.enums.EnumVehicleStatus
import welratec.trakzee.extension.getTooltipActivity
import welratec.trakzee.extension.navigateSafe
import welratec.trakzee.extra.Constants
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.extra.JobStatus
import welratec.trakzee.extra.MapProvider
import welratec.trakzee.extra.Utility
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.extra.apilog.ApiLogUtility
import welratec.trakzee.extra.apilog.TimerViewModel
import welratec.trakzee.fragment.setting.MapChangeSheet
import welratec.trakzee.main.AreaMeasurementActivity
import welratec.trakzee.main.JobDetailWasteActivity
import welratec.trakzee.main.ShareLocationActivity
import welratec.trakzee.models.FilterLiveTrackingCheck
import welratec.trakzee.models.GeofenceDataBean
import welratec.trakzee.models.JobLiveTrackingItems
import welratec.trakzee.models.JobTrackingModel
import welratec.trakzee.models.LiveTrackingItems
import welratec.trakzee.models.LiveTrackingModel
import welratec.trakzee.models.MapTypeBean
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.StatusItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.roomdatabase.expiredobjects.ObjectExpiryItem
import welratec.trakzee.roomdatabase.geofencedetail.GeofenceDetail
import welratec.trakzee.util.DialogUtil
import welratec.trakzee.viewmodel.GeofenceViewModel
import welratec.trakzee.viewmodel.LocateMeViewModel
import welratec.trakzee.widget.BaseActivity
import welratec.trakzee.widget.BaseMapFragment
import welratec.trakzee.widget.MapSettingsDialog
import welratec.trakzee.widget.filter.reportfilter.FilterDialogLiveTrackingWaste

class LiveTrackingWaste : BaseMapFragment<FragmentLiveTrackingWasteBinding>(FragmentLiveTrackingWasteBinding::inflate),
    FilterDialogLiveTrackingWaste.FilterClickIntegration,
    MapSettingsDialog.ClickIntegration {

    /**
     * Set when the user asks to be located, either by the current-location button or by
     * LocateMeViewModel emitting true, and passed to setAnimateOnCurrentLocation.
     */
    private var isLocateMeRequested = false
    private lateinit var locateMeViewModel: LocateMeViewModel
    private lateinit var mTimerViewModel: TimerViewModel
    private lateinit var mBottomSheetBehavior: BottomSheetBehavior<*>
    /**
     * Gates the timer. It is cleared when a round starts and set again in the live-tracking
     * request's onComplete or onError, so ticks that arrive while that request is pending do
     * nothing.
     */
    private var isRefreshDue = true
    /**
     * True only until the first successful live-tracking response. While it is true,
     * fetchLiveTrackingData sends its extra arguments; after that it sends nulls for them.
     */
    private var showOnlyOpen = true
    private lateinit var jobListAdapter: JobListAdapter
    private lateinit var jobStatusAdapter: StatusItemAdapter
    private lateinit var vehicleStatusAdapter: StatusItemAdapter
    private var vehicleListAdapter: VehicleListAdapter? = null
    /**
     * True while the primary toggle button is checked. updateListVisibility uses it to ignore
     * updates meant for the list that is not on screen.
     */
    private var isVehicleTab = true
    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment reaches STARTED; the grant result goes to onLocationPermissionResult.
     */
    private var permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        onLocationPermissionResult(isGranted)
    }

    /**
     * If the permission is granted, moves to the current location. If it is denied, shows a dialog
     * that points the user to the app settings.
     */
    private fun onLocationPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            setAnimateOnCurrentLocation(isLocateMeRequested)
        } else {
            (requireActivity() as BaseActivity<*>).showSettingsDialog(
                getString(R.string.gps_location_permission),
                getString(R.string.location_permission_message),
                getString(R.string.go_to_settings),
                getString(R.string.cancel)
            )
        }
    }

    override fun getMapContainerId() = R.id.frameContainer

    /**
     * Converts each geofence's points to LatLng and hands them, with region, type and colours, to
     * addGeofence. A null list throws at the non-null assertion and is caught, so nothing is
     * drawn; an exception on one item also skips the items after it.
     */
    private fun drawGeofences(arrayList: ArrayList<GeofenceDataBean>?) {
        try {
            arrayList!!.forEach { item ->
                val geotype = item.geotype
                val region = item.region
                val latlng = ArrayList<LatLng>()
                item.geopoint.forEach { geopoint ->
                    latlng.add(LatLng(geopoint.lat, geopoint.lon))
                }
                addGeofence(latlng, region, geotype, item.fillColor, item.strokeColor, item)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Rewrites the check flags in the Room geofence table from the picker's choice. An empty
     * string unchecks all, and "0", the id of the "All" row built in onGeofenceListCallback,
     * checks all. Anything else is a comma-separated id list: "12,15" unchecks everything, then
     * checks only those two. Runs on the io scheduler from onItemSelected.
     */
    private fun applyGeofenceCheck(checkId: String) {
        when {
            checkId == "" -> database.geofenceDetailDao().updateAllCheck(false)
            checkId == "0" -> database.geofenceDetailDao().updateAllCheck(true)
            else -> {
                // Clearing first makes the selection exact: ids left out of the list end up
                // unchecked instead of keeping an earlier check.
                database.geofenceDetailDao().updateAllCheck(false)
                database.geofenceDetailDao().updateCheckByIds(true, checkId.split(","))
            }
        }
    }

    /**
     * Positions of the vehicles that passed the last filter pass. refreshFilteredData rebuilds it
     * and updateMapMarkers uses it to fit the camera around them.
     */
    private var markerPositions: ArrayList<LatLng>? = null
    internal var mapSettingsDialog: MapSettingsDialog? = null

    private fun requestLocationPermission() {
        permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    private var jobItems: JobLiveTrackingItems? = null

    /**
     * Without the fine-location permission, first explains it in a dialog whose button launches
     * the permission request. With the permission, goes straight to the current location.
     */
    private fun checkLocationPermission() {
        if (!Utility.hasPermissions(requireActivity(), arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))) {
            DialogUtil.showSingleButtonAlert(
                requireActivity(), getString(R.string.gps_location_permission), getString(R.string.location_permission_message),
                getString(R.string.enable),
                true,
                object : DialogUtil.AlertButtonDialogInterface {
                    override fun onButtonClick() {
                        requestLocationPermission()
                    }
                }
            )
        } else {
            setAnimateOnCurrentLocation(isLocateMeRequested)
        }
    }

    /**
     * Haversine great-circle distance in meters; the argument order is both latitudes first, then
     * both longitudes. Example: points 0.001 degrees of latitude apart on one longitude give 6371
     * × 0.001·π/180 × 1000 ≈ 111 m. handleLiveTrackingResponse only compares the result with zero.
     */
    private fun distanceMeters(
        lat1: Double,
        lat2: Double,
        lon1: Double,
        lon2: Double
    ): Double {
        // Kilometres; the factor 1000 below turns the result into meters.
        val R = 6371 // Radius of the earth
        val latDistance = Math.toRadians(lat2 - lat1)
        val lonDistance = Math.toRadians(lon2 - lon1)
        val a = (sin(latDistance / 2) * sin(latDistance / 2)
                + (cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2))
                * sin(lonDistance / 2) * sin(lonDistance / 2)))
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))
        var distance = R * c * 1000 // convert to meters
        distance = distance.pow(2)
        return sqrt(distance)
    }

    override fun getUserActionItem(): UserActionItem = UserActionItem(
        "3257",
        "Open",
        ""
    )

    /**
     * Requests all jobs for the vehicles of the last live-tracking response. The timer calls it
     * right after fetchLiveTrackingData, whose reply is delivered later on the main thread. So the
     * ids come from the previous round and are empty on the first one.
     */
    private fun loadJobTrackingData() {
        if (isNetworkAvailable()) {
            val vehicleIds = liveTrackingItems?.vehicleList?.map { it.vehicleId } ?: mutableListOf()
            // Comma-joined ids: vehicles 4 and 7 give "4,7". With no earlier response the list is
            // empty and an empty string is sent.
            val jobVehicleIds =
                TextUtils.join(",", vehicleIds).substring(0)
            remoteService.getSwmAllJobData(
                BaseParameter.toJsonObject(
                    "user_id" to sessionHelper.userId,
                    "time_format" to sessionHelper.serverTimeFormat,
                    "date_format" to sessionHelper.getUserDateFormat(),
                    "vehicle_ids" to jobVehicleIds,
                    "company_ids" to "",
                    "project_id" to sessionHelper.selectedProjectId
                )
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                    BaseObserver<ApiResponse<JobLiveTrackingItems>>(this) {
                    override fun onSuccess(response: ApiResponse<JobLiveTrackingItems>) {
                        try {
                            // A null data field leaves jobItems and the status counts as they
                            // were.
                            response.data?.apply {
                                jobItems = this
                                // When there are jobs, the list is rebuilt for the current status
                                // filter; when there are none, the job list shows its no-data
                                // text.
                                if (jobList.isNotEmpty()) setJobData(jobFilter)
                                else updateListVisibility(true, false)
                                // Each status chip's badge takes its count from the response, then
                                // the whole adapter is redrawn.
                                jobStatusAdapter.getItems().forEach { item ->
                                    item.statusCount = getJobCountByStatus(item.status).toInt()
                                }
                                jobStatusAdapter.notifyDataSetChanged()
                            }
                        } catch (e: Exception) {
                            hideProgress()
                            e.printStackTrace()
                        }
                    }
                })
        } else requestNetworkEnable()
    }

    private var jobStatusItems = ArrayList<StatusItem>()

    /**
     * Adds one chip per JobStatus value, counts starting at zero, with the chip equal to jobFilter
     * selected. It appends to jobStatusItems rather than replacing it, so initViews assigns an
     * empty list before calling it.
     */
    private fun buildJobStatusItems(): ArrayList<StatusItem> {
        JobStatus.values().forEach { status ->
            jobStatusItems.add(
                StatusItem(
                    status.name,
                    0,
                    jobFilter == status.toString()
                )
            )
        }
        return jobStatusItems
    }

    private var vehicleStatusItems = ArrayList<StatusItem>()
    /**
     * Works like buildJobStatusItems for the statuses in vehicleStatuses, selecting the one equal
     * to vehicleFilter; initViews also empties vehicleStatusItems before the call.
     */
    private fun buildVehicleStatusItems(): ArrayList<StatusItem> {
        vehicleStatuses.forEach { enumObject ->
            vehicleStatusItems.add(
                StatusItem(
                    enumObject.name,
                    0,
                    vehicleFilter == enumObject.toString()
                )
            )
        }
        return vehicleStatusItems
    }

    /**
     * The order here is the order of the vehicle status chips; ALL matches the case-insensitive
     * "ALL" branch in refreshFilteredData.
     */
    private val vehicleStatuses = arrayOf(
        EnumVehicleStatus.ALL,
        EnumVehicleStatus.RUNNING,
        EnumVehicleStatus.IDLE,
        EnumVehicleStatus.STOP,
        EnumVehicleStatus.INACTIVE
    )
    /**
     * Direction of the jobId sort. The sort icon flips it, and setJobData applies it to every
     * rebuilt job list.
     */
    private var isAscending = true
    /**
     * Latest model per vehicle id, merged on every live-tracking response and never cleared here,
     * so a vehicle missing from a later response keeps its last entry.
     */
    private lateinit var hashtableLive: Hashtable<Int, LiveTrackingModel>
    /**
     * When false, the next marker pass moves the camera to the filtered vehicles, or resets the
     * zoom when none pass, and then sets the flag to true. When true, passes only refresh the
     * overlays. Vehicle status chips and user-applied filters set it to false.
     */
    private var shouldRefresh = false
    /**
     * Vehicles passing the current filters, rebuilt by refreshFilteredData; its size picks the
     * camera move in updateMapMarkers.
     */
    private lateinit var liveTrackData: ArrayList<LiveTrackingModel>
    /**
     * Copy of liveTrackData that updateMapMarkers draws. It is replaced only when a filter pass
     * keeps at least one vehicle.
     */
    private var vehicleMarkers: ArrayList<LiveTrackingModel>? = null
    /**
     * Last position per vehicle id, kept across responses so each marker's heading can be worked
     * out from movement; htPrevAngle holds the matching last heading.
     */
    private lateinit var htLastLatLng: Hashtable<Int, LatLng>
    private lateinit var htPrevAngle: Hashtable<Int, Int>

    /**
     * Builds the per-view state: resets both filters, sets up the map fragment, the tables, the
     * settings dialog, the adapters and the listeners. setupMapFragment is called here, so
     * onMapFragmentReady, which reads liveTrackData and locateMeViewModel, comes after it.
     */
    fun initViews() {
        // The filters live in the companion object and outlive the fragment, so resetting them
        // here makes each new view start with all vehicles and all jobs.
        vehicleFilter = EnumVehicleStatus.ALL.toString()
        jobFilter = JobStatus.TOTAL.toString()
        setupMapFragment()
        hashtableLive = Hashtable()
        liveTrackData = ArrayList()
        vehicleMarkers = ArrayList()
        htLastLatLng = Hashtable()
        htPrevAngle = Hashtable()
        mapSettingsDialog = MapSettingsDialog(
            requireActivity(),
            R.style.MapSettingsDialogTheme,
            getModifyAndViewRights("3194").second
        )
        mapSettingsDialog?.setClickIntegration(this@LiveTrackingWaste)

        locateMeViewModel = ViewModelProvider(requireActivity()).get(LocateMeViewModel::class.java)
        // Cleared so that a true value left in this activity-scoped view model does not trigger a
        // locate request when onMapFragmentReady starts observing it.
        locateMeViewModel.location.value = false

        binding.fabToggle.isChecked =
            sessionHelper.isShowMarkerLabel()

        mBottomSheetBehavior =
            BottomSheetBehavior.from<View>(binding.detailBinding.root)

        mBottomSheetBehavior.addBottomSheetCallback(BottomSheetCallback())
        // The panel starts expanded. The same value is compared in onQueryTextChange.
        mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        vehicleStatusItems = ArrayList()
        jobStatusItems = ArrayList()
        jobStatusAdapter = StatusItemAdapter(requireActivity())
        vehicleStatusAdapter = StatusItemAdapter(requireActivity())
        jobListAdapter = JobListAdapter(requireActivity())
        vehicleListAdapter = VehicleListAdapter(requireActivity())

        // These must run after the filters are set above, because each chip's selected state is
        // compared with vehicleFilter or jobFilter.
        vehicleStatusAdapter.setItems(buildVehicleStatusItems())
        jobStatusAdapter.setItems(buildJobStatusItems())

        // The job tab shows first: the status chips and the list start on the job adapters,
        // matching isVehicleTab being true.
        binding.detailBinding.rvDetails.adapter = jobStatusAdapter
        binding.detailBinding.rvList.adapter = jobListAdapter
        binding.detailBinding.ivAction.setOnClickListener { onSortToggleClick(it) }
        binding.detailBinding.toggleGroup.addOnButtonCheckedListener { group, checkedId, isChecked ->
            onTabChecked(
                group,
                checkedId,
                isChecked
            )
        }

        // Choosing a job status rebuilds the list for that status and opens the sheet fully.
        jobStatusAdapter.setOnItemClickListener { _, model ->
            jobFilter = model.status
            setJobData(jobFilter)
            mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        // Choosing a vehicle status clears shouldRefresh so the camera refits to the new
        // selection, and keeps the filter dialog's status in step with the chip.
        vehicleStatusAdapter.setOnItemClickListener { _, model ->
            shouldRefresh = false
            vehicleFilter = model.status
            refreshFilteredData()
            filterDialog?.resetWithStatus(vehicleFilter)
        }

        binding.detailBinding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                // 3 is STATE_EXPANDED, so typing in the search box forces the sheet open.
                if (mBottomSheetBehavior.state != 3) mBottomSheetBehavior.state =
                    BottomSheetBehavior.STATE_EXPANDED
                // isVehicleTab true means the job list is showing, so the job adapter is filtered.
                // The callback shows the no-data text only when a non-empty query matches nothing.
                if (isVehicleTab)
                    jobListAdapter.filter.filter(newText) { count ->
                        updateListVisibility(count == 0 && newText != "", false)
                    }
                else
                    vehicleListAdapter!!.filter.filter(newText) { count ->
                        updateListVisibility(count == 0 && newText != "", true)
                    }
                return false
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }
        })

        val typeBean = getSavedMapType()
        binding.cardFour.visibility = if (typeBean.first) View.VISIBLE else View.GONE
        binding.cardFive.setOnClickListener { onMapChangeClick(it) }
        binding.cardFour.setOnClickListener { onMapTypeClick(typeBean, it) }
        binding.cardThree.setOnClickListener { onFilterClick(it) }
        binding.cardEight.setOnClickListener { onGeofenceButtonClick(it) }

        // Opens the job detail screen for a job; the visited point ids are passed as their string
        // form.
        jobListAdapter.itemClickListener = { position, model ->
            startActivity(
                Intent(
                    requireContext(),
                    JobDetailWasteActivity::class.java
                )
                    .putExtra("job_id", model.jobId)
                    .putExtra("status_id", model.status)
                    .putExtra("visited_point_ids", model.visitedPointIds.toString())
            )
        }

        // A tap on a vehicle inside a job opens the same screen with that assignment's schedule,
        // actual and vehicle ids, plus the status of the job that holds it.
        jobListAdapter.vehicleClickListener = { position, model, jobModal ->
            startActivity(Intent(requireContext(), JobDetailWasteActivity::class.java)
                .putExtra("job_id", model.jobId)
                .putExtra("job_schedule_id", model.jobScheduleId)
                .putExtra("job_actual_id", model.jobActualId)
                .putExtra("vehicleId", model.vehicleId)
                .putExtra("status_id", jobModal.status)
                .putExtra("visited_point_ids", jobModal.visitedPointIds.toString())
            )
        }

        // An expired vehicle shows the expiry dialog, a suspended one shows the suspension dialog,
        // and only an active one opens the tooltip screen. handleLiveTrackingResponse sets
        // isExpire only for vehicles that are not suspended.
        vehicleListAdapter!!.onItemClickListener = { _, item ->
            val model = item as LiveTrackingModel
            if (model.isExpire) {
                Utility.showExpiredDialog(
                    requireActivity(),
                    requireActivity().getString(R.string.OBJECT_EXPIRY_SUMMARY),
                    model.vehicleNumber,
                    model.expireDate
                )
            } else if (model.isVehicleSuspend) {
                Utility.showSuspendedDialog(
                    requireActivity(),
                    getString(R.string.object_suspend),
                    model.vehicleNumber
                )
            } else startActivity(
                Intent(
                    requireActivity(),
                    getTooltipActivity(sessionHelper.isNewDesign)
                ).putExtra(
                    "openTooltipModel",
                    model
                )
            )
        }

        binding.cardSeven.setOnClickListener { onTrackingToggleClick(it) }
    }

    override fun onViewReady(rootView: View, savedInstanceState: Bundle?) {
        // Fullscreen is set here and cleared in onDestroy.
        requireActivity().window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        mTimerViewModel = ViewModelProvider(this).get(TimerViewModel::class.java)
        (activity as AppCompatActivity).supportActionBar!!.hide()
        initViews()
        clearNavigation()
        // Each non-null emission starts a round of both requests if the network is up and the
        // previous live-tracking request has finished. The value is then reset to null, which
        // notifies this observer again and is ignored. With no network the value is left
        // unchanged.
        mTimerViewModel.elapsedSeconds.observe(viewLifecycleOwner) {
            if (it != null) {
                if (isNetworkAvailable()) {
                    if (isRefreshDue) {
                        ApiLogUtility.addLogData("getLiveTrackingData")
                        fetchLiveTrackingData()
                        loadJobTrackingData()
                        isRefreshDue = false
                    }
                    mTimerViewModel.elapsedSeconds.value = null
                }
            }
        }
        // applyShowLabel posts 0 to elapsedSeconds to force a round outside this schedule.
        mTimerViewModel.startTimer(0L, 30000L)
    }

    /**
     * Runs once the map is available: restores the map style, wires marker taps and the location
     * buttons, and observes the locate requests and the geofence data.
     */
    override fun onMapFragmentReady() {
        mapSettingsDialog?.restoreRadioSelection()

        applyMapTileSource()
        // Redraws the markers when the underlying map becomes ready, but only if a filter pass has
        // already kept some vehicles.
        googleMapReadyCallback = {
            if (liveTrackData.size > 0) {
                updateMapMarkers()
            }
        }

        // Marker taps follow the same order as taps in the vehicle list: expired, then suspended,
        // then tooltip. Items that are not LiveTrackingModel are ignored.
        markerClickListener = { item ->
            if (item is LiveTrackingModel) {
                if (item.isExpire) {
                    Utility.showExpiredDialog(
                        requireActivity(),
                        requireActivity().getString(R.string.OBJECT_EXPIRY_SUMMARY),
                        item.vehicleNumber,
                        item.expireDate
                    )
                } else if (item.isVehicleSuspend) {
                    Utility.showSuspendedDialog(
                        requireActivity(),
                        getString(R.string.object_suspend),
                        item.vehicleNumber
                    )
                } else
                    startActivity(
                        Intent(
                            requireActivity(),
                            getTooltipActivity(sessionHelper.isNewDesign)
                        ).putExtra("openTooltipModel", item)
                    )
            }
        }

        isLocateMeRequested = false
        binding.cardTwo.setOnClickListener { onCurrentLocationClick(it) }
        // The area measurement button is shown only for one fixed project id.
        if (sessionHelper.selectedProjectId == 37) binding.cardOne.visibility = View.VISIBLE
        binding.cardOne.setOnClickListener { onAreaMeasurementClick(it) }
        binding.cardSix.setOnClickListener { onShareLocationClick(it) }

        // A true value from the activity-wide LocateMeViewModel moves to the user's position:
        // directly on Google Maps, otherwise through a location overlay.
        locateMeViewModel.location.observe(viewLifecycleOwner) {
            if (it == true) {
                isLocateMeRequested = true

                if (VTSApplication.getInstance().getMapProvider() == MapProvider.MAP_PROVIDER_GOOGLE) {
                    setAnimateOnCurrentLocation(isLocateMeRequested)
                } else attachLocationOverlay()
            }
        }

        val geofenceViewModel =
            ViewModelProvider(requireActivity())[GeofenceViewModel::class.java]
        // Each emitted list replaces all polygons; an empty list just clears them.
        geofenceViewModel.geofences
            .observe(viewLifecycleOwner) { arrayList ->
                clearPolygons()
                if (arrayList!!.size > 0) {
                    drawGeofences(arrayList)
                }
            }

        // Any change to the geofence table, including the writes from applyGeofenceCheck, makes
        // the activity reload the selected geofences.
        database.geofenceDetailDao().observeAll()
            .observe(viewLifecycleOwner) { _ ->
                (requireActivity() as BaseActivity<*>).loadSelectedGeofenceData()
            }
    }

    /**
     * Rebuilds every cluster item from vehicleMarkers, then clusters them on Google Maps through
     * clusterManager or, when that is null, on the osmdroid MapView in mapObject. After that it
     * places the camera once per filter change, as shouldRefresh decides.
     */
    private fun updateMapMarkers() {
        try {
            clearClusterItems()
            vehicleMarkers!!.forEach { model ->
                showMarker(model)
            }
            clusterManager?.let { manager ->
                if (getZoomLevel() > 14.6) clusterRender?.setClusterEnabled(false)
                else clusterRender?.setClusterEnabled(
                    sessionHelper.isCluster()
                )
                manager.cluster()
            } ?: mapObject?.let { mapObject ->
                val mapView = mapObject as MapView
                mapView.overlays.add(osmClusterer)
                setClusteringEnabled(sessionHelper.isCluster())
                osmClusterer?.clusterer(mapView)
                mapView.invalidate()
            }
            // With no vehicles, clears shouldRefresh so the branch below resets the zoom.
            if (liveTrackData.size == 0) {
                shouldRefresh = false
                showMessage(requireActivity().getString(R.string.no_data_found))
            }
            // With shouldRefresh false and three filtered vehicles, the camera bounds their three
            // markerPositions with 200 padding; with one vehicle it zooms to it; with none it
            // resets. Later passes with shouldRefresh true only refresh the overlays.
            if (shouldRefresh == false) {
                shouldRefresh = true
                if (liveTrackData.size == 1) {
                    zoomToLocation(liveTrackData[0].position)
                } else if (liveTrackData.size > 0) {
                    boundCamera(200, markerPositions!!, true)
                } else {
                    resetZoom()
                }
            } else {
                refreshMapOverlays()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Pops this screen and navigates to it again, which recreates the fragment; called after the
     * map provider or map type changes.
     */
    internal fun navigateUp() {
        findNavController().navigateUp()
        findNavController().navigateSafe(
            R.id.liveTrackingWaste
        )
    }

    /**
     * A user-applied filter clears shouldRefresh so the camera refits; other results only replace
     * the check table and refilter.
     */
    override fun onFilterResult(
        hashtable: Hashtable<Int, FilterLiveTrackingCheck>,
        isUserApply: Boolean
    ) {
        if (isUserApply)
            shouldRefresh = false
        checkStates = hashtable
        applyFilter()
    }

    private var liveTrackingItems: LiveTrackingItems? = null
    private var filterDialog: FilterDialogLiveTrackingWaste? = null
    private var checkStates =
        Hashtable<Int, FilterLiveTrackingCheck>()

    /**
     * Passes the new checks and the last response to the filter dialog before refiltering the map
     * and the list.
     */
    private fun applyFilter() {
        filterDialog?.applySaveData(checkStates, liveTrackingItems)
        refreshFilteredData()
    }

    /**
     * item is a JobStatus name or "TOTAL". A specific status keeps only jobs whose status equals
     * Utility.getJobStatusId(item), sorted by jobId as isAscending says. An empty result clears
     * the list, shows the no-data text and returns before the final visibility update. "TOTAL"
     * sorts the stored jobList itself in place and shows all of it.
     */
    private fun setJobData(item: String) {
        jobItems?.let { items ->
            val isAll = item == "TOTAL"
            if (!isAll) {
                val list = items.jobList.filter {
                    it.status == Utility.getJobStatusId(item)
                } as ArrayList<JobTrackingModel>
                if (isAscending) {
                    if (list.size > 1) list.sortBy { job -> job.jobId }
                } else {
                    if (list.size > 1) list.sortByDescending { job -> job.jobId }
                }
                if (list.isEmpty()) {
                    jobListAdapter.clearJobs()
                    updateListVisibility(true, false)
                    return
                }
                // The adapter receives a new list, so sorting it in onSortToggleClick does not
                // reorder jobItems.
                jobListAdapter.updateJobs(ArrayList(list))
            } else {
                val list = items.jobList ?: return
                if (isAscending) {
                    if (list.size > 1) list.sortBy { job -> job.jobId }
                } else {
                    if (list.size > 1) list.sortByDescending { job -> job.jobId }
                }
                jobListAdapter.updateJobs(ArrayList(list))
            }
            updateListVisibility(false, false)
        }
    }

    /**
     * Sends the extra arguments only while showOnlyOpen is true, that is on the first request.
     * onSuccess clears the flag, so each later tick sends those arguments as null. Both onComplete
     * and onError reopen the timer gate.
     */
    private fun fetchLiveTrackingData() {
        if (isNetworkAvailable()) {
            remoteService.getLiveTrackingData(
                sessionHelper.userId,
                if (showOnlyOpen) "Open" else null,
                if (showOnlyOpen) "2032" else null,
                if (showOnlyOpen) "Overview" else null,
                if (showOnlyOpen) sessionHelper.timeZone else null,
                if (showOnlyOpen) "0" else null
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                    BaseObserver<ApiResponse<LiveTrackingItems>>(this) {
                    override fun onSuccess(response: ApiResponse<LiveTrackingItems>) {
                        try {
                            // Cleared before handling, so later requests drop the extra arguments
                            // even if the handling below throws.
                            showOnlyOpen = false
                            sessionHelper.setSubAction("From Tree")
                            handleLiveTrackingResponse(response)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onComplete() {
                        super.onComplete()
                        isRefreshDue = true
                    }

                    override fun onError(ex: Throwable) {
                        super.onError(ex)
                        isRefreshDue = true
                        "onError: Live Tracking${ex.message}"
                    }
                })
        } else {
            showMessage(getString(R.string.no_internet_connection))
        }
    }

    /**
     * Rebuilds liveTrackData and markerPositions from hashtableLive. With vehicleFilter "ALL", a
     * vehicle passes if its checkStates entry exists and is checked; otherwise its vehicleStatus
     * must also equal vehicleFilter. Vehicles with no checkStates entry never pass. Example: 1
     * (RUNNING, checked), 2 (RUNNING, unchecked) and 3 (IDLE, checked) with filter RUNNING keep
     * only vehicle 1.
     */
    private fun refreshFilteredData() {
        try {
            if (markerPositions != null) markerPositions!!.clear() else markerPositions =
                ArrayList<LatLng>()
            var vehicleId: Int
            var model: LiveTrackingModel?
            var filterCheckModel: FilterLiveTrackingCheck?
            liveTrackData.clear()
            hashtableLive.keys.iterator().forEach { integer ->
                vehicleId = integer
                model = hashtableLive[vehicleId]
                filterCheckModel = checkStates[vehicleId]
                if (vehicleFilter.equals("ALL", ignoreCase = true)) {
                    if (filterCheckModel != null && filterCheckModel!!.isChecked) {
                        liveTrackData.add(model!!)
                        markerPositions!!.add(model!!.position)
                    }
                } else if (model != null && model!!.vehicleStatus == vehicleFilter){
                    if (filterCheckModel != null) {
                        if (filterCheckModel!!.isChecked) {
                            markerPositions!!.add(model!!.position)
                            liveTrackData.add(model!!)
                        }
                    }
                }
            }
            // Only a non-empty result replaces vehicleMarkers and redraws. An empty one clears the
            // list and the clusters, while vehicleMarkers keeps the previous set.
            if (liveTrackData.size > 0) {
                vehicleMarkers?.let { item ->
                    item.clear()
                    vehicleMarkers!!.addAll(liveTrackData)
                }
                // The adapter gets a new list rather than vehicleMarkers itself, so clearing
                // vehicleMarkers on the next pass does not empty the adapter's items.
                val liveTracking = ArrayList<LiveTrackingModel>().let { list ->
                    vehicleMarkers?.forEach { model -> list.add(model) }
                    list
                }
                vehicleListAdapter?.setItems(liveTracking)
                updateMapMarkers()
                updateListVisibility(false, true)
            } else {
                vehicleListAdapter?.clear()
                updateListVisibility(true, true)
                clearClusterItems()
                // With shouldRefresh false the zoom resets once; the flag is then set, so later
                // empty passes leave the camera alone.
                if (shouldRefresh == false) {
                    shouldRefresh = true
                    resetZoom()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Merges one response into local state. It marks each vehicle suspended or expired from
     * Constants.rightsMap, adds unseen vehicles to checkStates as checked, works out each marker's
     * heading and stores the model in hashtableLive. It then passes the checks to the filter
     * dialog and updates the vehicle status counts. The filter dialog is created on the first
     * response.
     */
    private fun handleLiveTrackingResponse(response: ApiResponse<LiveTrackingItems>) {
        try {
            if (filterDialog == null) {
                filterDialog = FilterDialogLiveTrackingWaste(
                    requireActivity(),
                    this@LiveTrackingWaste
                )
            }
            liveTrackingItems = response.data
            response.data?.apply {
                vehicleList.forEach { vehicleDetails ->
                    vehicleDetails.isVehicleSuspend =
                        if (Constants.rightsMap.containsKey(vehicleDetails.vehicleId)) {
                            // Vehicles missing from rightsMap count as neither suspended nor
                            // expired.
                            val vehicleRights = Constants.rightsMap[vehicleDetails.vehicleId] as ObjectExpiryItem
                            vehicleRights.isVehicleSuspend
                        } else false
                    if (vehicleDetails.isVehicleSuspend == false) {
                        vehicleDetails.isExpire =
                            if (Constants.rightsMap.containsKey(vehicleDetails.vehicleId)) {
                                val vehicleRights = Constants.rightsMap[vehicleDetails.vehicleId] as ObjectExpiryItem
                                // A rights entry with status 0 marks the vehicle as expired, and
                                // only then is its expiry date copied.
                                vehicleRights.status == 0
                            } else false
                        if (vehicleDetails.isExpire) {
                            val vehicleRights = Constants.rightsMap[vehicleDetails.vehicleId] as ObjectExpiryItem
                            vehicleDetails.expireDate = vehicleRights.expiryDate
                        }
                    }
                }

                vehicleList.forEach { model ->
                    if (checkStates.containsKey(model.vehicleId)) {
                        val filterModel = checkStates[model.vehicleId]
                        filterModel!!.vehicleStatus = model.vehicleStatus
                    } else {
                        checkStates[model.vehicleId] = FilterLiveTrackingCheck(
                            "" + model.vehicleId, true, model.vehicleStatus
                        )
                    }
                    try {
                        // Heading follows the movement; a stationary vehicle keeps its previous heading
                        var angle = model.angle
                        // A vehicle that has moved gets the bearing from its old position to its
                        // new one, with negatives wrapped (a bearing of -90 becomes 270), and that
                        // angle is remembered. If it has not moved and the server angle is 0, the
                        // remembered angle is used. htPrevAngle always holds the id here, because
                        // both tables are filled on first sight.
                        if (htLastLatLng.containsKey(model.vehicleId)) {
                            if (distanceMeters(
                                    htLastLatLng[model.vehicleId]!!.latitude,
                                    model.lat, htLastLatLng[model.vehicleId]!!.longitude, model.lon
                                ) > 0
                            ) {
                                angle = Utility.getBearing(
                                    htLastLatLng[model.vehicleId]!!,
                                    model.position
                                ).toInt()
                                if (angle < 0) angle += 360
                                htPrevAngle[model.vehicleId] = angle
                            } else {
                                if (angle == 0) angle = htPrevAngle[model.vehicleId]!!
                                if (angle < 0) angle += 360
                            }
                        } else htPrevAngle[model.vehicleId] = angle
                        htLastLatLng[model.vehicleId] = model.position
                        model.angle = angle
                    } catch (e: Exception) {
                        "${e.message}"
                    }
                    // Stored even if the heading step above threw, with whatever angle the model
                    // held.
                    hashtableLive[model.vehicleId] = model
                }
                // The filter dialog receives the merged checks and the raw response, and its
                // progress indicator is stopped.
                filterDialog?.applySaveData(checkStates, liveTrackingItems)
                filterDialog?.showProgress(false)
                // The status chip counts come from the response, not from the filtered list.
                vehicleStatusAdapter.getItems().forEach { item ->
                    item.statusCount = getVehicleCountByStatus(item.status).toInt()
                }
                vehicleStatusAdapter.notifyDataSetChanged()
            }
            setProgressVisible(false)
        } catch (e: java.lang.Exception) {
            showMessage("error")
            e.printStackTrace()
        }
    }

    /**
     * Shows either the list or the no-data text, but only when the caller's list is the visible
     * one. Job callers pass false and act only on the job tab; vehicle callers pass true and act
     * only on the vehicle tab. Any other combination changes nothing.
     */
    private fun updateListVisibility(mShowNoData: Boolean, isFromVehicle: Boolean) {
        when {
            isVehicleTab && !isFromVehicle -> {
                if (mShowNoData) {
                    binding.detailBinding.rvList.visibility = View.GONE
                    binding.detailBinding.layNoData.noDataText.visibility = View.VISIBLE
                } else {
                    binding.detailBinding.rvList.visibility = View.VISIBLE
                    binding.detailBinding.layNoData.noDataText.visibility = View.GONE
                }
            }

            !isVehicleTab && isFromVehicle -> {
                if (mShowNoData) {
                    binding.detailBinding.rvList.visibility = View.GONE
                    binding.detailBinding.layNoData.noDataText.visibility = View.VISIBLE
                } else {
                    binding.detailBinding.rvList.visibility = View.VISIBLE
                    binding.detailBinding.layNoData.noDataText.visibility = View.GONE
                }
            }
        }
    }

    /**
     * On collapse, hides the keyboard, sets the peek height to the app bar height plus a margin
     * and re-expands the app bar. post delays reading the height until the app bar has been laid
     * out, and the true argument animates the change.
     */
    inner class BottomSheetCallback : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheetView: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    Utility.hideKeyboard(requireContext(), binding.detailBinding.searchView)
                    binding.detailBinding.appBar.post {
                        mBottomSheetBehavior.setPeekHeight(
                            binding.detailBinding.appBar.height + requireActivity().resources.getDimension(
                                R.dimen.peek_height_margin
                            ).toInt(), true
                        )
                    }
                    binding.detailBinding.appBar.setExpanded(true)
                }

                else -> {}
            }
        }

        override fun onSlide(bottomSheetView: View, newState: Float) {}
    }

    /**
     * Fills the map settings' geofence picker with the stored geofences, checked as stored, under
     * an "All" row (id "0") checked when all are, and shows it. The choice comes to onItemSelected.
     */
    private fun onGeofenceListCallback(waste: LiveTrackingWaste): (List<GeofenceDetail>) -> Unit {
        return { list ->
            val items = arrayListOf(SpinnerItem().apply {
                spinnerId = "0"
                spinnerText = "All"
                imageId = -1
                isChecked = list.all { it.isCheck }
            })
            list.mapTo(items) { geofence ->
                SpinnerItem().apply {
                    spinnerId = geofence.geofenceId.toString()
                    spinnerText = geofence.geoName
                    imageId = ImageHelper.getOrCreate(requireActivity()).getGeofenceIconResId(geofence.geoType)
                    isChecked = geofence.isCheck
                }
            }
            waste.mapSettingsDialog?.applySelectedItems(items)
            waste.mapSettingsDialog?.show()
        }
    }

    /**
     * Reads the geofence table on the io scheduler, since Room rejects main-thread queries by
     * default, then builds and shows the picker on the main thread.
     */
    private fun onGeofenceButtonClick(view: View) {
        Observable.fromCallable { getGeofenceDetails() }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(onGeofenceListCallback(waste = this@LiveTrackingWaste))
    }

    private fun getGeofenceDetails(): List<GeofenceDetail> {
        return database.geofenceDetailDao().all
    }

    private fun onTrackingToggleClick(view: View) {
        // Flips the stored label setting, mirrors it on the toggle button, then forces a refresh
        // through applyShowLabel.
        sessionHelper.setShowMarkerLabel(!sessionHelper.isShowMarkerLabel())
        binding.fabToggle.isChecked = sessionHelper.isShowMarkerLabel()
        applyShowLabel(sessionHelper.isShowMarkerLabel())
    }

    /**
     * Flips the direction and sorts the adapter's current list in place by jobId. jobItems is not
     * touched, but setJobData uses the new direction on its next rebuild.
     */
    private fun onSortToggleClick(view: View) {
        isAscending = !isAscending
        if (isAscending) {
            jobListAdapter.getJobList().let {
                if (it.size > 1) {
                    it.sortBy { item -> item.jobId }
                }
            }
        } else {
            jobListAdapter.getJobList().let {
                if (it.size > 1) {
                    it.sortByDescending { item -> item.jobId }
                }
            }
        }
        jobListAdapter.notifyDataSetChanged()
    }

    /**
     * The toggle group reports both unchecking and checking; only the newly checked button is
     * handled. isVehicleTab is set before updateListVisibility, with the flag matching the target
     * tab, so the no-data state applies to the list being swapped in.
     */
    private fun onTabChecked(group: MaterialButtonToggleGroup, checkedId: Int, isChecked: Boolean) {
        if (isChecked) {
            when (checkedId) {
                binding.detailBinding.btnPrimary.id -> {
                    isVehicleTab = true
                    binding.detailBinding.rvDetails.adapter = jobStatusAdapter
                    if (jobListAdapter.getJobList().isNotEmpty()) updateListVisibility(
                        false,
                        false
                    )
                    else updateListVisibility(true, false)
                    binding.detailBinding.rvList.adapter = jobListAdapter
                    binding.detailBinding.clContainer.visibility = View.VISIBLE
                }

                binding.detailBinding.btnSecondary.id -> {
                    isVehicleTab = false
                    binding.detailBinding.clContainer.visibility = View.GONE
                    if (vehicleListAdapter!!.getItems().isNotEmpty()) updateListVisibility(false, true)
                    else updateListVisibility(true, true)
                    binding.detailBinding.rvList.adapter = vehicleListAdapter
                    binding.detailBinding.rvDetails.adapter = vehicleStatusAdapter
                }
            }
        }
    }

    /**
     * After a map change is picked, the map type is refreshed and the fragment is recreated
     * through navigateUp.
     */
    private fun onMapChangeClick(view: View) {
        val sheet = MapChangeSheet {
            refreshMapType()
            navigateUp()
        }
        sheet.show(childFragmentManager, "MapChange")
    }

    private fun onMapTypeClick(typeBean: Pair<Boolean, MapTypeBean?>, view: View) {
        showMapTypeDialog(typeBean.second!!)
    }

    private fun onFilterClick(view: View) {
        logFirebaseEvent("live_tracking", "live_tracking_filter")
        // Does nothing until the first live-tracking response has created the dialog.
        filterDialog?.show()
    }

    private fun onCurrentLocationClick(view: View) {
        logFirebaseEvent("live_tracking", "live_tracking_current_location")
        isLocateMeRequested = true
        checkLocationPermission()
    }

    private fun onAreaMeasurementClick(view: View) {
        logFirebaseEvent("live_tracking", "live_tracking_area_measurement")
        requireActivity().startActivity(Intent(context, AreaMeasurementActivity::class.java))
    }

    /**
     * Opens location sharing for several vehicles; Constants.loading is set before the activity
     * starts.
     */
    private fun onShareLocationClick(view: View) {
        Constants.loading = true
        val intent = Intent(requireActivity(), ShareLocationActivity::class.java)
        intent.putExtra("is_from_multiple_vehicle", true)
        startActivity(intent)
    }

    /**
     * Clears the existing clusters, applies the clustering choice and refilters, which redraws the
     * markers through updateMapMarkers when any vehicle passes.
     */
    override fun onOptionToggled(isChecked: Boolean) {
        if (isChecked) {
            logFirebaseEvent("live_tracking", "live_tracking_show_cluster")
        }
        clearClusterItems()
        setClusteringEnabled(isChecked)
        refreshFilteredData()
    }

    /**
     * Reapplies the tile source for the new radio choice and restyles the application's popup
     * window map, if there is one.
     */
    override fun onRadioChanged() {
        mapSettingsDialog?.restoreRadioSelection()
        applyMapTileSource()

        VTSApplication.getInstance().popUpWindow?.refreshMapStyle()
    }

    /**
     * A null id is treated as empty, which unchecks every geofence. The table write runs on the io
     * scheduler and the activity reloads the selection afterwards, while the dialog closes at once
     * without waiting. Errors from the write are ignored.
     */
    override fun onItemSelected(checkId: String?) {
        logFirebaseEvent("live_tracking", "live_tracking_geofence")
        Observable.fromCallable { applyGeofenceCheck(checkId.orEmpty()) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Unit> {
                override fun onNext(t: Unit) {
                    (requireActivity() as BaseActivity<*>).loadSelectedGeofenceData()
                }

                override fun onError(e: Throwable) {}

                override fun onSubscribe(d: Disposable) {}

                override fun onComplete() {}
            })
        mapSettingsDialog?.dismiss()
    }

    /**
     * isChecked only decides the analytics event; the value sent to the server is read from
     * sessionHelper.isShowTodayPath(). Nothing is sent when there is no network.
     */
    override fun onGeofenceToggled(isChecked: Boolean) {
        if (isChecked) {
            logFirebaseEvent("live_tracking", "live_tracking_show_today_path")
        }
        if (isNetworkAvailable()) {
            clearNavigation()
            remoteService.saveTooltipCustomization(
                BaseParameter.toJsonObject(
                    "user_id" to sessionHelper.userId,
                    "project_id" to sessionHelper.selectedProjectId,
                    "show_today_path" to sessionHelper.isShowTodayPath()
                )
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<JsonObject>>(this) {
                    override fun onSuccess(response: ApiResponse<JsonObject>) {}

                    override fun onComplete() {
                        super.onComplete()
                        hideProgress()
                    }
                })
        }
    }

    /**
     * Setting elapsedSeconds to 0 makes the timer observer run a refresh round at once, if no
     * request is pending.
     */
    private fun applyShowLabel(isChecked: Boolean) {
        if (isChecked) {
            logFirebaseEvent("live_tracking", "live_tracking_show_label")
        }
        clearNavigation()
        mTimerViewModel.elapsedSeconds.value = 0L
    }

    override fun getReportTag(): String {
        return "live_tracking"
    }

    /**
     * Undoes the fullscreen flag set in onViewReady.
     */
    override fun onDestroy() {
        super.onDestroy()
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    /**
     * Shared by every instance of the fragment; initViews resets both on each new view.
     */
    companion object {
        private var vehicleFilter = "ALL"
        private var jobFilter = "TOTAL"
    }

    /**
     * If the map provider or map type changed while the screen was away, recreates the fragment
     * through navigateUp and stores the current values.
     */
    override fun onResume() {
        super.onResume()
        if (mapProvider != VTSApplication.getInstance().getMapProvider() || currentMapType != sessionHelper.getMapType()) {
            navigateUp()
            mapProvider = VTSApplication.getInstance().getMapProvider()
            currentMapType = sessionHelper.getMapType()
        }
    }
}
