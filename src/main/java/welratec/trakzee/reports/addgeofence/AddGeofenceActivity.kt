/*
 * Lets a user draw, edit and delete a geofence on either a Google or an OSM map, and sends it to
 * the server through vtsService. onMapViewReady builds one DraggableCircle, DraggableRectangle and
 * DraggablePolygon for the active provider, and geofenceViewModel.shapeType (1 circle, 2
 * rectangle, 3 polygon) picks which one handles map taps, marker drags and saving. Form values,
 * colors and drawn points live in geofenceViewModel, so they survive configuration changes, while
 * isDirty tracks unsaved edits. Dropdown data loads as a chain: companies, then categories, then
 * geofence types and groups, each step using the ids the step before it chose. Saving turns the
 * shape into a "(lat,lng)@(lat,lng)" string, and deleting can pass through an OTP step first.
 */
package welratec.trakzee.reports.addgeofence

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.webkit.URLUtil
import android.widget.SeekBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import com.flask.colorpicker.ColorPickerView
import com.flask.colorpicker.builder.ColorPickerDialogBuilder
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.android.material.snackbar.Snackbar
import com.google.gson.JsonObject
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import welratec.trakzee.R
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.base.BaseParameter
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityAddGeofenceBinding
import welratec.trakzee.extension.handleError
import welratec.trakzee.extra.Constants
import welratec.trakzee.extra.MapProvider
import welratec.trakzee.extra.Utility
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.interfaces.DialogSelectionIntegration
import welratec.trakzee.models.CompanyDataItem
import welratec.trakzee.models.GeofenceBean
import welratec.trakzee.models.GeofenceCategoryModel
import welratec.trakzee.models.GeofenceSummaryItem
import welratec.trakzee.models.GeofenceTypeModel
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.models.VehicleInfo
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.util.DialogUtil
import welratec.trakzee.viewmodel.AddGeofenceViewModel
import welratec.trakzee.viewmodel.AddObjectViewModel
import welratec.trakzee.viewmodel.MainViewModel
import welratec.trakzee.viewmodel.SearchPlaceViewModel
import welratec.trakzee.widget.PlaceSearchDialog
import welratec.trakzee.widget.SingleSelectionDialog
import welratec.trakzee.widget.geofence.DraggableCircle
import welratec.trakzee.widget.geofence.DraggablePolygon
import welratec.trakzee.widget.geofence.DraggableRectangle
import java.util.Hashtable
import java.util.Locale
import kotlin.math.roundToInt
import welratec.trakzee.main.expense.filter.dialog.SingleSelectionDialog as GroupSelectionDialog

/**
 * The activity is its own listener for marker drags, polygon point changes, the radius seek bar,
 * the two watched text fields, and circle and rectangle edits. Each of those callbacks below
 * writes straight into geofenceViewModel, so the view model always holds the points that a save
 * would send.
 */
class AddGeofenceActivity :
    BaseMapActivity<ActivityAddGeofenceBinding>(ActivityAddGeofenceBinding::inflate),
    GoogleMap.OnMarkerDragListener,
    DraggablePolygon.IDrawPoints,
    SeekBar.OnSeekBarChangeListener,
    TextWatcher, DraggableCircle.OnCircleChange, DraggableRectangle.OnRectangleChange {

    /**
     * Holds the form and shape state. As a ViewModel it survives configuration changes, which is
     * why onMapViewReady checks dataLoaded before fetching a record again.
     */
    private val geofenceViewModel by viewModels<AddGeofenceViewModel>()
    /**
     * Supplies the geofence groups and the OTP requests used by the delete flow.
     */
    private val mainViewModel by viewModels<MainViewModel>()
    /**
     * Backs the in-app place search used when the map provider is not Google: suggestions first,
     * then coordinates for the picked item.
     */
    private val searchPlaceViewModel by viewModels<SearchPlaceViewModel>()
    /**
     * Used here only to load the reseller list for the reseller dialog.
     */
    private val addObjectViewModel by viewModels<AddObjectViewModel>()

    /**
     * Kept so that repeated taps on the hint button update and reshow one Snackbar rather than
     * building a new one each time.
     */
    private var snackbar: Snackbar? = null
    /**
     * The hint for the current shape, set by updateHintText from shapeType and shown by the hint
     * button.
     */
    private var hintText = ""
    /**
     * Assigned in onCreateOptionsMenu. loadHelpVideo makes it visible once a non-empty video URL
     * arrives.
     */
    private lateinit var menuHelpVideo: MenuItem
    /**
     * Set only in edit mode, from the summary item passed in. It is null for a new geofence, and
     * saveGeofence then sends "0" as the record id.
     */
    private var geofenceId: String? = null
    /**
     * Filled by loadHelpVideo. The help menu opens it only when it is an http or https URL.
     */
    private var videoUrl = ""
    private var isEditMode = false
    /**
     * Starts as "insert", and setupUi switches it to "update" in edit mode. It is sent with the
     * save request and decides whether the delete menu item can show.
     */
    private var actionMode = "insert"
    /**
     * True when the screen is opened from tracking. The circle is then placed at the vehicle
     * position and the shape counts as drawn.
     */
    private var isFromTracking = false
    /**
     * Set by field, shape and dropdown edits. onBackPressed offers to save or discard only while
     * this is true in edit mode.
     */
    private var isDirty = false
    private var items: ArrayList<Any>? = null
    /**
     * Access options built in setupUi from R.array.geofence_access_value. Each array entry serves
     * as both the id and the label.
     */
    private var accessItems = ArrayList<SpinnerItem>()
    /**
     * The stroke color sent on save, as "#rrggbb". A loaded record's color or a color from the
     * picker replaces it.
     */
    private var strokeColor = "#3388ff"
    /**
     * The coordinate string built by prepareGeofenceData and passed on to saveGeofence.
     */
    private var geoPoints: String? = null

    /**
     * The vehicle passed in by tracking under "toolTipModel". Its lat and lng place the initial
     * circle in onMapViewReady.
     */
    private var vehicleInfo: VehicleInfo? = null
    /**
     * The marker for the searched or stored center. It is held as Any and only handed back to
     * changeMarkerPosition and removeMarker, so the one field serves both map providers.
     */
    private var centerMarker: Any? = null
    /**
     * lateinit: setupUi creates it, and onCreate runs setupUi before any button or map callback
     * can reach this field.
     */
    private lateinit var mPlaceSearchDialog: PlaceSearchDialog

    /**
     * The three shape helpers are created in onMapViewReady and stay null until then, so every use
     * goes through a safe call.
     */
    private var polygon: DraggablePolygon? = null
    private var circle: DraggableCircle? = null
    private var rectangle: DraggableRectangle? = null

    /**
     * Set only for the OSM provider. It stays null with Google maps, and that null turns the zoom
     * refresh in onProgressChanged into a no-op.
     */
    private var mapView: MapView? = null
    /**
     * Registered as a field initializer, so it is in place before the activity starts, as the
     * Activity Result API requires. Results go to onPlacesActivityResult.
     */
    private val placesLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onPlacesActivityResult(result.resultCode, result.data)
        }
    /**
     * The selection dialogs are built once in setupUi. The loaders and observers later refill them
     * with setItems.
     */
    private var companyDialog: SingleSelectionDialog? = null
    private var resellerDialog: SingleSelectionDialog? = null
    private var groupDialog: GroupSelectionDialog? = null
    private var categoryDialog: SingleSelectionDialog? = null
    private var geofenceTypeDialog: SingleSelectionDialog? = null
    private var typeDialog: SingleSelectionDialog? = null
    private var accessDialog: SingleSelectionDialog? = null
    private var toleranceDialog: SingleSelectionDialog? = null
    /**
     * Categories keyed by their numeric value. loadGeofenceCategories fills it so that the
     * category dialog can apply that category's fill and stroke colors.
     */
    private var categoryMap = Hashtable<Int, GeofenceCategoryModel>()

    /**
     * Tells the base map activity which container hosts the map view.
     */
    override fun getMapLayoutId(): Int = R.id.map_container

    override fun getDefaultActionItem(): UserActionItem = UserActionItem("3206")

    /**
     * Runs once the map view exists. It builds the shape helpers for the active provider, then
     * fetches the record (in edit mode, when not yet loaded) or draws from the view model and
     * starts the dropdown loaders.
     */
    override fun onMapViewReady() {
        // The polygon vertex icon is tinted with the point color in MULTIPLY mode, so white areas
        // take on the color and dark areas stay dark.
        val drawable = ContextCompat.getDrawable(this, R.drawable.ic_polygon_point)
        drawable?.colorFilter = PorterDuffColorFilter(
            ContextCompat.getColor(
                this,
                R.color.geofence_point_color
            ), PorterDuff.Mode.MULTIPLY
        )
        val arrowCenter = R.drawable.ic_arrow_center
        // Google maps take BitmapDescriptor icons and report drags through markerCollection. OSM
        // takes the Drawables as they are.
        if (VTSApplication.getInstance()
                .getMapProvider() == MapProvider.MAP_PROVIDER_GOOGLE
        ) {
            googleMap?.let {
                circle = DraggableCircle(
                    this,
                    it,
                    MapProvider.MAP_PROVIDER_GOOGLE,
                    BitmapDescriptorFactory.fromBitmap(
                        AppCompatResources.getDrawable(this, arrowCenter)!!.toBitmap()
                    ),
                    geofenceViewModel.strokeColor,
                    geofenceViewModel.fillColor,
                    markerCollection
                )
                rectangle = DraggableRectangle(
                    this, it, MapProvider.MAP_PROVIDER_GOOGLE,
                    BitmapDescriptorFactory.fromBitmap(AppCompatResources.getDrawable(this, arrowCenter)!!.toBitmap()),
                    BitmapDescriptorFactory.fromBitmap(AppCompatResources.getDrawable(this, R.drawable.ic_arrow_edge)!!.toBitmap()),
                    geofenceViewModel.strokeColor,
                    geofenceViewModel.fillColor,
                    markerCollection
                )
                // With a null vertex drawable no polygon is created on Google maps, and every
                // later polygon call stays a no-op.
                drawable?.let { d ->
                    polygon = DraggablePolygon(
                        this,
                        it,
                        MapProvider.MAP_PROVIDER_GOOGLE,
                        BitmapDescriptorFactory.fromBitmap(createBitmapFromDrawable(d)),
                        geofenceViewModel.strokeColor,
                        geofenceViewModel.fillColor
                    )
                }
            }
            // Routes drag events from the shared marker collection to the three drag callbacks
            // here, which keep geofencePoints in step with the shape.
            markerCollection.setOnMarkerDragListener(this)
        } else {
            // The cast relies on any provider other than Google handing back an osmdroid MapView.
            mapView = mapProviderView as MapView
            val map = mapView
            if (map != null) {
                circle = DraggableCircle(
                    this, map, MapProvider.MAP_PROVIDER_OSM, ResourcesCompat.getDrawable(resources, arrowCenter, null)!!,
                    geofenceViewModel.strokeColor, geofenceViewModel.fillColor
                )
                rectangle = DraggableRectangle(
                    this, map, MapProvider.MAP_PROVIDER_OSM, ResourcesCompat.getDrawable(resources, arrowCenter, null)!!,
                    ResourcesCompat.getDrawable(resources, R.drawable.ic_arrow_edge, null)!!,
                    geofenceViewModel.strokeColor, geofenceViewModel.fillColor
                )
                polygon = drawable?.let { d ->
                    DraggablePolygon(
                        this, map, MapProvider.MAP_PROVIDER_OSM, d,
                        geofenceViewModel.strokeColor,
                        geofenceViewModel.fillColor
                    )
                }
            }
        }
        // The listeners are attached after both branches, so onPointsChanged, onCenterChanged and
        // onRectangleChanged fire whichever provider built the shapes.
        polygon?.setDrawPointsListener(this)
        circle?.setOnCircleChange(this)
        rectangle?.setChangeListener(this)

        // After a rotation the view model keeps dataLoaded set to true. Only the first start in
        // edit mode fetches the record; later starts redraw from the view model.
        if (isEditMode && !geofenceViewModel.dataLoaded) {
            loadGeofenceDetail()
        } else {
            // This is the insert path, or a redraw of an already loaded record. The company and
            // reseller requests run on their own observers, and the reseller observer calls
            // hideLoading.
            populateFields()
            loadCompanyData()
            addObjectViewModel.loadResellerData(sessionHelper.getAdminId())
            showLoading()
        }
        // Keeps the latest zoom level in the view model with the rest of the state.
        zoomCallback = { zoomLevel ->
            geofenceViewModel.zoomLevel = zoomLevel
        }
        // The help video is fetched only when the app rules enable it.
        if (sessionHelper.getAppRule().isHelpVideo) {
            loadHelpVideo()
        }
        val info = vehicleInfo
        // When coming from tracking, a circle of radius 10.0 is drawn at the vehicle and marked as
        // editable, unless the view model's enabled flag is already set.
        if (info != null && isFromTracking && !geofenceViewModel.enabled) {
            geofenceViewModel.editable = true
            circle?.show(info.lat, info.lng, 10.0, false)
        }
        // Map taps go through handleMapTap, which dispatches on shapeType.
        setMapClickCallback {
            handleMapTap(it)
        }
    }

    /**
     * Wires the two-step OTP delete. requestDelete asks for an OTP, this observer shows the OTP
     * dialog, verifyOtp sends the code, and a successful check runs deleteGeofence.
     */
    private fun observeMainData() {
        mainViewModel.otpForDelete.observe(this) {
            hideLoading()
            when (it) {
                is Result.Success -> {
                    // Stops a second dialog from opening when the LiveData delivers its last value
                    // again, for example after a rotation.
                    if (!isOtpDialogVisible()) {
                        // The second callback requests the OTP again through requestDelete.
                        showOtpDialog({ otp: String -> verifyOtp(otp) }, { requestDelete() })
                    }
                }
                is Result.Error -> {
                    it.handleError(this)
                }
                else -> {}
            }
        }

        mainViewModel.otpAuthentication.observe(this) {
            hideLoading()
            when (it) {
                is Result.Success -> {
                    // After a successful check the dialog closes. deleteGeofence then shows its
                    // own progress dialog and finishes the activity on success.
                    otpDialog?.dismiss()
                    deleteGeofence()
                }
                is Result.Error -> {
                    it.handleError(this)
                }
                else -> {}
            }
        }
    }

    /**
     * Expands and collapses the three optional text fields. The two image views swap visibility,
     * so only the matching toggle shows.
     */
    private fun setupToggleButtons() {
        binding.topImageView.setOnClickListener {
            binding.thirdEditText.visibility = View.VISIBLE
            binding.secondEditText.visibility = View.VISIBLE
            binding.firstEditText.visibility = View.VISIBLE
            binding.secondImageView.visibility = View.VISIBLE
            binding.topImageView.visibility = View.GONE
        }
        binding.secondImageView.setOnClickListener {
            binding.thirdEditText.visibility = View.GONE
            binding.secondEditText.visibility = View.GONE
            binding.firstEditText.visibility = View.GONE
            binding.secondImageView.visibility = View.GONE
            binding.topImageView.visibility = View.VISIBLE
        }
    }

    /**
     * Builds the toolbar, reads the intent extras, and wires every dialog and observer. onCreate
     * runs this before onMapViewReady, so the shape helpers are still null here and only the
     * callbacks reach them.
     */
    private fun setupUi() {
        setupToolbar()
        enableBackButton()
        setToolbarTitle(getString(R.string.geofence_detail))
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        setHomeAsUpIndicator(R.drawable.ic_back)
        setupToggleButtons()
        // A suggestion picked in this dialog triggers a coordinate fetch, and the
        // coordinatesResult observer below then places the center marker.
        mPlaceSearchDialog = PlaceSearchDialog(this, R.style.AppTheme_Dialog, searchPlaceViewModel)
        mPlaceSearchDialog.setDialogTitle(getString(R.string.search_type))
        mPlaceSearchDialog.onItemSelected = { checkId, checkedName ->
            searchPlaceViewModel.fetchPlaceCoordinates(checkId.orEmpty(), checkedName.orEmpty())
        }
        items = ArrayList()
        // Read before the dialogs are built, because several branches below depend on edit mode.
        isEditMode = intent.getBooleanExtra("isEditMode", false)
        isFromTracking = intent.getBooleanExtra("isFromTracking", false)

        // Reseller selection is only offered to admin level users
        binding.rdTvReseller.visibility = if (sessionHelper.getUserLevel() == 1 || sessionHelper.getUserLevel() == 2 ||
            (sessionHelper.getUserType().equals("admin", true) && sessionHelper.getUserLevel() == 5)
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }

        if (isEditMode) {
            // API 33 added the typed getSerializableExtra. Older versions fall back to the cast
            // form.
            val inputData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("geofenceItem", GeofenceSummaryItem::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra("geofenceItem") as? GeofenceSummaryItem
            }
            geofenceId = inputData?.geofenceId.toString()
            // Edit mode sends "update" and locks the company and reseller fields to the stored
            // record.
            actionMode = "update"
            binding.rdTvCompany.applyReadOnlyMode(readOnlyMode = true)
            binding.rdTvReseller.applyReadOnlyMode(readOnlyMode = true)
            // The summary's access value is matched against the access array further below, which
            // rewrites it in the array's spelling.
            geofenceViewModel.access = inputData?.geofenceAccess.toString()
        } else {

            // Only in insert mode can the company and reseller be picked, and only once their
            // dialog lists are filled.
            binding.rdTvCompany.onValueTextViewClick = {
                if (companyDialog?.adapter?.getItems()?.size!! > 0) {
                    companyDialog?.show()
                    geofenceViewModel.saved = true
                }

            }
            binding.rdTvReseller.onValueTextViewClick = {

                if (resellerDialog?.adapter?.getItems()?.size!! > 0) {
                    resellerDialog?.show()
                    geofenceViewModel.saved = true
                }
            }
            updateHintText()
        }
        observeMainData()
        binding.rdTvGroup.onValueTextViewClick = {
            groupDialog?.show()
            geofenceViewModel.saved = true
        }
        // Only the tracking entry carries a vehicle. The circle for it is drawn later, in
        // onMapViewReady.
        if (isFromTracking) {
            vehicleInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("toolTipModel", VehicleInfo::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra("toolTipModel") as? VehicleInfo
            }
        }
        // Restores the stored radius. Its string is parsed as a double first, so "10.0" gives
        // progress 10.
        binding.seekBar.progress = geofenceViewModel.radius.toDouble().toInt()
        // Caps the seek bar at 10000 in the bar's own units, which onProgressChanged multiplies by
        // 1000 for the circle.
        binding.seekBar.max = 10000
        binding.seekBar.setOnSeekBarChangeListener(this)
        // Description and name edits flow through afterTextChanged into the view model.
        binding.thirdEditText.setTextWatcher(this)
        binding.fourthEditText.setTextWatcher(this)

        // Changing the company clears the group to id "0" with no name, because the group list is
        // then reloaded for the new company, reseller and category.
        companyDialog = SingleSelectionDialog(this, R.style.AppTheme_Dialog).apply {
            integration = (object : DialogSelectionIntegration {
                override fun onItemSelected(checkId: String, checkName: String) {
                    binding.rdTvCompany.valueText = checkName
                    isDirty = true
                    geofenceViewModel.companyName = checkName
                    geofenceViewModel.companyId = checkId
                    geofenceViewModel.saved = true
                    geofenceViewModel.groupId = "0"
                    geofenceViewModel.groupName = ""
                    mainViewModel.loadGeofenceGroups(
                        Integer.parseInt(geofenceViewModel.companyId),
                        geofenceViewModel.resellerId.toIntOrNull() ?: 0,
                        geofenceViewModel.categoryId.toIntOrNull() ?: 0
                    )
                    showLoading()
                }
            })
            setDialogTitle(getString(R.string.company))
        }
        // A new reseller reloads the companies, which in turn reloads categories, types and groups
        // through the onComplete chain.
        resellerDialog = SingleSelectionDialog(this, R.style.AppTheme_Dialog).apply {
            integration = (object : DialogSelectionIntegration {
                override fun onItemSelected(checkId: String, checkName: String) {
                    binding.rdTvReseller.valueText = checkName
                    geofenceViewModel.resellerId = checkId
                    loadCompanyData()
                }
            })
            setDialogTitle(getString(R.string.reseller))
        }
        groupDialog = GroupSelectionDialog(
            this,
            R.style.AppTheme_Dialog, true,
            -1,
            getString(R.string.geofence_group),
            getString(R.string.geofence_group_name),
            getString(R.string.enter_geofence_group_name)
        )
            .apply {
                setDialogTitle(getString(R.string.geofence_group))
                // The selected Int id is stored as a string. saveGeofence parses it back with
                // Integer.parseInt.
                setSelectionListener { id, checkName ->
                    binding.rdTvGroup.valueText = checkName
                    isDirty = true
                    geofenceViewModel.groupName = checkName
                    geofenceViewModel.groupId = id.toString()
                    geofenceViewModel.saved = true
                }
            }

        // Switching the shape clears every drawn shape and sets editable to false, so the next map
        // tap draws the new shape.
        typeDialog = SingleSelectionDialog(this, R.style.AppTheme_Dialog).apply {
            integration = (object : DialogSelectionIntegration {
                override fun onItemSelected(checkId: String, checkName: String) {
                    binding.rdTvType.valueText = checkName
                    resetShapes()
                    // checkId comes from the type list built in loadCompanyData, whose ids are "1"
                    // to n, so toInt holds for those items.
                    geofenceViewModel.shapeType = checkId.toInt()
                    geofenceViewModel.editable = false
                    updateHintText()
                    isDirty = true
                }
            })
            setDialogTitle(getString(R.string.type))
            hideSearch()
        }

        // Access only updates the view model and label. It does not set isDirty.
        accessDialog = SingleSelectionDialog(this, R.style.AppTheme_Dialog).apply {
            integration = (object : DialogSelectionIntegration {
                override fun onItemSelected(checkId: String, checkName: String) {
                    binding.rdTvAccess.valueText = checkName
                    geofenceViewModel.access = checkId
                }
            })
            setDialogTitle(getString(R.string.geofence_access))
            hideSearch()
        }
        // Tolerance is kept as its display text. loadCompanyData later matches that text against
        // the tolerance array.
        toleranceDialog = SingleSelectionDialog(this, R.style.AppTheme_Dialog).apply {
            integration = (object : DialogSelectionIntegration {
                override fun onItemSelected(checkId: String, checkName: String) {
                    binding.rdTvTolerance.valueText = checkName
                    geofenceViewModel.tolerance = checkName
                    isDirty = true
                }
            })
            setDialogTitle(getString(R.string.tolerence))
            hideSearch()
        }
        // A category carries its own colors. They repaint all three shapes and are stored for
        // later redraws, and then types and groups are reloaded for the new category.
        categoryDialog = SingleSelectionDialog(this, R.style.AppTheme_Dialog).apply {
            integration = (object : DialogSelectionIntegration {
                override fun onItemSelected(checkId: String, checkName: String) {
                    binding.rdTvCategory.valueText = checkName
                    geofenceViewModel.categoryName = checkName
                    geofenceViewModel.categoryId = checkId
                    isDirty = true
                    // The key is the numeric category value. An id that is missing from
                    // categoryMap leaves the colors unchanged.
                    val category = categoryMap[Integer.parseInt(checkId)]
                    category?.let {
                        circle?.setColors(it.fillColor, it.strokeColor)
                        rectangle?.setFillColor(it.fillColor)
                        polygon?.setColors(it.fillColor, it.strokeColor)
                        rectangle?.setStrokeColor(it.strokeColor)
                        geofenceViewModel.fillColor = it.fillColor
                        geofenceViewModel.strokeColor = it.strokeColor
                    }
                    loadGeofenceTypes()
                    mainViewModel.loadGeofenceGroups(
                        Integer.parseInt(geofenceViewModel.companyId),
                        geofenceViewModel.resellerId.toIntOrNull() ?: 0,
                        geofenceViewModel.categoryId.toIntOrNull() ?: 0
                    )
                    showLoading()
                }
            })
            setDialogTitle(getString(R.string.geofence_category))
            hideSearch()
        }
        // Its title and hidden search are set further below, after the access list is built.
        geofenceTypeDialog = SingleSelectionDialog(this, R.style.AppTheme_Dialog).apply {
            integration = (object : DialogSelectionIntegration {
                override fun onItemSelected(checkId: String, checkName: String) {
                    binding.rdTvGeofenceType.valueText = checkName
                    geofenceViewModel.geofenceTypeName = checkName
                    geofenceViewModel.geofenceTypeId = checkId
                    isDirty = true
                }
            })
        }
        // Builds the access options. A stored access value that matches an entry ignoring case is
        // rewritten in the array's own spelling; for example, "PUBLIC" becomes "Public" if the
        // array holds "Public".
        accessItems.clear()
        var i1 = 0
        val j1 = resources.getStringArray(R.array.geofence_access_value).size
        while (i1 < j1) {
            if (geofenceViewModel.access.lowercase(Locale.ROOT)
                    .equals(resources.getStringArray(R.array.geofence_access_value)[i1].lowercase(Locale.ROOT), true)
            ) {
                geofenceViewModel.access = resources.getStringArray(R.array.geofence_access_value)[i1]
                binding.rdTvAccess.valueText = geofenceViewModel.access
            }
            accessItems.add(
                SpinnerItem(
                    resources.getStringArray(R.array.geofence_access_value)[i1],
                    resources.getStringArray(R.array.geofence_access_value)[i1]
                )
            )
            i1++
        }
        // A new geofence defaults to the first access option. Edit mode keeps the value loaded
        // from the summary.
        if (accessItems.isNotEmpty() && !isEditMode) {
            binding.rdTvAccess.valueText = accessItems[0].spinnerText
            geofenceViewModel.access = accessItems[0].spinnerText
        }
        // Preselects the current access value in the dialog.
        accessDialog?.setItems(accessItems, (geofenceViewModel.access))
        geofenceTypeDialog?.setDialogTitle(getString(R.string.geofence_category))
        geofenceTypeDialog?.hideSearch()
        // All four buttons share onToolbarViewClick, which switches on the view id.
        binding.primaryFab.setOnClickListener {
            onToolbarViewClick(it)
        }
        binding.secondFab.setOnClickListener {
            onToolbarViewClick(it)
        }
        binding.thirdFab.setOnClickListener {
            onToolbarViewClick(it)
        }
        binding.fourthFab.setOnClickListener {
            onToolbarViewClick(it)
        }
        binding.rdTvType.onValueTextViewClick = {
            typeDialog?.show()
        }
        binding.rdTvAccess.onValueTextViewClick = {
            accessDialog?.show()
        }
        binding.rdTvTolerance.onValueTextViewClick = {
            toleranceDialog?.show()
        }
        // The category and geofence type dialogs open only after their loaders have filled them.
        binding.rdTvCategory.onValueTextViewClick = {
            if (categoryDialog?.adapter?.getItems()?.size!! > 0) {
                categoryDialog?.show()
            }
        }
        binding.rdTvGeofenceType.onValueTextViewClick = {
            if (geofenceTypeDialog?.adapter?.getItems()?.size!! > 0) {
                geofenceTypeDialog?.show()
            }
        }
        // Feeds suggestions to the in-app place search dialog.
        searchPlaceViewModel.searchResult.observe(this) { result ->
            when (result) {
                is Result.Success -> {
                    mPlaceSearchDialog.showSuggestions(result.data.suggestions)
                }

                is Result.Error -> {
                    result.handleError(this)
                }

                else -> {}
            }
        }
        // Uses the first location returned, where the geometry's x is the longitude and y is the
        // latitude.
        searchPlaceViewModel.coordinatesResult.observe(this) { result ->
            if (result is Result.Success) {
                val locations = result.data.locations
                locations?.let { notNullLocations ->
                    if (notNullLocations.isNotEmpty()) {
                        val lat = notNullLocations[0].feature.geometry.y
                        val lng = notNullLocations[0].feature.geometry.x
                        // Creates the center marker once and moves it on later searches, so only
                        // one center marker exists.
                        if (centerMarker == null) {
                            centerMarker = addMarker(
                                LatLng(lat, lng),
                                Utility.getMarkerIcon(
                                    this,
                                    R.drawable.ic_geofence_center
                                ),
                                0.5f,
                                1.0f
                            )
                        } else {
                            changeMarkerPosition(
                                centerMarker!!,
                                LatLng(lat, lng),
                                Utility.getMarkerIcon(
                                    this,
                                    R.drawable.ic_geofence_center
                                ))
                        }
                        geofenceViewModel.center = LatLng(lat, lng)
                        // When a shape is already drawn the camera only pans and keeps its zoom.
                        // Otherwise it jumps to zoom 13.6.
                        if (geofenceViewModel.editable) {
                            animateCameraToLatLng(LatLng(lat, lng))
                        } else {
                            moveCameraWithZoom(13.6, LatLng(lat, lng))
                        }
                        mPlaceSearchDialog.dismiss()
                    }
                }
            }
        }
        // Groups for the current company, reseller and category. An empty groupId selects the
        // first group; otherwise the name of the matching group is shown.
        mainViewModel.geofenceGroupData.observe(this) { result ->
            hideLoading()
            when (result) {
                is Result.Success -> {
                    // Old groups are cleared first, so a reload does not keep groups from the
                    // previous query.
                    groupDialog?.getAdapter()?.clearAll()
                    if (result.data.size > 0) {
                        var groupName = ""
                        for (item in result.data) {
                            if (geofenceViewModel.groupId.equals(item.id.toString(), true)) {
                                groupName = item.name
                            }
                        }
                        if (geofenceViewModel.groupId.equals("", true)) {
                            geofenceViewModel.groupId = result.data[0].id.toString()
                            binding.rdTvGroup.valueText = result.data[0].name
                        } else {
                            binding.rdTvGroup.valueText = groupName
                        }
                        val groupId = geofenceViewModel.groupId
                        groupDialog?.setItems(
                            result.data,
                            groupId.toIntOrNull() ?: 0
                        )
                    } else {
                        binding.rdTvGroup.valueText = getString(R.string.no_record_found)
                    }
                }

                is Result.Error -> {
                    result.handleError(this)
                }
                else -> {}
            }
        }
        // A resellerId of "0" is replaced by the first reseller returned. It stays "0" when the
        // list is empty.
        addObjectViewModel.resellerData.observe(this) { result ->
            hideLoading()
            when (result) {
                is Result.Success -> {
                    val resellerId =
                        if (geofenceViewModel.resellerId == "0") result.data.firstOrNull()?.resellerId
                            ?: "0" else geofenceViewModel.resellerId
                    geofenceViewModel.resellerId = resellerId
                    resellerDialog?.setItems(
                        ArrayList(result.data.map { SpinnerItem(it.resellerId, it.resellerName) }),
                        resellerId
                    )
                    // Shows the label the dialog resolved from the chosen id.
                    binding.rdTvReseller.valueText = resellerDialog?.getSelectedText() ?: ""
                }

                is Result.Error -> {
                    result.handleError(this)
                }

                else -> {}
            }
        }
    }

    /**
     * Sends the entered OTP for checking. The result arrives through the otpAuthentication
     * observer.
     */
    internal fun verifyOtp(receiveOtp: String) {
        if (isInternetAvailable()) {
            mainViewModel.authenticateOtp(receiveOtp, "3194")
            showLoading()
        } else {
            showNoInternetDialog()
        }
    }

    /**
     * Shown on back in edit mode when there are unsaved edits. Discard clears isDirty so the
     * repeated onBackPressed exits; save validates and submits.
     */
    private fun confirmDiscardChanges() {
        try {
            DialogUtil.showCancelableAlert(this,
                getString(R.string.discard_changes),
                getString(R.string.discard_changes_label),
                getString(R.string.save),
                getString(R.string.discard),
                false,
                object : DialogUtil.AlertButtonsDialogInterface {
                    // isDirty must be false first, or onBackPressed would show this dialog again.
                    override fun onNegativeClick() {
                        isDirty = false
                        onBackPressed()
                    }

                    override fun onPositiveClick() {
                        if (isInputValid()) {
                            prepareGeofenceData()
                        } else {
                            Snackbar.make(
                                binding.containerLayout,
                                getString(R.string.please_draw_geofence),
                                Snackbar.LENGTH_LONG
                            ).show()
                        }
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns false when no shape has been drawn. A missing name or access also fails, and each
     * case shows its own message.
     */
    private fun isInputValid(): Boolean {
        if (!geofenceViewModel.editable) {
            showErrorMessage(getString(R.string.please_draw_geofence))
            return false
        }
        if (geofenceViewModel.companyId.isEmpty()) {
            showErrorMessage(getString(R.string.please_select_company))
        }
        if (geofenceViewModel.categoryId.isEmpty()) {
            showErrorMessage(getString(R.string.please_select_category))
        }
        var isValid = true
        if (binding.fourthEditText.valueText.isNullOrEmpty()) {
            showErrorMessage(getString(R.string.please_enter_geofence_name))
            isValid = false
        }
        if (binding.rdTvAccess.valueText.isNullOrEmpty()) {
            showErrorMessage(getString(R.string.please_select_geofence_access))
            isValid = false
        }
        return isValid && geofenceViewModel.editable
    }

    /**
     * Hands the URL to whichever app handles ACTION_VIEW for it.
     */
    private fun openVideoUrl(videoUrl: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)))
    }

    /**
     * Rebuilds geofencePoints from the moved marker. The circle keeps one center point and the
     * rectangle its corner points; other shape types leave the list empty.
     */
    private fun handleMarkerMove(marker: Marker) {
        if (geofenceViewModel.geofencePoints.size > 0)
            geofenceViewModel.geofencePoints.clear()
        isDirty = true
        when (geofenceViewModel.shapeType) {
            1 -> {
                circle?.onMarkerMoved(marker)
                // GeofencePoint takes the longitude first, then the latitude.
                geofenceViewModel.geofencePoints
                    .add(GeofenceBean.GeofencePoint(marker.position.longitude, marker.position.latitude))
            }

            2 -> {
                rectangle?.onMarkerMoved(marker)
                geofenceViewModel.geofencePoints = toGeofencePoints(rectangle?.getPoints())
            }
        }
    }

    /**
     * All three drag callbacks feed handleMarkerMove, so the points stay current throughout the
     * drag.
     */
    override fun onMarkerDrag(marker: Marker) {
        handleMarkerMove(marker)
    }

    override fun onMarkerDragEnd(marker: Marker) {
        // Shape type 4 skips the point rebuild. For a circle, the final position is applied and
        // then the circle's current radius is set again.
        if (geofenceViewModel.shapeType != 4) {
            handleMarkerMove(marker)
        }
        when (geofenceViewModel.shapeType) {
            1 -> {
                circle?.onMarkerMoved(marker)
                circle?.setRadius(circle?.getRadius()!!)
            }

            2 -> rectangle?.onMarkerMoved(marker)
        }
    }

    override fun onMarkerDragStart(marker: Marker) {
        handleMarkerMove(marker)
    }

    /**
     * Handles the map tool buttons: place search, shape hint, removing a polygon point
     * and picking the geofence color.
     */
    private fun onToolbarViewClick(view: View) {
        when (view.id) {
            R.id.primaryFab -> {
                // Google uses the Places Autocomplete overlay, whose result comes back through
                // placesLauncher. Other providers use the in-app search dialog.
                if (VTSApplication.getInstance().getMapProvider() == MapProvider.MAP_PROVIDER_GOOGLE) {
                    // A failure while building or launching the intent is only logged.
                    try {
                        val intent = Autocomplete.IntentBuilder(
                            AutocompleteActivityMode.OVERLAY,
                            listOf(
                                Place.Field.ID,
                                Place.Field.FORMATTED_ADDRESS,
                                Place.Field.LOCATION,
                                Place.Field.DISPLAY_NAME
                            )
                        ).build(this)
                        placesLauncher.launch(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    mPlaceSearchDialog.show()
                }
            }

            R.id.secondFab -> {
                // The text is set again on each tap, because hintText changes with the shape type.
                if (snackbar == null) {
                    snackbar = Snackbar.make(
                        binding.containerLayout, hintText, Snackbar.LENGTH_LONG
                    )
                }
                else {
                    snackbar?.setText(hintText)
                }
                snackbar?.show()
            }

            // Removes the last polygon vertex and rebuilds geofencePoints from the vertices that
            // remain.
            R.id.thirdFab -> {
                isDirty = true
                polygon?.removeLastVertex()
                geofenceViewModel.geofencePoints = toGeofencePoints(polygon?.getPoints())
            }

            // Opens a flower wheel with no alpha or lightness slider. Only the OK button applies a
            // color.
            R.id.fourthFab -> {
                ColorPickerDialogBuilder
                    .with(this)
                    .setTitle("Choose color")
                    .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                    .density(12)
                    .showAlphaSlider(false)
                    .showLightnessSlider(false)
                    .setOnColorSelectedListener { selectedColor: Int -> onColorSelected(selectedColor) }
                    .setPositiveButton("ok") { _, selectedColor, _ ->
                        onColorPicked(selectedColor)
                    }
                    .setNegativeButton("cancel") { dialog, which -> onColorPickerCancel(dialog, which) }
                    .build().show()
            }
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onColorSelected(selectedColor: Int) {
    }

    /**
     * Turns the picked ARGB int into hex and drops the first two digits, which hold the alpha. For
     * example, 0xFF3388FF gives "ff3388ff", so the fill becomes "#803388ff" (alpha 0x80, about
     * half transparent) and the stroke becomes "#3388ff".
     */
    private fun onColorPicked(selectedColor: Int) {
        val color = Integer.toHexString(selectedColor)
        circle?.setColors(
            "#80" + color.substring(2, color.length),
            "#" + color.substring(2, color.length)
        )
        rectangle?.setColors(
            "#80" + color.substring(2, color.length),
            "#" + color.substring(2, color.length)
        )
        polygon?.setColors(
            "#80" + color.substring(2, color.length),
            "#" + color.substring(2, color.length)
        )
        // Only the stroke color is kept in this field for the save request.
        strokeColor = "#" + color.substring(2, color.length)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onColorPickerCancel(dialog: DialogInterface, which: Int) {
    }

    /**
     * Turns the current shape into the coordinate string and saves it. An empty shape or an
     * unknown shape type ends here without a message.
     */
    fun prepareGeofenceData() {
        val valid = when (geofenceViewModel.shapeType) {
            // Circle: the center comes back as a LatLng on Google and as a GeoPoint on OSM, so the
            // cast follows the provider.
            1 -> {
                val centerPoint = circle?.getCenterPosition()
                if (centerPoint != null) {
                    val lat: Double
                    val lng: Double
                    if (VTSApplication.getInstance().getMapProvider() == MapProvider.MAP_PROVIDER_GOOGLE) {
                        val latLng = circle?.getCenterPosition() as LatLng
                        lat = latLng.latitude
                        lng = latLng.longitude
                    } else {
                        val geoPoint = circle?.getCenterPosition() as GeoPoint
                        lat = geoPoint.latitude
                        lng = geoPoint.longitude
                    }
                    // The center goes in as the single-point form, giving one "(lat,lng)" pair.
                    geoPoints = buildCoordinateString(null, lat, lng)
                    true
                } else {
                    false
                }
            }

            // Rectangle corners and polygon vertices are passed as a list, with 0.0, 0.0 selecting
            // the list form of buildCoordinateString.
            2 -> {
                val listOfLatLng = rectangle?.getVertices()
                if (listOfLatLng!!.size <= 0) {
                    false
                } else {
                    geoPoints = buildCoordinateString(listOfLatLng, 0.0, 0.0)
                    true
                }
            }

            3 -> {
                val listOfLatLng = polygon?.getLatLngs()
                if (listOfLatLng!!.size <= 0) {
                    false
                } else {
                    geoPoints = buildCoordinateString(listOfLatLng, 0.0, 0.0)
                    true
                }
            }

            else -> false
        }

        // geoPoints is a field and keeps its last value when valid is false, but it is sent only
        // when valid is true.
        if (valid) {
            saveGeofence(geoPoints)
        }
    }

    /**
     * Collects the trimmed fields and posts an insert or update. The request runs on the IO
     * scheduler, and the result is handled on the main thread.
     */
    private fun saveGeofence(geoPoints: String?) {
        val geofenceName = binding.fourthEditText.valueText?.trim()?.toString()
        var radius: String? = null
        val description = binding.thirdEditText.valueText?.trim()?.toString()
        val contactNo = binding.secondEditText.valueText?.trim()?.toString()
        val address = binding.firstEditText.valueText?.trim()?.toString()
        val access = binding.rdTvAccess.valueText?.trim()?.toString()
        // Radius is sent only for circles, divided by 1000, so a circle radius of 25000.0 goes out
        // as "25.0". Other shapes send null.
        if (geofenceViewModel.shapeType == 1) {
            radius = (circle?.getRadius()!! / 1000).toString()
        }
        if (isInternetAvailable()) {
            showProgressDialog(true)
            // Insert and update use the same endpoint. actionMode and its capitalised form tell
            // them apart, and a new record is sent with id "0".
            vtsService.insertUpdateGeofence(
                sessionHelper.userId,
                geofenceName,
                access,
                description,
                geofenceViewModel.tolerance,
                geoPoints,
                geofenceViewModel.shapeType.toString(),
                radius,
                geofenceId,
                geofenceViewModel.companyId,
                actionMode,
                strokeColor,
                Integer.parseInt(geofenceViewModel.groupId),
                geofenceViewModel.groupName,
                if (actionMode.equals("insert", true)) "Insert" else "Update",
                sessionHelper.getUserName(),
                geofenceId ?: "0",
                categoryId = geofenceViewModel.categoryId,
                geofenceTypeId = geofenceViewModel.geofenceTypeId,
                contactNo = contactNo,
                address = address,
                resellerId = geofenceViewModel.resellerId
            ).doOnSuccess {
                CoroutineScope(Dispatchers.IO).launch {
                }
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ApiResponse<Any>> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    // A null status counts as a failed call. On success the result is set to
                    // RESULT_OK for the caller and the screen closes; otherwise the server
                    // message, or a generic one, is shown.
                    override fun onSuccess(response: ApiResponse<Any>) {
                        showProgressDialog(false)
                        try {
                            if (response.status != null) {
                                if (response.isSuccess) {
                                    setResult(RESULT_OK)
                                    showMessage(
                                        if (isEditMode) getString(R.string.geofence_updated_successfully)
                                        else getString(R.string.geofence_added_successfully)
                                    )
                                    finish()
                                } else if (response.message == null) {
                                    showErrorMessage(getString(R.string.something_went_wrong))
                                } else {
                                    showErrorMessage(response.message)
                                }
                            } else {
                                showErrorToast()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // A network or parse error only hides the progress dialog and shows a generic
                    // toast.
                    override fun onError(e: Throwable) {
                        showProgressDialog(false)
                        showErrorToast()
                    }
                })
        } else {
            showNoInternetDialog()
        }
    }

    /**
     * Handles a map tap. For a circle or rectangle, a tap draws only while nothing is drawn yet
     * (editable is false); for a polygon, every tap adds a vertex. Any tap marks the shape as
     * drawn.
     */
    private fun handleMapTap(latLng: LatLng) {
        Utility.hideKeyboard(this, binding.thirdEditText)
        isDirty = true
        if (geofenceViewModel.geofencePoints.size > 0)
            geofenceViewModel.geofencePoints.clear()
        when (geofenceViewModel.shapeType) {
            1 -> {
                if (!geofenceViewModel.editable) {
                    // Removes other map objects before a new circle of radius 10.0 is placed at
                    // the tap.
                    clearMapObjects()
                    circle?.show(latLng.latitude, latLng.longitude, 10.0, false)
                    geofenceViewModel.geofencePoints
                        .add(GeofenceBean.GeofencePoint(latLng.longitude, latLng.latitude))
                }
            }

            2 -> {
                if (!geofenceViewModel.editable) {
                    clearMapObjects()
                    // createRectangle starts from the tap point, and its corners then become
                    // geofencePoints.
                    rectangle?.createRectangle(latLng, null, false)
                    geofenceViewModel.geofencePoints = toGeofencePoints(rectangle?.getPoints())
                }
            }

            3 -> {
                // The polygon helper takes each provider's own point type.
                when (VTSApplication.getInstance().getMapProvider()) {
                    MapProvider.MAP_PROVIDER_GOOGLE -> polygon?.onTap(LatLng(latLng.latitude, latLng.longitude), false)
                    else -> polygon?.onTap(GeoPoint(latLng.latitude, latLng.longitude), false)
                }
                geofenceViewModel.geofencePoints = toGeofencePoints(polygon?.getPoints())
            }
        }
        if (!geofenceViewModel.editable) {
            geofenceViewModel.editable = true
        }
    }

    /**
     * Deletes through the same insert/update endpoint, in "delete" mode with blank fields.
     * geofenceId must be set, because it is passed with !!.
     */
    fun deleteGeofence() {
        if (isInternetAvailable()) {
            showProgressDialog(true)

            vtsService.insertUpdateGeofence(
                sessionHelper.userId,
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                geofenceId,
                "",
                "delete",
                "",
                -1,
                "",
                "Delete",
                sessionHelper.getUserName(),
                geofenceId!!,
                "1205",
                "Detail",
                geofenceViewModel.categoryId,
                geofenceViewModel.geofenceTypeId,
                geofenceViewModel.contactNo,
                geofenceViewModel.address,
                ""
            ).doOnSuccess {
                // doOnSuccess sits before observeOn, so this local database delete runs on the IO
                // thread, and only when the server reports success.
                if (it.isSuccess) {
                    geofenceId?.let { id ->
                        try {
                            // An id that is not numeric throws here, and the exception is only
                            // logged.
                            appDatabase.geofenceDetailDao().deleteById(Integer.parseInt(id))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ApiResponse<Any>> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onSuccess(response: ApiResponse<Any>) {
                        showProgressDialog(false)
                        try {
                            if (response.status != null) {
                                if (response.isSuccess) {
                                    setResult(RESULT_OK)
                                    showMessage(getString(R.string.geofence_deleted_successfully))
                                    finish()

                                } else {
                                    // A failed delete opens the confirm dialog again, so the user
                                    // can retry.
                                    confirmDelete()
                                    showErrorMessage(getString(R.string.something_went_wrong))
                                }
                            } else {
                                showErrorToast()
                            }
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onError(e: Throwable) {
                        showProgressDialog(false)
                        showErrorToast()
                    }
                })

        } else {
            showNoInternetDialog()
        }
    }

    /**
     * Every element must be a LatLng, and a null list throws. The result is a new ArrayList whose
     * points are built longitude first.
     */
    private fun toGeofencePoints(points: List<*>?): ArrayList<GeofenceBean.GeofencePoint> {
        return points!!.map { point ->
            val latLng = point as LatLng
            GeofenceBean.GeofencePoint(latLng.longitude, latLng.latitude)
        }.let {
            ArrayList(it)
        }
    }

    /**
     * The undo button shows only while the polygon has vertices. On OSM, for shapes other than the
     * circle, editable follows whether any points exist.
     */
    override fun onPointsChanged(points: List<Any>) {
        if (points != null) {
            if (points.isNotEmpty()) {
                binding.thirdFab.show()
            } else {
                binding.thirdFab.hide()
            }
            if (VTSApplication.getInstance().getMapProvider() == MapProvider.MAP_PROVIDER_OSM &&
                geofenceViewModel.shapeType != 1
            ) {
                geofenceViewModel.editable = points.isNotEmpty()
            }
        }
    }

    /**
     * A rectangle edit replaces geofencePoints with the new corners.
     */
    override fun onRectangleChanged(points: ArrayList<LatLng>) {
        if (geofenceViewModel.geofencePoints.size > 0)
            geofenceViewModel.geofencePoints.clear()
        geofenceViewModel.geofencePoints = toGeofencePoints(points)
    }

    /**
     * A circle move keeps geofencePoints as the single center point.
     */
    override fun onCenterChanged(latLng: LatLng) {
        if (geofenceViewModel.geofencePoints.size > 0)
            geofenceViewModel.geofencePoints.clear()
        geofenceViewModel.geofencePoints.add(GeofenceBean.GeofencePoint(latLng.longitude, latLng.latitude))
    }

    /**
     * Fetches the companies for the chosen reseller and fills the company, shape type and
     * tolerance dialogs; onComplete then starts the category load. resellerId must hold an integer
     * string, or toInt throws.
     */
    private fun loadCompanyData() {
        showLoading()
        vtsService.getCompanyList(sessionHelper.userId, geofenceViewModel.resellerId.toInt())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                BaseObserver<ApiResponse<ArrayList<CompanyDataItem>>>(this@AddGeofenceActivity) {
                override fun onSuccess(response: ApiResponse<ArrayList<CompanyDataItem>>) {
                    try {
                        sessionHelper.setSubAction("")
                        val spinnerItem = ArrayList<SpinnerItem>()
                        response.data?.let {
                            if (it.size > 0) {
                                // These user levels and types get an "All" entry with id "0" ahead
                                // of the companies.
                                if (sessionHelper.getUserLevel() == 1 || sessionHelper.getUserLevel() == 2 ||
                                    (sessionHelper.getUserType().equals("admin", true) && sessionHelper.getUserLevel() == 5) ||
                                    sessionHelper.getUserLevel() == 3 ||
                                    (sessionHelper.getUserType().equals("reseller", true) && sessionHelper.getUserLevel() == 5)
                                ) {
                                    spinnerItem.add(SpinnerItem("0", "All"))
                                }

                                // value collects the label of the stored companyId from either
                                // pass.
                                var value = ""
                                it.forEach { item ->
                                    val (companyId, companyName) = item
                                    spinnerItem.add(SpinnerItem(companyId, companyName))
                                    if (geofenceViewModel.companyId.equals(companyId, true)) {
                                        value = companyName
                                    }
                                }
                                // The second pass also matches the "All" entry, so a stored id of
                                // "0" shows "All".
                                spinnerItem.forEach { item ->
                                    if (geofenceViewModel.companyId
                                            .equals(item.spinnerId, true)
                                    ) {
                                        value = item.spinnerText
                                    }
                                }
                                // With no company chosen yet, the first entry is used. For users
                                // who have "All", that entry is id "0".
                                if (geofenceViewModel.companyId.equals("", true) && spinnerItem.size > 0) {
                                    geofenceViewModel.companyId = spinnerItem[0].spinnerId
                                    binding.rdTvCompany.valueText = spinnerItem[0].spinnerText
                                } else {
                                    binding.rdTvCompany.valueText = value
                                }

                                companyDialog?.setItems(spinnerItem, geofenceViewModel.companyId)

                            } else {
                                // An empty or missing list still resets the dialog items and shows
                                // the no-record text.
                                companyDialog?.setItems(spinnerItem, geofenceViewModel.companyId)
                                binding.rdTvCompany.valueText = getString(R.string.no_record_found)
                            }
                        } ?: run {
                            companyDialog?.setItems(spinnerItem, geofenceViewModel.companyId)
                            binding.rdTvCompany.valueText = getString(R.string.no_record_found)
                        }
                        // Shape type options come from R.array.array_geofence_type, with each id
                        // being the position plus one. A three-entry array gives ids "1", "2" and
                        // "3", matching the shapeType values used elsewhere.
                        val geofenceTypeList = ArrayList<SpinnerItem>()
                        var typeName = ""
                        var i = 0
                        val typeCount = resources.getStringArray(R.array.array_geofence_type).size
                        while (i < typeCount) {
                            geofenceTypeList.add(
                                SpinnerItem(
                                    (i + 1).toString(),
                                    resources.getStringArray(R.array.array_geofence_type)[i]
                                )
                            )
                            if (geofenceViewModel.shapeType == i + 1) {
                                typeName = resources.getStringArray(R.array.array_geofence_type)[i]
                            }
                            i++
                        }
                        // A circle (1) takes the first entry's id and label. Any other type shows
                        // the name matched in the loop, or an empty label when nothing matched.
                        if (geofenceViewModel.shapeType == 1 && geofenceTypeList.size > 0) {
                            geofenceViewModel.shapeType = Integer.parseInt(geofenceTypeList[0].spinnerId)
                            binding.rdTvType.valueText = geofenceTypeList[0].spinnerText
                        } else {
                            binding.rdTvType.valueText = typeName
                        }
                        typeDialog?.setItems(
                            geofenceTypeList,
                            geofenceViewModel.shapeType.toString()
                        )
                        // Tolerance options use the array text as both id and label. A match that
                        // ignores case rewrites the stored value in the array's spelling.
                        val toleranceList = ArrayList<SpinnerItem>()
                        var j = 0
                        val toleranceCount = resources.getStringArray(R.array.array_tolerence).size

                            while (j < toleranceCount) {
                                toleranceList.add(
                                    SpinnerItem(
                                        resources.getStringArray(R.array.array_tolerence).get(j),
                                        resources.getStringArray(R.array.array_tolerence).get(j)
                                    )
                                )
                                if (geofenceViewModel.tolerance.equals(resources.getStringArray(R.array.array_tolerence).get(j), true)) {
                                    geofenceViewModel.tolerance = resources.getStringArray(R.array.array_tolerence).get(j)
                                }
                                j++
                            }
                        // With no stored tolerance, the first option becomes both the value and
                        // the label.
                        if (geofenceViewModel.tolerance.equals("",true) && toleranceList.size > 0) {
                            geofenceViewModel.tolerance = toleranceList[0].spinnerId
                            geofenceViewModel.tolerance = toleranceList[0].spinnerText
                            binding.rdTvTolerance.valueText = toleranceList[0].spinnerText
                        } else {
                            binding.rdTvTolerance.valueText = geofenceViewModel.tolerance
                        }
                        toleranceDialog?.setItems(
                            toleranceList,
                            geofenceViewModel.tolerance
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Chains the next load. Categories must come first, because the type and group
                // requests both take categoryId.
                override fun onComplete() {
                    super.onComplete()
                    loadGeofenceCategories()
                }
            })
    }

    /**
     * Fetches geofence types for the current company, reseller and category. companyId must parse
     * as an int, while reseller and category fall back to 0.
     */
    fun loadGeofenceTypes() {
        if (isInternetAvailable()) {
            vtsService.getGeofenceTypes(
                BaseParameter.toJsonObject(
                    "company_id" to Integer.parseInt(geofenceViewModel.companyId),
                    "reseller_id" to (geofenceViewModel.resellerId.toIntOrNull() ?: 0),
                    "category_id" to (geofenceViewModel.categoryId.toIntOrNull() ?: 0),
                )
            )
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                    BaseObserver<ApiResponse<ArrayList<GeofenceTypeModel>>>(this@AddGeofenceActivity) {
                    override fun onSuccess(response: ApiResponse<ArrayList<GeofenceTypeModel>>) {
                        val spinnerItem1 = ArrayList<SpinnerItem>()
                        response.data?.let {
                            if (it.size > 0) {
                                var value = ""
                                it.forEach { item ->
                                    spinnerItem1.add(SpinnerItem(item.id.toString(), item.name))
                                    if (geofenceViewModel.geofenceTypeId.equals(item.id.toString(), true))
                                        value = item.name
                                }
                                // An empty type id selects the first type. Otherwise the matched
                                // name is shown, or an empty label if that type is no longer in
                                // the list.
                                if (geofenceViewModel.geofenceTypeId.equals("", true) && spinnerItem1.size > 0) {
                                    geofenceViewModel.geofenceTypeId = spinnerItem1[0].spinnerId
                                    binding.rdTvGeofenceType.valueText = spinnerItem1[0].spinnerText
                                } else {
                                    binding.rdTvGeofenceType.valueText = value
                                }
                                geofenceTypeDialog?.setItems(
                                    spinnerItem1,
                                    geofenceViewModel.geofenceTypeId
                                )

                            } else {
                                binding.rdTvGeofenceType.valueText = getString(R.string.no_record_found)
                            }
                        } ?: run {
                            binding.rdTvGeofenceType.valueText = getString(R.string.no_record_found)
                        }
                    }
                })
        } else {
            showNoInternetDialog()
        }
    }

    /**
     * Loads the categories, caches each one in categoryMap for its colors, and picks one;
     * onComplete then requests types and groups for it.
     */
    fun loadGeofenceCategories() {
        if (isInternetAvailable()) {
            vtsService.getGeofenceCategories(sessionHelper.userId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                    BaseObserver<ApiResponse<ArrayList<GeofenceCategoryModel>>>(this@AddGeofenceActivity) {
                    override fun onSuccess(response: ApiResponse<ArrayList<GeofenceCategoryModel>>) {
                        val spinnerItem1 = ArrayList<SpinnerItem>()
                        response.data?.let {
                            if (it.size > 0) {
                                var value = ""
                                it.forEach { item ->
                                    spinnerItem1.add(SpinnerItem(item.value.toString(), item.name))
                                    if (geofenceViewModel.categoryId.equals(item.value.toString(), true))
                                        value = item.name
                                    // Entries are put without clearing the map first, so a reload
                                    // overwrites matching values and keeps the older ones.
                                    categoryMap.put(item.value, item)
                                }
                                // With no category chosen, the first one is used. Its id then
                                // feeds the type and group requests in onComplete.
                                if (geofenceViewModel.categoryId.equals("", true) && spinnerItem1.size > 0) {
                                    geofenceViewModel.categoryId = spinnerItem1[0].spinnerId
                                    binding.rdTvCategory.valueText = spinnerItem1[0].spinnerText
                                } else {
                                    binding.rdTvCategory.valueText = value
                                }
                                categoryDialog?.setItems(
                                    spinnerItem1,
                                    geofenceViewModel.categoryId
                                )
                            } else {
                                binding.rdTvCategory.valueText = getString(R.string.no_record_found)
                            }
                        } ?: run {
                            binding.rdTvCategory.valueText = getString(R.string.no_record_found)
                        }
                    }

                    // Types and groups both depend on the category chosen above, so they are
                    // requested only after this load ends.
                    override fun onComplete() {
                        super.onComplete()
                        loadGeofenceTypes()
                        mainViewModel.loadGeofenceGroups(
                            Integer.parseInt(geofenceViewModel.companyId),
                            geofenceViewModel.resellerId.toIntOrNull() ?: 0,
                            geofenceViewModel.categoryId.toIntOrNull() ?: 0
                        )
                        showLoading()
                    }
                })
        } else {
            showNoInternetDialog()
        }
    }

    /**
     * Sets the circle radius from the seek bar, while the view model keeps the raw progress value.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Only moves made by the user mark the form dirty. Progress set in code, as in
        // loadGeofenceDetail, does not.
        if (fromUser) {
            isDirty = true
        }
        if (progress > 0) {
            // The progress is in kilometres, as the loaded region and DraggableCircle.show take
            // it; the circle radius is in meters, so progress 25 sets 25000.
            circle?.setRadius(progress * 1000.0)
        } else {
            // A progress of 0 is raised to 100. That calls this listener again with progress 100
            // and fromUser false, so the circle radius becomes 100000.0.
            seekBar.progress = 100
        }
        // Sets the OSM zoom to its current level. On Google maps mapView is null, so the whole
        // call, argument included, is skipped.
        mapView?.controller?.setZoom(mapView?.zoomLevelDouble!!)
        // The view model stores the raw progress, in kilometres. For example, progress 250 is
        // stored as "250".
        geofenceViewModel.radius = seekBar.progress.toString()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {

    }

    /**
     * Handles the Places Autocomplete result. On success the center marker is placed or moved and
     * the camera follows; on error the status is shown and the in-app search dialog opens instead.
     * A cancel, or null data, does nothing.
     */
    private fun onPlacesActivityResult(resultCode: Int, data: Intent?) {
        Utility.hideKeyboard(this, binding.primaryFab)
        data?.let {
            when (resultCode) {
                RESULT_OK -> {
                    val place = Autocomplete.getPlaceFromIntent(data)
                    if (isInternetAvailable()) {
                        // A null place location leaves the marker, center and camera unchanged.
                        if (place.location != null) {
                            if (centerMarker == null) {
                                centerMarker = addMarker(
                                    place.location!!,
                                    Utility.getMarkerIcon(
                                        this,
                                        R.drawable.ic_geofence_center
                                    ),
                                    0.5f,
                                    1.0f
                                )
                            } else {
                                changeMarkerPosition(
                                    centerMarker!!,
                                    place.location!!,
                                    Utility.getMarkerIcon(this, R.drawable.ic_geofence_center)
                                )
                            }
                            geofenceViewModel.center = place.location
                            if (geofenceViewModel.editable) {
                                animateCameraToLatLng(place.location!!)
                            } else {
                                moveCameraWithZoom(13.6, place.location!!)
                            }
                        }
                    } else {
                        showNoInternetDialog()
                    }
                }

                AutocompleteActivity.RESULT_ERROR -> {
                    val status = Autocomplete.getStatusFromIntent(data)
                    showMessage(status.toString())
                    mPlaceSearchDialog.show()
                }
            }
        }
    }

    /**
     * Places is initialised once per process; the isInitialized check skips it on later starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupUi()
        if (!Places.isInitialized()) {
            Places.initializeWithNewPlacesApiEnabled(this, Utility(this).getPlacesApiKey())
        }
    }

    /**
     * The user rights triple drives the menu. The first flag shows save, and the third shows
     * delete, which also needs update mode.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_add_geofence, menu)
        val menuDelete = menu.findItem(R.id.menu_delete)
        menuHelpVideo = menu.findItem(R.id.menu_help)
        val (first, _, third) = getUserRights("3194")
        menu.findItem(R.id.menu_save)?.let {
            it.isVisible = first
        }
        menuDelete.isVisible = actionMode.equals(
            "update",
            ignoreCase = true
        ) && third
        return true
    }

    /**
     * Clears all three shapes and redraws only the center marker, at the stored center, so a
     * change of shape keeps the searched location visible.
     */
    fun resetShapes() {
        polygon?.clear()
        rectangle?.clear()
        circle?.clear()
        if (centerMarker != null) {
            removeMarker(centerMarker!!)
            centerMarker = null
        }
        if (geofenceViewModel.center != null)
            centerMarker = addMarker(
                geofenceViewModel.center!!,
                Utility.getMarkerIcon(
                    this,
                    R.drawable.ic_geofence_center
                ),
                0.5f,
                1.0f,
                0.0f
            )
    }

    /**
     * Asks for confirmation, then deletes. The OTP flow is used when getScreenActionRights reports
     * isDelete; otherwise deleteGeofence runs directly.
     */
    fun confirmDelete() {
        try {
            DialogUtil.showCancelableAlert(this,
                getString(R.string.delete_geofence),
                getString(R.string.are_you_sure_want_to_log_out),
                getString(R.string.yes),
                getString(R.string.no),
                false,
                object : DialogUtil.AlertButtonsDialogInterface {
                    override fun onNegativeClick() {
                    }

                    override fun onPositiveClick() {
                        if (isInternetAvailable()) {
                            if (getScreenActionRights("3194").isDelete) {
                                requestDelete()
                            } else {
                                deleteGeofence()
                            }
                        } else {
                            showNoInternetDialog()
                        }
                    }
                })
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Save runs validation first. Reset clears the drawing and the radius but keeps the form
     * fields and the center marker.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {

            R.id.menu_help -> {
                // Only http and https URLs are opened.
                if (!URLUtil.isHttpsUrl(videoUrl) && !URLUtil.isHttpUrl(videoUrl)) {
                    showErrorMessage(getString(R.string.invalid_video_url))
                } else {
                    openVideoUrl(videoUrl)
                }
            }
            R.id.menu_delete -> {
                confirmDelete()
            }

            R.id.menu_save -> {
                if (isInputValid()) {
                    prepareGeofenceData()
                }
            }

            R.id.menu_reset -> {
                isDirty = true
                // Setting editable to false lets the next map tap draw a new shape.
                geofenceViewModel.editable = false
                geofenceViewModel.shapeCleared = true
                resetShapes()
                geofenceViewModel.radius = "10.0"
                binding.seekBar.progress = 0
                geofenceViewModel.geofencePoints.clear()

            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Replays a stored point into the polygon, using a LatLng on Google and pointsOsm otherwise.
     * It passes true where handleMapTap passes false.
     */
    private fun drawPolygonPoints(point: GeofenceBean.GeofencePoint) {
        when (VTSApplication.getInstance().getMapProvider()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> polygon?.onTap(point.points, true)
            else -> polygon?.onTap(point.pointsOsm, true)
        }
    }

    /**
     * A BitmapDrawable returns its own bitmap. Any other drawable is drawn onto a new ARGB_8888
     * bitmap of its intrinsic size, or 1x1 when it has none.
     */
    private fun createBitmapFromDrawable(drawable: Drawable): Bitmap {
        val bitmap = if (drawable.intrinsicWidth > 0 && drawable.intrinsicHeight > 0) {
            Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        } else {
            // Drawables without an intrinsic size get a bitmap of 1x1 pixel
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        }
        if (drawable is BitmapDrawable && drawable.bitmap != null) {
            return drawable.bitmap
        }
        val canvas = Canvas(bitmap)
        // The bounds must be set before drawing, because a drawable with empty bounds paints
        // nothing.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * The discard prompt needs unsaved edits, edit mode and the third user right. Otherwise the
     * keyboard is hidden and the screen closes.
     */
    override fun onBackPressed() {
        if (isDirty && isEditMode && getUserRights("3194").third) {
            confirmDiscardChanges()
        } else {
            Utility.hideKeyboard(this, binding.thirdEditText)
            super.onBackPressed()
        }
    }

    /**
     * Fetches the stored geofence and copies it into the view model. It then does what the insert
     * path in onMapViewReady does: populate the fields and start the company and reseller loads.
     */
    private fun loadGeofenceDetail() {
        if (isInternetAvailable()) {
            vtsService.getGeofenceRecord(
                sessionHelper.userId,
                geofenceId!!
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<GeofenceBean>>(this) {
                    override fun onSuccess(response: ApiResponse<GeofenceBean>) {
                        try {
                            response.data?.let {
                                geofenceViewModel.companyId = it.companyId
                                geofenceViewModel.description = it.description
                                geofenceViewModel.geofenceName = it.geofenceName
                                geofenceViewModel.shapeType = it.geofenceType
                                geofenceViewModel.categoryId = it.geofenceCategoryId.toString()
                                // Tolerance is rounded to a whole number, so "12.6" becomes "13".
                                geofenceViewModel.tolerance = it.tolerance.toDouble().roundToInt().toString()
                                geofenceViewModel.geofencePoints = it.geofencePoint
                                // The region is stored as a double string, so "5" becomes "5.0",
                                // which the seek bar line below turns back into progress 5.
                                geofenceViewModel.radius = it.region.toDouble().toString()
                                geofenceViewModel.fillColor = it.fillColor
                                strokeColor = it.strokeColor
                                geofenceViewModel.strokeColor = it.strokeColor
                                // dataLoaded stops onMapViewReady from fetching the record again
                                // after a configuration change.
                                geofenceViewModel.dataLoaded = true
                                geofenceViewModel.groupId = it.groupId.toString()
                                geofenceViewModel.groupName = it.groupName
                                geofenceViewModel.editable = true
                                geofenceViewModel.zoomLevel = 15.6
                                geofenceViewModel.contactNo = it.contactNo
                                geofenceViewModel.address = it.address
                                geofenceViewModel.geofenceTypeId = it.geofenceTypeId
                                binding.seekBar.progress = geofenceViewModel.radius.toDouble().toInt()
                                populateFields()
                                loadCompanyData()
                                addObjectViewModel.loadResellerData(sessionHelper.getAdminId())
                                showLoading()
                            }
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                })
        } else {
            showNoInternetDialog()
        }
    }

    /**
     * Asks for a help video. A non-empty video_url shows the help menu item.
     */
    private fun loadHelpVideo() {
        if (isInternetAvailable()) {
            vtsService.getHelpVideo(
                sessionHelper.userId,
                Constants.getProjectId(),
                Integer.parseInt("1205"),
                sessionHelper.getAppLanguage()
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<JsonObject>>(this) {
                    override fun onSuccess(response: ApiResponse<JsonObject>) {
                        if (response.isSuccess) {
                            response.data?.let {
                                if (it.has("video_url")) {
                                    videoUrl = it.get("video_url").asString
                                    if (videoUrl != "") {
                                        menuHelpVideo.isVisible = true
                                    }
                                }
                            }
                        }
                    }
                })
        } else {
            showNoInternetDialog()
        }
    }

    override fun onDestroy() {
        placesLauncher.unregister()
        super.onDestroy()
    }

    /**
     * Asks the server to send an OTP. The otpForDelete observer then shows the OTP dialog.
     */
    internal fun requestDelete() {
        if (isInternetAvailable()) {
            mainViewModel.generateOtpForDelete("3194")
            showLoading()
        } else {
            showNoInternetDialog()
        }
    }

    /**
     * Copies the view model into the form and redraws the stored shape. It runs both after a
     * record loads and on a fresh map start, where the point list can be empty.
     */
    private fun populateFields() {
        resetShapes()
        binding.thirdEditText.valueText = geofenceViewModel.description
        binding.fourthEditText.valueText = geofenceViewModel.geofenceName
        binding.secondEditText.valueText = geofenceViewModel.contactNo
        binding.firstEditText.valueText = geofenceViewModel.address
        // In update mode the two text watchers are attached again, after the values above have
        // been set.
        if (actionMode.equals("update", ignoreCase = true)) {
            binding.thirdEditText.setTextWatcher(this)
            binding.fourthEditText.setTextWatcher(this)
        }
        if (geofenceViewModel.center != null) {
            // resetShapes has just added the center marker again, so this adds one only when none
            // exists.
            if (centerMarker == null) centerMarker = addMarker(
                geofenceViewModel.center!!,
                Utility.getMarkerIcon(
                    this,
                    R.drawable.ic_geofence_center
                ),
                0.5f,
                1.0f,
                0.0f
            )
            animateCameraToLatLng(geofenceViewModel.center!!)
        }
        updateHintText()
        // The colors are applied before the shapes are drawn, so a redraw uses the stored or
        // category colors.
        circle?.setColors(geofenceViewModel.fillColor, geofenceViewModel.strokeColor)
        rectangle?.setFillColor(geofenceViewModel.fillColor)
        polygon?.setColors(geofenceViewModel.fillColor, geofenceViewModel.strokeColor)
        rectangle?.setStrokeColor(geofenceViewModel.strokeColor)
        if (geofenceViewModel.geofencePoints.size > 0) {
            when (geofenceViewModel.shapeType) {
                1 -> {
                    // Circle: the first stored point is the center, and the stored radius string
                    // is parsed back into a double.
                    val radius = geofenceViewModel.radius.toDouble()
                    val center = geofenceViewModel.geofencePoints[0].points
                    circle?.show(
                        center.latitude,
                        center.longitude,
                        radius,
                        isEditMode && geofenceViewModel.dataLoaded
                    )
                }

                2 -> {
                    val latLngs: ArrayList<LatLng> = ArrayList<LatLng>()
                    for (point in geofenceViewModel.geofencePoints) {
                        latLngs.add(point.points)
                    }
                    // The rectangle is rebuilt from the corner list only when more than 3 corners
                    // are stored. Either way, the camera is framed on those points with padding
                    // 150.
                    if (latLngs.size > 3) {
                        rectangle?.createRectangle(null, latLngs, isEditMode)
                    }
                    boundCamera(150, latLngs, false)
                }

                3 -> {
                    val latLngs: ArrayList<LatLng> = ArrayList<LatLng>()
                    for (point in geofenceViewModel.geofencePoints) {
                        // Each stored vertex is replayed into the polygon in order while the
                        // camera bounds are collected.
                        drawPolygonPoints(point)
                        latLngs.add(point.points)
                    }
                    boundCamera(150, latLngs, false)
                }
            }
        }
        // From tracking, the shape counts as drawn, so circle and rectangle taps do not replace
        // the vehicle circle.
        if (isFromTracking) {
            geofenceViewModel.editable = true
        }
    }

    /**
     * Any keystroke in either watched field marks the form dirty.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        isDirty = true
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    /**
     * Tells the description field from the name field by comparing the hash code of each field's
     * text with that of the changed Editable, then stores the text in the view model.
     */
    override fun afterTextChanged(s: Editable) {
        if (binding.thirdEditText.valueEditText?.text.hashCode() == s.hashCode()) {
            geofenceViewModel.description = binding.thirdEditText.valueEditText?.text.toString()
        } else if (binding.fourthEditText.valueEditText?.text.hashCode() == s.hashCode()
            ) {
            geofenceViewModel.geofenceName = binding.fourthEditText.valueEditText?.text.toString()
        }
    }

    /**
     * Picks the hint for the shape. For a circle the seek bar is INVISIBLE and keeps its space;
     * other shapes remove it with GONE.
     */
    fun updateHintText() {
        when (geofenceViewModel.shapeType) {
            1 -> {
                hintText = getString(R.string.tap_circle)
                binding.seekBar.visibility = View.INVISIBLE
            }

            2 -> {
                hintText = getString(R.string.tap_Square)
                binding.seekBar.visibility = View.GONE
            }

            3 -> {
                hintText = getString(R.string.tap_polygon)
                binding.seekBar.visibility = View.GONE
            }
        }
    }

    /**
     * Joins points as "(lat,lng)" pairs separated by "@" and drops the trailing "@". The single
     * pair 12.5, 77.1 gives "(12.5,77.1)", and a list of two points gives "(a,b)@(c,d)". The
     * single form needs both lat and lng to be non-zero; otherwise the list is used and must not
     * be null.
     */
    private fun buildCoordinateString(
        listOfLatLng: ArrayList<LatLng>?,
        lat: Double,
        lng: Double
    ): String {
        val builder = StringBuilder()
        if (lat != 0.0 && lng != 0.0) {
            builder.append("(").append(lat).append(",").append(lng).append(")").append("@")
        } else {
            for (latLng in listOfLatLng!!) {
                builder.append("(").append(latLng.latitude).append(",").append(latLng.longitude)
                    .append(")").append("@")
            }
        }
        var coordinates = builder.toString()
        coordinates = coordinates.substring(0, builder.length - 1)
        return coordinates
    }

    companion object
}
