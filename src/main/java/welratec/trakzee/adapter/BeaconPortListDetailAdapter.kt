/*
 * Binds each BeaconSensorData to a detailed tooltip row. The icon image is looked up from the port
 * name, and the icon's background tint follows the port status: 0 gives the off color, 1 the on
 * color, and anything else a third color. The port name and value are then shown as text.
 */
package welratec.trakzee.adapter

import androidx.core.content.ContextCompat
import welratec.trakzee.R
import welratec.trakzee.databinding.LayTooltipBeaconPortDetailItemBinding
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.models.BeaconSensorData
import welratec.trakzee.widget.BaseRecyclerAdapter

class BeaconPortListDetailAdapter :
    BaseRecyclerAdapter<BeaconSensorData, LayTooltipBeaconPortDetailItemBinding>(
        LayTooltipBeaconPortDetailItemBinding::inflate
    ) {
    override fun bindItem(
        binding: LayTooltipBeaconPortDetailItemBinding,
        item: BeaconSensorData,
        position: Int
    ) {
        binding.iconView.setImageResource(ImageHelper.getInstance(requireContext()).getBeaconIconResId(item.portName))
        // Every status value reaches one branch, so each bind overwrites the tint left on a reused
        // row.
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
        // Both texts are set on every bind, so reused rows show only the current item.
        binding.label.text = item.portName
        binding.value.text = item.portValue
    }
}
