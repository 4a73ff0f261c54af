/*
 * Binds one analog reading per card, showing the time, speed and distance with their units, the
 * ignition state and the current value. Filtering is keyed on the AI port number. The ignition
 * text also picks the icon and text colour of its own field.
 */
package welratec.trakzee.adapter.card

import android.content.Context
import androidx.core.content.ContextCompat
import welratec.trakzee.R
import welratec.trakzee.databinding.LayAnalogDataDetailCardBinding
import welratec.trakzee.models.AnalogDataDetailItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class AnalogDataDetailCardAdapter(
    private val context: Context
) : BaseRecyclerAdapter<AnalogDataDetailItem, LayAnalogDataDetailCardBinding>(
    inflate = LayAnalogDataDetailCardBinding::inflate
) {

    init {
        addFilterConsumers(object: FilterConsumer<AnalogDataDetailItem> {
            override fun apply(item: AnalogDataDetailItem): String = item.aiPortNo
        })
    }

    override fun bindItem(
        binding: LayAnalogDataDetailCardBinding,
        item: AnalogDataDetailItem,
        position: Int
    ) {
        binding.apply {
            analogFifthText.text = item.dataTime
            // Value and unit are joined with one space, so 60 and km/h give "60 km/h".
            analogFourthText.text = "${item.speed} ${item.speedUnit}"
            analogSecondText.text = "${item.distance} ${item.distanceUnit}"
            analogThirdText.text = item.ign
            // Ignition is matched without regard to case, so "ON" and "On" count as on. Any other
            // text, such as "off" or an empty string, takes the second icon here and the second
            // colour below.
            val drawable = if (item.ign.equals("on", true)) {
                R.drawable.E0
            } else {
                R.drawable.D0
            }
            analogThirdText.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0)

            val colorResId = if (item.ign.equals("on", true)) {
                R.color.i6
            } else {
                R.color.j6
            }
            analogThirdText.setTextColor(ContextCompat.getColor(context, colorResId))
            analogFirstText.text = item.currentVal
        }
    }
}
