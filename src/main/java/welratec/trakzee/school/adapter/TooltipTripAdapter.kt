/*
 * Binds TripInfoItem rows into tooltip cards: the trip type on a coloured button, the name and
 * status text, and an optional block of estimated and actual times that is shown only when
 * showTime is true.
 */
package welratec.trakzee.school.adapter

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import welratec.trakzee.R
import welratec.trakzee.databinding.ItemTooltipTripBinding
import welratec.trakzee.widget.BaseRecyclerAdapter

class TooltipTripAdapter(private val showTime: Boolean = false) :
    BaseRecyclerAdapter<TripInfoItem, ItemTooltipTripBinding>({ inflater, parent, attach ->
        ItemTooltipTripBinding.inflate(inflater, parent, attach)
    }) {
    override fun bindItem(binding: ItemTooltipTripBinding, item: TripInfoItem, position: Int) {
        // Turns "PICKUP" into "Pickup" by lowercasing everything and then uppercasing the first
        // character.
        binding.button.text = item.tripType.lowercase().replaceFirstChar { it.uppercase() }
        binding.tooltipLabel.text = item.tripName
        binding.labelText.text = item.tripStatus
        val bgColor = if (item.isPickup) R.color.A2 else R.color.B0
        // Tinting through backgroundTintList is used above API 23; on API 23 and lower the
        // background drawable gets a SRC_OVER colour filter instead.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            binding.button.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), bgColor))
        } else {
            binding.button.background.setColorFilter(ContextCompat.getColor(requireContext(), bgColor), PorterDuff.Mode.SRC_OVER)
        }
        binding.labelText.setTextColor(ContextCompat.getColor(requireContext(), item.statusColorRes))
        with(binding.estAndActual) {
            // The time texts are filled even when the block is hidden.
            root.isVisible = showTime
            sixthText3.text = item.estStartTime
            sixthText2.text = item.estEndTime
            sixthText.text = item.actStartTime
            txtStartTimeTitle.text = item.actEndTime
            fifthButton1.text = item.estDuration
            fifthButton.text = item.actDuration
        }
    }
}
