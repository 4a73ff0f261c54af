/*
 * Binds a vehicle's lock and unlock counts and durations to a summary card, labelling the counts
 * with string resources and the durations with a literal "hrs" suffix.
 */
package welratec.trakzee.adapter.card

import welratec.trakzee.R
import welratec.trakzee.databinding.LayLockUnlockSummaryCardItemBinding
import welratec.trakzee.models.LockUnlockSummaryItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class LockUnlockSummaryCardAdapter :
    BaseRecyclerAdapter<LockUnlockSummaryItem, LayLockUnlockSummaryCardItemBinding>(
        LayLockUnlockSummaryCardItemBinding::inflate
    ) {
    override fun bindItem(
        binding: LayLockUnlockSummaryCardItemBinding,
        item: LockUnlockSummaryItem,
        position: Int
    ) {
        binding.textView5.text = item.vehicle
        // Each count is followed by its own label resource, es for locks and NP for unlocks, so a
        // lock count of 3 reads "3 " plus that label.
        binding.textView1.text = "${item.lock} ${requireContext().getString(R.string.es)}"
        binding.textView4.text = "${item.unlock} ${requireContext().getString(R.string.NP)}"
        binding.textView2.text ="${item.lockDuration} hrs"
        binding.textView3.text ="${item.unlockDuration} hrs"
    }
}
