/*
 * Lets the user pick a map location and hands it back to the calling activity as latitude,
 * longitude and an address string. A point can come from the launching intent, a long-click or
 * marker drag, the Google Places autocomplete screen, or the in-app place search dialog backed by
 * SearchPlaceViewModel. Every path updates the shared marker, selectedLatLng and locationAddress,
 * and most also set locationChanged, which decides whether leaving asks for confirmation. Address
 * lookups run in coroutines held in addressJob, and each new pick cancels the previous one. The
 * map-ready hook must run before any marker code, because it installs the listeners and reads the
 * initial point.
 */
package welratec.trakzee.searchlocation

import android.app.Activity
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale
import welratec.trakzee.R
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.FragmentSearchLocationBinding
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.MapProvider
import welratec.trakzee.extra.Utility
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.reports.maintenance.MaintenanceDetailActivity
import welratec.trakzee.viewmodel.AddPoiViewModel
import welratec.trakzee.viewmodel.SearchPlaceViewModel
import welratec.trakzee.widget.BaseMapFragment
import welratec.trakzee.widget.PlaceSearchDialog

class SearchLocationFragment :
    BaseMapFragment<FragmentSearchLocationBinding>(FragmentSearchLocationBinding::inflate) {

    companion object {
        private var TAG = SearchLocationFragment::class.java.simpleName
        private var AUTOCOMPLETE_REQUEST_CODE = 100
    }

    /**
     * Typed as Any because the concrete marker type depends on the map provider; it is only cast
     * to a Google Marker when the provider is Google.
     */
    private var marker: Any? = null
    private var selectedLatLng: LatLng? = null
    /**
     * Set by long-click, drag, search and the request-code result, but not by the point read from
     * the launching intent, so reopening at a passed-in location and leaving unchanged closes
     * without a prompt.
     */
    private var locationChanged = false
    private lateinit var placeSearchDialog: PlaceSearchDialog
    lateinit var addPoiViewModel: AddPoiViewModel
    /**
     * Written when an address lookup finishes, so until that coroutine completes it still holds
     * the previous address while selectedLatLng already holds the new point.
     */
    private var locationAddress = ""
    private var addressJob: Job? = null

    private val searchPlaceViewModel: SearchPlaceViewModel by viewModels()

    override fun getReportTag(): String {
        return "search_location"
    }

    override fun getUserActionItem(): UserActionItem {
        return UserActionItem(
            screenId = ""
        )
    }

    /**
     * Registered in a property initializer, during fragment construction, as the Activity Result
     * API requires registration before the fragment reaches CREATED.
     */
    private val autocompleteLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleAutocompleteResult(result)
        }

    override fun getMapContainerId(): Int {
        return R.id.Wq
    }

    /**
     * The view models are created before setupPlaceSearch, whose observers write to
     * addPoiViewModel.
     */
    override fun onViewReady(rootView: View, savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)
        addPoiViewModel = ViewModelProvider(this).get(AddPoiViewModel::class.java)
        setupMapFragment()
        setupPlaceSearch()
    }

    override fun onMapFragmentReady() {
        // Posted so the search field has been laid out; read before layout, its height would be 0
        // and the padding would be 0.
        binding.locationText.post {
            adjustMapPadding()
        }

        baseActivity.intent?.let { intent ->
            val lat = intent.getDoubleExtra("latitude", 0.0)
            val lng = intent.getDoubleExtra("longitude", 0.0)
            val addr = intent.getStringExtra("locationAddress")
            // A coordinate of exactly 0.0 is the default for a missing extra, so only (0.0, 0.0)
            // counts as absent; for example lat 0.0 and lng 12.5 still places a marker. A null
            // address skips the marker entirely.
            if (lat != 0.0 || lng != 0.0) {
                if (addr != null) {
                    placeMarkerWithAddress(LatLng(lat, lng), addr)
                }
            }
        }

        // Long-click and drag both remove the current marker and create a new one at the received
        // point, rather than moving it as addAndPositionMarker does.
        googleMapLongClickListener = {
            locationChanged = true
            marker?.let {
                removeMarker(it)
            }
            placeMarkerAt(it)
        }

        onMarkerDragListener = {
            locationChanged = true
            marker?.let {
                removeMarker(it)
            }
            placeMarkerAt(it)
        }
    }

    /**
     * Centre-anchored (0.5, 0.5) marker, unlike the bottom-anchored one in addAndPositionMarker;
     * the address comes from Geocoder and arrives after the marker is already shown.
     */
    private fun placeMarkerAt(latLng: LatLng) {
        marker = addMarker(
            latLng = latLng,
            image = Utility.createIconBitmap(baseActivity, R.drawable.u9),
            xAnchor = 0.5f,
            yAnchor = 0.5f
        )
        setMarkerDraggable(marker = marker!!, isDraggable = true)
        zoomToLocation(latLng)

        selectedLatLng = latLng
        // Cancelling the earlier job keeps a slower lookup for an older point from overwriting the
        // text after a newer pick.
        addressJob?.cancel()
        addressJob = viewLifecycleOwner.lifecycleScope.launch {
            // Geocoder.getFromLocation blocks on I/O, so it runs on the IO dispatcher and only the
            // text update returns to the main thread.
            val address = withContext(Dispatchers.IO) { reverseGeocode(latLng) }
            binding.locationText.setText(address)
            locationAddress = address
        }
    }

    private fun placeMarkerWithAddress(latlng: LatLng, locationAddress: String) {
        marker = addMarker(
            latLng = latlng,
            image = Utility.createIconBitmap(baseActivity, R.drawable.u9),
            xAnchor = 0.5f,
            yAnchor = 0.5f
        )
        setMarkerDraggable(marker = marker!!, isDraggable = true)
        zoomToLocation(latlng)

        // Cancels any pending lookup so it cannot replace the address passed in here once it
        // finishes.
        addressJob?.cancel()
        binding.locationText.setText(locationAddress)
        selectedLatLng = latlng
        this.locationAddress = locationAddress
    }

    /**
     * Returns the first match's address lines joined with spaces, or "" when there is no result or
     * the lookup throws.
     */
    private fun reverseGeocode(latLng: LatLng): String {
        val geocoder = Geocoder(baseActivity, Locale.getDefault())
        var address = ""
        try {
            // With maxResults 1 an empty list makes addresses[0] throw, which the catch turns into
            // the "" result.
            val addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1)
            val addr: Address?
            if (addresses != null) {
                addr = addresses[0]
            } else {
                addr = null
            }
            if (addr != null) {

                val sb = StringBuilder()

                // For lines "A" and "B" the result is "A B " with a trailing space; a
                // maxAddressLineIndex of -1 gives an empty loop and "".
                for (i in 0..addr.maxAddressLineIndex) {
                    sb.append(addr.getAddressLine(i)).append(" ")
                }

                address = sb.toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return address
    }

    private fun setupPlaceSearch() {
        if (VTSApplication.getInstance().getMapProvider() == MapProvider.MAP_PROVIDER_GOOGLE) {
            // Uses the key from utility and falls back to the string resource only when that key
            // is blank.
            val googleApiKey = utility.getGoogleApiKey().ifBlank { getString(R.string.Qn) }
            Places.initializeWithNewPlacesApiEnabled(baseActivity, googleApiKey)
        }

        // --- Address Dialog ---
        placeSearchDialog = PlaceSearchDialog(
            baseActivity,
            R.style.e,
            searchPlaceViewModel
        )
        placeSearchDialog.setDialogTitle(getString(R.string.hH))
        // Null id or name become empty strings; the chosen suggestion's coordinates come back
        // through the coordinatesResult observer below.
        placeSearchDialog.onItemSelected = { checkId, checkedName ->
            searchPlaceViewModel.fetchPlaceCoordinates(checkId.orEmpty(), checkedName.orEmpty())
        }
        binding.locationText.setOnClickListener {
            launchPlaceAutocomplete(it)
        }

        // Tied to this fragment's lifecycle, so the back press is intercepted only while the
        // fragment is active and routes through the same discard check as the home button.
        baseActivity.onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                confirmDiscardAndExit()
            }
        })

        // Observe place suggestions
        searchPlaceViewModel.searchResult.observe(this) { result ->
            when (result) {
                is Result.Success -> {
                    val suggestions = result.data.suggestions
                    placeSearchDialog.showSuggestions(suggestions)
                }

                is Result.Error -> {
                    result.showResultError(baseActivity)
                }

                else -> {}
            }
        }

        // Observe coordinates of the selected suggestion
        searchPlaceViewModel.coordinatesResult.observe(this) { result ->
            when (result) {
                is Result.Success -> {
                    val data = result.data.locations
                    if (data != null) {
                        if (data.isNotEmpty()) {
                            // The geometry's y is used as latitude and x as longitude. A null or
                            // empty list leaves the dialog open and changes nothing.
                            addAndPositionMarker(
                                LatLng(
                                    data[0].feature.geometry.y,
                                    data[0].feature.geometry.x
                                )
                            )
                            zoomToLocation(LatLng(data[0].feature.geometry.y, data[0].feature.geometry.x) )
                            // addPoiViewModel keeps the coordinates as strings, separately from
                            // selectedLatLng.
                            addPoiViewModel.latitude =
                                data[0].feature.geometry.y.toString()
                            addPoiViewModel.longitude =
                                data[0].feature.geometry.x.toString()
                            placeSearchDialog.dismiss()
                        }
                    }
                }

                is Result.Error -> {
                    result.showResultError(baseActivity)
                }
                else -> {}
            }
        }

    }

    private fun launchPlaceAutocomplete(view: View) {
        // With Google as provider the fullscreen autocomplete screen is launched, asking only for
        // the formatted address and location; any other provider uses the in-app dialog. A launch
        // exception is only printed, and nothing is shown.
        if (VTSApplication.getInstance().getMapProvider() == MapProvider.MAP_PROVIDER_GOOGLE) {
            try {
                // Set the fields to specify which types of place data to return.
                val fields = listOf<Place.Field>(
                    Place.Field.FORMATTED_ADDRESS,
                    Place.Field.LOCATION
                )
                // Start the autocomplete intent.
                val intent: Intent =
                    Autocomplete.IntentBuilder(
                        AutocompleteActivityMode.FULLSCREEN,
                        fields
                    )
                        .build(baseActivity)
                autocompleteLauncher.launch(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            placeSearchDialog.show()
        }
    }

    private fun handleAutocompleteResult(result: ActivityResult) {
        when (result.resultCode) {
            // The chosen place is dropped when there is no network, and requestNetworkEnable is
            // called instead; a place without a location changes nothing.
            Activity.RESULT_OK -> {
                result.data?.let { intent ->
                    val place = Autocomplete.getPlaceFromIntent(intent)
                    if (isNetworkAvailable()) {
                        place.location?.let {
                            addAndPositionMarker(it)
                            zoomToLocation(it)
                            addPoiViewModel.latitude =
                                it.latitude.toString()
                            addPoiViewModel.longitude =
                                it.longitude.toString()
                        }
                    } else {
                        requestNetworkEnable()
                    }

                }
            }

            // An autocomplete error falls back to the in-app search dialog; a cancel does nothing.
            AutocompleteActivity.RESULT_ERROR -> {
                result.data?.let { data ->
                    Autocomplete.getStatusFromIntent(data)
                    placeSearchDialog.show()
                }
            }

            Activity.RESULT_CANCELED -> {
                // User cancelled
            }
        }
    }

    /**
     * A null point does nothing. The first call creates a bottom-anchored marker and later calls
     * move the same marker, so only one marker stays on the map.
     */
    private fun addAndPositionMarker(
        latLng: LatLng?
    ) {

        latLng?.let {
            selectedLatLng = LatLng(it.latitude, it.longitude)
            locationChanged = true

            // requireActivity throws if the fragment is detached; it is read once here, so the
            // coroutine reuses this reference.
            val activity = requireActivity()
            addressJob?.cancel()
            addressJob = viewLifecycleOwner.lifecycleScope.launch {
                // A null address from utility.getAddress becomes "", so the text field is cleared
                // rather than left stale.
                val address = withContext(Dispatchers.Default) {
                    utility.getAddress(activity, it.latitude, it.longitude)
                } ?: ""
                locationAddress = address
                binding.locationText.setText(locationAddress)
            }

            if (marker == null) {
                // Create initial marker
                marker = addMarker(
                    latLng = it,
                    image = Utility.createIconBitmap(
                        baseActivity,
                        R.drawable.u9
                    ),
                    xAnchor = 0.5f,
                    yAnchor = 1f
                )
                // The raised z-index applies only to the Google marker, the one case where the
                // cast to Marker is made.
                if (VTSApplication.getInstance().getMapProvider() == MapProvider.MAP_PROVIDER_GOOGLE) {
                    (marker as Marker).zIndex = 2f
                }
                setMarkerDraggable(marker = marker!!, isDraggable = true)
            } else {
                changeMarkerPosition(
                    marker = marker!!,
                    position = it,
                    bitmap = Utility.createIconBitmap(
                        requireContext(),
                        R.drawable.u9
                    )
                )
            }
        }

    }

    private fun adjustMapPadding() {
        // Top padding: height of the search field plus 20%
        val topPadding =
            binding.locationText.height * 1.2
        // For a search field 100 px tall, the top padding is 120 px.
        setMapPadding(0, topPadding.toInt(), 0, 0)
    }

    private fun confirmDiscardAndExit() {
        // A confirmation is shown only after the user has moved the marker by long-click, drag, a
        // place search or the request-code result. Otherwise the activity closes directly.
        if (locationChanged) {
            // Only the dialog is shown in this branch; the activity is not finished here.
            baseActivity.showAlertDialog(getString(R.string.Ur))
        } else baseActivity.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // This handles the result of the AutocompleteActivity.
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only results delivered under AUTOCOMPLETE_REQUEST_CODE; place.location or
        // formattedAddress being null throws at the not-null assertions.
        if (requestCode == AUTOCOMPLETE_REQUEST_CODE) {
            when (resultCode) {
                // This block executes when the user successfully selects a place.
                Activity.RESULT_OK -> {
                    data?.let { intent ->
                        // Retrieve the selected place from the intent.
                        val place = Autocomplete.getPlaceFromIntent(intent)
                        locationChanged = true

                        val latLng = place.location!!
                        val address: String = place.formattedAddress!!

                        placeMarkerWithAddress(latLng, address)
                    }
                }
                // This block executes if an error occurred during the autocomplete process.
                AutocompleteActivity.RESULT_ERROR -> {
                    data?.let { intent ->
                        val status = Autocomplete.getStatusFromIntent(intent)
                        status.statusMessage?.let { baseActivity.showShortToast(it) }
                    }
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.j, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * The launcher is unregistered before the fragment is destroyed.
     */
    override fun onDestroy() {
        autocompleteLauncher.unregister()
        super.onDestroy()
    }

    /**
     * The item's own handling does not consume the event: super's return value is always passed
     * on.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                confirmDiscardAndExit()
            }

            // With a point selected, the point and the current address go back to the caller under
            // the same extra keys onMapFragmentReady reads, and the activity finishes with
            // RESULT_OK; with none, a toast is shown and the screen stays open.
            R.id.nr -> {
                selectedLatLng?.let {
                    val intent = Intent(
                        baseActivity, MaintenanceDetailActivity::class.java
                    )
                    intent.putExtra("latitude", selectedLatLng?.latitude)
                    intent.putExtra("longitude", selectedLatLng?.longitude)
                    intent.putExtra("locationAddress", locationAddress)
                    baseActivity.setResult(Activity.RESULT_OK, intent)
                    baseActivity.finish()
                } ?: baseActivity.showShortToast(getString(R.string.i0))
            }
        }
        return super.onOptionsItemSelected(item)
    }


}
