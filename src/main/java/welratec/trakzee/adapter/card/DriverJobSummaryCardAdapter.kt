/*
 * Binds per-driver job summaries to cards: total jobs, completed with and without issue, failed,
 * distance, total cost and alert count. Unlike the other card adapters here, it registers no
 * filter consumer.
 */
package welratec.trakzee.adapter.card

import welratec.trakzee.databinding.LayDriverJobSummaryReportCardItemBinding
import welratec.trakzee.extension.getCurrencySymbol
import welratec.trakzee.extension.toShortDistanceUnit
import welratec.trakzee.models.DriverJobSummaryItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class DriverJobSummaryCardAdapter :
    BaseRecyclerAdapter<DriverJobSummaryItem, LayDriverJobSummaryReportCardItemBinding>(LayDriverJobSummaryReportCardItemBinding::inflate) {

    override fun bindItem(
        binding: LayDriverJobSummaryReportCardItemBinding,
        item: DriverJobSummaryItem,
        position: Int
    ) {
        binding.apply {
            detailText10.text = item.driver
            detailText9.text = item.totalJobs.toString()

            detailText4.text = item.completed.toString()
            detailText17.text = item.completedWithoutIssue.toString()

            detailText15.text = item.completedWithIssue.toString()
            detailText8.text = item.failed.toString()

            // The unit goes through toShortDistanceUnit before display, whereas the port and
            // rating adapters print distanceUnit as received.
            detailText6.text = item.distance.toString() + " " + item.distanceUnit.toShortDistanceUnit()
            // The currency symbol sits in parentheses ahead of the amount, so a symbol X with
            // totalJobCost 120 reads "(X) 120".
            detailText13.text = "(${item.currencyUnit.getCurrencySymbol()}) ${item.totalJobCost}"

            detailText1.text = item.totalAlert.toString()

        }
    }
}
