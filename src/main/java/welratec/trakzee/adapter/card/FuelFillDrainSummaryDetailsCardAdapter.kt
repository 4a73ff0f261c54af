/*
 * Binds one date group of fuel fill and drain events to a card: the date goes in the header, and
 * each event in the group's reportData is inflated as its own row inside detailsLayout. Each row
 * shows the event type, the litre difference, the start and end times in upper case and the
 * location. The type text, the difference text and the icon are tinted with the event's color.
 */
package welratec.trakzee.adapter.card

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import java.util.Locale
import welratec.trakzee.databinding.LayFuelFillDrainCardDetailsItemBinding
import welratec.trakzee.databinding.LayFuleFillDrainItemBinding
import welratec.trakzee.models.FuelFillDrainWithGraphItem.FuelFillDrainDateWiseItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class FuelFillDrainSummaryDetailsCardAdapter(private val mContext: Context) :
    BaseRecyclerAdapter<FuelFillDrainDateWiseItem, LayFuelFillDrainCardDetailsItemBinding>(
        LayFuelFillDrainCardDetailsItemBinding::inflate
    ) {

    override fun bindItem(
        binding: LayFuelFillDrainCardDetailsItemBinding,
        item: FuelFillDrainDateWiseItem,
        position: Int
    ) {
        binding.valueText.text = item.date
        // Cards are reused, so rows added for an earlier item must be removed first or they would
        // pile up under the new date.
        binding.detailsLayout.removeAllViews()
        // A fresh row binding is inflated for every event on every bind, so no row state carries
        // over between cards.
        item.reportData.forEachIndexed { index, fuelFillDrainItem ->
            val itemView =
                LayFuleFillDrainItemBinding.inflate(LayoutInflater.from(mContext))
            val date = fuelFillDrainItem.eventDateTime
            // getEventColor returns a color resource id, which is resolved here to one color value
            // used for the icon tint and both texts.
            val color = ContextCompat.getColor(requireContext()!!, fuelFillDrainItem.getEventColor())
            itemView.textView4.text = fuelFillDrainItem.eventType
            itemView.textView5.text = "${fuelFillDrainItem.diff} ltr"
            itemView.textView3.text = date.startTime.uppercase(Locale.ROOT)
            itemView.textView2.text = date.endTime.uppercase(Locale.ROOT)
            itemView.textView1.text = fuelFillDrainItem.location
            itemView.textView5.setTextColor(color)
            itemView.icon1.backgroundTintList = ColorStateList.valueOf(color)
            itemView.textView4.setTextColor(color)
            // Only the last row hides its divider, so dividers separate rows without trailing
            // after the final one.
            if (index == item.reportData.size - 1) {
                itemView.divider1.visibility = View.GONE
            }
            binding.detailsLayout.addView(itemView.root)
        }
    }
}
