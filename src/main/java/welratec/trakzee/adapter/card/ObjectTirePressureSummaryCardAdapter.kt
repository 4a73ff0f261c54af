/*
 * Binds each tire pressure summary row into its card layout, copying the vehicle name, tire count
 * and the sensor, pressure, temperature and battery readings into the card's text views, and
 * registers the vehicle name as the value the base adapter filters on.
 */
package welratec.trakzee.adapter.card

import welratec.trakzee.databinding.LayObjectTirePressureSummaryCardItemBinding
import welratec.trakzee.models.ObjectTirePressureSummaryItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class ObjectTirePressureSummaryCardAdapter :
    BaseRecyclerAdapter<ObjectTirePressureSummaryItem, LayObjectTirePressureSummaryCardItemBinding>(
        { inflater, parent, attach ->
            LayObjectTirePressureSummaryCardItemBinding.inflate(inflater, parent, attach)
        }
    ) {

    override fun bindItem(
        binding: LayObjectTirePressureSummaryCardItemBinding, item: ObjectTirePressureSummaryItem, position: Int
    ) {
        binding.textView13.text = item.vehicle
        // The tire count is turned into a string because a text view's text takes a CharSequence.
        binding.textView9.text = item.totalTires.toString()
        binding.textView11.text = item.tpmsSensors
        binding.textView7.text = item.lowPressure
        binding.textView1.text = item.highPressure
        binding.textView3.text = item.highTemperature
        binding.textView5.text = item.lowBatteryVoltage
    }

    init {
        // Filter on the vehicle field
        addFilterConsumers(
            FilterConsumer { it.vehicle }
        )
    }
}
