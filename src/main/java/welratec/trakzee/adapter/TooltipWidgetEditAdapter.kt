/*
 * Lists tooltip widget categories, each row showing a translated category title above a nested
 * list of that category's widgets. Binding a row builds a fresh TooltipWidgetDataEditAdapter that
 * shares this adapter's TooltipViewModel and receives the category's widget list, so checkbox
 * changes in any nested list land in the category objects held here.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import welratec.trakzee.databinding.LayTooltipWidgetEditItemWithLabelBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.main.singlevehicle.TooltipViewModel
import welratec.trakzee.models.TooltipWidgetRightsItem

class TooltipWidgetEditAdapter(val context: Context, val viewModel: TooltipViewModel) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items = ArrayList<TooltipWidgetRightsItem>()

    /**
     * Keeps the passed list itself, not a copy, and redraws every row.
     */
    fun setItems(alWidgetArrangementItem: ArrayList<TooltipWidgetRightsItem>) {
        this.items = alWidgetArrangementItem
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TooltipWidgetEditWithTitleViewHolder).bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val binding =
            LayTooltipWidgetEditItemWithLabelBinding.inflate(inflater, parent, false)
        return TooltipWidgetEditWithTitleViewHolder(binding)
    }

    inner class TooltipWidgetEditWithTitleViewHolder(private val binding: LayTooltipWidgetEditItemWithLabelBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            val item = items[bindingAdapterPosition]
            binding.dashboardLabel.text = Utility.getTranslatedText("2032", item.categoryName)
            // A new inner adapter is created on each bind, so a recycled row drops the previous
            // category's adapter instead of reusing it.
            TooltipWidgetDataEditAdapter(context, viewModel).apply {
                binding.recyclerView.adapter = this
                setItems(item.widget)
            }
        }
    }
}
