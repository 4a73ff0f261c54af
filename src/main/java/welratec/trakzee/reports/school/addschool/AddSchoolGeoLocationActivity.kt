/*
 * Lets the user pick a point on a map, by tapping, dragging the marker or taking the current
 * location, and returns it to the caller as latitude and longitude extras. latitude and longitude
 * hold the picked point and one marker shows it; the map click, marker drag and location callbacks
 * all update both. Starting values come from the intent, and when both are 0.0 the location
 * permission is checked and a fix is requested. The save button returns the point with RESULT_OK
 * only when neither coordinate is 0.0.
 */
package welratec.trakzee.reports.school.addschool

import android.content.Intent
import android.location.Location
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import welratec.trakzee.R
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivityAddSchoolGeoLocationBinding
import welratec.trakzee.extra.MapProvider
import welratec.trakzee.extra.Utility
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.util.DialogUtil

class AddSchoolGeoLocationActivity :
    BaseMapActivity<ActivityAddSchoolGeoLocationBinding>(ActivityAddSchoolGeoLocationBinding::inflate) {

    override fun getMapLayoutId(): Int = R.id.mapFragment

    override fun getDefaultActionItem(): UserActionItem = UserActionItem("")

    /**
     * Registered as a field initializer, so it exists before the activity starts, as the activity
     * result API requires. A grant starts a location request; a denial shows a dialog whose
     * positive button opens the app settings.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            getCurrentLocation(true)
        } else {
            DialogUtil.showCancelableAlert(this,
                getString(R.string.gps_location_permission),
                getString(R.string.location_permission_message),
                getString(R.string.go_to_settings),
                getString(R.string.cancel),
                false,
                object : DialogUtil.AlertButtonsDialogInterface {
                    override fun onNegativeClick() {}
                    override fun onPositiveClick() {
                        openAppSettings()
                    }
                }
            )
        }
    }

    /**
     * 0.0 for both means nothing is picked yet: onMapViewReady then asks for the current location,
     * and onSaveClicked refuses to return the point.
     */
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0

    fun setLatitude(value: Double) {
        this.latitude = value
    }

    fun setLongitude(value: Double) {
        this.longitude = value
    }

    /**
     * Typed Any because addMarker's result is used across map providers; it is cast to Marker only
     * when the Google provider is active.
     */
    private var marker: Any? = null

    override fun onMapViewReady() {
        // A tap records the point, moves the marker and centres the camera on it.
        setMapClickCallback { position ->
            setLatitude(position.latitude)
            setLongitude(position.longitude)
            updateMarker(position)
            moveCameraToLatLngDefault(position)
        }
        // A drag records the marker's new point but leaves the camera where it is.
        markerDragCallback = { position ->
            setLatitude(position.latitude)
            setLongitude(position.longitude)
            updateMarker(position)
        }
        setLocationCallback {
            it?.let { location ->
                onLocationChanged(location)
            }
        }
        // Without a network nothing is placed, either from the extras or from location, but the
        // click handlers are still set below.
        if (isNetworkAvailable()) {
            // The intent extras supply the position shown, when passed. Without a position, the
            // current location is requested instead.
            latitude = intent.getDoubleExtra("latitude", latitude)
            longitude = intent.getDoubleExtra("longitude", longitude)
            // Both must be exactly 0.0 to count as empty, e.g. missing extras lead to a location
            // request, while (12.9, 0.0) is shown as passed.
            if (latitude == 0.0 && longitude == 0.0) {
                checkLocationPermission()
            } else {
                moveCameraToLatLngDefault(LatLng(latitude, longitude))
                updateMarker(LatLng(latitude, longitude))
            }
        }
        setupClickListeners()
    }

    private fun updateMarker(location: LatLng?) {
        // A null position is ignored.
        location ?: return
        // The first call creates the marker and makes it draggable; later calls only move it, so
        // at most one marker exists.
        if (marker == null) {
            marker = addMarker(location, Utility.getMarkerIcon(this, R.drawable.ic_location_marker), 0.5F, 1.0F)
            // zIndex 2.0 draws it above Google markers with a lower zIndex.
            if (VTSApplication.getInstance().getMapProvider() == MapProvider.MAP_PROVIDER_GOOGLE) {
                (marker as Marker).zIndex = 2.0f
            }
            setMarkerDraggable(marker!!, true)
        } else {
            changeMarkerPosition(marker!!, location, Utility.getMarkerIcon(this, R.drawable.ic_location_marker))
        }
    }

    /** A location fix becomes the picked position, with the marker and camera moved there. */
    private fun onLocationChanged(location: Location) {
        // Hides the progress display before the fix is placed.
        hideProgressHud()
        val position = LatLng(location.latitude, location.longitude)
        setLatitude(position.latitude)
        setLongitude(position.longitude)
        updateMarker(position)
        moveCameraToLatLngDefault(position)
    }

    /** Opens this app's details page in the system settings, where location can be allowed. */
    private fun openAppSettings() {
        startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$packageName"))
        )
    }

    private fun launchPermissionRequest() {
        permissionLauncher.launch(android.Manifest.permission.ACCESS_FINE_LOCATION)
    }

    private fun checkLocationPermission() {
        // If the permission is already held, a location request starts at once; otherwise an
        // explanatory dialog comes first, and only its button launches the system prompt.
        if (!Utility.hasPermissions(
                this,
                arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION)
            )
        ) {
            DialogUtil.showSingleButtonAlert(this,
                getString(R.string.gps_location_permission),
                getString(R.string.location_permission_message),
                getString(R.string.enable),
                true,
                object : DialogUtil.AlertButtonDialogInterface {
                    override fun onButtonClick() {
                        launchPermissionRequest()
                    }
                }
            )
        } else {
            getCurrentLocation(true)
        }
    }

    private fun setupClickListeners() = binding.apply {
        // ivSearch goes back and dialogTitle saves.
        ivSearch.setOnClickListener(::onBackClicked)
        dialogTitle.setOnClickListener(::onSaveClicked)
    }

    private fun onBackClicked(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    private fun onSaveClicked(view: View) {
        // Both coordinates must be non-zero, e.g. (12.97, 77.59) is returned, while any point with
        // a 0.0 coordinate shows a toast and the activity stays open.
        if (latitude != 0.0 && longitude != 0.0) {
            val intent = Intent()
                .putExtra("latitude", latitude)
                .putExtra("longitude", longitude)
            setResult(RESULT_OK, intent)
            finish()
        } else {
            showShortToast(getString(R.string.please_select_location))
        }
    }

    override fun onDestroy() {
        // Releases the permission launcher's registration before the activity is torn down.
        permissionLauncher.unregister()
        super.onDestroy()
    }
}
