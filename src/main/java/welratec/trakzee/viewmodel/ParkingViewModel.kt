/*
 * Holds an integer list, search text and coordinate that outlive configuration changes.
 */
package welratec.trakzee.viewmodel

import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.model.LatLng

class ParkingViewModel : ViewModel() {
    var parkingList = ArrayList<Int>()
    var searchQuery = ""
    var location = LatLng(0.0,0.0)
}
