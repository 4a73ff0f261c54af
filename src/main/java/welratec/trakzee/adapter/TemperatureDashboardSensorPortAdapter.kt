/*
 * Binds each sensor port of a dashboard card to a port label. It asks ImageHelper for a drawable
 * built from the port's name and status and sets that drawable as the label's icon.
 */
package welratec.trakzee.adapter

import android.content.Context
import welratec.trakzee.databinding.LayTemperatureDashboardSensorPortListItemBinding
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.models.TemperatureDashboardItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class TemperatureDashboardSensorPortAdapter(private val context: Context) :
    BaseRecyclerAdapter<TemperatureDashboardItem.SensorPort, LayTemperatureDashboardSensorPortListItemBinding>(
        inflate = LayTemperatureDashboardSensorPortListItemBinding::inflate,
    ) {

    private val imageHelper = ImageHelper(context = context)

    override fun bindItem(
        binding: LayTemperatureDashboardSensorPortListItemBinding,
        item: TemperatureDashboardItem.SensorPort,
        position: Int
    ) {
        // getPortDrawable returns a nullable drawable. The icon is set only when one comes back,
        // and no other part of the row is changed.
        imageHelper.getPortDrawable(
            item.portName,
            item.portStatus,
            0
        )?.let {
            binding.portText.setIconDrawable(it)
        }
    }

}
