/*
 * Returns a callback that turns a geofence list into spinner items, an "All" entry first and then
 * one entry per geofence keeping its check state. It hands them to the map settings dialog when
 * one exists.
 */
package welratec.trakzee.fragment

import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.roomdatabase.geofencedetail.GeofenceDetail

internal inline fun LiveTracking.itemsCallback(storedGeofences: List<GeofenceDetail>?): (List<GeofenceDetail>) -> Unit =
    { geofenceDetailArray ->
        val arrayItems = ArrayList<SpinnerItem>()
        arrayItems.add(SpinnerItem().apply {
            spinnerId = "0"
            spinnerText = "All"
            imageId = -1
            // Only sizes are compared: 3 stored and 3 given checks All, while a null stored list
            // compares null to an Int and leaves it unchecked.
            if (storedGeofences?.size == geofenceDetailArray.size) {
                isChecked = true
            }
        })
        for (value in geofenceDetailArray) {
            arrayItems.add(
                SpinnerItem().apply {
                    spinnerId = value.geofenceId.toString()
                    spinnerText = value.geoName
                    imageId = ImageHelper.getOrCreate(requireActivity()).getGeofenceIconResId(value.geoType)
                    isChecked = value.isCheck
                }
            )
        }
        mapSettingsDialog?.applySelectedItems(arrayItems)
    }
