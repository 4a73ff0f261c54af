/*
 * Binds one TirePressureDetailItem to a card by copying eight of its text fields, from serial
 * number to timestamp, into text views with no formatting. Filtering matches on tireSerialNumber.
 */
package welratec.trakzee.adapter.card

import welratec.trakzee.databinding.LayObjectTirePressureDetailCardItemBinding
import welratec.trakzee.models.TirePressureDetailItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class ObjectTirePressureDetailCardAdapter :
    BaseRecyclerAdapter<TirePressureDetailItem, LayObjectTirePressureDetailCardItemBinding>(
        LayObjectTirePressureDetailCardItemBinding::inflate
    ) {
    init {
        // Only the tire serial number feeds the base adapter's filter, so fields such as sensorId
        // take no part in filtering.
        addFilterConsumers(FilterConsumer { item: TirePressureDetailItem -> item.tireSerialNumber })
    }

    override fun bindItem(
        binding: LayObjectTirePressureDetailCardItemBinding,
        item: TirePressureDetailItem,
        position: Int,
    ) {
        with(binding) {
            text12.text = item.tireSerialNumber
            text1.text = item.axleNo
            text7.text = item.tirePosition
            text9.text = item.pressure
            text5.text = item.temperature
            text6.text = item.batterVoltage
            text10.text = item.sensorId
            text3.text = item.dateTime
        }
    }
}
