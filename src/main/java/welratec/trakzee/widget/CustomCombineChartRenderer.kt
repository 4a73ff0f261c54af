/*
 * Swaps in CustomLineChartRenderer for line data in a CombinedChart, while bar, bubble, candle and
 * scatter data keep the library's stock renderers. createRenderers rebuilds mRenderers by walking
 * the chart's drawOrder and adds a renderer only for data types the chart currently holds. List
 * order becomes paint order, so types later in drawOrder draw over earlier ones.
 */
package welratec.trakzee.widget

import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.renderer.BubbleChartRenderer
import com.github.mikephil.charting.renderer.CandleStickChartRenderer
import com.github.mikephil.charting.renderer.CombinedChartRenderer
import com.github.mikephil.charting.renderer.ScatterChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

class CustomCombineChartRenderer(
    combinedChart: CombinedChart, animator: ChartAnimator, viewPortHandler: ViewPortHandler
) : CombinedChartRenderer(combinedChart, animator, viewPortHandler) {
    override fun createRenderers() {
        // Clearing first keeps repeated calls, such as after new data is set, from stacking
        // duplicate renderers.
        mRenderers.clear()
        // mChart is a weak reference. If the chart is already gone, the list stays empty and
        // nothing is drawn.
        val chart = mChart.get() as CombinedChart? ?: return

        val orders = chart.drawOrder
        for (order in orders) {
            when (order) {
                CombinedChart.DrawOrder.BAR ->
                    if (chart.barData != null) mRenderers.add(
                        BarChartRenderer(
                        chart, mAnimator, mViewPortHandler
                    )
                    )
                CombinedChart.DrawOrder.BUBBLE ->
                    if (chart.bubbleData != null) mRenderers.add(
                        BubbleChartRenderer(
                        chart, mAnimator, mViewPortHandler
                    )
                    )
                // The line case is the only one that differs from the base class: it uses the
                // custom renderer, which labels points through the formatter's getPointLabel.
                CombinedChart.DrawOrder.LINE -> {
                    if (chart.lineData != null)
                        mRenderers.add(
                            CustomLineChartRenderer(
                                chart,
                                mAnimator,
                                mViewPortHandler
                            )
                        )
                }
                CombinedChart.DrawOrder.CANDLE ->
                    if (chart.candleData != null) mRenderers.add(
                        CandleStickChartRenderer(
                        chart, mAnimator, mViewPortHandler
                    )
                    )
                CombinedChart.DrawOrder.SCATTER ->
                    if (chart.scatterData != null) mRenderers.add(
                        ScatterChartRenderer(
                        chart, mAnimator, mViewPortHandler
                    )
                    )
                else -> {}
            }
        }
    }
}
