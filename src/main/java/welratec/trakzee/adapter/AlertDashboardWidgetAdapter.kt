/*
 * Renders a list of alert dashboard widgets. The status list sets how many rows there are and
 * their order, and each row's content comes from a widget bean looked up by the same widget id.
 * Beans arrive separately through addWidgetBeans and can lag behind the status list, so a row
 * without a bean shows either a load prompt or a progress indicator. Pressing the load button
 * marks the row as in progress and reports its widget id through onWidgetSelected so the caller
 * can fetch it; a later addWidgetBeans call then fills the row in. Both setters refresh the whole
 * list.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import java.util.Hashtable
import welratec.trakzee.databinding.LayWidgetAlertItemBinding
import welratec.trakzee.extra.FirebaseScreenName
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.DashboardSubWidgetStatus
import welratec.trakzee.models.WidgetBean
import welratec.trakzee.models.WidgetData

class AlertDashboardWidgetAdapter(
    val context: Context
) : RecyclerView.Adapter<AlertDashboardWidgetAdapter.AlertDashboardWidgetViewHolder>() {

    /**
     * Loaded beans keyed by widget id; an id can be stored here before, or without, a matching row
     * in subWidgetStatuses.
     */
    private val widgetBeans: Hashtable<Int, WidgetBean> = Hashtable()

    var onWidgetSelected: ((widgetId: Int) -> Unit)? = null

    /**
     * Defines the rows; the isProgress flag of each entry is changed during binding and on button
     * clicks, and the caller's list is kept by reference rather than copied.
     */
    private var subWidgetStatuses: ArrayList<DashboardSubWidgetStatus> = ArrayList()

    /**
     * Merges beans into the table; a bean whose widgetId is already present replaces the earlier
     * one, and ids that have no row are stored but never shown.
     */
    fun addWidgetBeans(alWidgetBean: ArrayList<WidgetBean>) {
        for (bean in alWidgetBean) {
            widgetBeans[bean.widgetId] = bean
        }
        notifyDataSetChanged()
    }

    fun setDefaultWidgetList(alDefaultWidgetId: ArrayList<DashboardSubWidgetStatus>) {
        subWidgetStatuses = alDefaultWidgetId
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlertDashboardWidgetViewHolder {
        val binding = LayWidgetAlertItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return AlertDashboardWidgetViewHolder(binding)
    }

    override fun getItemCount() = subWidgetStatuses.size

    override fun onBindViewHolder(holder: AlertDashboardWidgetViewHolder, position: Int) {
        holder.bind()
    }

    inner class AlertDashboardWidgetViewHolder(
        private val binding: LayWidgetAlertItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            // Holders are reused, so a click handler left by a previously bound row is cleared
            // before this row decides whether it is clickable.
            binding.root.setOnClickListener(null)
            binding.root.isClickable = false
            if (widgetBeans.containsKey(subWidgetStatuses[bindingAdapterPosition].widgetId)) {
                val widgetBean = widgetBeans[subWidgetStatuses[bindingAdapterPosition].widgetId]
                widgetBean?.apply {
                    binding.labelFourth.text = widgetHeader
                    binding.progress.root.visibility = View.GONE
                    // Once a bean is present the row counts as past loading, so it no longer falls
                    // back to the load prompt.
                    subWidgetStatuses[bindingAdapterPosition].isProgress = true
                    if (widgetBean.widgetData.isNotEmpty()) {
                        // Only the first data entry is displayed; any later entries are ignored.
                        val widgetData: WidgetData = widgetBean.widgetData[0]
                        // Texts are reset so values from a recycled row don't remain when this
                        // entry has fewer labels or no extra value.
                        binding.labelSecond.text = ""
                        binding.labelThird.text = ""
                        binding.labelFifth.text = ""
                        binding.labelSixth.text = ""
                        binding.valueSecond.text = ""
                        if (widgetData.labels.isNotEmpty()) {
                                val names: ArrayList<String> = ArrayList()
                                for (label in widgetData.labels) {
                                    names.add(Utility.translateLabel("3015", label))

                                }
                                // With two or three labels only the first two are shown and the
                                // fifth and sixth label views are hidden. With four or more, the
                                // next block rewrites the same two labels and also shows the third
                                // and fourth, so five labels show names 0 to 3. A single label
                                // leaves every label text empty.
                                if (names.size > 1) {
                                binding.labelSecond.text =
                                    names[0].trim()
                                binding.labelThird.text =
                                    names[1].trim()
                                binding.labelFifth.visibility =
                                    View.GONE
                                binding.labelSixth.visibility =
                                    View.GONE
                            }
                            if (names.size > 3) {
                                binding.labelSecond.text =
                                    names[0].trim()
                                binding.labelThird.text =
                                    names[1].trim()

                                binding.labelFifth.visibility =
                                    View.VISIBLE
                                binding.labelSixth.visibility =
                                    View.VISIBLE
                                binding.labelFifth.text =
                                    names[2].trim()
                                binding.labelSixth.text =
                                    names[3].trim()
                            }
                        }
                        binding.labelFirst.text = widgetData.unit
                        binding.valueFirst.text = widgetData.value
                        binding.content.background = ContextCompat.getDrawable(
                            context,
                            ImageHelper.getOrCreate(context).getAlertBackgroundResId(widgetData.image)
                        )
                        binding.iconFirst.setImageResource(
                            ImageHelper.getOrCreate(context).getAlertIconResId(widgetData.image)
                        )
                        // Shows the first extra value, if there is one, in the secondary value
                        // field.
                        if (widgetData.extraValue.size > 0) {
                            binding.valueSecond.text = widgetData.extraValue[0] as CharSequence
                        }
                        // Tapping opens the table report for this data's table and value, then
                        // logs a content selection event under the widget header.
                        if (widgetData.isClickable) {
                            binding.root.setOnClickListener {
                                Utility.openTableReport(
                                    context, widgetData.table,
                                    widgetData.value
                                )
                                FirebaseScreenName.logSelectContent(
                                    context,
                                    "dashboard_widget_detail",
                                    widgetHeader
                                )
                            }
                        }
                    }
                }
            } else {
                // Widget data not loaded yet: show either the load prompt or the progress indicator
                binding.progress.root.visibility = View.VISIBLE
                // isProgress false means no load has been requested yet, so the prompt layout with
                // its button shows; true means a load is pending, so only the progress bar shows.
                val isSelected = subWidgetStatuses[bindingAdapterPosition].isProgress
                binding.progress.layout.visibility = if (isSelected) View.GONE else View.VISIBLE
                binding.progress.progressBar.visibility = if (isSelected) View.VISIBLE else View.GONE
            }

            // The position is read when the click happens, not when the row is bound, so the click
            // acts on the row this holder currently shows. notifyDataSetChanged then rebinds the
            // row, switching it from the prompt to the progress bar.
            binding.progress.button.setOnClickListener {
                subWidgetStatuses[bindingAdapterPosition].isProgress = true
                onWidgetSelected?.invoke(subWidgetStatuses[bindingAdapterPosition].widgetId)
                notifyDataSetChanged()
            }
        }
    }

}
