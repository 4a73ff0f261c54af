/*
 * Binds each unplanned usage summary item to a card showing vehicle, total trips, distance with
 * its short distance unit, duration with the localized unit string, and driver.
 */
package welratec.trakzee.reports.school.unplannedusagesummary

import welratec.trakzee.R
import welratec.trakzee.databinding.ItemUnplannedUsageSummaryCardBinding
import welratec.trakzee.extension.toShortDistanceUnit
import welratec.trakzee.models.UnplannedUsageSummaryItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class UnPlannedUsageSummaryCardAdapter :
    BaseRecyclerAdapter<UnplannedUsageSummaryItem, ItemUnplannedUsageSummaryCardBinding>(
        ItemUnplannedUsageSummaryCardBinding::inflate
    ) {
    override fun bindItem(
        binding: ItemUnplannedUsageSummaryCardBinding,
        item: UnplannedUsageSummaryItem,
        position: Int
    ) {
        binding.textView2.text = item.vehicle
        binding.textView3.text = "${item.totalTrips}"
        // The unit label comes from outputScaling, so the value and its label stay in step for
        // each item.
        binding.checkPoint.setValue("${item.distance} ${item.outputScaling.toShortDistanceUnit()}")
        binding.checkPoint3.setValue("${item.duration} ${requireContext().getString(R.string.duration_unit)}")
        binding.checkPoint2.setValue(item.driver)
    }
}
