package welratec.trakzee.widget

import android.content.Context
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import welratec.trakzee.models.TooltipBeanV2

/**
 * [PopUpWindow] for the new vehicle screen (SingleVehicleActivityV2) and its tooltip data. One
 * window lives for the whole app (VTSApplication.popUpWindowV2); vehicleId is 0 while it shows
 * nothing.
 */
class PopUpWindowV2(activity: FragmentActivity) {

    /** The screen told when the user taps the window. */
    interface ClickIntegration {
        fun onTooltipClick(bean: TooltipBeanV2?)
    }

    private val context: Context = activity.applicationContext
    private val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    private var windowView: FloatingVehicleCard? = null
    private var clickIntegration: ClickIntegration? = null

    var vehicleId: Int = 0
        private set
    var vehicleName: String? = null
        private set
    var tooltipBean: TooltipBeanV2? = null
        private set
    var tooltipList: ArrayList<TooltipBeanV2>? = null
        private set

    fun setClickIntegration(clickIntegration: ClickIntegration?) {
        this.clickIntegration = clickIntegration
    }

    /**
     * Shows [tooltipBean]'s vehicle in the window (opening it if needed); [tooltipList] is kept
     * for the screen that takes the vehicle back.
     */
    fun showVehicle(tooltipBean: TooltipBeanV2?, tooltipList: ArrayList<TooltipBeanV2>) {
        val info = tooltipBean?.vehicleInfo ?: return
        this.tooltipBean = tooltipBean
        this.tooltipList = tooltipList
        vehicleId = info.vehicleId
        vehicleName = info.vehicleName
        val view = windowView ?: FloatingVehicleCard(context) { clickIntegration?.onTooltipClick(this.tooltipBean) }
            .also {
                windowManager.addView(it, it.layoutParams())
                windowView = it
            }
        view.show(
            info.vehicleName ?: "", info.vehicleStatus, "${info.speed} ${info.speedUnit ?: ""}", info.location,
            info.dataReceivedTime
        )
    }

    /** Draws the shown vehicle again, after the map type changed. */
    fun refreshMapType() {
        val bean = tooltipBean ?: return
        showVehicle(bean, tooltipList ?: arrayListOf(bean))
    }

    /** Closes the window and forgets the vehicle. */
    fun destroy() {
        windowView?.let { windowManager.removeView(it) }
        windowView = null
        vehicleId = 0
        vehicleName = null
        tooltipBean = null
        tooltipList = null
    }

    /** Same as [destroy]. */
    fun dismissPopup() = destroy()
}
