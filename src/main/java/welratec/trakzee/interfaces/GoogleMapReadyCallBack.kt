/*
 * Callback that receives a GoogleMap instance once it is ready.
 */
package welratec.trakzee.interfaces

import com.google.android.gms.maps.GoogleMap

interface GoogleMapReadyCallBack {
    fun onMapReady(googleMap: GoogleMap)
}
