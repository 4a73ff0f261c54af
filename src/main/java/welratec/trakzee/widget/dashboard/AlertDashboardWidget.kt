/*
 * Hosts a set of alert sub-widgets in a horizontally scrolling grid. updateSubWidgets gives the
 * adapter one placeholder status per id and picks one or two rows. setData stores each arriving
 * bean and passes every bean received so far to the adapter. A selection in the adapter is
 * forwarded to the inherited onRetryClick.
 */
package welratec.trakzee.widget.dashboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Hashtable
import welratec.trakzee.adapter.AlertDashboardWidgetAdapter
import welratec.trakzee.base.BaseDashboardWidget
import welratec.trakzee.databinding.LayWidgetSubwidgetBinding
import welratec.trakzee.models.DashboardSubWidgetStatus
import welratec.trakzee.models.WidgetBean

class AlertDashboardWidget(context: Context, attrs: AttributeSet? = null) : BaseDashboardWidget(context, attrs) {
    private val binding = LayWidgetSubwidgetBinding.inflate(LayoutInflater.from(context))
    /**
     * Keyed by widgetId, so a bean with a repeated id replaces the earlier one here, while
     * widgetList keeps both.
     */
    var htWidgetData: Hashtable<Int, WidgetBean> = Hashtable()
    private var widgetList = ArrayList<WidgetBean>()
    private var adapter: AlertDashboardWidgetAdapter

    init {
        addView(binding.root)
        adapter = AlertDashboardWidgetAdapter(context)

        // Two rows until updateSubWidgets picks the row count from the id list.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter
        adapter.onWidgetSelected = { s ->
            onRetryClick?.invoke(s)
        }
    }

    fun updateSubWidgets(alWidgetIds: ArrayList<Int>) {
        val statuses = arrayListOf<DashboardSubWidgetStatus>()
        alWidgetIds.forEach { id ->
            statuses.add(DashboardSubWidgetStatus(id))
        }
        // Two rows are used only for more than two ids; for example, three ids wrap into two rows,
        // while two ids sit in one row.
        val manager: RecyclerView.LayoutManager =
            if (statuses.size > 2) GridLayoutManager(context, 2, RecyclerView.HORIZONTAL, false)
            else GridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false)

        binding.recyclerView.layoutManager = manager
        adapter.setDefaultWidgetList(statuses)
    }

    override fun setData(widgetBean: WidgetBean) {
        htWidgetData[widgetBean.widgetId] = widgetBean
        widgetList.add(widgetBean)
        // The adapter receives the whole list on every call, not just the new bean.
        adapter.addWidgetBeans(widgetList)
    }
}
