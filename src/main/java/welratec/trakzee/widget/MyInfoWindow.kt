/*
 * Map info window for a geofence: setGeofence stores it, and onOpen closes the map's other info
 * windows, shows the geofence name with an info icon, and makes the layout construct a
 * GeofenceInfoBottomSheetDialog for it when tapped.
 */
package welratec.trakzee.widget

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.infowindow.InfoWindow
import welratec.trakzee.R
import welratec.trakzee.models.GeofenceDataBean
import welratec.trakzee.widget.geofence.GeofenceInfoBottomSheetDialog

class MyInfoWindow(mContext: Context, layoutResId: Int, mapView: MapView) :
    InfoWindow(layoutResId, mapView) {
    private val context: Context = mContext

    private val layout: ConstraintLayout
    private val geofenceText: TextView
    private val infoIcon: ImageView

    /**
     * While null, onOpen shows no name and taps do nothing.
     */
    private var geofence: GeofenceDataBean? = null

    init {
        layout = mView.findViewById(R.id.layoutGeofence)
        geofenceText = mView.findViewById(R.id.tvGeofence)
        infoIcon = mView.findViewById(R.id.ivInfoIcon)
    }

    override fun onOpen(item: Any?) {
        // Closing every info window on the map first leaves this one as the only one opened.
        InfoWindow.closeAllInfoWindowsOn(mapView)

        geofenceText.text = geofence?.geoname
        infoIcon.setImageResource(R.drawable.ic_info)

        layout.setOnClickListener {
            geofence?.let { geofence ->
                GeofenceInfoBottomSheetDialog(this.context, geofence)
            }
        }
    }

    override fun onClose() {
    }

    fun setGeofence(geofenceDataBean: GeofenceDataBean) {
        this.geofence = geofenceDataBean
    }
}
