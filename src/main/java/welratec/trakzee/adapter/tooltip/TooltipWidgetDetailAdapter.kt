/*
 * Shows a list of tooltip detail rows, where each item is cast to Widgets and shown as a label
 * plus a value with its unit. The value is tinted with the item's valueColor, or with R.color.u4
 * when that is empty. Keys containing "imei_no" get a copy icon. Row taps go to onItemClick with
 * the row's position and item. updateWidgetData replaces the whole list and redraws every row.
 */
package welratec.trakzee.adapter.tooltip

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import welratec.trakzee.R
import welratec.trakzee.databinding.LayTooltipDetailItemBinding
import welratec.trakzee.extension.copyToClipboard
import welratec.trakzee.models.Widgets

class TooltipWidgetDetailAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Typed as Any, but bind casts every element to Widgets, so an element of any other type
     * throws ClassCastException when its row is bound.
     */
    private var widgetData = ArrayList<Any>()
    /**
     * Optional; while it is null, row taps do nothing.
     */
    var onItemClick: ((Int, Any) -> Unit)? = null

    /**
     * Keeps the caller's list itself, not a copy, and rebinds all rows, so later edits to that
     * list appear only after another notify call.
     */
    fun updateWidgetData(alWidgetData: ArrayList<Any>) {
        widgetData = alWidgetData
        notifyDataSetChanged()
    }

    inner class TooltipWidgetDetailViewHolder(private val binding: LayTooltipDetailItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Reads its item through bindingAdapterPosition rather than a passed position. A non-empty
         * valueColor that Color.parseColor cannot read makes it throw IllegalArgumentException.
         */
        fun bind() {
            // The last row keeps its space but hides the divider
            binding.viewLine.visibility =
                if (bindingAdapterPosition == widgetData.size - 1) View.INVISIBLE else View.VISIBLE
            (widgetData[bindingAdapterPosition] as Widgets).let { widgets ->
                binding.textView1.setTextColor(if (widgets.valueColor.isNotEmpty()) Color.parseColor(
                    widgets.valueColor) else ContextCompat.getColor(context, R.color.u4))

                // The match ignores case and accepts any substring, so "IMEI_NO" and
                // "device_imei_no" both show the icon.
                binding.imageView1.isVisible = widgets.keyItem.contains("imei_no", true)

                binding.imageView1.setOnClickListener {
                    context.copyToClipboard(widgets.keyItem, widgets.value)
                }
                binding.imageView.isVisible = widgets.isClickable
                binding.labelView1.text = widgets.label

                // Joins value and unit with one space, so value "42" and unit "km/h" give "42
                // km/h". An empty unit leaves a trailing space.
                val value = "${widgets.value} ${widgets.unit}"

                binding.textView1.text = value

                binding.root.setOnClickListener {
                    // The position is read at click time, so the callback gets the row's current
                    // place even after moves.
                    onItemClick?.invoke(bindingAdapterPosition, widgetData[bindingAdapterPosition])
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val binding = LayTooltipDetailItemBinding.inflate(inflater, parent, false)
        return TooltipWidgetDetailViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as TooltipWidgetDetailViewHolder) {
            bind()
        }
    }

    override fun getItemCount(): Int {
        return widgetData.size
    }
}
