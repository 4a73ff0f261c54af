/*
 * Shows a map of things near a point and lets the user draw driving routes to them. Arguments pick
 * one of two modes. Address mode centres on passed coordinates and searches for vehicles. Vehicle
 * mode centres on a passed VehicleInfo and searches vehicles, addresses or POIs of a category, one
 * per tab. Every change of tab, radius or unit runs the same steps in order: resetSearchState
 * clears the overlays, drawSearchRadius draws the circle and frames it, then a fetch feeds
 * showVehicleResults or showAddressResults, which fill nearbyResults and markerItems and redraw
 * through refreshResultMarkers. Tapping a marker calls drawRouteTo, which picks a routing backend
 * by map provider. It then calls drawRoute, which stores the polyline under the end point's
 * "lat,lng" key so removeStale*Routes can drop routes whose end point leaves the results.
 */
package welratec.trakzee.main.findnearby

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.maps.android.PolyUtil
import com.google.maps.android.SphericalUtil
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.welratec.report.utils.RenameLabelUtility
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import org.osmdroid.views.MapView
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import welratec.trakzee.R
import welratec.trakzee.adapter.card.FindNearByVehicleAdapter
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.base.BaseParameter
import welratec.trakzee.databinding.FragmentFindNearByBinding
import welratec.trakzee.dialog.AddressBottomSheet
import welratec.trakzee.extension.loadMarkerBitmap
import welratec.trakzee.extra.MapProvider
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.fragment.setting.MapChangeSheet
import welratec.trakzee.interfaces.DialogSelectionIntegration
import welratec.trakzee.interfaces.MarkerItem
import welratec.trakzee.main.ShareNearByLocationActivity
import welratec.trakzee.models.FindNearByAddress
import welratec.trakzee.models.FindNearByVehicle
import welratec.trakzee.models.PoiFindNearByItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.models.VehicleInfo
import welratec.trakzee.models.WayPointItem
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.remote.VtsService
import welratec.trakzee.widget.BaseMapFragment
import welratec.trakzee.widget.SingleSelectionDialog
import java.net.CookieManager
import java.util.Hashtable
import java.util.Locale
import java.util.Random
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import kotlin.math.sqrt

/**
 * Most methods dereference center with `!!`, so it has to be assigned in onMapFragmentReady before
 * any search, circle or route runs.
 */
class FindNearByFragment :
    BaseMapFragment<FragmentFindNearByBinding>(FragmentFindNearByBinding::inflate) {

    // UI state
    private var range = 0
    /**
     * Id of the selected unit ("0", "1" or "2" in distanceUnits). It drives unitMeters, the label
     * and convertRange.
     */
    private var unitId = 0
    /**
     * POI category used by fetchNearbyByCategory. It is set from the category dialog, or to the
     * first category when the list is fetched.
     */
    private var categoryId = 0
    /**
     * refreshResultMarkers leaves out markers with this vehicleId, so the label marker drawn by
     * drawRoute takes their place. It is reset to 0 when new results arrive while routes exist.
     */
    private var selectedVehicleId = 0

    // Map state
    private var center: LatLng? = null
    /**
     * Vehicle passed in vehicle mode. The vehicle-mode fetches do nothing while it is null.
     */
    private var selectedVehicle: VehicleInfo? = null

    // Tracking state
    private var hasResults = false
    /**
     * Meters in one unit: 1000 for km, 1609 for mi, 1852 for nmi. It converts range to meters in
     * drawSearchRadius and route meters back to units in metersToUnits.
     */
    private var unitMeters = 1000.0
    /**
     * Short unit label, such as "km", appended to route labels and passed to AddressBottomSheet.
     */
    private var distanceLabel = ""
    private var placeName = ""
    private var vehicleId = 0
    /**
     * True when the arguments carry "isFromAddress". This chooses vehicle search around an address
     * rather than the tabbed vehicle mode.
     */
    private var isFromAddress = false

    // UI references
    private var tooltipBehavior: BottomSheetBehavior<*>? = null
    private var addressSheet: AddressBottomSheet? = null
    private var poiDialog: SingleSelectionDialog? = null
    private var unitDialog: SingleSelectionDialog? = null
    /**
     * Cached by buildRetrofit. It is built once, with the base URL of the map provider active at
     * that first call.
     */
    private var retrofit: Retrofit? = null
    /**
     * Holds only the routing subscriptions from drawRouteTo. onDestroyView clears them so late
     * responses do not reach a dead binding.
     */
    private val routeDisposables = CompositeDisposable()

    // Overlay collections
    private val markerItems = ArrayList<MarkerItem>()
    /**
     * Latest response items, vehicles or addresses, seen only as MarkerItem.
     */
    private val nearbyResults = ArrayList<MarkerItem>()
    /**
     * Circle, polyline and marker handles are kept as Any, exactly as returned by the base map
     * calls. The clear helpers remove each one from the map before emptying the list.
     */
    private val radiusCircles = ArrayList<Any>()
    private val routePolylines = ArrayList<Any>()
    private val addressMarkers = ArrayList<Any>()
    /**
     * Maps a route end point string "lat,lng" to its polyline. Drawing a second route to the same
     * point replaces the entry but not the first polyline on the map.
     */
    private val routesByPosition = Hashtable<String, Any>()

    // Config
    private val distanceUnits = ArrayList<SpinnerItem>()

    /**
     * Wires marker taps, reads the arguments to set center and the mode, builds the three tabs and
     * hooks the seek bar. Each later trigger reuses the reset, circle and fetch sequence.
     */
    override fun onMapFragmentReady() {
        // A tapped vehicle marker becomes the hidden, selected one only while a search is active.
        // Any other marker always does. Old label markers are removed, then a route is requested
        // from center to the marker.
        markerClickListener = {
            val model = it
            // For vehicle markers
            if (model.markerType == "typeVehicle") {
                if (center!!.latitude != 0.0 && range > 0) {
                    selectedVehicleId = model.vehicleId
                }
            }
            // For all other markers
            else {
                selectedVehicleId = model.vehicleId
            }

            clearAddressMarkers()
            drawRouteTo(
                endMarker = model,
                sourceLatLng = center!!
            )
        }

        // Results held from an earlier search are drawn again when this runs with a search still
        // active.
        if (nearbyResults.size > 0) {
            if (center!!.latitude != 0.0 && range > 0) {
                refreshResultMarkers()
            }
        }


        // With arguments present, the mode decides how center is set. Without arguments, center
        // becomes (0,0), the "no location" value, so no search starts.
        arguments?.let { data ->
            isFromAddress = arguments?.getBoolean("isFromAddress", false) ?: false
            binding.tabLayout.visibility = if (!isFromAddress) View.VISIBLE else View.GONE
            binding.coordinatorLayout.visibility = if (isFromAddress) View.VISIBLE else View.GONE

            if (isFromAddress) {
                // A missing key gives 0.0, which leaves center at latitude 0 and skips the first
                // search.
                val addressLat = arguments?.getDouble("poiLat") ?: 0.0
                val addressLon = arguments?.getDouble("poiLng") ?: 0.0
                placeName = arguments?.getString("PlaceName") ?: ""
                val resellerId = arguments?.getString("resellerId") ?: ""
                val companyId = arguments?.getString("companyId") ?: ""

                // The header starts collapsed. MyBottomSetTooltipBehavior shows the vehicle list
                // only while the sheet is expanded.
                tooltipBehavior = BottomSheetBehavior.from(binding.bottomSheet.headerLayout)
                tooltipBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                tooltipBehavior!!.addBottomSheetCallback(MyBottomSetTooltipBehavior())

                binding.bottomSheet.icon1.setOnClickListener { toggleTooltipSheet() }
                binding.bottomSheet.valueText2.text = placeName
                binding.bottomSheet.valueText1.text = "${addressLat},${addressLon}"
                // The share button passes the same "poiLat"/"poiLng" keys this branch reads, plus
                // the reseller and company ids.
                binding.bottomSheet.icon2.setOnClickListener { view ->
                    onNearByItemClicked(
                        this@FindNearByFragment,
                        addressLat,
                        addressLon,
                        resellerId,
                        companyId,
                        view
                    )
                }

                // Posted so the sheet content has a measured height before the peek height and map
                // padding are derived from it.
                binding.bottomSheet.contentLayout.post { applyTooltipLayout() }

                center = LatLng(addressLat, addressLon)
                // Clears everything, routes included, so the first address search starts from an
                // empty map.
                resetSearchState(true)

                // range here is the seek bar's starting progress, read in onViewReady. If it is 0,
                // no circle or search is made.
                if (center!!.latitude != 0.0 && range > 0) {
                    drawSearchRadius()
                    fetchNearbyVehicles()
                }
            } else {
                // On Android 13 and later the typed getSerializable is used. On older versions, a
                // value that isn't a VehicleInfo becomes null and skips the vehicle branch.
                selectedVehicle = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data.getSerializable(
                        "toolTipModel",
                        VehicleInfo::class.java
                    )
                } else {
                    @Suppress("DEPRECATION") data.getSerializable("toolTipModel") as? VehicleInfo
                }

                selectedVehicle?.let { info ->
                    center = info.position
                    vehicleId = info.vehicleId
                    // Posted until after layout; showVehicleOnMap returns early if the fragment is
                    // no longer added.
                    binding.contentLayout.post { showVehicleOnMap(info) }
                }
            }
        } ?: run {
            center = LatLng(0.0, 0.0)
        }

        // Tab order matters: loadNearbyForTab and the POI checks treat position 0 as vehicles, 1
        // as addresses and 2 as POI.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(RenameLabelUtility.renameLabel(getString(R.string.xz))))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(RenameLabelUtility.renameLabel(getString(R.string.r6))))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(RenameLabelUtility.renameLabel("POI")))
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabSelected(selectedTab: TabLayout.Tab?) {
                val tabIndex = selectedTab?.position ?: -1
                // Tab index 2 is POI. Only that tab shows the category picker (binding.thirdCardView), which
                // changes the height the map has to avoid.
                if (tabIndex == 2) {
                    binding.thirdCardView.visibility = View.VISIBLE
                    padMapForSheet()
                } else {
                    binding.thirdCardView.visibility = View.GONE
                }

                // Setting progress to 5 goes through onProgressChanged. With a network, range
                // becomes 5 before the search. Without one, the bar is written back to the old
                // range.
                binding.seekBar.progress = 5
                resetSearchState(true)

                if (center!!.latitude != 0.0) {
                    drawSearchRadius()
                    // true makes the POI tab reload its category list instead of reusing
                    // categoryId.
                    loadNearbyForTab(true)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) = Unit
        })

        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean,
            ) {
                if (isNetworkAvailable()) {
                    // Example: dragging to 0 stores range 1 and moves the bar to 1, so a search
                    // never runs with range 0 from the bar.
                    range = if (progress < 1) 1 else progress
                    binding.secondTextView.text = ": " + range
                }
                // Without a network, range is unchanged, so this snaps the bar back to the last
                // accepted value.
                binding.seekBar.progress = range
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // false keeps the drawn routes. The following result handler removes only those
                // whose end point is no longer returned.
                resetSearchState(false)

                if (center!!.latitude != 0.0 && range > 0) {
                    drawSearchRadius()
                    // Address mode always searches vehicles around the address. Vehicle mode
                    // searches whatever the selected tab shows.
                    if (isFromAddress) {
                        fetchNearbyVehicles()
                    } else {
                        loadNearbyForTab(false)
                    }
                }
            }

        })

    }


    /**
     * Builds the unit list before distanceUnits[0] is read, takes the bar's initial progress as
     * range, and creates both selection dialogs. The POI dialog gets its items later from
     * fetchPoiCategories.
     */
    override fun onViewReady(
        rootView: View,
        savedInstanceState: Bundle?,
    ) {
        setToolbarTitle(getString(R.string.Ul))
        setHomeIcon(R.drawable.y1)
        setupMapFragment()

        initDistanceUnits()
        range = binding.seekBar.progress
        binding.secondTextView.text = ": " + range
        binding.firstTextView.text = getString(R.string.WP) + distanceUnits[0].description
        distanceLabel = distanceUnits[0].description

        padMapForSheet()

        // Picking a category stores its id, clears all overlays and routes, redraws the circle and
        // searches POIs of that category around the vehicle.
        poiDialog = SingleSelectionDialog(requireActivity(), R.style.e).apply {
            setDialogTitle(getString(R.string.ky))
            integration = object : DialogSelectionIntegration {
                override fun onItemSelected(
                    checkId: String,
                    checkName: String,
                ) {
                    binding.textView.setValueText(checkName)
                    categoryId = checkId.toInt()
                    resetSearchState(true)
                    drawSearchRadius()
                    fetchNearbyByCategory()
                }
            }
        }

        // Example: choosing id "1" sets the label "mi" and unitMeters 1609. It then moves the bar
        // to 5, so the new circle is 5 × 1609 = 8045 m and the search reruns.
        unitDialog = SingleSelectionDialog(requireActivity(), R.style.e).apply {
            setDialogTitle(getString(R.string.VP))
            setItems(distanceUnits, unitId.toString())
            integration = object : DialogSelectionIntegration {
                override fun onItemSelected(
                    checkId: String,
                    checkName: String,
                ) {
                    binding.firstTextView.text =
                        getString(R.string.WP) + distanceUnits.firstOrNull { it.spinnerId == checkId }?.description
                    unitId = checkId.toInt()
                    // Falls back to "Km" if the chosen id matches no unit.
                    distanceLabel = distanceUnits.firstOrNull { it.spinnerId == checkId }?.description
                        ?: "Km"
                    unitMeters = when (unitId) {
                        0 -> 1000.0
                        1 -> 1609.0
                        2 -> 1852.0
                        else -> 1000.0
                    }
                    binding.seekBar.progress = 5
                    resetSearchState(true)
                    if (center!!.latitude != 0.0) {
                        drawSearchRadius()
                        if (isFromAddress) {
                            fetchNearbyVehicles()
                        } else {
                            loadNearbyForTab(false)
                        }
                    }
                }
            }
        }

        // Opens only once categories have been loaded into the dialog. Before that the click does
        // nothing, and a null dialog or adapter throws on `!!`.
        binding.textView.onValueTextViewClick = {
            if (poiDialog?.adapter?.getItems()?.size!! > 0) {
                poiDialog?.show()
            }
        }

        binding.firstTextView.setOnClickListener { unitDialog?.show() }
        binding.firstCardView.setOnClickListener { showMapChangeSheet() }

    }

    override fun onDestroyView() {
        routeDisposables.clear()
        super.onDestroyView()
    }

    override fun getMapContainerId(): Int {
        return R.id.find_near_by_frame_layout
    }

    private fun showMapChangeSheet() {
        // The sheet's callback recreates the activity, which rebuilds this fragment and its map
        // from scratch.
        MapChangeSheet { requireActivity().recreate() }.show(childFragmentManager, "MapChange")
    }

    /**
     * Clears only clustered result markers. Circles, route lines and label markers stay.
     */
    private fun clearMapOverlays() {
        clearClusterItems()
    }

    private fun clearRadiusCircles() {
        radiusCircles.forEach { circle -> removeCircle(circle) }
        radiusCircles.clear()
    }

    private fun clearAddressMarkers() {
        addressMarkers.forEach { marker -> removeMarker(marker) }
        addressMarkers.clear()
    }

    private fun clearRouteLines() {
        routePolylines.forEach { polyline -> removePolyline(polyline) }
        routePolylines.clear()
    }

    /**
     * Always clears label markers, the circle, the clusterer and both result lists. With
     * isClearPath it also removes all route polylines and forgets their end-point keys, so no
     * stale-route check can find them later.
     */
    private fun resetSearchState(isClearPath: Boolean) {
        clearAddressMarkers()
        clearRadiusCircles()
        if (isClearPath) {
            routesByPosition.clear()
            clearRouteLines()
        }
        resetClusterer()
        nearbyResults.clear()
        markerItems.clear()
    }

    /**
     * Posted so binding.contentLayout has been measured. Its height becomes the map padding so markers are not
     * drawn under it.
     */
    private fun padMapForSheet() {
        // executeWhenActive plus post means the padding uses the panel's laid-out height, keeping
        // markers and the circle from being framed under it.
        executeWhenActive {
            binding.contentLayout.post {
                val topPadding = binding.contentLayout.height
                setMapPadding(0, topPadding, 0, 0)
            }
        }
    }

    /**
     * Turns a radius in the selected unit into km for the vehicle-mode API calls. Example: unit 1
     * with 5 gives 8.045, unit 2 with 5 gives 9.26, and unit 0 or any other id returns 5
     * unchanged.
     */
    fun Int.convertRange(distance: Double): Double {
        return when (this) {
            1 -> distance * 1.609
            2 -> distance * 1.852
            else -> distance
        }
    }

    /**
     * Draws the radius circle and fits the camera to it. Points r√2 away at bearings 45° and 225°
     * lie r north and r east, then r south and r west, of center. They are the corners of the
     * square around the circle. Example: range 5 km gives corners 7071 m away.
     */
    private fun drawSearchRadius() {
        val rangeMeters = range * unitMeters
        try {
            // The circle gets range and unitMeters as separate values, not rangeMeters. It is
            // tracked so clearRadiusCircles can remove it.
            val circle = drawCircle(
                center!!,
                range.toDouble(),
                Color.RED,
                ContextCompat.getColor(requireActivity(), R.color.d1),
                unitMeters
            )
            radiusCircles.add(circle)

            val northeast =
                SphericalUtil.computeOffset(center, rangeMeters * sqrt(2.0), 45.0)
            val southwest =
                SphericalUtil.computeOffset(center, rangeMeters * sqrt(2.0), 225.0)

            val points = ArrayList<LatLng>()
            points.add(southwest)
            points.add(northeast)

            // The value 150 is the camera padding around the square. Any exception is printed and
            // swallowed, so a circle may be drawn without the camera moving.
            boundCamera(150, points, true)
        } catch (error: Exception) {
            error.printStackTrace()
        }
    }

    /**
     * Posts the padding work so panelTooltipDetail is measured when its height is read.
     */
    private fun postTooltipLayout(
        newConfig: Configuration,
        panelTooltipDetail: View,
    ) {
        panelTooltipDetail.post {
            applyTooltipPadding(newConfig, panelTooltipDetail)
        }
    }

    private fun applyTooltipLayout() {
        postTooltipLayout(resources.configuration, binding.bottomSheet.contentLayout)
    }

    /**
     * The top padding clears contentLayout. The bottom padding is the sheet height minus the value
     * passed as peekHeight.
     */
    private fun applyMapPadding(height: Int, peekHeight: Int) {
        val topPadding = binding.contentLayout.height
        setMapPadding(0, topPadding, 0, height - peekHeight)
    }

    /**
     * Sets the sheet's peek height to the panel height plus 16dp, and pads the map bottom by that
     * total minus 4dp. Example at density 2 with a 200px panel: 232px peek and 224px bottom
     * padding.
     */
    private fun applyTooltipPadding(
        newConfig: Configuration,
        panelTooltipDetail: View,
    ) {
        val margin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            16f,
            resources.displayMetrics
        ).roundToInt()
        val peekHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            4f,
            resources.displayMetrics
        ).roundToInt()
        tooltipBehavior!!.peekHeight = panelTooltipDetail.height + margin
        val height = panelTooltipDetail.height + margin

        binding.contentLayout.post {
            applyMapPadding(height, peekHeight)
        }
    }

    /**
     * Only collapses an expanded sheet. Tapping while collapsed does nothing.
     */
    private fun toggleTooltipSheet() {
        val behavior = tooltipBehavior!!
        if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
        }
    }

    /**
     * The ids "0", "1" and "2" are the same numbers matched in unitMeters' when and in
     * convertRange. The descriptions become distanceLabel.
     */
    private fun initDistanceUnits() {
        distanceUnits.add(SpinnerItem("0", "Kilometer").apply {
            description = "km"
        })
        distanceUnits.add(SpinnerItem("1", "Miles").apply { description = "mi" })
        distanceUnits.add(SpinnerItem("2", "Nautical Miles").apply { description = "nmi" })
    }

    /**
     * Draws the passed vehicle, centred and rotated by its angle, then runs the first search for
     * the selected tab with isCalledFirstTime true.
     */
    private fun showVehicleOnMap(info: VehicleInfo) {
        if (!isAdded) return
        val markerBitmap =
            requireContext().loadMarkerBitmap(imageHelper.getVehicleMarkerIcon(info.vehicleType, info.vehicleStatus))
        addMarker(LatLng(info.lat, info.lng), markerBitmap, 0.5f, 0.5f, info.angle)

        resetSearchState(true)

        if (center!!.latitude != 0.0 && range > 0) {
            drawSearchRadius()
            loadNearbyForTab(true)
        }
    }

    /**
     * Address mode search. It sends center and the raw bar value together with distance_unit_id,
     * not a km-converted range. Results fill the markers and the sheet's vehicle list, and the
     * empty-state text shows only when nothing came back.
     */
    private fun fetchNearbyVehicles() {
        if (isNetworkAvailable()) {
            clearNavigation()
            remoteService.getNearByVehiclesFromAddress(
                BaseParameter.toJsonObject(
                    "user_id" to sessionHelper.userId,
                    "project_id" to sessionHelper.selectedProjectId,
                    "latitude" to center!!.latitude,
                    "longitude" to center!!.longitude,
                    "range" to binding.seekBar.progress,
                    "distance_unit_id" to unitId
                )
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<ArrayList<FindNearByVehicle>>>(this) {
                    override fun onSuccess(response: ApiResponse<ArrayList<FindNearByVehicle>>) {
                        hideProgress()
                        clearMapOverlays()
                        // Null data leaves the map cleared but keeps the previous list and
                        // empty-state text.
                        response.data?.let { vehicles ->
                            if (vehicles.size > 0) showVehicleResults(vehicles)
                            else clearRouteLines()

                            showNearbyList(vehicles)
                            binding.bottomSheet.customText.visibility = if (vehicles.size > 0) View.GONE else View.VISIBLE
                        }
                    }
                })
        } else {
            requestNetworkEnable()
        }
    }

    /**
     * Tab 0 search around the selected vehicle, with the range converted to km. It also copies the
     * newest heading of the same vehicle from the results into selectedVehicle.angle, without
     * redrawing its marker.
     */
    private fun fetchVehicleNearby() {
        selectedVehicle?.let { vehicle ->
            if (isNetworkAvailable()) {
                clearNavigation()
                remoteService.getFindNearByData(
                    BaseParameter.toJsonObject(
                        "user_id" to sessionHelper.userId,
                        "project_id" to sessionHelper.selectedProjectId,
                        "vehicle_id" to vehicle.vehicleId,
                        "range" to unitId.convertRange(binding.seekBar.progress.toDouble())
                    )
                ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : BaseObserver<ApiResponse<ArrayList<FindNearByVehicle>>>(this) {
                        override fun onSuccess(response: ApiResponse<ArrayList<FindNearByVehicle>>) {
                            hideProgress()
                            clearMapOverlays()
                            response.data?.let { vehicles ->
                                if (vehicles.size > 0) {
                                    showVehicleResults(vehicles)
                                    if (selectedVehicle != null) {
                                        vehicles.forEach { current ->
                                            if (current.vehicleId == vehicle.vehicleId) {
                                                vehicle.angle = current.angle.toFloat()
                                            }
                                        }
                                    }
                                } else clearRouteLines()
                            }
                        }
                    })
            } else {
                requestNetworkEnable()
            }
        }
    }

    /**
     * Tab 1 search. It uses the vehicle's own lat/lng, not center, with the range in km. Cluster
     * items are cleared later inside refreshResultMarkers instead of here.
     */
    private fun fetchNearbyAddresses() {
        selectedVehicle?.let { vehicle ->
            if (isNetworkAvailable()) {
                clearNavigation()
                remoteService.getPoiInRange(
                    BaseParameter.toJsonObject(
                        "user_id" to sessionHelper.userId,
                        "project_id" to sessionHelper.selectedProjectId,
                        "latitude" to vehicle.lat,
                        "longitude" to vehicle.lng,
                        "range" to unitId.convertRange(binding.seekBar.progress.toDouble())
                    )
                ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object :
                        BaseObserver<ApiResponse<ArrayList<FindNearByAddress>>>(this) {
                        override fun onSuccess(response: ApiResponse<ArrayList<FindNearByAddress>>) {
                            hideProgress()
                            response.data?.let { addresses ->
                                if (addresses.size > 0) showAddressResults(addresses)
                                else clearRouteLines()
                            }
                        }
                    })
            } else {
                requestNetworkEnable()
            }
        }
    }

    /**
     * Loads the POI categories into the dialog. It then auto-selects the first one and searches it
     * at once. An empty list leaves the dialog empty and no search runs.
     */
    private fun fetchPoiCategories() {
        if (isNetworkAvailable()) {
            clearNavigation()
            remoteService.getPoiCategories(
                BaseParameter.toJsonObject(
                    "user_id" to sessionHelper.userId,
                    "project_id" to sessionHelper.selectedProjectId
                )
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<ArrayList<PoiFindNearByItem>>>(this) {
                    override fun onSuccess(response: ApiResponse<ArrayList<PoiFindNearByItem>>) {
                        hideProgress()
                        val items = ArrayList<SpinnerItem>()
                        if (response.data != null) {
                            response.data?.forEach { poi ->
                                items.add(
                                    SpinnerItem(
                                        poi.poiCategoryId.toString(),
                                        poi.poiName
                                    )
                                )
                            }
                            if (items.isNotEmpty()) {
                                binding.textView.setValueText(items[0].spinnerText)
                                poiDialog?.setItems(items, items[0].spinnerId)
                                categoryId = items[0].spinnerId.toInt()
                                fetchNearbyByCategory()
                            }
                        }
                    }
                })
        } else {
            requestNetworkEnable()
        }
    }

    /**
     * POI search for categoryId around the selected vehicle's position, with the range converted
     * to km.
     */
    private fun fetchNearbyByCategory() {
        selectedVehicle?.let { vehicle ->
            if (isNetworkAvailable()) {
                clearNavigation()
                remoteService.getPoiByCategory(
                    BaseParameter.toJsonObject(
                        "project_id" to sessionHelper.selectedProjectId,
                        "user_id" to sessionHelper.userId,
                        "range" to unitId.convertRange(binding.seekBar.progress.toDouble()),
                        "latitude" to vehicle.lat,
                        "longitude" to vehicle.lng,
                        "category_id" to categoryId
                    )
                ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object :
                        BaseObserver<ApiResponse<ArrayList<FindNearByAddress>>>(this) {
                        override fun onSuccess(response: ApiResponse<ArrayList<FindNearByAddress>>) {
                            hideProgress()
                            response.data?.let { addresses ->
                                if (addresses.size > 0) showAddressResults(addresses)
                                else clearRouteLines()
                            }
                        }
                    })
            } else {
                requestNetworkEnable()
            }
        }
    }

    /**
     * When any route exists, the hidden marker is reset to 0, so every result shows again. Routes
     * to vehicles that have left the results are dropped, and the new list then replaces the
     * markers.
     */
    private fun showVehicleResults(data: ArrayList<FindNearByVehicle>) {
        if (routesByPosition.size > 0) selectedVehicleId = 0
        removeStaleVehicleRoutes(data)
        nearbyResults.clear()
        nearbyResults.addAll(data)
        if (nearbyResults.size > 0) {
            markerItems.clear()
            markerItems.addAll(nearbyResults.toMutableList())
            refreshResultMarkers()
        } else {
            clearClusterItems()
        }
    }

    /**
     * A route is kept only when a result builds exactly the same "lat,lon" string as drawRoute's
     * key. Example: a route stored under "12.5,77.25" survives if some result has lat 12.5 and lon
     * 77.25. The iterator's remove lets entries go while the map is being walked.
     */
    private fun removeStaleVehicleRoutes(data: ArrayList<FindNearByVehicle>) {
        val iterator = routesByPosition.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val stillPresent = data.any { "${it.lat},${it.lon}" == entry.key }
            if (!stillPresent) {
                removePolyline(entry.value)
                iterator.remove()
            }
        }
    }

    /**
     * Same flow as showVehicleResults, for address and POI results.
     */
    private fun showAddressResults(data: ArrayList<FindNearByAddress>) {
        if (routesByPosition.size > 0) selectedVehicleId = 0
        removeStaleAddressRoutes(data)
        nearbyResults.clear();
        nearbyResults.addAll(data)
        if (nearbyResults.size > 0) {
            markerItems.clear()
            markerItems.addAll(nearbyResults.toMutableList())
            refreshResultMarkers()
        } else clearClusterItems()
    }

    /**
     * Same key matching as removeStaleVehicleRoutes, applied to address results.
     */
    private fun removeStaleAddressRoutes(data: ArrayList<FindNearByAddress>) {
        val iterator = routesByPosition.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val stillPresent = data.any { "${it.lat},${it.lon}" == entry.key }
            if (!stillPresent) {
                removePolyline(entry.value)
                iterator.remove()
            }
        }
    }

    /**
     * A range of 0 only clears markers. Otherwise the selected tab picks the request.
     * isCalledFirstTime makes the POI tab reload categories, which then fetches the first
     * category.
     */
    private fun loadNearbyForTab(isCalledFirstTime: Boolean) {
        if (range == 0) clearMapOverlays()
        else if (isNetworkAvailable()) {
            when (binding.tabLayout.selectedTabPosition) {
                0 -> fetchVehicleNearby()
                1 -> fetchNearbyAddresses()
                2 -> if (isCalledFirstTime) fetchPoiCategories() else fetchNearbyByCategory()
            }
        } else showMessage(getString(R.string.Cy))
    }

    /**
     * Draws one route in a random dark colour, each channel 0–199, at width 5. It records the
     * route in both routePolylines and routesByPosition. In the vehicle and address tabs it adds a
     * label marker "number - distance unit / minutes …". The POI tab shows AddressBottomSheet
     * instead, from drawRouteTo. Errors are shown as messages.
     */
    fun drawRoute(
        alLatLng: ArrayList<LatLng>,
        distance: String,
        minutes: String,
        model: MarkerItem,
    ) {
        try {
            val random = Random()
            val polyline = addPolyLine(
                Color.argb(
                    255,
                    random.nextInt(200),
                    random.nextInt(200),
                    random.nextInt(200)
                ),
                5,
                alLatLng
            )
            routePolylines.add(polyline)
            routesByPosition["${model.position.latitude},${model.position.longitude}"] = polyline

            if (binding.tabLayout.selectedTabPosition != 2) {
                val label =
                    "${model.vehicleNumber} - $distance $distanceLabel / $minutes ${getString(R.string.ox)}"

                val icon = imageHelper.createLabelMarker(label, model)

                val marker = addMarker(model.position, icon, 0.5f, 0.5f, 0.0f)
                addressMarkers.add(marker)

                // Redraws the clusters. This leaves out the marker whose vehicleId matches the
                // tapped one, so the label marker stands in for it.
                refreshResultMarkers()
            }

            // The camera is framed on the route with padding 150 after the top map padding is
            // refreshed.
            padMapForSheet()
            boundCamera(
                150,
                alLatLng, true
            )
        } catch (e: Exception) {
            e.printStackTrace()
            e.message?.let { showMessage(it) }
        }
    }

    /**
     * Example: 8045 m with unitMeters 1609 gives 5.0.
     */
    fun Double.metersToUnits(): Double = this / unitMeters

    /**
     * Chooses the routing backend from the current map provider. The OSM branch gets raw JSON and
     * passes it through parseRouteJson. The Google branch gets a WayPointItem, decodes its
     * overview polyline and treats the leg distance text as meters. Any other provider draws
     * nothing.
     */
    private fun drawRouteTo(
        endMarker: MarkerItem,
        sourceLatLng: LatLng,
    ) {
        clearNavigation()

        val mapProvider = VTSApplication.getInstance().getMapProvider()
        when (mapProvider) {
            MapProvider.MAP_PROVIDER_OSM -> {
                val retrofit = buildRetrofit()
                // This endpoint takes longitude before latitude, for both the start and the end.
                retrofit.create(VtsService::class.java)
                    .getWayPointNew(
                        sourceLatLng.longitude,
                        sourceLatLng.latitude,
                        endMarker.position.longitude,
                        endMarker.position.latitude
                    ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<JsonObject> {
                        override fun onSubscribe(disposable: Disposable) {
                            // Kept in routeDisposables so onDestroyView can cancel a pending
                            // route.
                            routeDisposables.add(disposable)
                        }
                        override fun onNext(wayPointItem: JsonObject) {
                            hideProgress()
                            val coordinates = arrayListOf<LatLng>()
                            val info = parseRouteJson(wayPointItem)
                            // Each pair is (latitude, longitude), already swapped by
                            // parseRouteJson.
                            for ((lat, lng) in info.coordinates) {
                                coordinates.add(LatLng(lat, lng))
                            }
                            drawRoute(coordinates, info.distance, info.duration, endMarker)

                            // In the POI tab the route details go to a bottom sheet with the POI
                            // title, number and contact, using "--" when absent.
                            if (binding.tabLayout.selectedTabPosition == 2) {
                                addressSheet = AddressBottomSheet.newInstance(
                                    endMarker.poiTitle ?: "--",
                                    endMarker.vehicleNumber ?: "--",
                                    endMarker.contactNo ?: "--",
                                    info.distance,
                                    info.duration,
                                    distanceLabel
                                )
                                addressSheet?.show(childFragmentManager, "BottomSheet")
                            }
                        }

                        override fun onError(throwable: Throwable) {
                            throwable.message?.let { showMessage(it) }
                        }

                        override fun onComplete() {}
                    })
            }

            MapProvider.MAP_PROVIDER_GOOGLE -> {
                // The Google request takes "lat,lng" strings for the origin and the destination.
                val sourceString =
                    sourceLatLng.latitude.toString() + "," + sourceLatLng.longitude.toString() + ""
                val destinationString =
                    endMarker.position.latitude.toString() + "," + endMarker.position.longitude.toString() + ""
                val tempRetro = buildRetrofit()
                tempRetro.create(VtsService::class.java)
                    .getWayPoint(
                        sourceString,
                        destinationString,
                        "true",
                        "driving",
                        "true",
                        utility.getGoogleMapKey()
                    )
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<WayPointItem> {
                        override fun onSubscribe(d: Disposable) {
                            routeDisposables.add(d)
                        }
                        override fun onNext(model: WayPointItem) {
                            hideProgress()

                            if (!model.routes.isNullOrEmpty()) {
                                var distance: String? =
                                    model.routes[0].legs[0].distance.text
                                val minutes: String? =
                                    model.routes[0].legs[0].duration.text

                                val decodedPoints: MutableList<LatLng> =
                                    PolyUtil.decode(model.routes[0].overviewPolyline.points)

                                // Appends the marker position, so the line ends exactly on the
                                // marker and not at the polyline's last point.
                                decodedPoints.add(endMarker.position)
                                val mListLatLonString = ArrayList<LatLng>()

                                for (latLng in decodedPoints) {
                                    mListLatLonString.add(latLng)

                                }
                                if (!distance.isNullOrEmpty()) {
                                    // Treats the distance text as meters and converts it to the
                                    // selected unit. Example: "3218" with miles gives "2.0".
                                    distance = distance.toDouble().metersToUnits().toString()
                                }
                                drawRoute(
                                    alLatLng = mListLatLonString,
                                    distance = distance!!,
                                    minutes = minutes!!,
                                    model = endMarker
                                )

                                if (binding.tabLayout.selectedTabPosition == 2) {
                                    addressSheet = AddressBottomSheet.newInstance(
                                        endMarker.poiTitle ?: "--",
                                        endMarker.vehicleNumber ?: "--",
                                        endMarker.contactNo ?: "--",
                                        distance,
                                        minutes,
                                        distanceLabel
                                    )
                                    addressSheet?.show(childFragmentManager, "BottomSheet")
                                }
                            } else {
                                // A reply with no routes shows the service's error message, and
                                // nothing is drawn.
                                showMessage(model.errorMessage)
                            }
                        }

                        override fun onError(e: Throwable) {
                            e.message?.let { showMessage(it) }
                        }

                        override fun onComplete() {}
                    })
            }

            else -> {}
        }
    }

    /**
     * Rebuilds the markers from markerItems, then re-clusters. On the Google map, clusters are
     * disabled above zoom 14.6. On the OSM map, the clusterer overlay is added and follows the
     * session's cluster setting. Exceptions are printed and swallowed.
     */
    private fun refreshResultMarkers() {
        try {
            clearClusterItems()
            var index = 0
            while (index < markerItems.size) {
                val marker = markerItems[index]
                // Markers whose vehicleId equals selectedVehicleId are left out, including when
                // both are 0.
                if (marker.vehicleId != selectedVehicleId) {
                    showMarker(marker)
                }
                index++
            }
            // In the POI tab with a selected vehicle, every marker is shown
            if (binding.tabLayout.selectedTabPosition == 2 && selectedVehicle != null) {
                for (marker in markerItems) {
                    showMarker(marker)
                }
            }

            // A non-null clusterManager means the Google map. Otherwise mapObject is cast to the
            // OSM MapView.
            if (clusterManager != null) {
                if (getZoomLevel() > 14.6) {
                    clusterRender?.setClusterEnabled(false)
                } else {
                    clusterRender?.setClusterEnabled(true)
                }
                clusterManager?.cluster()
            } else {
                val mapView = mapObject as MapView
                mapView.overlays.add(osmClusterer)
                setClusteringEnabled(sessionHelper.isCluster())
                osmClusterer?.clusterer(mapView)
                mapView.invalidate()
            }
            if (nearbyResults.size == 0) hasResults = false
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Reads the first route's first leg. Each step's maneuver.location array holds longitude
     * first, then latitude, so the path runs point to point between maneuvers. Distance is meters
     * converted to the current unit with two decimals, and duration is whole minutes, truncated.
     * Example with miles: 8045 and 630 give "5.00" and "10". Missing parts leave empty strings.
     */
    fun parseRouteJson(json: JsonObject): RouteInfo {
        val routesDetails = arrayListOf<Pair<Double, Double>>()

        var distance = ""
        var duration = ""

        if (json.has("routes")) {
            val routesArray = json.getAsJsonArray("routes")

            if (!routesArray.isJsonNull && routesArray.size() > 0) {
                val firstRoute = routesArray.get(0).asJsonObject

                if (firstRoute.has("legs")) {
                    val legsArray = firstRoute.getAsJsonArray("legs")

                    if (!legsArray.isJsonNull && legsArray.size() > 0) {
                        val firstLeg = legsArray.get(0).asJsonObject
                        val stepsArray = firstLeg.getAsJsonArray("steps")

                        for (stepElement in stepsArray) {
                            val step = stepElement.asJsonObject

                            if (step.has("maneuver")) {
                                val maneuver = step.getAsJsonObject("maneuver")

                                if (maneuver.has("location")) {
                                    val locationArray = maneuver.getAsJsonArray("location")
                                    // Index 1 is latitude and index 0 is longitude, so the pair is
                                    // stored in the (lat, lng) order drawRouteTo expects.
                                    val latitude = locationArray.get(1).asDouble
                                    val longitude = locationArray.get(0).asDouble

                                    routesDetails.add(Pair(latitude, longitude))
                                }
                            }
                        }

                        // Totals come from the route, not the leg, and are read only when a leg
                        // exists.
                        if (firstRoute.has("duration") && firstRoute.has("distance")) {
                            val durationSeconds = firstRoute.get("duration").asLong
                            val distanceMeters = firstRoute.get("distance").asFloat
                            val km = distanceMeters.toDouble().metersToUnits()

                            // Locale.US keeps the decimal point a dot whatever the device locale.
                            distance = String.format(Locale.US, "%.2f", km)
                            duration = TimeUnit.SECONDS.toMinutes(durationSeconds).toString()
                        }
                    }
                }
            }
        }

        return RouteInfo(routesDetails, distance, duration)
    }

    /**
     * Returns one shared Retrofit. The base URL is chosen from the provider only when the instance
     * is first built, and later calls return the cached instance.
     */
    private fun buildRetrofit(): Retrofit {
        val url: String = when (VTSApplication.getInstance().getMapProvider()) {
            MapProvider.MAP_PROVIDER_OSM -> "https://routing.example/route/v1/"
            MapProvider.MAP_PROVIDER_GOOGLE -> "https://maps.googleapis.com/maps/api/directions/"
        }
        if (retrofit == null) {
            val client = OkHttpClient.Builder().apply {
                connectTimeout(60, TimeUnit.SECONDS)
                readTimeout(60, TimeUnit.SECONDS)
                // Each client gets its own in-memory CookieManager, so cookies last only as long
                // as this cached client.
                cookieJar(JavaNetCookieJar(CookieManager()))
            }.build()
            retrofit = Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build()
        }
        return retrofit!!
    }

    /**
     * Result of parseRouteJson. coordinates holds (latitude, longitude) pairs, distance is text in
     * the current unit and duration is in minutes. Both strings are empty when the reply lacked
     * them.
     */
    data class RouteInfo(
        val coordinates: List<Pair<Double, Double>>,
        val distance: String,
        val duration: String,
    )

    /**
     * Shows the vehicle list and swaps the header icon when the sheet expands, and reverses this
     * when it collapses. Other states change nothing.
     */
    private inner class MyBottomSetTooltipBehavior : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_EXPANDED -> {
                    binding.bottomSheet.vehicleList.visibility = View.VISIBLE
                    binding.bottomSheet.icon1.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireActivity(),
                            R.drawable.Q0
                        )
                    )
                }

                BottomSheetBehavior.STATE_COLLAPSED -> {
                    binding.bottomSheet.vehicleList.visibility = View.GONE
                    binding.bottomSheet.icon1.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireActivity(),
                            R.drawable.G3
                        )
                    )
                }
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
    }

    /**
     * A new adapter and layout manager are set on every response, replacing the earlier list.
     */
    private fun showNearbyList(findNearByVehicles: ArrayList<FindNearByVehicle>) {
        val adapter = FindNearByVehicleAdapter(requireActivity())
        adapter.setItems(findNearByVehicles)
        binding.bottomSheet.vehicleList.layoutManager = LinearLayoutManager(requireActivity())
        binding.bottomSheet.vehicleList.adapter = adapter
    }

    override fun getUserActionItem() =
        UserActionItem("Find Near By Screen")

    override fun getReportTag(): String {
        return "find_near_by"
    }

    /**
     * Opens ShareNearByLocationActivity with the address coordinates and the reseller and company
     * ids. The extras use the same "poiLat"/"poiLng" keys this fragment reads in address mode.
     */
    companion object FindNearByType {
        @JvmStatic
        fun onNearByItemClicked(
            fragment: FindNearByFragment,
            lat: Double,
            lng: Double,
            resellerId: String,
            companyId: String,
            shareButton: View,
        ) {
            fragment.startActivity(
                Intent(
                    fragment.requireActivity(),
                    ShareNearByLocationActivity::class.java
                ).putExtra("poiLat", lat)
                    .putExtra("poiLng", lng)
                    .putExtra("resellerId", resellerId)
                    .putExtra("companyId", companyId)
            )
        }

    }
}
