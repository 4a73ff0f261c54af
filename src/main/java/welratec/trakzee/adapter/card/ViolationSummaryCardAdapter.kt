/*
 * Shows one violation-summary card per ViolationSummaryItem through BaseRecyclerAdapter, which is
 * given the generated binding's inflate function and calls bindItem for each row. The vehicle name
 * is both the first text on the card and the value handed to the adapter's filter hook.
 */
package welratec.trakzee.adapter.card

import welratec.trakzee.databinding.LayViolationSummaryCardItemBinding
import welratec.trakzee.models.ViolationSummaryItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class ViolationSummaryCardAdapter :
    BaseRecyclerAdapter<ViolationSummaryItem, LayViolationSummaryCardItemBinding>(
        LayViolationSummaryCardItemBinding::inflate
    ) {

    init {
        // Registered once at construction, so every instance carries this consumer, whose apply
        // returns each item's vehicle name as its string.
        addFilterConsumers(object : FilterConsumer<ViolationSummaryItem> {
            override fun apply(item: ViolationSummaryItem): String? {
                return item.vehicleName
            }
        })
    }

    override fun bindItem(
        binding: LayViolationSummaryCardItemBinding,
        item: ViolationSummaryItem,
        position: Int
    ) {
        binding.tvVehicleName.setText(item.vehicleName)
        binding.tvTamper.setText(item.tamper)
        binding.tvUnlockAttempts.setText(item.unlockAttempts)
        binding.tvSteelPipeCut.setText(item.steelPipeCut)
        binding.tvOpenBackCapAttempts.setText(item.openBackCapAttempts)
        binding.tvWrongPassword.setText(item.wrongPassword)
        binding.tvUnauthorizedPassword.setText(item.unauthorizedPassword)
    }
}
