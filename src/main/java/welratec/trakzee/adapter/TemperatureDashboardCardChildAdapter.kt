/*
 * Binds one port entry of a dashboard card in the multi-port list. Each of four readings is
 * rendered as a bold, enlarged number followed by a plain unit, and the current temperature also
 * gets a priority marker and colour. TemperatureDashboardCardAdapter creates one instance per card
 * and hands that card's portData to setItems. BaseRecyclerAdapter then calls bindItem for each
 * entry. ImageHelper turns temperatureStatus into both the marker drawable and the text colour.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import welratec.trakzee.databinding.LayTemperatureDashboardListItemBinding
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.models.TemperatureDashboardItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class TemperatureDashboardCardChildAdapter(private val context: Context) :
    BaseRecyclerAdapter<TemperatureDashboardItem.PortData, LayTemperatureDashboardListItemBinding>(
        inflate = LayTemperatureDashboardListItemBinding::inflate,
    ) {

    private val imageHelper = ImageHelper(context = context)

    override fun bindItem(
        binding: LayTemperatureDashboardListItemBinding,
        item: TemperatureDashboardItem.PortData,
        position: Int
    ) {
        binding.textView5.text = item.port

        val builder = SpannableStringBuilder()
        val boldSpan = StyleSpan(Typeface.BOLD)
        // The builder is empty, so start is 0 and both spans begin at the number's first
        // character.
        val start = builder.length
        builder.append(item.temperatureValue.toString())
        // Scales the number to 1.2 times the view's text size. With a temperatureValue of 4.5, the
        // three characters "4.5" are enlarged and bold, while the unit appended later stays at
        // normal size and weight.
        builder.setSpan(
            RelativeSizeSpan(1.2f),
            0,
            item.temperatureValue.toString().length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // SPAN_INCLUSIVE_EXCLUSIVE does not extend the bold over text appended at the end. That is
        // why both spans are set before the space and unit are added.
        builder.setSpan(boldSpan, start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.append(" ").append(item.temperatureUnit)
        binding.textView2.text = builder

        val builder1 = SpannableStringBuilder()
        val boldSpan1 = StyleSpan(Typeface.BOLD)
        val start1 = builder1.length
        builder1.append(item.temperatureHigh.toString())
        builder1.setSpan(
            RelativeSizeSpan(1.2f),
            0,
            item.temperatureHigh.toString().length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder1.setSpan(boldSpan1, start1, builder1.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        builder1.append(" ").append(item.temperatureUnit)
        binding.textView3.text = builder1

        val builder2 = SpannableStringBuilder()
        val boldSpan2 = StyleSpan(Typeface.BOLD)
        val start2 = builder2.length
        builder2.append(item.temperatureLaw.toString())
        builder2.setSpan(
            RelativeSizeSpan(1.2f),
            0,
            item.temperatureLaw.toString().length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder2.setSpan(boldSpan2, start2, builder2.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        builder2.append(" ").append(item.temperatureUnit)
        binding.textView4.text = builder2

        // Humidity follows the same pattern but is written to textView1, separate from the three
        // temperature views.
        val builder3 = SpannableStringBuilder()
        val boldSpan3 = StyleSpan(Typeface.BOLD)
        val start3 = builder3.length
        builder3.append(item.humidityValue.toString())
        builder3.setSpan(
            RelativeSizeSpan(1.2f),
            0,
            item.humidityValue.toString().length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder3.setSpan(boldSpan3, start3, builder3.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        builder3.append(" ").append(item.humidityUnit)
        binding.textView1.text = builder3

        // Only textView2, the current temperature, takes the priority colour and marker; the high,
        // low and humidity views keep their layout styling.
        val color = imageHelper.getPriorityColor(item.temperatureStatus, context)

        binding.textView2.apply {
            setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    context,
                    imageHelper.getPriorityMarkerResId(item.temperatureStatus)
                ), null, null, null
            )
            setTextColor(color)
        }

    }
}
