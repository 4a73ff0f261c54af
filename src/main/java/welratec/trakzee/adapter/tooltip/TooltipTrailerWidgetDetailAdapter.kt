/*
 * Lists a trailer widget's detail values in a tooltip, one Widgets item per row, colouring each
 * value and marking clickable rows with an icon. setWidgetList swaps the list in and redraws; a
 * tap on any row reports its current position and item through itemClickListener.
 */
package welratec.trakzee.adapter.tooltip

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import welratec.trakzee.R
import welratec.trakzee.databinding.LayTooltipDetailItemBinding
import welratec.trakzee.models.Widgets

class TooltipTrailerWidgetDetailAdapter(
    private val context: Context,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var widgetList = ArrayList<Widgets>()
    /**
     * Optional; when null, row taps do nothing.
     */
    var itemClickListener: ((Int, Widgets) -> Unit)? = null

    fun setWidgetList(alWidgetData: ArrayList<Widgets>) {
        widgetList = alWidgetData
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return widgetList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TooltipWidgetDetailViewHolder).bind()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = LayTooltipDetailItemBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return TooltipWidgetDetailViewHolder(binding)
    }

    inner class TooltipWidgetDetailViewHolder(
        private val binding: LayTooltipDetailItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            // The last row hides its line with INVISIBLE, keeping its space.
            if (bindingAdapterPosition == widgetList.size - 1) {
                binding.viewLine.visibility = View.INVISIBLE
            } else {
                binding.viewLine.visibility = View.VISIBLE
            }
            val item = widgetList[bindingAdapterPosition]
            // A non-empty valueColor goes to Color.parseColor, so it needs a form like "#FF0000",
            // and an unparsable one throws; empty falls back to u4.
            binding.textView1.setTextColor(
                if (item.valueColor.isNotEmpty()) Color.parseColor(item.valueColor)
                else ContextCompat.getColor(context, R.color.u4)
            )
            binding.imageView.visibility = if (item.isClickable) View.VISIBLE else View.GONE

            // Every row gets the listener regardless of isClickable, which only toggles the icon.
            binding.root.setOnClickListener { onItemClick(it) }
            binding.labelView1.text = item.label
            binding.textView1.text = "${item.value} ${item.unit}"
        }

        /**
         * The position is read when the tap happens, not when the row was bound.
         */
        private fun onItemClick(it: View?) {
            itemClickListener?.invoke(
                bindingAdapterPosition, widgetList[bindingAdapterPosition]
            )
        }
    }


}
