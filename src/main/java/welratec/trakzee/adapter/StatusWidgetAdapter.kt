/*
 * Binds ChartValue entries into status rows showing a translated name, a count with a suffix and a
 * color applied to both the count text and the icon.
 */
package welratec.trakzee.adapter

import android.graphics.Color
import welratec.trakzee.databinding.LayWidgetStatusItemBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.ChartValue
import welratec.trakzee.widget.BaseRecyclerAdapter

class StatusWidgetAdapter :
    BaseRecyclerAdapter<ChartValue, LayWidgetStatusItemBinding>(LayWidgetStatusItemBinding::inflate) {

    override fun bindItem(
        binding: LayWidgetStatusItemBinding,
        item: ChartValue,
        position: Int
    ) {
        binding.apply {
            tvStatusName.text = Utility.translateLabel("3015", item.x)
            // The fractional part of y1 is dropped, not rounded, so 12.9 becomes 12, followed by
            // extraValue.
            tvStatusCount.text = "${item.y1.toInt()} ${item.extraValue}"
            // A null or empty color falls back to a fixed hex value. Color.parseColor throws
            // IllegalArgumentException for strings it cannot parse.
            val colorHex = item.color?.takeIf { it.isNotEmpty() } ?: "#1872E7"
            tvStatusCount.setTextColor(Color.parseColor(colorHex))
            ivStatusIcon.setColorFilter(Color.parseColor(colorHex))
        }
    }
}
