/*
 * Shows per-date efficiency records as cards, filtered by date through the base adapter. bindItem
 * adds one unit string resource after time values and another after distance values. Efficiency
 * figures are shown as they are. Resources are read through both the stored context and the base
 * class's requireContext().
 */
package welratec.trakzee.adapter.card

import android.content.Context

import welratec.trakzee.R
import welratec.trakzee.databinding.LayObjectEfficiencyDetailCardItemBinding
import welratec.trakzee.models.ObjectEfficiencyDetailItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class ObjectEfficiencyDetailCardAdapter(
    mContext: Context
) : BaseRecyclerAdapter<ObjectEfficiencyDetailItem, LayObjectEfficiencyDetailCardItemBinding>(
    { inflater, parent, attach ->
        LayObjectEfficiencyDetailCardItemBinding.inflate(inflater, parent, attach)
    }
) {
    private val mContext = mContext

    init {
        addFilterConsumers(
            { item -> item.date }
       )
    }
    override fun bindItem(binding: LayObjectEfficiencyDetailCardItemBinding, item: ObjectEfficiencyDetailItem, position: Int) {
        binding.valueText19.text = item.date
        // Values are joined with a space and the localized unit text. For example, a workingTime
        // of "5" becomes "5 " followed by that resource's text.
        binding.valueText21.text = item.workingTime + " " + mContext.getString(R.string.No)
        binding.valueText11.text = item.efficiency
        binding.valueText18.text = item.travelTime + " " + mContext.getString(R.string.No)
        binding.valueText12.text = item.idleTime + " " + mContext.getString(R.string.No)
        binding.valueText20.text = item.stopTime + " " + mContext.getString(R.string.No)

        binding.valueText15.text = item.min_working_hrs + " " + requireContext().getString(R.string.No)
        binding.valueText3.text = item.diffWorkingHrs + " " + requireContext().getString(R.string.No)
        // The efficiency values carry no unit suffix, unlike the minimum and difference values
        // next to them.
        binding.valueText8.text = item.effWorkingHrs

        // The distance rows use a different unit resource from the time rows above.
        binding.valueText13.text = item.minDistanceTravel + " " + requireContext().getString(R.string.Eq)
        binding.valueText1.text = item.diffDistanceTravel + " " + requireContext().getString(R.string.Eq)
        binding.valueText6.text = item.effDistanceTravel
    }
}
