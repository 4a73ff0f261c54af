/*
 * Shows a list of sub-widgets through ReminderDashboardWidgetAdapter. applyWidgetIds gives the
 * adapter one status entry per id, and each later setData call records a bean and hands the
 * adapter the whole list gathered so far. A tap on an item is cast to Int and passed to the base
 * class retry callback.
 */
package welratec.trakzee.widget.dashboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import java.util.Hashtable
import welratec.trakzee.adapter.ReminderDashboardWidgetAdapter
import welratec.trakzee.base.BaseDashboardWidget
import welratec.trakzee.databinding.LayWidgetReminderSubwidgetBinding
import welratec.trakzee.models.DashboardSubWidgetStatus
import welratec.trakzee.models.WidgetBean

class ReminderDashboardWidget(
    context: Context,
    attrs: AttributeSet? = null
) :
    BaseDashboardWidget(context, attrs) {
    val binding = LayWidgetReminderSubwidgetBinding.inflate(LayoutInflater.from(context))

    var alWidgetBean = ArrayList<WidgetBean>()
    var htWidgetData = Hashtable<Int, WidgetBean>()
    private val adapter: ReminderDashboardWidgetAdapter

    init {
        addView(binding.root)
        adapter = ReminderDashboardWidgetAdapter(context)
        binding.list.adapter = adapter
        adapter.widgetClickListener = { onRetryClick?.invoke(it as Int) }
    }

    fun applyWidgetIds(alWidgetIds: ArrayList<Int>) {
        val statusList = arrayListOf<DashboardSubWidgetStatus>()
        alWidgetIds.forEach {
            statusList.add(DashboardSubWidgetStatus(it))
        }
        adapter.setStatusList(statusList)
    }

    override fun setData(widgetBean: WidgetBean) {
        // Keyed by widgetId, so a repeated id replaces the earlier entry here, while alWidgetBean
        // keeps every bean passed in, repeats included.
        htWidgetData.put(widgetBean.widgetId, widgetBean)
        alWidgetBean.add(widgetBean)
        adapter.addWidgetBeans(alWidgetBean)
    }
}
