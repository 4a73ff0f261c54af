/*
 * Fills one shared, caller-inflated view with a map marker's title and a fixed icon, and hands
 * that view to Google Maps.
 */
package welratec.trakzee.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.maps.GoogleMap
import welratec.trakzee.R

/** [infoView] is the window's view, inflated by the caller, holding the title and icon views. */
class MyInfoWindowAdapter(private var infoView: View?) : GoogleMap.InfoWindowAdapter {

    /**
     * The maps library only asks for contents when getInfoWindow returns null. getInfoWindow
     * returns the same non-null view, so it supplies the whole window.
     */
    override fun getInfoContents(marker: com.google.android.gms.maps.model.Marker) : View? {
        fillInfoWindow(marker)
        return infoView
    }

    private fun fillInfoWindow(marker: com.google.android.gms.maps.model.Marker) {
        val title = marker.title

        val tvInfoTitle = infoView!!.findViewById<TextView>(R.id.C30)
        infoView!!.findViewById<ImageView>(R.id.Uh)
            .setImageResource(R.drawable.F0)

        // The view is shared, so a marker with an empty title keeps the title text from the last
        // marker that was shown.
        if (!TextUtils.isEmpty(title)) {
            tvInfoTitle.text = title
        }
    }

    override fun getInfoWindow(marker:  com.google.android.gms.maps.model.Marker): View? {
        fillInfoWindow(marker)
        return infoView
    }
}
