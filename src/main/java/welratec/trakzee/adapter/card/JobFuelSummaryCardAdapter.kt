/*
 * Binds per-job fuel summary cards for a report list: each JobFuelSummaryItem is written as text
 * into fixed views of its card, with counts shown as plain numbers and distance, volume and money
 * given unit or currency marks. A tap on the card's summary layout goes to the optional
 * OnPreviewClickListener passed to the constructor. The init block registers a filter consumer
 * that returns jobName, so that is the only field it hands to the base adapter.
 */
package welratec.trakzee.adapter.card

import android.view.View
import welratec.trakzee.databinding.LayJobFuelSummaryReportCardItemBinding
import welratec.trakzee.extension.getCurrencySymbol
import welratec.trakzee.extension.toShortDistanceUnit
import welratec.trakzee.extension.toShortVolumeUnit
import welratec.trakzee.models.JobFuelSummaryItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class JobFuelSummaryCardAdapter(private val listener: OnPreviewClickListener?) :
    BaseRecyclerAdapter<JobFuelSummaryItem, LayJobFuelSummaryReportCardItemBinding>(
        LayJobFuelSummaryReportCardItemBinding::inflate
    ) {

    override fun bindItem(
        binding: LayJobFuelSummaryReportCardItemBinding,
        item: JobFuelSummaryItem,
        position: Int
    ) {
        // Bind data to views
        binding.costText.text = item.jobName
        binding.refuelText.text = "${item.totalJobs}"
        binding.fuelUsedText.text = "${item.completed}"
        binding.noteText.text = "${item.completedWithoutIssue}"
        binding.fillText.text = "${item.completedWithIssue}"
        binding.idleText.text = "${item.failed}"
        binding.endText.text = "${item.approxDistance} ${item.distanceUnit.toShortDistanceUnit()}"
        // Money fields put the currency symbol in parentheses before the amount, so totalJobCost
        // 250 reads "(symbol) 250".
        binding.minText.text = "(${item.currencyUnit.getCurrencySymbol()}) ${item.totalJobCost}"
        binding.titleText.text = "${item.totalAlert}"
        // Volume values get their short unit in parentheses with no space, so 40 reads "40(unit)",
        // while distance above puts a space before its unit.
        binding.fuelLevelText.text =
            "${item.estFuelConsumption}(${item.fuelUnit.toShortVolumeUnit()})"
        binding.startText.text =
            "${item.approxActualFuelConsumption}(${item.fuelUnit.toShortVolumeUnit()})"
        binding.odometerText.text =
            "(${item.currencyUnit.getCurrencySymbol()}) ${item.estFuelCost}"
        binding.endFuelText.text =
            "(${item.currencyUnit.getCurrencySymbol()}) ${item.totalExpense}"
        binding.tankText.text = item.jobNo
        binding.summaryLayout.setOnClickListener { view -> handleItemClick(item, view) }
    }

    interface OnPreviewClickListener {
        fun onPreviewClick(item: JobFuelSummaryItem)
    }

    private fun handleItemClick(
        item: JobFuelSummaryItem,
        view: View
    ) {
        // A null listener makes the tap do nothing.
        listener?.onPreviewClick(item)
    }

    init {
        addFilterConsumers(object : FilterConsumer<JobFuelSummaryItem> {
            override fun apply(item: JobFuelSummaryItem): String = item.jobName
        })
    }
}
