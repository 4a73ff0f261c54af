/*
 * Shows job temperature detail items as checkpoint cards and lets the base adapter filter them by
 * the item's pid. Each bind writes the checkpoint, a status colored by a private string mapping,
 * the estimated arrival and departure, and temperature and load readings, each followed by its
 * unit. The info image hands the item to a bottom sheet. The constructor context is used only to
 * resolve status colors, while the sheet uses requireContext().
 */
package welratec.trakzee.adapter.card

import android.content.Context
import androidx.core.content.ContextCompat
import welratec.trakzee.R
import welratec.trakzee.databinding.LayJobTemperatureDetailCardBinding
import welratec.trakzee.models.JobTemperatureDetailItem
import welratec.trakzee.reports.jobtemperaturesummary.JobTemperatureDetailInfoBottomSheetDialog
import welratec.trakzee.widget.BaseRecyclerAdapter

class JobTemperatureDetailCardAdapter(
    private val mContext: Context
) : BaseRecyclerAdapter<JobTemperatureDetailItem, LayJobTemperatureDetailCardBinding>(
    LayJobTemperatureDetailCardBinding::inflate
) {

    init {
        addFilterConsumers(object : FilterConsumer<JobTemperatureDetailItem> {
            override fun apply(item: JobTemperatureDetailItem): String? {
                return item.pid
            }
        })
    }

    override fun bindItem(
        binding: LayJobTemperatureDetailCardBinding,
        item: JobTemperatureDetailItem,
        position: Int
    ) {
        binding.cardText3.text = item.checkPoint
        binding.cardText17.text = item.status
        binding.cardText17.setTextColor(item.status.getStatusColor())

        binding.cardText16.text = item.checkPointState
        binding.cardText5.text = item.estimatedArrival
        binding.cardText6.text = item.estimatedDeparture

        // Each reading joins its value and unit with a space, so 4.5 with the unit °C gives "4.5
        // °C"; the difference fields use the same pattern.
        binding.cardText2.text = "${item.temperatureArrival} ${item.temperatureUnit}"
        binding.cardText20.text = "${item.temperatureDeparture} ${item.temperatureUnit}"
        binding.cardText4.text = "${item.temperatureDifference} ${item.temperatureUnit}"

        binding.cardText10.text = "${item.loadArrival} ${item.loadUnit}"
        binding.cardText12.text = "${item.loadDeparture} ${item.loadUnit}"
        binding.cardText14.text = "${item.loadDifference} ${item.loadUnit}"
        binding.cardText7.text = item.event

        binding.imageOne.setOnClickListener {
            showInfoSheet(item)
        }
    }

    /**
     * Only the exact, case-sensitive strings Missed, Visited and "Visited (History)" get their own
     * colors; any other text, including another spelling, falls back to status_default.
     */
    private fun String.getStatusColor(): Int {
        val colorRes = when (this) {
            "Missed" -> R.color.status_missed
            "Visited" -> R.color.status_visited
            "Visited (History)" -> R.color.status_visited_history
            else -> R.color.status_default
        }
        return ContextCompat.getColor(mContext, colorRes)
    }

    /**
     * The sheet is given the whole item, so it can show fields beyond those on the card.
     */
    private fun showInfoSheet(item: JobTemperatureDetailItem) {
        JobTemperatureDetailInfoBottomSheetDialog(requireContext(), item)
    }

}
