/*
 * Dashboard widget that shows two data entries, each as a label, a value and a percentage, with a
 * two-button toggle that reports a filter status and a retry control on the progress overlay. The
 * overlay is visible from construction until setData hides it. Tapping retry brings the spinner
 * back and hands the stored widgetId to onRetryClick. Before setData runs, both callbacks receive
 * widget id 0.
 */
package welratec.trakzee.widget.dashboard

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.button.MaterialButton
import welratec.trakzee.R
import welratec.trakzee.base.BaseDashboardWidget
import welratec.trakzee.databinding.LayWidgetMissedStudentBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.WidgetBean

class MissedStudentPointWidget(
    context: Context, attrs: AttributeSet? = null
) : BaseDashboardWidget(context, attrs) {
    val binding: LayWidgetMissedStudentBinding =
        LayWidgetMissedStudentBinding.inflate(LayoutInflater.from(context))

    // Add filter callback
    var onFilterClick: ((Int, Int) -> Unit)? = null
    private var widgetId: Int = 0

    init {
        addView(binding.root)
        showSummary()
        // The spinner is shown again before the callback fires, so the overlay stays up until the
        // next setData call hides it.
        binding.progress.button.setOnClickListener {
            binding.progress.progressBar.visibility = VISIBLE
            binding.progress.layout.visibility = GONE
            onRetryClick?.invoke(widgetId)
        }

        // Add click listeners for toggle buttons
        binding.toggleGroup.addOnButtonCheckedListener { group, checkedId, isChecked ->
            if (isChecked) {
                val button = group.findViewById<MaterialButton>(checkedId)
                // The checked button's tag must hold integer text, because it is converted with
                // toInt and passed as the status.
                val status = button.tag.toString()
                onFilterClick?.invoke(widgetId, status.toInt())
            }
        }
    }

    fun hideSummary() {
        binding.progress.root.visibility = GONE
    }

    fun showSummary() {
        binding.progress.root.visibility = VISIBLE
    }

    /**
     * Any exception, such as Color.parseColor on an unparseable color string, is only printed, and
     * it skips the remaining assignments, including the row click listener.
     */
    override fun setData(widgetBean: WidgetBean) {
        hideSummary()
        this.widgetData = widgetBean
        widgetId = widgetBean.widgetId
        try {
            if (widgetBean.widgetData.isNotEmpty()) {
                val data = widgetBean.widgetData[0]
                binding.label2.text = data.label
                binding.label2.setTextColor(Color.parseColor(data.labelFontColor))
                binding.label4.text = data.value
                binding.label4.setTextColor(Color.parseColor(data.valueFontColor))
                binding.label8.text = data.labelPerValue + " %"

                // Captions are set only when at least two labels exist; otherwise the buttons keep
                // their earlier text.
                if (data.labels.size > 1) {
                    binding.firstButton.text = data.labels[0]
                    binding.secondButton.text = data.labels[1]
                }
            }

            if (widgetBean.widgetData.size > 1) {
                val data = widgetBean.widgetData[1]
                binding.label6.text = data.label
                binding.label6.setTextColor(Color.parseColor(data.labelFontColor))
                binding.label10.text = data.value
                binding.label10.setTextColor(Color.parseColor(data.valueFontColor))
                binding.label7.text = data.labelPerValue + " %"
            }
            binding.layout.setOnClickListener {
                showTableDetails(widgetBean, it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showTableDetails(widgetBean: WidgetBean, field: View) {
        widgetBean.table?.let {
            if (it.tableData.isNotEmpty()) {
                // The row count is passed as text, so 12 rows gives "12". An empty table shows a
                // toast, and a null table does nothing.
                val size = it.tableData.size.toString()
                Utility.openTableReport(context, it, size)
            } else {
                Utility.showShortToast(context, context.getString(R.string.no_data_available))
            }

        }
    }
}
