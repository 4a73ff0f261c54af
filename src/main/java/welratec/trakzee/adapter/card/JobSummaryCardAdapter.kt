/*
 * Binds job summary report cards that carry no fuel figures: each JobSummaryItem's name, number,
 * job counts, distance, cost, alert count and total expense are written into numbered card text
 * views. A tap on contentLayoutTwo passes the item to the optional OnPreviewClickListener given to
 * the constructor. The init block registers a filter consumer that returns jobName.
 */
package welratec.trakzee.adapter.card

import android.view.View
import welratec.trakzee.databinding.LayJobSummaryReportCardItemBinding
import welratec.trakzee.extension.getCurrencySymbol
import welratec.trakzee.extension.toShortDistanceUnit
import welratec.trakzee.models.JobSummaryItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class JobSummaryCardAdapter(private val listener: OnPreviewClickListener?) :
    BaseRecyclerAdapter<JobSummaryItem, LayJobSummaryReportCardItemBinding>(
        LayJobSummaryReportCardItemBinding::inflate
    ) {

    override fun bindItem(
        binding: LayJobSummaryReportCardItemBinding,
        item: JobSummaryItem,
        position: Int
    ) {
        // Bind data to views
        binding.cardText11.text = item.jobName
        binding.cardText9.text = "${item.totalJobs}"
        binding.cardText6.text = "${item.completed}"
        binding.cardText21.text = "${item.completedWithoutIssue}"
        binding.cardText19.text = "${item.completedWithIssue}"
        binding.cardText8.text = "${item.failed}"
        // Distance is the value, a space, then the short unit, so approxDistance 8 reads "8 unit".
        binding.cardText4.text = "${item.approxDistance} ${item.distanceUnit.toShortDistanceUnit()}"
        // Both money views put the currency symbol in parentheses before the amount, so
        // totalJobCost 120 reads "(symbol) 120".
        binding.cardText15.text =
            "(${item.currencyUnit.getCurrencySymbol()}) ${item.totalJobCost}"
        binding.cardText1.text = "${item.totalAlert}"
        binding.cardText17.text = "(${item.currencyUnit.getCurrencySymbol()}) ${item.totalExpense}"
        binding.cardText10.text = item.jobNo
        binding.contentLayoutTwo.setOnClickListener { view -> handleItemClick(item, view) }
    }

    interface OnPreviewClickListener {
        fun onPreviewClick(item: JobSummaryItem)
    }

    private fun handleItemClick(
        item: JobSummaryItem,
        view: View
    ) {
        // With no listener the tap is ignored.
        listener?.onPreviewClick(item)
    }

    init {
        addFilterConsumers(object : FilterConsumer<JobSummaryItem> {
            override fun apply(item: JobSummaryItem): String = item.jobName
        })
    }
}
