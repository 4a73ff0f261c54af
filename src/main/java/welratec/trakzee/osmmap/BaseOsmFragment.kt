/*
 * Hosts an osmdroid MapView with a scale bar, and configures the map once the view is ready. It
 * reads a JSON string from SessionHelper and maps its mapId to a tile source. That source feeds a
 * new TilesOverlay, which is inverted in night mode and added to the map before the registered
 * OnOsmMapReadyCallback receives the MapView. setOnMapReadyCallback has to be called before
 * onViewReady runs, because the whole setup is skipped when no callback is present. Resume and
 * pause are passed on to the MapView.
 */
package welratec.trakzee.osmmap

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.gson.Gson
import org.osmdroid.events.MapListener
import org.osmdroid.events.ScrollEvent
import org.osmdroid.events.ZoomEvent
import org.osmdroid.tileprovider.MapTileProviderBasic
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.TilesOverlay
import welratec.trakzee.databinding.LayOsmMapViewBinding
import welratec.trakzee.extra.MapTileSourceUtil
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.models.MapTypeBean
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.widget.BaseFragment

class BaseOsmFragment : BaseFragment<LayOsmMapViewBinding>(LayOsmMapViewBinding::inflate) {

    /**
     * Read only inside onViewReady, so a callback set after that point neither triggers the map
     * setup nor gets called.
     */
    private var mapReadyCallback: OnOsmMapReadyCallback? = null
    override fun getReportTag(): String = ""
    override fun getUserActionItem(): UserActionItem = UserActionItem("")

    override fun onViewReady(rootView: View, savedInstanceState: Bundle?) {
        // Keeps the scale bar in step with zooming; both handlers return false, so neither reports
        // the event as handled.
        binding.mapView.addMapListener(object : MapListener {
            override fun onScroll(event: ScrollEvent?): Boolean {
                return false
            }

            override fun onZoom(event: ZoomEvent?): Boolean {
                if (event != null) {
                    // The scale view gets the new zoom level and the latitude span of the map that
                    // fired the event.
                    binding.mapScaleView.update(event.zoomLevel.toFloat(), event.source.latitudeSpanDouble)
                }
                return false
            }
        })

        binding.mapView.apply {
            if (mapReadyCallback != null) {
                // Queued on the view's message queue, so it runs after this block has set the
                // minimum zoom to 3.0 and zooms to that level.
                post {
                    zoomToMinZoom(this)
                }
                // Acts on the MapView's own tile provider; the local tileProvider declared below
                // is a separate object and does not replace it.
                tileProvider.clearTileCache()
                setMinZoomLevel(3.0)
                setMaxZoomLevel(18.0)
                // This provider feeds only the TilesOverlay built below, while the map keeps
                // drawing from its own provider underneath.
                val tileProvider = MapTileProviderBasic(this@BaseOsmFragment.context)

                val sessionHelper = SessionHelper(requireContext())
                // A null result from Gson falls back to mapId 0 through the elvis operator below.
                val mapTypeBean =
                    Gson().fromJson(sessionHelper.getMapProvider(), MapTypeBean::class.java)

                // Several ids share a source. For example, 4, 7 and 9 all give getESRI, 10 and 14
                // both give getHere, and a missing bean (id 0) reaches else and gets getOSM, the
                // same as id 3.
                val tileSource = when (mapTypeBean?.mapId ?: 0) {
                    14 -> {
                        MapTileSourceUtil.getHere(this@BaseOsmFragment.context)
                    }
                    3 -> {
                        MapTileSourceUtil.getOSM()
                    }
                    2 -> {
                        MapTileSourceUtil.getOpenTopo(this@BaseOsmFragment.context)
                    }
                    4, 7 -> {
                        MapTileSourceUtil.getESRI(this@BaseOsmFragment.context)
                    }
                    16 -> {
                        MapTileSourceUtil.getGoogle(this@BaseOsmFragment.context)
                    }
                    9 -> {
                        MapTileSourceUtil.getESRI(this@BaseOsmFragment.context)
                    }
                    10 -> {
                        MapTileSourceUtil.getHere(this@BaseOsmFragment.context)
                    }
                    11 -> {
                        MapTileSourceUtil.getBing(this@BaseOsmFragment.context)
                    }
                    else -> {
                        MapTileSourceUtil.getOSM()
                    }
                }

                tileProvider.setTileSource(tileSource)

                // Create a new TilesOverlay and initialize it with the tile provider
                val tilesOverlay = TilesOverlay(tileProvider, this@BaseOsmFragment.context)

                // Determine the appropriate tile color based on the app's theme
                val currentNightMode =
                    requireContext().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
                // The when has no else branch, so any other uiMode value leaves the overlay's
                // color filter at its default.
                when (currentNightMode) {
                    Configuration.UI_MODE_NIGHT_NO -> {
                        // Night mode is not active, use day mode tile color
                        tilesOverlay.setColorFilter(null)
                    }

                    Configuration.UI_MODE_NIGHT_YES -> {
                        // Night mode is active, use night mode tile color
                        tilesOverlay.setColorFilter(TilesOverlay.INVERT_COLORS)
                    }

                    Configuration.UI_MODE_NIGHT_UNDEFINED -> {
                        // We don't know what mode we're in, assume notnight
                        tilesOverlay.setColorFilter(null)
                    }
                }

                // Appended at the end of the overlay list, so it draws above any overlays added
                // earlier.
                overlays.add(tilesOverlay)
                zoomController.setVisibility(CustomZoomButtonsController.Visibility.NEVER)
                // The callback receives the map after the tile overlay and zoom limits are in
                // place, but before the posted zoom to the minimum level has run.
                mapReadyCallback?.onMapReady(this)
            }
        }
    }

    fun setOnMapReadyCallback(onMapReadyCallback: OnOsmMapReadyCallback) {
        mapReadyCallback = onMapReadyCallback

    }

    /**
     * Only the scale bar moves. The cast throws a ClassCastException unless the scale view's
     * parent is a ConstraintLayout, and assigning layoutParams again makes the new margins take
     * effect.
     */
    fun setMapMargins(left: Int, top: Int, right: Int, bottom: Int) {
        val layoutParams = binding.mapScaleView.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.setMargins(left, top, right, bottom)
        binding.mapScaleView.layoutParams = layoutParams
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    /**
     * The map is paused before the fragment's own pause handling, which mirrors onResume, where
     * the map resumes after super.
     */
    override fun onPause() {
        binding.mapView.onPause()
        super.onPause()
    }

    companion object {
        private fun zoomToMinZoom(mapView: MapView) {
// Zoom the map to its minimum zoom level.
            mapView.controller.setZoom(mapView.minZoomLevel)
        }
    }

}
