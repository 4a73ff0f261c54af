/*
 * An info-window adapter for a Google map that shows the stored area and perimeter strings inside
 * the map's default window frame.
 */
package welratec.trakzee.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import welratec.trakzee.databinding.LayAreaMeasurementInfoWindowBinding

class AreaMeasurementGoogleInfoWindow(private val context: Context) : GoogleMap.InfoWindowAdapter {
    private var area: String = ""
    private var perimeter: String = ""

    fun setMeasurements(area: String, perimeter: String) {
        this.area = area
        this.perimeter = perimeter
    }

    /**
     * Null here makes the map draw its own frame and ask getInfoContents for the inner view.
     */
    override fun getInfoWindow(marker: Marker): View? = null

    override fun getInfoContents(marker: Marker): View {
        // A new view is inflated on each call, so it shows the latest values given to
        // setMeasurements.
        val binding = LayAreaMeasurementInfoWindowBinding.inflate(LayoutInflater.from(context))
        binding.textView4.text = area
        binding.textView5.text = perimeter
        return binding.root
    }
}
