/*
 * Provides a shared LatLng callback for callers that require one but need no action.
 */
package welratec.trakzee.main.tooltip

import com.google.android.gms.maps.model.LatLng

internal typealias SingleVehicleNoOpLatLngListener = (LatLng) -> Unit

// Ignores the given position.
internal val singleVehicleNoOpLatLngListener: SingleVehicleNoOpLatLngListener = {}
