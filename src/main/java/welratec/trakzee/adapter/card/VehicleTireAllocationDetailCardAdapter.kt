/*
 * Binds each tire event model to a detail card. The title combines two localized labels with the
 * axle number and tire position, and the value fields show the event count, brand, serial number,
 * condition, mileage and description. The init block gives the base adapter's filtering the tire
 * brand.
 */
package welratec.trakzee.adapter.card

import android.content.Context
import welratec.trakzee.R
import welratec.trakzee.databinding.LayVehicleTierAllocationDetailCardItemBinding
import welratec.trakzee.models.TireEventsModel
import welratec.trakzee.widget.BaseRecyclerAdapter

class VehicleTireAllocationDetailCardAdapter(
    private val mContext: Context
) : BaseRecyclerAdapter<TireEventsModel, LayVehicleTierAllocationDetailCardItemBinding>(LayVehicleTierAllocationDetailCardItemBinding::inflate) {
    /**
     * Count and mileage are shown through toString. The description falls back to "--" when it is
     * empty or contains only whitespace.
     */
    override fun bindItem(binding: LayVehicleTierAllocationDetailCardItemBinding, item: TireEventsModel, position: Int) {
        // ********** title
        binding.titleText.text = requireContext().getString(R.string.H8) + " " + item.axleNumber + " - " + requireContext().getString(R.string.dN) + " " + item.tirePosition

        // *****************Value
        // value 1
        binding.valueOneText.text = item.totalTireEvent.toString()

        // value 3
        binding.valueThreeText.text = item.tireBrand

        // value 10
        binding.valueTenText.text = item.tireSerialNo

        // value 5
        binding.valueFiveText.text = item.tireCondition

        // value 8
        binding.valueEightText.text = item.mileage.toString()

        // value 6
        binding.valueSixText.text = item.description.ifBlank { "--" }
    }

    /**
     * Only tireBrand is supplied for filtering, so a search on serial number or condition finds
     * nothing.
     */
    init {
        addFilterConsumers(
            FilterConsumer { item -> item.tireBrand }
        )
    }

}
