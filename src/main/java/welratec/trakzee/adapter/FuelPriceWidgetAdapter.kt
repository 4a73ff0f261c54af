/*
 * Binds the rows of a fuel price widget. Each row shows two regions, one from each half of a Pair
 * of FuelWidgetData. For each half, a null todayPrice hides that half's layouts. Otherwise the
 * petrol and diesel prices are shown with the unit in front, and the change text and its color are
 * chosen from a status string by the setPriceStatus extension. Petrol and diesel label texts come
 * from the constructor. setFuelPriceData replaces the whole list and redraws every row.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import welratec.trakzee.R
import welratec.trakzee.databinding.LayWidgetFuelPriceDailyItemBinding
import welratec.trakzee.extension.setVisible
import welratec.trakzee.models.FuelWidgetData
import java.util.Locale

class FuelPriceWidgetAdapter(
    private val context: Context,
    private val petrolLabel:String,
    private val dieselLabel:String
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object

    /**
     * One Pair makes one row. The first half fills label3, text1–text4, firstLayout and
     * secondLayout. The second half fills label6, text5–text8, thirdLayout, fourthLayout and the
     * separator.
     */
    private var fuelPriceData = arrayListOf<Pair<FuelWidgetData, FuelWidgetData>>()

    @JvmName("updateFuelPriceData") // the private list property holds the setter's JVM name
    fun setFuelPriceData(alFuelPriceData: ArrayList<Pair<FuelWidgetData, FuelWidgetData>>) {
        this.fuelPriceData = alFuelPriceData
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = fuelPriceData.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FuelPriceViewHolder).bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = LayWidgetFuelPriceDailyItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return FuelPriceViewHolder(binding)
    }

    inner class FuelPriceViewHolder(private val binding: LayWidgetFuelPriceDailyItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            val item = fuelPriceData[bindingAdapterPosition]
            // The state name is set even when todayPrice is null, so the region stays labelled
            // while its prices are hidden.
            binding.label3.text = item.first.state
            val firstPriceData = item.first.todayPrice
            // Visibility is set to true explicitly because holders are reused, and a holder whose
            // half was hidden before would otherwise stay hidden.
            if (firstPriceData != null) {
                binding.firstLayout.setVisible(true)
                binding.secondLayout.setVisible(true)
                // The unit goes before the price with a space between them. For example, unit "Rs"
                // and petrol 96.7 give "Rs 96.7".
                binding.text3.text = "${item.first.unit} ${firstPriceData.petrol}"
                //Petrol
                firstPriceData.petrolPriceStatus.setPriceStatus(
                    binding.text2,
                    firstPriceData.petrolPriceDiff.toString()
                )
                binding.label2.text = petrolLabel
                // Diesel uses text1 and label1, with its change shown in text4. Petrol uses text3,
                // label2 and text2. So the view names do not follow the petrol-then-diesel order.
                binding.text1.text = "${item.first.unit} ${firstPriceData.diesel}"
                //Diesel
                firstPriceData.dieselPriceStatus.setPriceStatus(
                    binding.text4,
                    firstPriceData.dieselPriceDiff.toString()
                )
                binding.label1.text = dieselLabel
            } else {
                binding.firstLayout.setVisible(false)
                binding.secondLayout.setVisible(false)
            }
            // The second half is handled the same way as the first, but into its own set of views.
            binding.label6.text = item.second.state
            val secondPriceData = item.second.todayPrice
            if (secondPriceData != null) {
                binding.thirdLayout.setVisible(true)
                binding.fourthLayout.setVisible(true)
                // The separator belongs to the second half and is hidden only when that half has
                // no todayPrice.
                binding.separator.setVisible(true)
                binding.text7.text = "${item.second.unit} ${secondPriceData.petrol}"
                //Petrol
                secondPriceData.petrolPriceStatus.setPriceStatus(
                    binding.text6,
                    secondPriceData.petrolPriceDiff.toString()
                )
                binding.label5.text = petrolLabel
                binding.text5.text = "${item.second.unit} ${secondPriceData.diesel}"
                //Diesel
                secondPriceData.dieselPriceStatus.setPriceStatus(
                    binding.text8,
                    secondPriceData.dieselPriceDiff.toString()
                )
                binding.label4.text = dieselLabel
            } else {
                binding.thirdLayout.setVisible(false)
                binding.fourthLayout.setVisible(false)
                binding.separator.setVisible(false)
            }
        }

        /**
         * The status is lowercased with Locale.ENGLISH, so "UP" and "Up" both match and the device
         * locale cannot change how it is compared. For example, status "Down" with a change of 1.5
         * shows "-1.5" in color w1. Any other status, including an empty one, shows the change
         * with no sign in color i0.
         */
        private fun String.setPriceStatus(views: AppCompatTextView, fuelPriceDiff: String) {
            when (this.lowercase(Locale.ENGLISH)) {
                "up" -> {
                    views.text = "+$fuelPriceDiff"
                    views.setTextColor(ContextCompat.getColor(context, R.color.L2))
                }
                "down" -> {
                    views.text = "-$fuelPriceDiff"
                    views.setTextColor(ContextCompat.getColor(context, R.color.w1))
                }
                else -> {
                    views.text = fuelPriceDiff
                    views.setTextColor(ContextCompat.getColor(context, R.color.i0))
                }
            }
        }

    }
}
