package welratec.trakzee.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class GeofenceViewModel : ViewModel() {

    /**
     * Typed as Any, so observers must cast the value themselves.
     */
    val geofences = MutableLiveData<Any>()
}
