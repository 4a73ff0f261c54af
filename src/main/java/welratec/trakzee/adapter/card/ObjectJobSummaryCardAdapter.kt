/*
 * Binds one report card row per object from its job summary totals. Counts are written as plain
 * text, distance gets a short unit suffix, and cost gets a bracketed currency symbol in front. The
 * init block registers the object name as the string that the base adapter's filter consumer
 * returns for each item.
 */
package welratec.trakzee.adapter.card

import welratec.trakzee.databinding.LayObjectJobSummaryReportCardItemBinding
import welratec.trakzee.extension.getCurrencySymbol
import welratec.trakzee.extension.toShortDistanceUnit
import welratec.trakzee.models.ObjectJobSummaryItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class ObjectJobSummaryCardAdapter :
    BaseRecyclerAdapter<ObjectJobSummaryItem, LayObjectJobSummaryReportCardItemBinding>(
        LayObjectJobSummaryReportCardItemBinding::inflate
    ) {

    init {
        addFilterConsumers(object :
            FilterConsumer<ObjectJobSummaryItem> {
            override fun apply(item: ObjectJobSummaryItem): String = item.objectName
        })
    }

    override fun bindItem(
        binding: LayObjectJobSummaryReportCardItemBinding,
        item: ObjectJobSummaryItem,
        position: Int
    ) {

        binding.text10.text = item.objectName
        binding.text9.text = item.totalJobs.toString()
        binding.text4.text = item.completed.toString()
        binding.text17.text = item.completedWithoutIssue.toString()
        binding.text15.text = item.completedWithIssue.toString()
        binding.text8.text = item.failed.toString()
        // The number and the unit are joined with one space, so a distance of 12.5 shows as "12.5
        // " followed by the unit's short form.
        binding.text6.text = item.distance.toString() + " " + item.distanceUnit.toShortDistanceUnit()
        // The currency symbol goes in brackets before the cost, for example "(symbol) 120" when
        // totalJobCost is 120.
        binding.text13.text = "(" + item.currencyUnit.getCurrencySymbol() + ") " + item.totalJobCost
        binding.text1.text = item.totalAlert.toString()
    }
}
