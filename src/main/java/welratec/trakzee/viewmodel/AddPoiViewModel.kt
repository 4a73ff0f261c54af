/*
 * Holds the name, location, icon, type and image fields of a form as plain mutable properties that
 * outlive configuration changes, with no logic.
 */
package welratec.trakzee.viewmodel

import androidx.lifecycle.ViewModel

class AddPoiViewModel : ViewModel() {
    var name = ""
    var description = ""
    var address = ""
    var latitude = ""
    var longitude = ""
    var icon = ""
    var poiId: String? = null
    var radius = 3.0
    var typeId = "0"
    var imageUrl = ""
}
