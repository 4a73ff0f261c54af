/*
 * Shows a live map of tracked vehicles: it polls the server for their positions, works out each
 * vehicle's heading, filters the vehicles by the chosen status and draws them as markers or
 * clusters, along with geofences and a status bottom sheet. Each cycle runs in this order: a timer
 * tick calls fetchLiveTrackingData, the reply reaches the getLiveTracking observer,
 * processLiveTrackingItems stores one model per vehicle in hashtableLive, applyVehicleFilter
 * rebuilds the visible lists and refreshTrackingMarkers redraws the map. The isFirstLoad flag lets
 * only one request run per reply, and isDataLoaded makes the camera fit the vehicles only once per
 * load or filter change. Filter changes pass through the activity-scoped filterItem LiveData, so a
 * status card click and an outside filter both end in the same fetch path.
 */
package welratec.trakzee.fragment

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.Polyline
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.osmdroid.views.MapView
import welratec.trakzee.R
import welratec.trakzee.adapter.AutoCompleteLiveTrackingAdapter
import welratec.trakzee.adapter.card.VehicleStatusFilterCardAdapter
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.base.BaseParameter
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.FragmentLiveTrackingV2Binding
import welratec.trakzee.enums.EnumVehicleStatus
import welratec.trakzee.extension.getSingleVehicleClass
import welratec.trakzee.extension.navigateSafely
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.Constants
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.extra.MapProvider
import welratec.trakzee.extra.StatusSince
import welratec.trakzee.extra.Utility
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.extra.apilog.ApiLogUtility
import welratec.trakzee.extra.apilog.TimerViewModel
import welratec.trakzee.fragment.setting.FunctionalityBottomSheetDialog
import welratec.trakzee.fragment.setting.MapChangeSheet
import welratec.trakzee.models.GeofenceDataBean
import welratec.trakzee.models.LiveTrackingItems
import welratec.trakzee.models.LiveTrackingModel
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.StatusFilterItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.util.FragmentTransactionUtil
import welratec.trakzee.viewmodel.GeofenceViewModel
import welratec.trakzee.viewmodel.LiveTrackingViewModel
import welratec.trakzee.viewmodel.MainViewModel
import welratec.trakzee.widget.BaseActivity
import welratec.trakzee.widget.BaseMapFragment
import welratec.trakzee.widget.geofence.GeofenceInfoBottomSheetDialog
import java.io.Serializable
import java.util.Hashtable

/**
 * Implements ClickIntegration so the geofence choices made in FunctionalityBottomSheetDialog come
 * back through onItemSelected.
 */
class LiveTrackingV2 : BaseMapFragment<FragmentLiveTrackingV2Binding>(FragmentLiveTrackingV2Binding::inflate),
    FunctionalityBottomSheetDialog.ClickIntegration {

    companion object {
        /**
         * Kept in the companion object, so every instance of this fragment shares one value and
         * the value outlives view recreation. initViews still resets it to ALL each time the view
         * is set up.
         */
        private var selectedVehicleStatus: EnumVehicleStatus = EnumVehicleStatus.ALL
    }

    /**
     * Scoped to the host activity, so vehicleDetail, vehicleList, filterItem and filterUpdates are
     * shared with other fragments of that activity.
     */
    private val liveTrackingViewModel: LiveTrackingViewModel by activityViewModels()

    /**
     * Becomes true only when cardFirst is tapped, and is passed to setAnimateOnCurrentLocation.
     * onMapFragmentReady and initViews set it back to false.
     */
    private var isCurrentLocationRequested = false

    private lateinit var mTimerViewModel: TimerViewModel
    private lateinit var mBottomSheetBehavior: BottomSheetBehavior<View>
    private var objectStatusFragment: Fragment? = null
    /**
     * The last height received from vehicleList plus 15. The collapsed callback adds another 40
     * when it sets the peek height.
     */
    private var peekHeight = 0
    private lateinit var vehicleStatusAdapter: VehicleStatusFilterCardAdapter
    private lateinit var mMainViewModel: MainViewModel

    /**
     * Holds the latest model for each vehicle id. Entries are only added or replaced here, so a
     * vehicle missing from a later reply keeps its previous model.
     */
    private lateinit var hashtableLive: Hashtable<Int, LiveTrackingModel>
    private var statusSince: StatusSince = StatusSince.ALL
    /**
     * Vehicle id list sent with every request. It starts as "0" and is replaced by each
     * StatusFilterItem.
     */
    private var vehicleIds: String = "0"
    /**
     * Gates the timer observer: a tick sends a request only while this is true. It becomes false
     * once the request is sent, and the reply, an error or expanding the sheet sets it back to
     * true.
     */
    private var isFirstLoad: Boolean = true
    /**
     * While false, the next marker refresh moves the camera and then sets it to true. Status
     * changes and the empty-result path reset it.
     */
    private var isDataLoaded: Boolean = false

    /**
     * The hashtableLive entries that pass the current status filter, rebuilt from scratch on every
     * applyVehicleFilter call.
     */
    private lateinit var alLiveTrackData: ArrayList<Any>
    /**
     * Copy of alLiveTrackData used for markers and the autocomplete adapter. It is updated only
     * when the filtered list is non-empty, so it otherwise keeps its previous contents.
     */
    private var filteredLiveTrackData: ArrayList<Any>? = null

    private var liveTrackingItems: LiveTrackingItems? = null
    private var autoCompleteAdapter: AutoCompleteLiveTrackingAdapter? = null

    /**
     * Positions used for the camera bounds. NODATA placeholders are left out because they carry no
     * real position.
     */
    private var positions: ArrayList<LatLng>? = null
    /**
     * Last position seen for each vehicle id, compared with the next reply to decide whether the
     * vehicle moved.
     */
    private lateinit var htLastLatLng: Hashtable<Int, LatLng>
    /**
     * Last heading for each vehicle id, reused when a stationary vehicle reports an angle of 0.
     */
    private lateinit var htPrevAngle: Hashtable<Int, Int>
    /**
     * The geofence LiveData that currently feeds the functionality dialog. It is stored so its
     * observer can be removed before a new one is added.
     */
    private var geofenceListData: LiveData<*>? = null

    override fun getUserActionItem(): UserActionItem {
        return UserActionItem("2032", "Open")
    }

    override fun getMapContainerId() = R.id.Zq
    override fun shouldHandleBackPress() = true

    /**
     * Checks in priority order: an expanded sheet only collapses, and otherwise the activity
     * finishes when nothing is below this screen on the nav back stack; if something is, the app
     * navigates up.
     */
    override fun onBackPressedAction() {
        super.onBackPressedAction()
        when {
            mBottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED -> {
                mBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
            findNavController().previousBackStackEntry == null -> {
                requireActivity().finish()
            }
            else -> {
                findNavController().navigateUp()
            }
        }
    }

    /**
     * The view models must exist before initViews, which calls loadShareLocationRights. initViews
     * must run before the observers below, because they use the lateinit mBottomSheetBehavior and
     * vehicleStatusAdapter.
     */
    override fun onViewReady(rootView: View, savedInstanceState: Bundle?) {

        mTimerViewModel = ViewModelProvider(this)[TimerViewModel::class.java]
        mMainViewModel = ViewModelProvider(this)[MainViewModel::class.java]

        (requireActivity() as BaseActivity<*>).setLocationCallback {
            // Null locations from the activity callback are dropped.
            if (it != null) {
                onLocationUpdate(it)
            }
        }

        initViews()

        clearNavigation()

        // The view lifecycle is the owner here, so this observer lives as long as this fragment's
        // view.
        liveTrackingViewModel.vehicleDetail
            .observe(viewLifecycleOwner) {
                // A non-null vehicle detail opens the sheet from collapsed so the detail can be
                // seen. Other sheet states are left alone.
                if (it != null) {
                    if (mBottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                        mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            }

        // One adapter serves both lists, so the collapsed status cards and the sheet list always
        // show the same items and selection.
        binding.bottomSheet.recyclerView.adapter = vehicleStatusAdapter
        binding.recyclerView.adapter = vehicleStatusAdapter
        vehicleStatusAdapter.setItems(buildStatusList())

        // Seeding 0 makes the observer below fire as soon as it is registered, so the first fetch
        // does not wait for a timer tick. Clearing isDataLoaded lets the first reply fit the
        // camera.
        mTimerViewModel.elapsedSeconds.value = 0L
        isDataLoaded = false

        mTimerViewModel.elapsedSeconds.observe(viewLifecycleOwner) {
            if (it != null) {
                // While offline the tick value is left in place, so the observer does nothing
                // until a later value arrives.
                if (isNetworkAvailable()) {
                    if (isFirstLoad) {
                        ApiLogUtility.addLogData("getLiveTrackingData")
                        fetchLiveTrackingData()
                        isFirstLoad = false
                    }
                    // Resetting to null means the null check ignores the value, and LiveData has
                    // no stale tick to re-deliver when the observer becomes active again.
                    mTimerViewModel.elapsedSeconds.value = null
                }
            }
        }
        mTimerViewModel.startTimer(0, sessionHelper.getLiveTrackingInterval())

        mMainViewModel.getShareRights()
            .observe(viewLifecycleOwner) {
                when (it) {
                    is Result.Success -> {
                        // Only the is_share_location flag from the rights reply is used, and it is
                        // saved in the session.
                        val shareLocation = it.data.get("is_share_location").asBoolean
                        sessionHelper.isShareLocationEnabled = shareLocation
                    }
                    is Result.Error -> {
                        it.showResultError(requireActivity())
                    }
                    else -> {}
                }
            }
        mMainViewModel.getLiveTracking().observe(viewLifecycleOwner) {
            if (it != null) {
                when (it) {
                    is Result.Success -> {
                        try {
                            // Reopens the gate first, so the next timer tick may fetch again even
                            // if processing the items throws.
                            isFirstLoad = true
                            sessionHelper.setSubAction("From Tree")
                            // The payload is cast to LiveTrackingItems. A cast failure is caught
                            // here and the reply is dropped.
                            processLiveTrackingItems(it.data as LiveTrackingItems)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    is Result.Error -> {
                        // An error also reopens the gate, so polling keeps retrying on later
                        // ticks.
                        isFirstLoad = true
                        hideProgress()
                        it.showResultError(requireActivity())
                    }
                    else -> {}
                }
            }
        }
        // observe filter changes
        liveTrackingViewModel.filterItem.observe(viewLifecycleOwner) {
            // Every filter emission copies status, since-period and vehicle ids into fields,
            // rebuilds the status cards and fetches at once instead of waiting for the next tick.
            val vehicleStatus = it.vehicleStatus
            selectedVehicleStatus = vehicleStatus
            statusSince = it.statusSince
            vehicleIds = it.vehicleIds
            vehicleStatusAdapter.clearAll()
            vehicleStatusAdapter.setItems(buildStatusList())
            fetchLiveTrackingData()
            mTimerViewModel.elapsedSeconds.value = null
        }

    }

    /**
     * Runs once the map exists. It adds LiveTrackingObjectStatus as a child fragment and sets up
     * tiles, listeners and markers that need the map object.
     */
    override fun onMapFragmentReady() {
        objectStatusFragment = LiveTrackingObjectStatus()
        objectStatusFragment?.let {
            FragmentTransactionUtil.addFragment(
                childFragmentManager,
                it,
                R.id.k9,"Live Tracking Object Status",false)
        }
        // Posted so the padding is worked out after the status list has been measured; before
        // layout its height would be 0.
        binding.recyclerView.post {
            updateMapPadding()
        }

        applyMapTileSource()
        setupMapListeners()

        // A reply may arrive before the map is ready. In that case the stored data is drawn now.
        if (alLiveTrackData.size > 0) {
            refreshTrackingMarkers()
        }

        // Expiry is checked before suspension. processLiveTrackingItems never marks a suspended
        // vehicle as expired, so at most one dialog applies. Only active vehicles open the
        // single-vehicle screen, with the model passed as an extra.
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
                } else {
                    startActivity(Intent(requireActivity(), sessionHelper.isNewDesign.getSingleVehicleClass())
                        .putExtra("openTooltipModel", item as Serializable))
                }
            }
        }
        isCurrentLocationRequested = false

        // Every emission clears all polygons first, so removed geofences disappear. Geofences are
        // drawn again only when the list is non-empty and the second value of the rights check for
        // "3194" is true.
        ViewModelProvider(requireActivity())[GeofenceViewModel::class.java]
            .geofences.observe(viewLifecycleOwner) { geofence ->
                clearPolygons()
                if (geofence.size > 0 && getModifyAndViewRights("3194").second) {
                    drawGeofences(geofence)
                }
            }

        // Any change to the stored geofence table, including the check flags written by
        // onItemSelected, asks the activity to refresh its geofences.
        database.geofenceDetailDao().observeAll().observe(viewLifecycleOwner) {
            (requireActivity() as BaseActivity<*>).refreshGeofences()
        }

    }

    /**
     * checkId is read in three forms: "" unchecks every geofence, "0" checks every one, and
     * anything else is a comma-separated id list. For example, "12,40" unchecks all geofences and
     * then checks ids 12 and 40.
     */
    override fun onItemSelected(checkId: String) {
        logFirebaseEvent("live_tracking", "live_tracking_geofence")
        // The database writes run on the io scheduler and the refresh runs on the main thread.
        // Errors are ignored, so a failed write causes no refresh.
        Observable
            .fromCallable {
                when (checkId) {
                    "" -> database.geofenceDetailDao().updateAllCheck(false)
                    "0" -> database.geofenceDetailDao().updateAllCheck(true)
                    else -> {
                        database.geofenceDetailDao().updateAllCheck(false)
                        database.geofenceDetailDao().updateCheckByIds(true, checkId.split(","))
                    }
                }
                Unit
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object: Observer<Unit> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(list: Unit) {
                    (requireActivity() as BaseActivity<*>).refreshGeofences()
                }
                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

    override fun getReportTag(): String = "live_tracking"

    /**
     * The card click listeners and the functionality dialog are set up here, so those cards
     * respond only after the options menu has been created.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_live_tracking, menu)

        val map = menu.findItem(R.id.action_filter)
        val filter = menu.findItem(R.id.action_more)
        // The listener on the action_filter item's action view is attached only when both menu
        // items were found.
        if (map != null && filter != null) {
            map.actionView?.setOnClickListener {
                logFirebaseEvent("live_tracking", "live_tracking_filter")
            }
        }
        binding.cardThird.setOnClickListener {
            // After the sheet's callback runs, the map type is refreshed and the fragment is
            // rebuilt so the new map setting takes effect.
            MapChangeSheet {
                refreshMapType()
                reloadMapFragment()
            }
            .show(childFragmentManager, "MapChange")
        }

        // The first callback resets the clusterer and applies the label setting. The second saves
        // the osmdroid zoom, applies clustering and re-runs the filter. The third saves the
        // today-path setting to the server. The last argument is the second value of the rights
        // check for "3194".
        val functionalityBottomSheetDialog =
            FunctionalityBottomSheetDialog(
                {
                    resetClusterer()
                    applyShowLabel(sessionHelper.isShowMarkerLabel())
                },
                {
                    if (sessionHelper.isCluster()) {
                        logFirebaseEvent("live_tracking", "live_tracking_show_cluster")
                    }
                    saveOsmZoomState()
                    setClusteringEnabled(sessionHelper.isCluster())
                    applyVehicleFilter()
                },
                {
                    if (sessionHelper.isShowTodayPath()) {
                        logFirebaseEvent("live_tracking", "live_tracking_show_today_path")
                    }
                    if (isNetworkAvailable()) {
                        // Existing navigation drawings are cleared before the setting is saved.
                        // The call is sent only when online, and its progress indicator is hidden
                        // on completion.
                        clearNavigation()
                        remoteService.saveTooltipCustomization(
                            BaseParameter.toJsonObject(
                                "user_id" to sessionHelper.userId,
                                "project_id" to sessionHelper.selectedProjectId,
                                "show_today_path" to sessionHelper.isShowTodayPath()
                            )
                        )
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : BaseObserver<ApiResponse<JsonObject>>(this@LiveTrackingV2) {
                                override fun onSuccess(response: ApiResponse<JsonObject>) {
                                }
                                override fun onComplete() {
                                    super.onComplete()
                                    hideProgress()
                                }
                            })
                    }
                },
                getModifyAndViewRights("3194").second
            )
        // Sends the dialog's geofence choices to onItemSelected on this fragment.
        functionalityBottomSheetDialog.setClickIntegration(this)

        binding.cardSecond.setOnClickListener {
            // The checked geofences are read once on the io scheduler, and that snapshot decides
            // the "All" row. The rows themselves come from the live table observed below.
            Observable
                .fromCallable { database.geofenceDetailDao().all.filter { it.isCheck } }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { idList ->
                    val geofenceList = database.geofenceDetailDao().observeAll()
                    // Drops the observer from an earlier click so repeated taps do not stack
                    // several observers that each update the dialog.
                    geofenceListData?.removeObservers(viewLifecycleOwner)
                    geofenceListData = geofenceList
                    geofenceList
                        .observe(viewLifecycleOwner) { list ->
                            val items = ArrayList<SpinnerItem>()

                            // The "All" row uses id "0", which onItemSelected reads as "check
                            // everything".
                            val item = SpinnerItem()
                            item.spinnerId = "0"
                            item.spinnerText = "All"
                            item.imageId = -1
                            // "All" is ticked when the number of checked geofences equals the
                            // total. For example, 3 of 3 ticks it and 2 of 3 does not. With no
                            // geofences both counts are 0, so it is ticked.
                            if (idList != null && idList.size == list.size) {
                                item.isChecked = true
                            }
                            items.add(item)
                            list.forEach {
                                val item = SpinnerItem()
                                item.spinnerId = it.geofenceId.toString()
                                item.spinnerText = it.geoName
                                item.imageId = ImageHelper.getOrCreate(requireActivity()).getGeofenceIconResId(it.geoType)
                                item.isChecked = it.isCheck
                                items.add(item)
                            }

                            // Called again on each table emission, so the dialog's rows follow
                            // database changes while it is open.
                            functionalityBottomSheetDialog.updateSelection(items)
                        }
                    functionalityBottomSheetDialog.show(childFragmentManager, "FunctionalityDialog")
                }
        }

        // Clearing isDataLoaded makes the next result fit the camera again. Setting filterItem
        // triggers the filterItem observer in onViewReady, and that observer performs the fetch.
        vehicleStatusAdapter.setOnItemClick { _, data ->
            isDataLoaded = false
            selectedVehicleStatus = data
            updateVehicleStatusLabel(selectedVehicleStatus.name)
            liveTrackingViewModel.filterItem.value =
                StatusFilterItem(selectedVehicleStatus, statusSince, vehicleIds)
            vehicleStatusAdapter.clearAll()
            vehicleStatusAdapter.setItems(buildStatusList())
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_filter) {
            logFirebaseEvent("live_tracking", "live_tracking_filter")
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The map is rebuilt only when the map provider or map type has changed since this fragment
     * last saved them. The new values are then saved so the next resume compares against them.
     */
    override fun onResume() {
        super.onResume()
        val provider = mapProvider
        if (provider != VTSApplication.getInstance().getMapProvider() ||
            currentMapType != sessionHelper.getMapType()) {
            reloadMapFragment()
            mapProvider = VTSApplication.getInstance().getMapProvider()
            currentMapType = sessionHelper.getMapType()
        }
    }

    private fun initViews() {
        binding.bottomSheet.recyclerView.setVisibility(View.GONE)
        vehicleStatusAdapter = VehicleStatusFilterCardAdapter(requireActivity())
        // Each view setup starts from the ALL status, whatever the shared companion value held
        // before.
        selectedVehicleStatus = EnumVehicleStatus.ALL

        setupMapFragment()

        // The lookup tables and lists are created here, before any observer can deliver data into
        // them.
        hashtableLive = Hashtable()
        alLiveTrackData = ArrayList()
        filteredLiveTrackData = ArrayList()
        htLastLatLng = Hashtable()
        htPrevAngle = Hashtable()

        mMainViewModel.loadShareLocationRights()
        isCurrentLocationRequested = false

        // The sheet starts collapsed, so the status cards show and BottomSheetCallback governs all
        // later changes.
        mBottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet.root)
        mBottomSheetBehavior.addBottomSheetCallback(BottomSheetCallback())
        mBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

        // The shared vehicleList value is cast to Int and used as a height. For example, 200 gives
        // a stored peek of 215 and a peek of 255 after the next collapse.
        liveTrackingViewModel.vehicleList.observe(viewLifecycleOwner) { value ->
            peekHeight = (value as Int) + 15
            mBottomSheetBehavior.peekHeight = value + 15
        }

        binding.cardFirst.setOnClickListener {
            logFirebaseEvent("live_tracking", "live_tracking_current_location")
            isCurrentLocationRequested = true
            applyCurrentLocationRequest()
        }

    }

    /**
     * Pops this destination and navigates to it again, so a new fragment is built with the current
     * map provider and type.
     */
    private fun reloadMapFragment() {
        findNavController().popBackStack()
        findNavController().navigateSafely(R.id.nav_live_tracking)
    }

    /**
     * Before positions are processed, every vehicle in the rights map that is suspended, or has
     * an expiry status of 0, is appended as a placeholder model with status "NODATA". A suspended
     * vehicle is never also marked expired. If this step throws, the whole response is skipped.
     */
    private fun processLiveTrackingItems(response: LiveTrackingItems) {
        try {
            liveTrackingItems = response
            // Placeholders are appended to the reply's own vehicleList, which is the same object
            // kept in liveTrackingItems.
            for ((_, value) in Constants.rightsMap) {
                val isSuspend = value.isVehicleSuspend
                var isExpire = false
                var updateExpireDate = ""
                if (!isSuspend) {
                    isExpire = value.status == 0
                    if (isExpire) {
                        updateExpireDate = value.expiryDate
                    }
                }
                if (isExpire || isSuspend) {
                    val model = LiveTrackingModel(
                        value.vehicleId,
                        value.vehicleNumber,
                        isExpire,
                        updateExpireDate,
                        isSuspend,
                        "NODATA"
                    )
                    response.vehicleList.add(model)
                }
            }
        } catch (ex: Exception) {
            showMessage("error")
            ex.printStackTrace()
            return
        }

        try {
            // Worked case for the heading: with no earlier position, the reported angle is kept
            // and recorded. If the vehicle moved, the bearing from the old position is used, so
            // -90 becomes 270. If it did not move and reports 0, the last recorded angle is
            // reused.
            for (mLiveTrackData in response.vehicleList) {
                var angle = mLiveTrackData.angle
                // If any step below throws, the model keeps its reported angle and its last
                // position is not updated. It is still stored in hashtableLive.
                try {
                    if (htLastLatLng.containsKey(mLiveTrackData.vehicleId)) {
                        val dist = distanceMeters(
                            htLastLatLng[mLiveTrackData.vehicleId]!!.latitude,
                            mLiveTrackData.lat,
                            htLastLatLng[mLiveTrackData.vehicleId]!!.longitude,
                            mLiveTrackData.lon
                        )
                        // Moved since the last update: derive the heading from the previous position
                        if (dist > 0) {
                            angle = Utility.getBearing(
                                htLastLatLng[mLiveTrackData.vehicleId]!!,
                                mLiveTrackData.position
                            ).toInt()
                            if (angle < 0) {
                                angle += 360
                            }
                            htPrevAngle[mLiveTrackData.vehicleId] = angle
                        } else {
                            if (angle == 0) {
                                angle = htPrevAngle[mLiveTrackData.vehicleId]!!
                            }
                            if (angle < 0) {
                                angle += 360
                            }
                        }
                    } else {
                        htPrevAngle[mLiveTrackData.vehicleId] = angle
                    }
                    // The new position becomes the reference point for the next reply's movement
                    // check.
                    htLastLatLng[mLiveTrackData.vehicleId] = mLiveTrackData.position
                    mLiveTrackData.angle = angle
                } catch (ex: java.lang.Exception) {
                    val message = ex.message
                    val sb = StringBuilder()
                    sb.append(message)
                }
                hashtableLive[mLiveTrackData.vehicleId] = mLiveTrackData
            }
            // The view is rebuilt from the whole hashtable, not only from this reply, and then the
            // progress indicator is hidden.
            applyVehicleFilter()
            setProgressVisible(false)
        } catch (ex: java.lang.Exception) {
            showMessage("error")
            ex.printStackTrace()
        }
    }

    private fun refreshTrackingMarkers() {
        try {
            // Markers are rebuilt from nothing on each refresh. Expired and suspended vehicles get
            // no marker.
            resetClusterer()

            filteredLiveTrackData?.forEach {
                val item = it as LiveTrackingModel
                if (!item.isExpire && !item.isVehicleSuspend) {
                    showMarker(item)
                }
            }

            // Google Maps uses its cluster manager. Otherwise the map object is treated as an
            // osmdroid MapView, and the osmdroid clusterer is added as an overlay and redrawn.
            if (clusterManager != null) {
                clusterRender?.setClusterEnabled(sessionHelper.isCluster())
                clusterManager?.cluster()
            } else if (mapObject != null) {
                val ov = mapObject as MapView
                ov.overlays.add(osmClusterer)
                setClusteringEnabled(sessionHelper.isCluster())
                osmClusterer?.clusterer(ov)
                ov.invalidate()
            }

            if (alLiveTrackData.size == 0) {
                isDataLoaded = false
                showToast(requireActivity().getString(R.string.no_vehicle_found))
            }
            // The camera moves only on the first refresh after isDataLoaded was cleared. Later
            // polls leave the user's view as it is.
            if (!isDataLoaded) {
                isDataLoaded = true

                // Only expiry is checked here, so suspended vehicles still count. For example,
                // three vehicles with two expired give one entry, and the camera zooms straight to
                // that vehicle.
                val nonExpired = alLiveTrackData.filter { !(it as LiveTrackingModel).isExpire }.toList()
                if (nonExpired.size == 1) {
                    zoomToLocation((nonExpired.get(0) as LiveTrackingModel).position)
                } else if (alLiveTrackData.isNotEmpty()) {
                    // With several vehicles the camera fits the bounds of the collected positions
                    // with 200 padding.
                    boundCamera(200, positions!!, true)
                } else {
                    resetZoom()
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun setupMapListeners() {
        // Geofence click listeners are registered only for the Google provider, and only when the
        // map object is a GoogleMap.
        when (VTSApplication.getInstance().getMapProvider()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                val googleMap = mapObject as? GoogleMap ?: return
                googleMap.setOnPolygonClickListener { polygon: Polygon ->
                    onPolygonClick(googleMap, polygon)
                }
                googleMap.setOnCircleClickListener { circle ->
                    onCircleClick(googleMap, circle)
                }
                googleMap.setOnPolylineClickListener { polyline ->
                    onPolylineClick(googleMap, polyline)
                }
            }
            else -> {}
        }
    }

    /**
     * Any label marker from an earlier click is removed first, so only one geofence label is shown
     * at a time. The label is placed at the centre of the polygon's point bounds.
     */
    private fun onPolygonClick(map: GoogleMap, polygon: Polygon) {
        if (selectedMarker != null) {
            selectedMarker?.remove()
        }
        val builder = LatLngBounds.Builder()
        val list = polygon.points as ArrayList<LatLng>
        for (point in list) {
            builder.include(point)
        }
        val bounds = builder.build()
        // The polygon tag must be a GeofenceDataBean, which is also passed to the label marker.
        selectedMarker = utility.addGeofenceLabelMarker(utility.getPolygonCenter(bounds, list), requireContext(), map, polygon.tag as GeofenceDataBean, 4, markerCollection)
        // Tapping the label creates the info dialog for this geofence. Returning false leaves the
        // marker click unconsumed.
        markerCollection.setOnMarkerClickListener { marker ->
            val samplePolygon = polygon.tag as GeofenceDataBean
            GeofenceInfoBottomSheetDialog(requireContext(), samplePolygon)
            false
        }
    }

    private fun onCircleClick(map: GoogleMap, circle: Circle) {
        if (selectedMarker != null) {
            selectedMarker?.remove()
            selectedMarker = null
        }
        // The label point is taken from the circle's centre, its radius and 90.0 through
        // getOffsetPoint.
        val point = utility.getOffsetPoint(circle.center, circle.radius, 90.0)
        selectedMarker = utility.addGeofenceLabelMarker(point, requireContext(), map, circle.tag as GeofenceDataBean, 3, markerCollection)
        markerCollection.setOnMarkerClickListener { marker ->
            val sampleCircle = circle.tag as GeofenceDataBean
            GeofenceInfoBottomSheetDialog(requireContext(), sampleCircle)
            false
        }
    }

    private fun onPolylineClick(map: GoogleMap, polyline: Polyline) {
        if (selectedMarker != null) {
            selectedMarker?.remove()
            selectedMarker = null
        }
        // The label is anchored on the route's second point, so the polyline needs at least two
        // points.
        selectedMarker = utility.addRouteLabelMarker(polyline.points[1], requireContext(), map, polyline.tag as
                GeofenceDataBean, markerCollection)
        markerCollection.setOnMarkerClickListener { marker ->
            val sampleCircle = polyline.tag as GeofenceDataBean
            GeofenceInfoBottomSheetDialog(requireContext(), sampleCircle)
            false
        }
    }

    private fun applyCurrentLocationRequest() {
        setAnimateOnCurrentLocation(isCurrentLocationRequested)
    }

    /**
     * Worked case: with offset 0.5 and both lists 100 px tall, the status cards move down 50 and
     * the sheet list moves up 50, and both fade to 0.5. At 0 the sheet list has alpha 0 and is
     * hidden. At 1 the cards have alpha 0 and are hidden.
     */
    private fun applySlideOffset(slideOffset: Float) {
        // Convert to translation & fade values in one go
        val mapTranslation = binding.recyclerView.height * slideOffset
        val vehicleListTranslation = -binding.bottomSheet.recyclerView.height * (1.0f - slideOffset)
        val mapFade = 1.0f - slideOffset
        val vehicleListFade = slideOffset

        binding.recyclerView.translationY = mapTranslation
        binding.bottomSheet.recyclerView.translationY = vehicleListTranslation

        binding.recyclerView.alpha = mapFade
        binding.bottomSheet.recyclerView.alpha = vehicleListFade

        binding.bottomSheet.headerLayout.alpha = mapFade
        // The app bar fades in twice as fast as the list, so it reaches alpha 1 at half way.
        binding.bottomSheet.appBar.alpha = vehicleListFade * 2

        binding.recyclerView.visibility = if (binding.recyclerView.alpha > 0) View.VISIBLE else View.GONE
        binding.bottomSheet.headerLayout.visibility = if (binding.recyclerView.alpha > 0) View.VISIBLE else View.GONE
        // The sheet list uses a 0.1 alpha threshold, so it stays hidden for the first tenth of the
        // slide.
        binding.bottomSheet.recyclerView.visibility = if (binding.bottomSheet.recyclerView.alpha > 0.1) View.VISIBLE else View.GONE
    }

    inner class BottomSheetCallback : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheetView: View, newState: Float) {
            // Slide updates are applied through executeWhenActive.
            executeWhenActive { applySlideOffset(newState) }
        }
        override fun onStateChanged(bottomSheetView: View, newState: Int) {
            executeWhenActive {
                // Collapsing restarts polling and raises the peek height by 40 over the stored
                // value. Expanding stops polling and reopens the isFirstLoad gate, so the first
                // tick after the next collapse fetches. Both states are also published through
                // filterUpdates.
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        mTimerViewModel.startTimer(0, sessionHelper.getLiveTrackingInterval())
                        binding.bottomSheet.root.background = ContextCompat.getDrawable(requireActivity(), R.drawable.bg_panel_collapsed)
                        liveTrackingViewModel.filterUpdates.value = BottomSheetBehavior.STATE_COLLAPSED
                        mBottomSheetBehavior.peekHeight = peekHeight + 40
                    }
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        mTimerViewModel.stopTimer()
                        isFirstLoad = true
                        binding.bottomSheet.root.background = ContextCompat.getDrawable(requireActivity(), R.drawable.bg_panel_expanded)
                        liveTrackingViewModel.filterUpdates.value = BottomSheetBehavior.STATE_EXPANDED
                    }
                    BottomSheetBehavior.STATE_DRAGGING -> {
                        binding.bottomSheet.root.background = ContextCompat.getDrawable(requireActivity(), R.drawable.bg_panel_collapsed)
                    }
                }
            }
        }
    }

    /**
     * Keeps the map's bottom padding clear of the status list and the bottom sheet.
     */
    private fun updateMapPadding() {
        // Worked case: a 120 px status list and a 215 px peek give 335 px of bottom map padding.
        val bottomLayoutHeight = binding.recyclerView.height
        val additionalHeight = mBottomSheetBehavior.peekHeight
        val totalBottomPadding = bottomLayoutHeight + additionalHeight

        setMapPadding(0, 0, 0, totalBottomPadding)
    }

    private fun applyShowLabel(iShowLevel : Boolean) {
        if (iShowLevel) {
            logFirebaseEvent("live_tracking", "live_tracking_show_label")
        }
        // Setting the tick to 0 re-runs the timer observer, which fetches if the gate is open, so
        // the markers are redrawn with the new label setting.
        clearNavigation()
        mTimerViewModel.elapsedSeconds.value = 0L
    }

    private fun drawGeofences(geofence: ArrayList<GeofenceDataBean>) {
        try {
            // The try surrounds the whole loop, so an exception on one geofence stops the
            // remaining ones from being drawn.
            geofence.forEach { data ->
                val geoType = data.geotype
                val radius = data.region
                val points = ArrayList<LatLng>()
                data.geopoint.forEach { point ->
                    val point = LatLng(point.lat, point.lon)
                    points.add(point)
                }
                val fillColor = data.fillColor
                val strokeColor = data.strokeColor
                addGeofence(
                    points,
                    radius,
                    geoType,
                    fillColor,
                    strokeColor,
                    data
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Uses the haversine formula with an earth radius of 6371 km, turned into metres. For example,
     * a latitude change of 0.001 degrees gives about 111 m. The caller only checks whether the
     * result is above 0.
     */
    private fun distanceMeters(lat1: Double, lat2: Double, lon1: Double,
                               lon2: Double): Double {
        val R = 6371 // Radius of the earth

        val latDistance = Math.toRadians(lat2 - lat1)
        val lonDistance = Math.toRadians(lon2 - lon1)
        val a = (Math.sin(latDistance / 2) * Math.sin(latDistance / 2)
                + (Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(lonDistance / 2) * Math.sin(lonDistance / 2)))
        val c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))
        var distance = R * c * 1000 // convert to meters

        // Squaring and then taking the square root returns the same non-negative distance.
        distance = Math.pow(distance, 2.0)
        return Math.sqrt(distance)
    }

    private fun fetchLiveTrackingData() {
        if (isNetworkAvailable()) {
            // Sends the current status id, vehicle ids and since-period id. The reply comes back
            // through the getLiveTracking observer.
            mMainViewModel.loadLiveTrackingDataV2(selectedVehicleStatus.statusId, vehicleIds, statusSince.getStatusSinceId())
        } else showMessage(getString(R.string.no_internet_connection))
    }

    private fun buildStatusList(): ArrayList<EnumVehicleStatus> {
        val items = ArrayList<EnumVehicleStatus>()
        // isSelected is set on the shared enum constants themselves, so every holder of an
        // EnumVehicleStatus sees the latest selection.
        EnumVehicleStatus.entries.forEach { status ->
            status.isSelected = selectedVehicleStatus == status
            items.add(status)
        }
        return items
    }

    private fun applyVehicleFilter() {
        try {
            // Counts come from the last stored reply, so the status cards update before the list
            // is filtered.
            liveTrackingItems?.let { vehicleStatusAdapter.setCountData(it) }
            if (positions != null) {
                positions?.clear()
            } else {
                positions = ArrayList()
            }
            val set = hashtableLive.keys
            alLiveTrackData.clear()
            for (integer in set) {
                val entry = hashtableLive[integer]
                // Under ALL every entry is listed, but NODATA placeholders are left out of the
                // camera positions. For example, two live vehicles and one placeholder give 3 list
                // items and 2 positions.
                if (selectedVehicleStatus.statusName.equals("ALL", true)) {
                    alLiveTrackData.add(entry!!)
                    if (positions != null && entry.vehicleStatus != EnumVehicleStatus.NODATA.statusName) {
                        positions!!.add(entry.position)
                    }
                } else if (entry != null && entry.vehicleStatus == selectedVehicleStatus.statusName) {
                    if (selectedVehicleStatus != EnumVehicleStatus.NODATA) {
                        positions?.add(entry.position)
                    }
                    alLiveTrackData.add(entry)
                }
            }
            // The markers and autocomplete list are updated only when something matched. With no
            // match, the clusterer is cleared and the zoom is reset once.
            if (alLiveTrackData.size > 0) {
                filteredLiveTrackData?.clear()
                filteredLiveTrackData?.addAll(alLiveTrackData)
                @Suppress("UNCHECKED_CAST")
                autoCompleteAdapter?.setModels(filteredLiveTrackData!! as ArrayList<LiveTrackingModel>)
                autoCompleteAdapter?.notifyDataSetChanged()
                refreshTrackingMarkers()
            } else {
                resetClusterer()
                if (!isDataLoaded) {
                    isDataLoaded = true
                    resetZoom()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
