/*
 * An osmdroid info window that shows area and perimeter text. setMeasurements only stores the
 * strings, and onOpen copies them into the views and makes the whole window clickable. Values set
 * while the window is already open appear only after it is opened again.
 */
package welratec.trakzee.widget

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.welratec.report.detail.widget.CustomTextView
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.infowindow.InfoWindow
import welratec.trakzee.R

class AreaMeasurementOsmInfoWindow(layoutResId: Int, mapView: MapView?) : InfoWindow(layoutResId, mapView) {
    /**
     * These lookups run in the constructor, so the layout passed in must contain both ids.
     */
    private val areaView: CustomTextView = mView.findViewById(R.id.tvInfoWindowArea)
    private val perimeterView: CustomTextView = mView.findViewById(R.id.tvInfoWindowPerimeter)

    private var area: String = ""
    private var perimeter: String = ""

    /**
     * Optional, so a click with no listener set does nothing.
     */
    private var clickListener: (() -> Unit)? = null

    private fun handleInfoClick(view: View) {
        clickListener?.invoke()
    }

    override fun onClose() = Unit

    override fun onOpen(item: Any?) {
        val rootView = mView.findViewById<ConstraintLayout>(R.id.clInfoWindow)
        // The listener is attached again on each open. Because it reads clickListener only when
        // clicked, a listener set later still works.
        rootView.setOnClickListener {
            handleInfoClick(it)
        }

        areaView.text = area
        perimeterView.text = perimeter
    }

    fun setMeasurements(area: String, perimeter: String) {
        this.area = area
        this.perimeter = perimeter
    }

    fun setClickListener(listener: (() -> Unit)?) {
        clickListener = listener
    }
}
