/*
 * Binds each vehicle's loading and unloading totals, event counts, distance and alerts to a
 * summary card, joining every value with its unit or a string resource label.
 */
package welratec.trakzee.adapter.card

import welratec.trakzee.R
import welratec.trakzee.databinding.LayLoadingUnloadingSummaryCardItemBinding
import welratec.trakzee.extension.toShortDistanceUnit
import welratec.trakzee.models.LoadingUnloadingSummaryItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class LoadingUnloadingSummaryCardAdapter :
    BaseRecyclerAdapter<LoadingUnloadingSummaryItem, LayLoadingUnloadingSummaryCardItemBinding>(
        LayLoadingUnloadingSummaryCardItemBinding::inflate
    ) {

    init {
        // Registers the vehicle name as the string this adapter's filter consumer returns for an
        // item; it is the only consumer added here.
        addFilterConsumers(object : FilterConsumer<LoadingUnloadingSummaryItem>{
            override fun apply(item: LoadingUnloadingSummaryItem): String {
                return item.vehicle
            }
        })
    }

    override fun bindItem(
        binding: LayLoadingUnloadingSummaryCardItemBinding,
        item: LoadingUnloadingSummaryItem,
        position: Int
    ) {
        binding.textView9.text = item.vehicle
        // Loading and unloading amounts use item.unit as stored, while only the distance unit goes
        // through toShortDistanceUnit. For example, a loading of 120 with unit "L" reads "120 L".
        binding.textView5.text = "${item.loading} ${item.unit}"
        binding.textView3.text = "${item.loadingEventCount} ${requireContext().getString(R.string.Ck)}"
        binding.textView8.text = "${item.unloading} ${item.unit}"
        binding.textView6.text ="${item.unLoadingEventCount} ${requireContext().getString(R.string.Ck)}"
        binding.textView2.text ="${item.distance} ${item.distanceUnit.toShortDistanceUnit()}"
        binding.textView1.text ="${item.alert} ${requireContext().getString(R.string.X6)}"
    }
}
