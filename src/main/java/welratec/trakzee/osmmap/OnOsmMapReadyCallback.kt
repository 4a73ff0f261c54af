/*
 * Notifies a listener once the map is configured.
 */
package welratec.trakzee.osmmap

import org.osmdroid.views.MapView

interface OnOsmMapReadyCallback {
    fun onMapReady(mapView: MapView)
}
