/*
 * Shows a single average driving time value with its unit, up to three extra texts, and an
 * optional tap that opens a table report. The loader is visible from construction until setData.
 * The retry button shows the progress bar and calls onRetryClick with a fixed id.
 */
package welratec.trakzee.widget.dashboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import welratec.trakzee.databinding.LayWidgetAverageDrivingTimeBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.WidgetBean
import welratec.trakzee.models.WidgetData

class AverageDriveTimeWidget(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var onRetryClick: ((id: Int) -> Unit)? = null
    var widgetData: WidgetBean? = null
    private val binding = LayWidgetAverageDrivingTimeBinding.inflate(LayoutInflater.from(context))

    init {
        addView(binding.root)
        // The loader stays visible until setData calls hideLoader.
        binding.progress.root.visibility = View.VISIBLE
        binding.progress.button.setOnClickListener(this::handleRetryClick)
    }

    private fun handleRetryClick(view: View) {
        binding.progress.layout.visibility = View.GONE
        binding.progress.progressBar.visibility = View.VISIBLE
        // The callback always receives this same fixed id.
        onRetryClick?.invoke(11)
    }

    private fun handleTableClick(widget: AverageDriveTimeWidget, currentWidgetData: WidgetData, view: View) {
        Utility.openTableReport(widget.context, currentWidgetData.table, currentWidgetData.value)
    }

    fun hideLoader() {
        binding.progress.root.visibility = View.GONE
    }

    fun setData(widgetBean: WidgetBean) {
        hideLoader()
        widgetData = widgetBean
        binding.labelSecond.text = widgetBean.widgetHeader
        // Each entry writes to the same views, so when there are several entries the values of the
        // last one remain.
        for (i in 0 until widgetBean.widgetData.size) {
            val currentWidgetData = widgetBean.widgetData[i]
            binding.valueFirst.text = currentWidgetData.value
            binding.valueSecond.text = currentWidgetData.unit
            // extraValue positions 0, 1 and 2 fill labelFirst, valueFourth and valueThird; later
            // positions are ignored, and missing ones leave those views unchanged.
            for (j in 0 until currentWidgetData.extraValue.size) {
                when (j) {
                    0 -> binding.labelFirst.text = currentWidgetData.extraValue[j]
                    1 -> binding.valueFourth.text = currentWidgetData.extraValue[j]
                    2 -> binding.valueThird.text = currentWidgetData.extraValue[j]
                }
            }
            // Only clickable entries set a listener, and the table opens with that entry's table
            // and value.
            if (currentWidgetData.isClickable)
                binding.divider.setOnClickListener {
                    handleTableClick(this, currentWidgetData, it)
                }
        }
    }

    companion object
}
