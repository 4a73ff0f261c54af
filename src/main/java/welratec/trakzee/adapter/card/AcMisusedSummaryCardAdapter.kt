/*
 * Lists one summary card per vehicle in an AC-misuse report. The init block registers the vehicle
 * number as the text the base adapter's filter uses. bindItem fills each card with counts and
 * durations labelled from string resources. The info icon builds a one-row vehicle details list
 * holding the IMEI and passes it to ReportBottomSheetDialog.
 */
package welratec.trakzee.adapter.card

import welratec.trakzee.R
import welratec.trakzee.databinding.LayAcMisusedSummaryCardItemBinding
import welratec.trakzee.extra.ReportBottomSheetDialog
import welratec.trakzee.models.AcMisusedSummaryItem
import welratec.trakzee.models.VehicleInfoItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class AcMisusedSummaryCardAdapter :
    BaseRecyclerAdapter<AcMisusedSummaryItem, LayAcMisusedSummaryCardItemBinding>(
        inflate = { layoutInflater, viewGroup, b ->
            LayAcMisusedSummaryCardItemBinding.inflate(
                layoutInflater,
                viewGroup,
                b
            )
        }
    ) {

    init {
        // Search and filter text is taken only from vehicleNo, so driver names or durations do not
        // match.
        addFilterConsumers(object : FilterConsumer<AcMisusedSummaryItem> {
            override fun apply(item: AcMisusedSummaryItem): String {
                return item.vehicleNo
            }
        })
    }

    override fun bindItem(
        binding: LayAcMisusedSummaryCardItemBinding,
        item: AcMisusedSummaryItem,
        position: Int,
    ) {
        binding.tvVehicleNo.text = item.vehicleNo
        // The unit comes first and the count sits in brackets, so a noOfTimes of 3 reads as the
        // duration unit followed by "(3 " plus the times label and ")".
        binding.tvNoOfTimes.text = "${requireContext().getString(R.string.duration_unit)} (${item.noOfTimes} ${requireContext().getString(R.string.times_label)})"
        binding.tvTotalDuration.text = item.totalDuration
        binding.tvDriver.text = item.driver
        binding.tvAvgDuration.text = "${item.avgDuration} ${requireContext().getString(R.string.duration_unit)}"
        binding.tvLngDuration.text = "${item.lngDuration} ${requireContext().getString(R.string.duration_unit)}"

        binding.ivInfo.setOnClickListener {
            // A new list is built on every tap, so it always holds the item's current IMEI.
            val items = ArrayList<VehicleInfoItem>()
            items.add(VehicleInfoItem(requireContext().getString(R.string.imei_number), item.imeiNo.toString(), R.drawable.ic_imei))
            // The dialog is titled with the vehicle number and given only the IMEI row.
            ReportBottomSheetDialog(requireContext(), item.vehicleNo, items)
        }
    }
}
