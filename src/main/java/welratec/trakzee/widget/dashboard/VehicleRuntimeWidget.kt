/*
 * Shows a runtime status card with total, on-job and off-job labels and values, plus two progress
 * bars for the on-job and off-job percentages. The overlay shown in init covers the card until
 * setData hides it, and its retry button shows the progress bar and calls the base class's
 * onRetryClick.
 */
package welratec.trakzee.widget.dashboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import welratec.trakzee.base.BaseDashboardGraphWidget
import welratec.trakzee.databinding.LayWidgetVehicleJobRuntimeStatusBinding
import welratec.trakzee.models.VehicleRuntimeStatusWidgetBean

class VehicleRuntimeWidget constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseDashboardGraphWidget(context, attrs) {

    val binding = LayWidgetVehicleJobRuntimeStatusBinding.inflate(LayoutInflater.from(context))

    init {
        addView(binding.root)
        showEmptyState()
        binding.progressWidget.button.setOnClickListener {
            binding.progressWidget.layout.visibility = GONE
            binding.progressWidget.progressBar.visibility = VISIBLE
            onRetryClick?.invoke()
        }
    }

    var widgetData: VehicleRuntimeStatusWidgetBean? = null
    var onFilterClick: (() -> Unit)? = null

    fun hideEmptyState() {
        binding.progressWidget.root.visibility = GONE
    }

    fun showEmptyState() {
        binding.progressWidget.root.visibility = VISIBLE
    }

    /**
     * Each call sets the iconImage1 click listener again. The listener reads onFilterClick at tap
     * time, so a callback assigned after binding still runs.
     */
    fun setData(vehicleRuntimeStatusWidgetBean: VehicleRuntimeStatusWidgetBean) {
        widgetData = vehicleRuntimeStatusWidgetBean
        hideEmptyState()
        widgetData?.let { data ->
            binding.label3.text = data.widgetHeader
            binding.label4.text = data.totalLabel
            binding.valueText3.text = data.total.toString()
            binding.label2.text = data.onJobLabel
            binding.valueText2.text = data.onJobValue.toString()
            binding.label1.text = data.offJobLabel
            binding.valueText1.text = data.offJobValue.toString()
            // Both bars take the percentages exactly as the bean gives them.
            binding.progressBar2.progress = data.onJobPercentage
            binding.progressBar1.progress = data.offJobPercentage
        }
        binding.iconImage1.setOnClickListener {
            onFilterClick?.invoke()
        }
    }
}
