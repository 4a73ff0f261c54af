/*
 * Fills reminder dashboard cards from two inputs that arrive separately: setStatusList fixes which
 * widgets appear and in what order, and addWidgetBeans supplies their content by widget id. Each
 * bind looks up the row's widgetId in widgetBeans. If content exists, the card shows its header
 * and up to two values; otherwise it shows the progress widget. Pressing the progress button
 * clears the row's isProgress flag, reports the widget id through widgetClickListener and redraws
 * every row.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.Hashtable
import welratec.trakzee.databinding.LayWidgetReminderItemBinding
import welratec.trakzee.extra.FirebaseScreenName
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.DashboardSubWidgetStatus
import welratec.trakzee.models.WidgetBean

class ReminderDashboardWidgetAdapter(val context: Context) :
    RecyclerView.Adapter<ReminderDashboardWidgetAdapter.ReminderDashboardWidgetViewHolder>() {

    // region Variables
    private var statusList = ArrayList<DashboardSubWidgetStatus>()

    /**
     * Receives the widgetId of the row whose progress button was pressed; while null, a press only
     * redraws the rows.
     */
    var widgetClickListener: ((widgetId: Any?) -> Unit)? = null

    /**
     * Keyed by widgetId; Hashtable rejects null keys, so a bean with a null widgetId throws in
     * addWidgetBeans.
     */
    private var widgetBeans = Hashtable<Any, WidgetBean>()
    // endregion

    fun addWidgetBeans(alWidgetBean: ArrayList<WidgetBean>) {
        // Beans build up across calls, and a repeated widgetId replaces the earlier bean.
        for (widgetBean in alWidgetBean)
            widgetBeans[widgetBean.widgetId] = widgetBean
        notifyDataSetChanged()
    }

    fun setStatusList(alDefaultWidgetId: ArrayList<DashboardSubWidgetStatus>) {
        // Keeps the caller's list itself, and bind later writes isProgress into its elements.
        statusList = alDefaultWidgetId
        notifyDataSetChanged()
    }

    // region Overridden Methods
    override fun getItemCount(): Int {
        // The row count comes from statusList only, so a bean with no matching status entry is
        // never shown.
        return this.statusList.size
    }

    override fun onBindViewHolder(holder: ReminderDashboardWidgetViewHolder, position: Int) {
        holder.bind()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ReminderDashboardWidgetViewHolder {
        val binding = LayWidgetReminderItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ReminderDashboardWidgetViewHolder(binding)
    }
    // endregion

    companion object {}

    inner class ReminderDashboardWidgetViewHolder(private val binding: LayWidgetReminderItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            if (widgetBeans.containsKey(statusList[bindingAdapterPosition].widgetId)) {
                val widgetBean = widgetBeans[statusList[bindingAdapterPosition].widgetId]
                widgetBean?.let {
                    binding.progressWidget.root.visibility = View.GONE
                    statusList[bindingAdapterPosition].isProgress = true
                    binding.labelThird.text = widgetBean.widgetHeader

                    // Only the first two widgetData entries are drawn: index 0 fills the first
                    // label and value pair, index 1 the second, and any further entries are
                    // ignored.
                    for (position in widgetBean.widgetData.indices) {
                        val widgetData = widgetBean.widgetData[position]
                        when (position) {
                            0 -> {
                                // When labels is empty the label keeps its previous text, while
                                // the value is always written.
                                if (widgetData.labels.isNotEmpty())
                                    binding.labelFirst.text = widgetData.labels[0]
                                binding.textFirst.text = widgetData.value

                                // The listener is attached only for clickable entries; tapping the
                                // divider opens the detail for this entry's table and value and
                                // logs the selection under the widget header.
                                if (widgetData.isClickable) {
                                    binding.dividerThree.setOnClickListener {
                                        Utility.openWidgetDetail(
                                            context,
                                            widgetData.table,
                                            widgetData.value
                                        )
                                        FirebaseScreenName.logSelectContent(
                                            context,
                                            "dashboard_widget_detail",
                                            widgetBean.widgetHeader
                                        )
                                    }
                                }
                            }

                            1 -> {
                                if (widgetData.labels.isNotEmpty())
                                    binding.labelSecond.text = widgetData.labels[0]
                                binding.textSecond.text = widgetData.value

                                if (widgetData.isClickable) {
                                    binding.dividerFour.setOnClickListener {
                                        Utility.openWidgetDetail(
                                            context,
                                            widgetData.table,
                                            widgetData.value
                                        )
                                        FirebaseScreenName.logSelectContent(
                                            context,
                                            "dashboard_widget_detail",
                                            widgetBean.widgetHeader
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                binding.progressWidget.root.visibility = View.VISIBLE
                // With isProgress true the spinner is hidden and the layout part shown; with false
                // the spinner shows. For example, right after a button press sets it false, the
                // spinner shows until a bean for this widgetId arrives.
                val isProgress = statusList[bindingAdapterPosition].isProgress
                binding.progressWidget.progressBar.visibility =
                    if (isProgress) View.GONE
                    else View.VISIBLE
                binding.progressWidget.layout.visibility =
                    if (isProgress) View.VISIBLE
                    else View.GONE
            }
            // Attached on every bind, whichever branch ran above.
            binding.progressWidget.button.setOnClickListener {
                statusList[bindingAdapterPosition].isProgress = false
                widgetClickListener?.invoke(statusList[bindingAdapterPosition].widgetId)
                // Redraws all rows so this card's progress widget switches to its spinner state
                // while no bean exists for it.
                notifyDataSetChanged()
            }
        }
    }
}
