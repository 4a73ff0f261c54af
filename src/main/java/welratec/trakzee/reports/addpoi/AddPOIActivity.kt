/*
 * Builds a screen for creating or editing a point of interest on a map. A single draggable marker
 * sets its position, and fields on the form hold its name, description, company, reseller, type
 * and tolerance. In update mode, loadPoiDetail fills the view model and the fields, then chains
 * the company list, the POI types and the reseller data. Insert mode loads companies and resellers
 * directly. A map click, a marker drag, a place search result or a tracking extra can each move
 * the marker. savePoi sends the form after validateInput passes, and deletion may pass through an
 * OTP round trip handled by mainViewModel. The dataChanged flag records unsaved edits, so leaving
 * in update mode can prompt to save or discard.
 */
package welratec.trakzee.reports.addpoi

import android.app.Activity
import android.content.Intent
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
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.gson.JsonObject
import io.reactivex.Observer
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import welratec.trakzee.R
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityAddPoiBinding
import welratec.trakzee.extension.handleApiError
import welratec.trakzee.extension.isInRange
import welratec.trakzee.extra.Constants
import welratec.trakzee.extra.MapProvider
import welratec.trakzee.extra.Utility
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.interfaces.DialogSelectionIntegration
import welratec.trakzee.models.CompanyDataItem
import welratec.trakzee.models.POIDataBean
import welratec.trakzee.models.POITypeBean
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.models.VehicleInfo
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.util.DialogUtil
import welratec.trakzee.viewmodel.AddObjectViewModel
import welratec.trakzee.viewmodel.AddPoiViewModel
import welratec.trakzee.viewmodel.MainViewModel
import welratec.trakzee.viewmodel.SearchPlaceViewModel
import welratec.trakzee.widget.PlaceSearchDialog
import welratec.trakzee.widget.SingleSelectionDialog

/**
 * Serves as its own TextWatcher for the name and description fields. The map hooks from
 * BaseMapActivity are wired only once onMapViewReady runs.
 */
class AddPOIActivity : BaseMapActivity<ActivityAddPoiBinding>(ActivityAddPoiBinding::inflate),
    TextWatcher {

    /**
     * initViews assigns it through ViewModelProvider. Any read before onCreate has called
     * initViews throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: AddPoiViewModel
    // Company, reseller, tolerance (metres) and zoom of the form; the view model keeps name,
    // description, type and position.
    private var companyId = ""
    /**
     * "0" means no reseller has been picked yet, and the reseller observer replaces it with the
     * first reseller returned. loadCompanyList calls toInt on it, so it must stay numeric text, or
     * NumberFormatException is thrown before the request is built.
     */
    private var resellerId = "0"
    /**
     * Matches the text initViews first puts in poiRadius. applyPoiData overwrites it with the
     * saved tolerance, and populateFields writes it back into the field.
     */
    private var tolerance = "200"
    /**
     * zoomCallback updates it and applyPoiData resets it. populateFields uses it when it moves the
     * camera to the stored position.
     */
    private var zoomLevel = 15.6
    private var poiBean: POIDataBean? = null

    private val searchPlaceViewModel: SearchPlaceViewModel by viewModels()
    private val addObjectViewModel: AddObjectViewModel by viewModels()
    private val mainViewModel: MainViewModel by viewModels()
    /**
     * Typed Any because the marker object depends on the map provider, and only the Google branch
     * of setMarkerPosition casts it to Marker.
     */
    private var poiMarker: Any? = null
    private var companySelectionDialog: SingleSelectionDialog? = null
    private var resellerSelectionDialog: SingleSelectionDialog? = null
    private var poiTypeSelectionDialog: SingleSelectionDialog? = null
    /**
     * A copy of the last position given to setMarkerPosition. savePoi sends these coordinates, not
     * the latitude and longitude strings held by viewModel.
     */
    private var selectedLatLng: LatLng? = null
    /**
     * Set by text edits, map clicks, drags, picker choices and marker clearing. It is reset after
     * detail data is applied, and canLeaveScreen reads it.
     */
    private var dataChanged = false
    /**
     * Assigned in onCreateOptionsMenu. loadHelpVideo makes it visible once a non-empty URL
     * arrives.
     */
    private lateinit var helpMenuItem: MenuItem
    /**
     * initViews overwrites this from the "poiDataIU" extra, ignoring case. An absent extra leaves
     * it empty, which matches neither "insert" nor "update", so the insert-only pickers and
     * watchers are not wired and delete stays hidden.
     */
    private var poiMode = "insert"
    private var videoUrl = ""
    private var searchLabel = "POI Search"

    private lateinit var placeSearchDialog: PlaceSearchDialog

    override fun getMapLayoutId() = R.id.mapFragment
    /**
     * Gives the base class a fixed action item with id "1199". The same id is passed to the help
     * video and POI type requests.
     */
    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("1199", "Open")
    }

    /**
     * Finds the edited field by comparing the Editable's hash code with each field's current text
     * hash, using 0 when a field's text is null. The first matching branch wins, so a tie goes to
     * the description. The text is copied into viewModel so that populateFields can put it back.
     */
    override fun afterTextChanged(s: Editable) {
        when (s.hashCode()) {
            binding.poiSpeedLimit?.getValueEditText()?.text?.hashCode() ?: 0 -> {
                viewModel.description = binding.poiSpeedLimit?.getValueEditText()?.text.toString()
            }

            binding.poiName.getValueEditText()?.text?.hashCode() ?: 0 -> {
                viewModel.name = binding.poiName.getValueEditText()?.text.toString()
            }
        }
    }

    override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
    }

    /**
     * Fires for every watched field, including text set from code once the watchers are attached.
     * That is why applyPoiData and loadPoiDetail clear dataChanged after they fill the form.
     */
    override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
        dataChanged = true
    }

    /**
     * When canLeaveScreen returns false, the discard dialog is on screen and the activity stays
     * open.
     */
    override fun onBackPressed() {
        if (canLeaveScreen()) {
            Utility.hideKeyboard(this, binding.poiSpeedLimit?.getValueEditText())
            super.onBackPressed()
        }
    }

    private var fromTracking = false
    private lateinit var toolTipModel: VehicleInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before the reseller observer is registered, so resellerSelectionDialog already
        // exists when reseller data arrives.
        initViews()

        addObjectViewModel.resellerData.observe(this) {
            // Dismisses the loading indicator shown when onMapViewReady or loadPoiDetail's
            // onComplete requested the reseller data.
            hideLoading()
            when (it) {
                null -> {}
                is Result.Success -> {
                    // Example: with resellerId "0" and a first reseller "12", "12" is selected and
                    // stored. With an empty list, "0" is kept. A reseller already set by
                    // applyPoiData is left as it is.
                    val selectedResellerId =
                        if (resellerId == "0") it.data.firstOrNull()?.resellerId ?: "0" else resellerId
                    resellerId = selectedResellerId
                    resellerSelectionDialog?.setItems(
                        ArrayList<SpinnerItem>().apply { addAll(it.data.map { item -> SpinnerItem(item.resellerId, item.resellerName) }) },
                        selectedResellerId
                    )
                    // The poiSpeedUnit field shows the chosen reseller's name.
                    binding.poiSpeedUnit.setValueText(resellerSelectionDialog?.getSelectedText() ?: "")
                }

                is Result.Error -> it.handleApiError(this)
                else -> {}
            }
        }
    }

    override fun onCreateOptionsMenu(menu1: Menu): Boolean {
        super.onCreateOptionsMenu(menu1)
        menuInflater.inflate(R.menu.menu_add_poi, menu1)
        val menuDelete = menu1.findItem(R.id.menu_delete)
        helpMenuItem = menu1.findItem(R.id.menu_help)
        // The first element of the rights triple controls saving, and the third controls deleting.
        // Delete is also offered only in update mode.
        val rights = getScreenModifyRights("3193")
        menu1.findItem(R.id.menu_save)?.isVisible = rights.first
        menuDelete.isVisible =
            poiMode.equals("update", true) && rights.third
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_help -> {
                // Only http or https links are opened. Anything else, including an empty URL,
                // shows the invalid-URL toast.
                if (URLUtil.isHttpsUrl(videoUrl) || URLUtil.isHttpUrl(videoUrl)) {
                    openVideo(videoUrl)
                } else {
                    makeToast(getString(R.string.invalid_video_url))
                }
            }

            R.id.menu_delete -> {
                showDeleteDialog()
            }

            R.id.menu_save -> {
                // A failed validation has already shown its own toast, so nothing more happens
                // here.
                if (validateInput()) {
                    savePoi()
                }
            }

            R.id.menu_clear_marker -> {
                // After clearing, poiMarker is null, so validateInput rejects saving until a new
                // location is picked.
                if (poiMarker != null) {
                    dataChanged = true
                    removeMarker(poiMarker!!)
                    poiMarker = null
                }
            }
        }
        // Every item, including the toolbar home item, is also passed to the base class.
        return super.onOptionsItemSelected(item)
    }

    override fun onMapViewReady() {
        // Writes the tapped coordinates into viewModel as strings. setMarkerPosition then creates
        // or moves the marker and updates selectedLatLng.
        setMapClickCallback { latLng ->
            Utility.hideKeyboard(this, binding.poiSpeedLimit?.getValueEditText())
            dataChanged = true
            viewModel.latitude = latLng.latitude.toString()
            viewModel.longitude = latLng.longitude.toString()
            setMarkerPosition(latLng)
            animateCameraToLatLng(latLng)
        }

        // A drag updates the same state as a tap but leaves the camera where it is.
        markerDragCallback = { latLng ->
            dataChanged = true
            viewModel.latitude = latLng.latitude.toString()
            viewModel.longitude = latLng.longitude.toString()
            setMarkerPosition(latLng)
        }

        // Keeps the latest zoom so that populateFields can restore it.
        zoomCallback = { zoom ->
            zoomLevel = zoom
        }

        if (isInternetAvailable()) {
            // Update mode starts the chain loadPoiDetail, then loadCompanyList, then loadPoiTypes,
            // with the reseller data requested from onComplete. Insert mode fills the form from
            // viewModel and requests companies and resellers in parallel.
            if (poiMode.equals("update", true)) {
                loadPoiDetail()
            } else {
                populateFields()
                loadCompanyList()

                addObjectViewModel.loadResellerData(sessionHelper.getAdminId())
                showLoading()

            }
            if (sessionHelper.getAppRule().isHelpVideo)
                loadHelpVideo()
        } else {
            showNoInternetDialog()
        }

        // Runs even without a connection. It places the marker on the vehicle position carried in
        // the tracking extra.
        if (fromTracking) {
            animateCameraToLatLng(LatLng(toolTipModel.lat, toolTipModel.lng))
            setMarkerPosition(LatLng(toolTipModel.lat, toolTipModel.lng))
        }
    }

    private fun showDiscardDialog() {
        try {
            DialogUtil.showCancelableAlert(
                this,
                getString(R.string.discard_changes),
                getString(R.string.discard_changes_label),
                getString(R.string.save),
                getString(R.string.discard),
                false,
                object : DialogUtil.AlertButtonsDialogInterface {
                    // dataChanged is cleared first so that the repeated onBackPressed passes
                    // canLeaveScreen and the activity closes.
                    override fun onNegativeClick() {
                        dataChanged = false
                        onBackPressed()
                    }

                    // Saving finishes the activity only when the server reports success, so a
                    // failed save keeps the screen open.
                    override fun onPositiveClick() {
                        if (validateInput()) {
                            savePoi()
                        }
                    }

                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Success or failure arrives through observeOtp's otpForDelete observer. The OTP dialog also
     * uses this as its resend action.
     */
    private fun requestDeleteOtp() {
        if (isInternetAvailable()) {
            mainViewModel.sendOtp("3193")
            showLoading()
        } else {
            showNoInternetDialog()
        }
    }

    /**
     * Company list
     */
    private fun loadCompanyList() {
        // Lists the companies for the current user under the selected reseller. It is called again
        // whenever a different reseller is picked.
        vtsService.getCompanyList(
            sessionHelper.userId,
            resellerId.toInt()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<ArrayList<CompanyDataItem>>>(this) {

                override fun onSuccess(t: ApiResponse<ArrayList<CompanyDataItem>>) {
                    try {

                        val companyItemList = ArrayList<SpinnerItem>()

                        // These user levels get an "All" entry with id "0" at the head of the
                        // list. Level 4, and level 5 users who are sub-users of neither admin nor
                        // reseller, do not get it.
                        if (sessionHelper.userLevel == 1 ||
                            sessionHelper.userLevel == 2 ||
                            (sessionHelper.getSubUserOf()
                                .equals("admin", true) && sessionHelper.userLevel == 5) ||
                            sessionHelper.userLevel == 3 ||
                            (sessionHelper.getSubUserOf()
                                .equals("reseller", true) && sessionHelper.userLevel == 5)
                        ) {
                            companyItemList.add(SpinnerItem("0", getString(R.string.all)))
                        }

                        t.data?.forEach {
                            companyItemList.add(SpinnerItem(it.companyId, it.companyName))
                        }

                        // Show selected company name
                        var taskCompanyName = ""
                        // If ids repeat, the last matching entry's name wins.
                        companyItemList.forEach {
                            if (companyId.equals(it.spinnerId, true)) {
                                taskCompanyName = it.spinnerText
                            }
                        }
                        // An empty companyId, or one missing from this list, defaults to the first
                        // entry, which is "All" whenever that entry was added.
                        if (companyItemList.none { companyId.equals(it.spinnerId, true) }) {
                            companyId = companyItemList.firstOrNull()?.spinnerId ?: ""
                            binding.poiShape.setValueText(companyItemList.firstOrNull()?.spinnerText ?: "")
                        } else
                            binding.poiShape.setValueText(taskCompanyName)

                        companySelectionDialog?.setItems(companyItemList, companyId)
                        // POI types are requested only after a company response has been handled,
                        // so the type picker stays empty until then.
                        loadPoiTypes()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    private fun loadHelpVideo() {
        vtsService.getHelpVideo(
            sessionHelper.userId,
            Constants.getProjectId(),
            "1199".toInt(),
            sessionHelper.getAppLanguage()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<JsonObject>>(this) {
                override fun onSuccess(t: ApiResponse<JsonObject>) {
                    if (t.isSuccess) {
                        t.data?.apply {
                            // A response without the "video_url" key leaves the help item as the
                            // menu inflated it.
                            if (this.has("video_url")) {
                                videoUrl = get("video_url").asString
                                if (videoUrl != "") {
                                    helpMenuItem.setVisible(true)
                                }
                            }
                        }
                    }
                }
            })
    }

    private fun loadPoiDetail() {
        showProgressDialog(true)
        // A plain Observer is used so that onComplete can run after onNext has applied the data.
        // onError and onComplete are exclusive, so a failed request never requests the resellers.
        vtsService.getPoiDetail(viewModel.poiId)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ApiResponse<POIDataBean>> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(t: ApiResponse<POIDataBean>) {
                    showProgressDialog(false)
                    try {
                        if (t.isSuccess) {
                            poiBean = t.data
                            if (poiBean != null) {
                                applyPoiData(poiBean)
                                // An empty latitude string skips the marker. Coordinates that do
                                // not parse as numbers throw inside the try block and end in the
                                // "error" toast.
                                if (!poiBean!!.latitude.equals("", true)) {
                                    setMarkerPosition(
                                        LatLng(poiBean!!.latitude!!.toDouble(), poiBean!!.longitude!!.toDouble())
                                    )
                                    moveCameraToLatLng(
                                        LatLng(poiBean!!.latitude!!.toDouble(), poiBean!!.longitude!!.toDouble())
                                    )
                                }
                            }
                            // Companies are loaded only after applyPoiData, so companyId
                            // already holds the saved company when the list marks its selection.
                            loadCompanyList()
                        } else {
                            showErrorToast()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        makeToast("error")
                    }
                }

                override fun onError(e: Throwable) {
                    showProgressDialog(false)
                    showErrorToast()
                }

                override fun onComplete() {
                    // Filling the fields again fires the watchers that applyPoiData attached, so
                    // dataChanged is cleared right after.
                    populateFields()
                    dataChanged = false
                    addObjectViewModel.loadResellerData(sessionHelper.getAdminId())
                    showLoading()
                }
            })
    }

    private fun onPlaceSearchClick(view: View) {
        // The in-app search dialog backed by searchPlaceViewModel finds the place (the Places
        // Autocomplete overlay the Google provider used is not part of this build).
        placeSearchDialog.show()
    }

    private fun initViews() {
        // Keeps the soft keyboard closed when the screen opens, even though text fields are
        // present.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        placeSearchDialog = PlaceSearchDialog(this, R.style.AppDialogTheme, searchPlaceViewModel).apply {
            setDialogTitle(getString(R.string.search_type))
            // A chosen suggestion triggers a coordinate lookup. The coordinatesResult observer
            // below moves the marker and dismisses the dialog.
            onItemSelected = { checkedSuggestionId, checkName ->
                searchPlaceViewModel.fetchPlaceCoordinates(checkedSuggestionId.orEmpty(), checkName.orEmpty())
            }
        }
        setToolbarTitle("")

        setupToolbar()
        enableHomeButton()

        binding.toolbar?.toolbar?.setNavigationIcon(R.drawable.ic_back_arrow)
        viewModel = ViewModelProvider(this)[AddPoiViewModel::class.java]
        // A null id marks a new POI. savePoi then sends "Insert" with an empty id and shows the
        // "added" message.
        viewModel.poiId = intent.getStringExtra("poiNumber")
        poiMode = intent.getStringExtra("poiDataIU") ?: ""
        fromTracking = intent.getBooleanExtra("isFromTracking", false)
        // populateFields later replaces this with tolerance.
        binding.poiRadius.setValueText("200")

        // An existing POI cannot move to another company or reseller, so both fields become
        // read-only.
        if (viewModel.poiId != null) {
            binding.poiShape.applyReadOnlyMode(true)
            binding.poiSpeedUnit.applyReadOnlyMode(true)
        }

        // Only insert mode attaches the watchers and picker openers here. Update mode attaches the
        // watchers in applyPoiData after the fields are filled, so the loaded text does not copy
        // itself back through afterTextChanged.
        if (poiMode.equals("insert", true)) {
            binding.poiName.setTextWatcher(this)
            binding.poiSpeedLimit?.setTextWatcher(this)

            binding.poiShape.onValueTextViewClick = {
                if ((companySelectionDialog?.adapter?.itemCount ?: 0) > 0) {
                    companySelectionDialog?.show()
                }
            }

            binding.poiSpeedUnit.onValueTextViewClick = {
                if ((resellerSelectionDialog?.adapter?.itemCount ?: 0) > 0) {
                    resellerSelectionDialog?.show()
                }
            }
        }

        binding.toolbar?.toolbar?.setNavigationOnClickListener {
            onBackClick(it)
        }

        setToolbarTitle(getString(R.string.poi_detail))

        // Levels 3 and 5 hide the reseller field. Level 4 hides both the reseller field and the
        // company field.
        when (sessionHelper.userLevel) {
            3 -> {
                binding.poiSpeedUnit.setVisibility(View.GONE)
            }

            4 -> {
                binding.poiSpeedUnit.setVisibility(View.GONE)
                binding.poiShape.setVisibility(View.GONE)
            }

            5 -> {
                binding.poiSpeedUnit.setVisibility(View.GONE)
            }
        }

        companySelectionDialog = SingleSelectionDialog(this, R.style.AppDialogTheme).apply {
            integration = object : DialogSelectionIntegration {
                // Picking a company updates companyId but does not reload the POI types.
                override fun onItemSelected(checkId: String, checkName: String) {
                    binding.poiShape.setValueText(checkName)
                    companyId = checkId
                    dataChanged = true
                }
            }
        }
        companySelectionDialog?.setDialogTitle(getString(R.string.company))
        resellerSelectionDialog = SingleSelectionDialog(this, R.style.AppDialogTheme).apply {
            integration = object : DialogSelectionIntegration {
                // Reloads companies for the new reseller. If the current companyId is not in the
                // new list, loadCompanyList resets it to the first entry.
                override fun onItemSelected(checkId: String, checkName: String) {
                    binding.poiSpeedUnit.setValueText(checkName)
                    resellerId = checkId
                    dataChanged = true
                    loadCompanyList()
                }
            }
        }
        resellerSelectionDialog?.setDialogTitle(getString(R.string.reseller))

        poiTypeSelectionDialog = SingleSelectionDialog(this, R.style.AppDialogTheme).apply {
            integration = object : DialogSelectionIntegration {
                override fun onItemSelected(checkId: String, checkName: String) {
                    binding.poiType?.setValueText(checkName)
                    viewModel.typeId = checkId
                    dataChanged = true
                }
            }
        }
        poiTypeSelectionDialog?.setDialogTitle(getString(R.string.poi_type))

        binding.poiType?.onValueTextViewClick = {
            if ((poiTypeSelectionDialog?.adapter?.itemCount ?: 0) > 0) {
                poiTypeSelectionDialog?.show()
            }
        }
        binding.listenButton.setOnClickListener { view -> onPlaceSearchClick(view) }

        // isFromTracking set to true requires a VehicleInfo extra under "toolTipModel". The outer
        // cast throws if that extra is missing or has another type.
        if (fromTracking) toolTipModel =
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("toolTipModel", VehicleInfo::class.java)
            } else {
                intent.getSerializableExtra("toolTipModel") as? VehicleInfo
            }) as VehicleInfo

        // Observe place search results
        searchPlaceViewModel.searchResult.observe(this) {
            when (it) {
                is Result.Success -> {
                    placeSearchDialog.showSuggestions(it.data.suggestions)
                }

                is Result.Error -> {
                    it.handleApiError(this)
                }

                else -> {}
            }
        }

        searchPlaceViewModel.coordinatesResult.observe(this) {
            when (it) {
                is Result.Success -> {

                    // Only the first location is used, with geometry y as latitude and x as
                    // longitude. An empty list leaves the dialog open and the marker unchanged.
                    it.data.locations?.let { locationList ->
                        if (locationList.isNotEmpty()) {
                            val lat = locationList[0].feature.geometry.y
                            val lng = locationList[0].feature.geometry.x
                            setMarkerPosition(LatLng(lat, lng))
                            animateCameraToLatLng(LatLng(lat, lng))
                            viewModel.latitude = lat.toString()
                            viewModel.longitude = lng.toString()
                            placeSearchDialog.dismiss()
                        }
                    }
                }

                is Result.Error -> {
                }
                else -> {}
            }
        }

        observeOtp()
    }

    private fun observeOtp() {
        // A successful send opens the OTP dialog unless one is already showing. The entered code
        // goes to requestOtp, and the resend action goes to requestDeleteOtp.
        mainViewModel.otpForDelete.observe(this) {
            hideLoading()
            when (it) {
                is Result.Success -> {
                    if (!isOtpDialogVisible()) {
                        showOtpDialog({ otp ->
                            requestOtp(otp)
                        }, {
                            requestDeleteOtp()
                        })
                    }
                }

                is Result.Error -> it.handleApiError(this)
                is Result.Progress -> {}
            }
        }

        mainViewModel.otpAuthentication.observe(this) {
            hideLoading()
            when (it) {
                is Result.Success -> {
                    // Deletion runs only after the server accepts the OTP.
                    otpDialog?.dismiss()
                    deletePoi()
                }

                is Result.Error -> it.handleApiError(this)
                is Result.Progress -> {}
            }
        }
    }

    /**
     * The location, company and name checks each stop at the first failure with a single toast.
     * The type and empty-tolerance checks both run, so two toasts can appear before false is
     * returned.
     */
    private fun validateInput(): Boolean {
        var isValid = true

        if (poiMarker == null) {
            makeToast(getString(R.string.select_poi_location))
            return false
        }
        if (companyId
                .isEmpty()
        ) {
            makeToast(getString(R.string.select_company))
            return false
        }
        if (binding.poiName.getValueText()?.trim()
                .isNullOrEmpty()
        ) {
            makeToast(getString(R.string.enter_poi_name))
            return false
        }
        // typeId "0" is the value that means no type has been chosen. loadPoiTypes also treats "0"
        // as having no display name.
        if (viewModel.typeId
                .equals("0", true)
        ) {
            makeToast(getString(R.string.select_poi_type))
            isValid = false
        }

        if (binding.poiRadius.getValueText().isNullOrEmpty()) {
            makeToast(getString(R.string.enter_tolerance))
            isValid = false
        }

        // Tolerance must lie within 25..2000 when entered
        if (!binding.poiRadius.getValueText().isNullOrEmpty()) {
            val toleranceValue: Int =
                binding.poiRadius.getValueEditText()?.text?.toString()?.toInt() ?: 0
            if (!toleranceValue.isInRange(IntRange(25, 2000))) {
                makeToast(getString(R.string.tolerance_range_error))
                return false
            }
        }

        return isValid
    }

    private fun openVideo(videoLink: String) {
        val videoHelp = Intent(Intent.ACTION_VIEW, Uri.parse(videoLink))
        startActivity(videoHelp)
    }

    /**
     * Field values are read at send time, and coordinates come from selectedLatLng. Insert versus
     * Update depends on whether viewModel.poiId is null, while poiMode is sent as a separate
     * value.
     */
    fun savePoi() {
        if (isInternetAvailable()) {
            showProgressDialog(true)

            val placeName = binding.poiName.getValueText()?.trim()
            val description = binding.poiSpeedLimit?.getValueText()?.trim()
            val tolerance = binding.poiRadius.getValueText()

            vtsService.addEditPoi(
                companyId,
                viewModel.typeId,
                placeName, description, "" + (selectedLatLng?.latitude?.toString()
                    ?: "null"), "" + (selectedLatLng?.longitude?.toString() ?: "null"),
                tolerance, poiMode, viewModel.poiId,
                resellerId,
                if (viewModel.poiId == null) "Insert" else "Update",
                if (viewModel.poiId == null) "" else viewModel.poiId
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ApiResponse<Any>> {
                    override fun onSubscribe(d: Disposable) {}

                    override fun onSuccess(t: ApiResponse<Any>) {
                        showProgressDialog(false)
                        try {
                            if (t.isSuccess) {
                                // RESULT_OK lets the caller know to refresh, and the screen closes
                                // right after the toast.
                                setResult(Activity.RESULT_OK)
                                val message =
                                    if (viewModel.poiId != null) R.string.poi_updated else R.string.poi_added
                                makeToast(getString(message))
                                finish()
                            } else {
                                // Shows the server's message when it has one, and the generic
                                // retry text otherwise.
                                if (t.message == null) {
                                    makeToast(getString(R.string.error_try_again))
                                } else {
                                    makeToast(t.message)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            makeToast("error")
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
     * Bind data from viewmodel
     */
    fun populateFields() {
        binding.poiName.setValueText(viewModel.name)
        binding.poiSpeedLimit?.setValueText(viewModel.description)
        binding.poiRadius.setValueText(tolerance)
        if (viewModel.latitude != "" && viewModel.longitude != "") {
            setMarkerPosition(
                LatLng(
                    viewModel.latitude.toDouble(),
                    viewModel.longitude.toDouble()
                )
            )
            moveCameraWithZoom(
                zoomLevel,
                LatLng(
                    viewModel.latitude.toDouble(),
                    viewModel.longitude.toDouble()
                )
            )
        } else {
            if (poiMode.equals("update", true))
                showShortToast(getString(R.string.no_data_available))
        }
    }

    /**
     * Null properties on the bean keep the current values. Watchers are attached in update mode
     * before populateFields, which fires them, so dataChanged is cleared at the end.
     */
    fun applyPoiData(data: POIDataBean?) {
        data?.let {
            it.poiTypeId?.let { poiTypeId -> viewModel.typeId = poiTypeId }
            it.companyId?.let { companyId -> this.companyId = companyId }
            it.placeName?.let { placeName -> viewModel.name = placeName }
            it.description?.let { description -> viewModel.description = description }
            it.latitude?.let { latitude -> viewModel.latitude = latitude }
            it.longitude?.let { longitude -> viewModel.longitude = longitude }
            it.resellerId?.let { resellerId -> this.resellerId = resellerId }
            it.tolerance?.let { tolerance -> this.tolerance = tolerance }
        }
        zoomLevel = 15.6
        if (poiMode.equals("update", true)) {
            binding.poiName.setTextWatcher(this)
            binding.poiSpeedLimit?.setTextWatcher(this)
        }
        populateFields()
        dataChanged = false
    }

    /**
     * A null position is ignored. The first call creates the pin anchored at its bottom centre
     * (0.5, 1) and makes it draggable, and later calls move the same marker.
     */
    fun setMarkerPosition(latLng: LatLng?) {
        if (latLng != null) {
            selectedLatLng = LatLng(latLng.latitude, latLng.longitude)
            if (poiMarker == null) {
                poiMarker = addMarker(
                    latLng,
                    Utility.getBitmapFromDrawable(this, R.drawable.ic_poi_pin),
                    0.5F, 1F
                )
                // Raises the pin above other Google map markers.
                if (mapProvider == MapProvider.MAP_PROVIDER_GOOGLE
                ) {
                    (poiMarker as Marker).zIndex = 2f
                }
                setMarkerDraggable(poiMarker!!, true)
            } else {
                changeMarkerPosition(
                    poiMarker!!,
                    latLng,
                    Utility.getBitmapFromDrawable(this, R.drawable.ic_poi_pin)
                )
            }
        }
    }

    fun deletePoi() {
        if (isInternetAvailable()) {
            showProgressDialog(true)

            // The action "delete" is sent with the POI id in both id positions.
            vtsService.removePoi(
                "delete",
                viewModel.poiId,
                viewModel.poiId
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ApiResponse<Any>> {
                    override fun onSubscribe(d: Disposable) {}

                    override fun onSuccess(t: ApiResponse<Any>) {
                        showProgressDialog(false)
                        try {
                            if (t.isSuccess) {
                                setResult(Activity.RESULT_OK)
                                makeToast(getString(R.string.poi_deleted))
                                finish()
                            } else {
                                // On a server refusal, the confirmation dialog is shown again so
                                // the user can retry.
                                showDeleteDialog()
                                makeToast(getString(R.string.error_try_again))
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            makeToast("error")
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

    fun showDeleteDialog() {
        try {
            DialogUtil.showCancelableAlert(
                this,
                getString(R.string.delete_poi),
                getString(R.string.are_you_sure_want_to_log_out),
                getString(R.string.yes),
                getString(R.string.no),
                false,
                object : DialogUtil.AlertButtonsDialogInterface {
                    override fun onNegativeClick() {
                    }

                    // With the delete action right set, deletion goes through the OTP flow.
                    // Without it, the POI is deleted directly.
                    override fun onPositiveClick() {
                        if (isInternetAvailable()) {
                            val addPoi = getScreenActionRights("3193")
                            if (addPoi.isDelete) {
                                requestDeleteOtp()
                            } else {
                                deletePoi()
                            }
                        } else {
                            showNoInternetDialog()
                        }
                    }

                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * POI type
     */
    fun loadPoiTypes() {
        showLoading()
        vtsService.getPoiTypes("1199")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<ArrayList<POITypeBean>>>(this) {
                override fun onSuccess(u: ApiResponse<ArrayList<POITypeBean>>) {
                    try {
                        if (u.data != null) {
                            if (u.data!!.size > 0) {
                                var poiTypeName = ""
                                val poiTypeList = ArrayList<SpinnerItem>()
                                u.data?.forEach {
                                    // Ids are turned into strings so they compare with
                                    // viewModel.typeId, which is a string.
                                    poiTypeList.add(SpinnerItem("${it.poiTypeId}", it.poiType))
                                    if (viewModel.typeId
                                            .equals("${it.poiTypeId}", true)
                                    ) poiTypeName = it.poiType
                                }

                                if (!viewModel.typeId
                                        .equals("0", true)
                                ) {
                                    binding.poiType?.setValueText(poiTypeName)
                                }
                                poiTypeSelectionDialog?.setItems(poiTypeList, viewModel.typeId)
                            } else {
                                binding.poiType?.setValueText(getString(R.string.no_record_found))
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    private fun requestOtp(receiveOtp: String) {
        if (isInternetAvailable()) {
            // The outcome arrives at the otpAuthentication observer, which calls deletePoi on
            // success.
            mainViewModel.verifyOtp(receiveOtp, "3193")
            showLoading()
        } else {
            showNoInternetDialog()
        }
    }

    /**
     * The prompt appears only in update mode, when something changed and the user has save rights.
     * Insert mode leaves without asking.
     */
    private fun canLeaveScreen(): Boolean {
        if (dataChanged && poiMode.equals(
                "update",
                true
            ) && getScreenModifyRights("3193").first
        ) {
            showDiscardDialog()
            return false
        }

        return true
    }

    /**
     * Sends toolbar navigation through onBackPressed so it passes the same unsaved-changes check.
     */
    private fun onBackClick(view: View) {
        onBackPressed()
    }
}
