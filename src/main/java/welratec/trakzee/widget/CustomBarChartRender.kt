package welratec.trakzee.widget

import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.utils.ViewPortHandler

/** Rounded bars whose corner radius the widget sets after building it. */
class CustomBarChartRender(
    chart: BarDataProvider?,
    animator: ChartAnimator?,
    viewPortHandler: ViewPortHandler?
) : RoundedBarChartRenderer(chart, animator, viewPortHandler, 0) {

    fun setCornerRadius(radius: Int) {
        cornerRadius = radius
    }
}
