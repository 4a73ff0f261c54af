/*
 * Binds per-vehicle digital port summaries to list cards: open and close durations, open and close
 * counts, driver and port. BaseRecyclerAdapter supplies the inflation, the context and the
 * filtering, which here matches on vehicle number.
 */
package welratec.trakzee.adapter.card

import welratec.trakzee.R
import welratec.trakzee.databinding.LayDigitalPortSummaryCardItemBinding
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.models.DigitalPortSummaryItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class DigitalPortSummaryCardAdapter :
    BaseRecyclerAdapter<DigitalPortSummaryItem.Ports, LayDigitalPortSummaryCardItemBinding>(LayDigitalPortSummaryCardItemBinding::inflate) {

    init {
        addFilterConsumers(
            FilterConsumer { item -> item.vehicleNo }
        )
    }

    override fun bindItem(binding: LayDigitalPortSummaryCardItemBinding, item: DigitalPortSummaryItem.Ports, position: Int) {
        val port = item.port
        binding.apply {
            // ImageHelper picks the icon from the port value, the same string shown as text in
            // textView6.
            iconSecond.setImageResource(
                ImageHelper.getInstance(requireContext()).getDigitalReportIconResId(port)
            )
            textView7.text = item.vehicleNo
            // Durations arrive as strings and get a unit label appended, while the open and close
            // counts are numbers converted with toString.
            textView2.text = item.openDuration + " " + requireContext().getString(R.string.No)
            textView4.text = item.noOfOpen.toString() + " " + requireContext().getString(R.string.nN)
            textView3.text = item.closeDuration + " " + requireContext().getString(R.string.No)
            textView5.text = item.noOfClose.toString() + " " + requireContext().getString(R.string.nN)
            textView1.text = item.driverName
            textView6.text = item.port
        }
    }
}
