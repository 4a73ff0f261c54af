/*
 * Shows one summary card per vehicle analog reading: vehicle number, max, min and current values,
 * last data time and AI port, plus an icon chosen by the item's image code. Filtering is keyed on
 * the vehicle number. Tapping the content area builds a one-entry list holding the IMEI. It then
 * passes that list to ReportBottomSheetDialog, with the vehicle number as the title.
 */
package welratec.trakzee.adapter.card

import welratec.trakzee.R
import welratec.trakzee.databinding.LayAnalogDataSummaryCardItemBinding
import welratec.trakzee.extra.ReportBottomSheetDialog
import welratec.trakzee.models.AnalogDataSummaryItem
import welratec.trakzee.models.VehicleInfoItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class AnalogDataSummaryCardAdapter
    :
    BaseRecyclerAdapter<AnalogDataSummaryItem, LayAnalogDataSummaryCardItemBinding>(
        inflate = LayAnalogDataSummaryCardItemBinding::inflate
    ) {

    init {
        addFilterConsumers(object : FilterConsumer<AnalogDataSummaryItem> {
            override fun apply(item: AnalogDataSummaryItem): String = item.vehicleNo
        })
    }

    override fun bindItem(
        binding: LayAnalogDataSummaryCardItemBinding,
        item: AnalogDataSummaryItem,
        position: Int
    ) {
        // Only image codes 107, 10, 3 and 5 set an icon; any other code clears imageView3.
        when (item.image) {
            107 -> {
                binding.imageView3.setImageResource(R.drawable.G0)
            }

            10 -> {
                binding.imageView3.setImageResource(R.drawable.S1)
            }
            3 -> {
                binding.imageView3.setImageResource(R.drawable.C0)
            }

            5 -> {
                binding.imageView3.setImageResource(R.drawable.H0)
            }

            else -> {
                // Clearing the image matters because views are recycled. Without it, a card with
                // an unmapped code would keep the icon of the vehicle it showed before.
                binding.imageView3.setImageDrawable(null)
            }
        }


        binding.textView10.text = item.vehicleNo

        // The numbers go through string templates so they can be set as text, so a maxVal of 12.5
        // shows "12.5".
        binding.textView6.text = "${item.maxVal}"

        binding.textView7.text = "${item.minVal}"

        binding.textView2.text = "${item.currentVal}"

        // last update time
        binding.textView1.text = "${item.lastDataTime}"

        binding.textView9.text = item.aiPortNo


        binding.contentLayout.setOnClickListener {
            // A new list is built on every tap from the item captured at bind time.
            val list: ArrayList<VehicleInfoItem> = ArrayList()
            list.add(
                VehicleInfoItem(
                    label = requireContext().getString(R.string.imei_number),
                    value = item.imeiNo,
                    icon = R.drawable.v5
                )
            )

            ReportBottomSheetDialog(
                mContext = requireContext(),
                title = item.vehicleNo,
                alData = list
            )
        }
    }

}
