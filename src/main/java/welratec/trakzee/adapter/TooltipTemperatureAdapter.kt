/*
 * Fills a tooltip row with the name of a temperature port and its reading, using a layout that the
 * base recycler adapter inflates.
 */
package welratec.trakzee.adapter

import welratec.trakzee.databinding.ItemTooltipTemperatureBinding
import welratec.trakzee.models.TooltipItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class TooltipTemperatureAdapter protected constructor() : BaseRecyclerAdapter<TooltipItem.TemperatureData, ItemTooltipTemperatureBinding>(ItemTooltipTemperatureBinding::inflate) {

    override fun bindItem(binding: ItemTooltipTemperatureBinding, item: TooltipItem.TemperatureData, position: Int) {
        binding.firstText.text = item.temperaturePort
        // The reading and its unit are joined with a space, so 4.5 and "°C" become "4.5 °C".
        binding.secondText.text = "${item.temperature} ${item.unit}"
    }
}
