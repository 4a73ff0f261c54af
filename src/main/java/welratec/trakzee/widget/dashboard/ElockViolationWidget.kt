/*
 * Lists e-lock violations from an ElockViolationBean as label/value bars in a
 * MoreObjectAlertAdapter, reusing the horizontal alert chart layout with fixed column headers.
 * Unlike the driver behaviour card, it shows every violation and never offers a table report. The
 * filter title reports the id stored by updateDateFilter through the OpenFilterSelectionCallback,
 * and tapping the progress overlay calls onRetryClick so the owner can reload.
 */
package welratec.trakzee.widget.dashboard

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import welratec.trakzee.R
import welratec.trakzee.adapter.MoreObjectAlertAdapter
import welratec.trakzee.base.BaseDashboardGraphWidget
import welratec.trakzee.databinding.LayWidgetMoreAlertHorizontalChartBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.interfaces.OpenFilterSelectionCallback
import welratec.trakzee.models.ElockViolationBean
import welratec.trakzee.models.MoreObjectAlertItem

@SuppressLint("ViewConstructor")
class ElockViolationWidget constructor (
    context: Context,
    attrs: AttributeSet? = null
) : BaseDashboardGraphWidget(context, attrs) {
    private val binding: LayWidgetMoreAlertHorizontalChartBinding = LayWidgetMoreAlertHorizontalChartBinding.inflate(LayoutInflater.from(context))
    private var filterCallback: OpenFilterSelectionCallback? =null
    var widgetData: ElockViolationBean? = null
    private var widgetId: Int = 0

    init {
        addView(binding.root)
        binding.progress.root.setOnClickListener {
            onRetryClick?.invoke()
        }
        binding.titleOne.setOnClickListener {
            filterCallback?.onFilterSelected(widgetId)
        }
    }

    fun hideProgress(){
        binding.progress.root.visibility = View.GONE
    }

    fun showProgress(){
        binding.progress.root.visibility = View.VISIBLE
    }

    @SuppressLint("NotifyDataSetChanged")
    fun bindWidget(widgetBean: ElockViolationBean, widgetId: Int = 18) {
        hideProgress()
        widgetData = widgetBean
        binding.label6.text = widgetBean.widgetHeader
        binding.imageTwo.setColorFilter(Utility.getWidgetColor(context, 103))
        binding.label3.visibility = VISIBLE
        binding.label3.text = context.getString(R.string.violation_name_header)
        binding.label4.visibility =VISIBLE
        binding.label4.text = context.getString(R.string.violation_value_header)

        widgetBean.chartData?.apply {
            try {
                val adapter = MoreObjectAlertAdapter().apply {
                    setStyleId(widgetId)
                }
                binding.list.adapter = adapter
                val list = arrayListOf<MoreObjectAlertItem>()

                // The max value is the sum of the violation values, so no bar exceeds it.
                adapter.setMaxValue(violation.sumOf { it.value.toDouble() })
                // Each value is converted to Float for its item, while the max above is a Double
                // sum; with values 4 and 6, the max is 10 and the rows show 4 and 6.
                for (index in violation.indices) {
                    val chart = violation[index]
                    list.add(MoreObjectAlertItem().apply {
                        vehicleName = Utility.translateLabel("3015",chart.label)
                        value = chart.value.toFloat()
                    })
                }
                adapter.apply {
                    setItems(list)
                }
                // titleTwo is shown only for an empty violation list; imageOne is hidden and
                // divider3's listener is cleared because every row is already listed, so nothing
                // on this card opens a table.
                binding.titleTwo.visibility = if (violation.size > 0) GONE else VISIBLE
                binding.imageOne.visibility = GONE
                binding.divider3.setOnClickListener(null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    /**
     * Stores the id that filter-title taps later report, and shows titleOne with the filter text
     * only when showDateFilter is true; otherwise titleOne stays hidden.
     */
    override fun updateDateFilter(widgetId: Int, selectedFilterValue: String, showDateFilter: Boolean) {
        this.widgetId = widgetId
        binding.titleOne.visibility = GONE
        if (showDateFilter) {
            binding.titleOne.visibility = VISIBLE
            binding.titleOne.text = selectedFilterValue
        }
    }
}
