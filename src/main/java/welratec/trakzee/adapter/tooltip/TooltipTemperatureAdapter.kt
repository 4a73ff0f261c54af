/*
 * Lists temperature readings in a tooltip, one row per Widgets item. Each row has a main label and
 * value, an optional extra reading, and a divider between rows. setTemperatureList swaps in a new
 * list and redraws everything, and rows read their item by bindingAdapterPosition.
 */
package welratec.trakzee.adapter.tooltip

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import welratec.trakzee.databinding.LayTooltipTemperatureItemBinding
import welratec.trakzee.models.Widgets

class TooltipTemperatureAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var temperatureList = ArrayList<Widgets>()

    /**
     * Keeps the caller's list itself, not a copy, so later edits to it appear only after another
     * call or notify.
     */
    fun setTemperatureList(alTemperatureData: ArrayList<Widgets>) {
        temperatureList = alTemperatureData
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return temperatureList.size
    }

    /**
     * Ignores the position argument; bind reads the holder's own bindingAdapterPosition.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TooltipTemperatureViewHolder).bind()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = LayTooltipTemperatureItemBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return TooltipTemperatureViewHolder(binding)
    }

    inner class TooltipTemperatureViewHolder(
        private val binding: LayTooltipTemperatureItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            with(temperatureList[bindingAdapterPosition]) {
                binding.labelTwo.text = label
                binding.textTwo.text = "$value $unit"
                // The extra label, value and icon show only when extraLabel is neither "--" nor
                // empty; otherwise all three are GONE.
                if (extraLabel != "--" && extraLabel != "") {
                    binding.labelOne.text = extraLabel
                    binding.textOne.text = "$extraValue $extraUnit"
                    binding.apply {
                        textOne.visibility = View.VISIBLE
                        labelOne.visibility = View.VISIBLE
                        iconOne.visibility = View.VISIBLE
                    }
                } else {
                    binding.apply {
                        textOne.visibility = View.GONE
                        labelOne.visibility = View.GONE
                        iconOne.visibility = View.GONE
                    }
                }
                // Only the last row hides its divider; with three items, rows 0 and 1 show it and
                // row 2 does not.
                if (temperatureList.size == 1 || bindingAdapterPosition == temperatureList.size - 1) {
                    binding.divider.visibility = View.GONE
                } else {
                    binding.divider.visibility = View.VISIBLE
                }
            }
        }
    }
}
