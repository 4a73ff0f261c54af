/*
 * Binds each BeaconSensorData to a tooltip row that shows only an icon. The image is chosen from
 * the port name through ImageHelper, and the background tint comes from the port status: 0 gives
 * the off color, 1 the on color, and any other value a third color.
 */
package welratec.trakzee.adapter

import androidx.core.content.ContextCompat
import welratec.trakzee.R
import welratec.trakzee.databinding.LayTooltipBeaconPortItemBinding
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.models.BeaconSensorData
import welratec.trakzee.widget.BaseRecyclerAdapter

class BeaconPortListAdapter :
    BaseRecyclerAdapter<BeaconSensorData, LayTooltipBeaconPortItemBinding>(
        LayTooltipBeaconPortItemBinding::inflate
    ) {
    override fun bindItem(
        binding: LayTooltipBeaconPortItemBinding,
        item: BeaconSensorData,
        position: Int
    ) {
        binding.iconView.setImageResource(ImageHelper.getInstance(requireContext()).getBeaconIconResId(item.portName))
        // Every branch sets a tint, so a reused row never keeps the color of the item it showed
        // before.
        when (item.portStatus) {
            0 -> {
                binding.iconView.backgroundTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.port_status_off)
            }

            1 -> {
                binding.iconView.backgroundTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.port_status_on)
            }

            else -> {
                binding.iconView.backgroundTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.port_status_other)
            }
        }
    }
}
