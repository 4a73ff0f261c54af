/*
 * Binds trailer summary records to cards that show the trailer name, attachment count, beacon tag,
 * distance, durations, speeds and alert counts. The list can be filtered by trailer name.
 */
package welratec.trakzee.adapter.card

import welratec.trakzee.R
import welratec.trakzee.databinding.LayTrailerSummaryCardItemBinding
import welratec.trakzee.models.TrailerActivitySummaryItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class TrailerActivitySummaryCardAdapter :
    BaseRecyclerAdapter<TrailerActivitySummaryItem, LayTrailerSummaryCardItemBinding>(
        LayTrailerSummaryCardItemBinding::inflate
    ) {

    init {
        // Filter by trailer name
        addFilterConsumers(FilterConsumer { it.trailer })
    }

    override fun bindItem(
        binding: LayTrailerSummaryCardItemBinding,
        item: TrailerActivitySummaryItem,
        position: Int
    ) {
        binding.apply {
            textView18.text = item.trailer
            // Numeric fields are turned into text with toString(), so they carry no grouping or
            // locale formatting.
            textView4.text = item.attachment.toString()
            textView7.text = item.beaconTag
            textView9.text = "${item.distance} ${item.distanceUnit}"
            // The duration_unit string is appended to the raw duration values; for example, a
            // running value of "02:10" shows that text followed by the unit.
            textView16.text = "${item.running} ${requireContext().resources.getString(R.string.duration_unit)}"
            textView11.text = "${item.idle} ${requireContext().resources.getString(R.string.duration_unit)}"
            textView17.text = "${item.stop} ${requireContext().resources.getString(R.string.duration_unit)}"
            textView5.text = "${item.avg} ${item.speedUnit}"
            textView12.text = "${item.max} ${item.speedUnit}"
            textView14.text = item.overSpeed.toString()
            // The alert field fills textView1, the same view that the detail adapter uses for its
            // alert total.
            textView1.text = item.alert.toString()
        }
    }
}
