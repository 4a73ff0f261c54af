/*
 * Shows one geofence on a Google or osmdroid map along with the vehicles linked to it, and lets
 * the user redraw the shape by tapping. The geofence item comes from the fragment arguments. Once
 * the map is ready, the shape overlays are built for the active provider, the geofence record is
 * fetched and copied into AddGeofenceViewModel, and updateOverlays draws it. The view model also
 * loads the geofence's vehicles, and its result LiveData feeds handleResult, which places markers,
 * fills the bottom sheet list and sets per-status counts. Status chips, the search box and the
 * clear-map menu item then filter that list or reset the drawing state held in the view model.
 */
package welratec.trakzee.reports.addgeofence

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.viewModels

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Locale

import kotlin.math.roundToInt

import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView

import welratec.trakzee.R
import welratec.trakzee.adapter.GeofenceVehicleListAdapter
import welratec.trakzee.adapter.ObjectStatusAdapter
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.FragmentGeofenceStatusBinding
import welratec.trakzee.enums.EnumVehicleStatus
import welratec.trakzee.extension.getSingleVehicleClass
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.MapProvider
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.GeofenceBean
import welratec.trakzee.models.GeofenceSummaryItem
import welratec.trakzee.models.GeofenceVehicle
import welratec.trakzee.models.GeofenceVehicleList
import welratec.trakzee.models.LiveTrackingModel
import welratec.trakzee.models.StatusItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.viewmodel.AddGeofenceViewModel
import welratec.trakzee.widget.BaseMapFragment
import welratec.trakzee.widget.geofence.DraggableCircle
import welratec.trakzee.widget.geofence.DraggablePolygon
import welratec.trakzee.widget.geofence.DraggableRectangle

class GeofenceStatusFragment :
    BaseMapFragment<FragmentGeofenceStatusBinding>(FragmentGeofenceStatusBinding::inflate) {

    /**
     * Behaviour of the bottom sheet holding the vehicle and status lists; it is assigned in
     * setupBottomSheet.
     */
    private var tooltipBehavior: BottomSheetBehavior<*>? = null
    private var vehicleListAdapter: GeofenceVehicleListAdapter? = null
    /**
     * The three shape overlays stay null until onMapFragmentReady builds them for the active
     * provider, so every use goes through a safe call.
     */
    private var circleOverlay: DraggableCircle? = null
    private var polygonOverlay: DraggablePolygon? = null
    private var rectangleOverlay: DraggableRectangle? = null
    /**
     * Only one of these two map references is set, depending on the map provider chosen in
     * onMapFragmentReady.
     */
    private var googleMap4: GoogleMap? = null
    private var mapView3: MapView? = null

    /**
     * Read from the arguments in setupContent and used by both fetchGeofence and
     * loadGeofenceVehicles.
     */
    private var geofenceId: String? = null

    private val viewModel by viewModels<AddGeofenceViewModel>()
    /**
     * Alias for the lazily created view model; both names reach the same instance.
     */
    private val vViewModel: AddGeofenceViewModel
        get() = viewModel
    /**
     * Assigned in setupContent before the result observer is registered, so handleResult can
     * always reach it.
     */
    private lateinit var vehicleStatusAdapter: ObjectStatusAdapter

    companion object {
        /**
         * Held in the companion object, so the chosen status filter is shared by every instance of
         * this fragment and outlives a recreated view.
         */
        private var selectedStatus = "ALL"
    }

    /**
     * Default colour, overwritten by the stroke colour of the fetched geofence.
     */
    private var strokeColor: String = "#3388ff"

    // Status items for filter
    private val statusItems = ArrayList<StatusItem>()
    /**
     * Clears and refills the statusItems field, so each call leaves exactly five entries. The
     * order follows vehicleStatuses, with ALL last.
     */
    private fun buildVehicleStatusItems(): ArrayList<StatusItem> {
        statusItems.clear()
        vehicleStatuses.forEach {
            // A status is marked selected when its enum text equals the stored filter, so on first
            // show only ALL is highlighted.
            val status = StatusItem(it.name, 0, selectedStatus == it.toString())
            statusItems.add(status)
        }
        return statusItems
    }

    /**
     * Last full vehicle list from the server; status filtering always starts from this copy, not
     * from what the adapter shows.
     */
    private var vehicleList = ArrayList<GeofenceVehicleList>()

    private val vehicleStatuses = arrayOf(
        EnumVehicleStatus.RUNNING,
        EnumVehicleStatus.IDLE,
        EnumVehicleStatus.STOP,
        EnumVehicleStatus.INACTIVE,
        EnumVehicleStatus.ALL
    )

    /**
     * Handles the vehicle load. On success with a non-null list, the list is stored before
     * showVehicles runs, because showClusters reads the field rather than its argument. The
     * adapter gets the unfiltered list, and the status items are rebuilt with server counts, with
     * ALL flagged as selected.
     */
    private fun handleResult(result: Result<GeofenceVehicle>) {
        hideProgress()
        when (result) {
            is Result.Success -> {
                val data = result.data
                data.geofenceVehicleList?.let { list ->
                    vehicleList = list
                    showVehicles(list)
                    setupVehicleAdapter(list)
                    // Update status counts
                    val statusData = buildStatusItems(data)
                    vehicleStatusAdapter.setItems(statusData)
                }
            }
            is Result.Error -> {
                // Errors are shown to the user; any other result state is ignored.
                result.showResultError(requireActivity())
            }
            else -> {}
        }
    }

    private fun setupContent() {
        setHomeIcon(R.drawable.y1)
        setupBottomSheet()

        // API 33 and above use the typed getSerializable overload; older versions cast, and a
        // missing or wrong-typed extra gives null.
        arguments?.let { bundle ->
            val item = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("geofenceItem", GeofenceSummaryItem::class.java)
            } else {
                bundle.getSerializable("geofenceItem") as? GeofenceSummaryItem
            }
            // With no item, calling toString on a null id stores the text "null" rather than a
            // Kotlin null, so later non-null assertions still pass.
            geofenceId = item?.geofenceId.toString()
            vViewModel.visibility = item?.geofenceAccess.toString()
        }
        vehicleStatusAdapter = ObjectStatusAdapter(requireContext())
        vehicleStatusAdapter.setItems(buildVehicleStatusItems())
        binding.bottomSheet.secondList.adapter = vehicleStatusAdapter
        // Chip labels are upper-cased before filtering. For example, tapping "Idle" stores "IDLE"
        // and keeps vehicles whose status matches "idle" in any case. A copy of the filtered list
        // is handed to a new adapter.
        vehicleStatusAdapter.setOnItemClickListener { _, data ->
            selectedStatus = data.status.uppercase()
            val filteredList = filterVehicles(vehicleList, selectedStatus)
            setupVehicleAdapter(ArrayList(filteredList))
        }

        // The LiveData value is cast unchecked to the vehicle result type.
        vViewModel.resultLiveData.observe(viewLifecycleOwner) { handleResult(it as Result<GeofenceVehicle>) }
    }

    override fun getUserActionItem(): UserActionItem {
        return UserActionItem(
            ""
        )
    }

    private fun setupBottomSheet() {
        // Starts collapsed with a 500 px peek, so part of the lists stays visible over the map.
        tooltipBehavior = BottomSheetBehavior.from(binding.bottomSheet.contentLayout)
        tooltipBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
        tooltipBehavior!!.peekHeight = 500
        // The callback's handlers are empty, so registering it has no visible effect.
        tooltipBehavior!!.addBottomSheetCallback(MyBottomSetTooltipBehavior())
    }

    override fun getMapContainerId(): Int {
        return R.id.u9
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // The map container is set up before setupContent, but onMapFragmentReady needs
        // geofenceId, which setupContent fills from the arguments.
        setupMapFragment()
        setupContent()
    }

    override fun onMapFragmentReady() {
        // The dot drawable is tinted by multiplying it with a colour resource. It becomes the
        // polygon vertex marker, and if it cannot be loaded no polygon overlay is created.
        val vectorDrawableDots = ContextCompat.getDrawable(requireActivity(), R.drawable.g)
        vectorDrawableDots?.setColorFilter(
            PorterDuffColorFilter(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.h
                ), PorterDuff.Mode.MULTIPLY
            )
        )
        // On Google maps, the marker drawables are turned into BitmapDescriptors, and the circle
        // and rectangle share the base class marker collection.
        if (VTSApplication.getInstance().getMapProvider() === MapProvider.MAP_PROVIDER_GOOGLE) {
            googleMap4 = mapObject as GoogleMap
            googleMap4?.let { map ->
                circleOverlay = DraggableCircle(
                    requireActivity(),
                    map,
                    MapProvider.MAP_PROVIDER_GOOGLE,
                    BitmapDescriptorFactory.fromBitmap(AppCompatResources.getDrawable(requireActivity(), R.drawable.M0)!!.toBitmap()),
                    vViewModel.strokeColor,
                    vViewModel.fillColor,
                    markerCollection
                )

                rectangleOverlay = DraggableRectangle(
                    requireActivity(), map, MapProvider.MAP_PROVIDER_GOOGLE,
                    BitmapDescriptorFactory.fromBitmap(AppCompatResources.getDrawable(requireActivity(), R.drawable.M0)!!.toBitmap()),
                    BitmapDescriptorFactory.fromBitmap(AppCompatResources.getDrawable(requireActivity(), R.drawable.O0)!!.toBitmap()),
                    vViewModel.strokeColor,
                    vViewModel.fillColor,
                    markerCollection
                )
                vectorDrawableDots?.let {
                    polygonOverlay = DraggablePolygon(
                        requireActivity(), map, MapProvider.MAP_PROVIDER_GOOGLE,
                        BitmapDescriptorFactory.fromBitmap(drawableToBitmap4(it)),
                        vViewModel.strokeColor,
                        vViewModel.fillColor
                    )
                }
            }
        } else {
            // The osmdroid branch hands the drawables over as they are.
            mapView3 = mapObject as MapView
            mapView3?.let { map ->
                circleOverlay = DraggableCircle(
                    requireActivity(),
                    map,
                    MapProvider.MAP_PROVIDER_OSM,
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.M0,
                        null
                    )!!,
                    vViewModel.strokeColor,
                    vViewModel.fillColor
                )
                rectangleOverlay = DraggableRectangle(
                    requireActivity(), map, MapProvider.MAP_PROVIDER_OSM,
                    ResourcesCompat.getDrawable(resources, R.drawable.M0, null)!!,
                    ResourcesCompat.getDrawable(resources, R.drawable.O0, null)!!,
                    vViewModel.strokeColor,
                    vViewModel.fillColor
                )
                polygonOverlay = vectorDrawableDots?.let {
                    DraggablePolygon(
                        requireActivity(), map, MapProvider.MAP_PROVIDER_OSM,
                        it,
                        vViewModel.strokeColor,
                        vViewModel.fillColor
                    )
                }
            }
        }

        // The overlays are built with the view model's colours as they stand now; updateOverlays
        // recolours them after the record arrives.
        fetchGeofence()
        // A long press on the map starts drawing a shape.
        googleMapLongClickListener = { latLng ->
            handleMapTap(latLng)
        }

        // Tapping a vehicle marker opens the single-vehicle screen with a tracking model, unless
        // its status is "nodata", in which case a message is shown.
        markerClickListener = { data ->
            if (data is GeofenceVehicleList) {
                if (data.vehicleStatus.lowercase(Locale.ENGLISH) != "nodata") {
                    val liveTrackingModel = LiveTrackingModel().apply {
                        vehicleNumber = data.vehicleNumber
                        vehicleId = data.vehicleId
                        lat = data.lat
                        lon = data.lon
                        vehicletype = data.vehicleType
                        vehiclestatus = data.vehicleStatus
                    }

                    startActivity(
                        Intent(
                            requireActivity(),
                            sessionHelper.isNewDesign.getSingleVehicleClass(),
                        ).putExtra("openTooltipModel", liveTrackingModel)
                    )
                } else {
                    showMessage(getString(R.string.xy))
                }
            }
        }

        vViewModel.loadGeofenceVehicles(geofenceId.toString())
        clearNavigation()
    }

    /**
     * Clears all three shapes, whichever one is in use.
     */
    private fun clearOverlays() {
        polygonOverlay?.clear()
        rectangleOverlay?.clear()
        circleOverlay?.clear()
    }

    /**
     * Needs geofenceId to be non-null, or the assertion throws. Without a network it asks the user
     * to enable one and fetches nothing.
     */
    private fun fetchGeofence() {
        if (isNetworkAvailable()) {
            remoteService.getGeofenceRecord(sessionHelper.userId, geofenceId!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<GeofenceBean>>(this) {
                    override fun onSuccess(response: ApiResponse<GeofenceBean>) {
                        // Any exception while copying fields or drawing is printed and not
                        // rethrown, so a partly updated view model can remain.
                        try {
                            response.data?.let { bean ->
                                vViewModel.lng = bean.companyId
                                vViewModel.description = bean.description
                                vViewModel.geofenceName = bean.geofenceName
                                vViewModel.shapeType = bean.geofenceType
                                vViewModel.endDate = bean.geofenceCategoryId.toString()
                                // The tolerance is rounded to a whole number string; for example,
                                // 12.6 becomes "13".
                                vViewModel.address = bean.tolerance.toDouble().roundToInt().toString()
                                vViewModel.geofencePoints = bean.geofencePoint
                                vViewModel.radius = bean.region.toDouble().toString()
                                vViewModel.fillColor = bean.fillColor
                                strokeColor = bean.strokeColor
                                vViewModel.strokeColor = bean.strokeColor
                                vViewModel.mapReady = true
                                vViewModel.geofenceTypeId = bean.groupId.toString()
                                vViewModel.vehicleIds = bean.groupName
                                // Marking the state editable means later taps cannot replace a
                                // circle or rectangle until the clear-map item resets it.
                                vViewModel.editable = true
                                vViewModel.strokeWidth = 15.6
                                vViewModel.areaText = bean.contactNo
                                vViewModel.radiusText = bean.address
                                vViewModel.shapeName = bean.geofenceTypeId
                                // Draws the loaded shape only after every field it reads has been
                                // copied.
                                updateOverlays()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
        } else {
            requestNetworkEnable()
        }
    }

    /**
     * Shape codes map to overlays: 1 circle, 2 rectangle, 3 polygon.
     */
    private fun handleMapTap(latLng: LatLng) {
        // Stored points are cleared on every tap, whatever the shape or the editable flag.
        if (vViewModel.geofencePoints.size > 0) {
            vViewModel.geofencePoints.clear()
        }

        when (vViewModel.shapeType) {
            3 -> {
                when (VTSApplication.getInstance().getMapProvider()) {
                    MapProvider.MAP_PROVIDER_GOOGLE -> {
                        // Each polygon tap adds a vertex even when the state is editable, and the
                        // stored points are then replaced with the overlay's full vertex list.
                        polygonOverlay?.onTap(LatLng(latLng.latitude, latLng.longitude), false)
                    }
                    else -> {
                        polygonOverlay?.onTap(GeoPoint(latLng.latitude, latLng.longitude), false)
                    }
                }
                vViewModel.geofencePoints = toGeofencePoints(polygonOverlay?.getPoints())
            }
            2 -> {
                // A rectangle or circle is only placed when not editable. The first tap clears any
                // old shape and places a new one.
                if (!vViewModel.editable) {
                    clearOverlays()
                    rectangleOverlay?.createRectangle(latLng, null, false)
                    vViewModel.geofencePoints = toGeofencePoints(rectangleOverlay?.getPoints())
                }
            }
            1 -> {
                if (!vViewModel.editable) {
                    clearOverlays()
                    // A new circle starts with a radius of 10, the same default the clear-map item
                    // writes, and its centre is stored as longitude then latitude.
                    circleOverlay?.show(latLng.latitude, latLng.longitude, 10.0, false)
                    vViewModel.geofencePoints.add(
                        GeofenceBean.GeofencePoint(latLng.longitude, latLng.latitude)
                    )
                }
            }
        }

        // After any tap the state becomes editable, which blocks further circle and rectangle
        // placement.
        if (!vViewModel.editable) {
            vViewModel.editable = true
        }
    }

    // Converts overlay points (LatLng) into geofence points (longitude, latitude)
    private fun toGeofencePoints(points: List<*>?): ArrayList<GeofenceBean.GeofencePoint> {
        val geofencePoints = ArrayList<GeofenceBean.GeofencePoint>()
        for (point in points!!) {
            val latLng = point as LatLng
            geofencePoints.add(GeofenceBean.GeofencePoint(latLng.longitude, latLng.latitude))
        }
        return geofencePoints
    }

    /**
     * Redraws the geofence from the view model: it clears the old shapes first so they do not pile
     * up, then applies the stored colours. With no points, nothing is drawn after the clear.
     */
    private fun updateOverlays() {
        clearOverlays()
        circleOverlay?.setColors(vViewModel.fillColor, vViewModel.strokeColor)
        rectangleOverlay?.setFillColor(vViewModel.fillColor)
        polygonOverlay?.setColors(vViewModel.fillColor, vViewModel.strokeColor)
        rectangleOverlay?.setStrokeColor(vViewModel.strokeColor)

        if (vViewModel.geofencePoints.size > 0) {
            when (vViewModel.shapeType) {
                1 -> {
                    // The radius is parsed from its string form, and the first stored point is the
                    // centre.
                    val radius = vViewModel.radius.toDouble()
                    val point = vViewModel.geofencePoints[0].points
                    circleOverlay?.show(point.latitude, point.longitude, radius, vViewModel.mapReady)
                }
                2 -> {
                    val points = vViewModel.geofencePoints.map { it.points }
                    // The rectangle is drawn only from four or more points, but the camera still
                    // fits any points there are, with 150 padding.
                    if (points.size > 3) {
                        rectangleOverlay?.createRectangle(null, ArrayList(points), true)
                    }
                    boundCamera(150, ArrayList(points), false)
                }
                3 -> {
                    val points = ArrayList<LatLng>()
                    // Each stored vertex is replayed as a tap with the flag set to true, and the
                    // camera then fits them all.
                    for (point in vViewModel.geofencePoints) {
                        addPointToOverlay(point)
                        points.add(point.points)
                    }
                    boundCamera(150, ArrayList(points), false)
                }
            }
        }
    }

    /**
     * Google maps take the LatLng form of the point and osmdroid the GeoPoint form.
     */
    private fun addPointToOverlay(point: GeofenceBean.GeofencePoint) {
        when (VTSApplication.getInstance().getMapProvider()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                polygonOverlay?.onTap(point.points, true)
            }
            else -> {
                polygonOverlay?.onTap(point.pointsOsm, true)
            }
        }
    }

    /**
     * Turns a drawable into a bitmap sized to its intrinsic dimensions; for example, a 24x24
     * vector gives a 24x24 ARGB bitmap.
     */
    private fun drawableToBitmap4(drawable: Drawable): Bitmap {
        var bitmap: Bitmap
        // Drawables with no intrinsic size, such as plain colours, get a single pixel.
        if (drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) {
            // Single color bitmap will be created of 1x1 pixel
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        } else {
            bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
        }
        // A bitmap drawable returns its own bitmap, so the bitmap made above is not used in that
        // case.
        if (drawable is BitmapDrawable && (drawable as BitmapDrawable).bitmap != null) {
            return (drawable as BitmapDrawable).bitmap
        }
        val canvas = Canvas(bitmap)
        // Other drawables are stretched to the bitmap's bounds before being drawn into it.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    override fun getReportTag(): String {
        return "geofence_status"
    }

    /**
     * Builds a new adapter on every call, so the search text only applies to the list currently
     * shown.
     */
    private fun setupVehicleAdapter(geofenceVehicles: ArrayList<GeofenceVehicleList>) {
        vehicleListAdapter = GeofenceVehicleListAdapter()
        vehicleListAdapter?.setItems(geofenceVehicles)
        binding.bottomSheet.firstList.adapter = vehicleListAdapter
        // When the list is empty, the placeholder text is shown and the list is hidden; otherwise
        // the reverse.
        binding.bottomSheet.customText.visibility =
            if (vehicleListAdapter?.itemCount == 0) View.VISIBLE else View.GONE
        binding.bottomSheet.firstList.visibility =
            if ((vehicleListAdapter?.itemCount ?: 0) > 0) View.VISIBLE else View.GONE
        vehicleListAdapter?.setOnItemClick { _, data ->
            if (data.vehicleStatus.lowercase(Locale.ENGLISH) != "nodata") {
                val liveTrackingModel = LiveTrackingModel().apply {
                    vehicleNumber = data.vehicleNumber
                    vehicleId = data.vehicleId
                    lat = data.lat
                    lon = data.lon
                    vehicletype = data.vehicleType
                    vehiclestatus = data.vehicleStatus
                }

                startActivity(
                    Intent(
                        requireActivity(),
                        sessionHelper.isNewDesign.getSingleVehicleClass(),
                    ).putExtra("openTooltipModel", liveTrackingModel)
                )
            } else {
                showMessage(getString(R.string.xy))
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.D, menu)
        var searchView: SearchView? = null
        val searchViewItem = menu.findItem(R.id.menu_search)
        searchView = searchViewItem.actionView as SearchView
        searchView.queryHint = requireActivity().getString(R.string.gH)
        // Each change in the search text filters the current vehicle adapter. Returning false on
        // submit leaves the default handling in place.
        searchView.setOnQueryTextListener(object : androidx.appcompat.widget.SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                vehicleListAdapter?.filter?.filter(newText)
                return true
            }
        })
    }

    override fun onOptionsItemSelected(item: android.view.MenuItem): Boolean {
        when (item.itemId) {
            // Resets the drawing state so the next long press places a new shape. The radius goes
            // back to the same 10 used for new circles.
            R.id.clear_map -> {
                vViewModel.editable = false
                vViewModel.visible = true
                clearOverlays()
                vViewModel.radius = "10.0"
                vViewModel.geofencePoints.clear()
            }
        }
        // The base class is always called, including for the clear-map item.
        return super.onOptionsItemSelected(item)
    }

    /**
     * The argument is only checked for emptiness; the markers come from the vehicleList field.
     */
    private fun showVehicles(data: ArrayList<GeofenceVehicleList>) {
        if (data.size > 0) {
            showClusters()
        } else {
            clearClusterItems()
        }
    }

    private fun showClusters() {
        try {
            // Each vehicle gets a marker. Google maps cluster through the cluster manager;
            // otherwise the map is taken to be an osmdroid MapView, and the clusterer overlay is
            // added on every call.
            for (item in vehicleList) {
                showMarker(item)
            }

            if (clusterManager != null) {
                clusterRender?.setClusterEnabled(true)
                clusterManager?.cluster()
            } else {
                (mapObject as MapView).let { mapView ->
                    mapView.overlays.add(osmClusterer)
                    // Clustering on osmdroid follows the user's session setting, and the view is
                    // redrawn to show it.
                    setClusteringEnabled(sessionHelper.isCluster())
                    osmClusterer?.clusterer(mapView)
                    mapView.invalidate()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Builds the status filter items from the vehicle counts
    private fun buildStatusItems(data: GeofenceVehicle): ArrayList<StatusItem> {
        // Here ALL comes first and is marked selected, unlike the initial list built by
        // buildVehicleStatusItems.
        return arrayListOf(
            StatusItem("ALL", data.totalVehicleCount,true),
            StatusItem("RUNNING", data.runningVehicleCount),
            StatusItem("IDLE", data.idleVehicleCount),
            StatusItem("STOP", data.stopVehicleCount),
            StatusItem("INACTIVE", data.inactiveVehicleCount)
        )
    }

    private fun filterVehicles(
        vehicles: ArrayList<GeofenceVehicleList>,
        status: String
    ): List<GeofenceVehicleList> {
        // "ALL" must match exactly and returns the same list instance; other statuses are matched
        // ignoring case.
        return if (status == "ALL") {
            vehicles
        } else {
            vehicles.filter { it.status.equals(status, ignoreCase = true) }
        }
    }

    /**
     * Both callbacks are empty; the sheet only moves through user drags.
     */
    private inner class MyBottomSetTooltipBehavior : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {}
        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

}
