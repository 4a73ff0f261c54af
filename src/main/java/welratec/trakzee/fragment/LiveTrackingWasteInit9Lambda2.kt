package welratec.trakzee.fragment

import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.roomdatabase.geofencedetail.GeofenceDetail
import androidx.lifecycle.LiveData
import java.lang.ref.WeakReference

// Geofence data observed by the last opening of the dialog
private var lastGeofenceData: WeakReference<LiveData<*>>? = null

// Fills the map settings dialog with the stored geofences and shows it
private class LiveTrackingWasteInit9Lambda2(private val fragment: LiveTrackingWaste) : Function1<List<GeofenceDetail>?, kotlin.Unit> {
    override fun invoke(storedGeofences: List<GeofenceDetail>?) : kotlin.Unit {
        // The observer is tied to the view lifecycle. Each change in the stored geofences rebuilds
        // the list.
        // The observer of an earlier opening is removed first.
        val geofences = fragment.database.geofenceDetailDao().observeAll()
        lastGeofenceData?.get()?.removeObservers(fragment.viewLifecycleOwner)
        lastGeofenceData = WeakReference(geofences)
        geofences.observe(fragment.viewLifecycleOwner) {
            val list = ArrayList<SpinnerItem>()
            val item = SpinnerItem()
            item.spinnerId = "0"
            item.spinnerText = "All"
            item.imageId = -1
            // "All" is checked only when the given list matches the stored count. A null list
            // leaves it unchecked.
            if (storedGeofences != null && storedGeofences.size == it.size) {
                item.isChecked = true
            }
            list.add(item)
            for (i in it) {
                val item = SpinnerItem()
                item.spinnerId = i.geofenceId.toString()
                item.spinnerText = i.geoName
                item.imageId = ImageHelper.getOrCreate(fragment.requireActivity()).getGeofenceIconResId(i.geoType)
                item.isChecked = i.isCheck
                list.add(item)
            }
            fragment.mapSettingsDialog?.applySelectedItems(list)
        }
        // The dialog shows at once, and its items are applied when the observer delivers data.
        fragment.mapSettingsDialog?.show()
    }
}
