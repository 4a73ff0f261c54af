package welratec.trakzee.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import welratec.trakzee.models.GeofenceDataBean

class GeofenceViewModel : ViewModel() {

    /**
     * The geofences the user selected, as BaseActivity.loadSelectedGeofenceData posts them.
     */
    val geofences = MutableLiveData<ArrayList<GeofenceDataBean>>()
}
