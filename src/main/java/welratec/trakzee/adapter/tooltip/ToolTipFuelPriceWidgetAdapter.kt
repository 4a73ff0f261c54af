/*
 * Fills a tooltip list with fuel-price rows, one for each element of an untyped list that is
 * expected to hold Widgets. setItems swaps the whole list and redraws every row.
 * onCreateViewHolder inflates the same row layout for every position, and onBindViewHolder leaves
 * the data lookup to the holder, which finds its item by bindingAdapterPosition. Within a row,
 * bind writes the label and prices, setDiffText formats each price change from its status string
 * and picks its color, and then the petrol change color is set once more.
 */
package welratec.trakzee.adapter.tooltip

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import welratec.trakzee.R
import welratec.trakzee.databinding.LayTooltipFuelPriceItemBinding
import welratec.trakzee.models.Widgets
import java.util.Locale

class ToolTipFuelPriceWidgetAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items = ArrayList<Any>()
    /**
     * The caller's list is stored by reference, not copied, so later changes to it are shown only
     * after another notify call.
     */
    fun setItems(alData: ArrayList<Any>) {
        items = alData
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TooltipFuelPriceViewHolder).bind()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = LayTooltipFuelPriceItemBinding.inflate(
            LayoutInflater.from(
                context
            ), parent, false
        )
        return TooltipFuelPriceViewHolder(binding)
    }

    companion object {}

    inner class TooltipFuelPriceViewHolder(private val binding: LayTooltipFuelPriceItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Status is matched case-insensitively: "up" gives "+diff" and "down" gives "-diff", each
         * in its own color, while any other status writes the raw text and then hides the view.
         * For example, state "Down" with diff "2.5" shows "-2.5".
         */
        private fun setDiffText(state: String, textView: AppCompatTextView, fuelPriceDiff: String) {
            textView.visibility = View.VISIBLE
            when (state.lowercase(Locale.ROOT)) {
                "up" -> {
                    textView.text = "+$fuelPriceDiff"
                    textView.setTextColor(ContextCompat.getColor(
                        context,
                        R.color.p6
                    ))
                }

                "down" -> {
                    textView.text = "-$fuelPriceDiff"
                    textView.setTextColor(ContextCompat.getColor(
                        context,
                        R.color.n6
                    ))
                }

                else -> {
                    textView.text = fuelPriceDiff
                    textView.visibility = View.GONE
                }
            }
        }

        fun bind() {
            // The element is cast directly, so an element that is not a Widgets throws
            // ClassCastException here.
            val data = items[bindingAdapterPosition] as Widgets
            binding.tooltip2.text = data.label

            // When fuelPrice is null, only the label is written, and the price views keep whatever
            // a previously bound row left in them.
            data.fuelPrice?.let { fuelPrice ->
                binding.text4.text = data.unit + fuelPrice.petrol

                binding.text2.text = data.unit + fuelPrice.diesel

                // The difference is turned into text by a string template, so a null difference
                // would show as the word null.
                setDiffText(
                    fuelPrice.petrolPriceStatus,
                    binding.text1,
                    "${fuelPrice.petrolPriceDifference}"
                )

                setDiffText(
                    fuelPrice.dieselPriceStatus,
                    binding.text3,
                    "${fuelPrice.dieselPriceDiff}"
                )

                // This check runs after setDiffText, so the petrol difference ends up V5 when its
                // status starts with "up" in any letter case, and plain green for every other
                // status, replacing the p6 or n6 chosen above.
                if (fuelPrice.petrolPriceStatus.startsWith("up", true)) {
                    binding.text1.setTextColor(ContextCompat.getColor(
                        context,
                        R.color.V5
                    ))
                } else {
                    binding.text1.setTextColor(Color.GREEN)
                }
            }
        }
    }

    fun getContext() = context
}
