package welratec.trakzee.adapter

import android.graphics.Color
import welratec.trakzee.databinding.LayWidgetStatusItemBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.ChartValue
import welratec.trakzee.widget.BaseRecyclerAdapter

class StatusWidgetAdapter :
    BaseRecyclerAdapter<ChartValue, LayWidgetStatusItemBinding>(LayWidgetStatusItemBinding::inflate) {

    override fun populateItem(
        binding: LayWidgetStatusItemBinding,
        item: ChartValue,
        position: Int
    ) {
        binding.apply {
            label.text = Utility.getBehaviourColor("3015", item.x)
            // y1 is truncated, not rounded: 12.9 shows as "12" followed by extraValue.
            value.text = "${item.y1.toInt()} ${item.extraValue}"
            // A null or empty colour uses a fixed default; a malformed one makes Color.parseColor
            // throw.
            val colorHex = item.color?.takeIf { it.isNotEmpty() } ?: "#1872E7"
            value.setTextColor(Color.parseColor(colorHex))
            icon.setColorFilter(Color.parseColor(colorHex))
        }
    }
}
