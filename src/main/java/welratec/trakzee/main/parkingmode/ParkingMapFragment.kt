/*
 * Shows parking-mode vehicles as map markers and as a searchable list, and lets the user switch
 * parking mode on or off for each vehicle. onViewReady gets the view models and builds the
 * adapter. onMapFragmentReady draws cached markers, zooms, and starts a timer whose ticks call
 * fetchParkingData while a network is available. Each fetch replaces alData and trackingModels,
 * redraws markers through addMarkers and refilters the list with the stored search text. A
 * receiver, active between onStart and onStop, adds vehicle ids to the shared ParkingViewModel; a
 * switch change goes through onItemCheckChanged to postParkingMode.
 */
package welratec.trakzee.main.parkingmode

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.osmdroid.views.MapView
import welratec.trakzee.R
import welratec.trakzee.adapter.ParkingObjectAdapter
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.base.BaseParameter
import welratec.trakzee.databinding.FragmentParkingMapBinding
import welratec.trakzee.extra.apilog.TimerViewModel
import welratec.trakzee.fragment.setting.MapChangeSheet
import welratec.trakzee.models.ParkingObjectBean
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.roomdatabase.parkingdetail.ParkingObjectDetail
import welratec.trakzee.util.DialogUtil
import welratec.trakzee.viewmodel.ParkingViewModel
import welratec.trakzee.widget.BaseMapFragment

class ParkingMapFragment : BaseMapFragment<FragmentParkingMapBinding>(
    FragmentParkingMapBinding::inflate
), ParkingObjectAdapter.ClickIntegration {

    companion object

    private var parkingAdapter: ParkingObjectAdapter? = null
    private var bottomPadding: Double = 0.0
    private var searchView: SearchView? = null
    /**
     * Keeps boundCamera to one call, on the first marker pass, so later 30-second refreshes redraw
     * markers without moving the camera.
     */
    private var markersAdded = false
    /**
     * Latest list from the server. It is lateinit and first assigned in initViews, so
     * onMapFragmentReady relies on onViewReady having run before it.
     */
    private lateinit var alData: ArrayList<ParkingObjectBean>
    /**
     * Copy of the non-empty fetched list; addMarkers iterates it to draw markers.
     */
    private lateinit var trackingModels: ArrayList<ParkingObjectBean>
    /**
     * Coordinates of the markers drawn in the latest addMarkers pass, used as the bounds for
     * boundCamera.
     */
    private var positions: ArrayList<LatLng> = arrayListOf()
    /**
     * Scoped to the activity, so parkingList, location and searchQuery outlive this fragment's
     * view, for example across the detach and attach in onConfigurationChanged.
     */
    lateinit var viewModel: ParkingViewModel
    /** Drives the 30-second auto-refresh cycle. Created in [onViewReady]. */
    private lateinit var timerViewModel: TimerViewModel
    /** Current search text — persisted here for [updateItems] calls. */
    private var searchQuery: String = ""

    override fun getUserActionItem(): UserActionItem = UserActionItem("Parking Map")

    override fun getMapContainerId() = R.id.mapContainerId

    override fun onViewReady(rootView: View, savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(requireActivity())[ParkingViewModel::class.java]
        // Scoped to the fragment, unlike viewModel, so each fragment instance has its own timer.
        timerViewModel = ViewModelProvider(this)[TimerViewModel::class.java]
        initViews()
    }

    override fun onMapFragmentReady() {
        // On the first map-ready after initViews, alData is empty, so no markers appear until the
        // first fetch returns.
        if (alData.size > 0) {
            addMarkers()
        }
        // LatLng(0.0, 0.0) is taken to mean no saved location, so the camera only moves after
        // onItemClick has stored a vehicle position.
        if (viewModel.location != LatLng(0.0, 0.0))
            zoomToLocation(viewModel.location)

        setMapPadding(0, 0, 0, bottomPadding.toInt())

        clearNavigation()

        // Observed with viewLifecycleOwner, so ticks stop reaching fetchParkingData once the view
        // is destroyed.
        timerViewModel.elapsedSeconds.observe(viewLifecycleOwner) { seconds ->
            if (seconds != null && isNetworkAvailable()) {
                fetchParkingData()
                // Reset the signal so the next tick triggers cleanly.
                timerViewModel.elapsedSeconds.value = null
            }
        }
        // Start the 30-second auto-refresh.
        timerViewModel.startTimer(0L, 30_000L)
    }

    private fun initViews() {
        setToolbarTitle(requireActivity().getString(R.string.parking))
        setupMapFragment()

        // Replacing parkingList here means each new view starts with only the ids passed in
        // arguments. Ids added earlier by the receiver are dropped, even though the view model
        // itself survives.
        viewModel.parkingList = ArrayList()
        alData = ArrayList()
        trackingModels = ArrayList()
        parkingAdapter = ParkingObjectAdapter(requireActivity(), this)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.adapter = parkingAdapter


        if (arguments != null) {
            // Each id in the optional "violationObjectId" array is appended in order; a missing
            // key leaves parkingList empty.
            requireArguments().getIntArray("violationObjectId")?.let {
                for (i in it) {
                    viewModel.parkingList.add(i)
                }
            }
        }

        // The pair's first value decides whether the map-type card is shown; its second value,
        // when non-null, is handed to showMapTypeDialog on click.
        val mapTypeBean = getSavedMapType()
        binding.mapButtons?.firstCard?.visibility =
            if (mapTypeBean.first) View.VISIBLE else View.GONE
        binding.mapButtons?.secondCard?.setOnClickListener {
            // Recreating the activity rebuilds this fragment and its map after a change is made in
            // the sheet.
            MapChangeSheet {
               requireActivity().recreate()
            }.show(childFragmentManager, "MapChange")
        }
        binding.mapButtons?.firstCard?.setOnClickListener {
            mapTypeBean.second?.let { showMapTypeDialog(it) }
        }
    }

    override fun getReportTag(): String {
        return "parking"
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Detaching and re-attaching rebuilds the view for the new configuration.
        // commitAllowingStateLoss lets the commit go through even if state has already been saved.
        with(requireActivity().supportFragmentManager.beginTransaction()) {
            detach(this@ParkingMapFragment)
            attach(this@ParkingMapFragment)
            commitAllowingStateLoss()
        }
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.search_menu, menu)
        val item = menu.findItem(R.id.menu_search)
        searchView = item.actionView as SearchView

        // Integer.MAX_VALUE lifts the SearchView's width cap so the expanded field can take the
        // whole toolbar.
        searchView?.maxWidth = Integer.MAX_VALUE

        searchView?.queryHint = requireActivity().getString(R.string.search_hint)

        // listening to search query text change
        searchView?.setOnQueryTextListener(MySearchChangeListener())

        // The close button only clears the text without submitting. That fires onQueryTextChange
        // with an empty string, which clears the saved query and the list filter.
        searchView?.findViewById<ImageView>(androidx.appcompat.R.id.search_close_btn)
            ?.setOnClickListener {
                searchView?.setQuery("", false)
            }

        // Expanding the item and setting the saved text fires onQueryTextChange, which reapplies
        // the filter after the menu is rebuilt.
        if (viewModel.searchQuery.isNotBlank() && viewModel.searchQuery != "") {
            val myActionMenuItem = item // Use the item found earlier directly

            val searchString = viewModel.searchQuery
            myActionMenuItem.expandActionView() // Use the captured item reference
            searchView?.setQuery(searchString, false)
        }
    }


    /**
     * Submit stores the text only in the fragment's searchQuery. Text changes also write
     * viewModel.searchQuery, which is what onCreateOptionsMenu restores.
     */
    private inner class MySearchChangeListener : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String): Boolean {
            // Persist the current query so fetchParkingData() can apply it on refresh.
            searchQuery = query
            parkingAdapter?.filter?.filter(query)
            searchView?.clearFocus()
            return true
        }

        override fun onQueryTextChange(newText: String): Boolean {
            // Persist so the adapter list retains its filter after an API refresh.
            searchQuery = newText
            viewModel.searchQuery = newText
            parkingAdapter?.filter?.filter(newText)
            return true
        }
    }

    /**
     * Supports two map backends: a clusterManager, or an osmdroid MapView in mapObject. Any
     * exception is printed and swallowed, so a failed pass leaves the map as it was.
     */
    private fun addMarkers() {
        try {
            resetClusterer()
            positions.clear()
            for (ejLiveTrackingVehicle in trackingModels) {
                showMarker(ejLiveTrackingVehicle)
                // positions is cleared before this loop, so the camera bounds cover only the
                // current positions.
                positions.add(ejLiveTrackingVehicle.position)
            }

            when {
                clusterManager != null -> {
                    // Above zoom 14.6, clustering is turned off and each vehicle shows as its own
                    // marker. At 14.6 or below, the session's cluster setting decides.
                    if (getZoomLevel() > 14.6)
                        clusterRender?.setClusterEnabled(false)
                    else
                        clusterRender?.setClusterEnabled(sessionHelper.isCluster())
                    clusterManager?.cluster()
                }

                mapObject != null -> {
                    val mapView = mapObject as MapView
                    // Adds the OSM clusterer overlay to the MapView, applies the session's cluster
                    // setting, clusters, then invalidates so the map redraws.
                    mapView.overlays.add(osmClusterer)
                    setClusteringEnabled(sessionHelper.isCluster())
                    osmClusterer?.clusterer(mapView)
                    mapView.invalidate()
                }
            }

            if (alData.size == 0) {
                markersAdded = false
                showToast(requireActivity().getString(R.string.no_vehicle_found))
            }
            if (!markersAdded) {
                markersAdded = true
                // Fits the camera around all drawn positions with 200 as the padding argument.
                boundCamera(200, positions, true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Registered in onStart and unregistered in onStop, so broadcasts sent while the fragment is
     * stopped never reach parkingList.
     */
    override fun onStart() {
        super.onStart()
        // RECEIVER_NOT_EXPORTED keeps other apps' broadcasts out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // Android 13+
            requireActivity().registerReceiver(
                parkingReceiver,
                IntentFilter("parkingData"),
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            ContextCompat.registerReceiver(
                requireActivity(),
                parkingReceiver,
                IntentFilter("parkingData"),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }
    }

    override fun onStop() {
        super.onStop()
        requireActivity().unregisterReceiver(parkingReceiver)
    }

    private val parkingReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {

            if (intent?.action == "parkingData") {
                var alreadyExist = false

                // A missing extra reads as 0, which the check below ignores. Duplicates are
                // skipped by a linear scan: with [5, 7], id 7 leaves the list as it is, while id 9
                // makes it [5, 7, 9].
                val id = intent.getIntExtra("parking_vehicle_id", 0)
                for (existingId in viewModel.parkingList) {
                    if (existingId == id) {
                        alreadyExist = true
                        break
                    }
                }

                if (!alreadyExist && id != 0) {
                    viewModel.parkingList.add(id)
                }
                // The adapter is refreshed even when nothing was added.
                parkingAdapter?.setSelectedVehicleIds(viewModel.parkingList)
            }
        }
    }

    private fun fetchParkingData() {
        // The request runs on the io scheduler and results arrive on the main thread, so the
        // adapter and map are touched only on the UI thread.
        remoteService.getParkingObjects(
            sessionHelper.userId,
            sessionHelper.getFcmToken(),
            null,
            null,
            null,
            0
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                BaseObserver<ApiResponse<ArrayList<ParkingObjectBean>>>(this) {
                override fun onSuccess(it: ApiResponse<ArrayList<ParkingObjectBean>>) {
                    try {
                        // A null data payload leaves the markers, list and session ids untouched.
                        it.getData()?.let { alTemp ->
                            alData = alTemp
                            if (alData.size > 0) {
                                trackingModels.clear()
                                trackingModels.addAll(alData)
                                addMarkers()
                            } else {
                                // An empty result clears the clusterer, so markers from the
                                // previous fetch disappear.
                                resetClusterer()
                            }
                            // Passing searchQuery keeps the user's filter applied to the new list.
                            parkingAdapter?.updateItems(alData, searchQuery)
                            parkingAdapter?.let {
                                // Stores a copy of the adapter's parking-on vehicle ids in the
                                // session after every successful fetch.
                                sessionHelper.setParkingObjectIds(ArrayList(it.getParkingOnVehicleIds()))
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    override fun onResume() {
        super.onResume()

        // Reapplies the shared id list to the adapter each time the fragment resumes.
        parkingAdapter?.setSelectedVehicleIds(viewModel.parkingList)
    }

    override fun onItemClick(position: Int, data: ParkingObjectBean) {
        zoomToLocation(data.position)
        // Saved in the activity-scoped view model so onMapFragmentReady zooms here when the map is
        // next ready.
        viewModel.location = data.position
        searchView?.let {
            // If the search field is open, writing the vehicle number into it fires
            // onQueryTextChange, which narrows the list to matches.
            if (!it.isIconified)
                it.setQuery(data.vehicleNumber, false)
            it.clearFocus()
        }
    }

    /**
     * Builds a ParkingObjectDetail from the list item and sends it with parking_mode 1 or 0. When
     * offline, no request is made and the item's isParkingOnOff keeps its old value.
     */
    private fun postParkingMode(
        isChecked: Boolean,
        item: ParkingObjectBean,
        isImmobilize: Boolean
    ) {
        val obj = ParkingObjectDetail()
        obj.objectId = item.vehicleId
        obj.objectName = item.vehicleNumber
        obj.isParkingStatus = isChecked

        obj.lat = item.lat
        obj.lon = item.lon
        obj.imeiNo = item.imeiNo

        if (isNetworkAvailable()) {
            clearNavigation()
            remoteService.setParking(
                BaseParameter.toJsonObject(
                    "fcm_key" to sessionHelper.getFcmToken(),
                    "vehicle_data" to BaseParameter.buildParkingArray(
                        arrayListOf(),
                        obj.objectId,
                        obj
                    ),
                    "lat" to obj.lat,
                    "lng" to obj.lon,
                    "parking_mode" to if (isChecked) 1 else 0,
                    "is_immobilize" to isImmobilize
                )
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<JsonObject>>(this) {
                    override fun onNext(response: ApiResponse<JsonObject>) {
                        super.onNext(response)
                        // A failure response skips onSuccess; redrawing resets the switch.
                        if (!response.isSuccess()) parkingAdapter?.notifyDataSetChanged()
                    }

                    override fun onSuccess(response: ApiResponse<JsonObject>) {
                        // The item takes the requested state only when the server reports success;
                        // on failure the redraw shows the old state.
                        if (response.isSuccess()) item.isParkingOnOff = isChecked
                        if (!response.isSuccess()) {
                            showMessage(response.getMessageOrEmpty())
                            parkingAdapter?.notifyDataSetChanged()
                        }
                        // Session ids are saved after every response, so they match the adapter's
                        // parking-on set whether or not the server accepted the change.
                        parkingAdapter?.let {
                            sessionHelper.setParkingObjectIds(ArrayList(it.getParkingOnVehicleIds()))
                        }
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)

                        // A network or parsing error redraws the list, so the switch falls back to
                        // the item's unchanged state.
                        parkingAdapter?.notifyDataSetChanged()
                    }
                })
        } else {
            requestNetworkEnable()
        }

    }

    override fun onItemCheckChanged(position: Int, data: ParkingObjectBean, checked: Boolean) {
        // Only switching on a vehicle that allows immobilizing shows the prompt. Apply sends
        // is_immobilize true, after a network check. Cancel still switches parking mode on, but
        // with is_immobilize false. Switching off always posts directly without immobilizing.
        if (data.isAllowImmobilize && checked) {
            DialogUtil.showCancelableAlert(
                requireActivity(),
                getString(R.string.alert),
                getString(R.string.auto_immobilize_message_parking_mode),
                getString(R.string.apply),
                getString(R.string.cancel),
                false, object : DialogUtil.AlertButtonsDialogInterface {
                    override fun onPositiveClick() {
                        if (isNetworkAvailable())
                            postParkingMode(checked, data, true)
                        else
                            requestNetworkEnable()
                    }

                    override fun onNegativeClick() {
                        postParkingMode(checked, data, false)
                    }
                })
        } else
            postParkingMode(checked, data, false)
    }
}
