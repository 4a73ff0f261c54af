/*
 * Binds one vehicle card on a temperature dashboard. Each card shows header text with a status
 * colour, a nested list of sensor ports, and port readings either inline or as a second nested
 * list. In init the adapter registers a filter consumer keyed on plateNo and passes false to
 * setRecyclable, both inherited from BaseRecyclerAdapter. Each bind creates a fresh sensor-port
 * adapter and, for multi-port cards, a fresh child adapter, and stores them in the mutable fields.
 * ImageHelper supplies the status colour, the priority icon and the priority colour.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import welratec.trakzee.databinding.LayTemperatueDashboardCardBinding
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.models.TemperatureDashboardItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class TemperatureDashboardCardAdapter(private val context: Context) :
    BaseRecyclerAdapter<TemperatureDashboardItem, LayTemperatueDashboardCardBinding>(
        inflate = LayTemperatueDashboardCardBinding::inflate,
    ) {
    private val imageHelper = ImageHelper(context = context)
    /**
     * Reassigned in bindItem for every card with other than one port entry, so this first instance
     * is held only until such a card is bound.
     */
    private var childAdapter = TemperatureDashboardCardChildAdapter(context)
    private var sensorPortAdapter = TemperatureDashboardSensorPortAdapter(context)

    init {
        // The consumer maps each item to its plateNo, which is the value BaseRecyclerAdapter's
        // filtering receives for that card.
        addFilterConsumers(FilterConsumer { item ->
            item.plateNo
        })
        setRecyclable(false)
    }

    override fun bindItem(
        binding: LayTemperatueDashboardCardBinding,
        item: TemperatureDashboardItem,
        position: Int
    ) {
        binding.textView10.text = "${item.plateNo} - ${item.vehicleName}"
        binding.textView14.text = item.objectStatus
        // The status string is mapped by imageHelper to a colour resource, which ContextCompat
        // resolves against this context.
        binding.textView14.setTextColor(
            ContextCompat.getColor(
                context,
                imageHelper.getVehicleStatusColor(item.objectStatus)
            )
        )
        binding.textView6.text = item.lastUpdateTime
        binding.textView7.text = item.location

        // A new adapter per bind keeps each card's port list separate. One shared instance would
        // make every nested RecyclerView show the ports of whichever card called setItems last.
        sensorPortAdapter = TemperatureDashboardSensorPortAdapter(context)
        binding.recyclerView.adapter = sensorPortAdapter
        sensorPortAdapter.setItems(item.sensorPort)

        // Exactly one port entry is shown inline in the group views. Zero or several entries take
        // the else branch, so an empty portData shows the nested list with no rows.
        if (item.portData.size == 1) {
            binding.reportRecyclerView.isVisible = false
            binding.group.isVisible = true

            item.portData[0].apply {
                binding.textView12.text = port
                binding.textView11.text = temperatureValue.toString()
                binding.textView13.text = temperatureUnit

                val builder = SpannableStringBuilder()
                val boldSpan = StyleSpan(Typeface.BOLD)
                // The builder is empty, so start is 0 and the bold span covers only the number
                // appended next. RelativeSizeSpan(1.0f) leaves the size unchanged.
                val start = builder.length
                builder.append(humidityValue.toString())
                builder.setSpan(
                    RelativeSizeSpan(1.0f),
                    0,
                    humidityValue.toString().length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // SPAN_INCLUSIVE_EXCLUSIVE does not grow the span at its end, so the space and
                // unit appended afterwards stay plain. A humidityValue of 45 gives a bold "45"
                // followed by a regular space and unit.
                builder.setSpan(
                    boldSpan,
                    start,
                    builder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                builder.append(" ").append(humidityUnit)
                binding.textView5.text = builder

                val builder1 = SpannableStringBuilder()
                val boldSpan1 = StyleSpan(Typeface.BOLD)
                val start1 = builder1.length
                builder1.append(temperatureHigh.toString())
                builder1.setSpan(
                    RelativeSizeSpan(1.0f),
                    0,
                    temperatureHigh.toString().length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                builder1.setSpan(
                    boldSpan1,
                    start1,
                    builder1.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                builder1.append(" ").append(temperatureUnit)
                binding.textView8.text = builder1

                val builder2 = SpannableStringBuilder()
                val boldSpan2 = StyleSpan(Typeface.BOLD)
                val start2 = builder2.length
                builder2.append(temperatureLaw.toString())
                builder2.setSpan(
                    RelativeSizeSpan(1.0f),
                    0,
                    temperatureLaw.toString().length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                builder2.setSpan(
                    boldSpan2,
                    start2,
                    builder2.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                builder2.append(" ").append(temperatureUnit)
                binding.textView9.text = builder2

                // The icon and the colour of the value and unit all derive from temperatureStatus,
                // so a status change updates them together.
                binding.imageView4.setImageResource(
                    imageHelper.getPriorityIconResId(
                        temperatureStatus
                    )
                )
                val color = imageHelper.getPriorityColor(temperatureStatus, context)
                binding.textView11.setTextColor(color)
                binding.textView13.setTextColor(color)
            }


        } else {
            binding.reportRecyclerView.isVisible = true
            binding.group.isVisible = false

            // As with the sensor ports, a new adapter per card keeps one card's port entries from
            // appearing in another card's recycler.
            childAdapter = TemperatureDashboardCardChildAdapter(context)
            binding.reportRecyclerView.adapter = childAdapter
            childAdapter.setItems(item.portData)
        }
    }
}
