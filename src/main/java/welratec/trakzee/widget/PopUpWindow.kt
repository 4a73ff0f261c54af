package welratec.trakzee.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.MotionEvent
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import welratec.trakzee.models.TooltipBean

/**
 * The floating window that keeps one vehicle in view over other screens and apps (it needs the
 * "display over other apps" permission, which the vehicle screen asks for before showing it). It
 * shows the vehicle's name, status, speed, place and last update; it can be dragged, and a tap
 * hands the vehicle back to the screen that listens ([clickIntegration]). One window lives for the
 * whole app (VTSApplication.popUpWindow); vehicleId is 0 while it shows nothing.
 */
class PopUpWindow(activity: FragmentActivity) {

    /** The screen told when the user taps the window. */
    interface ClickIntegration {
        fun onTooltipChanged(tooltipBean: TooltipBean?)
    }

    private val context: Context = activity.applicationContext
    private val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    private var windowView: FloatingVehicleCard? = null

    var clickIntegration: ClickIntegration? = null
    var vehicleId: Int = 0
        private set
    var vehicleName: String? = null
        private set
    var currentTooltip: TooltipBean? = null
        private set
    var tooltipList: ArrayList<TooltipBean>? = null
        private set

    /**
     * Shows [tooltipBean]'s vehicle in the window (opening it if needed); [tooltipList] is kept
     * for the screen that takes the vehicle back.
     */
    fun showTooltipWindow(tooltipBean: TooltipBean?, tooltipList: ArrayList<TooltipBean>) {
        val info = tooltipBean?.vehicleInfo ?: return
        currentTooltip = tooltipBean
        this.tooltipList = tooltipList
        vehicleId = info.vehicleId
        vehicleName = info.vehicleName
        val view = windowView ?: FloatingVehicleCard(context) { clickIntegration?.onTooltipChanged(currentTooltip) }
            .also {
                windowManager.addView(it, it.layoutParams())
                windowView = it
            }
        view.show(
            info.vehicleName ?: "", info.vehicleStatus, "${info.speed} ${info.speedUnit ?: ""}", info.location,
            info.dataReceivedTime
        )
    }

    /** Draws the shown vehicle again, after the map settings changed. */
    fun refreshView() {
        val tooltip = currentTooltip ?: return
        showTooltipWindow(tooltip, tooltipList ?: arrayListOf(tooltip))
    }

    /** Same as [refreshView]. */
    fun refreshMap() = refreshView()

    /** Same as [refreshView]. */
    fun refreshMapStyle() = refreshView()

    /** Same as [refreshView]. */
    fun refreshMapType() = refreshView()

    /** Same as [resetWindow]. */
    fun dismissPopup() = resetWindow()

    /** Drops what the window draws for the vehicle; the window stays open until [resetWindow]. */
    fun clearMapOverlays() {
        windowView?.show(vehicleName ?: "", "", "", "", "")
    }

    /** Closes the window and forgets the vehicle. */
    fun resetWindow() {
        windowView?.let { windowManager.removeView(it) }
        windowView = null
        vehicleId = 0
        vehicleName = null
        currentTooltip = null
        tooltipList = null
    }
}

/**
 * The card the floating windows show: a few lines of text, dragged by touch, tapped to open.
 */
@SuppressLint("ViewConstructor")
internal class FloatingVehicleCard(context: Context, private val onTap: () -> Unit) : CardView(context) {

    private val lines = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
    }
    private val params = WindowManager.LayoutParams(
        WindowManager.LayoutParams.WRAP_CONTENT,
        WindowManager.LayoutParams.WRAP_CONTENT,
        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
        PixelFormat.TRANSLUCENT
    ).apply {
        gravity = Gravity.TOP or Gravity.START
        x = 0
        y = (100 * resources.displayMetrics.density).toInt()
    }
    private var downRawX = 0f
    private var downRawY = 0f
    private var startX = 0
    private var startY = 0

    init {
        radius = 8 * resources.displayMetrics.density
        cardElevation = 6 * resources.displayMetrics.density
        addView(lines)
    }

    fun layoutParams(): WindowManager.LayoutParams = params

    /** Shows the non-empty [texts], one per line, the first in bold. */
    fun show(vararg texts: String) {
        lines.removeAllViews()
        texts.filter { it.isNotBlank() }.forEachIndexed { index, text ->
            lines.addView(TextView(context).apply {
                this.text = text
                if (index == 0) setTypeface(typeface, android.graphics.Typeface.BOLD)
            })
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = event.rawX
                downRawY = event.rawY
                startX = params.x
                startY = params.y
            }
            MotionEvent.ACTION_MOVE -> if (isAttachedToWindow) {
                params.x = startX + (event.rawX - downRawX).toInt()
                params.y = startY + (event.rawY - downRawY).toInt()
                (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).updateViewLayout(this, params)
            }
            MotionEvent.ACTION_UP -> {
                val slop = 10 * resources.displayMetrics.density
                if (Math.abs(event.rawX - downRawX) < slop && Math.abs(event.rawY - downRawY) < slop) onTap()
            }
        }
        return true
    }

    override fun performClick(): Boolean {
        super.performClick()
        onTap()
        return true
    }
}
