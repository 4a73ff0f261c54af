/*
 * Dashboard card that shows a header, a tinted icon and up to two data entries from a WidgetBean,
 * with a progress overlay that stays visible from construction until setData runs. Its retry
 * button hides the error layout, shows the spinner and reports the widget id through onRetryClick.
 */
package welratec.trakzee.widget.dashboard

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import welratec.trakzee.R
import welratec.trakzee.base.BaseDashboardWidget
import welratec.trakzee.databinding.LayWidgetChangeAcademicYearBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.WidgetBean

class ChangeAcademicYearWidget constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseDashboardWidget(context, attrs) {

    private var widgetId = 0

    val binding: LayWidgetChangeAcademicYearBinding =
        LayWidgetChangeAcademicYearBinding.inflate(LayoutInflater.from(context))

    init {
        addView(binding.getRoot())
        show()
        // Retry passes widgetId, which stays 0 until setData has stored the bean's own id.
        binding.progressWidget.button.setOnClickListener { v: View? ->
            binding.progressWidget.layout.visibility = GONE
            binding.progressWidget.progressBar.visibility = VISIBLE
            onRetryClick?.invoke(widgetId)
        }
    }

    fun hide() {
        binding.progressWidget.root.visibility = GONE
    }

    fun show() {
        binding.progressWidget.root.visibility = VISIBLE
    }

    override fun setData(widgetBean: WidgetBean) {
        hide();
        widgetData = widgetBean;
        widgetId = widgetBean.widgetId
        // Color.parseColor throws on a valueFontColor it cannot parse; the catch then skips every
        // later step, including setting the click listener below.
        try {
            binding.label1.text = widgetBean.widgetHeader
            binding.icon2.setColorFilter(Utility.getWidgetColor(getContext(), widgetId));
            // Entry 0 fills the value and total labels while entry 1 only fills label2, so a
            // one-entry list leaves label2 as it was.
            if (widgetBean.widgetData.isNotEmpty()) {
                val d = widgetBean.widgetData[0];
                binding.label4.text = d.totalLabel
                binding.label5.text = d.totalValue
                binding.label3.text = d.value
                binding.label3.setTextColor(Color.parseColor(d.valueFontColor))
            }
            if (widgetBean.widgetData.size > 1) {
                val d1 = widgetBean.widgetData[1];
                binding.label2.text = d1.value
                binding.label2.setTextColor(Color.parseColor(d1.valueFontColor))
            }
            // A tap does nothing when the bean has no table, and shows a toast instead of the
            // report when the table has no rows.
            binding.contentLayout.setOnClickListener {
                val table = widgetBean.table
                if (null != table) {
                    if (table.tableData.isNotEmpty()) {
                        Utility.openTableReport(context, table, table.tableData.size.toString())
                    } else {
                        Utility.showShortToast(context, getContext().getString(R.string.no_data_available))
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace();
        }
    }

}
