/*
 * Keeps the state of a geofence report form. It holds name, description, search text, points,
 * radius, date range, vehicle ids, type, mode and shape colours, each as a private field with a
 * starting value.
 */
package welratec.trakzee.viewmodel

import androidx.lifecycle.ViewModel

class ReportGeofenceViewModel : ViewModel() {

    private var geofenceName: String? = ""
    private var geofenceDescription: String? = ""
    private var searchQuery: String? = ""
    private var points: ArrayList<Any>? = arrayListOf()
    /**
     * The radius is kept as text, while the stroke width is a Double.
     */
    private var radius: String? = "10.0"
    private var startDate: String? = ""
    private var endDate: String? = ""
    private var vehicleIds: String? = ""
    private var selectedType: String? = ""
    private var selectedMode: Int = 1
    /**
     * The fill colour has two more hex digits in front of the stroke's six.
     */
    private var fillColor: String? = "#803388ff"
    private var strokeColor: String? = "#3388ff"
    private var strokeWidth: Double = 3.0
}
