/*
 * Hosts a Google map in a child SupportMapFragment and applies saved preferences once it is ready.
 * onViewReady places the child fragment and requests the map. onMapReady then sets traffic,
 * compass, map type and a night or default style, and hands the map to the ready callback. When
 * the tiles finish loading, the scale view is refreshed and the optional load listener runs. Set
 * both listeners before the map is ready, because they are only read inside those one-time map
 * events.
 */
package welratec.trakzee.widget

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.commit
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.MapStyleOptions
import welratec.trakzee.R
import welratec.trakzee.databinding.LayBaseGoogleMapBinding
import welratec.trakzee.interfaces.GoogleMapReadyCallBack
import welratec.trakzee.models.UserActionItem

class BaseGoogleMapFragment : BaseFragment<LayBaseGoogleMapBinding>(LayBaseGoogleMapBinding::inflate),
    OnMapReadyCallback {

    override fun onMapReady(googleMap: GoogleMap) {

            googleMap.isTrafficEnabled = sessionHelper.isTrafficLayer
            googleMap.uiSettings.isCompassEnabled = false
        try {
            // Saved map type setting mapped to the map's type values
            when (sessionHelper.getMapType()) {
                1 -> googleMap.mapType = 1
                2 -> googleMap.mapType = 2
                // Saved values 1 and 2 pass straight through, 3 and 4 are swapped, and any other
                // value leaves the map type unchanged.
                3 -> googleMap.mapType = 4
                4 -> googleMap.mapType = 3
            }
        }catch (e: Exception){
            e.printStackTrace()
        }

          // Masking uiMode keeps only the night bits. A dark system theme loads the raw night
          // style, while light or undefined mode passes null, which clears any custom style.
          val nightModeFlags: Int = requireContext().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
          when (nightModeFlags) {
            Configuration.UI_MODE_NIGHT_YES -> googleMap.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(this.requireContext(), R.raw.map_style_night)
            )

            Configuration.UI_MODE_NIGHT_NO, Configuration.UI_MODE_NIGHT_UNDEFINED -> googleMap.setMapStyle(
                null
            )
        }
        // This runs after all the settings above, so the receiver gets an already configured map.
        // A callback registered after this point is never called.
        readyCallback?.onMapReady(googleMap)
        googleMap.setOnMapLoadedCallback {
            try {
                // The scale is computed from both the camera zoom and the latitude of the camera
                // target.
                binding.mapScaleView.update(
                    googleMap.cameraPosition.zoom,
                    googleMap.cameraPosition.target.latitude
                )
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            onMapLoaded?.invoke()
        }
    }

    override fun getReportTag(): String = ""
    override fun getUserActionItem() = UserActionItem("")

    override fun onViewReady(rootView: View, savedInstanceState: Bundle?) {
        initMapFragment()
    }

    private fun initMapFragment() {

        val supportMapFragment = SupportMapFragment.newInstance()
        childFragmentManager.commit {
            // Replacing into mapContainer means a repeated call swaps in a fresh map. getMapAsync
            // registers this fragment, so onMapReady fires later rather than inside this call.
            replace(binding.mapContainer.id, supportMapFragment)
        }
        supportMapFragment.getMapAsync(this)
    }

    private var readyCallback: GoogleMapReadyCallBack? = null

    fun setReadyCallback(callback: GoogleMapReadyCallBack) {
        readyCallback = callback
    }

    private var onMapLoaded: (() -> Unit)? = null
    fun setOnMapLoaded(listener: (() -> Unit)?) {
        this.onMapLoaded = listener
    }

    /**
     * The margins go on the scale view, not on the map. The cast only works while the scale view's
     * parent is a ConstraintLayout; otherwise the exception is printed and the margins stay as
     * they were.
     */
    fun setMapMargins(left:Int,top:Int,right:Int,bottom:Int){
        try {
            val params = binding.mapScaleView.layoutParams
            (params as ConstraintLayout.LayoutParams).setMargins(left,top,right,bottom)
            binding.mapScaleView.layoutParams = params
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
}
