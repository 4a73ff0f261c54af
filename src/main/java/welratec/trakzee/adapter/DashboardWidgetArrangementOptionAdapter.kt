/*
 * Lists widget arrangement items as plain rows showing each widget name, and reports the tapped
 * item to the listener given at construction. setItems replaces the shown list and redraws all of
 * it. bind reads the item at the holder's current adapter position, so it must run once the holder
 * is bound to that position, as onBindViewHolder does.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import welratec.trakzee.databinding.LayDashboardArrangementWidgetOptionItemBinding
import welratec.trakzee.models.WidgetArrangementItem

class DashboardWidgetArrangementOptionAdapter(
    private val context: Context,
    private val clickListener: OnRecyclerViewClickListener
) :
    RecyclerView.Adapter<DashboardWidgetArrangementOptionAdapter.DashboardWidgetArrangementViewHolder>() {

    private var items: ArrayList<WidgetArrangementItem> = ArrayList()

    inner class DashboardWidgetArrangementViewHolder(private val binding: LayDashboardArrangementWidgetOptionItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // The click listener captures the item as it was at bind time, so a tap reports that
        // object until the row is bound again, even if items has been replaced.
        fun bind() {
            val item = items[bindingAdapterPosition]
            binding.labelView.text = item.widgetName
            binding.root.setOnClickListener {
                clickListener.onOptionSelected(item)
            }
        }
    }

    interface OnRecyclerViewClickListener {
        fun onOptionSelected(widgetArrangementItem: WidgetArrangementItem)
    }

    fun setItems(alWidgetData: ArrayList<WidgetArrangementItem>) {
        this.items = alWidgetData
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: DashboardWidgetArrangementViewHolder, position: Int) {
        holder.bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DashboardWidgetArrangementViewHolder {
        val binding =
            LayDashboardArrangementWidgetOptionItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return DashboardWidgetArrangementViewHolder(binding)
    }


    override fun getItemCount(): Int {
        return items.size
    }


}
